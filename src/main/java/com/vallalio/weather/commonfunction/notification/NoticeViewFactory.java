/*
 * Builds the custom RemoteViews for two kinds of notification: a resident one drawn from forecast
 * and current weather, and a warning one drawn from a weather warning item. The two public entry
 * points read the config's style number and pick a builder. Each builder fills in text, icons and
 * click intents, then passes the finished views to ViewsCallback before returning them. The
 * callback runs synchronously inside the builder, so a caller can post the notification from it.
 * Failures in single fields are caught one at a time and leave that field at its layout default or
 * a "--" placeholder, while an exception that escapes a builder makes it return null.
 */
package com.vallalio.weather.commonfunction.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;

import com.vallalio.weather.app.YoYoApplication;
import com.vallalio.weather.app.util.DateUtil;
import com.vallalio.weather.commonfunction.notification.bean.NormalNoticeConfigBean;
import com.vallalio.weather.commonfunction.notification.bean.ResidentNoticeConfigBean;
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem;
import com.vallalio.weather.helper.AqiHelper;
import com.vallalio.weather.helper.WeatherHelper;
import com.vallalio.weather.ui.activity.MainActivity;
import com.zenvora.qqtq.R;

import org.json.JSONObject;

/**
 * Every method is static and reads the application context from YoYoApplication.instance, which
 * must already be set before any call.
 */
public class NoticeViewFactory {

