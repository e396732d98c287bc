/*
 * Nullable counterpart of Coach, with the same three string fields.
 */
package com.fenredor.sportsmyanmar.data.model.team

data class CoachDto(
    val coach_id: String?,
    val common_name: String?,
    val image_path: String?,
)
