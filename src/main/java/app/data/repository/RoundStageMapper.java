package app.data.repository;

import com.fenredor.sportsmyanmar.data.model.league.RoundStageResponse;

import f.a.g_2;
import f.a.p.d_2;

// Passes a successful round stage body through, or fails with the response message.
final class RoundStageMapper<T, R> implements d_2<l.r<RoundStageResponse>, g_2<RoundStageResponse>> {
    /**
     * A single shared instance is used, since the mapper holds no state.
     */
    public static final RoundStageMapper<?, ?> INSTANCE = new RoundStageMapper<>();

    @Override
    public g_2<RoundStageResponse> a(l.r<RoundStageResponse> it) {
        if (it.c()) {
            // The body is passed through as is, so it may be null when the response has no body.
            return g_2.b(it.a());
        } else {
            // The error text is single-valued, as in the league detail calls.
            Throwable error = new Throwable(it.d());
            return g_2.a(error);
        }
    }
}
