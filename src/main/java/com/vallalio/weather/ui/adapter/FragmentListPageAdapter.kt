/*
 * Keeps a position-to-fragment map in step with the FragmentStatePagerAdapter lifecycle:
 * instantiateItem records whatever fragment the super call returns, new or restored, and
 * destroyItem drops it.
 */
package com.vallalio.weather.ui.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager adapter that remembers the fragments it has put on the pager, so a page's fragment can be
 * asked for by position (getExitFragment) while it exists.
 */
abstract class FragmentListPageAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    private val fragments = SparseArray<Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removing first means getExitFragment returns null for a page once its fragment is being
        // torn down.
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    fun getExitFragment(position: Int): Fragment? = fragments.get(position)
}
