/*
 * Non-null form of the cup standing payload, pairing groups with results.
 */
package com.fenredor.sportsmyanmar.data.model.league

import com.fenredor.sportsmyanmar.data.model.team.Result

data class CupStandingResult(
    val groupList: List<Group>,
    val resultList: List<Result>
)
