/*
 * Drives the ForeignEditActivity form and the ForeignDetailActivity view end to end against the
 * test server. Each test logs in through the real login screen, fills the form by typing and by
 * choosing items from the list dialogs the pickers open, then submits. It checks both the toasts
 * and the records the server stored. The helpers at the end pick a list item, set the date dialog,
 * wait out the click debounce, and join several view texts with bars, so one assertion covers many
 * fields.
 */
package com.torbebex.yinji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.torbebex.yinji.activity.ForeignDetailActivity;
import com.torbebex.yinji.activity.ForeignEditActivity;
import com.torbebex.yinji.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ForeignEditActivityTest extends AppTest {

    /** SPUtils keeps its preferences in a static map, so a draft or login of an earlier test would leak in. */
    @Before
    public void clearPrefs() {
        // foreign_json is the key under which the edit screen keeps its draft, as
        // unsavedFormIsKeptAsDraft reads it back.
        SPUtils.getInstance().remove("foreign_json");
        SPUtils.getInstance().remove("isLogin");
    }

    @Test
    public void registersViewsAndRefillsAPerson() {
        login("zhangwei", "Staff123");
        ForeignEditActivity a = Robolectric.buildActivity(ForeignEditActivity.class).setup().get();
        // Submitting the blank form first checks that validation stops it with a prompt.
        click(a, R.id.tvButton);
        assertEquals("请完善采集信息", lastToast());
        type(a.findViewById(R.id.etName), "陈晨");
        type(a.findViewById(R.id.etPhone), "13700000007");
        pick(a, R.id.tvChangSha, "长沙市外");
        pick(a, R.id.tvSheng, "广东省");
        pick(a, R.id.tvCity, "深圳市");
        pick(a, R.id.tvArea, "福田区");
        type(a.findViewById(R.id.etChufa), "华强北");
        // The first town picker already shows a default before any choice is made.
        assertEquals("东湖镇", text(a, R.id.tvPicker1));
        pick(a, R.id.tvPicker1, "西岭镇");
        pick(a, R.id.tvPicker2, "枫树村");
        type(a.findViewById(R.id.etZu), "三");
        // The date goes through the system date dialog; pickDate takes a 1-based month.
        pickDate(a, 2024, 5, 18);
        pick(a, R.id.tvJkm, "黄码");
        pick(a, R.id.tvYmjz, "第二针");
        a.findViewById(R.id.ivHs48).performClick();
        a.findViewById(R.id.ivQf).performClick();
        type(a.findViewById(R.id.etGuankong), "居家隔离");
        click(a, R.id.tvButton);
        waitForToast("提交成功");
        assertTrue(a.isFinishing());
        JSONObject p = server.store().first("persons", "phone", "13700000007");
        // One bar-joined string checks thirteen stored fields at once. The two toggles clicked
        // above store 1, and the untouched one stores 0.
        assertEquals("1|1|440000|440300|440304|430124102|430124102002|2024-05-18|2|2|1|0|1", p.getString("userId") + "|"
                + p.get("fromType") + "|" + p.get("provinceId") + "|" + p.get("cityId") + "|" + p.get("regionId") + "|"
                + p.get("goalTownId") + "|" + p.get("goalCountryId") + "|" + p.get("arriveTime") + "|" + p.get("healthCode")
                + "|" + p.get("inoculate") + "|" + p.get("come48hour") + "|" + p.get("in24hour") + "|" + p.get("gobackFlag"));

        // The new record's server id and today's date are passed, so the detail screen treats it
        // as today's record.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ForeignDetailActivity.class)
                .putExtra(ForeignDetailActivity.INTENT_ID, p.getString("id"))
                .putExtra(ForeignDetailActivity.TO_DAY, Utils.getDateBefore(0));
        ForeignDetailActivity d = Robolectric.buildActivity(ForeignDetailActivity.class, in).setup().get();
        waitFor(() -> text(d, R.id.etName).equals("陈晨"));
        // Toggles show as text here. Today's record offers re-filing, while the older record in
        // the third test offers plain filing.
        assertEquals("13700000007|广东省深圳市福田区华强北|西岭镇枫树村三组|2024-05-18|黄码|第二针|是|否|是|居家隔离|重新填报",
                texts(d, R.id.etPhone, R.id.etChufa, R.id.etMudidi, R.id.tvDnsj, R.id.tvJkm, R.id.tvYmjz, R.id.ivHs48,
                        R.id.ivHs24, R.id.ivQf, R.id.etGuankong, R.id.tvButton));
        click(d, R.id.tvButton);
        // The detail screen starts the editor for a result, and that intent makes the editor
        // reopen prefilled.
        Intent edit = shadowOf(d).getNextStartedActivityForResult().intent;
        ForeignEditActivity e = Robolectric.buildActivity(ForeignEditActivity.class, edit).setup().get();
        assertEquals("陈晨|长沙市外|广东省|深圳市|福田区|西岭镇|枫树村|黄码|第二针", texts(e, R.id.etName, R.id.tvChangSha,
                R.id.tvSheng, R.id.tvCity, R.id.tvArea, R.id.tvPicker1, R.id.tvPicker2, R.id.tvJkm, R.id.tvYmjz));
        pick(e, R.id.tvChangSha, "长沙市内");
        e.findViewById(R.id.cbNeiWuQu).performClick();
        pick(e, R.id.tvSheng, "湖南省");
        pick(e, R.id.tvCity, "长沙市");
        pick(e, R.id.tvArea, "芙蓉区");
        click(e, R.id.tvButton);
        waitFor(e::isFinishing);
        assertEquals(2, server.store().list("persons").size());
        // p was read before the edit and now holds the new values, so the server changed the same
        // record in place.
        assertEquals("0|1|430102|1|1", p.get("fromType") + "|" + p.get("areaType") + "|" + p.get("regionId") + "|"
                + p.get("come48hour") + "|" + p.get("gobackFlag"));
        // Returning RESULT_OK to the detail screen makes it close itself.
        shadowOf(d).receiveResult(edit, Activity.RESULT_OK, null);
        assertTrue(d.isFinishing());
    }

    @Test
    public void unsavedFormIsKeptAsDraft() {
        login("zhangwei", "Staff123");
        // The controller is kept because pausing and stopping the screen is what stores the draft.
        ActivityController<ForeignEditActivity> c = Robolectric.buildActivity(ForeignEditActivity.class).setup();
        ForeignEditActivity a = c.get();
        type(a.findViewById(R.id.etName), "赵六");
        pick(a, R.id.tvPicker2, "石桥村");
        pick(a, R.id.tvJkm, "绿码");
        a.findViewById(R.id.ivHs24).performClick();
        c.pause().stop();

        c = Robolectric.buildActivity(ForeignEditActivity.class).setup();
        ForeignEditActivity b = c.get();
        // The new screen restores the draft, including the picked village and health code; the
        // vaccination field was never set and stays empty.
        assertEquals("赵六|东湖镇|石桥村|绿码|", texts(b, R.id.etName, R.id.tvPicker1, R.id.tvPicker2, R.id.tvJkm, R.id.tvYmjz));
        b.findViewById(R.id.tvCity).performClick();
        assertEquals("请先选择上级数据", lastToast());
        // the draft holds no origin province, city or district, so it is refused until they are picked again
        type(b.findViewById(R.id.etPhone), "13700000008");
        pick(b, R.id.tvChangSha, "长沙市外");
        type(b.findViewById(R.id.etChufa), "华强北");
        type(b.findViewById(R.id.etZu), "一");
        pickDate(b, 2024, 5, 18);
        pick(b, R.id.tvYmjz, "无");
        type(b.findViewById(R.id.etGuankong), "无");
        click(b, R.id.tvButton);
        // Every other required field is filled, so the refusal comes only from the missing origin.
        assertEquals("请先选择出发地信息", lastToast());

        type(b.findViewById(R.id.etName), "钱七");
        // The screen is left with Back after renaming; the draft keeps the earlier name, as the
        // asserts below check.
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        c.pause().stop();
        String draft = SPUtils.getInstance().getString("foreign_json");
        assertTrue(draft.contains("赵六"));
        assertFalse(draft.contains("钱七"));
    }

    @Test
    public void olderRecordIsFilledAnewAndProvinceWithoutCities() {
        login("zhangwei", "Staff123");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ForeignDetailActivity.class)
                .putExtra(ForeignDetailActivity.INTENT_ID, "1").putExtra(ForeignDetailActivity.TO_DAY, "2024-05-20");
        ForeignDetailActivity d = Robolectric.buildActivity(ForeignDetailActivity.class, in).setup().get();
        waitFor(() -> text(d, R.id.etName).equals("罗婷"));
        assertEquals("广东省深圳市南山区南山区科技园|是|填报", texts(d, R.id.etChufa, R.id.ivHs48, R.id.tvButton));
        click(d, R.id.tvButton);
        // not today's record: vaccination and the switches are not carried over
        ForeignEditActivity e = Robolectric.buildActivity(ForeignEditActivity.class,
                shadowOf(d).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("长沙市外|深圳市|绿码|", texts(e, R.id.tvChangSha, R.id.tvCity, R.id.tvJkm, R.id.tvYmjz));
        // the restore asks for the record's districts after its cities; a later reply would replace a picked province's
        answered();
        pick(e, R.id.tvSheng, "北京市");
        // Picking a province without cities hides the city field.
        assertEquals(View.GONE, e.findViewById(R.id.tvCity).getVisibility());
        answered();
        // Picking another province in between makes the next pick a real change rather than a
        // repeat.
        pick(e, R.id.tvSheng, "上海市");
        answered();
        // Beijing's districts come from the cache now
        pick(e, R.id.tvSheng, "北京市");
        pick(e, R.id.tvArea, "朝阳区");
        pick(e, R.id.tvYmjz, "第一针");
        click(e, R.id.tvButton);
        waitFor(e::isFinishing);
        JSONObject p = server.store().find("persons", "1");
        // The empty cityId shows the city was cleared. inoculate 1 follows the first-dose pick,
        // and come48hour 0 shows the switch the detail screen showed as yes was not carried over.
        assertEquals("110000||110105|1|0", p.get("provinceId") + "|" + p.get("cityId") + "|" + p.get("regionId") + "|"
                + p.get("inoculate") + "|" + p.get("come48hour"));
    }

    private void pick(Activity a, int id, String item) {
        View v = a.findViewById(id);
        // The click is retried inside waitFor because a picker's items may arrive from the server
        // after the screen opens. A dialog without the item is dismissed, and the next round
        // clicks again.
        waitFor(() -> {
            v.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            if (!(d instanceof AlertDialog) || !d.isShowing()) return false;
            ListView lv = ((AlertDialog) d).getListView();
            for (int i = 0; lv != null && i < lv.getCount(); i++) {
                if (item.equals(String.valueOf(lv.getItemAtPosition(i)))) {
                    // The index is passed as both position and id, and no row view is needed.
                    lv.performItemClick(null, i, i);
                    return true;
                }
            }
            d.dismiss();
            return false;
        });
    }

    private void pickDate(Activity a, int y, int m, int day) {
        a.findViewById(R.id.tvDnsj).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so month 5 becomes index 4.
        datePicker(d.getWindow().getDecorView()).updateDate(y, m - 1, day);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search of the dialog's view tree for the first DatePicker; gives null if none is
     * found.
     */
    private static DatePicker datePicker(View v) {
        if (v instanceof DatePicker) return (DatePicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DatePicker p = datePicker(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    /** Clicks a debounced button (DoubleUtils drops a click within 500 ms of the last). */
    private static void click(Activity a, int id) {
        try {
            // 510 ms leaves a margin over the debounce window, so each call costs about half a
            // second of test time.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String texts(Activity a, int... ids) {
        StringBuilder sb = new StringBuilder();
        // Texts are joined in the order of the ids, e.g. three fields give a|b|c, and an empty
        // field leaves nothing between its bars.
        for (int i = 0; i < ids.length; i++) sb.append(i == 0 ? "" : "|").append(text(a, ids[i]));
        return sb.toString();
    }
}
