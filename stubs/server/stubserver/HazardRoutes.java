// Stand-in for the app's server (hazards): hazard reports and their work orders, review and rectification,
// and the map service's coordinate conversion.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static stubserver.StubServer.err;
import static stubserver.StubServer.ok;

/**
 * An order is to do (rectifyStatus 2) while orderStatus is 3, done (3) after that; list rows and getDetail use
 * the report id, check/back/notTread/saveRect the order id (the older screens send the report id, also taken).
 */
public class HazardRoutes {

    public static void register(StubServer s) {
        Store st = s.store();
        String p = "/manage/app/reportRectify/";

        s.route("POST", p + "page", r -> {
            String key = r.param("keyword", "");
            int status = r.intParam("rectifyStatus", 2);
            List<JSONObject> rows = new java.util.ArrayList<>();
            for (JSONObject o : mine(st, r)) {
                JSONObject rep = st.find("reports", o.getString("reportId"));
                if (rep == null || status(o) != status) continue;
                String text = rep.getString("unitName") + o.getString("orderCode") + rep.getString("address");
                if (!text.contains(key)) continue;
                JSONObject row = new JSONObject(true);
                row.put("id", rep.getString("id"));
                row.put("unitName", rep.getString("unitName"));
                row.put("orderCode", o.getString("orderCode"));
                row.put("address", rep.getString("address"));
                row.put("acceptTime", o.getString("acceptTime"));
                row.put("finishTime", o.getString("finishTime"));
                row.put("orderStatus", o.getIntValue("orderStatus"));
                row.put("approveFlag", rep.getIntValue("approveFlag"));
                row.put("delayFlag", o.getIntValue("delayFlag"));
                rows.add(row);
            }
            rows.sort((a, b) -> b.getString("acceptTime").compareTo(a.getString("acceptTime")));
            return ok(StubServer.page(rows, r.intParam("pn", 1), r.intParam("ps", 10)));
        });

        s.route("GET", p + "getDetail", r -> {
            JSONObject rep = st.find("reports", r.tail);
            if (rep == null) return err("隐患不存在");
            JSONObject d = (JSONObject) rep.clone();
            d.put("townName", st.areaName(rep.getString("townId")));
            JSONObject o = st.first("orders", "reportId", rep.getString("id"));
            JSONArray orders = new JSONArray();
            if (o != null) {
                JSONObject oc = (JSONObject) o.clone();
                oc.remove("comment");
                orders.add(oc);
                d.put("progressList", o.get("progressList"));
                d.put("rectifyStatus", status(o));
                for (String k : new String[]{"rectifyUserId", "rectifyUserName", "rectifyContent", "rectifyImgs", "rectifyTime", "finishTime"}) {
                    d.put(k, o.get(k));
                }
            }
            d.put("orderList", orders);
            return ok(d);
        });

        s.route("PUT", p + "beginRect", r -> {
            JSONObject o = order(st, r);
            if (o == null) return err("工单不存在");
            if (Store.isEmpty(o.getString("beginTime"))) o.put("beginTime", Store.now());
            return ok();
        });

        s.route("PUT", p + "check", r -> {
            JSONObject o = open(st, r);
            if (o == null) return err("工单不可操作");
            String flag = r.param("vertifyFlag", "");
            if (!flag.equals("0") && !flag.equals("1")) return err("请选择核实结果");
            o.put("vertifyFlag", flag);
            step(o, r, "业务核实", flag.equals("1") ? "属实" : "不属实");
            return ok();
        });

        s.route("PUT", p + "back", r -> {
            JSONObject o = open(st, r);
            if (o == null) return err("工单不可操作");
            if (Store.isEmpty(r.param("remark"))) return err("请输入退回原因");
            o.put("remark", r.param("remark"));
            st.find("reports", o.getString("reportId")).put("approveFlag", 1);
            step(o, r, "工单退回", r.param("remark"));
            return ok();
        });

        s.route("PUT", p + "notTread", r -> {
            JSONObject o = open(st, r);
            if (o == null) return err("工单不可操作");
            if (Store.isEmpty(r.param("remark"))) return err("请输入不予立案原因");
            o.put("remark", r.param("remark"));
            o.put("rectifyContent", r.param("remark"));
            o.put("orderStatus", 7);
            o.put("rectifyTime", Store.now());
            o.put("finishTime", Store.now());
            step(o, r, "不予立案", r.param("remark"));
            return ok();
        });

        s.route("PUT", p + "saveRect", r -> {
            JSONObject o = open(st, r);
            if (o == null) return err("工单不可操作");
            if (Store.isEmpty(r.param("rectifyContent")) || Store.isEmpty(r.param("rectifyImgs"))) return err("请填写整改内容和照片");
            o.put("rectifyContent", r.param("rectifyContent"));
            o.put("rectifyImgs", r.param("rectifyImgs"));
            o.put("visitMsg", r.param("visitMsg", ""));
            if (r.param("vertifyFlag") != null) o.put("vertifyFlag", r.param("vertifyFlag"));
            o.put("rectifyTime", Store.now());
            o.put("finishTime", Store.now());
            o.put("orderStatus", 4);
            step(o, r, "整改反馈", r.param("rectifyContent"));
            return ok();
        });

        s.route("GET", p + "rectNum", r -> {
            int n = 0;
            for (JSONObject o : mine(st, r)) if (status(o) == 2) n++;
            return ok(n);
        });

        // restapi.amap.com: GPS (WGS-84) to AMap (GCJ-02) coordinates, "lng,lat" pairs separated by "|"
        s.open("GET", "/v3/assistant/coordinate/convert", r -> {
            JSONObject o = new JSONObject(true);
            StringBuilder out = new StringBuilder();
            try {
                // The request's key and coordsys parameters are never read, so every pair is
                // converted as GPS input with no key check; the public AMap service requires a key
                // and reads coordsys to pick the source system (gps, mapbar, baidu or autonavi).
                for (String pair : r.param("locations", "").split("\\|")) {
                    String[] ll = pair.split(",");
                    double[] g = gcj(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()));
                    if (out.length() > 0) out.append("|");
                    out.append(String.format("%.6f,%.6f", g[0], g[1]));
                }
            } catch (Exception e) {
                o.put("status", "0");
                o.put("info", "INVALID_PARAMS");
                return o;
            }
            o.put("status", "1");
            o.put("info", "ok");
            o.put("locations", out.toString());
            return o;
        });
    }

    /** 2 while the order is open, 3 once done or not filed. */
    private static int status(JSONObject o) {
        return o.getIntValue("orderStatus") == 3 ? 2 : 3;
    }

    private static List<JSONObject> mine(Store st, Req r) {
        return st.where("orders", o -> r.user.getString("id").equals(o.getString("rectifyUserId")));
    }

    private static JSONObject order(Store st, Req r) {
        JSONObject o = st.find("orders", r.param("id"));
        return o != null ? o : st.first("orders", "reportId", r.param("id"));
    }

    /** The user's order if it can still be acted on (open, not in approval, not overdue). */
    private static JSONObject open(Store st, Req r) {
        JSONObject o = order(st, r);
        if (o == null || !r.user.getString("id").equals(o.getString("rectifyUserId")) || status(o) != 2
                || o.getIntValue("delayFlag") == 1) return null;
        JSONObject rep = st.find("reports", o.getString("reportId"));
        return rep.getIntValue("approveFlag") == 1 ? null : o;
    }

    private static void step(JSONObject o, Req r, String node, String opinion) {
        JSONObject e = new JSONObject(true);
        e.put("flowNodeName", node);
        e.put("approveName", r.user.getString("name"));
        e.put("nodeStatus", 2);
        e.put("approveOpinions", opinion);
        e.put("approveTime", Store.now());
        JSONArray list = o.getJSONArray("progressList");
        if (list == null) o.put("progressList", list = new JSONArray());
        list.add(e);
    }

    /** The usual WGS-84 to GCJ-02 offset formula. */
    public static double[] gcj(double lng, double lat) {
        double a = 6378245.0, ee = 0.00669342162296594323;
        double x = lng - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double rad = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(rad) * Math.sin(rad);
        double sq = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sq) * Math.PI);
        dLng = (dLng * 180.0) / (a / sq * Math.cos(rad) * Math.PI);
        return new double[]{lng + dLng, lat + dLat};
    }
}
