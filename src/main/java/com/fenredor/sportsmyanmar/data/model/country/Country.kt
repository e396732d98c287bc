/*
 * Parcelable country model whose non-null fields all default to empty strings.
 */
package com.fenredor.sportsmyanmar.data.model.country

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Country(
    val id: String = "",
    val country_id: String = "",
    val name: String = "",
    val image_path: String = ""
) : Parcelable
