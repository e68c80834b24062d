/*
 * Drives DaySpeedReadActivity against the stub server: a first run of day 1, a repeated run of day
 * 2, and a day 9 for which no text is expected. Sounds the screen plays are recorded through
 * Robolectric's media-info provider. ShadowDialog only exposes the latest dialog, so the helpers
 * remember the dialog seen before an action in order to spot a new result dialog, which is then
 * read through its view ids.
 */
package com.example.mentaldrillun.acitvity.daystudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mentaldrillun.R;
import com.example.mentaldrillun.ServerTestCase;
import com.example.mentaldrillun.base.ListReloadEven;
import com.example.mentaldrillun.base.Reload;
import com.example.mentaldrillun.view.ReadSlowScrollView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class DaySpeedReadActivityTest extends ServerTestCase {
    /**
     * Holds every data source given to a MediaPlayer, in order, across all runs within one test.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void recordSounds() {
        // Answering with a 1000 ms length and no preparation delay lets each player prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    /** Opens the screen as actionStart does. */
    private static DaySpeedReadActivity launch(String day) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaySpeedReadActivity.class)
                .putExtra("subType", "sdxl").putExtra("type", "1").putExtra("day", day).putExtra("grade", "1");
        return Robolectric.buildActivity(DaySpeedReadActivity.class, intent).setup().get();
    }

    /**
     * open waits for the question text, so it suits days that have one; launch alone is used for
     * day 9.
     */
    private DaySpeedReadActivity open(String day) throws InterruptedException {
        DaySpeedReadActivity activity = launch(day);
        TextView text = activity.findViewById(R.id.tv_text);
        waitFor(() -> text.getText().length() > 0);
        return activity;
    }

    /** Clicks "start" and waits for a new result dialog, which has tv_return_home. */
    private Dialog train(DaySpeedReadActivity activity) throws InterruptedException {
        // Taken before the click; otherwise an earlier result dialog would satisfy the wait at
        // once.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.tv_go_speed).performClick();
        return resultAfter(before);
    }

    private static Dialog resultAfter(Dialog before) throws InterruptedException {
        // Requiring tv_return_home passes over other dialogs, such as the wallet dialog of a first
        // completion.
        waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_return_home) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void firstCompletionRewardsCoinsAndReturnsToTheList() throws Exception {
        DaySpeedReadActivity activity = open("1");
        TextView text = activity.findViewById(R.id.tv_text);
        String shown = text.getText().toString();
        assertFalse(shown.contains(" ") || shown.contains("\n"));
        ReadSlowScrollView scroll = activity.findViewById(R.id.scr_view);

        activity.findViewById(R.id.tv_go_speed).performClick();
        // scrollY leaves 0 only once the run is under way.
        waitFor(() -> scroll.getScrollY() > 0);
        ForegroundColorSpan[] spans = ((Spanned) text.getText()).getSpans(0, shown.length(), ForegroundColorSpan.class);
        // At least one color span must exist by now, and the newest is expected in colortexs.
        assertEquals(activity.getColor(R.color.colortexs), spans[spans.length - 1].getForegroundColor());

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog walletDialog = ShadowDialog.getLatestDialog();
        // Kept so the wallet image can be checked after the result dialog has opened over it.
        ImageView wallet = walletDialog.findViewById(R.id.iv_well);
        Dialog dialog = resultAfter(walletDialog);
        waitFor(() -> wallet.getDrawable() != null);
        assertEquals("奖励10金币!", text(dialog, R.id.tv_text));
        assertEquals(" 恭喜您已完成当日全部训练！", text(dialog, R.id.tv_title));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A first completion plays exactly one sound and posts Reload before anything else.
        assertEquals(1, played.size());
        assertTrue(events.get(0) instanceof Reload);

        dialog.findViewById(R.id.tv_return_home).performClick();
        // The second recorded event, after the Reload, is posted by the return-home click.
        assertEquals("21tian", ((ListReloadEven) events.get(1)).getType());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void repeatShowsSuccessWithoutCoinsAndEndOfTextPostsBeforeTheTimer() throws Exception {
        // Running day 2 once beforehand makes the second opening a repeat.
        train(open("2")).dismiss();

        DaySpeedReadActivity activity = open("2");
        // uptimeMillis follows the looper clock, which waitFor advances 100 ms a step, so the
        // bound is in app time.
        long started = SystemClock.uptimeMillis();
        Dialog dialog = train(activity);
        // Day 2's text loses its spaces and newlines, so it is read out before its 40 s run out.
        assertTrue(SystemClock.uptimeMillis() - started < 40000);
        assertNull(dialog.findViewById(R.id.iv_well));
        assertEquals(" 恭喜您训练成功啦！", text(dialog, R.id.tv_title));
        assertEquals("", text(dialog, R.id.tv_text));
        // One sound from the earlier run plus one from this run.
        assertEquals(2, played.size());

        dialog.findViewById(R.id.tv_tye).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dayTheServerLacksLeavesTheScreenEmpty() throws Exception {
        // launch, not open, since no text is expected to arrive.
        DaySpeedReadActivity activity = launch("9");
        // Waits until at least 3 s of app time have passed, giving any answer time to be handled.
        waitFor(() -> SystemClock.uptimeMillis() > 3000);
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_text)).getText().toString());
        // Start without a question does nothing.
        activity.findViewById(R.id.tv_go_speed).performClick();
        // One idle step lets any reaction to the click run before the return image is tried.
        waitFor(() -> true);

        activity.findViewById(R.id.iv_return).performClick();
        waitFor(activity::isFinishing);
    }
}
