/*
 * Binds the "my" page layout, whose root is a RelativeLayout. inflate builds the view tree and
 * passes it to bind, which checks twenty-three required child views by id in a fixed order and
 * throws on the first one that is absent. Thirteen of them, plus the root, are kept as public
 * fields. The three icons, imgTopBg, rlMyCity, rlNativeAd, rlServiceMenu, rvTop, slltCenterLayout
 * and tvTitleTrip are checked and then dropped, so a layout missing any of the twenty-three ids
 * fails at bind time.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.vallaria.ad.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up through com.vallaria.ad's R, like bottomArea and title; every other view id in bind
   * comes from the app's R.
   */
  @NonNull
  public final ShapeFrameLayout adContainer;

  @NonNull
  public final ImageView bgRlTop;

  /**
   * Typed as plain View, so any view class may carry this id without a cast failure.
   */
  @NonNull
  public final View bottomArea;

  /**
   * The about, feedback and privacy buttons are RelativeLayouts while edit-city and settings are
   * LinearLayouts; the layout must use these types or the assignment cast fails.
   */
  @NonNull
  public final RelativeLayout btnAboutApp;

  @NonNull
  public final LinearLayout btnEditCity;

  @NonNull
  public final RelativeLayout btnFeedback;

  @NonNull
  public final RelativeLayout btnPrivacyPolicy;

  @NonNull
  public final LinearLayout btnSetting;

  @NonNull
  public final ImageView imgLocal;

  @NonNull
  public final RecyclerView myCityRecycler;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView serviceMenuRecycler;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the lookup order in bind; the constructor keeps the root and thirteen views
   * and lets the other ten go.
   */
  private FragmentMyBinding(@NonNull RelativeLayout rootView, @NonNull ShapeFrameLayout adContainer,
      @NonNull ImageView bgRlTop, @NonNull View bottomArea, @NonNull RelativeLayout btnAboutApp,
      @NonNull LinearLayout btnEditCity, @NonNull RelativeLayout btnFeedback,
      @NonNull RelativeLayout btnPrivacyPolicy, @NonNull LinearLayout btnSetting,
      @NonNull ImageView iconMyAbout, @NonNull ImageView iconMyFeedback,
      @NonNull ImageView iconMyPrivacyPolicy, @NonNull ImageView imgLocal,
      @NonNull ImageView imgTopBg, @NonNull RecyclerView myCityRecycler,
      @NonNull NestedScrollView nestedScroll, @NonNull ShapeRelativeLayout rlMyCity,
      @NonNull RelativeLayout rlNativeAd, @NonNull ShapeLinearLayout rlServiceMenu,
      @NonNull RelativeLayout rvTop, @NonNull RecyclerView serviceMenuRecycler,
      @NonNull ShapeLinearLayout slltCenterLayout, @NonNull TextView title,
      @NonNull TextView tvTitleTrip) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bgRlTop = bgRlTop;
    this.bottomArea = bottomArea;
    this.btnAboutApp = btnAboutApp;
    this.btnEditCity = btnEditCity;
    this.btnFeedback = btnFeedback;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSetting = btnSetting;
    this.imgLocal = imgLocal;
    this.myCityRecycler = myCityRecycler;
    this.nestedScroll = nestedScroll;
    this.serviceMenuRecycler = serviceMenuRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the app's R while most view ids below mix the com.vallaria.ad and app R
    // classes; each must resolve to the id used in the layout.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.fragment_my, parent, false);
    // Inflation above passes false, so a non-null parent only supplies layout params; adding
    // happens here on request and needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.ad_container;
      ShapeFrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.bg_rl_top;
      ImageView bgRlTop = rootView.findViewById(id);
      if (bgRlTop == null) {
        break missingId;
      }

      id = R.id.bottom_area;
      View bottomArea = rootView.findViewById(id);
      if (bottomArea == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.btn_about_app;
      RelativeLayout btnAboutApp = rootView.findViewById(id);
      if (btnAboutApp == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.btn_edit_city;
      LinearLayout btnEditCity = rootView.findViewById(id);
      if (btnEditCity == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.btn_feedback;
      RelativeLayout btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.btn_privacy_policy;
      RelativeLayout btnPrivacyPolicy = rootView.findViewById(id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.btn_setting;
      LinearLayout btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.icon_my_about;
      ImageView iconMyAbout = rootView.findViewById(id);
      if (iconMyAbout == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.icon_my_feedback;
      ImageView iconMyFeedback = rootView.findViewById(id);
      if (iconMyFeedback == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.icon_my_privacy_policy;
      ImageView iconMyPrivacyPolicy = rootView.findViewById(id);
      if (iconMyPrivacyPolicy == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.img_local;
      ImageView imgLocal = rootView.findViewById(id);
      if (imgLocal == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.img_top_bg;
      ImageView imgTopBg = rootView.findViewById(id);
      if (imgTopBg == null) {
        break missingId;
      }

      // The id is myCityRecyclerView while the field drops the View suffix; nestedScrollView and
      // serviceMenuRecyclerView below follow the same pattern.
      id = com.zenvora.qqtq.R.id.myCityRecyclerView;
      RecyclerView myCityRecycler = rootView.findViewById(id);
      if (myCityRecycler == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.nestedScrollView;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rl_my_city;
      // rl_my_city, rl_service_menu and sllt_center_layout must be views from the Shape layout
      // classes; a plain layout under these ids fails the assignment cast.
      ShapeRelativeLayout rlMyCity = rootView.findViewById(id);
      if (rlMyCity == null) {
        break missingId;
      }

      // rl_native_ad must be a RelativeLayout; it is checked here but not exposed, unlike
      // adContainer.
      id = com.zenvora.qqtq.R.id.rl_native_ad;
      RelativeLayout rlNativeAd = rootView.findViewById(id);
      if (rlNativeAd == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rl_service_menu;
      ShapeLinearLayout rlServiceMenu = rootView.findViewById(id);
      if (rlServiceMenu == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rv_top;
      RelativeLayout rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.serviceMenuRecyclerView;
      RecyclerView serviceMenuRecycler = rootView.findViewById(id);
      if (serviceMenuRecycler == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.sllt_center_layout;
      ShapeLinearLayout slltCenterLayout = rootView.findViewById(id);
      if (slltCenterLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_title_trip;
      TextView tvTitleTrip = rootView.findViewById(id);
      if (tvTitleTrip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentMyBinding((RelativeLayout) rootView, adContainer, bgRlTop, bottomArea,
          btnAboutApp, btnEditCity, btnFeedback, btnPrivacyPolicy, btnSetting, iconMyAbout,
          iconMyFeedback, iconMyPrivacyPolicy, imgLocal, imgTopBg, myCityRecycler, nestedScroll,
          rlMyCity, rlNativeAd, rlServiceMenu, rvTop, serviceMenuRecycler, slltCenterLayout, title,
          tvTitleTrip);
    }
    // Only a break reaches here, so id holds the first failed lookup; if btn_setting is absent,
    // the icons and later views go unchecked and the message names btn_setting in
    // package:id/btn_setting form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
