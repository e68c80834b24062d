/*
 * Gives every screen an AudioPlayer made in onCreate and, from onResume to onPause, a subscription
 * on the default EventBus. A ShowDialogEvent posted from any thread is then shown as an alert, on
 * the main thread, by whichever screen is resumed.
 */
package com.example.mentaldrillun.acitvity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.example.mentaldrillun.base.ShowDialogEvent;
import com.example.mentaldrillun.utils.AudioPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: a sound player, and the reminders that TimerTotleService raises shown
 * by whichever screen is in front.
 */
public class BaseActivity extends Activity {
    protected AudioPlayer mAudioPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAudioPlayer = new AudioPlayer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause; a second register without an unregister between
        // them would make EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDialogEvent(ShowDialogEvent event) {
        // Any type other than 1 takes the play text, e.g. ShowDialogEvent(3, 180) reads
        // 您今天已玩180分钟，请注意休息.
        String message = event.getType() == 1
                ? "您已训练" + event.getTime() + "分钟，请休息一下眼睛"
                : "您今天已玩" + event.getTime() + "分钟，请注意休息";
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("知道了", null).show();
    }
}
