/*
 * Drives the More screen, which offers update, rating, sharing, notification and link options.
 * onStart pushes an event onto subject, and MorePresenter maps it to an app-version fetch. The
 * resulting AppVersionState comes back through render, which shows the progress dialog, an error
 * dialog or the Success layout. A Success stores its AppVersion in appVersion, and the link
 * handlers read that field at click time. onCreate runs initViews before setupListeners, so
 * appPackageName is set and the stored notification flag loads without firing the switch listener.
 */
package com.fenredor.sportsmyanmar.app.features.more;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseActivity;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersion;
import app.preferences.AppPreferences;
import app.data.state.AppVersionState;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.URLViewUtils;

import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import java.util.HashMap;

public final class MoreActivity extends BaseActivity<AppVersionState, MoreView, MorePresenter> implements MoreView {

    /**
     * Holds the static start helper; its constructor is private, so this field is its only
     * instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Returned as the view's version-check intent, so every emission is mapped by MorePresenter to
     * a fetch.
     */
    private final PublishSubject<Object> subject;
    private final Lazy presenterLazy;
    private final Lazy settingsLazy;
    /**
     * Empty until initViews reads the real package name; the store and share links append it as
     * the id parameter.
     */
    private String appPackageName;
    /**
     * Last AppVersion taken from a Success state, null before one arrives.
     */
    private AppVersion appVersion;
    /**
     * Created on the first lookup in findCachedViewById and keyed by view id.
     */
    private HashMap viewCache;

    /**
     * The Koin lookup runs on the first call only; later calls return the same presenter instance.
     */
    private final MorePresenter getMPresenter() {
        Lazy lazy = presenterLazy;
        return (MorePresenter) lazy.getValue();
    }

    public MoreActivity() {
        PublishSubject<Object> publishSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(publishSubject, "PublishSubject.create<Any>()");
        this.subject = publishSubject;
        // Both dependencies are resolved lazily from the Koin root scope.
        this.presenterLazy = LazyKt.lazy(new Function0<MorePresenter>() {
            @Override
            public MorePresenter invoke() {
                return ComponentCallbackExtKt.getKoin(MoreActivity.this).getRootScope()
                        .get(Reflection.getOrCreateKotlinClass(MorePresenter.class), null, null);
            }
        });
        this.settingsLazy = LazyKt.lazy(new Function0<AppPreferences>() {
            @Override
            public AppPreferences invoke() {
                return ComponentCallbackExtKt.getKoin(MoreActivity.this).getRootScope()
                        .get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
            }
        });
        this.appPackageName = "";
    }

    /**
     * Lazy like the presenter: the preferences object is fetched from Koin on first use and then
     * reused.
     */
    private final AppPreferences getInternalStorageManager() {
        Lazy lazy = settingsLazy;
        return (AppPreferences) lazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        initViews();
        setupListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The object carries no data and only triggers a fetch, so each return to the foreground
        // asks for the version again.
        this.subject.onNext(new Object());
    }

    @Override
    public void render(AppVersionState viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        if (viewState instanceof AppVersionState.Loading) {
            showProgress();
        } else if (viewState instanceof AppVersionState.Idle) {
            showNetworkError();
        } else if (viewState instanceof AppVersionState.Error) {
            showErrorState((AppVersionState.Error) viewState);
        } else if (viewState instanceof AppVersionState.Success) {
            showVersionInfo((AppVersionState.Success) viewState);
        }
    }

    @Override
    public PublishSubject<Object> checkVersionIntent() {
        return this.subject;
    }

    @Override
    public MorePresenter createPresenter() {
        return getMPresenter();
    }

