/*
 * These tests drive the ordering screens end to end under Robolectric: booking chicks, feed and
 * medicine, the order list with paging, status tabs and cancelling, order search, order detail,
 * and signing for deliveries. Each test starts logged in, opens a screen and acts on it through
 * the helpers below. Those helpers lay out a RecyclerView so its row holders exist, read or set
 * TextViews, click, and then settle so posted work and replies land before the next assertion. A
 * screen started by another screen is taken from the starter's next started intent. go reopens it
 * with its extras parceled, and back returns a picker's result to the screen that opened it.
 * Expected counts and prices are those of the orders the backend serves the logged-in user.
 */
package com.garvevex.qns.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvevex.qns.user.ui.activity.BookChickenActivity;
import com.garvevex.qns.user.ui.activity.BookFeedMedicinalActivity;
import com.garvevex.qns.user.ui.activity.BookSearchFeedMedicinalActivity;
import com.garvevex.qns.user.ui.activity.HomeActivity;
import com.garvevex.qns.user.ui.activity.LookOrderActivity;
import com.garvevex.qns.user.ui.activity.LookSearchOrderActivity;
import com.garvevex.qns.user.ui.activity.OrderDetailActivity;
import com.garvevex.qns.user.ui.activity.OrderSignChickenActivity;
import com.garvevex.qns.user.ui.activity.OrderSignFeedMedicinalActivity;
import com.garvevex.qns.user.ui.activity.SearchOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ordering chicks, feed and medicine; my orders, search and detail; signing for deliveries. */
public class OrderJobsTest extends JobTest {

    /**
     * Home's first order entry leads to chick booking for the only batch without chicks, whose
     * number starts with "P3-". An empty cart, then a quantity of 0, are each refused with a
     * toast. At 8000 chicks the total is 8000 × ¥3.20 = ¥25600.00, and the unit price matches the
     * one the order list later shows. A second product is refused, because a chick order holds one
     * product. On success the screen finishes and opens my orders, with the new order first.
     */
    @Test
    public void orderChicksForTheOnlyBatchWithoutThem() {
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        item(home, R.id.order_rv, 0);
        BookChickenActivity book = follow(home, BookChickenActivity.class);
        assertEquals("张三家庭农场", text(book, R.id.tv_customer_name));
        assertTrue(text(book, R.id.tv_batch).startsWith("P3-"));
        tap(book, R.id.bt_submit);
        assertEquals("请先添加商品！", toast());
        tap(book, R.id.rl_feed);
        pick(book, 0);
        type(row(book, R.id.rv_list, 0, R.id.et_num), "0");
        tap(book, R.id.bt_submit);
        assertEquals("种苗数量不能为空！", toast());
        type(row(book, R.id.rv_list, 0, R.id.et_num), "8000");
        assertEquals("¥25600.00", text(book, R.id.tv_all));
        tap(book, R.id.rl_feed);
        assertEquals("只能添加一种商品！", toast());
        tap(book, R.id.bt_submit);
        assertEquals("下单成功", toast());
        // Submitting successfully closes the booking screen and starts the order list, which
        // follow reads next.
        assertTrue(book.isFinishing());
        String first = line(follow(book, LookOrderActivity.class), R.id.recycler_view, 0);
        assertTrue(first, first.contains("白羽肉鸡苗\n8000只\n¥3.20"));
    }

