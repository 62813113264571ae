/*
 * Binds the surround-weather layout, rooted in a RelativeLayout. It exposes the back button, the
 * content, loading and failure containers, the play-state icon, the PAG loading animation, the
 * local list, the reload and voice buttons, and five text views. bind looks up seventeen views in
 * a fixed order, taking rl_top and title from com.vallaria.ad.R and the rest from the imported
 * com.zenvora.qqtq R. It stops at the first missing view with a NullPointerException naming it.
 * Both inflate overloads funnel into bind, so a view built either way passes the same checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zenvora.qqtq.R;

import org.libpag.PAGView;

/**
 * 绑定周边天气界面视图的类
 */
public final class FragmentSurroundWeatherBinding implements ViewBinding {
    // 根视图，代表整个布局的容器
    @NonNull
    private final RelativeLayout rootView;

    // 返回按钮
    @NonNull
    public final ImageView btnBack;

    // 主要内容容器
    @NonNull
    public final ConstraintLayout clContent;

    // 失败状态提示容器
    @NonNull
    public final LinearLayout clFail;

    // 加载状态提示容器
    @NonNull
    public final ConstraintLayout clLoading;

    // 播放状态图标
    @NonNull
    public final ImageView imgPlayState;

    // PAG动画视图，用于显示加载动画
    @NonNull
    public final PAGView pagLoading;

    // 本地天气列表
    @NonNull
    public final RecyclerView rvLocal;

    // 重新加载按钮
    @NonNull
    public final ShapeTextView spReload;

    // 语音播放按钮
    @NonNull
    public final ShapeLinearLayout spVioceRecord;

    // 标题文字
    @NonNull
    public final TextView tvTitle;

    // 白天天气信息显示
    @NonNull
    public final TextView tvDay;

    // 本地名称显示
    @NonNull
    public final TextView tvLocalName;

    // 夜晚天气信息显示
    @NonNull
    public final TextView tvNight;

    // 副标题本地名称显示
    @NonNull
    public final TextView tvSubtitleLocalName;

