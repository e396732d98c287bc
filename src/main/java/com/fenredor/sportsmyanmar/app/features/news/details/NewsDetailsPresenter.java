/*
 * Mosby MVI presenter for news details. It takes the view's details intents, turns each one into a
 * use-case fetch and sends the resulting NewsState values back to the view's render. Both function
 * references are wrapped in this package's adapter classes so they fit Mosby's binder and consumer
 * types.
 */
package com.fenredor.sportsmyanmar.app.features.news.details;

import app.interactor.NewsDetailsUseCase;
import app.data.state.NewsState;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class NewsDetailsPresenter extends MviBasePresenter<NewsDetailsView, NewsState> {
	
    // property:
    private final NewsDetailsUseCase interactor; 

    // methods: 
    @Override
    protected void bindIntents() {
        NewsDetailsIntentFunction intentFunction = NewsDetailsIntentFunction.INSTANCE;
        Object intentBinder = intentFunction;
        if (intentFunction != null) {
            intentBinder = new IntentFunctionWrapper(intentFunction);
        }

        // flatMap starts a separate fetch for every intent. Results from earlier fetches still
        // flow into the state stream as they arrive.
        Observable detailsObservable = this.intent((MviBasePresenter.ViewIntentBinder)intentBinder).flatMap(new Function<NewsDetailsUseCase.NewsDetailsIntent, Observable>() {
                @Override
                public final Observable apply(NewsDetailsUseCase.NewsDetailsIntent it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return NewsDetailsPresenter.this.interactor.fetchNewsDetails(it);
                }
            });
        Intrinsics.checkExpressionValueIsNotNull(detailsObservable, "intent(NewsDetailsView::\u2026ecuteGetNewsDetails(it) }");
        NewsDetailsRenderFunction renderFunction = NewsDetailsRenderFunction.INSTANCE;
        Object stateConsumer = renderFunction;
        if (renderFunction != null) {
            stateConsumer = new RenderActionWrapper(renderFunction);
        }

        // Each NewsState the fetches emit reaches the view through RenderActionWrapper.
        this.subscribeViewState(detailsObservable, (MviBasePresenter.ViewStateConsumer)stateConsumer);
    }

    // constructor:
    public NewsDetailsPresenter(NewsDetailsUseCase interactor) {
        super();
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        this.interactor = interactor;
    }

    // Mosby's binder and consumer interfaces are protected; these let the package's wrappers implement them.
    interface IntentBinder extends ViewIntentBinder {
    }

    interface RenderBinder extends ViewStateConsumer {
    }
}
