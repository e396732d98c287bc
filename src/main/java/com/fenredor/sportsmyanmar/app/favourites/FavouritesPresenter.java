package com.fenredor.sportsmyanmar.app.favourites;

import app.interactor.FavouritesInteractor;
import com.fenredor.sportsmyanmar.domain.viewstate.FavouritesViewState;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Binds three view intent streams to interactor calls and merges all results into one render
 * stream.
 */
public final class FavouritesPresenter extends d.b.a.e.c_2<FavouritesView, FavouritesViewState> {
    private final FavouritesInteractor interactor;

    @Override
    protected void b() {
        // Each view intent is switched to the matching interactor stream; the list request ignores
        // its payload.
        Observable favouriteListIntent = a(new FunctionIntentAdapter(GetFavouriteListFunction.INSTANCE)).a(new Function() {
            @Override
            public final Observable apply(Object it) {
                return interactor.getFavouriteListIntent();
            }
        });
        Observable addFavouriteIntent = a(new FunctionIntentAdapter(AddFavouriteFunction.INSTANCE)).a(new Function<FavouritesInteractor.AddFavouritesIntent, Observable>() {
            @Override
            public final Observable apply(FavouritesInteractor.AddFavouritesIntent it) {
                return interactor.addFavouritesIntent(it);
            }
        });
        Observable removeFavouriteIntent = a(new FunctionIntentAdapter(RemoveFavouriteFunction.INSTANCE)).a(new Function<FavouritesInteractor.RemoveFavouritesIntent, Observable>() {
            @Override
            public final Observable apply(FavouritesInteractor.RemoveFavouritesIntent it) {
                return interactor.removeFavouritesIntent(it);
            }
        });
        // Results from the three streams are rendered in arrival order, so a later list load can
        // override an add or remove result.
        a(Observable.a(favouriteListIntent, addFavouriteIntent, removeFavouriteIntent), new RenderConsumer(RenderViewStateFunction.INSTANCE));
    }

    public FavouritesPresenter(FavouritesInteractor favouritesInteractor) {
        super();
        this.interactor = favouritesInteractor;
    }
}
