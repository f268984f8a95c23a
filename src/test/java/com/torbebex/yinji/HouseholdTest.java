package com.torbebex.yinji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.torbebex.yinji.activity.AddCzInfoActivity;
import com.torbebex.yinji.activity.AddSafeInfoActivity;
import com.torbebex.yinji.activity.CalendarViewActivity;
import com.torbebex.yinji.activity.FyActivity;
import com.torbebex.yinji.adapter.HomeListAdapter;
import com.torbebex.yinji.entity.HomeBean;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

public class HouseholdTest extends AppTest {

    /** A click past the screens' double-click guard. */
    private static void click(View v) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
    }

    /** Opens a picker by a click on v and taps its item i once its list holds it. */
    private void pick(View v, int i) {
        waitFor(() -> {
            click(v);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (d.getListView() != null && d.getListView().getCount() > i) return true;
            d.dismiss();
            return false;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
    }

    /** Opens a date picker by a click on v and confirms the date it shows (today). */
    private void pickDate(View v) {
        click(v);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Builds the activity the last click started. */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private View row(RecyclerView rv, int pos) {
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static HomeListAdapter list(Activity a) {
        return (HomeListAdapter) ((RecyclerView) a.findViewById(a instanceof CalendarViewActivity ? R.id.recyclerView : R.id.rv)).getAdapter();
    }

    private void search(TextView et, String key) {
        type(et, key);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A photo chosen in PictureSelector, as its result comes back. */
    private void photo(Activity a, View slot) throws Exception {
        shadowOf(a).clearNextStartedActivities();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        click(slot);
        Intent picker = shadowOf(a).getNextStartedActivity();
        File f = File.createTempFile("home", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 137, 'P', 'N', 'G'});
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(LocalMedia.generateLocalMedia(f.getPath(), "image/png"));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    private void fy(Activity from) {
        FyActivity fy = next(from, FyActivity.class);
        pick(fy.findViewById(R.id.tvJKM), 1);
        pick(fy.findViewById(R.id.tvYM), 3);
        pick(fy.findViewById(R.id.tvHS), 0);
        fy.findViewById(R.id.btSave).performClick();
    }

    private AddSafeInfoActivity safe(Activity from) {
        AddSafeInfoActivity s = next(from, AddSafeInfoActivity.class);
        pick(s.findViewById(R.id.tvWg), 0);
        return s;
    }

    private List<JSONObject> members(String familyId) {
        return server.store().where("members", m -> familyId.equals(m.getString("familyId")));
    }

    @Test
    public void job16_addsAHouseholdWithAMember() throws Exception {
        System.setProperty("amap.fix", "28.2812,112.5531,东湖村");
        login("zhangwei", "Staff123");
        AddCzInfoActivity a = Robolectric.buildActivity(AddCzInfoActivity.class).setup().get();
        View save = a.findViewById(R.id.btSave);
        click(save);
        assertEquals("请先输入户主姓名", lastToast());
        type(a.findViewById(R.id.etName), "赵大山");
        click(save);
        assertEquals("请先输入组名", lastToast());
        pick(a.findViewById(R.id.tvPicker2), 1);
        type(a.findViewById(R.id.etZu), "三组");
        type(a.findViewById(R.id.etTel), "13711112222");
        pickDate(a.findViewById(R.id.tvDate));
        click(save);
        assertEquals("请录入户主安全信息", lastToast());
        click(a.findViewById(R.id.llFYQK));
        fy(a);
        click(a.findViewById(R.id.llAQQK));
        safe(a).findViewById(R.id.btSave).performClick();
        assertEquals("已设置", ((TextView) a.findViewById(R.id.tvAQQK)).getText().toString());
        type(a.findViewById(R.id.etContent2), "宣传防火");
        click(save);
        assertEquals("请获取经纬度", lastToast());
        click(a.findViewById(R.id.tvGPS));
        waitFor(() -> ((TextView) a.findViewById(R.id.tvGPS)).getText().toString().equals("112.5531,28.2812"));
        click(save);
        assertEquals("请先选择入户照片", lastToast());
        photo(a, a.findViewById(R.id.ivPic));
        photo(a, a.findViewById(R.id.ivPic2));

        click(a.findViewById(R.id.btAddFamily));
        RecyclerView rv = a.findViewById(R.id.rv);
        View m = row(rv, 0);
        type(m.findViewById(R.id.etName), "赵小川");
        type(m.findViewById(R.id.etPhone), "13711113333");
        click(save);
        assertEquals("请先完善家庭成员信息", lastToast());
        pickDate(m.findViewById(R.id.tvDate));
        row(rv, 0).findViewById(R.id.tvFYQK).performClick();
        fy(a);
        row(rv, 0).findViewById(R.id.tvAQQK).performClick();
        AddSafeInfoActivity s = safe(a);
        s.findViewById(R.id.btAddCar).performClick();
        View car = row(s.findViewById(R.id.rv), 0);
        pick(car.findViewById(R.id.llCarType), 1);
        type(car.findViewById(R.id.etJz), "C1");
        type(car.findViewById(R.id.etPz), "湘A88888");
        s.findViewById(R.id.ivTs).performClick();
        ((android.view.ViewGroup) s.findViewById(R.id.tags)).getChildAt(4).performClick();
        s.findViewById(R.id.btSave).performClick();
        click(save);
        waitForToast("添加成功");

        JSONObject f = server.store().first("families", "name", "赵大山");
        assertEquals("430124101002", f.getString("countryId"));
        assertEquals(2, f.getString("homeImg").split(",").length);
        List<JSONObject> ms = members(f.getString("id"));
        assertEquals(2, ms.size());
        JSONObject kid = ms.get(1);
        assertEquals("3", kid.getString("inoculate"));
        assertEquals("5", kid.getString("specialMan"));
        assertEquals("湘A88888", kid.getJSONArray("vehicleList").getJSONObject(0).getString("licensePlate"));

        CalendarViewActivity c = Robolectric.buildActivity(CalendarViewActivity.class, new Intent().putExtra("type", 1)).setup().get();
        waitFor(() -> ((TextView) c.findViewById(R.id.tvTotal)).getText().toString().equals("共1人"));
        HomeBean h = list(c).getItem(0);
        assertEquals("赵大山", h.getName());
        assertEquals(2, h.getMemberCount());
    }
}
