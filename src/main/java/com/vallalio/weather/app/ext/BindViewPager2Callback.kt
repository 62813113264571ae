/*
 * Forwards each ViewPager2 page callback to a MagicIndicator so the indicator follows scrolling
 * and selection; on selection it also calls a listener with the new position.
 */
package com.vallalio.weather.app.ext

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class BindViewPager2Callback : ViewPager2.OnPageChangeCallback() {

  /**
   * Both lateinit fields must be set before the callback is registered, or the first page event
   * throws UninitializedPropertyAccessException.
   */
  lateinit var indicator: MagicIndicator

  lateinit var pageSelectedListener: (Int) -> Unit

  override fun onPageScrollStateChanged(state: Int) {
    super.onPageScrollStateChanged(state)
    indicator.onPageScrollStateChanged(state)
  }

  override fun onPageScrolled(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int
  ) {
    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
  }

  override fun onPageSelected(position: Int) {
    super.onPageSelected(position)
    indicator.onPageSelected(position)
    pageSelectedListener(position)
  }
}
