package com.fenredor.sportsmyanmar.utils.extensions;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout helpers.
 */
public final class TabLayoutKt {
    private TabLayoutKt() {
    }

    /**
     * Sets the typeface on the title text of every tab present now; tabs added later keep the
     * default.
     */
    public static final void setCustomTypeface(TabLayout tabLayout, Typeface typeface) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // getTabAt may return null, so such a tab is passed over instead of stopping the loop.
            if (tab == null) {
                continue;
            }
            ViewGroup tabView = tab.view;
            // Only direct children of the tab view are checked; a TextView nested deeper keeps its
            // typeface.
            for (int j = 0; j < tabView.getChildCount(); j++) {
                View child = tabView.getChildAt(j);
                if (child instanceof TextView) {
                    ((TextView) child).setTypeface(typeface);
                }
            }
        }
    }
}
