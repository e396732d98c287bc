package app.interactor;

import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.api.AppVersionApi;
import app.data.state.ConfigState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import f.a.g_2;
import f.a.p.d_2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Loads the app version and the ad settings as a ConfigState.
 */
public final class AppVersionUseCase2 extends BaseInteractor {

    private final AppVersionApi authRepository;

    public AppVersionUseCase2(@NotNull MainThread mainThread, @NotNull BackgroundThread backgroundThread, @NotNull AppVersionApi authRepository) {
        super(mainThread, backgroundThread);
        Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
        Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
        Intrinsics.checkParameterIsNotNull(authRepository, "authRepository");
        this.authRepository = authRepository;
    }


    @NotNull
    public final g_2<ConfigState> getAppVersion() {
        g_2<ConfigState> observable = g_2.a(new Callable<g_2<ConfigState>>() {
            @Override
            public final g_2<ConfigState> call() {
                return AppVersionUseCase2.this.authRepository.getAppVersion().a(new d_2<AppVersionResult,  g_2<ConfigState>>() {

                    @Override
                    public final g_2<ConfigState> a(@NotNull AppVersionResult it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return mapResult(it);
                    }

                });
            }
        }).b(getBackgroundThread().getScheduler()).c(new d_2<Throwable, ConfigState>() {
            @Override
            public final ConfigState a(@NotNull Throwable it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return mapError(it);
            }
        }).a(ConfigState.Idle.INSTANCE)
                .a(getMainThread().getScheduler());

        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");
        return observable;
    }

    private final g_2<ConfigState> mapResult(AppVersionResult result) {
        // Loaded carries four values from one result: the version, pop-up ads, banner ads and
        // rectangle ads, in that order.
        g_2<ConfigState> observable = g_2.b(new ConfigState.Loaded(result.getAppVersion(), result.getPopUpAds(), result.getBannerAds(), result.getRectangleAds()));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       \u2026s\n            )\n        )");
        return observable;
    }

    private final ConfigState mapError(Throwable throwable) {
        // An IOException yields ConfigState.Loading. Any other throwable yields Error holding it.
        return (throwable instanceof IOException ? ConfigState.Loading.INSTANCE : new ConfigState.Error(throwable));
    }


}
