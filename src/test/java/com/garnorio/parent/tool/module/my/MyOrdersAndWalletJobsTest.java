/*
 * Walks the My tab's ECA currency, coupons, and extra and campsite order lists from the main
 * screen, and checks what the rows show against the backend's data. setUp resets the backend and
 * opens tab 4, as the other My tests do; the @Config qualifiers give a tall screen so the lists
 * lay out enough rows to inspect. Private helpers find an order page's fragment view, read the
 * order numbers of the laid-out rows, tap a list tab, and pull to refresh or load more.
 * serverOrders queries the backend directly over HTTP, so the campsite test can compare the screen
 * with the server's own first page.
 */
package com.garnorio.parent.tool.module.my;

import static com.garnorio.parent.tool.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.backend.BackendServer;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraOrderDetailActivity;
import com.garnorio.parent.tool.module.main.view.activity.MainActivity;
import com.garnorio.parent.tool.module.my.view.activity.CampsiteOrderListActivity;
import com.garnorio.parent.tool.module.my.view.activity.CouponActivity;
import com.garnorio.parent.tool.module.my.view.activity.EcaCurrencyActivity;
import com.garnorio.parent.tool.module.my.view.activity.EcaCurrencyDetailActivity;
import com.garnorio.parent.tool.module.my.view.activity.ExtraOrderListActivity;
import com.garnorio.parent.tool.module.my.view.activity.SwitchBabyActiivty;
import com.garnorio.parent.tool.module.my.view.fragment.CampsiteAlreayPayFragment;
import com.garnorio.parent.tool.module.my.view.fragment.CampsiteCancelFragment;
import com.garnorio.parent.tool.module.my.view.fragment.CampsitePendingFragment;
import com.garnorio.parent.tool.module.my.view.fragment.ExtraAlreayPayFragment;
import com.garnorio.parent.tool.module.my.view.fragment.ExtraCancelFragment;
import com.garnorio.parent.tool.module.my.view.fragment.ExtraPendingFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The My tab's ECA currency, coupons and extra and campsite order lists, run from the program's
 * start as a user runs them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
