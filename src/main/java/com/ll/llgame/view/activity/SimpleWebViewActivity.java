/*
 * Shows one web page in a WebView under a title bar, all built in code from the intent's extras.
 * The page's own title replaces the bar's text unless a title was passed in or the keep-title
 * extra is set. The page can call back into the screen through a script object, and each call is
 * moved to the main thread before reaching onCallback, which subclasses override. The back key and
 * the back icon step back through the page's history before leaving.
 */
package com.ll.llgame.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.share.ShareDialogHelper;
import com.veltevio.share.model.ShareContent;

/**
 * A web page in the app: the title bar (back; the page's own title unless a title was given;
 * share when asked) over a WebView that loads the page's URL. Extras: webview_url, webview_title,
 * webview_use_pre_title (keep the given title), WEBVIEW_NEED_SHOW_SHARE.
 */
public class SimpleWebViewActivity extends BaseActivity {
    protected GPGameTitleBar titleBar;
    protected WebView webView;
    protected String url;
    protected String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("webview_url");
        title = getIntent().getStringExtra("webview_title");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new GPGameTitleBar(this);
        titleBar.setTitle(title == null ? "" : title);
        // The back icon goes through onBackPressed, so it also steps back in the page history
        // first.
        titleBar.setLeftImage(R.drawable.icon_black_back, v -> onBackPressed());
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links the page follows load inside this WebView rather than in
        // another app.
        webView.setWebViewClient(new WebViewClient());
        final boolean keepTitle = getIntent().getBooleanExtra("webview_use_pre_title", false)
                || !TextUtils.isEmpty(title);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Called on the main thread; a null title from the page leaves the bar unchanged.
                if (!keepTitle && pageTitle != null) {
                    titleBar.setTitle(pageTitle);
                }
            }
        });
        // Exposed to the page's scripts as GPWebBridge; only methods marked @JavascriptInterface
        // can be called from there.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onCallback(String callBackObject) {
                // Script-interface calls arrive on a WebView background thread, so they are posted
                // to the UI thread before onCallback runs.
                runOnUiThread(() -> SimpleWebViewActivity.this.onCallback(callBackObject));
            }
        }, "GPWebBridge");
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Both run after setContentView, so the right button and the first page load find the
        // title bar and WebView in place.
        initRightButton();
        loadPage();
    }

    /** The title bar's right button: share when the page was opened with sharing. */
    protected void initRightButton() {
        // The share content takes the page URL and the given title, which is null when none was
        // passed.
        if (getIntent().getBooleanExtra("WEBVIEW_NEED_SHOW_SHARE", false)) {
            titleBar.setRightImage(R.drawable.icon_share, (View v) -> ShareDialogHelper.create(this,
                    ShareContent.create(url, title, "", title, null)).show());
        }
    }

    /** Loads the page's URL; nothing when there is none. */
    protected void loadPage() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * The page's call back to the app (GPWebBridge.onCallback(json) in its script), on the main
     * thread: a pay page says it is done. Pages that only show content have nothing to do.
     */
    public void onCallback(String callBackObject) {
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
