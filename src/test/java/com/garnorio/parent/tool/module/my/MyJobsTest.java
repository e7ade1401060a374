/*
 * Drives the My tab of the main screen through its entries and checks what each screen shows and
 * what the backend keeps, running the activities under Robolectric. Every test starts from setUp,
 * which resets the shared backend, builds the main screen and selects tab index 4, so each test
 * begins on the My tab with the same server data. Screens are reached in one of three ways:
 * clicking a view and then calling the statically imported tap or next helpers, or reading the
 * started Intent and building the activity from it. Before asserting on views that load
 * asynchronously, the tests wait on a condition with waitFor or waitForToast.
 */
package com.garnorio.parent.tool.module.my;

import static com.garnorio.parent.tool.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.backend.BackendServer;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.campus.view.activity.OrderListActivity;
import com.garnorio.parent.tool.module.main.view.activity.MainActivity;
import com.garnorio.parent.tool.module.my.view.activity.AboutEtonkidsActivity;
import com.garnorio.parent.tool.module.my.view.activity.CampsiteOrderListActivity;
import com.garnorio.parent.tool.module.my.view.activity.CouponActivity;
import com.garnorio.parent.tool.module.my.view.activity.EcaCurrencyActivity;
import com.garnorio.parent.tool.module.my.view.activity.ExtraOrderListActivity;
import com.garnorio.parent.tool.module.my.view.activity.FeedbackSuggestionActivity;
import com.garnorio.parent.tool.module.my.view.activity.LanguageChangeActivity;
import com.garnorio.parent.tool.module.my.view.activity.NoticeSettingActivity;
import com.garnorio.parent.tool.module.my.view.activity.SettingActivity;
import com.garnorio.parent.tool.module.my.view.activity.SwitchBabyActiivty;
import com.garnorio.parent.tool.module.user.view.activity.LoginActivity;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The My tab's jobs (settings, notification setting, about, switch child, language, feedback), run
 * from the program's start as a user runs them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {
    /**
     * Backend from backend(), reset in setUp so that state changed by one test, such as a switched
     * child or a stored suggestion, is not seen by the next.
     */
    private BackendServer backend;
    /**
     * Main screen built anew for each test; assertions about the My tab read its views directly.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = backend();
        // Reset comes before mainScreen, so the screen is built against the initial server data.
        backend.reset();
        main = mainScreen();
        // Index 4 selects the My tab; every test assumes it is the tab showing.
        tab(main, 4);
    }

    /**
     * Gives the drawable resource id a view's background was created from, through Robolectric's
     * shadow, so tests can compare it with R.drawable ids instead of comparing Drawable objects.
     */
    private static int drawable(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void myTabShowsParentAndChildAndEachEntryOpensItsScreen() throws Exception {
        // The parent and child shown here are those of the logged-in user in the reset backend
        // data.
        assertEquals("王芳", text(main, R.id.tv_name));
        assertEquals(R.drawable.my_icon_parent_woman, drawable(main.findViewById(R.id.iv_portrait)));
        assertEquals("李小明", text(main, R.id.tv_baby_name));

        // Each tap clicks an entry on main and expects an activity of the given class to open;
        // main stays the starting screen for all of them.
        tap(main, R.id.iv_setting, SettingActivity.class);
        tap(main, R.id.linear_switch, SwitchBabyActiivty.class);
        tap(main, R.id.tv_language, LanguageChangeActivity.class);
        tap(main, R.id.tv_my_service, FeedbackSuggestionActivity.class);
        tap(main, R.id.tv_eca_currency, EcaCurrencyActivity.class);
        tap(main, R.id.tv_coupon, CouponActivity.class);
        // Each pair holds an entry's view id and the tab index its list should open on: the
        // pending entries expect 0, the paid entries expect 1.
        int[][] orderEntries = {{R.id.tv_school_pending_parment, 0}, {R.id.tv_school_already_parment, 1},
                {R.id.tv_extra_pending_parment, 0}, {R.id.tv_extra_already_parment, 1},
                {R.id.tv_campsite_pending_parment, 0}, {R.id.tv_campsite_already_parment, 1}};
        // Same order as orderEntries: the two school entries open OrderListActivity, then come the
        // two extra entries, then the two campsite entries.
        Class<?>[] orderScreens = {OrderListActivity.class, OrderListActivity.class, ExtraOrderListActivity.class,
                ExtraOrderListActivity.class, CampsiteOrderListActivity.class, CampsiteOrderListActivity.class};
        for (int i = 0; i < orderEntries.length; i++) {
            main.findViewById(orderEntries[i][0]).performClick();
            Intent intent = waitForNextScreen(main);
            open(intent, orderScreens[i].asSubclass(Activity.class));
            // The school list takes its tab from the extra "index", while the extra and campsite
            // lists take it from "select_position"; the test i < 2 picks the key. For example, at
            // i = 3 (extra paid) it reads select_position and expects 1. The default of -1 makes a
            // missing extra fail the assertion.
            assertEquals(orderEntries[i][1], intent.getIntExtra(i < 2 ? "index" : "select_position", -1));
        }

        // online service: the chat with the campus's service account stored at login (IM stand-in)
        main.findViewById(R.id.tv_online_service).performClick();
        // The chat intent carries the target id as a query parameter of its data; it must equal
        // the service account of the first child's campus.
        assertEquals("service-campus-31", shadowOf(main).getNextStartedActivity().getData().getQueryParameter("targetId"));
    }

    @Test
    public void settingsOpenTheNotificationSettingAndAbout() throws Exception {
        SettingActivity settings = tap(main, R.id.iv_setting, SettingActivity.class);

        settings.findViewById(R.id.relative_notice).performClick();
        Intent intent = waitForNextScreen(settings);
        // Built from the captured intent instead of through tap, because the controller is kept in
        // order to pause and resume this screen further down.
        ActivityController<NoticeSettingActivity> controller = Robolectric.buildActivity(NoticeSettingActivity.class, intent).setup();
        NoticeSettingActivity notice = controller.get();
        assertEquals(notice.getString(R.string.my_notice_setting), text(notice, R.id.tv_title));
        View onOff = notice.findViewById(R.id.iv_switch);
        // Before the system page is visited, the switch shows the thumb drawable.
        assertEquals(R.drawable.my_icon_switch_thumb, drawable(onOff));
        // the switch opens the system's page; coming back shows what was chosen there
        onOff.performClick();
        Intent system = shadowOf(notice).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(notice.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Turns notifications off in the shadowed NotificationManager, as a user would on the
        // system page.
        shadowOf((NotificationManager) notice.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Pause then resume makes the screen read the notification state again; the next assertion
        // depends on this return to the screen.
        controller.pause().resume();
        // With notifications now disabled, the switch shows the track drawable.
        assertEquals(R.drawable.my_icon_switch_track, drawable(onOff));

        // Tapped from settings rather than main, because the about entry is on the settings
        // screen.
        AboutEtonkidsActivity about = tap(settings, R.id.about_etonkids, AboutEtonkidsActivity.class);
        assertEquals(about.getString(R.string.my_about), text(about, R.id.tv_title));
        assertEquals(about.getString(R.string.my_copyright), text(about, R.id.tv_copyright));
    }

    @Test
    public void switchChildListsTheChildrenAndTheTappedOneBecomesCurrent() throws Exception {
        SwitchBabyActiivty switcher = tap(main, R.id.linear_switch, SwitchBabyActiivty.class);
        RecyclerView children = switcher.findViewById(R.id.recycler_view);
        // The child list fills asynchronously; the reset data holds exactly two children.
        waitFor(() -> children.getChildCount() == 2);
        View first = children.getChildAt(0);
        View second = children.getChildAt(1);
        assertEquals("李小明", ((TextView) first.findViewById(R.id.tv_baby_name)).getText().toString());
        // The expected age is whole years from the birth date to today, so the test stays correct
        // as time passes; the day before the birthday still gives the lower year.
        int age = Period.between(LocalDate.parse("2015-03-12"), LocalDate.now()).getYears();
        assertEquals(switcher.getString(R.string.discover_baby_age, age), ((TextView) first.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("东城校区   三年级一班", ((TextView) first.findViewById(R.id.tv_class)).getText().toString());
        // The portrait drawable differs between the two children, and the select drawable marks
        // the current child, which is the first row before any switch.
        assertEquals(R.drawable.discover_icon_baby_boy, drawable(first.findViewById(R.id.iv_pottrait)));
        assertEquals(R.drawable.discover_icon_baby_girl, drawable(second.findViewById(R.id.iv_pottrait)));
        assertEquals(R.drawable.my_icon_baby_select, drawable(first.findViewById(R.id.iv_select)));
        assertEquals(R.drawable.my_icon_baby_unselect, drawable(second.findViewById(R.id.iv_select)));

        // Tapping the second row makes that child current and closes the switcher.
        second.performClick();
        waitFor(switcher::isFinishing);
        // The UserManager singleton now holds the second child's student id and the service target
        // of that child's campus.
        assertEquals(2002, UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        assertEquals("service-campus-32", UserManager.getInstance().getTargetId());
        // RxEvent 17: the My tab shows the new child
        assertEquals("李小红", text(main, R.id.tv_baby_name));

        // online service now reaches the new campus's account through the IM stand-in
        main.findViewById(R.id.tv_online_service).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals("service-campus-32", chat.getData().getQueryParameter("targetId"));

        // back to the first child: the portrait stays the parent's
        SwitchBabyActiivty again = tap(main, R.id.linear_switch, SwitchBabyActiivty.class);
        RecyclerView list = again.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        waitFor(again::isFinishing);
        assertEquals("李小明", text(main, R.id.tv_baby_name));
        assertEquals(R.drawable.my_icon_parent_woman, drawable(main.findViewById(R.id.iv_portrait)));
    }

    @Test
    public void choosingALanguageRestartsInItAndStaysLoggedIn() throws Exception {
        // With no language saved, the screen is expected to check the English button and leave the
        // Chinese one unchecked.
        LanguageChangeActivity language = tap(main, R.id.tv_language, LanguageChangeActivity.class);
        // nothing saved: the system's language (English here)
        assertTrue(((RadioButton) language.findViewById(R.id.rb_english)).isChecked());
        assertFalse(((RadioButton) language.findViewById(R.id.rb_chinese)).isChecked());

        // Choosing a language restarts through LoginActivity, which moves on to MainActivity with
        // no new sign-in; next asserts each screen in turn.
        language.findViewById(R.id.rl_chinese).performClick();
        LoginActivity restarted = next(language, LoginActivity.class);
        MainActivity chineseMain = next(restarted, MainActivity.class);
        tab(chineseMain, 4);
        // After the restart the entry label is in Chinese, which shows the new locale has been
        // applied.
        assertEquals("语言切换", text(chineseMain, R.id.tv_language));
        language = tap(chineseMain, R.id.tv_language, LanguageChangeActivity.class);
        assertEquals("语言切换", text(language, R.id.tv_title));
        assertTrue(((RadioButton) language.findViewById(R.id.rb_chinese)).isChecked());

        language.findViewById(R.id.rl_english).performClick();
        // Choosing English again goes through the same LoginActivity-then-MainActivity restart.
        MainActivity englishMain = next(next(language, LoginActivity.class), MainActivity.class);
        tab(englishMain, 4);
        assertEquals("Language", text(englishMain, R.id.tv_language));
        // Even after two restarts the user stays logged in.
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void feedbackCountsAndIsKeptByTheServer() throws Exception {
        FeedbackSuggestionActivity feedback = tap(main, R.id.tv_my_service, FeedbackSuggestionActivity.class);
        ((TextView) feedback.findViewById(R.id.et_message)).setText("希望增加周末课程");
        // The counter shows typed characters against the 500 limit; the message has 8 characters,
        // which gives 8/500.
        assertEquals("8/500", text(feedback, R.id.tv_count));

        feedback.findViewById(R.id.tv_submit).performClick();
        // The success toast appears and then the screen finishes.
        waitForToast(feedback.getString(R.string.my_submit_suggestion_success));
        assertTrue(feedback.isFinishing());
        // Reads the suggestions the backend has stored; the reset leaves none, so a size of
        // exactly 1 proves a single submit.
        List<JsonObject> kept = backend.my().suggestions();
        assertEquals(1, kept.size());
        // parentId and submitName come from the logged-in parent, and content comes from the text
        // field.
        assertEquals("1001", kept.get(0).get("parentId").getAsString());
        assertEquals("王芳", kept.get(0).get("submitName").getAsString());
        assertEquals("希望增加周末课程", kept.get(0).get("content").getAsString());
    }

    @Test
    public void feedbackChecksEmptyAndTooLongText() throws Exception {
        FeedbackSuggestionActivity feedback = tap(main, R.id.tv_my_service, FeedbackSuggestionActivity.class);
        // With empty text, submit shows the empty-text toast and leaves the screen open.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals(feedback.getString(R.string.my_submit_is_null), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        StringBuilder tooLong = new StringBuilder();
        // Builds 520 characters, 20 over the limit.
        for (int i = 0; i < 520; i++) {
            tooLong.append('字');
        }
        ((TextView) feedback.findViewById(R.id.et_message)).setText(tooLong);
        // Just setting the text, with no submit, shows the max-length toast and leaves 500
        // characters, so the counter reads 500/500.
        assertEquals(feedback.getString(R.string.my_edit_input_max), ShadowToast.getTextOfLatestToast());
        assertEquals("500/500", text(feedback, R.id.tv_count));
        // Neither case submitted anything, so the backend holds no suggestion.
        assertTrue(backend.my().suggestions().isEmpty());
    }
}
