/*
 * Venue record with non-null defaults for every field, made Parcelable through Parcelize.
 */
package com.fenredor.sportsmyanmar.data.model.team

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Here capacity is a String, while VenueDto holds it as Int?, so moving a value between the two
 * needs a conversion to text.
 */
@Parcelize
data class Venue(
    val id: Int = 0,
    val venue_id: String = "",
    val name: String = "",
    val surface: String = "",
    val address: String = "",
    val city: String = "",
    val capacity: String = "",
    val image_path: String = "",
    val coordinates: String = "",
    val created_at: String = "",
    val updated_at: String = "",
) : Parcelable