    private final void showVersionInfo(AppVersionState.Success viewState) {
        // The Idle, Error and Success paths all dismiss the progress dialog first, so the one
        // opened for Loading closes whichever way the request ends.
        getProgressDialog().dismiss();
        this.appVersion = viewState.getAppVersion();
        boolean privacyBlank = false;
        // Stays 12 when the version code can't be read.
        int version_code = 12;
        try {
            version_code = viewState.getAppVersion().getVersion_code();
        } catch (Exception e) {
        }
        // Strict comparison: a version code of 13 shows the update card with the new version name,
        // while 12 or lower leaves the card as it was. This method never hides the card.
        if (version_code > 12) {
            CardView cvCheckUpdate = (CardView) findCachedViewById(ViewIds.cvCheckUpdate);
            Intrinsics.checkExpressionValueIsNotNull(cvCheckUpdate, "cvCheckUpdate");
            cvCheckUpdate.setVisibility(View.VISIBLE);
            TextView tvUpdate = (TextView) findCachedViewById(ViewIds.tvUpdate);
            Intrinsics.checkExpressionValueIsNotNull(tvUpdate, "tvUpdate");
            tvUpdate.setText(getString(R.string.label_update, new Object[]{viewState.getAppVersion().getVersion_name()}));
        }
        AppVersion aboutVersion = this.appVersion;
        // A link card is shown only when its URL is non-blank. Null, empty or whitespace-only
        // values set it to GONE so it takes no space, and the same rule repeats for terms and
        // privacy below.
        String website_domain = aboutVersion != null ? aboutVersion.getWebsite() : null;
        boolean websiteBlank = website_domain == null || StringsKt.isBlank(website_domain);
        if (websiteBlank) {
            CardView cvAboutUs = (CardView) findCachedViewById(ViewIds.cvAboutUs);
            Intrinsics.checkExpressionValueIsNotNull(cvAboutUs, "cvAboutUs");
            cvAboutUs.setVisibility(View.GONE);
        } else {
            CardView cvAboutUs = (CardView) findCachedViewById(ViewIds.cvAboutUs);
            Intrinsics.checkExpressionValueIsNotNull(cvAboutUs, "cvAboutUs");
            cvAboutUs.setVisibility(View.VISIBLE);
        }
        AppVersion termsVersion = this.appVersion;
        String terms_and_conditions = termsVersion != null ? termsVersion.getTerms_and_conditions() : null;
        boolean termsBlank = terms_and_conditions == null || StringsKt.isBlank(terms_and_conditions);
        if (termsBlank) {
            CardView cvTerms = (CardView) findCachedViewById(ViewIds.cvTerms);
            Intrinsics.checkExpressionValueIsNotNull(cvTerms, "cvTerms");
            cvTerms.setVisibility(View.GONE);
        } else {
            CardView cvTerms = (CardView) findCachedViewById(ViewIds.cvTerms);
            Intrinsics.checkExpressionValueIsNotNull(cvTerms, "cvTerms");
            cvTerms.setVisibility(View.VISIBLE);
        }
        AppVersion privacyVersion = this.appVersion;
        String privacy_policy = privacyVersion != null ? privacyVersion.getPrivacy_policy() : null;
        if (privacy_policy == null || StringsKt.isBlank(privacy_policy)) {
            privacyBlank = true;
        }
        // The privacy card is the last one handled, so this early return skips nothing.
        if (privacyBlank) {
            CardView cvPrivacy = (CardView) findCachedViewById(ViewIds.cvPrivacy);
            Intrinsics.checkExpressionValueIsNotNull(cvPrivacy, "cvPrivacy");
            cvPrivacy.setVisibility(View.GONE);
            return;
        }
        CardView cvPrivacy = (CardView) findCachedViewById(ViewIds.cvPrivacy);
        Intrinsics.checkExpressionValueIsNotNull(cvPrivacy, "cvPrivacy");
        cvPrivacy.setVisibility(View.VISIBLE);
    }

    private final void showErrorState(AppVersionState.Error error) {
        getProgressDialog().dismiss();
        // The error dialog shows the throwable's localized message once the progress dialog is
        // gone.
        getErrorDialog().show(this, error.getThrowable().getLocalizedMessage());
    }

    private final void showProgress() {
        // Opened on each Loading state; closing is left to the other three handlers.
        getProgressDialog().show(this);
    }

