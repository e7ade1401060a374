/*
 * Drives the Campsite tab from a logged-in main screen, as a user would, with BackendServer
 * answering the requests. It covers ticking trips in the grid, the trip detail, the cart with its
 * person counts and totals, the traveler list and forms, the confirm order, payment, and the order
 * list and details. setUp resets the backend, logs in with the seed phone, and waits until the
 * grid shows trips. The private helpers chain in the order a user goes: cartWith, persons,
 * confirm, travelers, then choose; payScreen runs that whole chain for one trip. Many steps poll
 * the main looper, because request answers and bus events arrive later.
 */
package com.garnorio.parent.tool.module.campsite;

import static com.garnorio.parent.tool.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.backend.BackendServer;
import com.garnorio.parent.tool.module.base.view.PaySuccessActivity;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteActionDetailActivity;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteAddTravelerActivity;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteOrderDetailActivity;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteSelectTravelerActivity;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteShopCartActivity;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteSubmitOrderActivity;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteUpdateTravelerActivity;
import com.garnorio.parent.tool.module.campsite.view.fragment.CampsiteHomeFragment;
import com.garnorio.parent.tool.module.campsite.view.fragment.CampsiteOptionalActionFragment;
import com.garnorio.parent.tool.module.campsite.view.fragment.CampsitePayedActionListFragment;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraPayOrderActivity;
import com.garnorio.parent.tool.module.main.view.activity.MainActivity;
import com.garnorio.parent.tool.module.my.view.activity.CampsiteOrderListActivity;
import com.garnorio.parent.tool.module.my.view.activity.SwitchBabyActiivty;
import com.garnorio.parent.tool.module.my.view.fragment.CampsiteAlreayPayFragment;
import com.garnorio.parent.tool.module.my.view.fragment.CampsiteCancelFragment;
import com.garnorio.parent.tool.module.my.view.fragment.CampsitePendingFragment;
import com.google.gson.JsonObject;

import cn.iwgang.countdownview.CountdownView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Campsite tab's jobs (trips, trip detail, cart, travelers, confirm order and pay, order
 * detail, paid trips), run from the main screen as a user runs them, against the backend
 * stand-in; then the checks of the cart, the traveler forms and the confirm order.
 */
