/*
 * Shows the leagues of one country, named by the "countryId" and "name" extras that
 * Companion.start puts on the intent. The country id is pushed into countryIdSubject in onStart
 * while no leagues are held, and again from the retry button. The lazily injected presenter turns
 * each id into LeagueListState values and calls render. Loading shows the progress dialog, Idle
 * shows the retry dialog, Error shows a message dialog, and Success replaces the held list and
 * hands it to the adapter. Views are fetched through findCachedViewById, which keeps them in a map
 * keyed by resource id.
 */
package com.fenredor.sportsmyanmar.app.features.leagues.listing;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.state.LeagueListState;
import com.fenredor.sportsmyanmar.app.base.BaseActivity;
import com.fenredor.sportsmyanmar.app.leagues.LeagueAdapter;
import com.fenredor.sportsmyanmar.data.model.league.League;
import com.fenredor.sportsmyanmar.live.R;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class LeaguesListingActivity extends BaseActivity<LeagueListState, LeaguesListingView, LeaguesListingPresenter> implements LeaguesListingView {
    /**
     * Nothing is resolved until getPresenter first reads the lazy; Koin is then asked once, with
     * no qualifier or parameters, and the instance is kept.
     */
    private final Lazy presenterLazy = LazyKt.lazy(new PresenterProvider(this, null, null));
    /**
     * A PublishSubject delivers only to subscribers present at emission time, so ids emitted
     * before the presenter subscribes are not replayed.
     */
    private final PublishSubject<String> countryIdSubject;
    /**
     * Its emptiness decides whether onStart asks for data, so a restart after a successful load
     * does not fetch again.
     */
    private final ArrayList<League> leagues = new ArrayList<>();
    /**
     * Null until setupViews runs; showLeagues skips the hand-off while it is null.
     */
    private LeagueAdapter adapter;
    private HashMap viewCache;
    public static final Companion Companion = new Companion(null);
    static final KProperty[] delegatedProperties;

    private final void setupBackButton() {
        ((ImageView) findCachedViewById(R.id.ivBackToolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LeaguesListingActivity.this.finish();
            }
        });
    }

    private final void showErrorDialog() {
        this.getLoadingDialog().dismiss();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(this.getResources().getString(R.string.oops));
        alertDialog.setMessage(this.getResources().getString(R.string.error_message_network));
        alertDialog.setPositiveButton(this.getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                // Re-emitting the same id makes the presenter start a fresh fetch; a missing extra
                // is sent as an empty string.
                PublishSubject<String> subject = LeaguesListingActivity.this.countryIdSubject;
                String stringExtra = LeaguesListingActivity.this.getIntent().getStringExtra("countryId");
                subject.onNext(stringExtra != null ? stringExtra : "");
            }
        });
        // Back presses and outside taps cannot dismiss the dialog, so retry is the only way out.
        alertDialog.setCancelable(false);
        alertDialog.create();
        alertDialog.show();
    }

    private final void showProgress() {
        this.getLoadingDialog().show(this);
    }

    private final void setupViews() {
        TextView tvTitleToolbar = (TextView) findCachedViewById(R.id.tvTitleToolbar);
        String stringExtra = this.getIntent().getStringExtra("name");
        tvTitleToolbar.setText(stringExtra != null ? stringExtra : "");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rvLeagues);
        recyclerView.setLayoutManager(layoutManager);
        // 1 is DividerItemDecoration.VERTICAL, matching the vertical layout manager.
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        ((RecyclerView) this.findCachedViewById(R.id.rvLeagues)).addItemDecoration(dividerItemDecoration);
        this.adapter = new LeagueAdapter();
        recyclerView = (RecyclerView) this.findCachedViewById(R.id.rvLeagues);
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before setupViews, or findCachedViewById would cache and
        // return null views.
        this.setContentView(R.layout.activity_leagues_listing);
        this.setupViews();
        this.setupBackButton();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Covers the first start and any restart after a failed load; a list already shown is kept
        // without refetching.
        if (this.leagues.isEmpty()) {
            PublishSubject<String> subject = this.countryIdSubject;
            String stringExtra = this.getIntent().getStringExtra("countryId");
            subject.onNext(stringExtra != null ? stringExtra : "");
        }

    }

    /**
     * Any other state type is ignored. Idle leads to the network-error retry dialog, not to an
     * empty screen.
     */
    @Override
    public void render(LeagueListState viewState) {
        if (viewState instanceof LeagueListState.Loading) {
            this.showProgress();
        } else if (viewState instanceof LeagueListState.Idle) {
            this.showErrorDialog();
        } else if (viewState instanceof LeagueListState.Error) {
            this.showError((LeagueListState.Error) viewState);
        } else if (viewState instanceof LeagueListState.Success) {
            this.showLeagues((LeagueListState.Success) viewState);
        }

    }

    @Override
    public LeaguesListingPresenter createPresenter() {
        // Returns the Koin-provided instance, the same object on every call because the lazy keeps
        // it.
        return this.getPresenter();
    }

    @Override
    public PublishSubject<String> getLeagueByCountry() {
        return this.countryIdSubject;
    }

    private final void showError(LeagueListState.Error error) {
        this.getLoadingDialog().dismiss();
        // The text is the throwable's localized message, which the Throwable contract allows to be
        // null.
        this.getErrorDialog().show(this, error.getThrowable().getLocalizedMessage());
    }

    private final void showLeagues(LeagueListState.Success success) {
        this.getLoadingDialog().dismiss();
        // Clearing first makes the list an exact copy of the latest success, and the adapter is
        // handed this same ArrayList object.
        this.leagues.clear();
        this.leagues.addAll(success.getLeagues());
        LeagueAdapter leagueAdapter = this.adapter;
        if (leagueAdapter != null) {
            leagueAdapter.setLeagues(this.leagues);
        }

    }

    private final LeaguesListingPresenter getPresenter() {
        Lazy lazy = this.presenterLazy;
        KProperty property = delegatedProperties[0];
        return (LeaguesListingPresenter) lazy.getValue();
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Example: the first lookup of R.id.rvLeagues calls findViewById and stores the view, and
        // later lookups return the stored one. A null result is stored too, but because get then
        // returns null, that id is looked up again each time.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    // Property metadata for the lazily injected presenter
    static {
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaguesListingActivity.class), "mPresenter", "getMPresenter()Lcom/fenredor/sportsmyanmar/app/features/leagues/listing/LeaguesListingPresenter;");
        Reflection.property1(presenterProperty);
        delegatedProperties = new KProperty[]{presenterProperty};
    }

    public LeaguesListingActivity() {
        // The subject exists before any lifecycle callback, so getLeagueByCountry never returns
        // null.
        PublishSubject<String> subject = PublishSubject.create();
        this.countryIdSubject = subject;
    }

    // Resolves the presenter from the dependency container on first access
    public static final class PresenterProvider extends Lambda<LeaguesListingPresenter> implements Function0<LeaguesListingPresenter> {
        final ComponentCallbacks callbacks;
        final Function0 parameters;
        final Qualifier qualifier;

        @Override
        public final LeaguesListingPresenter invoke() {
            // The lookup is by class in Koin's root scope, not in a scope tied to this activity;
            // the qualifier and parameters given at construction, null here, are passed on
            // unchanged.
            ComponentCallbacks componentCallbacks = this.callbacks;
            Qualifier injectQualifier = this.qualifier;
            Function0 injectParameters = this.parameters;
            return (LeaguesListingPresenter) ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(LeaguesListingPresenter.class), injectQualifier, injectParameters);
        }

        public PresenterProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.callbacks = callbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }
    }

    public static final class Companion {
        /**
         * Either extra may be null; the activity then uses an empty string for the title or the
         * country id.
         */
        public final void start(Context context, String countryId, String name) {
            Intent intent = new Intent(context, LeaguesListingActivity.class);
            intent.putExtra("countryId", countryId);
            intent.putExtra("name", name);
            context.startActivity(intent);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
