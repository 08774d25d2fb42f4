/*
 * Stand-in for Transferee's com.hitomi.tilibrary.style.index.NumberIndexIndicator (the library is
 * not served here): "current/count" at the top of the viewer.
 */
package com.hitomi.tilibrary.style.index;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hitomi.tilibrary.style.IIndexIndicator;

public class NumberIndexIndicator implements IIndexIndicator {

    private TextView numberText;
    private ViewPager viewPager;

    private final ViewPager.SimpleOnPageChangeListener pageChangeListener =
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    showIndex(position);
                }
            };

    @Override
    public void attach(FrameLayout parent) {
        numberText = new TextView(parent.getContext());
        numberText.setTextColor(Color.WHITE);
        numberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                parent.getResources().getDisplayMetrics());
        parent.addView(numberText, params);
    }

    @Override
    public void onShow(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        showIndex(viewPager.getCurrentItem());
    }

    @Override
    public void onRemove() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager = null;
        }
        if (numberText != null && numberText.getParent() != null) {
            ((ViewGroup) numberText.getParent()).removeView(numberText);
        }
        numberText = null;
    }

    private void showIndex(int position) {
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        if (numberText != null) {
            numberText.setText((position + 1) + "/" + count);
        }
    }
}
