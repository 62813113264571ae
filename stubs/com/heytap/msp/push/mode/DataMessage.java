// Plain stand-in for the HeyTap (OPPO) push SDK (not served here): called members only; register hands a stored token to the callback.
package com.heytap.msp.push.mode;

public class DataMessage {
    private final String messageID;
    private final String title;
    private final String content;

    public DataMessage(String messageID, String title, String content) {
        this.messageID = messageID;
        this.title = title;
        this.content = content;
    }

    @Override
    public String toString() {
        return "DataMessage{messageID='" + messageID + "', title='" + title + "', content='" + content + "'}";
    }
}
