// Stand-in for ShapeView's styleable index holder (com.hjq.shape; unserved): which entries of a styleable hold the shape attributes.
package com.hjq.shape.styleable;

public interface IShapeDrawableStyleable {
    int getSolidColorStyleable();

    int getRadiusStyleable();

    int getStrokeColorStyleable();

    int getStrokeWidthStyleable();
}
