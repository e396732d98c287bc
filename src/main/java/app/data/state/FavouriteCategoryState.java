/*
 * Represents the favourites grouped by category as one of six nested states. These are a loaded
 * list, a single item added or removed, a failure, or the Idle and Loading singletons. The private
 * base constructor keeps the cases to these nested classes. Each state that carries data stores
 * exactly its one constructor argument after a Kotlin null check that throws on null, so its
 * getter never returns null.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteCategory;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;

import java.util.List;

public abstract class FavouriteCategoryState {
    private FavouriteCategoryState() {
    }

    /**
     * Unlike FavouriteActionState.ItemRemoved, this state keeps the removed item and exposes it
     * through getFavouriteItem.
     */
    public static final class ItemRemoved extends FavouriteCategoryState {
        private final FavouriteItem favouriteItem;

        public final FavouriteItem getFavouriteItem() {
            return this.favouriteItem;
        }

        public ItemRemoved(FavouriteItem favouriteItem) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(favouriteItem, "favouriteItem");
            this.favouriteItem = favouriteItem;
        }
    }

    public static final class ItemAdded extends FavouriteCategoryState {
        private final FavouriteItem favouriteItem;

        public final FavouriteItem getFavouriteItem() {
            return this.favouriteItem;
        }

        public ItemAdded(FavouriteItem favouriteItem) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(favouriteItem, "favouriteItem");
            this.favouriteItem = favouriteItem;
        }
    }

    public static final class Success extends FavouriteCategoryState {
        private final List<FavouriteCategory> favouriteList;

        public final List<FavouriteCategory> getFavouriteList() {
            return this.favouriteList;
        }

        /**
         * Returns the same list reference as getFavouriteList; both getters read the one field.
         */
        public final List<FavouriteCategory> getData() {
            return this.favouriteList;
        }

        /**
         * The list is stored as passed, not copied, so later changes to it show through both
         * getters.
         */
        public Success(List<FavouriteCategory> favouriteList) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(favouriteList, "favouriteList");
            this.favouriteList = favouriteList;
        }
    }

    public static final class Error extends FavouriteCategoryState {
        private final Throwable throwable;

        public final Throwable getThrowable() {
            return this.throwable;
        }

        public Error(Throwable throwable) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            this.throwable = throwable;
        }
    }

    public static final class Idle extends FavouriteCategoryState {
        /**
         * Named instance in lower case, as in FavouriteActionState and PlayerState.
         */
        public static final Idle instance = new Idle();

        private Idle() {
        }
    }

    public static final class Loading extends FavouriteCategoryState {
        public static final Loading instance = new Loading();

        private Loading() {
        }
    }
}
