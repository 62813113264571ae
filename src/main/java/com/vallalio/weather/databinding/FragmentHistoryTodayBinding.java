/*
 * Inflates or binds the history-today screen, whose root is a NestedScrollView. Before building
 * the binding, bind requires eleven child views, looked up by IDs taken from two resource classes.
 * The lookup order decides which missing view is reported, and no later view is searched after a
 * miss. Of the views found, only the root is kept, and getRoot returns it.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.youth.banner.Banner;
import com.zenvora.qqtq.R;

/**
 * A view binding class implementation for the fragment_history_today layout file
 * @see R.layout.fragment_history_today
 */
public final class FragmentHistoryTodayBinding implements ViewBinding {
    /**
     * This is the same view bind receives, held as the NestedScrollView it is cast to.
     */
    @NonNull
    private final NestedScrollView rootView;

    private FragmentHistoryTodayBinding(@NonNull NestedScrollView rootView,
                                        @NonNull ImageView appBack, @NonNull ConstraintLayout appRe,
                                        @NonNull Banner banner, @NonNull ConstraintLayout clError,
                                        @NonNull ShapeConstraintLayout clToday,
                                        @NonNull ShapeImageView imgHead, @NonNull ImageView ivNetError,
                                        @NonNull ShapeTextView tvAgain, @NonNull TextView tvDate,
                                        @NonNull TextView tvDateTitle, @NonNull ShapeTextView tvWeek) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryTodayBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryTodayBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the screen's own root rather than parent, while parent, if
        // present, still supplies layout params. Passing attachToParent true needs a non-null
        // parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_history_today, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryTodayBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first absent view. If the
        // layout lacks cl_today, the first four lookups succeed and the fifth breaks. The message
        // then names cl_today, and views after it such as tv_week are never searched.
        missingId: {
            id = R.id.app_back;
            ImageView appBack = rootView.findViewById(id);
            if (appBack == null) {
                break missingId;
            }

            id = R.id.app_re;
            ConstraintLayout appRe = rootView.findViewById(id);
            if (appRe == null) {
                break missingId;
            }

            // This ID comes from the com.vallaria.ad resource class, not the app's R, so the layout
            // must use that library's ID for the banner.
            id = com.vallaria.ad.R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.cl_error;
            ConstraintLayout clError = rootView.findViewById(id);
            if (clError == null) {
                break missingId;
            }

            id = R.id.cl_today;
            ShapeConstraintLayout clToday = rootView.findViewById(id);
            if (clToday == null) {
                break missingId;
            }

            id = R.id.img_head;
            ShapeImageView imgHead = rootView.findViewById(id);
            if (imgHead == null) {
                break missingId;
            }

            // Like banner, this ID comes from the com.vallaria.ad resources.
            id = com.vallaria.ad.R.id.iv_net_error;
            ImageView ivNetError = rootView.findViewById(id);
            if (ivNetError == null) {
                break missingId;
            }

            id = R.id.tv_again;
            ShapeTextView tvAgain = rootView.findViewById(id);
            if (tvAgain == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_date_title;
            TextView tvDateTitle = rootView.findViewById(id);
            if (tvDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_week;
            ShapeTextView tvWeek = rootView.findViewById(id);
            if (tvWeek == null) {
                break missingId;
            }

            // The NestedScrollView cast happens only after all eleven views were found. A wrong
            // root type fails with ClassCastException, not with the missing-view message.
            return new FragmentHistoryTodayBinding((NestedScrollView) rootView, appBack, appRe, banner,
                    clError, clToday, imgHead, ivNetError, tvAgain, tvDate, tvDateTitle, tvWeek);
        }
        // getResourceName throws Resources.NotFoundException if the ID cannot be named through
        // this view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
