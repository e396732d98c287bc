/*
 * MVI presenter for the splash screen. Each pulse from the view's checkVersionIntent stream starts
 * AppVersionUseCase2.getAppVersion, and the ConfigStates it emits are rendered through
 * SplashRenderConsumer.
 */
package com.fenredor.sportsmyanmar.app.features.splash;

import app.interactor.AppVersionUseCase2;
import app.data.state.ConfigState;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

public final class SplashPresenter extends MviBasePresenter<SplashView, ConfigState> {

    private final AppVersionUseCase2 interactor;

    public SplashPresenter(AppVersionUseCase2 interactor) {
        this.interactor = interactor;
    }

    @Override
    protected void bindIntents() {
        // flatMap keeps earlier checks running when a new pulse arrives. Two quick retries
        // therefore start two requests, and both sets of states are rendered in whatever order
        // they emit.
        Observable viewStates = intent(new SplashIntentMapper(SplashPresenter$CheckVersionReference.INSTANCE))
                .flatMap(new Function<Object, Observable>() {
                    @Override
                    public Observable apply(Object it) {
                        return interactor.getAppVersion();
                    }
                });
        subscribeViewState(viewStates, new SplashRenderConsumer(SplashPresenter$RenderFunction.INSTANCE));
    }

    // Mosby's binder and consumer interfaces are protected; these let the top-level adapters implement them.
    public interface IntentBinder extends ViewIntentBinder {
    }

    /**
     * Lets the package-level consumer implement Mosby's protected view-state consumer interface.
     */
    public interface RenderConsumer extends ViewStateConsumer {
    }
}
