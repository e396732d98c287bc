package com.fenredor.sportsmyanmar.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link in whatever app handles it, usually the browser.
 */
public final class URLViewUtils {
    public static final URLViewUtils INSTANCE = new URLViewUtils();

    private URLViewUtils() {
    }

    public final void showURL(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no installed app can view this URI.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
