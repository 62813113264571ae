/*
 * Keeps one mutable string for a web view, starting empty, with nothing else beyond BaseViewModel.
 */
package com.vallalio.weather.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WebViewModel : BaseViewModel() {
    // webview 加载的url
    var webUrl:String = ""
}
