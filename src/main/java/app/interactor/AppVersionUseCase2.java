/*
 * Loads the app's configuration (version plus pop-up, banner and rectangle ad data) as a stream of
 * ConfigState values for main-thread observers. getAppVersion builds the pipeline. The API call is
 * deferred until subscription and runs on the background scheduler. mapResult turns each
 * AppVersionResult into Loaded, and mapError turns a failure into one final state. Idle is emitted
 * first, and every emission, Idle included, is delivered on the main scheduler.
 */
package app.interactor;

import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.api.AppVersionApi;
import app.data.state.ConfigState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class AppVersionUseCase2 extends BaseInteractor {

    /**
     * Source of AppVersionResult items; it is set once in the constructor and read only inside the
     * deferred call.
     */
    private final AppVersionApi authRepository;

    public AppVersionUseCase2(@NotNull MainThread mainThread, @NotNull BackgroundThread backgroundThread, @NotNull AppVersionApi authRepository) {
        super(mainThread, backgroundThread);
        Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
        Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
        Intrinsics.checkParameterIsNotNull(authRepository, "authRepository");
        this.authRepository = authRepository;
    }


    @NotNull
    public final Observable<ConfigState> getAppVersion() {
        // defer postpones the API call until subscribe, so calling getAppVersion alone makes no
        // request and each subscription makes a fresh one.
        Observable<ConfigState> observable = Observable.defer(new Callable<Observable<ConfigState>>() {
            @Override
            public final Observable<ConfigState> call() {
                return AppVersionUseCase2.this.authRepository.getAppVersion().flatMap(new Function<AppVersionResult,  Observable<ConfigState>>() {

                    @Override
                    public final Observable<ConfigState> apply(@NotNull AppVersionResult it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return mapResult(it);
                    }

                });
            }
        }).subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, ConfigState>() {
            // onErrorReturn sits after flatMap, so a failure from the API or from mapResult is
            // replaced by a single state, and the stream then completes instead of erroring.
            @Override
            public final ConfigState apply(@NotNull Throwable it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return mapError(it);
            }
        }).startWith(ConfigState.Idle.INSTANCE)
                .observeOn(getMainThread().getScheduler());

        // Fails fast if the assembled chain is null; the string is only the failure message.
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");
        return observable;
    }

    private final Observable<ConfigState> mapResult(AppVersionResult result) {
        // Copies four fields of the result into one Loaded, wrapped as a one-item Observable so
        // flatMap can merge it.
        Observable<ConfigState> observable = Observable.just(new ConfigState.Loaded(result.getAppVersion(), result.getPopUpAds(), result.getBannerAds(), result.getRectangleAds()));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       \u2026s\n            )\n        )");
        return observable;
    }

    private final ConfigState mapError(Throwable throwable) {
        // For example, a SocketTimeoutException, which is an IOException, yields the shared
        // Loading instance, while an IllegalStateException yields a new Error that wraps it.
        return (throwable instanceof IOException ? ConfigState.Loading.INSTANCE : new ConfigState.Error(throwable));
    }


}
