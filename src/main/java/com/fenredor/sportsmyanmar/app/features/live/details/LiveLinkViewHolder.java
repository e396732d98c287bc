/*
 * Row holder for one link. It labels the row by its 1-based position. On a click it either posts a
 * media-warning event carrying the link on the RxBus or opens the link through URLViewUtils,
 * depending on a flag in AppPreferences. The preferences object is fetched lazily from Koin's root
 * scope through StorageManagerLazyInitializer, and the companion's create inflates the row layout
 * for the adapter.
 */
package com.fenredor.sportsmyanmar.app.features.live.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenredor.sportsmyanmar.app.base.BaseViewHolder;
import com.fenredor.sportsmyanmar.data.model.event.MediaWarningEvent;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.RxBus;
import com.fenredor.sportsmyanmar.utils.URLViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import sports.core.shared.ViewIds;
import app.preferences.AppPreferences;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.scope.Scope;

public final class LiveLinkViewHolder extends BaseViewHolder implements KoinComponent {
    /**
     * Kotlin property metadata for the lazily delegated preferences property, built once when the
     * class loads.
     */
    static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveLinkViewHolder.class), "internalStorageManager",
                "getInternalStorageManager()Lcom/fenredor/sportsmyanmar/data/storage/InternalStorageManager;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Holds the AppPreferences lookup; Koin is queried on the first getValue, not when the holder
     * is built.
     */
    private final Lazy storageManager$delegate;

    public static final class Companion {
        private Companion() {
        }

        public final LiveLinkViewHolder create(ViewGroup viewGroup) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // is passed only to resolve layout params.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_link, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
            return new LiveLinkViewHolder(inflate);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The first call runs the Koin lookup, and later calls on the same holder reuse that instance.
     */
    private final AppPreferences getStorageManager() {
        Lazy delegate = this.storageManager$delegate;
        KProperty property = $$delegatedProperties[0];
        return (AppPreferences) delegate.getValue();
    }

    public final void bind(String item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        TextView textView = (TextView) this.itemView.findViewById(ViewIds.tvLink);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tvLink");
        StringBuilder sb = new StringBuilder();
        sb.append("Link ");
        // The label is position plus one: the row at adapter position 0 reads "Link 1".
        sb.append(getAdapterPosition() + 1);
        textView.setText(sb.toString());
        // Each bind sets a new listener in place of the old one, so a recycled row acts on the
        // link it was last bound with.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Either asks for a media warning first or opens the link directly
                if (getStorageManager().shouldShowExternalLinkWarning()) {
                    RxBus.INSTANCE.get().post(new MediaWarningEvent(item));
                } else {
                    URLViewUtils utils = URLViewUtils.INSTANCE;
                    View view = LiveLinkViewHolder.this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    Context context = view.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                    // The link opens with the row's own context.
                    utils.showURL(context, item);
                }
            }
        });
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public LiveLinkViewHolder(View view) {
        super(view);
        // Only the scope is captured here; the preferences are resolved on first click.
        Scope scope = getKoin().getRootScope();
        this.storageManager$delegate = LazyKt.lazy(new StorageManagerLazyInitializer(scope, null, null));
    }
}
