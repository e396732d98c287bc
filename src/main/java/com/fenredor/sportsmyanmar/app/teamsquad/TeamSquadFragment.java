/*
 * Shows one team's squad in a list. Each start pushes a GetSquadIntent, built from the team's id
 * and current season id, into a subject that the presenter reads through getSquadIntent. The
 * presenter's states come back through render, which fills the adapter or shows a dialog. The team
 * is set by Companion.newInstance and read back from the arguments in onCreate after recreation.
 */
package com.fenredor.sportsmyanmar.app.teamsquad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.state.SquadState;
import app.interactor.SquadUseCase;

import com.fenredor.sportsmyanmar.app.base.BaseMvpFragment;
import com.fenredor.sportsmyanmar.data.model.team.Team;
import com.fenredor.sportsmyanmar.live.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

/**
 * A team's squad page: the players of the team's current season, grouped by position (Coach,
 * Goalkeeper, Defender, Midfielder, Forward). The squad is asked for each time the page starts.
 */
public final class TeamSquadFragment extends BaseMvpFragment<SquadState, TeamSquadView, TeamSquadPresenter> implements TeamSquadView {
    /**
     * Holds the factory; pages are meant to be built through newInstance so the team is also
     * written to the arguments.
     */
    public static final Companion Companion = new Companion();

    /**
     * A PublishSubject does not replay, so an intent pushed before the presenter subscribes
     * reaches no one.
     */
    private final PublishSubject<SquadUseCase.GetSquadIntent> squadIntent = PublishSubject.create();
    /**
     * Resolved from the Koin root scope on the first getValue and cached after that, so every
     * createPresenter call returns the same presenter.
     */
    private final Lazy<TeamSquadPresenter> presenter = LazyKt.lazy(() -> (TeamSquadPresenter) ComponentCallbackExtKt.getKoin(this)
            .getRootScope().get(Reflection.getOrCreateKotlinClass(TeamSquadPresenter.class), null, null));
    private final TeamSquadAdapter adapter = new TeamSquadAdapter();
    /**
     * Stays null until newInstance or onCreate sets it; loadSquad does nothing while it is null.
     */
    private Team team;

    @Override
    public TeamSquadPresenter createPresenter() {
        return presenter.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system recreates has only its arguments, so the team is read back from them.
        if (team == null && getArguments() != null) {
            // The key must match the one newInstance writes.
            team = getArguments().getParcelable("team");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_squad, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.rvSquad);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is a field, so a recreated view gets the same adapter with the squad it last
        // held.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asking here rather than in onCreate means coming back to the page reloads the squad.
        loadSquad();
    }

    private void loadSquad() {
        if (team != null) {
            // For example, team id "101" with current season "2601" gives GetSquadIntent("101",
            // "2601").
            squadIntent.onNext(new SquadUseCase.GetSquadIntent(team.getTeam_id(), team.getCurrent_season_id()));
        }
    }

    @Override
    public Observable<SquadUseCase.GetSquadIntent> getSquadIntent() {
        return squadIntent;
    }

    @Override
    public void render(SquadState viewState) {
        Context context = getContext();
        if (viewState instanceof SquadState.Loaded) {
            // Loaded replaces the adapter's whole list with the state's squad.
            adapter.setSquads(((SquadState.Loaded) viewState).getSquad());
        } else if (viewState instanceof SquadState.Loading && context != null) {
            // SquadUseCase gives Loading when the network failed: Retry asks again.
            new AlertDialog.Builder(context)
                    .setTitle(R.string.oops)
                    .setMessage(R.string.error_message_network)
                    .setPositiveButton(R.string.retry, (dialog, which) -> loadSquad())
                    .setCancelable(false)
                    .show();
        } else if (viewState instanceof SquadState.Error && context != null) {
            // The context check skips the dialog when the fragment is no longer attached.
            getErrorDialog().show(context, ((SquadState.Error) viewState).getThrowable().getLocalizedMessage());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The field serves this instance at once; the arguments copy survives when the system
         * recreates the fragment without this call.
         */
        public TeamSquadFragment newInstance(Team team) {
            TeamSquadFragment fragment = new TeamSquadFragment();
            fragment.team = team;
            Bundle args = new Bundle();
            args.putParcelable("team", team);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
