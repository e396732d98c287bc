/*
 * Shows one team's details. It reads the team id from the launching intent, emits it to the
 * presenter through a subject, and renders the returned states as a header with logo and name plus
 * a tabbed pager of team fragments. The presenter is fetched lazily from Koin when the base class
 * asks for it. The team is stored on the first Loaded state, and both onStart and renderTeam check
 * it, so the id is re-sent only while no team has loaded and the header and tabs are built once. A
 * companion start method launches the screen with the id extra.
 */
package com.fenredor.sportsmyanmar.app.features.teams.details;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseActivity;
import com.fenredor.sportsmyanmar.app.base.MatchDayPagerAdapter;
import com.fenredor.sportsmyanmar.app.news.adapter.NewsCategoryFragment;
import com.fenredor.sportsmyanmar.app.ui.teams.match.TeamMatchFragment;
import com.fenredor.sportsmyanmar.app.teams.season.TeamSeasonFragment;
import com.fenredor.sportsmyanmar.app.teamsquad.TeamSquadFragment;
import com.fenredor.sportsmyanmar.app.teams.transfer.TeamTransferFragment;
import com.fenredor.sportsmyanmar.data.model.event.TabSwitchEvent;
import com.fenredor.sportsmyanmar.data.model.news.NewsCategoryFragmentExtras;
import com.fenredor.sportsmyanmar.data.model.team.Team;
import app.data.state.TeamDetailState;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.extensions.TabLayoutKt;

import kotlin.text.StringsKt;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.qualifier.Qualifier;

/**
 * The base class is parameterised by state, view and presenter types, and this activity is itself
 * the view that the presenter binds to.
 */
public final class TeamDetailsActivity extends BaseActivity<TeamDetailState, TeamDetailsView, TeamDetailsPresenter> implements TeamDetailsView {

    /**
     * Set in onCreate from the "teamId" extra, falling back to "0" when the extra is absent;
     * onStart and the retry button read it again to re-send the request.
     */
    private String teamId;
    /**
     * Null until the first Loaded state arrives; it is the flag that stops onStart from re-sending
     * the id and stops renderTeam from rebuilding the header and tabs.
     */
    private Team team;
    /**
     * A PublishSubject holds nothing for late subscribers, so an id emitted before the presenter
     * has subscribed is not delivered; getTeamDetails returns this same subject as the view's
     * intent stream.
     */
    private final PublishSubject<String> teamIdSubject = PublishSubject.create();
    /**
     * Created on first lookup; maps a view id to the view found for it.
     */
    private HashMap viewCache;
    private TeamDetailsPresenter getPresenter() { return (TeamDetailsPresenter) this.presenterLazy.getValue(); }

