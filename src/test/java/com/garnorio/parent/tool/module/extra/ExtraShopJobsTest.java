package com.garnorio.parent.tool.module.extra;

import static com.garnorio.parent.tool.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.backend.BackendServer;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraSelectableCourseDetailActivity;
import com.garnorio.parent.tool.module.extra.view.fragment.ExtraHomeFragment;
import com.garnorio.parent.tool.module.extra.view.fragment.ExtraSelectableListFragment;
import com.garnorio.parent.tool.module.main.view.activity.MainActivity;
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
    private BackendServer backend;
    private MainActivity main;
    private View list;
    private RecyclerView grid;

    @Before
    public void setUp() {
        backend = backend();
        backend.reset();
    }

    /** Logs in, opens the Extra tab and waits for the first term's courses. */
    private void openExtraTab() throws Exception {
        main = mainScreen();
        tab(main, 2);
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof ExtraHomeFragment) {
                for (Fragment page : home.getChildFragmentManager().getFragments()) {
                    if (page instanceof ExtraSelectableListFragment) {
                        list = page.getView();
                    }
                }
            }
        }
        grid = list.findViewById(R.id.recycler_view);
        waitFor(() -> findText(grid, "乐高机器人") != null);
    }

    /** The grid's card of the course. */
    private View card(String courseName) {
        View view = findText(grid, courseName);
        while (view.getParent() != grid) {
            view = (View) view.getParent();
        }
        return view;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens a filter menu and picks the entry. */
    private void filter(int menu, String entry) throws Exception {
        list.findViewById(menu).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView entries = popup.getContentView().findViewById(R.id.rv_type);
        waitFor(() -> findText(entries, entry) != null);
        View row = findText(entries, entry);
        while (row.getParent() != entries) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void coursesShowUnderTheirWeekdaysAndFilterByTypeTermAndWeekday() throws Exception {
        openExtraTab();
        assertEquals("2026秋季学期", text(list, R.id.tv_term));
        String[] weekdays = main.getResources().getStringArray(R.array.chinese_week_string_array);
        for (String course : new String[]{"乐高机器人", "创意美术", "英语戏剧", "篮球", "围棋入门", "少儿编程", "芭蕾舞"}) {
            assertNotNull(course, findText(grid, course));
        }
        assertNotNull(findText(grid, weekdays[0]));
        assertNotNull(findText(grid, weekdays[5]));
        assertNull("another campus's course", findText(grid, "少儿英语"));

        filter(R.id.ll_type, "科技");
        waitFor(() -> findText(grid, "创意美术") == null);
        assertNotNull(findText(grid, "乐高机器人"));
        assertNotNull(findText(grid, "少儿编程"));
        assertEquals("科技", text(list, R.id.tv_type));

        filter(R.id.ll_term, "2027春季学期");
        waitFor(() -> findText(grid, "乐高机器人进阶") != null);
        assertNull(findText(grid, "少儿编程"));

        filter(R.id.ll_type, "全部");
        filter(R.id.ll_week, "星期三");
        waitFor(() -> findText(grid, "游泳") != null);
        assertNull(findText(grid, "乐高机器人进阶"));

        // pull to refresh shows what changed meanwhile: the course added to the cart elsewhere
        new OkHttpClient().newCall(new Request.Builder().url(backend.url("shoppingCart/addCart")).post(new FormBody.Builder()
                .add("studentId", "2001").add("orderType", "1").add("scheduleId", "1202").build()).build()).execute().close();
        ((SmartRefreshLayout) list.findViewById(R.id.smart_refresh)).autoRefresh();
        waitFor(() -> ((android.widget.CheckBox) card("游泳").findViewById(R.id.cb_checkbox)).isChecked());
        assertEquals(main.getString(R.string.extra_selected_course_num_format, 1), text(list, R.id.tv_select_num));
    }

    @Test
    public void aCardsTickAddsTheCourseToTheCartAndTakesItOut() throws Exception {
        openExtraTab();

        card("篮球").findViewById(R.id.fl_check).performClick();
        waitForToast(main.getString(R.string.cart_add_success));
        assertEquals(1, backend.shop().cartCount(2001, 1, 1104));
        assertEquals(main.getString(R.string.extra_selected_course_num_format, 1), text(list, R.id.tv_select_num));
        card("围棋入门").findViewById(R.id.fl_check).performClick();
        waitFor(() -> main.getString(R.string.extra_selected_course_num_format, 2).equals(text(list, R.id.tv_select_num)));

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
        ExtraSelectableCourseDetailActivity detail = next(main, ExtraSelectableCourseDetailActivity.class);
        assertEquals("少儿编程", text(detail.findViewById(R.id.title_bar), R.id.tv_title));

        detail.findViewById(R.id.iv_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // online consult: without the campus's service account (nothing stores it at login)
        // there is no one to chat with; with it (as switching child stores it), a private chat
        detail.findViewById(R.id.fl_online_consult).performClick();
        assertEquals(detail.getString(R.string.im_chat_no_permission), ShadowToast.getTextOfLatestToast());
        UserManager.getInstance().setTargetId("service-campus-31");
        detail.findViewById(R.id.fl_online_consult).performClick();
        android.content.Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals("service-campus-31", chat.getData().getQueryParameter("targetId"));

        detail.findViewById(R.id.fl_add_to_cart).performClick();
        waitForToast(detail.getString(R.string.cart_add_success));
        assertEquals(View.GONE, detail.findViewById(R.id.fl_add_to_cart).getVisibility());
        assertEquals(1, backend.shop().cartCount(2001, 1, 1106));
        // the list hears of it and ticks the card
        waitFor(() -> ((android.widget.CheckBox) card("少儿编程").findViewById(R.id.cb_checkbox)).isChecked());
    }
}
