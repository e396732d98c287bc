package com.fenredor.sportsmyanmar.data.model.news

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Arguments of a news list page: the filters sent with the request, any of which may be null, and
 * whether banner ads may show (null counts as no).
 */
@Parcelize
data class NewsCategoryFragmentExtras(
    val showBannerAds: Boolean?,
    val categoryId: String?,
    val leagueId: String?,
    val teamId: String?
) : Parcelable
