package com.valrerel.haoniucookingoil.util;

import android.graphics.Paint;
import android.text.TextPaint;

// Helper for text measurement and centered baseline computation
public class TextMetrics {
    // Returns baseline y to draw text so that its vertical center aligns at centerY for given paint
    public static float centerBaseline(float centerY, TextPaint paint,int sp) {
        paint.setTextSize(sp);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        return centerY + textHeight / 2f - fm.bottom;
    }
    public static float centerOffset(float centerY, TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return centerY + (fm.bottom - fm.top) / 2f - fm.bottom;
    }

    // Helpers for non-centered use-cases
    public static float topOffset(float top, TextPaint paint,int sp) {
        paint.setTextSize(sp);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return top - fm.top;
    }

    public static float bottomOffset(float bottom, TextPaint paint,int sp) {
        paint.setTextSize(sp);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return bottom - fm.bottom;
    }

    public static float descentBottom(TextPaint paint,int sp) {
        paint.setTextSize(sp);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom;
    }

    public static float textHeight(TextPaint paint,int sp) {
        paint.setTextSize(sp);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.top;
    }

    // Safe measureText with null/empty guard
    public static float measureTextWidth(String text, TextPaint paint,int sp) {
        if (text == null || text.isEmpty()) return 0f;
        paint.setTextSize(sp);
        return paint.measureText(text);
    }
}
