/*
 * Posted by DpsInitListener after onInitComplete(boolean, String) succeeds; the message is not
 * passed on, and a set mToutiaoCallback gets success().
 */
package com.vallaria.ad.confusion;

class DpsInitSuccessWithMsgRunnable implements Runnable
{
    final DpsInitListener dpsInitListener;

    DpsInitSuccessWithMsgRunnable(DpsInitListener dpsInitListener)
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
