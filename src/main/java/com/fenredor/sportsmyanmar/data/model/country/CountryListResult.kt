/*
 * Pairs one page of countries with the URL of the next page.
 */
package com.fenredor.sportsmyanmar.data.model.country

data class CountryListResult(
    val countryList : List<Country>,
    val nextPageUrl : String
)
