/*
 * These tests cover settlements, output records, the device list and the three per-device settings
 * screens: day-age groups, temperature targets and humidity targets. Backend data is changed with
 * http or post, then a pull refresh or a reopen shows the change. Settings are edited in a dialog.
 * child taps a row's view to show it, and drawn runs the dialog's on-draw work. laidOut checks
 * that a layout pass leaves no extra layout listener behind, and slide or a button steps the
 * value. close dismisses the dialog, after which the change shows as saved. Reopening a screen
 * with the intent peeked from its launcher proves the value was stored, not only displayed.
 */
package com.garvevex.qns.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvevex.qns.user.ui.activity.DayAgeSettingActivity;
import com.garvevex.qns.user.ui.activity.HomeActivity;
import com.garvevex.qns.user.ui.activity.MyDeviceActivity;
import com.garvevex.qns.user.ui.activity.OrderAccountActivity;
import com.garvevex.qns.user.ui.activity.OutOfBarActivity;
import com.garvevex.qns.user.ui.activity.SetHumidityActivity;
import com.garvevex.qns.user.ui.activity.SetTemperatureActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settlements, output records, my devices, day-age groups, temperature and humidity targets. */
public class SettlementAndDeviceJobsTest extends JobTest {

    /** The Me tab switch leaves the app's static tab on 2; Back would put it to 0. */
    @After
    public void firstTab() {
        BaseApplication.currentTabIndex = 0;
    }

    /**
     * Home's fifth order entry opens settlements with 2 batches. A third is added on the backend
     * and appears after a refresh. For each batch the screen lists labelled amounts, each amount
     * on the line after its label. The test checks that cost is chicks + feed + drugs, that the
     * sale and other income carry over, and that the result is sale − cost + other. Cent rounding
     * is allowed where sums are involved.
     */
    @Test
    public void settlementsShowEachBatchsMoneyAndRefresh() {
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        item(home, R.id.order_rv, 4);
        OrderAccountActivity account = follow(home, OrderAccountActivity.class);
        assertEquals(2, rows(account, R.id.recycler_view));
        http("_sim/settle?id=3");
        pull(account.findViewById(R.id.swipe_refresh_layout));
        assertEquals(3, rows(account, R.id.recycler_view));
        List<String> s = lines(account);
        int batches = 0;
        // Each batch block starts at the "鸡苗" label, and the search for the next one begins just
        // past it. The loop ends when indexOf returns −1.
        for (int i = s.indexOf("鸡苗"); i >= 0; i = indexOf(s, "鸡苗", i + 1), batches++) {
            // Amounts sit at even offsets from the block's first label, because each follows its
            // own label.
            double sprout = money(s, i), feed = money(s, i + 2), drug = money(s, i + 4), chicken = money(s, i + 8), other = money(s, i + 10);
            assertEquals(sprout + feed + drug, money(s, i + 6), 0.005);
            assertEquals(chicken, money(s, i + 12), 0);
            assertEquals(other, money(s, i + 14), 0);
            assertEquals(chicken - (sprout + feed + drug) + other, money(s, i + 16), 0.005);
        }
        assertEquals(3, batches);
    }

    @Test
    public void outputRecordsShowRatiosWeightsAndSurvival() {
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        item(home, R.id.manage_rv, 4);
        OutOfBarActivity out = follow(home, OutOfBarActivity.class);
        assertEquals(2, rows(out, R.id.recycler_view));
        // The added record has 12000 birds and 30000 kg, against 13000 placed. This gives 30000 /
        // 12000 = 2.5 kg on average and 12000 / 13000 ≈ 0.923, shown as 92.3.
        http("_sim/output?id=4&quantity=12000&weight=30000");
        pull(out.findViewById(R.id.swipe_refresh_layout));
        assertEquals(3, rows(out, R.id.recycler_view));
        String screen = screen(out);
        assertTrue(screen, screen.contains("出栏重量：30000.0kg\n上苗数量：13000只\n出栏数量：12000只"));
        // average 30000 / 12000, survival 12000 / 13000 shown as a percentage
        assertTrue(screen, screen.contains("\n2.5\n均重(kg)\n92.3\n成活率(%)\n"));
    }

