// Plain stand-in for the Xiaomi MiPush SDK (not served here): called members only; register hands a stored token to the app receiver.
package com.xiaomi.mipush.sdk;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
