/*
 * Drives the Extra tab's course shop end to end under Robolectric, from the main screen through
 * the course grid and its filters, the cart, the submit-order screen with its date, coupon and
 * currency choices, the pay screen and the order detail. Each test checks both what the screens
 * show and what the backend records. setUp resets the backend before every test, so carts, orders,
 * coupons and the student's balance of 400 start the same each time. The helpers build on one
 * another: openExtraTab fills the main, list and grid fields, cartWith ticks cards and opens the
 * cart, and submitScreen and payScreen carry an order further from there.
 */
package com.garnorio.parent.tool.module.extra;

import static com.garnorio.parent.tool.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.backend.BackendServer;
import com.garnorio.parent.tool.module.base.view.PaySuccessActivity;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraOrderDetailActivity;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraPayOrderActivity;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraSelectableCourseDetailActivity;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraShopCartActivity;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraSubmitOrderActivity;
import com.garnorio.parent.tool.module.extra.view.activity.SelectCouponActivity;
import com.garnorio.parent.tool.module.extra.view.fragment.ExtraHomeFragment;
import com.garnorio.parent.tool.module.extra.view.fragment.ExtraSelectableListFragment;
import com.garnorio.parent.tool.module.main.view.activity.MainActivity;
import com.garnorio.parent.tool.module.my.view.activity.ExtraOrderListActivity;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import cn.iwgang.countdownview.CountdownView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The Extra tab's course shop, run from the program's start as a user runs it, against the
 * backend stand-in: browse and filter, cart, course detail, submit order, pay, order detail.
 */
@RunWith(RobolectricTestRunner.class)
// tall enough for the whole course grid
@Config(qualifiers = "w400dp-h2400dp")
public class ExtraShopJobsTest {
    /**
     * Taken from the static backend() accessor and reset before each test; its shop() and wallet()
     * views read carts, orders, coupons and balances to check what the app sent.
     */
    private BackendServer backend;
    /**
     * Stays null until openExtraTab runs; cartWith relies on that null to know whether the tab
     * still has to be opened in this test.
     */
    private MainActivity main;
    /**
     * The selectable-list fragment's root view, which holds the filter menus, the term, type and
     * selected-count labels, the cart button and the refresh layout.
     */
    private View list;
    /**
     * The course grid inside list; card() and every findText on courses search it.
     */
    private RecyclerView grid;

    @Before
    public void setUp() {
        // Resetting here, not in a teardown, means each test starts from the seeded data even if
        // an earlier test failed halfway.
        backend = backend();
        backend.reset();
    }

    /** Logs in, opens the Extra tab and waits for the first term's courses. */
    private void openExtraTab() throws Exception {
        main = mainScreen();
        // Index 2 is the tab that hosts ExtraHomeFragment; the next line finds the selectable-list
        // fragment nested in it.
        tab(main, 2);
        list = fragmentView(main, ExtraHomeFragment.class, ExtraSelectableListFragment.class);
        grid = list.findViewById(R.id.recycler_view);
        // 乐高机器人 belongs to the first term shown, so its card appearing marks the end of the first
        // load; card() and the filters need the grid filled.
        waitFor(() -> findText(grid, "乐高机器人") != null);
    }

    /** The grid's card of the course. */
    private View card(String courseName) {
        // Returns the row of the grid that holds the course name, so callers can reach that card's
        // checkbox or click the card itself.
        return row(grid, courseName);
    }

    /** Opens a filter menu and picks the entry. */
    private void filter(int menu, String entry) throws Exception {
        list.findViewById(menu).performClick();
        // The filter menus open as PopupWindows, so the latest popup window recorded by the
        // application's shadow is the one that was just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView entries = popup.getContentView().findViewById(R.id.rv_type);
        waitFor(() -> findText(entries, entry) != null);
        // The entries load on their own, so the test waits for the wanted entry before clicking
        // it.
        row(entries, entry).performClick();
        // Picking an entry must close the popup, or the next filter call would read the wrong
        // latest window.
        assertFalse(popup.isShowing());
    }

