/*
 * Turns on JavaScript and DOM storage for every instance. handleUrl then decides, per URL, whether
 * the page loads it or the system is asked to open it.
 */
package com.ll.llgame.view.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's WebView: JavaScript and DOM storage on, and links of other schemes (tel:, market:,
 * app schemes) handed to the system instead of being loaded.
 */
public class ExWebView extends WebView {

    public ExWebView(Context context) {
        this(context, null);
    }

    public ExWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /**
     * Returns true when {@code url} was handled here (opened by another app, or dropped because
     * none can open it); false for web addresses, which the WebView loads itself.
     */
    public boolean handleUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file:")
                || lower.startsWith("about:") || lower.startsWith("javascript:") || lower.startsWith("data:")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The view's context may not be an Activity, and Android requires the new-task flag to
            // start an activity from such a context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No app takes this link: it is dropped rather than shown as an error page.
        }
        // Returns true even when no app took the link, so the page never tries to load a scheme it
        // cannot show.
        return true;
    }
}
