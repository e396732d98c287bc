/*
 * Reports an ad count to the server and turns the outcome into a reactive yes-or-no. getAds builds
 * one service call from the stored credentials and the request fields, then hands each HTTP
 * response to the nested mapper. The mapper keeps no state, so one shared instance serves every
 * call. Success becomes a single emitted value, and failure becomes an error signal.
 */
package app.data.repository;

import app.network.service.AdCountService;
import app.preferences.AppPreferences;
import app.api.AdsApi;

import com.fenredor.sportsmyanmar.data.model.request.AdsRequest;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

/**
 * AdsRepository With AdsService Implementation
 * */
public final class AdsRepositoryImpl implements AdsApi {

    @NotNull private final AdCountService adsService;
    @NotNull
    private final AppPreferences internalStorageManager;

    /**
     * Both dependencies are checked for null here, so a missing one fails at construction rather
     * than on the first request.
     */
    public AdsRepositoryImpl(@NotNull AdCountService adsService, @NotNull AppPreferences internalStorageManager) {
        Intrinsics.checkParameterIsNotNull(adsService, "adsService");
        Intrinsics.checkParameterIsNotNull(internalStorageManager, "internalStorageManager");
        this.adsService = adsService;
        this.internalStorageManager = internalStorageManager;

    }

    /**
     * Update Ads Count Via Api
     * */
    @Override
    @NotNull
    public Observable<Boolean> getAds(@NotNull AdsRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        // The request's ad id, type and screen are passed alongside the saved credentials, and the
        // response body is never read; only the HTTP status decides what subscribers receive.
        Observable observable = this.adsService
                .getAdsCount(internalStorageManager.getCredentials(),request.getAdsId(),request.getType(),request.getScreen())
                .flatMap((Function) AdsResponseMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(observable, "adsService.updateCount(\n…          }\n            }");
        return observable;
    }

    /**
     * Stateless adapter between the raw response and the Boolean stream; the untyped apply just
     * casts and delegates to mapResponse.
     */
    static final class AdsResponseMapper<T, R> implements Function {

        public static final AdsRepositoryImpl.AdsResponseMapper instance = new AdsRepositoryImpl.AdsResponseMapper();

        @Override
        public Object apply(Object o) {
            return mapResponse((Response) o);
        }

        public final Observable<Boolean> mapResponse(@NotNull Response<ResponseBody> response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            // Inside the success branch isSuccessful is always true, so success always emits true;
            // a failed call instead errors with the code and message joined by a space, for
            // example 404 and "Not Found" give "404 Not Found".
            return response.isSuccessful() ?
                    Observable.just(response.isSuccessful()) :
                    Observable.error((Throwable)(new Throwable(response.code() + " " + response.message())));
        }
    }
}
