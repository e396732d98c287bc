/*
 * Shows two lists on one screen, trending leagues and countries, driven by a presenter. Loads are
 * requested by emitting into PublishSubjects, which are handed out through the LeaguesView
 * getters. Results come back through render, which fills the matching adapter or shows a retry
 * dialog or an error dialog. The presenter and the preferences store are resolved lazily through
 * Koin. onViewCreated sets up the banner ad, the lists and the toolbar buttons, and views are
 * looked up through a cache that is cleared when the view is destroyed.
 */
package com.fenredor.sportsmyanmar.app.leagues;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseMvpFragment;
import com.fenredor.sportsmyanmar.app.features.more.MoreActivity;
import com.fenredor.sportsmyanmar.app.features.search.SearchActivity;
import com.fenredor.sportsmyanmar.data.model.auth.Advertisement;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.data.model.country.Country;
import com.fenredor.sportsmyanmar.data.model.league.League;
import app.preferences.AppPreferences;
import app.interactor.LeagueDataUseCase;
import app.data.state.LeagueCountryState;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.AdsUtils;
import com.fenredor.sportsmyanmar.utils.view.ErrorDialog;

import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.HashMap;

public final class LeaguesFragment extends BaseMvpFragment<LeagueCountryState, LeaguesView, LeaguesPresenter> implements LeaguesView {

