/*
 * Shows one advertisement image in a dialog. When the dialog is dismissed, it finishes the
 * activity's task stack and opens either the favourites setup or the landing screen.
 * Factory.newInstance sets the advertisement before the dialog is shown. onStart loads the first
 * image with Glide and wires the close and image click handlers. Tapping the image opens the ad
 * link and reports a click through AdsApi. AppPreferences and AdsApi are fetched from Koin lazily
 * on first use. View lookups go through a per-id cache that is cleared in onDestroyView.
 */
package com.fenredor.sportsmyanmar.app.ui.advertisement;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fenredor.sportsmyanmar.ViewIds;
import com.fenredor.sportsmyanmar.app.base.BaseDialogFragment;
import com.fenredor.sportsmyanmar.app.features.favourites.add.AddFavouriteActivity;
import com.fenredor.sportsmyanmar.app.features.landing.LandingActivity;
import com.fenredor.sportsmyanmar.data.model.auth.Advertisement;
import com.fenredor.sportsmyanmar.data.model.request.AdsRequest;
import app.preferences.AppPreferences;
import app.api.AdsApi;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.URLViewUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AdvertisementDialogFragment extends BaseDialogFragment  {
    /**
     * Property descriptors filled in by the static block: index 0 describes internalStorageManager
     * and index 1 describes adsRepository. The getters read them, but the value comes only from
     * the Lazy.
     */
    static final KProperty[] delegatedProperties;
    public static final Factory Companion;
    /**
     * Each Lazy runs its Koin lookup once, on the first getter call, with no qualifier and no
     * parameters.
     */
    private final Lazy internalStorageManager$delegate = LazyKt.lazy(new InternalStorageManagerLazy(this, null, null));
    private final Lazy adsRepository$delegate = LazyKt.lazy(new AdsRepositoryLazy(this, null, null));
    /**
     * Set only through Factory.newInstance and not stored in the fragment arguments. A fragment
     * rebuilt from saved state therefore has it null and shows only the placeholder.
     */
    private Advertisement advertisement;
    /**
     * Maps view ids to found views for _$_findCachedViewById. It is created on first lookup.
     */
    private HashMap viewCache;

    private final AppPreferences getInternalStorageManager() {
        Lazy lazy = this.internalStorageManager$delegate;
        KProperty property = delegatedProperties[0];
        return (AppPreferences) lazy.getValue();
    }

    private final AdsApi getAdsRepository() {
        Lazy lazy = this.adsRepository$delegate;
        KProperty property = delegatedProperties[1];
        return (AdsApi) lazy.getValue();
    }

    // Opens the favourites setup or the landing screen once the dialog is gone.
    private final void openNextScreen() {
        // If the fragment is already detached, getActivity returns null and no screen is opened.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // finishAffinity closes this activity and the ones below it in the task before the
            // next screen starts, so Back cannot return to them.
            ActivityCompat.finishAffinity(activity);
            // A first launch goes to the favourites setup and any later launch goes to landing.
            // The return stops both screens from starting.
            if (getInternalStorageManager().isFirstOpen()) {
                AddFavouriteActivity.Companion companion = AddFavouriteActivity.Companion;
                companion.start(activity);
                return;
            }
            LandingActivity.Companion landingCompanion = LandingActivity.Companion;
            landingCompanion.start(activity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_advertisement, viewGroup, false);
    }

    /**
     * Called from onStart, so the listeners are set again on every start, and each new listener
     * replaces the previous one.
     */
    private final void actions() {
        ((ImageButton) _$_findCachedViewById(ViewIds.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Dismissing triggers onDismiss, which then opens the next screen.
                AdvertisementDialogFragment.this.dismiss();
            }
        });
        ((ImageView) _$_findCachedViewById(ViewIds.iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = AdvertisementDialogFragment.this.getContext();
                if (context != null) {
                    Advertisement current = advertisement;
                    if (current != null) {
                        String link = current.getLink();
                        if (link != null) {
                            URLViewUtils utils = URLViewUtils.INSTANCE;
                            utils.showURL(context, link);
                        }
                    }
                    // Report the click on the advertisement.
                    AdsApi adsRepository = getAdsRepository();
                    // The id falls back to an empty string when the advertisement or its id is
                    // null, so a click is still reported.
                    Advertisement clicked = advertisement;
                    String id;
                    if (clicked == null || (id = clicked.getId()) == null) {
                        id = "";
                    }
                    // The request is sent with the fixed event "click" and placement "home" on the
                    // io scheduler. Both the result and any error are discarded.
                    adsRepository.getAds(new AdsRequest(id, "click", "home")).subscribeOn(Schedulers.io()).subscribe(result -> { }, error -> { });
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The next screen opens after every dismissal, whatever caused it.
        openNextScreen();
    }

    @Override
    public void onStart() {
        String imageUrl;
        List<String> images;
        super.onStart();
        Context context = getContext();
        if (context != null) {
            RequestManager requestManager = Glide.with(context);
            Advertisement current = this.advertisement;
            // Only the first image is shown. A null advertisement or a null or empty list loads
            // null, leaving the logo placeholder.
            if (current == null || (images = current.getImages()) == null || images.isEmpty()) {
                imageUrl = null;
            } else {
                imageUrl = images.get(0);
            }
            requestManager.load(imageUrl).placeholder(R.drawable.ic_logo_white).into((ImageView) _$_findCachedViewById(R.id.iv));
        }
        // Listeners are wired after the image load is requested, each time the fragment starts.
        actions();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        // Created here on first lookup, because _$_clearFindViewByIdCache may run before any
        // lookup and tolerates a null map.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // On a cache miss the root view is searched and the result is stored. For example, the
        // first call for ivClose runs findViewById and later calls reuse the stored view.
        if (view == null) {
            View root = getView();
            // Before onCreateView or after the view is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps the cache from returning views of the old
        // layout once a new view is created.
        _$_clearFindViewByIdCache();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Sets advertisement directly on the new fragment. A null advertisement is accepted, and
         * the dialog then shows only the placeholder and reports clicks with an empty id.
         */
        public final AdvertisementDialogFragment newInstance(Advertisement advertisement) {
            AdvertisementDialogFragment advertisementDialogFragment = new AdvertisementDialogFragment();
            advertisementDialogFragment.advertisement = advertisement;
            return advertisementDialogFragment;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // Builds the two property references in the order the getters index them, then creates the
        // Companion factory.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl storageReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdvertisementDialogFragment.class), "internalStorageManager", "getInternalStorageManager()Lcom/fenredor/sportsmyanmar/data/storage/InternalStorageManager;");
        Reflection.property1(storageReference);
        properties[0] = storageReference;
        PropertyReference1Impl repositoryReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdvertisementDialogFragment.class), "adsRepository", "getAdsRepository()Lcom/fenredor/sportsmyanmar/domain/repository/AdsRepository;");
        Reflection.property1(repositoryReference);
        properties[1] = repositoryReference;
        delegatedProperties = properties;
        Factory factory = new Factory((DefaultConstructorMarker) null);
        Companion = factory;
    }
}
