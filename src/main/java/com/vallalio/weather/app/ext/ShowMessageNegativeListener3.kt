/*
 * File-private dialog callback that ignores the MaterialDialog it receives and runs the stored
 * negative action.
 */
package com.vallalio.weather.app.ext

import com.afollestad.materialdialogs.MaterialDialog

private class ShowMessageNegativeListener3(
  private val negativeAction: () -> Unit
) : Function1<MaterialDialog, Unit> {
  override fun invoke(dialog: MaterialDialog) = negativeAction()
}
