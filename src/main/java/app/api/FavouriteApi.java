/*
 * Declares calls that add a favourite, remove one and list them all, each with its own result type
 * inside an RxJava Observable.
 */
package app.api;

import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteAddResult;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteListResult;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteRemoveResult;

public interface FavouriteApi {
    io.reactivex.Observable<FavouriteAddResult> addFavourite(FavouriteItem favouriteItem);
    io.reactivex.Observable<FavouriteRemoveResult> removeFavourite(FavouriteItem favouriteItem);
    io.reactivex.Observable<FavouriteListResult> getFavourites();
}
