/*
 * Fetches live match lists as RxJava streams, page by page. Both methods call a LiveService
 * endpoint with the value of AppPreferences.getCredentials(), then flatMap the Retrofit Response.
 * A 2xx response has its data mapped to Match objects and is emitted with the next page URL; any
 * other status ends the stream with a Throwable holding the code and reason phrase. getLiveMatches
 * fetches the first page, while getLiveMatchesByLeague fetches a given URL, such as the next page
 * URL from an earlier result.
 */
package app.data.repository;

import app.mapper.SportsDtoMapper;
import app.network.service.LiveService;
import app.preferences.AppPreferences;
import app.api.LiveApi;

import com.fenredor.sportsmyanmar.data.model.live.LiveMatchListResponse;
import com.fenredor.sportsmyanmar.data.model.live.LiveMatchListResult;
import com.fenredor.sportsmyanmar.data.model.match.Match;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class LiveMatchRepositoryImpl implements LiveApi {
    private final LiveService liveService;
    private final AppPreferences internalStorageManager;
    /**
     * The mapper that every handler reads through getFootballMapper to turn match DTOs into Match
     * objects.
     */
    private final SportsDtoMapper footballMapper;

    public LiveMatchRepositoryImpl(LiveService liveService, AppPreferences internalStorageManager, SportsDtoMapper footballMapper, SportsDtoMapper liveMapper) {
        this.liveService = liveService;
        this.internalStorageManager = internalStorageManager;
        this.footballMapper = footballMapper;
    }

    @Override
    public Observable<LiveMatchListResult> getLiveMatches() {
        // Credentials are read now, when the Observable is built, not when it is subscribed.
        Observable<LiveMatchListResult> result = liveService.getLiveMatches(internalStorageManager.getCredentials())
                .flatMap(new Function<retrofit2.Response<LiveMatchListResponse>, Observable<LiveMatchListResult>>() {
                    @Override
                    public Observable<LiveMatchListResult> apply(retrofit2.Response<LiveMatchListResponse> response) {
                        if (response.isSuccessful()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LiveMatchRepositoryImpl.this);
                            LiveMatchListResponse body = response.body();
                            List<Match> data = footballMapper.toMatches(body != null ? body.getData() : null);
                            // Defaults to an empty string and is replaced only when both the body
                            // and its next_page_url are non-null, so the result's URL is never
                            // null.
                            String nextPageUrl = "";
                            LiveMatchListResponse body2 = response.body();
                            if (body2 != null) {
                                String next_page_url = body2.getNext_page_url();
                                if (next_page_url != null) {
                                    nextPageUrl = next_page_url;
                                }
                            }
                            return Observable.just(new LiveMatchListResult(data, nextPageUrl));
                        } else {
                            // The error text joins code and reason phrase: 500 with "Internal
                            // Server Error" gives "500 Internal Server Error".
                            Throwable error = new Throwable(String.valueOf(response.code()) + " " + response.message());
                            return Observable.error(error);
                        }
                    }
                });
        return result;
    }

    @Override
    public Observable<LiveMatchListResult> getLiveMatchesByLeague(String url) {
        // The URL comes first and the credentials second, the reverse of getLiveMatches' argument
        // order.
        Observable<LiveMatchListResult> result = liveService.getLiveMatchesFromUrl(url, internalStorageManager.getCredentials())
                .flatMap(new Function<retrofit2.Response<LiveMatchListResponse>, Observable<LiveMatchListResult>>() {
                    @Override
                    public Observable<LiveMatchListResult> apply(retrofit2.Response<LiveMatchListResponse> response) {
                        if (response.isSuccessful()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LiveMatchRepositoryImpl.this);
                            LiveMatchListResponse body = response.body();
                            List<Match> data = footballMapper.toMatches(body != null ? body.getData() : null);
                            String nextPageUrl = "";
                            LiveMatchListResponse body2 = response.body();
                            if (body2 != null) {
                                String next_page_url = body2.getNext_page_url();
                                if (next_page_url != null) {
                                    nextPageUrl = next_page_url;
                                }
                            }
                            return Observable.just(new LiveMatchListResult(data, nextPageUrl));
                        } else {
                            Throwable error = new Throwable(String.valueOf(response.code()) + " " + response.message());
                            return Observable.error(error);
                        }
                    }
                });
        return result;
    }

    // Lets the response handlers reach the mapper.
    public static final SportsDtoMapper getFootballMapper(LiveMatchRepositoryImpl liveMatchRepositoryImpl) {
        // Reads the field straight from the given instance; a null argument throws
        // NullPointerException.
        return liveMatchRepositoryImpl.footballMapper;
    }
}
