/*
 * Delivers HTTP error events from the interceptor to subscribers through one static RxJava
 * PublishSubject. post pushes an event into the subject, and getEvents returns the same subject as
 * an Observable. Subscribers therefore receive only events posted after they subscribe, with no
 * replay of earlier ones.
 */
package app.network.events;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class EventBus {
  public static final HttpErrorBus accessor = new HttpErrorBus();
  /**
   * The subject is created once in the static block. Its onNext calls subscribers on the posting
   * thread, which here is the thread running the OkHttp call.
   */
  private static final io.reactivex.subjects.PublishSubject<HttpErrorEvent> subject;

  static {
    io.reactivex.subjects.PublishSubject<HttpErrorEvent> created = io.reactivex.subjects.PublishSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(created, "PublishSubject.create<Event>()");
    subject = created;
  }

  public static final io.reactivex.subjects.PublishSubject getSubject() {
    return subject;
  }

  public static final class HttpErrorEvent {
    private final HttpErrorType type;

    /**
     * Both arguments must be non-null, but only the type is stored, so getType is the only value
     * subscribers can read from an event.
     */
    public HttpErrorEvent(String message, HttpErrorType type) {
      Intrinsics.checkParameterIsNotNull(message, "message");
      Intrinsics.checkParameterIsNotNull(type, "type");
      this.type = type;
    }

    public final HttpErrorType getType() {
      return this.type;
    }
  }

  public static final class HttpErrorBus {
    private HttpErrorBus() {
    }

    public final Observable<HttpErrorEvent> getEvents() {
      return EventBus.getSubject();
    }

    public final void post(HttpErrorEvent httpErrorEvent) {
      Intrinsics.checkParameterIsNotNull(httpErrorEvent, "event");
      EventBus.getSubject().onNext(httpErrorEvent);
    }
  }

  public enum HttpErrorType {
    UNAUTHORIZED,
    SERVER_ERROR,
    MAINTENANCE
  }
}
