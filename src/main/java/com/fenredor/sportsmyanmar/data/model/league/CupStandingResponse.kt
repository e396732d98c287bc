/*
 * Cup standing payload as parsed, where either the group list or the result list may be null.
 */
package com.fenredor.sportsmyanmar.data.model.league

import com.fenredor.sportsmyanmar.data.model.team.ResultDto

data class CupStandingResponse(
    val data: List<GroupDto>?,
    val result: List<ResultDto>?
)
