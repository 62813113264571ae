/*
 * Subclasses get the context and the view once, from the constructor, and reach them through the
 * protected fields.
 */
package com.vallaria.ad.utils;

import android.content.Context;

/**
 * Base of the ad library's presenters: the context and the view they answer.
 */
public class BasePresenter<V> {
    protected Context mContext;
    protected V mView;

    public BasePresenter(Context context, V view) {
        mContext = context;
        mView = view;
    }
}
