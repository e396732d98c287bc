/*
 * Carries home and away possession and a list of stats categories between screens as a Parcelable.
 * The class writes two ints, then a category count, then each category in list order. The parcel
 * constructor reads these back in the same order, so both sides must change together.
 */
package com.fenredor.sportsmyanmar.data.model.match

import android.os.Parcel
import android.os.Parcelable

data class StatsFragmentExtras(
    val homePossession: Int = 0,
    val awayPossession: Int = 0,
    val statsCategoryList: List<StatsCategory> = listOf()
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<StatsCategory>().apply {
            // This is the count written just before the categories; a count of zero yields an
            // empty list.
            val categorySize = parcel.readInt()
            // Categories are stored inline, without class name or null marker
            for (i in 0 until categorySize) {
                add(StatsCategory.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(homePossession)
        parcel.writeInt(awayPossession)
        parcel.writeInt(statsCategoryList.size)
        statsCategoryList.forEach {
            // Each category is written with flags 0, whatever flags the outer call received.
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatsFragmentExtras> {
        override fun createFromParcel(parcel: Parcel): StatsFragmentExtras {
            return StatsFragmentExtras(parcel)
        }

        override fun newArray(size: Int): Array<StatsFragmentExtras?> {
            return arrayOfNulls(size)
        }
    }
}
