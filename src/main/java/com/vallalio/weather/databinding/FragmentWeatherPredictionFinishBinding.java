/*
 * Gives typed access to the fragment_weather_prediction_finish layout through the same
 * inflate-then-bind path. Both inflate methods end in bind, which requires four views by id and
 * keeps three of them as public fields next to the RelativeLayout root.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zenvora.qqtq.R;

public final class FragmentWeatherPredictionFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout btnReplay;

  @NonNull
  public final ShapeTextView btnSeeDetail;

  /**
   * Typed as ShapeLinearLayout, so the view at rl_native must be that class or a subclass. A plain
   * LinearLayout there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout rlNative;

  private FragmentWeatherPredictionFinishBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout btnReplay, @NonNull ShapeTextView btnSeeDetail,
      @NonNull LinearLayout llTitle, @NonNull ShapeLinearLayout rlNative) {
    this.rootLayout = rootLayout;
    this.btnReplay = btnReplay;
    this.btnSeeDetail = btnSeeDetail;
    this.rlNative = rlNative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWeatherPredictionFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherPredictionFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation, and the parent only supplies layout params.
    // The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_weather_prediction_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherPredictionFinishBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // Checks run in the order btn_replay, btn_see_detail, ll_title, rl_native. The first view not
    // found ends the block with id set to it, so the message names that view. ll_title must exist
    // even though no field keeps it.
    missingId: {
      id = R.id.btn_replay;
      LinearLayout btnReplay = rootView.findViewById(id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.btn_see_detail;
      ShapeTextView btnSeeDetail = rootView.findViewById(id);
      if (btnSeeDetail == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_native;
      ShapeLinearLayout rlNative = rootView.findViewById(id);
      if (rlNative == null) {
        break missingId;
      }

      return new FragmentWeatherPredictionFinishBinding((RelativeLayout) rootView, btnReplay,
          btnSeeDetail, llTitle, rlNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
