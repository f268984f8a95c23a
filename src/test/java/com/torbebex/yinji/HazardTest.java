/*
 * Robolectric tests drive the hazard screens against the stub server that AppTest provides. They
 * cover the management list's to-do and done tabs, the verify, send-back and decline actions on
 * the detail screen, rectification with photos, and how order states show on the detail screen and
 * the older problem screens. Each test logs in, builds activities with Robolectric, then polls
 * with waitFor and advances the main looper until views or adapter data settle. Assertions check
 * both the widgets and the order records read from server.store(), so one step's expectations can
 * depend on what an earlier step in the same test submitted.
 */
package com.torbebex.yinji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.torbebex.yinji.activity.HazardDetailActivity;
import com.torbebex.yinji.activity.HazardHandleActivity;
import com.torbebex.yinji.activity.HazardManagementActivity;
import com.torbebex.yinji.activity.ProblemDetailActivity;
import com.torbebex.yinji.activity.ProblemListActivity;
import com.torbebex.yinji.adapter.HazardAdapter;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HazardTest extends AppTest {

    /**
     * Looks the tab up by the tag "f" + tab, so tab 0 is "f0". Callers first wait until
     * findFragmentByTag returns non-null, because an unattached fragment would make f null and
     * this line would throw.
     */
    private static RecyclerView list(HazardManagementActivity a, int tab) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return f.getView().findViewById(R.id.rv);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Searching from the window's decor view also reaches ids inside attached fragments.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Each poll advances the main looper by 100 ms, then requires both the exact row count and a
     * finished layout. Checking only the count could leave findViewHolderForAdapterPosition
     * returning null for rows not yet laid out.
     */
    private void waitRows(RecyclerView rv, int n) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((HazardAdapter) rv.getAdapter()).getData().size() == n && !rv.isLayoutRequested();
        });
    }

    /**
     * Returns once tvSubNum has text, which is the test's sign that the detail data is bound.
     * Report ids here pair with order ids in the store, e.g. report 1001 with order 2001 in the
     * tests below.
     */
    private HazardDetailActivity detail(String id) {
        HazardDetailActivity a = Robolectric.buildActivity(HazardDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> text(a, R.id.tvSubNum).length() > 0);
        return a;
    }

    /**
     * Reads the stored record directly, so assertions see what the screen sent rather than what it
     * displays.
     */
    private JSONObject order(String id) {
        return server.store().find("orders", id);
    }

    /**
     * Tab 0 shows 10 rows at first, reaches 13 through paging and narrows to 2 rows on a keyword
     * search; a row click then opens the detail screen.
     */
    @Test
    public void toDoTabListsSearchesPagesAndOpens() {
        login("zhangwei", "Staff123");
        HazardManagementActivity a = Robolectric.buildActivity(HazardManagementActivity.class).setup().get();
        // The tab fragments are added after setup returns, so list(a, 0) is only called after this
        // wait.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("f0") != null);
        RecyclerView rv = list(a, 0);
        waitRows(rv, 10);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("东湖镇汽车站", text(row, R.id.tvUnitName));
        assertEquals("子工单编号:GD2024050015", text(row, R.id.tvChildNum));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvDo).getVisibility());

        // With failNext set on the page-2 request, loadMoreUntil must still reach 13 rows. At 13
        // rows the load-more module is expected to be switched off.
        failNext("reportRectify/page", "\"pn\":2");
        loadMoreUntil((HazardAdapter) rv.getAdapter(), 13);
        waitRows(rv, 13);
        assertFalse(((HazardAdapter) rv.getAdapter()).getLoadMoreModule().isEnableLoadMore());

        EditText search = a.findViewById(R.id.etSearch);
        search.setText("杨柳村");
        // The search runs on the IME search action, not on text changes, and it replaces the list
        // with the two matching rows.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitRows(rv, 2);
        row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("杨柳村小学", text(row, R.id.tvUnitName));
        assertEquals("杨柳村二组", text(row, R.id.tvAddress));
        // The click only records the intent, which getNextStartedActivity returns. The report id
        // travels as the "id" extra.
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HazardDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("id"));
    }

    /**
     * Three reports, three actions: verify on 1001, send back on 1008 and decline to file on 1009.
     * Each result is checked in the store and again on a freshly built detail screen.
     */
    @Test
    public void reviewVerifiesSendsBackAndDeclines() {
        login("zhangwei", "Staff123");
        HazardDetailActivity a = detail("1001");
        assertEquals("东湖镇东湖村一组", text(a, R.id.tvStreet));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llOperation).getVisibility());
        // btSub opens the verify dialog. Choosing rbNotTrue and confirming stores vertifyFlag "0"
        // on order 2001, and the screen then swaps the operation bar for the handle bar.
        a.findViewById(R.id.btSub).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((RadioButton) d.findViewById(R.id.rbNotTrue)).setChecked(true);
        d.findViewById(R.id.btRight).performClick();
        waitForToast("提交成功");
        assertEquals("0", order("2001").getString("vertifyFlag"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llHandle).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llOperation).getVisibility());

        // Confirming the send-back dialog with no reason only raises a toast and leaves the dialog
        // showing. A typed reason finishes the screen and is stored as the order's remark.
        HazardDetailActivity b = detail("1008");
        b.findViewById(R.id.btReturn).performClick();
        d = ShadowDialog.getLatestDialog();
        assertEquals("退回原因", text(d.findViewById(android.R.id.content), R.id.tvTitle));
        d.findViewById(R.id.btRight).performClick();
        assertEquals("请输入原因", lastToast());
        assertTrue(d.isShowing());
        type(d.findViewById(R.id.etContent), "不属于本人辖区");
        d.findViewById(R.id.btRight).performClick();
        waitFor(b::isFinishing);
        assertEquals("不属于本人辖区", order("2008").getString("remark"));
        // A new screen reloads the order, which shows the approval state and no operation bar.
        HazardDetailActivity b2 = detail("1008");
        assertEquals("审批中", text(b2, R.id.tvReportingStatus));
        assertEquals(View.GONE, b2.findViewById(R.id.llOperation).getVisibility());

        // The decline reason reappears as the rectify content, and the time shown must equal the
        // rectifyTime stored on order 2009.
        HazardDetailActivity c = detail("1009");
        c.findViewById(R.id.btNotFiling).performClick();
        d = ShadowDialog.getLatestDialog();
        type(d.findViewById(R.id.etContent), "重复举报");
        d.findViewById(R.id.btRight).performClick();
        waitFor(c::isFinishing);
        HazardDetailActivity c2 = detail("1009");
        assertEquals("不予立案", text(c2, R.id.tvReportingStatus));
        assertEquals("重复举报", text(c2, R.id.tvZgContent));
        assertEquals(order("2009").getString("rectifyTime"), text(c2, R.id.tvZgTime));
    }

    @Test
    public void rectifyWithPhotosMovesOrderToDone() throws Exception {
        login("zhangwei", "Staff123");
        // The management screen stays alive for the whole test, so its tabs can be checked after
        // order 2002 is rectified.
        HazardManagementActivity m = Robolectric.buildActivity(HazardManagementActivity.class).setup().get();
        waitFor(() -> m.getSupportFragmentManager().findFragmentByTag("f0") != null);
        waitRows(list(m, 0), 10);
        HazardDetailActivity a = detail("1002");
        assertEquals(View.VISIBLE, a.findViewById(R.id.llHandle).getVisibility());

        // The first attachment opens as an ACTION_VIEW intent on the stub server's URL for file 9.
        RecyclerView files = a.findViewById(R.id.rvFile);
        waitFor(() -> files.findViewHolderForAdapterPosition(0) != null);
        files.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.base() + "/files/9", view.getDataString());

        // The interceptor records the token header of every request to the map API host. The
        // expected list holds one null, so exactly one such request is made and it carries no
        // token.
        java.util.List<String> mapTokens = new ArrayList<>();
        intercept(c -> {
            if (c.request().url().host().equals("restapi.amap.com")) mapTokens.add(c.request().header("API-User-Token"));
            return c.proceed(c.request());
        });
        a.findViewById(R.id.tvNavigation).performClick();
        waitForToast("请先安装高德地图App");
        assertEquals(Arrays.asList((String) null), mapTokens);
        // Without the map app only a toast appears. After a package with this name is installed
        // through the shadow package manager, the same click starts a navigation intent.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(a.getPackageManager()).installPackage(amap);
        a.findViewById(R.id.tvNavigation).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // HazardRoutes.gcj returns longitude at index 0 and latitude at index 1, as the format
        // arguments show. The URI carries both to six decimals.
        double[] g = stubserver.HazardRoutes.gcj(112.5530, 28.2820);
        assertEquals(String.format("androidamap://navi?sourceApplication=nyx_super&lat=%.6f&lon=%.6f&dev=0&style=2", g[1], g[0]),
                shadowOf(a).getNextStartedActivity().getDataString());

        // btHandle passes the order id 2002, not the report id 1002.
        a.findViewById(R.id.btHandle).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("2002", next.getStringExtra("id"));
        HazardHandleActivity h = Robolectric.buildActivity(HazardHandleActivity.class, next).setup().get();
        // Submit checks the content first, then the photos. Back with unsubmitted text opens a
        // confirm dialog instead of finishing the screen.
        h.findViewById(R.id.btSub).performClick();
        assertEquals("请先输入整改内容~", lastToast());
        type(h.findViewById(R.id.etContent), "已加固围墙");
        h.findViewById(R.id.ivBack).performClick();
        assertFalse(h.isFinishing());
        assertEquals("当前内容未提交，确定退出？", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tvMessage));
        ShadowDialog.getLatestDialog().dismiss();
        h.findViewById(R.id.btSub).performClick();
        assertEquals("请先录入整改照片~", lastToast());

        // The grid has no first cell until the looper has run. After the picker's result listener
        // is called directly with four files, the grid counts 5 cells: the 4 photos plus one more
        // cell.
        GridView grid = h.findViewById(R.id.gvZg);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.ivPic).performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        byte[][] bytes = new byte[4][];
        // Each temp file copies the bytes of store file i + 1, so each upload can later be
        // compared byte for byte.
        for (int i = 0; i < 4; i++) {
            File f = new File(h.getCacheDir(), "p" + i + ".png");
            bytes[i] = server.store().fileBytes(String.valueOf(i + 1));
            Files.write(f.toPath(), bytes[i]);
            LocalMedia lm = new LocalMedia();
            lm.setRealPath(f.getPath());
            picked.add(lm);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        assertEquals(5, grid.getAdapter().getCount());
        h.findViewById(R.id.btSub).performClick();
        waitForToast("操作成功");
        assertTrue(h.isFinishing());

        // A rectified order has orderStatus 4 and a comma-separated list of URLs. The last path
        // segment of each URL is the id of the stored upload.
        JSONObject o = order("2002");
        assertEquals(4, o.getIntValue("orderStatus"));
        assertEquals("已加固围墙", o.getString("rectifyContent"));
        String[] urls = o.getString("rectifyImgs").split(",");
        assertEquals(4, urls.length);
        for (int i = 0; i < 4; i++) {
            String id = urls[i].substring(urls[i].lastIndexOf('/') + 1);
            assertTrue(Arrays.equals(bytes[i], server.store().fileBytes(id)));
        }
        // The reloaded detail grid must lay out all four photos inside its own height, with the
        // fourth one's bottom edge no lower than the grid's.
        HazardDetailActivity d = detail("1002");
        GridView zg = d.findViewById(R.id.gvZgPic);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, zg.getChildCount());
        assertTrue(zg.getChildAt(3).getBottom() <= zg.getHeight());
        ((com.google.android.material.tabs.TabLayout) m.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The done tab, created as "f1", lists 3 rows including the rectified unit. A search on
        // the to-do tab for that unit now returns no rows.
        waitFor(() -> m.getSupportFragmentManager().findFragmentByTag("f1") != null);
        RecyclerView done = list(m, 1);
        waitRows(done, 3);
        assertTrue(rows(done).contains("杨柳村小学"));
        EditText search = m.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.etSearch);
        search.setText("杨柳村小学");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list(m, 0)).isEmpty());
    }

    /**
     * Reports 1004 to 1006 show the overdue, approval and closed states. The older problem list
     * pages to 13 rows and opens report 1015.
     */
    @Test
    public void orderStatesAndTheOlderScreens() {
        login("zhangwei", "Staff123");
        HazardDetailActivity overdue = detail("1004");
        assertEquals("已过期", text(overdue, R.id.tvReportingStatus));
        assertEquals(View.GONE, overdue.findViewById(R.id.llOperation).getVisibility());
        assertEquals("审批中", text(detail("1005"), R.id.tvReportingStatus));
        HazardDetailActivity closed = detail("1006");
        assertEquals("属实", text(closed, R.id.tvVerify));
        assertEquals(View.VISIBLE, closed.findViewById(R.id.llZgInfo).getVisibility());

        ProblemListActivity pl = Robolectric.buildActivity(ProblemListActivity.class).setup().get();
        waitFor(() -> pl.getSupportFragmentManager().findFragmentByTag("f0") != null);
        RecyclerView rv = pl.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.rv);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rv.findViewHolderForAdapterPosition(0) != null;
        });
        // The older list takes the same failing page-2 request as the hazard list and must still
        // reach 13 rows.
        failNext("reportRectify/page", "\"pn\":2");
        loadMoreUntil((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter(), 13);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(pl).getNextStartedActivity();
        assertEquals("1015", next.getStringExtra("id"));
        // The detail screen is built from the captured intent only after the store has a beginTime
        // on order 2015.
        waitFor(() -> order("2015").getString("beginTime") != null);
        ProblemDetailActivity pd = Robolectric.buildActivity(ProblemDetailActivity.class, next).setup().get();
        waitFor(() -> pd.findViewById(R.id.llZG).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pd.findViewById(R.id.btSub).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lays out the picture grid, which must hold two children.
        assertEquals(2, ((GridView) pd.findViewById(R.id.gvPic)).getChildCount());
    }

    /**
     * Collects unit names from the adapter data, not from views, so rows scrolled off screen still
     * count.
     */
    private static java.util.List<String> rows(RecyclerView rv) {
        java.util.List<String> out = new ArrayList<>();
        for (com.torbebex.yinji.entity.ProblemListBean b : ((HazardAdapter) rv.getAdapter()).getData()) out.add(b.getUnitName());
        return out;
    }
}
