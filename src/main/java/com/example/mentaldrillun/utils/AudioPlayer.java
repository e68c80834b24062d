/*
 * Plays an asset by opening its file descriptor and giving the offset and length to a new
 * MediaPlayer, which is prepared synchronously and then started.
 */
package com.example.mentaldrillun.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays a sound file from the app's assets.
 */
public class AudioPlayer {
    private final Context context;

    public AudioPlayer(Context context) {
        this.context = context;
    }

    public void play(String asset) {
        // The descriptor closes when the block ends; closing it after setDataSource has returned
        // does not stop playback.
        try (AssetFileDescriptor afd = context.getAssets().openFd(asset)) {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Each player releases itself when playback completes.
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e("AudioPlayer", asset, e);
        }
    }
}
