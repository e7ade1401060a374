/*
 * Drives the paid-course flows of the Extra tab through the real screens under Robolectric, with
 * the backend reset before each test. Every test first calls openPaidList, which fills the main,
 * home, selectable and paidRows fields. The helpers hub, summary, changeScreen and pickCourse then
 * open screens from those fields, so they only work after that call. Assertions read both the
 * views and what the backend recorded (read marks, wallet balance, orders), which checks that each
 * tap really reached the server.
 */
package com.garnorio.parent.tool.module.extra;

import static com.garnorio.parent.tool.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.backend.BackendServer;
import com.garnorio.parent.tool.module.base.view.PaySuccessActivity;
import com.garnorio.parent.tool.module.extra.view.activity.ChangeAndRefundCourseActivity;
import com.garnorio.parent.tool.module.extra.view.activity.ChangeCourseActivity;
import com.garnorio.parent.tool.module.extra.view.activity.CourseSummaryDetailActivity;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraPayOrderActivity;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraSelectableCourseDetailActivity;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraShopCartActivity;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraSubmitOrderActivity;
import com.garnorio.parent.tool.module.extra.view.activity.ParentTipActivity;
import com.garnorio.parent.tool.module.extra.view.activity.RefundCourseActivity;
import com.garnorio.parent.tool.module.extra.view.fragment.ExtraHomeFragment;
import com.garnorio.parent.tool.module.extra.view.fragment.ExtraPayedCourseListFragment;
import com.garnorio.parent.tool.module.extra.view.fragment.ExtraSelectableListFragment;
import com.garnorio.parent.tool.module.main.view.activity.MainActivity;
import com.garnorio.parent.tool.module.my.view.activity.SwitchBabyActiivty;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The paid courses of the Extra tab, run from the program's start as a user runs them, against the
 * backend stand-in: the paid-course list, the change/refund hub, lesson summaries and comments,
 * changing a course (and paying the difference), refunding it, and the parents' notice.
 */
@RunWith(RobolectricTestRunner.class)
// tall enough for the paid list's rows
@Config(qualifiers = "w400dp-h2400dp")
public class PaidCourseJobsTest {
    /**
     * Reset in setUp so comments, applications and wallet spending from one test do not carry into
     * the next. The wallet figures below rely on this: child 2001 can spend 400 of currency, which
     * is why a full spend leaves 0 and a cheaper change leaves 400.
     */
    private BackendServer backend;
    /**
     * Set by openPaidList; null until it has run, so every helper that reads these fields needs
     * that call first.
     */
    private MainActivity main;
    private View home;
    private View selectable;
    private RecyclerView paidRows;

    @Before
    public void setUp() {
        backend = backend();
        backend.reset();
    }

