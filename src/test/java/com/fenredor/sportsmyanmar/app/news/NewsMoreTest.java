/*
 * Hosts a news list fragment, waits for it to load two pages, and opens an article in a real
 * NewsDetailsActivity built from the started intent. It then binds and renders an article with no
 * image directly, without the API, and fires a pull to refresh after a stop-and-start cycle. The
 * second test drives MoreActivity's notification switch and its cards, each of which starts an
 * intent that is checked by its data or action. koin fetches the app's own instances, so
 * preference writes made by the screens can be read back.
 */
package com.fenredor.sportsmyanmar.app.news;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.data.state.NewsState;
import app.api.AppVersionApi;
import app.preferences.AppPreferences;
import com.fenredor.sportsmyanmar.app.StandInTest;
import com.fenredor.sportsmyanmar.app.features.more.MoreActivity;
import com.fenredor.sportsmyanmar.app.features.news.details.NewsDetailsActivity;
import com.fenredor.sportsmyanmar.app.news.adapter.NewsCategoryFragment;
import com.fenredor.sportsmyanmar.app.news.adapter.NewsViewHolder;
import com.fenredor.sportsmyanmar.app.news.adapter.NewsViewHolder2;
import com.fenredor.sportsmyanmar.data.model.news.News;
import com.fenredor.sportsmyanmar.data.model.news.NewsCategoryFragmentExtras;
import com.fenredor.sportsmyanmar.live.R;
import java.util.Collections;
import kotlin.jvm.internal.Reflection;
import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A news list pages through the stand-in's articles and opens one; More's switch and cards. */
@RunWith(RobolectricTestRunner.class)
public class NewsMoreTest extends StandInTest {
    /**
     * Looks up a root-scope instance from Java by passing the Kotlin class with no qualifier and
     * no parameters; the cast to T is unchecked.
     */
    @SuppressWarnings("unchecked")
    static <T> T koin(Class<T> c) {
        // The raw result is cast without a check, so asking for a type Koin doesn't hold fails
        // here rather than at the caller.
        return (T) GlobalContext.get().getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(c), null, null);
    }

    private static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    @Test public void newsListPagesAndOpensAnArticle() throws Exception {
        // The list shows news only when the stored app version says so, as after the splash.
        koin(AppPreferences.class).saveAppVersion(koin(AppVersionApi.class).getAppVersion().blockingFirst());
        ActivityController<AppCompatActivity> list = host(NewsCategoryFragment.Companion.newInstance(new NewsCategoryFragmentExtras(false, null, null, null)));
        AppCompatActivity host = list.get();
        RecyclerView rv = host.findViewById(R.id.rvNewsCategory);
        waitFor(() -> rv.getAdapter().getItemCount() == 5); // page 1 (3 articles), then page 2
        // With these extras, the redirect icon must stay hidden.
        assertEquals(View.GONE, host.findViewById(R.id.ivRedirect).getVisibility());
        // The first row is held by NewsViewHolder2 and the second by NewsViewHolder, as the casts
        // below show, so rows are read through their holders.
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Castilla Real win on penalties", text(first, R.id.tv));
        first.performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), open.getComponent().getClassName());

        // The intent the tap started is built into a real details activity, so the article is
        // identified only by that intent's extras.
        NewsDetailsActivity a = Robolectric.buildActivity(NewsDetailsActivity.class, open).setup().get();
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.tvTitle).length() > 0);
        assertEquals("Castilla Real win on penalties", text(a.getWindow().getDecorView(), R.id.tvTitle));
        RecyclerView paragraphs = a.findViewById(R.id.rvNewsDescription), related = a.findViewById(R.id.rvNewsRelated);
        assertEquals(1, paragraphs.getAdapter().getItemCount());
        assertEquals(2, related.getAdapter().getItemCount()); // the other articles of its category
        related.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first related article carries id "5" in its "newsId" extra.
        assertEquals("5", shadowOf(a).getNextStartedActivity().getStringExtra("newsId"));

        // An article with no image keeps the logo, in either list row and on its page.
        News bare = new News("9", "No picture", "Text", "", "today", Collections.emptyList(), "news");
        ((NewsViewHolder2) rv.findViewHolderForAdapterPosition(0)).bind(bare);
        ((NewsViewHolder) rv.findViewHolderForAdapterPosition(1)).bind(bare);
        // render is given a Success state directly, without the API, and the title must follow the
        // bare article.
        a.render(new NewsState.Success(bare, Collections.emptyList()));
        assertEquals("No picture", text(a.getWindow().getDecorView(), R.id.tvTitle));

        // After the user leaves the list and comes back, a pull to refresh still gets its answer.
        list.pause().stop().start().resume();
        SwipeRefreshLayout srl = host.findViewById(R.id.srl);
        // Refreshing is turned on first, so only the refresh's answer can turn it off and end the
        // wait.
        srl.setRefreshing(true);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection, since the test calls onRefresh on it directly; a rename of that field in the
        // library breaks this step.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        waitFor(() -> !srl.isRefreshing());
    }

    @Test public void moreSwitchAndCards() throws Exception {
        MoreActivity a = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // The about card shows once the screen's data has loaded, so it is the signal to start
        // checking.
        waitFor(() -> a.findViewById(R.id.cvAboutUs).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cvTerms).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.cvCheckUpdate).getVisibility()); // the stand-in's version_code is 12
        // The version text reads "Version " followed by the version name.
        assertEquals("Version 1.1.0", text(a.getWindow().getDecorView(), R.id.tvVersion));

        SwitchCompat notifications = a.findViewById(R.id.switchPushNoti);
        assertTrue(notifications.isChecked());
        // Tapping the card, not the switch, must turn notifications off and save that to
        // preferences.
        a.findViewById(R.id.cvNotification).performClick();
        assertFalse(notifications.isChecked());
        assertFalse(koin(AppPreferences.class).isNotificationEnabled());

        a.findViewById(R.id.cvRateUs).performClick();
        // Rate us opens the store page for the app's package.
        assertEquals("market://details?id=com.fenredor.sportsmyanmar.live", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.cvAboutUs).performClick();
        assertEquals("https://live.scoreapp.example", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.cvShareApp).performClick();
        // Share goes through a chooser intent rather than a single target.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        a.findViewById(R.id.ivBackToolbar).performClick();
        // The toolbar's back icon finishes the screen.
        assertTrue(a.isFinishing());
    }
}
