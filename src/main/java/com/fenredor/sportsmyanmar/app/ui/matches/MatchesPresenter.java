/*
 * Loads the list of match dates off the main thread and reports loading state, results and
 * failures to a MatchesView. The scheduler providers and the match API are fetched lazily from
 * Koin's root scope through the three factory lambdas. Callbacks reach the constructor's view only
 * between attachView and detachView. detachView also disposes every pending load. IOException
 * failures become a network error with retry, and any other failure becomes a message.
 */
package com.fenredor.sportsmyanmar.app.ui.matches;

import com.fenredor.sportsmyanmar.data.model.match.MatchDateListResult;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import app.api.MatchApi;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import java.io.IOException;

public final class MatchesPresenter implements KoinComponent {

    /**
     * Each Lazy resolves its dependency from the root scope on first access, not when the
     * presenter is built.
     */
    private final Lazy mainThread = LazyKt.lazy(new MainThreadFactory(this.getKoin().getRootScope(), null, null));
    private final Lazy backgroundThread = LazyKt.lazy(new BackgroundThreadFactory(this.getKoin().getRootScope(), null, null));
    private final Lazy matchRepository = LazyKt.lazy(new MatchRepositoryFactory(this.getKoin().getRootScope(), null, null));
    /**
     * Holds every load's observer so detachView can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * View given at construction; it is kept while detached so attachView can restore it.
     */
    private MatchesView matchesView;
    /**
     * Null outside start to stop, and every callback checks it first.
     */
    private MatchesView attachedView;
    /**
     * Index 0 is mainThread, 1 backgroundThread, 2 matchRepository, in the same order the getters
     * use.
     */
    static final KProperty[] propertyDelegates;

    /**
     * Each call starts a new subscription without cancelling earlier ones, so several quick
     * refreshes can each deliver a result. Only detachView cancels them.
     */
    public final void loadMatches() {
        MatchesView view = this.attachedView;
        if (view != null) {
            view.showLoading();
        }

        // The request runs on the background scheduler, and results come back on the main
        // scheduler because the callbacks change views.
        Observable<MatchDateListResult> observable = this.getMatchRepository2().getAllMatchDates().subscribeOn(this.getBackgroundThread2().getScheduler()).observeOn(this.getMainThread2().getScheduler());
        MatchDatesObserver observer = new MatchDatesObserver();
        observable.subscribe(observer);
        this.disposables.add(observer);
    }

    public final MatchesView getAttachedView() {
        return this.attachedView;
    }

    public final void attachView() {
        this.attachedView = this.matchesView;
    }

    public final void detachView() {
        // clear disposes the observers but leaves the container usable, so loads after a later
        // attachView still get tracked.
        this.disposables.clear();
        this.attachedView = null;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Returns the same instance after the first call resolves it through Koin.
     */
    private final BackgroundThread getBackgroundThread2() {
        Lazy lazy = this.backgroundThread;
        KProperty property = propertyDelegates[1];
        return (BackgroundThread)lazy.getValue();
    }

    private final MainThread getMainThread2() {
        Lazy lazy = this.mainThread;
        KProperty property = propertyDelegates[0];
        return (MainThread)lazy.getValue();
    }

    private final MatchApi getMatchRepository2() {
        Lazy lazy = this.matchRepository;
        KProperty property = propertyDelegates[2];
        return (MatchApi)lazy.getValue();
    }

    // Reflection metadata of the lazily injected properties
    static {
        propertyDelegates = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchesPresenter.class), "mainThread", "getMainThread()Lcom/fenredor/sportsmyanmar/domain/executor/MainThread;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchesPresenter.class), "backgroundThread", "getBackgroundThread()Lcom/fenredor/sportsmyanmar/domain/executor/BackgroundThread;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchesPresenter.class), "matchRepository", "getMatchRepository()Lcom/fenredor/sportsmyanmar/domain/repository/MatchRepository;"))};
    }

    /**
     * Only stores the view; nothing is shown until attachView runs.
     */
    public MatchesPresenter(MatchesView matchesView) {
        super();
        this.matchesView = matchesView;
    }

    /**
     * Asks the given scope for a BackgroundThread using the stored qualifier and parameters; this
     * presenter passes null for both.
     */
    public static final class BackgroundThreadFactory extends Lambda implements Function0 {
        final Scope scope;
        final Qualifier qualifier;
        final Function0 parameters;

        @Override
        public final Object invoke() {
            return this.scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), this.qualifier, this.parameters);
        }

        public BackgroundThreadFactory(Scope scope, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.scope = scope;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }
    }

    /**
     * Same lookup as BackgroundThreadFactory, but for MainThread.
     */
    public static final class MainThreadFactory extends Lambda implements Function0 {
        final Scope scope;
        final Qualifier qualifier;
        final Function0 parameters;

        @Override
        public final Object invoke() {
            return this.scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), this.qualifier, this.parameters);
        }

        public MainThreadFactory(Scope scope, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.scope = scope;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }
    }

    /**
     * Same lookup, for the MatchApi instance used as the repository.
     */
    public static final class MatchRepositoryFactory extends Lambda implements Function0 {
        final Scope scope;
        final Qualifier qualifier;
        final Function0 parameters;

        @Override
        public final Object invoke() {
            return this.scope.get(Reflection.getOrCreateKotlinClass(MatchApi.class), this.qualifier, this.parameters);
        }

        public MatchRepositoryFactory(Scope scope, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.scope = scope;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }
    }

    /**
     * Runs on the main scheduler and looks up the attached view before each call, so nothing
     * reaches a detached view.
     */
    public final class MatchDatesObserver extends DisposableObserver<MatchDateListResult> {

        @Override
        public void onNext(MatchDateListResult result) {
            MatchesView view = MatchesPresenter.this.getAttachedView();
            if (view != null) {
                view.hideLoading();
            }

            view = MatchesPresenter.this.getAttachedView();
            if (view != null) {
                view.showMatchDates(result.getMatchDateList());
            }

        }

        @Override
        public void onError(Throwable t) {
            MatchesView view = MatchesPresenter.this.getAttachedView();
            if (view != null) {
                view.hideLoading();
            }

            // I/O failures get the retry dialog; all others go to showError.
            if (t instanceof IOException) {
                view = MatchesPresenter.this.getAttachedView();
                if (view != null) {
                    view.showNetworkError();
                }
            } else {
                view = MatchesPresenter.this.getAttachedView();
                if (view != null) {
                    // Tries getMessage, then getLocalizedMessage, then a fixed text, so showError
                    // never gets null.
                    String message = t.getMessage();
                    if (message == null) {
                        message = t.getLocalizedMessage();
                    }
                    if (message == null) {
                        message = "Something went wrong!";
                    }
                    view.showError(message);
                }
            }

        }

        @Override
        public void onComplete() {
        }

    }

}
