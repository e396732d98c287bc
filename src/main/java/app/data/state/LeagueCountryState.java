/*
 * Represents the loading of countries and trending leagues as one of six nested states. These are
 * two success cases, an Error carrying a Throwable, and the Idle, Loading and NetworkError
 * singletons. The private base constructor confines subclasses to these nested classes. The states
 * that carry data store their list after a Kotlin null check that throws on null.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.country.Country;
import com.fenredor.sportsmyanmar.data.model.league.League;

import java.util.List;

public abstract class LeagueCountryState {
    private LeagueCountryState() {
    }

    /**
     * getCountries is the only getter, so no paging position can be read back from this state.
     */
    public static final class CountrySuccess extends LeagueCountryState {
        private final List<Country> countries;

        public final List<Country> getCountries() {
            return this.countries;
        }

        // nextPageUrl is only null-checked, not kept.
        public CountrySuccess(List<Country> countryList, String nextPageUrl) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(countryList, "countryList");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(nextPageUrl, "nextPageUrl");
            this.countries = countryList;
        }
    }

    public static final class TrendingSuccess extends LeagueCountryState {
        private final List<League> trendingLeagues;

        public final List<League> getTrendingLeagues() {
            return this.trendingLeagues;
        }

        /**
         * A null list throws in the null check before the field is set, so getTrendingLeagues
         * never returns null.
         */
        public TrendingSuccess(List<League> leagueTrendingList) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(leagueTrendingList, "leagueTrendingList");
            this.trendingLeagues = leagueTrendingList;
        }
    }

    public static final class Error extends LeagueCountryState {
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
    public static final class Idle extends LeagueCountryState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    public static final class Loading extends LeagueCountryState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    /**
     * NetworkError carries no Throwable, unlike Error, so it signals only the kind of failure and
     * not its cause.
     */
    public static final class NetworkError extends LeagueCountryState {
        public static final NetworkError INSTANCE = new NetworkError();

        private NetworkError() {
        }
    }
}
