/*
 * Runs the approval screen end to end as an approver. ZHSHActivity holds ShFragment tabs: type 0
 * lists pending applications and type 1 lists decided ones. Each test waits for both lists to
 * fill, then opens a pending row in PassZhActivity and passes or rejects it. It then checks that
 * the row moves to the decided list and that the applicant's login succeeds or fails to match. The
 * helpers look the list up again through the fragment manager on every call, because a tab's view
 * may not exist yet.
 */
package com.torbebex.yinji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torbebex.yinji.activity.PassZhActivity;
import com.torbebex.yinji.activity.ZHSHActivity;
import com.torbebex.yinji.fragment.ShFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class ZHSHActivityTest extends AppTest {

    /** The list of the tab with the given type, once the activity has made it. */
    private RecyclerView list(ZHSHActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Skips fragments that have no view yet, so callers get null instead of a crash until
            // the tab is built.
            if (f instanceof ShFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    private void waitForRows(ZHSHActivity a, int type, int rows) {
        // Both the adapter count and the laid-out child count must equal rows. Only then is every
        // row bound on screen for row() to read by position.
        waitFor(() -> list(a, type) != null && list(a, type).getAdapter().getItemCount() == rows
                && list(a, type).getChildCount() == rows);
    }

    private String row(ZHSHActivity a, int type, int pos, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which
        // waitForRows guards against.
        View item = list(a, type).findViewHolderForAdapterPosition(pos).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** Waits out the double-click guard (real time), opens the pending row at pos and taps the button (tvPass or tvNoPass) in PassZhActivity. */
    private void decide(ZHSHActivity a, int pos, int button) throws InterruptedException {
        Thread.sleep(600);
        list(a, 0).findViewHolderForAdapterPosition(pos).itemView.performClick();
        // The click is expected to have started PassZhActivity. Robolectric does not launch it, so
        // the test takes the intent from the shadow and builds the activity by hand.
        Intent next = shadowOf(a).getNextStartedActivity();
        PassZhActivity p = Robolectric.buildActivity(PassZhActivity.class, next).setup().get();
        // The detail screen must show the same name as the clicked row.
        assertEquals(row(a, 0, pos, R.id.tvName), ((TextView) p.findViewById(R.id.tvName)).getText().toString());
        Thread.sleep(600);
        p.findViewById(button).performClick();
        waitForToast("操作成功");
        // A successful decision both toasts and finishes the detail screen.
        assertTrue(p.isFinishing());
    }

    @Test
    public void approverPassesAnApplication() throws Exception {
        login("wangfang", "Approver123");
        ZHSHActivity a = Robolectric.buildActivity(ZHSHActivity.class).setup().get();
        // The seeded data gives three pending and two decided rows.
        waitForRows(a, 0, 3);
        waitForRows(a, 1, 2);
        assertEquals("郑浩", row(a, 0, 0, R.id.tvName));
        assertEquals("四组", row(a, 0, 0, R.id.tvInfo));

        // Pull-to-refresh is simulated: the spinner is turned on and the layout's private listener
        // is called by reflection, with failNext applied to the type=0 list call. The test only
        // requires that the spinner stops again.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list(a, 0).getParent();
        failNext("userApply/list", "type=0");
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        waitFor(() -> !refresh.isRefreshing());

        decide(a, 0, R.id.tvPass);
        // Three pending and two decided become two and three: the passed row leaves list 0 and
        // shows first in list 1.
        waitForRows(a, 0, 2);
        waitForRows(a, 1, 3);
        assertEquals("郑浩", row(a, 1, 0, R.id.tvName));
        assertEquals("已通过", row(a, 1, 0, R.id.tvInfo));
        // The passed applicant can now log in; 200 is the code Utils.isOk accepts.
        assertEquals(200, loginCode("13900000013", "a123456"));
    }

    @Test
    public void rejectedApplicationIsDecidedAndSearchable() throws Exception {
        login("wangfang", "Approver123");
        ZHSHActivity a = Robolectric.buildActivity(ZHSHActivity.class).setup().get();
        waitForRows(a, 0, 3);
        waitForRows(a, 1, 2);
        // Rejects the last of the three pending rows.
        decide(a, 2, R.id.tvNoPass);
        waitForRows(a, 1, 3);
        assertEquals("周涛", row(a, 1, 0, R.id.tvName));
        assertEquals("未通过", row(a, 1, 0, R.id.tvInfo));
        // A rejected applicant's login answers 500.
        assertEquals(500, loginCode("13900000011", "a123456"));

        while (shadowOf(a).getNextStartedActivity() != null) ;
        // The started-intent queue was just drained, so a null afterwards shows that clicking a
        // decided row opens nothing.
        list(a, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());

        // The search box sits in the tab's layout, two levels above the list.
        TextView search = (TextView) ((View) list(a, 1).getParent().getParent()).findViewById(R.id.etSearch);
        type(search, "孙");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search narrows the three decided rows to the one that matches the typed character.
        waitForRows(a, 1, 1);
        assertEquals("孙磊", row(a, 1, 0, R.id.tvName));
    }
}
