/*
 * Gives typed access to the fragment_weather_video layout, whose root must be a ConstraintLayout.
 * The inflate methods hand the inflated root to bind, which requires twelve views by id plus the
 * root itself and passes them to the private constructor. The root is stored twice, as the private
 * rootLayout returned by getRoot and as the public rootContainer, so both refer to one object.
 * Several fields use library or app widget classes, and the layout must use those classes, or
 * subclasses, at the matching ids.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.vallalio.weather.ui.widget.NonSwipeableViewPager;
import com.zenvora.qqtq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.libpag.PAGView;

public final class FragmentWeatherVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeFrameLayout adContainer20;

  /**
   * Same instance that getRoot returns. It is not looked up by id, so no child view is needed for
   * it.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout clWeather;

  @NonNull
  public final ImageView imgLocal;

  @NonNull
  public final ImageView imgVideoButton;

  @NonNull
  public final LinearLayout llFinishTitle;

  @NonNull
  public final PAGView pagAnimView;

  @NonNull
  public final MagicIndicator pointIndicator;

  @NonNull
  public final TextView tvLocalName;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * clContentWeather and flVideoContainer arrive here but are not kept, so only the view tree
   * reaches them.
   */
  private FragmentWeatherVideoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeFrameLayout adContainer20, @NonNull ConstraintLayout clContentWeather,
      @NonNull ConstraintLayout rootContainer, @NonNull ConstraintLayout clWeather,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView imgLocal,
      @NonNull ImageView imgVideoButton, @NonNull LinearLayout llFinishTitle,
      @NonNull PAGView pagAnimView, @NonNull MagicIndicator pointIndicator,
      @NonNull TextView tvLocalName, @NonNull TextView tvUpdateTime,
      @NonNull NonSwipeableViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.adContainer20 = adContainer20;
    this.rootContainer = rootContainer;
    this.clWeather = clWeather;
    this.imgLocal = imgLocal;
    this.imgVideoButton = imgVideoButton;
    this.llFinishTitle = llFinishTitle;
    this.pagAnimView = pagAnimView;
    this.pointIndicator = pointIndicator;
    this.tvLocalName = tvLocalName;
    this.tvUpdateTime = tvUpdateTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWeatherVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand. A true flag with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.fragment_weather_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherVideoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // Lookups stop at the first null, leaving id on the failing view so the exception names it.
    // For example, a layout lacking both img_local and pag_anim_view reports only img_local.
    missingId: {
      id = R.id.ad_container20;
      ShapeFrameLayout adContainer20 = rootView.findViewById(id);
      if (adContainer20 == null) {
        break missingId;
      }

      id = R.id.cl_content_weather;
      ConstraintLayout clContentWeather = rootView.findViewById(id);
      if (clContentWeather == null) {
        break missingId;
      }

      // The root is cast here, after the first two lookups. If ad_container20 and
      // cl_content_weather are found but the root is not a ConstraintLayout, a ClassCastException
      // is thrown before the remaining ids are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.cl_weather;
      ConstraintLayout clWeather = rootView.findViewById(id);
      if (clWeather == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = rootView.findViewById(id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.img_local;
      ImageView imgLocal = rootView.findViewById(id);
      if (imgLocal == null) {
        break missingId;
      }

      id = R.id.img_video_button;
      ImageView imgVideoButton = rootView.findViewById(id);
      if (imgVideoButton == null) {
        break missingId;
      }

      id = R.id.ll_finish_title;
      LinearLayout llFinishTitle = rootView.findViewById(id);
      if (llFinishTitle == null) {
        break missingId;
      }

      // Needs a PAGView at pag_anim_view; another view class throws ClassCastException here rather
      // than the missing-view error.
      id = R.id.pag_anim_view;
      PAGView pagAnimView = rootView.findViewById(id);
      if (pagAnimView == null) {
        break missingId;
      }

      // Needs a MagicIndicator at point_indicator, enforced by the same typed assignment.
      id = R.id.point_indicator;
      MagicIndicator pointIndicator = rootView.findViewById(id);
      if (pointIndicator == null) {
        break missingId;
      }

      id = R.id.tv_local_name;
      TextView tvLocalName = rootView.findViewById(id);
      if (tvLocalName == null) {
        break missingId;
      }

      // tv_update_time and view_pager come from com.vallaria.ad.R; the view at view_pager must be a
      // NonSwipeableViewPager.
      id = com.vallaria.ad.R.id.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.view_pager;
      NonSwipeableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object already held in rootContainer.
      return new FragmentWeatherVideoBinding((ConstraintLayout) rootView, adContainer20,
          clContentWeather, rootContainer, clWeather, flVideoContainer, imgLocal, imgVideoButton,
          llFinishTitle, pagAnimView, pointIndicator, tvLocalName, tvUpdateTime, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
