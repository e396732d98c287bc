/*
 * Carries a coach's id, name and image path as a Parcelable; CREATOR reads the three strings in
 * the order writeToParcel writes them.
 */
package com.fenredor.sportsmyanmar.data.model.team

import android.os.Parcel
import android.os.Parcelable

data class Coach(
    val coach_id: String = "",
    val common_name: String = "",
    val image_path: String = "",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coach_id)
        parcel.writeString(common_name)
        parcel.writeString(image_path)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Coach> {
        override fun createFromParcel(parcel: Parcel): Coach {
            // The !! cannot fail on data from writeToParcel, which writes only non-null strings;
            // keep this field order matched with it.
            return Coach(
                coach_id = parcel.readString()!!,
                common_name = parcel.readString()!!,
                image_path = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Coach?> = arrayOfNulls(size)
    }
}
