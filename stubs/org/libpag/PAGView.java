// Stand-in for libpag's PAGView (org.libpag; a renderer whose native code can't load here): a plain View that draws a placeholder circle instead of the animation while it has a file; play() and stop() tell the listeners as a run would.
package org.libpag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    private PAGFile composition;
    private int repeatCount = 1;
    private int scaleMode;
    private boolean playing;
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Paint placeholder = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PAGFile getComposition() {
        return composition;
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
        invalidate();
    }

    /** The placeholder for the animation while it has a file: a plain circle at the centre, at most 64dp across. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (composition != null) {
            float radius = Math.min(Math.min(getWidth(), getHeight()), 64 * getResources().getDisplayMetrics().density) / 2f;
            placeholder.setColor(0xFF4FA3F7);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, placeholder);
        }
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /** How many times play() runs the animation; 0 or less repeats it until stop(). */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /**
     * Only stored, and drawing ignores it, whereas libpag uses it to fit the animation to the
     * view.
     */
    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * With a composition set, reports the start; a run of a finite repeat count then reports its
     * end at once, since nothing is drawn.
     */
    public void play() {
        if (composition == null || playing) {
            return;
        }
        playing = true;
        for (PAGViewListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationStart(this);
        }
        // onAnimationRepeat and onAnimationUpdate are never sent here, while libpag sends an
        // update on each frame and a repeat between runs.
        if (repeatCount > 0) {
            playing = false;
            for (PAGViewListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationEnd(this);
            }
        }
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        for (PAGViewListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationCancel(this);
        }
    }

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }
}
