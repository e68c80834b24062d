/*
 * Counts minutes of play and raises reminder events. A scheduled pool runs mRunnable every 60
 * seconds after a 60-second delay. Each tick increments the counter, stores it under totle_play
 * through SharedPrefUtil, then checks thresholds. A one-time eye reminder posts ShowDialogEvent
 * type 1 when the counter equals the stored eye_time, and type 3 events fire at 180 minutes and
 * from 360 minutes on. onStartCommand seeds the counter from the intent, and onDestroy shuts the
 * pool down.
 */
package com.example.mentaldrillun.myservice;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.example.mentaldrillun.base.ShowDialogEvent;
import com.example.mentaldrillun.okhttp.utils.SharedPrefUtil;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class TimerTotleService extends Service {
    private static String TAG = TimerTotleService.class.getName();
    private static final long LOOP_TIME = 60;
    private static ScheduledExecutorService mExecutorService;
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
        if (intent != null) {
            // A missing extra resets the counter to 0, while a null intent from a system restart
            // keeps it.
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
     * Same lookup as in TimerService: returns true only when this package's process is found with
     * non-foreground importance.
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
            count++;
            // Saved on every tick, so the stored total is never more than one tick behind the
            // running count.
            SharedPrefUtil.putInt("totle_play", count);

            if (SharedPrefUtil.getBoolean("is_eye", false)) {
                // The check uses equality, not >=, so it fires only on the exact minute. With
                // eye_time 45 it posts at tick 45, but if count has already passed 45 when is_eye
                // is set, it never fires. An unset eye_time of 0 never matches once count is at
                // least 1.
                if (count == SharedPrefUtil.getInt("eye_time", 0)) {
                    EventBus.getDefault().post(new ShowDialogEvent(1, SharedPrefUtil.getInt("eye_time", 0)));
                    // Clearing is_eye makes the eye reminder one-shot until the flag is set to
                    // true again.
                    SharedPrefUtil.putBoolean("is_eye", false);
                }
            }
            // The 180-minute event posts once, and ticks 181 to 359 post nothing here. From 360
            // on, the later branch posts with 360.
            if (count == 60 * 3) {
                EventBus.getDefault().post(new ShowDialogEvent(3, 60 * 3));
            } else if (count >= 60 * 6) {
                EventBus.getDefault().post(new ShowDialogEvent(3, 60 * 6));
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