    /**
     * Chooses a builder by resident style. Style 1 builds the four-day layout, and style 3 records
     * a show event and then builds the single-day layout. Any other style, a null config or a null
     * style returns null without the callback ever running. The returned views are the same object
     * the callback received; NotificationSender ignores the return value and does its work inside
     * the callback.
     */
    public static RemoteViews buildResidentViews(
            ResidentNoticeConfigBean config,
            NoticeViewFactory.ViewsCallback callback) {
        try {
            if (config != null && config.getStyle() != null) {
                // The null check on the line above keeps this unboxing of the Integer style from
                // throwing.
                int style = config.getStyle();
                switch (style) {
                    case 1:
                        return createStyle1Views(config, callback);
                    case 3:
                        // The event is sent before the views are built, so if put or the a_4.h
                        // call throws, control jumps to the catch below and the style 3 views are
                        // never made.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("notice_type", "样式四");
                        cn.thinkingdata.analytics.i.a.a_4.h("permanent_notice_show", jsonObject);
                        return createStyle3Views(config, callback);
                    default:
                        return null;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Warning counterpart of buildResidentViews. Only style 2 is handled, after an event is
     * recorded. Every other style, and a null config or null style, gives null and the callback is
     * never called.
     */
    public static RemoteViews showOrdinaryNotice(
            NormalNoticeConfigBean config,
            NoticeViewFactory.ViewsCallback callback) {
        try {
            if (config != null && config.getStyle() != null) {
                int style = config.getStyle();
                switch (style) {
                    case 2:
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("notice_type", "预警通知");
                        cn.thinkingdata.analytics.i.a.a_4.h("ordinary_notice_show", jsonObject);
                        return createNormalViews(config, callback);
                    default:
                        return null;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the single-day resident layout from forecast entry 1 and the current weather item,
     * choosing the background and listen images by weather type. The config must be non-null: the
     * address is read before the null check below, so a null config throws and this method returns
     * null.
     */
    public static RemoteViews createStyle3Views(
            ResidentNoticeConfigBean config,
            NoticeViewFactory.ViewsCallback callback) {
        // The layout is created outside the try, so a failure here propagates to the caller
        // instead of becoming a null return inside this method.
        RemoteViews remoteViews = new RemoteViews(
                YoYoApplication.instance.getApplicationContext().getPackageName(),
                R.layout.layout_notify_style3);
        try {
            remoteViews.setTextViewText(com.vallaria.ad.R.id.tv_app_name,
                    YoYoApplication.instance.getApplicationContext().getResources().getText(com.qq.e.R.string.app_name));
            // String concatenation turns a null address into the text "null".
            remoteViews.setTextViewText(R.id.tv_local_address, config.getAddress() + "");

            // Needs at least two forecast entries and a current weather item; otherwise every
            // weather field keeps its layout default, but the click intents and the callback still
            // run.
            if (config != null && config.getFifteenDayWeatherItem() != null
                    && config.getFifteenDayWeatherItem().size() > 1 && config.getCurrentWeatherItem() != null) {
                FifteenDayWeatherItem dayWeatherItem = config.getFifteenDayWeatherItem().get(1);
                try {
                    // A non-numeric AM code throws here and jumps to the catch at the end of this
                    // block. That one failure skips the background, listen image, icon, title,
                    // range and AQI together.
                    int weather_code = Integer.parseInt(dayWeatherItem.getWeatherIndexAm());
                    // The image type comes only from the forecast day's AM code; the PM code plays
                    // no part in choosing the images.
                    int weatherImgType = WeatherHelper.Companion.getInstance().getWeatherIconIndex(weather_code);
                    int bgImgId;
                    int listenImgId;
                    // Type 1 maps to sun, 2 to cloudy, 4 to rain and 3 to snow. Any other type
                    // falls through to the normal images.
                    if (1 == weatherImgType) {
                        bgImgId = R.drawable.ic_notify_style3_bg_sun;
                        listenImgId = R.drawable.ic_notify_style3_listen_sun;
                    } else if (2 == weatherImgType) {
                        bgImgId = R.drawable.ic_notify_style3_bg_cloudy;
                        listenImgId = R.drawable.ic_notify_style3_listen_cloudy;
                    } else if (4 == weatherImgType) {
                        bgImgId = R.drawable.ic_notify_style3_bg_rain;
                        listenImgId = R.drawable.ic_notify_style3_listen_rain;
                    } else if (3 == weatherImgType) {
                        bgImgId = R.drawable.ic_notify_style3_bg_snow;
                        listenImgId = R.drawable.ic_notify_style3_listen_snow;
                    } else {
                        bgImgId = R.drawable.ic_notify_style3_bg_normal;
                        listenImgId = R.drawable.ic_notify_style3_listen_normal;
                    }
                    // 背景图
                    remoteViews.setImageViewResource(R.id.img_big_bg, bgImgId);
                    // 收听按钮
                    remoteViews.setImageViewResource(R.id.img_listen, listenImgId);
                    //大图标
                    try {
                        // The big icon follows the forecast day's AM code, but the title uses the
                        // current weather code and temperature. If the icon line throws, the title
                        // is skipped too, while the range and AQI below are still set. The (int)
                        // cast truncates toward zero, e.g. "23.8" shows 23°C and "-3.6" shows
                        // -3°C.
                        remoteViews.setImageViewResource(R.id.img_big_icon, WeatherHelper.Companion.getInstance().getWeatherIcon(weather_code));
                        remoteViews.setTextViewText(com.vallaria.ad.R.id.tv_title, WeatherHelper.Companion.getInstance()
                                .getWeatherText(Integer.parseInt(config.getCurrentWeatherItem().getWeatherIndex()))
                                + " " + (int) (Double.parseDouble(config.getCurrentWeatherItem().getTemperature())) + "°C");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // intValue drops the fraction, e.g. a min of 12.6 and a max of 21.3 give
                        // "12~21°C". A null temperature throws, and the field shows "--" instead.
                        remoteViews.setTextViewText(R.id.tv_temp, dayWeatherItem.getMinTemperature().intValue() + "~" +
                                dayWeatherItem.getMaxTemperature().intValue() + "°C");
                    } catch (Exception e) {
                        e.printStackTrace();
                        remoteViews.setTextViewText(R.id.tv_temp, "--");
                    }

                    try {
                        // Both the short level text and the background are keyed on the day's
                        // maximum AQI. A missing AQI object falls back to "--" on the excellent
                        // background.
                        remoteViews.setTextViewText(R.id.tv_aqi, AqiHelper.Companion.getInstance().getAqiLevelShort(
                                dayWeatherItem.getAirQuality7DayAQI().getMax()));
                        remoteViews.setImageViewResource(R.id.img_aqi,
                                AqiHelper.Companion.getInstance().getAqiBackgroundRes(dayWeatherItem.getAirQuality7DayAQI().getMax()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        remoteViews.setTextViewText(R.id.tv_aqi, "--");
                        remoteViews.setImageViewResource(R.id.img_aqi, R.drawable.ic_aqi_short_bg_excellent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The root click and the listen button use different request codes (10011 and 10014),
            // neither shared with the warning notice (10012 and 10013). With FLAG_UPDATE_CURRENT,
            // sharing one code would let the later intent's extras replace the earlier one's.
            Intent pendingIntent = new Intent(YoYoApplication.instance.getApplicationContext(),
                    MainActivity.class);
            // isNorNotice is 0 on both resident layouts and 1 on the warning layout. notice_id
            // 1001 matches the id that NotificationSender.showResident posts under.
            pendingIntent.putExtra("isNorNotice", 0);
            pendingIntent.putExtra("notice_id", 1001);
            remoteViews.setOnClickPendingIntent(com.vallaria.ad.R.id.rl_root, PendingIntent.getActivity(
                    YoYoApplication.instance.getApplicationContext(), 10011,
                    pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT));

            Intent listenIntent = new Intent(YoYoApplication.instance.getApplicationContext(),
                    MainActivity.class);
            listenIntent.putExtra("isNorNotice", 0);
            listenIntent.putExtra("notice_id", 1001);
            // Only the listen intent sets is_need_auto_play true. The root intent above sets no
            // such extra, while the warning layout sets it to false explicitly.
            listenIntent.putExtra("is_need_auto_play", true);
            remoteViews.setOnClickPendingIntent(R.id.img_listen, PendingIntent.getActivity(
                    YoYoApplication.instance.getApplicationContext(), 10014,
                    listenIntent, PendingIntent.FLAG_UPDATE_CURRENT));

            // The callback runs before the return, so NotificationSender posts the notification
            // during this call. A null callback throws here, and the method returns null.
            callback.onViewsReady(remoteViews);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return remoteViews;
    }

    /**
     * Builds the warning layout from the config's warning item: the type becomes the title, the
     * content becomes the body, the type and level numbers choose an icon, and two click intents
     * are set. Unlike the resident builders, the callback runs only when both the config and the
     * warning item are non-null. Otherwise the bare layout is returned without a callback, and
     * NotificationSender posts nothing.
     */
    public static RemoteViews createNormalViews(
            NormalNoticeConfigBean config,
            NoticeViewFactory.ViewsCallback callback) {
        RemoteViews remoteViews = new RemoteViews(
                YoYoApplication.instance.getApplicationContext().getPackageName(),
                R.layout.layout_notify_style2);
        try {
            if (config != null && config.getWeatherWarnItem() != null) {
                remoteViews.setTextViewText(com.vallaria.ad.R.id.tv_app_name,
                        YoYoApplication.instance.getApplicationContext().getResources().getText(com.qq.e.R.string.app_name));
                remoteViews.setTextViewText(R.id.tv_local_address, config.getAddress() + "");
                // A null type or content shows as the text "null" because of the concatenation.
                remoteViews.setTextViewText(com.vallaria.ad.R.id.tv_title, config.getWeatherWarnItem().getType() + "");
                remoteViews.setTextViewText(com.vallaria.ad.R.id.tv_content, config.getWeatherWarnItem().getContent() + "");
                try {
                    // Both numbers must parse as ints. A non-numeric type or level number leaves
                    // the icon at its layout default, and the rest of the notice is still built.
                    remoteViews.setImageViewResource(R.id.img_big_icon, WeatherHelper.Companion.getInstance().getWarningIconRes(Integer.parseInt(config.getWeatherWarnItem().getTypeNumber())
                            , Integer.parseInt(config.getWeatherWarnItem().getLevelNumber())));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent pendingIntent = new Intent(YoYoApplication.instance.getApplicationContext(),
                        MainActivity.class);
                // notice_id 1002 matches the id that NotificationSender.showHighPriority posts
                // under.
                pendingIntent.putExtra("isNorNotice", 1);
                pendingIntent.putExtra("notice_id", 1002);
                pendingIntent.putExtra("is_need_auto_play", false);
                remoteViews.setOnClickPendingIntent(com.vallaria.ad.R.id.rl_root, PendingIntent.getActivity(
                        YoYoApplication.instance.getApplicationContext(), 10012,
                        pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT));

                Intent listenIntent = new Intent(YoYoApplication.instance.getApplicationContext(),
                        MainActivity.class);
                listenIntent.putExtra("isNorNotice", 1);
                listenIntent.putExtra("notice_id", 1002);
                // Both intents open the same activity, but the listen button turns auto play on
                // and the root turns it off.
                listenIntent.putExtra("is_need_auto_play", true);
                remoteViews.setOnClickPendingIntent(R.id.img_listen, PendingIntent.getActivity(
                        YoYoApplication.instance.getApplicationContext(), 10013,
                        listenIntent, PendingIntent.FLAG_UPDATE_CURRENT));

                callback.onViewsReady(remoteViews);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return remoteViews;
    }


    /**
     * Builds the four-day resident layout from forecast entries 1 through 4; entry 0 is never
     * read. The guard needs more than five entries, e.g. a list of five fails it and a list of six
     * passes. When the guard fails, no text, image or click intent is set on the layout.
     */
    public static RemoteViews createStyle1Views(
            ResidentNoticeConfigBean config,
            NoticeViewFactory.ViewsCallback callback) {
        RemoteViews remoteViews = new RemoteViews(
                YoYoApplication.instance.getApplicationContext().getPackageName(),
                R.layout.layout_notify_style1);
        try {
            if (config != null && config.getFifteenDayWeatherItem() != null
                    && config.getFifteenDayWeatherItem().size() > 5) {
                remoteViews.setTextViewText(com.vallaria.ad.R.id.tv_app_name,
                        YoYoApplication.instance.getApplicationContext().getResources().getText(com.qq.e.R.string.app_name));
                remoteViews.setTextViewText(R.id.tv_local_address, config.getAddress() + "");

                FifteenDayWeatherItem dayWeatherItem1 = config.getFifteenDayWeatherItem().get(1);
                FifteenDayWeatherItem dayWeatherItem2 = config.getFifteenDayWeatherItem().get(2);
                FifteenDayWeatherItem dayWeatherItem3 = config.getFifteenDayWeatherItem().get(3);
                FifteenDayWeatherItem dayWeatherItem4 = config.getFifteenDayWeatherItem().get(4);

                // The date is set once, from entry 1's forecast time in yyyyMMddHHmm form; no
                // other date view is touched here.
                remoteViews.setTextViewText(R.id.tv_date4, DateUtil.INSTANCE.getMonthDay(dayWeatherItem1.getForecastTime(), "yyyyMMddHHmm"));
                // 描述
                String describe1 = "无";
                try {
                    describe1 = WeatherHelper.Companion.getInstance().isSameWeatherCode(
                            Integer.parseInt(dayWeatherItem1.getWeatherIndexAm()), Integer.parseInt(dayWeatherItem1.getWeatherIndexPm())) ?
                            WeatherHelper.Companion.getInstance().getWeatherText(Integer.parseInt(dayWeatherItem1.getWeatherIndexAm())) :
                            WeatherHelper.Companion.getInstance().getWeatherText(Integer.parseInt(dayWeatherItem1.getWeatherIndexAm())) +
                                    "转" + WeatherHelper.Companion.getInstance().getWeatherText(Integer.parseInt(dayWeatherItem1.getWeatherIndexPm()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                remoteViews.setTextViewText(R.id.tv_weather_describe1, describe1);
                String describe2 = "无";
                try {
                    describe2 = WeatherHelper.Companion.getInstance().isSameWeatherCode(
                            Integer.parseInt(dayWeatherItem2.getWeatherIndexAm()), Integer.parseInt(dayWeatherItem2.getWeatherIndexPm())) ?
                            WeatherHelper.Companion.getInstance().getWeatherText(Integer.parseInt(dayWeatherItem2.getWeatherIndexAm())) :
                            WeatherHelper.Companion.getInstance().getWeatherText(Integer.parseInt(dayWeatherItem2.getWeatherIndexAm())) +
                                    "转" + WeatherHelper.Companion.getInstance().getWeatherText(Integer.parseInt(dayWeatherItem2.getWeatherIndexPm()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                remoteViews.setTextViewText(R.id.tv_weather_describe2, describe2);
                String describe3 = "无";
                try {
                    describe3 = WeatherHelper.Companion.getInstance().isSameWeatherCode(
                            Integer.parseInt(dayWeatherItem3.getWeatherIndexAm()), Integer.parseInt(dayWeatherItem3.getWeatherIndexPm())) ?
                            WeatherHelper.Companion.getInstance().getWeatherText(Integer.parseInt(dayWeatherItem3.getWeatherIndexAm())) :
                            WeatherHelper.Companion.getInstance().getWeatherText(Integer.parseInt(dayWeatherItem3.getWeatherIndexAm())) +
                                    "转" + WeatherHelper.Companion.getInstance().getWeatherText(Integer.parseInt(dayWeatherItem3.getWeatherIndexPm()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                remoteViews.setTextViewText(R.id.tv_weather_describe3, describe3);
                String describe4 = "无";
                try {
                    describe4 = WeatherHelper.Companion.getInstance().isSameWeatherCode(
                            Integer.parseInt(dayWeatherItem4.getWeatherIndexAm()), Integer.parseInt(dayWeatherItem4.getWeatherIndexPm())) ?
                            WeatherHelper.Companion.getInstance().getWeatherText(Integer.parseInt(dayWeatherItem4.getWeatherIndexAm())) :
                            WeatherHelper.Companion.getInstance().getWeatherText(Integer.parseInt(dayWeatherItem4.getWeatherIndexAm())) +
                                    "转" + WeatherHelper.Companion.getInstance().getWeatherText(Integer.parseInt(dayWeatherItem4.getWeatherIndexPm()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                remoteViews.setTextViewText(R.id.tv_weather_describe4, describe4);
                //天气icon
                try {
                    // Each card's icon comes only from its AM code. The four tries are separate,
                    // so one bad code leaves only that card's icon at its default.
                    remoteViews.setImageViewResource(R.id.img_date_weather1, WeatherHelper.Companion.getInstance().getWeatherIcon(Integer.parseInt(dayWeatherItem1.getWeatherIndexAm())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    remoteViews.setImageViewResource(R.id.img_date_weather2, WeatherHelper.Companion.getInstance().getWeatherIcon(Integer.parseInt(dayWeatherItem2.getWeatherIndexAm())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    remoteViews.setImageViewResource(R.id.img_date_weather3, WeatherHelper.Companion.getInstance().getWeatherIcon(Integer.parseInt(dayWeatherItem3.getWeatherIndexAm())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    remoteViews.setImageViewResource(R.id.img_date_weather4, WeatherHelper.Companion.getInstance().getWeatherIcon(Integer.parseInt(dayWeatherItem4.getWeatherIndexAm())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //温度
                try {
                    // Shown as min/max with the fractions dropped, e.g. 12.6 and 21.3 give
                    // "12/21°". A null value throws, and the card shows "--".
                    remoteViews.setTextViewText(R.id.tv_weather_temp1,
                            dayWeatherItem1.getMinTemperature().intValue() + "/" + dayWeatherItem1.getMaxTemperature().intValue() + "°");
                } catch (Exception e) {
                    e.printStackTrace();
                    remoteViews.setTextViewText(R.id.tv_weather_temp1, "--");
                }
                try {
                    remoteViews.setTextViewText(R.id.tv_weather_temp2,
                            dayWeatherItem2.getMinTemperature().intValue() + "/" + dayWeatherItem2.getMaxTemperature().intValue() + "°");
                } catch (Exception e) {
                    e.printStackTrace();
                    remoteViews.setTextViewText(R.id.tv_weather_temp2, "--");
                }
                try {
                    remoteViews.setTextViewText(R.id.tv_weather_temp3,
                            dayWeatherItem3.getMinTemperature().intValue() + "/" + dayWeatherItem3.getMaxTemperature().intValue() + "°");
                } catch (Exception e) {
                    e.printStackTrace();
                    remoteViews.setTextViewText(R.id.tv_weather_temp3, "--");
                }
                try {
                    remoteViews.setTextViewText(R.id.tv_weather_temp4,
                            dayWeatherItem4.getMinTemperature().intValue() + "/" + dayWeatherItem4.getMaxTemperature().intValue() + "°");
                } catch (Exception e) {
                    e.printStackTrace();
                    remoteViews.setTextViewText(R.id.tv_weather_temp4, "--");
                }
                // 空气质量aqi
                try {
                    // The short level text and getAqiShortBackgroundRes are both keyed on the
                    // day's maximum AQI. A null AQI object falls back to "--" on the excellent
                    // background, and each card fails on its own.
                    remoteViews.setTextViewText(R.id.tv_aqi1, AqiHelper.Companion.getInstance().getAqiLevelShort(
                            dayWeatherItem1.getAirQuality7DayAQI().getMax()
                    ));
                    remoteViews.setImageViewResource(R.id.img_aqi1,
                            AqiHelper.Companion.getInstance().getAqiShortBackgroundRes(dayWeatherItem1.getAirQuality7DayAQI().getMax()));
                } catch (Exception e) {
                    e.printStackTrace();
                    remoteViews.setTextViewText(R.id.tv_aqi1, "--");
                    remoteViews.setImageViewResource(R.id.img_aqi1, R.drawable.ic_aqi_short_bg_excellent);
                }
                try {
                    remoteViews.setTextViewText(R.id.tv_aqi2, AqiHelper.Companion.getInstance().getAqiLevelShort(
                            dayWeatherItem2.getAirQuality7DayAQI().getMax()
                    ));
                    remoteViews.setImageViewResource(R.id.img_aqi2,
                            AqiHelper.Companion.getInstance().getAqiShortBackgroundRes(dayWeatherItem2.getAirQuality7DayAQI().getMax()));
                } catch (Exception e) {
                    e.printStackTrace();
                    remoteViews.setTextViewText(R.id.tv_aqi2, "--");
                    remoteViews.setImageViewResource(R.id.img_aqi2, R.drawable.ic_aqi_short_bg_excellent);
                }
                try {
                    remoteViews.setTextViewText(R.id.tv_aqi3, AqiHelper.Companion.getInstance().getAqiLevelShort(
                            dayWeatherItem3.getAirQuality7DayAQI().getMax()
                    ));
                    remoteViews.setImageViewResource(R.id.img_aqi3,
                            AqiHelper.Companion.getInstance().getAqiShortBackgroundRes(dayWeatherItem3.getAirQuality7DayAQI().getMax()));
                } catch (Exception e) {
                    e.printStackTrace();
                    remoteViews.setTextViewText(R.id.tv_aqi3, "--");
                    remoteViews.setImageViewResource(R.id.img_aqi3, R.drawable.ic_aqi_short_bg_excellent);
                }
                try {
                    remoteViews.setTextViewText(R.id.tv_aqi4, AqiHelper.Companion.getInstance().getAqiLevelShort(
                            dayWeatherItem4.getAirQuality7DayAQI().getMax()
                    ));
                    remoteViews.setImageViewResource(R.id.img_aqi4,
                            AqiHelper.Companion.getInstance().getAqiShortBackgroundRes(dayWeatherItem4.getAirQuality7DayAQI().getMax()));
                } catch (Exception e) {
                    e.printStackTrace();
                    remoteViews.setTextViewText(R.id.tv_aqi4, "--");
                    remoteViews.setImageViewResource(R.id.img_aqi4, R.drawable.ic_aqi_short_bg_excellent);
                }

                // Only the root gets a click intent in this layout. It uses the same request code
                // 10011, target and extras as the single-day root, so the two resident styles
                // resolve to one PendingIntent.
                Intent pendingIntent = new Intent(YoYoApplication.instance.getApplicationContext(),
                        MainActivity.class);
                pendingIntent.putExtra("isNorNotice", 0);
                pendingIntent.putExtra("notice_id", 1001);
                remoteViews.setOnClickPendingIntent(com.vallaria.ad.R.id.rl_root, PendingIntent.getActivity(
                        YoYoApplication.instance.getApplicationContext(), 10011,
                        pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
            // This call sits outside the guard, so it runs even when the guard failed and hands
            // over a layout that holds only its defaults.
            callback.onViewsReady(remoteViews);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return remoteViews;
    }

    /**
     * Receives the filled views synchronously from a builder. NotificationSender uses it to post
     * them with a builder prepared before the factory call.
     */
    public interface ViewsCallback {
        void onViewsReady(RemoteViews remoteViews);
    }

}
