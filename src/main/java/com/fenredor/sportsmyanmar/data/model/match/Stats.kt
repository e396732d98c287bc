/*
 * Stores one named statistic with a local-team value and a visitor-team value, and parcels the
 * three strings in a fixed order.
 */
package com.fenredor.sportsmyanmar.data.model.match

import android.os.Parcel
import android.os.Parcelable

data class Stats(
    val name: String,
    val localteam: String,
    val visitorteam: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(localteam)
        parcel.writeString(visitorteam)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Stats> {
        /**
         * Reads the strings in the order they were written: name, localteam, visitorteam; a null
         * string would fail the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): Stats = Stats(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Stats?> = arrayOfNulls(size)
    }
}
