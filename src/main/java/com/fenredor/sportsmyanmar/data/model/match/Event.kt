/*
 * A match event that can be passed in a Parcel. writeToParcel writes the 15 fields in declaration
 * order, with booleans as 1 or 0. The Parcel constructor reads them back in the same order, and
 * CREATOR calls it.
 */
package com.fenredor.sportsmyanmar.data.model.match

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field has a default, so Event() builds an empty event. isHomeTeam tells on which side of
 * the match the event is shown.
 */
data class Event(
    val id: String = "",
    val type: String = "",
    val minute: String = "",
    val result: String = "",
    val team_id: String = "",
    val injuried: Boolean = false,
    val player_id: String = "",
    val fixture_id: String = "",
    val player_name: String = "",
    val related_player_id: String = "",
    val related_player_name: String = "",
    val reason: String = "",
    val var_result: String = "",
    val extra_minute: String = "",
    val isHomeTeam: Boolean = false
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
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * Adding, removing or moving a field here needs the same change in the Parcel constructor, or
     * every later field reads the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every string field is non-null, which the constructor's !! on readString relies on.
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(minute)
        parcel.writeString(result)
        parcel.writeString(team_id)
        // A boolean is written as an Int, 1 for true; reading treats any non-zero value as true.
        parcel.writeInt(if (injuried) 1 else 0)
        parcel.writeString(player_id)
        parcel.writeString(fixture_id)
        parcel.writeString(player_name)
        parcel.writeString(related_player_id)
        parcel.writeString(related_player_name)
        parcel.writeString(reason)
        parcel.writeString(var_result)
        parcel.writeString(extra_minute)
        parcel.writeInt(if (isHomeTeam) 1 else 0)
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event = Event(parcel)

        override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
    }
}
