/*
 * Wraps layout_notify_style2, a RelativeLayout tree with a big icon, an icon, a listen image, a
 * location image, and app name, content, address and title texts. inflate builds the tree and
 * hands it to bind. bind looks up eight children in a fixed order, casts the root as
 * layoutStyleRoot, and returns a binding that holds just the root. The first absent child ends in
 * a NullPointerException naming its resource.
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

public final class LayoutNotifyStyle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutNotifyStyle2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBigIcon, @NonNull ImageView imgIcon, @NonNull ImageView imgListen,
      @NonNull ImageView imgLocal, @NonNull RelativeLayout layoutStyleRoot,
      @NonNull TextView tvAppName, @NonNull TextView tvContent, @NonNull TextView tvLocalAddress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifyStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifyStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params; the addView below attaches the view,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notify_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifyStyle2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a null result breaks out with id naming the view just
      // searched for.
      id = R.id.img_big_icon;
      ImageView imgBigIcon = rootView.findViewById(R.id.img_big_icon);
      if (imgBigIcon == null) {
        break missingId;
      }

      // img_icon, tv_app_name, tv_content and tv_title resolve through com.vallaria.ad.R, while the
      // other ids use the app's R.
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

      // The root doubles as layoutStyleRoot. Since this cast follows four lookups, a missing
      // img_big_icon, img_icon, img_listen or img_local is reported before a wrong root type.
      RelativeLayout layoutStyleRoot = (RelativeLayout) rootView;

      // id takes the library package's value here, so a missing tv_app_name is named from that R
      // in the message.
      id = com.vallaria.ad.R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(com.vallaria.ad.R.id.tv_app_name);
      if (tvAppName == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_content;
      TextView tvContent = rootView.findViewById(com.vallaria.ad.R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // tv_local_address returns to the app R, set between the two library-resolved texts.
      id = R.id.tv_local_address;
      TextView tvLocalAddress = rootView.findViewById(R.id.tv_local_address);
      if (tvLocalAddress == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.vallaria.ad.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all eight lookups returned views; the root is passed both as rootView and
      // as layoutStyleRoot.
      return new LayoutNotifyStyle2Binding((RelativeLayout) rootView, imgBigIcon, imgIcon,
          imgListen, imgLocal, layoutStyleRoot, tvAppName, tvContent, tvLocalAddress, tvTitle);
    }
    // id names the first absent view in lookup order, for example tv_content when img_big_icon
    // through tv_app_name were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
