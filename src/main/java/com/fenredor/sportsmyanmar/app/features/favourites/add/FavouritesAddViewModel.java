package com.fenredor.sportsmyanmar.app.features.favourites.add;

import app.data.state.FavouriteActionState;
import app.interactor.SearchAndFavouritesInteractor;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import io.reactivex.Observable;

/**
 * Presenter of the first-open favourites screen (AppModule2 names it FavouritesAddViewModel):
 * each of the view's three intents runs through SearchAndFavouritesInteractor and every resulting
 * state goes to render, in arrival order.
 */
public final class FavouritesAddViewModel extends MviBasePresenter<FavouritesAddView, FavouriteActionState> {
    private final SearchAndFavouritesInteractor interactor;

    public FavouritesAddViewModel(SearchAndFavouritesInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    protected void bindIntents() {
        // flatMap runs every search at once and forwards states as they arrive, not in request
        // order.
        Observable<FavouriteActionState> search = intent(FavouritesAddView::searchByType).flatMap(interactor::searchByType);
        Observable<FavouriteActionState> add = intent(FavouritesAddView::addFavourite).flatMap(interactor::addFavourite);
        Observable<FavouriteActionState> remove = intent(FavouritesAddView::removeFavourite).flatMap(interactor::removeFavourite);
        // merge interleaves the three streams; Mosby keeps the last state and hands it to render
        // again when the view reattaches.
        subscribeViewState(Observable.merge(search, add, remove), FavouritesAddView::render);
    }
}
