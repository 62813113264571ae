/*
 * Binds the dialog_open_notice_remind layout in the same way as the power dialog, checking six
 * required children in order and throwing on the first one missing. It differs in that btn_close
 * here must be a plain ImageView. inflate and bind both give a binding that keeps only the
 * RelativeLayout root.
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

public final class DialogOpenNoticeRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogOpenNoticeRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgDialogWeatherVoicePlayTop, @NonNull ImageView btnClose,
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
  public static DialogOpenNoticeRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached. It is added to the parent only when attachToParent is
   * true, and in that case parent must be non-null.
   */
  @NonNull
  public static DialogOpenNoticeRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_open_notice_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenNoticeRemindBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id and report it below.
    int id;
    missingId: {
      id = R.id.bg_dialog_weather_voice_play_top;
      ImageView bgDialogWeatherVoicePlayTop = rootView.findViewById(id);
      if (bgDialogWeatherVoicePlayTop == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // The found view is cast to ImageView on assignment, so a ShapeRelativeLayout under
      // btn_close, the type the power dialog expects, would throw ClassCastException rather than
      // the missing-view error.
      ImageView btnClose = rootView.findViewById(id);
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

      // tv_desc is resolved from com.vallaria.ad.R rather than the app's R.
      id = com.vallaria.ad.R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The top view of the layout must be a RelativeLayout, or this cast throws after all six
      // lookups have succeeded.
      return new DialogOpenNoticeRemindBinding((RelativeLayout) rootView, bgDialogWeatherVoicePlayTop,
          btnClose, btnOpen, llHandle, rlContent, tvDesc);
    }
    // id is the last one assigned before the break. If several views are missing, only the first
    // in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
