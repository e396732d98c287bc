/*
 * Checks that BaseActivity and BaseMvpFragment attach their presenter on each start, detach it on
 * each stop and destroy it on destroy. They receive RxBus events only between create and destroy.
 * Each subject is a small subclass whose TestPresenter records calls and whose @Subscribe method
 * counts TestEvents. post() sends one event and drains the main looper before the counts are read.
 * The last test does the same for EventBus HttpErrorEvents, seen through a planted Timber tree.
 */
package com.fenredor.sportsmyanmar.app.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.network.events.EventBus;
import androidx.appcompat.app.AppCompatActivity;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.RxBus;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hwangjr.rxbus.annotation.Subscribe;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import timber.log.Timber;

/** The base classes attach their presenter while started and are on the RxBus while created. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseLifecycleTest {
    public interface TestView extends MvpView {}

    /** Records what the screen does to its presenter. */
    public static class TestPresenter implements MviPresenter<TestView, Object> {
        /**
         * detachView() records "detach" and detachView(boolean) appends the flag, so the expected
         * lists show which overload ran.
         */
        final List<String> calls = new ArrayList<>();
        @Override public void attachView(TestView view) { calls.add("attach"); }
        @Override public void detachView(boolean retainInstance) { calls.add("detach " + retainInstance); }
        @Override public void detachView() { calls.add("detach"); }
        @Override public void destroy() { calls.add("destroy"); }
    }

    public static class TestEvent {}

    public static class TestActivity extends BaseActivity<Object, TestView, TestPresenter> implements TestView {
        final TestPresenter presenter = new TestPresenter();
        int events;
        /**
         * Returns the same instance every time, so the test reads the calls the base class made on
         * it.
         */
        @Override public TestPresenter createPresenter() { return presenter; }
        @Subscribe public void onEvent(TestEvent event) { events++; }
    }

    public static class TestFragment extends BaseMvpFragment<Object, TestView, TestPresenter> implements TestView {
        final TestPresenter presenter = new TestPresenter();
        int events;
        @Override public TestPresenter createPresenter() { return presenter; }
        @Subscribe public void onEvent(TestEvent event) { events++; }
    }

    private static void post() {
        RxBus.INSTANCE.get().post(new TestEvent());
        // Idles the main looper so a delivery queued there runs before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void activityAttachesOnStartDetachesOnStopAndLeavesTheBusOnDestroy() {
        ActivityController<TestActivity> c = Robolectric.buildActivity(TestActivity.class);
        // Set before create, as AppCompat activities need an AppCompat theme to build their decor.
        c.get().setTheme(R.style.AppTheme);
        TestActivity a = c.create().get();
        // One event while created but not started; counting it shows registration happens at
        // create.
        post();
        // Two start and stop cycles give two attach and detach pairs.
        c.start().resume().pause().stop().restart().resume().pause().stop();
        assertEquals(List.of("attach", "detach", "attach", "detach"), a.presenter.calls);
        c.destroy();
        // Posted after destroy; events stays at 1, so the screen has left the bus.
        post();
        assertEquals("destroy", a.presenter.calls.get(4));
        assertEquals(1, a.events);
    }

    @Test public void fragmentAttachesOnStartDetachesOnStopAndLeavesTheBusOnDestroy() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        c.create();
        TestFragment f = new TestFragment();
        // A headless fragment committed with commitNow after create, so it is created at once and
        // registered before the post below.
        c.get().getSupportFragmentManager().beginTransaction().add(f, "f").commitNow();
        post();
        c.start().resume().pause().stop();
        assertEquals(List.of("attach", "detach"), f.presenter.calls);
        c.destroy();
        post();
        assertEquals(List.of("attach", "detach", "destroy"), f.presenter.calls);
        assertEquals(1, f.events);
    }
    @Test public void httpErrorEventsReachTheActivityUntilItIsDestroyed() {
        List<String> log = new ArrayList<>();
        // Collects every Timber message for the assertions.
        Timber.plant(new Timber.Tree() {
            @Override protected void log(int priority, String tag, String message, Throwable t) { log.add(message); }
        });
        try {
            ActivityController<TestActivity> c = Robolectric.buildActivity(TestActivity.class);
            c.get().setTheme(R.style.AppTheme);
            c.setup();
            // While the activity lives, one SERVER_ERROR event logs exactly these two lines.
            EventBus.accessor.post(new EventBus.HttpErrorEvent("", EventBus.HttpErrorType.SERVER_ERROR));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("HttpErrorEvent: SERVER_ERROR", "Nothing needs to be handled"), log);
            c.pause().stop().destroy();
            // After destroy, a MAINTENANCE event adds nothing, so the size stays 2.
            EventBus.accessor.post(new EventBus.HttpErrorEvent("", EventBus.HttpErrorType.MAINTENANCE));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, log.size());
        } finally {
            // Uprooted in finally, so the tree never logs into later tests.
            Timber.uprootAll();
        }
    }
}
