/*
 * Private, file-only (Int) -> Unit that ignores its argument and returns Unit.
 */
package com.vallalio.weather.app.ext

private object BindViewPager2NoOp1 : Function1<Int, Unit> {
  override fun invoke(position: Int) = Unit
}
