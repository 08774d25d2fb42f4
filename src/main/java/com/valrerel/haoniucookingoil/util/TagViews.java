/*
 * Builds small tag labels as TextViews in three color schemes. orange uses orange text on
 * shape_tag_orange, white uses white text on a solid appcolor fill, and appColor uses appcolor
 * text on shape_tag_appcolor. Each uses 12sp text and 2dp padding taken from dimension resources.
 * Unless hideMargin is true, each also gets LinearLayout parameters with a 10dp start margin.
 */
package com.valrerel.haoniucookingoil.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;

public class TagViews {

    public static TextView orange(Context context, String text, boolean hideMargin) {
        TextView tv = new TextView(context);
        tv.setText(text);
        int colorOrange = context.getResources().getColor(R.color.orange);
        tv.setTextColor(colorOrange);
        int dp2 = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        int sp12 = context.getResources().getDimensionPixelSize(R.dimen.sp_12);
        // getDimensionPixelSize has already turned the sp dimension into pixels, so the size is
        // set in pixel units; passing it as sp would scale it twice.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp12);
        // With hideMargin true no LayoutParams are set, so the parent's default parameters apply
        // when the view is added.
        if (!hideMargin) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int dp10 = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            params.setMarginStart(dp10);
            tv.setLayoutParams(params);
        }

        tv.setPadding(dp2, dp2, dp2, dp2);
        tv.setBackgroundResource(R.drawable.shape_tag_orange);
        return tv;
    }

    public static TextView white(Context context, String text, boolean hideMargin) {
        TextView tv = new TextView(context);
        tv.setText(text);
        int colorWhite = context.getResources().getColor(R.color.white);
        tv.setTextColor(colorWhite);
        int dp2 = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        int sp12 = context.getResources().getDimensionPixelSize(R.dimen.sp_12);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp12);
        if (!hideMargin) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int dp10 = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            params.setMarginStart(dp10);
            tv.setLayoutParams(params);
        }
        tv.setPadding(dp2, dp2, dp2, dp2);
        int colorAppColor = context.getResources().getColor(R.color.appcolor);
        // Unlike the other two tags, the background is a flat color rather than a drawable
        // resource.
        tv.setBackgroundColor(colorAppColor);
        return tv;
    }

    public static TextView appColor(Context context, String text, boolean hideMargin) {
        TextView tv = new TextView(context);
        tv.setText(text);
        int colorAppColor = context.getResources().getColor(R.color.appcolor);
        tv.setTextColor(colorAppColor);
        int dp2 = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        tv.setPadding(dp2, dp2, dp2, dp2);
        int sp12 = context.getResources().getDimensionPixelSize(R.dimen.sp_12);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp12);
        if (!hideMargin) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int dp10 = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            params.setMarginStart(dp10);
            tv.setLayoutParams(params);
        }
        // This mirrors orange and differs only in text color and background drawable.
        tv.setBackgroundResource(R.drawable.shape_tag_appcolor);
        return tv;
    }

}
