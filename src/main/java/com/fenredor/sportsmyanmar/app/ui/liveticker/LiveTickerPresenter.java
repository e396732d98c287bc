/*
 * Drives a live ticker screen with Mosby's MVI presenter: bindIntents turns two view intents into
 * ticker fetches and renders every resulting LiveTickerState. The list intent carries a String
 * that is passed to fetchTickersById, and the more intent carries a String that is passed to
 * fetchTickersByUrl. The two result streams are merged into one render path. The nested
 * function-reference classes wrap the view's getter and render methods as Kotlin function objects,
 * and the two adapters hand those objects to intent and subscribeViewState.
 */
package com.fenredor.sportsmyanmar.app.ui.liveticker;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import app.interactor.MatchLiveTickerUseCase;
import app.data.state.LiveTickerState;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LiveTickerPresenter extends MviBasePresenter<LiveTickerView, LiveTickerState> {

    /**
     * Sole source of ticker data; every fetch in bindIntents goes through it.
     */
    private final MatchLiveTickerUseCase interactor;

    @Override
    protected void bindIntents() {
        // flatMap keeps earlier fetches running when a new id arrives, so states from overlapping
        // requests are all rendered in whatever order they complete.
        Observable listTickers = intent(new IntentFunctionAdapter(LiveTickerListIntentFunction.INSTANCE))
                .flatMap(new Function<String, Observable>() {
                    @Override
                    public Observable apply(String it) {
                        // Each list emission is forwarded unchanged as the id; the Observable
                        // returned by the use case supplies the states.
                        return LiveTickerPresenter.this.interactor.fetchTickersById(it);
                    }
                });
        Observable moreTickers = intent(new IntentFunctionAdapter(LiveTickerMoreIntentFunction.INSTANCE))
                .flatMap(new Function<String, Observable>() {
                    @Override
                    public Observable apply(String it) {
                        return LiveTickerPresenter.this.interactor.fetchTickersByUrl(it);
                    }
                });
        // States from both streams are rendered as they arrive, with no reducing step, so each
        // render shows only the latest emitted state.
        subscribeViewState(Observable.merge(listTickers, moreTickers), new RenderConsumer(RenderFunction.INSTANCE));
    }

    public LiveTickerPresenter(MatchLiveTickerUseCase interactor) {
        super();
        this.interactor = interactor;
    }

    // Reference to LiveTickerView#getLiveTickerListIntent.
    static final class LiveTickerListIntentFunction extends FunctionReference implements Function1 {

        public static final LiveTickerPresenter.LiveTickerListIntentFunction INSTANCE = new LiveTickerPresenter.LiveTickerListIntentFunction();

        @Override
        public final String getName() {
            return "getLiveTickerListIntent";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(LiveTickerView.class);
        }

        @Override
        public final String getSignature() {
            // Reflection metadata naming the referenced getter by its JVM descriptor.
            return "getLiveTickerListIntent()Lio/reactivex/Observable;";
        }

        @Override
        public final Object invoke(Object p1) {
            // Bridges the untyped Function1 call; an argument that is not a LiveTickerView fails
            // with ClassCastException.
            return invoke((LiveTickerView) p1);
        }

        public final Observable<String> invoke(LiveTickerView p1) {
            return p1.getLiveTickerListIntent();
        }

        LiveTickerListIntentFunction() {
            // Arity 1: the only parameter is the view.
            super(1);
        }
    }

    // Reference to LiveTickerView#getLiveTickerMoreIntent.
    static final class LiveTickerMoreIntentFunction extends FunctionReference implements Function1 {

        public static final LiveTickerPresenter.LiveTickerMoreIntentFunction INSTANCE = new LiveTickerPresenter.LiveTickerMoreIntentFunction();

        @Override
        public final String getName() {
            return "getLiveTickerMoreIntent";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(LiveTickerView.class);
        }

        @Override
        public final String getSignature() {
            return "getLiveTickerMoreIntent()Lio/reactivex/Observable;";
        }

        @Override
        public final Object invoke(Object p1) {
            return invoke((LiveTickerView) p1);
        }

        public final Observable<String> invoke(LiveTickerView p1) {
            return p1.getLiveTickerMoreIntent();
        }

        LiveTickerMoreIntentFunction() {
            super(1);
        }
    }

    // Reference to LiveTickerView#render.
    static final class RenderFunction extends FunctionReference implements Function2 {

        public static final LiveTickerPresenter.RenderFunction INSTANCE = new LiveTickerPresenter.RenderFunction();

        @Override
        public final String getName() {
            return "render";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(LiveTickerView.class);
        }

        @Override
        public final String getSignature() {
            return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/LiveTickerViewState;)V";
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return invoke((LiveTickerView) p1, (LiveTickerState) p2);
        }

        public final Unit invoke(LiveTickerView p1, LiveTickerState p2) {
            p1.render(p2);
            // Unit is returned because Function2 must yield a value even though render is void.
            return Unit.INSTANCE;
        }

        RenderFunction() {
            // Arity 2: the parameters are the view and the state.
            super(2);
        }
    }

    // Adapts a Kotlin function to the presenter's intent binder.
    static final class IntentFunctionAdapter implements ViewIntentBinder {

        private final Function1 mapper;

        @Override
        public final Observable bind(MvpView view) {
            // The cast assumes the wrapped function yields an Observable, as both intent
            // references do by returning the view's String stream.
            return (Observable) mapper.invoke(view);
        }

        IntentFunctionAdapter(Function1 mapper) {
            this.mapper = mapper;
        }
    }

    // Adapts a Kotlin function to the presenter's view state consumer.
    static final class RenderConsumer implements ViewStateConsumer {

        private final Function2 consumer;

        @Override
        public final void accept(MvpView view, Object viewState) {
            // Forwards view and state to the wrapped function, which for RenderFunction calls
            // view.render.
            consumer.invoke(view, viewState);
        }

        RenderConsumer(Function2 consumer) {
            this.consumer = consumer;
        }
    }
}
