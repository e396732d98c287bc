/*
 * Binds one Result row in the standings list: a name text and a colour strip whose background
 * comes from the item's colour string. Companion.create inflates the row layout without attaching
 * it to the parent, so the RecyclerView can add the view itself.
 */
package com.fenredor.sportsmyanmar.app.features.standings.leagues;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.data.model.team.Result;
import com.fenredor.sportsmyanmar.live.R;

public final class ResultViewHolder extends BaseViewHolder {

    public ResultViewHolder(View itemView) {
        super(itemView);
    }

    public static final Companion companion = new Companion();

    public final void bind(Result item) {
        View itemView = this.itemView;

        TextView tvName = itemView.findViewById(R.id.tvName);
        tvName.setText(item.getName());

        // TextUtils.isEmpty covers both null and "", and either case sets the strip to
        // transparent. Setting it in both branches stops a recycled row from keeping the previous
        // item's colour.
        if(TextUtils.isEmpty(item.getColor())) {
            View vColor = itemView.findViewById(R.id.vColor);
            vColor.setBackgroundColor(Color.TRANSPARENT);
        } else {
            View vColor = itemView.findViewById(R.id.vColor);
            vColor.setBackgroundColor(Color.parseColor(item.getColor()));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final ResultViewHolder create(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false);
            return new ResultViewHolder(view);
        }
    }
}
