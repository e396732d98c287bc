/*
 * Loads country lists from the server, one page at a time, and wraps each page with the link to
 * the next. getCountries requests the first page with the stored credentials. getCountryPage
 * requests whatever URL a previous result supplied. Both run the same response mapping: on success
 * the body's data becomes a list of countries through the mapper, and a failed status becomes an
 * error with the code and message.
 */
package app.data.repository;

import app.mapper.CountryMapper;
import app.network.service.CountryService;
import app.preferences.AppPreferences;
import app.api.CountryApi;

import com.fenredor.sportsmyanmar.data.model.country.Country;
import com.fenredor.sportsmyanmar.data.model.country.CountryListResult;
import com.fenredor.sportsmyanmar.data.model.country.CountryResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class CountryRepositoryImpl implements CountryApi {

    @NotNull
    private final CountryService countryService;
    @NotNull
    private final AppPreferences internalStorageManager;
    @NotNull
    private final CountryMapper countryMapper;

    /**
     * All three collaborators are checked for null up front; the preferences object supplies
     * credentials on every call.
     */
    public CountryRepositoryImpl(@org.jetbrains.annotations.NotNull CountryService countryService, @org.jetbrains.annotations.NotNull AppPreferences internalStorageManager, @org.jetbrains.annotations.NotNull CountryMapper countryMapper) {
        Intrinsics.checkParameterIsNotNull(countryService, "countryService");
        Intrinsics.checkParameterIsNotNull(internalStorageManager, "internalStorageManager");
        Intrinsics.checkParameterIsNotNull(countryMapper, "countryMapper");
        this.countryService = countryService;
        this.internalStorageManager = internalStorageManager;
        this.countryMapper = countryMapper;

    }

    @Override
    @NotNull
    public Observable<CountryListResult> getCountries() {
        // First page: only credentials are sent, so paging always starts from the server's default
        // position.
        Observable observable = this.countryService
                .getCountries(internalStorageManager.getCredentials())
                .flatMap((Function) (new Function() {
            @Override
            public Object apply(Object o) {
                return apply((Response) o);
            }

            public final Observable apply(@NotNull Response response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                Observable mapped;
                if (response.isSuccessful()) {
                    CountryResponse dataResponse = (CountryResponse)response.body();
                    // A null body still reaches the mapper, as null data, so the mapper decides
                    // what an absent list becomes.
                    List<Country> countries = countryMapper.toCountries(dataResponse != null ? dataResponse.getData() : null);
                    CountryResponse pageResponse = (CountryResponse)response.body();
                    String nextPage;
                    // A null body or a missing next_page_url both become an empty string, so the
                    // result never holds null. For example, a last page with no link gives
                    // nextPage "".
                    if (pageResponse == null || (nextPage = pageResponse.getNext_page_url()) == null) {
                        nextPage = "";
                    }
                    mapped = Observable.just(
                            new CountryListResult(
                                countries,
                                nextPage));
                } else {
                    // The error text is the status code and message joined by a space, such as
                    // "401 Unauthorized".
                    String message = response.code() + " " + response.message();
                    mapped = Observable.error((Throwable)(new Throwable(message)));
                }

                return mapped;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(observable, "countryService.getCountr…          }\n            }");
        return observable;
    }

    @Override
    @NotNull
    public Observable<CountryListResult> getCountryPage(@NotNull String nextPageUrl) {
        Intrinsics.checkParameterIsNotNull(nextPageUrl, "nextPageUrl");
        // Follow-up pages: the full URL comes from an earlier result's nextPage and is sent as
        // given, with the same credentials.
        Observable observable = this.countryService
                .getCountriesFromUrl(nextPageUrl,internalStorageManager.getCredentials())
                .flatMap((Function) (new Function() {
            @Override
            public Object apply(Object o) {
                return apply((Response) o);
            }

            public final Observable apply(@NotNull Response response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                Observable mapped;
                if (response.isSuccessful()) {
                    CountryResponse dataResponse = (CountryResponse)response.body();
                    List<Country> countries = countryMapper.toCountries(dataResponse != null ? dataResponse.getData() : null);
                    CountryResponse pageResponse = (CountryResponse)response.body();
                    String nextPage;
                    // Same fallback as the first page: an empty string is how this mapping reports
                    // that no next page URL came back.
                    if (pageResponse == null || (nextPage = pageResponse.getNext_page_url()) == null) {
                        nextPage = "";
                    }
                    mapped = Observable.just(
                            new CountryListResult(
                                    countries,
                                    nextPage));
                } else {
                    String message = response.code() + " " + response.message();
                    mapped = Observable.error((Throwable)(new Throwable(message)));
                }

                return mapped;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(observable, "countryService.getCountr…          }\n            }");
        return observable;
    }

}
