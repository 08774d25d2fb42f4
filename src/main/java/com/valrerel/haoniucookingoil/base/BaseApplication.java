/*
 * Application base class that adds nothing to the platform's own onCreate.
 */
package com.valrerel.haoniucookingoil.base;

import android.app.Application;

/**
 * 应用基类，MyApplication 继承它
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
