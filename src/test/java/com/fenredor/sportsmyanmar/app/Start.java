/*
 * Drives the app from SplashActivity through a scripted session against an ApiStandIn server and
 * prints what each screen, dialog and popup shows. follow() builds each activity the previous one
 * started and idles the main looper. It hands new dialogs to goOn() and prints each screen through
 * print() and walk(). leave() pauses and stops every screen follow() opened. The static open list
 * and the adLogs counter carry state between these steps, so leave() needs a prior follow() that
 * opened a screen, and each AppOpenManager log line prints once.
 */
package com.fenredor.sportsmyanmar.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import apiserver.ApiStandIn;
import app.network.ApiClient;
import app.network.RetrofitHolder;
import com.fenredor.sportsmyanmar.app.features.splash.SplashActivity;
import com.fenredor.sportsmyanmar.live.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The start example: see README, "Start". */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Index of the next unprinted AppOpenManager log line; printAdLog() advances it across the
     * whole session.
     */
    private static int adLogs; // AppOpenManager log lines printed so far
    /**
     * Controllers of the screens opened since the last leave(), in opening order.
     */
    private static final List<ActivityController<?>> open = new ArrayList<>();

    @Test public void start() throws Exception {
        ApiStandIn api = ApiStandIn.start();
        System.setProperty("api.base.url", api.baseUrl());
        // Clears the held Retrofit and ApiClient instances after the base URL property is set, so
        // none built earlier is reused here.
        RetrofitHolder.setRetrofit(null);
        ApiClient.setInstance(null);
        try {
            createProviders();
            System.out.println("== API stand-in at " + api.baseUrl() + "; first open");
            Activity last = follow(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            // The Continue step runs only when the chain stopped on a screen that has that button.
            if (last != null && last.findViewById(R.id.btnContinue) != null) {
                System.out.println("== Continue (ends the first open)");
                last.findViewById(R.id.btnContinue).performClick();
                // Expects the click to start an activity; it is only printed, not built.
                System.out.println("-> " + shadowOf(last).getNextStartedActivity().getComponent().getClassName());
            }
            System.out.println("== next start, first open over");
            leave();
            follow(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            System.out.println("== leaves the app (Home) and comes back");
            // The last screen opened is the one the user returns to; it is added back to open so
            // the next leave() stops it too.
            ActivityController<?> back = leave();
            open.add(back.restart().resume());
            // Runs what resuming queued on the main looper before the ad log is read.
            shadowOf(Looper.getMainLooper()).idle();
            printAdLog("screen " + back.get().getClass().getSimpleName() + " again");
            System.out.println("== a newer version (13) published on the server; next start");
            leave();
            api.publishAppVersion("{\"app\":\"live\",\"id\":9,\"version_code\":13,\"version_name\":\"1.3.0\",\"title\":\"Update ready\","
                    + "\"description\":\"Faster scores.\",\"force_update\":0,\"show_popup\":0,\"live_apk_url\":\"https://live.scoreapp.example/13.apk\"}");
            follow(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            System.out.println("== ads/count calls: " + api.adCounts());
        } finally {
            // Runs even when a step throws, so the server never outlives the test.
            api.stop();
        }
    }

    /** Creates each content provider that the installed package declares, as a device does before any activity. */
    public static void createProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // GET_PROVIDERS fills the providers array; each class is loaded by name, then created and
        // registered under its authority.
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            System.out.println("== provider " + p.name + " (" + p.authority + ")");
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
        }
    }

    /**
     * Follows a chain of started activities and returns the last one that opened, or null when the
     * first fails to build. After each screen it waits for an intent with an explicit component
     * and follows it; a screen that fails to build ends the chain.
     */
    private static Activity follow(Intent intent) throws Exception {
        Activity last = null;
        while (intent != null) {
            String name = intent.getComponent().getClassName();
            System.out.println("-> " + name);
            Activity a;
            try {
                // setup() takes the screen through create, start and resume before the wait
                // begins.
                open.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup());
                a = (Activity) open.get(open.size() - 1).get();
            } catch (Throwable e) {
                System.out.println("   (could not open it here: " + e + ")");
                return last;
            }
            last = a;
            intent = null;
            Dialog seen = null;
            // At most 60 rounds of 100 ms, about 6 s of looper time, per screen.
            for (int i = 0; i < 60 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // The real sleep gives work on other threads wall-clock time to post its results.
                Thread.sleep(30);
                Dialog d = ShadowDialog.getLatestDialog();
                // getLatestDialog keeps returning the same dialog; comparing with seen hands each
                // to goOn() once, and only while it shows.
                if (d != null && d != seen && d.isShowing()) {
                    seen = d;
                    goOn(a, d);
                }
                Intent next = shadowOf(a).getNextStartedActivity();
                // An intent without a component is printed and not followed, and waiting goes on;
                // a null result also leaves intent null.
                if (next != null && next.getComponent() == null) System.out.println("   opens " + next.getAction() + " " + next.getData());
                else intent = next;
            }
            print("screen " + a.getClass().getSimpleName(), a.getWindow().getDecorView());
            printAdLog(null);
        }
        return last;
    }

    /** The user leaves the app: each open screen stops, and the process lifecycle follows after its delay. Returns the last one. */
    private static ActivityController<?> leave() {
        // Throws when no screen is open.
        ActivityController<?> last = open.get(open.size() - 1);
        for (ActivityController<?> c : open) c.pause().stop();
        open.clear();
        // One second of looper time lets delayed work posted by the stops run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return last;
    }

    /** Prints what the app-open ad manager logged since the last call: whether the ad showed. */
    private static void printAdLog(String what) {
        if (what != null) System.out.println("   " + what + ":");
        List<ShadowLog.LogItem> ad = ShadowLog.getLogsForTag("AppOpenManager");
        for (; adLogs < ad.size(); adLogs++) System.out.println("     app-open ad manager: " + ad.get(adLogs).msg);
    }

    /** Prints the dialog and takes the way on: Skip (update dialog), close (popup ad). */
    private static void goOn(Activity a, Dialog d) {
        // Assumes a FragmentActivity; a dialog owned by a DialogFragment counts as a popup and is
        // closed through its ivClose view.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) {
                print("popup " + f.getClass().getSimpleName(), f.getView());
                f.getView().findViewById(R.id.ivClose).performClick();
                return;
            }
        print("dialog", d.getWindow().getDecorView());
        // Any other AlertDialog gets its negative button pressed, but only when that button shows.
        if (d instanceof AlertDialog && ((AlertDialog) d).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE)
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    private static void print(String what, View root) {
        System.out.println("   " + what + ":");
        // Images are listed only for popups.
        walk(root, what.startsWith("popup"));
    }

    private static void walk(View v, boolean images) {
        // Returning before the recursion skips the whole subtree of a hidden view.
        if (v.getVisibility() != View.VISIBLE) return;
        // EditText is tested first because it is also a TextView; its hint prints in brackets
        // before its text.
        if (v instanceof EditText) System.out.println("     [" + ((EditText) v).getHint() + "] " + ((EditText) v).getText());
        else if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("     " + ((TextView) v).getText());
        else if (images && v instanceof ImageView && v.getId() != View.NO_ID) System.out.println("     (image " + v.getResources().getResourceEntryName(v.getId()) + ")");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), images);
    }
}
