package app.network;

import app.network.events.ApiInterceptor;

import d.a.d.e_2;

import h.t;
import h.z.d.j_2;
import h.z.d.p;

import i.e0;

import l.s;
import l.x.a.h_2;
import l.y.a.a_2;

public final class RetrofitHolder {
  private static s retrofit;

  public static final Provider provider = new Provider();

  public static final s getRetrofit() {
    return retrofit;
  }

  public static final void setRetrofit(s retrofit) {
    RetrofitHolder.retrofit = retrofit;
  }

  public static final class Provider {
    private Provider() {
    }

    // Lazily builds the shared instance with double-checked locking.
    public final s getRetrofit() {
      // Checked without the lock first so later calls skip synchronization; the inner check stops
      // a second build by a thread that waited on the monitor.
      if (RetrofitHolder.getRetrofit() == null) {
        synchronized (p.a(RetrofitHolder.class)) {
          if (RetrofitHolder.getRetrofit() == null) {
            e0.b_2 builder = new e0.b_2();
            // The interceptor is registered before the client is built, so every request made
            // through the shared instance passes through it.
            builder.a(new ApiInterceptor());
            RetrofitHolder.setRetrofit(RetrofitHolder.provider.buildRetrofit(builder));
          }
          t unit = t.a;
        }
      }
      s retrofit = RetrofitHolder.getRetrofit();
      // Only reachable if the field was cleared after the build; the call then throws instead of
      // returning null.
      if (retrofit == null) {
        j_2.a();
        throw null;
      }
      return retrofit;
    }

    private final s buildRetrofit(e0.b_2 builder) {
      s.b_2 clientBuilder = new s.b_2();
      // Base URL shared by every service interface built from this instance.
      clientBuilder.a("https://scoreapp.example");
      clientBuilder.a(a_2.a(new e_2()));
      clientBuilder.a(h_2.a());
      clientBuilder.a(builder.a());
      s retrofit = clientBuilder.a();
      j_2.a(retrofit, "Retrofit.Builder()\n     \u2026\n                .build()");
      return retrofit;
    }
  }
}
