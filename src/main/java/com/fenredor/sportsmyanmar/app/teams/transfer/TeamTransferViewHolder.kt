/*
 * Displays one team transfer as a list row. create inflates item_team_transfer and wraps it. bind
 * then fills the player, position and both team names, plus a summary line. It loads three images
 * with Glide and opens player details when the row is tapped. bind can run again on the same
 * holder, so every view and listener is set fresh each time.
 */
package com.fenredor.sportsmyanmar.app.teams.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.fenredor.sportsmyanmar.app.base.BaseViewHolder
import com.fenredor.sportsmyanmar.app.features.player.PlayerDetailsActivity
import com.fenredor.sportsmyanmar.data.model.team.TeamTransfer
import com.fenredor.sportsmyanmar.live.R
import kotlinx.android.synthetic.main.item_team_transfer.view.*

class TeamTransferViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup, viewType: Int): TeamTransferViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_team_transfer, parent, false)
            return TeamTransferViewHolder(view)
        }
    }


    fun bind(teamTransfer: TeamTransfer) {
        itemView.tvPlayerName.text = teamTransfer.player.player_name
        itemView.tvPosition.text = teamTransfer.player.position
        itemView.tvLastTeam.text = teamTransfer.from_team.name
        itemView.tvCurrentTeam.text = teamTransfer.to_team.name
        // Kotlin's toUpperCase uses the default locale, so a transfer of "loan" with amount
        // "500000" reads "LOAN 500000 - " followed by the date.
        itemView.tvTransferDetails.text = "${teamTransfer.transfer.toUpperCase()} ${teamTransfer.amount} - ${teamTransfer.date}"

        // into() on an ImageView clears any earlier Glide request on that view, so a recycled row
        // does not show the previous transfer's image. The grey circle appears until the load
        // finishes.
        Glide.with(itemView.context).load(teamTransfer.player.image_path)
            .placeholder(R.drawable.bg_grey_circle)
            .into(itemView.ivPlayer)

        Glide.with(itemView.context).load(teamTransfer.from_team.logo_path)
            .placeholder(R.drawable.bg_grey_circle)
            .into(itemView.ivLastTeam)

        Glide.with(itemView.context).load(teamTransfer.to_team.logo_path)
            .placeholder(R.drawable.bg_grey_circle)
            .into(itemView.ivCurrentTeam)

        // The lambda captures this bind's teamTransfer and replaces the last listener. A null
        // player_id is sent to PlayerDetailsActivity.start as an empty string.
        itemView.cl.setOnClickListener {
            PlayerDetailsActivity.start(itemView.context, teamTransfer.player_id ?: "")
        }
    }
}
