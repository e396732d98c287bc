/*
 * Pairs a category name with a list of FavouriteItem and makes the pair Parcelable. writeToParcel
 * stores the name, then the list size, then each item in turn. The Parcel constructor reads them
 * back in that same order, rebuilding each item through FavouriteItem.CREATOR.
 */
package com.fenredor.sportsmyanmar.data.model.favourites

import android.os.Parcel
import android.os.Parcelable

data class FavouriteCategory(val name:String = "",
                             val favouriteList:List<FavouriteItem>) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<FavouriteItem>().apply {
            // The count must match what writeToParcel wrote; a count of 0 leaves the list empty.
            val size = parcel.readInt()
            repeat(size) {
                add(FavouriteItem.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(favouriteList.size)
        favouriteList.forEach { item ->
            item.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavouriteCategory> {
        override fun createFromParcel(parcel: Parcel): FavouriteCategory {
            return FavouriteCategory(parcel)
        }

        override fun newArray(size: Int): Array<FavouriteCategory?> {
            return arrayOfNulls(size)
        }
    }
}
