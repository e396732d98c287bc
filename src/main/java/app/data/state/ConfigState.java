/*
 * Models a configuration load as one of four mutually exclusive values: two data-free singletons,
 * an Error wrapping a Throwable, and Loaded carrying an app version and an advertisement. Callers
 * tell the cases apart with instanceof. Because the abstract base has only a private constructor,
 * no class outside this file can add a fifth case, so a check over these four is exhaustive.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.auth.Advertisement;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersion;

public abstract class ConfigState {
    /**
     * Private, so only the nested classes below can extend the base.
     */
    private ConfigState() {}

    public static final class Idle extends ConfigState {
        /**
         * This is the only instance, so it can be matched with == as well as with instanceof.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {}
    }

    public static final class Loading extends ConfigState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {}
    }

    public static final class Error extends ConfigState {
        private final Throwable throwable;

        public Error(Throwable throwable) {
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return throwable;
        }
    }

    public static final class Loaded extends ConfigState {
        private final AppVersion appVersion;
        private final Advertisement advertisement;

        // Only the app version and the first advertisement are kept.
        public Loaded(AppVersion appVersion, Advertisement advertisement, Advertisement registration, Advertisement advertisementBanner) {
            this.appVersion = appVersion;
            this.advertisement = advertisement;
        }

        public final AppVersion getAppVersion() {
            return appVersion;
        }

        public final Advertisement getAdvertisement() {
            return advertisement;
        }
    }
}
