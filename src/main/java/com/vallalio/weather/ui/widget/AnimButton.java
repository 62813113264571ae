/*
 * Shows a text label and repeats an attention animation, either a WaveView ripple or a scale pulse
 * or rotation wobble on the whole view, replayed on an Rx countdown. BaseFrameLayout calls
 * bindViews inside the superclass constructor, so the child views already exist when this
 * constructor reads the XML attributes and may start an animation. runAnimation stops the previous
 * wave and timer before starting, and stopAnimation disposes the timer subscription.
 */
package com.vallalio.weather.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.vallalio.weather.utils.RxTimerUtils;
import com.zenvora.qqtq.R;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AnimButton extends BaseFrameLayout {

    public AnimButton(@NonNull Context context) {
        this(context, null);
    }

    public AnimButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        try {
            // Attributes are read by styleable index: 2 text, 3 text color, 4 text size, 1
            // animation type, 0 repeat count. Color and size apply only with non-empty text,
            // defaulting to white and 12 px.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.vallalio.weather.R.styleable.AnimButton);
            text = typedArray.getString(2);
            if (!TextUtils.isEmpty(text) && textView != null) {
                textView.setText(text);
                textColor = typedArray.getColor(3, getResources().getColor(R.color.white));
                textView.setTextColor(textColor);
                textSize = typedArray.getDimensionPixelSize(4, 12);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            animType = typedArray.getInteger(1, 0);
            repeatCount = typedArray.getInteger(0, 0);
            // Starts only when both are non-zero, with the default diffuse speed of 2.
            if (animType != 0 && repeatCount != 0) {
                startAnimation(animType, repeatCount);
            }
            typedArray.recycle();
        } catch (Exception e) {
        }
    }

    /**
     * These fields have no initializers, so the views bindViews stores during the superclass
     * constructor are kept; an initializer would reset them after bindViews ran.
     */
    private WaveView waveView;
    private TextView textView;
    private ImageView loadingIcon;

    private String text;
    private int textColor;
    private int textSize;
    private int animType;
    private int repeatCount;

    private Disposable countDownDisposable;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_anim_button;
    }

    @Override
    protected void bindViews(View view) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        waveView = view.findViewById(R.id.wave_view);
        textView = view.findViewById(com.vallaria.ad.R.id.text);
        loadingIcon = view.findViewById(com.vallaria.ad.R.id.icon);
    }


    /**
     * Type 2 scales about the center over 1000 ms; CycleInterpolator(4) swings the fraction
     * between -1 and 1 four times, so the scale moves between 0.90 and 1.00. Type 3 rotates
     * between -10 and 10 degrees, five swings over 4000 ms, on API 23 and above only. Other types
     * do nothing.
     */
    public void playAnimation(int animType) {
        if (animType == 2) {
            clearAnimation();
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.95f, 1.0f,
                    0.95f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(1000);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setInterpolator(new CycleInterpolator(4));
            setAnimation(scaleAnimation);
        } else if (animType == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            clearAnimation();
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 10f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(4000);
            rotateAnimation.setRepeatMode(Animation.REVERSE);
            rotateAnimation.setInterpolator(new CycleInterpolator(5));
            setAnimation(rotateAnimation);

        }
    }


    public void startAnimation(int animType, int repeatCount) {
        runAnimation(animType, repeatCount, 2);
    }

    public TextView getTextView(){
        return textView;
    }

    /**
     * Type 1 with a WaveView hands the repeat count to the wave; every other type plays the first
     * round at once, then replays it on a 3-second countdown.
     */
    public void runAnimation(int animType, int repeatCount, int diffuseSpeed) {
        // Stopping first keeps a second call from stacking timers.
        stopAnimation();
        if (waveView != null && animType == 1) {
            waveView.setVisibility(VISIBLE);
            waveView.setDiffuseSpeed(diffuseSpeed);
            waveView.start();
            waveView.setRepeatCount(repeatCount);
        } else {
            playAnimation(animType); //执行第1轮动画
            // One round was already played, so repeatCount 3 requests 2 more; 0 or less requests
            // Integer.MAX_VALUE.
            countDownDisposable = RxTimerUtils.intervalCountdown(3,
                    repeatCount > 0 ? repeatCount - 1 : Integer.MAX_VALUE, TimeUnit.SECONDS)
                    .subscribe(aLong -> onCountDownTick(animType, aLong), throwable -> LogUtils.e("countDown error"));
        }

    }

    private void onCountDownTick(int animType, Long aLong) throws Exception {
        // Tick 0 is skipped; only later ticks replay the animation.
        if (aLong != 0) {
            playAnimation(animType);
        }
    }

    public void stopAnimation() {
        if (waveView != null) {
            waveView.reset();
        }
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
            // Nulling the reference makes a repeated stopAnimation skip the dispose.
            countDownDisposable = null;
        }
    }

    public void setLoading(int skin) {
        if (loadingIcon != null) {
            // Skin 0 picks the first loading icon, any other value the second; it then spins a
            // full turn per second, linearly and without end.
            loadingIcon.setImageResource(skin == 0 ? R.mipmap.ic_reward_video_loading : R.mipmap.ic_reward_video_loading2);
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.scaleCurrentDuration(1);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            loadingIcon.setVisibility(VISIBLE);
            loadingIcon.startAnimation(rotateAnimation);
        }
    }

    public void setText(String text) {
        if (textView != null)
            textView.setText(text);
    }

    public void setText(int resId) {
        if (textView != null) {
            textView.setText(resId);
        }
    }

    public void setTextColor(int color) {
        if (textView != null)
            textView.setTextColor(color);
    }
}
