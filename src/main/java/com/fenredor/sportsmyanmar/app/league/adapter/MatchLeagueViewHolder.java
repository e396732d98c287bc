/*
 * Builds and fills one row of a league list: a header with the league's icon and name, a nested
 * vertical list of that league's matches, and a set of ad slots. Companion.create inflates the
 * row, gives its nested list a fresh MatchesAdapter and picks which ad to show from the view type.
 * bind then fills the header, pushes the league's matches into that nested adapter and sets the
 * header click. create must run before bind on a given row, since bind reads the adapter that
 * create attached.
 */
package com.fenredor.sportsmyanmar.app.league.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.app.features.leagues.details.LeaguesDetailsActivity;
import com.fenredor.sportsmyanmar.app.tips.MatchesAdapter;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchLeague;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.AdsUtils;

import kotlin.text.StringsKt;
import ui.view.ids.ViewIds;

/**
 * Each instance keeps its own nested adapter inside its view, while the static field below is
 * shared by every instance.
 */
public final class MatchLeagueViewHolder extends BaseViewHolder {
  /**
   * Hands the adapter made in create to the row's list; bind fills the adapter attached to its own
   * list.
   */
  private static MatchesAdapter matchAdapter;

  public MatchLeagueViewHolder(View itemView) {
    super(itemView);
  }

  /**
   * Holds the row factory and is reached through the single static Companion instance declared
   * below.
   */
  public static final class Companion {
    private Companion() {
    }

    /**
     * result may be null; the custom-ad view types then fall back to hiding every ad view.
     */
    public final MatchLeagueViewHolder create(ViewGroup parent, int viewType,
                                              AppVersionResult result) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_league, parent,
              false);

      ((RecyclerView) view.findViewById(ViewIds.rvMatch)).setHasFixedSize(true);
      ((RecyclerView) view.findViewById(ViewIds.rvMatch)).setNestedScrollingEnabled(false);
      // Matches stack top to bottom, not reversed; with nested scrolling turned off just above,
      // the inner list leaves scrolling to the enclosing list.
      LinearLayoutManager manager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
      ((RecyclerView) view.findViewById(ViewIds.rvMatch)).setLayoutManager(manager);
      // Each call replaces the shared static adapter, so after several rows are built it refers
      // only to the latest row's adapter; each row still keeps its own through setAdapter on the
      // next line.
      setMatchAdapter(new MatchesAdapter());
      ((RecyclerView) view.findViewById(ViewIds.rvMatch)).setAdapter(getMatchAdapter());

