/*
 * A news item that can be passed in a Parcel. Its seven fields are written in declaration order,
 * with images written as a string list, and the Parcel constructor reads them back in the same
 * order through CREATOR.
 */
package com.fenredor.sportsmyanmar.data.model.news

import android.os.Parcel
import android.os.Parcelable

/**
 * release_date holds the date already formatted for display.
 */
data class News(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val video: String = "",
    val release_date: String = "",
    val images: List<String> = listOf(),
    val type: String = ""
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!
    )

    /**
     * This order must match the constructor, so a change to one needs the same change in the
     * other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(video)
        parcel.writeString(release_date)
        // Pairs with createStringArrayList in the constructor, so images comes back as a new
        // ArrayList.
        parcel.writeStringList(images)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<News> {
        override fun createFromParcel(parcel: Parcel): News = News(parcel)

        override fun newArray(size: Int): Array<News?> = arrayOfNulls(size)
    }
}
