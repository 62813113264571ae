// Plain stand-in helper shared by the ad SDK stand-ins (no ad SDK is served here): builds the placeholder "Ad" view and posts callbacks on the main looper.
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdPlaceholder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void later(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    /** How long a placeholder splash stays before it times out. */
    public static final long SPLASH_MS = 3000;

    /** A TextView saying "Ad" on a solid background; a click on it runs onClick. */
    public static TextView view(Context context, Runnable onClick) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.GRAY);
        v.setMinHeight(120);
        if (onClick != null) {
            v.setOnClickListener(x -> onClick.run());
        }
        return v;
    }

    /** The "Ad" view with a close mark in its corner: the mark removes it and runs onClose. */
    public static FrameLayout closable(Context context, Runnable onClick, Runnable onClose) {
        FrameLayout frame = new FrameLayout(context);
        frame.addView(view(context, onClick), new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(x -> {
            detach(frame);
            if (onClose != null) {
                onClose.run();
            }
        });
        frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return frame;
    }

    /** Puts view into container in place of what it held. */
    public static void showIn(ViewGroup container, View view) {
        if (container == null || view == null) {
            return;
        }
        detach(view);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    /** Covers the activity's content with a closable "Ad" view; returns it. */
    public static View overlay(Activity activity, Runnable onClick, Runnable onClose) {
        if (activity == null) {
            return null;
        }
        FrameLayout frame = closable(activity, onClick, onClose);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(frame, new ViewGroup.LayoutParams(-1, -1));
        }
        return frame;
    }

    public static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
