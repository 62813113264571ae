package com.vallalio.weather.ui.fragment

import androidx.viewpager.widget.ViewPager

/**
 * Page listener of the living-index pager: the indicator follows the pager through ViewPagerHelper,
 * so nothing is done here.
 */
class PageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }
}
