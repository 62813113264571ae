/*
 * Builds a TableLayout whose background is a shape drawable configured from the ShapeTabLayout XML
 * attributes. The constructor reads those attributes into a ShapeDrawableBuilder, releases the
 * typed array, then applies the builder as the view's background.
 */
package com.vallalio.weather.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TableLayout
import com.hjq.shape.builder.ShapeDrawableBuilder
import com.hjq.shape.styleable.ShapeLayoutStyleable
import com.vallalio.weather.R

class ShapeTabLayout : TableLayout {

    companion object {
        /**
         * One ShapeLayoutStyleable is shared by every instance through the companion object and
         * passed to each builder.
         */
        private val shapeConfigHolder = ShapeLayoutStyleable()
    }

    private val shapeBuilder: ShapeDrawableBuilder

    constructor(mContext: Context) : this(mContext, null)
    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ShapeTabLayout)
        shapeBuilder = ShapeDrawableBuilder(this, typedArray, shapeConfigHolder)
        typedArray.recycle()
        // intoBackground() runs after the typed array is released, so it must not read from it.
        shapeBuilder.intoBackground()
    }

    fun getShapeDrawableBuilder(): ShapeDrawableBuilder = shapeBuilder
}