    /**
     * The Me tab leads to my devices, whose first page lists 10 devices. Each shows its name and
     * code, its place and, when raising, the current day age. Scrolling to the end loads 2 more.
     * The day-age, temperature and humidity links of row 1 pass the device code under "str" and
     * the numeric device id under "int".
     */
    @Test
    public void myDevicesShowPlaceAndDayAgeAndOpenTheirSettings() {
        loggedIn();
        HomeActivity home = open(HomeActivity.class);
        ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        settle();
        tap(home, R.id.rl_device);
        MyDeviceActivity devices = follow(home, MyDeviceActivity.class);
        assertEquals(10, rows(devices, R.id.recycler_view));
        String screen = screen(devices);
        assertTrue(screen, screen.startsWith("‹\n我的设备\n环测：一号场1栋环控器(HK001)\n位置：一号场 / 1栋\n当前日龄：\n20\n日龄设置"));
        // only the three coops of the batch being raised have a day age
        assertEquals(3, screen.split("当前日龄").length - 1);
        assertTrue(screen, screen.contains("环测：二号场1栋环控器(HK004)\n位置：二号场 / 1栋\n日龄设置"));
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        // At 800 px exactly the list is shorter than its rows, so scrollBy can reach the end and
        // load the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        list.scrollBy(0, 100000);
        settle();
        assertEquals(12, rows(devices, R.id.recycler_view));

        child(devices, 1, R.id.rl_setting);
        assertEquals("HK002", follow(devices, DayAgeSettingActivity.class).getIntent().getStringExtra("str"));
        child(devices, 1, R.id.rl_temperature);
        assertEquals(3, follow(devices, SetTemperatureActivity.class).getIntent().getIntExtra("int", 0));
        child(devices, 1, R.id.rl_humidity);
        assertEquals(3, follow(devices, SetHumidityActivity.class).getIntent().getIntExtra("int", 0));
    }

    @Test
    public void dayAgeGroupChangeIsSavedAndComesBackCappedAtTheBarMax() {
        loggedIn();
        MyDeviceActivity devices = open(MyDeviceActivity.class);
        child(devices, 0, R.id.rl_setting);
        // peek reads the intent without consuming it, so follow below still finds it, and it can
        // be reused to reopen the screen.
        Intent intent = shadowOf(devices).peekNextStartedActivity();
        DayAgeSettingActivity days = follow(devices, DayAgeSettingActivity.class);
        assertTrue(screen(days).contains("1～7天\n7\n8～14天\n14\n15～28天\n28\n29～60天\n60"));
        // Group 2 ends at 14. The dialog starts there, + makes it 15, and saving moves the next
        // group's start to 16.
        child(days, 1, R.id.tv_two);
        Dialog d = drawn();
        assertEquals(14, ((SeekBar) d.findViewById(R.id.seek_bar)).getProgress());
        // Baseline of layout listeners after one pass, to compare after + adds a new label.
        int listeners = laidOut(d);
        d.findViewById(R.id.iv_add).performClick();
        // the label placed for a new value leaves no listener behind
        assertEquals(listeners, laidOut(d));
        assertEquals("15天", ((TextView) d.findViewById(R.id.tv_info)).getText().toString());
        close(d);
        assertEquals("设置成功", toast());
        // the last group goes past the bar's 48 days: + caps it
        child(days, 3, R.id.tv_two);
        d = drawn();
        d.findViewById(R.id.iv_add).performClick();
        close(d);
        String shown = "1～7天\n7\n8～15天\n15\n16～28天\n28\n29～48天\n48";
        assertTrue(screen(days), screen(days).contains(shown));
        String again = screen(open(DayAgeSettingActivity.class, intent));
        assertTrue(again, again.contains(shown));
    }

    /**
     * The device's first group has target 33 with offsets 2 and 2, and the second group 30 with 2
     * and 2. + raises the first target by 0.1 and − lowers the second group's last offset by 0.1,
     * giving 33 + 0.1 = 33.1 and 2 − 0.1 = 1.9. Reopening shows both as saved.
     */
    @Test
    public void temperatureTargetIsSavedAndComesBack() {
        loggedIn();
        MyDeviceActivity devices = open(MyDeviceActivity.class);
        child(devices, 0, R.id.rl_temperature);
        Intent intent = shadowOf(devices).peekNextStartedActivity();
        SetTemperatureActivity temperature = follow(devices, SetTemperatureActivity.class);
        assertTrue(screen(temperature).contains("1～7天\n33\n2\n2\n8～14天\n30\n2\n2"));
        child(temperature, 0, R.id.tv_two);
        Dialog d = drawn();
        assertEquals("33.0℃", ((TextView) d.findViewById(R.id.tv_info)).getText().toString());
        int listeners = laidOut(d);
        d.findViewById(R.id.iv_add).performClick();
        assertEquals(listeners, laidOut(d));
        close(d);
        assertEquals("设置成功", toast());
        child(temperature, 1, R.id.tv_four);
        d = drawn();
        d.findViewById(R.id.iv_decline).performClick();
        close(d);
        String shown = "1～7天\n33.1\n2\n2\n8～14天\n30\n2\n1.9";
        assertTrue(screen(temperature), screen(temperature).contains(shown));
        String again = screen(open(SetTemperatureActivity.class, intent));
        assertTrue(again, again.contains(shown));
    }

