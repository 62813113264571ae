/*
 * A fragment that adds nothing beyond its base class: it registers no observers, does no view
 * setup and only calls through to the base on view destruction.
 */
package com.vallalio.weather.ui.fragment

import android.os.Bundle
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.databinding.FragmentMyBinding
import com.vallalio.weather.viewmodel.state.MainViewModel

class EmptyFragment: BaseFragment1<MainViewModel,FragmentMyBinding>(){

    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
