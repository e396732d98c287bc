/*
 * Wraps the list of FavouriteCategory groups as a single result value.
 */
package com.fenredor.sportsmyanmar.data.model.favourites

data class FavouriteListResult(val favouriteList: List<FavouriteCategory>)
