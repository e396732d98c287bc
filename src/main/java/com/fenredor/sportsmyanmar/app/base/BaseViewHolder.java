/*
 * Plain RecyclerView view holder whose constructor adds a Kotlin-style null check on the item
 * view.
 */
package com.fenredor.sportsmyanmar.app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
