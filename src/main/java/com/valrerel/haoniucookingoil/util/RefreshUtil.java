/*
 * Wraps the two finishing calls of a SmartRefreshLayout so each fires only for a non-null layout
 * in the matching state. finishRefresh runs during Refreshing and finishLoadMore during Loading,
 * both receiving success
 * unchanged.
 */
package com.valrerel.haoniucookingoil.util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshUtil {
    public static void finishRefreshIfRefreshing(SmartRefreshLayout refreshLayout, boolean success) {
        if (refreshLayout != null && refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing) {
            refreshLayout.finishRefresh(success);
        }
    }

    public static void finishLoadMoreIfLoading(SmartRefreshLayout refreshLayout, boolean success) {
        if (refreshLayout != null && refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.Loading) {
            refreshLayout.finishLoadMore(success);
        }
    }
}
