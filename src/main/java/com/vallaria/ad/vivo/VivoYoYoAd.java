/*
 * Adapts one of three ad objects (a native express view, a reward video ad or an interstitial) to
 * the YoYoAd interface. Which constructor ran decides which of those fields is set, and most
 * metadata getters just return null, 0 or an empty string. show() posts the reward or interstitial
 * display to the UI thread. For interstitial type 4, it first uses reflection to write the given
 * Activity into fields of the SDK's internal wrapper objects, then calls showAd(). Listeners are
 * registered with addCallback, and each setAd* method passes its event to every non-null listener
 * in the order they were added. release() destroys the native view and drops the other ad
 * references.
 */
package com.vallaria.ad.vivo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ThreadUtils;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.a;
import com.vivo.mobilead.unified.interstitial.j;
import com.vivo.mobilead.unified.interstitial.k;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.DislikeInteractionCallback;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoMediaView;
import com.vallaria.ad.utils.XLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class VivoYoYoAd implements YoYoAd {
    private final String TAG = "VYoYoAd";
    private SdkInfo sdkInfo;
    private VivoNativeExpressView mVivoNativeExpressView;
    private UnifiedVivoInterstitialAd mVivoInterstitialAd;
    /**
     * Duplicates are kept, so a callback added twice is called twice; null entries are skipped
     * when events are sent.
     */
    private List<Callback> mCallbacks = new ArrayList<>();
    private UnifiedVivoRewardVideoAd mVivoRewardAd;
    /**
     * Only the value 4 changes behaviour: show() then takes the reflective path instead of calling
     * showVideoAd.
     */
    private int mInterstitialAdType = 0;

    /**
     * With a null view the instance holds no ad at all, and isValid() returns false.
     */
    public VivoYoYoAd(VivoNativeExpressView adWrap) {
        if (adWrap != null) {
            mVivoNativeExpressView = adWrap;
        }
    }

    public VivoYoYoAd(UnifiedVivoRewardVideoAd adWrap, String slotId) {
        mVivoRewardAd = adWrap;
    }

    public VivoYoYoAd(UnifiedVivoInterstitialAd adWrap, String slotId, int adType) {
        this.mVivoInterstitialAd = adWrap;
        this.mInterstitialAdType = adType;
    }

    @Override
    public String getActionType() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImgUrl1() {
        return null;
    }

    @Override
    public String getImgUrl2() {
        return null;
    }

    @Override
    public String getImgUrl3() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getAdPlaceId() {
        return null;
    }

    @Override
    public String getEcpm() {
        // Only a positive price from the native view is reported: a price of 120 gives "120",
        // while 0, a negative price, or a reward or interstitial instance gives "".
        if (mVivoNativeExpressView != null && mVivoNativeExpressView.getPrice() > 0) {
            return String.valueOf(mVivoNativeExpressView.getPrice());
        }
        return "";
    }

    @Override
    public void setEcpm(String ecpm) {

    }

    @Override
    public boolean isValid() {
        // True when any of the three ad objects is present; release() nulls the interstitial and
        // reward references, so afterwards only the native case can still report true.
        return mVivoNativeExpressView != null || mVivoInterstitialAd != null || mVivoRewardAd != null;
    }

    @Override
    public Bitmap getLogo() {
        return null;
    }

    @Override
    public String getLogoUrl() {
        return null;
    }

    @Override
    public View getView() {
        // Null for reward and interstitial instances, since only the native express constructor
        // sets this field.
        return this.mVivoNativeExpressView;
    }

    @Override
    public int getModel() {
        return 0;
    }

    @Override
    public long getRequestId() {
        return 0;
    }

    @Override
    public void setRequestId(long requestId) {

    }

    @Override
    public long getRequestSuccessTime() {
        return 0;
    }

    @Override
    public void setRequestSuccessTime(long time) {

    }

    @Override
    public int getAdType() {
        return 0;
    }

    @Override
    public void setAdType(int adType) {

    }

    @Override
    public boolean isNativeExpress() {
        // Reported as true for all three ad kinds, including reward and interstitial.
        return true;
    }

    @Override
    public void onAdClicked(ViewGroup group, View... views) {

    }

    @Override
    public void bindMediaView(YoYoMediaView mediaView) {

    }

    @Override
    public void bindDislike(Activity activity, DislikeInteractionCallback callback) {

    }

    @Override
    public void exposure(View view) {

    }

    @Override
    public String getSdkVersion() {
        return null;
    }

    @Override
    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void release() {
        // The interstitial and reward ads are only dereferenced, not destroyed, while the native
        // view is destroyed but its reference is kept.
        if (mVivoInterstitialAd != null) {
            mVivoInterstitialAd = null;
        }
        if (mVivoNativeExpressView != null) {
            mVivoNativeExpressView.destroy();
        }
        if (mVivoRewardAd != null) {
            mVivoRewardAd = null;
        }
        sdkInfo = null;
    }

    @Override
    public void setDownloadCallBack(DownloadCallBack callBack) {

    }

    @Override
    public int getSource() {
        return 15;
    }

    @Override
    public String getSourceName() {
        return "VIVO";
    }

    @Override
    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    @Override
    public String getButtonText() {
        return "";
    }

    /**
     * Returns true once the work is handed to ThreadUtils.runOnUiThread, not when the ad is actually
     * displayed. Native express instances return false, and their view is obtained through
     * getView().
     */
    @Override
    public boolean show(Activity act) {
        if (mVivoRewardAd != null || mVivoInterstitialAd != null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The fields are read again on the UI thread, so a release() between show()
                    // and run() turns this into a no-op.
                    if (mVivoRewardAd != null) {
                        mVivoRewardAd.showAd(act);
                    }
                    if (mVivoInterstitialAd != null) {
                        // type 4 needs the activity injected into the SDK wrapper before showing
                        if (mInterstitialAdType == 4) {
                            updateActivityAndShow(act, mVivoInterstitialAd);
                        } else {
                            mVivoInterstitialAd.showVideoAd(act);
                        }
                    }

                }
            });
            return true;
        }
        return false;
    }

    /**
     * Walks up the superclass chain from cls until it reaches superClass, so that getDeclaredField
     * looks at the class that declares the field rather than at a runtime subclass. For example,
     * if S extends a, the call (S, a) checks S, sees that S's superclass is a, and returns a; a
     * deeper chain simply recurses once per level. Each step is logged.
     */
    private Class<?> getMathClass(Class<?> cls, Class<?> superClass) {
        if (cls == superClass) {
            return cls;
        }
        Class<?> superclass = cls.getSuperclass();
        XLog.e(TAG, "getClassJ  cls = " + cls + ", superclass = " + superclass);
        if (superclass != superClass) {
            return getMathClass(superclass, superClass);
        }
        return superclass;
    }

    /**
     * Writes act into the field "y" declared on class a; getMathClass is needed because value's
     * runtime class may be a subclass. The read-back only feeds the log. Values that are not
     * instances of a are left unchanged, and every reflection error is logged and swallowed, so a
     * missing field just means nothing is injected.
     */
    private void updateActivity(Activity act, Object value) {
        try {
            if (value instanceof a) {
                Class<?> clazzA = getMathClass(value.getClass(), a.class);
                XLog.e(TAG, "updateActivity clazzA : " + clazzA);
                Field fieldY = clazzA.getDeclaredField("y");
                fieldY.setAccessible(true);
                fieldY.set(value, act);
                Object valueY = fieldY.get(value);
                XLog.e(TAG, "updateActivity  filedY get= " + valueY);
            } else {
                XLog.e(TAG, "updateActivity not instanceof  a");
            }
        } catch (Throwable e) {
            XLog.e(TAG, "updateActivity  Throwable " + e);
        }

    }

    private void updateActivityAndShow(Activity act, UnifiedVivoInterstitialAd interstitialAd) {
        XLog.e(TAG, "updateActivityAndShow activity : " + act);
        try {
            // Reads the private "institialAdWrap" field of the interstitial and injects act into
            // that wrapper. For wrappers of type j or k, it also injects act into the object held
            // in their "O" field, so both levels end up holding the caller's Activity.
            Field field = interstitialAd.getClass().getDeclaredField("institialAdWrap");
            field.setAccessible(true);
            Object value = field.get(interstitialAd);
            XLog.e(TAG, "updateActivityAndShow value : " + value);
            updateActivity(act, value);

            if (value instanceof j) {
                Field fieldO = getMathClass(value.getClass(), j.class).getDeclaredField("O");
                XLog.e(TAG, "updateActivityAndShow j  fieldO : " + fieldO);
                fieldO.setAccessible(true);
                Object valueO = fieldO.get(value);
                XLog.e(TAG, "updateActivityAndShow j valueO : " + valueO);
                updateActivity(act, valueO);

            } else if (value instanceof k) {
                Field fieldO = getMathClass(value.getClass(), k.class).getDeclaredField("O");
                XLog.e(TAG, "updateActivityAndShow  k fieldO : " + fieldO);
                fieldO.setAccessible(true);
                Object valueO = fieldO.get(value);
                XLog.e(TAG, "updateActivityAndShow k valueO : " + valueO);
                updateActivity(act, valueO);
            }

        } catch (Throwable e) {
            XLog.e(TAG, "updateActivityAndShow Throwable : " + e);
        }

        // Reads the wrapper again only to log its state after injection; a failure here does not
        // stop the show step below.
        try {
            Field field = interstitialAd.getClass().getDeclaredField("institialAdWrap");
            field.setAccessible(true);
            Object value = field.get(interstitialAd);
            XLog.e(TAG, "updateActivityAndShow value 2: " + value);
        } catch (Throwable e) {
            XLog.e(TAG, "updateActivityAndShow Throwable : " + e);
        }
        try {
            // Runs even if every injection step above failed, because each block catches its own
            // Throwable; unlike showVideoAd, this call is passed no Activity.
            interstitialAd.showAd();
            XLog.e(TAG, "updateActivityAndShow showAd " + interstitialAd);
        } catch (Throwable e) {
            XLog.e(TAG, "updateActivityAndShow showAd Throwable : " + e);
        }
    }

    /**
     * Callbacks run synchronously on the calling thread in registration order, and every setAd*
     * method below follows the same pattern. Because the list is walked with a for-each loop,
     * adding a callback from inside a callback throws ConcurrentModificationException.
     */
    public void setAdFail(SdkInfo sdkInfo, int adType, long requestId, String errMsg) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adFail(sdkInfo, adType, requestId, errMsg);
            }
        }
    }

    public void setAdShow(SdkInfo sdkInfo, int adType, long requestId) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adShow(sdkInfo, adType, requestId);
            }
        }
    }

    public void setAdClicked(SdkInfo sdkInfo, int adType, long requestId, View adView) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onAdClick(sdkInfo, adType, requestId, adView);
            }
        }
    }

    public void setAdDismissed(SdkInfo sdkInfo, int adType, long requestId) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.adDismissed(sdkInfo, adType, requestId);
            }
        }
    }

    /**
     * Same fan-out as the other event methods, calling onRewardVerify on each listener.
     */
    public void setRewardVerify(SdkInfo sdkInfo, int adType, long requestId) {
        for (Callback callback : mCallbacks) {
            if (callback != null) {
                callback.onRewardVerify(sdkInfo, adType, requestId);
            }
        }
    }

    /**
     * The stored value is only returned by getSdkInfo(); the event methods take their own SdkInfo
     * argument instead of this field, and release() clears it.
     */
    public void setSdkInfo(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }
}