    /** Logs in, opens the Extra tab (its selectable list loads) and then its paid courses. */
    private void openPaidList() throws Exception {
        main = mainScreen();
        tab(main, 2);
        home = fragmentView(main, ExtraHomeFragment.class);
        selectable = fragmentView(main, ExtraHomeFragment.class, ExtraSelectableListFragment.class);
        paidRows = fragmentView(main, ExtraHomeFragment.class, ExtraPayedCourseListFragment.class).findViewById(R.id.recycler_view);
        // Waits for the selectable list's first load before switching tabs, so the paid list is
        // asked for only after the Extra tab has settled; both lists contain the same course name.
        waitFor(() -> findText(selectable.findViewById(R.id.recycler_view), "乐高机器人") != null);
        ((SmartTabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).performClick();
        waitFor(() -> findText(paidRows, "乐高机器人") != null);
    }

    /**
     * The change/refund hub of the paid course, once its answers show: an application or buttons
     * greyed out, else the summaries (every course opened here while open for change has some).
     */
    private ChangeAndRefundCourseActivity hub(String course) throws Exception {
        // Waits for whichever of three answers fits the course: tv_change hidden (an application
        // is pending, as for 篮球), tv_change greyed out (a closed course such as 英语戏剧), or summary
        // rows present (an open course). Without this wait, callers would assert on the layout
        // before the server's answers arrive.
        row(paidRows, course).performClick();
        ChangeAndRefundCourseActivity hub = next(main, ChangeAndRefundCourseActivity.class);
        waitFor(() -> hub.findViewById(R.id.tv_change).getVisibility() == View.GONE || !hub.findViewById(R.id.tv_change).isClickable()
                || ((RecyclerView) hub.findViewById(R.id.rv)).getChildCount() > 0);
        return hub;
    }

    /** Taps a submit button, which turns a tap away within a second of the last it let through (ClickUtil). */
    private static void submit(View button) throws InterruptedException {
        // The one-second sleep comes first so the ClickUtil guard always lets this tap through,
        // even when an earlier submit in the same test was tapped less than a second ago.
        Thread.sleep(1000);
        button.performClick();
    }

    @Test
    public void paidCoursesPageReloadAndARowOpensItsHub() throws Exception {
        openPaidList();
        // Sixteen paid courses in all; the loads below must never change this count, which shows
        // that paging and refresh replace rows rather than append duplicates.
        assertEquals(16, paidRows.getAdapter().getItemCount());
        View lego = row(paidRows, "乐高机器人");
        // Index 0 of the weekday array is Monday, and the expected text is built from the same
        // format resource, so the check doesn't depend on how the resources word it.
        String monday = main.getResources().getStringArray(R.array.chinese_week_string_array)[0];
        assertEquals(main.getString(R.string.extra_school_time_format, monday, "16:00-17:30"), text(lego, R.id.tv_school_time));
        assertEquals(main.getString(R.string.extra_schedule_number_format, "KW26A01"), text(lego, R.id.tv_schedule_number));

        // more than one page's worth (15): pulling up at the end asks for the next page, which ends the list
        paidRows.scrollToPosition(15);
        waitFor(() -> !paidRows.canScrollVertically(1));
        // A negative y drag pulls up; the positive drag further down pulls to refresh.
        drag((View) paidRows.getParent(), 0, -1000);
        waitFor(() -> findText((View) paidRows.getParent(), "没有更多数据了") != null);
        assertEquals(16, paidRows.getAdapter().getItemCount());
        paidRows.scrollToPosition(0);
        waitFor(() -> !paidRows.canScrollVertically(-1));
        drag((View) paidRows.getParent(), 0, 1000);
        // After the refresh the footer goes back to its pull-up text, so the end-of-list state is
        // cleared while the count stays 16.
        waitFor(() -> findText((View) paidRows.getParent(), "上拉加载更多") != null);
        assertEquals(16, paidRows.getAdapter().getItemCount());

        // a row opens its hub with the row's course and order
        row(paidRows, "乐高机器人").performClick();
        Intent hub = waitForNextScreen(main);
        assertEquals(ChangeAndRefundCourseActivity.class.getName(), hub.getComponent().getClassName());
        // The defaults passed to getIntExtra (0, and true for show_add_cart) differ from the
        // expected values, so a missing extra fails the assertion instead of passing by chance.
        assertEquals(101, hub.getIntExtra("course_id", 0));
        assertEquals(1101, hub.getIntExtra("schedule_id", 0));
        assertEquals("KW26A01", hub.getStringExtra("schedule_number"));
        assertEquals("202609010022", hub.getStringExtra("order_number"));
        assertEquals("乐高机器人", hub.getStringExtra("course_name"));
        assertFalse(hub.getBooleanExtra("show_add_cart", true));

        // another child (RxEvent 17): the list reloads with that child's courses
        tab(main, 4);
        waitFor(() -> main.findViewById(R.id.linear_switch) != null);
        main.findViewById(R.id.linear_switch).performClick();
        SwitchBabyActiivty switcher = next(main, SwitchBabyActiivty.class);
        RecyclerView children = switcher.findViewById(R.id.recycler_view);
        waitFor(() -> children.getChildCount() == 2);
        children.getChildAt(1).performClick();
        waitFor(() -> paidRows.getAdapter().getItemCount() == 1);
        tab(main, 2);
        waitFor(() -> findText(paidRows, "创意美术") != null);
    }

    @Test
    public void theHubShowsTheStateAndSummariesAndOpensEachScreen() throws Exception {
        openPaidList();
        ChangeAndRefundCourseActivity hub = hub("乐高机器人");
        assertEquals("乐高机器人", text(hub.findViewById(R.id.title_bar), R.id.tv_title));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tv_change).getVisibility());
        assertTrue(hub.findViewById(R.id.tv_refund).isClickable());
        // tv_course_status stays hidden while the course has no pending change or refund.
        assertEquals(View.GONE, hub.findViewById(R.id.tv_course_status).getVisibility());
        RecyclerView summaries = hub.findViewById(R.id.rv);
        // Three summaries are listed, the first being the third lesson, so the newest lesson comes
        // first; the second row's nested list holds two items.
        waitFor(() -> summaries.getChildCount() == 3);
        assertEquals("第3课 搭建小车", text(summaries.getChildAt(0), R.id.tv_title));
        assertEquals("陈老师", text(summaries.getChildAt(0), R.id.tv_name));
        assertEquals(2, ((RecyclerView) summaries.getChildAt(1).findViewById(R.id.rv)).getAdapter().getItemCount());

