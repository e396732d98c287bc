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

import h.z.d.j_2;
import h.z.d.m_2;
import h.z.d.p;

import sports.core.shared.ViewIds;
import app.preferences.AppPreferences;

/**
 * Shows one live link as a numbered label and opens it on tap, unless a media warning must come
 * first.
 */
public final class LiveLinkViewHolder extends BaseViewHolder implements k.a.b.c_2 {
    static final h.b0.f_2[] $$delegatedProperties;

    static {
        h.b0.f_2[] properties = new h.b0.f_2[1];
        // Describes the lazily resolved preferences property. The name and type recorded here
        // differ from the getter that actually reads it.
        m_2 property = new m_2(p.a(LiveLinkViewHolder.class), "internalStorageManager",
                "getInternalStorageManager()Lcom/fenredor/sportsmyanmar/data/storage/InternalStorageManager;");
        p.a(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public static final Companion Companion = new Companion(null);
    private final h.d_2 storageManager$delegate;

    public static final class Companion {
        private Companion() {
        }

        public final LiveLinkViewHolder create(ViewGroup viewGroup) {
            j_2.b(viewGroup, "parent");
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_link, viewGroup, false);
            j_2.a(inflate, "view");
            return new LiveLinkViewHolder(inflate);
        }

        public Companion(h.z.d.g_2 marker) {
            this();
        }
    }

    /**
     * Resolves the preferences on first use and reuses them after that, so binding a row does not
     * create a new lookup.
     */
    private final AppPreferences getStorageManager() {
        h.d_2 delegate = this.storageManager$delegate;
        h.b0.f_2 property = $$delegatedProperties[0];
        return (AppPreferences) delegate.getValue();
    }

    public final void bind(String item) {
        j_2.b(item, "item");
        TextView textView = (TextView) this.itemView.findViewById(ViewIds.tvLink);
        j_2.a(textView, "itemView.tvLink");
        StringBuilder sb = new StringBuilder();
        sb.append("Link ");
        // The label counts from one, so the item at position 0 reads "Link 1". It depends on the
        // position the holder has at bind time.
        sb.append(i() + 1);
        textView.setText(sb.toString());
        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // link it shows now.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Either asks for a media warning first or opens the link directly
                if (getStorageManager().shouldShowMediaWarning()) {
                    // Posts the link on the bus instead of opening it, so a listener can show the
                    // warning first and open the link afterwards.
                    RxBus.INSTANCE.get().post(new MediaWarningEvent(item));
                } else {
                    URLViewUtils utils = URLViewUtils.INSTANCE;
                    View view = LiveLinkViewHolder.this.itemView;
                    j_2.a(view, "itemView");
                    Context context = view.getContext();
                    j_2.a(context, "itemView.context");
                    utils.showURL(context, item);
                }
            }
        });
    }

    @Override
    public k.a.b.a_2 getKoin() {
        return k.a.b.c_2.a_2.a(this);
    }

    public LiveLinkViewHolder(View view) {
        super(view);
        // The scope is taken when the holder is built, but the preferences are fetched from it
        // only on the first click.
        k.a.b.m.a_2 scope = getKoin().b();
        this.storageManager$delegate = h.f_2.a(new StorageManagerLazyInitializer(scope, null, null));
    }
}
