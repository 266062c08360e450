/*
 * Hosts a WebView page and reports load states to an a_2 instance, with a loadFailed flag that
 * gates showing the page. onCreateView registers for login changes. onPageLazyStart builds the
 * URL, wires the a_2 instance and the retry button, and then sets the WebView and Chrome clients
 * and the JS bridge. The first load waits for the WebView's first pre-draw. onReceivedError and
 * onPageFinished then hide or show the WebView depending on loadFailed.
 */
package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import app.config.RankConfig;
import app.config.UrlConfig;

import com.chad.library.a.a.d.a_2;
import com.ll.llgame.binding.FragmentActivityBinding;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginStateListener;
import com.ll.llgame.backsdk.AccountCenter;
import com.ll.llgame.backsdk.ExchangeDataHolder;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.backsdk.WebViewJsManager;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.net.request.RequestConfig;
import com.xxlib.utils.NetworkUtils;
import com.xxlib.utils.UrlUtils;
import com.xxlib.utils.log.LogUtil;
import com.xxlib.web.client.ChromeClient;

/**
 * Web page whose URL is built on each lazy start and on login changes. Retry and status changes
 * reload that same URL, and loadFailed decides whether a finished page is shown.
 */
public class ShareWebFragment extends BasePageFragment implements WebViewJsManager.WebViewCallback, LoginStateListener {

