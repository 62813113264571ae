/*
 * Returns the Fragment passed to its constructor on every call.
 */
package com.vallalio.weather.ui.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
