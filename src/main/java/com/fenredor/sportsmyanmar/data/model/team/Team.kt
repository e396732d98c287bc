/*
 * Team holds a team's profile, standings row, fixtures, news and top players as one immutable
 * value, and lets Android pass it between components through a Parcel. Every scalar is a String
 * that defaults to empty, so a Team built with no arguments is valid. The Parcel constructor reads
 * fields strictly by position, so writeToParcel must write them in exactly the same order. Any
 * field that is added, removed or moved in one of them must be changed the same way in the other.
 * Lists go over as a count followed by each element, and the nullable next match goes as a 0/1
 * flag followed by the match.
 */
package com.fenredor.sportsmyanmar.data.model.team

import android.os.Parcel
import android.os.Parcelable
import com.fenredor.sportsmyanmar.data.model.league.League
import com.fenredor.sportsmyanmar.data.model.league.TopPlayer
import com.fenredor.sportsmyanmar.data.model.match.Match
import com.fenredor.sportsmyanmar.data.model.news.News

data class Team(
    val id: String = "",
    val team_id: String = "",
    val name: String = "",
    val logo_path: String = "",
    val position: String = "",
    val group_id: String = "",
    val group_name: String = "",
    val points: String = "",
    val goal_difference: String = "",
    val won: String = "",
    val draw: String = "",
    val lost: String = "",
    val games_played: String = "",
    val goals_scored: String = "",
    val goals_against: String = "",
    val recent_form: String = "",
    val venue_id: String = "",
    val short_code: String = "",
    val twitter: String = "",
    val founded: String = "",
    val current_season_id: String = "",
    val active_seasons: List<ActiveSeason> = listOf(),
    val trophies: List<Trophy> = listOf(),
    val venue: Venue = Venue(),
    val country: String = "",
    val next_match: Match? = null,
    val last_matches: List<Match> = listOf(),
    val news: List<News> = listOf(),
    val standings: League = League(),
    val top_player: List<TopPlayer> = listOf(),
    val color: String = "",
    val is_national_team: Boolean = false
):Parcelable {
    /**
     * Reads back what writeToParcel wrote, in the same order: first the 21 strings from id through
     * current_season_id. Each readString()!! throws if it meets a null string. writeToParcel only
     * writes non-null String properties, so its own output always passes.
     */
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
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<ActiveSeason>().apply {
            // The count written first tells the loop how many records to read. For example, a size
            // of 3 means three ActiveSeason records follow back to back.
            val size = parcel.readInt()
            repeat(size) { add(ActiveSeason.CREATOR.createFromParcel(parcel)) }
        },
        mutableListOf<Trophy>().apply {
            val size = parcel.readInt()
            // Gets Trophy's creator by reading its public static CREATOR field through reflection.
            // get(null) works only because the field is static.
            repeat(size) { add((Trophy::class.java.getField("CREATOR").get(null) as Parcelable.Creator<Trophy>).createFromParcel(parcel)) }
        },
        (Venue::class.java.getField("CREATOR").get(null) as Parcelable.Creator<Venue>).createFromParcel(parcel),
        parcel.readString()!!,
        if (parcel.readInt() != 0) Match.CREATOR.createFromParcel(parcel) else null,
        mutableListOf<Match>().apply {
            // Same count-then-elements layout as the other lists. These reads must come after the
            // next-match flag and before news, as in writeToParcel.
            val size = parcel.readInt()
            repeat(size) { add(Match.CREATOR.createFromParcel(parcel)) }
        },
        mutableListOf<News>().apply {
            val size = parcel.readInt()
            repeat(size) { add(News.CREATOR.createFromParcel(parcel)) }
        },
        (League::class.java.getField("CREATOR").get(null) as Parcelable.Creator<League>).createFromParcel(parcel),
        mutableListOf<TopPlayer>().apply {
            val size = parcel.readInt()
            repeat(size) { add((TopPlayer::class.java.getField("CREATOR").get(null) as Parcelable.Creator<TopPlayer>).createFromParcel(parcel)) }
        },
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * The order of writes here is the wire format the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(team_id)
        parcel.writeString(name)
        parcel.writeString(logo_path)
        parcel.writeString(position)
        parcel.writeString(group_id)
        parcel.writeString(group_name)
        parcel.writeString(points)
        parcel.writeString(goal_difference)
        parcel.writeString(won)
        parcel.writeString(draw)
        parcel.writeString(lost)
        parcel.writeString(games_played)
        parcel.writeString(goals_scored)
        parcel.writeString(goals_against)
        parcel.writeString(recent_form)
        parcel.writeString(venue_id)
        parcel.writeString(short_code)
        parcel.writeString(twitter)
        parcel.writeString(founded)
        parcel.writeString(current_season_id)
        parcel.writeInt(active_seasons.size)
        // Each child is written with flags set to 0 rather than the incoming flags.
        active_seasons.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(trophies.size)
        trophies.forEach { it.writeToParcel(parcel, 0) }
        venue.writeToParcel(parcel, 0)
        parcel.writeString(country)
        // Writes 1 and then the match if one exists, or just 0, so the reader knows whether a
        // Match follows.
        if (next_match != null) {
            parcel.writeInt(1)
            next_match.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(last_matches.size)
        last_matches.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(news.size)
        news.forEach { it.writeToParcel(parcel, 0) }
        // Standings and venue are always written without a flag, because they are non-null and
        // default to empty objects.
        standings.writeToParcel(parcel, 0)
        parcel.writeInt(top_player.size)
        top_player.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(color)
        // The boolean is stored as an int, and the constructor turns any nonzero value back into
        // true.
        parcel.writeInt(if (is_national_team) 1 else 0)
    }

    /**
     * Returns 0 to report that the contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the CREATOR name when it rebuilds Team instances.
     */
    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team {
            return Team(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Team?> {
            return arrayOfNulls(size)
        }
    }
}
