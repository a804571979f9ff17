/*
 * Stand-in for the OneAPM (BlueWare) agent's WebViewClient, which only adds page-load monitoring:
 * here it is the plain WebViewClient.
 */
package com.blueware.agent.android.util;

import android.webkit.WebViewClient;

public class OneapmWebViewClient extends WebViewClient {
}
