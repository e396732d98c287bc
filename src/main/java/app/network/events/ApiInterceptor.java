/*
 * Copies each outgoing request with two added headers and sends it on down the chain. It logs the
 * request and the response status through Timber and maps three status codes to events posted on
 * EventBus.accessor. The response itself is returned unchanged to the caller.
 */
package app.network.events;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.TimeZone;

// Adds the timezone and app headers and reports error statuses on the event bus.
public final class ApiInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Intrinsics.checkParameterIsNotNull(chain, "chain");
    Request.Builder originalRequest = chain.request().newBuilder();
    // The zone ID is read again on every request, so a change to the device's default zone applies
    // from the next call onward.
    TimeZone zone = TimeZone.getDefault();
    Intrinsics.checkExpressionValueIsNotNull(zone, "TimeZone.getDefault()");
    originalRequest.addHeader("timezone", zone.getID());
    originalRequest.addHeader("app", "com.example.scoreapp.live");
    Intrinsics.checkExpressionValueIsNotNull(originalRequest, "originalRequest.newBuild…ildConfig.APPLICATION_ID)");
    Request request = originalRequest.build();
    timber.log.Timber.v("REQUEST: " + request);
    Response response = chain.proceed(request);
    timber.log.Timber.i("intercept %s", response.code());
    // Only 401, 500 and 503 post events; any other status, including other 5xx codes, passes
    // through without one. The checks are separate, but a code can match at most one of them.
    if (response.code() == 401) {
      EventBus.accessor.post(new EventBus.HttpErrorEvent("", EventBus.HttpErrorType.UNAUTHORIZED));
    }
    if (response.code() == 500) {
      EventBus.accessor.post(new EventBus.HttpErrorEvent("", EventBus.HttpErrorType.SERVER_ERROR));
    }
    if (response.code() == 503) {
      EventBus.accessor.post(new EventBus.HttpErrorEvent("", EventBus.HttpErrorType.MAINTENANCE));
    }
    Intrinsics.checkExpressionValueIsNotNull(response, "response");
    return response;
  }
}
