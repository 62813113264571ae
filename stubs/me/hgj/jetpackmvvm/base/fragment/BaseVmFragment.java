// Stand-in for the JetpackMvvm fork (unserved): fragment base that inflates the binding, makes the view-model, shows its loading events and runs lazyLoadData once the view is first resumed.
package me.hgj.jetpackmvvm.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import me.hgj.jetpackmvvm.base.VmBindingUtil;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public abstract class BaseVmFragment<VM extends BaseViewModel, VB extends ViewBinding> extends Fragment {

    private VM mViewModel;
    private VB mViewBind;
    private AppCompatActivity mActivity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Whether lazyLoadData is still due for the current view. */
    private boolean isFirst = true;

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void createObserver();

    public abstract void lazyLoadData();

    public abstract void showLoading(@NonNull String message);

    public abstract void dismissLoading();

    public void initData() {
    }

    /** Delay in milliseconds between the first resume of a view and lazyLoadData. */
    public long lazyLoadTime() {
        return 0;
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public VB getMViewBind() {
        return mViewBind;
    }

    public AppCompatActivity getMActivity() {
        return mActivity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mViewBind = VmBindingUtil.inflateBinding(this, inflater, container);
        return mViewBind.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mViewBind instanceof ViewDataBinding) {
            ((ViewDataBinding) mViewBind).setLifecycleOwner(getViewLifecycleOwner());
        }
        mViewModel = VmBindingUtil.createViewModel(this);
        isFirst = true;
        initView(savedInstanceState);
        createObserver();
        mViewModel.getLoadingChange().getShowDialog().observeInFragment(this, this::showLoading);
        mViewModel.getLoadingChange().getDismissDialog().observeInFragment(this, dismissed -> dismissLoading());
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            handler.postDelayed(this::lazyLoadData, lazyLoadTime());
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
