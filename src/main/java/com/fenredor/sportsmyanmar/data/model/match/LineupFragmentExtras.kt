/*
 * Carries two teams' names, logos and optional lineups through an Android Parcel. writeToParcel
 * writes the four strings, then for each lineup an int flag followed by that lineup's own data.
 * The Parcel constructor reads the values back in the same order, and CREATOR calls that
 * constructor.
 */
package com.fenredor.sportsmyanmar.data.model.match

import android.os.Parcel
import android.os.Parcelable

data class LineupFragmentExtras(
    val homeTeamName : String = "",
    val homeLogo : String = "",
    val awayTeamName : String = "",
    val awayLogo : String = "",
    val homeLineup : Lineup? = null,
    val awayLineup : Lineup? = null
) : Parcelable
{
    // Reads must follow writeToParcel's order exactly. A null string fails the !! check, and a
    // nonzero flag means Lineup data follows.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) Lineup.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Lineup.createFromParcel(parcel) else null,

        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(homeTeamName)
        parcel.writeString(homeLogo)
        parcel.writeString(awayTeamName)
        parcel.writeString(awayLogo)
        // The flag tells the reader whether a lineup follows: 1 means data follows, and 0 means
        // null, so Lineup.createFromParcel is skipped.
        if (homeLineup != null) {
            parcel.writeInt(1)
            homeLineup.writeToParcel(parcel, 0)
        }
        else {
            parcel.writeInt(0)
        }
        if (awayLineup != null) {
            parcel.writeInt(1)
            awayLineup.writeToParcel(parcel, 0)
        }
        else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<LineupFragmentExtras> {
        override fun createFromParcel(parcel: Parcel): LineupFragmentExtras {
            return LineupFragmentExtras(parcel)
        }

        override fun newArray(size: Int): Array<LineupFragmentExtras?> {
            return arrayOfNulls(size)
        }
    }
}
