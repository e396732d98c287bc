/*
 * Turns the country ids a LeaguesListingView emits into league list states and renders each one
 * back on that view. Mosby calls bindIntents when it binds to a view. There, intent binds the
 * view's getLeagueByCountry stream through IntentFunctionAdapter, each id is flat-mapped into the
 * interactor's fetchLeagueList observable, and subscribeViewState sends every resulting state to
 * render through ConsumerAdapter. The two nested function references are stateless singletons that
 * the adapters wrap.
 */
package com.fenredor.sportsmyanmar.app.features.leagues.listing;

import app.interactor.LeagueListUseCase;
import app.data.state.LeagueListState;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LeaguesListingPresenter extends MviBasePresenter<LeaguesListingView, LeagueListState> {
    /**
     * Supplied through the constructor; its fetchLeagueList yields the states for one country id.
     */
    private final LeagueListUseCase interactor;

    // Country ids from the view are turned into league list states, which are rendered back on the view
    @Override
    protected void bindIntents() {
        LeagueByCountryFunction intentFunction = LeaguesListingPresenter.LeagueByCountryFunction.INSTANCE;
        // flatMap merges fetches: a new id does not cancel an earlier fetch, so states from
        // overlapping fetches can interleave.
        Observable viewStates = intent(new IntentFunctionAdapter(intentFunction)).flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                // Erased bridge: RxJava passes an Object, which is cast to String, and the typed
                // overload below does the work.
                return this.apply((String) value);
            }

            public final Observable<LeagueListState> apply(String it) {
                return LeaguesListingPresenter.getInteractor(LeaguesListingPresenter.this).fetchLeagueList(it);
            }
        });
        RenderFunction renderFunction = LeaguesListingPresenter.RenderFunction.INSTANCE;
        // Mosby's MviBasePresenter keeps the latest state and replays it to a view that
        // reattaches.
        subscribeViewState(viewStates, new ConsumerAdapter(renderFunction));
    }

    /**
     * Static accessor that the anonymous flatMap function uses to reach the private interactor.
     */
    public static final LeagueListUseCase getInteractor(LeaguesListingPresenter presenter) {
        return presenter.interactor;
    }

    public LeaguesListingPresenter(LeagueListUseCase interactor) {
        super();
        this.interactor = interactor;
    }

    /**
     * Singleton reference to LeaguesListingView.render; invoke forwards the state and returns
     * Unit, which ConsumerAdapter drops.
     */
    static final class RenderFunction extends FunctionReference implements Function2 {
        public static final RenderFunction INSTANCE = new RenderFunction();

        @Override
        public final Object invoke(Object p1, Object p2) {
            return invoke((LeaguesListingView) p1, (LeagueListState) p2);
        }

        public final Unit invoke(LeaguesListingView view, LeagueListState viewState) {
            view.render(viewState);
            return Unit.INSTANCE;
        }

        RenderFunction() {
            super(2);
        }

        @Override
        public final String getName() {
            return "render";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(LeaguesListingView.class);
        }

        @Override
        public final String getSignature() {
            return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/LeaguesListingViewState;)V";
        }
    }

    /**
     * Singleton reference to LeaguesListingView.getLeagueByCountry, whose result becomes the
     * view's intent observable.
     */
    static final class LeagueByCountryFunction extends FunctionReference implements Function1 {
        public static final LeagueByCountryFunction INSTANCE = new LeagueByCountryFunction();

        @Override
        public final Object invoke(Object p1) {
            return invoke((LeaguesListingView) p1);
        }

        public final Observable<String> invoke(LeaguesListingView view) {
            return view.getLeagueByCountry();
        }

        LeagueByCountryFunction() {
            super(1);
        }

        @Override
        public final String getName() {
            return "getLeagueByCountry";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(LeaguesListingView.class);
        }

        @Override
        public final String getSignature() {
            return "getLeagueByCountry()Lio/reactivex/Observable;";
        }
    }

    // Mosby's binder and consumer interfaces are protected; these let the package's adapters implement them.
    interface IntentBinder extends ViewIntentBinder {
    }

    interface RenderBinder extends ViewStateConsumer {
    }
}
