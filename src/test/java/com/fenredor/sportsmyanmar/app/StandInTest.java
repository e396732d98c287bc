package com.fenredor.sportsmyanmar.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import apiserver.ApiStandIn;
import app.network.ApiClient;
import app.network.RetrofitHolder;
import com.fenredor.sportsmyanmar.live.R;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Base of the test classes that run the app against the API stand-in (one per test class). */
public abstract class StandInTest {
    /**
     * One server per test class, shared by all of its tests, started before the first test and
     * stopped after the last.
     */
    protected static ApiStandIn api;

    @BeforeClass public static void startApi() {
        api = ApiStandIn.start();
        useApi(api.baseUrl());
    }

    @AfterClass public static void stopApi() { api.stop(); }

    @After public void stopKoin() { GlobalContextKt.stopKoin(); }

    /** Points the app's process-wide Retrofit and ApiClient at the given server. */
    protected static void useApi(String url) {
        // Both cached instances are cleared so that the next use builds them again against this
        // URL.
        System.setProperty("api.base.url", url);
        RetrofitHolder.setRetrofit(null);
        ApiClient.setInstance(null); // its services hold the Retrofit of an earlier server
    }

    /**
     * Idles the looper fully and sleeps 50 ms per round, so this gives up after about 5 seconds of
     * real time.
     */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException { waitFor(null, 50, done); }

    /** Idles the main looper (for the step, if given) and sleeps, up to 100 times, until done. */
    protected static void waitFor(Duration step, long sleep, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so nothing is idled once it already holds;
        // at most 100 rounds are run.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            if (step == null) shadowOf(Looper.getMainLooper()).idle();
            else shadowOf(Looper.getMainLooper()).idleFor(step);
            Thread.sleep(sleep);
        }
        // Fails the test if the condition never became true within the rounds.
        assertTrue(done.getAsBoolean());
    }

    /** Puts the fragment into a plain AppCompatActivity with the app's theme. */
    protected static ActivityController<AppCompatActivity> host(Fragment f) {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup runs onCreate, so the AppCompat views can inflate.
        c.get().setTheme(R.style.AppTheme);
        // commitNow attaches the fragment and creates its view before this returns.
        c.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return c;
    }
}
