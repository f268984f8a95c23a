/*
 * Checks the town ranking list and the per-town statistics screen, whose four tabs show progress
 * figures, a daily trend line, per-village bars and a vaccination pie. Each test adds household
 * and member records to the server store, logs in, builds a screen and waits for its charts and
 * texts to fill before asserting. The helpers find a tab's fragment view, read chart entries, and
 * set dates through the picker dialogs that control the trend chart's range.
 */
package com.torbebex.yinji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.torbebex.yinji.activity.DataActivity;
import com.torbebex.yinji.activity.RankingListActivity;
import com.torbebex.yinji.fragment.FYDataFragment;
import com.torbebex.yinji.fragment.JDDataFragment;
import com.torbebex.yinji.fragment.QSDataFragment;
import com.torbebex.yinji.fragment.TjDataFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

public class TownStatsTest extends AppTest {

    /**
     * The town id is the first nine digits of the village id, so 430124104001 becomes 430124104;
     * each inoculate value adds one member linked to the new household's generated id.
     */
    private void addFamily(String countryId, String date, String... inoculate) {
        JSONObject f = new JSONObject();
        f.put("townId", countryId.substring(0, 9));
        f.put("countryId", countryId);
        f.put("createDate", date);
        String id = server.store().add("families", f).getString("id");
        for (String i : inoculate) {
            JSONObject m = new JSONObject();
            m.put("familyId", id);
            m.put("inoculate", i);
            server.store().add("members", m);
        }
    }

