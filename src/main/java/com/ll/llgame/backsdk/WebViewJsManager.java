/*
 * Lets a WebView page talk to the app: bindWebView adds a Bridge under the name "llgame", and the
 * page's calls arrive on Bridge methods on a WebView thread. Every call except isLogined is posted
 * to a main-thread Handler before it reaches the WebViewCallback or the login, so the host always
 * handles it on the UI thread. The from string is put in front of page actions, so the host can
 * tell where the page was opened.
 */
package com.ll.llgame.backsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ll.llgame.login.AccountManager;

/**
 * The bridge between a web page of the app and the app: bindWebView puts the JavaScript object
 * {@link #JS_NAME} on the page. Its calls (title, page actions, requests, login) reach the callback
 * on the main thread; login opens the app's login from the given activity.
 */
public class WebViewJsManager {

    /** Name of the page's object: window.llgame.setTitle("..."), ... */
    public static final String JS_NAME = "llgame";

    /** What a page asks of its host. */
    public interface WebViewCallback {
        /** A named action of the page (close, share, ...). */
        void onPageAction(String action);

        /** A request of the page; the answer goes back to its JavaScript function callback. */
        void onJsRequest(String callback, String data);

        void setTitle(String title);
    }

    private final WebViewCallback callback;
    private final Activity activity;
    /** Where the page was opened from, handed back with page actions as "from:action"; may be null. */
    private final String from;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public WebViewJsManager(WebViewCallback callback, Activity activity, String from) {
        this.callback = callback;
        this.activity = activity;
        this.from = from;
    }

    public void bindWebView(WebView webView) {
        // Each call adds a new Bridge; every bridge of this manager shares its callback, activity
        // and from.
        webView.addJavascriptInterface(new Bridge(), JS_NAME);
    }

    /** The methods the page calls; they run on a WebView thread, so each posts to the main thread. */
    final class Bridge {
        @JavascriptInterface
        public void setTitle(final String title) {
            main.post(() -> callback.setTitle(title));
        }

        @JavascriptInterface
        public void pageAction(final String action) {
            // Example: from "mine" and action "close" give "mine:close"; when from is null or "",
            // the action passes unchanged.
            final String a = TextUtils.isEmpty(from) ? action : from + ":" + action;
            main.post(() -> callback.onPageAction(a));
        }

        @JavascriptInterface
        public void request(final String jsCallback, final String data) {
            main.post(() -> callback.onJsRequest(jsCallback, data));
        }

        @JavascriptInterface
        public boolean isLogined() {
            // Answers at once on the calling thread, because the page waits for the return value;
            // the read takes UserInfoManager's class lock.
            return UserInfoManager.getUserInfo().isLogined();
        }

        /** Opens the login; a login change then reaches the page's host through its state listener. */
        @JavascriptInterface
        public void login() {
            if (activity != null) {
                // Without an activity nothing happens. The login result listener is empty, so no
                // result goes back to the page from here.
                main.post(() -> AccountManager.getInstance().login(activity, errorCode -> { }));
            }
        }
    }
}