    /**
     * 构造函数，用于初始化视图绑定对象
     * @param rootView 根视图
     * @param btnBack 返回按钮
     * @param clContent 主要内容容器
     * @param clFail 失败状态提示容器
     * @param clLoading 加载状态提示容器
     * @param imgBg 背景图片
     * @param imgFail 失败图标
     * @param imgPlayState 播放状态图标
     * @param pagLoading PAG动画视图
     * @param rlTop 顶部布局
     * @param rvLocal 本地天气列表
     * @param spReload 重新加载按钮
     * @param spVioceRecord 语音播放按钮
     * @param tvTitle 标题文字
     * @param tvDay 白天天气信息显示
     * @param tvLocalName 本地名称显示
     * @param tvNight 夜晚天气信息显示
     * @param tvSubtitleLocalName 副标题本地名称显示
     */
    private FragmentSurroundWeatherBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnBack, @NonNull ConstraintLayout clContent,
            @NonNull LinearLayout clFail, @NonNull ConstraintLayout clLoading,
            @NonNull ImageView imgBg, @NonNull ImageView imgFail, @NonNull ImageView imgPlayState,
            @NonNull PAGView pagLoading, @NonNull ConstraintLayout rlTop,
            @NonNull RecyclerView rvLocal, @NonNull ShapeTextView spReload,
            @NonNull ShapeLinearLayout spVioceRecord, @NonNull TextView tvTitle,
            @NonNull TextView tvDay, @NonNull TextView tvLocalName, @NonNull TextView tvNight,
            @NonNull TextView tvSubtitleLocalName) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.clContent = clContent;
        this.clFail = clFail;
        this.clLoading = clLoading;
        this.imgPlayState = imgPlayState;
        this.pagLoading = pagLoading;
        this.rvLocal = rvLocal;
        this.spReload = spReload;
        this.spVioceRecord = spVioceRecord;
        this.tvTitle = tvTitle;
        this.tvDay = tvDay;
        this.tvLocalName = tvLocalName;
        this.tvNight = tvNight;
        this.tvSubtitleLocalName = tvSubtitleLocalName;
    }

    // 获取根视图的方法
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view given to bind, already cast to RelativeLayout.
        return rootView;
    }

    // 填充布局并创建视图绑定对象
    @NonNull
    public static FragmentSurroundWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached view, so the inflater has no parent from which to resolve the root's
        // layout params.
        return inflate(inflater, null, false);
    }

    // 填充布局并创建视图绑定对象，支持根视图和是否附加到根视图的参数
    @NonNull
    public static FragmentSurroundWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent only supplies layout params at this point; attaching happens below, so a true
        // attachToRoot needs a non-null root.
        View view = inflater.inflate(R.layout.fragment_surround_weather, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // bind runs on the freshly inflated view, so a layout missing any of the seventeen ids
        // fails right here at inflation.
        return bind(view);
    }

    // 绑定现有视图，获取对应界面元素的引用
    @NonNull
    public static FragmentSurroundWeatherBinding bind(@NonNull View rootView) {
        // missing view id用于记录找不到的视图id
        int id;
        // Lookups stop at the first failure, so only one id is ever reported: if both cl_fail and
        // tv_day are absent, the message names cl_fail because it is checked first.
        missingId: {
            // 获取返回按钮
            id = R.id.btn_back;
            // btn_back is the first check, so a layout missing it reports btn_back whatever else
            // is absent.
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                // 如果找不到按钮，则跳转到missingId
                break missingId;
            }

            // 获取主要内容容器
            id = R.id.cl_content;
            // cl_content and cl_loading are read as ConstraintLayout; a view of another type under
            // either id makes the assignment throw ClassCastException rather than the missing-view
            // error.
            ConstraintLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                // 如果找不到内容容器，则跳转到missingId
                break missingId;
            }

            // 获取失败状态提示容器
            id = R.id.cl_fail;
            // Unlike the other cl_ ids, cl_fail is read as a LinearLayout, so the layout must
            // declare a LinearLayout or a subclass under this id.
            LinearLayout clFail = rootView.findViewById(id);
            if (clFail == null) {
                // 如果找不到失败状态容器，则跳转到missingId
                break missingId;
            }

            // 获取加载状态提示容器
            id = R.id.cl_loading;
            ConstraintLayout clLoading = rootView.findViewById(id);
            if (clLoading == null) {
                // 如果找不到加载状态容器，则跳转到missingId
                break missingId;
            }

            // 获取背景图片
            id = R.id.img_bg;
            // img_bg and img_fail are required here like every other id; removing either from the
            // layout makes bind throw.
            ImageView imgBg = rootView.findViewById(id);
            if (imgBg == null) {
                // 如果找不到背景图片，则跳转到missingId
                break missingId;
            }

            // 获取失败图标
            id = R.id.img_fail;
            ImageView imgFail = rootView.findViewById(id);
            if (imgFail == null) {
                // 如果找不到失败图标，则跳转到missingId
                break missingId;
            }

            // 获取播放状态图标
            id = R.id.img_play_state;
            ImageView imgPlayState = rootView.findViewById(id);
            if (imgPlayState == null) {
                // 如果找不到播放状态图标，则跳转到missingId
                break missingId;
            }

            // 获取PAG动画视图
            id = R.id.pag_loading;
            // pag_loading must be an org.libpag.PAGView in the layout for this assignment to
            // succeed.
            PAGView pagLoading = rootView.findViewById(id);
            if (pagLoading == null) {
                // 如果找不到PAG动画视图，则跳转到missingId
                break missingId;
            }

            // 获取顶部布局
            id = com.vallaria.ad.R.id.rl_top;
            // rl_top and title resolve through com.vallaria.ad.R; their types here, ConstraintLayout
            // and TextView, must match what the layout declares or the lookup fails with a
            // ClassCastException.
            ConstraintLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                // 如果找不到顶部布局，则跳转到missingId
                break missingId;
            }

            // 获取本地天气列表
            id = R.id.rv_local;
            // rv_local is read as a plain RecyclerView, not as a ShapeRecyclerView like the lists
            // in the solar-terms binding.
            RecyclerView rvLocal = rootView.findViewById(id);
            if (rvLocal == null) {
                // 如果找不到本地天气列表，则跳转到missingId
                break missingId;
            }

            // 获取重新加载按钮
            id = R.id.sp_reload;
            // sp_reload must be a ShapeTextView from the shape library, the type this field
            // exposes.
            ShapeTextView spReload = rootView.findViewById(id);
            if (spReload == null) {
                // 如果找不到重新加载按钮，则跳转到missingId
                break missingId;
            }

            // 获取语音播放按钮
            id = R.id.sp_vioce_play;
            // The id looked up is sp_vioce_play while the field is named spVioceRecord, so
            // searching the layout by the field name will not find this view.
            ShapeLinearLayout spVioceRecord = rootView.findViewById(id);
            if (spVioceRecord == null) {
                // 如果找不到语音播放按钮，则跳转到missingId
                break missingId;
            }

            // 获取标题文字
            id = com.vallaria.ad.R.id.title;
            // title comes from com.vallaria.ad.R and fills the tvTitle field; the solar-terms
            // binding reads the same id.
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                // 如果找不到标题文字，则跳转到missingId
                break missingId;
            }

            // 获取白天天气信息显示
            id = R.id.tv_day;
            // tv_day, tv_local_name, tv_night and tv_subtitle_local_name follow as plain
            // TextViews, in that order.
            TextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                // 如果找不到白天天气信息显示，则跳转到missingId
                break missingId;
            }

            // 获取本地名称显示
            id = R.id.tv_local_name;
            TextView tvLocalName = rootView.findViewById(id);
            if (tvLocalName == null) {
                // 如果找不到本地名称显示，则跳转到missingId
                break missingId;
            }

            // 获取夜晚天气信息显示
            id = R.id.tv_night;
            TextView tvNight = rootView.findViewById(id);
            if (tvNight == null) {
                // 如果找不到夜晚天气信息显示，则跳转到missingId
                break missingId;
            }

            // 获取副标题本地名称显示
            id = R.id.tv_subtitle_local_name;
            TextView tvSubtitleLocalName = rootView.findViewById(id);
            if (tvSubtitleLocalName == null) {
                // 如果找不到副标题本地名称显示，则跳转到missingId
                break missingId;
            }

            // 成功获取所有视图引用，返回视图绑定对象
            return new FragmentSurroundWeatherBinding((RelativeLayout) rootView, btnBack, clContent,
                    clFail, clLoading, imgBg, imgFail, imgPlayState, pagLoading, rlTop, rvLocal,
                    spReload, spVioceRecord, tvTitle, tvDay, tvLocalName, tvNight,
                    tvSubtitleLocalName);
        }
        // 如果找不到视图，抛出异常提示哪个视图id没找到
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with every view present except tv_night, id holds R.id.tv_night, and the
        // exception text is the prefix followed by the package:type/entry name getResourceName
        // returns for it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
