package com.vallalio.weather.commonfunction.desktopWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.vallalio.weather.app.YoYoApplication;
import com.vallalio.weather.app.util.DateUtil;
import com.vallalio.weather.commonfunction.desktopWidget.bean.DeskWidgetConfigBean;
import com.vallalio.weather.data.model.bean.CurrentWeatherItem;
import com.vallalio.weather.data.model.bean.FifteenDayWeatherItem;
import com.vallalio.weather.helper.DeskWidgetHelper;
import com.vallalio.weather.helper.WeatherHelper;
import com.vallalio.weather.ui.activity.MainActivity;
import com.zenvora.qqtq.R;

import java.util.List;

/**
 * 桌面小组件的刷新与绘制；组件类型 2001 为 DeskWidgetWeather1Provider（2X4样式1）
 */
public class DeskWidgetUpdateUtil {

    public static final DeskWidgetUpdateUtil instance = new DeskWidgetUpdateUtil();

    public static DeskWidgetUpdateUtil getInstance() {
        return instance;
    }

    /**
     * 用第一个已添加的城市刷新 type 类型的组件
     */
    public void updateDeskWidget(Context context, boolean isForceUpdate, int type) {
        DeskWidgetHelper.Companion.getInstance().updateCurrentWeather(type, isForceUpdate);
    }

    /**
     * 按配置绘制组件；type（config.style）之外的组件类型不绘制
     */
    public void createWidgetLayout(DeskWidgetConfigBean config, int type, boolean isForceUpdate) {
        if (type != 2001) {
            return;
        }
        Context context = YoYoApplication.instance.getApplicationContext();
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.custom_desk_widget_layout_type_one);
        remoteViews.setTextViewText(R.id.tv_local_address, config.getAddress() + "");

        CurrentWeatherItem current = config.getCurrentWeatherItem();
        if (current != null) {
            try {
                remoteViews.setTextViewText(R.id.tv_weather, WeatherHelper.Companion.getInstance()
                        .getWeatherText(Integer.parseInt(current.getWeatherIndex()))
                        + " " + (int) (Double.parseDouble(current.getTemperature())) + "°C");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 第1~4天（下标1~4，下标0为昨天）的图标与温度
        List<FifteenDayWeatherItem> days = config.getFifteenDayWeatherItem();
        int[] iconIds = {R.id.img_current_weather1, R.id.img_current_weather2, R.id.img_current_weather3, R.id.img_current_weather4};
        int[] tempIds = {R.id.tv_temple1, R.id.tv_temple2, R.id.tv_temple3, R.id.tv_temple4};
        for (int i = 0; i < 4; i++) {
            if (days == null || days.size() <= i + 1) {
                break;
            }
            FifteenDayWeatherItem day = days.get(i + 1);
            try {
                remoteViews.setImageViewResource(iconIds[i], WeatherHelper.Companion.getInstance()
                        .getWeatherIcon(Integer.parseInt(day.getWeatherIndexAm())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                remoteViews.setTextViewText(tempIds[i], day.getMinTemperature().intValue() + "/"
                        + day.getMaxTemperature().intValue() + "°");
            } catch (Exception e) {
                remoteViews.setTextViewText(tempIds[i], "--");
            }
            if (i == 3) {
                remoteViews.setTextViewText(R.id.tv_time4, DateUtil.INSTANCE.getMonthDay(day.getForecastTime(), "yyyyMMddHHmm"));
            }
        }

        // 点击进入首页；收听按钮进入首页并自动播报；刷新按钮重新走一次组件更新
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.putExtra("desk_widget_id", type);
        mainIntent.putExtra("is_need_auto_play", false);
        PendingIntent mainPending = PendingIntent.getActivity(context, 20011, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ll_current_weather, mainPending);
        remoteViews.setOnClickPendingIntent(R.id.ll_local, mainPending);

        Intent listenIntent = new Intent(context, MainActivity.class);
        listenIntent.putExtra("desk_widget_id", type);
        listenIntent.putExtra("is_need_auto_play", true);
        remoteViews.setOnClickPendingIntent(R.id.img_listen, PendingIntent.getActivity(context, 20012,
                listenIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        ComponentName provider = new ComponentName(context, DeskWidgetWeather1Provider.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        Intent refreshIntent = new Intent(context, DeskWidgetWeather1Provider.class);
        refreshIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int[] widgetIds = appWidgetManager.getAppWidgetIds(provider);
        refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        remoteViews.setOnClickPendingIntent(R.id.img_refresh, PendingIntent.getBroadcast(context, 20013,
                refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        appWidgetManager.updateAppWidget(widgetIds, remoteViews);
    }
}
