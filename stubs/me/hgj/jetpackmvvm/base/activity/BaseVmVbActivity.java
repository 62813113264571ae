// Stand-in for the JetpackMvvm fork (unserved): activity base for a view binding (see BaseVmActivity).
package me.hgj.jetpackmvvm.base.activity;

import androidx.viewbinding.ViewBinding;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public abstract class BaseVmVbActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseVmActivity<VM, VB> {
}
