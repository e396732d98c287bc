/*
 * Fills a Koin module with shared app objects: a package-name String, main and background
 * schedulers, preferences, data utilities and several UI helpers. Each block builds a
 * BeanDefinition keyed by a Kotlin class, attaches a Function2 that creates the object from the
 * resolving Scope, sets Single or Factory, and declares it on the module. The definitions are only
 * recipes, and nothing is built until a consumer resolves a type, so DataUtils can be declared
 * after AppPreferences, which needs it. AppModule passes INSTANCE to Koin's module builder, which
 * calls invoke with the new module.
 */
package com.fenredor.sportsmyanmar.app.di;

import android.content.Context;

import com.fenredor.sportsmyanmar.app.threading.MainThreadScheduler;
import com.fenredor.sportsmyanmar.utils.DataUtils;
import com.fenredor.sportsmyanmar.utils.view.AdsLoadingDialog;
import com.fenredor.sportsmyanmar.utils.view.ErrorDialog;
import com.fenredor.sportsmyanmar.utils.view.InfoToast;
import com.fenredor.sportsmyanmar.utils.view.ProgressDialog;

import app.executor.BackgroundExecutor;
import app.executor.ExecutorSchedulerProvider;
import app.preferences.AppPreferences;
import app.threading.BackgroundThread;
import app.threading.MainThread;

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
 * Declares the app-level singletons and factories of the Koin module.
 */
final class AppModuleDefinition extends Lambda implements Function1
{
	/**
	 * The class holds no fields, so this one instance serves every module build.
	 */
	public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();
	
	public final void invoke(Module module) {
		{
			// Factory builds a new value on every request; with no qualifier, any String injected
			// by type alone receives the package name below.
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(String.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, String>() {
				@Override
				public final String invoke(Scope scope, DefinitionParameters params) {
					return "com.fenredor.sportsmyanmar";
				}
			});
			definition.setKind(kind);
			// Both Options flags are false: the object is not created at start, and overriding is
			// off, so a second declaration under the same key is rejected.
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			// Registered under the MainThread key but built as a MainThreadScheduler, so callers
			// must ask for MainThread; Single keeps one scheduler for the whole container.
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MainThread.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, MainThreadScheduler>() {
				@Override
				public final MainThreadScheduler invoke(Scope scope, DefinitionParameters params) {
					return new MainThreadScheduler();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			// Callers asking for BackgroundThread receive an ExecutorSchedulerProvider wrapping a
			// BackgroundExecutor; as a Single, that executor is created once and shared.
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(BackgroundThread.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, ExecutorSchedulerProvider>() {
				@Override
				public final ExecutorSchedulerProvider invoke(Scope scope, DefinitionParameters params) {
					return new ExecutorSchedulerProvider(new BackgroundExecutor());
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppPreferences.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, AppPreferences>() {
				@Override
				public final AppPreferences invoke(Scope scope, DefinitionParameters params) {
					// Context is not declared in this module, so it must be resolvable elsewhere
					// in the Koin graph, or this get fails the first time AppPreferences is
					// requested.
					Context context = (Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
					// Resolves the DataUtils Single declared below, so AppPreferences shares the
					// same DataUtils instance as every other consumer.
					DataUtils dataUtils = (DataUtils)scope.get(Reflection.getOrCreateKotlinClass(DataUtils.class), null, null);
					return new AppPreferences(context, dataUtils);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(DataUtils.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, DataUtils>() {
				@Override
				public final DataUtils invoke(Scope scope, DefinitionParameters params) {
					Context context = (Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
					return new DataUtils(context);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			// The toast and the three dialogs below are Factory, so each injection gets its own
			// instance rather than a shared one.
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(InfoToast.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, InfoToast>() {
				@Override
				public final InfoToast invoke(Scope scope, DefinitionParameters params) {
					// Only InfoToast needs a Context; the three dialogs are built with no
					// arguments, ignoring scope and params.
					Context context = (Context)scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
					return new InfoToast(context);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ProgressDialog.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, ProgressDialog>() {
				@Override
				public final ProgressDialog invoke(Scope scope, DefinitionParameters params) {
					return new ProgressDialog();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AdsLoadingDialog.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, AdsLoadingDialog>() {
				@Override
				public final AdsLoadingDialog invoke(Scope scope, DefinitionParameters params) {
					return new AdsLoadingDialog();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ErrorDialog.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, ErrorDialog>() {
				@Override
				public final ErrorDialog invoke(Scope scope, DefinitionParameters params) {
					return new ErrorDialog();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
	}
	
	AppModuleDefinition() {
		// Arity 1 tells the Kotlin Lambda base that this function takes one argument, the Module.
		super(1);
	}
	
	// Generic entry point of Function1, delegating to the typed overload.
	@Override
	public Object invoke(Object o) {
		// The cast throws ClassCastException for any argument that is not a Module, and Unit is
		// returned because Function1 must yield a value.
		invoke((Module) o);
		return Unit.INSTANCE;
	}
}
