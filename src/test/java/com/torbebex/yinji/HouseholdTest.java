/*
 * Robolectric tests cover household records: listing a day's households on the calendar screen,
 * filling and saving the household form with members and sub-forms, drafts, check records and
 * incoming persons. Helpers add families straight to the stub store, wait past the screens' click
 * guard, answer picker dialogs and hand results back from the photo picker, so each test can drive
 * a form from start to finish. After a submit, the tests read families, members and drafts back
 * from server.store() and compare them with what was typed. The amap.fix system property is set
 * before a form opens, and its latitude and longitude reappear swapped in the tvGPS text.
 */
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

public class HouseholdTest extends AppTest {

    /** A click past the screens' double-click guard. */
    private static void click(View v) {
        // The sleep is real time on the test thread, so each call adds about half a second to the
        // test.
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
    }

    /** Opens a picker by a click on v and taps its item i once its list holds it. */
    private void pick(View v, int i) {
        // The dialog can open before its items are present. Each attempt clicks again and
        // dismisses a dialog whose list is still too short, and waitFor repeats until item i
        // exists.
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
        // The positive button accepts the preset date. Idling then runs the callbacks that write
        // the date into the form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Builds the activity the last click started. */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        // The class check fails fast if the click started some other screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Waits for the view holder, since rows added by a click are laid out only later.
     */
    private View row(RecyclerView rv, int pos) {
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static HomeListAdapter list(Activity a) {
        // CalendarViewActivity keeps its list under recyclerView and the other screens under rv.
        // The cast assumes every such list uses a HomeListAdapter.
        return (HomeListAdapter) ((RecyclerView) a.findViewById(a instanceof CalendarViewActivity ? R.id.recyclerView : R.id.rv)).getAdapter();
    }

    private void search(TextView et, String key) {
        type(et, key);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A photo chosen in PictureSelector, as its result comes back. */
    private void photo(Activity a, View slot) throws Exception {
        // Clearing started activities makes the next one the picker. Zeroing
        // DoubleUtils.lastClickTime and idling 700 ms keep the picker library's own click guard
        // from swallowing this click.
        shadowOf(a).clearNextStartedActivities();
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        click(slot);
        Intent picker = shadowOf(a).getNextStartedActivity();
        File f = File.createTempFile("home", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 137, 'P', 'N', 'G'});
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(LocalMedia.generateLocalMedia(f.getPath(), "image/png"));
        // The result goes back through receiveResult, just as the picker would return it, with one
        // small temp image.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    /**
     * Answers the three pickers with fixed item positions; pick 3 on tvYM is what the stored
     * inoculate value of "3" is later checked against.
     */
    private void fy(Activity from) {
        FyActivity fy = next(from, FyActivity.class);
        pick(fy.findViewById(R.id.tvJKM), 1);
        pick(fy.findViewById(R.id.tvYM), 3);
        pick(fy.findViewById(R.id.tvHS), 0);
        fy.findViewById(R.id.btSave).performClick();
    }

    /**
     * Returns the open safety screen so callers can add vehicles or tags before saving.
     */
    private AddSafeInfoActivity safe(Activity from) {
        AddSafeInfoActivity s = next(from, AddSafeInfoActivity.class);
        pick(s.findViewById(R.id.tvWg), 0);
        return s;
    }

    /** The householder's safety sub-form, the safety text, the fix (amap.fix 28.3,112.6) and one photo. */
    private void safetyGpsAndPhoto(AddCzInfoActivity a) throws Exception {
        click(a.findViewById(R.id.llAQQK));
        safe(a).findViewById(R.id.btSave).performClick();
        type(a.findViewById(R.id.etContent2), "宣传防火");
        click(a.findViewById(R.id.tvGPS));
        // With amap.fix at "28.3,112.6", the field reads "112.6,28.3": longitude first.
        waitFor(() -> text(a, R.id.tvGPS).equals("112.6,28.3"));
        photo(a, a.findViewById(R.id.ivPic));
    }

    /**
     * Filters the store's members by familyId, so only members saved for that household count.
     */
    private List<JSONObject> members(String familyId) {
        return server.store().where("members", m -> familyId.equals(m.getString("familyId")));
    }

    /** A household recorded by zhangwei on the given day, with its householder. */
    private String family(String name, String day) {
        // userId "1" ties the household to the logged-in staff account, and createDate sets the
        // day it lists under.
        JSONObject f = new JSONObject();
        f.put("userId", "1");
        f.put("name", name);
        // The phone ends in the name's length, e.g. a four-character name gives "13700004".
        f.put("phone", "1370000" + name.length());
        f.put("createDate", day);
        // The store assigns the id on add, which is why it is read back from f afterwards.
        server.store().add("families", f);
        JSONObject m = new JSONObject();
        m.put("familyId", f.getString("id"));
        m.put("name", name);
        server.store().add("members", m);
        return f.getString("id");
    }

    private static void open(HomeListAdapter l, int pos) {
        // Clicking a throwaway view makes click wait out the guard. The item listener is then
        // called directly with a null view.
        click(new View(RuntimeEnvironment.getApplication()));
        l.getOnItemClickListener().onItemClick(l, null, pos);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Twelve households today page as 10 plus 2, even with a failing second request. A keyword
     * narrows the list to 1, clearing it restores 12, and picking 2024-05-20 shows a household
     * with 2 members.
     */
    @Test
    public void listsTheDaysHouseholdsSearchesAndPages() {
        for (int i = 0; i < 12; i++) family("户主" + i, Store.today());
        login("zhangwei", "Staff123");
        CalendarViewActivity c = Robolectric.buildActivity(CalendarViewActivity.class, new Intent().putExtra("type", 1)).setup().get();
        waitFor(() -> text(c, R.id.tvTotal).equals("共12人"));
        assertEquals(10, list(c).getData().size());
        failNext("familyInfo/query", "start=2");
        loadMoreUntil(list(c), 12);
        search(list(c).getHeaderLayout().findViewById(R.id.etSearch), "户主11");
        waitFor(() -> text(c, R.id.tvTotal).equals("共1人"));
        search(list(c).getHeaderLayout().findViewById(R.id.etSearch), "");
        waitFor(() -> text(c, R.id.tvTotal).equals("共12人"));
        ((com.haibin.calendarview.CalendarView) c.findViewById(R.id.calendarView)).clickDay(2024, 5, 20);
        // The day's household name and member count come from records already in the store.
        waitFor(() -> text(c, R.id.tvTotal).equals("共1人") && list(c).getItem(0).getName().equals("黄建国"));
        assertEquals(2, list(c).getItem(0).getMemberCount());
    }

    /**
     * The saved household 1 opens from the calendar. Its first btSave click turns the label from
     * fill to submit, and the second submits the edits.
     */
    @Test
    public void opensASavedHouseholdAndRefillsIt() throws Exception {
        System.setProperty("amap.fix", "28.3,112.6");
        login("zhangwei", "Staff123");
        CalendarViewActivity c = Robolectric.buildActivity(CalendarViewActivity.class, new Intent().putExtra("type", 1)).setup().get();
        ((com.haibin.calendarview.CalendarView) c.findViewById(R.id.calendarView)).clickDay(2024, 5, 20);
        waitFor(() -> list(c).getData().size() == 1);
        open(list(c), 0);
        AddCzInfoActivity a = next(c, AddCzInfoActivity.class);
        waitFor(() -> text(a, R.id.etName).equals("黄建国") && text(a, R.id.tvAQQK).equals("已设置"));
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("东湖镇东湖村一组", text(a, R.id.tvAddress));
        assertEquals("填报", text(a, R.id.btSave));
        click(a.findViewById(R.id.btSave));
        assertEquals("提交", text(a, R.id.btSave));
        type(a.findViewById(R.id.etZu), "二组");
        click(a.findViewById(R.id.tvGPS));
        waitFor(() -> text(a, R.id.tvGPS).equals("112.6,28.3"));
        photo(a, a.findViewById(R.id.ivPic));
        click(a.findViewById(R.id.btSave));
        waitForToast("添加成功");
        // The store record now carries the new group name, the longitude from amap.fix and image
        // URLs on the stub server's base, with 2 members.
        JSONObject f = server.store().find("families", "1");
        assertEquals("二组", f.getString("groupName"));
        assertEquals("112.6", f.getString("longitude"));
        assertTrue(f.getString("homeImg").startsWith(server.base()));
        assertEquals(2, members("1").size());
    }

    /**
     * Drafts need a name and phone before saving. Two are saved, one is deleted from the draft
     * list, and the other resumes, autosaves and is submitted; paging is then checked with 12 more
     * drafts.
     */
    @Test
    public void draftsAreSavedListedDeletedResumedAndSubmitted() throws Exception {
        System.setProperty("amap.fix", "28.3,112.6");
        login("zhangwei", "Staff123");
        AddCzInfoActivity a = Robolectric.buildActivity(AddCzInfoActivity.class).setup().get();
        type(a.findViewById(R.id.etName), "钱草稿");
        // Saving a draft with only a name is refused with the phone prompt.
        click(a.findViewById(R.id.btSaveToDraft));
        assertEquals("请输入户主联系电话", lastToast());
        type(a.findViewById(R.id.etTel), "13799990000");
        pickDate(a.findViewById(R.id.tvDate));
        click(a.findViewById(R.id.btSaveToDraft));
        waitForToast("添加草稿箱成功");
        JSONObject d = server.store().first("drafts", "name", "钱草稿");
        assertEquals("钱草稿", server.store().first("draftMembers", "familyId", d.getString("id")).getString("name"));

        AddCzInfoActivity b = Robolectric.buildActivity(AddCzInfoActivity.class).setup().get();
        type(b.findViewById(R.id.etName), "孙待删");
        type(b.findViewById(R.id.etTel), "13799991111");
        click(b.findViewById(R.id.btSaveToDraft));
        waitForToast("添加草稿箱成功");

        com.torbebex.yinji.activity.CGXActivity g = Robolectric.buildActivity(com.torbebex.yinji.activity.CGXActivity.class).setup().get();
        waitFor(() -> list(g).getData().size() == 2);
        // tvRight is clicked before and after row 0 is selected, and the confirm dialog's btRight
        // deletes that draft, leaving one in the store.
        click(g.findViewById(R.id.tvRight));
        open(list(g), 0);
        click(g.findViewById(R.id.tvRight));
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.btRight).performClick();
        waitForToast("删除成功");
        waitFor(() -> list(g).getData().size() == 1);
        assertEquals(1, server.store().all("drafts").size());

        // Clearing lets getNextStartedActivity return the intent for the remaining draft.
        shadowOf(g).clearNextStartedActivities();
        open(list(g), 0);
        org.robolectric.android.controller.ActivityController<AddCzInfoActivity> ctl =
                Robolectric.buildActivity(AddCzInfoActivity.class, shadowOf(g).getNextStartedActivity()).setup();
        AddCzInfoActivity r = ctl.get();
        waitFor(() -> text(r, R.id.etTel).equals("13799990000"));
        type(r.findViewById(R.id.etZu), "五组");
        // Pausing the form writes its fields back to the draft record, checked here by the new
        // group name.
        ctl.pause();
        waitFor(() -> "五组".equals(server.store().find("drafts", d.getString("id")).getString("groupName")));
        ctl.resume();
        safetyGpsAndPhoto(r);
        click(r.findViewById(R.id.btSave));
        waitForToast("添加成功");
        // A submitted draft is removed, and its data becomes a family with the householder as its
        // only member.
        assertEquals(null, server.store().find("drafts", d.getString("id")));
        JSONObject f = server.store().first("families", "name", "钱草稿");
        assertEquals("五组", f.getString("groupName"));
        assertEquals(1, members(f.getString("id")).size());

        // These drafts go straight into the store, so the list pages them as 10 and then 12.
        for (int i = 0; i < 12; i++) {
            JSONObject more = new JSONObject();
            more.put("userId", "1");
            more.put("name", "草稿" + i);
            more.put("phone", "13700000000");
            more.put("createDate", Store.today());
            server.store().add("drafts", more);
        }
        com.torbebex.yinji.activity.CGXActivity g2 = Robolectric.buildActivity(com.torbebex.yinji.activity.CGXActivity.class).setup().get();
        waitFor(() -> list(g2).getData().size() == 10);
        failNext("draft/queryPage", "start=2");
        loadMoreUntil(list(g2), 12);
    }

    /**
     * Check records list 2 households at first, filter by keyword and start date, page 12 of
     * today's households, and open the form with a "day" extra.
     */
    @Test
    public void recordsFilterByKeywordAndDatesAndOpenTheDetail() {
        family("周今天", Store.today());
        login("zhangwei", "Staff123");
        com.torbebex.yinji.activity.CheckRecordActivity k = Robolectric.buildActivity(com.torbebex.yinji.activity.CheckRecordActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        waitFor(() -> list(k).getData().size() == 2);
        search(k.findViewById(R.id.etSearch), "黄");
        waitFor(() -> list(k).getData().size() == 1);
        search(k.findViewById(R.id.etSearch), "");
        waitFor(() -> list(k).getData().size() == 2);
        // Confirming today's date as the start leaves only the household added today.
        pickDate(k.findViewById(R.id.llStartTime));
        waitFor(() -> list(k).getData().size() == 1 && list(k).getItem(0).getName().equals("周今天"));
        for (int i = 0; i < 11; i++) family("户主" + i, Store.today());
        search(k.findViewById(R.id.etSearch), "");
        waitFor(() -> list(k).getData().size() == 10);
        failNext("familyInfo/pageList", "pn=2");
        loadMoreUntil(list(k), 12);
        shadowOf(k).clearNextStartedActivities();
        open(list(k), 0);
        Intent i = shadowOf(k).getNextStartedActivity();
        assertEquals(AddCzInfoActivity.class.getName(), i.getComponent().getClassName());
        // The opened form receives the record's day, which is today for these households.
        assertEquals(Store.today(), i.getStringExtra("day"));
    }

    /**
     * Without the type extra the calendar lists incoming persons: none today and one on
     * 2024-05-20, which opens ForeignDetailActivity.
     */
    @Test
    public void incomingPersonsOfADayAndTheirRecords() {
        login("zhangwei", "Staff123");
        CalendarViewActivity c = Robolectric.buildActivity(CalendarViewActivity.class).setup().get();
        waitFor(() -> text(c, R.id.tvTotal).equals("共0人"));
        ((com.haibin.calendarview.CalendarView) c.findViewById(R.id.calendarView)).clickDay(2024, 5, 20);
        waitFor(() -> text(c, R.id.tvTotal).equals("共1人") && list(c).getItem(0).getName().equals("罗婷"));
        shadowOf(c).clearNextStartedActivities();
        open(list(c), 0);
        Intent i = shadowOf(c).getNextStartedActivity();
        assertEquals(com.torbebex.yinji.activity.ForeignDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("profie_id"));

        // The check records screen without a type lists 1 row, and a keyword that matches nothing
        // empties it.
        com.torbebex.yinji.activity.CheckRecordActivity k = Robolectric.buildActivity(com.torbebex.yinji.activity.CheckRecordActivity.class).setup().get();
        waitFor(() -> list(k).getData().size() == 1);
        search(k.findViewById(R.id.etSearch), "张");
        waitFor(() -> list(k).getData().isEmpty());
    }

    /** On a 360x720dp screen the member list starts inside the form's first screen and must still grow with its rows. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp")
    public void everyMemberRowShowsIsFilledAndStored() throws Exception {
        // Two members are added in a loop; each gets a name, phone, date, epidemic sub-form and
        // safety sub-form before the household is submitted.
        System.setProperty("amap.fix", "28.3,112.6");
        login("zhangwei", "Staff123");
        AddCzInfoActivity a = Robolectric.buildActivity(AddCzInfoActivity.class).setup().get();
        type(a.findViewById(R.id.etName), "吴两口");
        pick(a.findViewById(R.id.tvPicker2), 1);
        type(a.findViewById(R.id.etZu), "一组");
        type(a.findViewById(R.id.etTel), "13711114444");
        pickDate(a.findViewById(R.id.tvDate));
        safetyGpsAndPhoto(a);
        RecyclerView rv = a.findViewById(R.id.rv);
        for (int i = 0; i < 2; i++) {
            click(a.findViewById(R.id.btAddFamily));
            View m = row(rv, i);
            type(m.findViewById(R.id.etName), "吴成员" + i);
            type(m.findViewById(R.id.etPhone), "1371111555" + i);
            pickDate(m.findViewById(R.id.tvDate));
            row(rv, i).findViewById(R.id.tvFYQK).performClick();
            fy(a);
            row(rv, i).findViewById(R.id.tvAQQK).performClick();
            safe(a).findViewById(R.id.btSave).performClick();
        }
        click(a.findViewById(R.id.btSave));
        waitForToast("添加成功");
        JSONObject f = server.store().first("families", "name", "吴两口");
        // Three members are stored: the householder plus the two added rows.
        assertEquals(3, members(f.getString("id")).size());

        CalendarViewActivity c = Robolectric.buildActivity(CalendarViewActivity.class, new Intent().putExtra("type", 1)).setup().get();
        waitFor(() -> list(c).getData().size() == 1);
        open(list(c), 0);
        RecyclerView shown = next(c, AddCzInfoActivity.class).findViewById(R.id.rv);
        waitFor(() -> shown.getAdapter().getItemCount() == 2);
        // The reopened form shows 2 member rows and puts each stored name in the field's hint.
        assertEquals("吴成员1", ((TextView) row(shown, 1).findViewById(R.id.etName)).getHint().toString());
    }

    /**
     * Walks the form's validation prompts in order: name, group, householder safety, coordinates,
     * photo, then complete member details. It finishes with a member and vehicle and checks the
     * stored result.
     */
    @Test
    public void addsAHouseholdWithAMember() throws Exception {
        System.setProperty("amap.fix", "28.2812,112.5531,东湖村");
        login("zhangwei", "Staff123");
        AddCzInfoActivity a = Robolectric.buildActivity(AddCzInfoActivity.class).setup().get();
        // The form asks for fine location only, never background location.
        List<String> asked = java.util.Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(android.Manifest.permission.ACCESS_FINE_LOCATION));
        assertTrue(!asked.contains(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION));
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

        // A member row with a name and phone but no date makes submit prompt for complete member
        // details.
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
        // The vehicle row needs a picked type, a licence class and a plate before the safety
        // screen saves.
        s.findViewById(R.id.btAddCar).performClick();
        View car = row(s.findViewById(R.id.rv), 0);
        pick(car.findViewById(R.id.llCarType), 1);
        type(car.findViewById(R.id.etJz), "C1");
        type(car.findViewById(R.id.etPz), "湘A88888");
        // ivTs opens the tag list, and its fifth child is clicked; the member's specialMan is
        // later expected to be "5".
        s.findViewById(R.id.ivTs).performClick();
        ((android.view.ViewGroup) s.findViewById(R.id.tags)).getChildAt(4).performClick();
        s.findViewById(R.id.btSave).performClick();
        click(save);
        waitForToast("添加成功");

        JSONObject f = server.store().first("families", "name", "赵大山");
        // countryId is expected to come out as this value with the three-part amap.fix set above,
        // and the two photos give two image URLs.
        assertEquals("430124101002", f.getString("countryId"));
        assertEquals(2, f.getString("homeImg").split(",").length);
        List<JSONObject> ms = members(f.getString("id"));
        assertEquals(2, ms.size());
        JSONObject kid = ms.get(1);
        assertEquals("3", kid.getString("inoculate"));
        assertEquals("5", kid.getString("specialMan"));
        assertEquals("湘A88888", kid.getJSONArray("vehicleList").getJSONObject(0).getString("licensePlate"));

        // The new household appears under today, with 2 members counted.
        CalendarViewActivity c = Robolectric.buildActivity(CalendarViewActivity.class, new Intent().putExtra("type", 1)).setup().get();
        waitFor(() -> ((TextView) c.findViewById(R.id.tvTotal)).getText().toString().equals("共1人"));
        HomeBean h = list(c).getItem(0);
        assertEquals("赵大山", h.getName());
        assertEquals(2, h.getMemberCount());
    }
}
