// Plain stand-in for the Xiaomi MiMo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.miui.zeus.mimo.sdk;

public class BuildConfig {
    public BuildConfig() {}
    public static final java.lang.String VERSION_NAME = "VERSION_NAME";
}
