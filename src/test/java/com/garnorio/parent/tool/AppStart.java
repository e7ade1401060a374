package com.garnorio.parent.tool;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the app's launcher activity in Robolectric with the backend stand-in
 * running, follows the screen it leads to, and writes a screenshot of what shows to
 * target/start.png (or the path in -Dstart.shot). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The backend must be answering before the first screen is built, since the launcher's
        // screen may send requests as it opens.
        Screens.backend();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // With a stored login the launcher finishes at once and starts the next screen. Only that
        // one hop is followed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing() && next != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // One frame, so answers that have already arrived reach the screen before it is drawn.
        Screens.waitFor(() -> true);
        File out = Screens.screenshot(activity, System.getProperty("start.shot", "target/start.png"));
        System.out.println("The start shows " + activity.getClass().getSimpleName() + ": " + out.getAbsolutePath());
    }
}
