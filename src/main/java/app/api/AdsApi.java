package app.api;

import com.fenredor.sportsmyanmar.data.model.request.AdsRequest;

/**
 * Each call hands back an Observable of its result type rather than the result itself.
 */
public interface AdsApi {
    io.reactivex.Observable<Boolean> getAds(AdsRequest request);
}
