/*
 * Reports whether removing favouriteItem succeeded, with a message; isSuccess defaults to false.
 */
package com.fenredor.sportsmyanmar.data.model.favourites

data class FavouriteRemoveResult(
    val isSuccess: Boolean = false,
    val message: String = "",
    val favouriteItem: FavouriteItem
)
