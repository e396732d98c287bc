/*
 * Shows a paged news list filtered by the category, league and team ids that arrive as a
 * Parcelable under the "extras" argument set by the factory. After the view is created, the
 * fragment reads the stored app-version result. When its show_news flag is on, it loads the first
 * page through NewsListPresenter; otherwise it hides the list and shows a redirect image that
 * opens the website. Presenter callbacks replace or append adapter items and record the next-page
 * URL, which the endless scroll listener uses to request more pages. The presenter is attached in
 * onStart and detached in onStop, and views are looked up through a cache that is cleared in
 * onDestroyView.
 */
package com.fenredor.sportsmyanmar.app.news.adapter;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseFragment;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersion;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.data.model.news.News;
import com.fenredor.sportsmyanmar.data.model.news.NewsCategoryFragmentExtras;
import app.preferences.AppPreferences;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.EndlessRecyclerViewScrollListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public final class NewsCategoryFragment extends BaseFragment implements NewsListView {

    /**
     * Static factory holder; newInstance builds the fragment with the arguments that onCreateView
     * requires.
     */
    public static final NewsCategoryFragmentFactory Companion = new NewsCategoryFragmentFactory();
    private final Lazy internalStorageManager$delegate =
            LazyKt.lazy(new InternalStorageProvider(this, null, null));

    /**
     * The fragment passes itself as the view; onStart and onStop call attachView and detachView on
     * the presenter.
     */
    private final NewsListPresenter presenter = new NewsListPresenter(this);
    private NewsListAdapter adapter;
    private EndlessRecyclerViewScrollListener endlessScrollListener;
    /**
     * Next-page URL as last reported by the presenter; null or empty means there is nothing more
     * to load.
     */
    private String nextPageUrl;
    /**
     * Read from preferences in onViewCreated and handed to the adapter, so setupRecyclerView must
     * run after that read.
     */
    private AppVersionResult appVersionResult;
    private NewsCategoryFragmentExtras extras;

    private void setupRecyclerView() {

        Context context = this.getContext();
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(context,
                        LinearLayoutManager.VERTICAL,
                        false);


        // _$_findCachedViewById returns null before the root view exists, so this setup only works
        // from onViewCreated or later.
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(ViewIds.rvNewsCategory);

        recyclerView.setLayoutManager(layoutManager);
        // Banner ads default to off; only a non-null true showBannerAds turns them on, so missing
        // extras and a null flag both give false.
        boolean showAds = false;
        if (extras != null) {
            Boolean showBannerAds = extras.getShowBannerAds();
            if (showBannerAds != null) {
                showAds = showBannerAds;
            }
        }

        adapter = new NewsListAdapter(showAds, appVersionResult);

        recyclerView = (RecyclerView) this._$_findCachedViewById(ViewIds.rvNewsCategory);

        recyclerView.setAdapter(adapter);

        endlessScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // A null or empty nextPageUrl stops paging: once the presenter reports no next
                // URL, further scrolling requests nothing.
                CharSequence url = nextPageUrl;
                boolean isEmpty = url == null || url.length() == 0;

                if (!isEmpty) {
                    presenter.loadNextPage(nextPageUrl);
                }
            }
        };

        if (endlessScrollListener != null) {
            ((RecyclerView) this._$_findCachedViewById(ViewIds.rvNewsCategory)).addOnScrollListener(endlessScrollListener);
        }

    }

    private void hideRedirectImage() {
        ImageView ivRedirect = (ImageView) this._$_findCachedViewById(ViewIds.ivRedirect);
        ivRedirect.setVisibility(View.GONE);
    }

    /**
     * Used when news is disabled; it hides both the list and the empty message so that only the
     * redirect image remains.
     */
    private void showRedirectImage() {
        SwipeRefreshLayout srl = (SwipeRefreshLayout) this._$_findCachedViewById(ViewIds.srl);
        srl.setVisibility(View.GONE);
        TextView tvNewsEmpty = (TextView) this._$_findCachedViewById(ViewIds.tvNewsEmpty);
        tvNewsEmpty.setVisibility(View.GONE);
        ImageView ivRedirect = (ImageView) this._$_findCachedViewById(ViewIds.ivRedirect);
        ivRedirect.setVisibility(View.VISIBLE);
    }

    private void actions() {
        ((SwipeRefreshLayout) this._$_findCachedViewById(ViewIds.srl)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Resets the scroll listener's paging state, then reloads the first page with the
                // same category, league and team ids.
                if (endlessScrollListener != null) {
                    endlessScrollListener.resetState();
                }

                String categoryId = extras != null ? extras.getCategoryId() : null;
                String leagueId = extras != null ? extras.getLeagueId() : null;
                String teamId = extras != null ? extras.getTeamId() : null;

                presenter.loadNews(categoryId, leagueId, teamId);
            }
        });

        ((ImageView) this._$_findCachedViewById(ViewIds.ivRedirect)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Opens the website string resource in whichever app handles ACTION_VIEW.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.website))));
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle arguments = getArguments();

        NewsCategoryFragmentExtras parcelable;
        if (arguments != null) {
            parcelable = (NewsCategoryFragmentExtras) arguments.getParcelable("extras");
        } else {
            parcelable = null;
        }

        // The fragment cannot work without its extras.
        if (parcelable == null) {
            Intrinsics.throwNpe();
        }

        extras = parcelable;
        return inflater.inflate(R.layout.fragment_news_category, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here and detaching in onStop ties the presenter's view to the fragment's
        // started period.
        presenter.attachView();
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        AppPreferences storage = getInternalStorageManager();

        // May be null when nothing is stored; that case falls through to the redirect-image
        // branch.
        appVersionResult = storage.getAppVersion();

        AppVersion appVersion = appVersionResult != null ? appVersionResult.getAppVersion() : null;
        // News loads only when the stored flag allows it; for example, show_news false shows the
        // redirect image and makes no request.
        if (appVersion != null && appVersion.getShow_news()) {
            hideRedirectImage();

            AppVersionResult currentResult = appVersionResult;
            if (currentResult != null) {
                AppVersion currentAppVersion = currentResult.getAppVersion();
                if (currentAppVersion != null && currentAppVersion.getShow_news()) {
                    String categoryId = extras != null ? extras.getCategoryId() : null;
                    String leagueId = extras != null ? extras.getLeagueId() : null;
                    String teamId = extras != null ? extras.getTeamId() : null;

                    presenter.loadNews(categoryId, leagueId, teamId);
                }
            }
        } else {
            showRedirectImage();
        }

        // Runs after the version read because the adapter takes appVersionResult; the list and
        // listeners are set up in both branches.
        setupRecyclerView();
        actions();
    }



    @Override
    public void hideLoading() {

        // Clears both loading indicators: the pull-to-refresh spinner and the llProgress block.
        SwipeRefreshLayout srl = (SwipeRefreshLayout) this._$_findCachedViewById(ViewIds.srl);

        srl.setRefreshing(false);

        View llProgress = this._$_findCachedViewById(ViewIds.llProgress);

        llProgress.setVisibility(View.GONE);
    }

    @Override
    public void showConnectionError() {
        getProgressDialog().dismiss();

        Context context = this.getContext();

        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle(getResources().getString(R.string.oops));

            builder.setMessage(getResources().getString(R.string.error_message_network));

            // Retry resets paging and reloads the first page, just as a pull-to-refresh does.
            DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();

                    if (endlessScrollListener != null) {
                        endlessScrollListener.resetState();
                    }

                    String categoryId = extras != null ? extras.getCategoryId() : null;
                    String leagueId = extras != null ? extras.getLeagueId() : null;
                    String teamId = extras != null ? extras.getTeamId() : null;

                    presenter.loadNews(categoryId, leagueId, teamId);
                }
            };

            builder.setPositiveButton(getResources().getString(R.string.retry), retryListener);
            // Because the dialog cannot be cancelled, the retry button is the only way to close
            // it.
            builder.setCancelable(false);
            builder.create();
            builder.show();

        }
    }

    @Override
    public void showError(String message) {

        Context context = this.getContext();

        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle(getResources().getString(R.string.oops));

            builder.setMessage(message);

            // A shared listener whose only action is to dismiss the dialog.
            builder.setPositiveButton(getResources().getString(R.string.dismiss), DismissListener.INSTANCE);

            builder.create();
            builder.show();

        }

    }

    @Override
    public void appendNews(List<News> newsList, String nextPageUrl) {

        // The URL is stored even when the page is empty, so an empty last page with a null URL
        // still ends paging.
        this.nextPageUrl = nextPageUrl;

        if (!newsList.isEmpty()) {

            NewsListAdapter currentAdapter = adapter;
            if (currentAdapter != null) {
                currentAdapter.appendItems(newsList);
            }
        }

    }

    @Override
    public void replaceNews(List<News> newsList, String nextPageUrl) {

        this.nextPageUrl = nextPageUrl;

        // A non-empty first page shows the list and hides the empty message; an empty one does the
        // reverse and leaves the adapter's old items behind the hidden list.
        if (!newsList.isEmpty()) {
            SwipeRefreshLayout srl = (SwipeRefreshLayout) this._$_findCachedViewById(ViewIds.srl);

            srl.setVisibility(View.VISIBLE);
            TextView tvNewsEmpty = (TextView) this._$_findCachedViewById(ViewIds.tvNewsEmpty);

            tvNewsEmpty.setVisibility(View.GONE);


            NewsListAdapter currentAdapter = adapter;
            if (currentAdapter != null) {
                currentAdapter.replaceItems(newsList);
            }
        } else {
            SwipeRefreshLayout srl = (SwipeRefreshLayout) this._$_findCachedViewById(ViewIds.srl);

            srl.setVisibility(View.GONE);
            TextView tvNewsEmpty = (TextView) this._$_findCachedViewById(ViewIds.tvNewsEmpty);

            tvNewsEmpty.setVisibility(View.VISIBLE);
        }

    }

    private AppPreferences getInternalStorageManager() {
        Lazy lazy = internalStorageManager$delegate;
        return (AppPreferences) lazy.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (cachedViews != null) {
            cachedViews.clear();
        }

    }

    /**
     * Looks each view up once by id and caches it. It returns null while the fragment has no root
     * view. A null lookup result is retried on the next call, because get cannot tell it apart
     * from a missing entry.
     */
    public View _$_findCachedViewById(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap();
        }

        View view = (View) cachedViews.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps a recreated view hierarchy from being served views from the
        // destroyed one.
        _$_clearFindViewByIdCache();
    }

    /**
     * Map from view id to the looked-up View, created on the first lookup.
     */
    private HashMap cachedViews;

    // Resolves the storage manager from Koin on first access.
    private static final class InternalStorageProvider extends Lambda<AppPreferences> implements Function0<AppPreferences> {
        final ComponentCallbacks component;
        final Qualifier qualifier;
        final Function0 parameters;

        InternalStorageProvider(ComponentCallbacks component, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.component = component;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final AppPreferences invoke() {

            ComponentCallbacks component = this.component;
            // Resolved from the Koin instance tied to this fragment as a ComponentCallbacks, by
            // type alone since the qualifier and parameters are null.
            return (AppPreferences) ComponentCallbackExtKt.getKoin(component).getRootScope()
                    .get(Reflection.getOrCreateKotlinClass(AppPreferences.class), this.qualifier, this.parameters);
        }
    }

    public static final class NewsCategoryFragmentFactory {
        public final NewsCategoryFragment newInstance(NewsCategoryFragmentExtras extras) {
            NewsCategoryFragment fragment = new NewsCategoryFragment();
            Bundle bundle = new Bundle();

            bundle.putParcelable("extras", extras);

            fragment.setArguments(bundle);

            return fragment;
        }

        /**
         * Private, so the Companion instance is the only factory.
         */
        private NewsCategoryFragmentFactory() {
        }

    }

    static final class DismissListener implements DialogInterface.OnClickListener {
        /**
         * Single instance created in the static initializer and reused by each showError dialog.
         */
        public static final DismissListener INSTANCE;

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }

        static {
            DismissListener listener = new DismissListener();
            INSTANCE = listener;
        }
    }
}
