/*
 * Drives the favourites screen in Mosby's MVI style. bindIntents turns each of the view's three
 * intent streams into interactor calls. It merges their results into one stream of
 * FavouriteCategoryState, which Mosby hands to the view's render method. The view methods are
 * reached through the package's function objects and adapters, not through lambdas.
 */
package com.fenredor.sportsmyanmar.app.favourites;

import app.interactor.FavouritesInteractor;
import app.data.state.FavouriteCategoryState;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class FavouritesPresenter extends MviBasePresenter<FavouritesView, FavouriteCategoryState> {
    private final FavouritesInteractor interactor;

    @Override
    protected void bindIntents() {
        // The list request's payload is ignored, and every emission fetches the whole favourites
        // list again. flatMap keeps earlier fetches running, so results of overlapping requests
        // can interleave.
        Observable favouriteListIntent = intent(new FunctionIntentAdapter(GetFavouriteListFunction.INSTANCE)).flatMap(new Function() {
            @Override
            public final Observable apply(Object it) {
                return interactor.getFavourites();
            }
        });
        // Each add intent is passed to the interactor as is, and the resulting state stream joins
        // the merged output below.
        Observable addFavouriteIntent = intent(new FunctionIntentAdapter(AddFavouriteFunction.INSTANCE)).flatMap(new Function<FavouritesInteractor.AddFavouritesIntent, Observable>() {
            @Override
            public final Observable apply(FavouritesInteractor.AddFavouritesIntent it) {
                return interactor.addFavourite(it);
            }
        });
        Observable removeFavouriteIntent = intent(new FunctionIntentAdapter(RemoveFavouriteFunction.INSTANCE)).flatMap(new Function<FavouritesInteractor.RemoveFavouritesIntent, Observable>() {
            @Override
            public final Observable apply(FavouritesInteractor.RemoveFavouritesIntent it) {
                return interactor.removeFavourite(it);
            }
        });
        // merge emits states in the order the three interactor streams produce them. An add or
        // remove result can therefore reach render before or after a pending list result.
        subscribeViewState(Observable.merge(favouriteListIntent, addFavouriteIntent, removeFavouriteIntent), new RenderConsumer(RenderViewStateFunction.INSTANCE));
    }

    public FavouritesPresenter(FavouritesInteractor favouritesInteractor) {
        super();
        this.interactor = favouritesInteractor;
    }

    // Mosby's binder and consumer interfaces are protected; these let the package's adapters implement them.
    interface IntentBinder extends ViewIntentBinder {
    }

    interface RenderBinder extends ViewStateConsumer {
    }
}
