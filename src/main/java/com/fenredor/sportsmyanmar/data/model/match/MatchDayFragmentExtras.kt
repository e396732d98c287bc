/*
 * Carries one date string between components by flattening it to a Parcel and rebuilding it
 * through CREATOR, which calls the Parcel constructor.
 */
package com.fenredor.sportsmyanmar.data.model.match

import android.os.Parcel
import android.os.Parcelable

data class MatchDayFragmentExtras(
    val date: String
    ): Parcelable {
    /**
     * The read string is asserted non-null, which holds because the non-null date property means
     * writeToParcel never writes null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to recreate instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MatchDayFragmentExtras> {
        override fun createFromParcel(parcel: Parcel): MatchDayFragmentExtras {
            return MatchDayFragmentExtras(parcel)
        }

        override fun newArray(size: Int): Array<MatchDayFragmentExtras?> {
            return arrayOfNulls(size)
        }
    }

}
