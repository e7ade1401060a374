/*
 * Looks up the manifest's launcher intent and checks where it leads. With no stored user it leads
 * to the login screen. With a stored user and the login flag set, it leads to a login screen that
 * finishes at once and starts the main screen with five tabs. The second test also recreates the
 * main screen and counts its visible pages. setUp logs out first, because UserManager is a
 * singleton and may still hold a user from an earlier test.
 */
package com.garnorio.parent.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.common.module.utils.JsonUtils;
import com.common.module.utils.SharedPrefUtil;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.main.view.activity.MainActivity;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.module.user.view.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the launcher opens the login screen, or the main screen with its five tabs when a
 * logged-in user is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The launcher intent from the package manager, looked up again before each test.
     */
    private Intent launch;

    @Before
    public void setUp() {
        Screens.backend();
        // Clears any user an earlier test stored, so the first test really starts logged out.
        UserManager.getInstance().logout();
        launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void launcherOpensTheLoginScreen() {
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.et_phone).isShown());
    }

    @Test
    public void withAStoredUserTheLauncherOpensTheMainScreenWithFiveTabs() {
        // A user with one student, parsed from JSON; that student becomes the current child two
        // lines down.
        UserInfoBean user = JsonUtils.jsonToEntity("{\"token\":{\"token\":\"t-1\"},\"parentInfo\":{\"parentId\":1},"
                + "\"studentList\":[{\"studentId\":2,\"campusId\":3,\"nameChs\":\"小明\"}]}", UserInfoBean.class);
        UserManager.getInstance().setUserInfo(user);
        UserManager.getInstance().setCurrentBabyInfo(user.getStudentList().get(0));
        // Besides the user in UserManager, the login flag goes into the "preferences_app" store.
        // It is committed before LoginActivity is built, so it is in place when the activity sets
        // up.
        SharedPrefUtil prefs = new SharedPrefUtil(RuntimeEnvironment.getApplication(), "preferences_app");
        prefs.putBoolean("app_is_login", true);
        prefs.commit();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();

        // With a stored user, the login screen finishes during setup and leaves the main screen as
        // its next started activity.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, next).setup();
        // The tab bar's direct children are the tabs, so five children means five tabs.
        assertEquals(5, ((android.view.ViewGroup) screen.get().findViewById(R.id.tab_layout)).getChildCount());

        // built again, as when the phone turns: one page shows, not a new one over the old
        int shown = 0;
        for (Fragment page : screen.recreate().get().getSupportFragmentManager().getFragments()) {
            // Counts the pages placed in the tab container that are not hidden. If recreate put a
            // fresh page over the restored one, the count would be 2 instead of 1.
            shown += page.getId() == R.id.fl_container && !page.isHidden() ? 1 : 0;
        }
        assertEquals(1, shown);
    }
}
