/*
 * Posted by DpsInitListener after onInitComplete(boolean) succeeds; it reads mToutiaoCallback when
 * it runs and calls success() if it is set.
 */
package com.vallaria.ad.confusion;

class DpsInitSuccessRunnable implements Runnable
{
    final DpsInitListener dpsInitListener;

    DpsInitSuccessRunnable(DpsInitListener dpsInitListener)
    {
        this.dpsInitListener = dpsInitListener;
    }

    @Override
    public void run() {
        if (dpsInitListener.adSdkInfo.mToutiaoCallback != null) {
            dpsInitListener.adSdkInfo.mToutiaoCallback.success();
        }
    }
}
