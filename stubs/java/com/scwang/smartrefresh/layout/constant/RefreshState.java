/*
 * Stand-in for SmartRefreshLayout v1's com.scwang.smartrefresh.layout.constant.RefreshState (the
 * library is not served here): the states the stand-in layout passes through.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    Refreshing,
    Loading
}
