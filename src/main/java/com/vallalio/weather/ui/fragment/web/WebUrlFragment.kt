package com.vallalio.weather.ui.fragment.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ToastUtils
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.databinding.FragmentWebUrlBinding
import com.vallalio.weather.ui.activity.WebActivity
import com.vallalio.weather.utils.WebViewUtils
import com.vallalio.weather.viewmodel.state.HomeViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class WebUrlFragment:BaseFragment1<HomeViewModel, FragmentWebUrlBinding>() {

    private var url:String = ""
    private var title:String = ""

    /**
     * 封装的判断应用是否安装
     */
    private fun isAppInstalled(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        val packageManager = context.packageManager
        // Scans the full installed list; it returns false when the list is empty or the name is
        // null or empty.
        val packageInfo = packageManager.getInstalledPackages(0)
        if (packageInfo.isNullOrEmpty()){
            return false
        }
        for (i in packageInfo.indices) {
            if (packageName == packageInfo[i].packageName) return true
        }
        return false
    }

    /**
     * 加载URL到WebView
     */
    fun loadUrlInWebView(url: String?) {
        mViewBind?.progressBar?.visibility = View.VISIBLE

        // 设置WebView
        WebViewUtils.setup(mViewBind?.webView)
        mViewBind?.webView?.webViewClient = WebPageClient()
        mViewBind?.webView?.webChromeClient = object : WebChromeClient() {
            //授权
            override fun onPermissionRequest(request: PermissionRequest?) {
                super.onPermissionRequest(request)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress updates that arrive while the fragment is not resumed are dropped, so
                // the bar may keep an old value.
                if (!isResumed) return // 如果Fragment不可见，直接返回

                // The bar is hidden at 100 and never shown again here, even if a later page loads.
                if (newProgress == 100) {
                    if (mViewBind?.progressBar != null) {
                        mViewBind?.progressBar?.visibility = View.GONE
                    }
                } else {
                    if (mViewBind?.progressBar != null) {
                        mViewBind?.progressBar?.progress = newProgress
                    }
                }
            }
        }

        // 加载URL
        mViewBind?.webView?.loadUrl(url!!)
    }

    /**
     * 释放WebView资源
     */
    fun releaseWebView() {
        // The order is stop, then detach children, then destroy; the view cannot be used after
        // destroy.
        mViewBind?.webView?.let { webView ->
            // 停止加载
            webView.stopLoading()
            // 移除WebView
            webView.removeAllViews()
            // 销毁WebView
            webView.destroy()
        }
    }

    fun openUrlOrFallback() {
        when (this@WebUrlFragment.title) {
            "抖音省钱" -> {
                // 已安装对应应用则交由外部打开链接，否则提示安装
                context?.let { ctx ->
                    if (isAppInstalled(ctx, "com.ss.android.ugc.aweme")) {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(this@WebUrlFragment.url)
                        )
                        startActivity(intent)
                        // The page is left once the external app has been started, so returning
                        // does not show an empty screen.
                        nav().navigateUp()
                    } else {
                        ToastUtils.s("无法进入，请先安装对应应用")
                    }
                }
            }
            else -> loadUrlInWebView(this@WebUrlFragment.url)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 从Activity的Intent或arguments中获取URL和标题
        activity?.let {
            if (activity is WebActivity) {
                // Absent extras become the string "null", which is not empty, so the title text is
                // set to "null" in that case.
                url = activity?.intent?.getStringExtra("url").toString()
                title = activity?.intent?.getStringExtra("title").toString()

            }else {
                val bundle = arguments
                bundle?.let {
                    url = bundle.get("url").toString()
                    title = bundle.get("title").toString()
                }
            }
        }

        if (!TextUtils.isEmpty(title)) mViewBind?.title?.text = title
        // 初始化WebView并加载URL
        openUrlOrFallback()

        setOnclickNoRepeat(mViewBind?.btBack) {
            // Back walks through the WebView history first; once that is empty, the WebView is
            // released and the page is left.
            if (mViewBind?.webView?.canGoBack() == true) {
                WebViewUtils.goBack(mViewBind?.webView)
            } else {
                // 如果WebView历史为空，则直接关闭页面
                releaseWebView()
                nav().navigateUp()
            }
        }

        setOnclickNoRepeat(mViewBind?.btClose) {
            releaseWebView()
            nav().navigateUp()
        }
    }

    //是否与状态栏颜色一致
    override fun isStatusBarLightMode(): Boolean =true

    /**
     * 在当前WebView内打开链接，页面加载完成后恢复图片加载
     */
    class WebPageClient: WebViewClient() {

        /**
         * Returning true after loading the URL here keeps every navigation inside this WebView
         * instead of handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        //加载完成后再允许加载网络图片
        override fun onPageFinished(view: WebView?, url: String?) {
            // Network images are allowed only after the page finishes, so text shows before images
            // are fetched.
            view?.settings?.let { setting ->
                setting.blockNetworkImage = false
                if (!setting.loadsImagesAutomatically) {
                    setting.loadsImagesAutomatically = true
                }
            }
            super.onPageFinished(view, url)
        }
    }
}
