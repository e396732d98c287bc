package app.network.service;

import com.fenredor.sportsmyanmar.data.model.country.CountryResponse;

import f.a.g_2;

import l.r;
import l.z.d_2;
import l.z.h_2;
import l.z.t;

/**
 * Country endpoints. A fixed-path lookup and a variant that takes its address from the caller
 * share the same response type.
 */
public interface CountryService {
    /**
     * /api/v1/countries
     */
    @d_2("/api/v1/countries")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<CountryResponse>> getCountries(
            @l.z.g_2("Authorization") String authToken
    );

    /**
     * Fetches countries from a caller-given url instead of the fixed path. The result must parse
     * as a CountryResponse.
     */
    @d_2
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<CountryResponse>> getCountriesFromUrl(
            @t String url,
            @l.z.g_2("Authorization") String authToken
    );
}
