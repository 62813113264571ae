/*
 * Subclasses AppCompatTextView with only the XML-inflation constructor and no added behavior.
 */
package com.vallalio.weather.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MaxLineTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
