/*
 * Represents the outcome of a favourite action or search as one of six nested states. The private
 * base constructor limits subclasses to these nested classes. ItemAdded, SearchSuccess and Error
 * each keep the one value they are given, after a Kotlin null check that throws on null. Idle and
 * Loading are single shared instances created when their class loads.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;
import com.fenredor.sportsmyanmar.data.model.search.SearchItem;

import java.util.List;

public abstract class FavouriteActionState {
    private FavouriteActionState() {
    }

    public static final class ItemRemoved extends FavouriteActionState {
        // The item is only null-checked, not kept.
        public ItemRemoved(FavouriteItem favouriteItem) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(favouriteItem, "favouriteItem");
        }
    }

    public static final class ItemAdded extends FavouriteActionState {
        private final FavouriteItem favouriteItem;

        public final FavouriteItem getFavouriteItem() {
            return this.favouriteItem;
        }

        public ItemAdded(FavouriteItem favouriteItem) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(favouriteItem, "favouriteItem");
            this.favouriteItem = favouriteItem;
        }
    }

    public static final class SearchSuccess extends FavouriteActionState {
        private final List<SearchItem> searchList;

        public final List<SearchItem> getSearchList() {
            return this.searchList;
        }

        /**
         * The list is stored by reference as given, not copied, so later changes to it show
         * through getSearchList; a null list throws before assignment.
         */
        public SearchSuccess(List<SearchItem> searchList) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(searchList, "searchList");
            this.searchList = searchList;
        }
    }

    public static final class Error extends FavouriteActionState {
        private final Throwable throwable;

        public final Throwable getThrowable() {
            return this.throwable;
        }

        public Error(Throwable throwable) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            this.throwable = throwable;
        }
    }

    public static final class Idle extends FavouriteActionState {
        /**
         * This hierarchy names its singletons instance in lower case, unlike the INSTANCE fields
         * in AppVersionState and most other state classes.
         */
        public static final Idle instance = new Idle();

        private Idle() {
        }
    }

    public static final class Loading extends FavouriteActionState {
        public static final Loading instance = new Loading();

        private Loading() {
        }
    }
}
