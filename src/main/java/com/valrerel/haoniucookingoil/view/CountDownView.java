/*
 * Shows a live countdown in a TextView. setStopTime turns a remaining duration into an absolute
 * end time, and a self-reposting Runnable redraws the text once a second until nothing remains.
 * Attaching to a window restarts the ticking and detaching stops it, so a view that is off the
 * window posts nothing.
 */
package com.valrerel.haoniucookingoil.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文本：setStopTime传入剩余毫秒数，每秒刷新显示 X天HH:mm:ss，到0停止
 */
public class CountDownView extends AppCompatTextView {

    /**
     * 倒计时结束的时刻(System.currentTimeMillis)
     */
    private long stopTime;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // The Runnable reposts only while time remains, which ends the chain once the display
            // reaches zero.
            if (showRemaining() > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置剩余时间
     *
     * @param millis 距结束的毫秒数
     */
    public void setStopTime(long millis) {
        stopTime = System.currentTimeMillis() + millis;
        // Cancelling first keeps repeated calls from running two tick chains at once.
        removeCallbacks(ticker);
        ticker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(ticker);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(ticker);
        ticker.run();
    }

    /**
     * 显示剩余时间，返回剩余毫秒数
     */
    private long showRemaining() {
        long remaining = Math.max(stopTime - System.currentTimeMillis(), 0);
        // Rounded up, so the last second shows 00:00:01 and the end 00:00:00.
        long seconds = (remaining + 999) / 1000;
        // Example: 90061000 ms gives 90061 s, which is 1 day and 3661 s, shown as 1天01:01:01.
        long days = seconds / 86400;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        setText(days > 0 ? days + "天" + time : time);
        return remaining;
    }
}