    @Test
    public void coursesShowUnderTheirWeekdaysAndFilterByTypeTermAndWeekday() throws Exception {
        openExtraTab();
        assertEquals("2026秋季学期", text(list, R.id.tv_term));
        // Weekday headers come from the app's own string array, so the check does not depend on
        // the wording in one locale.
        String[] weekdays = main.getResources().getStringArray(R.array.chinese_week_string_array);
        for (String course : new String[]{"乐高机器人", "创意美术", "英语戏剧", "篮球", "围棋入门", "少儿编程", "芭蕾舞"}) {
            assertNotNull(course, findText(grid, course));
        }
        assertNotNull(findText(grid, weekdays[0]));
        assertNotNull(findText(grid, weekdays[5]));
        // This course exists in the backend's data but must not be listed, since it belongs to
        // another campus.
        assertNull("another campus's course", findText(grid, "少儿英语"));

        // Choosing type 科技 leaves only the tech courses: the wait ends once 创意美术 is gone, and
        // 乐高机器人 and 少儿编程 stay.
        filter(R.id.ll_type, "科技");
        waitFor(() -> findText(grid, "创意美术") == null);
        assertNotNull(findText(grid, "乐高机器人"));
        assertNotNull(findText(grid, "少儿编程"));
        assertEquals("科技", text(list, R.id.tv_type));

        // With type 科技 still set, switching to the 2027 spring term swaps in that term's courses,
        // so 乐高机器人进阶 appears and 少儿编程 leaves.
        filter(R.id.ll_term, "2027春季学期");
        waitFor(() -> findText(grid, "乐高机器人进阶") != null);
        assertNull(findText(grid, "少儿编程"));

        // Resetting the type to 全部 brings 游泳 back into view, and then the 星期三 filter keeps it
        // while dropping 乐高机器人进阶.
        filter(R.id.ll_type, "全部");
        waitFor(() -> findText(grid, "游泳") != null);
        filter(R.id.ll_week, "星期三");
        waitFor(() -> findText(grid, "乐高机器人进阶") == null);
        assertNotNull(findText(grid, "游泳"));

        // pull to refresh shows what changed meanwhile: the course added to the cart elsewhere
        new OkHttpClient().newCall(new Request.Builder().url(backend.url("shoppingCart/addCart")).post(new FormBody.Builder()
                .add("studentId", "2001").add("orderType", "1").add("scheduleId", "1202").build()).build()).execute().close();
        // (the last load's end reaches the screen first)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // autoRefresh returns true only when the refresh actually starts; the reload that follows
        // has to pick up the cart entry added by the direct HTTP call above.
        assertTrue(((SmartRefreshLayout) list.findViewById(R.id.smart_refresh)).autoRefresh());
        // The reloaded card's checkbox shows the cart state held by the backend, not a tap made on
        // this screen.
        waitFor(() -> ((android.widget.CheckBox) card("游泳").findViewById(R.id.cb_checkbox)).isChecked());
        // After a single cart entry the selected-count label reads the format filled with 1.
        assertEquals(main.getString(R.string.extra_selected_course_num_format, 1), text(list, R.id.tv_select_num));
    }

    @Test
    public void aCardsTickAddsTheCourseToTheCartAndTakesItOut() throws Exception {
        openExtraTab();

        // fl_check is the tap area around the card's checkbox; a tap on an unticked card adds the
        // course to the cart, and the toast confirms the request came back.
        card("篮球").findViewById(R.id.fl_check).performClick();
        waitForToast(main.getString(R.string.cart_add_success));
        // Student 2001, order type 1 and schedule 1104 match the 篮球 card ticked just above.
        assertEquals(1, backend.shop().cartCount(2001, 1, 1104));
        assertEquals(main.getString(R.string.extra_selected_course_num_format, 1), text(list, R.id.tv_select_num));
        card("围棋入门").findViewById(R.id.fl_check).performClick();
        // The second tick raises the count to 2; waitFor is used because the label changes only
        // after the add request returns.
        waitFor(() -> main.getString(R.string.extra_selected_course_num_format, 2).equals(text(list, R.id.tv_select_num)));

        // A second tap on a ticked card removes the course, which brings the backend count back to
        // 0 and the label down to 1.
        card("篮球").findViewById(R.id.fl_check).performClick();
        waitForToast(main.getString(R.string.cart_remove_success));
        assertEquals(0, backend.shop().cartCount(2001, 1, 1104));
        assertFalse(((android.widget.CheckBox) card("篮球").findViewById(R.id.cb_checkbox)).isChecked());
        assertEquals(main.getString(R.string.extra_selected_course_num_format, 1), text(list, R.id.tv_select_num));
    }

