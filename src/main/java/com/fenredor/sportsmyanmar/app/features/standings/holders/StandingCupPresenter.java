package com.fenredor.sportsmyanmar.app.features.standings.holders;

import app.interactor.LeagueDataUseCase;
import com.fenredor.sportsmyanmar.domain.viewstate.StandingCupViewState;

import h.t;
import h.z.c.l_2;
import h.z.c.p;
import h.z.d.i_2;
import h.z.d.j_2;

import io.reactivex.Observable;

/**
 * Wires the view's season-id intents to the use case and sends every resulting state to the view's
 * render.
 */
public final class StandingCupPresenter extends d.b.a.e.c_2<StandingCupView, StandingCupViewState> {
    private final LeagueDataUseCase interactor;

    public static final LeagueDataUseCase getInteractor(StandingCupPresenter presenter) {
        return presenter.interactor;
    }

    @Override
    protected void b() {
        Observable standingCupIntent = this.a(new IntentMapper(GetStandingCupFunction.INSTANCE)).a(new f.a.p.d_2() {
            @Override
            public Object a(Object o) {
                return a((String) o);
            }

            public final Observable a(String it) {
                j_2.b(it, "it");
                return StandingCupPresenter.getInteractor(StandingCupPresenter.this).getStandingCupIntent(it);
            }
        });

        j_2.a(standingCupIntent, "intent(StandingCupView::\u2026etStandingCupIntent(it) }");
        this.a(standingCupIntent, new ViewStateConsumer(RenderFunction.INSTANCE));
    }

    public StandingCupPresenter(LeagueDataUseCase interactor) {
        super();
        j_2.b(interactor, "interactor");
        this.interactor = interactor;
    }

    /**
     * Function reference to StandingCupView.getStandingCup; the name and signature describe that
     * reference.
     */
    static final class GetStandingCupFunction extends i_2 implements l_2<StandingCupView, Observable<String>> {
        public static final GetStandingCupFunction INSTANCE;

        GetStandingCupFunction() {
            super(1);
        }

        @Override
        public final String getName() {
            return "getStandingCup";
        }

        @Override
        public final h.b0.d_2 getOwner() {
            return h.z.d.p.a(StandingCupView.class);
        }

        @Override
        public final String getSignature() {
            return "getStandingCup()Lio/reactivex/Observable;";
        }

        @Override
        public final Observable<String> invoke(StandingCupView view) {
            return view.getStandingCup();
        }

        static {
            GetStandingCupFunction function = new GetStandingCupFunction();
            INSTANCE = function;
        }
    }

    /**
     * Two-argument function reference to StandingCupView.render; it returns the unit value after
     * rendering.
     */
    static final class RenderFunction extends i_2 implements p {
        public static final RenderFunction INSTANCE;

        RenderFunction() {
            super(2);
        }

        @Override
        public final String getName() {
            return "render";
        }

        @Override
        public final h.b0.d_2 getOwner() {
            return h.z.d.p.a(StandingCupView.class);
        }

        @Override
        public final String getSignature() {
            return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/StandingCupViewState;)V";
        }

        @Override
        public Object invoke(Object view, Object viewState) {
            invoke((StandingCupView) view, (StandingCupViewState) viewState);
            return t.a;
        }

        public final void invoke(StandingCupView p1, StandingCupViewState p2) {
            j_2.b(p1, "p1");
            j_2.b(p2, "p2");
            p1.render(p2);
        }

        static {
            RenderFunction function = new RenderFunction();
            INSTANCE = function;
        }
    }
}
