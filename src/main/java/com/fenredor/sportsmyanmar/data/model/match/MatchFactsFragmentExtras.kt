/*
 * Bundles a match's team ids and logos, event, penalty and highlight lists, kick-off details,
 * recent form, upcoming matches, highlight media and two optional odds sets into one Parcelable.
 * writeToParcel and the Parcel constructor must walk the fields in the same order. Each nested
 * item is written and read by its own type's Parcelable code. CREATOR hands a Parcel to the
 * constructor to rebuild an instance.
 */
package com.fenredor.sportsmyanmar.data.model.match

import android.os.Parcel
import android.os.Parcelable
import com.fenredor.sportsmyanmar.data.model.tips.Odds

/**
 * Defaults let a caller supply only what it has: most strings default to empty, kickOff, referee
 * and stadium default to "-", lists to empty and both odds to null.
 */
data class MatchFactsFragmentExtras(
    val homeTeamId: String = "",
    val awayTeamId: String = "",
    val homeTeamLogo: String = "",
    val awayTeamLogo: String = "",
    val eventList: List<Event> = emptyList(),
    val penaltyList: List<Event> = emptyList(),
    val highlightList: List<Highlight> = emptyList(),
    val kickOff: String = "-",
    val referee: String = "-",
    val stadium: String = "-",
    val homeTeamForm: List<Match> = emptyList(),
    val awayTeamForm: List<Match> = emptyList(),
    val nextMatches: List<Match> = emptyList(),
    val highlight_url: String = "",
    val highlight_thumbnail: String = "",
    val myanmar_odds: Odds? = null,
    val bet365_odds: Odds? = null
):Parcelable{
    // Lists are read as a size followed by the bare items; odds as a presence flag followed by the item.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { Event.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { Event.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { Highlight.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { Match.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { Match.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { Match.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) Odds.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Odds.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * The write order must mirror the constructor read by read. Swapping referee and stadium here
     * would silently swap their values on the other side. A misplaced size int would shift every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(homeTeamId)
        parcel.writeString(awayTeamId)
        parcel.writeString(homeTeamLogo)
        parcel.writeString(awayTeamLogo)
        // The size goes first so the reader's List(size) knows how many items follow. An empty
        // list writes only 0 and no items.
        parcel.writeInt(eventList.size)
        // Each nested item is written with flags 0 directly into the same parcel, with no per-item
        // type marker, so the reader must already know the item type.
        for (event in eventList) event.writeToParcel(parcel, 0)
        parcel.writeInt(penaltyList.size)
        for (event in penaltyList) event.writeToParcel(parcel, 0)
        parcel.writeInt(highlightList.size)
        for (highlight in highlightList) highlight.writeToParcel(parcel, 0)
        parcel.writeString(kickOff)
        parcel.writeString(referee)
        parcel.writeString(stadium)
        parcel.writeInt(homeTeamForm.size)
        for (match in homeTeamForm) match.writeToParcel(parcel, 0)
        parcel.writeInt(awayTeamForm.size)
        for (match in awayTeamForm) match.writeToParcel(parcel, 0)
        parcel.writeInt(nextMatches.size)
        for (match in nextMatches) match.writeToParcel(parcel, 0)
        parcel.writeString(highlight_url)
        parcel.writeString(highlight_thumbnail)
        // A flag of 1 is followed by the odds, while null writes only 0. The reader treats any
        // non-zero flag as present.
        if (myanmar_odds != null) {
            parcel.writeInt(1)
            // The smart cast to non-null works because myanmar_odds is a val checked just above.
            myanmar_odds.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (bet365_odds != null) {
            parcel.writeInt(1)
            bet365_odds.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchFactsFragmentExtras> {
        override fun createFromParcel(parcel: Parcel): MatchFactsFragmentExtras {
            return MatchFactsFragmentExtras(parcel)
        }

        /**
         * The array comes back filled with nulls, and the framework fills in its slots.
         */
        override fun newArray(size: Int): Array<MatchFactsFragmentExtras?> {
            return arrayOfNulls(size)
        }
    }


}
