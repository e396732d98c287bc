/*
 * Holds one league with its matches; defaults let it be built with no arguments.
 */
package com.fenredor.sportsmyanmar.data.model.match

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MatchLeague(
    val id: String = "",
    val league_id: String = "",
    val name: String = "",
    val logo_path: String = "",
    val country_name: String = "",
    val has_standing: Boolean = true,
    val matches: List<Match> = emptyList()
) : Parcelable
