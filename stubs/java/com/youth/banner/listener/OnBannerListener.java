/*
 * Stand-in for youth Banner's com.youth.banner.listener.OnBannerListener (the library is not
 * served here): told the position of the tapped banner page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
