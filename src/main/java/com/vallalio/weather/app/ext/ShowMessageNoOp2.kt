/*
 * File-private Function0 whose invoke ignores everything and returns Unit.
 */
package com.vallalio.weather.app.ext

private object ShowMessageNoOp2 : Function0<Unit> {
  override fun invoke() = Unit
}
