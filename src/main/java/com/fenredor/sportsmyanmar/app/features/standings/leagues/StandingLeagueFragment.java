/*
 * Shows a league's standings table and results list under a banner ad, driven by a presenter
 * injected through Koin. The season id and followed-team ids arrive through Companion.getInstance,
 * are saved into instance state and restored in onCreate. On every onStart the season id is pushed
 * into a PublishSubject that the presenter reads as its intent, and each state it produces comes
 * back through render, which fills the two adapters or shows a dialog. Views are looked up through
 * an id-keyed cache that onDestroyView empties.
 */
package com.fenredor.sportsmyanmar.app.features.standings.leagues;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseMvpFragment;
import com.fenredor.sportsmyanmar.app.features.standings.holders.TeamStandingsAdapter;
import app.data.state.TeamResultsState;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.view.ErrorDialog;

import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;

public final class StandingLeagueFragment extends BaseMvpFragment<TeamResultsState, StandingLeagueView, StandingLeaguePresenter> implements StandingLeagueView {

  /**
   * Kotlin property metadata for the delegated mPresenter property; its one entry is read as index
   * 0 in getPresenter.
   */
  static final KProperty[] $$delegatedProperties;

  static {
     PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StandingLeagueFragment.class), "mPresenter", "getMPresenter()Lcom/fenredor/sportsmyanmar/app/features/standings/leagues/StandingLeaguePresenter;");
     Reflection.property1(presenterProperty);
     $$delegatedProperties = new KProperty[]{presenterProperty};
  }

  public static final StandingLeagueFragment.Companion Companion = new StandingLeagueFragment.Companion();
  /**
   * Set by getInstance or restored in onCreate; a null value is sent to the presenter as "".
   */
  private String seasonId;
  /**
   * Ids of the followed teams, handed to the teams adapter to highlight rows; the constructor
   * starts it as an empty list so it is non-null even without getInstance.
   */
  private ArrayList<String> teamList;
  /**
   * Created on the first view lookup and keyed by view id.
   */
  private HashMap viewCache;
  /**
   * A PublishSubject replays nothing, so an id emitted before the presenter subscribes is not
   * delivered; onStart emits again each time the fragment starts.
   */
  private final PublishSubject<String> seasonSubject;
  /**
   * Resolves the presenter through Koin on first access and returns the cached instance
   * afterwards.
   */
  private final Lazy presenterDelegate;
  /**
   * Both adapters stay null until setupViews runs, which is why showStandings checks them.
   */
  private TeamStandingsAdapter teamsAdapter;
  private ResultAdapter resultsAdapter;

   public StandingLeagueFragment() {
      PublishSubject<String> subject = PublishSubject.create();
      this.seasonSubject = subject;
      this.presenterDelegate = LazyKt.lazy(new PresenterInjector(this, null, null));
      this.teamList = new ArrayList<>();
   }

   /**
    * The loading dialog is closed first; the alert appears only while a context is attached, and
    * since it is not cancelable it closes only through its button.
    */
   private final void showNetworkError() {
      this.getLoadingDialog().dismiss();
      Context context = this.getContext();
      if(context != null) {
         AlertDialog.Builder builder = new AlertDialog.Builder(context);
         builder.setTitle(this.getResources().getString(R.string.oops));
         builder.setMessage(this.getResources().getString(R.string.error_message_network));
         builder.setPositiveButton(this.getResources().getString(R.string.retry), DismissListener.INSTANCE);
         builder.setCancelable(false);
         builder.create();
         builder.show();
      }
   }

   /**
    * Needs the fragment's view to exist, because every lookup goes through getView(); it is called
    * from onViewCreated.
    */
   private final void setupViews() {
      ((AdView)this._$_findCachedViewById(ViewIds.adView)).loadAd(new AdRequest.Builder().build());
      AdView adView = (AdView)this._$_findCachedViewById(ViewIds.adView);
      // The ad view is made visible only once an ad has actually loaded.
      adView.setAdListener(new AdListener() {
         @Override
         public void onAdLoaded() {
            super.onAdLoaded();
            AdView loadedAdView = (AdView)StandingLeagueFragment.this._$_findCachedViewById(ViewIds.adView);
            loadedAdView.setVisibility(View.VISIBLE);
         }
      });
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
      RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.rvStandings);
      recyclerView.setLayoutManager(layoutManager);
      // Gets the current teamList reference, which onCreate may already have replaced with the
      // restored list, since onCreate runs before onViewCreated.
      this.teamsAdapter = new TeamStandingsAdapter(this.teamList);
      recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.rvStandings);
      recyclerView.setAdapter(this.teamsAdapter);
      layoutManager = new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
      recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.rvResult);
      recyclerView.setLayoutManager(layoutManager);
      this.resultsAdapter = new ResultAdapter();
      recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.rvResult);
      recyclerView.setAdapter(this.resultsAdapter);
   }

   /**
    * Writes the field directly; used by Companion.getInstance.
    */
   public static final void setSeasonId(StandingLeagueFragment fragment, String seasonId) {
      fragment.seasonId = seasonId;
   }

   public static final void setTeamList(StandingLeagueFragment fragment, ArrayList teamList) {
      fragment.teamList = teamList;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_standing_league, container, false);
   }

   /**
    * Bundle.getString with a default keeps the value set by getInstance when the key is missing; a
    * missing team list also keeps the current one.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if(savedInstanceState != null) {
         this.seasonId = savedInstanceState.getString("seasonId", this.seasonId);
         ArrayList<String> savedTeams = savedInstanceState.getStringArrayList("teamList");
         if(savedTeams != null) {
            this.teamList = savedTeams;
         }
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // These keys must match the ones read back in onCreate.
      outState.putString("seasonId", this.seasonId);
      outState.putStringArrayList("teamList", this.teamList);
   }

   /**
    * Each start, including a return from the background, emits the id again, so the presenter
    * starts a new load for it.
    */
   @Override
   public void onStart() {
      super.onStart();
      PublishSubject<String> subject = this.seasonSubject;
      String id = this.seasonId;
      if(id == null) {
         id = "";
      }

      subject.onNext(id);
   }

   /**
    * Returns the lazily injected presenter, so the Koin lookup happens here at the latest.
    */
   @Override
   public StandingLeaguePresenter createPresenter() {
      return this.getPresenter();
   }

   @Override
   public PublishSubject<String> getStandingLeague() {
      return this.seasonSubject;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // setupViews must run before any state is rendered so the adapters exist for showStandings.
      this.setupViews();
      this.actions();
   }

   /**
    * Dispatches on the concrete TeamResultsState subtype; a state matching none of the four is
    * ignored.
    */
   @Override
   public void render(TeamResultsState viewState) {
      if(viewState instanceof TeamResultsState.Idle) {
         this.showLoading();
      } else if(viewState instanceof TeamResultsState.Loading) {
         this.showNetworkError();
      } else if(viewState instanceof TeamResultsState.Error) {
         this.showFailure((TeamResultsState.Error)viewState);
      } else if(viewState instanceof TeamResultsState.Loaded) {
         this.showStandings((TeamResultsState.Loaded)viewState);
      }

   }

   /**
    * Closes the loading dialog, then replaces the contents of both lists with the loaded teams and
    * results.
    */
   private final void showStandings(TeamResultsState.Loaded viewState) {
      this.getLoadingDialog().dismiss();
      TeamStandingsAdapter teams = this.teamsAdapter;
      if(teams != null) {
         teams.updateTeams(viewState.getTeams());
      }

      ResultAdapter results = this.resultsAdapter;
      if(results != null) {
         results.updateResults(viewState.getResults());
      }

   }

   /**
    * Shows the error's localized message; when the fragment is detached only the loading dialog is
    * closed.
    */
   private final void showFailure(TeamResultsState.Error viewState) {
      getLoadingDialog().dismiss();
      Context context = getContext();
      if(context != null) {
         ErrorDialog dialog = getErrorDialog();
         dialog.show(context, viewState.getError().getLocalizedMessage());
      }

   }

   private final StandingLeaguePresenter getPresenter() {
      Lazy delegate = this.presenterDelegate;
      KProperty property = $$delegatedProperties[0];
      return (StandingLeaguePresenter)delegate.getValue();
   }

   private final void showLoading() {
   }

   private final void actions() {

   }

   @Override
   public void _$_clearFindViewByIdCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   /**
    * A null root returns null without touching the cache; a null lookup result is stored, but
    * because get then yields null it is looked up again on the next call.
    */
   public View _$_findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   /**
    * Clearing the cache keeps a later view from being served views of the destroyed hierarchy.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The values are set on fields, not as arguments, so across recreation they survive only
       * through onSaveInstanceState.
       */
      public final StandingLeagueFragment getInstance(String currentSeasonId, ArrayList<String> teamList) {
         StandingLeagueFragment fragment = new StandingLeagueFragment();
         StandingLeagueFragment.setSeasonId(fragment, currentSeasonId);
         StandingLeagueFragment.setTeamList(fragment, teamList);
         return fragment;
      }
   }
}
