/*
 * Loads a day's match leagues for a MatchDayView and pushes the results back to it. loadMatches
 * fetches the first page for a MatchRequest and replaces the list, while loadPage fetches a later
 * page by URL and appends it. Both run the request on the background scheduler and deliver on the
 * main scheduler, reporting only while a view is attached between attach and detach. Each
 * request's observer joins one CompositeDisposable, and detach clears it, dropping requests still
 * in flight. The MatchApi and both schedulers come lazily from the Koin root scope.
 */
package com.fenredor.sportsmyanmar.app.features.matches.day;

import com.fenredor.sportsmyanmar.data.model.match.MatchLeagueListResult;
import com.fenredor.sportsmyanmar.data.model.request.MatchRequest;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import app.api.MatchApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.io.IOException;

public final class MatchDayPresenter implements KoinComponent {

    /**
     * Lazy holders built from the injector classes in the constructor; each lookup runs on first
     * use.
     */
    private final Lazy mainThread;
    private final Lazy backgroundThread;
    private final Lazy matchRepository;
    /**
     * Holds every request observer, so detach can dispose them together.
     */
    private final CompositeDisposable disposables;

    private final MatchDayView view;
    /**
     * Null until attach and after detach; callbacks read it when results arrive, so a result
     * delivered while detached is dropped.
     */
    private MatchDayView attachedView;

    @Nullable
    public final MatchDayView getAttachedView() {
        return this.attachedView;
    }

    public final void attach() {
        this.attachedView = this.view;
    }

    /**
     * Disposes all pending requests before dropping the view; clear leaves the container usable,
     * so requests can start again after the next attach.
     */
    public final void detach() {
        this.disposables.clear();
        this.attachedView = null;
    }

    @NotNull
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Shows loading only if a view is attached when called, then subscribes; the result goes to
     * showLeagues, which replaces the list.
     */
    public final void loadMatches(@NotNull MatchRequest matchRequest) {
        MatchDayView currentView = this.attachedView;
        if (currentView != null) {
            currentView.showLoading();
        }

        // subscribeOn runs the request on the background scheduler, and observeOn moves the
        // callbacks to the main scheduler, where the view is updated.
        Observable<MatchLeagueListResult> observable = this.getMatchRepository().searchMatchLeagues(matchRequest).subscribeOn(getBackgroundThread().getScheduler()).observeOn(getMainThread().getScheduler());
        final class MatchLeagueObserver extends DisposableObserver<MatchLeagueListResult> {

            @Override
            public void onNext(@NotNull MatchLeagueListResult t) {
                MatchDayView currentView = attachedView;
                if (currentView != null) {
                    currentView.hideLoading();
                }

                currentView = attachedView;
                if (currentView != null) {
                    currentView.showLeagues(t.getMatchLeagueList(), t.getNextPageUrl());
                }

            }

            @Override
            public void onError(@NotNull Throwable t) {
                MatchDayView currentView = attachedView;
                if (currentView != null) {
                    currentView.hideLoading();
                }

                // An IOException counts as a connectivity failure and gets the retry dialog; any
                // other error shows its message, falling back to the localized message and then to
                // a fixed text.
                if (t instanceof IOException) {
                    currentView = attachedView;
                    if (currentView != null) {
                        currentView.showNetworkError();
                    }

                } else {
                    currentView = attachedView;
                    if (currentView != null) {
                        String message = t.getMessage();
                        if (message == null) {
                            message = t.getLocalizedMessage();
                        }

                        currentView.showError(message != null ? message : "Something went wrong!");
                    }
                }
            }

            /**
             * Nothing to do on completion, because all view updates happen in onNext and onError.
             */
            @Override
            public void onComplete() {
            }
        }
        final MatchLeagueObserver observer = new MatchLeagueObserver();
        observable.subscribe(observer);
        // Added after subscribe, so detach can dispose it whether or not it has finished.
        this.disposables.add(observer);
    }

