/*
 * Loads news pages through a NewsApi resolved from Koin and pushes the results to a NewsListView,
 * running each request on the background scheduler and delivering it on the main one. The view
 * passed to the constructor only receives callbacks between attach and detach, and results or
 * errors that arrive outside that window are dropped. loadNews replaces the shown list and
 * loadNextPage appends to it. Every subscription goes into one CompositeDisposable that detach
 * clears.
 */
package com.fenredor.sportsmyanmar.app.news.adapter;

import com.fenredor.sportsmyanmar.data.model.news.NewsListResult;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import app.api.NewsApi;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.scope.Scope;

import java.io.IOException;

public final class NewsListPresenter implements KoinComponent {

    /**
     * Non-null only while attached; each observer callback reads it at delivery time, not at
     * subscription time.
     */
    private NewsListView activeView;
    /**
     * Kept for the presenter's lifetime so that attach can restore it after a detach.
     */
    private NewsListView newsView;

    private final Lazy<MainThread> mainThread;
    private final Lazy<BackgroundThread> backgroundThread;
    private final Lazy<NewsApi> newsRepository;
    private final CompositeDisposable disposables;

    public NewsListPresenter(NewsListView newsCategoryView) {
        this.newsView = newsCategoryView;
        // All three dependencies come from the root scope with no qualifier or parameters. The
        // lazies resolve them on first use in loadNews or loadNextPage, not here.
        Scope mainThreadScope = getKoin().getRootScope();
        mainThread = LazyKt.lazy(new MainThreadFactory(mainThreadScope, null, null));
        Scope backgroundThreadScope = getKoin().getRootScope();
        backgroundThread = LazyKt.lazy(new BackgroundThreadFactory(backgroundThreadScope, null, null));
        Scope newsRepositoryScope = getKoin().getRootScope();
        newsRepository = LazyKt.lazy(new NewsRepositoryFactory(newsRepositoryScope, null, null));
        disposables = new CompositeDisposable();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final void loadNews(String category, String type, String lang) {
        DisposableObserver<NewsListResult> observer = new DisposableObserver<NewsListResult>() {
            @Override
            public void onNext(NewsListResult result) {
                if (activeView != null) {
                    activeView.hideLoading();
                }
                if (activeView != null) {
                    activeView.replaceNews(result.getNewsList(), result.getNextPageUrl());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (activeView != null) {
                    activeView.hideLoading();
                }
                if (t instanceof IOException) {
                    if (activeView != null) {
                        activeView.showConnectionError();
                    }
                } else {
                    if (activeView != null) {
                        // getMessage is tried first, then getLocalizedMessage, and the fixed text
                        // is used only when both are null.
                        String message = t.getMessage();
                        if (message == null) {
                            message = t.getLocalizedMessage();
                        }
                        activeView.showError(message == null ? "Something went wrong!" : message);
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        };
        // subscribe on the background scheduler, deliver results on the main scheduler
        Observable<NewsListResult> newsObservable = getNewsRepository().getNewsPage(category, type, lang)
                .subscribeOn(getBackgroundThread().getScheduler())
                .observeOn(getMainThread().getScheduler());
        newsObservable.subscribe(observer);
        // Registering the observer lets detach dispose it, which stops callbacks from a request
        // still in flight. Because detach uses clear rather than dispose, the composite still
        // accepts new observers after a later attach.
        disposables.add(observer);
    }

    /**
     * Takes the next-page URL that an earlier result handed to replaceNews or appendNews and
     * fetches it as given, rather than building a request from category, type and language.
     */
    public final void loadNextPage(String url) {
        DisposableObserver<NewsListResult> observer = new DisposableObserver<NewsListResult>() {
            @Override
            public void onNext(NewsListResult result) {
                if (activeView != null) {
                    activeView.hideLoading();
                }
                if (activeView != null) {
                    // The new page is appended, and its next-page URL is handed back for the
                    // following call.
                    activeView.appendNews(result.getNewsList(), result.getNextPageUrl());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (activeView != null) {
                    activeView.hideLoading();
                }
                if (t instanceof IOException) {
                    if (activeView != null) {
                        activeView.showConnectionError();
                    }
                } else {
                    if (activeView != null) {
                        String message = t.getMessage();
                        if (message == null) {
                            message = t.getLocalizedMessage();
                        }
                        activeView.showError(message == null ? "Something went wrong!" : message);
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        };
        Observable<NewsListResult> newsObservable = getNewsRepository().getNews(url)
                .subscribeOn(getBackgroundThread().getScheduler())
                .observeOn(getMainThread().getScheduler());
        newsObservable.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Reattaching after a detach restores the same view; requests pending at the detach were
     * already disposed, so only new loads reach it.
     */
    public final void attach() {
        activeView = newsView;
    }

    // NewsCategoryFragment calls attach / detach under these names.
    public final void attachView() { attach(); }
    public final void detachView() { detach(); }

    /**
     * Clearing the disposables before nulling the view means no registered observer calls back
     * after the view is gone.
     */
    public final void detach() {
        disposables.clear();
        this.activeView = null;
    }

    /**
     * Each getter forces its lazy: the first call performs the Koin lookup, and later calls return
     * the same instance.
     */
    private BackgroundThread getBackgroundThread() {
        return backgroundThread.getValue();
    }

    private MainThread getMainThread() {
        return mainThread.getValue();
    }

    private NewsApi getNewsRepository() {
        return newsRepository.getValue();
    }
}
