/*
 * Builds single-style SpannableString values for a TextView. Each static method copies a plain
 * String into a new SpannableString, wraps the whole text in one span and returns it. No state is
 * shared between calls. To combine styles, a caller adds further spans to the returned value
 * itself. Every span runs from index 0 to text.length(), so "abc" gets a span over [0,3).
 */
package com.valrerel.haoniucookingoil.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

/**
 * Description: 下划线、删除线、图片、上下标、颜色、字号、相对大小、粗体、斜体、删除、链接等
 */
public class SpanUtils {

    /**
     * Exclusive at both ends, so characters later inserted at index 0 or just past the span's end
     * are not styled; appending text to a returned value does not extend its style.
     */
    private static final int SPAN_FLAGS = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    /**
     * The label is what is shown, and the link target is "tel:" joined to the number, so ("Call
     * us", "12345") links "Call us" to tel:12345. The number is neither checked nor formatted, and
     * the label must be non-null because its length sets the span end.
     */
    public static SpannableString makeCallLink(final String linkLabel, final String phoneNumber) {
        final SpannableString spannableString = new SpannableString(linkLabel);
        spannableString.setSpan(new URLSpan("tel:" + phoneNumber), 0,
                linkLabel.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString makeStrikethrough(final String text) {
        final SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StrikethroughSpan(), 0
                , text.length(), SPAN_FLAGS);
        return spannableString;
    }

    /**
     * Loads the drawable through the Context's Resources and then works like makeImage. ImageSpan
     * draws the image in place of the covered characters, so text is only a placeholder whose
     * length decides how much of the string the image replaces.
     */
    public static SpannableString makeImageFromResource(final String text,
                                                        final int image,
                                                        final Context context)
    {
        SpannableString spannableString = new SpannableString(text);
        Drawable drawable = context.getResources().getDrawable(image);
        spannableString.setSpan(new ImageSpan(drawable), 0, text.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString makeImage(final String text,
                                            final Drawable drawable)
    {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ImageSpan(drawable), 0, text.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString makeSubscript(final String text) {
        final SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new SubscriptSpan(), 0, text.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString makeSuperscript(final String text) {
        final SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new SuperscriptSpan(), 0, text.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString makeBackgroundColor(final String text,
                                                      final int color)
    {
        final SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new BackgroundColorSpan(color), 0
                , text.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString makeForegroundColor(String text,
                                                      final int color)
    {
        // TextUtils.isEmpty is true for both null and "", so either input is replaced by a fixed
        // fallback label. This is the only method here that accepts null text and always yields a
        // non-empty span.
        text = TextUtils.isEmpty(text) ? "普通用户" : text;
        final SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color), 0
                , text.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString makeDipSize(final String text,
                                              final int dip)
    {
        final SpannableString spannableString = new SpannableString(text);
        // The true flag makes the size density-independent. makeDipSize(t, 14) renders at 14dp,
        // which is 42 physical pixels on a screen with density 3.0.
        spannableString.setSpan(new AbsoluteSizeSpan(dip, true),
                0, text.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString makeRelativeSize(final String text,
                                                   final float proportion)
    {
        final SpannableString spannableString = new SpannableString(text);
        // The proportion scales the size the text would otherwise have: 1.5f makes it one and a
        // half times as large, and 0.5f makes it half as large.
        spannableString.setSpan(new RelativeSizeSpan(proportion),
                0, text.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString makeAbsoluteSize(final String text,
                                                   final int pxSize)
    {
        final SpannableString spannableString = new SpannableString(text);
        // Without the dip flag the size is in raw pixels, so 42 here matches 14 from makeDipSize
        // only on a density-3.0 screen.
        spannableString.setSpan(new AbsoluteSizeSpan(pxSize), 0
                , text.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString makeStyle(final String text,
                                            final int style)
    {
        final SpannableString spannableString = new SpannableString(text);
        // style is a Typeface style constant, such as Typeface.BOLD, Typeface.ITALIC or
        // Typeface.BOLD_ITALIC.
        spannableString.setSpan(new StyleSpan(style), 0, text.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString makeLink(final String linkLabel,
                                           final String rawUrl)
    {
        final SpannableString spannableString = new SpannableString(linkLabel);
        spannableString.setSpan(new URLSpan(rawUrl), 0
                , linkLabel.length(), SPAN_FLAGS);
        return spannableString;
    }

    public static SpannableString makeUnderline(final String text) {
        final SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new UnderlineSpan(), 0, text.length(), SPAN_FLAGS);
        return spannableString;
    }
}