    @Test
    public void courseDetailSharesConsultsOnlineAndAddsToTheCart() throws Exception {
        openExtraTab();
        card("少儿编程").performClick();
        // Clicking the card, outside its tick area, opens the course detail instead of changing
        // the cart.
        ExtraSelectableCourseDetailActivity detail = next(main, ExtraSelectableCourseDetailActivity.class);
        assertEquals("少儿编程", text(detail.findViewById(R.id.title_bar), R.id.tv_title));

        // The shared helper walks the detail screen's share, online consult and add-to-cart
        // actions; the cart count for 1106 checks that the add reached the backend.
        sharesConsultsOnlineAndAddsToTheCart(detail);
        assertEquals(1, backend.shop().cartCount(2001, 1, 1106));
        // the list hears of it and ticks the card
        waitFor(() -> ((android.widget.CheckBox) card("少儿编程").findViewById(R.id.cb_checkbox)).isChecked());
    }

    /** Ticks the courses in the grid and opens the cart with them. */
    private ExtraShopCartActivity cartWith(String... courses) throws Exception {
        // Reuses the open tab when a test has already opened it, as checksStop… does before it
        // calls this helper.
        if (main == null) {
            openExtraTab();
        }
        for (int i = 0; i < courses.length; i++) {
            card(courses[i]).findViewById(R.id.fl_check).performClick();
            // The label is expected to read i + 1 after the (i + 1)th tick, so each add must
            // finish before the next card is tapped.
            String selected = main.getString(R.string.extra_selected_course_num_format, i + 1);
            waitFor(() -> selected.equals(text(list, R.id.tv_select_num)));
        }
        list.findViewById(R.id.fl_shop_cart).performClick();
        ExtraShopCartActivity cart = next(main, ExtraShopCartActivity.class);
        RecyclerView rows = cart.findViewById(R.id.recycler_view);
        // The cart lists exactly the ticked courses, one row each, once its own load is done.
        waitFor(() -> rows.getChildCount() == courses.length);
        return cart;
    }

    /** The cart's courses on the submit-order screen, once their prices and the balance (spent by default) are in. */
    private ExtraSubmitOrderActivity submitScreen(ExtraShopCartActivity cart, int rows) throws Exception {
        // tv_submit sends the ticked cart rows to the submit-order screen.
        cart.findViewById(R.id.tv_submit).performClick();
        ExtraSubmitOrderActivity submit = next(cart, ExtraSubmitOrderActivity.class);
        RecyclerView list = submit.findViewById(R.id.recycler_view);
        // The currency line reads "- ¥0.00" until the balance arrives and is spent by default, so
        // waiting past it means the total already includes the balance.
        waitFor(() -> list.getChildCount() == rows && !"- ¥0.00".equals(text(submit, R.id.tv_currency_value)));
        return submit;
    }

    /** The coupon picker opened from the submit-order screen, once it lists the student's coupons. */
    /** Opens the currency dialog of the submit screen; its view. */
    private static View currencyDialog(ExtraSubmitOrderActivity submit) throws Exception {
        submit.findViewById(R.id.rl_select_currency).performClick();
        // The currency input is a dialog fragment shown under the tag CurrencyInputDialog; its
        // view exists only after the fragment has been added.
        waitFor(() -> submit.getSupportFragmentManager().findFragmentByTag("CurrencyInputDialog") != null);
        return submit.getSupportFragmentManager().findFragmentByTag("CurrencyInputDialog").getView();
    }

