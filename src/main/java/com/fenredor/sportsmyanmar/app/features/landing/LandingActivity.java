/*
 * Hosts the app's main screen: a bottom navigation bar above a container whose five tab stacks are
 * run by a FragNavController. onCreate sets up the interstitial ad, the tips card and the
 * navigator. It then inflates one of two menus, depending on whether the package name contains
 * "live", and opens tab 0. Menu taps go through navigationListener, which maps each item to a tab
 * index, and getRootFragment turns that index into the tab's root fragment. Entering the tips tab
 * may first show the shared interstitial. The navigator's stacks are saved with the activity state
 * and restored through initialize.
 */
package com.fenredor.sportsmyanmar.app.features.landing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenredor.sportsmyanmar.app.base.BaseAppCompatActivity;
import com.fenredor.sportsmyanmar.app.favourites.FavouritesFragment;
import com.fenredor.sportsmyanmar.app.leagues.LeaguesFragment;
import com.fenredor.sportsmyanmar.app.live.LiveFragment;
import com.fenredor.sportsmyanmar.app.tips.TipsFragment;
import com.fenredor.sportsmyanmar.app.ui.matches.MatchesFragment;
import com.fenredor.sportsmyanmar.app.main.news.NewsFragment;
import com.fenredor.sportsmyanmar.data.model.event.TabSwitchEvent;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.RxBus;

import generated.res.ids.ViewIds;
import com.ncapdevi.fragnav.FragNavController;
import com.ncapdevi.fragnav.FragNavTransactionOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.util.HashMap;

/**
 * Acts as its own root fragment source: the navigator calls getRootFragment and
 * getNumberOfRootFragments to build each tab stack.
 */
public final class LandingActivity extends BaseAppCompatActivity implements FragNavController.RootFragmentListener {
  public static final Companion Companion = new Companion(null);

