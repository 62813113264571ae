/*
 * Validates the item_15_day_weather_calendar cell layout. inflate creates the view tree, and bind
 * requires four children: a ShapeConstraintLayout, an image and two text views. When all four are
 * found, bind returns a binding whose getRoot gives back the RelativeLayout root. A missing child
 * ends bind with a NullPointerException naming that child's id resource.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.zenvora.qqtq.R;

public final class Item15DayWeatherCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private Item15DayWeatherCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull ImageView imgWeatherMark,
      @NonNull TextView tvChineseCalendar, @NonNull TextView tvNewCalendar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item15DayWeatherCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item15DayWeatherCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_15_day_weather_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item15DayWeatherCalendarBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order, so only the first absent id is reported. If both text
    // views are missing, id stays at tv_chinese_calendar and the message names it.
    int id;
    missingId: {
      id = R.id.cl_root;
      ShapeConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.img_weather_mark;
      ImageView imgWeatherMark = rootView.findViewById(id);
      if (imgWeatherMark == null) {
        break missingId;
      }

      id = R.id.tv_chinese_calendar;
      TextView tvChineseCalendar = rootView.findViewById(id);
      if (tvChineseCalendar == null) {
        break missingId;
      }

      id = R.id.tv_new_calendar;
      TextView tvNewCalendar = rootView.findViewById(id);
      if (tvNewCalendar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type fails this cast with
      // ClassCastException after all four lookups have passed.
      return new Item15DayWeatherCalendarBinding((RelativeLayout) rootView, clRoot, imgWeatherMark,
          tvChineseCalendar, tvNewCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
