// Stand-in for the JetpackMvvm fork (unserved): a network state change passed to BaseVmActivity.onNetworkStateChanged.
package me.hgj.jetpackmvvm.network.manager

data class NetState(val isSuccess: Boolean)
