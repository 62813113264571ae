// Stand-in for ShapeView's ShapeRelativeLayout (com.hjq.shape; unserved, JitPack only): a android.widget.RelativeLayout with a ShapeDrawableBuilder for its background.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeRelativeLayout extends android.widget.RelativeLayout {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shape attributes in attrs are ignored here; ShapeView reads and applies them.
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
