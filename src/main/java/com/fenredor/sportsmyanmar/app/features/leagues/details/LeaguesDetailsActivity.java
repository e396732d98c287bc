package com.fenredor.sportsmyanmar.app.features.leagues.details;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.fenredor.sportsmyanmar.app.base.BaseActivity;
import com.fenredor.sportsmyanmar.app.base.MatchDayPagerAdapter;
import com.fenredor.sportsmyanmar.app.features.standings.holders.StandingCupFragment;
import com.fenredor.sportsmyanmar.app.features.standings.leagues.StandingLeagueFragment;
import com.fenredor.sportsmyanmar.app.features.teams.league.TeamsLeagueFragment;
import com.fenredor.sportsmyanmar.app.matches.league.LeagueMatchesFragment;
import com.fenredor.sportsmyanmar.app.stats.league.StatsLeagueFragment;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;
import com.fenredor.sportsmyanmar.data.model.league.League;
import com.fenredor.sportsmyanmar.data.model.request.LeagueStatsRequest;
import app.data.state.LeagueState;
import app.preferences.AppPreferences;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.extensions.TabLayoutKt;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;

/**
 * Screen for one league or cup. The league id from the intent is pushed into leagueIdSubject, the
 * presenter loads the league (league/{id}), and render() draws the header and the tabs: standings
 * (a league table, or group tables for a cup), top players, matches by round and teams.
 */
public final class LeaguesDetailsActivity extends BaseActivity<LeagueState, LeagueDetailsView, LeagueDetailsViewModel> implements LeagueDetailsView {

    private String leagueId;
    private League league;
    /**
     * PublishSubject keeps no value, so the first id waits until onStart, after the presenter has
     * subscribed.
     */
    private final PublishSubject<String> leagueIdSubject = PublishSubject.create();
    /**
     * Keys are boxed view ids.
     */
    private HashMap viewCache;

