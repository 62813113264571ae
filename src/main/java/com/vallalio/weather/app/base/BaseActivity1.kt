/*
 * Base activity for view-binding screens that sends the framework's show and dismiss loading calls
 * to the app's activity loading extensions and gives createObserver an empty default.
 */
package com.vallalio.weather.app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.vallalio.weather.app.ext.dismissActivityLoading
import com.vallalio.weather.app.ext.showActivityLoading
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity1<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>() {

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun createObserver() {
    }

    override fun dismissLoading() {
        dismissActivityLoading()
    }

    override fun showLoading(message: String) {
        showActivityLoading(message)
    }
}
