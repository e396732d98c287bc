/*
 * Pager adapter that serves fragments and their tab titles from two parallel lists filled by
 * addFragment. Each call appends to both lists, so index i holds a fragment and its title
 * together, and getCount can rely on the fragment list alone.
 */
package com.fenredor.sportsmyanmar.app.base;

import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MatchDayPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private final ArrayList<String> titleList = new ArrayList<>();

    @Override
    public int getCount() {
        return this.fragmentList.size();
    }

    /**
     * Returns the live list, not a copy, so adding a fragment through it without a matching title
     * breaks the index pairing with titleList.
     */
    public final ArrayList<Fragment> getFragmentList() {
        return this.fragmentList;
    }

    public final ArrayList<Fragment> getFragments() {
        return getFragmentList();
    }

    /**
     * No custom font is bundled, so the tabs get the default typeface.
     */
    public final Typeface getTypeface() {
        return Typeface.DEFAULT;
    }

    public final ArrayList<String> getTitleList() {
        return this.titleList;
    }

    public final void addFragment(Fragment fragment, String title) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.fragmentList.add(fragment);
        this.titleList.add(title);
    }

    public MatchDayPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fm");
    }

    @Override
    public Fragment getItem(int position) {
        // The position comes from the pager and must be below getCount; an out-of-range index
        // makes the ArrayList throw IndexOutOfBoundsException.
        Object obj = this.fragmentList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "fragmentList[position]");
        return (Fragment) obj;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titleList.get(position);
    }
}
