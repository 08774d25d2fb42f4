/*
 * Wraps the two finishing calls of a SmartRefreshLayout so each fires only for a non-null layout
 * in the matching state. j runs during Refreshing and K during Loading, both receiving success
 * unchanged.
 */
package com.valrerel.haoniucookingoil.util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshUtil {
    public static void finishRefreshIfRefreshing(SmartRefreshLayout refreshLayout, boolean success) {
        if (refreshLayout != null && refreshLayout.getState() == com.scwang.smartrefresh.layout.d.b_2.Refreshing) {
            refreshLayout.j(success);
        }
    }

    public static void finishLoadMoreIfLoading(SmartRefreshLayout refreshLayout, boolean success) {
        if (refreshLayout != null && refreshLayout.getState() == com.scwang.smartrefresh.layout.d.b_2.Loading) {
            refreshLayout.K(success);
        }
    }
}
