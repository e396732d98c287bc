package app.api;

import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;

/**
 * Takes no arguments; the result arrives as an AppVersionResult wrapped in an Observable.
 */
public interface AppVersionApi {
    io.reactivex.Observable<AppVersionResult> getAppVersion();
}