    public static final Companion Companion = new Companion(null);
    private AppVersionResult appVersion;
    private LeagueAdapter leaguesTrendingAdapter;
    private CountryAdapter countriesAdapter;
    private HashMap _$_findViewCache;
    /**
     * Both delegates pass no qualifier and no parameters. Each lookup runs only on the first
     * getValue, and the result is reused after that.
     */
    private final Lazy storageDelegate = LazyKt.lazy(new StorageProvider(this, null, null));
    private final Lazy presenterDelegate = LazyKt.lazy(new PresenterProvider(this, null, null));
    /**
     * A PublishSubject delivers only to observers subscribed at the moment of onNext, so an
     * emission made before subscription is not replayed. This subject backs
     * getTrendingLeaguesIntent.
     */
    private final PublishSubject<Object> initialIntentSubject;
    /**
     * Backs getCountriesIntent, so emitting here requests the countries list.
     */
    private final PublishSubject<Object> refreshIntentSubject;
    private final PublishSubject<LeagueDataUseCase.GetCountriesMoreIntent> countriesMoreIntentSubject;
    /**
     * These lists hold the fragment's copy of the last received data. They are filled even when
     * the adapters do not exist yet.
     */
    private final ArrayList<League> leagues;
    private final ArrayList<Country> countries;


    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates a fragment with no arguments bundle.
         */
        public final LeaguesFragment newInstance() {
            return new LeaguesFragment();
        }
    }

    public LeaguesFragment() {
        this.initialIntentSubject = PublishSubject.create();
        this.refreshIntentSubject = PublishSubject.create();
        this.countriesMoreIntentSubject = PublishSubject.create();
        this.leagues = new ArrayList<>();
        this.countries = new ArrayList<>();
    }

    /**
     * Dismisses the progress dialog first. If the fragment has no context, nothing is shown. Retry
     * emits on both subjects, so both lists reload.
     */
    private final void showNetworkError() {
        getProgressDialog().dismiss();
        Context context = getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(getResources().getString(R.string.oops));
            builder.setMessage(getResources().getString(R.string.error_message_network));
            builder.setPositiveButton(getResources().getString(R.string.retry), (dialog, which) -> {
                dialog.dismiss();
                this.initialIntentSubject.onNext(new Object());
                this.refreshIntentSubject.onNext(new Object());
            });
            // Not cancelable, so the user must press retry to leave the dialog; retry dismisses it
            // and reloads, as onStart does.
            builder.setCancelable(false);
            builder.create();
            builder.show();
        }
    }


    /**
     * Must run after the view exists, because _$_findCachedViewById returns null without a root
     * view. This is why onViewCreated calls it.
     */
    private final void setupRecyclerViews() {
        LinearLayoutManager leaguesLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        RecyclerView rvLeaguesTrending = (RecyclerView) _$_findCachedViewById(ViewIds.rvLeaguesTrending);
        rvLeaguesTrending.setLayoutManager(leaguesLayoutManager);
        // The value 1 is the vertical orientation constant, matching the vertical layout manager.
        DividerItemDecoration leaguesDivider = new DividerItemDecoration(getContext(), 1);
        rvLeaguesTrending.addItemDecoration(leaguesDivider);
        // The adapters are created only here. Until then, showLeagues and showCountries skip the
        // adapter update.
        leaguesTrendingAdapter = new LeagueAdapter();
        rvLeaguesTrending.setAdapter(leaguesTrendingAdapter);

        RecyclerView rvCountries = (RecyclerView) _$_findCachedViewById(ViewIds.rvCountries);
        // Turns off nested scrolling for the countries list only; the trending list keeps the
        // default.
        rvCountries.setNestedScrollingEnabled(false);
        LinearLayoutManager countriesLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvCountries.setLayoutManager(countriesLayoutManager);
        DividerItemDecoration countriesDivider = new DividerItemDecoration(getContext(), 1);
        rvCountries.addItemDecoration(countriesDivider);
        countriesAdapter = new CountryAdapter();
        rvCountries.setAdapter(countriesAdapter);
    }

    /**
     * Each button opens its activity only while the fragment is attached, meaning getContext is
     * non-null. A click after detach does nothing.
     */
    private final void actions() {
        ((ImageView) _$_findCachedViewById(ViewIds.ivMore)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Context context = getContext();
                if (context != null) {
                    MoreActivity.Companion.start(context);
                }
            }
        });
        ((ImageView) _$_findCachedViewById(ViewIds.ivSearch)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Context context = getContext();
                if (context != null) {
                    SearchActivity.Companion.start(context);
                }
            }
        });
    }

    @Override
    public void render(LeagueCountryState viewState) {
        if (viewState instanceof LeagueCountryState.Idle) {
            showLoading();
        } else if (viewState instanceof LeagueCountryState.NetworkError) {
            showNetworkError();
        } else if (viewState instanceof LeagueCountryState.Error) {
            showFailure((LeagueCountryState.Error) viewState);
        } else if (viewState instanceof LeagueCountryState.TrendingSuccess) {
            showLeagues((LeagueCountryState.TrendingSuccess) viewState);
        } else if (viewState instanceof LeagueCountryState.CountrySuccess) {
            showCountries((LeagueCountryState.CountrySuccess) viewState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_leagues, container, false);
    }

    @Override
    public void onStart() {
        // Emits both load intents each time the fragment starts, so coming back to the screen
        // reloads both lists.
        super.onStart();
        this.initialIntentSubject.onNext(new Object());
        this.refreshIntentSubject.onNext(new Object());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appVersion = getInternalStorageManager().getAppVersion();
        Context context = getContext();
        if (context != null) {
            AppVersionResult currentAppVersion = appVersion;
            // Three cases apply. No stored version gives null here, so both banner views are
            // hidden. A version whose getBannerAds is null is also hidden. A non-null
            // advertisement is shown with the label "leagues". The whole block is skipped when
            // there is no context.
            if ((currentAppVersion != null ? currentAppVersion.getBannerAds() : null) != null) {
                AdsUtils adsUtils = AdsUtils.INSTANCE;
                Advertisement advertisement = currentAppVersion.getBannerAds();
                ImageView imageView = (ImageView) _$_findCachedViewById(ViewIds.ivAdsBanner);
                adsUtils.showCustomBanner(context, advertisement, "leagues", imageView, (AdView) _$_findCachedViewById(ViewIds.adViewBanner), null, null);
            } else {
                AdsUtils.INSTANCE.hideAllAds((ImageView) _$_findCachedViewById(ViewIds.ivAdsBanner), (AdView) _$_findCachedViewById(ViewIds.adViewBanner), null, null);
            }
        }
        // The lists and buttons are wired after super.onViewCreated and the ad setup, once the
        // root view is available for lookups.
        setupRecyclerViews();
        actions();
    }

    @Override
    public LeaguesPresenter createPresenter() {
        return resolvePresenter();
    }

    @Override
    public PublishSubject<LeagueDataUseCase.GetCountriesMoreIntent> getCountriesMoreIntent() {
        return this.countriesMoreIntentSubject;
    }

    @Override
    public PublishSubject<Object> getCountriesIntent() {
        return this.refreshIntentSubject;
    }

    @Override
    public PublishSubject<Object> getTrendingLeaguesIntent() {
        return this.initialIntentSubject;
    }

    /**
     * The message comes from getLocalizedMessage on the state's throwable, which may be null.
     */
    private final void showFailure(LeagueCountryState.Error viewState) {
        getProgressDialog().dismiss();
        Context context = getContext();
        if (context != null) {
            ErrorDialog errorDialog = getErrorDialog();
            errorDialog.show(context, viewState.getThrowable().getLocalizedMessage());
        }
    }

    /**
     * Replaces the previous leagues rather than appending. The fragment's list is then copied
     * again by the adapter.
     */
    private final void showLeagues(LeagueCountryState.TrendingSuccess viewState) {
        getProgressDialog().dismiss();
        leagues.clear();
        leagues.addAll(viewState.getTrendingLeagues());
        LeagueAdapter adapter = this.leaguesTrendingAdapter;
        if (adapter != null) {
            adapter.setLeagues(leagues);
        }
    }

    /**
     * Replaces the previous countries. If the adapter is not set up yet, the data stays only in
     * the countries field.
     */
    private final void showCountries(LeagueCountryState.CountrySuccess viewState) {
        getProgressDialog().dismiss();
        countries.clear();
        countries.addAll(viewState.getCountries());
        CountryAdapter adapter = this.countriesAdapter;
        if (adapter != null) {
            adapter.setCountries(countries);
        }
    }

    private final LeaguesPresenter resolvePresenter() {
        Lazy delegate = this.presenterDelegate;
        return (LeaguesPresenter) delegate.getValue();
    }

    private final void showLoading() {
    }

    /**
     * The preferences store is resolved on first use and cached by the Lazy.
     */
    private final AppPreferences getInternalStorageManager() {
        Lazy delegate = this.storageDelegate;
        return (AppPreferences) delegate.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clearing the map is enough; the next lookup rebuilds it.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The map is created on first use and keyed by boxed view id. If there is no root view, the
     * method returns null without caching. A null result from findViewById is stored, but the next
     * get treats it as a miss and looks the view up again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the view is torn down, so a recreated view never receives
        // views from the old hierarchy.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