    private RecyclerView rankList() {
        RankingListActivity a = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // Waits until all four towns are both in the adapter and laid out as rows, because the
        // tests read rows by child index.
        waitFor(() -> rv.getAdapter().getItemCount() == 4 && rv.getChildCount() == 4);
        while (shadowOf(a).getNextStartedActivity() != null) ;
        return rv;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void rankingListsTownsByShareVisitedAndOpensChartsForManagers() {
        // Two households in 北港镇's villages are expected to lift it to the top of the ranking.
        addFamily("430124104001", "2024-06-01");
        addFamily("430124104002", "2024-06-02");
        login("liqiang", "Manager123");
        RecyclerView rv = rankList();
        String[] names = {"北港镇", "东湖镇", "西岭镇", "南坪镇"};
        String[] rates = {"0.33%", "0.08%", "0.00%", "0.00%"};
        for (int i = 0; i < 4; i++) {
            View row = rv.getChildAt(i);
            assertEquals(names[i], text(row, R.id.tvName));
            assertEquals(rates[i], text(row, R.id.tvRaw));
            // Only the first three rows show the icon, and ranks are zero-padded to two digits, as
            // 04 for the fourth row.
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, row.findViewById(R.id.ivIcon).getVisibility());
        }
        assertEquals("04", text(rv.getChildAt(3), R.id.tvNum));
        // For a manager, a row click opens DataActivity with the town's name and its nine-digit
        // id.
        rv.getChildAt(0).performClick();
        Intent next = shadowOf((android.app.Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(DataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("北港镇", next.getStringExtra("name"));
        assertEquals("430124104", next.getStringExtra("id"));

        // isLogin is reset so the next login runs as staff; for staff, a row click starts nothing.
        SPUtils.getInstance().put("isLogin", false);
        login("zhangwei", "Staff123");
        rv = rankList();
        rv.getChildAt(0).performClick();
        assertNull(shadowOf((android.app.Activity) rv.getContext()).getNextStartedActivity());
    }

    /**
     * Returns the view of the first fragment of the given class, and fails with the class's simple
     * name if the activity has none.
     */
    private <T extends Fragment> View tab(DataActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        throw new AssertionError(c.getSimpleName());
    }

    private static Entry point(View tab, int chartId, int i) {
        return ((Chart<?>) tab.findViewById(chartId)).getData().getDataSetByIndex(0).getEntryForIndex(i);
    }

    private static int points(View tab) {
        Chart<?> c = tab.findViewById(R.id.lineChart);
        // Returns 0 while the chart has no data, so a waitFor can poll it before loading finishes.
        return c.getData() == null ? 0 : c.getData().getDataSetByIndex(0).getEntryCount();
    }

    /** Opens the picker behind the view and confirms the given date in it. */
    private void pick(View v, int y, int m, int d) {
        v.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month m is passed as m - 1; the positive button
        // confirms the date and idling runs the resulting reload.
        find(dialog.getWindow().getDecorView()).updateDate(y, m - 1, d);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the dialog's views for the first DatePicker; returns null if there is
     * none.
     */
    private static DatePicker find(View v) {
        if (v instanceof DatePicker) return (DatePicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DatePicker p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void townChartsShowProgressTrendVillagesAndVaccination() {
        // Adds one household created today with two members of inoculate 1, and one created on
        // 2024-05-21, both in village 430124101002.
        addFamily("430124101002", Store.today(), "1", "1");
        addFamily("430124101002", "2024-05-21");
        login("liqiang", "Manager123");
        DataActivity a = Robolectric.buildActivity(DataActivity.class,
                new Intent().putExtra("name", "东湖镇").putExtra("id", "430124101")).setup().get();
        View jd = tab(a, JDDataFragment.class);
        // Progress is visited over total: 3 of 1200 households is 0.25%.
        waitFor(() -> text(jd, R.id.tvSMTotal).equals("3"));
        assertEquals("1200", text(jd, R.id.tvTotal));
        assertEquals("5", text(jd, R.id.tvZCRS));
        assertEquals("0.25%", text(jd, R.id.tvProgress));

        View qs = tab(a, QSDataFragment.class);
        // By default the trend shows seven daily points, and the last one is expected to count the
        // household added today.
        waitFor(() -> points(qs) == 7);
        assertEquals(1f, point(qs, R.id.lineChart, 6).getY(), 0);
        qs.findViewById(R.id.tvEnd).performClick();
        // Picking an end date with no start date chosen is refused with a toast.
        assertEquals("请先选择开始时间", lastToast());
        pick(qs.findViewById(R.id.tvStart), 2024, 5, 10);
        // 10 to 25 May inclusive is 16 days, so 16 points; index 11 is 21 May, the day of the
        // second household, and index 10 is 20 May.
        pick(qs.findViewById(R.id.tvEnd), 2024, 5, 25);
        waitFor(() -> points(qs) == 16);
        assertEquals(1f, point(qs, R.id.lineChart, 10).getY(), 0);
        assertEquals(1f, point(qs, R.id.lineChart, 11).getY(), 0);
        // Picking a new start date clears the end date, and 26 May to 1 June inclusive gives 7
        // points.
        pick(qs.findViewById(R.id.tvStart), 2024, 5, 26);
        assertEquals("", text(qs, R.id.tvEnd));
        pick(qs.findViewById(R.id.tvEnd), 2024, 6, 1);
        waitFor(() -> points(qs) == 7);
        // Even a start date before the current end clears the end, and the chart keeps its 7
        // points until an end date is chosen; 1 April to 1 April then gives a single point.
        pick(qs.findViewById(R.id.tvStart), 2024, 4, 1);
        assertEquals("", text(qs, R.id.tvEnd));
        assertEquals(7, points(qs));
        pick(qs.findViewById(R.id.tvEnd), 2024, 4, 1);
        waitFor(() -> points(qs) == 1);
        // Around a single day the chart's x axis runs from -1 to 1.
        com.github.mikephil.charting.components.XAxis x = ((com.github.mikephil.charting.charts.LineChart) qs.findViewById(R.id.lineChart)).getXAxis();
        // Label 0 is the chosen day as MM-dd, while -1 lies outside the data and is shown as the
        // raw number.
        assertEquals("04-01", x.getValueFormatter().getAxisLabel(0, x));
        assertEquals("-1.0", x.getValueFormatter().getAxisLabel(-1, x));

        View tj = tab(a, TjDataFragment.class);
        waitFor(() -> ((Chart<?>) tj.findViewById(R.id.chart)).getData() != null);
        // Bar 1 is 杨柳村, village 430124101002, which holds the two households added above.
        float[] bars = {1, 2, 0, 0};
        for (int i = 0; i < 4; i++) assertEquals(bars[i], point(tj, R.id.chart, i).getY(), 0);
        Chart<?> bar = tj.findViewById(R.id.chart);
        assertEquals("杨柳村", ((com.github.mikephil.charting.charts.BarChart) bar).getXAxis().getValueFormatter().getAxisLabel(1, null));

        View fy = tab(a, FYDataFragment.class);
        // The vaccination tab shows percentages to one decimal, and the pie's second entry carries
        // the 50.0% label.
        waitFor(() -> text(fy, R.id.tv1).equals("50.0%"));
        assertEquals("0.0%", text(fy, R.id.tvNo));
        assertEquals("25.0%", text(fy, R.id.tv2));
        assertEquals("25.0%", text(fy, R.id.tv3));
        assertEquals("50.0%", ((PieEntry) point(fy, R.id.chart, 1)).getLabel());
    }

    @Test
    public void townWithoutHouseholdsShowsNoProgressAndAnEvenVaccinationSplit() {
        login("liqiang", "Manager123");
        DataActivity a = Robolectric.buildActivity(DataActivity.class,
                new Intent().putExtra("name", "南坪镇").putExtra("id", "430124103")).setup().get();
        View jd = tab(a, JDDataFragment.class);
        // 0 visited of 800 households gives 0.00% progress, and with none of the test's added
        // members the vaccination shares are split evenly at 25% each.
        waitFor(() -> text(jd, R.id.tvTotal).equals("800"));
        assertEquals("0.00%", text(jd, R.id.tvProgress));
        View fy = tab(a, FYDataFragment.class);
        waitFor(() -> ((Chart<?>) fy.findViewById(R.id.chart)).getData() != null);
        for (int id : new int[]{R.id.tvNo, R.id.tv1, R.id.tv2, R.id.tv3}) assertEquals("25%", text(fy, id));
    }
}
