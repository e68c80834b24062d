/*
 * Shows the homepage in the content view and starts TimerService and TimerTotleService, handing
 * the latter the stored totle_play value as its count extra.
 */
package com.example.mentaldrillun.acitvity;

import android.content.Intent;
import android.os.Bundle;

import com.example.mentaldrillun.fragment.homepage.HomepageFragment;
import com.example.mentaldrillun.myservice.TimerService;
import com.example.mentaldrillun.myservice.TimerTotleService;
import com.example.mentaldrillun.okhttp.utils.SharedPrefUtil;

/**
 * The launcher: shows the homepage and starts both timers, total play carrying on from where it was.
 */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreate the fragment manager restores the homepage itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new HomepageFragment()).commit();
        }
        startService(new Intent(this, TimerService.class));
        // With nothing stored yet, the count starts at 0.
        startService(new Intent(this, TimerTotleService.class).putExtra("count", SharedPrefUtil.getInt("totle_play", 0)));
    }
}
