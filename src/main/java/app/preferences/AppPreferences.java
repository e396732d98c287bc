package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;
import com.fenredor.sportsmyanmar.utils.DataUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Credentials;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Local storage that stores:
 * 1. first time open as per app installation
 * 2. app version
 * 3. favourites
 * 4. custom push notification enabled/disabled
 */
public final class AppPreferences {
    private final Context context;
    private final DataUtils dataUtils;
    private final SharedPreferences preferences;

    // keys to access the stored value
    private final String appVersionKey = "app_version";
    private final String favouriteListKey = "favouriteList";
    private final String isFirstOpenKey = "isFirstOpen";
    private final String notificationKey = "notification";
    private final String externalLinkWarningKey = "external_link_warning";

    public AppPreferences(
            Context context,
            DataUtils dataUtils
    ) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(dataUtils, "dataUtils");
        this.context = context;
        this.dataUtils = dataUtils;
        preferences = context.getSharedPreferences("SportsMyanmar", Context.MODE_PRIVATE);
    }

    /**
     * Returns the API Authentication credentials
     */
    private String buildCredentials() {
        // The user name and password are fixed here, so every call returns the same Basic
        // authorization header value.
        return Credentials.basic("sm", "API_PASSWORD_PLACEHOLDER");
    }

    public void setFirstOpen(boolean isFirstOpen) {
        preferences.edit().putBoolean(isFirstOpenKey, isFirstOpen).apply();
    }

    /**
     * Returns the API Authentication credentials
     */
    public String getCredentials() {
        return buildCredentials();
    }

    /**
     * Returns the saved favourite list value
     */
    public List<FavouriteItem> getFavourites() {
        List<FavouriteItem> favourites;
        // An absent key yields an empty list instead of null, so callers can iterate without a
        // check.
        if (dataUtils.isExist(favouriteListKey)) {
            Type listType = new FavouriteListType().getType();
            // The stored JSON is read back through the captured list type; a plain List.class
            // would give Gson no element type for FavouriteItem.
            favourites = new Gson().fromJson(dataUtils.readObject(favouriteListKey),
                    listType);
        } else {
            // This empty list is read-only, so callers that mutate the result must copy it first,
            // as addFavourite and removeFavourite do.
            favourites = CollectionsKt.emptyList();
        }
        return favourites;
    }

    /**
     * Returns the true if push notification is enabled or else false
     */
    public boolean isNotificationEnabled() {
        // With no stored value, notifications count as enabled.
        return preferences.getBoolean(notificationKey, true);
    }

    /**
     * Disables the external link warning
     */
    public void disableExternalLinkWarning() {
        preferences.edit().putBoolean(externalLinkWarningKey, false).apply();
    }

    /**
     * Returns true if first time app is open as per installation
     */
    public boolean isFirstOpen() {
        // Returns true until setFirstOpen(false) has been stored at least once.
        return preferences.getBoolean(isFirstOpenKey, true);
    }

    /**
     * Returns if external link warning has to be shown or not
     */
    public boolean shouldShowExternalLinkWarning() {
        // Defaults to true, so the warning shows until disableExternalLinkWarning has run.
        return preferences.getBoolean(externalLinkWarningKey, true);
    }

    /**
     * Returns true if the given string topic list contains any of the items that
     * exist in the user's favourite list as a topic form.
     * !!! {@param topicListString} contains STRING of topic list separated by "," !!!
     */
    public boolean containsFavourite(String topicListString) {
        Intrinsics.checkParameterIsNotNull(topicListString, "topicListString");

        // Split the given topic list string by a delimiter ","
        // and get the list of topics
        String clearedTopicListString = StringsKt.trim(topicListString).toString();
        // Pieces are not trimmed after splitting, so "a_1, b_2" yields " b_2", which never
        // matches; only the whole string's ends are trimmed. An empty input yields a single empty
        // topic that matches nothing.
        List<String> topicListToCheck = StringsKt.split(clearedTopicListString, new String[]{","}, false, 0);

        // Get all the user's favourite list
        List<FavouriteItem> favourites = getFavourites();

        // Check if any of the staring topics exists in user's favourite list
        for (String topicToCheck : topicListToCheck) {
            for (FavouriteItem favourite : favourites) {
                // A favourite becomes a topic as type, underscore, id: type "team" with id 5 gives
                // "team_5".
                String favouriteAsTopic = favourite.getType() + "_" + favourite.getId();
                // If topic to check exists in user's favourite list any one of the topics from
                // the starting topic list, we don't have to check anymore
                if (Intrinsics.areEqual(topicToCheck, favouriteAsTopic)) {
                    // The first match ends both loops at once.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Toggles custom push notification enable/disable mechanism
     *
     * @param isEnabled if true, enables the notification or else disables the notification
     */
    public void setNotificationEnabled(boolean isEnabled) {
        preferences.edit().putBoolean(notificationKey, isEnabled).apply();
    }

    /**
     * Removes the given {@param item} from the users favourite list
     */
    public boolean removeFavourite(FavouriteItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        if (dataUtils.isExist(favouriteListKey)) {
            // A mutable copy is made because getFavourites may return a read-only list.
            List<FavouriteItem> favourites = new ArrayList<>();
            favourites.addAll(getFavourites());
            // Removal relies on FavouriteItem equality and drops only the first equal entry.
            favourites.remove(item);
            dataUtils.writeObject(favouriteListKey, favourites);
        }
        // Always returns true, even when nothing was stored or the item was absent.
        return true;
    }

    /**
     * Adds the given {@param item} to the users favourite list
     */
    public boolean addFavourite(FavouriteItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        List<FavouriteItem> favourites = new ArrayList<>();
        favourites.addAll(getFavourites());
        // Duplicates are skipped by equality, yet the list is rewritten on every call.
        if (!favourites.contains(item)) {
            favourites.add(item);
        }
        dataUtils.writeObject(favouriteListKey, favourites);
        // Always returns true, whether or not the item was already present.
        return true;
    }

    /**
     * Saves the latest app_version value to check app update in runtime
     */
    public void saveAppVersion(AppVersionResult result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        dataUtils.writeObject(appVersionKey, result);
    }

    /**
     * Returns saved app version from the local storage
     */
    public AppVersionResult getAppVersion() {
        // Null is returned when no version has been saved yet.
        AppVersionResult appVersionResult = null;
        if (dataUtils.isExist(appVersionKey)) {
            appVersionResult = new Gson().fromJson(dataUtils.readObject(appVersionKey),
                    AppVersionResult.class);
        }
        return appVersionResult;
    }

    // Captures the generic favourite list type for Gson
    private static final class FavouriteListType extends TypeToken<List<? extends FavouriteItem>> {
        FavouriteListType() {
        }
    }
}
