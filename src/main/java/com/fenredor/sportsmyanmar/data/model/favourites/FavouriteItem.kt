/*
 * Holds six strings describing a favourite entry and makes it Parcelable. It can be written to and
 * rebuilt from an Android Parcel, either alone or inside FavouriteCategory's list.
 */
package com.fenredor.sportsmyanmar.data.model.favourites

import android.os.Parcel
import android.os.Parcelable

data class FavouriteItem(
    val id: String = "",
    val type: String = "",
    val imageUrl: String = "",
    val name: String = "",
    val relatedName: String = "",
    val relatedImage: String = ""
) : Parcelable {
    /**
     * Reads the six strings in the exact order writeToParcel writes them, so reordering either
     * side swaps fields. A null string read throws at the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Ignores flags, and FavouriteCategory passes 0 for nested items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(relatedName)
        parcel.writeString(relatedImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavouriteItem> {
        override fun createFromParcel(parcel: Parcel): FavouriteItem {
            return FavouriteItem(parcel)
        }

        override fun newArray(size: Int): Array<FavouriteItem?> {
            return arrayOfNulls(size)
        }
    }
}
