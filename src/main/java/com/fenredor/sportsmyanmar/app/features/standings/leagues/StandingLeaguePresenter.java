package com.fenredor.sportsmyanmar.app.features.standings.leagues;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import app.interactor.LeagueDataUseCase;
import app.data.state.TeamResultsState;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * MVI presenter: each season id from the view is turned into a stream of view states that the view
 * renders.
 */
public final class StandingLeaguePresenter extends MviBasePresenter<StandingLeagueView, TeamResultsState> {

  private final LeagueDataUseCase interactor;

   public StandingLeaguePresenter(LeagueDataUseCase interactor) {
      super();
      this.interactor = interactor;
   }

   @Override
   protected void bindIntents() {
      // Each id emitted by the view's getStandingLeague subject is mapped to
      // loadLeagueStandings(id), and those streams are merged, not switched.
      Observable standingLeague = this.intent(new IntentMapper(StandingLeagueGetter.INSTANCE)).flatMap(new Function<String, Observable>() {
         @Override
         public Observable apply(String it) {
            return StandingLeaguePresenter.access$getInteractor$p(StandingLeaguePresenter.this).loadLeagueStandings(it);
         }
      });
      // Every emitted state is delivered to view.render.
      this.subscribeViewState(standingLeague, new ConsumerAdapter(ViewStateRenderer.INSTANCE));
   }

   /**
    * Accessor so the anonymous Function can read the private interactor.
    */
   public static final LeagueDataUseCase access$getInteractor$p(StandingLeaguePresenter presenter) {
      return presenter.interactor;
   }

    // Mosby's binder and consumer interfaces are protected; these let the package's adapters implement them.
    interface IntentBinder extends ViewIntentBinder {
    }

    interface RenderBinder extends ViewStateConsumer {
    }
}
