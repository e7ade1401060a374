/*
 * Robolectric tests that drive the login, online registration, logout and ended-session flows
 * through the app's real activities, clicking views and checking toasts, dialogs, started
 * activities and the UserManager singleton. Each test first runs setUp, which fetches the
 * BackendServer from Screens and logs out, so no session carries over from an earlier test. A
 * login reads the current SMS code from backend.smsCode() and hands logIn's result to the
 * statically imported open, naming the activity class the test expects next. The phone number
 * chooses the account case: 13800138000 has a child, 13900139000 lands on the checking screen and
 * 13700137000 is not registered.
 */
package com.garnorio.parent.tool.module.user;

import static com.garnorio.parent.tool.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.Screens;
import com.garnorio.parent.tool.backend.BackendServer;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.main.view.activity.MainActivity;
import com.garnorio.parent.tool.module.my.view.activity.SettingActivity;
import com.garnorio.parent.tool.module.user.view.activity.CheckingMessageActivity;
import com.garnorio.parent.tool.module.user.view.activity.LoginActivity;
import com.garnorio.parent.tool.module.user.view.activity.LoginResultActivity;
import com.garnorio.parent.tool.module.user.view.activity.SelectCampusActivity;
import com.garnorio.parent.tool.module.user.view.activity.SelectCityActivity;
import com.garnorio.parent.tool.module.user.view.activity.SubmitMessageOnLineActivity;
import com.garnorio.parent.tool.utils.RongImUtil;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Login, registration and the session, run from the program's start as a user runs them, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Fetched anew in setUp; the tests read the SMS code a login must enter from it, and the last
     * test asks it to end the current token's session.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = Screens.backend();
        // Starting signed out is what the later isLogin checks and the start().isFinishing checks
        // depend on.
        UserManager.getInstance().logout();
    }

    @Test
    public void loginWithTheSentCodeOpensTheMainScreenAndStoresTheSession() throws Exception {
        LoginActivity login = start();

        open(logIn(login, "13800138000", backend.smsCode()), MainActivity.class);

        // The login screen finishes itself once the main screen has been opened over it.
        assertTrue(login.isFinishing());
        assertTrue(UserManager.getInstance().isLogin());
        // This account's current child is expected to have student id 2001, and the RongIM token
        // stored for it is built from the phone number.
        assertEquals(2001, UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        assertEquals("ry-token-13800138000", RongImUtil.getRYToken(login));
        // the code's countdown runs on the send-code button
        assertFalse(login.findViewById(R.id.tv_send_code).isEnabled());
    }

    @Test
    public void loginChecksShowTheirToasts() throws Exception {
        LoginActivity login = start();
        TextView phone = login.findViewById(R.id.et_phone);
        TextView code = login.findViewById(R.id.et_code);

        // The checks run in order: empty phone, then a malformed ten-digit phone, then login with
        // the code still empty; each shows its own toast at once.
        login.findViewById(R.id.tv_send_code).performClick();
        assertEquals(login.getString(R.string.toast_login_phone_is_null), ShadowToast.getTextOfLatestToast());

        phone.setText("2380013800");
        login.findViewById(R.id.tv_send_code).performClick();
        assertEquals(login.getString(R.string.toast_login_phone_format_is_error), ShadowToast.getTextOfLatestToast());

        phone.setText("13800138000");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(login.getString(R.string.toast_login_phone_or_code_is_null), ShadowToast.getTextOfLatestToast());

        // Only this click actually sends a code, and its success toast comes after the reply, so
        // waitForToast polls for it instead of reading the latest toast.
        login.findViewById(R.id.tv_send_code).performClick();
        waitForToast(login.getString(R.string.toast_login_verification_code_send_success));
        // 000000 is not the code the backend sent, so login is refused: no activity is started and
        // the user stays signed out.
        code.setText("000000");
        login.findViewById(R.id.tv_login).performClick();
        waitForToast(login.getString(R.string.toast_verification_code_is_error));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void anAccountWithoutAChildLandsOnTheCheckingScreen() throws Exception {
        // This phone logs in but has no child attached, so it is routed to CheckingMessageActivity
        // instead of the main screen.
        open(logIn(start(), "13900139000", backend.smsCode()), CheckingMessageActivity.class);
    }

    @Test
    public void anUnregisteredPhoneRegistersItsChildOnlineAndCanThenLogIn() throws Exception {
        // An unregistered phone still gets through login, to LoginResultActivity, whose register
        // button opens the online form with the phone already filled in.
        LoginResultActivity result = open(logIn(start(), "13700137000", backend.smsCode()), LoginResultActivity.class);

        result.findViewById(R.id.tv_register).performClick();
        SubmitMessageOnLineActivity form = open(shadowOf(result).getNextStartedActivity(), SubmitMessageOnLineActivity.class);
        assertEquals("13700137000", ((TextView) form.findViewById(R.id.tv_phone_num)).getText().toString());
        TextView studentName = form.findViewById(R.id.et_baby_name);
        TextView studentNumber = form.findViewById(R.id.et_student_num);

        // checks: the name, then the number, then a student the school does not know
        form.findViewById(R.id.tv_verify).performClick();
        // A missing field stops verification and shows its input hint as a toast, first the name
        // and then the number.
        assertEquals(form.getString(R.string.login_input_student_name_hint), ShadowToast.getTextOfLatestToast());
        studentName.setText("张小华");
        form.findViewById(R.id.tv_verify).performClick();
        assertEquals(form.getString(R.string.login_input_student_number_hint), ShadowToast.getTextOfLatestToast());
        studentNumber.setText("S9999");
        form.findViewById(R.id.tv_verify).performClick();
        // S9999 is unknown to the school: the server's message is toasted and the submit button
        // stays disabled.
        waitForToast("未找到该学生, 请核对姓名和学号");
        assertFalse(form.findViewById(R.id.tv_submit_msg_on_line).isEnabled());

        // S2003 matches, and the reply fills in campus and class; waitFor polls until the campus
        // text has arrived.
        studentNumber.setText("S2003");
        form.findViewById(R.id.tv_verify).performClick();
        TextView campus = form.findViewById(R.id.tv_campus);
        Screens.waitFor(() -> "东城校区".equals(campus.getText().toString()));
        assertEquals("二年级三班", ((TextView) form.findViewById(R.id.tv_class)).getText().toString());

        // relation: the picker's first choice
        form.findViewById(R.id.relative_relation).performClick();
        // The picker's confirm view is looked up through the form, so waitFor polls until the
        // picker has been inflated into it.
        Screens.waitFor(() -> form.findViewById(R.id.tv_confirm) != null);
        form.findViewById(R.id.tv_confirm).performClick();
        assertEquals("爸爸", ((TextView) form.findViewById(R.id.tv_baby_relation)).getText().toString());

        // campus: city, then campus; the choice comes back to the form
        form.findViewById(R.id.relative_campus).performClick();
        SelectCityActivity city = open(shadowOf(form).getNextStartedActivity(), SelectCityActivity.class);
        RecyclerView cities = city.findViewById(R.id.recycler_view);
        // Two cities are expected; clicking the first one opens the campus list for that city.
        Screens.waitFor(() -> cities.getChildCount() == 2);
        cities.getChildAt(0).performClick();
        SelectCampusActivity campusList = open(shadowOf(city).getNextStartedActivity(), SelectCampusActivity.class);
        RecyclerView campuses = campusList.findViewById(R.id.recycler_view);
        Screens.waitFor(() -> campuses.getChildCount() == 2);
        // The second campus, 西城校区, replaces the 东城校区 that verification filled in.
        campuses.getChildAt(1).performClick();
        Screens.waitFor(() -> "西城校区".equals(campus.getText().toString()));
        assertEquals(SubmitMessageOnLineActivity.class.getName(),
                shadowOf(campusList).getNextStartedActivity().getComponent().getClassName());

        ((TextView) form.findViewById(R.id.et_name)).setText("张伟");
        // Submitting with a parent name registers the child and logs in, so the new session holds
        // student 2003 and the name that was entered.
        form.findViewById(R.id.tv_submit_msg_on_line).performClick();
        MainActivity main = open(waitForNextScreen(form), MainActivity.class);
        assertEquals(2003, UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        assertEquals("张伟", UserManager.getInstance().getUserInfo().getParentInfo().getNameChs());
        // online service: the chat with the child's campus's service account
        tab(main, 4);
        main.findViewById(R.id.tv_online_service).performClick();
        assertEquals("service-campus-31", shadowOf(main).getNextStartedActivity().getData().getQueryParameter("targetId"));

        // After logging out, the same phone now has a child and goes straight to the main screen.
        UserManager.getInstance().logout();
        open(logIn(start(), "13700137000", backend.smsCode()), MainActivity.class);
    }

    @Test
    public void logoutFromSettingsReturnsToLoginAndTheNextStartShowsLogin() throws Exception {
        MainActivity main = open(logIn(start(), "13800138000", backend.smsCode()), MainActivity.class);
        // My tab, then its settings icon
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(4).performClick();
        // The settings icon only exists once the My tab's content is shown, hence the wait.
        Screens.waitFor(() -> main.findViewById(R.id.iv_setting) != null);
        main.findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = open(shadowOf(main).getNextStartedActivity(), SettingActivity.class);

        settings.findViewById(R.id.login_out).performClick();
        // the dialog's "cancel" button carries the confirm text and logs out
        TextView confirm = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                settings.getString(R.string.common_confirm));
        assertNotNull(confirm);
        confirm.performClick();

        // Logging out leaves settings for the login screen, which stays open and does not finish
        // itself.
        LoginActivity login = open(waitForNextScreen(settings), LoginActivity.class);
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        // A fresh start also stays on the login screen, because no session is stored any more.
        assertFalse(start().isFinishing());
    }

    @Test
    public void anEndedSessionReturnsToLoginWithItsMessage() throws Exception {
        String tokenDisabled = RuntimeEnvironment.getApplication().getString(R.string.login_token_disabled);
        String otherAccount = RuntimeEnvironment.getApplication().getString(R.string.login_other_account);
        // Each row holds the error code the backend answers with, the message it sends (empty when
        // the app shows its own string), the text expected, and whether that text is shown in a
        // dialog (true) or a toast (false); for example, 20018 with 账号已停用 must appear as a toast.
        Object[][] cases = {
                {20005, "", tokenDisabled, true},
                {20020, "", otherAccount, true},
                {100009, "登录已过期, 请重新登录", "登录已过期, 请重新登录", true},
                {20018, "账号已停用", "账号已停用", false},
        };
        for (Object[] c : cases) {
            open(logIn(start(), "13800138000", backend.smsCode()), MainActivity.class);
            // Ends the token that was just stored, so the next request carrying it gets this code
            // and message back.
            backend.endSession(UserManager.getInstance().getToken(), (Integer) c[0], (String) c[1]);

            // the main screen's first request meets the ended session
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            LoginActivity login = open(waitForNextScreen(main), LoginActivity.class);

            if ((Boolean) c[3]) {
                View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                // The code is put in front of the assertion message so that a failure names the
                // row that failed.
                assertNotNull(c[0] + " message", findText(content, (String) c[2]));
            } else {
                assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            }
            // Every case ends signed out, so a new start stays on the login screen before the next
            // row logs in again.
            assertFalse(start().isFinishing());
            login.finish();
        }
    }
}
