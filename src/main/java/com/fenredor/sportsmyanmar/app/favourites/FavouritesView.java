/*
 * The contract the favourites screen implements: three streams of user requests that the presenter
 * subscribes to, and render, which receives each resulting state.
 */
package com.fenredor.sportsmyanmar.app.favourites;

import app.interactor.FavouritesInteractor;
import app.data.state.FavouriteCategoryState;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface FavouritesView extends MvpView {
    Observable<FavouritesInteractor.AddFavouritesIntent> addFavourite();

    Observable<Object> getFavouriteList();

    Observable<FavouritesInteractor.RemoveFavouritesIntent> removeFavourite();

    void render(FavouriteCategoryState favouritesViewState);
}
