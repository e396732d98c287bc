/*
 * Spaces RecyclerView items in a row: every item gets spacing on its right and only adapter
 * position 0 also gets it on its left, so both ends and each gap measure spacing.
 */
package com.fenredor.sportsmyanmar.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public HorizontalSpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        if(parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spacing;
        }

        outRect.right = spacing;

    }
}
