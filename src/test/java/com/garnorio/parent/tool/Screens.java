package com.garnorio.parent.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.parent.tool.backend.BackendServer;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.main.view.activity.MainActivity;
import com.garnorio.parent.tool.module.user.view.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the screen tests share: the backend stand-in, the start, logging in, moving between
 * screens, and waiting for a request's answer to reach the screen.
 */
public final class Screens {
    /** The seed parent's phone (backend-seed.json). */
    public static final String SEED_PHONE = "13800138000";
    /** The screens opened since the last start, destroyed at the next start (their bus subscriptions too). */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Screens() {
    }

    public static BackendServer backend() {
        return BackendServer.start();
    }

    /** Runs the main looper until the condition holds (requests answer on io threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten seconds at most. Past that the test fails.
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
            // The short sleep gives io threads time to post their answers before the next frame.
            Thread.sleep(5);
        }
    }

    /**
     * The program's start: the manifest's launcher activity. The screens an earlier test left open
     * are destroyed first, so that they no longer answer the event bus.
     */
    public static LoginActivity start() {
        // Destroyed newest first, the reverse of the order they were opened.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            if (!OPENED.get(i).get().isDestroyed()) {
                try {
                    OPENED.get(i).pause().stop().destroy();
                } catch (IllegalStateException e) {
                    // onDestroy has run; the window belonged to the earlier test's looper
                }
            }
        }
        // Cleared even when a destroy threw, so the list holds only this test's screens.
        OPENED.clear();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher must lead to the login screen. open() fails the test when it leads anywhere
        // else.
        return open(launch, LoginActivity.class);
    }

    /** Opens the screen that the intent starts, after checking that it is that screen. */
    public static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Fails the test when nothing was started or another screen was. The controller is kept so
        // that the next start() can destroy it.
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** The controller that open() built for the screen, to take it through its life as the system does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> controller(T screen) {
        // Matched by identity, because the same screen class may be open more than once.
        for (ActivityController<?> controller : OPENED) {
            if (controller.get() == screen) {
                return (ActivityController<T>) controller;
            }
        }
        throw new AssertionError("not opened here: " + screen);
    }

    /** Opens the next screen that the activity started (waiting for it). */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        return open(waitForNextScreen(from), screen);
    }

    public static Intent waitForNextScreen(Activity from) throws Exception {
        // The array carries the intent out of the lambda. getNextStartedActivity hands each intent
        // out once, so it cannot be read again afterwards.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void waitForToast(String text) throws Exception {
        try {
            // Only the latest toast counts. An earlier toast with the same text does not satisfy
            // the wait.
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown; the latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * A course's or a trip's detail: share opens the share dialog, online consult a private chat
     * with the campus's service account, which login stores, and add to cart hides itself.
     */
    public static void sharesConsultsOnlineAndAddsToTheCart(Activity detail) throws Exception {
        // The share dialog is dismissed before the next tap.
        detail.findViewById(R.id.iv_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        detail.findViewById(R.id.fl_online_consult).performClick();
        // The chat's targetId is the service account that the seed login stored.
        assertEquals("service-campus-31", shadowOf(detail).getNextStartedActivity().getData().getQueryParameter("targetId"));

        detail.findViewById(R.id.fl_add_to_cart).performClick();
        waitForToast(detail.getString(R.string.cart_add_success));
        // After a successful add the button hides, so the detail no longer offers the add.
        assertEquals(View.GONE, detail.findViewById(R.id.fl_add_to_cart).getVisibility());
    }

    /** Types the phone, asks for a code, types it and logs in; returns the screen that opens. */
    public static Intent logIn(LoginActivity login, String phone, String code) throws Exception {
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_send_code).performClick();
        // The code is typed only after the send toast, that is, once the backend has answered the
        // code request.
        waitForToast(login.getString(R.string.toast_login_verification_code_send_success));
        ((TextView) login.findViewById(R.id.et_code)).setText(code);
        login.findViewById(R.id.tv_login).performClick();
        // The caller says which screen it expects the login to lead to.
        return waitForNextScreen(login);
    }

    /**
     * Logs in with the seed phone from the start, as a user does; returns the main screen. A user
     * that an earlier test left logged in (singletons outlive a test) is logged out first, so that
     * the start shows the login screen.
     */
    public static MainActivity mainScreen() throws Exception {
        UserManager.getInstance().logout();
        // Logs in with the seed phone and the code the backend holds for it.
        return open(logIn(start(), SEED_PHONE, backend().smsCode()), MainActivity.class);
    }

    /** Taps the main screen's tab (0 Discover, 1 Campus, 2 Extra, 3 Campsite, 4 My). */
    public static void tab(MainActivity main, int index) throws Exception {
        // the bar under the tabs' container (the Extra and Campsite tabs hold a tab_layout of their own)
        ViewGroup root = (ViewGroup) main.findViewById(R.id.fl_container).getParent();
        ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(index).performClick();
        // One frame, so the tapped tab's page attaches and lays out.
        waitFor(() -> true);
    }

    /** Taps the screen's view of the id; returns the screen that opens. */
    public static <T extends Activity> T tap(Activity from, int id, Class<T> screen) throws Exception {
        from.findViewById(id).performClick();
        return next(from, screen);
    }

    /** The text of the text view of the id under the view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the screen's text view of the id. */
    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The list row that shows the text. */
    public static View row(RecyclerView rows, String text) {
        // The text must show under the list. A missing text gives a null view, and row() then
        // fails.
        return row(rows, findText(rows, text));
    }

    /** The list row that holds the view. */
    public static View row(RecyclerView rows, View inRow) {
        // The view must lie inside rows. Otherwise the climb runs past the root and fails.
        while (inRow.getParent() != rows) {
            inRow = (View) inRow.getParent();
        }
        return inRow;
    }

    /** The view of the screen's fragment of the type. */
    public static View fragmentView(FragmentActivity screen, Class<? extends Fragment> type) {
        return fragment(screen.getSupportFragmentManager(), type).getView();
    }

    /** The view of a tab's page: the fragment of the type among those of the screen's fragment of the home type. */
    public static View fragmentView(FragmentActivity screen, Class<? extends Fragment> home, Class<? extends Fragment> type) {
        return fragment(fragment(screen.getSupportFragmentManager(), home).getChildFragmentManager(), type).getView();
    }

    private static Fragment fragment(FragmentManager fragments, Class<? extends Fragment> type) {
        // The first fragment of the type wins. The manager may also hold fragments of other types.
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A finger drag across the view, from its middle, by dx and dy (pull to refresh: dy > 0; load more: dy < 0). */
    public static void drag(View view, float dx, float dy) throws Exception {
        // All events share down time t, and their event times step by 10 ms.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten equal steps. For example, dy 300 moves 30 px per step and ends at y + 300 at 100 ms,
        // with the up at 110 ms.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        waitFor(() -> true);
    }

    /** The first text view under the view that shows the text. */
    public static TextView findText(View view, String text) {
        // Depth-first, children in order. Matches the exact text only, and returns null when
        // nothing matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Draws the activity's window at 1080x1920 into a PNG under target/ and returns the file; the
     * test class needs @GraphicsMode(NATIVE) for real pixels.
     */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Fixed at 1080x1920, so the picture does not follow the test's qualifiers.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A name with a slash is used as the path ("target/start.png"). Otherwise "login" becomes
        // target/login.png. The directory must already exist, because FileOutputStream does not
        // create it.
        File out = new File(name.contains("/") ? name : "target/" + name + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
