/*
 * Starts MainActivity through its full Robolectric lifecycle against the stub server. Once the
 * user's name has arrived, it checks the homepage fragment, the two timer services and the play
 * count handed over. It then draws the whole window into a bitmap.
 */
package com.example.mentaldrillun.acitvity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.example.mentaldrillun.R;
import com.example.mentaldrillun.ServerTestCase;
import com.example.mentaldrillun.fragment.homepage.HomepageFragment;
import com.example.mentaldrillun.myservice.TimerService;
import com.example.mentaldrillun.myservice.TimerTotleService;
import com.example.mentaldrillun.okhttp.utils.SharedPrefUtil;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, as Android starts the app; also what the README's start command runs: it writes what
 * the screen shows to target/start.png.
 */
public class MainActivityTest extends ServerTestCase {

    @Test
    public void launcherShowsHomepageAndStartsBothTimers() throws Exception {
        // Stored before launch, because onCreate reads totle_play to build the second service's
        // intent.
        SharedPrefUtil.putInt("totle_play", 42);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_user_name);
        // The name comes from a network answer delivered on the main looper, so waitFor must idle
        // the looper.
        waitFor(() -> name.getText().length() > 0);

        assertTrue(activity.getFragmentManager().findFragmentById(android.R.id.content) instanceof HomepageFragment);
        Application app = RuntimeEnvironment.getApplication();
        // Started services come back in the order they were started, so the first is TimerService.
        Intent first = shadowOf(app).getNextStartedService();
        Intent second = shadowOf(app).getNextStartedService();
        assertEquals(TimerService.class.getName(), first.getComponent().getClassName());
        assertEquals(TimerTotleService.class.getName(), second.getComponent().getClassName());
        assertEquals(42, second.getIntExtra("count", 0));

        View root = activity.getWindow().getDecorView();
        // The decor view got its size during setup's layout; a zero size would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
