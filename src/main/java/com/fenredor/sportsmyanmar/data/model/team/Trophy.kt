/*
 * Trophy record with non-null defaults for every field; Parcelize generates its Parcelable code,
 * so instances can travel in a Bundle.
 */
package com.fenredor.sportsmyanmar.data.model.team

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Trophy(
    val times: Int = 0,
    val league: String = "",
    val logo_path: String = "",
    val status: String = "",
    val seasons: List<String> = emptyList(),
    val team_id: Int = 0,
    val league_id: Int = 0,
) : Parcelable
