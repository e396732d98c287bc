package app.api;

import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteAddResult;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteListResult;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteRemoveResult;

/**
 * Add and remove both take the same FavouriteItem type; the list call takes no arguments.
 */
public interface FavouriteApi {
    f.a.g_2<FavouriteAddResult> addFavourite(FavouriteItem favouriteItem);
    f.a.g_2<FavouriteRemoveResult> removeFavourite(FavouriteItem favouriteItem);
    f.a.g_2<FavouriteListResult> getFavourites();
}
