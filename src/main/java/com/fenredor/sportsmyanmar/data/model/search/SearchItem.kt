package com.fenredor.sportsmyanmar.data.model.search

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so a picked result can be returned in an Intent; every field defaults to an empty
 * string.
 */
@Parcelize
data class SearchItem(
    val id: String = "",
    val type: String = "",
    val imageUrl: String = "",
    val name: String = "",
    val relatedName: String = "",
    val relatedImage: String = ""
) : Parcelable