@RunWith(RobolectricTestRunner.class)
// tall enough for every trip of the grid
@Config(qualifiers = "w400dp-h2400dp")
public class CampsiteJobsTest {
    /**
     * The running BackendServer. It is used to reset the data and to read back the cart and orders
     * that the screens create.
     */
    private BackendServer backend;
    /**
     * The main screen reached by logging in; the Campsite pages are fragments inside it.
     */
    private MainActivity main;
    /**
     * The trips page's view. Besides the grid, it holds the selected-count badge and the cart
     * button.
     */
    private View trips;
    /**
     * The trips grid. Rows are found in it by the text they show, so only laid-out rows can be
     * found.
     */
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        backend = backend();
        // Puts the backend data back to its starting state, so carts and orders made by an earlier
        // test do not carry over.
        backend.reset();
        main = mainScreen();
        // Index 3 is the Campsite tab.
        tab(main, 3);
        trips = fragmentView(main, CampsiteHomeFragment.class, CampsiteOptionalActionFragment.class);
        grid = trips.findViewById(R.id.recycler_view);
        // The grid is filled by a request, so setUp waits until a known trip's row has been laid
        // out.
        waitFor(() -> findText(grid, "秋季徒步露营") != null);
    }

    /**
     * Reads the tick on the trip's grid row. This fails with an exception if the trip has no
     * laid-out row.
     */
    private boolean ticked(String trip) {
        return ((CheckBox) row(grid, trip).findViewById(R.id.cb_checkbox)).isChecked();
    }

    /** Ticks the trips in the grid and opens the cart with them. */
    private CampsiteShopCartActivity cartWith(String... names) throws Exception {
        // After each tick, waits until the badge shows the running count (1, then 2, and so on),
        // so each tick's request has answered before the next tap. This assumes none of the named
        // trips was already ticked.
        for (int i = 0; i < names.length; i++) {
            row(grid, names[i]).findViewById(R.id.fl_check).performClick();
            String selected = String.valueOf(i + 1);
            waitFor(() -> selected.equals(text(trips, R.id.tv_select_num)));
        }
        // The cart is started from the main screen, so the next helper reads main's started
        // activities.
        trips.findViewById(R.id.fl_shop_cart).performClick();
        CampsiteShopCartActivity cart = next(main, CampsiteShopCartActivity.class);
        RecyclerView rows = cart.findViewById(R.id.recycler_view);
        // The cart lists the ticked trips, so the wait ends when there is one row per name.
        waitFor(() -> rows.getChildCount() == names.length);
        return cart;
    }

    /** Taps the cart row's plus buttons for the adults and children. */
    private static void persons(CampsiteShopCartActivity cart, String trip, int adults, int children) throws Exception {
        // The row is looked up by trip name on every call, so this still works after the cart list
        // reloads.
        View row = row(cart.findViewById(R.id.recycler_view), trip);
        // Each tap adds one person of that kind on top of whatever the row already shows.
        for (int i = 0; i < adults; i++) {
            row.findViewById(R.id.view_add_adult).performClick();
        }
        for (int i = 0; i < children; i++) {
            row.findViewById(R.id.view_add_children).performClick();
        }
        // the total comes back from the presenter over the event bus
        waitFor(() -> true);
    }

    /** Submits the cart; the confirm order once it shows the trips. */
    private static CampsiteSubmitOrderActivity confirm(CampsiteShopCartActivity cart, int trips) throws Exception {
        // Submit only moves on when every ticked trip has persons; the tests below check the
        // refusals.
        cart.findViewById(R.id.tv_submit).performClick();
        CampsiteSubmitOrderActivity submit = next(cart, CampsiteSubmitOrderActivity.class);
        RecyclerView rows = submit.findViewById(R.id.recycler_view);
        // Waits until the confirm order has laid out one row for each trip it was given.
        waitFor(() -> rows.getChildCount() == trips);
        return submit;
    }

    /** Opens the trip's traveler list from the confirm order, once it lists the parent's travelers. */
    private static CampsiteSelectTravelerActivity travelers(CampsiteSubmitOrderActivity submit, String trip) throws Exception {
        row(submit.findViewById(R.id.recycler_view), trip).findViewById(R.id.tv_select_traveler).performClick();
        // The traveler list must be started for a result with request code 100; choose answers it
        // later through receiveResult.
        assertEquals(100, shadowOf(submit).peekNextStartedActivityForResult().requestCode);
        CampsiteSelectTravelerActivity select = next(submit, CampsiteSelectTravelerActivity.class);
        RecyclerView rows = select.findViewById(R.id.recycler_view);
        // Waits for the seed parent's traveler to appear, so the list has loaded before anything
        // is ticked.
        waitFor(() -> findText(rows, "王芳") != null);
        return select;
    }

    /** Ticks the travelers, saves, and hands the choice back to the confirm order. */
    private static void choose(CampsiteSelectTravelerActivity select, CampsiteSubmitOrderActivity submit, String... names) {
        for (String name : names) {
            // Ticks each traveler by name; every name must already be shown in the list.
            row(select.findViewById(R.id.recycler_view), name).findViewById(R.id.cb_checkbox).performClick();
        }
        select.findViewById(R.id.tv_save).performClick();
        assertTrue(select.isFinishing());
        // The result is not passed between the two separately built controllers, so it is handed
        // to the confirm order here. It uses the list's intent, the result code, and the data the
        // list set when saving.
        shadowOf(submit).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** A pending order of the trip for one adult, the seed parent travelling; its pay screen. */
    private ExtraPayOrderActivity payScreen(String trip) throws Exception {
        // Runs the whole chain for one trip with one adult, choosing the seed parent as traveler.
        // setUp's reset leaves the trip unticked, so cartWith can tick it.
        CampsiteShopCartActivity cart = cartWith(trip);
        persons(cart, trip, 1, 0);
        CampsiteSubmitOrderActivity submit = confirm(cart, 1);
        choose(travelers(submit, trip), submit, "王芳");
        submit.findViewById(R.id.tv_submit_order).performClick();
        // Submitting the order opens the pay screen, and its intent carries the new order's
        // number.
        return next(submit, ExtraPayOrderActivity.class);
    }

    @Test
    public void tripsShowUnderTheirMonthsAndATickPutsATripInTheCartOrTakesItOut() throws Exception {
        // The grid groups trips under month headers; each of these headers must be present.
        for (String month : new String[]{"7月", "8月", "10月"}) {
            assertNotNull(month, findText(grid, month));
        }
        View grassland = row(grid, "内蒙古草原夏令营");
        // The row shows the trip's type and start date together, and the price without decimals.
        assertEquals("夏令营 | 7月10日", text(grassland, R.id.tv_type_and_date));
        assertEquals("4980", text(grassland, R.id.tv_price));
        // The count badge is hidden while nothing is ticked.
        assertEquals(View.GONE, trips.findViewById(R.id.tv_select_num).getVisibility());

        grassland.findViewById(R.id.fl_check).performClick();
        // A tick adds the trip to the backend cart and shows a toast. The backend's cart count
        // then confirms that exactly one entry was written.
        waitForToast(main.getString(R.string.cart_add_success));
        assertEquals(1, backend.shop().cartCount(2001, 2, 2101));
        assertTrue(ticked("内蒙古草原夏令营"));
        assertEquals("1", text(trips, R.id.tv_select_num));
        row(grid, "海洋生物研学营").findViewById(R.id.fl_check).performClick();
        waitFor(() -> "2".equals(text(trips, R.id.tv_select_num)));

        // Tapping the tick again removes the trip. The backend count drops to 0, and the badge
        // falls back to 1 for the sea trip that is still ticked.
        row(grid, "内蒙古草原夏令营").findViewById(R.id.fl_check).performClick();
        waitForToast(main.getString(R.string.cart_remove_success));
        assertEquals(0, backend.shop().cartCount(2001, 2, 2101));
        assertFalse(ticked("内蒙古草原夏令营"));
        assertEquals("1", text(trips, R.id.tv_select_num));
    }

    @Test
    public void tripDetailSharesConsultsOnlineAndAddsToTheCart() throws Exception {
        // Tapping the row itself, rather than its tick, opens the trip's detail.
        row(grid, "云南自然科考营").performClick();
        CampsiteActionDetailActivity detail = next(main, CampsiteActionDetailActivity.class);
        assertEquals("云南自然科考营", text(detail.findViewById(R.id.title_bar), R.id.tv_title));

        sharesConsultsOnlineAndAddsToTheCart(detail);
        // Adding from the detail writes to the same backend cart that ticking in the grid uses.
        assertEquals(1, backend.shop().cartCount(2001, 2, 2102));
        // RxEvent 16: the list reloads and ticks the trip; opened again, the trip offers no add
        waitFor(() -> ticked("云南自然科考营"));
        assertEquals("1", text(trips, R.id.tv_select_num));
        row(grid, "云南自然科考营").performClick();
        assertEquals(View.GONE, next(main, CampsiteActionDetailActivity.class).findViewById(R.id.fl_add_to_cart).getVisibility());
    }

    @Test
    public void theCartCountsPersonsTotalsRemovesATripAndGoesToTheConfirmOrder() throws Exception {
        // Three trips, none of them with persons yet.
        CampsiteShopCartActivity cart = cartWith("内蒙古草原夏令营", "海洋生物研学营", "秋季徒步露营");
        RecyclerView rows = cart.findViewById(R.id.recycler_view);
        // The title counts the trips in the cart.
        assertEquals(cart.getString(R.string.cart_course_count_format, 3), text(cart, R.id.tv_title));
        View grassland = row(rows, "内蒙古草原夏令营");
        assertEquals("7月" + cart.getString(R.string.campsite_shop_cart_date), text(grassland, R.id.tv_date));
        // With no persons the total is 0.00, even though every row is ticked.
        assertEquals(cart.getString(R.string.campsite_total_price, "0.00"), text(cart, R.id.tv_total_price));

        persons(cart, "内蒙古草原夏令营", 2, 1);
        assertEquals("2", text(grassland, R.id.tv_count_adult));
        // Two adults and one child at 4980 each: 3 × 4980 = 14940, shown with two decimals.
        assertEquals("¥14940.00", text(grassland, R.id.tv_price));
        assertEquals(cart.getString(R.string.campsite_shop_cart_content, "2027年07月10日", 2, 1), text(grassland, R.id.tv_content));
        persons(cart, "海洋生物研学营", 1, 0);
        // 18920.00 is the grassland row's 14940 plus 3980 for one adult on the sea trip.
        assertEquals(cart.getString(R.string.campsite_total_price, "18920.00"), text(cart, R.id.tv_total_price));
        // an unticked trip leaves the total
        row(rows, "海洋生物研学营").findViewById(R.id.cb_checkbox).performClick();
        waitFor(() -> cart.getString(R.string.campsite_total_price, "14940.00").equals(text(cart, R.id.tv_total_price)));
        // and stays out when its persons change
        persons(cart, "海洋生物研学营", 0, 1);
        assertEquals(cart.getString(R.string.campsite_total_price, "14940.00"), text(cart, R.id.tv_total_price));

        // Removing a row goes to the backend, shows a toast, and the list reloads with two rows.
        row(rows, "秋季徒步露营").findViewById(R.id.tv_remove).performClick();
        waitForToast(cart.getString(R.string.campsite_remove_success));
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals(0, backend.shop().cartCount(2001, 2, 2105));
        assertEquals(cart.getString(R.string.cart_course_count_format, 2), text(cart, R.id.tv_title));
        // RxEvent 16: the trips list unticks it
        waitFor(() -> !ticked("秋季徒步露营"));
        // the cart as reloaded: both ticked, no persons yet
        assertEquals(cart.getString(R.string.campsite_total_price, "0.00"), text(cart, R.id.tv_total_price));
        assertTrue(((CheckBox) row(rows, "海洋生物研学营").findViewById(R.id.cb_checkbox)).isChecked());

        persons(cart, "内蒙古草原夏令营", 1, 0);
        // The sea trip is unticked after being given a person, so only the grassland trip should
        // reach the confirm order.
        row(rows, "海洋生物研学营").findViewById(R.id.cb_checkbox).performClick();
        persons(cart, "海洋生物研学营", 1, 0);
        // confirm waits for exactly one row, which shows that the unticked trip was left out.
        CampsiteSubmitOrderActivity submit = confirm(cart, 1);
        View row = row(submit.findViewById(R.id.recycler_view), "内蒙古草原夏令营");
        // One adult on the grassland trip: 4980.00, with two decimals.
        assertEquals("4980.00", text(row, R.id.tv_price));
        assertEquals(submit.getString(R.string.campsite_travel_number_format, "1成人 0儿童"), text(row, R.id.tv_travel_number));
    }

    @Test
    public void theCartCountsPersonsWhereTheLocaleWritesADecimalComma() throws Exception {
        // The default locale is shared by the whole process, so the old one is saved here and
        // restored in finally whatever the test does.
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma. The test asserts nothing more and passes
        // as long as the cart and the confirm order still reach one row with totals written that
        // way.
        Locale.setDefault(Locale.GERMANY);
        try {
            CampsiteShopCartActivity cart = cartWith("内蒙古草原夏令营");
            persons(cart, "内蒙古草原夏令营", 1, 0);
            confirm(cart, 1);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void travelersAreAddedEditedDeletedAndChosenForATrip() throws Exception {
        // One trip with one adult and one child.
        CampsiteShopCartActivity cart = cartWith("北京博物馆游学");
        persons(cart, "北京博物馆游学", 1, 1);
        CampsiteSubmitOrderActivity submit = confirm(cart, 1);
        CampsiteSelectTravelerActivity select = travelers(submit, "北京博物馆游学");
        RecyclerView rows = select.findViewById(R.id.recycler_view);
        // The seed traveler's phone is the seed parent's phone.
        assertEquals("13800138000", text(row(rows, "李小明"), R.id.tv_phone));
        // The list shows only the logged-in parent's travelers.
        assertNull("another parent's traveler", findText(rows, "赵强"));

        // add: card types from enum 46
        select.findViewById(R.id.tv_add_traveler).performClick();
        CampsiteAddTravelerActivity add = next(select, CampsiteAddTravelerActivity.class);
        ((TextView) add.findViewById(R.id.et_chinese_name)).setText("李建国");
        ((TextView) add.findViewById(R.id.et_pinyin_name)).setText("li jian guo");
        ((TextView) add.findViewById(R.id.et_english_name)).setText("Jianguo Li");
        // Picks the sex, then opens the birthday picker and confirms it with tv_finish.
        add.findViewById(R.id.tv_sex_man).performClick();
        add.findViewById(R.id.tv_birthday).performClick();
        add.findViewById(R.id.tv_finish).performClick();
        ((TextView) add.findViewById(R.id.et_phone)).setText("13700137000");
        // The card type choices arrive after the tap, so the test waits until one is shown before
        // confirming.
        add.findViewById(R.id.tv_card_type).performClick();
        waitFor(() -> findText(add.getWindow().getDecorView(), "护照") != null);
        findText(add.getWindow().getDecorView(), "确定").performClick();
        ((TextView) add.findViewById(R.id.et_card_number)).setText("110101197001011111");
        add.findViewById(R.id.tv_expiry_date).performClick();
        add.findViewById(R.id.tv_finish).performClick();
        // The confirmed card type appears on the form.
        assertEquals("身份证", text(add, R.id.tv_card_type));
        add.findViewById(R.id.tv_save_info).performClick();
        waitForToast("新增出行人成功");
        // A successful save finishes the form.
        assertTrue(add.isFinishing());
        // RxEvent 9: the list shows the new traveler
        waitFor(() -> findText(rows, "李建国") != null);

        // edit
        row(rows, "李建国").findViewById(R.id.iv_edit).performClick();
        // The edit screen is started on the application rather than on the list activity, so it is
        // read from the application's started activities.
        CampsiteUpdateTravelerActivity edit = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), CampsiteUpdateTravelerActivity.class);
        assertEquals("li jian guo", text(edit, R.id.et_pinyin_name));
        // The saved card number appears among the form's card rows.
        assertNotNull(findText(edit.findViewById(R.id.ll_card_more), "110101197001011111"));
        ((TextView) edit.findViewById(R.id.et_phone)).setText("13700137001");
        edit.findViewById(R.id.tv_save_info).performClick();
        waitForToast("修改出行人成功");
        assertTrue(edit.isFinishing());
        // RxEvent 19
        waitFor(() -> findText(rows, "13700137001") != null);

        // delete
        row(rows, "李小红").findViewById(R.id.iv_delete).performClick();
        // Tapping delete removes the row with no further step.
        waitFor(() -> findText(rows, "李小红") == null);

        // the chosen travelers go back to the trip's row
        choose(select, submit, "王芳", "李小明");
        // The format receives the chosen names, each followed by three spaces.
        String names = submit.getString(R.string.campsite_traveler_name_format, "王芳   李小明   ");
        waitFor(() -> names.equals(text(row(submit.findViewById(R.id.recycler_view), "北京博物馆游学"), R.id.tv_traveler_name)));
    }

    /** The campsite order list (as the pay screen opens it) once its page shows the order; the order's detail. */
    private static CampsiteOrderDetailActivity detailFromList(CampsiteOrderListActivity orders, int tab, String number) throws Exception {
        ((android.view.ViewGroup) orders.findViewById(R.id.tab_layout)).getChildAt(tab).performClick();
        // Tab index 0, 1 and 2 select the pending, paid and cancelled page classes.
        Class<?> page = new Class<?>[]{CampsitePendingFragment.class, CampsiteAlreayPayFragment.class, CampsiteCancelFragment.class}[tab];
        // The page fills from a request, so the lookup is polled until the order's row appears.
        waitFor(() -> orderRow(orders, page, number) != null);
        orderRow(orders, page, number).performClick();
        CampsiteOrderDetailActivity detail = next(orders, CampsiteOrderDetailActivity.class);
        // The detail loads the order on its own; the wait ends once it shows this order's number.
        waitFor(() -> number.equals(text(detail, R.id.tv_order_num)));
        return detail;
    }

    /** The order's row in the list's page. */
    private static View orderRow(CampsiteOrderListActivity orders, Class<?> page, String number) {
        // Searches the first attached fragment of the page's class. It returns null when no such
        // fragment is attached yet or the number is not shown, and the caller keeps polling.
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                // The row shows the number through the my_order_num format, so the search text is
                // built the same way.
                View line = findText(fragment.getView(), String.format(orders.getString(R.string.my_order_num), number));
                // Climbs from the number's text view up to the view directly under a RecyclerView,
                // which is the row itself.
                while (line != null && !(line.getParent() instanceof RecyclerView)) {
                    line = (View) line.getParent();
                }
                return line;
            }
        }
        return null;
    }

    @Test
    public void confirmingCreatesTheOrderAlipayUnpaidOpensThePendingTripOrdersThenPaidShowsSuccess() throws Exception {
        CampsiteShopCartActivity cart = cartWith("内蒙古草原夏令营", "海洋生物研学营");
        persons(cart, "内蒙古草原夏令营", 1, 1);
        persons(cart, "海洋生物研学营", 1, 0);
        // The total checked next: (1 + 1) × 4980 for the grassland trip plus 3980 for one adult on
        // the sea trip makes 13940.
        CampsiteSubmitOrderActivity submit = confirm(cart, 2);
        // each trip for its persons
        assertEquals("13940.00", text(submit, R.id.tv_total_price));
        // Two travelers for the trip with two persons and one for the other, so each trip's counts
        // match.
        choose(travelers(submit, "内蒙古草原夏令营"), submit, "王芳", "李小明");
        choose(travelers(submit, "海洋生物研学营"), submit, "王芳");
        ((android.widget.CompoundButton) submit.findViewById(R.id.switch_special_request)).setChecked(true);
        ((TextView) submit.findViewById(R.id.et_special_request)).setText("李小明对花生过敏");

        submit.findViewById(R.id.tv_submit_order).performClick();
        ExtraPayOrderActivity pay = next(submit, ExtraPayOrderActivity.class);
        // The pay screen's intent carries the created order's number, which is used to read the
        // order back from the backend.
        String number = pay.getIntent().getStringExtra("order_num");
        assertEquals("13940.00", text(pay, R.id.tv_price));
        JsonObject order = backend.shop().order(number);
        assertEquals(13940.0, order.get("payAmount").getAsDouble(), 0.001);
        // The backend order keeps what was submitted: its type, status 1 before payment, and the
        // special request text.
        assertEquals(2, order.get("orderType").getAsInt());
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals("李小明对花生过敏", order.get("specialClaim").getAsString());
        JsonObject grassland = order.getAsJsonArray("orderDetailList").get(0).getAsJsonObject();
        assertEquals("王芳、李小明", grassland.get("travelerName").getAsString());
        assertEquals(1, grassland.get("children").getAsInt());
        // Trips that were ordered leave the backend cart.
        assertEquals(0, backend.shop().cartCount(2001, 2, 2101));
        // RxEvent 4: the trips left the cart, the list unticks them
        waitFor(() -> !ticked("内蒙古草原夏令营") && !ticked("海洋生物研学营"));

        // Alipay answers unpaid: the pay screen and the confirm order close, the pending trip orders open
        pay.findViewById(R.id.rl_alipay).performClick();
        pay.findViewById(R.id.tv_goto_pay).performClick();
        Intent list = waitForNextScreen(pay);
        // On the unpaid path the toast is the pay-cancel text.
        assertEquals(pay.getString(R.string.pay_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertTrue(submit.isFinishing());
        // select_position 0 opens the list on its pending page.
        assertEquals(0, list.getIntExtra("select_position", -1));
        // The status stays at 1 while the order is unpaid.
        assertEquals(1, backend.shop().order(number).get("orderStatus").getAsInt());

        // from there to the order and pay again: Alipay answers paid and tells the backend, as its server does
        CampsiteOrderDetailActivity detail = detailFromList(open(list, CampsiteOrderListActivity.class), 0, number);
        detail.findViewById(R.id.tv_goto_pay).performClick();
        ExtraPayOrderActivity again = next(detail, ExtraPayOrderActivity.class);
        assertEquals("13940.00", text(again, R.id.tv_price));
        again.findViewById(R.id.rl_alipay).performClick();
        // Sets the result status PayTask returns to this value. It is reset to null in finally so
        // that no later test inherits it.
        PayTask.setResultStatusForTest("9000");
        try {
            again.findViewById(R.id.tv_goto_pay).performClick();
            PaySuccessActivity success = next(again, PaySuccessActivity.class);
            // Called once the success screen is open and before the status is read below.
            backend.shop().paid(number);
            assertEquals("13940.00", text(success, R.id.tv_pay_price));
        } finally {
            PayTask.setResultStatusForTest(null);
        }
        // Status 2 after paid(), up from 1.
        assertEquals(2, backend.shop().order(number).get("orderStatus").getAsInt());
        // RxEvent 6 closes the detail
        waitFor(detail::isFinishing);
    }

    @Test
    public void orderDetailFromThePayScreenAndTheTripOrdersCopiesCancelsAndShowsEachState() throws Exception {
        // A pending order for one adult on the autumn trip, with the seed parent travelling.
        ExtraPayOrderActivity pay = payScreen("秋季徒步露营");
        String number = pay.getIntent().getStringExtra("order_num");

        pay.findViewById(R.id.tv_order_num).performClick();
        CampsiteOrderDetailActivity fromPay = next(pay, CampsiteOrderDetailActivity.class);
        waitFor(() -> number.equals(text(fromPay, R.id.tv_order_num)));
        // This screen formats the price with one decimal (1680.0), unlike the two decimals on the
        // cart and confirm order.
        assertEquals("1680.0", text(fromPay, R.id.tv_price));
        View trip = row(fromPay.findViewById(R.id.recycler_view), "秋季徒步露营");
        assertEquals(fromPay.getString(R.string.campsite_traveler_name_format, "王芳"), text(trip, R.id.tv_traveler_name));
        // from the pay screen: the time left to pay only
        assertEquals(View.VISIBLE, fromPay.findViewById(R.id.ll_remain_time).getVisibility());
        // More than 119 × 60 × 1000 = 7140000 ms left to pay, so a new order's countdown starts
        // above 119 minutes.
        assertTrue(((CountdownView) fromPay.findViewById(R.id.cv_countdown_view)).getRemainTime() > 119 * 60 * 1000);
        assertEquals(View.GONE, fromPay.findViewById(R.id.tv_cancel_order).getVisibility());
        assertEquals(View.GONE, fromPay.findViewById(R.id.tv_goto_pay).getVisibility());

        // Copying puts the order number on the clipboard and shows a toast.
        fromPay.findViewById(R.id.tv_copy).performClick();
        assertEquals(fromPay.getString(R.string.pay_copy_order_num_success), ShadowToast.getTextOfLatestToast());
        assertEquals(number, ((ClipboardManager) fromPay.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        // leaving the pay screen asks first, then opens the pending trip orders
        pay.findViewById(R.id.iv_back).performClick();
        // The latest dialog is the one raised by the back tap; its submit button confirms leaving.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_submit).performClick();
        CampsiteOrderListActivity orders = next(pay, CampsiteOrderListActivity.class);
        CampsiteOrderDetailActivity detail = detailFromList(orders, 0, number);
        // When opened from the list, the pending order offers both cancel and pay.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel_order).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_goto_pay).getVisibility());

        detail.findViewById(R.id.tv_cancel_order).performClick();
        waitForToast("取消成功");
        // After cancelling, the status text changes, pay is hidden, and the backend order moves to
        // status 3.
        assertEquals("已取消", text(detail, R.id.tv_order_status));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_goto_pay).getVisibility());
        assertEquals(3, backend.shop().order(number).get("orderStatus").getAsInt());

        // paid and cancelled orders, from their pages of the list
        CampsiteOrderDetailActivity paid = detailFromList(orders, 1, "202611200105");
        assertEquals("已付费", text(paid, R.id.tv_order_status));
        assertEquals(View.GONE, paid.findViewById(R.id.ll_remain_time).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.tv_goto_pay).getVisibility());
        // The order cancelled above now appears on the cancelled page.
        CampsiteOrderDetailActivity cancelled = detailFromList(orders, 2, number);
        assertEquals("已取消", text(cancelled, R.id.tv_order_status));
        assertEquals(View.GONE, cancelled.findViewById(R.id.tv_cancel_order).getVisibility());
    }

    @Test
    public void paidTripsListThePaidOrdersTripsAndFollowTheChosenChild() throws Exception {
        ((com.ogaclejapan.smarttablayout.SmartTabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).performClick();
        // Tab 1 of the Campsite page's own tab bar is the paid trips page, found as a child
        // fragment of CampsiteHomeFragment.
        View page = fragmentView(main, CampsiteHomeFragment.class, CampsitePayedActionListFragment.class);
        RecyclerView paid = page.findViewById(R.id.recycler_view);
        waitFor(() -> paid.getChildCount() > 0);
        // newest first: the order of 2026-11-20
        View newest = paid.getChildAt(0);
        // The newest row shows the trip's name, type, schedule number, dates, persons, teacher and
        // traveler, each through its format string.
        assertEquals("海洋生物研学营", text(newest, R.id.tv_action_name));
        assertEquals("研学营", text(newest, R.id.tv_action_type));
        assertEquals(main.getString(R.string.campsite_schedule_number_format, "YD27B01"), text(newest, R.id.tv_schedule_number));
        assertEquals(main.getString(R.string.campsite_travel_time_format, "8月3日-8月7日 5天4晚"), text(newest, R.id.tv_travel_time));
        assertEquals(main.getString(R.string.campsite_travel_number_format, "1成人 0儿童"), text(newest, R.id.tv_travel_number));
        assertEquals(main.getString(R.string.campsite_teacher_name_format, "王老师"), text(newest, R.id.tv_teacher_name));
        assertEquals(main.getString(R.string.campsite_traveler_name_format, "王芳"), text(newest, R.id.tv_traveler_name));
        // Ticks a trip for the first child, so the test can see the cart change along with the
        // child.
        row(grid, "北京博物馆游学").findViewById(R.id.fl_check).performClick();
        waitFor(() -> "1".equals(text(trips, R.id.tv_select_num)));

        // RxEvent 17: the other child's paid trips and cart
        tab(main, 4);
        // The My tab, index 4, opens the child switcher.
        main.findViewById(R.id.linear_switch).performClick();
        SwitchBabyActiivty switcher = next(main, SwitchBabyActiivty.class);
        RecyclerView children = switcher.findViewById(R.id.recycler_view);
        waitFor(() -> children.getChildCount() == 2);
        // The second row is the other child; picking it finishes the switcher.
        children.getChildAt(1).performClick();
        waitFor(switcher::isFinishing);
        tab(main, 3);
        // The other child has a single paid trip.
        waitFor(() -> paid.getChildCount() == 1);
        assertEquals("内蒙古草原夏令营", text(paid.getChildAt(0), R.id.tv_action_name));
        // The first child's tick is gone and the badge is hidden, because the other child's cart
        // has nothing ticked.
        waitFor(() -> !ticked("北京博物馆游学"));
        assertEquals(View.GONE, trips.findViewById(R.id.tv_select_num).getVisibility());
    }

    @Test
    public void theCartStopsTickedTripsWithoutPersonsAndNothingTickedThenEmpties() throws Exception {
        CampsiteShopCartActivity cart = cartWith("内蒙古草原夏令营", "海洋生物研学营");
        RecyclerView rows = cart.findViewById(R.id.recycler_view);
        // shown ticked, nobody going yet
        cart.findViewById(R.id.tv_submit).performClick();
        // Ticked rows without persons stop the submit with a toast.
        assertEquals(cart.getString(R.string.campsite_adult_or_child_is_not_zero), ShadowToast.getTextOfLatestToast());
        persons(cart, "内蒙古草原夏令营", 1, 0);
        cart.findViewById(R.id.tv_submit).performClick();
        // The submit is still stopped while one ticked row has persons and the other has none.
        assertEquals(cart.getString(R.string.campsite_adult_or_child_is_not_zero), ShadowToast.getTextOfLatestToast());

        row(rows, "内蒙古草原夏令营").findViewById(R.id.cb_checkbox).performClick();
        row(rows, "海洋生物研学营").findViewById(R.id.cb_checkbox).performClick();
        waitFor(() -> true);
        cart.findViewById(R.id.tv_submit).performClick();
        // With nothing ticked, a different toast appears and no screen opens.
        assertEquals(cart.getString(R.string.campsite_no_select_activity_zero), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        // removed one by one: the last row leaves too
        for (String trip : new String[]{"内蒙古草原夏令营", "海洋生物研学营"}) {
            // Each removal reloads the list, and the wait ends once that trip's row is gone.
            row(rows, trip).findViewById(R.id.tv_remove).performClick();
            waitFor(() -> findText(rows, trip) == null);
        }
        // The title then counts 0 trips.
        assertEquals(cart.getString(R.string.cart_course_count_format, 0), text(cart, R.id.tv_title));
    }

    @Test
    public void theTravelerFormsAskForEachFieldInTurnAndCompleteDocuments() throws Exception {
        CampsiteShopCartActivity cart = cartWith("秋季徒步露营");
        persons(cart, "秋季徒步露营", 1, 0);
        CampsiteSubmitOrderActivity submit = confirm(cart, 1);
        CampsiteSelectTravelerActivity select = travelers(submit, "秋季徒步露营");
        select.findViewById(R.id.tv_save).performClick();
        // Saving with no traveler ticked shows a toast and keeps the list open.
        assertEquals("请选择出行人", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());

        select.findViewById(R.id.tv_add_traveler).performClick();
        CampsiteAddTravelerActivity add = next(select, CampsiteAddTravelerActivity.class);
        // The messages the add form shows, in the order it checks its fields. Each message pairs
        // with the answer at the same index in answers.
        int[] asked = {R.string.campsite_name_chinese_hint, R.string.campsite_name_pinyin_hint, R.string.campsite_name_english_hint,
                R.string.campsite_select_sex, R.string.campsite_birthday_hint, R.string.campsite_phone_hint};
        Runnable[] answers = {
                () -> ((TextView) add.findViewById(R.id.et_chinese_name)).setText("周敏"),
                () -> ((TextView) add.findViewById(R.id.et_pinyin_name)).setText("zhou min"),
                () -> ((TextView) add.findViewById(R.id.et_english_name)).setText("Min Zhou"),
                () -> add.findViewById(R.id.tv_sex_woman).performClick(),
                () -> {
                    add.findViewById(R.id.tv_birthday).performClick();
                    add.findViewById(R.id.tv_finish).performClick();
                },
                () -> ((TextView) add.findViewById(R.id.et_phone)).setText("13600136000")};
        // Each save is refused with the message for the first empty field. Filling that field
        // moves the next save on to the following field.
        for (int i = 0; i < asked.length; i++) {
            add.findViewById(R.id.tv_save_info).performClick();
            assertEquals(add.getString(asked[i]), ShadowToast.getTextOfLatestToast());
            answers[i].run();
        }
        // a document with its number only
        ((TextView) add.findViewById(R.id.et_card_number)).setText("E87654321");
        // A card number with no other card details is refused, and the form stays open.
        add.findViewById(R.id.tv_save_info).performClick();
        assertEquals(add.getString(R.string.campsite_complete_card_info), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        RecyclerView rows = select.findViewById(R.id.recycler_view);
        row(rows, "李小明").findViewById(R.id.iv_edit).performClick();
        CampsiteUpdateTravelerActivity edit = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
                CampsiteUpdateTravelerActivity.class);
        // The four fields the edit form requires, each paired with its toast at the same index.
        int[] fields = {R.id.et_chinese_name, R.id.et_pinyin_name, R.id.et_english_name, R.id.et_phone};
        String[] toasts = {"请输入中文姓名", "请输入拼音名", "请输入英文姓名", "请输入手机号码"};
        for (int i = 0; i < fields.length; i++) {
            TextView field = edit.findViewById(fields[i]);
            // The value is saved here and restored after the check, so each save sees exactly one
            // empty field.
            CharSequence kept = field.getText().toString();
            field.setText("");
            edit.findViewById(R.id.tv_save_info).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            field.setText(kept);
        }
        // a blank document row
        edit.findViewById(R.id.fl_add_card).performClick();
        // An added card row left blank stops the save.
        edit.findViewById(R.id.tv_save_info).performClick();
        assertEquals("请补全证件信息", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void theConfirmOrderStopsTripsWithoutTravelersAndOtherCounts() throws Exception {
        CampsiteShopCartActivity cart = cartWith("内蒙古草原夏令营", "云南自然科考营");
        persons(cart, "内蒙古草原夏令营", 2, 0);
        persons(cart, "云南自然科考营", 1, 0);
        CampsiteSubmitOrderActivity submit = confirm(cart, 2);
        // With no travelers chosen, the submit is stopped.
        submit.findViewById(R.id.tv_submit_order).performClick();
        assertEquals("请选择出行人", ShadowToast.getTextOfLatestToast());

        choose(travelers(submit, "内蒙古草原夏令营"), submit, "王芳");
        choose(travelers(submit, "云南自然科考营"), submit, "李小明");
        submit.findViewById(R.id.tv_submit_order).performClick();
        // The grassland trip has two adults but only one traveler, so the counts differ and the
        // order is refused.
        assertEquals("出行人数和出行人信息数量不一致", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        // No pay screen opens, and the trip stays in the backend cart.
        assertNull(shadowOf(submit).getNextStartedActivity());
        assertEquals(1, backend.shop().cartCount(2001, 2, 2101));
    }
}
