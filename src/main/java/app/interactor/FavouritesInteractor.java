/*
 * Turns favourite list, add and remove calls on a FavouriteApi into streams of
 * FavouriteCategoryState. Each public method wraps its repository call in a deferred observable,
 * so the call is made only when a subscriber arrives, and again for every new subscriber. The call
 * runs on the background scheduler taken from BaseInteractor. Each repository result passes
 * through a private helper that wraps it in a success state, and any failure becomes Idle or Error
 * through toErrorState. Loading is emitted first, and every emission is delivered on the main
 * scheduler. The nested intent classes only carry the item to add or remove.
 */
package app.interactor;

import app.api.FavouriteApi;
import app.data.state.FavouriteCategoryState;
import app.threading.BackgroundThread;
import app.threading.MainThread;

import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteAddResult;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteListResult;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteRemoveResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * The interactor that operates with business logic related to the Favourites
 * for CRUD operation on User's favourites
 */
public final class FavouritesInteractor extends BaseInteractor {
    /**
     * Source of every favourites read and write; its observables are the inputs that each public
     * method turns into states.
     */
    private final FavouriteApi favouritesRepository;

    public FavouritesInteractor(
            MainThread mainThread,
            BackgroundThread backgroundThread,
            FavouriteApi favouritesRepository
    ) {
        // The superclass keeps both threads; this class reaches them only through
        // getBackgroundThread and getMainThread while building each stream.
        super(mainThread, backgroundThread);
        Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
        Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
        Intrinsics.checkParameterIsNotNull(favouritesRepository, "favouritesRepository");
        this.favouritesRepository = favouritesRepository;
    }

