/*
 * Models the stages of an app-version request as a closed set of states. Idle and Loading are
 * shared singletons, Success carries an AppVersion and Error carries a Throwable. The private base
 * constructor lets only the nested classes extend it, so these four are the only cases a holder
 * must tell apart with instanceof.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.auth.AppVersion;

public abstract class AppVersionState {
    private AppVersionState() {
    }

    public static final class Success extends AppVersionState {
        private final AppVersion appVersion;

        public final AppVersion getAppVersion() {
            return this.appVersion;
        }

        /**
         * A null appVersion throws in the Kotlin null check before assignment, so getAppVersion
         * never returns null.
         */
        public Success(AppVersion appVersion) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(appVersion, "appVersion");
            this.appVersion = appVersion;
        }
    }

    public static final class Error extends AppVersionState {
        private final Throwable throwable;

        public final Throwable getThrowable() {
            return this.throwable;
        }

        public Error(Throwable throwable) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            this.throwable = throwable;
        }
    }

    public static final class Idle extends AppVersionState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    public static final class Loading extends AppVersionState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }
}
