/*
 * Wraps the finish calls of a SmartRefreshLayout so each runs only while the layout is in the
 * matching state, ending a pull-to-refresh or a load-more without disturbing the other. A null
 * layout is ignored.
 */
package com.valrerel.haoniucookingoil.util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class RefreshUtils {
    /**
     * 如果正在Refreshing，就finish
     */
    public static void finishRefreshIfRefreshing(SmartRefreshLayout refreshLayout, boolean success) {
        if (refreshLayout != null) {
            // finishRefresh is reached only during Refreshing, so calling this while a load-more
            // runs leaves that load-more untouched.
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.finishRefresh(success);
            }
        }
    }

    /**
     * 如果正在Loading,就finish
     */
    public static void finishLoadMoreIfLoading(SmartRefreshLayout refreshLayout, boolean more) {
        if (refreshLayout != null) {
            // Likewise, finishLoadMore runs only in the Loading state.
            if (refreshLayout.getState() == RefreshState.Loading) {
                refreshLayout.finishLoadMore(more);
            }
        }
    }
}
