/*
 * Tests TimerService and TimerTotleService by using reflection to reach the private static
 * mExecutorService and the instance's mRunnable. Each test shuts down the service's own schedule
 * and runs one minute's work by hand. MainActivity is set up first wherever a resumed screen or
 * the homepage must react. The tests cover the online-minute report, the once-only eye reminder
 * and stored total play, the play-limit reminder, shutdown on destroy, and how isBackground reads
 * the running processes.
 */
package com.example.mentaldrillun.myservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.mentaldrillun.R;
import com.example.mentaldrillun.ServerTestCase;
import com.example.mentaldrillun.acitvity.MainActivity;
import com.example.mentaldrillun.base.Reload;
import com.example.mentaldrillun.base.ShowDialogEvent;
import com.example.mentaldrillun.okhttp.utils.SharedPrefUtil;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class TimerServicesTest extends ServerTestCase {

    private static ExecutorService executor(Class<?> service) throws Exception {
        Field executor = service.getDeclaredField("mExecutorService");
        executor.setAccessible(true);
        // get(null) reads the field as static; if it were an instance field, this would throw.
        return (ExecutorService) executor.get(null);
    }

    /** Runs one of the service's minutes now; its own schedule is stopped so that no minute comes later. */
    private static void tick(Service service) throws Exception {
        // Shutting down first keeps the scheduled task from also running, so each tick adds
        // exactly one minute. Calling it again on a later tick has no further effect.
        executor(service.getClass()).shutdownNow();
        Field runnable = service.getClass().getDeclaredField("mRunnable");
        runnable.setAccessible(true);
        ((Runnable) runnable.get(service)).run();
    }

    private static TimerTotleService startTotal(int count) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimerTotleService.class).putExtra("count", count);
        // create then startCommand delivers the intent, with its count, as startService would,
        // using flags 0 and start id 1.
        return Robolectric.buildService(TimerTotleService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void onlineMinuteIsReportedAndTheHomepageShowsIt() throws Exception {
        // Set up first so that the homepage is there to refresh once the reported minute leads to
        // a Reload.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tick(Robolectric.buildService(TimerService.class).create().startCommand(0, 1).get());

        TextView online = activity.findViewById(R.id.tv_on_line_time);
        // The stub server is expected to add the reported minute, so the refreshed homepage reads
        // 1 of 30.
        waitFor(() -> online.getText().toString().equals("今日在线1/30分钟"));
        assertEquals(1, ((ProgressBar) activity.findViewById(R.id.prbar_jindu)).getProgress());
        assertTrue(events.get(0) instanceof Reload);
    }

    @Test
    public void eyeReminderComesOnceAtItsTimeAndTotalPlayIsStored() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        TimerTotleService service = startTotal(1);
        // From count 1, one tick stores 2, and with is_eye unset nothing is posted.
        tick(service);
        assertTrue(events.isEmpty());
        assertEquals(2, SharedPrefUtil.getInt("totle_play", 0));

        SharedPrefUtil.putBoolean("is_eye", true);
        SharedPrefUtil.putInt("eye_time", 3);
        // Two more ticks follow, yet exactly one type-1 event is expected, with is_eye switched
        // off after it.
        tick(service);
        tick(service);
        assertEquals(1, events.size());
        assertEquals(1, ((ShowDialogEvent) events.get(0)).getType());
        assertFalse(SharedPrefUtil.getBoolean("is_eye", true));
        // BaseActivity on the resumed MainActivity shows the alert, with eye_time as the minutes.
        assertEquals("您已训练3分钟，请休息一下眼睛", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void playLimitIsShownAt180Minutes() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Starting at 179, one tick reaches 180, which the event carries as its time.
        tick(startTotal(179));
        assertEquals(180, ((ShowDialogEvent) events.get(0)).getTime());
        assertEquals("您今天已玩180分钟，请注意休息", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void destroyStopsEachServiceSchedule() throws Exception {
        for (Class<? extends Service> service : Arrays.asList(TimerService.class, TimerTotleService.class)) {
            // Destroy right after create, with no start command, must still shut the executor
            // down.
            Robolectric.buildService(service).create().destroy();
            assertTrue(executor(service).isShutdown());
        }
    }

    @Test
    public void isBackgroundOnlyWhenListedAndNotInFront() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // processName must equal the package name; importance is set per case below.
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, null);
        shadowOf(manager).setProcesses(Collections.singletonList(app));

        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        assertFalse(TimerService.isBackground(context) || TimerTotleService.isBackground(context));
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        assertTrue(TimerService.isBackground(context) && TimerTotleService.isBackground(context));
        // Once no listed process carries the app's name, both services answer false, even for a
        // cached importance.
        app.processName = "other.app";
        assertFalse(TimerService.isBackground(context) || TimerTotleService.isBackground(context));
    }
}
