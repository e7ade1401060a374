/*
 * Drives the Campus tab and the My tab's school orders through the real screens under Robolectric,
 * checking each step against the backend's data. Each test starts from `mainScreen()`, clicks
 * through views as a user would, reads the started intents with `getNextStartedActivity()`, and
 * polls with `waitFor` until the lists reach the counts the backend serves. The backend is reset
 * before every test, so the seeded counts hold in each test: two pending orders, one paid order,
 * 20 notices a page and 13 products. The Alipay result that `PayTask` returns is set per test and
 * cleared afterwards.
 */
package com.garnorio.parent.tool.module.campus;

import static com.garnorio.parent.tool.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.backend.BackendServer;
import com.garnorio.parent.tool.module.base.view.PaySuccessActivity;
import com.garnorio.parent.tool.module.campus.view.activity.AttendanceActivity;
import com.garnorio.parent.tool.module.campus.view.activity.DailyActivity;
import com.garnorio.parent.tool.module.campus.view.activity.LeaveApplyActivity;
import com.garnorio.parent.tool.module.campus.view.activity.LeaveRecordActivity;
import com.garnorio.parent.tool.module.campus.view.activity.NoticeActivity;
import com.garnorio.parent.tool.module.campus.view.activity.OrderCreateActivity;
import com.garnorio.parent.tool.module.campus.view.activity.OrderListActivity;
import com.garnorio.parent.tool.module.campus.view.activity.ProductDetailActivity;
import com.garnorio.parent.tool.module.campus.view.activity.ProductListActivity;
import com.garnorio.parent.tool.module.campus.view.fragment.AlreadyPaymentFragment;
import com.garnorio.parent.tool.module.campus.view.fragment.CampusFragment;
import com.garnorio.parent.tool.module.campus.view.fragment.PendingPaymentFragment;
import com.garnorio.parent.tool.module.im.view.activity.DiscoverMessageActivity;
import com.garnorio.parent.tool.module.main.view.activity.DiscoverWebActivity;
import com.garnorio.parent.tool.module.main.view.activity.MainActivity;
import com.garnorio.parent.tool.module.my.view.fragment.MyFragment;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Campus tab's jobs (notices, daily log, attendance and leave, the school shop) and the school
 * orders of the My tab, run from the main screen as a user runs them, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CampusJobsTest {
    /**
     * Student id passed as the second argument of `isRead`, so read marks are checked for this one
     * student and the information id given first.
     */
    private static final int STUDENT = 2001;

    /**
     * Fetched anew for each test in `setUp`, then used to read and change server-side state such
     * as read marks and paid notices.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = backend();
        // Every count asserted below (pending and paid orders, notice and product pages) relies on
        // this reset, since earlier tests add or cancel orders.
        backend.reset();
    }

    @After
    public void tearDown() {
        // Clears any "9000" a test set, so a paid result cannot leak into the next test's Alipay
        // calls.
        PayTask.setResultStatusForTest(null);
    }

    @Test
    public void theCampusGridOpensItsFourEntriesAndTheMessages() throws Exception {
        MainActivity main = campusTab();
        View home = fragmentView(main, CampusFragment.class);
        // The array order must match the grid's cell order, because index i clicks cell i and
        // expects screens[i].
        Class<?>[] screens = {NoticeActivity.class, DailyActivity.class, AttendanceActivity.class, ProductListActivity.class};
        for (int i = 0; i < screens.length; i++) {
            cell(home, i).performClick();
            // Each call consumes the latest started intent, so every loop pass checks only the
            // screen its own click opened.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        home.findViewById(R.id.iv_im).performClick();
        open(shadowOf(main).getNextStartedActivity(), DiscoverMessageActivity.class);
    }

    @Test
    public void noticesAndDailyLogPageAndATapMarksTheRowReadAndOpensItsPage() throws Exception {
        MainActivity main = campusTab();
        View home = fragmentView(main, CampusFragment.class);

        cell(home, 0).performClick();
        NoticeActivity notices = open(shadowOf(main).getNextStartedActivity(), NoticeActivity.class);
        RecyclerView rows = notices.findViewById(R.id.rv);
        // The first page holds 20 notices; the upward drag after scrolling to row 19 loads a
        // second page of 3, giving 23.
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
        rows.scrollToPosition(19);
        // The condition holds at once, so this wait serves only as a pause between the scroll and
        // the drag.
        waitFor(() -> true);
        drag(notices.findViewById(R.id.refresh), 0, -1000);
        waitFor(() -> rows.getAdapter().getItemCount() == 23);
        rows.scrollToPosition(0);
        waitFor(() -> true);
        drag(notices.findViewById(R.id.refresh), 0, 1000);
        // Pulling down from the top reloads from the first page, so the list falls back from 23 to
        // 20 rather than growing.
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
        // Checked as unread before the tap, so the later wait proves that the tap itself set the
        // read mark.
        assertFalse(backend.information().isRead(2001, STUDENT));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(notices).getNextStartedActivity();
        assertEquals(DiscoverWebActivity.class.getName(), page.getComponent().getClassName());
        // The row's information id travels only in the web URL's query, so the suffix shows that
        // row 0 is information 2001.
        assertTrue(page.getStringExtra("web_url").endsWith("informationId=2001"));
        // The mark is set on the server after the page opens, hence a wait rather than an
        // immediate assert.
        waitFor(() -> backend.information().isRead(2001, STUDENT));

        cell(home, 1).performClick();
        DailyActivity daily = open(shadowOf(main).getNextStartedActivity(), DailyActivity.class);
        RecyclerView dailyRows = daily.findViewById(R.id.rv);
        // The daily log serves 6 entries; row 1 is information 3002, as the URL suffix below
        // shows.
        waitFor(() -> dailyRows.getAdapter().getItemCount() == 6);
        assertEquals("今天的手工课", text(dailyRows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        dailyRows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(shadowOf(daily).getNextStartedActivity().getStringExtra("web_url").endsWith("informationId=3002"));
        waitFor(() -> backend.information().isRead(3002, STUDENT));
    }

    @Test
    public void attendanceFollowsTheMonthAndLeadsToLeaveApplyAndLeaveRecords() throws Exception {
        MainActivity main = campusTab();
        cell(fragmentView(main, CampusFragment.class), 2).performClick();
        AttendanceActivity attendance = open(shadowOf(main).getNextStartedActivity(), AttendanceActivity.class);
        TextView month = attendance.findViewById(R.id.tv_month);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so it is raised by one to match the month number the
        // screen prints.
        assertEquals(attendance.getString(R.string.year_month_format, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1),
                month.getText().toString());

        View calendar = attendance.findViewById(R.id.calendarView);
        drag(calendar, -calendar.getWidth() / 2f, 0);
        // Adding to the Calendar handles the year change, so a drag made in December expects
        // January of the next year.
        now.add(Calendar.MONTH, 1);
        assertEquals(attendance.getString(R.string.year_month_format, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1),
                month.getText().toString());

        attendance.findViewById(R.id.tv_leave_record).performClick();
        open(shadowOf(attendance).getNextStartedActivity(), LeaveRecordActivity.class);
        attendance.findViewById(R.id.rl_new_leave).performClick();
        LeaveApplyActivity apply = open(shadowOf(attendance).getNextStartedActivity(), LeaveApplyActivity.class);
        apply.findViewById(R.id.tv_leave_record).performClick();
        open(shadowOf(apply).getNextStartedActivity(), LeaveRecordActivity.class);
    }

    @Test
    public void aProductIsOrderedAndPaidWithAlipayUnpaidThenPaid() throws Exception {
        MainActivity main = campusTab();
        // 6001, as Alipay answers without a payment: the order waits on the pending tab
        OrderCreateActivity create = buyFirstProduct(main);
        create.findViewById(R.id.iv_add).performClick();
        // One tap on add from quantity 1 gives 2 units of 128.00 each, so the total is 256.00.
        assertEquals("¥256.00", text(create, R.id.tv_pay_amount));
        pay(create, R.id.rb_alipay);
        waitForToast(create.getString(R.string.pay_cancel));
        OrderListActivity orders = next(create, OrderListActivity.class);
        assertEquals(0, ((ViewPager) orders.findViewById(R.id.vp_order)).getCurrentItem());
        RecyclerView pending = fragmentView(orders, PendingPaymentFragment.class).findViewById(R.id.rv);
        // The two seeded pending orders plus this unpaid one give 3, and the new order sorts
        // first.
        waitFor(() -> pending.getAdapter().getItemCount() == 3);
        View newest = pending.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("校服(夏季)", text(newest, R.id.tv_product_name));
        assertEquals("X 2", text(newest, R.id.tv_num));
        assertEquals("¥256.00", text(newest, R.id.tv_pay_amount));

        // the test's own call sets Alipay paid: the success screen opens, and event 6 reloads the
        // school orders still open (the new order waits there for the platform's notice)
        PayTask.setResultStatusForTest("9000");
        create = buyFirstProduct(main);
        pay(create, R.id.rb_alipay);
        PaySuccessActivity success = next(create, PaySuccessActivity.class);
        assertTrue(create.isFinishing());
        // The unit price is passed without the currency sign; this second order keeps quantity 1.
        assertEquals("128.00", success.getIntent().getStringExtra("price"));
        // The paid order is still unpaid on the server until a notice arrives, so the reload grows
        // the list from 3 to 4 on the still-open order list.
        waitFor(() -> pending.getAdapter().getItemCount() == 4);
    }

    @Test
    public void schoolOrdersFromTheMyTabCancelAndPayAPendingOrderAndReload() throws Exception {
        MainActivity main = mainScreen();
        // Tab 4 is the My tab, and `campusTab` uses tab 1.
        tab(main, 4);
        View my = fragmentView(main, MyFragment.class);
        my.findViewById(R.id.tv_school_already_parment).performClick();
        OrderListActivity paidTab = open(shadowOf(main).getNextStartedActivity(), OrderListActivity.class);
        // The already-paid entry opens the order pager on page 1; the pending entry leaves it on
        // page 0.
        assertEquals(1, ((ViewPager) paidTab.findViewById(R.id.vp_order)).getCurrentItem());

        my.findViewById(R.id.tv_school_pending_parment).performClick();
        OrderListActivity orders = open(shadowOf(main).getNextStartedActivity(), OrderListActivity.class);
        RecyclerView pending = fragmentView(orders, PendingPaymentFragment.class).findViewById(R.id.rv);
        RecyclerView paid = fragmentView(orders, AlreadyPaymentFragment.class).findViewById(R.id.rv);
        waitFor(() -> pending.getAdapter().getItemCount() == 2 && paid.getAdapter().getItemCount() == 1);
        // Rows on the paid list hide their cancel and pay buttons.
        assertEquals(View.GONE, paid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_button).getVisibility());

        // cancel: the order leaves the list
        pending.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> pending.getAdapter().getItemCount() == 1);
        // After the cancel, the remaining pending order is SC202611200001, compared as the screen
        // formats it.
        assertEquals(orderNumber("SC202611200001"), text(pending.findViewHolderForAdapterPosition(0).itemView, R.id.tv_order_number));

        // pay with its own pay type (Alipay); once the platform's notice is in, the order is paid
        PayTask.setResultStatusForTest("9000");
        pending.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_pay).performClick();
        waitForToast(orders.getString(R.string.pay_success));
        backend.campus().notifyPaid("SC202611200001");
        // Dragging each list's parent down triggers a reload; without it the lists would keep
        // their old rows after the server-side notice.
        drag((View) pending.getParent(), 0, 1000);
        waitFor(() -> pending.getAdapter().getItemCount() == 0);
        drag((View) paid.getParent(), 0, 1000);
        waitFor(() -> paid.getAdapter().getItemCount() == 2);
        // The paid list grows from 1 to 2, with the newly paid order on top.
        assertEquals(orderNumber("SC202611200001"), text(paid.findViewHolderForAdapterPosition(0).itemView, R.id.tv_order_number));
    }

    @Test
    public void aPendingOrderPaidFromTheListAfterAShopPurchaseRunsNoFinishedScreensResult() throws Exception {
        MainActivity main = campusTab();
        PayTask.setResultStatusForTest("9000");
        OrderCreateActivity create = buyFirstProduct(main);
        pay(create, R.id.rb_alipay);
        next(create, PaySuccessActivity.class);

        tab(main, 4);
        fragmentView(main, MyFragment.class).findViewById(R.id.tv_school_pending_parment).performClick();
        OrderListActivity orders = open(shadowOf(main).getNextStartedActivity(), OrderListActivity.class);
        RecyclerView pending = fragmentView(orders, PendingPaymentFragment.class).findViewById(R.id.rv);
        // The two seeded pending orders plus the shop order that was paid but has had no notice
        // yet give 3.
        waitFor(() -> pending.getAdapter().getItemCount() == 3);
        pending.scrollToPosition(2);
        // Row 2 may not be bound until the scroll is laid out, and `row()` below needs its view.
        waitFor(() -> findText(pending, orderNumber("SC202611200001")) != null);
        // unpaid: the order stays in the list; paid: the toast; neither opens a screen
        PayTask.setResultStatusForTest(null);
        row(pending, orderNumber("SC202611200001")).findViewById(R.id.tv_pay).performClick();
        waitForToast(orders.getString(R.string.pay_cancel));
        // With no status, the payment counts as cancelled and the count stays at 3.
        assertEquals(3, pending.getAdapter().getItemCount());
        PayTask.setResultStatusForTest("9000");
        row(pending, orderNumber("SC202611200001")).findViewById(R.id.tv_pay).performClick();
        waitForToast(orders.getString(R.string.pay_success));
        // Neither the closed order screen nor the list starts a screen after a list payment, so no
        // success screen appears here.
        assertNull(shadowOf(create).getNextStartedActivity());
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void orderChecksAgreementQuantityWeChatAndPagingEnd() throws Exception {
        MainActivity main = campusTab();
        cell(fragmentView(main, CampusFragment.class), 3).performClick();
        ProductListActivity products = open(shadowOf(main).getNextStartedActivity(), ProductListActivity.class);
        RecyclerView rows = products.findViewById(R.id.recycle);
        View refresh = products.findViewById(R.id.refresh);
        // The first page holds 10 of the 13 products.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // paging end: the second page of 13 products is the last
        assertNull(findText(refresh, "没有更多数据了"));
        rows.scrollToPosition(9);
        waitFor(() -> true);
        drag(refresh, 0, -1000);
        waitFor(() -> rows.getAdapter().getItemCount() == 13);
        assertNotNull(findText(refresh, "没有更多数据了"));

        OrderCreateActivity create = buyFirstProduct(main);
        // quantity bounds: 1 to 99
        create.findViewById(R.id.iv_sub).performClick();
        // Subtract stops at 1.
        assertEquals("1", text(create, R.id.tv_num));
        for (int i = 0; i < 100; i++) {
            create.findViewById(R.id.iv_add).performClick();
        }
        // 100 adds from 1 would reach 101, but the count is capped at 99.
        assertEquals("99", text(create, R.id.tv_num));
        // 99 units × 128.00 = 12672.00.
        assertEquals("¥12672.00", text(create, R.id.tv_pay_amount));

        // the agreement unticked: no pay
        create.findViewById(R.id.tv_pay).performClick();
        // With the agreement unticked, the tap only shows this tip and creates no order.
        assertEquals(create.getString(R.string.campus_tip_content), ShadowToast.getTextOfLatestToast());

        // WeChat (the default): the order is made and its pay parameters go to the WeChat SDK, which
        // finds no WeChat app
        ((RadioButton) create.findViewById(R.id.rb_adreement)).setChecked(true);
        // The unticked tap above was the last one, so this wait moves the next tap out of the
        // ignore window.
        SystemClock.sleep(600); // a tap within 500 ms of the last is ignored
        create.findViewById(R.id.tv_pay).performClick();
        waitForToast(create.getString(R.string.pay_no_install_wx));
        // With no WeChat app, no screen opens and the order screen stays open.
        assertNull(shadowOf(create).getNextStartedActivity());
        assertFalse(create.isFinishing());
    }

    // ------------------------------------------------------------------------------ helpers

    private static MainActivity campusTab() throws Exception {
        MainActivity main = mainScreen();
        // Tab 1 is the Campus tab, whose fragment holds the grid.
        tab(main, 1);
        return main;
    }

    /** The campus grid's cell (0 notice, 1 daily, 2 attendance, 3 shop). */
    private static View cell(View home, int index) throws Exception {
        RecyclerView grid = home.findViewById(R.id.rv);
        // Grid rows appear only after the adapter binds, so the cell is awaited before it is read.
        waitFor(() -> grid.findViewHolderForAdapterPosition(index) != null);
        return grid.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.root);
    }

    /** Campus tab → shop → the first product → buy: the order screen. */
    private static OrderCreateActivity buyFirstProduct(MainActivity main) throws Exception {
        cell(fragmentView(main, CampusFragment.class), 3).performClick();
        ProductListActivity products = open(shadowOf(main).getNextStartedActivity(), ProductListActivity.class);
        RecyclerView rows = products.findViewById(R.id.recycle);
        // The product list loads asynchronously, so row 0 is awaited before the click.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ProductDetailActivity detail = open(shadowOf(products).getNextStartedActivity(), ProductDetailActivity.class);
        detail.findViewById(R.id.iv_right).performClick();
        // The right icon must open a dialog; it is dismissed before the buy tap.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        detail.findViewById(R.id.tv_buy).performClick();
        // Every caller gets an order screen for the same first product at quantity 1.
        OrderCreateActivity create = open(shadowOf(detail).getNextStartedActivity(), OrderCreateActivity.class);
        assertEquals("校服(夏季)", text(create, R.id.tv_product_name));
        return create;
    }

    /** Picks the pay way, ticks the agreement and pays. */
    private static void pay(OrderCreateActivity create, int payWay) {
        ((RadioButton) create.findViewById(payWay)).setChecked(true);
        // Clicking a RadioButton never unchecks it, so the agreement ends up ticked even if it was
        // ticked already.
        create.findViewById(R.id.rb_adreement).performClick();
        create.findViewById(R.id.tv_pay).performClick();
    }

    private static String orderNumber(String number) {
        // Row labels show the number inside this formatted string, so tests compare against the
        // same formatting.
        return RuntimeEnvironment.getApplication().getString(R.string.my_order_num, number);
    }
}
