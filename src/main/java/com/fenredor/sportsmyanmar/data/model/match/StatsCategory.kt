/*
 * Groups named Stats under a category name and parcels the name, then a count, then each Stats
 * item's three strings; the creator reads them back in that order.
 */
package com.fenredor.sportsmyanmar.data.model.match

import android.os.Parcel
import android.os.Parcelable

data class StatsCategory(
    val name: String,
    val statsList: List<Stats>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Size first, then each element written directly (no per-item null marker)
        parcel.writeInt(statsList.size)
        for (stats in statsList) {
            stats.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StatsCategory> {
        override fun createFromParcel(parcel: Parcel): StatsCategory {
            val name = parcel.readString()!!
            var size = parcel.readInt()
            val list = ArrayList<Stats>(size)
            // Calls the Stats creator once per counted item, so each call consumes exactly three
            // strings; a count of 0 leaves the list empty.
            while (size != 0) {
                list.add(Stats.CREATOR.createFromParcel(parcel))
                size--
            }
            return StatsCategory(name, list)
        }

        override fun newArray(size: Int): Array<StatsCategory?> = arrayOfNulls(size)
    }
}
