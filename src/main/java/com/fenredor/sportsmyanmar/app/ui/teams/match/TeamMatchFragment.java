/*
 * Fragment that lists one team's matches for a chosen season. The team's seasons fill a spinner,
 * and each spinner pick, each onStart and each Retry press push a GetMatchIntent of team id and
 * season id into a PublishSubject the presenter reads through getMatchIntent. Each state comes
 * back through renderState, which hands loaded matches to the list adapter, opens a retry or error
 * dialog, or does nothing. Views are found through a per-id cache that onDestroyView empties, and
 * the presenter is resolved from Koin once, on first use.
 */
package com.fenredor.sportsmyanmar.app.ui.teams.match;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseMvpFragment;
import com.fenredor.sportsmyanmar.data.model.team.ActiveSeason;
import com.fenredor.sportsmyanmar.data.model.team.Team;
import app.interactor.MatchListUseCase;
import app.data.state.MatchesState;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.view.ErrorDialog;

import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.qualifier.Qualifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Shows a team's matches for a season picked from a spinner; the team comes only through
 * Factory.newInstance, which keeps it in the arguments too, so a directly built fragment has team
 * null and sends empty ids.
 */
public final class TeamMatchFragment extends BaseMvpFragment<MatchesState, TeamMatchView, TeamMatchPresenter> implements TeamMatchView {

    /**
     * Holds the reference to the presenter property, built once in the static block, that
     * resolvePresenter reads alongside the lazy delegate.
     */
    static final KProperty[] delegatedProperties;
    public static final Factory factory = new Factory(null);

    /**
     * Null when the fragment was built without Factory and has no team in its arguments; every use
     * checks for null and falls back to an empty id.
     */
    private Team team;
    /**
     * Both adapters are null until setupViews runs, and renderLoaded drops matches while the match
     * adapter is null.
     */
    private TeamMatchAdapter adapter;
    private SeasonSpinnerAdapter seasonAdapter;
    private final Lazy presenterDelegate;
    /**
     * A PublishSubject gives each intent only to observers subscribed at that moment; an intent
     * sent before the presenter subscribes is not replayed.
     */
    private final PublishSubject<MatchListUseCase.GetMatchIntent> intentSubject;
    /**
     * The same list instance is handed to the spinner adapter, and setupViews refills it in place.
     */
    private final ArrayList<ActiveSeason> seasons;
    /**
     * Set by the spinner listener; requestMatches prefers it over the team's current season.
     */
    private ActiveSeason selectedSeason;
    /**
     * View lookups by id, emptied in onDestroyView.
     */
    private HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system recreates has only its arguments, so the team is read back from them.
        if (this.team == null && this.getArguments() != null) {
            this.team = this.getArguments().getParcelable("team");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first: actions reads the spinner it sets up, and the listener reads
        // seasonAdapter.
        this.setupViews();
        this.actions();
    }

    private final void setupViews() {
        Context context = this.getContext();
        if (context != null) {
            Spinner spinner = (Spinner) this._$_findCachedViewById(ViewIds.spSeason);
            Intrinsics.checkExpressionValueIsNotNull(spinner, "spSeason");
            spinner.setBackground(null);
            // Cleared first so a recreated view does not append the seasons a second time.
            this.seasons.clear();
            this.seasons.addAll(team == null || this.team.getActive_seasons() == null ? CollectionsKt.<ActiveSeason>emptyList()
                    : this.team.getActive_seasons());
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            this.seasonAdapter = new SeasonSpinnerAdapter(context, R.layout.item_spinner, this.seasons);
            spinner = (Spinner) this._$_findCachedViewById(ViewIds.spSeason);
            Intrinsics.checkExpressionValueIsNotNull(spinner, "spSeason");
            spinner.setAdapter(this.seasonAdapter);

            // Preselect the team's current season, falling back to the first entry.
            Iterator<ActiveSeason> iterator = this.seasons.iterator();
            // index counts positions until a season's id equals the current season id; for
            // example, ids a, b, c with current b stop at 1. Running off the end sets -1, which
            // becomes 0.
            int index = 0;

            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                ActiveSeason season = iterator.next();
                // Without a team or a current season id the comparison is against false, which no
                // season id equals, so the first entry is chosen.
                if (Intrinsics.areEqual(season != null ? season.getId() : null, team != null && this.team.getCurrent_season_id() != null ? this.team.getCurrent_season_id() : false)) {
                    break;
                }

                ++index;
            }

            if (index == -1) {
                index = 0;
            }

            ((Spinner) this._$_findCachedViewById(ViewIds.spSeason)).setSelection(index);
        }

