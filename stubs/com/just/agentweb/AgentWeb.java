// Stand-in for AgentWeb (com.just.agentweb; unserved): the builder chain the app calls, over a plain android.webkit.WebView placed in the given parent, with a progress bar as the default indicator.
package com.just.agentweb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public final class AgentWeb {

    private final WebView mWebView;
    private final ViewGroup mContainer;

    private AgentWeb(WebView webView, ViewGroup container) {
        mWebView = webView;
        mContainer = container;
    }

    public static AgentBuilder with(Fragment fragment) {
        // This stub offers only a Fragment host, while AgentWeb also accepts an Activity.
        return new AgentBuilder(fragment.requireContext());
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return mWebView;
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
            }

            @Override
            public void onPause() {
                mWebView.onPause();
            }

            @Override
            public void onDestroy() {
                ViewGroup parent = (ViewGroup) mContainer.getParent();
                if (parent != null) {
                    parent.removeView(mContainer);
                }
                mWebView.stopLoading();
                mWebView.destroy();
            }
        };
    }

    public static final class AgentBuilder {
        private final Context mContext;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mDefaultIndicator;

        private AgentBuilder(Context context) {
            mContext = context;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            mDefaultIndicator = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(mContext);
            // Only JavaScript and a default WebViewClient are set here, with no other settings.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            FrameLayout container = new FrameLayout(mContext);
            container.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mDefaultIndicator) {
                final ProgressBar progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
                progressBar.setMax(100);
                container.addView(progressBar, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }
                });
            }
            if (mParent != null) {
                if (mLayoutParams != null) {
                    mParent.addView(container, mLayoutParams);
                } else {
                    mParent.addView(container);
                }
            }
            return new PreAgentWeb(new AgentWeb(webView, container));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        private PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) {
                mAgentWeb.mWebView.loadUrl(url);
            }
            return mAgentWeb;
        }
    }
}
