package com.fenredor.sportsmyanmar.app;

import android.app.Application;

import com.google.android.gms.ads.o;
import com.fenredor.sportsmyanmar.app.di.AppModule;
import com.fenredor.sportsmyanmar.app.di.AppModule2;
import com.fenredor.sportsmyanmar.app.di.DomainModule;
import com.fenredor.sportsmyanmar.app.di.NavigationModule;
import com.fenredor.sportsmyanmar.app.di.RepositoryModule;
import com.fenredor.sportsmyanmar.app.di.ViewModelModule;

import h.t;
import h.v.i_2;
import h.z.c.l_2;

import k.a.a.a.b.a_2;
import k.a.b.b_2;

/**
 * Application entry point; onCreate runs once per process before any activity, so everything set
 * up here is ready for every screen.
 */
public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        o.a(this);

        // Starts dependency injection with the logger, the Android context and the app modules.
        k.a.b.d.b_2.a(new l_2<b_2, t>() {
            @Override
            public t invoke(b_2 koinApplication) {
                a_2.a(koinApplication, null, 1, null);
                a_2.a(koinApplication, App.this);
                // All six modules, including both AppModule and AppModule2, are registered
                // together in this one call.
                koinApplication.a(i_2.b(new k.a.b.i.a_2[]{
                        AppModule.getAppModule(),
                        DomainModule.getDomainModule(),
                        ViewModelModule.getViewModelModule(),
                        NavigationModule.getNavigationModule(),
                        RepositoryModule.getRepositoryModule(),
                        AppModule2.getAppModule()
                }));
                return t.a;
            }
        });

        // Runs only after the injection block above has returned.
        c.a.a.h.a_2.a_3 config = c.a.a.h.a_2.a_3.b();
        config.a(false);
        config.a();
    }
}
