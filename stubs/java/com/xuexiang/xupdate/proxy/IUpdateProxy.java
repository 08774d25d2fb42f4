/*
 * Stand-in for XUpdate's com.xuexiang.xupdate.proxy.IUpdateProxy (the library is not served here):
 * the running check as the prompter sees it.
 */
package com.xuexiang.xupdate.proxy;

import android.content.Context;

public interface IUpdateProxy {
    Context getContext();
}
