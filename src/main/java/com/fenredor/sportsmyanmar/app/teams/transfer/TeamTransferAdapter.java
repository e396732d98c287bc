/*
 * RecyclerView adapter holding the transfer rows shown by TeamTransferFragment. A first page
 * replaces the whole list through replaceTransfers, and later pages are appended through
 * addTransfers. View holders come from TeamTransferViewHolder's companion factory, and binding
 * hands the transfer at each position to its holder.
 */
package com.fenredor.sportsmyanmar.app.teams.transfer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenredor.sportsmyanmar.data.model.team.TeamTransfer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TeamTransferAdapter extends RecyclerView.Adapter<TeamTransferViewHolder> {
   /**
    * Backing list owned by the adapter. It is changed only by the two update methods and is read
    * by getItemCount and onBindViewHolder.
    */
   private final ArrayList<TeamTransfer> transfers = new ArrayList<>();

   @Override
   public TeamTransferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      TeamTransferViewHolder.Companion companion = TeamTransferViewHolder.Companion;
      return companion.create(parent, viewType);
   }

   @Override
   public void onBindViewHolder(TeamTransferViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Object item = this.transfers.get(position);
      Intrinsics.checkExpressionValueIsNotNull(item, "itemList[position]");
      TeamTransfer transfer = (TeamTransfer)item;
      holder.bind(transfer);
   }

   @Override
   public int getItemCount() {
      return this.transfers.size();
   }

   public final void replaceTransfers(List<TeamTransfer> list) {
      Intrinsics.checkParameterIsNotNull(list, "list");
      this.transfers.clear();
      this.transfers.addAll(list);
      // Both updates redraw the whole list instead of signalling item ranges. Passing an empty
      // list to replaceTransfers leaves the adapter with no rows.
      this.notifyDataSetChanged();
   }

   public final void addTransfers(List<TeamTransfer> list) {
      Intrinsics.checkParameterIsNotNull(list, "list");
      this.transfers.addAll(list);
      this.notifyDataSetChanged();
   }
}
