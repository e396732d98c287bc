/*
 * Mirrors the app version payload with every field nullable. The flags arrive as Int? here while
 * AppVersion holds them as Boolean, and the live_ fields have no counterpart in AppVersion.
 */
package com.fenredor.sportsmyanmar.data.model.auth

data class AppVersionDto(
    val id: Int?,
    val version_code: Int?,
    val version_name: String?,
    val title: String?,
    val description: String?,
    val force_update: Int?,
    val admin_panel: String?,
    val show_news: Int?,
    val show_popup: Int?,
    val show_highlight: Int?,
    val website: String?,
    val terms_and_conditions : String?,
    val privacy_policy: String?,
    val apk_url: String?,
    val live_website : String?,
    val live_terms_and_conditions : String?,
    val live_privacy_policy : String?,
    val live_apk_url :String?

)
