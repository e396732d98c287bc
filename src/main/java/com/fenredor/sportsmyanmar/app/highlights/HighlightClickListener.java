/*
 * One shared instance is attached to each highlight row by HighlightViewHolder.bind.
 */
package com.fenredor.sportsmyanmar.app.highlights;

import android.view.View;

final class HighlightClickListener implements View.OnClickListener {

    public static final HighlightClickListener instance = new HighlightClickListener();

    @Override
    public final void onClick(View v) {

    }
}
