/*
 * Turns search, add-favourite and remove-favourite calls into streams of FavouriteActionState,
 * combining a SearchApi and a FavouriteApi behind one interactor. Each public method defers its
 * repository call to subscription time, runs it on the background scheduler, and maps each result
 * to a success state through a private helper. It replaces any failure with Idle or Error, emits
 * Loading first, and delivers everything on the main scheduler. The three nested intent classes
 * carry the arguments: a type and name for search, or a single item for add and remove.
 */
package app.interactor;

import app.api.FavouriteApi;
import app.api.SearchApi;
import app.data.state.FavouriteActionState;
import app.threading.BackgroundThread;
import app.threading.MainThread;

import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteAddResult;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteRemoveResult;
import com.fenredor.sportsmyanmar.data.model.search.SearchResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * The interactor that operates with business logic related to the Search and Favourites
 * for Search, Add favourites, remove favourites only
 */
public final class SearchAndFavouritesInteractor extends BaseInteractor {
    /**
     * Used only by addFavourite and removeFavourite.
     */
    private final FavouriteApi favouritesRepository;
    /**
     * Used only by searchByType.
     */
    private final SearchApi searchRepository;

    public SearchAndFavouritesInteractor(
            MainThread mainThread,
            BackgroundThread backgroundThread,
            FavouriteApi favouritesRepository,
            SearchApi searchRepository
    ) {
        // The superclass keeps the main and background threads; each stream reads their schedulers
        // when it is built, not when it is subscribed.
        super(mainThread, backgroundThread);
        Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
        Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
        Intrinsics.checkParameterIsNotNull(favouritesRepository, "favouritesRepository");
        Intrinsics.checkParameterIsNotNull(searchRepository, "searchRepository");
        this.favouritesRepository = favouritesRepository;
        this.searchRepository = searchRepository;
    }

