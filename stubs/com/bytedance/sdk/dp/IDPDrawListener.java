// Plain stand-in for the Pangle content (DP) SDK (not served here): called members only; start succeeds and the draw widget is a placeholder fragment.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/** Every callback does nothing unless the app overrides it. */
public abstract class IDPDrawListener {
    public void onDPClose() {
    }

    public void onDPPageChange(int position) {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoPause(Map<String, Object> map) {
    }

    public void onDPVideoContinue(Map<String, Object> map) {
    }

    public void onDPVideoOver(Map<String, Object> map) {
    }

    public void onDPVideoCompletion(Map<String, Object> map) {
    }

    public void onDPRequestStart(Map<String, Object> map) {
    }

    public void onDPRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
    }

    public void onDPClickAuthorName(Map<String, Object> map) {
    }

    public void onDPClickAvatar(Map<String, Object> map) {
    }

    public void onDPClickLike(boolean isLike, Map<String, Object> map) {
    }

    public void onDPClickComment(Map<String, Object> map) {
    }

    public void onDPClickShare(Map<String, Object> map) {
    }

    public void onDPRefreshFinish() {
    }

    public void onDPPageStateChanged(DPPageState pageState) {
    }
}
