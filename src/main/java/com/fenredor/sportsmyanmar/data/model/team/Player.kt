/*
 * Carries one player's profile, season counts and match details between Android components as a
 * Parcelable. writeToParcel flattens every field into the parcel in declaration order, and each
 * list goes through its element type's own writeToParcel. CREATOR rebuilds a Player by handing the
 * parcel to the secondary constructor, which reads the same sequence back. A field added, removed
 * or reordered has to change in both places at once, or every later read lands on the wrong value
 * and the lists get wrong counts.
 */
package com.fenredor.sportsmyanmar.data.model.team

import android.os.Parcel
import android.os.Parcelable
import com.fenredor.sportsmyanmar.data.model.match.Event

/**
 * Counts and sizes are kept as display strings. subTime is the minute of the player's
 * substitution and card the type of his last card, each "" when there is none; eventList holds
 * his goals.
 */
data class Player(
    val player_id: String = "",
    val player_name: String = "",
    val formation_position: String = "",
    val image_path: String = "",
    val number: String = "",
    val isCaptain: Boolean = false,
    val age: String = "",
    val birthdate: String = "",
    val birthcountry: String = "",
    val country_flag: String = "",
    val country_short_code: String = "",
    val nationality: String = "",
    val height: String = "",
    val weight: String = "",
    val position_id: Int = 0,
    val position: String = "",
    val teamList: List<Team> = listOf(),
    val saves: String = "",
    val cleansheets: String = "",
    val goals: String = "",
    val assists: String = "",
    val minutes: String = "",
    val appearences: String = "",
    val yellowcards: String = "",
    val yellowred: String = "",
    val redcards: String = "",
    val type: String = "",
    val team_id: String = "",
    val team_name: String = "",
    val team_logo: String = "",
    val total: String = "",
    val subTime: String = "",
    val card: String = "",
    val eventList: List<Event> = listOf()
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; each list is a count followed
     * by that many items.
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
        parcel.readInt(),
        parcel.readString()!!,
        List(parcel.readInt()) { Team.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { Event.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every string read back goes through !!, so a null written here would make reading the
        // parcel throw.
        parcel.writeString(player_id)
        parcel.writeString(player_name)
        parcel.writeString(formation_position)
        parcel.writeString(image_path)
        parcel.writeString(number)
        // Stored as an int, 1 for true and 0 for false; the reading side turns any nonzero value
        // back into true.
        parcel.writeInt(if (isCaptain) 1 else 0)
        parcel.writeString(age)
        parcel.writeString(birthdate)
        parcel.writeString(birthcountry)
        parcel.writeString(country_flag)
        parcel.writeString(country_short_code)
        parcel.writeString(nationality)
        parcel.writeString(height)
        parcel.writeString(weight)
        // position_id is the one plain int among the scalar fields, so it uses writeInt and is
        // read back with readInt at the same place in the sequence.
        parcel.writeInt(position_id)
        parcel.writeString(position)
        // The size goes first so the reader knows how many Team records follow; an empty list
        // writes just 0 and no records.
        parcel.writeInt(teamList.size)
        // Each Team writes itself inline with flags 0, so its own field order must match
        // Team.CREATOR or the rest of this player's fields are read misaligned.
        teamList.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(saves)
        parcel.writeString(cleansheets)
        parcel.writeString(goals)
        parcel.writeString(assists)
        parcel.writeString(minutes)
        parcel.writeString(appearences)
        parcel.writeString(yellowcards)
        parcel.writeString(yellowred)
        parcel.writeString(redcards)
        parcel.writeString(type)
        parcel.writeString(team_id)
        parcel.writeString(team_name)
        parcel.writeString(team_logo)
        parcel.writeString(total)
        parcel.writeString(subTime)
        parcel.writeString(card)
        // Same count-then-items layout as teamList; eventList is the last field, so nothing is
        // read after these events.
        parcel.writeInt(eventList.size)
        eventList.forEach { it.writeToParcel(parcel, 0) }
    }

    /**
     * 0 means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Player> {
        /**
         * Delegates to the parcel constructor, which consumes the fields in write order.
         */
        override fun createFromParcel(parcel: Parcel): Player = Player(parcel)

        /**
         * Gives the platform an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Player?> = arrayOfNulls(size)
    }
}
