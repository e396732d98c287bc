/*
 * Shows the matches of one season round by round. The season id and cup flag come from the
 * arguments. onStart sends the season id into one subject until rounds have arrived, and the
 * spinner's selection sends a stage-and-round request into a second subject;
 * LeagueMatchesPresenter reads both. States return through render: a rounds result fills the
 * spinner and selects the current round, which in turn asks for that round's matches, and a
 * match-dates result fills RoundMatchAdapter. The network error dialog retries whichever of the
 * two steps has not succeeded yet.
 */
package com.fenredor.sportsmyanmar.app.matches.league;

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

import app.data.state.RoundStageState;
import com.fenredor.sportsmyanmar.app.base.BaseMvpFragment;
import com.fenredor.sportsmyanmar.data.model.league.RoundStageDto;
import com.fenredor.sportsmyanmar.data.model.request.LeagueMatchRequest;
import com.fenredor.sportsmyanmar.live.R;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;

/**
 * A league's matches by round: a spinner of the season's rounds (RoundStageAdapter; a cup shows
 * the stage name, a league "Match Day N") starting on the current round, and the picked round's
 * matches below it.
 */
public final class LeagueMatchesFragment extends BaseMvpFragment<RoundStageState, LeagueMatchesView, LeagueMatchesPresenter> implements LeagueMatchesView {

    private static final String ARG_SEASON_ID = "season_id";
    private static final String ARG_IS_CUP = "is_cup";

    /**
     * Read once in onCreate; null when the arguments lack it, and then sent as an empty string.
     */
    private String seasonId;
    private boolean isCup;
    /**
     * Matches the spinner's entries index for index, so a spinner position picks a round directly.
     */
    private final ArrayList<RoundStageDto> rounds = new ArrayList<>();
    private RoundMatchAdapter matchAdapter;
    private final PublishSubject<String> roundStagesSubject = PublishSubject.create();
    private final PublishSubject<LeagueMatchRequest> matchesSubject = PublishSubject.create();
    /**
     * Koin's root scope supplies the presenter on the first getValue call, made from
     * createPresenter.
     */
    private final Lazy presenterLazy = LazyKt.lazy(() -> (LeagueMatchesPresenter) ComponentCallbackExtKt.getKoin(this).getRootScope()
            .get(Reflection.getOrCreateKotlinClass(LeagueMatchesPresenter.class), null, null));

    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments seasonId stays null and isCup stays false.
        if (args != null) {
            seasonId = args.getString(ARG_SEASON_ID);
            isCup = args.getBoolean(ARG_IS_CUP);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_league_matches, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvMatches = view.findViewById(R.id.rvMatches);
        rvMatches.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        matchAdapter = new RoundMatchAdapter();
        rvMatches.setAdapter(matchAdapter);
        // Picking a round (the current one is picked when the rounds arrive) asks for its matches.
        ((Spinner) view.findViewById(R.id.spRound)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // position indexes rounds, which holds the same entries the spinner adapter was
                // given.
                RoundStageDto round = rounds.get(position);
                matchesSubject.onNext(new LeagueMatchRequest(round.getStage_id(), round.getRound_id()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The rounds are asked for until they have arrived once.
        if (rounds.isEmpty()) {
            roundStagesSubject.onNext(seasonId != null ? seasonId : "");
        }
    }

    @Override
    public LeagueMatchesPresenter createPresenter() {
        return (LeagueMatchesPresenter) presenterLazy.getValue();
    }

    @Override
    public PublishSubject<String> getRoundStagesIntent() {
        return roundStagesSubject;
    }

    @Override
    public PublishSubject<LeagueMatchRequest> getMatchesIntent() {
        return matchesSubject;
    }

    /**
     * Idle (each load starts with it) shows nothing; a connection failure gives NetworkError.
     */
    @Override
    public void render(RoundStageState viewState) {
        // NetworkError is tested before Error and gets the retry dialog; other errors only show
        // their message.
        if (viewState instanceof RoundStageState.NetworkError) {
            showNetworkError();
        } else if (viewState instanceof RoundStageState.Error) {
            Context context = getContext();
            if (context != null) {
                getErrorDialog().show(context, ((RoundStageState.Error) viewState).getThrowable().getLocalizedMessage());
            }
        } else if (viewState instanceof RoundStageState.RoundStagesSuccess) {
            showRounds(((RoundStageState.RoundStagesSuccess) viewState).getRoundStages());
        } else if (viewState instanceof RoundStageState.MatchDatesSuccess) {
            // matchAdapter is set in onViewCreated, so this branch expects states to arrive after
            // the view exists.
            matchAdapter.setMatchDates(((RoundStageState.MatchDatesSuccess) viewState).getMatchDates());
        }
    }

    /**
     * A null list (see RoundStageState) counts as no rounds. The spinner starts on the round
     * marked is_current, else on the first.
     */
    private void showRounds(List<RoundStageDto> roundStages) {
        // rounds is refilled before the spinner gets its adapter, so the selection listener
        // indexes the new list.
        rounds.clear();
        if (roundStages != null) {
            rounds.addAll(roundStages);
        }
        // The loop keeps the last round marked current, and Boolean.TRUE.equals treats a null flag
        // as not current. For rounds [A, B(current), C], current becomes 1; with none marked it
        // stays 0.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            if (Boolean.TRUE.equals(rounds.get(i).is_current())) {
                current = i;
            }
        }
        Spinner spinner = getView().findViewById(R.id.spRound);
        // The adapter gets its own copy of rounds, so a later clear of rounds does not change the
        // spinner's entries.
        spinner.setAdapter(new RoundStageAdapter(requireContext(), R.layout.item_spinner, new ArrayList<RoundStageDto>(rounds), isCup));
        // Selecting the round makes the spinner call onItemSelected, which asks for that round's
        // matches.
        spinner.setSelection(current);
    }

    private void showNetworkError() {
        Context context = getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(getResources().getString(R.string.oops));
            builder.setMessage(getResources().getString(R.string.error_message_network));
            builder.setPositiveButton(getResources().getString(R.string.retry), (dialog, which) -> {
                dialog.dismiss();
                retryLoad();
            });
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * With no rounds yet, the retry asks for them again; otherwise it repeats the match request
     * for the round the spinner shows.
     */
    private void retryLoad() {
        if (rounds.isEmpty()) {
            roundStagesSubject.onNext(seasonId != null ? seasonId : "");
            return;
        }
        View view = getView();
        // Without a view there is no spinner to read, so nothing is retried.
        if (view == null) {
            return;
        }
        int position = ((Spinner) view.findViewById(R.id.spRound)).getSelectedItemPosition();
        // getSelectedItemPosition returns -1 when nothing is selected, and the range check skips
        // that case.
        if (position >= 0 && position < rounds.size()) {
            RoundStageDto round = rounds.get(position);
            matchesSubject.onNext(new LeagueMatchRequest(round.getStage_id(), round.getRound_id()));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the season id and cup flag in the arguments, where onCreate reads them back, also
         * after the fragment is recreated.
         */
        public final LeagueMatchesFragment newInstance(String seasonId, boolean isCup) {
            LeagueMatchesFragment fragment = new LeagueMatchesFragment();
            Bundle args = new Bundle();
            args.putString(ARG_SEASON_ID, seasonId);
            args.putBoolean(ARG_IS_CUP, isCup);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