    /**
     * Booking opened directly as a feed order (category 3). Two feeds are picked, and submitting
     * while row 0 has no quantity is refused. ".5" is rejected and cleared, but decimals such as
     * "12.5" and "3.25" are accepted. The total traces as 12.5 × 180 + 3.25 × 170 = 2250 + 552.5 =
     * ¥2802.50.
     */
    @Test
    public void orderTwoFeedsWithDecimalQuantities() {
        loggedIn();
        BookFeedMedicinalActivity book = open(BookFeedMedicinalActivity.class, booking(3, "订饲料", "饲料"));
        assertEquals("张三家庭农场", text(book, R.id.tv_customer_name));
        tap(book, R.id.bt_submit);
        assertEquals("请先添加商品！", toast());
        tap(book, R.id.rl_feed);
        pick(book, 0);
        tap(book, R.id.rl_feed);
        pick(book, 1);
        type(row(book, R.id.rv_list, 1, R.id.et_num), "3.25");
        tap(book, R.id.bt_submit);
        assertEquals("输入有误,请重新输入", toast());
        type(row(book, R.id.rv_list, 0, R.id.et_num), ".5");
        assertEquals("输入格式不正确！", toast());
        // A rejected entry is wiped from the field, not left for correction.
        assertEquals("", text(row(book, R.id.rv_list, 0, R.id.et_num)));
        type(row(book, R.id.rv_list, 0, R.id.et_num), "12.5");
        assertEquals("¥2802.50", text(book, R.id.tv_all));
        tap(book, R.id.bt_submit);
        assertEquals("下单成功", toast());
        String first = line(follow(book, LookOrderActivity.class), R.id.recycler_view, 0);
        assertTrue(first, first.contains("肉鸡育雏料\n12.5袋\n¥180.00\n肉鸡中期料\n3.25袋\n¥170.00\n共2件商品"));
    }

    /**
     * Medicine booking (category 1). In the picker, typing a filter switches the results from
     * recycler_view to rl_list, where "电解" leaves one match. After that match is picked, picking
     * position 1 of the full list adds no second row, so the cart holds the product once.
     */
    @Test
    public void pickMedicineBySearchWithoutDuplicates() {
        loggedIn();
        BookFeedMedicinalActivity book = open(BookFeedMedicinalActivity.class, booking(1, "订药品", "药品"));
        tap(book, R.id.rl_feed);
        BookSearchFeedMedicinalActivity picker = go(book, BookSearchFeedMedicinalActivity.class);
        // The unfiltered picker lists its products in recycler_view, and the filtered one lists
        // them in rl_list.
        assertEquals(3, rows(picker, R.id.recycler_view));
        type(picker.findViewById(R.id.etFilter), "电解");
        assertEquals(1, rows(picker, R.id.rl_list));
        assertEquals("电解多维", text(row(picker, R.id.rl_list, 0, R.id.tv_search_name)));
        item(picker, R.id.rl_list, 0);
        back(book, picker);
        tap(book, R.id.rl_feed);
        pick(book, 1);
        assertEquals(1, rows(book, R.id.rv_list));
        assertEquals("电解多维", text(row(book, R.id.rv_list, 0, R.id.tv_name)));
    }

