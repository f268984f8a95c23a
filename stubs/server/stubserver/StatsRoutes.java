// Stand-in for the app's server (statistics): town ranking, progress, per-day, per-village and vaccination counts
// computed from the households held.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.ok;

public class StatsRoutes {

    public static void register(StubServer s) {
        Store st = s.store();

        s.route("GET", "/manage/workSpace/sortedList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject town : st.where("areas", a -> "0".equals(a.getString("pid")))) {
                JSONObject o = progress(st, town);
                o.put("townId", town.getString("areaCode"));
                o.put("townName", town.getString("name"));
                rows.add(o);
            }
            rows.sort((a, b) -> Double.compare(rate(b), rate(a)));
            for (int i = 0; i < rows.size(); i++) rows.get(i).put("sort", i + 1);
            JSONObject d = new JSONObject(true);
            d.put("sortList", rows);
            d.put("updateTime", Store.now());
            return ok(d);
        });

        s.route("GET", "/manage/workSpace/progressMap", r -> {
            JSONObject d = progress(st, st.first("areas", "areaCode", r.tail));
            d.put("userNum", st.where("users", u -> r.tail.equals(u.getString("townId"))).size());
            d.put("updateTime", Store.now());
            return ok(d);
        });

        s.route("POST", "/manage/workSpace/dayList", r -> {
            String townId = r.param("townId", "");
            LocalDate start = Store.isEmpty(r.param("startDate")) ? null : LocalDate.parse(r.param("startDate"));
            LocalDate end = Store.isEmpty(r.param("endDate"))
                    ? (start == null ? LocalDate.now() : start.plusDays(30)) : LocalDate.parse(r.param("endDate"));
            if (start == null) start = end.minusDays(6);
            JSONArray list = new JSONArray();
            for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
                String date = day.toString();
                JSONObject o = new JSONObject(true);
                o.put("date", date);
                o.put("intoNum", st.where("families", f -> townId.equals(f.getString("townId")) && date.equals(day(f))).size());
                list.add(o);
            }
            return ok(listReply(list));
        });

        s.route("GET", "/manage/workSpace/countryList", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject v : st.where("areas", a -> r.tail.equals(a.getString("pid")))) {
                JSONObject o = new JSONObject(true);
                o.put("countryId", v.getString("areaCode"));
                o.put("countryName", v.getString("name"));
                o.put("intoNum", st.where("families", f -> v.getString("areaCode").equals(f.getString("countryId"))).size());
                list.add(o);
            }
            return ok(listReply(list));
        });

        s.route("GET", "/manage/workSpace/incoMap", r -> {
            int[] n = new int[4];
            for (JSONObject f : st.where("families", f -> r.tail.equals(f.getString("townId")))) {
                for (JSONObject m : st.where("members", m -> f.getString("id").equals(m.getString("familyId")))) {
                    String i = m.getString("inoculate");
                    if (i != null && i.matches("[0-3]")) n[Integer.parseInt(i)]++;
                }
            }
            JSONObject tem = new JSONObject(true);
            tem.put("inocNo", n[0]);
            tem.put("inocOne", n[1]);
            tem.put("inocTwo", n[2]);
            tem.put("inocThree", n[3]);
            JSONObject d = new JSONObject(true);
            d.put("temIncoNum", tem);
            d.put("updateTime", Store.now());
            return ok(d);
        });
    }

    /** totalNum (the town's households to visit), totalIntoNum (households recorded) and intoRate of a town. */
    private static JSONObject progress(Store st, JSONObject town) {
        String id = town == null ? "" : town.getString("areaCode");
        int total = town == null ? 0 : town.getIntValue("totalNum");
        int into = st.where("families", f -> id.equals(f.getString("townId"))).size();
        JSONObject o = new JSONObject(true);
        o.put("totalNum", total);
        o.put("totalIntoNum", into);
        o.put("intoRate", String.format("%.2f%%", total == 0 ? 0 : into * 100.0 / total));
        return o;
    }

    private static double rate(JSONObject o) {
        int total = o.getIntValue("totalNum");
        return total == 0 ? 0 : o.getIntValue("totalIntoNum") * 1.0 / total;
    }

    private static String day(JSONObject family) {
        String d = family.getString("createDate");
        String t = family.getString("createTime");
        return !Store.isEmpty(d) ? d : t == null || t.length() < 10 ? "" : t.substring(0, 10);
    }

    private static JSONObject listReply(JSONArray list) {
        JSONObject d = new JSONObject(true);
        d.put("list", list);
        d.put("updateTime", Store.now());
        return d;
    }
}
