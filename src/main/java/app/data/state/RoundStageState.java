/*
 * Represents loading of round stages and match dates as one of six nested states.
 * MatchDatesSuccess and RoundStagesSuccess carry their lists, and Error carries a Throwable. Idle,
 * Loading and NetworkError are singletons. The private base constructor limits subclasses to these
 * six nested classes.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.league.RoundStageDto;
import com.fenredor.sportsmyanmar.data.model.match.MatchDate;

import java.util.List;

public abstract class RoundStageState {
    private RoundStageState() {
    }

    public static final class MatchDatesSuccess extends RoundStageState {
        private final List<MatchDate> matchDates;

        public final List<MatchDate> getMatchDates() {
            return this.matchDates;
        }

        /**
         * The list is null-checked before it is stored, so getMatchDates never returns null.
         */
        public MatchDatesSuccess(List<MatchDate> dataList) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataList, "dataList");
            this.matchDates = dataList;
        }
    }

    public static final class RoundStagesSuccess extends RoundStageState {
        private final List<RoundStageDto> roundStages;

        public final List<RoundStageDto> getRoundStages() {
            return this.roundStages;
        }

        /**
         * Unlike the other data states, roundStages is stored without a null check, so
         * getRoundStages can return null.
         */
        public RoundStagesSuccess(List<RoundStageDto> roundStages) {
            super();
            this.roundStages = roundStages;
        }
    }

    public static final class Error extends RoundStageState {
        private final Throwable throwable;

        public final Throwable getThrowable() {
            return this.throwable;
        }

        public Error(Throwable throwable) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            this.throwable = throwable;
        }
    }

    /**
     * Singleton states; use INSTANCE.
     */
    public static final class Idle extends RoundStageState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    public static final class Loading extends RoundStageState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    /**
     * NetworkError has no Throwable, so it reports only that this kind of failure happened, not
     * its cause.
     */
    public static final class NetworkError extends RoundStageState {
        public static final NetworkError INSTANCE = new NetworkError();

        private NetworkError() {
        }
    }
}