    /**
     * The full list shows a first page of 10 orders. Two scrolls to the end load the rest, 24 in
     * all, as pages of 10, 10 and 4. A pull refresh goes back to the first page. Status tabs
     * filter the list. "配送中" rows offer the sign button tv_ok, and the one "已下单" order can be
     * cancelled after a confirm dialog. Once cancelled, it shows the cancel icon and no cancel
     * button under "全部", and tapping it opens its detail with the same number.
     */
    @Test
    public void browseMyOrdersByStatusAndCancelOne() {
        loggedIn();
        LookOrderActivity list = open(LookOrderActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertEquals(10, rows(list, R.id.recycler_view));
        rv.scrollBy(0, 100000);
        settle();
        // Each scroll and settle loads one more page, so a second pass is needed to reach the last
        // rows.
        rv.scrollBy(0, 100000);
        settle();
        assertEquals(24, rows(list, R.id.recycler_view));
        rv.scrollToPosition(0);
        settle();
        pull(list.findViewById(R.id.swipe_refresh_layout));
        assertEquals(10, rows(list, R.id.recycler_view));
        tapText(list, "配送中");
        assertEquals(3, rows(list, R.id.recycler_view));
        assertEquals(View.VISIBLE, row(list, R.id.recycler_view, 0, R.id.tv_ok).getVisibility());
        tapText(list, "已下单");
        assertEquals(1, rows(list, R.id.recycler_view));
        View cancel = row(list, R.id.recycler_view, 0, R.id.tv_cancle);
        cancel.performClick();
        settle();
        assertTrue(dialog().contains("确定取消吗？"));
        // Dismissing the dialog with "取消" must not cancel: no toast appears.
        press("取消");
        assertNull(toast());
        cancel.performClick();
        settle();
        press("确认");
        assertEquals("取消成功", toast());
        // The only "已下单" order is gone, so that tab shows its empty text.
        assertTrue(screen(list).contains("暂无数据"));
        tapText(list, "全部");
        ImageView icon = (ImageView) row(list, R.id.recycler_view, 1, R.id.iv_status);
        // getCreatedFromResId tells which drawable resource the status icon was set from.
        assertEquals(R.drawable.icon_order_cancel, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, row(list, R.id.recycler_view, 1, R.id.tv_cancle).getVisibility());
        String number = text(row(list, R.id.recycler_view, 1, R.id.tv_batch));
        row(list, R.id.recycler_view, 1, R.id.ll).performClick();
        settle();
        assertEquals(number, text(follow(list, OrderDetailActivity.class), R.id.tv_batch_num));
    }

    /**
     * The search screen lists "全部" and then four batches. Picking the fourth entry and the feed
     * type finds 4 orders, each priced per bag ("袋"). Reset clears both choices, so the next
     * search returns the unfiltered first page of 10. The search screen stays open behind the
     * results, so it can be reset and searched again.
     */
    @Test
    public void searchOrdersByBatchAndTypeThenReset() {
        loggedIn();
        LookOrderActivity list = open(LookOrderActivity.class);
        tap(list, R.id.iv_find);
        SearchOrderActivity search = follow(list, SearchOrderActivity.class);
        assertEquals(5, rows(search, R.id.rv_batch));
        assertTrue(line(search, R.id.rv_batch, 0).startsWith("全部"));
        item(search, R.id.rv_batch, 3);
        tap(search, R.id.tv_feed);
        tap(search, R.id.btn_find);
        LookSearchOrderActivity found = follow(search, LookSearchOrderActivity.class);
        assertEquals(4, rows(found, R.id.recycler_view));
        for (int i = 0; i < 4; i++) assertTrue(line(found, R.id.recycler_view, i).contains("袋"));
        tap(search, R.id.btn_reset);
        tap(search, R.id.btn_find);
        assertEquals(10, rows(follow(search, LookSearchOrderActivity.class), R.id.recycler_view));
    }

    /**
     * Order 2 is billed, so it shows progress, its total, the signer with one sign record, and the
     * settlement at the same amount. Order 21 is only ordered: it shows progress and a total but
     * no sign or settlement block. Order 23 shows no progress block at all.
     */
    @Test
    public void orderDetailShowsProgressItemsSignsAndSettlement() {
        loggedIn();
        OrderDetailActivity billed = open(OrderDetailActivity.class, detail(2));
        assertEquals(View.VISIBLE, billed.findViewById(R.id.ll_status).getVisibility());
        assertEquals("50400元", text(billed, R.id.tv_total_price));
        assertEquals(View.VISIBLE, billed.findViewById(R.id.ll_sign).getVisibility());
        assertEquals("签收人: 张三  13800000000", text(billed, R.id.tv_sign_name_phone));
        assertEquals(1, rows(billed, R.id.rv_sign_list));
        assertEquals(View.VISIBLE, billed.findViewById(R.id.ll_account).getVisibility());
        assertEquals("50400元", text(billed, R.id.tv_account_price));
        OrderDetailActivity ordered = open(OrderDetailActivity.class, detail(21));
        assertEquals(View.VISIBLE, ordered.findViewById(R.id.ll_status).getVisibility());
        assertEquals("225元", text(ordered, R.id.tv_total_price));
        assertEquals(View.GONE, ordered.findViewById(R.id.ll_sign).getVisibility());
        assertEquals(View.GONE, ordered.findViewById(R.id.ll_account).getVisibility());
        assertEquals(View.GONE, open(OrderDetailActivity.class, detail(23)).findViewById(R.id.ll_status).getVisibility());
    }

    /**
     * The second "配送中" order holds 10000 chicks. Its sign screen splits them over three coop rows
     * of the farm shown. Submitting with nothing chosen asks for confirmation first and then
     * refuses. With rows 0 and 1 chosen, 6000 + 5000 = 11000 > 10000 is refused and the 5000 is
     * cleared. 6000 + 3000 = 9000 ≠ 10000 brings a confirm dialog, which is backed out of. 6000 +
     * 4000 = 10000 submits straight away, and the order moves from "配送中" (3 → 2 rows) to "已签收".
     */
    @Test
    public void signForChicksIntoTwoCoops() {
        loggedIn();
        LookOrderActivity list = open(LookOrderActivity.class);
        tapText(list, "配送中");
        assertTrue(line(list, R.id.recycler_view, 1).contains("白羽肉鸡苗\n10000只"));
        row(list, R.id.recycler_view, 1, R.id.tv_ok).performClick();
        settle();
        OrderSignChickenActivity sign = go(list, OrderSignChickenActivity.class);
        assertEquals("二号场", text(sign, R.id.tv_plant));
        assertEquals("10000", text(sign, R.id.tv_count_all));
        assertEquals(3, rows(sign, R.id.rv_list));
        assertEquals("白羽肉鸡苗(只)", text(row(sign, R.id.rv_list, 0, R.id.tv_name)));
        tap(sign, R.id.bt_submit);
        // A chick sign asks for confirmation even before it checks the selection.
        press("确认");
        assertEquals("请至少选择一项", toast());
        item(sign, R.id.rv_list, 0);
        item(sign, R.id.rv_list, 1);
        type(row(sign, R.id.rv_list, 0, R.id.et_count), "6000");
        type(row(sign, R.id.rv_list, 1, R.id.et_count), "5000");
        assertEquals("签收总数不能大于订单总数,请重新输入", toast());
        assertEquals("", text(row(sign, R.id.rv_list, 1, R.id.et_count)));
        type(row(sign, R.id.rv_list, 1, R.id.et_count), "3000");
        tap(sign, R.id.bt_submit);
        assertTrue(dialog().contains("签收总量与订单总量不相等！确定要继续签收吗？"));
        press("取消");
        type(row(sign, R.id.rv_list, 1, R.id.et_count), "4000");
        // tv_count is the running sum of the chosen rows, here 6000 + 4000.
        assertEquals("10000", text(sign, R.id.tv_count));
        tap(sign, R.id.bt_submit);
        assertEquals("签收成功", toast());
        assertTrue(sign.isFinishing());
        assertEquals(2, rows(list, R.id.recycler_view));
        tapText(list, "已签收");
        assertTrue(line(list, R.id.recycler_view, 0).contains("白羽肉鸡苗\n10000只"));
    }

    /**
     * The first "配送中" order is feed. Its row shows name, unit, bag weight and ordered count.
     * Submitting with no row chosen is refused, and choosing the row signs it, which leaves 2
     * orders in delivery. The medicine order then sits at row 1 and is signed item by item.
     */
    @Test
    public void signForDeliveredFeed() {
        loggedIn();
        LookOrderActivity list = open(LookOrderActivity.class);
        tapText(list, "配送中");
        row(list, R.id.recycler_view, 0, R.id.tv_ok).performClick();
        settle();
        OrderSignFeedMedicinalActivity sign = go(list, OrderSignFeedMedicinalActivity.class);
        // line joins each TextView's text with a trailing newline, so the last, empty text leaves
        // just a final "\n".
        assertEquals("肉鸡中期料\n(袋)\n40kg/袋\n100\n", line(sign, R.id.rv_list, 0));
        tap(sign, R.id.bt_submit);
        assertEquals("请至少选择一项", toast());
        item(sign, R.id.rv_list, 0);
        tap(sign, R.id.bt_submit);
        assertEquals("签收成功", toast());
        assertTrue(sign.isFinishing());
        assertEquals(2, rows(list, R.id.recycler_view));
        // the medicine order: one item signed, then a refused try on it again, then the other item alone
        for (int i = 0; i < 2; i++) {
            row(list, R.id.recycler_view, 1, R.id.tv_ok).performClick();
            settle();
            sign = go(list, OrderSignFeedMedicinalActivity.class);
            item(sign, R.id.rv_list, 0);
            tap(sign, R.id.bt_submit);
            // On the second pass item 0 is already fully signed, so signing it again exceeds the
            // ordered amount.
            if (i == 1) {
                assertEquals("阿莫西林可溶性粉签收数量超过订单数量", toast());
                // Tapping row 0 a second time unchooses it, leaving only row 1 to submit.
                item(sign, R.id.rv_list, 0);
                item(sign, R.id.rv_list, 1);
                tap(sign, R.id.bt_submit);
            }
            assertEquals("签收成功", toast());
        }
    }

    /**
     * The intent a booking screen is opened with here: category 3 with the feed title and type, or
     * 1 with the medicine ones.
     */
    private static Intent booking(int category, String title, String productType) {
        return new Intent(RuntimeEnvironment.getApplication(), BookFeedMedicinalActivity.class)
                .putExtra("category", category).putExtra("titleName", title).putExtra("productType", productType);
    }

    /**
     * Opens an order's detail by its id, passed under "id".
     */
    private static Intent detail(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", id);
    }

    /** In the picker that `from` opened, taps product n and hands the picks back. */
    private static void pick(Activity from, int n) {
        // go fails unless `from` really started the picker.
        BookSearchFeedMedicinalActivity picker = go(from, BookSearchFeedMedicinalActivity.class);
        item(picker, R.id.recycler_view, n);
        back(from, picker);
    }

    /**
     * Checks that the picker has finished. It then delivers the picker's result code and a
     * parceled copy of its result intent to `from`, matched to the request by the picker's own
     * intent, and settles so `from` handles it before the next step.
     */
    private static void back(Activity from, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), parceled(shadowOf(picker).getResultIntent()));
        settle();
    }

    /** Like follow, but the extras arrive copied, as between two screens on a phone. */
    private static <A extends Activity> A go(Activity from, Class<A> cls) {
        // getNextStartedActivity consumes the intent, so each started screen can be followed only
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        // An AssertionError names whatever was started instead, or null if nothing was.
        if (next == null || !next.getComponent().getClassName().equals(cls.getName())) throw new AssertionError("started " + next);
        return open(cls, parceled(next));
    }

    /** The view with this id in row n of the list. */
    private static View row(Activity a, int listId, int n, int viewId) {
        return holder(a, listId, n).findViewById(viewId);
    }

    /** The texts of row n of the list. */
    private static String line(Activity a, int listId, int n) {
        return texts(holder(a, listId, n), new StringBuilder());
    }

    private static View holder(Activity a, int listId, int n) {
        RecyclerView list = a.findViewById(listId);
        // The list is measured 1080 px wide and up to 20000 px tall, so every loaded row is laid
        // out and has a holder. A row past that height would get no holder, and the call below
        // would throw a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    private static String text(View v) {
        // Any view that is not a TextView fails here with a ClassCastException.
        return ((TextView) v).getText().toString();
    }

    private static void type(View v, String text) {
        ((TextView) v).setText(text);
        settle();
    }

    private static void tapText(Activity a, String text) {
        // Finds a view by its visible text anywhere in the window, such as a status tab label.
        click(find(a.getWindow().getDecorView(), text), text);
    }

    private static String dialog() {
        // The texts of the most recent dialog, joined with newlines, for checking its message.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder());
    }

    /** Taps the dialog button with this label. */
    private static void press(String label) {
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label), label);
    }

    private static void click(View v, String text) {
        // A missing view fails with its text in the message, not with a NullPointerException.
        if (v == null) throw new AssertionError("no " + text);
        v.performClick();
        settle();
    }
}
