/*
 * Passes a single match id through an Android Parcel. writeToParcel writes it as one string, and
 * CREATOR rebuilds the object through the Parcel constructor.
 */
package com.fenredor.sportsmyanmar.data.model.match

import android.os.Parcel
import android.os.Parcelable

data class LiveTickerFragmentExtras(
    val matchId : String = ""
) : Parcelable
{
    // Reads back the one string that writeToParcel wrote; a null read throws.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(matchId)
    }

    companion object CREATOR : Parcelable.Creator<LiveTickerFragmentExtras> {
        override fun createFromParcel(parcel: Parcel): LiveTickerFragmentExtras {
            return LiveTickerFragmentExtras(parcel)
        }

        override fun newArray(size: Int): Array<LiveTickerFragmentExtras?> {
            return arrayOfNulls(size)
        }
    }
}
