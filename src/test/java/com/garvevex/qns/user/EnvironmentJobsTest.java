/*
 * Drives four environment screens under Robolectric against the server that JobTest starts and
 * resets before each test. The screens are the alarm list with its place filter and handling
 * dialog, the per-coop current readings with their tile grids, one coop's daily chart with date
 * picking, and the camera list with its full-screen player. Each test calls loggedIn, reaches
 * screens through open or follow, and relies on settle after every tap so background requests and
 * the main looper have finished before it asserts. The private helpers reach into the latest popup
 * or dialog, into the grid nested inside a card, and into the chart view's fields by reflection.
 */
package com.garvevex.qns.user;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvevex.qns.user.bean.EnvironmentMonitorBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.ui.activity.AlarmActivity;
import com.garvevex.qns.user.ui.activity.EnvironmentMonitorActivity;
import com.garvevex.qns.user.ui.activity.EnvironmentMonitorChartActivity;
import com.garvevex.qns.user.ui.activity.EnvironmentMonitorVideoActivity;
import com.garvevex.qns.user.ui.activity.FullScreenActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Alarms, current readings, a coop's chart for a day, cameras. */
public class EnvironmentJobsTest extends JobTest {

    @Test
    public void alarmsOfAllOrOnePlantAndHandlingOne() throws Exception {
        loggedIn();
        ActivityController<AlarmActivity> opening = beforePlaces(AlarmActivity.class);
        AlarmActivity a = opening.get();
        // beforePlaces guarantees the place list has not arrived yet, so tapping the selector now
        // shows the 暂无数据 toast instead of a popup.
        tap(a, R.id.tv_sel_place);
        assertEquals("暂无数据", toast());
        // Only after the window is made visible and settled do the places and alarms load; the
        // seed data gives four alarms and the selector reads 全部.
        opening.visible();
        settle();
        assertEquals(4, rows(a, R.id.rv_list));
        assertEquals("全部", text(a, R.id.tv_sel_place));

        tap(a, R.id.tv_sel_place);
        // Popup row 0 is the all-places entry and row n the nth plant; 二号场 has no alarms, so the
        // empty text shows and no 一号场 card is left.
        pick(2);
        assertEquals("二号场", text(a, R.id.tv_sel_place));
        assertTrue(screen(a).contains("暂无数据"));
        assertFalse(screen(a).contains("一号场 | "));
        tap(a, R.id.tv_sel_place);
        pick(1);
        String before = screen(a);
        // Picking 一号场 keeps all four alarms, so every seed alarm belongs to that plant.
        assertEquals(4, rows(a, R.id.rv_list));
        assertTrue(before, before.startsWith("‹\n告警详情\n一号场\n一号场 | 3栋\n未处理\n设备：一号场3栋环控器(HK003)\n温度超限：30.6℃"));

        // Tapping the first card's submit button opens the handling dialog, which getLatestDialog
        // then returns.
        child(a, R.id.rv_list, 0, R.id.rtv_submit);
        Dialog d = ShadowDialog.getLatestDialog();
        // tv_home selects on-site handling, which later shows as 上门处理 before the typed message.
        d.findViewById(R.id.tv_home).performClick();
        ((TextView) d.findViewById(R.id.et_msg)).setText("已派人处理");
        d.findViewById(R.id.btn_handle).performClick();
        settle();
        assertEquals("处理成功", toast());
        assertFalse(d.isShowing());
        String after = screen(a);
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts how
        // often 未处理 occurs; exactly one must remain after the first alarm is handled.
        assertEquals(1, after.split("未处理", -1).length - 1);
        // The handled card switches to 已处理 and shows the full threshold line with target and both
        // deviations.
        assertTrue(after, after.contains("一号场 | 3栋\n已处理\n设备：一号场3栋环控器(HK003)\n温度超限：30.6℃（目标27℃，下限偏差2，上限偏差2）\n"));
        assertTrue(after, after.contains("处理方式：上门处理，已派人处理"));
    }

