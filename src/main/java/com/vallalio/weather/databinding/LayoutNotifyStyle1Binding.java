/*
 * Wraps layout_notify_style1, a RelativeLayout tree with four numbered slots of AQI image and
 * text, date text, weather image, description and temperature, plus an icon, location image,
 * address and title. inflate builds the tree and passes it to bind. bind checks 28 child views in
 * a fixed order and casts the root as layoutStyleRoot. It returns a binding that holds only the
 * root RelativeLayout. The first absent child stops the walk and is reported by resource name in a
 * NullPointerException.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class LayoutNotifyStyle1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutNotifyStyle1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAqi1,
      @NonNull ImageView imgAqi2, @NonNull ImageView imgAqi3, @NonNull ImageView imgAqi4,
      @NonNull ImageView imgDateWeather1, @NonNull ImageView imgDateWeather2,
      @NonNull ImageView imgDateWeather3, @NonNull ImageView imgDateWeather4,
      @NonNull ImageView imgIcon, @NonNull ImageView imgLocal,
      @NonNull RelativeLayout layoutStyleRoot, @NonNull TextView tvAqi1, @NonNull TextView tvAqi2,
      @NonNull TextView tvAqi3, @NonNull TextView tvAqi4, @NonNull TextView tvDate1,
      @NonNull TextView tvDate2, @NonNull TextView tvDate3, @NonNull TextView tvDate4,
      @NonNull TextView tvLocalAddress, @NonNull TextView tvTitle,
      @NonNull TextView tvWeatherDescribe1, @NonNull TextView tvWeatherDescribe2,
      @NonNull TextView tvWeatherDescribe3, @NonNull TextView tvWeatherDescribe4,
      @NonNull TextView tvWeatherTemp1, @NonNull TextView tvWeatherTemp2,
      @NonNull TextView tvWeatherTemp3, @NonNull TextView tvWeatherTemp4) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifyStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifyStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only borrows parent for layout params; the
    // attach below happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_notify_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifyStyle1Binding bind(@NonNull View rootView) {
    // id always holds the id of the view about to be looked up. When a lookup returns null, the
    // break leaves the block with that value, and the code after the block turns it into the
    // message.
    int id;
    missingId: {
      // Lookups run in the order they appear here. For example, if tv_aqi1 is found but tv_aqi2 is
      // not, id has just been set to tv_aqi2, so the message names tv_aqi2 and no later view is
      // checked.
      id = R.id.img_aqi1;
      ImageView imgAqi1 = rootView.findViewById(R.id.img_aqi1);
      if (imgAqi1 == null) {
        break missingId;
      }

      id = R.id.img_aqi2;
      ImageView imgAqi2 = rootView.findViewById(R.id.img_aqi2);
      if (imgAqi2 == null) {
        break missingId;
      }

      id = R.id.img_aqi3;
      ImageView imgAqi3 = rootView.findViewById(R.id.img_aqi3);
      if (imgAqi3 == null) {
        break missingId;
      }

      id = R.id.img_aqi4;
      ImageView imgAqi4 = rootView.findViewById(R.id.img_aqi4);
      if (imgAqi4 == null) {
        break missingId;
      }

      // The four weather-image slots share the numbering of the AQI slots above, so each slot
      // number runs across every group of four.
      id = R.id.img_date_weather1;
      ImageView imgDateWeather1 = rootView.findViewById(R.id.img_date_weather1);
      if (imgDateWeather1 == null) {
        break missingId;
      }

      id = R.id.img_date_weather2;
      ImageView imgDateWeather2 = rootView.findViewById(R.id.img_date_weather2);
      if (imgDateWeather2 == null) {
        break missingId;
      }

      id = R.id.img_date_weather3;
      ImageView imgDateWeather3 = rootView.findViewById(R.id.img_date_weather3);
      if (imgDateWeather3 == null) {
        break missingId;
      }

      id = R.id.img_date_weather4;
      ImageView imgDateWeather4 = rootView.findViewById(R.id.img_date_weather4);
      if (imgDateWeather4 == null) {
        break missingId;
      }

      // img_icon comes from com.vallaria.ad.R, unlike its neighbours, so a layout that defines it only
      // under the app package is not found here.
      id = com.vallaria.ad.R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(com.vallaria.ad.R.id.img_icon);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_local;
      ImageView imgLocal = rootView.findViewById(R.id.img_local);
      if (imgLocal == null) {
        break missingId;
      }

      // The root itself serves as layoutStyleRoot. Because this cast follows the img_local check,
      // any of the first ten views being absent is reported before a root that is not a
      // RelativeLayout.
      RelativeLayout layoutStyleRoot = (RelativeLayout) rootView;

      // The AQI and date texts follow the same 1 to 4 numbering as the images, one view per slot.
      id = R.id.tv_aqi1;
      TextView tvAqi1 = rootView.findViewById(R.id.tv_aqi1);
      if (tvAqi1 == null) {
        break missingId;
      }

      id = R.id.tv_aqi2;
      TextView tvAqi2 = rootView.findViewById(R.id.tv_aqi2);
      if (tvAqi2 == null) {
        break missingId;
      }

      id = R.id.tv_aqi3;
      TextView tvAqi3 = rootView.findViewById(R.id.tv_aqi3);
      if (tvAqi3 == null) {
        break missingId;
      }

      id = R.id.tv_aqi4;
      TextView tvAqi4 = rootView.findViewById(R.id.tv_aqi4);
      if (tvAqi4 == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = rootView.findViewById(R.id.tv_date1);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = rootView.findViewById(R.id.tv_date2);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_date3;
      TextView tvDate3 = rootView.findViewById(R.id.tv_date3);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tv_date4;
      TextView tvDate4 = rootView.findViewById(R.id.tv_date4);
      if (tvDate4 == null) {
        break missingId;
      }

      // tv_local_address resolves through the app R, unlike tv_title right after it.
      id = R.id.tv_local_address;
      TextView tvLocalAddress = rootView.findViewById(R.id.tv_local_address);
      if (tvLocalAddress == null) {
        break missingId;
      }

      // tv_title is resolved through com.vallaria.ad.R, like img_icon.
      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.vallaria.ad.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weather_describe1;
      TextView tvWeatherDescribe1 = rootView.findViewById(R.id.tv_weather_describe1);
      if (tvWeatherDescribe1 == null) {
        break missingId;
      }

      id = R.id.tv_weather_describe2;
      TextView tvWeatherDescribe2 = rootView.findViewById(R.id.tv_weather_describe2);
      if (tvWeatherDescribe2 == null) {
        break missingId;
      }

      id = R.id.tv_weather_describe3;
      TextView tvWeatherDescribe3 = rootView.findViewById(R.id.tv_weather_describe3);
      if (tvWeatherDescribe3 == null) {
        break missingId;
      }

      id = R.id.tv_weather_describe4;
      TextView tvWeatherDescribe4 = rootView.findViewById(R.id.tv_weather_describe4);
      if (tvWeatherDescribe4 == null) {
        break missingId;
      }

      // The four temperature texts are the last lookups. Because a null at any earlier step breaks
      // out first, reaching the constructor means all 28 lookups returned views.
      id = R.id.tv_weather_temp1;
      TextView tvWeatherTemp1 = rootView.findViewById(R.id.tv_weather_temp1);
      if (tvWeatherTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_weather_temp2;
      TextView tvWeatherTemp2 = rootView.findViewById(R.id.tv_weather_temp2);
      if (tvWeatherTemp2 == null) {
        break missingId;
      }

      id = R.id.tv_weather_temp3;
      TextView tvWeatherTemp3 = rootView.findViewById(R.id.tv_weather_temp3);
      if (tvWeatherTemp3 == null) {
        break missingId;
      }

      id = R.id.tv_weather_temp4;
      TextView tvWeatherTemp4 = rootView.findViewById(R.id.tv_weather_temp4);
      if (tvWeatherTemp4 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutStyleRoot, so the constructor takes 30
      // arguments in a fixed order that must match its parameter list.
      return new LayoutNotifyStyle1Binding((RelativeLayout) rootView, imgAqi1, imgAqi2, imgAqi3,
          imgAqi4, imgDateWeather1, imgDateWeather2, imgDateWeather3, imgDateWeather4, imgIcon,
          imgLocal, layoutStyleRoot, tvAqi1, tvAqi2, tvAqi3, tvAqi4, tvDate1, tvDate2, tvDate3,
          tvDate4, tvLocalAddress, tvTitle, tvWeatherDescribe1, tvWeatherDescribe2,
          tvWeatherDescribe3, tvWeatherDescribe4, tvWeatherTemp1, tvWeatherTemp2, tvWeatherTemp3,
          tvWeatherTemp4);
    }
    // Reached only by a break, so id is the first absent view in lookup order; a resource that is
    // not defined makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
