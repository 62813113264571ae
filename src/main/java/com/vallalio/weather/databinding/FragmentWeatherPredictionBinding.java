/*
 * Gives typed access to the views of the fragment_weather_prediction layout, whose root must be a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated tree to bind. Both paths end in bind, which looks up ten views by id in a
 * fixed order and hands them to the private constructor. The object holds final references only,
 * so it reflects the view tree as it was when bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class FragmentWeatherPredictionBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns this exact instance.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView surroundingWeatherRecycler;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeatherType;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final ImageView weatherTypeImg;

  /**
   * Stores the root and the six public views. The three LinearLayouts and rlBottom are not stored,
   * so they can be reached through the view tree but not through this object.
   */
  private FragmentWeatherPredictionBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout contentItem1, @NonNull LinearLayout contentItem2,
      @NonNull LinearLayout contentItem3, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView surroundingWeatherRecycler, @NonNull TextView tvDate,
      @NonNull TextView tvTemp, @NonNull TextView tvWeatherType, @NonNull TextView tvWind,
      @NonNull ImageView weatherTypeImg) {
    this.rootLayout = rootLayout;
    this.surroundingWeatherRecycler = surroundingWeatherRecycler;
    this.tvDate = tvDate;
    this.tvTemp = tvTemp;
    this.tvWeatherType = tvWeatherType;
    this.tvWind = tvWind;
    this.weatherTypeImg = weatherTypeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWeatherPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its XML width and
    // height are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. When attachToParent is true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_weather_prediction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherPredictionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // The first failed lookup ends the block with id still set, so the throw names that view. For
    // example, with content_item2 and tv_wind both absent, only content_item2 is reported. A view
    // of another class at one of these ids throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.content_item1;
      LinearLayout contentItem1 = rootView.findViewById(id);
      if (contentItem1 == null) {
        break missingId;
      }

      id = R.id.content_item2;
      LinearLayout contentItem2 = rootView.findViewById(id);
      if (contentItem2 == null) {
        break missingId;
      }

      id = R.id.content_item3;
      LinearLayout contentItem3 = rootView.findViewById(id);
      if (contentItem3 == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.surroundingWeatherRecyclerView;
      RecyclerView surroundingWeatherRecycler = rootView.findViewById(id);
      if (surroundingWeatherRecycler == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      id = R.id.tv_wind;
      TextView tvWind = rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.weather_type_img;
      ImageView weatherTypeImg = rootView.findViewById(id);
      if (weatherTypeImg == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups have succeeded.
      return new FragmentWeatherPredictionBinding((RelativeLayout) rootView, contentItem1,
          contentItem2, contentItem3, rlBottom, surroundingWeatherRecycler, tvDate, tvTemp,
          tvWeatherType, tvWind, weatherTypeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
