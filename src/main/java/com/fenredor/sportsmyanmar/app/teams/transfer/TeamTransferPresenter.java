/*
 * MVI presenter that turns a TeamTransferView's two request streams into TransfersState values
 * through TeamTransferUseCase and renders each state. First-page requests go to execute with the
 * intent, and load-more URLs go to executeByUrl. The two result streams are merged, so states from
 * either reach render in arrival order. Mosby calls bindIntents on first attach, which wires the
 * streams through the FunctionAdapter and BiConsumerAdapter wrappers.
 */
package com.fenredor.sportsmyanmar.app.teams.transfer;

import app.interactor.TeamTransferUseCase;
import app.interactor.TeamTransferUseCase.GetTeamTransferIntent;
import app.data.state.TransfersState;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class TeamTransferPresenter extends MviBasePresenter<TeamTransferView, TransfersState> {
   private final TeamTransferUseCase interactor;

   @Override
   protected void bindIntents() {
      // flatMap does not cancel earlier requests, so a refresh runs alongside a page load still in
      // progress and their states can interleave.
      Observable transfers = this.intent(new FunctionAdapter(TeamTransferIntentFunction.INSTANCE)).flatMap(new Function() {
         @Override
         public Object apply(Object p1) {
            return this.requestTransfers((GetTeamTransferIntent)p1);
         }

         public final Observable requestTransfers(GetTeamTransferIntent it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return TeamTransferPresenter.access$getInteractor$p(TeamTransferPresenter.this).execute(it);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(transfers, "intent(TeamTransferView:…tTeamTransferIntent(it) }");
      Observable moreTransfers = this.intent(new FunctionAdapter(MoreTransferIntentFunction.INSTANCE)).flatMap(new Function() {
         @Override
         public Object apply(Object p1) {
            return this.requestMoreTransfers((String)p1);
         }

         public final Observable requestMoreTransfers(String it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // The URL is used as emitted; the fragment never sends an empty one because onLoadMore
            // checks it first.
            return TeamTransferPresenter.access$getInteractor$p(TeamTransferPresenter.this).executeByUrl(it);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(moreTransfers, "intent(TeamTransferView:…eTeamTransferIntent(it) }");
      // Merging gives subscribeViewState a single state stream. Under RxJava's merge rules, an
      // error from either branch ends the merged stream.
      Observable merged = Observable.merge(transfers, moreTransfers);
      this.subscribeViewState(merged, new BiConsumerAdapter(RenderFunction.INSTANCE));
   }

   public TeamTransferPresenter(TeamTransferUseCase interactor) {
      super();
      Intrinsics.checkParameterIsNotNull(interactor, "interactor");
      this.interactor = interactor;
   }

   public static final TeamTransferUseCase access$getInteractor$p(TeamTransferPresenter $this) {
      return $this.interactor;
   }

   // Mosby's binder and consumer interfaces are protected; these let the top-level adapters implement them.
   public interface IntentBinder extends ViewIntentBinder {
   }

   public interface RenderConsumer extends ViewStateConsumer {
   }
}
