package app.network.events;

import f.a.g_2;

import h.z.d.j_2;

public final class EventBus {
  public static final HttpErrorBus accessor = new HttpErrorBus();
  private static final f.a.u.b_2<HttpErrorEvent> subject;

  static {
    // One subject for the whole process; subscribers see only events posted after they subscribe,
    // not earlier ones.
    f.a.u.b_2<HttpErrorEvent> created = f.a.u.b_2.g();
    j_2.a(created, "PublishSubject.create<Event>()");
    subject = created;
  }

  public static final f.a.u.b_2 getSubject() {
    return subject;
  }

  public static final class HttpErrorEvent {
    private final HttpErrorType type;

    /**
     * The message is checked for null but not stored; only the type reaches subscribers.
     */
    public HttpErrorEvent(String message, HttpErrorType type) {
      j_2.b(message, "message");
      j_2.b(type, "type");
      this.type = type;
    }

    public final HttpErrorType getType() {
      return this.type;
    }
  }

  public static final class HttpErrorBus {
    private HttpErrorBus() {
    }

    public final g_2<HttpErrorEvent> getEvents() {
      return EventBus.getSubject();
    }

    public final void post(HttpErrorEvent httpErrorEvent) {
      j_2.b(httpErrorEvent, "event");
      // Delivery runs on the calling thread, which for interceptor posts is the network thread.
      EventBus.getSubject().onNext(httpErrorEvent);
    }
  }

  public enum HttpErrorType {
    UNAUTHORIZED,
    SERVER_ERROR,
    MAINTENANCE
  }
}
