/*
 * Shows one day's match leagues in a paged, pull-to-refresh list and acts as the MatchDayView for
 * its presenter. The date comes from the MatchDayFragmentExtras in the arguments, so instances
 * must be made through Factory.newInstance. onViewCreated builds the list and asks for the first
 * page, which arrives through showLeagues. Later pages are requested by the scroll listener using
 * the stored next page URL and arrive through appendLeagues. Swipe refresh and the network retry
 * both reset paging and reload page one, and the presenter is attached only from onStart to
 * onStop.
 */
package com.fenredor.sportsmyanmar.app.features.matches.day;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseFragment;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchDayFragmentExtras;
import com.fenredor.sportsmyanmar.data.model.match.MatchLeague;
import com.fenredor.sportsmyanmar.data.model.request.MatchRequest;
import app.preferences.AppPreferences;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.EndlessRecyclerViewScrollListener;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

public final class MatchDayFragment extends BaseFragment implements MatchDayView {

    private AppVersionResult appVersion;

    /**
     * Link to the next page, taken from the last response; when it is null or empty, onLoadMore
     * requests nothing.
     */
    private String nextPageUrl;

    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Created with the fragment instance, so it outlives view recreation; requests reach the view
     * only while it is attached.
     */
    private final MatchDayPresenter presenter = new MatchDayPresenter(this);
    private MatchLeagueAdapter adapter;
    private MatchDayFragmentExtras extras;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private final Lazy internalStorageLazy = LazyKt.lazy(new StorageInjector(this, null, null));
    static final /* synthetic */ KProperty[] $$delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MatchDayFragment.class), "internalStorageManager", "getInternalStorageManager()Lcom/fenredor/sportsmyanmar/data/storage/InternalStorageManager;")) };

    private final void setupRecyclerView() {
        ((RecyclerView) _$_findCachedViewById(ViewIds.rvMatchDay)).setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        ((RecyclerView) _$_findCachedViewById(ViewIds.rvMatchDay)).setLayoutManager(linearLayoutManager);

        adapter = new MatchLeagueAdapter(appVersion);
        ((RecyclerView) _$_findCachedViewById(ViewIds.rvMatchDay)).setAdapter(adapter);

        // The listener decides when to call onLoadMore; the call fetches only when a non-empty
        // next page URL is known.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, @NonNull RecyclerView view) {
                String nextPage = nextPageUrl;
                if (!TextUtils.isEmpty(nextPage)) {
                    presenter.loadPage(nextPageUrl == null ? "" : nextPageUrl);
                }
            }
        };

        if (scrollListener != null) {
            ((RecyclerView) _$_findCachedViewById(ViewIds.rvMatchDay)).addOnScrollListener(scrollListener);
        }
    }

    private void actions() {
        ((SwipeRefreshLayout) _$_findCachedViewById(ViewIds.srl)).setOnRefreshListener(() -> {
            // Drops the listener's paging state from the old list before page one is reloaded.
            if (scrollListener != null) {
                scrollListener.resetState();
            }

            // A missing extras or date becomes an empty date string in the request.
            presenter.loadMatches(new MatchRequest(extras == null ? "" : extras.getDate() == null ? "" : extras.getDate()));
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The arguments must hold a MatchDayFragmentExtras under "extras", as Factory.newInstance
        // puts it; otherwise view creation throws a NullPointerException.
        MatchDayFragmentExtras parcelable = bundle != null ? (MatchDayFragmentExtras) bundle.getParcelable("extras") : null;
        if (parcelable == null) {
            throw new NullPointerException();
        }
        extras = parcelable;

        return inflater.inflate(R.layout.fragment_match_day, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached here and detached in onStop, which also disposes pending requests, so results
        // are shown only while the fragment is started.
        presenter.attach();
    }

    @Override
    public void onStop() {
        presenter.detach();
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before setupRecyclerView, which passes it to the new adapter.
        appVersion = getInternalStorageManager().getAppVersion();


        setupRecyclerView();
        actions();

        // This runs before onStart attaches the presenter, so the presenter skips showLoading for
        // this first request; the results still reach the view if they arrive after attach.
        presenter.loadMatches(new MatchRequest(extras == null ? "" : extras.getDate() == null ? "" : extras.getDate()));
    }

    @Override
    public void hideLoading() {
        ((SwipeRefreshLayout) _$_findCachedViewById(ViewIds.srl)).setRefreshing(false);
        // Hides both indicators: the swipe refresh spinner and the llProgress layout.
        _$_findCachedViewById(ViewIds.llProgress).setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        this.getProgressDialog().dismiss();
        Context context = getContext();

        if (context != null) {
            androidx.appcompat.app.AlertDialog.Builder bd = new androidx.appcompat.app.AlertDialog.Builder(context);
            bd.setTitle(getResources().getString(R.string.oops));
            bd.setMessage(getResources().getString(R.string.error_message_network));
            // Retry resets paging and reloads from the first page, not the page that failed, so on
            // success the list is replaced.
            bd.setPositiveButton(getResources().getString(R.string.retry), (dialog, which) -> {
                if (scrollListener != null) {
                    scrollListener.resetState();
                }
                presenter.loadMatches(new MatchRequest(extras == null ? "" : extras.getDate() == null ? "" : extras.getDate()));
            });
            // Back and outside taps don't close it, so it goes away only through Retry.
            bd.setCancelable(false);
            bd.create();
            bd.show();
        }
    }

    @Override
    public void showLoading() {
        // The progress layout appears only while the adapter has no rows: with no adapter or 0
        // rows it is shown, and with 1 or more it is left as it is.
        final int itemCount = adapter == null ? 0 : adapter.getItemCount();
        if (itemCount < 1)
            _$_findCachedViewById(ViewIds.llProgress).setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(@NotNull String message) {
        Context context = getContext();

        if (context != null) {
            androidx.appcompat.app.AlertDialog.Builder bd = new androidx.appcompat.app.AlertDialog.Builder(context);
            bd.setTitle(getResources().getString(R.string.oops));
            bd.setMessage(message);
            bd.setPositiveButton(getResources().getString(R.string.dismiss), DismissListener.INSTANCE);
            bd.create();
            bd.show();
        }
    }

    @Override
    public void appendLeagues(@NotNull List<MatchLeague> matchLeagueList, @NotNull String nextPageUrl) {
        // Stored before appending, so the next onLoadMore uses this response's link.
        this.nextPageUrl = nextPageUrl;

        if (adapter != null) {
            adapter.appendItems(matchLeagueList);
        }

    }

    @Override
    public void showLeagues(@NotNull List<MatchLeague> matchLeagueList, @NotNull String nextPageUrl) {
        // Swaps in a new, empty adapter and then fills it, so rows from earlier pages are dropped
        // and positions start again from 0.
        this.nextPageUrl = nextPageUrl;

        adapter = new MatchLeagueAdapter(appVersion);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        ((RecyclerView) _$_findCachedViewById(ViewIds.rvMatchDay)).setAdapter(adapter);

        if (adapter != null) {
            adapter.setItems(matchLeagueList);
        }

    }

    public static final Factory Companion = new Factory();

    /**
     * Builds fragments with their extras in the arguments, which onCreateView requires.
     */
    public static final class Factory {

        @NotNull
        public final MatchDayFragment newInstance(@NotNull MatchDayFragmentExtras extras) {
            MatchDayFragment fragment = new MatchDayFragment();
            Bundle args = new Bundle();
            args.putParcelable("extras", extras);
            fragment.setArguments(args);

            return fragment;
        }

        private Factory() {
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (map != null) {
            map.clear();
        }

    }

    /**
     * Looks each view up in the current hierarchy once and caches it by id, returning null while
     * there is no view. A lookup that finds nothing is stored as null and tried again on the next
     * call.
     */
    public View _$_findCachedViewById(int id) {
        if (map == null) {
            map = new HashMap();
        }

        View view = (View) map.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            map.put(id, view);
        }

        return view;
    }

    /**
     * The first call runs the StorageInjector lookup, and later calls return the same instance.
     */
    public final AppPreferences getInternalStorageManager() {
        Lazy lazy = this.internalStorageLazy;
        KProperty property = $$delegatedProperties[0];
        return (AppPreferences) lazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache so that views from the destroyed hierarchy aren't returned after the
        // view is recreated.
        this._$_clearFindViewByIdCache();
    }

    private HashMap map;
}
