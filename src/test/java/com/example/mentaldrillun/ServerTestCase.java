package com.example.mentaldrillun;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.mentaldrillun.base.ListReloadEven;
import com.example.mentaldrillun.base.Reload;
import com.example.mentaldrillun.base.ShowDialogEvent;
import com.example.mentaldrillun.okhttp.network.NetWorks;

import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * Each test runs against a new stub server at the address NetWorks is set to, and records the
 * events the app posts. Text is laid out with real fonts, as the reading screen's scrolling needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ServerTestCase {
    protected final List<Object> events = new ArrayList<>();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(URI.create(NetWorks.BASE_URL).getPort(), Paths.get("stubs/days.json"));
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onEvent(Reload event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(ListReloadEven event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(ShowDialogEvent event) {
        events.add(event);
    }

    /** Runs the main looper, 100 ms of app time a step, at least once and until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        int steps = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        } while (!condition.getAsBoolean() && ++steps < 1000);
        assertTrue(condition.getAsBoolean());
    }
}
