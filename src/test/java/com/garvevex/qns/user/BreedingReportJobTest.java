/*
 * Robolectric tests for filing and correcting a daily breeding report for one coop. chooser opens
 * ChooseBatchActivity, openCoop taps a coop of the first card and follows it to ReportActivity,
 * and sheet opens the entry dialog from a button. marks reads the week calendar by drawing each
 * day into a recording canvas, and week builds the string expected for the current week, so the
 * two can be compared. pick runs the medicine picker as a separate activity and hands its result
 * back to the report by hand.
 */
package com.garvevex.qns.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvevex.qns.user.ui.activity.BookSearchFeedMedicinalActivity;
import com.garvevex.qns.user.ui.activity.ChooseBatchActivity;
import com.garvevex.qns.user.ui.activity.ReportActivity;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily breeding report, with the picker in report mode. */
public class BreedingReportJobTest extends JobTest {

    private static ChooseBatchActivity chooser() {
        // The chooser is opened with an empty str extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseBatchActivity.class);
        intent.putExtra("str", "");
        return open(ChooseBatchActivity.class, intent);
    }

    /** Taps coop row n of the first batch card. */
    private static ReportActivity openCoop(ChooseBatchActivity chooser, int n) {
        screen(chooser); // lays the lists out
        // Row 0 of the batch list is the first card; its nested rv_list holds that batch's coops,
        // and n picks one.
        RecyclerView card = ((RecyclerView) chooser.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.rv_list);
        card.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.ll_all).performClick();
        return follow(chooser, ReportActivity.class);
    }

    private static View day(ReportActivity report, LocalDate date) {
        ViewGroup week = (ViewGroup) ((ViewGroup) report.findViewById(R.id.miui10Calendar)).getChildAt(0);
        // Joda counts Monday as 1 and Sunday as 7, so Wednesday (3) is child 2 of the week row.
        return week.getChildAt(date.getDayOfWeek() - 1);
    }

    /** The mark under each day of the week as the painter draws it: G done, O due, W on the selected day, . none. */
    private static String marks(ReportActivity report) {
        StringBuilder sb = new StringBuilder();
        ViewGroup week = (ViewGroup) ((ViewGroup) report.findViewById(R.id.miui10Calendar)).getChildAt(0);
        for (int i = 0; i < week.getChildCount(); i++) {
            int before = sb.length();
            // The canvas draws nothing; it only records the colour of each small circle that the
            // day cell draws.
            week.getChildAt(i).draw(new Canvas() {
                @Override
                public void drawCircle(float cx, float cy, float radius, Paint paint) {
                    // Radius under 4 dp keeps only the small marks: at density 2 that means under
                    // 8 px. White gives W, #33AD37 gives G, and any other colour gives O.
                    if (radius < 4 * report.getResources().getDisplayMetrics().density)
                        sb.append(paint.getColor() == Color.WHITE ? 'W' : paint.getColor() == Color.parseColor("#33AD37") ? 'G' : 'O');
                }
            });
            // A cell that drew no small circle gets '.', so the result always has one character
            // per cell.
            if (sb.length() == before) sb.append('.');
        }
        return sb.toString();
    }

    /** The marks expected this week: days up to today are done unless due (today is due until filed). */
    private static String week(LocalDate selected, LocalDate due) {
        LocalDate today = LocalDate.now();
        StringBuilder sb = new StringBuilder();
        // Starts at this week's Monday and stops after 7 characters. Selected wins over future,
        // and future over due or today. Example: on a Thursday with today selected and due five
        // days back (in last week), the result is GGGW....
        for (LocalDate d = today.withDayOfWeek(1); sb.length() < 7; d = d.plusDays(1))
            sb.append(d.equals(selected) ? 'W' : d.isAfter(today) ? '.' : d.equals(due) || d.equals(today) ? 'O' : 'G');
        return sb.toString();
    }

    private static Dialog sheet(ReportActivity report, int button) {
        // The sheet is whatever dialog was shown last after the tap.
        tap(report, button);
        return ShadowDialog.getLatestDialog();
    }

    private static void fill(Dialog sheet, int id, String text) {
        ((TextView) sheet.findViewById(id)).setText(text);
    }

    /** Opens the medicine picker from the sheet, taps row n (of the search results when a filter is typed), hands the pick back. */
    private static BookSearchFeedMedicinalActivity pick(ReportActivity report, Dialog sheet, String filter, int n) {
        sheet.findViewById(R.id.rl_medicine).performClick();
        settle();
        // Taking the started-for-result intent off the queue gives the picker its starting intent
        // and gives the report the request to answer.
        ShadowActivity.IntentForResult asked = shadowOf(report).getNextStartedActivityForResult();
        BookSearchFeedMedicinalActivity picker = open(BookSearchFeedMedicinalActivity.class, parceled(asked.intent));
        if (filter != null) {
            // The filter is typed and settled before picking, so rl_list holds the search results.
            type(picker, R.id.etFilter, filter);
            settle();
        }
        // Without a filter, row n comes from the full list; with one, from the search results.
        item(picker, filter == null ? R.id.recycler_view : R.id.rl_list, n);
        // The picker's result code and intent are delivered to the report against the original
        // request.
        shadowOf(report).receiveResult(asked.intent, shadowOf(picker).getResultCode(), parceled(shadowOf(picker).getResultIntent()));
        settle();
        return picker;
    }

    private static String tags(Dialog sheet) {
        return texts(sheet.findViewById(R.id.rv_tabs), new StringBuilder());
    }

    @Test
    public void fileTodaysReportThenCorrectIt() {
        loggedIn();
        ChooseBatchActivity chooser = chooser();
        String before = screen(chooser);
        // Before filing, coop 3 shows 90%; after filing it shows 95%.
        assertTrue(before, before.contains("3栋\n90%"));
        ReportActivity report = openCoop(chooser, 2);
        String shown = screen(report);
        assertTrue(shown, shown.contains("3栋") && shown.contains("月，20日龄"));
        assertEquals(View.VISIBLE, report.findViewById(R.id.rtv_add).getVisibility());
        // Today and the day five days back are still due; all other past days this week are done.
        assertEquals(week(LocalDate.now(), LocalDate.now().minusDays(5)), marks(report));

        Dialog sheet = sheet(report, R.id.rtv_add);
        fill(sheet, R.id.et_feed, "300");
        fill(sheet, R.id.et_death, "4");
        fill(sheet, R.id.et_water, "560");
        // Second row of the three medicines; the sheet then shows one tag with its delete label.
        BookSearchFeedMedicinalActivity picker = pick(report, sheet, null, 1);
        assertEquals(3, rows(picker, R.id.recycler_view));
        assertEquals("电解多维\n删除\n", tags(sheet));
        sheet.findViewById(R.id.rtv_submit).performClick();
        settle();
        assertEquals("提交成功", toast());
        shown = screen(report);
        assertTrue(shown, shown.contains("喂料：300.0") && shown.contains("死淘：4") && shown.contains("喂水：560.0")
                && shown.contains("药品：电解多维") && shown.contains("张三的填报记录"));
        String after = screen(chooser);
        assertTrue(after, after.contains("3栋\n95%"));

        // The modify button reopens the sheet filled with the filed values, feed as 300.0.
        sheet = sheet(report, R.id.iv_modify);
        assertEquals("300.0", ((TextView) sheet.findViewById(R.id.et_feed)).getText().toString());
        fill(sheet, R.id.et_feed, "320");
        // An emptied water field is filed as 0.0.
        fill(sheet, R.id.et_water, "");
        // Picking the same medicine through the search adds no second tag.
        pick(report, sheet, "多维", 0);
        assertEquals("电解多维\n删除\n", tags(sheet));
        // A different medicine adds a second tag; the record lists both, joined by a comma.
        pick(report, sheet, null, 0);
        sheet.findViewById(R.id.rtv_submit).performClick();
        settle();
        shown = screen(report);
        assertTrue(shown, shown.contains("喂料：320.0") && shown.contains("喂水：0.0") && shown.contains("药品：电解多维,阿莫西林可溶性粉"));
    }

    @Test
    public void emptyFeedFutureDayAndFailedLoad() {
        loggedIn();
        ReportActivity report = openCoop(chooser(), 0);
        Dialog sheet = sheet(report, R.id.rtv_add);
        // Feed is required: an empty sheet only shows a toast.
        sheet.findViewById(R.id.rtv_submit).performClick();
        settle();
        assertEquals("请输入喂料总量！", toast());
        // The sheet is closed so the calendar taps below reach the report.
        sheet.dismiss();

        LocalDate today = LocalDate.now();
        // Yesterday is in this week's row only if today is not Monday.
        if (today.getDayOfWeek() > 1) {
            day(report, today.minusDays(1)).performClick();
            settle();
            // Selecting yesterday moves W there; with due null, only today still shows O.
            assertEquals(week(today.minusDays(1), null), marks(report));
            assertEquals(View.VISIBLE, report.findViewById(R.id.ll_breeding_record).getVisibility());
        }
        // Tomorrow is in this week's row only if today is not Sunday.
        if (today.getDayOfWeek() < 7) {
            day(report, today.plusDays(1)).performClick();
            settle();
            // A future day offers no entry and no record.
            assertEquals(View.GONE, report.findViewById(R.id.rtv_add).getVisibility());
            assertEquals(View.GONE, report.findViewById(R.id.ll_breeding_record).getVisibility());
        }

        // A copy of the report's intent with unknown item 999 makes the screen finish when its
        // load fails.
        Intent bad = new Intent(report.getIntent()).putExtra("batchItemId", 999);
        assertTrue(open(ReportActivity.class, bad).isFinishing());
    }
}