// tall enough for the first rows of an order list
@Config(qualifiers = "w400dp-h2400dp")
public class MyOrdersAndWalletJobsTest {
    private BackendServer backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = backend();
        // The reset matters because some tests here change server state that others read: one
        // cancels an extra order and one switches the current child.
        backend.reset();
        main = mainScreen();
        tab(main, 4);
    }

    @Test
    public void ecaCurrencyShowsTheBalanceAndTheRecordsAndARecordOpensItsDetail() throws Exception {
        EcaCurrencyActivity currency = tap(main, R.id.tv_eca_currency, EcaCurrencyActivity.class);
        RecyclerView records = currency.findViewById(R.id.rv_record);
        // Waits for both the three records and the balance, since the two may arrive separately.
        waitFor(() -> records.getChildCount() == 3 && "400.00".equals(text(currency, R.id.tv_amount)));
        assertEquals("李小明" + currency.getString(R.string.eca_currency_of_child), text(currency, R.id.tv_name));
        // newest first; income red, spending black with a minus
        TextView income = records.getChildAt(0).findViewById(R.id.tv_amount);
        TextView spending = records.getChildAt(1).findViewById(R.id.tv_amount);
        assertEquals("运动会奖励", text(records.getChildAt(0), R.id.tv_name));
        assertEquals("¥100.00元", income.getText().toString());
        assertEquals(currency.getResources().getColor(R.color.red_FC7B87), income.getCurrentTextColor());
        assertEquals("-¥200.00元", spending.getText().toString());
        assertEquals(currency.getResources().getColor(R.color.black), spending.getCurrentTextColor());

        // Opens the spending record; its detail screen loads on its own, so the test waits for its
        // amount.
        records.getChildAt(1).performClick();
        EcaCurrencyDetailActivity detail = next(currency, EcaCurrencyDetailActivity.class);
        waitFor(() -> "200.00".equals(text(detail, R.id.tv_amount)));
        assertEquals("订单抵扣", text(detail, R.id.tv_name));
        assertEquals("订单支付", text(detail, R.id.tv_service_type));
        assertEquals("支出", text(detail, R.id.tv_cost_type));
        // The balances agree with the signed amount: 500.00 before, minus 200.00, gives 300.00
        // after.
        assertEquals("-￥200.00", text(detail, R.id.tv_amount_received));
        assertEquals("￥500.00", text(detail, R.id.tv_before_balance));
        assertEquals("￥300.00", text(detail, R.id.tv_after_balance));
        assertEquals("202609050023", text(detail, R.id.tv_voucher_number));
    }

    @Test
    public void couponsListTheChildsUsableCouponsWithTheirCondition() throws Exception {
        CouponActivity coupons = tap(main, R.id.tv_coupon, CouponActivity.class);
        RecyclerView cards = coupons.findViewById(R.id.rv_coupon);
        // the expired one is left out
        waitFor(() -> cards.getChildCount() == 4);
        View first = cards.getChildAt(0);
        assertEquals("100.0", text(first, R.id.tv_value));
        assertEquals("满1000元可用", text(first, R.id.tv_limit_price));
        // A coupon with a minimum shows the same threshold text in both tv_limit_price and
        // tv_condition; the third card has no minimum and shows the no-threshold text instead.
        assertEquals("满1000元可用", text(first, R.id.tv_condition));
        assertEquals(coupons.getString(R.string.coupon_time_limit, "2030.12.31"), text(first, R.id.tv_limit_time));
        assertEquals(coupons.getString(R.string.coupon_use_limit, "东城校区", "李小明"), text(first, R.id.tv_explain));
        assertEquals("无门槛", text(cards.getChildAt(2), R.id.tv_condition));
    }

    @Test
    public void extraOrderListsShowEachStatusAndARowOpensItsOrderWhoseCancelReloadsThem() throws Exception {
        ExtraOrderListActivity orders = tap(main, R.id.tv_extra_pending_parment, ExtraOrderListActivity.class);
        // All three pages are looked up at once, and page waits until each fragment has a view, so
        // this relies on the pager having created all three.
        View pending = page(orders, ExtraPendingFragment.class);
        View paid = page(orders, ExtraAlreayPayFragment.class);
        View cancelled = page(orders, ExtraCancelFragment.class);
        // 21 of each: the first page of 20, newest first
        waitFor(() -> rows(pending).getAdapter().getItemCount() == 20);
        assertEquals(numbered(orders, "202612130021"), shownNumbers(pending).get(0));
        assertEquals(numbered(orders, "202612130020"), shownNumbers(pending).get(1));
        // Tab 1 holds paid orders and tab 2 cancelled ones; each page loads separately, so the
        // test waits after each switch.
        tabOf(orders, 1);
        waitFor(() -> rows(paid).getAdapter().getItemCount() == 20);
        assertEquals(numbered(orders, "202611200042"), shownNumbers(paid).get(0));
        tabOf(orders, 2);
        waitFor(() -> rows(cancelled).getAdapter().getItemCount() == 20);
        assertEquals(numbered(orders, "202611220063"), shownNumbers(cancelled).get(0));

        // a pending row opens its order; cancelling it there reloads every list (RxEvent 5)
        tabOf(orders, 0);
        // The first pending row is the newest order, the one numbered ...021.
        rows(pending).getChildAt(0).performClick();
        ExtraOrderDetailActivity detail = next(orders, ExtraOrderDetailActivity.class);
        waitFor(() -> "202612130021".equals(text(detail, R.id.tv_order_num)));
        detail.findViewById(R.id.tv_cancel_order).performClick();
        // Confirms the cancel by clicking the dialog's submit button.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_submit).performClick();
        waitForToast("取消成功");
        // After the cancel, ...021 leaves the top of pending, so ...020 comes first there, and
        // ...021 now heads the cancelled list as its newest entry.
        waitFor(() -> shownNumbers(pending).get(0).equals(numbered(orders, "202612130020"))
                && shownNumbers(cancelled).get(0).equals(numbered(orders, "202612130021")));
    }

    @Test
    public void campsiteOrderListsShowTheChildsTripOrdersOfEachStatus() throws Exception {
        // the trips and their orders come from the campsite part's catalog (ShopEndpoints order type 2)
        CampsiteOrderListActivity orders = tap(main, R.id.tv_campsite_already_parment, CampsiteOrderListActivity.class);
        // Indexed by status - 1: status 1 is pending, 2 is paid and 3 is cancelled, which is also
        // the tab order.
        Class<?>[] pages = {CampsitePendingFragment.class, CampsiteAlreayPayFragment.class, CampsiteCancelFragment.class};
        for (int status = 1; status <= 3; status++) {
            tabOf(orders, status - 1);
            View page = page(orders, pages[status - 1].asSubclass(Fragment.class));
            List<String> expected = new ArrayList<>();
            // Asks the server for orderType 2 with this status and formats each number the way a
            // row shows it.
            for (String number : serverOrders(2, status)) {
                expected.add(numbered(orders, number));
            }
            // The adapter holds the server's whole first page, so its count must equal the
            // expected size, which is at most 20.
            waitFor(() -> rows(page).getAdapter().getItemCount() == expected.size());
            List<String> shown = shownNumbers(page);
            // Only laid-out rows can be read, so the test compares the prefix of expected that
            // matches shown's length; for example, with 20 expected and 7 laid out, only the first
            // 7 are compared.
            assertEquals(expected.subList(0, shown.size()), shown);
        }
        // once the last pending order is paid, pulling down empties the pending list
        tabOf(orders, 0);
        View pending = page(orders, CampsitePendingFragment.class);
        // Keeps paying until the server lists no pending order, since each query returns at most
        // one page of 20.
        for (List<String> left = serverOrders(2, 1); !left.isEmpty(); left = serverOrders(2, 1)) {
            for (String number : left) {
                backend.shop().paid(number);
            }
        }
        // From the top, a drag of +1000 pulls down and refreshes the page.
        pull(pending, false, 1000);
        waitFor(() -> rows(pending).getAdapter().getItemCount() == 0);
    }

    @Test
    public void aChildWithoutUsableCouponsGetsTheToast() throws Exception {
        SwitchBabyActiivty switcher = tap(main, R.id.linear_switch, SwitchBabyActiivty.class);
        RecyclerView children = switcher.findViewById(R.id.recycler_view);
        waitFor(() -> children.getChildCount() == 2);
        // Makes the second child current before opening the coupons.
        children.getChildAt(1).performClick();
        waitFor(switcher::isFinishing);

        // 李小红's coupons have expired
        CouponActivity coupons = tap(main, R.id.tv_coupon, CouponActivity.class);
        // A child with no usable coupon gets the toast and an empty adapter.
        waitForToast("暂无优惠券");
        assertEquals(0, ((RecyclerView) coupons.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
    }

    @Test
    public void anOrderListStopsAtItsLastPageAndARefreshStartsItOver() throws Exception {
        ExtraOrderListActivity orders = tap(main, R.id.tv_extra_pending_parment, ExtraOrderListActivity.class);
        View pending = page(orders, ExtraPendingFragment.class);
        waitFor(() -> rows(pending).getAdapter().getItemCount() == 20);
        // The "no more data" footer stays absent while further pages exist.
        assertNull(findText(pending, "没有更多数据了"));

        // pulling up at the end loads the 21st, the last
        pull(pending, true, -1000);
        waitFor(() -> rows(pending).getAdapter().getItemCount() == 21);
        assertNotNull(findText(pending, "没有更多数据了"));

        // pulling down loads the first page again; then more loads again
        pull(pending, false, 1000);
        waitFor(() -> rows(pending).getAdapter().getItemCount() == 20);
        assertNull(findText(pending, "没有更多数据了"));
        pull(pending, true, -1000);
        waitFor(() -> rows(pending).getAdapter().getItemCount() == 21);
    }

    /** The order list page (fragment) of the class, as the pager holds it. */
    private static View page(AppCompatActivity orders, Class<? extends Fragment> type) throws Exception {
        // A one-element array lets the lambda store its result; when several fragments match, the
        // last one with a view is kept.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
                // A fragment without a view has not been created yet, so the wait goes on.
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return found[0].getView();
    }

    private static RecyclerView rows(View page) {
        // Every order page keeps its list under recycler_view.
        return page.findViewById(R.id.recycler_view);
    }

    /** The order number lines of the rows laid out, top first. */
    private static List<String> shownNumbers(View page) {
        List<String> numbers = new ArrayList<>();
        RecyclerView rows = rows(page);
        // Goes over the RecyclerView's current children, which are the laid-out rows, not over
        // every adapter item.
        for (int i = 0; i < rows.getChildCount(); i++) {
            numbers.add(text(rows.getChildAt(i), R.id.tv_order_num));
        }
        return numbers;
    }

    /** The order number as a row shows it. */
    private static String numbered(Activity screen, String orderNumber) {
        // Formats with the my_order_num string, so expectations match the row text in the app's
        // current language.
        return screen.getString(R.string.my_order_num, orderNumber);
    }

    /** Taps the order list's tab (0 pending, 1 paid, 2 cancelled). */
    private static void tabOf(Activity orders, int index) throws Exception {
        ((ViewGroup) orders.findViewById(R.id.tab_layout)).getChildAt(index).performClick();
        waitFor(() -> true);
    }

    /** Scrolls the list to its end (or top) and drags a finger over it by dy (> 0 pulls down). */
    private static void pull(View page, boolean toEnd, int dy) throws Exception {
        RecyclerView rows = rows(page);
        // toEnd scrolls to the last adapter position, and otherwise to position 0, so the drag
        // starts at the matching edge.
        rows.scrollToPosition(toEnd ? rows.getAdapter().getItemCount() - 1 : 0);
        // Same always-true wait as in tabOf, placed between the scroll and the drag.
        waitFor(() -> true);
        // Drags the refresh layout around the list by dy: a positive dy pulls down to refresh and
        // a negative one pulls up to load more.
        drag(page.findViewById(R.id.refresh), 0, dy);
    }

    /** The order numbers of the first page the server lists for the current child. */
    private List<String> serverOrders(int orderType, int orderStatus) throws Exception {
        // studentId is fixed at 2001 whichever child is current; page 1 with size 20 gives one
        // first page of orders.
        FormBody query = new FormBody.Builder().add("studentId", "2001").add("orderType", String.valueOf(orderType))
                .add("orderStatus", String.valueOf(orderStatus)).add("pageIndex", "1").add("pageSize", "20").build();
        List<String> numbers = new ArrayList<>();
        // Posts the form to the backend's orderApp/getMyOrder URL with a new OkHttpClient;
        // try-with-resources closes the response.
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(backend.url("orderApp/getMyOrder"))
                .post(query).build()).execute()) {
            // Reads result.list from the JSON body and collects each orderNumber in server order;
            // a missing field fails the test.
            for (JsonElement order : JsonParser.parseString(answer.body().string()).getAsJsonObject()
                    .getAsJsonObject("result").getAsJsonArray("list")) {
                numbers.add(order.getAsJsonObject().get("orderNumber").getAsString());
            }
        }
        return numbers;
    }
}
