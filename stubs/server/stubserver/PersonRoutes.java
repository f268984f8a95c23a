// Stand-in for the app's server (incoming persons): save, detail, a day's list and the paged history.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.err;
import static stubserver.StubServer.ok;

public class PersonRoutes {

    private static final String[] FIELDS = {"name", "phone", "fromType", "areaType", "fromAddress", "goalTownId",
            "goalCountryId", "goalGroup", "arriveTime", "provinceId", "cityId", "regionId", "healthCode", "inoculate",
            "come48hour", "in24hour", "controlAction", "gobackFlag"};

    public static void register(StubServer s) {
        Store st = s.store();

        s.route("POST", "/manage/extraPersonInfo/save", r -> {
            JSONObject in = r.json;
            if (Store.isEmpty(in.getString("name")) || Store.isEmpty(in.getString("phone"))) return err("请填写姓名和联系方式");
            if (st.areaName(in.getString("goalTownId")).isEmpty() || st.areaName(in.getString("goalCountryId")).isEmpty()) {
                return err("请选择正确的目的地");
            }
            if (st.regionName(in.getString("regionId")).isEmpty()) return err("请选择正确的出发地");
            JSONObject p;
            if (Store.isEmpty(in.getString("id"))) {
                p = Store.owned(r.user);
                st.add("persons", p);
            } else {
                p = st.find("persons", in.getString("id"));
                if (p == null) return err("记录不存在");
                p.put("updateTime", Store.now());
            }
            for (String k : FIELDS) p.put(k, in.get(k));
            return ok(p.getString("id"));
        });

        s.route("GET", "/manage/extraPersonInfo/info", r -> {
            JSONObject p = st.find("persons", r.tail);
            if (p == null) return err("记录不存在");
            JSONObject o = (JSONObject) p.clone();
            o.put("provinceName", st.regionName(p.getString("provinceId")));
            o.put("cityName", st.regionName(p.getString("cityId")));
            o.put("regionName", st.regionName(p.getString("regionId")));
            o.put("goalTownName", st.areaName(p.getString("goalTownId")));
            o.put("goalCountryName", st.areaName(p.getString("goalCountryId")));
            return ok(o);
        });

        s.route("POST", "/manage/extraPersonInfo/list", r -> {
            String day = r.param("queryDate", Store.today());
            List<JSONObject> list = mine(st, r, r.param("keyword", ""));
            list.removeIf(p -> !day.equals(p.getString("createDate")));
            JSONObject d = new JSONObject(true);
            d.put("count", list.size());
            d.put("dataList", list);
            return ok(d);
        });

        s.route("POST", "/manage/extraPersonInfo/pageList", r -> {
            String from = r.param("startDate", "");
            String to = r.param("endDate", "");
            List<JSONObject> list = mine(st, r, r.param("keyword", ""));
            list.removeIf(p -> !from.isEmpty() && p.getString("createDate").compareTo(from) < 0
                    || !to.isEmpty() && p.getString("createDate").compareTo(to) > 0);
            return ok(StubServer.page(list, r.intParam("pn", 1), r.intParam("ps", 10)));
        });
    }

    /** The persons the user recorded whose name or phone holds the keyword, newest first. */
    private static List<JSONObject> mine(Store st, Req r, String key) {
        List<JSONObject> list = st.where("persons", p -> r.user.getString("id").equals(p.getString("userId"))
                && (p.getString("name").contains(key) || p.getString("phone").contains(key)));
        list.sort(Comparator.comparing((JSONObject p) -> p.getString("createTime")).reversed());
        return list;
    }
}
