// Stand-in for AgentWeb's WebCreator (com.just.agentweb; unserved): gives the WebView an AgentWeb made.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
