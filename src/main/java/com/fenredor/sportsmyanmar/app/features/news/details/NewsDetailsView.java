/*
 * MVI view contract for news details: it exposes a stream of details intents and renders each
 * NewsState the presenter produces.
 */
package com.fenredor.sportsmyanmar.app.features.news.details;

import app.interactor.NewsDetailsUseCase;
import app.data.state.NewsState;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface NewsDetailsView extends MvpView {
  
   Observable<NewsDetailsUseCase.NewsDetailsIntent> geNewsDetailsIntent();

   void render(NewsState state);
}
