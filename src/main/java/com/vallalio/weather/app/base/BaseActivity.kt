/*
 * Base activity for data-binding screens that sends the framework's show and dismiss loading calls
 * to the app's activity loading extensions and gives createObserver an empty default.
 */
package com.vallalio.weather.app.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.vallalio.weather.app.ext.dismissActivityLoading
import com.vallalio.weather.app.ext.showActivityLoading
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbActivity<VM, DB>() {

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
