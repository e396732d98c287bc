package com.fenredor.sportsmyanmar.app.features.player;

import app.interactor.PlayerDetailsUseCase;
import app.data.state.PlayerState;

import f.a.g_2;

import h.z.d.j_2;

/**
 * Connects the view's request stream to the use case and sends each resulting state back to the
 * view's render.
 */
public final class PlayerDetailsPresenter extends d.b.a.e.c_2<PlayerDetailsView, PlayerState> {
    private final PlayerDetailsUseCase interactor;

    @Override
    protected void b() {
        // Each request the view emits becomes the use case's getPlayerDetails stream for that
        // request. The states from those streams are what reach render below.
        final g_2 intent = this
            .a((d.b.a.e.c_2.c_3) (new IntentMapperAdapter(GetIntentFunction.INSTANCE)))
            .a(new f.a.p.d_2() {
                @Override
                public Object a(Object o) {
                    return a((PlayerDetailsUseCase.GetPlayerDetailsIntent) o);
                }

                public final g_2 a(PlayerDetailsUseCase.GetPlayerDetailsIntent it) {
                    j_2.b(it, "it");
                    return PlayerDetailsPresenter.this.interactor.getPlayerDetails(it);
                }
            });
        j_2.a(intent, "intent(PlayerDetailsView\u2026PlayerDetailsIntent(it) }");
        this.a(intent, (d.b.a.e.c_2.d_2) (new RenderConsumerAdapter(RenderFunction.INSTANCE)));
    }

    /**
     * The use case is required; every request goes through it.
     */
    public PlayerDetailsPresenter(PlayerDetailsUseCase interactor) {
        super();
        j_2.b(interactor, "interactor");
        this.interactor = interactor;
    }
}
