/*
 * Three odds prices sent as a Parcelable: written and read back as three strings in home, draw,
 * away order.
 */
package com.fenredor.sportsmyanmar.data.model.tips

import android.os.Parcel
import android.os.Parcelable

data class Odds(
    val home: String = "",
    val draw: String = "",
    val away: String = ""
) : Parcelable {
    /**
     * Field order here must match createFromParcel, since the parcel holds no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(home)
        parcel.writeString(draw)
        parcel.writeString(away)
    }

    /**
     * No file descriptors or other special contents.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Odds> {
        /**
         * Reads in write order; the !! makes a null string in the parcel throw.
         */
        override fun createFromParcel(parcel: Parcel): Odds = Odds(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Odds?> = arrayOfNulls(size)
    }
}
