/*
 * Builds and caches the one Retrofit instance that ApiClient turns into service proxies.
 * Provider.getRetrofit builds it once under double-checked locking, over an OkHttp client that has
 * ApiInterceptor attached. It adds Gson conversion for bodies and RxJava2 call adapters so service
 * methods can return reactive types. setRetrofit can replace the static field, and getRetrofit
 * returns whatever is stored once it is non-null.
 */
package app.network;

import app.network.events.ApiInterceptor;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitHolder {
  private static Retrofit retrofit;

  public static final Provider provider = new Provider();

  public static final Retrofit getRetrofit() {
    return retrofit;
  }

  public static final void setRetrofit(Retrofit retrofit) {
    RetrofitHolder.retrofit = retrofit;
  }

  public static final class Provider {
    private Provider() {
    }

    // Lazily builds the shared instance with double-checked locking.
    public final Retrofit getRetrofit() {
      if (RetrofitHolder.getRetrofit() == null) {
        synchronized (Reflection.getOrCreateKotlinClass(RetrofitHolder.class)) {
          if (RetrofitHolder.getRetrofit() == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // ApiInterceptor is added as an application interceptor, so every call made through
            // any service proxy passes through it.
            builder.addInterceptor(new ApiInterceptor());
            RetrofitHolder.setRetrofit(RetrofitHolder.provider.buildRetrofit(builder));
          }
          Unit unit = Unit.INSTANCE;
        }
      }
      Retrofit retrofit = RetrofitHolder.getRetrofit();
      if (retrofit == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      return retrofit;
    }

    private final Retrofit buildRetrofit(OkHttpClient.Builder builder) {
      Retrofit.Builder clientBuilder = new Retrofit.Builder();
      // Base URL shared by every service interface built from this instance; the system property
      // "api.base.url" points it at another server (the stand-in on this machine).
      clientBuilder.baseUrl(System.getProperty("api.base.url", "https://scoreapp.example"));
      // Gson converts request and response bodies, and the RxJava2 factory lets service interfaces
      // declare Observable-style return types.
      clientBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
      clientBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
      clientBuilder.client(builder.build());
      Retrofit retrofit = clientBuilder.build();
      // The built Retrofit is checked for non-null before it is stored in the static field.
      Intrinsics.checkExpressionValueIsNotNull(retrofit, "Retrofit.Builder()\n     \u2026\n                .build()");
      return retrofit;
    }
  }
}
