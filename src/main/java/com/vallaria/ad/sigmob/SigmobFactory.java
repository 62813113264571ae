/*
 * Wraps the Sigmob SDK so that this ad layer can request interstitial, native, rewarded-video and
 * splash ads through the EmptyAdFactory hooks. Each request method builds an SdkInfo with
 * getAdSdkInfo, stamps the start time and attempt count, and builds a Sigmob request with a
 * listener. It then calls loadAd. The SDK callbacks stamp the end time, record a numeric statistic
 * through addStatistics, and forward the event to the listener field for that ad format.
 * Interstitial and reward events also go to a SigmobYoYoAd wrapper that holds the same SdkInfo.
 * The splash ad object is kept in a field that its own callbacks read back to show it.
 */
package com.vallaria.ad.sigmob;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.EmptyAdFactory;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.utils.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Sigmob 广告
 */
public class SigmobFactory extends EmptyAdFactory {

	/**
	 * Tag that getSource returns, so results from this factory can be told apart from those of
	 * other sources.
	 */
	public static final String SOURCE_SIGMOB = "SIGMOB";

	public SigmobFactory(Context _c) {
		super(_c);
	}

	@Override
	public String getSdkVersion() {
		// Reports the version of the Sigmob SDK linked at runtime, not a version kept by this
		// class.
		return WindAds.getVersion();
	}

	@Override
	public String getSource() {
		return SOURCE_SIGMOB;
	}

	/***************************插屏广告***************************************/
	/**
	 * 插屏
	 * @param adPos 广告位置
	 * @param requestCode 请求码
	 * @param adLaseId 广告位ID
	 */
	@Override
	public void getInteraction(final int adPos, final int requestCode, final long requestId, String adLaseId,int requestTimes, int sort) {
		// Passes every argument through unchanged, so both interstitial entry points behave the
		// same way.
		getInteraction2(adPos, requestCode,requestId, adLaseId, requestTimes,  sort);
	}

