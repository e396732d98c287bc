/*
 * Backs the results list: it holds its own list of Result items and binds each to a
 * ResultViewHolder by position.
 */
package com.fenredor.sportsmyanmar.app.features.standings.leagues;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.team.Result;

import java.util.ArrayList;
import java.util.List;

public final class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder> {

  private final ArrayList<Result> results = new ArrayList<>();

   /**
    * Copies the given items into the adapter's own list, replacing the old ones, then redraws
    * every row; a null list throws from addAll.
    */
   public final void updateResults(List<Result> list) {
      this.results.clear();
      this.results.addAll(list);
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.results.size();
   }

   @Override
   public void onBindViewHolder(ResultViewHolder holder, int position) {
      Object item = this.results.get(position);
      holder.bind((Result)item);
   }

   @Override
   public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return ResultViewHolder.companion.create(parent, viewType);
   }
}
