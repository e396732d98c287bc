/*
 * Loads one news item and its related items through NewsApi and exposes the outcome as NewsState
 * values. fetchNewsDetails takes a NewsDetailsIntent and reads its newsId when the deferred
 * request runs on the background scheduler. toNewsDetailsState wraps the news item and the
 * related-news list in one Success, and toErrorState turns a failure into Idle or Error. States,
 * starting with Loading, arrive on the main scheduler.
 */
package app.interactor;

import app.api.NewsApi;
import app.data.state.NewsState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import com.fenredor.sportsmyanmar.data.model.news.NewsDetailsResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class NewsDetailsUseCase
  extends BaseInteractor
{
  private final NewsApi newsRepository;

  public NewsDetailsUseCase(MainThread mainThread, BackgroundThread backgroundThread, NewsApi newsRepository)
  {
    super(mainThread, backgroundThread);
    this.newsRepository = newsRepository;
  }

  // Connection failures get their own state; anything else is reported as an error.
  private final NewsState toErrorState(Throwable e)
  {
    // Only IOException and its subclasses yield Idle, which carries no cause; all other failures
    // are wrapped in Error.
    if ((e instanceof IOException)) {
      return NewsState.Idle.INSTANCE;
    }
    return (NewsState)new NewsState.Error(e);
  }

  private final Observable<NewsState> toNewsDetailsState(NewsDetailsResult result)
  {
    // Both the news item and its related list go into the same Success, so a subscriber receives
    // them together in one state.
    Observable<NewsState> observable = Observable.just((NewsState)new NewsState.Success(result.getNews(), result.getRelatedNewsList()));
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       …t\n            )\n        )");
    return observable;
  }

  // Emits Loading first, then the result or error state on the main thread.
  public final Observable<NewsState> fetchNewsDetails(final NewsDetailsIntent intent)
  {
    // A null intent throws immediately; the intent's own constructor has already rejected a null
    // newsId.
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    Observable observable = Observable.defer(new Callable()
    {
      public final Observable<NewsState> call()
      {
        // getNewsId is read inside the deferred callable, so the request runs only on subscription
        // and repeats for each subscriber.
        return newsRepository.getNewsDetails(intent.getNewsId()).flatMap(new Function<NewsDetailsResult, Observable<NewsState>>()
        {
          public final Observable<NewsState> apply(NewsDetailsResult it)
          {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return toNewsDetailsState(it);
          }
        });
      }
    }).subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, NewsState>()
    {
      public final NewsState apply(Throwable it)
      {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return toErrorState(it);
      }
    }).startWith(NewsState.Loading.INSTANCE).observeOn(getMainThread().getScheduler());
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     …ainThread.getScheduler())");
    return observable;
  }
  
  /**
   * Value holder for the id of the news item to load, with equality, hashing and text form based
   * only on newsId.
   */
  public static final class NewsDetailsIntent
  {
    private final String newsId;
    
    public NewsDetailsIntent(String newsId)
    {
      // Rejecting null here means every instance holds a non-null newsId.
      Intrinsics.checkParameterIsNotNull(newsId, "newsId");
      this.newsId = newsId;
    }
    
    public final String getNewsId()
    {
      return newsId;
    }

    @Override
    public boolean equals(Object o)
    {
      // The same reference is equal at once. Otherwise two intents are equal only when their
      // newsId strings match, so NewsDetailsIntent("42") equals another NewsDetailsIntent("42")
      // but not NewsDetailsIntent("43") or any other type.
      if (this != o) {
        if (o instanceof NewsDetailsIntent) {
          NewsDetailsIntent other = (NewsDetailsIntent) o;
          if (Intrinsics.areEqual(newsId, other.newsId)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode()
    {
      String id = newsId;
      // Uses the string's hash, so equal intents hash alike; the null branch gives 0.
      return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString()
    {
      // For newsId "42" this yields GetNewsDetailsIntent(newsId=42).
      return "GetNewsDetailsIntent(newsId=" + newsId + ")";
    }
  }
}