  /**
   * The one interstitial used by the tips tab. It is created in setupInterstitialAd, and its
   * listener requests a new ad after each failure or close.
   */
  private InterstitialAd interstitialAd;
  /**
   * Null until onCreate creates it, so each use checks for null first.
   */
  private FragNavController navigator;
  /**
   * Map from view id to view, created on first use and filled by findViewCached.
   */
  private HashMap viewCache;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes the result to each fragment the support fragment manager currently lists, whichever
    // tab it belongs to.
    FragmentManager fragmentManager = getSupportFragmentManager();
    for (Fragment fragment : fragmentManager.getFragments()) {
      fragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Maps menu items to tab indices: matches 0, news and live both 1, tips 2, favourites 3, leagues
   * 4. These are the same indices getRootFragment builds from. Returning true marks the item as
   * selected, and unknown ids return false.
   */
  private final BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
      switch (item.getItemId()) {
        case R.id.nav_matches:
          FragNavController navigator1 = LandingActivity.getNavigator(LandingActivity.this);
          // This check runs before switchTab, so the event is posted only when matches is tapped
          // while tab 0 is already current, for example on a second tap of matches.
          if (navigator1 != null && navigator1.getCurrentStackIndex() == 0) {
            RxBus.INSTANCE.get().post(new TabSwitchEvent(0));
          }
          FragNavController navigator2 = LandingActivity.getNavigator(LandingActivity.this);
          if (navigator2 != null) {
            navigator2.switchTab(0);
          }
          return true;
        case R.id.nav_tips:
          FragNavController navigator3 = LandingActivity.getNavigator(LandingActivity.this);
          // The ad logic runs only when entering tips from another tab, or when there is no
          // navigator. Re-selecting tips while on tab 2 switches without touching the ad.
          if (navigator3 == null || navigator3.getCurrentStackIndex() != 2) {
            InterstitialAd ad1 = LandingActivity.getInterstitialAd(LandingActivity.this);
            // A loaded ad is shown. Otherwise a load starts, unless one is already in progress, so
            // repeated taps don't send duplicate requests. In every case the tab switch below
            // still happens.
            if (ad1 != null && ad1.isLoaded()) {
              InterstitialAd ad2 = LandingActivity.getInterstitialAd(LandingActivity.this);
              if (ad2 != null) {
                ad2.show();
              }
            } else {
              InterstitialAd ad3 = LandingActivity.getInterstitialAd(LandingActivity.this);
              if (ad3 == null || !ad3.isLoading()) {
                InterstitialAd ad4 = LandingActivity.getInterstitialAd(LandingActivity.this);
                if (ad4 != null) {
                  ad4.loadAd(new AdRequest.Builder().build());
                }
              }
            }
          }
          FragNavController navigator4 = LandingActivity.getNavigator(LandingActivity.this);
          if (navigator4 != null) {
            navigator4.switchTab(2);
          }
          return true;
        case R.id.nav_leagues:
          FragNavController navigator5 = LandingActivity.getNavigator(LandingActivity.this);
          if (navigator5 != null) {
            navigator5.switchTab(4);
          }
          return true;
        case R.id.nav_favourites:
          FragNavController navigator6 = LandingActivity.getNavigator(LandingActivity.this);
          if (navigator6 != null) {
            navigator6.switchTab(3);
          }
          return true;
        case R.id.nav_news:
          FragNavController navigator7 = LandingActivity.getNavigator(LandingActivity.this);
          if (navigator7 != null) {
            navigator7.switchTab(1);
          }
          return true;
        case R.id.nav_live:
          FragNavController navigator8 = LandingActivity.getNavigator(LandingActivity.this);
          // Live shares index 1 with news, and getRootFragment decides which of the two fragments
          // that tab holds.
          if (navigator8 != null) {
            navigator8.switchTab(1);
          }
          return true;
        default:
          return false;
      }
    }
  };

  /**
   * Makes the tips card a shortcut to the tips tab. It selects the menu item at position 2 and
   * switches to stack 2, so the bar and the content stay in step.
   */
  private final void setupTipsCard() {
    ((CardView) LandingActivity.this.findViewCached(ViewIds.cvTips)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        BottomNavigationView bottomNavigationView = (BottomNavigationView) LandingActivity.this.findViewCached(ViewIds.navigation);
        BottomNavigationView bottomNavigationView2 = (BottomNavigationView) LandingActivity.this.findViewCached(ViewIds.navigation);
        MenuItem item = bottomNavigationView2.getMenu().getItem(2);
        bottomNavigationView.setSelectedItemId(item.getItemId());
        FragNavController navigator2 = LandingActivity.getNavigator(LandingActivity.this);
        if (navigator2 != null) {
          navigator2.switchTab(2);
        }
      }
    });
  }

  private final void setupInterstitialAd() {
    // The ad unit id comes from a string resource. The listener below requests a fresh ad after a
    // failed load and after the user closes one, so an ad is being prepared for the next visit to
    // tips.
    this.interstitialAd = new InterstitialAd(this);
    InterstitialAd interstitialAd2 = this.interstitialAd;
    if (interstitialAd2 != null) {
      interstitialAd2.setAdUnitId(getString(R.string.ads_id_interstitial_tips));
    }
    InterstitialAd interstitialAd3 = this.interstitialAd;
    if (interstitialAd3 != null) {
      interstitialAd3.setAdListener(new AdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
          super.onAdFailedToLoad(errorCode);
          InterstitialAd ad = LandingActivity.getInterstitialAd(LandingActivity.this);
          if (ad != null) {
            // Retries the load at once when a load fails.
            ad.loadAd(new AdRequest.Builder().build());
          }
        }

        @Override
        public void onAdClosed() {
          super.onAdClosed();
          InterstitialAd ad = LandingActivity.getInterstitialAd(LandingActivity.this);
          if (ad != null) {
            ad.loadAd(new AdRequest.Builder().build());
          }
        }
      });
    }
    InterstitialAd interstitialAd4 = this.interstitialAd;
    if (interstitialAd4 != null) {
      // This first request gives the ad time to load before tips is first opened.
      interstitialAd4.loadAd(new AdRequest.Builder().build());
    }
  }

  // Accessors used by the anonymous listeners.
  public static final FragNavController getNavigator(LandingActivity activity) {
    return activity.navigator;
  }

  public static final InterstitialAd getInterstitialAd(LandingActivity activity) {
    return activity.interstitialAd;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before any findViewCached call below.
    setContentView(R.layout.activity_landing);
    setupInterstitialAd();
    setupTipsCard();
    FragmentManager fragmentManager = getSupportFragmentManager();
    // Order matters here: the root listener and the default transaction options are set before
    // initialize, which builds the stacks or restores them from savedInstanceState.
    this.navigator = new FragNavController(fragmentManager, R.id.container);
    FragNavController navigator2 = this.navigator;
    if (navigator2 != null) {
      navigator2.setRootFragmentListener(this);
    }
    FragNavController navigator3 = this.navigator;
    if (navigator3 != null) {
      FragNavTransactionOptions.Builder builder = FragNavTransactionOptions.Companion.newBuilder();
      builder.transition(4097);
      navigator3.setDefaultTransactionOptions(builder.build());
    }
    FragNavController navigator4 = this.navigator;
    if (navigator4 != null) {
      navigator4.initialize(0, savedInstanceState);
    }
    String packageName = getPackageName();
    // A package name containing "live" in any letter case gets the live menu. Any other name,
    // including a null one, gets the standard menu. getRootFragment applies the same test to
    // choose the fragment for tab 1.
    if (packageName == null || !StringsKt.contains(packageName, "live", true)) {
      ((BottomNavigationView) LandingActivity.this.findViewCached(ViewIds.navigation)).inflateMenu(R.menu.navigation);
    } else {
      ((BottomNavigationView) LandingActivity.this.findViewCached(ViewIds.navigation)).inflateMenu(R.menu.navigation_live);
    }
    ((BottomNavigationView) LandingActivity.this.findViewCached(ViewIds.navigation)).setOnNavigationItemSelectedListener(this.navigationListener);
    // Selects the first menu item and tab 0, so the bar and the container start on the same tab.
    BottomNavigationView bottomNavigationView = (BottomNavigationView) LandingActivity.this.findViewCached(ViewIds.navigation);
    BottomNavigationView bottomNavigationView2 = (BottomNavigationView) LandingActivity.this.findViewCached(ViewIds.navigation);
    MenuItem item = bottomNavigationView2.getMenu().getItem(0);
    bottomNavigationView.setSelectedItemId(item.getItemId());
    FragNavController navigator5 = this.navigator;
    if (navigator5 != null) {
      navigator5.switchTab(0);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the tab stacks so that initialize can restore them when the activity is recreated.
    FragNavController navigator2 = this.navigator;
    if (navigator2 != null) {
      navigator2.onSaveInstanceState(outState);
    }
  }

  @Override // FragNavController.RootFragmentListener
  public Fragment getRootFragment(int index) {
    // Indices 0 to 4 match the ones used by the navigation listener. getNumberOfRootFragments()
    // must stay equal to the number of cases here.
    if (index == 0) {
      return MatchesFragment.Companion.newInstance();
    }
    if (index == 1) {
      String packageName = getPackageName();
      if (packageName == null || !StringsKt.contains(packageName, "live", true)) {
        return NewsFragment.Companion.newInstance();
      }
      return LiveFragment.Companion.newInstance();
    } else if (index == 2) {
      return TipsFragment.Companion.newInstance();
    } else {
      if (index == 3) {
        return FavouritesFragment.Companion.newInstance();
      }
      // Any index outside 0 to 4 throws IllegalStateException.
      if (index != 4) {
        throw new IllegalStateException("Need to send an index that we know");
      }
      return LeaguesFragment.Companion.newInstance();
    }
  }

  // Number of root tabs.
  @Override
  public int getNumberOfRootFragments() {
    return 5;
  }

  // Looks up views by id once and caches them.
  public View findViewCached(int id) {
    // The cache is created on first use. A view that isn't found is stored as null, and because a
    // null hit counts as a miss, it is looked up again on the next call.
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  /**
   * Holds the static entry point for launching this activity. Its single instance is the Companion
   * field, created when the class loads.
   */
  public static final class Companion {
    private Companion() {
    }

    public final void start(Context context) {
      Intent intent = new Intent(context, LandingActivity.class);
      // Combined with FLAG_ACTIVITY_NEW_TASK below, FLAG_ACTIVITY_CLEAR_TASK clears the existing
      // task, so this activity becomes its root. NEW_TASK also lets a non-activity context start it.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }

    /**
     * Called with null when the Companion field is initialized, and only delegates to the private
     * constructor.
     */
    public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
