/*
 * A lazily created singleton that turns draw widget parameters into widgets through the DPSdk
 * factory. The factory is fetched anew on each createDrawWidget call rather than stored.
 */
package com.vallalio.weather.helper;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public final class DrawWidgetHelper {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile DrawWidgetHelper instance;

    private DrawWidgetHelper() {

    }

    private IDPWidgetFactory getFactory() {
        return DPSdk.factory();
    }

    public static DrawWidgetHelper getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made under the
        // lock, stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (DrawWidgetHelper.class) {
                if (instance == null) {
                    instance = new DrawWidgetHelper();
                }
            }
        }
        return instance;
    }

    public IDPWidget createDrawWidget(DPWidgetDrawParams params) {
        return getFactory().createDraw(params);
    }
}
