/*
 * Sets up a use case that only checks its three constructor arguments and hands the main and
 * background threads to BaseInteractor, defining no operation of its own.
 */
package app.interactor;

import app.api.MatchApi;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import kotlin.jvm.internal.Intrinsics;

public final class MatchUseCase extends BaseInteractor {

  public MatchUseCase(MainThread mainThread, BackgroundThread backgroundThread, MatchApi matchRepository) {
    super(mainThread, backgroundThread);

    Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
    Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
    Intrinsics.checkParameterIsNotNull(matchRepository, "matchRepository");
  }
}
