/*
 * Stand-in for youth Banner's com.youth.banner.Transformer (the library is not served here): the
 * page animation the app chooses for Banner.setBannerAnimation.
 */
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DepthPageTransformer;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;
}
