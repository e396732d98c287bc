/*
 * Holds a referee's nullable id and name fields, with no added behavior.
 */
package com.fenredor.sportsmyanmar.data.model.match

data class RefereeDto(
    val id: Int?,
    val referee_id: String?,
    val common_name: String?,
    val fullname: String?,
    val firstname: String?,
    val lastname: String?
)
