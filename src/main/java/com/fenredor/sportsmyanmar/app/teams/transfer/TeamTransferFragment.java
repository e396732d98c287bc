/*
 * Fragment that shows a team's transfers in a paged list and serves as the view for
 * TeamTransferPresenter. It sends requests through two PublishSubjects: a team id on start, on
 * pull-to-refresh or on a network-error retry, and the next page URL when the endless scroll
 * listener nears the list's end. The presenter turns these requests into TransfersState values and
 * calls render. render branches on the state type to dismiss dialogs, stop the refresh spinner,
 * store the next page URL, and replace or append rows. Rows appear only after setupRecyclerView
 * has created the adapter, because the render paths skip a null adapter.
 */
package com.fenredor.sportsmyanmar.app.teams.transfer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseMvpFragment;
import com.fenredor.sportsmyanmar.data.model.team.Team;
import app.interactor.TeamTransferUseCase.GetTeamTransferIntent;
import app.data.state.TransfersState;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.EndlessRecyclerViewScrollListener;

import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class TeamTransferFragment extends BaseMvpFragment<TransfersState, TeamTransferView, TeamTransferPresenter> implements TeamTransferView {
   /**
    * Property metadata for the lazily created presenter, filled once in the static initializer.
    */
   static final KProperty[] $$delegatedProperties;
   /**
    * The presenter is resolved from Koin only on first access; later reads return that same
    * instance for the fragment's lifetime.
    */
   private final Lazy presenterLazy = LazyKt.lazy(new PresenterProvider(this, null, null));
   /**
    * Holds the next page URL from the last loaded state; null or empty means no
    * more pages.
    */
   private String nextPageUrl;
   /**
    * Created in setupRecyclerView and null until then, which is why showTransfers and
    * showMoreTransfers null-check it.
    */
   private TeamTransferAdapter adapter;
   private EndlessRecyclerViewScrollListener scrollListener;
   /**
    * Set only through Companion.newInstance; if left null, loads use the team id kept in arguments.
    */
   private Team team;
   private static final String ARG_TEAM_ID = "team_id";
   /**
    * Carries first-page requests to the presenter. As a PublishSubject it does not replay, so only
    * emissions made after the presenter subscribes reach it.
    */
   private final PublishSubject<GetTeamTransferIntent> transferIntentSubject;
   /**
    * Emits the stored next page URL each time the scroll listener asks for more and a URL is
    * known.
    */
   private final PublishSubject<String> loadMoreSubject;
   /**
    * View lookup cache keyed by view id; it lives from first lookup until onDestroyView clears it.
    */
   private HashMap _$_findViewCache;

   public static final TeamTransferFragment.Companion Companion = new TeamTransferFragment.Companion((DefaultConstructorMarker)null);

   /**
    * Returns the cached presenter, resolving it through PresenterProvider on the first call.
    */
   private final TeamTransferPresenter getPresenterInstance() {
      Lazy lazy = this.presenterLazy;
      KProperty property = $$delegatedProperties[0];
      return (TeamTransferPresenter)lazy.getValue();
   }

   /**
    * A missing arguments bundle or missing key gives the empty string, so requests never carry a
    * null id. For example, a fragment built without newInstance sends GetTeamTransferIntent("").
    */
   private String argTeamId() {
      Bundle args = this.getArguments();
      String id = args != null ? args.getString(ARG_TEAM_ID) : null;
      return id != null ? id : "";
   }

   @Override
   public PublishSubject<GetTeamTransferIntent> getTransferIntent() {
      return this.transferIntentSubject;
   }

   @Override
   public TeamTransferPresenter createPresenter() {
      return this.getPresenterInstance();
   }

   @Override
   public PublishSubject<String> getLoadMoreIntent() {
      return this.loadMoreSubject;
   }

   /**
    * Branches on the state's runtime type; a state matching none of the five types leaves the
    * screen unchanged.
    */
   @Override
   public void render(TransfersState viewState) {
      Intrinsics.checkParameterIsNotNull(viewState, "viewState");
      if (viewState instanceof TransfersState.Loading) {
         this.showLoading();
      } else if (viewState instanceof TransfersState.NetworkError) {
         this.showNetworkError();
      } else if (viewState instanceof TransfersState.Error) {
         this.showError((TransfersState.Error)viewState);
      } else if (viewState instanceof TransfersState.Loaded) {
         this.showTransfers((TransfersState.Loaded)viewState);
      } else if (viewState instanceof TransfersState.AppendedPage) {
         this.showMoreTransfers((TransfersState.AppendedPage)viewState);
      }

   }

   private final void showLoading() {
   }

   /**
    * Stops both the loading dialog and the pull-to-refresh spinner, then records the next page URL
    * so the scroll listener knows whether more pages exist, then swaps in the new rows. If the
    * list is not set up yet, the rows are skipped but the URL is still stored.
    */
   private final void showTransfers(TransfersState.Loaded viewState) {
      this.getLoadingDialog().dismiss();
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this._$_findCachedViewById(ViewIds.srl);
      refreshLayout.setRefreshing(false);
      this.nextPageUrl = viewState.getNextPageUrl();
      TeamTransferAdapter transferAdapter = this.adapter;
      if (transferAdapter != null) {
         transferAdapter.replaceTransfers(viewState.getTransfers());
      }

   }

   /**
    * Unlike showTransfers, this leaves the refresh spinner alone and appends rows. A null or empty
    * next URL here ends further paging.
    */
   private final void showMoreTransfers(TransfersState.AppendedPage viewState) {
      this.getLoadingDialog().dismiss();
      this.nextPageUrl = viewState.getNextPageUrl();
      TeamTransferAdapter transferAdapter = this.adapter;
      if (transferAdapter != null) {
         transferAdapter.addTransfers(viewState.getTransfers());
      }

   }

   /**
    * With no context, as when the fragment is detached, no dialog appears, but the loading dialog
    * and spinner are still cleared.
    */
   private final void showNetworkError() {
      this.getLoadingDialog().dismiss();
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this._$_findCachedViewById(ViewIds.srl);
      refreshLayout.setRefreshing(false);
      Context context = this.getContext();
      if (context != null) {
         AlertDialog.Builder builder = new AlertDialog.Builder(context);
         builder.setTitle(this.getResources().getString(R.string.oops));
         builder.setMessage(this.getResources().getString(R.string.error_message_network));
         // The retry button dismisses the dialog and asks for the first page again.
         builder.setPositiveButton(this.getResources().getString(R.string.retry), (dialog, which) -> {
            dialog.dismiss();
            // Prefers the id of the team held on the instance and falls back to the arguments when
            // the team is null or has no id.
            String id = this.team != null ? this.team.getTeam_id() : null;
            this.transferIntentSubject.onNext(new GetTeamTransferIntent(id != null ? id : this.argTeamId()));
         });
         // Back press and outside taps cannot close the dialog, so the user leaves it only through
         // the retry button, which always sends a new first-page request.
         builder.setCancelable(false);
         builder.create();
         builder.show();
      }

   }

   /**
    * Shows the error's localized message through the base class's error dialog; nothing is shown
    * when the fragment has no context.
    */
   private final void showError(TransfersState.Error viewState) {
      this.getLoadingDialog().dismiss();
      Context context = this.getContext();
      if (context != null) {
         this.getErrorDialog().show(context, viewState.getError().getLocalizedMessage());
      }

   }

   /**
    * Sets up the list and the refresh listener only after the layout exists, since both look up
    * views through the cache, which needs getView.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.setupRecyclerView();
      this.actions();
   }

   private final void setupRecyclerView() {
      // Vertical, non-reversed layout. The same manager is handed to the endless scroll listener
      // so it can tell how close the list is to its end.
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
      RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(ViewIds.rvTransfers);
      recyclerView.setLayoutManager(layoutManager);
      this.adapter = new TeamTransferAdapter();
      recyclerView = (RecyclerView) this._$_findCachedViewById(ViewIds.rvTransfers);
      recyclerView.setAdapter(this.adapter);
      // The page and count arguments are ignored; only the stored next page URL decides whether
      // and what to load.
      this.scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
         @Override
         public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Only request another page while a next page is known
            CharSequence nextPage = TeamTransferFragment.this.nextPageUrl;
            boolean isEmpty;
            // Example: a null or "" nextPageUrl sets isEmpty to true and nothing is emitted, while
            // any non-empty URL is emitted as it is.
            if (nextPage != null && nextPage.length() != 0) {
               isEmpty = false;
            } else {
               isEmpty = true;
            }

            if (!isEmpty) {
               String url = TeamTransferFragment.this.nextPageUrl;
               TeamTransferFragment.this.loadMoreSubject.onNext(url == null ? "" : url);
            }

         }
      };
      EndlessRecyclerViewScrollListener listener = this.scrollListener;
      if (listener != null) {
         ((RecyclerView) this._$_findCachedViewById(ViewIds.rvTransfers)).addOnScrollListener(listener);
      }

   }

   /**
    * Pull-to-refresh asks for the first page again, choosing the id the same way onStart does. The
    * spinner is stopped later by showTransfers or showNetworkError.
    */
   private final void actions() {
      ((SwipeRefreshLayout) this._$_findCachedViewById(ViewIds.srl)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
         @Override
         public final void onRefresh() {
            PublishSubject<GetTeamTransferIntent> subject = TeamTransferFragment.this.transferIntentSubject;
            Team currentTeam = TeamTransferFragment.this.team;
            String id;
            // The team's id wins when the team and its id are both non-null. Otherwise the id in
            // the arguments is used, which can be "".
            if (currentTeam != null) {
               id = currentTeam.getTeam_id();
               if (id != null) {
                  subject.onNext(new GetTeamTransferIntent(id));
                  return;
               }
            }

            subject.onNext(new GetTeamTransferIntent(TeamTransferFragment.this.argTeamId()));
         }
      });
   }

   /**
    * Sends a first-page request on every start, not only the first one.
    */
   @Override
   public void onStart() {
      super.onStart();
      PublishSubject<GetTeamTransferIntent> subject = this.transferIntentSubject;
      Team currentTeam = this.team;
      String id;
      if (currentTeam != null) {
         id = currentTeam.getTeam_id();
         if (id != null) {
            subject.onNext(new GetTeamTransferIntent(id));
            return;
         }
      }

      subject.onNext(new GetTeamTransferIntent(this.argTeamId()));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return inflater.inflate(R.layout.fragment_team_transfers, container, false);
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   // Caches view lookups by id until the view is destroyed
   public View _$_findCachedViewById(int id) {
      // Created on the first lookup; keys are view ids boxed as Integer.
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      // A miss stores whatever findViewById returns. A stored null reads back as absent, so an id
      // with no view is looked up again on each call.
      if (view == null) {
         View root = this.getView();
         // With no root view, before the view is created or after it is destroyed, this returns
         // null and caches nothing.
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing the cache keeps views from a destroyed layout from being handed out after the
      // view is recreated.
      this._$_clearFindViewByIdCache();
   }

   /**
    * Both subjects are created once per fragment instance, so they outlive view recreation and
    * keep the same identity for the presenter.
    */
   public TeamTransferFragment() {
      PublishSubject<GetTeamTransferIntent> transferSubject = PublishSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(transferSubject, "PublishSubject.create<Te….GetTeamTransferIntent>()");
      this.transferIntentSubject = transferSubject;
      PublishSubject<String> moreSubject = PublishSubject.create();
      Intrinsics.checkExpressionValueIsNotNull(moreSubject, "PublishSubject.create<String>()");
      this.loadMoreSubject = moreSubject;
   }

   public static final PublishSubject access$getTransferIntentSubject$p(TeamTransferFragment $this) {
      return $this.transferIntentSubject;
   }

   public static final PublishSubject access$getLoadMoreSubject$p(TeamTransferFragment $this) {
      return $this.loadMoreSubject;
   }

   public static final String access$getNextPageUrl$p(TeamTransferFragment $this) {
      return $this.nextPageUrl;
   }

   public static final Team access$getTeam$p(TeamTransferFragment $this) {
      return $this.team;
   }

   /**
    * Lets Companion.newInstance set the private team field from outside the instance.
    */
   public static final void access$setTeam$p(TeamTransferFragment $this, Team team) {
      $this.team = team;
   }

   static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamTransferFragment.class), "mPresenter", "getMPresenter()Lcom/fenredor/sportsmyanmar/app/features/teams/transfer/TeamTransferPresenter;");
      Reflection.property1(presenterProperty);
      properties[0] = presenterProperty;
      $$delegatedProperties = properties;
   }

   /**
    * Factory holder. Build the fragment through newInstance rather than the plain constructor so
    * the arguments carry the team id.
    */
   public static final class Companion {
      /**
       * The team is set directly on the instance, and its id is also kept in arguments so it
       * survives the system recreating the fragment.
       */
      public final TeamTransferFragment newInstance(Team team) {
         TeamTransferFragment fragment = new TeamTransferFragment();
         TeamTransferFragment.access$setTeam$p(fragment, team);
         Bundle args = new Bundle();
         // team must not be null. Its id may be null, in which case argTeamId later yields "".
         args.putString(ARG_TEAM_ID, team.getTeam_id());
         fragment.setArguments(args);
         return fragment;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
