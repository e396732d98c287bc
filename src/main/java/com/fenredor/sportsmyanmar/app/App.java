/*
 * Sets up process-wide services once when the application starts: the mobile ads SDK, Koin
 * dependency injection with six modules, the crash-activity library switched off, and the app-open
 * ad manager. These steps run in onCreate after the platform's own setup, so any component created
 * later can resolve its dependencies from the started container.
 */
package com.fenredor.sportsmyanmar.app;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.fenredor.sportsmyanmar.app.di.AppModule;
import com.fenredor.sportsmyanmar.app.di.AppModule2;
import com.fenredor.sportsmyanmar.app.di.DomainModule;
import com.fenredor.sportsmyanmar.app.di.NavigationModule;
import com.fenredor.sportsmyanmar.app.di.RepositoryModule;
import com.fenredor.sportsmyanmar.app.di.ViewModelModule;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialized before the ad manager below is created, because that manager may request an
        // ad as soon as the process comes to the foreground.
        MobileAds.initialize(this);

        // Starts dependency injection with the logger, the Android context and the app modules.
        org.koin.core.context.GlobalContextKt.startKoin(new Function1<KoinApplication, Unit>() {
            @Override
            public Unit invoke(KoinApplication koinApplication) {
                KoinExtKt.androidLogger(koinApplication, Level.INFO);
                KoinExtKt.androidContext(koinApplication, App.this);
                koinApplication.modules(CollectionsKt.listOf(new Module[]{
                        AppModule.getAppModule(),
                        DomainModule.getDomainModule(),
                        ViewModelModule.getViewModelModule(),
                        NavigationModule.getNavigationModule(),
                        RepositoryModule.getRepositoryModule(),
                        AppModule2.getAppModule()
                }));
                return Unit.INSTANCE;
            }
        });

        cat.ereza.customactivityoncrash.config.CaocConfig.Builder config = cat.ereza.customactivityoncrash.config.CaocConfig.Builder.create();
        config.enabled(false);
        config.apply();

        // The manager registers itself with the application and the process lifecycle in its
        // constructor, so no field is needed here; those registrations keep it reachable.
        new AppOpenAdManager(this);
    }
}
