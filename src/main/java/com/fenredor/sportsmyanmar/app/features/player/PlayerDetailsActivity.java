/*
 * Shows one player's details. The screen reads the player id from its launch intent and pushes a
 * load request into a PublishSubject that the presenter subscribes to, then draws whatever
 * PlayerState the presenter renders back. Loading shows a progress dialog, Idle and Error show two
 * kinds of error dialog, and the first Success fills every view and records the player, so later
 * starts and states neither reload nor redraw. A collapsing app bar switches the toolbar between
 * transparent and solid along with its title and image, and views are looked up through a
 * per-activity cache.
 */
package com.fenredor.sportsmyanmar.app.features.player;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.fenredor.sportsmyanmar.app.base.BaseActivity;
import com.fenredor.sportsmyanmar.app.features.teams.details.TeamDetailsActivity;
import com.fenredor.sportsmyanmar.data.model.team.Player;
import com.fenredor.sportsmyanmar.data.model.team.Team;
import app.interactor.PlayerDetailsUseCase;
import app.data.state.PlayerState;
import com.fenredor.sportsmyanmar.live.R;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import org.koin.core.qualifier.Qualifier;

public final class PlayerDetailsActivity extends BaseActivity<PlayerState, PlayerDetailsView, PlayerDetailsPresenter> implements PlayerDetailsView {

    /**
     * Holds the launcher; the marker constructor is passed null and only delegates.
     */
    public static final PlayerDetailsActivity.Companion Companion = new PlayerDetailsActivity.Companion(null);

    /**
     * Created on first access by getMPresenter through PresenterProvider, which resolves the
     * presenter from Koin with no qualifier or parameters; the Lazy keeps that result for later
     * calls.
     */
    private final Lazy presenterLazy = LazyKt.lazy(new PresenterProvider(this, (Qualifier) null, (Function0) null));

    /**
     * Source of load requests returned by playerDetailsIntent; emissions happen in onStart and on
     * the retry button. A PublishSubject replays nothing, so a request emitted while no presenter
     * is subscribed is lost.
     */
    private final PublishSubject<PlayerDetailsUseCase.GetPlayerDetailsIntent> intentSubject;

