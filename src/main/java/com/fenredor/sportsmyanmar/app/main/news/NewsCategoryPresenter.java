/*
 * Loads the list of news categories for a NewsCategoryView and routes the outcome to its loading,
 * list and error callbacks. The view passed to the constructor is held back until attachView
 * copies it into the active view field. Every callback checks that field, so results that arrive
 * before attach or after detachView are dropped. Each load subscribes an observer on the
 * background scheduler, delivers results on the main-thread scheduler, and records the observer in
 * a CompositeDisposable that detachView clears. The repository and both thread wrappers come
 * lazily from the Koin root scope.
 */
package com.fenredor.sportsmyanmar.app.main.news;

import com.fenredor.sportsmyanmar.data.model.news.NewsCategoryListResult;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import app.api.NewsApi;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import java.io.IOException;

public final class NewsCategoryPresenter implements KoinComponent {

    /**
     * Holds every observer created by loadNewsCategories; clear() in detachView disposes them but
     * leaves the container usable, so a later attach and load still works.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * The root scope is fetched while the presenter is being constructed; only the lookup of each
     * dependency waits until its getter first runs.
     */
    private final Lazy mainThread$delegate =
            LazyKt.lazy(new MainThreadProvider(getKoin().getRootScope(), null, null));
    private final Lazy backgroundThread$delegate =
            LazyKt.lazy(new BackgroundThreadProvider(getKoin().getRootScope(), null, null));
    private final Lazy newsRepository$delegate =
            LazyKt.lazy(new NewsRepositoryProvider(getKoin().getRootScope(), null, null));
    /**
     * Active view, null until attachView and null again after detachView; every callback reads
     * this field rather than newsView.
     */
    private NewsCategoryView view;
    /**
     * Kept from the constructor so that attachView can restore the same view after each detach.
     */
    private NewsCategoryView newsView;

    public NewsCategoryPresenter(NewsCategoryView newsView) {
        super();
        this.newsView = newsView;
        compositeDisposable = new CompositeDisposable();
    }

    public final void loadNewsCategories() {
        // Called before attachView, this shows nothing because view is still null.
        if (view != null) {
            view.showLoading();
        }
        class CategoriesObserver extends DisposableObserver<NewsCategoryListResult> {
            @Override
            public void onNext(NewsCategoryListResult result) {
                if (view != null) {
                    view.hideLoading();
                }
                if (view != null) {
                    view.showCategories(result.getNewsCategoryList());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (view != null) {
                    view.hideLoading();
                }
                // An I/O failure gets the dedicated connection error instead of a text message.
                if (t instanceof IOException) {
                    if (view != null) {
                        view.showConnectionError();
                    }
                } else {
                    if (view != null) {
                        // Falls back from getMessage to getLocalizedMessage and then to a fixed
                        // text, so showError never receives null; an exception built with no
                        // message shows the fixed text.
                        String message = t.getMessage();
                        if (message == null) {
                            message = t.getLocalizedMessage();
                        }

                        view.showError(message != null ? message : "Something went wrong!");
                    }
                }
            }

            /**
             * The loading indicator is already hidden in onNext or onError, so completion needs no
             * step.
             */
            @Override
            public void onComplete() {
            }
        }

        // The request runs on the background scheduler and results switch to the main-thread
        // scheduler, which lets the observer call the view directly.
        Observable<NewsCategoryListResult> observable = getNewsRepository().getNewsCategories()
                .subscribeOn(getBackgroundThread().getScheduler())
                .observeOn(getMainThread().getScheduler());

        CategoriesObserver observer = new CategoriesObserver();
        observable.subscribeWith(observer);

        // Registering the observer lets detachView dispose a request still in flight.
        compositeDisposable.add(observer);
    }

    public final NewsCategoryView getView() {
        return view;
    }

    public final void attachView() {
        view = newsView;
    }

    public final void detachView() {
        // Disposes pending requests before dropping the view reference, so nothing more is shown
        // after detach.
        compositeDisposable.clear();
        view = null;
    }

    @Override
    public Koin getKoin() {
        // Uses the interface's default implementation, which supplies the global Koin instance.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    private final NewsApi getNewsRepository() {
        Lazy lazy = newsRepository$delegate;
        return (NewsApi) lazy.getValue();
    }

    private final BackgroundThread getBackgroundThread() {
        Lazy lazy = backgroundThread$delegate;
        return (BackgroundThread) lazy.getValue();
    }

    private final MainThread getMainThread() {
        Lazy lazy = mainThread$delegate;
        return (MainThread) lazy.getValue();
    }

    // Resolves the MainThread from the Koin scope on first access.
    private static final class MainThreadProvider extends Lambda<MainThread> implements Function0<MainThread> {
        final Scope scope;
        final Qualifier qualifier;
        final Function0 parameters;

        MainThreadProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.scope = scope;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final MainThread invoke() {
            KClass<?> type = Reflection.getOrCreateKotlinClass(MainThread.class);
            // The field initializers pass a null qualifier and null parameters, so the lookup is
            // by type alone.
            return (MainThread) scope.get(type, qualifier, parameters);
        }
    }

    // Resolves the BackgroundThread from the Koin scope on first access.
    private static final class BackgroundThreadProvider extends Lambda<BackgroundThread> implements Function0<BackgroundThread> {
        final Scope scope;
        final Qualifier qualifier;
        final Function0 parameters;

        BackgroundThreadProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.scope = scope;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final BackgroundThread invoke() {
            KClass<?> type = Reflection.getOrCreateKotlinClass(BackgroundThread.class);
            return (BackgroundThread) scope.get(type, qualifier, parameters);
        }
    }

    // Resolves the news repository from the Koin scope on first access.
    private static final class NewsRepositoryProvider extends Lambda<NewsApi> implements Function0<NewsApi> {
        final Scope scope;
        final Qualifier qualifier;
        final Function0 parameters;

        NewsRepositoryProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.scope = scope;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final NewsApi invoke() {
            KClass<?> type = Reflection.getOrCreateKotlinClass(NewsApi.class);
            return (NewsApi) scope.get(type, qualifier, parameters);
        }
    }
}
