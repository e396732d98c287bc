/*
 * Turns each player-details intent from the view into the interactor's stream of PlayerState and
 * feeds every state back to the view's render method. MviBasePresenter calls bindIntents, which
 * wires both ends. The intent side goes through IntentMapperAdapter and GetIntentFunction, and the
 * render side through RenderConsumerAdapter and RenderFunction. The interactor comes in through
 * the constructor and is the only state kept.
 */
package com.fenredor.sportsmyanmar.app.features.player;

import app.interactor.PlayerDetailsUseCase;
import app.data.state.PlayerState;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import io.reactivex.functions.Function;

public final class PlayerDetailsPresenter extends MviBasePresenter<PlayerDetailsView, PlayerState> {
    private final PlayerDetailsUseCase interactor;

    @Override
    protected void bindIntents() {
        final Observable intent = this
            .intent((MviBasePresenter.ViewIntentBinder) (new IntentMapperAdapter(GetIntentFunction.INSTANCE)))
            .flatMap(new Function() {
                @Override
                public Object apply(Object o) {
                    return apply((PlayerDetailsUseCase.GetPlayerDetailsIntent) o);
                }

                public final Observable apply(PlayerDetailsUseCase.GetPlayerDetailsIntent it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return PlayerDetailsPresenter.this.interactor.getPlayerDetails(it);
                }
            });
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent(PlayerDetailsView\u2026PlayerDetailsIntent(it) }");
        this.subscribeViewState(intent, (MviBasePresenter.ViewStateConsumer) (new RenderConsumerAdapter(RenderFunction.INSTANCE)));
    }

    public PlayerDetailsPresenter(PlayerDetailsUseCase interactor) {
        super();
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        this.interactor = interactor;
    }

    // Mosby's binder and consumer interfaces are protected; these let the package's adapters implement them.
    interface IntentBinder extends ViewIntentBinder {
    }

    interface RenderBinder extends ViewStateConsumer {
    }
}
