/*
 * One page of live matches, together with the URL of the next page.
 */
package com.fenredor.sportsmyanmar.data.model.live

import com.fenredor.sportsmyanmar.data.model.match.Match

data class LiveMatchListResult(
    val liveMatchList: List<Match>,
    val nextPageUrl: String
)
