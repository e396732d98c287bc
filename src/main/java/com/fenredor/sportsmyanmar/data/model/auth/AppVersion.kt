/*
 * Holds app version and settings values with non-null defaults and makes them Parcelable, so they
 * can travel in an Android Intent or Bundle. writeToParcel stores the fields, and the Parcel
 * constructor reads them back in exactly the same order. The two sides stay in step only while
 * both field lists match.
 */
package com.fenredor.sportsmyanmar.data.model.auth

import android.os.Parcel
import android.os.Parcelable

data class AppVersion(
    val id: Int = 0,
    val version_code: Int = 0,
    val version_name: String = "",
    val title: String = "",
    val description: String = "",
    val force_update: Boolean = false,
    val admin_panel: String = "",
    val show_news: Boolean = false,
    val show_popup: Boolean = false,
    val show_highlight: Boolean = false,
    val website: String = "",
    val terms_and_conditions: String = "",
    val privacy_policy: String = "",
    val apk_url: String = ""
) : Parcelable {
    /**
     * Reads values in the same order that writeToParcel writes them, so a reorder on one side
     * shifts every later value; for example, swapping the first two writeInt calls would load
     * version_code into id. readString()!! relies on every String having been written non-null,
     * which the property types ensure.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(version_code)
        parcel.writeString(version_name)
        parcel.writeString(title)
        parcel.writeString(description)
        // Booleans are written as 1 or 0, and the constructor turns any non-zero int back into
        // true.
        parcel.writeInt(if (force_update) 1 else 0)
        parcel.writeString(admin_panel)
        parcel.writeInt(if (show_news) 1 else 0)
        parcel.writeInt(if (show_popup) 1 else 0)
        parcel.writeInt(if (show_highlight) 1 else 0)
        parcel.writeString(website)
        parcel.writeString(terms_and_conditions)
        parcel.writeString(privacy_policy)
        parcel.writeString(apk_url)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the platform finds it as the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<AppVersion> {
        override fun createFromParcel(parcel: Parcel): AppVersion {
            return AppVersion(parcel)
        }

        override fun newArray(size: Int): Array<AppVersion?> {
            return arrayOfNulls(size)
        }
    }
}
