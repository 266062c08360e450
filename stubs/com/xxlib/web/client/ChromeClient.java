package com.xxlib.web.client;

import android.webkit.WebChromeClient;

/**
 * Stand-in for the outside xxlib web chrome client: the platform WebChromeClient, subclassed by the pages.
 */
public class ChromeClient extends WebChromeClient {
}
