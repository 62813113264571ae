/*
 * Adapts the MiMo ad SDK to the factory interface it inherits from EmptyAdFactory. It serves
 * template express ads, interstitials and rewarded videos, and answers splash and self-rendered
 * native requests with an immediate failure. Each request builds an SdkInfo with getAdSdkInfo,
 * stamps request start and end times on it and starts an SDK load. On success it wraps the SDK
 * object in a XiaomiYoYoAd and hands it to mAdView, mAdInteractionListener or
 * mAdRewardVideoListener. Most callbacks that do work are posted to the main thread before
 * listeners, addStatistics counters and the wrapper's own event methods run. Only the latest
 * wrapper of each kind stays in a field, and destroy releases that one.
 */
package com.vallaria.ad.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.miui.zeus.mimo.sdk.BuildConfig;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.TemplateAd;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.EmptyAdFactory;
import com.vallaria.ad.utils.ActivityManager;
import com.vallaria.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 小米，广告工场
 */
public class XiaomiAdFactoty extends EmptyAdFactory {
    /**
     * Log tag passed to every XLog call in this class.
     */
    private final String TAG = "xiaomiAdFactoty";

    private int mWidth;

    /**
     * Replaced by each getInteraction2 call. The load-success callback checks that it is non-null
     * but wraps the request's own local InterstitialAd, not this field.
     */
    public InterstitialAd mInterstitialAd = null;
    /**
     * Assigned only after getRewardVideo's activity check passes, so it stays null when every
     * request so far was refused for lack of a live Activity.
     */
    public RewardVideoAd mRewardVideoAd = null;

