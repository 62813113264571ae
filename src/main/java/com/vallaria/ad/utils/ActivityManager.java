/*
 * A process-wide singleton registers itself as lifecycle callbacks on the Application given to
 * init and holds only weak references, so tracking an activity never keeps it from being
 * collected. The created and resumed events set the current activity, and resume also sets focus.
 * Pause and destroy clear a reference only if the event's activity is still the one held, so a
 * late callback from an older activity cannot wipe a newer one.
 */
package com.vallaria.ad.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Tracks the app's activities from the ad library's init on: the current one is the last created or
 * resumed and not yet destroyed; the focus one is the one resumed now.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static ActivityManager sInstance;
    private Application mApplication;
    private WeakReference<Activity> mCurrent;
    private WeakReference<Activity> mFocus;

    public static synchronized ActivityManager getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityManager();
        }
        return sInstance;
    }

    public void init(Application application) {
        // Passing the same application again does nothing, so repeated init calls never register
        // the callbacks twice.
        if (application == null || application == mApplication) {
            return;
        }
        if (mApplication != null) {
            // When the application changes, the callbacks are taken off the old one first and both
            // references are dropped, since they belong to the old one.
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mApplication = application;
        mCurrent = null;
        mFocus = null;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return mCurrent == null ? null : mCurrent.get();
    }

    public Activity getFocusActivity() {
        return mFocus == null ? null : mFocus.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mCurrent = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrent = new WeakReference<>(activity);
        mFocus = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (getFocusActivity() == activity) {
            mFocus = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The check is by identity: if another activity was created or resumed since, the current
        // activity stays pointing at it.
        if (getCurrentActivity() == activity) {
            mCurrent = null;
        }
    }
}
