/*
 * Supplies the body of the Koin module that ViewModelModule builds: Koin calls invoke with the new
 * module, and invoke declares factories for LeaguesPresenter, LeagueMatchesPresenter and
 * TeamsLeaguePresenter. Each factory's lambda runs only when its presenter is requested, resolving
 * LeagueDataUseCase from the requesting scope at that moment. A definition for LeagueDataUseCase
 * must therefore be loaded into the same Koin context before any of these presenters is asked for.
 */
package com.fenredor.sportsmyanmar.app.di;

import app.interactor.LeagueDataUseCase;
import com.fenredor.sportsmyanmar.app.features.teams.league.TeamsLeaguePresenter;
import com.fenredor.sportsmyanmar.app.leagues.LeaguesPresenter;
import com.fenredor.sportsmyanmar.app.matches.league.LeagueMatchesPresenter;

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
 * Declares the presenters the screens resolve that AppModule2 does not build.
 */
final class ViewModelModuleDefinition extends Lambda implements Function1
{
	/**
	 * The one shared instance that ViewModelModule passes to ModuleKt.module.
	 */
	public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();
	
	/**
	 * Registers each presenter as a factory built from its use case.
	 */
	public final void invoke(Module module) {
		{
			// Factory kind: each screen that asks gets a new presenter of its own.
			Kind kind = Kind.Factory;
			
			// The two nulls give no name or scope qualifier, so the definition is found by the
			// presenter's type alone.
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LeaguesPresenter.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, LeaguesPresenter>() {
				@Override
				public final LeaguesPresenter invoke(Scope scope, DefinitionParameters params) {
					// The use case is looked up on each factory call, not when the module is
					// built; the nulls ask for no qualifier and no parameters.
					LeagueDataUseCase interactor = (LeagueDataUseCase)scope.get(Reflection.getOrCreateKotlinClass(LeagueDataUseCase.class), null, null);
					return new LeaguesPresenter(interactor);
				}
			});
			definition.setKind(kind);
			// Options(false, false) means the presenter is not created at start and does not
			// override an existing definition for the same type.
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			// Same shape as the block above; all three presenters draw on the one
			// LeagueDataUseCase definition.
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LeagueMatchesPresenter.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, LeagueMatchesPresenter>() {
				@Override
				public final LeagueMatchesPresenter invoke(Scope scope, DefinitionParameters params) {
					LeagueDataUseCase interactor = (LeagueDataUseCase)scope.get(Reflection.getOrCreateKotlinClass(LeagueDataUseCase.class), null, null);
					return new LeagueMatchesPresenter(interactor);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TeamsLeaguePresenter.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, TeamsLeaguePresenter>() {
				@Override
				public final TeamsLeaguePresenter invoke(Scope scope, DefinitionParameters params) {
					LeagueDataUseCase interactor = (LeagueDataUseCase)scope.get(Reflection.getOrCreateKotlinClass(LeagueDataUseCase.class), null, null);
					return new TeamsLeaguePresenter(interactor);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
	}
	
	ViewModelModuleDefinition() {
		// Arity 1, matching the single Module argument of Function1.
		super(1);
	}
	
	// Generic entry point of Function1, delegating to the typed overload.
	@Override
	public Object invoke(Object o) {
		// Anything that is not a Module fails the cast with ClassCastException; Unit is returned
		// because the generic entry point must return an object.
		invoke((Module) o);
		return Unit.INSTANCE;
	}
}
