/*
 * Wraps one optional AppVersionDto together with an optional list of AdvertisementDto entries.
 */
package com.fenredor.sportsmyanmar.data.model.auth

data class AppVersionResponse(
    val data: AppVersionDto?,
    val advertisements: List<AdvertisementDto>?
)
