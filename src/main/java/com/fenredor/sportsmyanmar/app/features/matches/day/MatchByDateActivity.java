/*
 * Screen listing the matches for one date. The companion's start launches it with the date in the
 * "date" extra. onCreate shows that date in short form as the toolbar title and hosts a
 * MatchDayFragment built from it. Without the extra the activity finishes at once. Views are
 * looked up through a per-activity id cache, and the toolbar back icon finishes the activity.
 */
package com.fenredor.sportsmyanmar.app.features.matches.day;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.fenredor.sportsmyanmar.app.base.BaseAppCompatActivity;
import com.fenredor.sportsmyanmar.data.model.match.MatchDayFragmentExtras;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.DateTimeUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import sports.core.shared.ViewIds;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MatchByDateActivity extends BaseAppCompatActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Maps view ids to found views; it is created on the first lookup.
     */
    private HashMap _$_findViewCache;

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, String date) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(date, "date");
            Intent intent = new Intent(context, MatchByDateActivity.class);
            // This key must match the one setupContent checks and reads.
            intent.putExtra("date", date);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void setupBackButton() {
        ((ImageView) findCachedViewById(ViewIds.ivBackToolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MatchByDateActivity.this.finish();
            }
        });
    }

    private final void setupContent() {
        // Checking first means a launch without the extra closes the screen instead of formatting
        // a null date.
        if (!getIntent().hasExtra("date")) {
            finish();
            return;
        }
        String stringExtra = getIntent().getStringExtra("date");
        TextView textView = (TextView) findCachedViewById(ViewIds.tv_title_toolbar);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_title_toolbar");
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(stringExtra, "date");
        textView.setText(dateTimeUtils.getMatchDateShort(stringExtra));
        // The fragment is added only when the container is empty, so a restore with saved state
        // keeps the fragment the system brings back.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_matches_by_date) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_matches_by_date, MatchDayFragment.Companion.newInstance(new MatchDayFragmentExtras(stringExtra)));
            transaction.commit();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before setupContent and setupBackButton look up their views.
        setContentView(R.layout.activity_match_by_date);
        setupContent();
        setupBackButton();
    }

    /**
     * Returns the cached view for id, or calls findViewById on a miss and stores the result. A
     * stored null reads back as a miss, so that id is searched again next time.
     */
    public View findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
