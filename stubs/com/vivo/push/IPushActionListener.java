// Plain stand-in for the vivo push SDK (not served here): called members only; turnOnPush hands a stored regId to the listener and the app receiver.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
