package app.network.events;

import h.z.d.j_2;

import i.b0;
import i.h0;
import i.j0;

import java.io.IOException;
import java.util.TimeZone;

// Adds the timezone and app headers and reports error statuses on the event bus.
public final class ApiInterceptor implements b0 {
  @Override
  public j0 a(b0.a_2 chain) throws IOException {
    j_2.b(chain, "chain");
    h0.a_2 originalRequest = chain.e().f();
    TimeZone zone = TimeZone.getDefault();
    j_2.a(zone, "TimeZone.getDefault()");
    // The device's default zone ID is sent on every request, so the server sees the user's current
    // zone, e.g. "Asia/Yangon".
    originalRequest.a("timezone", zone.getID());
    originalRequest.a("app", "com.example.scoreapp.live");
    j_2.a(originalRequest, "originalRequest.newBuild…ildConfig.APPLICATION_ID)");
    h0 request = originalRequest.a();
    n.a.a_2.c("REQUEST: " + request);
    // The bus is notified after the response arrives, but the response is still returned
    // unchanged, so callers handle the error as usual too.
    j0 response = chain.a(request);
    n.a.a_2.b("intercept %s", response.f());
    // Only these three exact codes are posted; other 4xx and 5xx statuses pass through without an
    // event.
    if (response.f() == 401) {
      EventBus.accessor.post(new EventBus.HttpErrorEvent("", EventBus.HttpErrorType.UNAUTHORIZED));
    }
    if (response.f() == 500) {
      EventBus.accessor.post(new EventBus.HttpErrorEvent("", EventBus.HttpErrorType.SERVER_ERROR));
    }
    if (response.f() == 503) {
      EventBus.accessor.post(new EventBus.HttpErrorEvent("", EventBus.HttpErrorType.MAINTENANCE));
    }
    j_2.a(response, "response");
    return response;
  }
}
