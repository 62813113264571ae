/*
 * Countdown settings and state that can travel inside an Intent or Bundle as a Parcelable.
 * Interval, send type and duration are fixed at construction, while progress and endMsg change as
 * the countdown runs and go into the same parcel.
 */
package com.vallaria.yoyoplat.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A countdown for the install check: it ticks every interval ms for duration ms; with sendMsgType 1
 * each tick is posted, else only the end. progress is the seconds left.
 */
public class TrialEvent implements Parcelable {
    private final int interval;
    private final int sendMsgType;
    private final long duration;
    private long progress;
    private boolean endMsg;

    public TrialEvent(int interval, int sendMsgType, long duration) {
        this.interval = interval;
        this.sendMsgType = sendMsgType;
        this.duration = duration;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, int, int, long, long, byte;
     * changing one side without the other shifts every later value.
     */
    protected TrialEvent(Parcel in) {
        interval = in.readInt();
        sendMsgType = in.readInt();
        duration = in.readLong();
        progress = in.readLong();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        endMsg = in.readByte() != 0;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Returns the int interval widened to long, to sit beside duration, which is a long.
     */
    public long getInterval() {
        return interval;
    }

    public int getSendMsgType() {
        return sendMsgType;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setEndMsg(boolean endMsg) {
        this.endMsg = endMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(interval);
        dest.writeInt(sendMsgType);
        dest.writeLong(duration);
        dest.writeLong(progress);
        dest.writeByte((byte) (endMsg ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrialEvent> CREATOR = new Creator<TrialEvent>() {
        @Override
        public TrialEvent createFromParcel(Parcel in) {
            return new TrialEvent(in);
        }

        @Override
        public TrialEvent[] newArray(int size) {
            return new TrialEvent[size];
        }
    };
}
