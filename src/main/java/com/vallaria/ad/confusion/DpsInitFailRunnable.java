/*
 * Posted by DpsInitListener when onInitComplete(boolean) reports failure; if mToutiaoCallback is
 * set when this runs, it receives fail(0, "0").
 */
package com.vallaria.ad.confusion;

class DpsInitFailRunnable implements Runnable
{
    final DpsInitListener dpsInitListener;

    DpsInitFailRunnable(DpsInitListener dpsInitListener)
    {
        this.dpsInitListener = dpsInitListener;
    }

    @Override
    public void run() {
        if (dpsInitListener.adSdkInfo.mToutiaoCallback != null) {
            dpsInitListener.adSdkInfo.mToutiaoCallback.fail(0, "0");
        }
    }
}
