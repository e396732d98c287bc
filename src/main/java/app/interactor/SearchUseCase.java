/*
 * getSearch takes a GetSearchIntent holding the search text, sends it to the search API when a
 * subscriber arrives, and runs the call on the background scheduler. mapResult turns each
 * SearchResult into Success, and mapError turns a failure into one final state. Every value, the
 * first Idle included, is delivered on the main scheduler.
 */
package app.interactor;

import com.fenredor.sportsmyanmar.data.model.search.SearchResult;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.api.SearchApi;
import app.data.state.SearchState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runs a search by name and emits SearchState values, starting with Idle.
 */
public final class SearchUseCase extends BaseInteractor {

    /**
     * Search data source; it is set once and read only inside the deferred call.
     */
    private final SearchApi searchRepository;

    public SearchUseCase(@NotNull MainThread mainThread, @NotNull BackgroundThread backgroundThread, @NotNull SearchApi searchRepository) {
        super(mainThread, backgroundThread);
        Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
        Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
        Intrinsics.checkParameterIsNotNull(searchRepository, "searchRepository");
        this.searchRepository = searchRepository;
    }

    @NotNull
    public final Observable<SearchState> getSearch(@NotNull final GetSearchIntent intent) {
        // A null intent fails here, when the Observable is built, not at subscription.
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Deferred so the name is read and the search is sent only on subscribe, with a fresh
        // request for each subscription.
        Observable<SearchState> observable = Observable.defer(new Callable<Observable<SearchState>>() {
            @Override
            public final Observable<SearchState> call() {
                // Each SearchResult the API emits becomes its own Success.
                return SearchUseCase.this.searchRepository.search(intent.getName()).flatMap(new Function<SearchResult,  Observable<SearchState>>() {

                    @Override
                    public final Observable<SearchState> apply(@NotNull SearchResult it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return mapResult(it);
                    }

                });
            }
        }).subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, SearchState>() {
            // Errors from the search call or from mapResult become one SearchState, after which
            // the stream completes.
            @Override
            public final SearchState apply(@NotNull Throwable it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return mapError(it);
            }
        }).startWith(SearchState.Idle.INSTANCE)
                .observeOn(getMainThread().getScheduler());

        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");
        return observable;
    }

    private final Observable<SearchState> mapResult(SearchResult result) {
        // Success keeps only the search list of the result.
        Observable<SearchState> observable = Observable.just(
                new SearchState.Success(
                        result.getSearchList()
                )
        );
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       \u2026t\n            )\n        )");
        return observable;
    }

    private final SearchState mapError(Throwable throwable) {
        // An IOException gives Loading. Other failures become Error(throwable).
        return (throwable instanceof IOException ? SearchState.Loading.INSTANCE : new SearchState.Error(throwable));
    }

    /**
     * Immutable holder of the search name; equality and hash use only that name.
     */
    public static final class GetSearchIntent {

        @NotNull
        private final String name;

        public GetSearchIntent(@NotNull String name) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            this.name = name;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(@Nullable Object object) {
            // The same reference gives true; otherwise the other object must be a GetSearchIntent
            // with an equal name.
            if (this != object) {
                if (object instanceof GetSearchIntent) {
                    GetSearchIntent other = (GetSearchIntent) object;
                    if (Intrinsics.areEqual(this.name, other.name)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the name's String hash, so equal names hash alike. For example, "ab" gives
            // 97*31+98 = 3105.
            String value = this.name;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Prints the name, for example GetSearchIntent(name=ab).
            return "GetSearchIntent(name=" + this.name + ")";
        }
    }

}
