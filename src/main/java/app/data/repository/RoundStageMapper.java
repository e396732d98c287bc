/*
 * Supplies one shared Function for round-stage responses. A 2xx response emits its body unchanged;
 * any other status fails with a Throwable that carries only the reason phrase.
 */
package app.data.repository;

import com.fenredor.sportsmyanmar.data.model.league.RoundStageResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

// Passes a successful round stage body through, or fails with the response message.
final class RoundStageMapper<T, R> implements Function<retrofit2.Response<RoundStageResponse>, Observable<RoundStageResponse>> {
    /**
     * Holds no state, so one instance serves every call.
     */
    public static final RoundStageMapper<?, ?> INSTANCE = new RoundStageMapper<>();

    @Override
    public Observable<RoundStageResponse> apply(retrofit2.Response<RoundStageResponse> it) {
        if (it.isSuccessful()) {
            return Observable.just(it.body());
        } else {
            Throwable error = new Throwable(it.message());
            return Observable.error(error);
        }
    }
}
