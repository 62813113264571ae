// Plain stand-in for the vivo push SDK (not served here): called members only; turnOnPush hands a stored regId to the listener and the app receiver.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private final String title;
    private final String content;
    private final String skipContent;

    public UPSNotificationMessage(String title, String content, String skipContent) {
        this.title = title;
        this.content = content;
        this.skipContent = skipContent;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{title='" + title + "', content='" + content + "', skipContent='" + skipContent + "'}";
    }
}