    private static SelectCouponActivity couponPicker(ExtraSubmitOrderActivity submit) throws Exception {
        submit.findViewById(R.id.rl_select_coupon).performClick();
        // The picker must be started for a result with REQUEST_CODE_COUPON, since the submit
        // screen reads the chosen coupon from that result.
        assertEquals(ExtraSubmitOrderActivity.REQUEST_CODE_COUPON, shadowOf(submit).peekNextStartedActivityForResult().requestCode);
        // The started intent is taken off the shadow and launched as its own activity, so the
        // picker runs as a separate screen in the test.
        SelectCouponActivity select = open(shadowOf(submit).getNextStartedActivity(), SelectCouponActivity.class);
        RecyclerView coupons = select.findViewById(R.id.rv_coupon);
        // Five rows are expected: the tests below check three usable coupons in rows 0 to 2 and
        // two unusable ones starting at row 3.
        waitFor(() -> coupons.getChildCount() == 5);
        return select;
    }

    /** Picks the coupon in the row; the choice goes back to the submit-order screen. */
    private static void pick(SelectCouponActivity select, int row, ExtraSubmitOrderActivity submit) {
        ((RecyclerView) select.findViewById(R.id.rv_coupon)).getChildAt(row).findViewById(R.id.cv_coupon).performClick();
        // Tapping a coupon card ends the picker straight away.
        assertTrue(select.isFinishing());
        // The picker's result code and intent are handed to the submit screen by hand through its
        // shadow, matched to the intent it started for a result.
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivityForResult().intent,
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void theCartTotalsTheTickedCoursesRemovesOneAndSubmitsTheTicked() throws Exception {
        ExtraShopCartActivity cart = cartWith("乐高机器人", "篮球");
        RecyclerView rows = cart.findViewById(R.id.recycler_view);
        assertEquals(cart.getString(R.string.cart_course_count_format, 2), text(cart, R.id.tv_title));
        // Both ticked courses add up to 2890.00; unticking 篮球 leaves 1660.00, so 篮球 costs 1230 and
        // 乐高机器人 costs 1660.
        assertEquals(cart.getString(R.string.pay_total_price_format, "2890.00"), text(cart, R.id.tv_total_price));

        // Ticking and unticking in the cart only changes the local total; the backend cart count
        // is checked only after tv_remove.
        row(rows, "篮球").findViewById(R.id.cb_checkbox).performClick();
        assertEquals(cart.getString(R.string.pay_total_price_format, "1660.00"), text(cart, R.id.tv_total_price));
        row(rows, "篮球").findViewById(R.id.cb_checkbox).performClick();
        assertEquals(cart.getString(R.string.pay_total_price_format, "2890.00"), text(cart, R.id.tv_total_price));

        // tv_remove deletes the row and its cart entry in the backend, so the title count and
        // total fall to 篮球 alone.
        row(rows, "乐高机器人").findViewById(R.id.tv_remove).performClick();
        waitForToast(cart.getString(R.string.cart_remove_success));
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(0, backend.shop().cartCount(2001, 1, 1101));
        assertEquals(cart.getString(R.string.cart_course_count_format, 1), text(cart, R.id.tv_title));
        assertEquals(cart.getString(R.string.pay_total_price_format, "1230.00"), text(cart, R.id.tv_total_price));

        // Only the course still in the cart reaches the submit screen, as one row.
        ExtraSubmitOrderActivity submit = submitScreen(cart, 1);
        assertNotNull(findText(submit.findViewById(R.id.recycler_view), "篮球"));

        // Continue-adding closes the cart and sends the user back to the course list.
        cart.findViewById(R.id.tv_continue_add_course).performClick();
        assertTrue(cart.isFinishing());
    }

    @Test
    public void submittingPicksFirstClassCouponAndCurrencyAndCreatesTheOrder() throws Exception {
        ExtraShopCartActivity cart = cartWith("乐高机器人", "少儿编程");
        ExtraSubmitOrderActivity submit = submitScreen(cart, 2);
        RecyclerView rows = submit.findViewById(R.id.recycler_view);
        // the coupon count comes by its own request, beside the cart and the balance
        waitFor(() -> submit.getString(R.string.extra_can_use_coupon_num, 3).equals(text(submit, R.id.tv_coupon_value)));
        // 1660 + 2040, the whole balance of 400 spent by default
        assertEquals("3300.00", text(submit, R.id.tv_total_price));

        // first class: the 7th of 12, so half the course fee
        row(rows, "乐高机器人").findViewById(R.id.tv_date_select).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycler) != null);
        View dates = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        waitFor(() -> findText(dates, "2026-10-19") != null);
        findText(dates, "2026-10-19").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Starting on 2026-10-19 drops 乐高机器人 from 1660 to 940, so the total becomes 940 + 2040 -
        // 400 = 2580.00.
        waitFor(() -> "2580.00".equals(text(submit, R.id.tv_total_price)));
        assertEquals("¥940.0", text(row(rows, "乐高机器人"), R.id.tv_join_total_price));
        // opened again at that date, OK without a tap keeps it
        Dialog picked = ShadowDialog.getLatestDialog();
        // The new dialog must differ from the one kept in picked, or the test would read the old
        // dialog's list again.
        row(rows, "乐高机器人").findViewById(R.id.tv_date_select).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != picked && ShadowDialog.getLatestDialog().findViewById(R.id.recycler) != null
                && findText(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), "2026-10-19") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        // coupon: usable ones first, the others greyed
        SelectCouponActivity select = couponPicker(submit);
        RecyclerView coupons = select.findViewById(R.id.rv_coupon);
        // Row 0 heads the usable group with a count of 3, and row 3 heads the unusable group with
        // a count of 2; only usable cards are enabled.
        assertEquals(select.getString(R.string.extra_can_use_coupon, 3), text(coupons.getChildAt(0), R.id.tv_coupon_count));
        assertEquals(select.getString(R.string.extra_can_not_use_coupon, 2), text(coupons.getChildAt(3), R.id.tv_coupon_count));
        assertTrue(coupons.getChildAt(0).findViewById(R.id.cv_coupon).isEnabled());
        assertFalse(coupons.getChildAt(3).findViewById(R.id.cv_coupon).isEnabled());
        assertEquals("满1000元可用", text(coupons.getChildAt(0), R.id.tv_limit_price));
        assertEquals("满1000元可用", text(coupons.getChildAt(0), R.id.tv_condition));
        assertEquals(select.getString(R.string.coupon_time_limit, "2030.12.31"), text(coupons.getChildAt(0), R.id.tv_limit_time));
        // The first coupon takes 100 off, its threshold of 1000 being met, so the total goes from
        // 2580 to 2480.00.
        pick(select, 0, submit);
        assertEquals("2480.00", text(submit, R.id.tv_total_price));

        // currency: 150 of the 400
        View dialog = currencyDialog(submit);
        ((TextView) dialog.findViewById(R.id.et_input)).setText("150");
        dialog.findViewById(R.id.tv_finish).performClick();
        // Spending 150 of the 400 adds back 250, so 2480 + 250 = 2730.00.
        assertEquals("2730.00", text(submit, R.id.tv_total_price));

        ((android.widget.CompoundButton) submit.findViewById(R.id.switch_special_request)).setChecked(true);
        ((TextView) submit.findViewById(R.id.et_special_request)).setText("请安排在一楼教室");

        // With a balance still to pay, submitting leads to the pay screen, and the intent carries
        // the price and the order number.
        submit.findViewById(R.id.tv_submit_order).performClick();
        android.content.Intent pay = waitForNextScreen(submit);
        assertEquals(ExtraPayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2730.00", pay.getStringExtra("price"));
        JsonObject order = backend.shop().order(pay.getStringExtra("order_num"));
        assertEquals(2730.0, order.get("payAmount").getAsDouble(), 0.001);
        // Status 1 is the pending state; the later tests move it to 2 once paid and to 3 once
        // cancelled.
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals("2026-10-19", order.getAsJsonArray("orderDetailList").get(0).getAsJsonObject()
                .getAsJsonObject("courseInfo").get("dynamicSectionDate").getAsString());
        assertEquals("请安排在一楼教室", order.get("specialClaim").getAsString());
        // Coupon 1 is the one picked in row 0; the backend ties it to the new order by its number.
        assertEquals(pay.getStringExtra("order_num"), backend.wallet().coupon(1).get("orderNumber").getAsString());
        // Only the 150 spent is taken from the balance of 400, which leaves 250, and the ordered
        // course leaves the cart.
        assertEquals(250.0, backend.wallet().balance(2001), 0.001);
        assertEquals(0, backend.shop().cartCount(2001, 1, 1101));
    }

    /** A pending order of the course, submitted with the defaults; its pay screen. */
    private ExtraPayOrderActivity payScreen(String course) throws Exception {
        // Submits with the defaults, meaning the whole balance is spent and no coupon is used, so
        // the pay screen opens with the order still pending.
        ExtraSubmitOrderActivity submit = submitScreen(cartWith(course), 1);
        submit.findViewById(R.id.tv_submit_order).performClick();
        ExtraPayOrderActivity pay = next(submit, ExtraPayOrderActivity.class);
        return pay;
    }

    /** The order's row in an order list: its order number line. */
    private static View orderRow(RecyclerView orders, String number) {
        // Order rows are found by their order-number line, formatted as my_order_num shows it;
        // null means the order is not listed.
        View view = findText(orders, String.format(orders.getContext().getString(R.string.my_order_num), number));
        // linear_all is the part of the row that opens the order's detail when clicked.
        return view == null ? null : row(orders, view).findViewById(R.id.linear_all);
    }

    /** The pending order list (as the pay screen opens it) once it shows the order; its row opened. */
    private static ExtraOrderDetailActivity detailFromList(ExtraOrderListActivity orders, String number) throws Exception {
        RecyclerView pending = orders.findViewById(R.id.recycler_view);
        // The pending list loads after it opens, so the row is awaited before the click.
        waitFor(() -> orderRow(pending, number) != null);
        orderRow(pending, number).performClick();
        ExtraOrderDetailActivity detail = next(orders, ExtraOrderDetailActivity.class);
        // The detail screen fills its order number after its own request, which marks the detail
        // as loaded.
        waitFor(() -> number.equals(text(detail, R.id.tv_order_num)));
        return detail;
    }

    @Test
    public void payingByAlipayLeavesTheOrderPendingUntilPaidThenShowsSuccess() throws Exception {
        ExtraPayOrderActivity pay = payScreen("篮球");
        String number = pay.getIntent().getStringExtra("order_num");
        // 1230 less the balance of 400
        assertEquals("830.00", text(pay, R.id.tv_price));
        // The countdown starts from the order's payment window, and more than 29 minutes, that is
        // 1,740,000 ms, must remain just after submitting.
        assertTrue(((CountdownView) pay.findViewById(R.id.cv_countdown_view)).getRemainTime() > 29 * 60 * 1000);

        // WeChat by default: no WeChat app here
        pay.findViewById(R.id.tv_goto_pay).performClick();
        // WeChat is the default pay method; with no WeChat app installed, paying stops at a toast
        // and the screen stays open.
        waitForToast(pay.getString(R.string.pay_no_install_wx));

        // Alipay answers unpaid: the pay screen closes and the pending orders open
        pay.findViewById(R.id.rl_alipay).performClick();
        pay.findViewById(R.id.tv_goto_pay).performClick();
        // An unpaid Alipay answer shows the pay_cancel toast, closes the pay screen and opens the
        // order list on position 0, while the order stays pending with status 1.
        android.content.Intent list = waitForNextScreen(pay);
        assertEquals(pay.getString(R.string.pay_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertEquals(0, list.getIntExtra("select_position", -1));
        assertEquals(1, backend.shop().order(number).get("orderStatus").getAsInt());

        // from there to the order and pay again: Alipay answers paid and tells the backend, as its server does
        ExtraOrderDetailActivity detail = detailFromList(open(list, ExtraOrderListActivity.class), number);
        detail.findViewById(R.id.tv_goto_pay).performClick();
        ExtraPayOrderActivity again = next(detail, ExtraPayOrderActivity.class);
        assertEquals("830.00", text(again, R.id.tv_price));
        again.findViewById(R.id.rl_alipay).performClick();
        // The status set here makes PayTask report this result to the app; it is reset in finally
        // so that later tests get the default answer again.
        PayTask.setResultStatusForTest("9000");
        try {
            again.findViewById(R.id.tv_goto_pay).performClick();
            PaySuccessActivity success = next(again, PaySuccessActivity.class);
            // The backend marks the order paid only when told to, just as a payment server would;
            // the status check after the try block depends on this call.
            backend.shop().paid(number);
            assertTrue(again.isFinishing());
            // The success screen shows the 830.00 paid and the Alipay way, and its finish button
            // closes it.
            assertEquals("830.00", text(success, R.id.tv_pay_price));
            assertEquals(success.getString(R.string.pay_way_ali), text(success, R.id.tv_pay_way));
            success.findViewById(R.id.tv_finish).performClick();
            assertTrue(success.isFinishing());
        } finally {
            PayTask.setResultStatusForTest(null);
        }
        assertEquals(2, backend.shop().order(number).get("orderStatus").getAsInt());
    }

    @Test
    public void orderDetailFromThePayScreenAndTheOrderListCopiesAndCancels() throws Exception {
        ExtraPayOrderActivity pay = payScreen("篮球");
        String number = pay.getIntent().getStringExtra("order_num");

        // Tapping the order number opens the detail for this order straight from the pay screen.
        pay.findViewById(R.id.tv_order_num).performClick();
        ExtraOrderDetailActivity fromPay = next(pay, ExtraOrderDetailActivity.class);
        waitFor(() -> number.equals(text(fromPay, R.id.tv_order_num)));
        // The amount to pay, 1230 - 400, shows here as 830.0 with one decimal.
        assertEquals("830.0", text(fromPay, R.id.tv_price));
        assertNotNull(findText(fromPay.findViewById(R.id.recycler_view), "篮球"));
        // When opened from the pay screen the detail hides cancel, so the order can only be
        // cancelled from the list path.
        assertEquals(View.GONE, fromPay.findViewById(R.id.tv_cancel_order).getVisibility());

        // leaving the pay screen asks first, then opens the pending orders
        pay.findViewById(R.id.iv_back).performClick();
        // Back asks for confirmation first; confirming closes the pay screen and opens the pending
        // order list.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_submit).performClick();
        assertTrue(pay.isFinishing());
        ExtraOrderListActivity orders = next(pay, ExtraOrderListActivity.class);
        ExtraOrderDetailActivity detail = detailFromList(orders, number);
        // Reached from the list, the pending order offers its pay button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_goto_pay).getVisibility());

        // Copying puts the order number on the system clipboard as the first item of the primary
        // clip and shows a toast.
        detail.findViewById(R.id.tv_copy).performClick();
        assertEquals(detail.getString(R.string.pay_copy_order_num_success), ShadowToast.getTextOfLatestToast());
        assertEquals(number, ((android.content.ClipboardManager) detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        // cancelling: the order leaves the pending list and gives the currency back
        detail.findViewById(R.id.tv_cancel_order).performClick();
        // Cancelling also goes through a confirm dialog; afterwards the order has status 3 and the
        // 400 spent on it is back in the balance.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_submit).performClick();
        waitForToast("取消成功");
        assertEquals(detail.getString(R.string.my_order_cancel), text(detail, R.id.tv_order_status));
        assertEquals(3, backend.shop().order(number).get("orderStatus").getAsInt());
        assertEquals(400.0, backend.wallet().balance(2001), 0.001);
        RecyclerView pending = orders.findViewById(R.id.recycler_view);
        // The pending list, still open below the detail, drops the cancelled order.
        waitFor(() -> orderRow(pending, number) == null);
    }

    @Test
    public void checksStopNothingSelectedUntickedTermsAndCurrencyAboveTheBalance() throws Exception {
        openExtraTab();
        // With nothing ticked, the cart button shows a toast and starts no screen.
        list.findViewById(R.id.fl_shop_cart).performClick();
        assertEquals(main.getString(R.string.pay_no_select_course), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        ExtraShopCartActivity cart = cartWith("篮球", "围棋入门");
        RecyclerView rows = cart.findViewById(R.id.recycler_view);
        // Both rows are unticked, so submitting from the cart stops in the same way.
        row(rows, "篮球").findViewById(R.id.cb_checkbox).performClick();
        row(rows, "围棋入门").findViewById(R.id.cb_checkbox).performClick();
        cart.findViewById(R.id.tv_submit).performClick();
        assertEquals(cart.getString(R.string.pay_no_select_course), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        row(rows, "篮球").findViewById(R.id.cb_checkbox).performClick();
        ExtraSubmitOrderActivity submit = submitScreen(cart, 1);
        // iv_tip is tapped before submitting; submitting then shows extra_tip_content in a
        // custom-view toast, starts no screen and leaves the course in the cart.
        submit.findViewById(R.id.iv_tip).performClick();
        submit.findViewById(R.id.tv_submit_order).performClick();
        // a toast with a view of its own (blankj's)
        waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && findText(ShadowToast.getLatestToast().getView(), submit.getString(R.string.extra_tip_content)) != null);
        assertNull(shadowOf(submit).getNextStartedActivity());
        assertEquals(1, backend.shop().cartCount(2001, 1, 1104));

        // the currency typed above the balance of 400 falls back to it
        View dialog = currencyDialog(submit);
        ((TextView) dialog.findViewById(R.id.et_input)).setText("1000");
        // The input clamps to the balance while typing and shows it with two decimals, so 1000
        // becomes 400.00 and the total stays 1230 - 400 = 830.00.
        assertEquals("400.00", text(dialog, R.id.et_input));
        dialog.findViewById(R.id.tv_finish).performClick();
        assertEquals("830.00", text(submit, R.id.tv_total_price));
        // a lone point is no amount: it stays as typed and changes nothing
        View again = currencyDialog(submit);
        ((TextView) again.findViewById(R.id.et_input)).setText(".");
        // A lone point is left as typed, and finishing with it leaves the earlier 400 in use.
        assertEquals(".", text(again, R.id.et_input));
        again.findViewById(R.id.tv_finish).performClick();
        assertEquals("830.00", text(submit, R.id.tv_total_price));
    }

    @Test
    public void aCouponLargerThanTheTotalLeavesNothingToPay() throws Exception {
        ExtraSubmitOrderActivity submit = submitScreen(cartWith("围棋入门"), 1);
        SelectCouponActivity select = couponPicker(submit);
        // the one usable coupon for 120: 150 off, no threshold
        assertEquals("150.0", text(((RecyclerView) select.findViewById(R.id.rv_coupon)).getChildAt(0), R.id.tv_value));
        pick(select, 0, submit);
        // The coupon already covers the whole course, so no balance is spent and the currency line
        // falls back to "- ¥0.00".
        assertEquals("0.00", text(submit, R.id.tv_total_price));
        assertEquals("- ¥0.00", text(submit, R.id.tv_currency_value));

        submit.findViewById(R.id.tv_submit_order).performClick();
        // With nothing left to pay, submitting goes straight to the success screen and skips the
        // pay screen.
        PaySuccessActivity success = next(submit, PaySuccessActivity.class);
        assertEquals("0.00", text(success, R.id.tv_pay_price));
        // This path passes no order number around, so the order is found through coupon 3, which
        // the backend ties to it; the order has status 2 and the balance is still 400.
        JsonObject order = backend.shop().order(backend.wallet().coupon(3).get("orderNumber").getAsString());
        assertEquals(0.0, order.get("payAmount").getAsDouble(), 0.001);
        assertEquals(2, order.get("orderStatus").getAsInt());
        assertEquals(400.0, backend.wallet().balance(2001), 0.001);
    }
}
