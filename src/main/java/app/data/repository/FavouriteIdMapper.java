/*
 * Singleton function that maps a favourite item to its id, used to build the id list in
 * MatchRepositoryImpl.
 */
package app.data.repository;

import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;

import kotlin.jvm.functions.Function1;

final class FavouriteIdMapper extends kotlin.jvm.internal.Lambda<String> implements Function1<FavouriteItem, String> {
    public static final FavouriteIdMapper INSTANCE = new FavouriteIdMapper();

    @Override
    public final String invoke(FavouriteItem it) {
        return it.getId();
    }

    FavouriteIdMapper() {
        // The arity of 1 matches the single parameter of invoke.
        super(1);
    }
}