    @Test
    public void currentReadingsOfEachCoopFilteredByPlace() throws Exception {
        loggedIn();
        // Sets device 1's ammonia reading to 0 through the server's simulation endpoint; the value
        // type is URL-encoded because it is Chinese text.
        http("_sim/reading?deviceId=1&valueType=" + URLEncoder.encode("氨气", "UTF-8") + "&value=0");
        EnvironmentMonitorActivity e = open(EnvironmentMonitorActivity.class);
        // Twelve coop cards across all plants in the seed data.
        assertEquals(12, rows(e, R.id.rv_list));
        assertTrue(screen(e).contains("一号场  |  1栋\n查看监控\n"));
        // The third tile of the first card is ammonia, and its zero value is shown as -- rather
        // than a number.
        assertEquals("--", text(tiles(e, 0).findViewHolderForAdapterPosition(2).itemView, R.id.tv_count));
        assertEquals("氨气", text(tiles(e, 0).findViewHolderForAdapterPosition(2).itemView, R.id.tv_name));
        // Each seed controller has four sensors, too few for the expand control to appear.
        assertEquals(View.GONE, row(e, 0).findViewById(R.id.tv_more).getVisibility());

        tap(e, R.id.tv_sel_place);
        pick(3);
        assertEquals("三号场", text(e, R.id.tv_sel_place));
        assertEquals(2, rows(e, R.id.rv_list));
        assertTrue(screen(e).contains("三号场  |  1栋\n查看监控\n"));
        assertTrue(screen(e).contains("三号场  |  2栋\n查看监控\n"));
        // the rebound cards keep one grid of dividers
        assertEquals(1, tiles(e, 0).getItemDecorationCount());

        // The stand-in's controllers have 4 sensors; a controller with more hands the screen a long grid.
        StringBuilder json = new StringBuilder("{\"code\":\"200\",\"data\":{\"list\":[{\"plantId\":3,\"plantName\":\"三号场\",\"coopId\":7,"
                + "\"coopName\":\"1栋\",\"environmentControllerDtoList\":[");
        // Builds 14 readings whose values are 2 followed by i, so i=1 gives 21 and i=14 gives 214.
        for (int i = 1; i <= 14; i++) json.append(i > 1 ? "," : "").append("{\"valueType\":\"温度").append(i).append("\",\"deviceValue\":2").append(i).append("}");
        // Hands the parsed response straight to getListCoopSuccess, replacing the list with one
        // 三号场 coop.
        e.getListCoopSuccess(new Gson().fromJson(json + "]}]}}", new TypeToken<BaseResponseBean<EnvironmentMonitorBean>>() { }.getType()));
        settle();
        screen(e);
        View more = row(e, 0).findViewById(R.id.tv_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        // Collapsed, the grid holds 12 of the 14 tiles and the more control is visible.
        assertEquals(12, tiles(e, 0).getAdapter().getItemCount());
        more.performClick();
        settle();
        // Expanding hides the control and adds the remaining tiles; the 14th shows as 214.0, so
        // values are formatted as floats.
        assertEquals(View.GONE, more.getVisibility());
        assertTrue(screen(e).contains("214.0\n温度14\n"));
    }

    @Test
    public void oneCoopsChartForADay() {
        loggedIn();
        EnvironmentMonitorActivity e = open(EnvironmentMonitorActivity.class);
        screen(e);
        // The second tile of card 1 is humidity for 一号场 2栋, so the chart opens on that coop,
        // today's date and the % unit.
        tiles(e, 1).findViewHolderForAdapterPosition(1).itemView.performClick();
        EnvironmentMonitorChartActivity c = follow(e, EnvironmentMonitorChartActivity.class);
        assertEquals("一号场  |  2栋", text(c, R.id.tv_name_place));
        assertEquals(LocalDate.now().toString(), text(c, R.id.tv_date));
        assertEquals("湿度", text(c, R.id.tv_type));
        assertEquals("%", text(c, R.id.tv_unit));
        // chart returns the x labels at index 0 and the y values at index 1.
        List<?>[] line = chart(c);
        assertEquals("00:00", line[0].get(0));
        assertEquals(79.1f, line[1].get(line[1].size() - 1));

        screen(c);
        ((RecyclerView) c.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals("温度", text(c, R.id.tv_type));
        assertEquals("℃", text(c, R.id.tv_unit));
        assertTrue((Float) chart(c)[1].get(0) < 35);

        LocalDate yesterday = LocalDate.now().minusDays(1);
        DatePicker picker = datePicker(c);
        // A date one year ahead is clamped by the picker back to today, which proves today is the
        // maximum date.
        picker.updateDate(yesterday.getYear() + 1, 0, 1);
        assertEquals(LocalDate.now(), LocalDate.of(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
        // DatePicker months are zero-based, hence getMonthValue() - 1.
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        confirm();
        assertEquals(yesterday.toString(), text(c, R.id.tv_date));
        // The reading type chosen earlier survives the date change.
        assertEquals("℃", text(c, R.id.tv_unit));
        line = chart(c);
        // Half-hour points over a day give 48 labels; the last, index 47, is 47×30 min = 23:30.
        assertEquals(48, line[0].size());
        assertEquals("23:30", line[0].get(47));

        // The day before yesterday has no data, so the chart and the type label are hidden and
        // every tile shows --.
        LocalDate empty = yesterday.minusDays(1);
        datePicker(c).updateDate(empty.getYear(), empty.getMonthValue() - 1, empty.getDayOfMonth());
        confirm();
        assertEquals(View.GONE, c.findViewById(R.id.report_detail_chart).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.tv_type).getVisibility());
        assertTrue(screen(c).contains("--\n温度\n--\n湿度\n"));
    }

    @Test
    public void camerasOfAPlantAndTheFullScreenPlayer() throws Exception {
        loggedIn();
        tap(beforePlaces(EnvironmentMonitorVideoActivity.class).get(), R.id.tv_sel_place);
        // The same early tap as in the alarm test, now on the camera screen.
        assertEquals("暂无数据", toast());

        EnvironmentMonitorActivity e = open(EnvironmentMonitorActivity.class);
        // The fourth card is 二号场 1栋, and its monitor link opens the camera screen preset to that
        // plant's three coops.
        child(e, R.id.rv_list, 3, R.id.tv_monitor);
        EnvironmentMonitorVideoActivity v = follow(e, EnvironmentMonitorVideoActivity.class);
        assertEquals("二号场", text(v, R.id.tv_sel_place));
        assertTrue(screen(v).endsWith("二号场 | 1栋\n二号场 | 2栋\n二号场 | 3栋\n"));

        tap(v, R.id.tv_sel_place);
        // The check mark shows only on the row of the current plant (row 2) and is invisible on
        // row 0.
        assertEquals(View.VISIBLE, place(2).findViewById(R.id.iv_ok).getVisibility());
        assertEquals(View.INVISIBLE, place(0).findViewById(R.id.iv_ok).getVisibility());
        // Row 0 means all plants, whose first page holds 10 cameras.
        pick(0);
        assertEquals(10, rows(v, R.id.recycler_view));
        RecyclerView list = v.findViewById(R.id.recycler_view);
        // A 400-pixel-high window makes the list scrollable, so scrolling far down reaches its end
        // and loads the next page, bringing the total to 12.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.scrollBy(0, 100000);
        settle();
        assertEquals(12, rows(v, R.id.recycler_view));
        list.scrollBy(0, -100000);
        // Pulling to refresh reloads from the first page, so the list shrinks back to 10.
        pull(v.findViewById(R.id.swipe_refresh_layout));
        assertEquals(10, rows(v, R.id.recycler_view));

        item(v, R.id.recycler_view, 0);
        FullScreenActivity f = follow(v, FullScreenActivity.class);
        // The player shows the first camera's ezopen address with its live-stream token.
        assertTrue(screen(f), screen(f).startsWith("ezopen://stand-in/CAM001/1.hd.live\ntoken: stand-in-token\n"));
        tap(f, R.id.ll_close);
        // After closing, only the 关闭 label is still visible and the activity is finishing.
        assertEquals("关闭\n", screen(f));
        assertTrue(f.isFinishing());

        item(v, R.id.recycler_view, 4);
        f = follow(v, FullScreenActivity.class);
        assertTrue(screen(f), screen(f).startsWith("ezopen://stand-in/CAM005/1.hd.live\n"));
        // The back key ends the player the same way the close button does.
        f.onBackPressed();
        settle();
        assertEquals("关闭\n", screen(f));
        assertTrue(f.isFinishing());
    }

    /**
     * Starts the screen undrawn and runs its looper only until its content shows, when the place list it asks for
     * then is not in yet (tried again in the rare case it already is).
     */
    private static <A extends Activity> ActivityController<A> beforePlaces(Class<A> cls) throws InterruptedException {
        // On the fifth try the controller is returned whatever its state, so the loop always ends.
        for (int tries = 1; ; tries++) {
            // Created, started and resumed but never made visible, so the window is not drawn.
            ActivityController<A> c = Robolectric.buildActivity(cls).create().start().postCreate(null).resume();
            // Idles the main looper in 2 ms steps, for up to 10 s, until the layout holding
            // tv_sel_place is inflated.
            for (long end = System.currentTimeMillis() + 10000; c.get().findViewById(R.id.tv_sel_place) == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(2);
            }
            // 全部场区 ▾ is the selector's text before the places arrive; any other text means they
            // came early, and the screen is built again.
            if (tries == 5 || text(c.get(), R.id.tv_sel_place).equals("全部场区 ▾")) return c;
        }
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Row n of the place popup that is open. */
    private static View place(int n) {
        // Reads the latest popup window from the application's shadow; texts runs only to lay out
        // its list so that view holders exist.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        texts(content, new StringBuilder());
        return ((RecyclerView) content.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(n).itemView;
    }

    private static void pick(int n) {
        place(n).performClick();
        settle();
    }

    private static View row(Activity a, int n) {
        // screen lays out every RecyclerView first, without which findViewHolderForAdapterPosition
        // returns null.
        screen(a);
        return ((RecyclerView) a.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(n).itemView;
    }

    /** The reading tiles of card n. */
    private static RecyclerView tiles(Activity a, int n) {
        // Each card reuses the id rv_list for its inner grid, so searching from the card finds the
        // grid and not the outer list.
        return row(a, n).findViewById(R.id.rv_list);
    }

    private static void child(Activity a, int listId, int n, int childId) {
        screen(a);
        ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(n).itemView.findViewById(childId).performClick();
        settle();
    }

    private static DatePicker datePicker(Activity c) {
        tap(c, R.id.rl_sel_date);
        // Tapping rl_sel_date opens the date dialog, whose view tree is then searched for the
        // picker.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static DatePicker find(View v) {
        // Depth-first search that returns the first DatePicker or null.
        if (v instanceof DatePicker) return (DatePicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DatePicker p = find(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
    }

    /** The chart's x labels and y values (the stand-in chart keeps them in these fields). */
    private static List<?>[] chart(Activity c) {
        View chart = c.findViewById(R.id.report_detail_chart);
        // Fails on a hidden chart, which is why the empty-day check reads visibility directly.
        assertEquals(View.VISIBLE, chart.getVisibility());
        try {
            java.lang.reflect.Field labels = chart.getClass().getDeclaredField("labels"), values = chart.getClass().getDeclaredField("values");
            labels.setAccessible(true);
            values.setAccessible(true);
            return new List<?>[]{(List<?>) labels.get(chart), (List<?>) values.get(chart)};
        } catch (ReflectiveOperationException x) {
            // A missing or inaccessible field fails the test instead of throwing a checked
            // exception.
            throw new AssertionError(x);
        }
    }
}
