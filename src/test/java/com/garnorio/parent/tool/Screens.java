package com.garnorio.parent.tool;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garnorio.parent.tool.backend.BackendServer;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * What the screen tests share: the backend stand-in, and waiting for a request's answer to reach
 * the screen.
 */
public final class Screens {
    private Screens() {
    }

    public static BackendServer backend() {
        return BackendServer.start();
    }

    /** Runs the main looper until the condition holds (requests answer on io threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // one frame: also runs layout passes (list rows appear)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(5);
        }
    }
}
