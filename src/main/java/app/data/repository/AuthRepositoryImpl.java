/*
 * Fetches app version data and advertisements from the server, maps them into a domain result and
 * persists it before emitting. getAppVersion sends the stored credentials plus a flavour flag,
 * then a flatMap step inspects each HTTP response. On success it picks out one advertisement for
 * each of three placement types, converts them and the version data through the mapper, and writes
 * the combined result to preferences. What subscribers receive is then read back from preferences,
 * so the stored copy and the emitted value come from the same place.
 */
package app.data.repository;

import app.mapper.AppDataMapper;
import app.network.service.AppUpdateService;
import app.preferences.AppPreferences;
import app.api.AppVersionApi;

import com.fenredor.sportsmyanmar.data.model.auth.Advertisement;
import com.fenredor.sportsmyanmar.data.model.auth.AdvertisementDto;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResponse;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class AuthRepositoryImpl implements AppVersionApi {

    @NotNull
    private final AppUpdateService authService;
    @NotNull
    private final AppPreferences internalStorageManager;
    @NotNull
    private final AppDataMapper authMapper;

    public AuthRepositoryImpl(@NotNull AppUpdateService authService, @NotNull AppPreferences internalStorageManager, @NotNull AppDataMapper authMapper) {
        Intrinsics.checkParameterIsNotNull(authService, "authService");
        Intrinsics.checkParameterIsNotNull(internalStorageManager, "internalStorageManager");
        Intrinsics.checkParameterIsNotNull(authMapper, "authMapper");
        this.authService = authService;
        this.internalStorageManager = internalStorageManager;
        this.authMapper = authMapper;

    }

    @Override
    @NotNull
    public Observable<AppVersionResult> getAppVersion() {
        // The contains check runs on a fixed string that includes "live", ignoring case, so the
        // flag argument sent here is "live".
        Observable observable = this.authService
                .getAppVersion(internalStorageManager.getCredentials(),StringsKt.contains("com.example.scoreapp.live", "live", true) ? "live":null)
                .flatMap((Function) (new Function() {
            @Override
            public Object apply(Object o) {
                return apply((Response) o);
            }

            public final Observable apply(@NotNull Response response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                Observable mapped;
                // A non-successful status skips all parsing and goes straight to the error branch
                // at the end.
                if (response.isSuccessful()) {
                    AppVersionResponse popupResponse = (AppVersionResponse)response.body();
                    // A null body or a null advertisement list leaves the popup slot empty instead
                    // of failing.
                    Iterable advertisements = popupResponse==null ? null : popupResponse.getAdvertisements();
                    AdvertisementDto popupDto;
                    Iterator iterator;
                    if(advertisements != null){
                        iterator = advertisements.iterator();
                        // Linear search for the first entry whose type is "popup"; null entries
                        // are skipped because their type reads as null, and later popups are
                        // ignored.
                        while(true){
                            if (!iterator.hasNext()) {
                                popupDto =null;
                                break;
                            }

                            Object element = iterator.next();
                            AdvertisementDto it = (AdvertisementDto)element;
                            if (Intrinsics.areEqual((it != null ? it.getType() : null), "popup")) {
                                popupDto = (AdvertisementDto)element;
                                break;
                            }
                        }
                    }else {
                        popupDto = null;
                    }

                    // The same search repeats for "banner" and then "rectangle", each rescanning
                    // the whole list. For example, the list [banner X, popup Y, banner Z] yields
                    // popup Y, banner X and no rectangle.
                    AppVersionResponse bannerResponse = (AppVersionResponse)response.body();
                    advertisements = bannerResponse==null ? null : (Iterable)bannerResponse.getAdvertisements();
                    AdvertisementDto bannerDto;

                    if(advertisements != null){
                        iterator = advertisements.iterator();

                        while(true){
                            if (!iterator.hasNext()) {
                                bannerDto = null;
                                break;
                            }

                            Object element = iterator.next();
                            AdvertisementDto it = (AdvertisementDto)element;
                            if (Intrinsics.areEqual((it != null ? it.getType() : null), "banner")) {
                                bannerDto = (AdvertisementDto)element;
                                break;
                            }
                        }
                    }else{
                        bannerDto = null;
                    }

                    AppVersionResponse rectangleResponse = (AppVersionResponse)response.body();
                    advertisements = rectangleResponse==null ? null : (Iterable)rectangleResponse.getAdvertisements();
                    AdvertisementDto rectangle;
                    if(advertisements != null){
                        iterator = advertisements.iterator();

                        while(true){
                            if (!iterator.hasNext()) {
                                rectangle = null;
                                break;
                            }

                            Object element = iterator.next();
                            AdvertisementDto it = (AdvertisementDto)element;
                            if (Intrinsics.areEqual((it != null ? it.getType() : null), "rectangle")) {
                                rectangle = (AdvertisementDto)element;
                                break;
                            }
                        }
                    }else{
                        rectangle = null;
                    }

                    // Only the advertisements that were found are converted; a missing type stays
                    // null in the result rather than being mapped from null.
                    Advertisement popup = null;
                    Advertisement banner = null;
                    Advertisement rectangleAd = null;
                    if (popupDto != null) {
                        popup = authMapper.toAdvertisement(popupDto);
                    }

                    if (bannerDto != null) {
                        banner = authMapper.toAdvertisement(bannerDto);
                    }

                    if (rectangle != null) {
                        rectangleAd = authMapper.toAdvertisement(rectangle);
                    }

                    AppVersionResponse versionResponse = (AppVersionResponse)response.body();
                    // If the body is null, the version data passed to the mapper is null; the
                    // three advertisement slots are filled in popup, banner, rectangle order.
                    AppVersionResult appVersionResult = new AppVersionResult(authMapper.toAppVersion(versionResponse != null ? versionResponse.getData() : null),popup,banner,rectangleAd);
                    internalStorageManager.saveAppVersion(appVersionResult);
                    // The result is saved first and then emitted from getAppVersion of
                    // preferences, so the stream carries whatever the store returns after the
                    // save.
                    mapped = Observable.just(internalStorageManager.getAppVersion());
                } else {
                    // Failures carry the status code and message joined by a space, e.g. "500
                    // Internal Server Error".
                    mapped = Observable.error((Throwable)(new Throwable(response.code() + " " + response.message())));
                }

                return mapped;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(observable, "authService.checkUpdate(…          }\n            }");
        return observable;
    }


}