    /**
     * Kotlin property metadata for the mPresenter delegate, filled once in the static block with a
     * single entry that getMPresenter reads.
     */
    static final KProperty[] propertyReferences;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayerDetailsActivity.class), "mPresenter", "getMPresenter()Lcom/fenredor/sportsmyanmar/app/features/player/PlayerDetailsPresenter;");
        Reflection.property1(property);
        properties[0] = property;
        propertyReferences = properties;
    }

    public PlayerDetailsActivity() {
        // The subject is created in the constructor so it exists before the presenter asks for it
        // through playerDetailsIntent.
        PublishSubject<PlayerDetailsUseCase.GetPlayerDetailsIntent> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<Pl\u2026GetPlayerDetailsIntent>()");
        this.intentSubject = subject;
    }

    /**
     * Wires the back button to finish, the share button to share(), and an app bar offset listener
     * that makes the toolbar solid only when the bar is fully collapsed. This must run after
     * setContentView; otherwise findCachedView returns null and the listener calls throw.
     */
    private final void setupClickListeners() {
        ((ImageView) this.findCachedView(R.id.ivBackToolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });

        ((ImageView) this.findCachedView(R.id.ivShareToolbar)).setOnClickListener((it) -> share());

        // Sticky Header
        ((AppBarLayout) this.findCachedView(R.id.abl)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public final void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                // post defers the toolbar changes to the view's message queue, so they run after
                // this offset callback returns rather than inside it.
                appBarLayout.post(new Runnable() {

                    @Override
                    public final void run() {
                        // Fully collapsed means the offset magnitude equals the total scroll
                        // range. With a range of 400, an offset of -400 gives 0 and shows the
                        // solid toolbar. An offset of -200 gives -200, which keeps the toolbar
                        // transparent with its title and image hidden.
                        int abs = Math.abs(verticalOffset);
                        AppBarLayout layout = appBarLayout;
                        Intrinsics.checkExpressionValueIsNotNull(layout, "appBarLayout");
                        if (abs - layout.getTotalScrollRange() == 0) {
                            ((ConstraintLayout) PlayerDetailsActivity.this.findCachedView(R.id.clToolbar)).setBackgroundColor(ContextCompat.getColor(PlayerDetailsActivity.this, R.color.colorPrimary));
                            TextView title = (TextView) PlayerDetailsActivity.this.findCachedView(R.id.tvTitleToolbar);
                            if (title != null) {
                                title.setVisibility(View.VISIBLE);
                            }

                            ImageView image = (ImageView) PlayerDetailsActivity.this.findCachedView(R.id.ivToolbar);
                            if (image != null) {
                                image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ((ConstraintLayout) PlayerDetailsActivity.this.findCachedView(R.id.clToolbar)).setBackgroundColor(ContextCompat.getColor(PlayerDetailsActivity.this, android.R.color.transparent));
                            TextView title = (TextView) PlayerDetailsActivity.this.findCachedView(R.id.tvTitleToolbar);
                            if (title != null) {
                                title.setVisibility(View.GONE);
                            }

                            ImageView image = (ImageView) PlayerDetailsActivity.this.findCachedView(R.id.ivToolbar);
                            if (image != null) {
                                image.setVisibility(View.GONE);
                            }
                        }

                    }
                });
            }

        });
    }

    /**
     * Static entry for sharing from outside the instance; it only calls share() on the given
     * activity.
     */
    public static final void onShareClick(PlayerDetailsActivity activity) { activity.share(); }

    /**
     * Generic network alert. It closes the progress dialog first. It is not cancelable, so only
     * the "retry" button closes it, and that button asks for the player again.
     */
    private final void showError() {
        // The loading dialog is dismissed first so it does not stay open behind the alert.
        this.getProgressDialog().dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getResources().getString(R.string.oops));
        builder.setMessage(this.getResources().getString(R.string.error_message_network));
        builder.setPositiveButton(this.getResources().getString(R.string.retry), (dialog, which) -> {
            dialog.dismiss();
            // Reads the same extra as onStart and substitutes an empty string when it is absent,
            // so the request always carries a non-null id.
            String playerId = this.getIntent().getStringExtra("playerId");
            this.intentSubject.onNext(new PlayerDetailsUseCase.GetPlayerDetailsIntent(playerId == null ? "" : playerId));
        });
        Dialog dialog = builder.create();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(this\u2026               }.create()");
        dialog.setCancelable(false);
        dialog.show();
    }

    private final void showLoading() {
        this.getProgressDialog().show(this);
    }

    /**
     * Opens the system chooser with a plain-text ACTION_SEND that carries a fixed text extra;
     * nothing about the shown player is included.
     */
    private final void share() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://www.manutd.com/en");
        this.startActivity(Intent.createChooser(intent, "Share:"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_player_details);
        this.setupViews();
        this.setupClickListeners();
    }

    private final void setupViews() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads only while no player has been shown: showPlayer sets player on the first Success,
        // so coming back to the screen later sends no new request. The emission comes after
        // super.onStart(), since the PublishSubject drops any request that arrives while nothing
        // is subscribed.
        if (this.player == null) {
            // A missing extra becomes an empty id rather than null.
            String playerId = this.getIntent().getStringExtra("playerId");
            this.intentSubject.onNext(new PlayerDetailsUseCase.GetPlayerDetailsIntent(playerId == null ? "" : playerId));
        }

    }

    @Override
    public PublishSubject<PlayerDetailsUseCase.GetPlayerDetailsIntent> playerDetailsIntent() {
        return this.intentSubject;
    }

    @Override
    public void render(PlayerState viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        if (viewState instanceof PlayerState.Loading) {
            this.showLoading();
        } else if (viewState instanceof PlayerState.Idle) {
            this.showError();
        } else if (viewState instanceof PlayerState.Error) {
            this.showFailure((PlayerState.Error) viewState);
        } else if (viewState instanceof PlayerState.Success) {
            this.showPlayer((PlayerState.Success) viewState);
        }

    }

    /**
     * Unlike showError, this path offers no retry button.
     */
    private final void showFailure(PlayerState.Error viewState) {
        this.getProgressDialog().dismiss();
        this.getErrorDialog().show(this, viewState.getThrowable().getLocalizedMessage());
    }

    /**
     * Always dismisses progress but fills views only for the first Success. Later successes leave
     * the screen as first drawn, and the stored player also stops onStart from reloading.
     */
    private final void showPlayer(PlayerState.Success viewState) {
        this.getProgressDialog().dismiss();
        if (this.player == null) {
            this.player = viewState.getPlayer();
            // Only the first team in the list is shown and linked. With an empty list the team row
            // keeps its layout defaults and gets no click listener.
            if (!viewState.getPlayer().getTeamList().isEmpty()) {
                final Team team = (Team) viewState.getPlayer().getTeamList().get(0);
                TextView teamName = (TextView) this.findCachedView(R.id.tvTeam);
                Intrinsics.checkExpressionValueIsNotNull(teamName, "tvTeam");
                teamName.setText(team.getName());
                ImageView teamLogo = (ImageView) this.findCachedView(R.id.ivTeam);
                Intrinsics.checkExpressionValueIsNotNull(teamLogo, "ivTeam");
                // setClipToOutline limits the logo's drawing to the view's outline.
                teamLogo.setClipToOutline(true);
                ((RequestBuilder) Glide.with((ImageView) this.findCachedView(R.id.ivTeam)).load(team.getLogo_path()).placeholder(R.drawable.bg_grey_circle)).into((ImageView) this.findCachedView(R.id.ivTeam));
                ((LinearLayout) this.findCachedView(R.id.llTeam)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Opens the team screen with the team's id; team is final so the listener
                        // can capture it.
                        TeamDetailsActivity.Companion.start(PlayerDetailsActivity.this, team.getTeam_id());
                    }
                });
            }

            // The player photo loads into both the header image and the toolbar image, and the
            // toolbar image becomes visible only when the app bar is collapsed.
            ImageView playerImage = (ImageView) this.findCachedView(R.id.iv);
            Intrinsics.checkExpressionValueIsNotNull(playerImage, "iv");
            playerImage.setClipToOutline(true);
            ((RequestBuilder) Glide.with(this).load(viewState.getPlayer().getImage_path()).placeholder(R.drawable.bg_grey_circle)).into((ImageView) this.findCachedView(R.id.iv));
            ImageView toolbarImage = (ImageView) this.findCachedView(R.id.ivToolbar);
            Intrinsics.checkExpressionValueIsNotNull(toolbarImage, "ivToolbar");
            toolbarImage.setClipToOutline(true);
            ((RequestBuilder) Glide.with(this).load(viewState.getPlayer().getImage_path()).placeholder(R.drawable.bg_grey_circle)).into((ImageView) this.findCachedView(R.id.ivToolbar));
            TextView textView = (TextView) this.findCachedView(R.id.tv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv");
            textView.setText(viewState.getPlayer().getPlayer_name());
            textView = (TextView) this.findCachedView(R.id.tvTitleToolbar);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitleToolbar");
            textView.setText(viewState.getPlayer().getPlayer_name());
            textView = (TextView) this.findCachedView(R.id.tvHeight);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvHeight");
            textView.setText(viewState.getPlayer().getHeight());
            textView = (TextView) this.findCachedView(R.id.tvAge);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvAge");
            // Age gets a unit suffix by string concatenation, so an age of 27 shows as 27 yrs.
            textView.setText(viewState.getPlayer().getAge() + " yrs");
            textView = (TextView) this.findCachedView(R.id.tvDob);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvDob");
            textView.setText(viewState.getPlayer().getBirthdate());
            ((RequestBuilder) Glide.with(this).load(viewState.getPlayer().getCountry_flag()).placeholder(R.drawable.bg_grey_circle)).into((ImageView) this.findCachedView(R.id.ivCountry));
            textView = (TextView) this.findCachedView(R.id.tvCountry);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvCountry");
            textView.setText(viewState.getPlayer().getCountry_short_code());
            textView = (TextView) this.findCachedView(R.id.tvShirt);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvShirt");
            textView.setText(viewState.getPlayer().getNumber());
            textView = (TextView) this.findCachedView(R.id.tvPosition);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvPosition");
            textView.setText(viewState.getPlayer().getPosition());
            textView = (TextView) this.findCachedView(R.id.tvWeight);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvWeight");
            textView.setText(viewState.getPlayer().getWeight());
            textView = (TextView) this.findCachedView(R.id.tvMatches);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvMatches");
            textView.setText(viewState.getPlayer().getAppearences());
            textView = (TextView) this.findCachedView(R.id.tvMinutes);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvMinutes");
            textView.setText(viewState.getPlayer().getMinutes());
            textView = (TextView) this.findCachedView(R.id.tvYellowCards);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvYellowCards");
            textView.setText(viewState.getPlayer().getYellowcards());
            textView = (TextView) this.findCachedView(R.id.tvRedCards);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvRedCards");
            textView.setText(viewState.getPlayer().getRedcards());
            // Position 1 shows saves and clean sheets instead of goals and assists
            if (viewState.getPlayer().getPosition_id() == 1) {
                LinearLayout layout = (LinearLayout) this.findCachedView(R.id.llSaves);
                Intrinsics.checkExpressionValueIsNotNull(layout, "llSaves");
                layout.setVisibility(View.VISIBLE);
                layout = (LinearLayout) this.findCachedView(R.id.llCleanSheets);
                Intrinsics.checkExpressionValueIsNotNull(layout, "llCleanSheets");
                layout.setVisibility(View.VISIBLE);
                layout = (LinearLayout) this.findCachedView(R.id.llGoals);
                Intrinsics.checkExpressionValueIsNotNull(layout, "llGoals");
                layout.setVisibility(View.GONE);
                layout = (LinearLayout) this.findCachedView(R.id.llAssists);
                Intrinsics.checkExpressionValueIsNotNull(layout, "llAssists");
                layout.setVisibility(View.GONE);
                TextView statView = (TextView) this.findCachedView(R.id.tvSaves);
                Intrinsics.checkExpressionValueIsNotNull(statView, "tvSaves");
                statView.setText(viewState.getPlayer().getSaves());
                statView = (TextView) this.findCachedView(R.id.tvCleanSheets);
                Intrinsics.checkExpressionValueIsNotNull(statView, "tvCleanSheets");
                statView.setText(viewState.getPlayer().getCleansheets());
            } else {
                LinearLayout layout = (LinearLayout) this.findCachedView(R.id.llSaves);
                Intrinsics.checkExpressionValueIsNotNull(layout, "llSaves");
                layout.setVisibility(View.GONE);
                layout = (LinearLayout) this.findCachedView(R.id.llCleanSheets);
                Intrinsics.checkExpressionValueIsNotNull(layout, "llCleanSheets");
                layout.setVisibility(View.GONE);
                layout = (LinearLayout) this.findCachedView(R.id.llGoals);
                Intrinsics.checkExpressionValueIsNotNull(layout, "llGoals");
                layout.setVisibility(View.VISIBLE);
                layout = (LinearLayout) this.findCachedView(R.id.llAssists);
                Intrinsics.checkExpressionValueIsNotNull(layout, "llAssists");
                layout.setVisibility(View.VISIBLE);
                TextView statView = (TextView) this.findCachedView(R.id.tvGoals);
                Intrinsics.checkExpressionValueIsNotNull(statView, "tvGoals");
                statView.setText(viewState.getPlayer().getGoals());
                statView = (TextView) this.findCachedView(R.id.tvAssists);
                Intrinsics.checkExpressionValueIsNotNull(statView, "tvAssists");
                statView.setText(viewState.getPlayer().getAssists());
            }
        }

    }

    @Override
    public PlayerDetailsPresenter createPresenter(){
        // The base activity asks for the presenter here; returning the lazy value hands it the
        // single instance obtained through Koin.
        return this.getMPresenter();
    }

    /**
     * Lazy.getValue creates the presenter on the first call and returns the stored one on every
     * later call.
     */
    private final PlayerDetailsPresenter getMPresenter() {
        Lazy lazy = this.presenterLazy;
        KProperty property = propertyReferences[0];
        return (PlayerDetailsPresenter) lazy.getValue();
    }

    // Looks up views by id once and keeps them for later calls
    public View findCachedView(int id) {
        // Created on the first lookup, so an activity that never looks up a view allocates no map.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null from findViewById is stored too, but get returns null for it, so such ids are
        // searched again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Keys are layout ids and values are the found views; the map lives as long as the activity.
     */
    private HashMap viewCache;

    /**
     * Set from the first Success and never cleared here. While it is null, onStart requests a load
     * and showPlayer draws the views.
     */
    private Player player;


    /** The launcher for callers that reach it as PlayerDetailsActivity.start (Kotlin). */
    public static void start(Context context, String playerId) {
        Companion.start(context, playerId);
    }

    public static final class Companion {
        /**
         * Puts playerId under the key that onStart and the retry button read back; both arguments
         * must be non-null.
         */
        public final void start(Context context, String playerId) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(playerId, "playerId");
            Intent intent = new Intent(context, PlayerDetailsActivity.class);
            intent.putExtra("playerId", playerId);
            context.startActivity(intent);
        }

        private Companion() {
        }

        /**
         * Constructor used by the static Companion field with a null marker; it only calls the
         * private one.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
