/*
 * Inflates or binds a single tag item: a ShapeRelativeLayout root holding a TextView with ID
 * tag_name. bind checks that this child exists and returns a binding that exposes the root through
 * getRoot.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.zenvora.qqtq.R;

/**
 * A view binding class implementation for the fragment_family_weather_tag_item layout file
 * @see R.layout.fragment_family_weather_tag_item
 */
public final class FragmentFamilyWeatherTagItemBinding implements ViewBinding {
    @NonNull
    private final ShapeRelativeLayout rootLayout;

    private FragmentFamilyWeatherTagItemBinding(@NonNull ShapeRelativeLayout rootLayout,
                                                @NonNull ShapeRelativeLayout rootView,
                                                @NonNull TextView tagName) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ShapeRelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyWeatherTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyWeatherTagItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the item root itself rather than parent. A true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_family_weather_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyWeatherTagItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Here the cast comes before any search. A root that is not a ShapeRelativeLayout
            // throws ClassCastException before tag_name is checked, and no missing-ID message is
            // produced.
            ShapeRelativeLayout rootView_ = (ShapeRelativeLayout) rootView;

            id = R.id.tag_name;
            TextView tagName = rootView.findViewById(id);
            if (tagName == null) {
                break missingId;
            }

            return new FragmentFamilyWeatherTagItemBinding((ShapeRelativeLayout) rootView, rootView_,
                    tagName);
        }
        // Only tag_name can be missing, so id holds R.id.tag_name whenever this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
