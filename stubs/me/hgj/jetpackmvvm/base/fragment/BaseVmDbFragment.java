// Stand-in for the JetpackMvvm fork (unserved): fragment base for a data binding (see BaseVmFragment).
package me.hgj.jetpackmvvm.base.fragment;

import androidx.databinding.ViewDataBinding;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public abstract class BaseVmDbFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmFragment<VM, DB> {
}
