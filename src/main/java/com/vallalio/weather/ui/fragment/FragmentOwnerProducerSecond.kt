/*
 * Returns the constructor's Fragment on each call, just as FragmentOwnerProducer does.
 */
package com.vallalio.weather.ui.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProducerSecond(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
