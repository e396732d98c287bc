/*
 * Passes the main and background threads to BaseInteractor and defines no operations of its own.
 */
package app.interactor;

import app.api.MatchApi;
import app.threading.BackgroundThread;
import app.threading.MainThread;

public final class MatchLineupUseCase
        extends BaseInteractor
{
    public MatchLineupUseCase(MainThread mainThread, BackgroundThread backgroundThread, MatchApi matchRepository)
    {
        super(mainThread, backgroundThread);
    }
}
