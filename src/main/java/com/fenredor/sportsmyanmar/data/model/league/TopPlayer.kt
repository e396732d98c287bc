/*
 * Names a group of players and is Parcelable through Parcelize, so it can travel in an Android
 * Bundle. Players defaults to an empty list.
 */
package com.fenredor.sportsmyanmar.data.model.league

import android.os.Parcelable
import com.fenredor.sportsmyanmar.data.model.team.Player
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TopPlayer(
    val name: String,
    val players: List<Player> = emptyList()
) : Parcelable
