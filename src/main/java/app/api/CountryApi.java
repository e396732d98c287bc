package app.api;

import com.fenredor.sportsmyanmar.data.model.country.CountryListResult;

/**
 * Two calls share CountryListResult: one without arguments, one for a page given by its url.
 */
public interface CountryApi {
    f.a.g_2<CountryListResult> getCountries();
    f.a.g_2<CountryListResult> getCountryPage(String url);
}