    /**
     * Wrapped in Lazy so Koin is asked only once, on the first getPresenter call; the null
     * qualifier and null parameters ask for the unqualified definition with no arguments.
     */
    private final Lazy presenterLazy = LazyKt.lazy(
            new PresenterProvider(this, (Qualifier) null, (Function0) null));

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_team_details);
        // A missing extra becomes "0", so teamId is never null once onCreate has run.
        String extraTeamId = this.getIntent().getStringExtra("teamId");
        if (extraTeamId == null) {
            extraTeamId = "0";
        }

        this.teamId = extraTeamId;
        // Listeners are attached after setContentView because findCachedViewById can only find
        // views once the layout is inflated.
        this.setupListeners();
    }

    protected void onStart() {
        super.onStart();
        // Re-sends the id only while no team has loaded, so coming back to the activity after a
        // successful load does not start another request.
        if (this.team == null) {
            PublishSubject<String> subject = this.teamIdSubject;
            subject.onNext(this.teamId != null ? this.teamId : "");
        }

    }

    private final void showLoading() {
        // The loading state shows nothing.
    }

    @Override
    public TeamDetailsPresenter createPresenter() { return this.getPresenter(); }

    /**
     * Looks the id up in the map first and calls findViewById only on a miss. A null result is
     * stored as well, but get then returns null again, so an id missing from the layout is
     * searched on every call and the caller receives null.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public PublishSubject<String> getTeamDetails() { return this.teamIdSubject; }

    @Override
    public void render(TeamDetailState viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        // A state that matches none of the four branches is ignored.
        if(viewState instanceof TeamDetailState.Idle){
            this.showLoading();
        }else if(viewState instanceof TeamDetailState.Loading){
            this.showNetworkError();
        }else if(viewState instanceof TeamDetailState.Error){
            this.showError((TeamDetailState.Error)viewState);
        }else if(viewState instanceof TeamDetailState.Loaded){
            this.renderTeam((TeamDetailState.Loaded)viewState);
        }
    }

    private final void renderTeam(TeamDetailState.Loaded loaded) {
        // The guard makes header and tab setup a one-time step: any later Loaded state leaves the
        // screen as it is and does not rebuild the adapter or its fragments.
        if (this.team == null) {
            this.team = loaded.getTeam();
            ((RequestBuilder) Glide.with(this).load(loaded.getTeam().getLogo_path()).placeholder(R.drawable.bg_grey_circle))
                    .into((ImageView)this.findCachedViewById(ViewIds.iv));
            // The same logo and name are set on both the expanded header and the collapsed
            // toolbar; the toolbar copies stay hidden until the app-bar listener sees a full
            // collapse.
            TextView textView = (TextView)this.findCachedViewById(ViewIds.tv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv");
            textView.setText(loaded.getTeam().getName());
            ((RequestBuilder) Glide.with(this).load(loaded.getTeam().getLogo_path()).placeholder(R.drawable.bg_grey_circle))
                    .into((ImageView)this.findCachedViewById(ViewIds.ivToolbar));
            textView = (TextView)this.findCachedViewById(ViewIds.tvTitleToolbar);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitleToolbar");
            textView.setText(loaded.getTeam().getName());
            // Every tab fragment is created from this same Team object that was just stored in the
            // field.
            this.setupTabs(loaded.getTeam());
        }

    }

    private final void showError(TeamDetailState.Error error) {
        // The base class's progress dialog is closed first, then the error dialog shows the
        // localized message of the state's wrapped error.
        this.getProgressDialog().dismiss();
        getErrorDialog().show(this, error.getError().getLocalizedMessage());
    }

    /**
     * Builds a dialog whose only button is Retry; pressing it dismisses the dialog and pushes the
     * current team id through the subject again, which makes the presenter start another request.
     */
    private final void showNetworkError() {
        this.getProgressDialog().dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getResources().getString(R.string.oops));
        builder.setMessage(this.getResources().getString(R.string.error_message_network));
        builder.setPositiveButton(this.getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface di, int which) {
                di.dismiss();
                PublishSubject<String> subject = TeamDetailsActivity.this.teamIdSubject;
                String currentTeamId = TeamDetailsActivity.this.teamId;
                subject.onNext(currentTeamId != null ? currentTeamId : "");
            }
        });
        // With cancelable set to false, neither back nor an outside tap can close the dialog, so
        // the user can only leave it through Retry.
        builder.setCancelable(false);
        builder.create();
        builder.show();
    }

    /**
     * Tabs are added in order: overview, news when that branch runs, matches, squad, and transfers
     * for club teams only. TabSwitchEvent positions index into this order, so with news and
     * transfers both absent the tabs are overview, matches and squad, and position 2 selects
     * squad.
     */
    private final void setupTabs(Team team) {
        ImageView logoView = (ImageView)this.findCachedViewById(ViewIds.iv);
        Intrinsics.checkExpressionValueIsNotNull(logoView, "iv");
        // Clipping to the outline makes the view's outline, not its full rectangle, bound the
        // drawn logo.
        logoView.setClipToOutline(true);
        logoView = (ImageView)this.findCachedViewById(ViewIds.ivToolbar);
        Intrinsics.checkExpressionValueIsNotNull(logoView, "ivToolbar");
        logoView.setClipToOutline(true);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        MatchDayPagerAdapter adapter = new MatchDayPagerAdapter(fragmentManager);
        TeamSeasonFragment overviewFragment = TeamSeasonFragment.Companion.newInstance(team);
        String overviewTitle = this.getString(R.string.tab_overview);
        Intrinsics.checkExpressionValueIsNotNull(overviewTitle, "getString(R.string.tab_overview)");
        adapter.addFragment(overviewFragment, overviewTitle);
        boolean isLiveBuild = StringsKt.contains("com.fenredor.sportsmyanmar.live", "live", true);
        if (!isLiveBuild) {
            NewsCategoryFragment.NewsCategoryFragmentFactory newsCompanion = NewsCategoryFragment.Companion;
            Boolean fromTeam = true;
            String id = team.getTeam_id();
            NewsCategoryFragment newsFragment = newsCompanion.newInstance(new NewsCategoryFragmentExtras(fromTeam, null, null, id));
            String newsTitle = this.getString(R.string.nav_news);
            Intrinsics.checkExpressionValueIsNotNull(newsTitle, "getString(R.string.nav_news)");
            adapter.addFragment(newsFragment, newsTitle);
        }

        TeamMatchFragment matchFragment = TeamMatchFragment.factory.newInstance(team);
        String matchesTitle = this.getString(R.string.tab_matches);
        Intrinsics.checkExpressionValueIsNotNull(matchesTitle, "getString(R.string.tab_matches)");
        adapter.addFragment(matchFragment, matchesTitle);
        TeamSquadFragment squadFragment = TeamSquadFragment.Companion.newInstance(team);
        String squadTitle = this.getString(R.string.tab_squad);
        Intrinsics.checkExpressionValueIsNotNull(squadTitle, "getString(R.string.tab_squad)");
        adapter.addFragment(squadFragment, squadTitle);
        // National teams get no transfers tab, which leaves one tab fewer.
        if (!team.is_national_team()) {
            TeamTransferFragment transferFragment = TeamTransferFragment.Companion.newInstance(team);
            String transfersTitle = this.getString(R.string.tab_transfers);
            Intrinsics.checkExpressionValueIsNotNull(transfersTitle, "getString(R.string.tab_transfers)");
            adapter.addFragment(transferFragment, transfersTitle);
        }

        ViewPager pager = (ViewPager)this.findCachedViewById(ViewIds.vpg);
        Intrinsics.checkExpressionValueIsNotNull(pager, "vpg");
        pager.setOffscreenPageLimit(0);
        pager = (ViewPager)this.findCachedViewById(ViewIds.vpg);
        Intrinsics.checkExpressionValueIsNotNull(pager, "vpg");
        pager.setAdapter(adapter);
        ((TabLayout)this.findCachedViewById(ViewIds.tl)).setupWithViewPager((ViewPager)this.findCachedViewById(ViewIds.vpg));
        TabLayout tabLayout = (TabLayout)this.findCachedViewById(ViewIds.tl);
        Intrinsics.checkExpressionValueIsNotNull(tabLayout, "tl");
        // The typeface is applied after setupWithViewPager has created a tab for each adapter
        // page; before that call there would be no tabs to style.
        TabLayoutKt.setCustomTypeface(tabLayout, adapter.getTypeface());
        // getTabAt returns null when the index is out of range, so the check covers an empty tab
        // layout; otherwise the overview tab is selected.
        TabLayout.Tab firstTab = ((TabLayout)this.findCachedViewById(ViewIds.tl)).getTabAt(0);
        if (firstTab != null) {
            firstTab.select();
        }
    }



    /**
     * Handles TabSwitchEvent from the RxBus. Before setupTabs has run the pager has no adapter and
     * the call has no effect; after it, ViewPager clamps the position into the adapter's range, so
     * 9 with four tabs opens the last one.
     */
    @Subscribe
    public final void onTabSwitchEvent(TabSwitchEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        ViewPager pager = (ViewPager)this.findCachedViewById(ViewIds.vpg);
        Intrinsics.checkExpressionValueIsNotNull(pager, "vpg");
        pager.setCurrentItem(event.getPosition());
    }

    /**
     * Wires the back button to finish the activity, the share button to the chooser, and the app
     * bar's collapse state to the toolbar's look; called once from onCreate.
     */
    private final void setupListeners() {
        ((ImageView)this.findCachedViewById(ViewIds.ivBackToolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View we) {
                TeamDetailsActivity.this.finish();
            }
        });
        ((ImageView)this.findCachedViewById(ViewIds.ivShareToolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View we) {
                TeamDetailsActivity.this.startShareIntent();
            }
        });
        AppBarLayout appBar = (AppBarLayout)this.findCachedViewById(ViewIds.abl);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public final void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                // Posting defers the toolbar change to a later pass of the message loop instead of
                // changing views inside the offset callback.
                appBarLayout.post(new Runnable() {
                    @Override
                    public final void run() {
                        // verticalOffset is zero when expanded and grows more negative while
                        // collapsing, so its absolute value equals getTotalScrollRange only when
                        // fully collapsed; for example offset -300 with range 300 gives 0, and the
                        // primary colour, title and logo are shown.
                        int offset = Math.abs(verticalOffset);
                        AppBarLayout layout = appBarLayout;
                        Intrinsics.checkExpressionValueIsNotNull(layout, "appBarLayout");
                        // Show the toolbar title and logo only when the app bar is fully collapsed
                        if (offset - layout.getTotalScrollRange() == 0) {
                            ((ConstraintLayout)TeamDetailsActivity.this.findCachedViewById(ViewIds.clToolbar)).setBackgroundColor(ContextCompat.getColor(TeamDetailsActivity.this, R.color.colorPrimary));
                            TextView titleView = (TextView)TeamDetailsActivity.this.findCachedViewById(ViewIds.tvTitleToolbar);
                            // findCachedViewById returns null for an id it cannot find, so these
                            // checks keep a missing title or logo from throwing.
                            if (titleView != null) {
                                titleView.setVisibility(View.VISIBLE);
                            }

                            ImageView toolbarLogo = (ImageView)TeamDetailsActivity.this.findCachedViewById(ViewIds.ivToolbar);
                            if (toolbarLogo != null) {
                                toolbarLogo.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ((ConstraintLayout)TeamDetailsActivity.this.findCachedViewById(ViewIds.clToolbar)).setBackgroundColor(ContextCompat.getColor(TeamDetailsActivity.this, android.R.color.transparent));
                            TextView titleView = (TextView)TeamDetailsActivity.this.findCachedViewById(ViewIds.tvTitleToolbar);
                            if (titleView != null) {
                                titleView.setVisibility(View.GONE);
                            }

                            ImageView toolbarLogo = (ImageView)TeamDetailsActivity.this.findCachedViewById(ViewIds.ivToolbar);
                            if (toolbarLogo != null) {
                                toolbarLogo.setVisibility(View.GONE);
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Sends a fixed text value, not anything about the loaded team, through the system chooser so
     * the user picks which app receives it.
     */
    private final void startShareIntent() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", "https://www.manutd.com/en");
        this.startActivity(Intent.createChooser(intent, "Share:"));
    }

    /**
     * Static entry point, so callers can launch the screen without building the intent themselves.
     */
    public static final TeamDetailsActivity.Companion Companion;

    static {
        Companion = new TeamDetailsActivity.Companion((DefaultConstructorMarker)null);
    }

    public static final class Companion {
        public final void start(Context context, String teamId) {
            // A null context or team id throws here, before any intent is built.
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(teamId, "teamId");
            Intent startIntent = new Intent(context, TeamDetailsActivity.class);
            // Uses the same "teamId" key that onCreate reads back.
            startIntent.putExtra("teamId", teamId);
            context.startActivity(startIntent);
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this public constructor delegates to the private one,
         * and the static initializer passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
