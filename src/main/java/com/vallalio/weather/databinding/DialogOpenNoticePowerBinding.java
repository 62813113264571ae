/*
 * Inflates or wraps the dialog_open_notice_power layout and hands back a binding only after six
 * required child views have been found. Both inflate overloads end in bind, which checks each id
 * in a fixed order inside one labeled block and leaves the block at the first lookup that returns
 * null. The code after the block turns that id into its resource name and throws. Only the root
 * view is kept, and getRoot returns it.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.zenvora.qqtq.R;

public final class DialogOpenNoticePowerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogOpenNoticePowerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgDialogWeatherVoicePlayTop, @NonNull ShapeRelativeLayout btnClose,
      @NonNull ShapeRelativeLayout btnOpen, @NonNull LinearLayout llHandle,
      @NonNull ShapeRelativeLayout rlContent, @NonNull TextView tvDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenNoticePowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to the inflater only so that the root gets layout params suited to
   * that parent. Attaching is done by hand afterwards, so attachToParent true with a null parent
   * fails at addView with a NullPointerException.
   */
  @NonNull
  public static DialogOpenNoticePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_open_notice_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenNoticePowerBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id and report it below.
    int id;
    missingId: {
      id = R.id.bg_dialog_weather_voice_play_top;
      ImageView bgDialogWeatherVoicePlayTop = rootView.findViewById(id);
      if (bgDialogWeatherVoicePlayTop == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ShapeRelativeLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open;
      ShapeRelativeLayout btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.ll_handle;
      LinearLayout llHandle = rootView.findViewById(id);
      if (llHandle == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ShapeRelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // This id comes from the com.vallaria.ad resource class, not the app's own R, so the layout must
      // use that shared id.
      id = com.vallaria.ad.R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new DialogOpenNoticePowerBinding((RelativeLayout) rootView, bgDialogWeatherVoicePlayTop,
          btnClose, btnOpen, llHandle, rlContent, tvDesc);
    }
    // This is reached only through a break, so id still holds the lookup that failed. For example,
    // a layout without btn_open throws with that id's full resource name, after
    // bg_dialog_weather_voice_play_top and btn_close were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
