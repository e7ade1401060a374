/*
 * Drives Discover and the screens reached from it under Robolectric: the news list and banner, the
 * web page with sharing, the message screen with its notification-settings link, the
 * customer-service chat, push notifications, and paging and child switching. setUp resets the
 * backend and logs out, so mainScreen in each test starts from login with no earlier user in
 * UserManager. discover() returns once the first page of 20 news rows is laid out. Read state is
 * checked on the backend by information id and child id (2001, 2002), since reading a row is
 * recorded by a request and not only in the view.
 */
package com.garnorio.parent.tool.module.main;

import static com.garnorio.parent.tool.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.common.module.manager.ActivityManager;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.backend.InformationEndpoints;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.campus.view.fragment.CampusFragment;
import com.garnorio.parent.tool.module.im.view.activity.ConversationActivity;
import com.garnorio.parent.tool.module.im.view.activity.DiscoverMessageActivity;
import com.garnorio.parent.tool.module.main.constant.Param;
import com.garnorio.parent.tool.module.main.view.activity.DiscoverWebActivity;
import com.garnorio.parent.tool.module.main.view.activity.MainActivity;
import com.garnorio.parent.tool.module.main.view.activity.ShareBottomDialog;
import com.garnorio.parent.tool.module.user.view.activity.LoginActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import io.rong.imkit.fragment.ConversationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Discover, the message screen, the customer-service chat and push, run from the program's start
 * as a user runs them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {
    /** The list footer's text once every page is loaded. */
    private static final String NO_MORE_DATA = "没有更多数据了";
    private Application app;

    @Before
    public void setUp() {
        backend().reset();
        UserManager.getInstance().logout();
        app = RuntimeEnvironment.getApplication();
    }

    /** The main screen after login, its Discover tab showing the first page of news. */
    private MainActivity discover() throws Exception {
        MainActivity main = mainScreen();
        // Twenty rows is the first page; loading more brings the list to its total of 25.
        waitFor(() -> rows(main).getChildCount() == 20);
        return main;
    }

    private static RecyclerView rows(MainActivity main) {
        return main.findViewById(R.id.recycler_view);
    }

    /** Taps the news row and returns the page it opens. */
    private static Intent tapRow(MainActivity main, int index) throws Exception {
        rows(main).getChildAt(index).performClick();
        return waitForNextScreen(main);
    }

    /** Scrolls the news to its end and pulls up. */
    private static void loadMore(MainActivity main) throws Exception {
        scroll(main, true);
        // A negative y drag on the refresh layout pulls up to load the next page; pullToRefresh
        // drags the other way.
        drag(main.findViewById(R.id.refresh), 0, -1000);
    }

    /** Scrolls the news to its top and pulls down. */
    private static void pullToRefresh(MainActivity main) throws Exception {
        scroll(main, false);
        drag(main.findViewById(R.id.refresh), 0, 1000);
    }

    private static void scroll(MainActivity main, boolean toEnd) throws Exception {
        // Scrolls each NestedScrollView inside the refresh layout to the bottom (its child's
        // height) or to the top, since the pull only loads more or refreshes at that edge. The
        // always-true waitFor then gives queued work a turn before the drag.
        ViewGroup refresh = main.findViewById(R.id.refresh);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof NestedScrollView) {
                NestedScrollView content = (NestedScrollView) refresh.getChildAt(i);
                content.scrollTo(0, toEnd ? content.getChildAt(0).getHeight() : 0);
            }
        }
        waitFor(() -> true);
    }

    @Test
    public void discoverTabShowsFocusPicturesAndNewsAndOpensThemMarkingRowsRead() throws Exception {
        MainActivity main = discover();
        // The banner's first child is its ViewPager; the wait is for its three pictures.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter().getCount() == 3);
        assertEquals("家长开放日邀请", ((TextView) rows(main).getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // Row 1 (information 1002) is still unread for child 2001 before the tap, so the later
        // wait shows that opening the row marked it read.
        assertFalse(backend().information().isRead(1002, 2001));

        Intent page = tapRow(main, 1);
        assertEquals(DiscoverWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(main.getString(R.string.main_tab_discover), page.getStringExtra(Param.DISCOVER_WEB_TITLE));
        // The page opens under the Discover tab's title, with a URL ending in the information id
        // and the row's title kept for sharing.
        assertTrue(page.getStringExtra("web_url").endsWith("informationId=1002"));
        assertEquals("家长开放日邀请", page.getStringExtra(Param.WEB_TAG_DISCOVER_FRAGMENT_SHARE_TITLE));
        waitFor(() -> backend().information().isRead(1002, 2001));

        // the banner's first picture opens its information's page
        banner.getChildAt(0).performClick();
        page = waitForNextScreen(main);
        assertTrue(page.getStringExtra("web_url").endsWith("informationId=1001"));
        assertEquals("春季运动会", page.getStringExtra(Param.WEB_TAG_DISCOVER_FRAGMENT_SHARE_TITLE));
    }

    @Test
    public void webPageLoadsAndSharesToWeChatWhichIsNotInstalled() throws Exception {
        MainActivity main = discover();
        DiscoverWebActivity web = open(tapRow(main, 0), DiscoverWebActivity.class);
        assertEquals(main.getString(R.string.main_tab_discover),
                ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The WebView is the first child of fl_content; row 0's page loads the URL of information
        // 1001.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(R.id.fl_content)).getChildAt(0);
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("informationId=1001"));

        web.findViewById(R.id.iv_right).performClick();
        ShareBottomDialog dialog = (ShareBottomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With WeChat not installed, tapping Moments shows the "not installed" toast and closes
        // the share dialog.
        dialog.findViewById(R.id.tv_share_moments).performClick();
        assertEquals(web.getString(R.string.pay_no_install_wx), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void messageScreenFromDiscoverAndCampusOpensTheNotificationSettings() throws Exception {
        // Notifications are turned off before the screen opens, so the message screen shows its
        // banner pointing to the settings.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = discover();
        main.findViewById(R.id.iv_im).performClick();
        DiscoverMessageActivity messages = next(main, DiscoverMessageActivity.class);
        assertEquals(View.VISIBLE, messages.findViewById(R.id.relative_notice).getVisibility());

        messages.findViewById(R.id.tv_open_notice_setting).performClick();
        Intent settings = shadowOf(messages).getNextStartedActivity();
        // The settings link opens the app's notification settings with the app's package in the
        // extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));

        tab(main, 1);
        // The Campus tab has its own iv_im button, found by scanning the main screen's fragments
        // for CampusFragment; it opens the same message screen.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CampusFragment) {
                fragment.getView().findViewById(R.id.iv_im).performClick();
            }
        }
        next(main, DiscoverMessageActivity.class);
    }

    @Test
    public void customerServiceChatOpensForTheCampusAccountStoredAtLogin() throws Exception {
        MainActivity main = discover();
        // The service account's target id is stored in UserManager at login.
        assertEquals("service-campus-31", UserManager.getInstance().getTargetId());
        main.findViewById(R.id.iv_im).performClick();
        DiscoverMessageActivity messages = next(main, DiscoverMessageActivity.class);

        messages.findViewById(R.id.relative_my_service).performClick();
        Intent chat = shadowOf(messages).getNextStartedActivity();
        // The chat intent is resolved through the package manager and its data URI, and it carries
        // the target id as a query parameter.
        assertEquals(ConversationActivity.class.getName(), app.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        assertEquals("service-campus-31", chat.getData().getQueryParameter("targetId"));
        // The chat is built directly from that intent, so its title and conversation fragment can
        // be checked.
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals(conversation.getString(R.string.im_my_custom_service),
                ((TextView) conversation.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(conversation.getSupportFragmentManager().findFragmentById(R.id.conversation) instanceof ConversationFragment);

        // back closes the chat; after RxEvent 21 it goes to the main screen instead
        conversation.findViewById(R.id.vback).performClick();
        assertTrue(conversation.isFinishing());
        conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        // After RxEvent 21 the back button starts MainActivity instead of only closing the chat.
        RxBus.getDefault().post(new RxEvent<>(21));
        waitFor(() -> true);
        conversation.findViewById(R.id.vback).performClick();
        open(shadowOf(conversation).getNextStartedActivity(), MainActivity.class);
    }

    @Test
    public void pushedNotificationIsPostedAndItsTapOpensTheAppAtLogin() throws Exception {
        // the app is not running: no screen open
        ActivityManager.getInstance().clear();
        UMessage message = new UMessage();
        message.title = "放学通知";
        message.text = "今天15:30放学";
        PushAgent.getInstance(app).getMessageHandler().dealWithNotificationMessage(app, message);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The push handler posts exactly one notification, carrying the message's title and text
        // in its extras.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("放学通知", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("今天15:30放学", notification.extras.getString(Notification.EXTRA_TEXT));

        notification.contentIntent.send();
        waitFor(() -> true);
        LoginActivity login = open(shadowOf(app).getNextStartedActivity(), LoginActivity.class);
        assertEquals(0, login.getIntent().getIntExtra("type", -1));
        // The login screen gets type 0 and FLAG_ACTIVITY_NEW_TASK, which Android requires for a
        // start made outside an activity.
        assertTrue((login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void theStandInKeepsEachChildsReadStateAndAChildSwitchReloadsDiscover() throws Exception {
        MainActivity main = discover();
        InformationEndpoints information = backend().information();
        loadMore(main);
        waitFor(() -> rows(main).getChildCount() == 25);

        // the child switch (My tab's child list) stores the child and posts RxEvent 17
        UserManager.getInstance().setCurrentBabyInfo(UserManager.getInstance().getUserInfo().getStudentList().get(1));
        RxBus.getDefault().post(new RxEvent<>(17));
        waitFor(() -> rows(main).getChildCount() == 20);
        assertEquals("李小红", ((TextView) main.findViewById(R.id.tv_baby_name)).getText().toString());

        // Information 1001 already counts as read for child 2001 without a tap here, but not for
        // child 2002. Tapping row 0 as 2002 marks only 1001, leaving 1002 unread for 2002.
        assertTrue(information.isRead(1001, 2001));
        assertFalse(information.isRead(1001, 2002));
        tapRow(main, 0);
        waitFor(() -> information.isRead(1001, 2002));
        assertFalse(information.isRead(1002, 2002));
    }

    @Test
    public void pagingEndsAtTheTotalAndNoServiceAccountShowsItsToast() throws Exception {
        MainActivity main = discover();
        View refresh = main.findViewById(R.id.refresh);
        // The end-of-list footer is absent while only the first page of 20 is loaded.
        assertNull(findText(refresh, NO_MORE_DATA));
        loadMore(main);
        waitFor(() -> rows(main).getChildCount() == 25);
        // at the total the footer says so and pulling up loads nothing more
        assertNotNull(findText(refresh, NO_MORE_DATA));
        // A second pull-up at 25 rows adds nothing, so the count is read at once instead of waited
        // for.
        loadMore(main);
        assertEquals(25, rows(main).getAdapter().getItemCount());
        // pull to refresh starts again at the first page, and more can be loaded again
        pullToRefresh(main);
        waitFor(() -> rows(main).getChildCount() == 20);
        assertNull(findText(refresh, NO_MORE_DATA));
        loadMore(main);
        waitFor(() -> rows(main).getChildCount() == 25);

        // the campus has no service account (the server answered none)
        UserManager.getInstance().setTargetId("");
        main.findViewById(R.id.iv_im).performClick();
        DiscoverMessageActivity messages = next(main, DiscoverMessageActivity.class);
        messages.findViewById(R.id.relative_my_service).performClick();
        assertEquals(messages.getString(R.string.im_chat_no_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(messages).getNextStartedActivity());
    }
}
