/*
 * Holds one football match (scores, clock, teams, lineups, events, stats, odds and related
 * matches) and converts it to and from an Android Parcel. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor reads them back in exactly that order, so any field
 * change must be made in both places. Nullable objects are preceded by a 1/0 presence flag and
 * lists by their element count. The form and next-match lists hold Match values again, so
 * serialization recurses into this same class.
 */
package com.fenredor.sportsmyanmar.data.model.match

import android.os.Parcel
import android.os.Parcelable
import com.fenredor.sportsmyanmar.data.model.league.League
import com.fenredor.sportsmyanmar.data.model.team.Team
import com.fenredor.sportsmyanmar.data.model.team.Venue
import com.fenredor.sportsmyanmar.data.model.tips.Odds

/**
 * Every property has a default, so Match() builds an empty match with blank strings, empty lists
 * and default Team, Venue and League objects.
 */
data class Match(
    val id: String = "",
    val fixture_id: String = "",
    val winner_team_id: String = "",
    val localteam_score: String = "",
    val visitorteam_score: String = "",
    val localteam_pen_score: String = "",
    val visitorteam_pen_score: String = "",
    val ht_score: String = "",
    val ft_score: String = "",
    val et_score: String = "",
    val ps_score: String = "",
    val home_goal_text: String = "",
    val away_goal_text: String = "",
    val has_commentary: Boolean = false,
    val minute: String = "",
    val second: String = "",
    val status: String = "",
    val added_time: String = "",
    val injury_time: String = "",
    val date: String = "",
    val time: String = "",
    val referee: String = "",
    val localteam: Team = Team(),
    val visitorteam: Team = Team(),
    val localteam_lineup: Lineup? = null,
    val visitorteam_lineup: Lineup? = null,
    val highlights: List<Highlight> = emptyList(),
    val stats: List<StatsCategory> = emptyList(),
    val events: List<Event> = emptyList(),
    val penalties: List<Event> = emptyList(),
    val venue: Venue = Venue(),
    val league: League = League(),
    val home_team_form: List<Match> = emptyList(),
    val away_team_form: List<Match> = emptyList(),
    val next_matches: List<Match> = emptyList(),
    val sportsmyanmar_tip_body: String? = null,
    val sportsmyanmar_tip_goal: String? = null,
    val myanmar_odds: Odds? = null,
    val bet365_odds: Odds? = null,
    val live_url: String = "",
    val cover_image: String = "",
    val highlight_url: String = "",
    val highlight_thumbnail: String = ""
) : Parcelable {
    // Reads values in the same order writeToParcel wrote them. The `!!` on string reads means a
    // null string found in the parcel throws NullPointerException. The two tip strings are read
    // without `!!`, so they may come back as null.
    constructor(parcel: Parcel) : this(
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
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Team.CREATOR.createFromParcel(parcel),
        Team.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) Lineup.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Lineup.CREATOR.createFromParcel(parcel) else null,
        ArrayList<Highlight>().apply {
            // The count written by writeToParcel comes first. For example, 2 is followed by two
            // Highlight records, and 0 yields an empty list.
            val size = parcel.readInt()
            repeat(size) { add(Highlight.CREATOR.createFromParcel(parcel)) }
        },
        ArrayList<StatsCategory>().apply {
            val size = parcel.readInt()
            repeat(size) { add(StatsCategory.CREATOR.createFromParcel(parcel)) }
        },
        ArrayList<Event>().apply {
            val size = parcel.readInt()
            repeat(size) { add(Event.CREATOR.createFromParcel(parcel)) }
        },
        ArrayList<Event>().apply {
            val size = parcel.readInt()
            repeat(size) { add(Event.CREATOR.createFromParcel(parcel)) }
        },
        (Venue::class.java.getField("CREATOR").get(null) as Parcelable.Creator<Venue>).createFromParcel(parcel),
        (League::class.java.getField("CREATOR").get(null) as Parcelable.Creator<League>).createFromParcel(parcel),
        ArrayList<Match>().apply {
            // Each nested Match reads its own form and next-match lists too, so nesting goes as
            // deep as the writer went.
            val size = parcel.readInt()
            repeat(size) { add(Match.CREATOR.createFromParcel(parcel)) }
        },
        ArrayList<Match>().apply {
            val size = parcel.readInt()
            repeat(size) { add(Match.CREATOR.createFromParcel(parcel)) }
        },
        ArrayList<Match>().apply {
            val size = parcel.readInt()
            repeat(size) { add(Match.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Odds.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Odds.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    // The order of these writes is the parcel format. Reordering a line here without changing the
    // constructor misaligns every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fixture_id)
        parcel.writeString(winner_team_id)
        parcel.writeString(localteam_score)
        parcel.writeString(visitorteam_score)
        parcel.writeString(localteam_pen_score)
        parcel.writeString(visitorteam_pen_score)
        parcel.writeString(ht_score)
        parcel.writeString(ft_score)
        parcel.writeString(et_score)
        parcel.writeString(ps_score)
        parcel.writeString(home_goal_text)
        parcel.writeString(away_goal_text)
        // The boolean is stored as 1 or 0, and the constructor reads any non-zero value as true.
        parcel.writeInt(if (has_commentary) 1 else 0)
        parcel.writeString(minute)
        parcel.writeString(second)
        parcel.writeString(status)
        parcel.writeString(added_time)
        parcel.writeString(injury_time)
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(referee)
        // Teams are non-null and are written with no presence flag, so the constructor reads them
        // unconditionally.
        localteam.writeToParcel(parcel, 0)
        visitorteam.writeToParcel(parcel, 0)
        // A null lineup writes only 0. The reader then sees 0 and yields null without touching
        // Lineup.CREATOR, so the flag and the object must stay paired.
        parcel.writeInt(if (localteam_lineup != null) 1 else 0)
        localteam_lineup?.let { it.writeToParcel(parcel, 0) }
        parcel.writeInt(if (visitorteam_lineup != null) 1 else 0)
        visitorteam_lineup?.let { it.writeToParcel(parcel, 0) }
        // Writing the size before the elements lets the reader know how many records to consume.
        // For example, an empty list writes just 0.
        parcel.writeInt(highlights.size)
        highlights.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(stats.size)
        stats.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(events.size)
        events.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(penalties.size)
        penalties.forEach { it.writeToParcel(parcel, 0) }
        venue.writeToParcel(parcel, 0)
        league.writeToParcel(parcel, 0)
        // Each related match writes its full content, including its own nested lists, before the
        // next element.
        parcel.writeInt(home_team_form.size)
        home_team_form.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(away_team_form.size)
        away_team_form.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(next_matches.size)
        next_matches.forEach { it.writeToParcel(parcel, 0) }
        // These two nullable strings are written as they are, and readString returns null for them
        // on the way back.
        parcel.writeString(sportsmyanmar_tip_body)
        parcel.writeString(sportsmyanmar_tip_goal)
        // The odds use the same 1/0 presence flag scheme as the lineups.
        parcel.writeInt(if (myanmar_odds != null) 1 else 0)
        myanmar_odds?.let { it.writeToParcel(parcel, 0) }
        parcel.writeInt(if (bet365_odds != null) 1 else 0)
        bet365_odds?.let { it.writeToParcel(parcel, 0) }
        // These last four strings are read with `!!`, so they must be non-null when written.
        parcel.writeString(live_url)
        parcel.writeString(cover_image)
        parcel.writeString(highlight_url)
        parcel.writeString(highlight_thumbnail)
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR exposes it as a static CREATOR field, which is where Parcelable
    // creators are looked up.
    companion object CREATOR : Parcelable.Creator<Match> {
        override fun createFromParcel(parcel: Parcel): Match = Match(parcel)
        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<Match?> = arrayOfNulls(size)
    }
}
