/*
 * Declares how country lists are fetched: either the first list or one page given by its url.
 */
package app.api;

import com.fenredor.sportsmyanmar.data.model.country.CountryListResult;

public interface CountryApi {
    io.reactivex.Observable<CountryListResult> getCountries();
    io.reactivex.Observable<CountryListResult> getCountryPage(String url);
}
