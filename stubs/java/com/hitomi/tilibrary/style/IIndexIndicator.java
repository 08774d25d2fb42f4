/*
 * Stand-in for Transferee's com.hitomi.tilibrary.style.IIndexIndicator (the library is not served
 * here): shows which image of the viewer is on screen.
 */
package com.hitomi.tilibrary.style;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public interface IIndexIndicator {
    void attach(FrameLayout parent);

    void onShow(ViewPager viewPager);

    void onRemove();
}