    /**
     * Fetches the page at a URL taken from an earlier response's next page link and appends it;
     * unlike loadMatches, it doesn't call showLoading first.
     */
    public final void loadPage(@NotNull String url) {
        Observable<MatchLeagueListResult> observable = this.getMatchRepository().getMatchLeaguesByDate(url).subscribeOn(getBackgroundThread().getScheduler()).observeOn(getMainThread().getScheduler());
        final class MatchLeagueUrlObserver extends DisposableObserver<MatchLeagueListResult> {

            @Override
            public void onNext(@NotNull MatchLeagueListResult t) {
                MatchDayView currentView = attachedView;
                if (currentView != null) {
                    currentView.hideLoading();
                }

                currentView = attachedView;
                if (currentView != null) {
                    currentView.appendLeagues(t.getMatchLeagueList(), t.getNextPageUrl());
                }

            }

            @Override
            public void onError(@NotNull Throwable t) {
                MatchDayView currentView = attachedView;
                if (currentView != null) {
                    currentView.hideLoading();
                }

                // Same error split as loadMatches; the fragment's retry for network failures
                // reloads from the first page.
                if (t instanceof IOException) {
                    currentView = attachedView;
                    if (currentView != null) {
                        currentView.showNetworkError();
                    }

                } else {
                    currentView = attachedView;
                    if (currentView != null) {
                        String message = t.getMessage();
                        if (message == null) {
                            message = t.getLocalizedMessage();
                        }

                        currentView.showError(message != null ? message : "Something went wrong!");
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        }
        final MatchLeagueUrlObserver observer = new MatchLeagueUrlObserver();
        observable.subscribe(observer);
        this.disposables.add(observer);
    }

    /**
     * Each getter reads its Lazy, which runs the matching injector on the first call and returns
     * the cached instance after that.
     */
    private final BackgroundThread getBackgroundThread() {
        Lazy lazy = this.backgroundThread;
        KProperty property = $$delegatedProperties[1];
        return (BackgroundThread) lazy.getValue();
    }

    private final MainThread getMainThread() {
        Lazy lazy = this.mainThread;
        KProperty property = $$delegatedProperties[0];
        return (MainThread) lazy.getValue();
    }

    private final MatchApi getMatchRepository() {
        Lazy lazy = this.matchRepository;
        KProperty property = $$delegatedProperties[2];
        return (MatchApi) lazy.getValue();
    }

    /**
     * Stores the view without attaching it, so attach must be called before results reach it; the
     * three Lazy values are created here without resolving anything yet.
     */
    public MatchDayPresenter(@NotNull MatchDayView matchDayView) {
        this.view = matchDayView;
        final MainThreadInjector mainThreadInjector = new MainThreadInjector(getKoin().getRootScope(), null, null);

        this.mainThread = LazyKt.lazy(mainThreadInjector);

        final BackgroundThreadInjector backgroundThreadInjector = new BackgroundThreadInjector(getKoin().getRootScope(), null, null);
        this.backgroundThread = LazyKt.lazy(backgroundThreadInjector);

        final MatchRepositoryInjector matchRepositoryInjector = new MatchRepositoryInjector(getKoin().getRootScope(), null, null);
        this.matchRepository = LazyKt.lazy(matchRepositoryInjector);

        this.disposables = new CompositeDisposable();
    }

    /**
     * Property descriptors indexed by the getters: 0 for the main thread, 1 for the background
     * thread, 2 for the repository.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchDayPresenter.class), "mainThread", "getMainThread()Lcom/fenredor/sportsmyanmar/domain/executor/MainThread;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchDayPresenter.class), "backgroundThread", "getBackgroundThread()Lcom/fenredor/sportsmyanmar/domain/executor/BackgroundThread;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchDayPresenter.class), "matchRepository", "getMatchRepository()Lcom/fenredor/sportsmyanmar/domain/repository/MatchRepository;")) };
}