    public XiaomiAdFactoty(Context context) {
        super(context);
        XLog.d(TAG, "create");

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= 17) {
                wm.getDefaultDisplay().getRealMetrics(metrics);
            } else {
                wm.getDefaultDisplay().getMetrics(metrics);
            }
            mWidth = metrics.widthPixels;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mNativeYoYoAd != null) {
            mNativeYoYoAd.release();
        }
        if (mNewInteractionYoYoAd != null) {
            mNewInteractionYoYoAd.release();
        }
        if (mInteractionYoYoAd != null) {
            mInteractionYoYoAd.release();
        }
        if (mRewardYoYoAd != null) {
            mRewardYoYoAd.release();
        }
    }

    @Override
    public String getSource() {
        return "xiaomi";
    }

    @Override
    public void getSplashAd(int position, int requestCode, long requestId, String adPlaceId, ViewGroup viewGroup, View slider, double width, boolean main, int price, int fetchDelay, int ecpm) {
        getSplashAd(null, position, requestCode, requestId, adPlaceId, viewGroup, slider, width, main, price, fetchDelay, ecpm);
    }

    @Override
    public void getSplashAd(Activity activity, int position, int requestCode, long requestId, String adPlaceId, ViewGroup viewGroup, View slider, double width, boolean main, int price, int fetchDelay, int ecpm) {
        XLog.d(TAG, "getSplashAd activity = " + activity + ", position = " + position + ", adPlaceId = " + adPlaceId);
        if (mAdSplashListener != null) {
            // The third argument is 1 here, while express and native requests pass 2 and
            // interstitial and reward requests pass 5.
            SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 1, ecpm);
            mAdSplashListener.adFail(requestCode, sdkInfo, "不支持开屏");
        }
    }

    @Override
    public void getExpressAd(int position, int requestCode, long requestId, String adPlaceId, int count, int width, int price, int ecpm) {
        XLog.d(TAG, "getExpressAd position = " + position + ", adPlaceId = " + adPlaceId + ", width = " + width);
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, ecpm);
        // The price argument is stored with setRequestTimes; the same value is written again once
        // the ad loads.
        sdkInfo.setRequestTimes(price);
        // Captured so the success path can re-stamp the same start time after the load completes.
        long startCurrentTimeMill = System.currentTimeMillis();
        sdkInfo.setRequestStartTime(startCurrentTimeMill);
        // Without a context the request ends here: it records statistic 4 and reports adFail with
        // the request's ids, and no SDK call is made.
        if (mContext == null) {
            addStatistics(position, 4);
            if (mAdView != null) {
                mAdView.adFail(sdkInfo, requestCode, requestId, "context is null");
            }
            XLog.d(TAG, "Native context is null");
            return;
        }

        // A fresh TemplateAd is created for each request. The load listener captures it, so the
        // wrapper built on success holds this request's ad.
        TemplateAd ad = new TemplateAd();
        ad.load(adPlaceId, new TemplateAd.TemplateAdLoadListener() {
            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                // SDK callbacks are passed to ThreadUtils.runOnUiThread before any listener or statistic is
                // touched, so all listener work for one ad stays on the same path.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        XLog.d(TAG, "Native onAdFailed " + errorMsg);
                        // Statistic code 4 is what every failure path in this class passes to
                        // addStatistics; this records it before stamping the end time and
                        // notifying mAdView.
                        addStatistics(position, 4);
                        sdkInfo.setRequestEndTime(System.currentTimeMillis());
                        if (mAdView != null) {
                            mAdView.adFail(sdkInfo, requestCode, requestId, "errorCode is " + errorCode + ", errorMsg is " + errorMsg);
                        }
                    }
                });
            }

            @Override
            public void onAdLoaded() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        XLog.d(TAG, "Native onAdLoaded");
                        // mNativeYoYoAd is replaced on every successful load, so callbacks from an
                        // express ad read their own wrapper through shownAd, not this field.
                        final XiaomiYoYoAd[] shownAd = new XiaomiYoYoAd[1];
                        // The wrapper holds the place id, the loaded TemplateAd and an interaction
                        // listener whose methods fire later, once the ad is displayed.
                        mNativeYoYoAd = new XiaomiYoYoAd(adPlaceId, ad, new TemplateAd.TemplateAdInteractionListener() {
                            @Override
                            public void onAdClick() {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        XLog.d(TAG, "onAdClick position = " + position + ", adPlaceId = " + adPlaceId);
                                        // A click records statistic 5 and tells mAdView, then
                                        // forwards the click to the wrapper for the same request.
                                        addStatistics(position, 5);
                                        if (mAdView != null) {
                                            mAdView.onAdClick(sdkInfo, requestCode, requestId, null);
                                        }

                                        if (shownAd[0] != null) {
                                            shownAd[0].setAdClicked(sdkInfo, requestCode, requestId, null);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onAdShow() {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        XLog.d(TAG, "onAdShow position = " + position + ", adPlaceId = " + adPlaceId);
                                        addStatistics(position, 3);

                                        // The wrapper's eCPM is copied into sdkInfo before the
                                        // wrapper and mAdView are told of the show, so both report
                                        // that value.
                                        if (shownAd[0] != null) {
                                            sdkInfo.setECPM(shownAd[0].getEcpm());
                                            shownAd[0].setAdShow(sdkInfo, requestCode, requestId);

                                        }
                                        if (mAdView != null) {
                                            mAdView.adShow(sdkInfo, requestCode, requestId);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onAdDismissed() {

                            }

                            @Override
                            public void onAdRenderFailed(int errorCode, String errorMsg) {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        XLog.d(TAG, "Native onAdRenderFailed " + errorMsg);
                                        addStatistics(position, 4);
                                        sdkInfo.setRequestEndTime(System.currentTimeMillis());
                                        if (mAdView != null) {
                                            mAdView.adFail(sdkInfo, requestCode, requestId, "errorCode is " + errorCode + ", errorMsg is " + errorMsg);
                                        }
                                    }
                                });
                            }
                        });
                        // The wrapper gets the request's sdkInfo before it is published. shownAd
                        // is filled only after construction, so a click or show arriving earlier
                        // would skip the wrapper call through the null checks.
                        mNativeYoYoAd.setSdkInfo(sdkInfo);
                        shownAd[0] = mNativeYoYoAd;

                        // The raw list carries the single wrapper, because the success callbacks
                        // take a list of ads.
                        List list = new ArrayList<>();
                        list.add(mNativeYoYoAd);
                        // The times are written again just before reporting. For example, with a
                        // start of 1000 ms and a load finishing at 1350 ms, sdkInfo ends up with
                        // start 1000 and end 1350, a 350 ms request.
                        sdkInfo.setRequestTimes(price);
                        sdkInfo.setRequestStartTime(startCurrentTimeMill);
                        sdkInfo.setRequestEndTime(System.currentTimeMillis());

                        // For the main source the success goes straight to mAdView and statistic
                        // 11 is recorded. Otherwise no listener is called and the list is only
                        // stored on map.get(sort), which must already hold an entry or this throws
                        // a NullPointerException.
                        if (isMain) {
                            XLog.e(TAG, "yoyo ad xiaomi success main");
                            if (mAdView != null) {
                                mAdView.adSuccess(sdkInfo, requestCode, requestId, list);
                            }
                            addStatistics(position, 11);
                        } else {
                            XLog.e(TAG, "yoyo ad xiaomi success");
                            map.get(sort).setList(list);
                        }
                    }
                });
            }
        });
    }

    /**
     * Latest express-ad wrapper; released in destroy.
     */
    XiaomiYoYoAd mNativeYoYoAd = null;

    @Override
    public void getNativeAd2(int position, int index, long requestId, int count, String adPlaceId, int pirce, int eCpm) {
        XLog.e(TAG, "getNativeAd2 fail not support NativeAd2");
        if (mAdView != null) {
            SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, eCpm);
            mAdView.adFail(sdkInfo, index, requestId, "不支持自渲染");
        }
    }

    /**
     * Latest interstitial wrapper; released in destroy.
     */
    XiaomiYoYoAd mNewInteractionYoYoAd = null;

    @Override
    public void getInteraction(int position, int index, long requestId, String adPlaceId, int pirce, int eCpm) {
        getInteraction2(position, index, requestId, adPlaceId, pirce, eCpm);
    }

    @Override
    public void getInteraction2(int position, int index, long requestId, String adPlaceId, int pirce, int eCpm) {
        XLog.d(TAG, "getInteraction2 position = " + position + ", adPlaceId = " + adPlaceId);
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 5, eCpm);
        sdkInfo.setRequestTimes(pirce);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        final InterstitialAd interstitialAd = new InterstitialAd();
        // The ad is kept both in a local, which the callbacks use, and in the field, which only
        // the null check on load success reads.
        mInterstitialAd = interstitialAd;
        // A one-element array lets the anonymous listeners, which can only capture effectively
        // final locals, see the wrapper assigned after they are created.
        final XiaomiYoYoAd[] shownAd = new XiaomiYoYoAd[1];
        interstitialAd.loadAd(adPlaceId, new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onAdRequestSuccess() {
                XLog.d(TAG, "FullVideo onAdRequestSuccess");
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                XLog.d(TAG, "getInteraction2 errorCode = " + errorCode + ", errorMsg = " + errorMsg);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(sdkInfo, index, "errorCode is " + errorCode + ", errorMsg is " + errorMsg);
                }
            }

            @Override
            public void onAdLoadSuccess() {
                ThreadUtils.runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                      XLog.d(TAG, "getInteraction2 onAdReady");
                                      // The end time marks when the ad became ready, not when it
                                      // is shown.
                                      sdkInfo.setRequestEndTime(System.currentTimeMillis());
                                      if (mInterstitialAd != null) {
                                          // The wrapper takes the local interstitialAd, so a later
                                          // getInteraction2 that replaces mInterstitialAd does not
                                          // change which ad this request shows.
                                          mNewInteractionYoYoAd = new XiaomiYoYoAd(adPlaceId, interstitialAd, new InterstitialAd.InterstitialAdInteractionListener() {
                                              @Override
                                              public void onAdClick() {
                                                  ThreadUtils.runOnUiThread(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          XLog.d(TAG, "getInteraction2 onAdClick");
                                                          // Interstitial clicks record no statistic, unlike
                                                          // express-ad clicks.
                                                          if (mAdInteractionListener != null) {
                                                              mAdInteractionListener.adClick(sdkInfo, index);
                                                          }
                                                          if (shownAd[0] != null) {
                                                              shownAd[0].setAdClicked(sdkInfo, index, requestId, null);
                                                          }
                                                      }
                                                  });
                                              }

                                              @Override
                                              public void onAdClosed() {
                                                  ThreadUtils.runOnUiThread(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          XLog.d(TAG, "getInteraction2 onAdClose");
                                                          // A close is forwarded to the listener and then to
                                                          // the wrapper as a dismissal.
                                                          if (mAdInteractionListener != null) {
                                                              mAdInteractionListener.adDismissed(sdkInfo, index);
                                                          }
                                                          if (shownAd[0] != null) {
                                                              shownAd[0].setAdDismissed(sdkInfo, index, requestId);
                                                          }
                                                      }
                                                  });
                                              }

                                              @Override
                                              public void onAdShow() {
                                                  ThreadUtils.runOnUiThread(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          XLog.d(TAG, "getInteraction2 onAdShow");
                                                          // Here the wrapper is told of the show, with the
                                                          // copied eCPM, before mAdInteractionListener.adShow
                                                          // runs.
                                                          if (shownAd[0] != null) {
                                                              if (shownAd[0] != null) {
                                                                  sdkInfo.setECPM(shownAd[0].getEcpm());
                                                              }
                                                              shownAd[0].setAdShow(sdkInfo, index, requestId);
                                                          }
                                                          if (mAdInteractionListener != null) {
                                                              mAdInteractionListener.adShow(sdkInfo, index);
                                                          }
                                                      }
                                                  });
                                              }

                                              @Override
                                              public void onRenderFail(int errorCode, String errorMsg) {
                                                  ThreadUtils.runOnUiThread(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          XLog.d(TAG, "getInteraction2 onRenderFail errorCode = " + errorCode + ", errorMsg = " + errorMsg);
                                                          // Rendering can fail after adReady; this then
                                                          // records statistic 4 and a new end time and reports
                                                          // adFail for the same index.
                                                          sdkInfo.setRequestEndTime(System.currentTimeMillis());
                                                          addStatistics(position, 4);
                                                          if (mAdInteractionListener != null) {
                                                              mAdInteractionListener.adFail(sdkInfo, index, "errorCode is " + errorCode + ", errorMsg is " + errorMsg);
                                                          }
                                                      }
                                                  });
                                              }

                                              @Override
                                              public void onVideoStart() {

                                              }

                                              @Override
                                              public void onVideoPause() {

                                              }

                                              @Override
                                              public void onVideoResume() {

                                              }

                                              @Override
                                              public void onVideoEnd() {

                                              }
                                          });
                                          // The wrapper gets its sdkInfo and is made visible to
                                          // the click, close and show callbacks before the
                                          // listener receives it, so events caused by showing it
                                          // reach the wrapper.
                                          mNewInteractionYoYoAd.setSdkInfo(sdkInfo);
                                          shownAd[0] = mNewInteractionYoYoAd;
                                          if (mAdInteractionListener != null) {
                                              mAdInteractionListener.adReady(sdkInfo, index, mNewInteractionYoYoAd);
                                          }
                                      } else {
                                          // Reached only when mInterstitialAd is null by the time
                                          // loading finishes; the request then fails with "not
                                          // ready" and statistic 4.
                                          XLog.e(TAG, "getInteraction2 onFullVideoCached but not ready ");
                                          addStatistics(position, 4);
                                          if (mAdInteractionListener != null) {
                                              mAdInteractionListener.adFail(sdkInfo, index, "not ready");
                                          }
                                      }
                                  }
                              }
                );
            }
        });
    }

    private XiaomiYoYoAd mInteractionYoYoAd = null;

    /**
     * Latest rewarded-video wrapper; released in destroy.
     */
    XiaomiYoYoAd mRewardYoYoAd = null;

    @Override
    public void getRewardVideo(int position, int index, long requestId, String adPlaceId, String ecpm, String successUrl, int count, int pirce, int eCpm) {
        this.getRewardVideo(position, index, requestId, adPlaceId, ecpm, successUrl, count, false, pirce, eCpm);
    }

    @Override
    public void getRewardVideo(int position, final int index, final long requestId, final String adPlaceId, String ecpm, String successUrl, int count, boolean horizontal, int pirce, int eCpm) {
        XLog.d(TAG, "getRewardVideo position = " + position + ", adPlaceId = " + adPlaceId);
        final SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 5, eCpm);
        sdkInfo.setRequestTimes(pirce);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        // Either mContext is a non-finishing Activity, or the current Activity from
        // ActivityManager is non-null and not finishing. For example, an application context with
        // no foreground Activity fails both tests and takes the failure branch; neither Activity
        // is passed to the SDK.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            this.mRewardVideoAd = new RewardVideoAd();
        } else {
            Activity validContext = ActivityManager.getInstance().getCurrentActivity();
            if (validContext != null && !validContext.isFinishing()) {
                this.mRewardVideoAd = new RewardVideoAd();
            } else {
                // This refusal goes to mAdView, not to mAdRewardVideoListener, and is logged under
                // the interstitial method's name.
                addStatistics(position, 4);
                if (mAdView != null) {
                    mAdView.adFail(sdkInfo, index, requestId, "must activity");
                }
                XLog.d(TAG, "getInteraction2 不是activity");
                return;
            }
        }
        // A local copy, so callbacks for this request keep using its own ad even if a later call
        // replaces mRewardVideoAd.
        final RewardVideoAd rewardVideoAd = mRewardVideoAd;
        // A skip and the later dismissal both close the video; only the first is reported.
        final boolean[] closed = new boolean[1];
        final XiaomiYoYoAd[] shownAd = new XiaomiYoYoAd[1];
        rewardVideoAd.loadAd(adPlaceId, new RewardVideoAd.RewardVideoLoadListener() {
            @Override
            public void onAdRequestSuccess() {

            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        XLog.e(TAG, "Reward onError " + errorMsg);
                        sdkInfo.setRequestEndTime(System.currentTimeMillis());
                        if (mAdRewardVideoListener != null) {
                            mAdRewardVideoListener.adFail(sdkInfo, index, requestId, "errorCode is " + errorCode + ", errorMsg is " + errorMsg);
                        }
                    }
                });
            }

            @Override
            public void onAdLoadSuccess() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        XLog.d(TAG, "Reward onAdSuccess");
                        // The wrapper is built around the local rewardVideoAd; the field check
                        // only gates whether this success is reported at all.
                        if (mRewardVideoAd != null) {
                            sdkInfo.setRequestEndTime(System.currentTimeMillis());
                            mRewardYoYoAd = new XiaomiYoYoAd(adPlaceId, rewardVideoAd, new RewardVideoAd.RewardVideoInteractionListener() {
                                @Override
                                public void onAdPresent() {
                                    XLog.d(TAG, "Reward onAdPresent");
                                    if (mAdRewardVideoListener != null) {
                                        if (shownAd[0] != null) {
                                            sdkInfo.setECPM(shownAd[0].getEcpm());
                                        }
                                        mAdRewardVideoListener.adShow(sdkInfo, index, requestId);
                                    }
                                    if (shownAd[0] != null) {
                                        shownAd[0].setAdShow(sdkInfo, index, requestId);
                                    }
                                }

                                @Override
                                public void onPicAdEnd() {

                                }

                                @Override
                                public void onReward() {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            XLog.e(TAG, "Reward onRewardVerify");
                                            if (mAdRewardVideoListener != null) {
                                                mAdRewardVideoListener.adRewardVerify(sdkInfo, index, requestId, new ArrayList<>());
                                            }
                                            if (shownAd[0] != null) {
                                                shownAd[0].setRewardVerify(sdkInfo, index, requestId);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onVideoSkip() {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            XLog.d(TAG, "Reward onAdClose");
                                            // Both a skip and a dismissal reach this check through
                                            // runOnUiThread, so they run one after the other on
                                            // the main thread and the flag cannot be read by both
                                            // before it is set.
                                            if (closed[0]) return;
                                            closed[0] = true;
                                            if (mAdRewardVideoListener != null) {
                                                mAdRewardVideoListener.adClose(sdkInfo, index, requestId);
                                            }
                                            if (shownAd[0] != null) {
                                                shownAd[0].setAdDismissed(sdkInfo, index, requestId);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onVideoPause() {

                                }

                                @Override
                                public void onVideoStart() {

                                }

                                @Override
                                public void onVideoComplete() {

                                }

                                @Override
                                public void onAdClick() {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            XLog.d(TAG, "Reward onAdClick");
                                            if (mAdRewardVideoListener != null) {
                                                mAdRewardVideoListener.adClick(sdkInfo, index, requestId);
                                            }
                                            if (shownAd[0] != null) {
                                                shownAd[0].setAdClicked(sdkInfo, index, requestId, null);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onAdDismissed() {
                                    // Closing reports the close as a skip does, once per request.
                                    onVideoSkip();
                                }

                                @Override
                                public void onAdFailed(String message) {

                                }
                            });
                            // The wrapper gets its sdkInfo and becomes visible to the callbacks
                            // before it is handed out.
                            mRewardYoYoAd.setSdkInfo(sdkInfo);
                            shownAd[0] = mRewardYoYoAd;
                            // For a non-main source no success callback fires and no statistic is
                            // recorded; the wrapper stays only in mRewardYoYoAd.
                            if (isMain) {
                                if (mAdRewardVideoListener != null) {
                                    mAdRewardVideoListener.adSuccess(sdkInfo, index, requestId, mRewardYoYoAd);
                                }
                                addStatistics(position, 11);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public String getSdkVersion() {
        return BuildConfig.VERSION_NAME;
    }


}
