/*
 * Converts dp to px, and turns a target view's on-screen bounds into a rectangle relative to the
 * root view's padded content area. That rectangle is then stored on the step and given to its
 * shape.
 */
package com.quarotra.highlightpro.util

import android.content.res.Resources
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.quarotra.highlightpro.model.HighlightStep

object ViewUtils {

    /**
     * Calculates and updates the highlight view's bounds based on the highlight step and root view.
     *
     * @param highlightStep A [HighlightStep] object containing the target view and offset parameters.
     * @param rootView A [ViewGroup] to use as reference for positioning and size calculation.
     */
    fun calculateHighLightViewRect(highlightStep: HighlightStep, rootView: ViewGroup) {
        // Get the bounding rectangle of the target view relative to the screen
        val screenRect = getViewRectOnScreen(highlightStep.targetView)
        // Get the location of the root view on the screen
        var location = IntArray(2)
        // Example: a target at screen (100, 300) sized 200x80, a root at (0, 50) with paddingLeft
        // 16 and paddingTop 8 give left 84, top 242, right 284, bottom 322.
        rootView.getLocationOnScreen(location)

        // Adjust the highlight's position based on the root view's position
        screenRect.left -= location[0].toFloat()
        screenRect.right -= location[0].toFloat()
        screenRect.top -= location[1].toFloat()
        screenRect.bottom -= location[1].toFloat()

        // Offset the highlight by the root view's padding
        screenRect.left -= rootView.paddingLeft.toFloat()
        screenRect.right -= rootView.paddingLeft.toFloat()
        screenRect.top -= rootView.paddingTop.toFloat()
        screenRect.bottom -= rootView.paddingTop.toFloat()

        // Update the highlight view's bounds
        highlightStep.rect = screenRect

        // Adjust the highlight view's bounds based on padding
        highlightStep.rect.left -= highlightStep.paddingX
        // The rectangle grows by paddingX on each side and by paddingY at the top and bottom, so
        // zero padding leaves it unchanged.
        highlightStep.rect.top -= highlightStep.paddingY
        highlightStep.rect.right += highlightStep.paddingX
        highlightStep.rect.bottom += highlightStep.paddingY
        // The shape stores this same RectF instance, so any later change to step.rect also changes
        // the shape's stored rectangle; its path is rebuilt only on the next setRect.
        highlightStep.highlightShape?.setRect(highlightStep.rect)
    }

    /**
     * Converts density-independent pixels (dp) to pixels (px).
     *
     * @param dp The size in dp to convert.
     * @return The size in pixels.
     */
    fun dpToPx(dp: Float): Float {
        // Uses the system display metrics rather than a Context's, so the result follows the
        // device density.
        val metrics = Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    /**
     * Returns the given view's bounding rectangle relative to the screen's origin (top-left corner).
     *
     * @param view The view to get bounds from.
     * @return The view's bounding rectangle.
     */
    fun getViewRectOnScreen(view: View?): RectF {
        // A missing view gives an all-zero rectangle. After the shifts above it still has zero
        // width and height, so HighlightShape.draw skips it.
        if (view == null) {
            return RectF()
        }
        val point = intArrayOf(0, 0)
        view.getLocationOnScreen(point)
        val rectF = RectF()
        rectF.left = point[0].toFloat()
        rectF.top = point[1].toFloat()
        rectF.right = point[0].toFloat() + view.width.toFloat()
        rectF.bottom = point[1].toFloat() + view.height.toFloat()
        return rectF
    }


}
