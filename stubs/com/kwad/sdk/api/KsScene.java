// Plain stand-in for the Kuaishou ad SDK (not served here): called members only; loads answer with a placeholder "Ad" view.
package com.kwad.sdk.api;

public class KsScene {
    public KsScene() {}
    public static class Builder {
        public Builder() {}
        public Builder(long a0) {}
        public com.kwad.sdk.api.KsScene.Builder width(int a0) { return null; }
        public com.kwad.sdk.api.KsScene build() { return null; }
        public com.kwad.sdk.api.KsScene.Builder adNum(int a0) { return null; }
    }
}
