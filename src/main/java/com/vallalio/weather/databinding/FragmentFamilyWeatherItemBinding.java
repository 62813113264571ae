/*
 * Binds the fragment_family_weather_item layout after checking that each of its expected children
 * exists with the expected type. inflate builds the tree, and bind searches the children in a
 * fixed order, throwing with the name of the first absent id. The constructor keeps nothing but
 * the root, so after bind succeeds every child must be found again through getRoot.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.zenvora.qqtq.R;

import org.libpag.PAGView;

public final class FragmentFamilyWeatherItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentFamilyWeatherItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSpeek, @NonNull ImageView btnWxShare,
      @NonNull TextView currentWeatherType, @NonNull ShapeLinearLayout editTag,
      @NonNull ImageView icLocalMark, @NonNull ImageView imgAqiSmall,
      @NonNull ImageView imgWetherWarning, @NonNull RelativeLayout llFamilyAddress,
      @NonNull LinearLayout llUpdateData, @NonNull PAGView pagView, @NonNull ImageView peopleImage,
      @NonNull LinearLayout rlWeatherDataContent, @NonNull ShapeLinearLayout slWarn,
      @NonNull TextView tagName, @NonNull TextView tvFamilyAddress,
      @NonNull TextView tvFamilyAddressTwo, @NonNull TextView updateTime,
      @NonNull ImageView updateTimeImg, @NonNull TextView warningDesc,
      @NonNull TextView weatherAqiName, @NonNull TextView weatherTemperature,
      @NonNull TextView weatherTemperatureInterval, @NonNull TextView weatherTypeInterval) {
    // rootView is the only field, so getRoot is the binding's one handle on the tree.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout params while
    // attachment is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_family_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyWeatherItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in this order, so when several views are absent the message names the first one.
    // For example, if both btn_speek and tag_name are missing, only btn_speek is reported.
    missingId: {
      id = R.id.btn_speek;
      ImageView btnSpeek = rootView.findViewById(id);
      if (btnSpeek == null) {
        break missingId;
      }

      id = R.id.btn_wx_share;
      ImageView btnWxShare = rootView.findViewById(id);
      if (btnWxShare == null) {
        break missingId;
      }

      id = R.id.current_weather_type;
      TextView currentWeatherType = rootView.findViewById(id);
      if (currentWeatherType == null) {
        break missingId;
      }

      id = R.id.edit_tag;
      // edit_tag (and sl_warn below) are checked as ShapeLinearLayout from the shape library, so
      // those layout elements must use that class for the cast to succeed.
      ShapeLinearLayout editTag = rootView.findViewById(id);
      if (editTag == null) {
        break missingId;
      }

      id = R.id.ic_local_mark;
      ImageView icLocalMark = rootView.findViewById(id);
      if (icLocalMark == null) {
        break missingId;
      }

      id = R.id.img_aqi_small;
      ImageView imgAqiSmall = rootView.findViewById(id);
      if (imgAqiSmall == null) {
        break missingId;
      }

      id = R.id.img_wether_warning;
      ImageView imgWetherWarning = rootView.findViewById(id);
      if (imgWetherWarning == null) {
        break missingId;
      }

      // The element with this id must be a RelativeLayout or a subclass. Otherwise the
      // assignment's cast throws ClassCastException, which bypasses the missing-view message.
      id = R.id.ll_family_address;
      RelativeLayout llFamilyAddress = rootView.findViewById(id);
      if (llFamilyAddress == null) {
        break missingId;
      }

      id = R.id.ll_update_data;
      LinearLayout llUpdateData = rootView.findViewById(id);
      if (llUpdateData == null) {
        break missingId;
      }

      id = R.id.pag_view;
      // PAGView comes from the libpag library, so the layout must declare this element as that
      // class; a plain View here would fail the cast.
      PAGView pagView = rootView.findViewById(id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.people_image;
      ImageView peopleImage = rootView.findViewById(id);
      if (peopleImage == null) {
        break missingId;
      }

      // Declared as LinearLayout, so the layout element with this id must be a LinearLayout or a
      // subclass.
      id = R.id.rl_weather_data_content;
      LinearLayout rlWeatherDataContent = rootView.findViewById(id);
      if (rlWeatherDataContent == null) {
        break missingId;
      }

      id = R.id.sl_warn;
      ShapeLinearLayout slWarn = rootView.findViewById(id);
      if (slWarn == null) {
        break missingId;
      }

      id = R.id.tag_name;
      TextView tagName = rootView.findViewById(id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.tv_family_address;
      TextView tvFamilyAddress = rootView.findViewById(id);
      if (tvFamilyAddress == null) {
        break missingId;
      }

      id = R.id.tv_family_address_two;
      TextView tvFamilyAddressTwo = rootView.findViewById(id);
      if (tvFamilyAddressTwo == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = rootView.findViewById(id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.update_time_img;
      ImageView updateTimeImg = rootView.findViewById(id);
      if (updateTimeImg == null) {
        break missingId;
      }

      id = R.id.warning_desc;
      TextView warningDesc = rootView.findViewById(id);
      if (warningDesc == null) {
        break missingId;
      }

      id = R.id.weather_aqi_name;
      TextView weatherAqiName = rootView.findViewById(id);
      if (weatherAqiName == null) {
        break missingId;
      }

      id = R.id.weather_temperature;
      TextView weatherTemperature = rootView.findViewById(id);
      if (weatherTemperature == null) {
        break missingId;
      }

      id = R.id.weather_temperature_interval;
      TextView weatherTemperatureInterval = rootView.findViewById(id);
      if (weatherTemperatureInterval == null) {
        break missingId;
      }

      id = R.id.weather_type_interval;
      TextView weatherTypeInterval = rootView.findViewById(id);
      if (weatherTypeInterval == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different top element throws ClassCastException
      // here, after all child lookups have passed.
      return new FragmentFamilyWeatherItemBinding((RelativeLayout) rootView, btnSpeek, btnWxShare,
          currentWeatherType, editTag, icLocalMark, imgAqiSmall, imgWetherWarning, llFamilyAddress,
          llUpdateData, pagView, peopleImage, rlWeatherDataContent, slWarn, tagName, tvFamilyAddress,
          tvFamilyAddressTwo, updateTime, updateTimeImg, warningDesc, weatherAqiName,
          weatherTemperature, weatherTemperatureInterval, weatherTypeInterval);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
