/*
 * Holds one league season entry as an Android Parcelable value. writeToParcel flattens the fields
 * in a fixed order and CREATOR.createFromParcel reads them back in that same order, so the two
 * must always change together.
 */
package com.fenredor.sportsmyanmar.data.model.team

import android.os.Parcel
import android.os.Parcelable

data class ActiveSeason(
    val id: String = "",
    val name: String = "",
    val league_id: Int = 0,
    val current_stage_id: Int = 0,
    val is_current_season: Boolean = false,
    val current_round_id: Int = 0,
    val league_name: String = "",
    val league_logo_path: String = "",
    val is_current_match: Boolean = false,
    val is_cup: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(league_id)
        parcel.writeInt(current_stage_id)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (is_current_season) 1 else 0)
        parcel.writeInt(current_round_id)
        parcel.writeString(league_name)
        parcel.writeString(league_logo_path)
        parcel.writeInt(if (is_current_match) 1 else 0)
        parcel.writeInt(if (is_cup) 1 else 0)

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ActiveSeason> {
        override fun createFromParcel(parcel: Parcel): ActiveSeason {
            // Reads must mirror the write order exactly, since a swapped pair of ints would load
            // silently into the wrong fields. The !! holds because writeToParcel only writes the
            // non-null string properties.
            return ActiveSeason(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                league_id = parcel.readInt(),
                current_stage_id = parcel.readInt(),
                is_current_season = parcel.readInt() != 0,
                current_round_id = parcel.readInt(),
                league_name = parcel.readString()!!,
                league_logo_path = parcel.readString()!!,
                is_current_match = parcel.readInt() != 0,
                is_cup = parcel.readInt() !=0
            )
        }

        override fun newArray(size: Int): Array<ActiveSeason?> = arrayOfNulls(size)
    }
}
