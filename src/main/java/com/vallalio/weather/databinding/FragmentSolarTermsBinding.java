/*
 * Binds the solar-terms layout, rooted in a ConstraintLayout, and exposes the back button as its
 * only public view. bind walks nine ids in a fixed order, mixing the imported com.zenvora.qqtq ids
 * with iv_top, rl_top and title from com.vallaria.ad.R. It builds the instance only when every
 * view is present. inflate creates the layout detached, attaches it on request, and then calls
 * bind, so both entry points get the same checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.zenvora.qqtq.R;

/**
 * 节气页面的视图绑定类。
 */
public final class FragmentSolarTermsBinding implements ViewBinding {
  /**
   * 根视图，代表布局文件中最外层的容器视图。
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 返回按钮。
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * 私有构造方法，用于初始化视图绑定类。
   *
   * @param rootView 根视图
   * @param btnBack 返回按钮
   * @param ivTop 顶部图片视图
   * @param recyclerView1 第一个RecyclerView
   * @param recyclerView2 第二个RecyclerView
   * @param recyclerView3 第三个RecyclerView
   * @param recyclerView4 第四个RecyclerView
   * @param rlTop 顶部布局
   * @param title 标题视图
   * @param tvTitleCopy 标题副本视图
   */
  private FragmentSolarTermsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView ivTop, @NonNull ShapeRecyclerView recyclerView1,
      @NonNull ShapeRecyclerView recyclerView2, @NonNull ShapeRecyclerView recyclerView3,
      @NonNull ShapeRecyclerView recyclerView4, @NonNull RelativeLayout rlTop,
      @NonNull TextView title, @NonNull TextView tvTitleCopy) {
    this.rootView = rootView;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 通过布局填充器创建视图绑定实例。
   *
   * @param inflater 布局填充器
   * @return 视图绑定实例
   */
  @NonNull
  public static FragmentSolarTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 通过布局填充器创建视图绑定实例，支持指定父视图和是否附加到父视图。
   *
   * @param inflater 布局填充器
   * @param parent 父视图
   * @param attachToParent 是否附加到父视图
   * @return 视图绑定实例
   */
  @NonNull
  public static FragmentSolarTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards means that a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_solar_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过现有视图创建视图绑定实例。
   *
   * @param rootView 根视图
   * @return 视图绑定实例
   */
  @NonNull
  public static FragmentSolarTermsBinding bind(@NonNull View rootView) {
    // 记录当前查找的视图ID，用于识别缺失的视图
    int id;
    // One label covers every lookup; id is reassigned before each findViewById, so the throw after
    // the block reports the lookup that broke out.
    missingId: {
      // 查找返回按钮视图
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // 查找顶部图片视图
      id = com.vallaria.ad.R.id.iv_top;
      // The layout inflated from com.zenvora.qqtq must contain a view carrying this
      // com.vallaria.ad id, otherwise bind fails at this step even if the other views exist.
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // 查找第一个RecyclerView
      id = R.id.recycler_view1;
      // The four lists are checked in numeric order, so when several are missing only the
      // lowest-numbered one is reported; each must be a ShapeRecyclerView in the layout, or the
      // assignment throws ClassCastException.
      ShapeRecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      // 查找第二个RecyclerView
      id = R.id.recycler_view2;
      ShapeRecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // 查找第三个RecyclerView
      id = R.id.recycler_view3;
      ShapeRecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      // 查找第四个RecyclerView
      id = R.id.recycler_view4;
      ShapeRecyclerView recyclerView4 = rootView.findViewById(id);
      if (recyclerView4 == null) {
        break missingId;
      }

      // 查找顶部布局
      id = com.vallaria.ad.R.id.rl_top;
      // rl_top is read as a RelativeLayout here, while the surround-weather binding reads the same
      // id as a ConstraintLayout, so each layout must declare the type its own binding expects.
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // 查找标题视图
      id = com.vallaria.ad.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // 查找标题副本视图
      id = R.id.tv_title_copy;
      TextView tvTitleCopy = rootView.findViewById(id);
      if (tvTitleCopy == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null; the root cast needs a
      // ConstraintLayout.
      return new FragmentSolarTermsBinding((ConstraintLayout) rootView, btnBack, ivTop,
          recyclerView1, recyclerView2, recyclerView3, recyclerView4, rlTop, title, tvTitleCopy);
    }
    // Example: if rl_top is the first absent view, id holds com.vallaria.ad.R.id.rl_top, and
    // getResourceName resolves it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
