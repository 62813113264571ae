// Plain stand-in for the vivo ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.vivo.mobilead.unified.base.callback;

public interface MediaListener {
    void onVideoStart();
    void onVideoPlay();
    void onVideoPause();
    void onVideoError(com.vivo.mobilead.unified.base.VivoAdError a0);
    void onVideoCached();
    void onVideoCompletion();
}