    /**
     * Returns favourites list from the local storage
     */
    public Observable<FavouriteCategoryState> getFavourites() {
        // Operator order matters. subscribeOn moves the deferred repository call to the background
        // scheduler. onErrorReturn then swaps an error for a single state and completes the stream
        // instead of failing it. startWith puts Loading ahead of that outcome without passing it
        // through the error mapping. observeOn delivers both Loading and the outcome on the main
        // scheduler. A successful load emits Loading then Success(list); an IOException emits
        // Loading then Idle.
        return Observable.defer(new Callable<Observable<FavouriteCategoryState>>() {
            @Override
            public Observable<FavouriteCategoryState> call() {
                return favouritesRepository.getFavourites()
                        .flatMap(new Function() {
                            // The function is raw, so each emitted value is cast to
                            // FavouriteListResult. A value of another type throws
                            // ClassCastException, which flatMap turns into an error that ends as
                            // an Error state.
                            @Override
                            public Object apply(Object o) {
                                return toFavouritesListObservable((FavouriteListResult) o);
                            }

                            // Bridges the raw function to the outer class's private helper and
                            // rejects a null result before delegating.
                            public final Observable toFavouritesListObservable(FavouriteListResult it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return FavouritesInteractor.this.toFavouritesListObservable(it);
                            }
                        });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, FavouriteCategoryState>() {
                    @Override
                    public final FavouriteCategoryState apply(Throwable it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Reached for any error from the repository stream or from the mapping
                        // step; the returned state is the last emission before completion.
                        return toErrorState(it);
                    }
                })
                .startWith(FavouriteCategoryState.Loading.instance)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Returns the success state value from the given {@param result}
     */
    private Observable<FavouriteCategoryState> toFavouritesListObservable(FavouriteListResult result) {
        // Emits exactly one Success holding the list as getFavouriteList returns it, so flatMap
        // adds one state per repository result.
        Observable observable = Observable.just(
                new FavouriteCategoryState.Success(result.getFavouriteList())
        );
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(Favourit\u2026lt(result.favouriteList))");
        return observable;
    }

    /**
     * Adds the given {@param intent.item} from the local storage
     */
    public Observable<FavouriteCategoryState> addFavourite(AddFavouritesIntent intent) {
        // A null intent throws here, when the method is called, before any observable exists; a
        // null item is already ruled out by the intent's constructor.
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        return Observable.defer(new Callable<Observable<FavouriteCategoryState>>() {
            @Override
            public Observable<FavouriteCategoryState> call() {
                // The item is read inside call, so it is taken from the intent only when a
                // subscriber arrives. The surrounding flow matches getFavourites, ending with
                // ItemAdded instead of Success.
                return favouritesRepository.addFavourite(intent.getItem())
                        .flatMap(new Function() {
                            @Override
                            public Object apply(Object o) {
                                return toAddFavouriteObservable((FavouriteAddResult) o);
                            }

                            public final Observable toAddFavouriteObservable(FavouriteAddResult it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return FavouritesInteractor.this.toAddFavouriteObservable(it);
                            }
                        });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, FavouriteCategoryState>() {
                    @Override
                    public final FavouriteCategoryState apply(Throwable it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return toErrorState(it);
                    }
                })
                .startWith(FavouriteCategoryState.Loading.instance)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Returns the success state from the given {@param result} on successful add
     * of the given item in the favourites
     */
    private Observable<FavouriteCategoryState> toAddFavouriteObservable(FavouriteAddResult result) {
        // ItemAdded carries the item reported by the repository result, not the item from the
        // intent.
        Observable observable = Observable.just(
                new FavouriteCategoryState.ItemAdded(result.getFavouriteItem())
        );
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(Favourit\u2026ss(result.favouriteItem))");
        return observable;
    }

    /**
     * Removes the given item from the local storage
     */
    public Observable<FavouriteCategoryState> removeFavourite(RemoveFavouritesIntent intent) {
        // Same flow as addFavourite, using the repository's remove call and an ItemRemoved state
        // on success.
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        return Observable.defer(new Callable<Observable<FavouriteCategoryState>>() {
            @Override
            public Observable<FavouriteCategoryState> call() {
                return favouritesRepository.removeFavourite(intent.getItem())
                        .flatMap(new Function() {
                            @Override
                            public Object apply(Object o) {
                                return toRemoveFavouriteObservable((FavouriteRemoveResult) o);
                            }

                            public final Observable toRemoveFavouriteObservable(FavouriteRemoveResult it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return FavouritesInteractor.this.toRemoveFavouriteObservable(it);
                            }
                        });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, FavouriteCategoryState>() {
                    @Override
                    public final FavouriteCategoryState apply(Throwable it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return toErrorState(it);
                    }
                })
                .startWith(FavouriteCategoryState.Loading.instance)
                .observeOn(getMainThread().getScheduler());
    }

    /**
     * Returns the success state from the given {@param result} on successful remove
     * of the given item from the favourites
     */
    private Observable<FavouriteCategoryState> toRemoveFavouriteObservable(FavouriteRemoveResult result) {
        // ItemRemoved carries the item taken from the repository result, not the one passed in the
        // intent.
        Observable observable = Observable.just(
                new FavouriteCategoryState.ItemRemoved(result.getFavouriteItem())
        );
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(Favourit\u2026ss(result.favouriteItem))");
        return observable;
    }

    /**
     * Returns the error state from the exception thrown from {@param throwable}
     */
    private FavouriteCategoryState toErrorState(Throwable throwable) {
        // An IOException or any subclass of it, such as a socket timeout, maps to the shared Idle
        // instance, so an I/O failure ends in Idle rather than Error. Every other throwable is
        // wrapped in a new Error; for example, an IllegalStateException from the repository yields
        // Error holding that exception.
        return throwable instanceof IOException
                ? FavouriteCategoryState.Idle.instance
                : new FavouriteCategoryState.Error(throwable);
    }

    /**
     * Value holder for the item to add; equality and hash depend on the item only, so two intents
     * for equal items are interchangeable.
     */
    public static final class AddFavouritesIntent {
        private final FavouriteItem item;

        /**
         * Null items are rejected, so item is never null after construction.
         */
        public AddFavouritesIntent(FavouriteItem item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            this.item = item;
        }

        public final FavouriteItem getItem() {
            return this.item;
        }

        @Override
        public boolean equals(Object other) {
            // Identity short-cuts to true; otherwise the other object must be an
            // AddFavouritesIntent with an equal item, else the result is false.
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
            // Consistent with equals: equal items give equal hashes. The zero branch is reached
            // only if item is null.
            return itemValue != null ? itemValue.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "AddFavouritesIntent(item=" + this.item + ")";
        }
    }

    /**
     * Same shape as AddFavouritesIntent but for the item to remove. An add intent and a remove
     * intent for the same item are never equal, because equals checks for this exact class.
     */
    public static final class RemoveFavouritesIntent {
        private final FavouriteItem item;

        public RemoveFavouritesIntent(FavouriteItem item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            this.item = item;
        }

        public final FavouriteItem getItem() {
            return this.item;
        }

        @Override
        public boolean equals(Object other) {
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
            return itemValue != null ? itemValue.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "RemoveFavouritesIntent(item=" + this.item + ")";
        }
    }

}
