/*
 * Binds the custom_desk_widget_layout_type_one layout, whose root must be a RelativeLayout.
 * inflate builds the view tree and hands it to bind, which looks up eighteen child views by id in
 * a fixed order: images first, then the two LinearLayouts, the two TextClocks and the TextViews.
 * The first absent view stops the lookups and causes a NullPointerException naming its id. On
 * success every found view goes to the constructor, and getRoot returns the root given to bind.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class CustomDeskWidgetLayoutTypeOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Takes the root followed by nineteen views in the order bind passes them; rlRoot is the root
   * itself, and several neighbours share a type, so a swapped argument would still compile.
   */
  private CustomDeskWidgetLayoutTypeOneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull ImageView imgBg,
      @NonNull ImageView imgCurrentWeather1, @NonNull ImageView imgCurrentWeather2,
      @NonNull ImageView imgCurrentWeather3, @NonNull ImageView imgCurrentWeather4,
      @NonNull ImageView imgListen, @NonNull ImageView imgRefresh,
      @NonNull LinearLayout llCurrentWeather, @NonNull LinearLayout llLocal,
      @NonNull TextClock tvCurrentTime, @NonNull TextClock tvDate,
      @NonNull TextView tvLocalAddress, @NonNull TextView tvTemple1, @NonNull TextView tvTemple2,
      @NonNull TextView tvTemple3, @NonNull TextView tvTemple4, @NonNull TextView tvTime4,
      @NonNull TextView tvWeather) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout parameters; attachToParent
    // true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_desk_widget_layout_type_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeOneBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      // rlRoot is the root cast, not looked up, so it can never be reported missing; a root that
      // is not a RelativeLayout throws ClassCastException here, before any lookup runs.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Each lookup assigns id before calling findViewById, so when a break happens, id names
      // exactly the view that was not found.
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_current_weather1;
      ImageView imgCurrentWeather1 = rootView.findViewById(id);
      if (imgCurrentWeather1 == null) {
        break missingId;
      }

      id = R.id.img_current_weather2;
      ImageView imgCurrentWeather2 = rootView.findViewById(id);
      if (imgCurrentWeather2 == null) {
        break missingId;
      }

      id = R.id.img_current_weather3;
      ImageView imgCurrentWeather3 = rootView.findViewById(id);
      if (imgCurrentWeather3 == null) {
        break missingId;
      }

      id = R.id.img_current_weather4;
      ImageView imgCurrentWeather4 = rootView.findViewById(id);
      if (imgCurrentWeather4 == null) {
        break missingId;
      }

      id = R.id.img_listen;
      ImageView imgListen = rootView.findViewById(id);
      if (imgListen == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = rootView.findViewById(id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.ll_current_weather;
      LinearLayout llCurrentWeather = rootView.findViewById(id);
      if (llCurrentWeather == null) {
        break missingId;
      }

      id = R.id.ll_local;
      LinearLayout llLocal = rootView.findViewById(id);
      if (llLocal == null) {
        break missingId;
      }

      // findViewById is generic, so a view with this id that is a plain TextView rather than a
      // TextClock fails with ClassCastException instead of the missing-id message; the same holds
      // for tv_date.
      id = R.id.tv_current_time;
      TextClock tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextClock tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_local_address;
      TextView tvLocalAddress = rootView.findViewById(id);
      if (tvLocalAddress == null) {
        break missingId;
      }

      // The four tv_temple ids pair by number with the four img_current_weather ids above, and
      // each is checked on its own, so any one missing is enough to fail the bind.
      id = R.id.tv_temple1;
      TextView tvTemple1 = rootView.findViewById(id);
      if (tvTemple1 == null) {
        break missingId;
      }

      id = R.id.tv_temple2;
      TextView tvTemple2 = rootView.findViewById(id);
      if (tvTemple2 == null) {
        break missingId;
      }

      id = R.id.tv_temple3;
      TextView tvTemple3 = rootView.findViewById(id);
      if (tvTemple3 == null) {
        break missingId;
      }

      id = R.id.tv_temple4;
      TextView tvTemple4 = rootView.findViewById(id);
      if (tvTemple4 == null) {
        break missingId;
      }

      id = R.id.tv_time4;
      TextView tvTime4 = rootView.findViewById(id);
      if (tvTime4 == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since neighbouring views
      // of the same type would be swapped without a compile error.
      return new CustomDeskWidgetLayoutTypeOneBinding((RelativeLayout) rootView, rlRoot, imgBg,
          imgCurrentWeather1, imgCurrentWeather2, imgCurrentWeather3, imgCurrentWeather4,
          imgListen, imgRefresh, llCurrentWeather, llLocal, tvCurrentTime, tvDate, tvLocalAddress,
          tvTemple1, tvTemple2, tvTemple3, tvTemple4, tvTime4, tvWeather);
    }
    // For example, if img_bg is found but img_current_weather1 is not, id holds
    // R.id.img_current_weather1 here and none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
