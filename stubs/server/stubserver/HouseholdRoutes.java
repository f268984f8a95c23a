// Stand-in for the app's server (households): resident households with their members, and drafts of them.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.err;
import static stubserver.StubServer.ok;

public class HouseholdRoutes {

    private static final String[] FIELDS = {"name", "phone", "tenantFlag", "birthday", "townId", "countryId", "groupName",
            "longitude", "latitude", "safeContent", "epidemicContent", "homeImg"};

    public static void register(StubServer s) {
        Store st = s.store();

        s.route("POST", "/manage/collect/familyInfo/save", r -> {
            if (Store.isEmpty(r.json.getString("name"))) return err("户主姓名不能为空");
            JSONObject f = Store.isEmpty(r.json.getString("id")) ? null : mine(st, "families", r, r.json.getString("id"));
            if (f == null) {
                f = Store.owned(r.user);
                st.add("families", f);
            }
            copy(r.json, f);
            saveMembers(st, "members", f.getString("id"), r.json.getJSONArray("familyMemberList"), "vehicleList");
            return ok(f.getString("id"));
        });

        s.route("POST", "/manage/collect/familyInfo/query", r -> {
            String day = r.param("day", Store.today()), key = r.param("keyword", "");
            return ok(StubServer.page(rows(st, "families", "members", r, f -> day.equals(f.getString("createDate")), key),
                    r.intParam("start", 1), r.intParam("ps", 10)));
        });

        s.route("POST", "/manage/collect/familyInfo/pageList", r -> {
            String key = r.param("keyword", ""), from = r.param("startDate", ""), to = r.param("endDate", "~");
            return ok(StubServer.page(rows(st, "families", "members", r, f -> f.getString("createDate").compareTo(from) >= 0
                    && f.getString("createDate").compareTo(to) <= 0, key), r.intParam("pn", 1), r.intParam("ps", 10)));
        });

        s.route("POST", "/manage/collect/familyInfo/queryFamilyById", r -> {
            JSONObject f = mine(st, "families", r, r.param("id"));
            return f == null ? err("住户不存在") : ok(detail(st, f));
        });

        s.route("POST", "/manage/collect/familyInfo/members", r ->
                ok(members(st, "members", r.param("familyId"))));

        s.route("POST", "/manage/collect/draft/save", r -> {
            JSONObject d = Store.owned(r.user);
            copy(r.json, d);
            st.add("drafts", d);
            saveMembers(st, "draftMembers", d.getString("id"), r.json.getJSONArray("familyMemberDraftList"), "vehicleDraftList");
            return ok(d.getString("id"));
        });

        s.route("PUT", "/manage/collect/draft/update", r -> {
            JSONObject d = mine(st, "drafts", r, r.json.getString("id"));
            if (d == null) return err("草稿不存在");
            copy(r.json, d);
            saveMembers(st, "draftMembers", d.getString("id"), r.json.getJSONArray("familyMemberDraftList"), "vehicleDraftList");
            return ok(d.getString("id"));
        });

        s.route("POST", "/manage/collect/draft/saveBusiness", r -> {
            JSONObject d = mine(st, "drafts", r, r.json.getString("id"));
            if (d == null) return err("草稿不存在");
            JSONObject f = Store.owned(r.user);
            copy(r.json, f);
            st.add("families", f);
            saveMembers(st, "members", f.getString("id"), r.json.getJSONArray("familyMemberDraftList"), "vehicleList");
            saveMembers(st, "draftMembers", d.getString("id"), null, null);
            st.remove("drafts", d.getString("id"));
            return ok(f.getString("id"));
        });

        s.route("POST", "/manage/collect/draft/queryPage", r ->
                ok(StubServer.page(rows(st, "drafts", "draftMembers", r, d -> true, r.param("keyword", "")),
                        r.intParam("start", 1), r.intParam("ps", 10))));

        s.route("POST", "/manage/collect/draft/queryDetail", r -> {
            JSONObject d = mine(st, "drafts", r, r.param("id"));
            return d == null ? err("草稿不存在") : ok(detail(st, d));
        });

        s.route("POST", "/manage/collect/draft/memberDraftList", r ->
                ok(members(st, "draftMembers", r.param("familyId"))));

        s.route("DELETE", "/manage/collect/draft/deleteDraft", r -> {
            List<String> ids = Arrays.asList(r.tail.split(","));
            for (String id : ids) {
                if (mine(st, "drafts", r, id) == null) return err("草稿不存在");
            }
            for (String id : ids) {
                st.remove("drafts", id);
                saveMembers(st, "draftMembers", id, null, null);
            }
            return ok();
        });
    }

    private static JSONObject mine(Store st, String col, Req r, String id) {
        JSONObject o = st.find(col, id);
        return o != null && r.user.getString("id").equals(o.getString("userId")) ? o : null;
    }

    private static void copy(JSONObject from, JSONObject to) {
        for (String k : FIELDS) to.put(k, from.get(k) == null ? "" : from.get(k));
    }

    /** Replaces the members of a household (or draft) with the sent ones; vehicles kept under vehicleKey. */
    private static void saveMembers(Store st, String col, String familyId, JSONArray sent, String vehicleKey) {
        for (JSONObject m : st.where(col, m -> familyId.equals(m.getString("familyId")))) st.remove(col, m.getString("id"));
        if (sent == null) return;
        for (int i = 0; i < sent.size(); i++) {
            JSONObject m = (JSONObject) sent.getJSONObject(i).clone();
            JSONArray cars = m.getJSONArray("vehicleList") != null ? m.getJSONArray("vehicleList") : m.getJSONArray("vehicleDraftList");
            m.remove("vehicleList");
            m.remove("vehicleDraftList");
            m.put(vehicleKey, cars == null ? new JSONArray() : cars);
            for (String k : new String[]{"healthCode", "inoculate", "acidTest"}) m.put(k, m.get(k) == null ? "" : m.getString(k));
            m.put("familyId", familyId);
            m.put("createTime", Store.now());
            st.add(col, m);
        }
    }

    private static List<JSONObject> members(Store st, String col, String familyId) {
        return st.where(col, m -> m.getString("familyId").equals(familyId));
    }

    private static JSONObject detail(Store st, JSONObject f) {
        JSONObject o = (JSONObject) f.clone();
        o.put("townName", st.areaName(f.getString("townId")));
        o.put("countryName", st.areaName(f.getString("countryId")));
        return o;
    }

    /** List rows of the user's households (or drafts), newest first, narrowed by name or phone. */
    private static List<JSONObject> rows(Store st, String col, String memberCol, Req r,
                                         java.util.function.Predicate<JSONObject> p, String key) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : st.where(col, f -> r.user.getString("id").equals(f.getString("userId")) && p.test(f)
                && (f.getString("name").contains(key) || f.getString("phone").contains(key)))) {
            JSONObject o = new JSONObject(true);
            o.put("id", f.getString("id"));
            o.put("name", f.getString("name"));
            o.put("phone", f.getString("phone"));
            o.put("memberCount", members(st, memberCol, f.getString("id")).size());
            o.put("createDate", f.getString("createDate"));
            out.add(o);
        }
        out.sort(Comparator.comparing((JSONObject o) -> o.getString("createDate")).thenComparing(o -> Integer.parseInt(o.getString("id"))).reversed());
        return out;
    }
}
