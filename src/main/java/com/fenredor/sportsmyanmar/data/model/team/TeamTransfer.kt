/*
 * Holds one player transfer between two teams as a Parcelable, so it can travel in Android
 * parcels. writeToParcel writes the eight strings in declaration order, then the two teams and the
 * player through their own writeToParcel. The Parcel constructor reads them back in exactly that
 * order, so both sequences must change together or fields will be misread.
 */
package com.fenredor.sportsmyanmar.data.model.team

import android.os.Parcel
import android.os.Parcelable

data class TeamTransfer(
    val player_id: String = "",
    val from_team_id: String = "",
    val to_team_id: String = "",
    val season_id: String = "",
    val transfer: String = "",
    val type: String = "",
    val date: String = "",
    val amount: String = "",
    val from_team: Team = Team(),
    val to_team: Team= Team(),
    val player: Player,
) : Parcelable {

    // Nested objects are written without a class-name header, so they are read back through their creators
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Team.CREATOR.createFromParcel(parcel),
        Team.CREATOR.createFromParcel(parcel),
        Player.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(player_id)
            writeString(from_team_id)
            writeString(to_team_id)
            writeString(season_id)
            writeString(transfer)
            writeString(type)
            writeString(date)
            writeString(amount)
            // Order here is from_team, to_team, player, matching the three creator calls in the
            // constructor.
            from_team.writeToParcel(parcel,0)
            to_team.writeToParcel(parcel,0)
            player.writeToParcel(parcel,0)
        }
    }

    /**
     * Zero means no file descriptors are held.
     */
    override fun describeContents(): Int {
       return 0
    }

    /**
     * The companion is itself named CREATOR, the name the Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<TeamTransfer> {
        override fun createFromParcel(parcel: Parcel): TeamTransfer {
            return TeamTransfer(parcel)
        }

        /**
         * Every slot starts null.
         */
        override fun newArray(size: Int): Array<TeamTransfer?> {
            return arrayOfNulls(size)
        }
    }


}
