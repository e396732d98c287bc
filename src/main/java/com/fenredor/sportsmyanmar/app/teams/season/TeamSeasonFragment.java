/*
 * Shows one team's season page: next match, recent form, news, standings, top players, trophies
 * and venue details, all read from the Team held in the team field. onViewCreated loads a banner
 * ad, then runs setupRecyclerViews, actions and bindTeamData in that order, because the form,
 * standings and top-player bind methods fill adapters that setupRecyclerViews creates and skip
 * their list while those fields are null. As the MVP view it hands the presenter a PublishSubject
 * of season requests, which onStart and the network-error retry button feed, and receives states
 * back through renderState. Views are found through an id cache that onDestroyView empties.
 */
package com.fenredor.sportsmyanmar.app.teams.season;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseMvpFragment;
import com.fenredor.sportsmyanmar.app.features.leagues.details.LeaguesDetailsActivity;
import com.fenredor.sportsmyanmar.app.features.standings.holders.TeamStandingsAdapter;
import com.fenredor.sportsmyanmar.app.features.matches.details.MatchDetailsActivity;
import com.fenredor.sportsmyanmar.app.stats.league.TopPlayerAdapter;
import com.fenredor.sportsmyanmar.app.features.teams.matches.TeamMatchesAdapter;
import com.fenredor.sportsmyanmar.data.model.event.TabSwitchEvent;
import com.fenredor.sportsmyanmar.data.model.league.League;
import com.fenredor.sportsmyanmar.data.model.league.TopPlayer;
import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.fenredor.sportsmyanmar.data.model.request.LeagueStatsRequest;
import com.fenredor.sportsmyanmar.data.model.team.Team;
import com.fenredor.sportsmyanmar.data.model.team.Venue;
import app.interactor.TeamSeasonUseCase;
import app.data.state.TeamFollowState;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.RxBus;
import com.fenredor.sportsmyanmar.utils.view.ErrorDialog;