    /**
     * Returns the state value on the searched item
     */
    public Observable<FavouriteActionState> searchByType(GetSearchByTypeIntent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Deferral means searchRepository.searchByType runs once per subscriber, at subscription.
        // The operator chain then runs subscribeOn, onErrorReturn, startWith and observeOn, in
        // that order. A successful search emits Loading then SearchSuccess(list) and completes. A
        // failing one emits Loading then Idle or Error and still completes, because the error is
        // replaced by a state rather than passed on.
        return Observable.defer(new Callable<Observable<FavouriteActionState>>() {
            @Override
            public Observable<FavouriteActionState> call() {
                // Type is passed first and name second, the order searchByType expects here;
                // swapping them in the intent would search with the arguments reversed.
                return searchRepository.searchByType(intent.getType(), intent.getName())
                        .flatMap(new Function() {
                            // The raw function casts each emitted value to SearchResult; a value
                            // of another type throws ClassCastException, which ends the stream as
                            // an Error state.
                            @Override
                            public Object apply(Object o) {
                                return toSearchObservable((SearchResult) o);
                            }

                            // Bridges the raw function to the outer class's private helper after
                            // rejecting a null result.
                            public final Observable toSearchObservable(SearchResult it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return SearchAndFavouritesInteractor.this.toSearchObservable(it);
                            }
                        });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, FavouriteActionState>() {
                    @Override
                    public final FavouriteActionState apply(Throwable it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Handles errors from the search call and from the mapping step alike;
                        // Loading is not affected, since startWith is applied after this operator.
                        return toErrorState(it);
                    }
                })
                .startWith(FavouriteActionState.Loading.instance)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Returns the success state value
     */
    private Observable<FavouriteActionState> toSearchObservable(SearchResult result) {
        // Emits exactly one SearchSuccess holding the list from getSearchList, so each search
        // result yields one state.
        Observable observable = Observable.just(
                new FavouriteActionState.SearchSuccess(result.getSearchList())
        );
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       \u2026t\n            )\n        )");
        return observable;
    }

    /**
     * Adds the given {@param intent.item} from the local storage
     */
    public Observable<FavouriteActionState> addFavourite(AddFavouritesIntent intent) {
        // A null intent throws immediately; the item inside cannot be null because the intent's
        // constructor rejects it.
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        return Observable.defer(new Callable<Observable<FavouriteActionState>>() {
            @Override
            public Observable<FavouriteActionState> call() {
                // Same flow as searchByType, using the favourites repository; a successful add
                // emits Loading then ItemAdded.
                return favouritesRepository.addFavourite(intent.getItem())
                        .flatMap(new Function() {
                            @Override
                            public Object apply(Object o) {
                                return toAddFavouriteObservable((FavouriteAddResult) o);
                            }

                            public final Observable toAddFavouriteObservable(FavouriteAddResult it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return SearchAndFavouritesInteractor.this.toAddFavouriteObservable(it);
                            }
                        });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, FavouriteActionState>() {
                    @Override
                    public final FavouriteActionState apply(Throwable it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return toErrorState(it);
                    }
                })
                .startWith(FavouriteActionState.Loading.instance)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Returns the success state from the given {@param result} on successful add
     * of the given item in the favourites
     */
    private Observable<FavouriteActionState> toAddFavouriteObservable(FavouriteAddResult result) {
        // ItemAdded carries the item returned in the repository result, not the one from the
        // intent.
        Observable observable = Observable.just(
                new FavouriteActionState.ItemAdded(result.getFavouriteItem())
        );
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(AddFavou\u2026ss(result.favouriteItem))");
        return observable;
    }

    /**
     * Removes the given item from the local storage
     */
    public Observable<FavouriteActionState> removeFavourite(RemoveFavouritesIntent intent) {
        // Same flow as addFavourite, using the repository's remove call; success ends with
        // ItemRemoved.
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        return Observable.defer(new Callable<Observable<FavouriteActionState>>() {
            @Override
            public Observable<FavouriteActionState> call() {
                // The item is read from the intent only when a subscriber arrives, inside call.
                return favouritesRepository.removeFavourite(intent.getItem())
                        .flatMap(new Function() {
                            @Override
                            public Object apply(Object o) {
                                return toRemoveFavouriteObservable((FavouriteRemoveResult) o);
                            }

                            public final Observable toRemoveFavouriteObservable(FavouriteRemoveResult it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return SearchAndFavouritesInteractor.this.toRemoveFavouriteObservable(it);
                            }
                        });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, FavouriteActionState>() {
                    @Override
                    public final FavouriteActionState apply(Throwable it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return toErrorState(it);
                    }
                })
                .startWith(FavouriteActionState.Loading.instance)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Returns the success state from the given {@param result} on successful remove
     * of the given item in the favourites
     */
    private Observable<FavouriteActionState> toRemoveFavouriteObservable(FavouriteRemoveResult result) {
        // ItemRemoved carries the item taken from the repository result.
        Observable observable = Observable.just(
                new FavouriteActionState.ItemRemoved(result.getFavouriteItem())
        );
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(AddFavou\u2026ss(result.favouriteItem))");
        return observable;
    }

    /**
     * Returns the error state from the exception thrown from {@param throwable}
     */
    private FavouriteActionState toErrorState(Throwable throwable) {
        // IOException and its subclasses map to the shared Idle instance, so a network or storage
        // I/O failure leaves the flow idle instead of in error. Any other throwable, for example
        // an IllegalArgumentException, becomes a new Error wrapping it.
        return throwable instanceof IOException
                ? FavouriteActionState.Idle.instance
                : new FavouriteActionState.Error(throwable);
    }

    /**
     * Immutable pair of search arguments; equality needs both type and name to match.
     */
    public static final class GetSearchByTypeIntent {
        private final String type;
        private final String name;

        /**
         * Both values are rejected when null, so neither field is ever null after construction.
         */
        public GetSearchByTypeIntent(String type, String name) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            Intrinsics.checkParameterIsNotNull(name, "name");
            this.type = type;
            this.name = name;
        }

        public final String getName() {
            return name;
        }

        public final String getType() {
            return type;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof GetSearchByTypeIntent) {
                    GetSearchByTypeIntent otherIntent = (GetSearchByTypeIntent) other;
                    // Both fields must match: intents with the same type but different names are
                    // not equal.
                    if (Intrinsics.areEqual(this.type, otherIntent.type) && Intrinsics.areEqual(this.name, otherIntent.name)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String typeValue = this.type;
            // Combines the field hashes as 31 times the type's hash plus the name's hash. For
            // example, type "a" (hash 97) and name "b" (hash 98) give 97 * 31 + 98 = 3105.
            // Swapping the values gives 98 * 31 + 97 = 3135, so order affects the hash.
            int result = (typeValue != null ? typeValue.hashCode() : 0) * 31;
            String nameValue = this.name;
            return result + (nameValue != null ? nameValue.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "GetSearchByTypeIntent(type=" + this.type + ", name=" + this.name + ")";
        }
    }

    /**
     * Value holder for the item to add; equals and hashCode depend only on the item.
     */
    public static final class AddFavouritesIntent {
        private final FavouriteItem item;

        public AddFavouritesIntent(FavouriteItem item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            this.item = item;
        }

        public final FavouriteItem getItem() {
            return this.item;
        }

        /**
         * Identity returns true; otherwise the other object must be an AddFavouritesIntent whose
         * item is equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof AddFavouritesIntent) {
                    AddFavouritesIntent otherIntent = (AddFavouritesIntent) other;
                    if (Intrinsics.areEqual(this.item, otherIntent.item)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            FavouriteItem itemValue = this.item;
            // Consistent with equals; the zero branch is reached only if item is null.
            return itemValue != null ? itemValue.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "AddFavouritesIntent(item=" + this.item + ")";
        }
    }

    /**
     * Carries the item to remove from the favourites; equality and hash use the item
     * only.
     */
    public static final class RemoveFavouritesIntent {
        private FavouriteItem item;

        /**
         * A null item is rejected here, so getItem never returns null.
         */
        public RemoveFavouritesIntent(FavouriteItem item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            this.item = item;
        }

        public final FavouriteItem getItem() {
            return this.item;
        }

        @Override
        public boolean equals(Object other) {
            // True for the same instance, or for another RemoveFavouritesIntent with an equal
            // item; any other object gives false.
            if (this != other) {
                if (other instanceof RemoveFavouritesIntent) {
                    RemoveFavouritesIntent otherIntent = (RemoveFavouritesIntent) other;
                    if (Intrinsics.areEqual(this.item, otherIntent.item)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            FavouriteItem itemValue = this.item;
            // Returns the item's own hash, so intents that are equal by item share a hash.
            return itemValue != null ? itemValue.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "RemoveFavouritesIntent(item=" + this.item + ")";
        }
    }
}