  private FragmentActivityBinding binding;
  private a_2 loadHelper;
  private String url;
  /**
   * Set by a missing network or a load error, cleared at the start of each networked load;
   * onPageFinished shows the page only while it is false.
   */
  private boolean loadFailed = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentActivityBinding.inflate(inflater, container, false);
    // The listener stays registered until onDestroy, so login changes can arrive before the first
    // lazy start or after the view is gone.
    AccountManager.getInstance().addStateListener(this);
    return binding.getRoot();
  }

  @Override
  public void onPageLazyStart() {
    super.onPageLazyStart();
    // url is built before initViews because the pre-draw listener installed there loads it.
    buildUrl();
    initViews();
    initWebView();
  }

  /**
   * Uses a non-empty ExchangeDataHolder URL, otherwise UrlConfig.welfareUrl. Login parameters are
   * added only if the user is logged in right now, so a login change rebuilds url.
   */
  private void buildUrl() {
    // 首先根据是否拿到动态的
    if (ExchangeDataHolder.instance != null && !TextUtils.isEmpty(ExchangeDataHolder.instance.getUrl())) {
      url = ExchangeDataHolder.instance.getUrl();
    } else {
      url = UrlConfig.welfareUrl;
    }
    // For a logged-in user with uin 12345, the uin goes in as the string "12345", together with
    // the login key, the app id, the default channel number and an empty last argument.
    if (UserInfoManager.getUserInfo().isLogined()) {
      url = UrlUtils
          .appendLoginParams(url, "" + UserInfoManager.getUserInfo().getUin(),
              UserInfoManager.getUserInfo().getLoginKey(),
              RequestConfig.appId, RankConfig.defaultChannel.getNumber(), "");
    }
  }

  private void initViews() {
    // A new a_2 instance is made on every lazy start and given the layout and the WebView.
    loadHelper = new a_2();
    loadHelper.a(binding.webViewLayout, binding.webView);
    loadHelper.a(this::onStatusChanged);
    binding.webView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // The listener removes itself, so only the first pre-draw triggers a load; returning false
        // cancels that single draw.
        binding.webView.getViewTreeObserver().removeOnPreDrawListener(this);
        loadPage();
        return false;
      }
    });
    binding.refresh.setOnClickListener(this::onRetryClick);
  }

  private void onStatusChanged(int status) {
    // Only statuses 3 and 4 cause a reload; other status values are ignored.
    if (status == 3 || status == 4) {
      loadPage();
    }
  }

  private void onRetryClick(View view) {
    loadPage();
  }

  protected void initWebView() {
    try {
      WebViewClient client = new WebViewClient() {
        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description,
            final String failingUrl) {
          super.onReceivedError(view, errorCode, description, failingUrl);
          LogUtil.e("MainShareFragment", "webview onReceivedError failingUrl " + failingUrl);
          // Passes 3 to loadHelper, hides the WebView and sets loadFailed, so an onPageFinished
          // that follows this load does not show the page.
          loadHelper.a(3);
          if (binding.webView != null) {
            binding.webView.setVisibility(View.GONE);
          }
          loadFailed = true;
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
          super.onPageFinished(view, url);
          LogUtil.d("MainShareFragment",
              "onPageFinished url " + url + " " + System.currentTimeMillis());
          // After an error the page stays hidden until loadPage clears loadFailed and loads again.
          if (!loadFailed) {
            loadHelper.a();
            if (binding.webView != null) {
              binding.webView.setVisibility(View.VISIBLE);
              updateTitle();
            }
          }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
          LogUtil.d("MainShareFragment", "shouldOverrideUrlLoading url " + url);
          // URLs that the WebView's handleUrl accepts are not loaded; all others get the default
          // handling.
          if (binding.webView.handleUrl(url)) {
            return true;
          }
          return super.shouldOverrideUrlLoading(view, url);
        }
      };
      ChromeClient chromeClient = new ChromeClient() {
        @Override
        public void onReceivedTitle(final WebView view, final String title) {
          super.onReceivedTitle(view, title);
          LogUtil
              .d("MainShareFragment",
                  "onReceivedTitle title = " + title + " " + System.currentTimeMillis());
          // The title bar follows the WebView's own title when one is received, as it also does
          // after a successful page finish.
          updateTitle();
        }

        @Override
        public void onProgressChanged(final WebView view, final int newProgress) {
          LogUtil.d("MainShareFragment", "onProgressChanged-----newProgress=" + newProgress);
          super.onProgressChanged(view, newProgress);
        }

        @Override
        public View getVideoLoadingProgressView() {
          // A full-size, empty FrameLayout; -1 is MATCH_PARENT for both width and height.
          FrameLayout videoLoadingProgressView = new FrameLayout(getContext());
          videoLoadingProgressView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
          return videoLoadingProgressView;
        }
      };
      binding.webView.setWebChromeClient(chromeClient);
      binding.webView.setWebViewClient(client);
      // The bridge takes this fragment as its callback and the current account, and it is bound
      // after both clients are set.
      WebViewJsManager jsManager = new WebViewJsManager(this,
          AccountCenter.holder.getInstance().getAccount(), null);
      jsManager.bindWebView(binding.webView);

    } catch (final Exception e) {
      // An exception during client or bridge setup is only printed, and the steps after the
      // failing call are skipped.
      e.printStackTrace();
    }
  }

  protected void loadPage() {
    // Does nothing until initViews has created loadHelper, for example when a login change arrives
    // before the first lazy start.
    if (loadHelper != null && binding.webView != null) {
      // When offline, it passes 3 to loadHelper and marks the load failed without calling loadUrl;
      // url is tried again only on the next loadPage.
      if (!NetworkUtils.isNetworkAvailable(getContext())) {
        loadHelper.a(3);
        loadFailed = true;
      } else {
        // The cache, including disk files, is cleared before every load, so each attempt fetches
        // the page again.
        binding.webView.clearCache(true);
        loadFailed = false;
        // loadFailed is reset before loadUrl so that an error callback for this load can set it
        // again.
        loadHelper.a(1);
        binding.webView.loadUrl(url);
      }
    }
  }

  private void updateTitle() {
    binding.title.setText(binding.webView.getTitle());
  }

  @Override
  public void onPause() {
    super.onPause();
    // The WebView is paused and resumed along with the fragment.
    if (binding.webView != null) {
      binding.webView.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (binding.webView != null) {
      binding.webView.onResume();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    AccountManager.getInstance().removeStateListener(this);
    try {
      if (binding.webView != null) {
        if (binding.webViewLayout != null) {
          // The WebView is detached from its parent before being destroyed.
          binding.webViewLayout.removeView(binding.webView);
        }
        binding.webView.removeAllViews();
        binding.webView.destroy();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Page actions and JS requests from the bridge are accepted and ignored.
   */
  @Override
  public void onPageAction(String action) {
  }

  @Override
  public void onJsRequest(String callback, String data) {
  }

  @Override
  public void setTitle(String title) {
    // A null or empty title from the bridge leaves the current title unchanged.
    if (!TextUtils.isEmpty(title)) {
      binding.title.setText(title);
    }
  }

  @Override
  public void onStateChanged(int currentStatus) {
    // Only states 1 and 2 reload; url is rebuilt first so it carries the current login parameters.
    if (currentStatus == 1 || currentStatus == 2) {
      buildUrl();
      loadPage();
    }
  }

  @Override
  public void onPageHook() {

    // Scrolls the web page back to its top-left corner.
    if (binding.webView!=null){
      binding.webView.scrollTo(0,0);
    }
  }
}
