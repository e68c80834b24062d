/*
 * Launches MainActivity and checks three things: the homepage's figures from the stub server,
 * which of two image clicks opens the training, and that destroying the activity unbinds the
 * fragment's views and takes the fragment off EventBus.
 */
package com.example.mentaldrillun.fragment.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.mentaldrillun.ServerTestCase;
import com.example.mentaldrillun.acitvity.MainActivity;
import com.example.mentaldrillun.acitvity.daystudy.DaySpeedReadActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomepageFragmentTest extends ServerTestCase {

    @Test
    public void showsTheUsersFiguresOpensTheTrainingAndUnbinds() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        HomepageFragment fragment = (HomepageFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        // Fields are read straight off the fragment, which shares this test's package.
        waitFor(() -> fragment.tvUserName.getText().length() > 0);
        // The stub server's user is named 学员, at level 1, with no coins and no minutes today.
        assertEquals("学员", fragment.tvUserName.getText().toString());
        assertEquals("Lv.1", fragment.tvDengji.getText().toString());
        assertEquals("0金币", fragment.tvUserMoney.getText().toString());
        assertEquals("今日在线0/30分钟", fragment.tv_on_line_time.getText().toString());

        fragment.ivMemory.performClick();
        // Idling lets ButterKnife's debouncer take the next click.
        waitFor(() -> true);
        // getNextStartedActivity removes what it returns, so the later read sees only the ivRead
        // click.
        assertNull(shadowOf(activity).getNextStartedActivity());
        fragment.ivRead.performClick();
        waitFor(() -> true);
        Intent training = shadowOf(activity).getNextStartedActivity();
        assertEquals(DaySpeedReadActivity.class.getName(), training.getComponent().getClassName());
        assertEquals("sdxl", training.getStringExtra("subType"));
        assertEquals("1", training.getStringExtra("day"));

        // Pause, stop and destroy run onDestroyView. After it the bound fields are null and the
        // fragment is no longer registered.
        controller.pause().stop().destroy();
        assertNull(fragment.tvUserName);
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }
}
