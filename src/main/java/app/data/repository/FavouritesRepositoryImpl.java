/*
 * Manages favourites entirely through local preferences; no network call is made. Add and remove
 * pass the item to the store and wrap whatever it returns, together with an empty message and the
 * item, in a one-value stream. getFavourites reads every stored favourite and groups them by their
 * type into display categories.
 */
package app.data.repository;

import app.mapper.PlaceholderMapper;
import app.network.service.ServiceMarker;
import app.preferences.AppPreferences;
import app.api.FavouriteApi;

import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteAddResult;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteCategory;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteListResult;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteRemoveResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FavouritesRepositoryImpl implements FavouriteApi {

    @NotNull
    private final AppPreferences internalStorageManager;

    /**
     * Only the preferences object is kept; the service and mapper arguments are checked for null
     * and then not stored.
     */
    public FavouritesRepositoryImpl(@NotNull ServiceMarker favouritesService, @NotNull AppPreferences internalStorageManager, @NotNull PlaceholderMapper favouritesMapper) {
        Intrinsics.checkParameterIsNotNull(favouritesService, "favouritesService");
        Intrinsics.checkParameterIsNotNull(internalStorageManager, "internalStorageManager");
        Intrinsics.checkParameterIsNotNull(favouritesMapper, "favouritesMapper");
        this.internalStorageManager = internalStorageManager;
    }

    @Override
    @NotNull
    public Observable<FavouriteAddResult> addFavourite(@NotNull FavouriteItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Observable.just takes a value that already exists, so the store is changed when this
        // method is called, not when the stream is subscribed.
        Observable observable = Observable.just(new FavouriteAddResult(internalStorageManager.addFavourite(item), "", item));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       …m\n            )\n        )");
        return observable;
    }

    @Override
    @NotNull
    public Observable<FavouriteRemoveResult> removeFavourite(@NotNull FavouriteItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // As with adding, removal happens immediately at call time, and the result carries the
        // store's return value with an empty message and the same item.
        Observable observable = Observable.just(new FavouriteRemoveResult(internalStorageManager.removeFavourite(item), "", item));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       …m\n            )\n        )");
        return observable;
    }

    @Override
    @NotNull
    public Observable<FavouriteListResult> getFavourites() {
        // The stored list is scanned three times, once per type, and each match keeps its original
        // relative order.
        Iterable favourites = (Iterable) internalStorageManager.getFavourites();
        ArrayList teams = new ArrayList();
        Iterator teamIterator = favourites.iterator();

        Object element;
        FavouriteItem it;
        while (teamIterator.hasNext()) {
            element = teamIterator.next();
            it = (FavouriteItem) element;
            // Type matching is exact, so an item whose type is none of "team", "player" or
            // "league" appears in no category.
            if (Intrinsics.areEqual(it.getType(), "team")) {
                teams.add(element);
            }
        }

        Iterable source = (Iterable) favourites;
        Collection filtered = (Collection) (new ArrayList());
        Iterator iterator = source.iterator();

        while (iterator.hasNext()) {
            element = iterator.next();
            it = (FavouriteItem) element;
            if (Intrinsics.areEqual(it.getType(), "player")) {
                filtered.add(element);
            }
        }

        List players = (List) filtered;
        source = (Iterable) favourites;
        filtered = (Collection) (new ArrayList());
        iterator = source.iterator();

        while (iterator.hasNext()) {
            element = iterator.next();
            it = (FavouriteItem) element;
            if (Intrinsics.areEqual(it.getType(), "league")) {
                filtered.add(element);
            }
        }

        // Categories are added in the fixed order Teams, Players, Leagues, and an empty group is
        // left out. For example, [team A, league B, team C] gives Teams [A, C] and Leagues [B],
        // with no Players entry.
        List<FavouriteCategory> favouriteCategoryList = new ArrayList<>();
        if (!teams.isEmpty()) {
            favouriteCategoryList.add(new FavouriteCategory("Teams", (List<FavouriteItem>) teams));
        }

        if (!players.isEmpty()) {
            favouriteCategoryList.add(new FavouriteCategory("Players", (List<FavouriteItem>) players));
        }

        // The league matches are still held in the reused filtered collection from the third scan.
        if (!((List) filtered).isEmpty()) {
            favouriteCategoryList.add(new FavouriteCategory("Leagues", (List<FavouriteItem>) ((List) filtered)));
        }

        // With no favourites stored, or none of the three types, the result holds an empty
        // category list rather than failing.
        Observable observable = Observable.just(new FavouriteListResult(favouriteCategoryList));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(Favourit\u2026t(favouriteCategoryList))");
        return observable;
    }

}
