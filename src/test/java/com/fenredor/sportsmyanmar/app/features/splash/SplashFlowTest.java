/*
 * Covers the app's start path: the splash asks the API for the app version, stores it, then routes
 * to adding favourites on first open or to the landing screen otherwise. Along the way it may show
 * a popup advertisement whose view and click counts reach the API, a non-cancelable retry dialog
 * on a network failure, or an update dialog when a newer version is published. Tests that point
 * the app at another base URL with useApi restore api.baseUrl() in finally, so later tests keep
 * the usual server. Shared state is the AppPreferences instance from Koin, and next removes
 * started intents one at a time in order.
 */
package com.fenredor.sportsmyanmar.app.features.splash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import apiserver.ApiStandIn;
import app.preferences.AppPreferences;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import com.fenredor.sportsmyanmar.app.App;
import com.fenredor.sportsmyanmar.app.StandInTest;
import com.fenredor.sportsmyanmar.app.features.favourites.add.AddFavouriteActivity;
import com.fenredor.sportsmyanmar.app.ui.advertisement.AdvertisementDialogFragment;
import com.fenredor.sportsmyanmar.live.R;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start, the splash's version check and routing, the popup ad and the first-open favourites, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest extends StandInTest {
    /**
     * Hides the base waitFor with a 100 ms step and 30 tries, so every poll in this class gives up
     * after about three seconds.
     */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException { waitFor(Duration.ofMillis(100), 30, done); }

    /**
     * Waits until some start has been recorded and then removes it. An intent with no component,
     * such as a VIEW of a link, becomes "action data", so one string compare covers both screens
     * and links.
     */
    static String next(Activity a) throws InterruptedException {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getData();
    }

    /**
     * Takes the same AppPreferences instance the app gets from Koin, so writes made here reach the
     * app and its writes are readable here.
     */
    static AppPreferences prefs() { return GlobalContext.get().getKoin().getRootScope().get(AppPreferences.class); }

    /** The stored favourites' count; -1 while the store's file is being written on the background thread. */
    static int favourites() { java.util.List<?> f = prefs().getFavourites(); return f == null ? -1 : f.size(); }

    static String text(Dialog d, int id) { return ((TextView) d.findViewById(id)).getText().toString(); }

    @Test public void startOpensSplashAndFirstOpenGoesToAddFavourite() throws Exception {
        // The application Robolectric creates must be App, and the crash-screen library must
        // report itself disabled under tests.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertFalse(CustomActivityOnCrash.getConfig().isEnabled());
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // First open is the default here, so the splash routes to AddFavouriteActivity, finishes,
        // and shows no dialog on the way.
        assertEquals(AddFavouriteActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        // The splash must have stored the fetched app version in preferences by the time it
        // routes.
        assertNotNull(prefs().getAppVersion());
    }

    @Test public void popupAdRecordsViewOpensLinkOnTapAndCloseGoesToLanding() throws Exception {
        // With first open cleared, the splash path ends at the landing screen, and this test
        // expects the popup ad to appear first.
        prefs().setFirstOpen(false);
        // adCounts only grows, so indexes counted from before refer only to records this test
        // causes.
        int before = api.adCounts().size();
        FragmentActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The fragment and the API's view record arrive independently, so the wait needs both
        // before reading index before.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("Advertisement") != null && api.adCounts().size() > before);
        assertEquals("view", api.adCounts().get(before).type());
        AdvertisementDialogFragment ad = (AdvertisementDialogFragment) a.getSupportFragmentManager().findFragmentByTag("Advertisement");
        ad.getView().findViewById(R.id.iv).performClick();
        // Tapping the image starts a VIEW of the ad's link. A second record must then arrive,
        // joined here as "id type screen".
        assertEquals("android.intent.action.VIEW https://ads.scoreapp.example/1", next(a));
        waitFor(() -> api.adCounts().size() > before + 1);
        ApiStandIn.AdCount click = api.adCounts().get(before + 1);
        assertEquals("1 click home", click.id() + " " + click.type() + " " + click.screen());
        ad.getView().findViewById(R.id.ivClose).performClick();
        // Closing the ad lets the routing continue to LandingActivity.
        assertEquals("com.fenredor.sportsmyanmar.app.features.landing.LandingActivity", next(a));
    }

    @Test public void networkErrorShowsNonCancelableDialogWhoseRetryChecksAgain() throws Exception {
        // Points the app at a local address where requests fail, so the version check ends in a
        // network error.
        useApi("http://127.0.0.1:9/");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Oops!", text(d, androidx.appcompat.R.id.alertTitle));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_message_network), text(d, android.R.id.message));
            // The dialog can't be dismissed without an answer, and its only tested way on is
            // Retry.
            assertFalse(shadowOf(d).isCancelable());
            assertEquals("Retry", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Retry must run the check again. That check fails again and shows a new AlertDialog,
            // so the wait looks for a different instance, and the first dialog must be closed.
            waitFor(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog() instanceof AlertDialog);
            assertFalse(d.isShowing());
        } finally {
            // Runs even when an assertion fails, so the following tests don't inherit the failing
            // address.
            useApi(api.baseUrl());
        }
    }

    @Test public void firstOpenFavouritesSearchByTypeAddRemoveAndContinue() throws Exception {
        AddFavouriteActivity a = Robolectric.buildActivity(AddFavouriteActivity.class).setup().get();
        a.findViewById(R.id.rbLeague).performClick();
        ((EditText) a.findViewById(R.id.edtSearch)).setText("Premier");
        LinearLayout results = a.findViewById(R.id.llResults);
        waitFor(() -> results.getChildCount() == 1);
        assertEquals("Premier Division", ((TextView) results.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        CheckBox tick = results.getChildAt(0).findViewById(R.id.cbFavourite);
        tick.performClick();
        // favourites() gives -1 while the store is being written, so waiting for exactly 1, and
        // later 0, also waits out the write.
        waitFor(() -> favourites() == 1);
        assertEquals("league", prefs().getFavourites().get(0).getType());
        tick.performClick();
        waitFor(() -> favourites() == 0);
        a.findViewById(R.id.rbTeam).performClick();
        // The text "Premier" matches no team, so switching the type must run the search again and
        // empty the results.
        waitFor(() -> results.getChildCount() == 0);
        a.findViewById(R.id.btnContinue).performClick();
        assertFalse(prefs().isFirstOpen());
        // Continue clears first open at once, before the next screen is started.
        assertEquals("com.fenredor.sportsmyanmar.app.features.landing.LandingActivity", next(a));
    }
    @Test public void newerVersionOpensUpdateDialogWhoseButtonsUpdateDownloadOrSkip() throws Exception {
        // A separate server publishes the newer version, so the shared one keeps its own. It is
        // stopped in finally, and the base URL is put back.
        ApiStandIn newer = ApiStandIn.start();
        // The dialog's title and message come from this JSON, and live_apk_url is the link the
        // neutral button must open.
        newer.publishAppVersion("{\"app\":\"live\",\"id\":9,\"version_code\":13,\"version_name\":\"1.3.0\",\"title\":\"Update ready\","
                + "\"description\":\"Faster scores.\",\"force_update\":0,\"show_news\":1,\"show_popup\":0,\"show_highlight\":1,"
                + "\"live_apk_url\":\"https://live.scoreapp.example/13.apk\"}");
        useApi(newer.baseUrl());
        try {
            String[] expected = {"android.intent.action.VIEW market://details?id=com.fenredor.sportsmyanmar.live",
                    "android.intent.action.VIEW https://live.scoreapp.example/13.apk", AddFavouriteActivity.class.getName()};
            int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE};
            // Each round builds a new splash and presses one button. Positive opens the store
            // page, neutral the APK link, and negative continues to the first-open favourites
            // screen.
            for (int i = 0; i < 3; i++) {
                // Saving the latest dialog before building lets the wait tell this round's dialog
                // from the previous round's.
                Dialog before = ShadowDialog.getLatestDialog();
                SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
                waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
                AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
                assertEquals("Update ready", text(d, androidx.appcompat.R.id.alertTitle));
                assertEquals("Faster scores.", text(d, android.R.id.message));
                d.getButton(buttons[i]).performClick();
                assertEquals(expected[i], next(a));
            }
        } finally {
            newer.stop();
            useApi(api.baseUrl());
        }
    }
}
