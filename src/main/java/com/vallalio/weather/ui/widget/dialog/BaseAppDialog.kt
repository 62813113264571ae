/*
 * Empty open base class that the dialogs shown here all extend.
 */
package com.vallalio.weather.ui.widget.dialog

open class BaseAppDialog {
}
