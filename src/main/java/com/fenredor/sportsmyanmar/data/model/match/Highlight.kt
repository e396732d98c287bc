/*
 * Bundles an Event with a URL and parcels it by hand: the event's own fields are written first,
 * then the URL.
 */
package com.fenredor.sportsmyanmar.data.model.match

import android.os.Parcel
import android.os.Parcelable

data class Highlight(
    val event: Event,
    val url: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        event.writeToParcel(dest, 0)
        dest.writeString(url)
    }

    companion object CREATOR: Parcelable.Creator<Highlight> {
        override fun createFromParcel(source: Parcel): Highlight {
            // Reading mirrors writing: Event's creator consumes the event first, which leaves the
            // URL next in the parcel.
            return Highlight(Event.CREATOR.createFromParcel(source), source.readString()!!)
        }

        override fun newArray(size: Int): Array<out Highlight?> {
            return arrayOfNulls(size)
        }
    }
}
