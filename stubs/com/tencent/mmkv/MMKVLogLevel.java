// Stand-in for MMKV's log level (com.tencent.mmkv; served, but its native code can't load under Robolectric here).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
