/*
 * Shows the loaded match dates as day tabs in a pager, with toolbar buttons to reload, pick a date
 * or open the more screen. MatchesPresenter is created with this fragment as its view.
 * onViewCreated wires the click listeners and starts the first load. onStart and onStop attach and
 * detach the view, and detaching disposes pending loads. The presenter answers through
 * showLoading, hideLoading, showMatchDates, showError or showNetworkError. Views are found through
 * an id cache that is emptied in onDestroyView.
 */
package com.fenredor.sportsmyanmar.app.ui.matches;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.MatchDayPagerAdapter;
import com.fenredor.sportsmyanmar.app.base.BaseFragment;
import com.fenredor.sportsmyanmar.app.features.matches.day.MatchByDateActivity;
import com.fenredor.sportsmyanmar.app.features.matches.day.MatchDayFragment;
import com.fenredor.sportsmyanmar.app.features.more.MoreActivity;
import com.fenredor.sportsmyanmar.data.model.event.TabSwitchEvent;
import com.fenredor.sportsmyanmar.data.model.match.MatchDate;
import com.fenredor.sportsmyanmar.data.model.match.MatchDayFragmentExtras;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.DateTimeUtils;
import com.fenredor.sportsmyanmar.utils.extensions.TabLayoutKt;
import com.fenredor.sportsmyanmar.utils.view.ErrorDialog;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MatchesFragment extends BaseFragment implements MatchesView {

    /**
     * Static holder for the newInstance factory.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Built in the constructor so it exists before any lifecycle callback or bus event can call
     * loadMatches.
     */
    private final MatchesPresenter presenter;
    /**
     * Maps a view id to its View for the current layout; created on first lookup.
     */
    private HashMap viewCache2;

    public MatchesFragment() {
        this.presenter = new MatchesPresenter(this);
        CollectionsKt.emptyList();
    }

    @Override
    public void showLoading() {
        // Lookups return null when the fragment has no view, so this and hideLoading must only run
        // between onCreateView and onDestroyView or setVisibility throws.
        View llProgress = _$_findCachedViewById(ViewIds.llProgress);
        llProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        View llProgress = _$_findCachedViewById(ViewIds.llProgress);
        llProgress.setVisibility(View.GONE);
    }

    /**
     * Does nothing once the fragment has no context; otherwise its only button dismisses the
     * dialog and runs loadMatches again.
     */
    @Override
    public void showNetworkError() {
        Context context = this.getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(this.getResources().getString(R.string.oops));
            builder.setMessage(this.getResources().getString(R.string.error_message_network));
            builder.setPositiveButton(this.getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface di, int which) {
                    di.dismiss();
                    MatchesFragment.this.presenter.loadMatches();
                }
            });
            // Back or an outside tap cannot close it, so the user must choose Retry.
            builder.setCancelable(false);
            builder.create();
            builder.show();
        }

    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matches, container, false);
    }

    /**
     * Runs whenever an RxBus TabSwitchEvent reaches this fragment and reloads the date list.
     */
    @Subscribe
    public final void onTabSwitchEvent(TabSwitchEvent event) {
        this.presenter.loadMatches();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired before the first load, so the buttons work while it is in flight.
        this.setup();
        this.actions();
        this.presenter.loadMatches();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // From here the presenter's callbacks reach this fragment.
        this.presenter.attachView();
    }

    @Override
    public void onStop() {
        // Disposes any load still running before the fragment stops, so none of its results touch
        // a stopped screen.
        this.presenter.detachView();
        super.onStop();
    }

    private final void actions() {
        ((ImageView)this._$_findCachedViewById(ViewIds.ivRefresh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MatchesFragment.this.presenter.loadMatches();
            }
        });
        ((ImageView)this._$_findCachedViewById(ViewIds.ivCalender)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (MatchesFragment.this.getContext() != null) {
                    Context context = MatchesFragment.this.getContext();
                    if (context == null) {
                        throw new NullPointerException();
                    }

                    // Builds a yyyy-MM-dd string for MatchByDateActivity. For example, month index
                    // 0 and day 5 become "01" and "05".
                    DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            MatchByDateActivity.Companion companion = MatchByDateActivity.Companion;
                            Context pickerContext = MatchesFragment.this.getContext();
                            if (pickerContext == null) {
                                throw new NullPointerException();
                            }

                            // The picker's month is zero-based
                            companion.start(pickerContext, String.format(java.util.Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth));
                        }
                    };
                    // The picker opens on the current year, month and day of the device calendar.
                    int year = Calendar.getInstance().get(Calendar.YEAR);
                    int month = Calendar.getInstance().get(Calendar.MONTH);
                    int day = Calendar.getInstance().get(Calendar.DATE);
                    DatePickerDialog dialog = new DatePickerDialog(context, listener, year, month, day);
                    dialog.show();
                }

            }
        });
        ((ImageView)this._$_findCachedViewById(ViewIds.ivMore)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Without a context the tap is ignored.
                Context context = MatchesFragment.this.getContext();
                if (context != null) {
                    MoreActivity.Companion companion = MoreActivity.Companion;
                    companion.start(context);
                }

            }
        });
    }

    private final void setup() {
    }

    @Override
    public void showError(String message) {
        // Skipped when detached; otherwise the base class's ErrorDialog shows the message.
        Context context = this.getContext();
        if (context != null) {
            ErrorDialog dialog = this.getErrorDialog2();
            dialog.show(context, message);
        }

    }

    @Override
    public void showMatchDates(List<MatchDate> matchDateList) {
        // The adapter uses the child fragment manager, so the day pages belong to this fragment. A
        // new adapter replaces the old one on each call.
        FragmentManager fragmentManager = this.getChildFragmentManager();
        MatchDayPagerAdapter adapter = new MatchDayPagerAdapter(fragmentManager);
        Iterator iterator = matchDateList.iterator();

        while(iterator.hasNext()) {
            MatchDate date = (MatchDate)iterator.next();
            // The live entry gets no day page
            if (!"Live".equals(date.getDate())) {
                MatchDayFragment.Factory companion = MatchDayFragment.Companion;
                String dateValue = date.getDate();
                adapter.addFragment(companion.newInstance(new MatchDayFragmentExtras(dateValue)), DateTimeUtils.INSTANCE.getMatchDateShort(date.getDate()));
            }
        }

        ViewPager pager = (ViewPager)this._$_findCachedViewById(ViewIds.vpg);
        // Day pages never exceed the list size, so a limit equal to that size keeps every page
        // alive while the user swipes.
        pager.setOffscreenPageLimit(matchDateList.size());
        ViewPager adapterPager = (ViewPager)this._$_findCachedViewById(ViewIds.vpg);
        adapterPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout)this._$_findCachedViewById(ViewIds.tl);
        ViewPager tabPager = (ViewPager)this._$_findCachedViewById(ViewIds.vpg);
        // Creates one tab per adapter page, using the page titles.
        tabLayout.setupWithViewPager(tabPager);
        TabLayout typefaceLayout = (TabLayout)this._$_findCachedViewById(ViewIds.tl);
        // The tabs exist only after setupWithViewPager, so the typeface is applied after it.
        TabLayoutKt.setCustomTypeface(typefaceLayout, adapter.getTypeface());
        // Start on the middle tab
        TabLayout.Tab tab = ((TabLayout)this._$_findCachedViewById(R.id.tl)).getTabAt(adapter.getFragments().size() / 2);
        if (tab != null) {
            tab.select();
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache2 != null) {
            this.viewCache2.clear();
        }
    }

    /**
     * On a miss it searches the fragment's root view and stores the result. With no root view it
     * returns null and stores nothing. An id missing from the layout is stored as null and
     * searched again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }
        View view = (View)this.viewCache2.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache2.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache so Views from the destroyed layout are never returned for the next one.
        _$_clearFindViewByIdCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public final MatchesFragment newInstance() {
            return new MatchesFragment();
        }

        /**
         * Delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