      // 0: custom banner, 1: Google banner, 2: Google rectangle, 5: custom rectangle
      switch (viewType) {
        // Custom ads need data from result; when result or its banner list is null, all four ad
        // views are hidden instead.
        case 0: {
          if (result != null && result.getBannerAds() != null) {
            AdsUtils.INSTANCE.showCustomBanner(parent.getContext(), result.getBannerAds(),
                "tips", (ImageView) view.findViewById(ViewIds.ivAdsBanner),
                (AdView) view.findViewById(ViewIds.adViewBanner),
                (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                (AdView) view.findViewById(ViewIds.adViewRectangle));
          } else {
            AdsUtils.INSTANCE.hideAllAds((ImageView) view.findViewById(ViewIds.ivAdsBanner),
                (AdView) view.findViewById(ViewIds.adViewBanner),
                (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                (AdView) view.findViewById(ViewIds.adViewRectangle));
          }
          break;
        }
        // Same fallback as case 0, checked against the rectangle list.
        case 5: {
          if (result != null && result.getRectangleAds() != null) {
            AdsUtils.INSTANCE
                .showCustomRectangle(parent.getContext(), result.getRectangleAds(), "tips",
                    (ImageView) view.findViewById(ViewIds.ivAdsBanner),
                    (AdView) view.findViewById(ViewIds.adViewBanner),
                    (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                    (AdView) view.findViewById(ViewIds.adViewRectangle));
          } else {
            AdsUtils.INSTANCE
                .hideAllAds((ImageView) view.findViewById(ViewIds.ivAdsBanner),
                    (AdView) view.findViewById(ViewIds.adViewBanner),
                    (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                    (AdView) view.findViewById(ViewIds.adViewRectangle));
          }
          break;
        }
        // Google ads take no data from result, so no null check is needed here.
        case 1: {
          AdsUtils.INSTANCE
              .showGoogleBanner((ImageView) view.findViewById(ViewIds.ivAdsBanner),
                  (AdView) view.findViewById(ViewIds.adViewBanner),
                  (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                  (AdView) view.findViewById(ViewIds.adViewRectangle));
          break;
        }
        case 2: {
          AdsUtils.INSTANCE.showGoogleRectangle((ImageView) view.findViewById(ViewIds.ivAdsBanner),
              (AdView) view.findViewById(ViewIds.adViewBanner),
              (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
              (AdView) view.findViewById(ViewIds.adViewRectangle));
          break;
        }
        // Any other view type, such as 3 or 4, hides all four ad views.
        default: {
          AdsUtils.INSTANCE
              .hideAllAds((ImageView) view.findViewById(ViewIds.ivAdsBanner),
                  (AdView) view.findViewById(ViewIds.adViewBanner),
                  (ImageView) view.findViewById(ViewIds.ivAdsRectangle),
                  (AdView) view.findViewById(ViewIds.adViewRectangle));
        }
      }

      return new MatchLeagueViewHolder(view);
    }
  }

  public static final Companion Companion = new Companion();

  /**
   * Both branches set the icon, the arrow and the label, so a reused row shows nothing left over
   * from its previous league.
   */
  public final void bind(final MatchLeague item) {
    // The match ignores case, so "favourite" also gets the star icon; such a row has no arrow and
    // shows the name without a country.
    if (StringsKt.equals(item.getName(), "Favourite", true)) {
      Glide.with(itemView)
          .load(Integer.valueOf(R.drawable.ic_star_selected))
          .placeholder(R.drawable.bg_grey_circle)
          .into((ImageView) itemView.findViewById(ViewIds.ivLeague));
      ((ImageView) itemView.findViewById(ViewIds.ivNext)).setVisibility(View.GONE);
      ((TextView) itemView.findViewById(ViewIds.tvLeague)).setText(String.valueOf(item.getName()));
    } else {
      // Example: name "Premier League" and country "England" give the label "Premier League
      // (England)"; the grey circle shows until the logo loads.
      Glide.with(itemView)
          .load(item.getLogo_path())
          .placeholder(R.drawable.bg_grey_circle)
          .into((ImageView) itemView.findViewById(ViewIds.ivLeague));
      ((ImageView) itemView.findViewById(ViewIds.ivNext)).setVisibility(View.VISIBLE);
      ((TextView) itemView.findViewById(ViewIds.tvLeague))
          .setText(item.getName() + " (" + item.getCountry_name() + ")");
    }

    // This fills the adapter attached to this holder's list.
    MatchesAdapter matchAdapter = (MatchesAdapter) ((RecyclerView) itemView.findViewById(R.id.rvMatch)).getAdapter();
    // A row whose list has no adapter skips its matches instead of failing.
    if (matchAdapter != null)
      matchAdapter.setItems(item.getMatches());

    ((LinearLayout) itemView.findViewById(ViewIds.llLeague)).setOnClickListener(v -> {
      // The listener is replaced on each bind, so a reused row opens the league it currently
      // shows; a league without standings ignores the tap.
      if (item.getHas_standing())
          LeaguesDetailsActivity.Companion
              .launch(itemView.getContext(), item.getLeague_id());
    });
  }

  public static final MatchesAdapter getMatchAdapter() {
    return matchAdapter;
  }

  public static final void setMatchAdapter(MatchesAdapter matchAdapter) {
    MatchLeagueViewHolder.matchAdapter = matchAdapter;
  }
}
