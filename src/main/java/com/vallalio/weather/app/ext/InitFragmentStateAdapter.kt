/*
 * Pages a ViewPager2 over a caller-supplied fragment list. The count is the list size, and each
 * position returns the stored instance.
 */
package com.vallalio.weather.app.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class InitFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must be assigned before the adapter is first queried.
     */
    lateinit var fragments: ArrayList<Fragment>
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
