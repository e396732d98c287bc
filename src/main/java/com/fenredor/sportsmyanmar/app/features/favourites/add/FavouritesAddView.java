package com.fenredor.sportsmyanmar.app.features.favourites.add;

import app.data.state.FavouriteActionState;
import app.interactor.SearchAndFavouritesInteractor;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * Contract of the first-open favourites screen: search by type and name, add and remove, and one
 * render call for every state.
 */
public interface FavouritesAddView extends MvpView {
    /**
     * Each stream is bound through the presenter's intent(); this screen returns the same subject
     * on every call.
     */
    Observable<SearchAndFavouritesInteractor.GetSearchByTypeIntent> searchByType();

    Observable<SearchAndFavouritesInteractor.AddFavouritesIntent> addFavourite();

    Observable<SearchAndFavouritesInteractor.RemoveFavouritesIntent> removeFavourite();

    void render(FavouriteActionState viewState);
}
