/*
 * Always reports four pages and builds a new ComplaintFragment for each requested position, so
 * every page shows that same fragment type.
 */
package com.vallalio.weather.app.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.vallalio.weather.ui.fragment.me.ComplaintFragment

class MainFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        return ComplaintFragment()
    }
}
