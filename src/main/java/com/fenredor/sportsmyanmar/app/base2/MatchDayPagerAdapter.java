package com.fenredor.sportsmyanmar.app.base2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m_2;
import androidx.fragment.app.q;

import h.z.d.j_2;

import java.util.ArrayList;

/**
 * Pager adapter over two parallel lists. addFragment keeps them the same length, so index i gives
 * the fragment and title of one page.
 */
public final class MatchDayPagerAdapter extends q {
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private final ArrayList<String> titleList = new ArrayList<>();

    @Override
    public int a() {
        return this.fragmentList.size();
    }

    /**
     * Returns the live list; adding to it directly breaks its pairing with titleList.
     */
    public final ArrayList<Fragment> getFragmentList() {
        return this.fragmentList;
    }

    public final ArrayList<String> getTitleList() {
        return this.titleList;
    }

    public final void addFragment(Fragment fragment, String title) {
        j_2.b(fragment, "fragment");
        j_2.b(title, "title");
        this.fragmentList.add(fragment);
        this.titleList.add(title);
    }

    public MatchDayPagerAdapter(m_2 fragmentManager) {
        super(fragmentManager, 1);
        j_2.b(fragmentManager, "fm");
    }

    @Override
    public Fragment c(int position) {
        Object obj = this.fragmentList.get(position);
        j_2.a(obj, "fragmentList[position]");
        return (Fragment) obj;
    }

    @Override
    public CharSequence a(int position) {
        return this.titleList.get(position);
    }
}
