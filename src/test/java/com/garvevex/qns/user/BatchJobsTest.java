/*
 * Robolectric tests for the batch screens: the list of batches being raised with paging,
 * status-dependent cards, the orders tab, view recycling and pull-to-refresh; an account with no
 * batches; creating and cancelling a batch; per-coop records; and finished batches. The helper in
 * measures the batch list tall enough that every row has a view holder, and row turns one row's
 * texts into a string for assertions. Several tests rest on the seed data: plant numbers, batch
 * sizes, day ages and record counts. pageSize is set through reflection before the activity is set
 * up so that the first load already uses it.
 */
package com.garvevex.qns.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvevex.qns.user.bean.BatchBean;
import com.garvevex.qns.user.core.LoadingBaseActivity;
import com.garvevex.qns.user.ui.activity.BatchActivity;
import com.garvevex.qns.user.ui.activity.BatchDetailActivity;
import com.garvevex.qns.user.ui.activity.CreateBatchActivity;
import com.garvevex.qns.user.ui.activity.HistoryBatchActivity;
import com.garvevex.qns.user.ui.activity.HistoryBatchDetailActivity;
import com.garvevex.qns.user.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Batches being raised, create, cancel, per-coop records, finished batches. */
public class BatchJobsTest extends JobTest {

    @Test
    public void reviewBatchesBeingRaised() throws Exception {
        loggedIn();
        // A page of 3, so that the seed's 4 batches being raised (at most one per plant) span two pages.
        ActivityController<BatchActivity> ctl = Robolectric.buildActivity(BatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BatchActivity.class).putExtra("str", ""));
        // The field lives in LoadingBaseActivity, so it is looked up there and set on the built
        // activity before setup() runs its lifecycle.
        Field size = LoadingBaseActivity.class.getDeclaredField("pageSize");
        size.setAccessible(true);
        size.setInt(ctl.get(), 3);
        BatchActivity b = ctl.setup().get();
        settle();
        // Only the first page of 3 is loaded before scrolling; the fourth batch appears after
        // scrollToEnd.
        assertEquals(3, rows(b, R.id.recycler_view));
        String waiting = row(b, 0);
        // A batch awaiting review shows its planned count, zero age and stock, and a cancel
        // button, but no feeding section.
        assertTrue(waiting, waiting.contains("待审核\n四号场\n") && waiting.contains("上苗时间") && waiting.contains("8000只\n日龄\n0天\n存栏\n0只\n取消批次"));
        assertFalse(waiting, waiting.contains("饲养情况"));
        String approved = row(b, 1);
        // An approved batch has the feeding and orders tabs but can't be cancelled and has no
        // death figures yet.
        assertTrue(approved, approved.contains("待上苗\n三号场\n") && approved.contains("计划时间") && approved.contains("饲养情况\n订单\n"));
        assertFalse(approved, approved.contains("取消批次") || approved.contains("死淘"));

