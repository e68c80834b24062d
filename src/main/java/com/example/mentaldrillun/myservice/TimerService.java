/*
 * Runs a per-minute tick that reports online time. onCreate starts a scheduled pool that calls
 * mRunnable every 60 seconds, after a first 60-second delay. onStartCommand sets the counter from
 * the starting intent. Each tick increments the counter and, while it stays at or below 30, sends
 * one Addonlinetime request; both a reply and an error post a Reload(true) event on the default
 * EventBus. onDestroy shuts the pool down, which ends the ticks.
 */
package com.example.mentaldrillun.myservice;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.example.mentaldrillun.base.AddOnlinetimeBase;
import com.example.mentaldrillun.base.Reload;
import com.example.mentaldrillun.okhttp.network.NetWorks;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class TimerService extends Service {
    private static String TAG = TimerService.class.getName();
    private static final long LOOP_TIME = 60;
    /**
     * Held at class level. onCreate replaces it, and onDestroy shuts down whichever pool it refers
     * to at that moment.
     */
    private static ScheduledExecutorService mExecutorService;
    /**
     * Minutes counted so far. It is written by onStartCommand on the main thread and by mRunnable
     * on a pool thread.
     */
    private int count = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate");
        mExecutorService = Executors.newScheduledThreadPool(2);
        mExecutorService.scheduleAtFixedRate(mRunnable, LOOP_TIME, LOOP_TIME, TimeUnit.SECONDS);

    }

    @Override


    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        // The intent can be null when the system restarts the service, and count then keeps its
        // current value. Otherwise a missing extra resets it to 0.
        if (intent != null) {
            count = intent.getIntExtra("count", 0);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "onBind");
        return null;
    }


    /**
     * Finds this app's process by package name in the running list. Returns true if its importance
     * is anything but foreground, false if it is foreground, and false when no entry matches or
     * the list is empty.
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    System.out.print("Background App:" + appProcess.processName);
                    return true;
                } else {
                    System.out.print(String.format("Foreground App:%s", appProcess.processName));
                    return false;
                }
            }
        }
        return false;
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Started with count 0, ticks 1 through 30 each send one request, so reporting covers
            // 30 minutes and tick 31 takes the else branch. An intent extra of 25 leaves only 5
            // more requests.
            count++;

            if (count <= 30){
                NetWorks.Addonlinetime(new Observer<AddOnlinetimeBase>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error still posts Reload(true), so subscribers get the event whether
                        // or not the report succeeded.
                        EventBus.getDefault().post(new Reload(true));
                    }

                    @Override
                    public void onNext(AddOnlinetimeBase base) {
                        EventBus.getDefault().post(new Reload(true));
                    }
                });
            }else {
                try {
                    mRunnable.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            Log.e(TAG, "=== count:" + count);
        }
    };

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        mExecutorService.shutdown();
        super.onDestroy();
    }

}
