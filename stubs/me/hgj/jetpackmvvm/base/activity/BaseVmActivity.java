// Stand-in for the JetpackMvvm fork (unserved): activity base that inflates the binding, makes the view-model, shows its loading events and reports network changes.
package me.hgj.jetpackmvvm.base.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import me.hgj.jetpackmvvm.base.VmBindingUtil;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;
import me.hgj.jetpackmvvm.network.NetworkUtil;
import me.hgj.jetpackmvvm.network.manager.NetState;

public abstract class BaseVmActivity<VM extends BaseViewModel, VB extends ViewBinding> extends AppCompatActivity {

    private VM mViewModel;
    private VB mViewBind;
    private ConnectivityManager.NetworkCallback networkCallback;
    private boolean lastConnected;

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void createObserver();

    public abstract void showLoading(@NonNull String message);

    public abstract void dismissLoading();

    /** Called on the main thread when the device goes on or off line. */
    public void onNetworkStateChanged(@NonNull NetState netState) {
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public VB getMViewBind() {
        return mViewBind;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = VmBindingUtil.inflateBinding(this, getLayoutInflater(), null);
        if (mViewBind instanceof ViewDataBinding) {
            ((ViewDataBinding) mViewBind).setLifecycleOwner(this);
        }
        setContentView(mViewBind.getRoot());
        mViewModel = VmBindingUtil.createViewModel(this);
        initView(savedInstanceState);
        createObserver();
        mViewModel.getLoadingChange().getShowDialog().observeInActivity(this, this::showLoading);
        mViewModel.getLoadingChange().getDismissDialog().observeInActivity(this, dismissed -> dismissLoading());
        registerNetworkCallback();
    }

    @Override
    protected void onDestroy() {
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        super.onDestroy();
    }

    private void registerNetworkCallback() {
        lastConnected = NetworkUtil.INSTANCE.isNetworkAvailable(this);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                runOnUiThread(() -> networkChanged());
            }

            @Override
            public void onLost(@NonNull Network network) {
                runOnUiThread(() -> networkChanged());
            }
        };
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                .registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
    }

    private void networkChanged() {
        boolean connected = NetworkUtil.INSTANCE.isNetworkAvailable(this);
        if (connected != lastConnected) {
            lastConnected = connected;
            onNetworkStateChanged(new NetState(connected));
        }
    }
}
