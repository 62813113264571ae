/*
 * Base for custom frames that inflate a fixed layout into themselves and bind its child views.
 * Every constructor calls inflateLayout, so getLayoutId and bindViews run inside the superclass
 * constructor, before a subclass's field initializers and constructor body.
 */
package com.vallalio.weather.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseFrameLayout extends FrameLayout {

    public BaseFrameLayout(@NonNull Context context) {
        super(context);
        inflateLayout(context);
    }

    protected abstract int getLayoutId();

    protected abstract void bindViews(View view);

    private void inflateLayout(Context context) {
        // With this as the root, inflate attaches the layout and returns this frame itself, so the
        // match-parent width and wrap-content height land on this frame.
        View view = inflate(getContext(), getLayoutId(), this);
        view.setLayoutParams(new LayoutParams(-1, -2));
        bindViews(view);
    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }


}