        // The list setup below runs even with no context, unlike the spinner setup above.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rvMatches);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvMatches");
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) layoutManager);


        // The adapter is given the team id, or an empty string when there is none.
        this.adapter = new TeamMatchAdapter(team == null || team.getTeam_id() == null ? "" : team.getTeam_id());
        recyclerView = (RecyclerView) this._$_findCachedViewById(ViewIds.rvMatches);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvMatches");
        recyclerView.setAdapter((RecyclerView.Adapter) this.adapter);
    }

    private final void actions() {
        Spinner spinner = (Spinner) this._$_findCachedViewById(ViewIds.spSeason);
        Intrinsics.checkExpressionValueIsNotNull(spinner, "spSeason");
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SeasonSpinnerAdapter spinnerAdapter = TeamMatchFragment.this.seasonAdapter;
                // A missing adapter leaves selectedSeason null, so the request uses an empty
                // season id rather than the team's current one.
                TeamMatchFragment.this.selectedSeason = spinnerAdapter != null ? (ActiveSeason) spinnerAdapter.getItem(position) : null;
                Team team = TeamMatchFragment.this.team;
                ActiveSeason season = TeamMatchFragment.this.selectedSeason;
                // For team id 7 and season id 19 this sends GetMatchIntent("7", "19"); each
                // missing id becomes an empty string.
                TeamMatchFragment.this.intentSubject.onNext(new MatchListUseCase.GetMatchIntent(team == null || team.getTeam_id() == null ? "" : team.getTeam_id(), season == null || season.getId() == null ? "" : season.getId()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public TeamMatchPresenter createPresenter() {
        // The lazy delegate makes every call return the same presenter.
        return this.resolvePresenter();
    }

    @Override
    public void renderState(MatchesState viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        // Each check runs on its own, so a state matching none of the four types changes nothing.
        if (viewState instanceof MatchesState.Idle) {
            this.showLoading();
        }

        if (viewState instanceof MatchesState.Loading) {
            this.showRetryDialog();
        }

        if (viewState instanceof MatchesState.Error) {
            this.showErrorDialog((MatchesState.Error) viewState);
        }

        if (viewState instanceof MatchesState.Loaded) {
            this.renderLoaded((MatchesState.Loaded) viewState);
        }

    }

    private final void renderLoaded(MatchesState.Loaded viewState) {
        TeamMatchAdapter matchAdapter = this.adapter;
        if (matchAdapter != null) {
            matchAdapter.setMatches(viewState.getMatches());
        }
    }

    private final void showLoading() {
    }

    private final void showRetryDialog() {
        // Closes the loading dialog first, so it is not left under the new dialog.
        this.getLoadingDialog().dismiss();
        Context context = this.getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(this.getResources().getString(R.string.oops));
            builder.setMessage(this.getResources().getString(R.string.error_message_network));
            // The Retry button closes the dialog and asks again for the season that onStart asks for.
            builder.setPositiveButton(this.getResources().getString(R.string.retry), (dialog, which) -> {
                dialog.dismiss();
                this.requestMatches();
            });
            // Not cancelable, so back presses and outside touches leave it open; Retry is the only
            // way out.
            builder.setCancelable(false);
            builder.create();
            builder.show();
        }

    }

    private final void showErrorDialog(MatchesState.Error viewState) {
        // The error dialog replaces the loading dialog and shows the error's localized message.
        this.getLoadingDialog().dismiss();
        Context context = this.getContext();
        if (context != null) {
            ErrorDialog dialog = getErrorDialog();
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            dialog.show(context, viewState.getError().getLocalizedMessage());
        }

    }

    private final TeamMatchPresenter resolvePresenter() {
        Lazy delegate = this.presenterDelegate;
        KProperty property = delegatedProperties[0];
        // The first read runs PresenterInjector; the lazy delegate then keeps the instance, so
        // Koin is asked once per fragment.
        return (TeamMatchPresenter) delegate.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        // A miss, including an id that earlier resolved to null, searches the current view tree
        // and stores the result.
        if (view == null) {
            View root = this.getView();
            // Before onCreateView or after the view is destroyed there is no tree, so null is
            // returned and nothing is cached.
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
        // Emptied so a later view tree is not served views from the destroyed one.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public PublishSubject<MatchListUseCase.GetMatchIntent> getMatchIntent() {
        // The same subject that the spinner, onStart and Retry feed.
        return this.intentSubject;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // false leaves attaching the inflated layout to the fragment's container to the framework.
        return inflater.inflate(R.layout.fragment_team_match, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment fetches again with the season
        // picked in the spinner, or the team's current season when none is picked yet.
        this.requestMatches();
    }

    private void requestMatches() {
        // The season comes from the spinner pick first, then the team's current season, then an
        // empty string; the team id falls back to an empty string.
        this.intentSubject.onNext(new MatchListUseCase.GetMatchIntent(
                this.team == null || this.team.getTeam_id() == null ? "" : this.team.getTeam_id(),
                this.selectedSeason != null && this.selectedSeason.getId() != null ? this.selectedSeason.getId()
                        : this.team == null || this.team.getCurrent_season_id() == null ? "" : this.team.getCurrent_season_id()));
    }

    static {
        // Describes the mPresenter getter that the lazy delegate backs; the reference is
        // registered through Reflection.property1.
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamMatchFragment.class), "mPresenter", "getMPresenter()Lcom/fenredor/sportsmyanmar/app/features/teams/match/TeamMatchPresenter;");
        Reflection.property1(presenterProperty);
        delegatedProperties = new KProperty[]{presenterProperty};
    }

    public TeamMatchFragment() {
        // The lookup is deferred so Koin is asked only when the presenter is first read, with no
        // qualifier and no parameters.
        this.presenterDelegate = LazyKt.lazy((Function0) (new PresenterInjector((ComponentCallbacks) this, (Qualifier) null, (Function0) null)));
        PublishSubject<MatchListUseCase.GetMatchIntent> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<Te\u2026eractor.GetMatchIntent>()");
        this.intentSubject = subject;
        this.seasons = new ArrayList<>();
    }

    public static final class Factory {
        public final TeamMatchFragment newInstance(Team team) {
            // A null team throws here, so a fragment from this method always has a team.
            Intrinsics.checkParameterIsNotNull(team, "team");
            TeamMatchFragment fragment = new TeamMatchFragment();
            // Kept in the arguments too, so the team survives the fragment being recreated by the
            // system.
            fragment.team = team;
            Bundle args = new Bundle();
            args.putParcelable("team", team);
            fragment.setArguments(args);
            return fragment;
        }

        private Factory() {
        }

        /**
         * The static factory field is built through this constructor with null, and the marker is
         * ignored.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
