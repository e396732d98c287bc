/*
 * Shows a league's top-player statistics in a vertical list, driven by an MVI presenter. The
 * LeagueStatsRequest stored by Companion.newInstance drives everything: onCreate restores it from
 * saved state, and setupRecyclerView builds the TopPlayerAdapter with it. onStart pushes it into
 * intentSubject, which the presenter turns into TopPlayersState values delivered to render. The
 * loaded list is kept in topPlayers so a later start does not fetch again, and failures are shown
 * as dialogs.
 */
package com.fenredor.sportsmyanmar.app.stats.league;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.app.base.BaseMvpFragment;
import com.fenredor.sportsmyanmar.data.model.league.TopPlayer;
import com.fenredor.sportsmyanmar.data.model.request.LeagueStatsRequest;
import app.data.state.TopPlayersState;
import com.fenredor.sportsmyanmar.live.R;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class StatsLeagueFragment extends BaseMvpFragment<TopPlayersState, StatsLeagueView, StatsLeaguePresenter>
        implements StatsLeagueView {


    // presenter is resolved lazily from the Koin container
    private final Lazy<StatsLeaguePresenter> presenter$delegate = LazyKt.lazy(new Function0<StatsLeaguePresenter>() {
        @Override
        public StatsLeaguePresenter invoke() {
            // Resolves from the root scope with no qualifier and no parameters. Kotlin's lazy runs
            // this at most once, on the first getValue.
            return (StatsLeaguePresenter) ComponentCallbackExtKt.getKoin(StatsLeagueFragment.this).getRootScope()
                    .get(Reflection.getOrCreateKotlinClass(StatsLeaguePresenter.class), null, null);
        }
    });
    /**
     * Null until newInstance or a restored bundle sets it. While it is null, the list is not set
     * up and nothing is requested.
     */
    private LeagueStatsRequest request;
    private TopPlayerAdapter adapter;
    private List<TopPlayer> topPlayers;

    /**
     * A PublishSubject passes on only the values emitted after a subscriber attaches, so a request
     * sent before the presenter binds is not delivered.
     */
    private final PublishSubject<LeagueStatsRequest> intentSubject = PublishSubject.create();
    private HashMap viewCache;

    /**
     * Looks up a view under the fragment's root and caches it by id. It returns null when the
     * fragment has no view. A null lookup result is also stored, and since a cached null counts as
     * a miss, that id is searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }


    public static final Companion companion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stats_league, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache here so views from the destroyed layout are not returned after the view
        // is created again.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets up the list before any state can arrive, since showTopPlayers fills the adapter
        // only when it exists.
        setupRecyclerView();
        actions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "leagueId" marks that a request was saved. teamId and seasonId are read with it and are
        // null if they were not stored.
        if (savedInstanceState != null && savedInstanceState.containsKey("leagueId")) {
            this.request = new LeagueStatsRequest(savedInstanceState.getString("leagueId"), savedInstanceState.getString("teamId"), savedInstanceState.getString("seasonId"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only when a request exists, which lets the containsKey check in onCreate tell a
        // saved request from none.
        if (this.request != null) {
            outState.putString("leagueId", this.request.getLeagueId());
            outState.putString("teamId", this.request.getTeamId());
            outState.putString("seasonId", this.request.getSeasonId());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LeagueStatsRequest request = this.request;
        if (request != null) {
            List<TopPlayer> topPlayers = this.topPlayers;
            // only load once; data survives stop/start
            if (topPlayers == null) {
                intentSubject.onNext(request);
            }
        }
    }

    private final void setupRecyclerView() {
        LeagueStatsRequest request = this.request;
        if (request != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rvStatsLeague);
            recyclerView.setHasFixedSize(true);
            recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.rvStatsLeague);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.rvStatsLeague);
            recyclerView.setLayoutManager(layoutManager);
            // The request goes to the adapter, which passes it to every
            // TopPlayerCategoryViewHolder it creates.
            this.adapter = new TopPlayerAdapter(request);
            recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.rvStatsLeague);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public PublishSubject<LeagueStatsRequest> getStatsLeagueIntent() {
        // Returns the same subject instance each time; the presenter's bindIntents subscribes to
        // it.
        return intentSubject;
    }

    @Override
    public void render(TopPlayersState viewState) {

        if (viewState instanceof TopPlayersState.Idle) {
            showLoading();
        } else if (viewState instanceof TopPlayersState.Loading) {
            showNetworkError();
        } else if (viewState instanceof TopPlayersState.Error) {
            showError((TopPlayersState.Error) viewState);
        } else if (viewState instanceof TopPlayersState.Loaded) {
            showTopPlayers((TopPlayersState.Loaded) viewState);
        }
    }



    @Override
    public StatsLeaguePresenter createPresenter() {
        return getMPresenter();
    }

    private final StatsLeaguePresenter getMPresenter() {
        return presenter$delegate.getValue();
    }

    private void showLoading(){

    }

    private void showTopPlayers(TopPlayersState.Loaded viewState) {
        getLoadingDialog().dismiss();
        // The list is stored before the adapter is updated, so onStart sees data and sends no new
        // request. A null list is shown as empty.
        topPlayers = viewState.getTopPlayers();
        TopPlayerAdapter adapter = this.adapter;
        if (adapter != null) {

            adapter.updateItems(topPlayers == null ? CollectionsKt.<TopPlayer>emptyList() : topPlayers);
        }
    }

    private void showNetworkError() {
        getLoadingDialog().dismiss();
        Context ctx = this.getContext();
        // getContext is null once the fragment is detached; in that case no dialog is built.
        if (ctx != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setTitle(this.getResources().getString(R.string.oops));
            String message = this.getResources().getString(R.string.error_message_network);

            builder.setMessage(message);
            // The retry button closes the dialog and sends the request again. The dialog is not
            // cancelable.
            builder.setPositiveButton(this.getResources().getString(R.string.retry), (dialog, which) -> {
                dialog.dismiss();
                if (this.request != null) {
                    intentSubject.onNext(this.request);
                }
            });
            builder.setCancelable(false);
            builder.create();
            builder.show();
        }
    }

    private void showError(TopPlayersState.Error viewState) {
        getLoadingDialog().dismiss();
        Context context = getContext();
        if (context != null) {
            // Shows the throwable's localized message through the base class's error dialog, and
            // skips it when the fragment is detached.
            getErrorDialog().show(context, viewState.getError().getLocalizedMessage());
        }
    }

    private void actions() {

    }

    static {
        companion = new StatsLeagueFragment.Companion();
    }

    /**
     * Stores the request on the fragment; onSaveInstanceState keeps it when the system recreates
     * the fragment.
     */
    public static final void setRequest(StatsLeagueFragment fragment, LeagueStatsRequest request) {
        fragment.request = request;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Creates the fragment and stores the request on it before onCreate runs, so
         * setupRecyclerView and onStart have a request to use.
         */
        public final StatsLeagueFragment newInstance(LeagueStatsRequest leagueStatsRequest) {
            StatsLeagueFragment fragment = new StatsLeagueFragment();
            setRequest(fragment, leagueStatsRequest);
            return fragment;
        }
    }
}
