/*
 * Binds one dialog_weather_remind_main_item layout, whose ShapeLinearLayout root holds a single
 * TextView. That TextView is exposed as the public field remindContent, unlike the other fields
 * here. With only one view to check, bind does a single lookup with no labeled block.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.zenvora.qqtq.R;

public final class DialogWeatherRemindMainItemBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Set once in the constructor and never null after a successful bind, because bind throws before
   * construction if the view is absent.
   */
  @NonNull
  public final TextView remindContent;

  private DialogWeatherRemindMainItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView remindContent) {
    this.rootView = rootView;
    this.remindContent = remindContent;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeatherRemindMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeatherRemindMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_weather_remind_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeatherRemindMainItemBinding bind(@NonNull View rootView) {
    // A single lookup, so the missing ID is known without tracking it in a variable. The error
    // message is built from R.id.remind_content directly.
    TextView remindContent = (TextView) rootView.findViewById(R.id.remind_content);
    if (remindContent == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.remind_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root passed to bind must be a ShapeLinearLayout, or this cast throws ClassCastException.
    return new DialogWeatherRemindMainItemBinding((ShapeLinearLayout) rootView, remindContent);
  }
}
