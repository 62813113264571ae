// Plain stand-in for the Xiaomi MiMo ad SDK (not served here): called members only; loads answer with placeholder ads.
package com.miui.zeus.mimo.sdk;

public final class BuildConfig {
    public static final String VERSION_NAME = "standin";
}
