// Stand-in for the JetpackMvvm fork (unserved): activity base for a data binding (see BaseVmActivity).
package me.hgj.jetpackmvvm.base.activity;

import androidx.databinding.ViewDataBinding;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public abstract class BaseVmDbActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmActivity<VM, DB> {
}