        // a summary: read from now on
        assertFalse(backend.information().isRead(4003, 2001));
        summaries.getChildAt(0).findViewById(R.id.root).performClick();
        Intent summary = waitForNextScreen(hub);
        assertEquals(CourseSummaryDetailActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(4003, summary.getIntExtra("infomation_id_key", 0));
        waitFor(() -> backend.information().isRead(4003, 2001));

        // The next three taps each start one screen from the same hub, and getNextStartedActivity
        // takes each started intent in order, so each assertion reads the intent of the tap just
        // before it.
        hub.findViewById(R.id.relative).performClick();
        Intent detail = shadowOf(hub).getNextStartedActivity();
        assertEquals(ExtraSelectableCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1101, detail.getIntExtra("schedule_id", 0));

        hub.findViewById(R.id.tv_change).performClick();
        Intent change = shadowOf(hub).getNextStartedActivity();
        assertEquals(ChangeCourseActivity.class.getName(), change.getComponent().getClassName());
        // For a course with no application the change screen gets status 0 and new schedule -1;
        // the defaults -9 and 0 make a missing extra fail.
        assertEquals(0, change.getIntExtra("course_status", -9));
        assertEquals(-1, change.getIntExtra("new_schedule_id", 0));

        hub.findViewById(R.id.tv_refund).performClick();
        Intent refund = shadowOf(hub).getNextStartedActivity();
        assertEquals(RefundCourseActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("202609010022", refund.getStringExtra("order_number"));

        // a course whose change the school approved: its state opens the change screen with the new course
        ChangeAndRefundCourseActivity approved = hub("篮球");
        assertEquals(View.GONE, approved.findViewById(R.id.tv_change).getVisibility());
        assertEquals(approved.getString(R.string.extra_request_change_pay), text(approved, R.id.tv_course_status));
        approved.findViewById(R.id.tv_course_status).performClick();
        Intent pay = shadowOf(approved).getNextStartedActivity();
        assertEquals(3, pay.getIntExtra("course_status", 0));
        assertEquals(1106, pay.getIntExtra("new_schedule_id", 0));
    }

    /** The summary screen opened from the hub's row of the title, once its comments are in. */
    private CourseSummaryDetailActivity summary(ChangeAndRefundCourseActivity hub, String title) throws Exception {
        RecyclerView summaries = hub.findViewById(R.id.rv);
        waitFor(() -> findText(summaries, title) != null);
        row(summaries, title).findViewById(R.id.root).performClick();
        CourseSummaryDetailActivity summary = next(hub, CourseSummaryDetailActivity.class);
        // tv_count is filled only once the comments have loaded, so a non-empty count means the
        // list and form state can be read.
        waitFor(() -> text(summary, R.id.tv_count).length() > 0);
        return summary;
    }

    @Test
    public void aSummaryListsItsCommentsAndTakesTheParentsOne() throws Exception {
        openPaidList();
        CourseSummaryDetailActivity summary = summary(hub("乐高机器人"), "第1课 认识机器人");
        assertEquals(summary.getString(R.string.extra_comment_summary), text(summary.findViewById(R.id.title_bar), R.id.tv_title));
        RecyclerView comments = summary.findViewById(R.id.rv);
        // Two comments before this parent's own: one shows the commenter's name and the other the
        // anonymous label. The form at the bottom shows because this parent has not commented yet.
        assertEquals(summary.getString(R.string.extra_evaluate_count, 2), text(summary, R.id.tv_count));
        assertNotNull(findText(comments, "张伟"));
        assertNotNull(findText(comments, summary.getString(R.string.extra_anonymous_parents)));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.linear_bottom).getVisibility());

        ((RatingBar) summary.findViewById(R.id.rating_bar)).setRating(4);
        ((TextView) summary.findViewById(R.id.et_reason)).setText("搭建过程很有趣");
        // Toggling relative_switch makes the comment anonymous, which is why the listed comment
        // later shows the anonymous label instead of a name.
        summary.findViewById(R.id.relative_switch).performClick();
        summary.findViewById(R.id.tv_submit_comment).performClick();
        waitForToast(summary.getString(R.string.extra_comment_add_success));
        assertTrue(summary.isFinishing());

