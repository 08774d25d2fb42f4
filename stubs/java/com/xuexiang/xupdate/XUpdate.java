/*
 * Stand-in for XUpdate (com.xuexiang.xupdate.XUpdate), which is not served here: the entry to a
 * version check.
 */
package com.xuexiang.xupdate;

import android.content.Context;

import androidx.annotation.NonNull;

public class XUpdate {

    private XUpdate() {
    }

    public static UpdateManager.Builder newBuild(@NonNull Context context) {
        return new UpdateManager.Builder(context);
    }
}
