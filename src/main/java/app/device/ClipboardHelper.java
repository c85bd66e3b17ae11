/*
 * Copies text to the system clipboard and turns HTML strings into styled text. Both use the
 * application context from AppModule. generateTitle only forwards to parseHtml.
 */
package app.device;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.Html;

import kotlin.jvm.internal.Intrinsics;
import app.di.AppModule;

import androidx.core.content.ContextCompat;

public final class ClipboardHelper {
    public final void copyToClipboard(String label, CharSequence text) {
        Intrinsics.checkNotNullParameter(label, "label");
        Context app = AppModule.INSTANCE.getApp();
        int sdkInt = Build.VERSION.SDK_INT;
        Object service;
        if (sdkInt >= 23) {
            // On API 23 and up, ContextCompat looks up the ClipboardManager by class.
            service = ContextCompat.getSystemService(app, ClipboardManager.class);
        } else {
            String serviceName;
            if (sdkInt >= 23) {
                serviceName = ContextCompat.getSystemServiceName(app, ClipboardManager.class);
            } else {
                serviceName = ContextCompat.getSystemServiceName(app, ClipboardManager.class);
            }
            // If no service name is found, service stays null.
            service = serviceName != null ? app.getSystemService(serviceName) : null;
        }
        ClipboardManager clipboardManager = (ClipboardManager) service;
        ClipData newPlainText = ClipData.newPlainText(label, text);
        // If no clipboard manager was obtained, the copy is silently skipped.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
    }

    public final CharSequence parseHtml(String htmlStr) {
        Intrinsics.checkNotNullParameter(htmlStr, "htmlStr");
        // API 24 and up use the overload that takes a flags argument. Older versions fall back to
        // the single-argument form.
        return Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(htmlStr, 63) : Html.fromHtml(htmlStr);
    }

    /**
     * A title from a page's name, which may carry HTML styling: parseHtml, under the name the
     * history dialog calls.
     */
    public final CharSequence generateTitle(String title) {
        return parseHtml(title);
    }
}