	@Override
	public void getInteraction2(final int adPos, final int requestCode,final long requestId, String adLaseId,int requestTimes, int sort) {
		// Built before the Activity check so that even the early failure carries an SdkInfo. The
		// third argument differs for each format: 5 here, 2 for native, 6 for reward and 1 for
		// splash.
		final SdkInfo sdkInfo = getAdSdkInfo(adLaseId, adPos, 5, sort);
		// Interstitials need an Activity context. Otherwise the failure is reported at once, no
		// Sigmob request is made and no timing is stamped on sdkInfo.
		if (!((mContext instanceof Activity))){
			if(mAdInteractionListener != null)
				mAdInteractionListener.adFail(sdkInfo, requestCode,  "must in activity");
			return;
		}
		sdkInfo.setRequestStartTime(System.currentTimeMillis());
		sdkInfo.setRequestTimes(requestTimes);
		WindInterstitialAdRequest windInterAdRequest = new WindInterstitialAdRequest(adLaseId, null, null);
		final WindInterstitialAd windInterAd =  new WindInterstitialAd(windInterAdRequest);
		// One wrapper per request. It shares sdkInfo, so show, click, dismiss and fail events
		// reported through it match those sent to the listener.
		final SigmobYoYoAd yoYoAd = new SigmobYoYoAd(mContext,adLaseId);
		yoYoAd.setSdkInfo(sdkInfo);
		windInterAd.setWindInterstitialAdListener(new WindInterstitialAdListener() {
			@Override
			public void onInterstitialAdPreLoadSuccess(String placementId) {

			}

			@Override
			public void onInterstitialAdLoadSuccess(String placementId) {
				sdkInfo.setRequestEndTime(System.currentTimeMillis());
				if (mAdInteractionListener != null){
					// The loaded ad is attached to the wrapper only when a listener exists to
					// receive it. Statistic 11 is recorded either way.
					yoYoAd.setWindInterstitialAd(windInterAd);
					mAdInteractionListener.adReady(sdkInfo,requestCode, yoYoAd);
				}
				addStatistics(adPos, 11);
			}

			@Override
			public void onInterstitialAdPreLoadFail(String placementId) {
				XLog.e("onError " + "插屏广告数据返回失败");
				if (mAdInteractionListener != null) {
					mAdInteractionListener.adFail(sdkInfo, requestCode, "插屏广告数据返回失败");
				}
				sdkInfo.setRequestEndTime(System.currentTimeMillis());
				// Every failure callback notifies the listener first and then the wrapper, using
				// the same message text for both.
				yoYoAd.setAdFail(sdkInfo, requestCode, requestId,"插屏广告数据返回失败");
			}

			@Override
			public void onInterstitialAdLoadError(WindAdError error, String placementId) {
				XLog.e("onError " + "插屏广告加载错误");
				if (mAdInteractionListener != null) {
					mAdInteractionListener.adFail(sdkInfo, requestCode, "插屏广告加载错误");
				}
				sdkInfo.setRequestEndTime(System.currentTimeMillis());
				yoYoAd.setAdFail(sdkInfo, requestCode, requestId,"插屏广告加载错误");
			}

			@Override
			public void onInterstitialAdPlayStart(String placementId) {
				// On show, the wrapper is told before the listener. The interstitial click path
				// below calls sdkInfo.adClick before notifying anyone.
				if(yoYoAd != null)yoYoAd.setAdShow(sdkInfo, requestCode,requestId );
				if (mAdInteractionListener != null) {
					mAdInteractionListener.adShow(sdkInfo, requestCode);
				}
				XLog.e("sigmob_onADShow");
			}

			@Override
			public void onInterstitialAdPlayEnd(String placementId) {

			}

			@Override
			public void onInterstitialAdClicked(String placementId) {
				sdkInfo.adClick();
				if (mAdInteractionListener != null) {
					mAdInteractionListener.adClick(sdkInfo, requestCode);
				}
				addStatistics(adPos, 5);
				yoYoAd.setAdClicked(sdkInfo, requestCode,requestId, null);
			}

			@Override
			public void onInterstitialAdClosed(String placementId) {
				XLog.e("sigmob_onADClose");
				if (mAdInteractionListener != null) {
					mAdInteractionListener.adDismissed(sdkInfo, requestCode);
				}
				yoYoAd.setAdDismissed(sdkInfo, requestCode,requestId);
			}

			@Override
			public void onInterstitialAdPlayError(WindAdError error, String placementId) {
				XLog.e("onError " + "插屏广告播放错误");
				if (mAdInteractionListener != null) {
					mAdInteractionListener.adFail(sdkInfo, requestCode, "插屏广告播放错误");
				}
				sdkInfo.setRequestEndTime(System.currentTimeMillis());
				yoYoAd.setAdFail(sdkInfo, requestCode, requestId,"插屏广告播放错误");
			}
		});
		// Loading starts only after the listener is attached, so every result of this request goes
		// through the callbacks above.
		windInterAd.loadAd();
	}
	
