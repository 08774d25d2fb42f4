/*
 * Builds small TextView labels in three color styles, meant to be added one after another to a
 * LinearLayout row. All three share the same recipe: text sized from sp_12, dp_2 padding, and a
 * dp_10 start margin on every tag except the first so tags are spaced apart. They differ only in
 * text color and background.
 */
package com.valrerel.haoniucookingoil.util;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;

/**
 * 标签文本工具
 * 
 */
public class TagViewUtil {
    /**
     * 创建橘色
     * @param context
     * @param text
     * @param isFirst
     * @return
     */
    public static TextView createOrangeTag(Context context, String text, boolean isFirst) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(context.getResources().getColor(R.color.orange));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        // getDimensionPixelSize already converts the dimension to pixels, so the size is set in
        // COMPLEX_UNIT_PX; the default sp unit would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_12));
        // The first tag gets no layout params of its own, so the parent supplies defaults when it
        // is added. Later tags carry LinearLayout params whose start margin separates them from
        // the previous tag.
        if (!isFirst) {
            int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(margin);
            textView.setLayoutParams(params);
        }
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundResource(R.drawable.shape_tag_orange);
        return textView;
    }
    /**
     * 创建白色
     * @param context
     * @param text
     * @param isFirst
     * @return
     */
    public static TextView createWhiteTag(Context context, String text, boolean isFirst) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(context.getResources().getColor(R.color.white));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_12));
        if (!isFirst) {
            int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(margin);
            textView.setLayoutParams(params);
        }
        textView.setPadding(padding, padding, padding, padding);
        // Unlike the other two, the background is the flat appcolor color rather than a drawable,
        // giving white text on a filled app-color block.
        textView.setBackgroundColor(context.getResources().getColor(R.color.appcolor));
        return textView;
    }
    /**
     * 创建应用主题色
     * @param context
     * @param text
     * @param isFirst
     * @return
     */
    public static TextView createAppColorTag(Context context, String text, boolean isFirst) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(context.getResources().getColor(R.color.appcolor));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        // Padding is set before the size and margin here, while the other builders set it after;
        // the order does not change the result.
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_12));
        if (!isFirst) {
            int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(margin);
            textView.setLayoutParams(params);
        }
        // Pairs appcolor text with the shape_tag_appcolor drawable.
        textView.setBackgroundResource(R.drawable.shape_tag_appcolor);
        return textView;
    }
}