    @Test
    public void temperatureValuesStayInTheirRanges() {
        loggedIn();
        // Blanks all three values of the first group on the backend, so the screen starts from
        // empty values, shown as "--".
        post("qns/deviceConfigTemperatureParam", "[{\"deviceDailyConfigId\":1,\"deviceId\":1,\"targetValue\":\"\",\"downValue\":\"\",\"upValue\":\"\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetTemperatureActivity.class).putExtra("int", 1);
        SetTemperatureActivity temperature = open(SetTemperatureActivity.class, intent);
        assertTrue(screen(temperature).contains("1～7天\n--\n--\n--\n"));
        // an empty offset starts at 0 and + steps it
        child(temperature, 0, R.id.tv_three);
        slide(drawn(), 0, R.id.iv_add);
        // an empty target starts at 10 ℃, the bottom of the bar, and − keeps it there
        child(temperature, 0, R.id.tv_two);
        Dialog d = drawn();
        assertEquals("10.0℃", ((TextView) d.findViewById(R.id.tv_info)).getText().toString());
        d.findViewById(R.id.iv_decline).performClick();
        close(d);
        // the top of the target bar (40 ℃) and of an offset bar (20 ℃) hold against +, the bottom of an offset against −
        child(temperature, 1, R.id.tv_two);
        // Progress 300 is the top of the target bar, 40 ℃. With the bottom at 10 ℃ and steps of
        // 0.1, progress maps to 10 + progress/10, and + stays at 40.
        slide(drawn(), 300, R.id.iv_add);
        child(temperature, 1, R.id.tv_three);
        slide(drawn(), 200, R.id.iv_add);
        child(temperature, 1, R.id.tv_four);
        slide(drawn(), 0, R.id.iv_decline);
        // empty offsets went out as 0
        String again = screen(open(SetTemperatureActivity.class, intent));
        assertTrue(again, again.contains("1～7天\n10\n0.1\n0\n8～14天\n40\n20\n0\n"));
    }

    @Test
    public void humidityTargetsAreSavedClampedAndComeBack() {
        loggedIn();
        MyDeviceActivity devices = open(MyDeviceActivity.class);
        child(devices, 0, R.id.rl_humidity);
        Intent intent = shadowOf(devices).peekNextStartedActivity();
        SetHumidityActivity humidity = follow(devices, SetHumidityActivity.class);
        assertTrue(screen(humidity).contains("1～7天\n65\n10\n10\n"));
        child(humidity, 0, R.id.tv_three);
        // 200 is the top of the humidity offset bar, so + holds at 20, and that value is saved.
        slide(drawn(), 200, R.id.iv_add);
        assertEquals("设置成功", toast());
        child(humidity, 0, R.id.tv_two);
        Dialog d = drawn();
        // Progress counts tenths, so 65 is 650, and + moves it to 651, shown as 65.1.
        assertEquals(650, ((SeekBar) d.findViewById(R.id.seek_bar)).getProgress());
        d.findViewById(R.id.iv_add).performClick();
        close(d);
        String again = screen(open(SetHumidityActivity.class, intent));
        assertTrue(again, again.contains("1～7天\n65.1\n20\n10\n"));
    }

    /** Taps the view with this id in row n of the screen's list. */
    private static void child(Activity a, int n, int viewId) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Same full-height layout as in the order tests, so the row holder exists. A row past
        // 20000 px would make the lookup return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(n).itemView.findViewById(viewId).performClick();
        settle();
    }

    /** The dialog now showing, after the frame that draws it. */
    private static Dialog drawn() {
        // dispatchOnDraw is hidden, so it is called by reflection to run the on-draw listeners the
        // dialog registers, as a real frame would. Any reflection failure becomes an
        // AssertionError.
        Dialog d = ShadowDialog.getLatestDialog();
        ViewTreeObserver o = d.getWindow().getDecorView().getViewTreeObserver();
        try {
            Method draw = ViewTreeObserver.class.getDeclaredMethod("dispatchOnDraw");
            draw.setAccessible(true);
            draw.invoke(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
        return d;
    }

    /** Runs a layout pass of the dialog and counts the layout listeners left in it. */
    private static int laidOut(Dialog d) {
        ViewTreeObserver o = d.getWindow().getDecorView().getViewTreeObserver();
        try {
            // Runs every global layout listener once. The framework's private listener list is
            // then read reflectively for its size.
            o.dispatchOnGlobalLayout();
            Field f = ViewTreeObserver.class.getDeclaredField("mOnGlobalLayoutListeners");
            f.setAccessible(true);
            Object listeners = f.get(o);
            Method size = listeners.getClass().getDeclaredMethod("size");
            size.setAccessible(true);
            return (int) size.invoke(listeners);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void close(Dialog d) {
        // Dismissing the dialog is what saves the value and brings the "设置成功" toast.
        d.dismiss();
        settle();
    }

    /** Drags the dialog's bar to this progress, taps the button, and closes the dialog. */
    private static void slide(Dialog d, int progress, int buttonId) {
        ((SeekBar) d.findViewById(R.id.seek_bar)).setProgress(progress);
        d.findViewById(buttonId).performClick();
        close(d);
    }

    private static List<String> lines(Activity a) {
        // One entry per visible text, in the screen order that screen produces.
        return Arrays.asList(screen(a).split("\n"));
    }

    private static int indexOf(List<String> l, String s, int from) {
        // Searches only from `from` onward and shifts the hit back to a whole-list index,
        // returning −1 when there is none.
        int i = l.subList(from, l.size()).indexOf(s);
        return i < 0 ? -1 : from + i;
    }

    /** The amount shown under the label at line i. */
    private static double money(List<String> l, int i) {
        // Throws NumberFormatException if the line after the label is not a plain number.
        return Double.parseDouble(l.get(i + 1));
    }
}