	/***************************原生广告***************************************/
	/**
	 * 信息流
	 * @param countAd 广告数
	 * @param requestCode 请求码
	 * @param adLaseId 广告位ID
	 */
	@Override
	public void getNativeAd(int adPos,final int requestCode,final long requestId, int countAd, String adLaseId, int requestTimes, int sort) {
		// Native ads skip the Activity check, so any Context is accepted here.
		final SdkInfo sdkInfo = getAdSdkInfo(adLaseId, adPos, 2, sort);
		sdkInfo.setRequestStartTime(System.currentTimeMillis());
		sdkInfo.setRequestTimes(requestTimes);
		// countAd is passed as the number of ads to ask for in this single request.
		WindNativeAdRequest wNativeAdRequest = new WindNativeAdRequest(adLaseId, null, countAd, null);
		final WindNativeUnifiedAd windNativeUnifiedAd = new WindNativeUnifiedAd(wNativeAdRequest);
		windNativeUnifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
			@Override
			public void onAdLoad(final List<WindNativeAdData> adList, String msg) {
				sdkInfo.setRequestEndTime(System.currentTimeMillis());
				// A null or empty list ends the callback with no success or failure sent to
				// anyone. Only the end time is stamped.
				if (adList != null && adList.size() > 0) {
					// Every wrapper built in this loop shares the one sdkInfo. For example, three
					// returned ads give three wrappers in a list of size three, and a click on any
					// of them goes through the same sdkInfo.
					List<YoYoAd> list = new ArrayList<>(adList.size());
					for (WindNativeAdData adData : adList) {
						SigmobYoYoAd yoYoAd = new SigmobYoYoAd(mContext, adLaseId);
						yoYoAd.setSdkInfo(sdkInfo);
						yoYoAd.setNativeADData(adData, new NativeADEventListener() {
							@Override
							public void onAdError(WindAdError error) {

							}

							@Override
							public void onAdClicked() {
								// A click records statistic 3, marks sdkInfo and then tells the
								// view. An exposure records statistic 8 before telling the view.
								addStatistics(adPos, 3);
								sdkInfo.adClick();
								if(mAdView != null)mAdView.onAdClick(sdkInfo ,requestCode, requestId, null);
							}

							@Override
							public void onAdExposed() {
								addStatistics(adPos, 8);
								if(mAdView != null)mAdView.adShow(sdkInfo ,requestCode, requestId);
							}

							@Override
							public void onAdDetailShow() {

							}

							@Override
							public void onAdDetailDismiss() {

							}
						});
						list.add(yoYoAd);
					}
					// With isMain set, the list goes straight to mAdView. Otherwise it is stored
					// in the map entry for this factory's own sort field, which must already
					// exist, or map.get returns null and setList throws.
					if(isMain){
						if(mAdView != null) mAdView.adSuccess(sdkInfo, requestCode,requestId , list);
					}else{
						// keyed by the factory's own sort field
						map.get(SigmobFactory.this.sort).setList(list);
					}
				}
			}

			@Override
			public void onAdError(WindAdError error, String placementId) {
				XLog.e("getExpressAd " +"onError");
				sdkInfo.setRequestEndTime(System.currentTimeMillis());
				addStatistics(adPos, 4);
				// The placement id, not the SDK error, is passed as the failure message.
				if(mAdView != null) mAdView.adFail(sdkInfo, requestCode,requestId, placementId);

			}
		});
		windNativeUnifiedAd.loadAd();
	}
	
	/***************************激励广告***************************************/
	@Override
	public void getRewardVideo(int adPos, final int requestCode,final  long requestId, String adLaseId, String other,String other2, int acceptedWidth, int requestTimes, int sort) {
		final SdkInfo sdkInfo = getAdSdkInfo(adLaseId, adPos, 6, sort);
		// Same Activity rule as interstitials: the failure is reported at once with requestId and
		// nothing is loaded.
		if (!((mContext instanceof Activity))){
			if(mAdRewardVideoListener != null)
				mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, "must in activity");
			return;
		}
		sdkInfo.setRequestStartTime(System.currentTimeMillis());
		sdkInfo.setRequestTimes(requestTimes);
		// The caller's other value is passed as the second request argument. other2 and
		// acceptedWidth do not reach the request.
		WindRewardAdRequest windRewardAdRequest = new WindRewardAdRequest(adLaseId, other,null);
		final WindRewardVideoAd windRewardedVideoAd =  new WindRewardVideoAd(windRewardAdRequest);
		final SigmobYoYoAd yoYoAd = new SigmobYoYoAd(mContext, adLaseId);
		yoYoAd.setSdkInfo(sdkInfo);
		windRewardedVideoAd.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {
			@Override
			public void onRewardAdPreLoadSuccess(String s) {

			}

			@Override
			public void onRewardAdPreLoadFail(String s) {
				XLog.e("onError " + s);
				if (mAdRewardVideoListener != null) {
					mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, s);
				}
				sdkInfo.setRequestEndTime(System.currentTimeMillis());
				yoYoAd.setAdFail(sdkInfo, requestCode, requestId,s);
			}

			@Override
			public void onRewardAdLoadSuccess(String s) {
				sdkInfo.setRequestEndTime(System.currentTimeMillis());
				if (mAdRewardVideoListener != null){
					// As with interstitials, the loaded ad is attached to the wrapper only when a
					// listener is set. Statistic 11 is still recorded.
					yoYoAd.setWindRewardedVideoAd(windRewardedVideoAd);
					mAdRewardVideoListener.adSuccess(sdkInfo, requestCode, requestId, yoYoAd);
				}
				addStatistics(adPos, 11);
			}

			@Override
			public void onRewardAdLoadError(WindAdError windAdError, String s) {
				XLog.e("onError " + "激励视频广告加载错误");
				if (mAdRewardVideoListener != null) {
					mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, "激励视频广告加载错误");
				}
				sdkInfo.setRequestEndTime(System.currentTimeMillis());
				yoYoAd.setAdFail(sdkInfo, requestCode, requestId,"激励视频广告加载错误");
			}

			@Override
			public void onRewardAdPlayStart(String s) {
				if (mAdRewardVideoListener != null) {
					mAdRewardVideoListener.adShow(sdkInfo, requestCode, requestId);
				}
				XLog.e("sigmob_onADShow");
				yoYoAd.setAdShow(sdkInfo, requestCode, requestId);
			}

			@Override
			public void onRewardAdPlayEnd(String s) {

			}

			@Override
			public void onRewardAdClicked(String s) {
				sdkInfo.adClick();
				if (mAdRewardVideoListener != null) {
					mAdRewardVideoListener.adClick(sdkInfo, requestCode, requestId);
				}
				addStatistics(adPos, 5);
				yoYoAd.setAdClicked(sdkInfo, requestCode, requestId,null);
			}

			@Override
			public void onRewardAdClosed(String s) {
				XLog.e("sigmob_onADClose");
				if (mAdRewardVideoListener != null) {
					mAdRewardVideoListener.adClose(sdkInfo, requestCode, requestId);
				}
				yoYoAd.setAdDismissed(sdkInfo, requestCode, requestId);
			}

			@Override
			public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
				// Statistic 12 is recorded before, and whether or not, a listener is present.
				addStatistics(adPos, 12);
				if (mAdRewardVideoListener != null) {
					// The reward is verified with an empty list only when the SDK reports it, so a
					// user who closes early is not rewarded.
					mAdRewardVideoListener.adRewardVerify(sdkInfo, requestCode, requestId, new ArrayList<>());
				}
				// Sent when the SDK grants the reward, which comes before onRewardAdClosed, so
				// listeners still see reward verify, then adClose, then dismissed.
				if(yoYoAd != null)yoYoAd.setRewardVerify(sdkInfo, requestCode, requestId);
			}

			@Override
			public void onRewardAdPlayError(WindAdError windAdError, String s) {
				XLog.e("onError " + "激励视频广告播放错误");
				if (mAdRewardVideoListener != null) {
					mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, "激励视频广告播放错误");
				}
				sdkInfo.setRequestEndTime(System.currentTimeMillis());
				yoYoAd.setAdFail(sdkInfo, requestCode, requestId,"激励视频广告播放错误");
			}
		});

		// Loading starts after the listener is attached, so no reward callback can arrive before
		// it is set.
		windRewardedVideoAd.loadAd();

	}

	/***************************开屏广告***************************************/
    private WindSplashAD mWindSplashAD;
    /**
     * 开屏广告
     * @param adsParent 广告
     * @param view 跳过view
     * @param requestCode 请求码
     * @param adLaseId 广告位ID
     */
	@Override
	public void getSplashAd(Activity activity, final int adPos,final int requestCode,final  long requestId,String adLaseId, ViewGroup adsParent, View view,double fetchDelay ,boolean isTargeting, int w2, int requestTimes, int sort) {
        // The third getAdSdkInfo argument is 1 for splash. Of the view, fetchDelay and w2
        // parameters, only adsParent is used below.
        final SdkInfo sdkInfo = getAdSdkInfo(adLaseId, adPos, 1 ,sort);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        WindSplashAdRequest windSplashAdRequest = new WindSplashAdRequest(adLaseId, null, null);
        // Disabling auto-hide leaves dismissal to the close, skip and show-error callbacks, which
        // all route through splashDismiss.
        windSplashAdRequest.setDisableAutoHideAd(true);
        // The caller's fetchDelay is not used. For example, isTargeting true gives 5 and false
        // gives 3.
        windSplashAdRequest.setFetchDelay(isTargeting?5:3);
        // The field holds the only reference used to show the ad. Its callbacks read the field
        // when they run, so a later getSplashAd call replaces the object those earlier callbacks
        // show.
        mWindSplashAD  = new WindSplashAD(windSplashAdRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String s) {
                XLog.e("onSplashAdSuccessLoad");
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mAdSplashListener != null) {
                    mAdSplashListener.adReady(requestCode, sdkInfo);
                }
                // adReady always fires first. If the listener then answers false from adReadyShow,
                // the ad is neither counted with statistic 11 nor shown.
                if(mAdSplashListener != null && !mAdSplashListener.adReadyShow(requestCode, sdkInfo))return;

                addStatistics(adPos, 11);
                // The ad is shown in adsParent only after loading succeeds and the listener allows
                // it.
                if(mWindSplashAD != null)mWindSplashAD.show(adsParent);
            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String s) {
                XLog.e("onSplashAdFailToLoad s = " + s);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(adPos, 4);
                if (mAdSplashListener != null) {
                    // Uses the SDK error's text when one is given, and a fixed label when it is
                    // null.
                    mAdSplashListener.adFail(requestCode, sdkInfo,windAdError != null?windAdError.toString():"onSplashAdFailToLoad");
                }

            }

            @Override
            public void onSplashAdShow(String s) {
                XLog.e("onSplashAdShow s = " + s);
                addStatistics(adPos, 3);
                if (mAdSplashListener != null) {
                    mAdSplashListener.adShow(requestCode,sdkInfo);
                }
            }

            @Override
            public void onSplashAdClick(String s) {
                XLog.e("onSplashAdClick s = " + s);
                addStatistics(adPos, 5);
                sdkInfo.adClick();
                if (mAdSplashListener != null) {
                    mAdSplashListener.adClick(requestCode, sdkInfo);
                }

            }

            @Override
            public void onSplashAdClose(String s) {
                XLog.e("onSplashAdClose s = " + s);
                // Close always calls splashDismiss. Show-error and skip call it only when a splash
                // listener is set, after recording statistics 4 and 6.
                splashDismiss(requestCode, adLaseId,adPos);
            }

            @Override
            public void onSplashAdShowError(WindAdError windAdError, String s) {
                XLog.e("onSplashAdShowError s = " + s);
                addStatistics(adPos, 4);
                if (mAdSplashListener != null) {
                    splashDismiss(requestCode, adLaseId,adPos);
                }
            }

            @Override
            public void onSplashAdSkip(String s) {
                XLog.e("onSplashAdSkip s = " + s);
                addStatistics(adPos, 6);
                if (mAdSplashListener != null) {
                    splashDismiss(requestCode, adLaseId,adPos);
                }
            }
        });
        // Loading starts the callback chain above; nothing is shown until onSplashAdLoadSuccess
        // runs.
        mWindSplashAD.loadAd();
	}

}
