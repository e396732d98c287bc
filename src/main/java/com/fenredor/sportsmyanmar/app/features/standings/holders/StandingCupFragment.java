/*
 * Displays cup standings as group tables plus a results list, driven by an MVI presenter. The
 * constructor creates the intent subject and a lazy presenter lookup, and newInstance stores the
 * season id and team list, which onSaveInstanceState and onCreate carry across recreation.
 * onViewCreated sets up the ad and both lists. onStart emits the season id on the subject, the
 * presenter turns it into StandingsState values, and render sends each state to a handler. Views
 * are found through an id cache that onDestroyView clears.
 */
package com.fenredor.sportsmyanmar.app.features.standings.holders;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.DialogInterface;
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
import com.fenredor.sportsmyanmar.app.features.standings.leagues.ResultAdapter;
import app.data.state.StandingsState;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.view.ErrorDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class StandingCupFragment extends
        BaseMvpFragment<StandingsState, com.fenredor.sportsmyanmar.app.features.standings.holders.StandingCupView,
                com.fenredor.sportsmyanmar.app.features.standings.holders.StandingCupPresenter>
        implements com.fenredor.sportsmyanmar.app.features.standings.holders.StandingCupView {
    /**
     * Holds the property reference for the lazily resolved presenter; getMPresenter reads entry 0
     * but takes the value only from the Lazy.
     */
    static final KProperty[] delegatedProperties;
    public static final Companion Companion;
    /**
     * Intent stream handed to the presenter; as a PublishSubject it delivers only values emitted
     * after subscription, so the season id sent in onStart reaches the presenter only if its
     * intents are already bound.
     */
    private final PublishSubject<String> intentSubject;
    private final Lazy presenterDelegate;
    /**
     * Set by newInstance and restored from saved state; a null value is emitted as an empty string
     * in onStart.
     */
    private String seasonId;
    /**
     * Given to each new GroupStandingsAdapter; it starts empty and is replaced by reference, not
     * copied, by setTeamList or by a restored bundle.
     */
    private ArrayList<String> teamList;
    // Views looked up by id, kept until the view is destroyed.
    private HashMap viewCache;

    /**
     * Returns the same subject on every call, so each subscriber sees the same emissions.
     */
    @Override
    public PublishSubject<String> getStandingCup() {
        return intentSubject;
    }

    @Override
    public com.fenredor.sportsmyanmar.app.features.standings.holders.StandingCupPresenter createPresenter() {
        // The Lazy yields one presenter instance, so repeated calls return the same object.
        return getMPresenter();
    }

    @Override
    public void render(StandingsState viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        // Each of the four state subclasses goes to its own handler; any other state is ignored.
        if (viewState instanceof StandingsState.Idle) {
            showLoading();
        } else if (viewState instanceof StandingsState.Loading) {
            showConnectionError();
        } else if (viewState instanceof StandingsState.Error) {
            showErrorDialog((StandingsState.Error) viewState);
        } else if (viewState instanceof StandingsState.Loaded) {
            renderStandings((StandingsState.Loaded) viewState);
        }

    }

    /**
     * Builds a fresh GroupStandingsAdapter and ResultAdapter on every Loaded state instead of
     * updating the old ones, attaches each one to its RecyclerView and only then fills it, so rows
     * from an earlier state are dropped.
     */
    private final void renderStandings(StandingsState.Loaded state) {
        // Closes the base class's progress dialog before the data is drawn.
        getProgressDialog().dismiss();
        GroupStandingsAdapter newGroupAdapter = new GroupStandingsAdapter(teamList);

        groupAdapter = newGroupAdapter;
        if (groupAdapter != null) {
            groupAdapter.notifyDataSetChanged();
        }

        // The check throws if the fragment has no view, because _$_findCachedViewById returns null
        // when getView is null.
        RecyclerView rvGroupStandings = (RecyclerView) StandingCupFragment.this._$_findCachedViewById(ViewIds.rvGroupStandings);
        Intrinsics.checkExpressionValueIsNotNull(rvGroupStandings, "rvGroupStandings");
        rvGroupStandings.setAdapter(StandingCupFragment.this.groupAdapter);
        GroupStandingsAdapter adapter = groupAdapter;
        if (adapter != null) {
            // setGroups copies the state's groups; a null list leaves the group table empty.
            adapter.setGroups(state.getGroups());
        }

        ResultAdapter newResultAdapter = new ResultAdapter();
        resultAdapter = newResultAdapter;
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }

        RecyclerView rvResult = (RecyclerView) StandingCupFragment.this._$_findCachedViewById(ViewIds.rvResult);
        Intrinsics.checkExpressionValueIsNotNull(rvResult, "rvResult");
        rvResult.setAdapter(StandingCupFragment.this.resultAdapter);
        ResultAdapter resultAdapter1 = resultAdapter;
        if (resultAdapter1 != null) {
            resultAdapter1.updateResults(state.getResults());
        }
    }

    /**
     * Dismisses the progress dialog first, then shows the error's localized message; nothing is
     * shown when the fragment is detached and getContext returns null.
     */
    private final void showErrorDialog(StandingsState.Error state) {
        getProgressDialog().dismiss();
        Context context = getContext();
        if (context != null) {
            ErrorDialog dialog = getProgressDialog2();
            dialog.show(context, state.getError().getLocalizedMessage());
        }

    }

    private final void showLoading() {
    }

    /**
     * Builds a dialog that cannot be cancelled with back or an outside touch, so only its button
     * closes it; that button uses the shared DismissListener and only dismisses the dialog. A
     * detached fragment shows nothing.
     */
    private final void showConnectionError() {
        getProgressDialog().dismiss();
        Context context = getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(getResources().getString(R.string.oops));
            builder.setMessage(getResources().getString(R.string.error_message_network));
            builder.setPositiveButton(getResources().getString(R.string.retry),
                    (android.content.DialogInterface.OnClickListener) DismissListener.INSTANCE);
            builder.setCancelable(false);
            builder.create();
            builder.show();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_standing_cup, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores values only when a bundle exists; a missing seasonId key keeps the current
        // field as the default, and a missing teamList keeps the list already held.
        if (savedInstanceState != null) {
            this.seasonId = savedInstanceState.getString("seasonId", this.seasonId);
            ArrayList<String> savedTeams = savedInstanceState.getStringArrayList("teamList");
            if (savedTeams != null) {
                this.teamList = savedTeams;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that onCreate reads, so a recreated fragment keeps its season
        // and teams even though newInstance is not called again.
        outState.putString("seasonId", this.seasonId);
        outState.putStringArrayList("teamList", this.teamList);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen triggers a new load for the same season
        // through the presenter's flatMap.
        intentSubject.onNext(seasonId != null ? seasonId :"");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // setupViews must run after the view exists, since every lookup goes through getView.
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        actions();
    }

    private final void actions() {
    }

    /**
     * Forces the Lazy; the first call resolves the presenter through PresenterInjector, and later
     * calls return that same instance.
     */
    private final com.fenredor.sportsmyanmar.app.features.standings.holders.StandingCupPresenter getMPresenter() {
        Lazy lazy = presenterDelegate;
        KProperty property = delegatedProperties[0];
        return (StandingCupPresenter) lazy.getValue();
    }

    /**
     * Starts the ad request first and attaches the listener afterwards; the ad view becomes
     * visible only when onAdLoaded fires. Both lists then get a vertical linear layout, nested
     * scrolling turned off and a fixed size.
     */
    private final void setupViews() {
        ((AdView) this._$_findCachedViewById(ViewIds.adView)).loadAd(
                new AdRequest.Builder().build());
        AdView adView = (AdView) this._$_findCachedViewById(ViewIds.adView);
        Intrinsics.checkExpressionValueIsNotNull(adView, "adView");
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdView loadedAdView = (AdView) _$_findCachedViewById(ViewIds.adView);
                Intrinsics.checkExpressionValueIsNotNull(loadedAdView, "adView");
                loadedAdView.setVisibility(View.VISIBLE);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        RecyclerView rvGroupStandings = (RecyclerView) this._$_findCachedViewById(ViewIds.rvGroupStandings);
        Intrinsics.checkExpressionValueIsNotNull(rvGroupStandings, "rvGroupStandings");
        // Each RecyclerView gets its own LayoutManager, since one instance cannot be attached to
        // two RecyclerViews.
        rvGroupStandings.setLayoutManager((layoutManager));
        RecyclerView rvGroupStandings2 = (RecyclerView) this._$_findCachedViewById(ViewIds.rvGroupStandings);
        Intrinsics.checkExpressionValueIsNotNull(rvGroupStandings2, "rvGroupStandings");
        rvGroupStandings2.setNestedScrollingEnabled(false);
        ((RecyclerView) this._$_findCachedViewById(ViewIds.rvGroupStandings)).setHasFixedSize(true);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        RecyclerView rvResult = (RecyclerView) this._$_findCachedViewById(ViewIds.rvResult);
        Intrinsics.checkExpressionValueIsNotNull(rvResult, "rvResult");
        rvResult.setLayoutManager((layoutManager2));
        RecyclerView rvResult2 = (RecyclerView) this._$_findCachedViewById(ViewIds.rvResult);
        Intrinsics.checkExpressionValueIsNotNull(rvResult2, "rvResult");
        rvResult2.setNestedScrollingEnabled(false);
        ((RecyclerView) this._$_findCachedViewById(ViewIds.rvResult)).setHasFixedSize(true);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Looks each id up once and caches the result in a map keyed by the boxed id. When the
     * fragment has no view it returns null and caches nothing. A cached null reads the same as a
     * missing key, so that id is looked up again on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache once the view is gone, so a later view hierarchy is not served views
        // from the old one.
        _$_clearFindViewByIdCache();
    }

    static {
        KProperty[] properties = new KProperty[1];
        // Creates the single entry of delegatedProperties and the Companion singleton when the
        // class loads.
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StandingCupFragment.class), "mPresenter", "getMPresenter()Lcom/fenredor/sportsmyanmar/app/features/standings/cup/StandingCupPresenter;");
        Reflection.property1(presenterProperty);
        properties[0] = presenterProperty;
        delegatedProperties = properties;
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    public StandingCupFragment() {
        PublishSubject<String> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<String>()");
        intentSubject = subject;
        // Presenter resolution waits until first use; the null qualifier and parameters ask the
        // root scope for the plain StandingCupPresenter binding.
        this.presenterDelegate = LazyKt.lazy(new PresenterInjector(this, null, null));
        this.teamList = new ArrayList<>();
    }

    /**
     * Used by Companion.newInstance; it stores the reference as given, without copying.
     */
    public static final void setSeasonId(StandingCupFragment fragment, String seasonId) {
        fragment.seasonId = seasonId;
    }

    public static final void setTeamList(StandingCupFragment fragment, ArrayList<String> teamList) {
        fragment.teamList = teamList;
    }

    private GroupStandingsAdapter groupAdapter;
    private ResultAdapter resultAdapter;

    // Resolves the presenter through the dependency container.
    public static final class PresenterInjector extends Lambda implements Function0 {
        final ComponentCallbacks componentCallbacks;
        final Qualifier qualifier;
        final Function0 parameters;

        @Override
        public final Object invoke() {
            ComponentCallbacks callbacks = this.componentCallbacks;
            // Asks the fragment's Koin root scope for a StandingCupPresenter on each invoke; the
            // Lazy calls invoke only once.
            return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(StandingCupPresenter.class), this.qualifier, this.parameters);
        }

        public PresenterInjector(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.componentCallbacks = callbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }
    }

    /**
     * One stateless listener shared by every connection-error dialog; a click only dismisses the
     * dialog.
     */
    static final class DismissListener implements android.content.DialogInterface.OnClickListener {
        public static final DismissListener INSTANCE;

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        static {
            DismissListener listener = new DismissListener();
            INSTANCE = listener;
        }
    }

    public static final class Companion {

        /**
         * Rejects null arguments, then sets the fields directly; these values survive recreation
         * only because onSaveInstanceState writes them to the bundle.
         */
        public final StandingCupFragment newInstance(String currentSeasonId
                , ArrayList<String> teamList) {
            Intrinsics.checkParameterIsNotNull(currentSeasonId, "currentSeasonId");
            Intrinsics.checkParameterIsNotNull(teamList, "teamList");
            StandingCupFragment fragment = new StandingCupFragment();
            StandingCupFragment.setSeasonId(fragment, currentSeasonId);
            StandingCupFragment.setTeamList(fragment, teamList);
            return fragment;
        }

        private Companion() {
        }

        /**
         * Lets the static initializer reach the private constructor; it passes null as the marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
