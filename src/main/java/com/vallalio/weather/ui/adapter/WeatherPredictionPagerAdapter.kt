/*
 * Backs a ViewPager2 with a fixed list of ready-made fragments; the page count and each page come
 * straight from that list, by position.
 */
package com.vallalio.weather.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 天气预测的分页: one page per given fragment.
 */
class WeatherPredictionPagerAdapter(
    private val fragments: List<Fragment>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
