package app.data.repository;

import app.sports.core.data.mapper.LiveMapper;
import app.mapper.SportsDtoMapper;
import app.network.service.LiveService;
import app.preferences.AppPreferences;
import app.api.LiveApi;

import com.fenredor.sportsmyanmar.data.model.live.LiveMatchListResponse;
import com.fenredor.sportsmyanmar.data.model.live.LiveMatchListResult;
import com.fenredor.sportsmyanmar.data.model.match.Match;

import f.a.g_2;
import f.a.p.d_2;

import java.util.List;

/**
 * Both calls map matches with footballMapper and return an empty nextPageUrl, never null, when no
 * next page is given.
 */
public final class LiveMatchRepositoryImpl implements LiveApi {
    private final LiveService liveService;
    private final AppPreferences internalStorageManager;
    private final SportsDtoMapper footballMapper;

    /**
     * Only liveService, internalStorageManager and footballMapper are kept.
     */
    public LiveMatchRepositoryImpl(LiveService liveService, AppPreferences internalStorageManager, SportsDtoMapper footballMapper, LiveMapper liveMapper) {
        this.liveService = liveService;
        this.internalStorageManager = internalStorageManager;
        this.footballMapper = footballMapper;
    }

    @Override
    public g_2<LiveMatchListResult> getLiveMatches() {
        // This fetches the first page; later pages are loaded by passing the returned nextPageUrl
        // to getLiveMatchesByLeague.
        g_2<LiveMatchListResult> result = liveService.getLiveMatches(internalStorageManager.getCredentials())
                .a(new d_2<l.r<LiveMatchListResponse>, g_2<LiveMatchListResult>>() {
                    @Override
                    public g_2<LiveMatchListResult> a(l.r<LiveMatchListResponse> response) {
                        if (response.c()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LiveMatchRepositoryImpl.this);
                            LiveMatchListResponse body = response.a();
                            List<Match> data = footballMapper.toMatches(body != null ? body.getData() : null);
                            // An empty string, not null, marks the last page.
                            String nextPageUrl = "";
                            LiveMatchListResponse body2 = response.a();
                            if (body2 != null) {
                                String next_page_url = body2.getNext_page_url();
                                if (next_page_url != null) {
                                    nextPageUrl = next_page_url;
                                }
                            }
                            return g_2.b(new LiveMatchListResult(data, nextPageUrl));
                        } else {
                            // The error text joins two values from the response with a single
                            // space.
                            Throwable error = new Throwable(String.valueOf(response.b()) + " " + response.d());
                            return g_2.a(error);
                        }
                    }
                });
        return result;
    }

    @Override
    public g_2<LiveMatchListResult> getLiveMatchesByLeague(String url) {
        // The url is sent as given, along with the stored credentials.
        g_2<LiveMatchListResult> result = liveService.getLiveMatchesFromUrl(url, internalStorageManager.getCredentials())
                .a(new d_2<l.r<LiveMatchListResponse>, g_2<LiveMatchListResult>>() {
                    @Override
                    public g_2<LiveMatchListResult> a(l.r<LiveMatchListResponse> response) {
                        if (response.c()) {
                            SportsDtoMapper footballMapper = getFootballMapper(LiveMatchRepositoryImpl.this);
                            LiveMatchListResponse body = response.a();
                            List<Match> data = footballMapper.toMatches(body != null ? body.getData() : null);
                            // An empty string means no further page, as in getLiveMatches.
                            String nextPageUrl = "";
                            LiveMatchListResponse body2 = response.a();
                            if (body2 != null) {
                                String next_page_url = body2.getNext_page_url();
                                if (next_page_url != null) {
                                    nextPageUrl = next_page_url;
                                }
                            }
                            return g_2.b(new LiveMatchListResult(data, nextPageUrl));
                        } else {
                            Throwable error = new Throwable(String.valueOf(response.b()) + " " + response.d());
                            return g_2.a(error);
                        }
                    }
                });
        return result;
    }

    // Lets the response handlers reach the mapper.
    public static final SportsDtoMapper getFootballMapper(LiveMatchRepositoryImpl liveMatchRepositoryImpl) {
        return liveMatchRepositoryImpl.footballMapper;
    }
}
