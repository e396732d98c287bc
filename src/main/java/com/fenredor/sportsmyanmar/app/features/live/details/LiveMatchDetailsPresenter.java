/*
 * MVI presenter that turns each string the view emits from getMatchDetails into a
 * MatchDetailsUseCase.fetchMatchDetails request and passes the resulting states to the view's
 * render. The function-reference singletons and their adapters supply the view-to-intent and
 * state-to-render steps Mosby needs.
 */
package com.fenredor.sportsmyanmar.app.features.live.details;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import app.interactor.MatchDetailsUseCase;
import app.data.state.MatchDetailsState;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import io.reactivex.functions.Function;

public final class LiveMatchDetailsPresenter extends MviBasePresenter<MatchDetailsView, MatchDetailsState> {

    private final MatchDetailsUseCase interactor;

    public LiveMatchDetailsPresenter(MatchDetailsUseCase interactor) {
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        this.interactor = interactor;
    }

    @Override
    protected void bindIntents() {
        // flatMap subscribes to every fetch it starts and merges their output, so states from an
        // earlier request can still arrive after those of a newer one.
        Observable matchDetailsIntent = intent(new IntentFunctionAdapter(GetMatchDetailsReference.INSTANCE)).flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                return apply((String) o);
            }

            public final Observable apply(String it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return interactor.fetchMatchDetails(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(matchDetailsIntent, "intent(LiveMatchDetailsV\u2026tMatchDetailsIntent(it) }");
        // Each state from the merged stream goes to RenderConsumer, which calls the view's render
        // with it.
        subscribeViewState(matchDetailsIntent, new RenderConsumer(RenderReference.INSTANCE));
    }

    // Mosby's binder and consumer interfaces are protected; these let the package's adapters implement them.
    interface IntentBinder extends ViewIntentBinder {
    }

    interface RenderBinder extends ViewStateConsumer {
    }
}
