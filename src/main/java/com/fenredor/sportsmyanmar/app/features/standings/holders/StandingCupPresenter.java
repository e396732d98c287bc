/*
 * Turns each season id the view emits into cup-standings states and pushes them back to the view's
 * render method. bindIntents reads the view's getStandingCup stream through IntentMapper, flatMaps
 * each id into interactor.loadCupStandings, and hands the merged stream to subscribeViewState with
 * a ViewStateConsumer that calls render. Two function-reference singletons supply the view
 * accessor and the render call, and two package interfaces expose Mosby's binder types to those
 * adapters.
 */
package com.fenredor.sportsmyanmar.app.features.standings.holders;

import app.interactor.LeagueDataUseCase;
import app.data.state.StandingsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class StandingCupPresenter extends MviBasePresenter<StandingCupView, StandingsState> {
    private final LeagueDataUseCase interactor;

    /**
     * Static accessor that the anonymous flatMap function uses to reach the private field.
     */
    public static final LeagueDataUseCase getInteractor(StandingCupPresenter presenter) {
        return presenter.interactor;
    }

    @Override
    protected void bindIntents() {
        // flatMap does not cancel earlier loads: a new season id starts another load, and states
        // from overlapping loads are merged in the order they arrive.
        Observable standingCupIntent = this.intent(new IntentMapper(GetStandingCupFunction.INSTANCE)).flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                // Untyped entry point required by Function; it casts to String and passes on to
                // the typed overload.
                return apply((String) o);
            }

            public final Observable apply(String it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return StandingCupPresenter.getInteractor(StandingCupPresenter.this).loadCupStandings(it);
            }
        });

        Intrinsics.checkExpressionValueIsNotNull(standingCupIntent, "intent(StandingCupView::\u2026etStandingCupIntent(it) }");
        // Mosby keeps the latest emitted state and hands it to a view that attaches again, so a
        // recreated fragment gets its last state without a new load.
        this.subscribeViewState(standingCupIntent, new com.fenredor.sportsmyanmar.app.features.standings.holders.ViewStateConsumer(RenderFunction.INSTANCE));
    }

    public StandingCupPresenter(LeagueDataUseCase interactor) {
        super();
        Intrinsics.checkParameterIsNotNull(interactor, "interactor");
        this.interactor = interactor;
    }

    /**
     * Function reference to StandingCupView.getStandingCup; invoke calls it on the given view,
     * while the name, owner and signature only describe the reference.
     */
    static final class GetStandingCupFunction extends FunctionReference implements Function1 {
        public static final GetStandingCupFunction INSTANCE;

        GetStandingCupFunction() {
            super(1);
        }

        @Override
        public final String getName() {
            return "getStandingCup";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(StandingCupView.class);
        }

        @Override
        public final String getSignature() {
            return "getStandingCup()Lio/reactivex/Observable;";
        }

        @Override
        public final Object invoke(Object p1) {
            return invoke((StandingCupView) p1);
        }

        public final Observable<String> invoke(StandingCupView view) {
            return view.getStandingCup();
        }

        static {
            GetStandingCupFunction function = new GetStandingCupFunction();
            INSTANCE = function;
        }
    }

    /**
     * Function reference to render; the untyped invoke returns Unit after the call, and the typed
     * overload rejects a null view or state.
     */
    static final class RenderFunction extends FunctionReference implements Function2 {
        public static final RenderFunction INSTANCE;

        RenderFunction() {
            super(2);
        }

        @Override
        public final String getName() {
            return "render";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(StandingCupView.class);
        }

        @Override
        public final String getSignature() {
            return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/StandingCupViewState;)V";
        }

        @Override
        public Object invoke(Object view, Object viewState) {
            invoke((StandingCupView) view, (StandingsState) viewState);
            return Unit.INSTANCE;
        }

        public final void invoke(StandingCupView p1, StandingsState p2) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            Intrinsics.checkParameterIsNotNull(p2, "p2");
            p1.render(p2);
        }

        static {
            RenderFunction function = new RenderFunction();
            INSTANCE = function;
        }
    }

    // Mosby's binder and consumer interfaces are protected; these let the package's adapters implement them.
    interface IntentBinder extends ViewIntentBinder {
    }

    interface RenderBinder extends ViewStateConsumer {
    }
}
