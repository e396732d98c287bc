package com.fenredor.sportsmyanmar.app.base2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import h.z.d.j_2;

/**
 * Adds no state to the RecyclerView holder; subclasses bind their own views.
 */
public class BaseViewHolder extends RecyclerView.d0 {
    public BaseViewHolder(View view) {
        super(view);
        j_2.b(view, "view");
    }
}
