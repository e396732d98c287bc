/*
 * Asks the user to confirm before opening an external link. Callers create it with
 * Companion.newInstance, which stores the link in the argument bundle; onStart reads the link
 * back, shows it in tvLink and wires the four buttons. Show opens the link through URLViewUtils.
 * "Do not ask" first turns the warning off in AppPreferences and then opens the link. Close and
 * cancel only dismiss. View lookups go through a per-instance cache that onDestroyView empties.
 */
package com.fenredor.sportsmyanmar.utils.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.preferences.AppPreferences;

import com.fenredor.sportsmyanmar.app.base.BaseDialogFragment;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.URLViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import java.util.HashMap;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.scope.Scope;

public final class ExternalLinkWarningDialogFragment extends BaseDialogFragment implements KoinComponent {

    /**
     * Holds the property reference for internalStorageManager; the lazy delegate, not this array,
     * supplies the value.
     */
    static final KProperty[] $$delegatedProperties;
    public static final Companion Companion;
    /**
     * Resolved from Koin only on the first getInternalStorageManager call, and only the "do not
     * ask" button makes that call.
     */
    private final Lazy internalStorageManagerDelegate;
    private HashMap viewCache;
    /**
     * Starts empty, so tvLink shows nothing when no link argument was given.
     */
    private String link = "";

    /**
     * Runs on every onStart. setOnClickListener replaces the previous listener, so repeated starts
     * do not stack handlers.
     */
    private void actions() {
        ((ImageButton) this._$_findCachedViewById(R.id.ivClose)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ExternalLinkWarningDialogFragment.this.dismiss();
            }
        }));
        ((Button) this._$_findCachedViewById(R.id.btnShow)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Without an attached context the link is not opened, but the dialog is still
                // dismissed.
                Context it1 = ExternalLinkWarningDialogFragment.this.getContext();
                if (it1 != null) {
                    Intrinsics.checkExpressionValueIsNotNull(it1, "it1");
                    URLViewUtils.INSTANCE.showURL(it1, ExternalLinkWarningDialogFragment.this.link);
                }

                ExternalLinkWarningDialogFragment.this.dismiss();
            }
        }));
        ((Button) this._$_findCachedViewById(R.id.btnDoNotAsk)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The preference is written before the context check, so it is saved even if the
                // link cannot be opened.
                ExternalLinkWarningDialogFragment.this.getInternalStorageManager().disableExternalLinkWarning();
                Context context = ExternalLinkWarningDialogFragment.this.getContext();
                if (context != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context, "it1");
                    URLViewUtils.INSTANCE.showURL(context, ExternalLinkWarningDialogFragment.this.link);
                }

                ExternalLinkWarningDialogFragment.this.dismiss();
            }
        }));
        ((Button) this._$_findCachedViewById(R.id.btnCancel)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ExternalLinkWarningDialogFragment.this.dismiss();
            }
        }));
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_external_link_warning, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The bundle, not the field set in newInstance, is what survives when the system recreates
        // the fragment through the empty constructor. A missing key keeps the current value.
        Bundle args = this.getArguments();
        if (args != null) {
            this.link = args.getString("link", this.link);
        }
        TextView tvLink = (TextView) this._$_findCachedViewById(R.id.tvLink);
        Intrinsics.checkExpressionValueIsNotNull(tvLink, "tvLink");
        tvLink.setText(this.link);
        this.actions();
    }


    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            // Before onCreateView or after the view is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            // A null lookup result is cached too, so a missing id keeps returning null until the
            // cache is cleared.
            this.viewCache.put(id, cached);
        }

        return cached;
    }

    public final AppPreferences getInternalStorageManager() {
        Lazy delegate = this.internalStorageManagerDelegate;
        KProperty property = $$delegatedProperties[0];
        return (AppPreferences) delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing the cache makes the next
        // onStart look them up in the new view.
        this._$_clearFindViewByIdCache();
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExternalLinkWarningDialogFragment.class), "internalStorageManager", "getInternalStorageManager()Lcom/fenredor/sportsmyanmar/data/storage/InternalStorageManager;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public ExternalLinkWarningDialogFragment() {
        // Captures the root scope now, but the AppPreferences lookup waits until the lazy value is
        // first read.
        Scope scope$iv = this.getKoin().getRootScope();
        this.internalStorageManagerDelegate = LazyKt.lazy(new AppPreferencesInjector(scope$iv, null, null));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public static final class Companion {

        public final ExternalLinkWarningDialogFragment newInstance(String link) {
            Intrinsics.checkParameterIsNotNull(link, "link");
            ExternalLinkWarningDialogFragment fragment = new ExternalLinkWarningDialogFragment();
            // Both the field and the bundle receive the link; onStart reads the bundle copy.
            fragment.link = link;
            Bundle args = new Bundle();
            args.putString("link", link);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