        // opened again: the comment is listed, and no form is offered
        CourseSummaryDetailActivity again = summary(hub("乐高机器人"), "第1课 认识机器人");
        RecyclerView listed = again.findViewById(R.id.rv);
        // The count goes from 2 to 3, the new row keeps the rating of 4, and the form is hidden
        // because this parent has now commented.
        assertEquals(again.getString(R.string.extra_evaluate_count, 3), text(again, R.id.tv_count));
        View mine = row(listed, "搭建过程很有趣");
        assertEquals(again.getString(R.string.extra_anonymous_parents), text(mine, R.id.tv_name));
        assertEquals(4f, ((RatingBar) mine.findViewById(R.id.rating_bar)).getRating(), 0.01);
        assertEquals(View.GONE, again.findViewById(R.id.linear_bottom).getVisibility());
    }

    /** The change screen, once it shows the current course. */
    private static ChangeCourseActivity changeScreen(Activity hub, int button) throws Exception {
        // Takes the button id because the change screen is opened from tv_change for an open
        // course and from tv_course_status for an approved change.
        hub.findViewById(button).performClick();
        ChangeCourseActivity change = next(hub, ChangeCourseActivity.class);
        // Waits for the current course's title, which appears only after the screen's data has
        // loaded, so the caller can read prices right away.
        waitFor(() -> text(change.findViewById(R.id.current_course), R.id.tv_title).length() > 0);
        return change;
    }

    /** Picks the weekday's course in the change screen's picker, once the screen shows it. */
    private static void pickCourse(ChangeCourseActivity change, String weekday, String course) throws Exception {
        // Opens the picker, tapping 星期三 to bring the later weekdays into the wheel, then the
        // weekday, the course and confirm. The wait ends once tv_title_replace shows the chosen
        // course, meaning the new prices are being computed.
        change.findViewById(R.id.constrain_change).performClick();
        View root = change.getWindow().getDecorView();
        // (the week wheel shows two rows on each side of the chosen one; Wednesday brings up Thursday and Friday)
        findText(root, "星期三").performClick();
        findText(root, weekday).performClick();
        findText(root, course).performClick();
        root.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> course.equals(text(change, R.id.tv_title_replace)));
    }

    @Test
    public void changingACoursePicksTheNewOneFromTheSelectableListAndApplies() throws Exception {
        openPaidList();
        ChangeAndRefundCourseActivity hub = hub("乐高机器人");
        ChangeCourseActivity change = changeScreen(hub, R.id.tv_change);
        View current = change.findViewById(R.id.current_course);
        assertEquals("乐高机器人", text(current, R.id.tv_title));
        // 3 of 12 classes held: 360 used, 1080 left
        assertEquals(change.getString(R.string.extra_price_add, " 360.00"), text(current, R.id.tv_cost_time_price));
        assertEquals(change.getString(R.string.extra_price_add, " 1080.00"), text(current, R.id.tv_charge_balance_price));

        // the picker lists the Extra tab's courses by weekday
        pickCourse(change, "星期五", "少儿编程");
        // 13 classes of 16 for 1560, materials 100, premium 20: 600 more, 400 of it from the balance
        assertEquals(change.getString(R.string.extra_price_add, " 1680.00"), text(change, R.id.tv_total_course_price_replace));
        // The "should pay" tip shows because the new course costs more than the 1080 left: 1680 −
        // 1080 = 600.
        assertEquals(change.getString(R.string.extra_price_should), text(change, R.id.tv_difference_tip));
        // The currency line fills in after the balance arrives, so it is waited for. The whole 400
        // balance is applied, leaving 600 − 400 = 200 to pay.
        waitFor(() -> "- ¥400.00".equals(text(change, R.id.tv_currency_value)));
        assertEquals("200.00", text(change, R.id.tv_difference));

        ((SwitchButton) change.findViewById(R.id.switch_button)).setChecked(true);
        submit(change.findViewById(R.id.tv_submit_change));
        waitForToast(change.getString(R.string.extra_change_request_success));
        assertTrue(change.isFinishing());
        // All 400 of currency was spent by the application, so the wallet is empty.
        assertEquals(0.0, backend.wallet().balance(2001), 0.001);
        // RxEvent 20: the hub shows the application
        waitFor(() -> hub.findViewById(R.id.tv_course_status).getVisibility() == View.VISIBLE);
        assertEquals(hub.getString(R.string.extra_request_change), text(hub, R.id.tv_course_status));
        assertEquals(View.GONE, hub.findViewById(R.id.tv_change).getVisibility());
    }

    @Test
    public void aChangeToACheaperCourseSpendsNoCurrencyWhenTheBalanceComesBackAfterIt() throws Exception {
        openPaidList();
        ChangeCourseActivity change = changeScreen(hub("乐高机器人"), R.id.tv_change);
        pickCourse(change, "星期四", "围棋入门");
        // 1 class of 4 left for 30: 1050 of the 1080 back
        String refund = change.getString(R.string.extra_price_add, " 1050.00");
        // The "extra" tip means money comes back: 1080 left − 30 for the new course = 1050.
        assertEquals(change.getString(R.string.extra_price_extra), text(change, R.id.tv_difference_tip));
        assertEquals(refund, text(change, R.id.tv_difference));

        // the parent leaves the screen and comes back, which loads the balance again
        controller(change).pause().stop().restart().resume();
        long back = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - back > 500);
        assertEquals(refund, text(change, R.id.tv_difference));
        ((SwitchButton) change.findViewById(R.id.switch_button)).setChecked(true);
        submit(change.findViewById(R.id.tv_submit_change));
        waitForToast(change.getString(R.string.extra_change_request_success));
        // Nothing was owed, so no currency was spent and the balance stays at 400.
        assertEquals(400.0, backend.wallet().balance(2001), 0.001);
    }

    @Test
    public void anApprovedChangeToADearerCourseIsPaidOnThePayScreen() throws Exception {
        openPaidList();
        ChangeCourseActivity change = changeScreen(hub("篮球"), R.id.tv_course_status);
        // 2 of 12 held leaves 1000; 14 classes of 少儿编程 cost 1800; 100 of the 800 paid in currency
        waitFor(() -> "少儿编程".equals(text(change, R.id.tv_title_replace)));
        waitFor(() -> change.getString(R.string.extra_price_add, "700.00").equals(text(change, R.id.tv_difference)));
        // For an approved change the submit button reads as "pay", and tapping it opens the pay
        // screen instead of sending an application.
        assertEquals(change.getString(R.string.extra_request_change_pay), text(change, R.id.tv_submit_change));

        ((SwitchButton) change.findViewById(R.id.switch_button)).setChecked(true);
        submit(change.findViewById(R.id.tv_submit_change));
        ExtraPayOrderActivity pay = next(change, ExtraPayOrderActivity.class);
        assertEquals("700.00", text(pay, R.id.tv_price));
        String number = pay.getIntent().getStringExtra("order_num");
        // The order created for the difference is looked up on the backend by the number passed to
        // the pay screen, checking its amount (700) and that its only line is the new course.
        JsonObject order = backend.shop().order(number);
        assertEquals(700.0, order.get("payAmount").getAsDouble(), 0.001);
        assertEquals("少儿编程", order.getAsJsonArray("orderDetailList").get(0).getAsJsonObject().get("courseName").getAsString());

        // rl_alipay selects Alipay before paying. The PayTask result is set just for the test and
        // cleared in finally, so later tests don't get it.
        pay.findViewById(R.id.rl_alipay).performClick();
        PayTask.setResultStatusForTest("9000");
        try {
            pay.findViewById(R.id.tv_goto_pay).performClick();
            next(pay, PaySuccessActivity.class);
            // Marks the order paid on the backend side, as the payment notice would, so the hub's
            // next load shows the change as done.
            backend.shop().paid(number);
        } finally {
            PayTask.setResultStatusForTest(null);
        }
        // the change is done once the difference is paid
        ChangeAndRefundCourseActivity hub = hub("篮球");
        // Once paid, the status line reads "change done" and is no longer clickable, so no further
        // screen can be opened from it.
        assertEquals(hub.getString(R.string.extra_request_change_ok), text(hub, R.id.tv_course_status));
        assertFalse(hub.findViewById(R.id.tv_course_status).isClickable());
    }

    @Test
    public void refundingACourseShowsWhatIsLeftAndApplies() throws Exception {
        openPaidList();
        ChangeAndRefundCourseActivity hub = hub("乐高机器人");
        hub.findViewById(R.id.tv_refund).performClick();
        RefundCourseActivity refund = next(hub, RefundCourseActivity.class);
        // The refund total is waited for because it arrives with the screen's data. The current
        // course cost 1660 and 580 of it was consumed, so 1660 − 580 = 1080 comes back.
        waitFor(() -> refund.getString(R.string.extra_price_add, " 1080.00").equals(text(refund, R.id.tv_refund_total_price)));
        View current = refund.findViewById(R.id.current_course);
        assertEquals(refund.getString(R.string.extra_price_add, " 1660.00"), text(current, R.id.tv_current_total_price));
        assertEquals(refund.getString(R.string.extra_price_add, " 580.00"), text(current, R.id.tv_total_consume_price));
        assertEquals(View.VISIBLE, refund.findViewById(R.id.constrain_refund_reason).getVisibility());

        ((TextView) refund.findViewById(R.id.et_reason)).setText("时间冲突");
        ((SwitchButton) refund.findViewById(R.id.switch_button)).setChecked(true);
        // The reason is filled and the terms switch is on, so the request goes through, the screen
        // finishes and the hub shows the refund application through the event.
        submit(refund.findViewById(R.id.tv_submit_refund));
        waitForToast(refund.getString(R.string.extra_refund_request_success));
        assertTrue(refund.isFinishing());
        // RxEvent 20: the hub shows the application
        waitFor(() -> hub.findViewById(R.id.tv_course_status).getVisibility() == View.VISIBLE);
        assertEquals(hub.getString(R.string.extra_request_refund), text(hub, R.id.tv_course_status));
    }

    @Test
    public void theSubmitOrdersTermsLineOpensTheParentsNotice() throws Exception {
        openPaidList();
        ((SmartTabLayout) home.findViewById(R.id.tab_layout)).getTabAt(0).performClick();
        View card = findText(selectable.findViewById(R.id.recycler_view), "篮球");
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.fl_check).performClick();
        waitForToast(main.getString(R.string.cart_add_success));
        selectable.findViewById(R.id.fl_shop_cart).performClick();
        ExtraShopCartActivity cart = next(main, ExtraShopCartActivity.class);
        // The cart holds only the course just added, since the backend was reset and the cart
        // starts empty.
        waitFor(() -> ((RecyclerView) cart.findViewById(R.id.recycler_view)).getChildCount() == 1);
        cart.findViewById(R.id.tv_submit).performClick();
        ExtraSubmitOrderActivity submit = next(cart, ExtraSubmitOrderActivity.class);

        // The terms line on the submit-order screen opens the parents' notice, which is checked by
        // its title.
        submit.findViewById(R.id.tv_tip_agreement).performClick();
        ParentTipActivity notice = next(submit, ParentTipActivity.class);
        assertEquals(notice.getString(R.string.extra_parent_tip), text(notice.findViewById(R.id.title_bar), R.id.tv_title));
    }

    @Test
    public void checksStopTheSwitchOffAndACourseThatMayNotChange() throws Exception {
        openPaidList();
        // more than half its classes held: neither change nor refund
        ChangeAndRefundCourseActivity closed = hub("英语戏剧");
        // A closed course keeps tv_change visible but not clickable, and refund is not clickable
        // either; no application exists, so the status line stays hidden.
        assertEquals(View.VISIBLE, closed.findViewById(R.id.tv_change).getVisibility());
        assertFalse(closed.findViewById(R.id.tv_change).isClickable());
        assertFalse(closed.findViewById(R.id.tv_refund).isClickable());
        assertEquals(View.GONE, closed.findViewById(R.id.tv_course_status).getVisibility());

        ChangeAndRefundCourseActivity hub = hub("乐高机器人");
        ChangeCourseActivity change = changeScreen(hub, R.id.tv_change);
        // Submitting without the terms switch on shows the protocol toast and keeps the screen
        // open. The toast is read right after the tap because the check runs within the click.
        submit(change.findViewById(R.id.tv_submit_change));
        assertEquals(change.getString(R.string.extra_accept_change_protocal), ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        hub.findViewById(R.id.tv_refund).performClick();
        RefundCourseActivity refund = next(hub, RefundCourseActivity.class);
        submit(refund.findViewById(R.id.tv_submit_refund));
        assertEquals(refund.getString(R.string.extra_accept_refund_protocal), ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());
        // nothing was applied for: the hub still offers both
        ChangeAndRefundCourseActivity again = hub("乐高机器人");
        assertTrue(again.findViewById(R.id.tv_change).isClickable());
        assertEquals(View.GONE, again.findViewById(R.id.tv_course_status).getVisibility());
    }
}
