/*
 * Pairs an app version with three ad slots, each possibly null.
 */
package com.fenredor.sportsmyanmar.data.model.auth

data class AppVersionResult(
    val appVersion : AppVersion,
    val popUpAds : Advertisement?,
    val bannerAds : Advertisement?,
    val rectangleAds : Advertisement?
)