        scrollToEnd(b, 300);
        assertEquals(4, rows(b, R.id.recycler_view));
        String raising = row(b, 3);
        // The card of a batch being raised: batch number P1, date, then each figure with its unit,
        // ending with alarms as count and handled times.
        assertTrue(raising, raising.matches("(?s)批次：P1-\\d{8}-03\n养殖中\n一号场\n创建：\\d{4}-\\d\\d-\\d\\d\n上苗时间\n\\d{4}-\\d\\d-\\d\\d\n上苗数量\n13000只\n日龄\n20天\n"
                + "存栏\n\\d+只\n饲养情况\n订单\n死淘\n\\d+\n[\\d.]+%\n喂料\n[\\d.]+\n\\d+次\n喂水\n[\\d.]+\n\\d+次\n用药\n\\d+次\n告警/已处理\n\\d+\n\\d+次\n"));
        ((RadioButton) in(b, 3, R.id.rb2)).setChecked(true);
        // With rb2 checked, the card lists orders and hides the feeding figures.
        String orders = row(b, 3);
        assertTrue(orders, orders.contains("订单编号: ") && !orders.contains("死淘"));
        RecyclerView nested = (RecyclerView) in(b, 3, R.id.rv_list);
        // The first order row in the card's nested list starts OrderDetailActivity with a positive
        // id extra.
        nested.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll).performClick();
        Intent detail = shadowOf(b).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getIntExtra("id", 0) > 0);
        // cards scrolled out and back in show their own batch's orders on the orders tab, also once the
        // list's cache is used up and cards come back in other cards' views, as in a long list
        RecyclerView cards = b.findViewById(R.id.recycler_view);
        // With no view cache, each card that scrolls out goes back to the pool and is rebound when
        // reused, so a card's views may come from another batch.
        cards.setItemViewCacheSize(0);
        // A 400 px window holds only a few cards, so the scrolling below keeps reusing views.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 400);
        // 40 steps of 200 px down, then 40 back up: 8000 px each way, far past the list's end,
        // which recycling needs.
        for (int i = 0; i < 80; i++) {
            cards.scrollBy(0, i < 40 ? 200 : -200);
            for (int c = 0; c < cards.getChildCount(); c++) {
                View card = cards.getChildAt(c);
                RecyclerView shown = card.findViewById(R.id.rv_list);
                // Only cards on the orders tab with a visible nested list are checked; assertSame
                // needs the nested adapter to hold that very batch's order list object, not just
                // equal contents.
                if (((RadioButton) card.findViewById(R.id.rb2)).isChecked() && shown.getVisibility() == View.VISIBLE)
                    assertSame(((BatchBean.ListBean) ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getItem(cards.getChildAdapterPosition(card))).getSalesOrderList(),
                            ((BaseQuickAdapter<?, ?>) shown.getAdapter()).getData());
            }
        }

        // Approving batch 7 on the server and pulling to refresh reloads the first page, so 3 rows
        // again, with the plant 4 batch now waiting for chicks.
        http("_sim/approveBatch?id=7");
        pull(b.findViewById(R.id.swipe_refresh_layout));
        assertEquals(3, rows(b, R.id.recycler_view));
        assertTrue(row(b, 0).contains("待上苗\n四号场\n"));
    }

    @Test
    public void noBatchesShowTheCreateAreaAndAnEmptyHistory() throws Exception {
        // 13700000000's customer has no plants and no batches.
        String body = post("auth/token", "{\"userType\":\"customer\",\"username\":\"13700000000\",\"password\":\"123456\"}");
        // The token is put after loggedIn() so that the account with no plants is the one in use.
        loggedIn();
        SPUtils.getInstance().put("token", body.replaceAll("(?s).*\"token\":\"([^\"]+)\".*", "$1"));
        BatchActivity b = open(BatchActivity.class);
        // With no batches, the list is gone and the create area shows instead.
        assertEquals(View.GONE, b.findViewById(R.id.swipe_refresh_layout).getVisibility());
        assertTrue(screen(b).contains("还没有在养批次\n新建批次"));
        tap(b, R.id.rtv_create);
        CreateBatchActivity c = follow(b, CreateBatchActivity.class);
        tap(c, R.id.rl_plant);
        // This account has no plants, so choosing one only shows a toast.
        assertEquals("养殖场为空！", toast());

        HistoryBatchActivity h = open(HistoryBatchActivity.class);
        assertTrue(screen(h).contains("暂无数据"));
    }

    @Test
    public void createABatch() {
        loggedIn();
        BatchActivity b = open(BatchActivity.class);
        tap(b, R.id.fab);
        CreateBatchActivity c = follow(b, CreateBatchActivity.class);
        assertTrue(screen(c).contains("预估上苗数量（只 )"));
        // Submitting checks in order: date, plant, count, then count against the plant's scale;
        // each toast below belongs to the first field still wrong.
        tap(c, R.id.rtv_submit);
        assertEquals("请选择上苗日期！", toast());
        tap(c, R.id.rl_time);
        // button1 is the dialog's positive button, which accepts the preset date.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        tap(c, R.id.rtv_submit);
        assertEquals("请选择养殖场！", toast());
        tap(c, R.id.rl_plant);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "五号场");
        tap(c, R.id.rtv_submit);
        assertEquals("请输入上苗数量！", toast());
        type(c, R.id.et, "8001");
        tap(c, R.id.rtv_submit);
        // 8001 is over plant 5's scale and 8000 passes, so a count equal to the scale is allowed.
        assertEquals("当前上苗数量超过养殖规模！", toast());
        type(c, R.id.et, "8000");
        tap(c, R.id.rtv_submit);
        assertEquals("创建成功", toast());
        assertTrue(c.isFinishing());
        // The new batch comes first, as P5's second batch, awaiting review; the list now holds 5.
        assertEquals(5, rows(b, R.id.recycler_view));
        assertTrue(row(b, 0), row(b, 0).matches("(?s)批次：P5-\\d{8}-02\n待审核\n五号场\n.*\n8000只\n.*"));
    }

    @Test
    public void cancelABatchAwaitingApproval() {
        loggedIn();
        BatchActivity b = open(BatchActivity.class);
        // Row 0 is the batch awaiting review, the only card with a cancel button.
        in(b, 0, R.id.rtv_delete).performClick();
        settle();
        assertEquals("批次取消成功", toast());
        assertEquals(3, rows(b, R.id.recycler_view));
        assertFalse(screen(b).contains("待审核"));
    }

    @Test
    public void readRecordsOfOneKindPerCoop() {
        loggedIn();
        BatchActivity b = open(BatchActivity.class);
        in(b, 3, R.id.ll_feed).performClick();
        BatchDetailActivity d = follow(b, BatchDetailActivity.class);
        String s = screen(d);
        assertTrue(s, s.matches("(?s)‹\n喂料详情\n批次: P1-\\d{8}-03\n上苗时间: \\d{4}-\\d\\d-\\d\\d \\| \n上苗数量: 13000只\n1栋\n2栋\n3栋\n"
                + "\\d{4}-\\d\\d-\\d\\d\n第19日龄\n[\\d.]+kg\n.*"));
        // The batch is 20 days old and reported up to yesterday, so coop 1 has 19 daily rows, the
        // newest being day 19.
        assertEquals(19, rows(d, R.id.rv_list));
        // Reported up to yesterday; the seed leaves one day unreported in coop 3.
        tapText(d.getWindow().getDecorView(), "3栋");
        // Coop 3 misses one day in the seed: 18 rows.
        assertEquals(18, rows(d, R.id.rv_list));
    }

    @Test
    public void browseFinishedBatchesAndOpenOne() {
        loggedIn();
        BatchActivity b = open(BatchActivity.class);
        tapText(b.getWindow().getDecorView(), "历史");
        HistoryBatchActivity h = follow(b, HistoryBatchActivity.class);
        // Finished batches list P5 before P1, each with its chick count.
        assertTrue(screen(h), screen(h).matches("(?s)‹\n历史批次\n批次：P5-\\d{8}-01\n.*\n上苗数量：8000只\n批次：P1-\\d{8}-01\n.*\n上苗数量：14000只\n"));
        item(h, R.id.recycler_view, 1);
        HistoryBatchDetailActivity d = follow(h, HistoryBatchDetailActivity.class);
        String s = screen(d);
        assertTrue(s, s.contains("批次详情\n批次：P1-") && s.contains("已结算\n一号场\n") && s.contains("14000只\n日龄\n49天\n") && s.contains("饲养情况\n订单\n死淘\n"));
        in(d, 0, R.id.ll_warning).performClick();
        // The alarm row has no screen yet and only shows a toast.
        assertEquals("请等待后续版本更新", toast());
        ((RadioButton) in(d, 0, R.id.rb2)).setChecked(true);
        // Splitting on the order prefix gives one more piece than there are orders, so 5 orders.
        assertEquals(5, screen(d).split("订单编号: ").length - 1);
        ((RadioButton) in(d, 0, R.id.rb1)).setChecked(true);
        // Back on the rb1 tab, where the death row is shown.
        in(d, 0, R.id.ll_death).performClick();
        BatchDetailActivity r = follow(d, BatchDetailActivity.class);
        assertTrue(screen(r).contains("死淘详情\n批次: P1-"));
        // A 49-day batch has 48 days of death records.
        assertEquals(48, rows(r, R.id.rv_list));

        // The cancelled batch never had coops: no tabs and no rows.
        item(h, R.id.recycler_view, 0);
        // Row 0 is the cancelled P5 batch.
        HistoryBatchDetailActivity cancelled = follow(h, HistoryBatchDetailActivity.class);
        in(cancelled, 0, R.id.ll_death).performClick();
        BatchDetailActivity none = follow(cancelled, BatchDetailActivity.class);
        assertTrue(screen(none).endsWith("上苗数量: 8000只\n"));
        // The header ends at the count, with no coop tabs, and the list is empty.
        assertEquals(0, rows(none, R.id.rv_list));
    }

    /** The texts of row n of the activity's batch list. */
    private static String row(Activity a, int n) {
        // NO_ID makes in return the whole row, so all of its texts are collected.
        return texts(in(a, n, View.NO_ID), new StringBuilder());
    }

    /** The view with this id inside row n of the activity's batch list (the row itself for NO_ID). */
    private static View in(Activity a, int n, int id) {
        // The settle comes before measuring so that rows from any pending load are in the adapter.
        settle();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // AT_MOST 20000 lets the list take its full height, so off-screen rows also get view
        // holders; otherwise findViewHolderForAdapterPosition returns null for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(n).itemView;
        return id == View.NO_ID ? row : row.findViewById(id);
    }

    private static void tapText(View root, String text) {
        View v = find(root, text);
        // A missing text fails the test with that text named rather than a NullPointerException.
        if (v == null) throw new AssertionError("no text " + text);
        v.performClick();
        settle();
    }
}
