/*
 * Wraps the app-version request of AppVersionApi in a stream of AppVersionState values for the
 * main thread. fetchAppVersion waits until subscription to make the request and runs it on the
 * background scheduler. toAppVersionState turns each AppVersionResult into a Success holding its
 * app version, and toErrorState turns a failure into a state, so subscribers see a normal
 * completion instead of an onError signal.
 */
package app.interactor;

import app.api.AppVersionApi;
import app.data.state.AppVersionState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class AppVersionUseCase
        extends BaseInteractor
{
    private final AppVersionApi authRepository;

    public AppVersionUseCase(MainThread mainThread, BackgroundThread backgroundThread, AppVersionApi authRepository)
    {
        super(mainThread, backgroundThread);
        this.authRepository = authRepository;
    }

    // Connection failures get their own state; anything else is reported as an error.
    private final AppVersionState toErrorState(Throwable e)
    {
        // IOException and its subclasses yield the shared Idle instance, which carries no
        // Throwable; every other failure keeps its cause inside a new Error.
        if ((e instanceof IOException)) {
            return AppVersionState.Idle.INSTANCE;
        }
        return (AppVersionState)new AppVersionState.Error(e);
    }

    private final Observable<AppVersionState> toAppVersionState(AppVersionResult result)
    {
        // Returning an Observable rather than a bare state lets flatMap use the result directly;
        // each result yields exactly one Success.
        Observable<AppVersionState> observable = Observable.just((AppVersionState)new AppVersionState.Success(result.getAppVersion()));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(MoreView…esult(result.appVersion))");
        return observable;
    }

    // Emits Loading first, then the result or error state on the main thread.
    public final Observable<AppVersionState> fetchAppVersion()
    {
        // defer makes the API call on each subscription, not when this method runs, so every
        // subscriber sends its own request. startWith comes after onErrorReturn, so Loading still
        // comes first when the request fails, and observeOn moves Loading and every later state to
        // the main scheduler.
        Observable observable = Observable.defer(new Callable()
        {
            public final Observable<AppVersionState> call()
            {
                return authRepository.getAppVersion().flatMap(new Function<AppVersionResult, Observable<AppVersionState>>()
                {
                    public final Observable<AppVersionState> apply(AppVersionResult it)
                    {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return toAppVersionState(it);
                    }
                });
            }
        }).subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, AppVersionState>()
        {
            public final AppVersionState apply(Throwable it)
            {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return toErrorState(it);
            }
        }).startWith(AppVersionState.Loading.INSTANCE).observeOn(getMainThread().getScheduler());
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     …ainThread.getScheduler())");
        return observable;
    }

}
