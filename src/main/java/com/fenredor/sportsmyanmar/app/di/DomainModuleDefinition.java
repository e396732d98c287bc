/*
 * Fills a Koin module with the app's mapper objects, each declared as a Single, so the container
 * builds one instance on first request and reuses it. Each block keys a BeanDefinition by the
 * mapper's Kotlin class, attaches a Function2 that constructs it, and declares it with start-time
 * creation and overriding both turned off. Only SportsDtoMapper has a dependency: it pulls the
 * NewsMapper Single from the scope. This works even though NewsMapper is declared after it,
 * because lookups run at request time. DomainModule passes INSTANCE to Koin's module builder,
 * which calls invoke with the new module.
 */
package com.fenredor.sportsmyanmar.app.di;

import app.mapper.AppDataMapper;
import app.mapper.CountryMapper;
import app.mapper.NewsMapper;
import app.mapper.PlaceholderMapper;
import app.mapper.EmptyMapper;
import app.mapper.SearchMapper;
import app.mapper.SportsDtoMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Declares the mapper singletons of the Koin module.
 */
final class DomainModuleDefinition extends Lambda implements Function1
{
	/**
	 * The class holds no fields, so this one instance serves every module build.
	 */
	public static final DomainModuleDefinition INSTANCE = new DomainModuleDefinition();
	
	public final void invoke(Module module) {
		{
			// Single with false Options flags means one CountryMapper per container, created only
			// when first requested.
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(CountryMapper.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, CountryMapper>() {
				@Override
				public final CountryMapper invoke(Scope scope, DefinitionParameters params) {
					return new CountryMapper();
				}
			});
			definition.setKind(kind);
			// With overriding off, declaring CountryMapper a second time in the same graph makes
			// Koin reject the definition.
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SportsDtoMapper.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, SportsDtoMapper>() {
				@Override
				public final SportsDtoMapper invoke(Scope scope, DefinitionParameters params) {
					// Fetches the shared NewsMapper; if no NewsMapper definition were in the
					// graph, building SportsDtoMapper would fail at this get.
					NewsMapper newsMapper = (NewsMapper)scope.get(Reflection.getOrCreateKotlinClass(NewsMapper.class), null, null);
					return new SportsDtoMapper(newsMapper);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(NewsMapper.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, NewsMapper>() {
				@Override
				public final NewsMapper invoke(Scope scope, DefinitionParameters params) {
					return new NewsMapper();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			// EmptyMapper, SearchMapper, PlaceholderMapper and AppDataMapper take no constructor
			// arguments, so their recipes ignore scope and params.
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(EmptyMapper.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, EmptyMapper>() {
				@Override
				public final EmptyMapper invoke(Scope scope, DefinitionParameters params) {
					return new EmptyMapper();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SearchMapper.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, SearchMapper>() {
				@Override
				public final SearchMapper invoke(Scope scope, DefinitionParameters params) {
					return new SearchMapper();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PlaceholderMapper.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, PlaceholderMapper>() {
				@Override
				public final PlaceholderMapper invoke(Scope scope, DefinitionParameters params) {
					return new PlaceholderMapper();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppDataMapper.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, AppDataMapper>() {
				@Override
				public final AppDataMapper invoke(Scope scope, DefinitionParameters params) {
					return new AppDataMapper();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
	}
	
	DomainModuleDefinition() {
		// Arity 1 marks the Module as the function's only argument.
		super(1);
	}
	
	// Generic entry point of Function1, delegating to the typed overload.
	@Override
	public Object invoke(Object o) {
		// Casts to Module and delegates; Unit is returned because Function1 must yield a value.
		invoke((Module) o);
		return Unit.INSTANCE;
	}
}
