/*
 * Inflates the voice-play dialog layout and builds a binding only after finding all nine required
 * child views under its root. Both inflate overloads lead to bind. bind looks the views up in a
 * fixed order and throws on the first one it cannot find, so a binding exists only for a complete
 * layout. The binding keeps just the RelativeLayout root, which callers get from getRoot().
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.vallalio.weather.ui.widget.MaxLineTextView;
import com.zenvora.qqtq.R;

public final class DialogWeatherVoicePlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Receives every child view that bind found but stores only the root, so callers reach children
   * through getRoot().findViewById. The constructor is private, so bind is the only way to create
   * an instance.
   */
  private DialogWeatherVoicePlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgDialogWeatherVoicePlayTop, @NonNull ImageView btnDialogClose,
      @NonNull ShapeRelativeLayout btnKnow, @NonNull ImageView btnPlayVoice,
      @NonNull ShapeRelativeLayout btnSeeDetail, @NonNull LinearLayout llHandle,
      @NonNull RelativeLayout natvieAdContainer, @NonNull ShapeRelativeLayout rlContent,
      @NonNull MaxLineTextView tvDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeatherVoicePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller has to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeatherVoicePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView attaches afterwards. parent is still
    // passed so that the root's layout params are generated from it. attachToParent must be false
    // when parent is null, since addView is then called on parent.
    View root = inflater.inflate(R.layout.dialog_weather_voice_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeatherVoicePlayBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup. When a break leaves the
    // block, id still holds the ID of the first missing view in the order below.
    int id;
    missingId: {
      id = R.id.bg_dialog_weather_voice_play_top;
      ImageView bgDialogWeatherVoicePlayTop = rootView.findViewById(id);
      if (bgDialogWeatherVoicePlayTop == null) {
        break missingId;
      }

      id = R.id.btn_dialog_close;
      ImageView btnDialogClose = rootView.findViewById(id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.btn_know;
      ShapeRelativeLayout btnKnow = rootView.findViewById(id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.btn_play_voice;
      ImageView btnPlayVoice = rootView.findViewById(id);
      if (btnPlayVoice == null) {
        break missingId;
      }

      id = R.id.btn_see_detail;
      ShapeRelativeLayout btnSeeDetail = rootView.findViewById(id);
      if (btnSeeDetail == null) {
        break missingId;
      }

      id = R.id.ll_handle;
      LinearLayout llHandle = rootView.findViewById(id);
      if (llHandle == null) {
        break missingId;
      }

      id = R.id.natvie_ad_container;
      RelativeLayout natvieAdContainer = rootView.findViewById(id);
      if (natvieAdContainer == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ShapeRelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // This ID comes from com.vallaria.ad.R rather than the app's R, so the layout must use the ID
      // that library declares.
      id = com.vallaria.ad.R.id.tv_desc;
      MaxLineTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // ends in a ClassCastException here rather than in the missing-view error.
      return new DialogWeatherVoicePlayBinding((RelativeLayout) rootView,
          bgDialogWeatherVoicePlayTop, btnDialogClose, btnKnow, btnPlayVoice, btnSeeDetail,
          llHandle, natvieAdContainer, rlContent, tvDesc);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, so a missing btn_know is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
