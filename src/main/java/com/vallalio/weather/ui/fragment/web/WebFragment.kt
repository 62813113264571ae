/*
 * Hosts a web page through AgentWeb, reading url and title from the intent of a WebActivity host
 * or else from the fragment arguments. initView builds the AgentWeb inside webContent, and
 * lazyLoadData then loads the URL and wires back handling, so initView must run first or agentWeb
 * stays null. Back walks the WebView history first, then finishes a WebActivity host or navigates
 * up. Pause, resume and destroy are forwarded to the WebView lifecycle before the fragment's own
 * handling.
 */
package com.vallalio.weather.ui.fragment.web

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.just.agentweb.AgentWeb
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.app.util.MusicPlayerUtil
import com.vallalio.weather.databinding.FragmentWebBinding
import com.vallalio.weather.ui.activity.WebActivity
import com.vallalio.weather.viewmodel.state.WebViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

class WebFragment: BaseFragment1<WebViewModel, FragmentWebBinding>() {

    private var agentWeb: AgentWeb? =null
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null

    private var title:String? = null

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            if (activity is WebActivity) {
                // A missing extra becomes the text "null" through toString, so webUrl and title
                // are never Kotlin null after this branch.
                mViewModel.webUrl = activity?.intent?.getStringExtra("url").toString()
                title =  activity?.intent?.getStringExtra("title").toString()

            }else {
                val bundle = arguments
                bundle?.let {
                    mViewModel.webUrl = bundle.get("url").toString()
                    title = bundle.get("title").toString()
                }
            }
        }


        mViewBind?.tvHeadTitle?.text = "$title"
        //获取AgentWeb实例，开始配置
        preAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mViewBind?.webContent!!, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))//AgentWeb需要一个与其大小匹配的父容器LinearLayout来展示其内容
            .useDefaultIndicator()// 使用默认进度条
            .createAgentWeb()
            .ready()//开始初始化
    }

    override fun lazyLoadData() {
        //开始加载url
        agentWeb = preAgentWeb?.go(mViewModel.webUrl)

        //需要设置生命周期
        requireActivity().onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                agentWeb?.let {
                    //首先检查一下WebView有没有什么历史记录
                    if (it.webCreator.webView.canGoBack()) {
                        it.webCreator.webView.goBack()
                    }else {
                        if (mActivity is WebActivity) {
                            mActivity?.finish()
                        }else {
                            nav().navigateUp()

                        }

                    }
                }
            }

        })

        //返回按钮监听事件
        setOnclick(mViewBind?.imgBack) {
            if (mActivity is WebActivity) {
                mActivity?.finish()
            }else {
                nav().navigateUp()
            }
            // The sound plays after the navigation call on both exit paths.
            MusicPlayerUtil.play(4)
        }
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        // Clears the host's support action bar as the fragment goes away.
        mActivity.setSupportActionBar(null)
        super.onDestroy()
    }

    //是否与状态栏颜色一致
    override fun isStatusBarLightMode(): Boolean =true
}