    private final void showNetworkError() {
        getProgressDialog().dismiss();
        // setCancelable(false) blocks back presses and outside touches, so the button is the only
        // way to close the dialog. The button just dismisses it; no fetch is started here.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.oops));
        builder.setMessage(getResources().getString(R.string.error_message_network));
        builder.setPositiveButton(getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create();
        builder.show();
    }

    private final void setupListeners() {
        ((ImageView) findCachedViewById(ViewIds.ivBackToolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreActivity.this.finish();
            }
        });
        ((CardView) findCachedViewById(ViewIds.cvNotification)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((SwitchCompat) MoreActivity.this.findCachedViewById(ViewIds.switchPushNoti)).toggle();
            }
        });
        ((SwitchCompat) findCachedViewById(ViewIds.switchPushNoti)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Saves on every change. The initial setChecked in initViews ran before this
                // listener was attached, so loading the stored value does not write it back.
                MoreActivity.this.getInternalStorageManager().setNotificationEnabled(isChecked);
            }
        });
        ((CardView) findCachedViewById(ViewIds.cvCheckUpdate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The update and rate cards open the same store page.
                MoreActivity.this.openPlayStore();
            }
        });
        ((CardView) findCachedViewById(ViewIds.cvRateUs)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreActivity.this.openPlayStore();
            }
        });
        ((CardView) findCachedViewById(ViewIds.cvAboutUs)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                URLViewUtils urlViewUtils = URLViewUtils.INSTANCE;
                MoreActivity moreActivity = MoreActivity.this;
                AppVersion version = MoreActivity.this.appVersion;
                String website;
                // Before any Success, or when the field is null, showURL gets an empty string.
                if (version == null || (website = version.getWebsite()) == null) {
                    website = "";
                }
                urlViewUtils.showURL(moreActivity, website);
            }
        });
        ((CardView) findCachedViewById(ViewIds.cvTerms)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                URLViewUtils urlViewUtils = URLViewUtils.INSTANCE;
                MoreActivity moreActivity = MoreActivity.this;
                AppVersion version = MoreActivity.this.appVersion;
                String terms_and_conditions;
                // Same null-to-empty fallback as the about card.
                if (version == null || (terms_and_conditions = version.getTerms_and_conditions()) == null) {
                    terms_and_conditions = "";
                }
                urlViewUtils.showURL(moreActivity, terms_and_conditions);
            }
        });
        ((CardView) findCachedViewById(ViewIds.cvPrivacy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                URLViewUtils urlViewUtils = URLViewUtils.INSTANCE;
                MoreActivity moreActivity = MoreActivity.this;
                AppVersion version = MoreActivity.this.appVersion;
                String privacy_policy;
                // Same fallback again, for the privacy link.
                if (version == null || (privacy_policy = version.getPrivacy_policy()) == null) {
                    privacy_policy = "";
                }
                urlViewUtils.showURL(moreActivity, privacy_policy);
            }
        });
        ((CardView) findCachedViewById(ViewIds.cvShareApp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoreActivity.this.shareApp();
            }
        });
        // A long press on the version label opens the admin panel when one is set.
        ((TextView) findCachedViewById(ViewIds.tvVersion)).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                String admin_panel;
                AppVersion version = MoreActivity.this.appVersion;
                String currentAdminPanel = version != null ? version.getAdmin_panel() : null;
                boolean hasAdminPanel = false;
                if (currentAdminPanel != null && !StringsKt.isBlank(currentAdminPanel)) {
                    hasAdminPanel = true;
                }
                boolean noAdminPanel = !hasAdminPanel;
                // The negated flag means this branch runs only when a non-blank admin panel URL
                // exists.
                if (!noAdminPanel) {
                    URLViewUtils urlViewUtils = URLViewUtils.INSTANCE;
                    MoreActivity moreActivity = MoreActivity.this;
                    AppVersion latestVersion = MoreActivity.this.appVersion;
                    if (latestVersion == null || (admin_panel = latestVersion.getAdmin_panel()) == null) {
                        admin_panel = "";
                    }
                    urlViewUtils.showURL(moreActivity, admin_panel);
                }
                // Returns true even when nothing opened, so the long press is always consumed.
                return true;
            }
        });
    }

    private final void openPlayStore() {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("market://details?id=");
            sb.append(this.appPackageName);
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
        } catch (ActivityNotFoundException e) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("https://play.google.com/store/apps/details?id=");
            sb2.append(this.appPackageName);
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb2.toString())));
        }
    }

    private final void shareApp() {
        try {
            // The message text is the app name, a blank line, the store URL and a blank line; the
            // subject and chooser title are also the app name.
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            shareIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
            StringBuilder builder = new StringBuilder();
            builder.append(getResources().getString(R.string.app_name));
            builder.append("\n\nhttps://play.google.com/store/apps/details?id=");
            builder.append(this.appPackageName);
            builder.append("\n\n");
            shareIntent.putExtra("android.intent.extra.TEXT", builder.toString());
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.app_name)));
        } catch (Exception e) {
        }
    }

    private final void initViews() {
        // Set here so the store and share links carry the real package name instead of the empty
        // default.
        this.appPackageName = getPackageName();
        TextView tvVersion = (TextView) findCachedViewById(ViewIds.tvVersion);
        Intrinsics.checkExpressionValueIsNotNull(tvVersion, "tvVersion");
        // The label shows the fixed string "1.1.0", not a value from the fetched AppVersion.
        tvVersion.setText(getString(R.string.label_version, new Object[]{"1.1.0"}));
        SwitchCompat switchPushNoti = (SwitchCompat) findCachedViewById(ViewIds.switchPushNoti);
        Intrinsics.checkExpressionValueIsNotNull(switchPushNoti, "switchPushNoti");
        switchPushNoti.setChecked(getInternalStorageManager().isNotificationEnabled());
    }

    public View findCachedViewById(int i) {
        // The map is built lazily on the first call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A missing view makes findViewById return null, which is stored but reads the same as a
        // cache miss, so that id is searched again on every call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context) {
            // Starts the screen from the given context with no extras or flags.
            context.startActivity(new Intent(context, MoreActivity.class));
        }
    }
}
