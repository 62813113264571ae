/*
 * Inflates or binds the family image item layout, whose root is a ShapeRelativeLayout. bind checks
 * for three child views by ID and throws on the first one that is absent. The binding it returns
 * exposes the root through getRoot.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.zenvora.qqtq.R;

/**
 * A view binding class implementation for the fragment_family_weather_tag_family_image layout file
 * @see R.layout.fragment_family_weather_tag_family_image
 */
public final class FragmentFamilyWeatherTagFamilyImageBinding implements ViewBinding {
    @NonNull
    private final ShapeRelativeLayout rootLayout;

    private FragmentFamilyWeatherTagFamilyImageBinding(@NonNull ShapeRelativeLayout rootLayout,
                                                       @NonNull ImageView imgSelectTrip,
                                                       @NonNull ImageView peopleImage,
                                                       @NonNull LinearLayout showBigImage,
                                                       @NonNull ShapeRelativeLayout rootView) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ShapeRelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyWeatherTagFamilyImageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyWeatherTagFamilyImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the inflater returns the item root itself, with layout params taken
        // from parent when one is given. addView then attaches it, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_family_weather_tag_family_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyWeatherTagFamilyImageBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order img_select_trip, people_image, show_big_image, and id
        // always holds the one being searched. If people_image is missing, img_select_trip was
        // found, id is R.id.people_image, and that name goes into the message.
        missingId: {
            id = R.id.img_select_trip;
            ImageView imgSelectTrip = rootView.findViewById(id);
            if (imgSelectTrip == null) {
                break missingId;
            }

            id = R.id.people_image;
            ImageView peopleImage = rootView.findViewById(id);
            if (peopleImage == null) {
                break missingId;
            }

            id = R.id.show_big_image;
            LinearLayout showBigImage = rootView.findViewById(id);
            if (showBigImage == null) {
                break missingId;
            }

            // This cast runs only after all three children were found. A root of another type
            // therefore surfaces as ClassCastException, not as the missing-view exception.
            ShapeRelativeLayout rootView_ = (ShapeRelativeLayout) rootView;

            return new FragmentFamilyWeatherTagFamilyImageBinding((ShapeRelativeLayout) rootView,
                    imgSelectTrip, peopleImage, showBigImage, rootView_);
        }
        // getResourceName throws Resources.NotFoundException if the ID has no name in this view's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
