/*
 * Non-null league model whose every field has a default, so League() builds an empty league.
 */
package com.fenredor.sportsmyanmar.data.model.league

import android.os.Parcelable
import com.fenredor.sportsmyanmar.data.model.team.Team
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates Parcelable code from the constructor properties.
 */
@Parcelize
data class League(
    val id: String = "",
    val league_id: String = "",
    val logo_path: String = "",
    val name: String = "",
    val is_cup: Boolean = false,
    val has_standing: Boolean = true,
    val current_season_id: String = "",
    val standing: List<Team> = emptyList()
) : Parcelable