import com.fenredor.sportsmyanmar.utils.extensions.RecyclerViewKt;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class TeamSeasonFragment extends BaseMvpFragment<TeamFollowState, TeamSeasonView, TeamSeasonPresenter>
        implements TeamSeasonView {
    /**
     * Kotlin-style companion holding the factory; callers reach it through the static Companion
     * field.
     */
    public static final class Companion {
        /**
         * The team is stored on the field and in the fragment arguments, so it is there before the
         * view is created and after the system recreates the fragment.
         */
        public final TeamSeasonFragment newInstance(Team team) {
            TeamSeasonFragment teamSeasonFragment = new TeamSeasonFragment();
            teamSeasonFragment.team = team;
            Bundle args = new Bundle();
            // The key "team" must match the one onCreate reads back.
            args.putParcelable("team", team);
            // Arguments have to be set before the fragment is added, which building them inside
            // the factory ensures.
            teamSeasonFragment.setArguments(args);
            return teamSeasonFragment;
        }

        private Companion() {
        }
    }

    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamSeasonFragment.class), "mPresenter", "getMPresenter()Lcom/fenredor/sportsmyanmar/app/features/teams/season/TeamSeasonPresenter;"))};
    public static final Companion Companion = new Companion();
    /**
     * Created anew by each bindNextMatches call, so it is null until a next match has been bound.
     */
    private TeamMatchesAdapter nextMatchesAdapter;
    /**
     * The form, standings and top-player adapters are created in setupRecyclerViews and stay null
     * before it runs; their bind methods check for that.
     */
    private TeamSeasonAdapter formAdapter;
    private TeamStandingsAdapter standingsAdapter;
    private TopPlayerAdapter topPlayersAdapter;
    /**
     * Set by newInstance or restored in onCreate; it can still be null, so every read below guards
     * against it and falls back to an empty value.
     */
    private Team team;
    /**
     * View id to View map, created on first lookup and emptied in onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Nothing is resolved until the first getMPresenter call; later calls return the same
     * presenter.
     */
    private final Lazy<TeamSeasonPresenter> presenterDelegate = LazyKt.lazy(new PresenterInjection(this, null, null));
    /**
     * A PublishSubject does not replay, so a request emitted while nothing is subscribed is not
     * delivered.
     */
    private final PublishSubject<TeamSeasonUseCase.GetTeamSeasonIntent> intentSubject;

    /**
     * Each fragment owns its own subject, created before any lifecycle callback can emit into it.
     */
    public TeamSeasonFragment() {
        this.intentSubject = PublishSubject.create();
    }

    /**
     * The lazy's default mode is synchronized, so concurrent first reads still build one
     * presenter.
     */
    private final TeamSeasonPresenter getMPresenter() {
        Lazy<TeamSeasonPresenter> mPresenter = this.presenterDelegate;
        KProperty property = delegatedProperties[0];
        return mPresenter.getValue();
    }

    private final void showLoading() {
    }

    /**
     * The progress dialog is dismissed first so it does not stay behind the alert. Nothing is
     * shown once the fragment is detached and the context is null. The retry button closes the
     * dialog and asks for the team's season again.
     */
    private final void showNetworkError() {
        getProgressDialog().dismiss();
        Context context = getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(getResources().getString(R.string.oops));
            builder.setMessage(getResources().getString(R.string.error_message_network));
            // The retry action reads the team when pressed and sends the same team and current
            // season request that onStart sends; with no team it only closes the dialog.
            builder.setPositiveButton(getResources().getString(R.string.retry), (dialog, which) -> {
                dialog.dismiss();
                if (this.team != null) {
                    this.intentSubject.onNext(new TeamSeasonUseCase.GetTeamSeasonIntent(this.team.getTeam_id(), this.team.getCurrent_season_id()));
                }
            });
            // Not cancelable: back presses and outside taps leave it open, so the retry button is
            // the only way to close it.
            builder.setCancelable(false);
            builder.create();
            builder.show();
        }
    }

    /**
     * Dismisses the progress dialog, then shows the error's localized message in the shared error
     * dialog; nothing is shown while the fragment has no context.
     */
    private final void showError(TeamFollowState.Error error) {
        getProgressDialog().dismiss();
        Context context = getContext();
        if (context != null) {
            ErrorDialog errorDialog = getErrorDialog();
            errorDialog.show(context, error.getError().getLocalizedMessage());
        }
    }

    private final void showContent(TeamFollowState.Followed followed) {
    }

    /**
     * Gives each list its layout manager and creates the adapters the bind methods later fill; it
     * needs the inflated view, since every lookup goes through the view cache.
     */
    private final void setupRecyclerViews() {
        // Five columns, so form results wrap in rows of five: eight last matches fill one row and
        // three cells of the next.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rvTeamForm);
        recyclerView.setLayoutManager(gridLayoutManager);
        Team team = this.team;
        String teamId;
        // A missing team or id falls back to an empty string so the adapter never receives null.
        if (team == null || (teamId = team.getTeam_id()) == null) {
            teamId = "";
        }
        this.formAdapter = new TeamSeasonAdapter(teamId);
        recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rvTeamForm);
        recyclerView.setAdapter(this.formAdapter);
        // The news list gets only a layout manager here; bindNews binds its items later.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rvNews);
        recyclerView.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.rvStandings);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        // A one-element list holding the team id, which is null when there is no team.
        ArrayList<String> teamIds = CollectionsKt.arrayListOf(this.team != null ? this.team.getTeam_id() : null);
        this.standingsAdapter = new TeamStandingsAdapter(teamIds);
        recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.rvStandings);
        recyclerView2.setAdapter(this.standingsAdapter);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.rvTopPlayers);
        recyclerView2.setLayoutManager(linearLayoutManager3);
        String team_id;
        String current_season_id;
        Team team1 = this.team;
        // Team id and current season id each fall back to an empty string, and both go into the
        // stats request given to the top-player adapter.
        if (team1 == null || (team_id = team1.getTeam_id()) == null) {
            team_id = "";
        }
        Team team2 = this.team;
        if (team2 == null || (current_season_id = team2.getCurrent_season_id()) == null) {
            current_season_id = "";
        }
        LeagueStatsRequest leagueStatsRequest = new LeagueStatsRequest("", team_id, current_season_id);
        this.topPlayersAdapter = new TopPlayerAdapter(leagueStatsRequest);
        recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.rvTopPlayers);
        recyclerView2.setAdapter(this.topPlayersAdapter);
    }

    /**
     * Shows or hides each section from the team data and calls a section's bind method only when
     * it is made visible; the venue, founding and location text is always set.
     */
    private final void bindTeamData() {
        Team team = this.team;
        String city = null;
        // A missing team or next match hides the card; bindNextMatches is reached only when the
        // match exists, which its null check relies on.
        if ((team != null ? team.getNext_match() : null) == null) {
            CardView cardView = (CardView) _$_findCachedViewById(ViewIds.cvNextMatch);
            cardView.setVisibility(View.GONE);
        } else {
            CardView cardView = (CardView) _$_findCachedViewById(ViewIds.cvNextMatch);
            cardView.setVisibility(View.VISIBLE);
            bindNextMatches();
        }
        Team team1 = this.team;
        List last_matches;
        if (team1 != null) {
            last_matches = team1.getLast_matches();
        } else {
            last_matches = null;
        }
        // Null and empty last-match lists both hide the form card.
        if (last_matches == null || last_matches.isEmpty()) {
            CardView cardView = (CardView) _$_findCachedViewById(ViewIds.cvTeamForm);
            cardView.setVisibility(View.GONE);
        } else {
            CardView cardView = (CardView) _$_findCachedViewById(ViewIds.cvTeamForm);
            cardView.setVisibility(View.VISIBLE);
            bindTeamForm();
        }
        // News are only shown when the application id does not contain "live"
        if (!StringsKt.contains("com.fenredor.sportsmyanmar.live", "live", true)) {
            Team team2 = this.team;
            List news;
            if (team2 != null) {
                news = team2.getNews();
            } else {
                news = null;
            }
            if (news == null || news.isEmpty()) {
                CardView cardView = (CardView) _$_findCachedViewById(ViewIds.cvNews);
                cardView.setVisibility(View.GONE);
            } else {
                CardView cardView = (CardView) _$_findCachedViewById(ViewIds.cvNews);
                cardView.setVisibility(View.VISIBLE);
                bindNews();
            }
        } else {
            CardView cardView = (CardView) _$_findCachedViewById(ViewIds.cvNews);
            cardView.setVisibility(View.GONE);
        }
        Team team3 = this.team;
        League standings;
        List standing;
        // Standings need both a league and a non-empty standing list to show.
        if (team3 != null && (standings = team3.getStandings()) != null) {
            standing = standings.getStanding();
        } else {
            standing = null;
        }
        if (standing == null || standing.isEmpty()) {
            CardView cardView = (CardView) _$_findCachedViewById(ViewIds.cvStandings);
            cardView.setVisibility(View.GONE);
        } else {
            CardView cardView = (CardView) _$_findCachedViewById(ViewIds.cvStandings);
            cardView.setVisibility(View.VISIBLE);
            bindStandings();
        }
        Team team4 = this.team;
        List top_player;
        // The top players list is hidden only when it is present but empty
        if (team4 != null && (top_player = team4.getTop_player()) != null && top_player.isEmpty()) {
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rvTopPlayers);
            recyclerView.setVisibility(View.GONE);
        } else {
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rvTopPlayers);
            recyclerView.setVisibility(View.VISIBLE);
            bindTopPlayers();
        }
        Team team5 = this.team;
        List trophies;
        if (team5 != null) {
            trophies = team5.getTrophies();
        } else {
            trophies = null;
        }
        // With no trophies the list is hidden and the empty-state text shown in its place;
        // otherwise the reverse.
        if (trophies == null || trophies.isEmpty()) {
            RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.rvTrophies);
            recyclerView2.setVisibility(View.GONE);
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.tvTrophiesEmpty);
            textView.setVisibility(View.VISIBLE);
        } else {
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tvTrophiesEmpty);
            textView2.setVisibility(View.GONE);
            RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.rvTrophies);
            recyclerView2.setVisibility(View.VISIBLE);
            RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(ViewIds.rvTrophies);
            Team team6 = this.team;
            List trophyList;
            // Read again with an empty-list fallback, though this branch has already seen a
            // non-empty list.
            if (team6 == null || (trophyList = team6.getTrophies()) == null) {
                trophyList = CollectionsKt.emptyList();
            }
            // Trophy rows use the item_trophy layout and are filled by TrophyBinder.
            RecyclerViewKt.bind(recyclerView3, trophyList, R.layout.item_trophy, TrophyBinder.INSTANCE);
        }
        // Venue fields are set even without a venue; null text clears each view.
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tvStadium);
        Team team7 = this.team;
        Venue venue;
        String name;
        if (team7 != null && (venue = team7.getVenue()) != null) {
            name = venue.getName();
        } else {
            name = null;
        }
        textView2.setText(name);
        textView2 = (TextView) _$_findCachedViewById(ViewIds.tvAddress);
        Team team8 = this.team;
        Venue venue1;
        String address;
        if (team8 != null && (venue1 = team8.getVenue()) != null) {
            address = venue1.getAddress();
        } else {
            address = null;
        }
        textView2.setText(address);
        textView2 = (TextView) _$_findCachedViewById(ViewIds.tvCapacity);
        Team team9 = this.team;
        Venue venue2;
        String capacity;
        if (team9 != null && (venue2 = team9.getVenue()) != null) {
            capacity = venue2.getCapacity();
        } else {
            capacity = null;
        }
        textView2.setText(capacity);
        textView2 = (TextView) _$_findCachedViewById(ViewIds.tvSurface);
        Team team10 = this.team;
        Venue venue3;
        String surface;
        if (team10 != null && (venue3 = team10.getVenue()) != null) {
            surface = venue3.getSurface();
        } else {
            surface = null;
        }
        textView2.setText(surface);
        textView2 = (TextView) _$_findCachedViewById(ViewIds.tvCity);
        Team team11 = this.team;
        Venue venue4;
        String venueCity;
        if (team11 != null && (venue4 = team11.getVenue()) != null) {
            venueCity = venue4.getCity();
        } else {
            venueCity = null;
        }
        textView2.setText(venueCity);
        textView2 = (TextView) _$_findCachedViewById(ViewIds.tvFounded);
        Team team12 = this.team;
        textView2.setText(":   " + (team12 != null ? team12.getFounded() : null));
        textView2 = (TextView) _$_findCachedViewById(ViewIds.tvLocation);
        Team team13 = this.team;
        // Builds ":   country, city"; for country "Myanmar" and venue city "Yangon" the text is ":
        // Myanmar, Yangon".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(":   ");
        stringBuilder.append(team13 != null ? team13.getCountry() : null);
        stringBuilder.append(", ");
        Team team14 = this.team;
        if (team14 != null) {
            Venue venue5 = team14.getVenue();
            if (venue5 != null) {
                city = venue5.getCity();
            }
        }
        stringBuilder.append(city);
        textView2.setText(stringBuilder.toString());
    }

    /**
     * Binds the team's news into the news list with the item_news row layout and NewsBinder; no
     * team or no news binds an empty list.
     */
    private final void bindNews() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rvNews);
        Team team = this.team;
        List news;
        if (team == null || (news = team.getNews()) == null) {
            news = CollectionsKt.emptyList();
        }
        RecyclerViewKt.bind(recyclerView, news, R.layout.item_news, NewsBinder.INSTANCE);
    }

    /**
     * Makes a fresh adapter each call and gives it the single next match; callers must make sure
     * the match exists, since a missing one throws.
     */
    private final void bindNextMatches() {
        ((RecyclerView) _$_findCachedViewById(ViewIds.rvNextMatches)).setHasFixedSize(true);
        // Fixed size and no nested scrolling; the list only ever holds one match.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rvNextMatches);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rvNextMatches);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        Team team = this.team;
        String teamId;
        if (team == null || (teamId = team.getTeam_id()) == null) {
            teamId = "";
        }
        this.nextMatchesAdapter = new TeamMatchesAdapter(teamId);
        recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rvNextMatches);
        recyclerView.setAdapter(this.nextMatchesAdapter);
        TeamMatchesAdapter teamMatchesAdapter = this.nextMatchesAdapter;
        if (teamMatchesAdapter != null) {
            Team team1 = this.team;
            Match nextMatch = team1 != null ? team1.getNext_match() : null;
            if (nextMatch == null) {
                throw new NullPointerException();
            }
            // Wrapped as a one-item list, since the adapter takes a list of matches.
            teamMatchesAdapter.setMatches(CollectionsKt.listOf(nextMatch));
        }
    }

    /**
     * Glide.with(this) ties the logo request to the fragment's lifecycle; a null logo path leaves
     * the grey circle placeholder.
     */
    private final void bindStandings() {
        RequestManager requestManager = Glide.with(this);
        Team team = this.team;
        String str = null;
        League standings;
        String logo_path;
        if (team != null && (standings = team.getStandings()) != null) {
            logo_path = standings.getLogo_path();
        } else {
            logo_path = null;
        }
        requestManager.load(logo_path).placeholder(R.drawable.bg_grey_circle).into((ImageView) _$_findCachedViewById(R.id.ivStandings));
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.tvStandings);
        Team team2 = this.team;
        if (team2 != null) {
            League standings2 = team2.getStandings();
            if (standings2 != null) {
                str = standings2.getName();
            }
        }
        textView.setText(str);
        // The adapter field is null if setupRecyclerViews has not run, and then the teams are not
        // updated.
        TeamStandingsAdapter teamStandingsAdapter = this.standingsAdapter;
        if (teamStandingsAdapter != null) {
            Team team3 = this.team;
            League standings3;
            List<Team> standing;
            if (team3 == null || (standings3 = team3.getStandings()) == null || (standing = standings3.getStanding()) == null) {
                standing = CollectionsKt.emptyList();
            }
            // Replaces the standings rows with the league table, or with nothing when it is
            // missing.
            teamStandingsAdapter.updateTeams(standing);
        }
    }

    /**
     * Passes the last matches to the five-column form adapter, or an empty list when the team or
     * list is missing.
     */
    private final void bindTeamForm() {
        TeamSeasonAdapter teamSeasonAdapter = this.formAdapter;
        if (teamSeasonAdapter != null) {
            Team team = this.team;
            List<Match> last_matches;
            if (team == null || (last_matches = team.getLast_matches()) == null) {
                last_matches = CollectionsKt.emptyList();
            }
            teamSeasonAdapter.setMatches(last_matches);
        }
    }

    /**
     * Passes the top players to the adapter built with the team's stats request; bindTeamData also
     * calls this when the list is null, which then gives an empty list.
     */
    private final void bindTopPlayers() {
        TopPlayerAdapter topPlayerAdapter = this.topPlayersAdapter;
        if (topPlayerAdapter != null) {
            Team team = this.team;
            List<TopPlayer> top_player;
            if (team == null || (top_player = team.getTop_player()) == null) {
                top_player = CollectionsKt.emptyList();
            }
            topPlayerAdapter.updateItems(top_player);
        }
    }

    /**
     * Wires the section click handlers; each reads the team field when clicked, not when wired.
     */
    private final void actions() {
        ((CardView) _$_findCachedViewById(ViewIds.cvNextMatch)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens match details for the next match's fixture id, falling back to an empty
                // id; a detached fragment ignores the click.
                Context context = TeamSeasonFragment.this.getContext();
                if (context != null) {
                    MatchDetailsActivity.Companion companion = MatchDetailsActivity.Companion;
                    Team team = TeamSeasonFragment.this.team;
                    Match next_match;
                    String fixture_id;
                    if (team == null || (next_match = team.getNext_match()) == null
                            || (fixture_id = next_match.getFixture_id()) == null) {
                        fixture_id = "";
                    }
                    companion.start(context, fixture_id);
                }
            }
        });
        ((TextView) _$_findCachedViewById(ViewIds.tvTeamForm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Posts a TabSwitchEvent with index 2 on the shared RxBus instance; the team-form
                // link and the news link differ only in this index.
                if (TeamSeasonFragment.this.getContext() != null) {
                    RxBus.INSTANCE.get().post(new TabSwitchEvent(2));
                }
            }
        });
        ((TextView) _$_findCachedViewById(ViewIds.tvNews)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (TeamSeasonFragment.this.getContext() != null) {
                    RxBus.INSTANCE.get().post(new TabSwitchEvent(1));
                }
            }
        });
        ((TextView) _$_findCachedViewById(ViewIds.tvStandings)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens league details for the standings league id, or an empty id when none is
                // known.
                Context context = TeamSeasonFragment.this.getContext();
                if (context != null) {
                    LeaguesDetailsActivity.Companion companion = LeaguesDetailsActivity.Companion;
                    Team team = TeamSeasonFragment.this.team;
                    League standings;
                    String league_id;
                    if (team == null || (standings = team.getStandings()) == null
                            || (league_id = standings.getLeague_id()) == null) {
                        league_id = "";
                    }
                    companion.start(context, league_id);
                }
            }
        });
        ((ImageView) _$_findCachedViewById(ViewIds.ivPlace)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Builds a geo URI that searches for the venue coordinates labelled with its name;
                // for example coordinates "1.5,2.5" and name "Park" give
                // "geo:0,0?q=1.5,2.5(Park)".
                try {
                    StringBuilder stringBuilder = new StringBuilder().append("geo:0,0?q=");
                    Team team = TeamSeasonFragment.this.team;
                    String name = null;
                    Venue venue;
                    String coordinates;
                    if (team != null && (venue = team.getVenue()) != null) {
                        coordinates = venue.getCoordinates();
                    } else {
                        coordinates = null;
                    }
                    StringBuilder stringBuilder2 = stringBuilder.append(coordinates).append('(');
                    Team team1 = TeamSeasonFragment.this.team;
                    if (team1 != null) {
                        Venue venue1 = team1.getVenue();
                        if (venue1 != null) {
                            name = venue1.getName();
                        }
                    }
                    Uri uri = Uri.parse(stringBuilder2.append(name).append(')').toString());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // ACTION_VIEW with a geo URI lets a maps app handle the request.
                    TeamSeasonFragment.this.startActivity(intent);
                } catch (Exception e) {
                    Context context = TeamSeasonFragment.this.getContext();
                    if (context != null) {
                        ErrorDialog errorDialog = TeamSeasonFragment.this.getErrorDialog();
                        errorDialog.show(context, "Maps not available.");
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A fragment the system recreates has only its arguments, so the team is read back from them.
        if (this.team == null && getArguments() != null) {
            this.team = getArguments().getParcelable("team");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        return layoutInflater.inflate(R.layout.fragment_team_season, viewGroup, false);
    }

    @Override
    public void onStart() {
        // Requests the season on every start, so each return to the screen asks again; with no
        // team nothing is sent.
        super.onStart();
        if (this.team != null) {
            this.intentSubject.onNext(new TeamSeasonUseCase.GetTeamSeasonIntent(this.team.getTeam_id(), this.team.getCurrent_season_id()));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Requests a banner ad; the listener makes the ad view visible only once an ad has loaded.
        super.onViewCreated(view, bundle);
        ((AdView) _$_findCachedViewById(ViewIds.adView)).loadAd(new AdRequest.Builder().build());
        AdView adView = (AdView) _$_findCachedViewById(ViewIds.adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdView loadedAdView = (AdView) TeamSeasonFragment.this._$_findCachedViewById(ViewIds.adView);
                loadedAdView.setVisibility(View.VISIBLE);
            }
        });
        // Adapters must exist before bindTeamData fills them, so setupRecyclerViews runs first.
        setupRecyclerViews();
        actions();
        bindTeamData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache so a later view hierarchy is not served views from the destroyed
        // one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public PublishSubject<TeamSeasonUseCase.GetTeamSeasonIntent> getTeamSeasonIntent() {
        return this.intentSubject;
    }

    @Override
    public void renderState(TeamFollowState teamFollowState) {
        // Dispatches on the state's concrete type; any other state is ignored.
        if (teamFollowState instanceof TeamFollowState.Idle) {
            showLoading();
        } else if (teamFollowState instanceof TeamFollowState.Loading) {
            showNetworkError();
        } else if (teamFollowState instanceof TeamFollowState.Error) {
            showError((TeamFollowState.Error) teamFollowState);
        } else if (teamFollowState instanceof TeamFollowState.Followed) {
            showContent((TeamFollowState.Followed) teamFollowState);
        }
    }

    @Override
    public TeamSeasonPresenter createPresenter() {
        return getMPresenter();
    }

    /**
     * Returns the view for an id from the cache, searching the current view tree on a miss and
     * caching the result; it returns null when the fragment has no view, before onCreateView or
     * after the view is destroyed.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // An id not found stores null, so the next call searches again.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clears entries but keeps the map; it is null only if no lookup has happened yet.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
