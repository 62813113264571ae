/*
 * Wraps layout_notify_style3, a RelativeLayout tree with AQI, big background, big icon, icon,
 * listen and location images, and app name, AQI, address, temperature and title texts. inflate
 * builds the tree, optionally attaches it, and passes it to bind. bind looks up eleven children in
 * a fixed order and casts the root as layoutStyleRoot. It returns a binding that holds only the
 * root. The first absent child ends the walk with a NullPointerException naming its resource.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class LayoutNotifyStyle3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutNotifyStyle3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAqi,
      @NonNull ImageView imgBigBg, @NonNull ImageView imgBigIcon, @NonNull ImageView imgIcon,
      @NonNull ImageView imgListen, @NonNull ImageView imgLocal,
      @NonNull RelativeLayout layoutStyleRoot, @NonNull TextView tvAppName, @NonNull TextView tvAqi,
      @NonNull TextView tvLocalAddress, @NonNull TextView tvTemp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifyStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifyStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notify_style3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifyStyle3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so a null result breaks out with id still naming the
      // missing view.
      id = R.id.img_aqi;
      ImageView imgAqi = rootView.findViewById(R.id.img_aqi);
      if (imgAqi == null) {
        break missingId;
      }

      // img_big_bg is the view that sets this layout apart from style 2; it is checked between
      // img_aqi and img_big_icon.
      id = R.id.img_big_bg;
      ImageView imgBigBg = rootView.findViewById(R.id.img_big_bg);
      if (imgBigBg == null) {
        break missingId;
      }

      id = R.id.img_big_icon;
      ImageView imgBigIcon = rootView.findViewById(R.id.img_big_icon);
      if (imgBigIcon == null) {
        break missingId;
      }

      // img_icon resolves through com.vallaria.ad.R, as do tv_app_name and tv_title below.
      id = com.vallaria.ad.R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(com.vallaria.ad.R.id.img_icon);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_listen;
      ImageView imgListen = rootView.findViewById(R.id.img_listen);
      if (imgListen == null) {
        break missingId;
      }

      id = R.id.img_local;
      ImageView imgLocal = rootView.findViewById(R.id.img_local);
      if (imgLocal == null) {
        break missingId;
      }

      // The root is reused as layoutStyleRoot. This cast comes after six lookups, so any of those
      // views being absent is reported before a root that is not a RelativeLayout.
      RelativeLayout layoutStyleRoot = (RelativeLayout) rootView;

      id = com.vallaria.ad.R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(com.vallaria.ad.R.id.tv_app_name);
      if (tvAppName == null) {
        break missingId;
      }

      // tv_aqi, tv_local_address and tv_temp resolve through the app R, between the two
      // library-resolved texts.
      id = R.id.tv_aqi;
      TextView tvAqi = rootView.findViewById(R.id.tv_aqi);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_local_address;
      TextView tvLocalAddress = rootView.findViewById(R.id.tv_local_address);
      if (tvLocalAddress == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(R.id.tv_temp);
      if (tvTemp == null) {
        break missingId;
      }

      // tv_title is the last lookup. Because every earlier null breaks out, passing this check
      // means all eleven views were found.
      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.vallaria.ad.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and as layoutStyleRoot, giving the constructor 13
      // arguments in a fixed order.
      return new LayoutNotifyStyle3Binding((RelativeLayout) rootView, imgAqi, imgBigBg,
          imgBigIcon, imgIcon, imgListen, imgLocal, layoutStyleRoot, tvAppName, tvAqi,
          tvLocalAddress, tvTemp, tvTitle);
    }
    // Reached only by a break. For example, with everything through tv_aqi found but
    // tv_local_address absent, id names tv_local_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
