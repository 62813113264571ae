/*
 * Inflates dialog_weather_prediction and checks that a back image, a speak image and a ViewPager2
 * are present under a RelativeLayout root, keeping that root for getRoot. Both inflate overloads
 * pass their result to bind. bind checks the three IDs in order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.vallaria.ad.R;

public final class DialogWeatherPredictionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, and only called from bind after all three lookups have found their views.
   */
  private DialogWeatherPredictionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imgSpeek, @NonNull ViewPager2 predictionViewPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeatherPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeatherPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is referenced through the app's R by its full name, because the plain R in this
    // file is the imported com.vallaria.ad class.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.dialog_weather_prediction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeatherPredictionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back is resolved through the com.vallaria.ad R class imported here, while the other IDs use
      // the app's R.
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.img_speek;
      ImageView imgSpeek = (ImageView) rootView.findViewById(id);
      if (imgSpeek == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.predictionViewPager;
      ViewPager2 predictionViewPager = (ViewPager2) rootView.findViewById(id);
      if (predictionViewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new DialogWeatherPredictionBinding((RelativeLayout) rootView, back, imgSpeek,
          predictionViewPager);
    }
    // id still holds the ID of whichever lookup failed, because each assignment comes before its
    // findViewById call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
