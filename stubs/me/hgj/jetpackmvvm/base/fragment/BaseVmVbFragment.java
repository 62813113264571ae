// Stand-in for the JetpackMvvm fork (unserved): fragment base for a view binding (see BaseVmFragment).
package me.hgj.jetpackmvvm.base.fragment;

import androidx.viewbinding.ViewBinding;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public abstract class BaseVmVbFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseVmFragment<VM, VB> {
}
