// Stand-in for the JetpackMvvm fork (unserved): view-model base; its loading events are shown by the Vm activities and fragments.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

open class BaseViewModel : ViewModel() {

    val loadingChange = UiLoadingChange()

    class UiLoadingChange {
        /** Message of the loading dialog to show. */
        val showDialog = EventLiveData<String>()

        val dismissDialog = EventLiveData<Boolean>()
    }
}
