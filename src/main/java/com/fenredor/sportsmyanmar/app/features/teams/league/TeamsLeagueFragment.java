/*
 * Lists a season's teams. onViewCreated sets up the list, and onStart pushes the season id into
 * seasonSubject until a Loaded state arrives. The presenter reads that subject through getTeams,
 * and render fills the adapter or shows a dialog. newInstance stores the id both in a field and in
 * the "seasonId" argument, so a fragment recreated from its arguments alone can still find it.
 */
package com.fenredor.sportsmyanmar.app.features.teams.league;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.state.TeamsState;
import com.fenredor.sportsmyanmar.app.base.BaseMvpFragment;
import com.fenredor.sportsmyanmar.live.R;

import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;

/**
 * The teams of a league season (team/season), through TeamsLeaguePresenter.
 */
public final class TeamsLeagueFragment extends BaseMvpFragment<TeamsState, TeamsLeagueView, TeamsLeaguePresenter> implements TeamsLeagueView {

    /**
     * Set directly by newInstance; after the fragment is recreated only the arguments hold it, so
     * onStart reads them when this is null.
     */
    private String seasonId;
    /**
     * Becomes true on the first Loaded and is not reset here, so later restarts skip the request.
     */
    private boolean loaded;
    private TeamLeagueAdapter adapter;
    private final PublishSubject<String> seasonSubject = PublishSubject.create();
    /**
     * Looks the presenter up in Koin's root scope once, on the first getValue.
     */
    private final Lazy presenterLazy = LazyKt.lazy(() -> (TeamsLeaguePresenter) ComponentCallbackExtKt.getKoin(this).getRootScope()
            .get(Reflection.getOrCreateKotlinClass(TeamsLeaguePresenter.class), null, null));

    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_teams_league, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvTeams = view.findViewById(R.id.rvTeams);
        rvTeams.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvTeams.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        adapter = new TeamLeagueAdapter();
        rvTeams.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!loaded) {
            if (seasonId == null && getArguments() != null) {
                seasonId = getArguments().getString("seasonId");
            }
            // A null id is sent as an empty string.
            seasonSubject.onNext(seasonId != null ? seasonId : "");
        }
    }

    @Override
    public TeamsLeaguePresenter createPresenter() {
        return (TeamsLeaguePresenter) presenterLazy.getValue();
    }

    @Override
    public PublishSubject<String> getTeams() {
        return seasonSubject;
    }

    /**
     * Idle starts each load; a connection failure gives Loading (see LeagueDataUseCase.loadTeam).
     */
    @Override
    public void render(TeamsState renderState) {
        Context context = getContext();
        if (renderState instanceof TeamsState.Loaded) {
            loaded = true;
            // Replaces the adapter's rows with the loaded teams.
            adapter.setTeams(((TeamsState.Loaded) renderState).getTeams());
        } else if (renderState instanceof TeamsState.Loading && context != null) {
            // The dialog cannot be cancelled, so it closes only through Retry, which pushes the
            // same season id again; it is skipped while the fragment has no context.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(getResources().getString(R.string.oops));
            builder.setMessage(getResources().getString(R.string.error_message_network));
            builder.setPositiveButton(getResources().getString(R.string.retry), (dialog, which) -> {
                dialog.dismiss();
                seasonSubject.onNext(seasonId != null ? seasonId : "");
            });
            builder.setCancelable(false);
            builder.show();
        } else if (renderState instanceof TeamsState.Error && context != null) {
            // Shows the shared error dialog with no message.
            getErrorDialog().show(context, null);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The id goes into the field for the current instance and into the arguments for a
         * recreated one.
         */
        public final TeamsLeagueFragment newInstance(String seasonId) {
            TeamsLeagueFragment fragment = new TeamsLeagueFragment();
            fragment.seasonId = seasonId;
            Bundle args = new Bundle();
            args.putString("seasonId", seasonId);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
