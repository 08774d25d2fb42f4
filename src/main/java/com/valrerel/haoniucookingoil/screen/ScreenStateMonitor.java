/*
 * Relays the system screen-on, screen-off and unlock (user present) broadcasts to a single
 * ScreenListener. startListening stores the listener, registers the receiver on the held context,
 * then reports the current on/off state from PowerManager, so the caller gets an initial callback
 * without waiting for a broadcast. stopListening unregisters that same receiver, so it needs a
 * prior startListening: Android throws IllegalArgumentException when unregistering a receiver that
 * isn't registered.
 */
package com.valrerel.haoniucookingoil.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 屏幕状态监控类(即监听用户是否解锁)
 */
public class ScreenStateMonitor {
    private Context context;
    private ScreenReceiver receiver;
    private ScreenListener listener;

    public ScreenStateMonitor(Context context) {
        this.context = context;
        // A single receiver instance is kept so that stopListening unregisters exactly the object
        // that was registered.
        this.receiver = new ScreenReceiver();
    }

    /**
     * 根据屏幕的状态来通知屏幕解锁
     */
    private void notifyScreenState() {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Only on or off can be reported here; whether the device is unlocked is known only from a
        // later USER_PRESENT broadcast.
        if (manager.isScreenOn()) {
            if (listener != null)
                listener.onScreenOn();
        } else {
            if (listener != null)
                listener.onScreenOff();
        }
    }

    /**
     * 屏幕解锁的广播监听
     */
    private class ScreenReceiver extends BroadcastReceiver {
        private String lastAction = null;
        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();
            // Each broadcast action maps to one listener callback; actions outside the three in
            // the filter are ignored.
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
                listener.onUserPresent();
            }
        }
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen on and off broadcasts reach only receivers registered at runtime like this one,
        // not receivers declared in the manifest.
        context.registerReceiver(receiver, filter);
    }


    /**
     * 开始监听屏幕解锁
     */
    public void startListening(ScreenListener listener) {
        // The listener is stored before registering so that early broadcasts have a target, and
        // the state check runs last to give the initial state.
        this.listener = listener;
        registerReceiver();
        notifyScreenState();
    }

    /**
     * 取消广播
     */
    public void stopListening() {
        context.unregisterReceiver(receiver);
    }


    /**
     * Screen状态监听接口
     */
    public interface ScreenListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
