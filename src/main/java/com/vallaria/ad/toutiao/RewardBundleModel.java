/*
 * Reads the two error fields out of a reward bundle and falls back to 0 and "" when there is no
 * bundle, so callers need no null check.
 */
package com.vallaria.ad.toutiao;

import android.os.Bundle;

/**
 * The server error code and message in a Pangle reward bundle.
 */
public class RewardBundleModel {
    private static final String KEY_ERROR_CODE = "reward_extra_key_error_code";
    private static final String KEY_ERROR_MSG = "reward_extra_key_error_msg";
    private final Bundle mBundle;

    public RewardBundleModel(Bundle rewardBundle) {
        mBundle = rewardBundle;
    }

    public int getServerErrorCode() {
        // getInt also gives 0 when the key is absent, so 0 means either no bundle or no code.
        return mBundle == null ? 0 : mBundle.getInt(KEY_ERROR_CODE);
    }

    public String getServerErrorMsg() {
        return mBundle == null ? "" : mBundle.getString(KEY_ERROR_MSG, "");
    }
}
