/*
 * Shows a full-screen splash for about a second, then opens the main screen if a saved login flag
 * is set, or the login screen if it is not. Two java.util.Timer tasks raise counters on a
 * background thread and post messages to a Handler on the main thread, where every decision and
 * all navigation happen. If the network is down when the splash ends, a toast is shown and a
 * second timer polls until a connection appears.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.MainActivity;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.util.NetworkUtil;
import com.valrerel.haoniucookingoil.util.SpUtils;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_image)
    ImageView splashView;

    private int splashTicks = 1;

    private Timer timer = new Timer();
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {

            // The task runs on the timer's own thread, so it only counts and posts. Views and
            // activities are touched only in the handler.
            splashTicks++;

            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * Works the same way as splashTicks: the retry check acts when retryCount reaches 4, 8, 12 and
     * so on. That is about 1 s after the retry timer starts, then every 2 s after that.
     */
    private int retryCount = 1;

    private Timer retryTimer = new Timer();
    TimerTask retryTask = new TimerTask() {
        @Override
        public void run() {

            retryCount++;

            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);
        }
    };

    @Override
    protected void initViews() {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The first tick fires at once, then one every 500 ms. splashTicks goes 2, 3, 4, so the
        // check passes on the third tick, about 1 s in.
        timer.schedule(timerTask, 0, 500);
    }

    /**
     * The no-arg Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                if (splashTicks % 4 == 0) {
                    // Stopping the timer and dropping queued ticks makes this branch run only
                    // once, so retryTimer is scheduled at most once.
                    timer.cancel();
                    removeMessages(1);
                    if(NetworkUtil.isNetworkAvailable(context)){
                        // The key_had_login flag in the sp_user_info preferences picks the target
                        // screen. finish takes the splash off the back stack.
                        if(SpUtils.getBoolean(context,"sp_user_info","key_had_login",false)){
                            Intent intent = new Intent(context,MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else{
                            Intent intent = new Intent(context,LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }else{
                        ToastUtil.showCenteredMessage(context,"请检查网络连接");
                        retryTimer.schedule(retryTask,0,500);
                    }
                }
                super.handleMessage(msg);
            }

            if (msg.what == 2) {
                if (retryCount % 4 == 0) {
                    // While the device stays offline the retry timer keeps running, and the check
                    // repeats at the next multiple of 4.
                    if(NetworkUtil.isNetworkAvailable(context)){
                        retryTimer.cancel();
                        removeMessages(2);
                        Intent intent = new Intent(context,SpUtils.getBoolean(context,"sp_user_info","key_had_login",false) ? MainActivity.class : LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                super.handleMessage(msg);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left early opens nothing later.
        timer.cancel();
        retryTimer.cancel();
        // A null token clears every pending message of both kinds.
        handler.removeCallbacksAndMessages(null);
    }

}
