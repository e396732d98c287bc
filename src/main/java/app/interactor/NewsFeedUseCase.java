/*
 * Passes the main and background threads to BaseInteractor and defines no operations of its own.
 */
package app.interactor;

import app.api.NewsApi;
import app.threading.BackgroundThread;
import app.threading.MainThread;

public final class NewsFeedUseCase
        extends BaseInteractor
{
    public NewsFeedUseCase(MainThread mainThread, BackgroundThread backgroundThread, NewsApi newsRepository)
    {
        super(mainThread, backgroundThread);
    }
}
