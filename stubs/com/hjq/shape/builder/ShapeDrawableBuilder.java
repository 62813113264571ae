// Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape; unserved, JitPack only): fill, gradient, stroke and corner radius drawn as a GradientDrawable background.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.hjq.shape.styleable.IShapeDrawableStyleable;

public final class ShapeDrawableBuilder {

    private final View mView;
    private int mSolidColor;
    private int[] mSolidGradientColors;
    private int mStrokeColor;
    private int mStrokeWidth;
    private float mRadius;

    /** Starts from the view's current plain colour background, if it has one. */
    public ShapeDrawableBuilder(View view) {
        mView = view;
        Drawable background = view.getBackground();
        if (background instanceof android.graphics.drawable.ColorDrawable) {
            mSolidColor = ((android.graphics.drawable.ColorDrawable) background).getColor();
        }
    }

    /** Reads the starting values from the attributes the styleable points at; an index below 0 is not read. */
    public ShapeDrawableBuilder(View view, TypedArray typedArray, IShapeDrawableStyleable styleable) {
        // This stub reads only the solid colour, radius, stroke colour and stroke width; the
        // library's builder reads more shape attributes from the same array, such as pressed-state
        // colours and gradient colours.
        this(view);
        int index = styleable.getSolidColorStyleable();
        if (index >= 0 && typedArray.hasValue(index)) {
            mSolidColor = typedArray.getColor(index, mSolidColor);
        }
        index = styleable.getRadiusStyleable();
        if (index >= 0 && typedArray.hasValue(index)) {
            mRadius = typedArray.getDimensionPixelSize(index, 0);
        }
        index = styleable.getStrokeColorStyleable();
        if (index >= 0 && typedArray.hasValue(index)) {
            mStrokeColor = typedArray.getColor(index, mStrokeColor);
        }
        index = styleable.getStrokeWidthStyleable();
        if (index >= 0 && typedArray.hasValue(index)) {
            mStrokeWidth = typedArray.getDimensionPixelSize(index, 0);
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        mSolidGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        mSolidGradientColors = new int[]{startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        mStrokeWidth = width;
        return this;
    }

    public ShapeDrawableBuilder setRadius(int radius) {
        mRadius = radius;
        return this;
    }

    /**
     * This stub always builds one stateless GradientDrawable, while the library's builder can
     * combine per-state drawables when pressed or disabled colours are set.
     */
    public GradientDrawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (mSolidGradientColors != null) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(mSolidGradientColors);
        } else {
            drawable.setColor(mSolidColor);
        }
        drawable.setCornerRadius(mRadius);
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        return drawable;
    }

    public void intoBackground() {
        mView.setBackground(buildBackgroundDrawable());
    }
}
