/*
 * Shows the facts of one match from a parcelable MatchFactsFragmentExtras, which
 * Factory.newInstance stores in the arguments bundle. onCreateView reads those extras and the
 * stored AppVersionResult, then inflates the layout. onViewCreated then runs bindViews, which
 * shows or hides each card by whether its data is present and fills the lists, and setupActions,
 * which wires the click handlers. Views are fetched through findCachedViewById, an id-to-view map
 * that onDestroyView empties. AppPreferences and HighlightPresenter come lazily from Koin through
 * the two injector lambdas. Because onCreateView runs before onViewCreated, extras and
 * appVersionResult are already set when bindViews reads them.
 */
package com.fenredor.sportsmyanmar.app.highlights;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenredor.sportsmyanmar.app.base.BaseMvpFragment;
import com.fenredor.sportsmyanmar.app.highlights2.HighlightsAdapter;
import com.fenredor.sportsmyanmar.app.features.teams.details.TeamDetailsActivity;
import com.fenredor.sportsmyanmar.app.ui.teams.match.TeamMatchAdapter;
import com.fenredor.sportsmyanmar.app.teams.season.TeamSeasonAdapter;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersion;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.data.model.event.MediaWarningEvent;
import com.fenredor.sportsmyanmar.data.model.match.Event;
import com.fenredor.sportsmyanmar.data.model.match.Highlight;
import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.fenredor.sportsmyanmar.data.model.match.MatchFactsFragmentExtras;
import com.fenredor.sportsmyanmar.data.model.tips.Odds;
import app.preferences.AppPreferences;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.URLViewUtils;
import com.fenredor.sportsmyanmar.utils.view.ExternalLinkWarningDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MatchFactsFragment extends BaseMvpFragment<Object, HighlightView, HighlightPresenter> implements HighlightView {
    /**
     * Resolved from Koin on the first getValue, which onCreateView triggers; later reads return
     * the same instance.
     */
    private final Lazy storageManagerLazy = LazyKt.lazy(new InternalStorageManagerInjector(this, null, null));
    /**
     * Backs createPresenter, so every call yields the single presenter resolved on first access.
     */
    private final Lazy presenterLazy = LazyKt.lazy(new PresenterInjector(this, null, null));
    /**
     * Recreated by every bindViews run, so each new view hierarchy gets fresh adapters.
     */
    private TeamSeasonAdapter homeTeamFormAdapter;
    private TeamSeasonAdapter awayTeamFormAdapter;
    /**
     * Maps layout ids to views found under getView(); created on first lookup and emptied in
     * onDestroyView so views from a destroyed hierarchy are not handed out.
     */
    private HashMap viewCache;


    /**
     * Returns the cached view or looks it up under getView() and stores it. When the fragment has
     * no view yet, or has none any more, it returns null without caching anything. Callers in this
     * class cast and dereference the result directly, so they must only run while the view exists,
     * as bindViews and setupActions do from onViewCreated.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            // getView() is null before onCreateView returns and after the view is destroyed.
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A null result from findViewById is stored too, but because get then returns null the
            // lookup is simply repeated on the next call.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    private PenaltyAdapter homePenaltyAdapter;
    private PenaltyAdapter awayPenaltyAdapter;
    private HighlightAdapter highlightAdapter;
    private HighlightsAdapter mediaAdapter;
    /**
     * Read once in onCreateView; its show_highlight flag gates the media card.
     */
    private AppVersionResult appVersionResult;
    private TeamMatchAdapter nextMatchesAdapter;
    /**
     * Set in onCreateView from the "extras" argument; null when the fragment has no arguments.
     */
    private MatchFactsFragmentExtras extras;
    /**
     * Entry point for building instances with their arguments attached.
     */
    public static final Factory factory = new Factory(null);

    @Override
    public HighlightPresenter createPresenter() {
        return getMPresenter();
    }

    private HighlightPresenter getMPresenter() {
        return (HighlightPresenter) this.presenterLazy.getValue();
    }

    private AppPreferences getInternalStorageManager() {
        return (AppPreferences) this.storageManagerLazy.getValue();
    }

    /**
     * Walks through the cards in layout order. Each card is set VISIBLE when its data exists and
     * GONE otherwise, so a rebind never leaves a stale visibility behind. Every read of extras is
     * null-guarded, so a fragment without extras shows the info rows as "-". Apart from those
     * rows, only the team form card (its lists count as missing) and the ad banner, whose load is
     * still started, can stay visible in that case.
     */
    private void bindViews() {
        // Official highlight card
        String highlight_url;
        // A null, empty or whitespace-only highlight URL hides the card.
        if (this.extras != null && (highlight_url = this.extras.getHighlight_url()) != null
                && !StringsKt.isBlank(highlight_url)) {
            ((CardView) findCachedViewById(R.id.cvOfficialHighlight)).setVisibility(View.VISIBLE);
            TextView textView = (TextView) findCachedViewById(R.id.tvLink);
            // The label shows only the URL's host. An absolute URL is reduced to its host, while a
            // value with no scheme parses with a null host, so the full string is shown instead.
            Uri uriParse = Uri.parse(this.extras != null ? this.extras.getHighlight_url() : null);
            String host = uriParse.getHost();
            if (host == null) {
                host = this.extras != null ? this.extras.getHighlight_url() : null;
            }
            // After the label, Glide loads the thumbnail centered inside the image, showing the
            // rounded grey placeholder until it arrives. The casts are needed because placeholder
            // returns the base request type.
            textView.setText(host);
            ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                    .load(this.extras != null ? this.extras.getHighlight_thumbnail() : null).centerInside())
                    .placeholder(R.drawable.bg_grey_light_round_corner_4))
                    .into((ImageView) findCachedViewById(R.id.ivOfficialHighlights));
        } else {
            ((CardView) findCachedViewById(R.id.cvOfficialHighlight)).setVisibility(View.GONE);
        }

        // Penalty shoot-out, split into home and away lists
        List<Event> penaltyList;
        // The penalty card is shown only for a non-empty penalty list.
        if (this.extras != null && (penaltyList = this.extras.getPenaltyList()) != null && !penaltyList.isEmpty()) {
            ((CardView) findCachedViewById(R.id.cvPenalty)).setVisibility(View.VISIBLE);
            // Each RecyclerView needs its own LayoutManager instance; attaching one manager to two
            // lists throws.
            LinearLayoutManager homeLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            LinearLayoutManager awayLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rvPenaltyHome);
            recyclerView.setLayoutManager(homeLayoutManager);
            RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.rvPenaltyAway);
            recyclerView2.setLayoutManager(awayLayoutManager);
            // Fresh adapters replace any left from an earlier view.
            this.homePenaltyAdapter = new PenaltyAdapter();
            this.awayPenaltyAdapter = new PenaltyAdapter();
            RecyclerView recyclerView3 = (RecyclerView) findCachedViewById(R.id.rvPenaltyHome);
            recyclerView3.setAdapter(this.homePenaltyAdapter);
            RecyclerView recyclerView4 = (RecyclerView) findCachedViewById(R.id.rvPenaltyAway);
            recyclerView4.setAdapter(this.awayPenaltyAdapter);
            PenaltyAdapter homeAdapter = this.homePenaltyAdapter;
            if (homeAdapter != null) {
                List<Event> events;
                List<Event> homePenalties;
                // Splits one list by isHomeTeam, so each event lands on exactly one side. For
                // example, 5 penalties of which 3 are home events give the home list 3 rows and
                // the away list 2.
                if (this.extras != null && (events = this.extras.getPenaltyList()) != null) {
                    homePenalties = new ArrayList<>();
                    for (Event it : events) {
                        if (it.isHomeTeam()) {
                            homePenalties.add(it);
                        }
                    }
                } else {
                    homePenalties = CollectionsKt.emptyList();
                }
                homeAdapter.setEvents(homePenalties);
            }
            PenaltyAdapter penaltyAdapter = this.awayPenaltyAdapter;
            if (penaltyAdapter != null) {
                List<Event> events;
                List<Event> awayPenalties;
                // The same filter, negated, fills the away column.
                if (this.extras != null && (events = this.extras.getPenaltyList()) != null) {
                    awayPenalties = new ArrayList<>();
                    for (Event it : events) {
                        if (!it.isHomeTeam()) {
                            awayPenalties.add(it);
                        }
                    }
                } else {
                    awayPenalties = CollectionsKt.emptyList();
                }
                penaltyAdapter.setEvents(awayPenalties);
            }
        } else {
            ((CardView) findCachedViewById(R.id.cvPenalty)).setVisibility(View.GONE);
        }

        // Match events
        List<Event> eventList;
        // The events card uses the whole event list unfiltered.
        if (this.extras != null && (eventList = this.extras.getEventList()) != null && !eventList.isEmpty()) {
            ((CardView) findCachedViewById(R.id.cvHighlights)).setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            RecyclerView recyclerView5 = (RecyclerView) findCachedViewById(R.id.rvHighlight);
            recyclerView5.setLayoutManager(layoutManager);
            this.highlightAdapter = new HighlightAdapter();
            RecyclerView recyclerView6 = (RecyclerView) findCachedViewById(R.id.rvHighlight);
            recyclerView6.setAdapter(this.highlightAdapter);
            HighlightAdapter adapter = this.highlightAdapter;
            if (adapter != null) {
                List<Event> events;
                if (this.extras == null || (events = this.extras.getEventList()) == null) {
                    events = CollectionsKt.emptyList();
                }
                adapter.setEvents(events);
            }
        } else {
            ((CardView) findCachedViewById(R.id.cvHighlights)).setVisibility(View.GONE);
        }

        // Media highlights, only when enabled by the app version settings
        AppVersion appVersion;
        List<Highlight> highlightList;
        // The media card needs all of these: a stored app version, its show_highlight flag set to
        // true, and a non-empty highlight list. If appVersionResult is null, the card stays
        // hidden.
        if (this.appVersionResult != null && (appVersion = this.appVersionResult.getAppVersion()) != null
                && appVersion.getShow_highlight()
                && this.extras != null && (highlightList = this.extras.getHighlightList()) != null
                && !highlightList.isEmpty()) {
            ((CardView) findCachedViewById(R.id.cvMedia)).setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            ((RecyclerView) findCachedViewById(R.id.rvMedia)).setHasFixedSize(true);
            // Fixed size and disabled nested scrolling are set before the layout manager and
            // adapter are attached.
            RecyclerView recyclerView7 = (RecyclerView) findCachedViewById(R.id.rvMedia);
            recyclerView7.setNestedScrollingEnabled(false);
            RecyclerView recyclerView8 = (RecyclerView) findCachedViewById(R.id.rvMedia);
            recyclerView8.setLayoutManager(layoutManager);
            // HighlightsAdapter from the highlights2 package, distinct from HighlightAdapter used
            // for the events card.
            this.mediaAdapter = new HighlightsAdapter();
            RecyclerView recyclerView9 = (RecyclerView) findCachedViewById(R.id.rvMedia);
            recyclerView9.setAdapter(this.mediaAdapter);
            HighlightsAdapter adapter = this.mediaAdapter;
            if (adapter != null) {
                List<Highlight> highlights;
                if (this.extras == null || (highlights = this.extras.getHighlightList()) == null) {
                    highlights = CollectionsKt.emptyList();
                }
                adapter.setHighlights(highlights);
            }
        } else {
            ((CardView) findCachedViewById(R.id.cvMedia)).setVisibility(View.GONE);
        }

        // Odds
        if ((this.extras != null ? this.extras.getMyanmar_odds() : null) == null
                && (this.extras != null ? this.extras.getBet365_odds() : null) == null) {
            ((CardView) findCachedViewById(R.id.cvPrice)).setVisibility(View.GONE);
        } else {
            ((CardView) findCachedViewById(R.id.cvPrice)).setVisibility(View.VISIBLE);
            // The price card is visible when at least one odds set exists, and the two rows are
            // toggled independently. The vPrices view is hidden and shown together with the
            // Myanmar row only.
            if ((this.extras != null ? this.extras.getMyanmar_odds() : null) == null) {
                ((LinearLayout) findCachedViewById(R.id.llMyanmarPrice)).setVisibility(View.GONE);
                findCachedViewById(R.id.vPrices).setVisibility(View.GONE);
            } else {
                ((LinearLayout) findCachedViewById(R.id.llMyanmarPrice)).setVisibility(View.VISIBLE);
                findCachedViewById(R.id.vPrices).setVisibility(View.VISIBLE);
                Odds myanmarOdds;
                TextView homeText = (TextView) findCachedViewById(R.id.tvMyanmarOddHome);
                String home;
                // Each odds field falls back to an empty string, so a partial odds object still
                // shows its other values.
                if (this.extras == null || (myanmarOdds = this.extras.getMyanmar_odds()) == null
                        || (home = myanmarOdds.getHome()) == null) {
                    home = "";
                }
                homeText.setText(home);
                TextView drawText = (TextView) findCachedViewById(R.id.tvMyanmarOddDraw);
                String draw;
                if (this.extras == null || (myanmarOdds = this.extras.getMyanmar_odds()) == null
                        || (draw = myanmarOdds.getDraw()) == null) {
                    draw = "";
                }
                drawText.setText(draw);
                TextView awayText = (TextView) findCachedViewById(R.id.tvMyanmarOddAway);
                String away;
                if (this.extras == null || (myanmarOdds = this.extras.getMyanmar_odds()) == null
                        || (away = myanmarOdds.getAway()) == null) {
                    away = "";
                }
                awayText.setText(away);
            }
            // The Bet365 row does not touch vPrices.
            if ((this.extras != null ? this.extras.getBet365_odds() : null) == null) {
                ((LinearLayout) findCachedViewById(R.id.llBet365Price)).setVisibility(View.GONE);
            } else {
                ((LinearLayout) findCachedViewById(R.id.llBet365Price)).setVisibility(View.VISIBLE);
                Odds bet365Odds;
                TextView homeText = (TextView) findCachedViewById(R.id.tvBet365OddHome);
                String home;
                if (this.extras == null || (bet365Odds = this.extras.getBet365_odds()) == null
                        || (home = bet365Odds.getHome()) == null) {
                    home = "";
                }
                homeText.setText(home);
                TextView drawText = (TextView) findCachedViewById(R.id.tvBet365OddDraw);
                String draw;
                if (this.extras == null || (bet365Odds = this.extras.getBet365_odds()) == null
                        || (draw = bet365Odds.getDraw()) == null) {
                    draw = "";
                }
                drawText.setText(draw);
                TextView awayText = (TextView) findCachedViewById(R.id.tvBet365OddAway);
                String away;
                if (this.extras == null || (bet365Odds = this.extras.getBet365_odds()) == null
                        || (away = bet365Odds.getAway()) == null) {
                    away = "";
                }
                awayText.setText(away);
            }
        }

        // Team form; hidden only when both form lists are present and empty
        List<Match> homeTeamForm;
        List<Match> awayTeamForm;
        // The card is hidden only when both form lists are non-null and empty. A null list on
        // either side keeps it visible. For example, an empty home list with a null away list
        // shows the card with two empty grids.
        if (this.extras != null && (homeTeamForm = this.extras.getHomeTeamForm()) != null && homeTeamForm.isEmpty()
                && this.extras != null && (awayTeamForm = this.extras.getAwayTeamForm()) != null
                && awayTeamForm.isEmpty()) {
            ((CardView) findCachedViewById(R.id.cvTeamForm)).setVisibility(View.GONE);
        } else {
            ((CardView) findCachedViewById(R.id.cvTeamForm)).setVisibility(View.VISIBLE);
            ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                    .load(this.extras != null ? this.extras.getHomeTeamLogo() : null).centerCrop())
                    .placeholder(R.drawable.bg_grey_circle))
                    .into((ImageView) findCachedViewById(R.id.ivLocalTeam));
            // Form results are laid out five per row.
            GridLayoutManager homeLayoutManager = new GridLayoutManager(getContext(), 5);
            RecyclerView recyclerView10 = (RecyclerView) findCachedViewById(R.id.rvHomeTeamForm);
            recyclerView10.setLayoutManager(homeLayoutManager);
            String homeTeamId;
            // A missing team id is passed to the adapter as an empty string.
            if (this.extras == null || (homeTeamId = this.extras.getHomeTeamId()) == null) {
                homeTeamId = "";
            }
            this.homeTeamFormAdapter = new TeamSeasonAdapter(homeTeamId);
            RecyclerView recyclerView11 = (RecyclerView) findCachedViewById(R.id.rvHomeTeamForm);
            recyclerView11.setAdapter(this.homeTeamFormAdapter);
            TeamSeasonAdapter homeAdapter = this.homeTeamFormAdapter;
            if (homeAdapter != null) {
                List<Match> matches;
                if (this.extras == null || (matches = this.extras.getHomeTeamForm()) == null) {
                    matches = CollectionsKt.emptyList();
                }
                homeAdapter.setMatches(matches);
            }
            ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                    .load(this.extras != null ? this.extras.getAwayTeamLogo() : null).centerCrop())
                    .placeholder(R.drawable.bg_grey_circle))
                    .into((ImageView) findCachedViewById(R.id.ivVisitorTeam));
            // The away side mirrors the home setup: logo, 5-column grid, adapter keyed by the away
            // team id.
            GridLayoutManager awayLayoutManager = new GridLayoutManager(getContext(), 5);
            RecyclerView recyclerView12 = (RecyclerView) findCachedViewById(R.id.rvAwayTeamForm);
            recyclerView12.setLayoutManager(awayLayoutManager);
            String awayTeamId;
            if (this.extras == null || (awayTeamId = this.extras.getAwayTeamId()) == null) {
                awayTeamId = "";
            }
            this.awayTeamFormAdapter = new TeamSeasonAdapter(awayTeamId);
            RecyclerView recyclerView13 = (RecyclerView) findCachedViewById(R.id.rvAwayTeamForm);
            recyclerView13.setAdapter(this.awayTeamFormAdapter);
            TeamSeasonAdapter awayAdapter = this.awayTeamFormAdapter;
            if (awayAdapter != null) {
                List<Match> matches;
                if (this.extras == null || (matches = this.extras.getAwayTeamForm()) == null) {
                    matches = CollectionsKt.emptyList();
                }
                awayAdapter.setMatches(matches);
            }
        }

        ((AdView) findCachedViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        // The banner request is issued first. onAdLoaded then makes the banner visible, so it
        // keeps its layout visibility until an ad arrives.
        AdView adView = (AdView) findCachedViewById(R.id.adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner is fetched again through the cache when the callback fires.
                AdView adView = (AdView) MatchFactsFragment.this.findCachedViewById(R.id.adView);
                adView.setVisibility(View.VISIBLE);
            }
        });

        // Upcoming matches
        List<Match> nextMatches;
        // The upcoming matches card is shown only for a non-empty list, with nested scrolling
        // disabled like the media list.
        if (this.extras != null && (nextMatches = this.extras.getNextMatches()) != null && !nextMatches.isEmpty()) {
            ((CardView) findCachedViewById(R.id.cvNextMatches)).setVisibility(View.VISIBLE);
            ((RecyclerView) findCachedViewById(R.id.rvNextMatches)).setHasFixedSize(true);
            RecyclerView recyclerView14 = (RecyclerView) findCachedViewById(R.id.rvNextMatches);
            recyclerView14.setNestedScrollingEnabled(false);
            recyclerView14 = (RecyclerView) findCachedViewById(R.id.rvNextMatches);
            recyclerView14.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            this.nextMatchesAdapter = new TeamMatchAdapter("");
            recyclerView14 = (RecyclerView) findCachedViewById(R.id.rvNextMatches);
            recyclerView14.setAdapter(this.nextMatchesAdapter);
            TeamMatchAdapter adapter = this.nextMatchesAdapter;
            if (adapter != null) {
                List<Match> matches;
                if (this.extras == null || (matches = this.extras.getNextMatches()) == null) {
                    matches = CollectionsKt.emptyList();
                }
                adapter.setMatches(matches);
            }
        } else {
            ((CardView) findCachedViewById(R.id.cvNextMatches)).setVisibility(View.GONE);
        }

        // Match info rows show "-" when the value is missing or blank
        TextView kickOffText = (TextView) findCachedViewById(R.id.tvKickOff);
        // Each info row gets a ":   " prefix. A null or blank value shows ":   -", while a value
        // such as "Main Ground" shows ":   Main Ground".
        String kickOff;
        if (this.extras == null || (kickOff = this.extras.getKickOff()) == null
                || StringsKt.isBlank(kickOff)) {
            kickOffText.setText(":   -");
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(":   ");
            sb.append(this.extras != null ? this.extras.getKickOff() : null);
            kickOffText.setText(sb.toString());
        }
        TextView refereeText = (TextView) findCachedViewById(R.id.tvReferee);
        String referee;
        if (this.extras == null || (referee = this.extras.getReferee()) == null
                || StringsKt.isBlank(referee)) {
            refereeText.setText(":   -");
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(":   ");
            sb.append(this.extras != null ? this.extras.getReferee() : null);
            refereeText.setText(sb.toString());
        }
        TextView stadiumText = (TextView) findCachedViewById(R.id.tvStadium);
        String stadium;
        if (this.extras == null || (stadium = this.extras.getStadium()) == null
                || StringsKt.isBlank(stadium)) {
            stadiumText.setText(":   -");
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(":   ");
            sb.append(this.extras != null ? this.extras.getStadium() : null);
            stadiumText.setText(sb.toString());
        }
    }

    /**
     * Registers the card and logo click handlers. It must run after the view exists, since it
     * dereferences the cached views directly.
     */
    private void setupActions() {
        ((CardView) findCachedViewById(R.id.cvOfficialHighlight)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = MatchFactsFragment.this.getContext();
                // Clicks arriving after the fragment has detached have no context and do nothing.
                if (context != null) {
                    // The stored preference decides the path. When it is set, a confirmation
                    // dialog is shown through the child fragment manager under the tag
                    // "ExternalLinkWarning". Otherwise the URL opens straight away through
                    // URLViewUtils. In both cases a null URL becomes an empty string.
                    if (getInternalStorageManager().shouldShowExternalLinkWarning()) {
                        ExternalLinkWarningDialogFragment.Companion companion = ExternalLinkWarningDialogFragment.Companion;
                        String highlight_url = extras != null ? extras.getHighlight_url() : null;
                        if (highlight_url == null) {
                            highlight_url = "";
                        }
                        ExternalLinkWarningDialogFragment externalLinkWarningDialogFragment = companion.newInstance(highlight_url);
                        FragmentManager childFragmentManager = MatchFactsFragment.this.getChildFragmentManager();
                        externalLinkWarningDialogFragment.show(childFragmentManager, "ExternalLinkWarning");
                    } else {
                        URLViewUtils uRLViewUtils = URLViewUtils.INSTANCE;
                        String highlight_url2 = extras != null ? extras.getHighlight_url() : null;
                        if (highlight_url2 == null) {
                            highlight_url2 = "";
                        }
                        uRLViewUtils.showURL(context, highlight_url2);
                    }
                }
            }
        });
        ((ImageView) findCachedViewById(R.id.ivLocalTeam)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = MatchFactsFragment.this.getContext();
                if (context != null) {
                    TeamDetailsActivity.Companion companion2 = TeamDetailsActivity.Companion;
                    // Opens team details for the home team id taken from extras.
                    companion2.start(context, extras.getHomeTeamId());
                }
            }
        });
        ((ImageView) findCachedViewById(R.id.ivVisitorTeam)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = MatchFactsFragment.this.getContext();
                if (context != null) {
                    TeamDetailsActivity.Companion companion2 = TeamDetailsActivity.Companion;
                    // Same as the home logo, using the away team id.
                    companion2.start(context, extras.getAwayTeamId());
                }
            }
        });
    }

    /**
     * RxBus delivers MediaWarningEvent posts here while the fragment is registered with the bus.
     * The handler shows the same warning dialog, under the same tag, for the event's link.
     */
    @Subscribe
    public final void onExternalLinkWarningEvent(MediaWarningEvent mediaWarningEvent) {
        ExternalLinkWarningDialogFragment externalLinkWarningDialogFragment = ExternalLinkWarningDialogFragment.Companion.newInstance(mediaWarningEvent.getLink());
        FragmentManager childFragmentManager = getChildFragmentManager();
        externalLinkWarningDialogFragment.show(childFragmentManager, "ExternalLinkWarning");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The app version is read once per view creation, and bindViews uses this snapshot.
        this.appVersionResult = getInternalStorageManager().getAppVersion();
        Bundle arguments = getArguments();
        // The key "extras" must match the one Factory.newInstance writes.
        this.extras = arguments != null ? (MatchFactsFragmentExtras) arguments.getParcelable("extras") : null;
        return layoutInflater.inflate(R.layout.fragment_match_facts, viewGroup, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the view is torn down, so the next view hierarchy resolves
        // its ids afresh.
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    /**
     * Leaves the map allocated and only empties it; a null cache is left as it is.
     */
    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // By this point extras and appVersionResult are set. bindViews creates the adapters and
        // visibilities before setupActions attaches the handlers.
        super.onViewCreated(view, bundle);
        bindViews();
        setupActions();
    }

    /**
     * Holder for newInstance; the marker constructor only delegates to the private one.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the extras in the arguments bundle, which the fragment framework keeps when it
         * recreates the fragment, rather than in a field.
         */
        public final MatchFactsFragment newInstance(MatchFactsFragmentExtras matchFactsFragmentExtras) {
            MatchFactsFragment matchFactsFragment = new MatchFactsFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("extras", matchFactsFragmentExtras);
            matchFactsFragment.setArguments(bundle);
            return matchFactsFragment;
        }
    }
}
