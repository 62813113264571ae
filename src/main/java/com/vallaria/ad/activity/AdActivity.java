package com.vallaria.ad.activity;

import android.app.Activity;
import android.app.Application;

/**
 * Activity over the application context, handed to SDKs that need an Activity when the app has none
 * in front.
 */
public class AdActivity extends Activity {
    public AdActivity(Application application) {
        attachBaseContext(application);
    }
}
