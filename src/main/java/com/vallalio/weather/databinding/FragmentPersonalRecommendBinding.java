/*
 * Builds a view binding for the personal-recommend layout, whose root is a NestedScrollView, and
 * exposes the checkbox and back image as fields. Both inflate overloads create the layout
 * detached, optionally add it to the given parent, and pass it to bind. bind looks up four views
 * in a fixed order through nested labeled blocks and builds the instance only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the resource of the first missing
 * id.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.zenvora.qqtq.R;

/**
 * 个人推荐页面的视图绑定类
 */
public final class FragmentPersonalRecommendBinding implements ViewBinding {
    /**
     * 根视图，滚动视图
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * 复选框按钮
     */
    @NonNull
    public final CheckBox checkboxBtn;

    /**
     * 返回按钮图片视图
     */
    @NonNull
    public final ImageView imgBack;

    /**
     * 私有构造方法，用于初始化视图绑定
     * @param rootView 根视图
     * @param checkboxBtn 复选框按钮
     * @param imgBack 返回按钮
     * @param sltCenterLayout 中间布局
     * @param tvHeadBg 头部背景文本
     */
    private FragmentPersonalRecommendBinding(@NonNull NestedScrollView rootView,
            @NonNull CheckBox checkboxBtn, @NonNull ImageView imgBack,
            @NonNull ShapeLinearLayout sltCenterLayout, @NonNull TextView tvHeadBg) {
        this.rootView = rootView;
        this.checkboxBtn = checkboxBtn;
        this.imgBack = imgBack;
    }

    /**
     * 获取根视图
     * @return 根视图
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the exact view handed to bind, already cast to NestedScrollView, so callers get
        // the layout's top-level view without another cast.
        return rootView;
    }

    /**
     * 通过布局填充器创建视图绑定实例
     * @param inflater 布局填充器
     * @return 视图绑定实例
     */
    @NonNull
    public static FragmentPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the view is created on its own, and LayoutInflater has
        // no parent from which to build layout params for the root.
        return inflate(inflater, null, false);
    }

    /**
     * 通过布局填充器创建视图绑定实例，支持指定根视图
     * @param inflater 布局填充器
     * @param root 根视图
     * @param attachToRoot 是否附加到根视图
     * @return 视图绑定实例
     */
    @NonNull
    public static FragmentPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used here only to create layout params, and attaching is done by hand
        // afterwards; when attachToRoot is true the caller must supply a non-null root.
        View view = inflater.inflate(R.layout.fragment_personal_recommend, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * 将已有视图绑定为视图绑定实例
     * @param rootView 根视图
     * @return 视图绑定实例
     */
    @NonNull
    public static FragmentPersonalRecommendBinding bind(@NonNull View rootView) {
        // 记录找不到的视图id
        int id;
        // 查找复选框按钮
        catt_R_id_checkbox_btn: {
            // This is the first and outermost check: a break from this label skips both inner
            // blocks and lands on the last throw, which reads id.
            CheckBox checkboxBtn = rootView.findViewById(R.id.checkbox_btn);
            if (checkboxBtn == null) {
                // 记录缺失的视图id
                id = R.id.checkbox_btn;
                break catt_R_id_checkbox_btn;
            }
            // 记录找不到的视图id
            int id_;
            // 查找返回按钮图片视图
            catt_com_vallaria_ad_R_id_img_back: {
                // This id comes from the com.vallaria.ad resource class, so the layout must use that
                // id name for the back image.
                ImageView imgBack = rootView.findViewById(com.vallaria.ad.R.id.img_back);
                // A break here leaves only this middle block, so control reaches the throw that
                // reads id_; each label pairs with its own id variable, keeping the reported name
                // tied to the view that failed.
                if (imgBack == null) {
                    // 记录缺失的视图id
                    id_ = com.vallaria.ad.R.id.img_back;
                    break catt_com_vallaria_ad_R_id_img_back;
                }
                // 记录找不到的视图id
                int id_2;
                // 查找中间布局
                catt_R_id_sllt_center_layout: {
                    ShapeLinearLayout sltCenterLayout = rootView.findViewById(R.id.sllt_center_layout);
                    if (sltCenterLayout == null) {
                        // 记录缺失的视图id
                        id_2 = R.id.sllt_center_layout;
                        break catt_R_id_sllt_center_layout;
                    }
                    // 查找头部背景文本
                    TextView tvHeadBg = rootView.findViewById(R.id.tv_head_bg);
                    // This check shares the innermost label and id_2 with the centre layout check.
                    // Example: the checkbox and back image are found but tv_head_bg is absent, so
                    // id_2 holds that id and the message is the prefix followed by the
                    // package:type/entry name getResourceName returns.
                    if (tvHeadBg == null) {
                        // 记录缺失的视图id
                        id_2 = R.id.tv_head_bg;
                        break catt_R_id_sllt_center_layout;
                    }
                    // Reached only when all four lookups succeed; the cast throws
                    // ClassCastException if the view passed to bind is not a NestedScrollView.
                    return new FragmentPersonalRecommendBinding((NestedScrollView) rootView,
                            checkboxBtn, imgBack, sltCenterLayout, tvHeadBg);
                }
                // 错误处理：抛出空指针异常
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_2)));
            }
            // 错误处理：抛出空指针异常
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_)));
        }
        // 错误处理：抛出空指针异常
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
