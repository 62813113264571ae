/*
 * Binds the item_add_city list row, whose root is a SwipeLayout. The root holds city name,
 * temperature and weather type texts, location and weather icons, a notice button with its texts,
 * a content area and a delete layout. bind looks up eleven child ids in order and throws a
 * NullPointerException naming the first one missing. The private constructor then stores the found
 * views in public final fields for callers. The swipeLayout field and the root are the same
 * object, because bind takes it from the root instead of from an id lookup.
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

import com.daimajia.swipe.SwipeLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zenvora.qqtq.R;

public final class ItemAddCityBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnNoticeCity;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivWeatherNight;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ShapeLinearLayout slDelete;

  /**
   * Holds the same SwipeLayout instance as rootView, so this field and getRoot() refer to one
   * view.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvNoticeCity;

  @NonNull
  public final ShapeTextView tvNoticeCityTrip;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeatherType;

  private ItemAddCityBinding(@NonNull SwipeLayout rootView, @NonNull ShapeLinearLayout btnNoticeCity,
      @NonNull ImageView ivLocation, @NonNull ImageView ivWeatherNight,
      @NonNull RelativeLayout llCityName, @NonNull RelativeLayout rlContent,
      @NonNull ShapeLinearLayout slDelete, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvCityName, @NonNull TextView tvNoticeCity,
      @NonNull ShapeTextView tvNoticeCityTrip, @NonNull TextView tvTemp,
      @NonNull TextView tvWeatherType) {
    this.rootView = rootView;
    this.btnNoticeCity = btnNoticeCity;
    this.ivLocation = ivLocation;
    this.ivWeatherNight = ivWeatherNight;
    this.rlContent = rlContent;
    this.slDelete = slDelete;
    this.swipeLayout = swipeLayout;
    this.tvCityName = tvCityName;
    this.tvNoticeCity = tvNoticeCity;
    this.tvNoticeCityTrip = tvNoticeCityTrip;
    this.tvTemp = tvTemp;
    this.tvWeatherType = tvWeatherType;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCityBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup. For example, if rl_content is missing, the four
    // lookups before it pass and the message names rl_content.
    int id;
    missingId: {
      id = R.id.btn_notice_city;
      ShapeLinearLayout btnNoticeCity = rootView.findViewById(id);
      if (btnNoticeCity == null) {
        break missingId;
      }

      // iv_location comes from com.vallaria.ad.R, not from the app R class.
      id = com.vallaria.ad.R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_weather_night;
      ImageView ivWeatherNight = rootView.findViewById(id);
      if (ivWeatherNight == null) {
        break missingId;
      }

      id = R.id.llCityName;
      // Required like the others, so a layout without llCityName fails to bind even though no
      // field exposes it.
      RelativeLayout llCityName = rootView.findViewById(id);
      if (llCityName == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.sl_delete;
      ShapeLinearLayout slDelete = rootView.findViewById(id);
      if (slDelete == null) {
        break missingId;
      }

      // This takes the root itself rather than looking up an id, so it can never be reported as
      // missing. A root that is not a SwipeLayout throws ClassCastException here, before the
      // remaining ids are checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tvCityName;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_notice_city;
      TextView tvNoticeCity = rootView.findViewById(id);
      if (tvNoticeCity == null) {
        break missingId;
      }

      id = R.id.tv_notice_city_trip;
      ShapeTextView tvNoticeCityTrip = rootView.findViewById(id);
      if (tvNoticeCityTrip == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_type;
      TextView tvWeatherType = rootView.findViewById(id);
      if (tvWeatherType == null) {
        break missingId;
      }

      // The repeated cast always succeeds here, because the same cast to SwipeLayout already
      // passed above.
      return new ItemAddCityBinding((SwipeLayout) rootView, btnNoticeCity, ivLocation,
          ivWeatherNight, llCityName, rlContent, slDelete, swipeLayout, tvCityName, tvNoticeCity,
          tvNoticeCityTrip, tvTemp, tvWeatherType);
    }
    // The message names only the first missing id; later lookups were skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