    private final Lazy presenterLazy = LazyKt.lazy(() -> (LeagueDetailsViewModel) ComponentCallbackExtKt.getKoin(this).getRootScope()
            .get(Reflection.getOrCreateKotlinClass(LeagueDetailsViewModel.class), null, null));
    private final Lazy storageLazy = LazyKt.lazy(() -> (AppPreferences) ComponentCallbackExtKt.getKoin(this).getRootScope()
            .get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_details);
        String extraLeagueId = getIntent().getStringExtra("leagueId");
        // A missing extra becomes an empty id instead of null, since RxJava 2 throws on
        // onNext(null).
        this.leagueId = extraLeagueId != null ? extraLeagueId : "";
        findCachedViewById(R.id.ivBackToolbar).setOnClickListener(v -> finish());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Once the league has been drawn it is kept, so coming back does not fetch it again.
        if (this.league == null) {
            leagueIdSubject.onNext(leagueId);
        }
    }

    @Override
    public LeagueDetailsViewModel createPresenter() {
        return (LeagueDetailsViewModel) presenterLazy.getValue();
    }

    @Override
    public PublishSubject<String> getLeagueDetails() {
        return leagueIdSubject;
    }

    /**
     * Loading shows the progress dialog; Idle is what a connection failure gives (see
     * LeagueDataUseCase), so it shows the network error with a retry.
     */
    @Override
    public void render(LeagueState viewState) {
        if (viewState instanceof LeagueState.Loading) {
            getProgressDialog().show(this);
        } else if (viewState instanceof LeagueState.Idle) {
            showNetworkError();
        } else if (viewState instanceof LeagueState.Error) {
            getProgressDialog().dismiss();
            getErrorDialog().show(this, ((LeagueState.Error) viewState).getThrowable().getLocalizedMessage());
        } else if (viewState instanceof LeagueState.Success) {
            renderLeague(((LeagueState.Success) viewState).getLeague());
        }
    }

    private void renderLeague(League loaded) {
        // Dismissed before the guard, so a second Success still closes the dialog its Loading
        // opened.
        getProgressDialog().dismiss();
        // Only the first league is drawn, so the tabs are built once.
        if (this.league != null) {
            return;
        }
        // Set before drawing; from here on onStart stops sending the id.
        this.league = loaded;
        ((RequestBuilder) Glide.with(this).load(loaded.getLogo_path()).placeholder(R.drawable.bg_grey_circle))
                .into((ImageView) findCachedViewById(R.id.iv));
        ((TextView) findCachedViewById(R.id.tv)).setText(loaded.getName());
        ((TextView) findCachedViewById(R.id.tvTitleToolbar)).setText(loaded.getName());
        setupTabs(loaded);
    }

    private void showNetworkError() {
        getProgressDialog().dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.oops));
        builder.setMessage(getResources().getString(R.string.error_message_network));
        // Retry pushes the same id again, which starts another load.
        builder.setPositiveButton(getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Handled by the presenter as a new load, so its Loading shows the progress dialog
                // again.
                leagueIdSubject.onNext(leagueId);
            }
        });
        // Back does not close it; Retry is the only button.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Tab order: standings, top players, matches, teams. A cup (is_cup) gets the group tables.
     */
    private void setupTabs(League league) {
        // Season id and followed teams are read once here; the tabs keep them even if favourites
        // change later.
        String seasonId = league.getCurrent_season_id();
        ArrayList<String> followedTeams = followedTeamIds();
        // Tabs appear in the order of the addFragment calls below.
        MatchDayPagerAdapter adapter = new MatchDayPagerAdapter(getSupportFragmentManager());
        if (league.is_cup()) {
            adapter.addFragment(StandingCupFragment.Companion.newInstance(seasonId, followedTeams), getString(R.string.league_tab_standings));
        } else {
            adapter.addFragment(StandingLeagueFragment.Companion.getInstance(seasonId, followedTeams), getString(R.string.league_tab_standings));
        }
        adapter.addFragment(StatsLeagueFragment.companion.newInstance(new LeagueStatsRequest(league.getLeague_id(), "", seasonId)), getString(R.string.league_tab_top_players));
        // The matches tab also gets is_cup.
        adapter.addFragment(LeagueMatchesFragment.Companion.newInstance(seasonId, league.is_cup()), getString(R.string.league_tab_matches));
        adapter.addFragment(TeamsLeagueFragment.Companion.newInstance(seasonId), getString(R.string.league_tab_teams));
        ViewPager pager = (ViewPager) findCachedViewById(R.id.vpg);
        pager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findCachedViewById(R.id.tl);
        tabLayout.setupWithViewPager(pager);
        // Applied after setupWithViewPager, which creates the tabs the typeface goes on.
        TabLayoutKt.setCustomTypeface(tabLayout, adapter.getTypeface());
    }

    /**
     * The ids of the teams the user follows (favourites of type "team"); the standings draw those
     * rows highlighted.
     */
    private ArrayList<String> followedTeamIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (FavouriteItem item : ((AppPreferences) storageLazy.getValue()).getFavourites()) {
            // Constant first, so an item with a null type is skipped instead of throwing.
            if ("team".equals(item.getType())) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    /**
     * Looks a view up once and reuses it.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A view that is not found is cached as null, so the next call looks it up again.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public static final Companion Companion = new Companion();
    /** The same launcher under the name some callers use. */
    public static final Companion companion = Companion;

    /** The launcher for callers that reach it as LeaguesDetailsActivity.start (Kotlin). */
    public static void start(Context context, String leagueId) {
        Companion.start(context, leagueId);
    }

    /** The same launcher under the name some callers use. */
    public static void launch(Context context, String leagueId) {
        Companion.start(context, leagueId);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Starts the screen for leagueId, stored under the "leagueId" extra that onCreate reads.
         */
        public final void start(Context context, String leagueId) {
            // The id goes under the same "leagueId" key onCreate reads; any other key leaves the
            // screen with an empty id.
            Intent intent = new Intent(context, LeaguesDetailsActivity.class);
            intent.putExtra("leagueId", leagueId);
            context.startActivity(intent);
        }

        /** The same launcher under the name some callers use. */
        public final void launch(Context context, String leagueId) {
            start(context, leagueId);
        }
    }
}
