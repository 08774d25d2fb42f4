/*
 * Runs a TextView through a code-request countdown. Android's CountDownTimer calls onTick at each
 * interval, and onTick disables the view and shows the seconds left. onFinish then restores the
 * final text, the final color and clickability.
 */
package com.valrerel.haoniucookingoil.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：倒计时期间按钮不可点，显示“X秒后重新获取”，结束后恢复按钮
 */
public class CodeCountDownTimer extends CountDownTimer {

    private TextView textView;
    /**
     * 倒计时中的文字颜色，如 #ffffff
     */
    private String tickColor;
    /**
     * 倒计时结束后的文字颜色
     */
    private String finishColor;
    /**
     * 倒计时结束后的文字，如 重新获取
     */
    private String finishText;

    /**
     * @param millisInFuture    倒计时总时长(毫秒)
     * @param countDownInterval 刷新间隔(毫秒)
     */
    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView textView,
                         String tickColor, String finishColor, String finishText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.tickColor = tickColor;
        this.finishColor = finishColor;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setClickable(false);
        // Integer division truncates, so with 59500 ms left and finishText 重新获取 the view shows
        // 59秒后重新获取.
        textView.setText(millisUntilFinished / 1000 + "秒后" + finishText);
        // parseColor throws IllegalArgumentException if tickColor is not a color string such as
        // #ffffff, and it parses the string again on every tick.
        textView.setTextColor(Color.parseColor(tickColor));
    }

    @Override
    public void onFinish() {
        textView.setText(finishText);
        textView.setTextColor(Color.parseColor(finishColor));
        textView.setClickable(true);
        textView.setEnabled(true);
    }
}
