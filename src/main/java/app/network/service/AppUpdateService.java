package app.network.service;

import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResponse;

import f.a.g_2;

import l.r;
import l.z.d_2;
import l.z.h_2;
import l.z.p;

/**
 * The caller passes the app's package name as the app query value, along with its Authorization
 * token, to check for a newer version.
 */
public interface AppUpdateService {
    /**
     * /api/v1/update-check
     * Query: ?app=
     */
    @d_2("/api/v1/update-check")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<AppVersionResponse>> getAppVersion(
            @l.z.g_2("Authorization") String token,
            @p("app") String appPackageName);
}
