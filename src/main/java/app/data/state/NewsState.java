/*
 * Represents the load of a news item as one of four states. Success holds the item and its related
 * news, Error holds a Throwable, and Idle and Loading are singletons. The private base constructor
 * allows only these nested subclasses.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.news.News;

import java.util.List;

public abstract class NewsState {
    private NewsState() {
    }

    public static final class Success extends NewsState {
        private final News news;
        private final List<News> relatedNews;

        public final News getNews() {
            return this.news;
        }

        /**
         * Returns the list passed in, not a copy.
         */
        public final List<News> getRelatedNews() {
            return this.relatedNews;
        }

        /**
         * Both arguments must be non-null, so an item with no related news needs an empty list
         * rather than null.
         */
        public Success(News news, List<News> relatedNewsList) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(news, "news");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(relatedNewsList, "relatedNewsList");
            this.news = news;
            this.relatedNews = relatedNewsList;
        }
    }

    public static final class Error extends NewsState {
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
    public static final class Idle extends NewsState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    public static final class Loading extends NewsState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }


}
