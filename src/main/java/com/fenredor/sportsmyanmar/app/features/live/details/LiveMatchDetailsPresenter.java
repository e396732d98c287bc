package com.fenredor.sportsmyanmar.app.features.live.details;

import f.a.g_2;

import h.z.d.j_2;

import app.interactor.MatchDetailsUseCase;
import app.data.state.MatchDetailsState;

/**
 * Wires the view's match-details stream to the interactor, and feeds each resulting state back to
 * the view's render method.
 */
public final class LiveMatchDetailsPresenter extends d.b.a.e.c_2<MatchDetailsView, MatchDetailsState> {

    private final MatchDetailsUseCase interactor;

    public LiveMatchDetailsPresenter(MatchDetailsUseCase interactor) {
        j_2.b(interactor, "interactor");
        this.interactor = interactor;
    }

    @Override
    protected void b() {
        // Each string the view emits is turned by the interactor into its own stream of states;
        // the presenter subscribes to the merged result.
        g_2 matchDetailsIntent = a(new IntentFunctionAdapter(GetMatchDetailsReference.INSTANCE)).a(new f.a.p.d_2() {
            @Override
            public Object a(Object o) {
                return a((String) o);
            }

            public final g_2 a(String it) {
                j_2.b(it, "it");
                return interactor.getMatchDetailsIntent(it);
            }
        });
        j_2.a(matchDetailsIntent, "intent(LiveMatchDetailsV\u2026tMatchDetailsIntent(it) }");
        // The render step receives the view at delivery time rather than holding it here.
        a(matchDetailsIntent, new RenderConsumer(RenderReference.INSTANCE));
    }
}
