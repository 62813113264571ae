/*
 * Posted by DpsInitListener when onInitComplete(boolean, String) reports failure; the message is
 * dropped and a set mToutiaoCallback receives fail(0, "0").
 */
package com.vallaria.ad.confusion;

class DpsInitFailWithMsgRunnable implements Runnable
{
    final DpsInitListener dpsInitListener;

    DpsInitFailWithMsgRunnable(DpsInitListener dpsInitListener)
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
