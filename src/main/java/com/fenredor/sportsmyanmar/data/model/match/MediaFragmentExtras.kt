/*
 * Writes its Highlight list to a Parcel as a count followed by each item's fields, and the creator
 * reads them back in that same order.
 */
package com.fenredor.sportsmyanmar.data.model.match

import android.os.Parcel
import android.os.Parcelable

data class MediaFragmentExtras(
    val highlightList: List<Highlight> = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each element written directly (no per-item null marker)
        parcel.writeInt(highlightList.size)
        for (highlight in highlightList) {
            highlight.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MediaFragmentExtras> {
        override fun createFromParcel(parcel: Parcel): MediaFragmentExtras {
            var size = parcel.readInt()
            val list = ArrayList<Highlight>(size)
            // Counts down from the stored size and calls Highlight's creator once per item; a size
            // of 0 skips the loop and yields an empty list.
            while (size != 0) {
                list.add(Highlight.CREATOR.createFromParcel(parcel) as Highlight)
                size--
            }
            return MediaFragmentExtras(list)
        }

        override fun newArray(size: Int): Array<MediaFragmentExtras?> = arrayOfNulls(size)
    }
}
