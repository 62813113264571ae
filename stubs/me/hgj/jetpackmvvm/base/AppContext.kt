// Stand-in for the JetpackMvvm fork (unserved): the application context, read from the running process.
package me.hgj.jetpackmvvm.base

import android.app.Application
import android.content.Context

fun getAppContext(): Context =
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
