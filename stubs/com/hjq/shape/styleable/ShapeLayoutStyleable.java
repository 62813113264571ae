// Stand-in for ShapeView's layout styleable (com.hjq.shape; unserved): indices into a styleable whose entries are, in name order, shape_radius, shape_solidColor, shape_strokeColor, shape_strokeWidth.
package com.hjq.shape.styleable;

public final class ShapeLayoutStyleable implements IShapeDrawableStyleable {
    @Override
    public int getRadiusStyleable() {
        return 0;
    }

    @Override
    public int getSolidColorStyleable() {
        return 1;
    }

    @Override
    public int getStrokeColorStyleable() {
        return 2;
    }

    @Override
    public int getStrokeWidthStyleable() {
        return 3;
    }
}
