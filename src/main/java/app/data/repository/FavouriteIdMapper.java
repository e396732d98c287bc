package app.data.repository;

import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;

import h.z.c.l_2;

/**
 * Maps a favourite to its id for the join in searchMatchLeagues. It is stateless, so one shared
 * instance is reused.
 */
final class FavouriteIdMapper extends h.z.d.k_2 implements l_2<FavouriteItem, String> {
    public static final FavouriteIdMapper INSTANCE = new FavouriteIdMapper();

    @Override
    public final String invoke(FavouriteItem it) {
        return it.getId();
    }

    FavouriteIdMapper() {
        super(1);
    }
}
