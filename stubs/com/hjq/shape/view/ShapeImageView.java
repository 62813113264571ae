// Stand-in for ShapeView's ShapeImageView (com.hjq.shape; unserved, JitPack only): a androidx.appcompat.widget.AppCompatImageView with a ShapeDrawableBuilder for its background.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class ShapeImageView extends androidx.appcompat.widget.AppCompatImageView {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shape attributes in attrs are ignored here; ShapeView reads and applies them.
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
