// Stand-in for the app's server (accounts): login, profile, passwords, SMS codes, areas, account applications,
// version, messages and uploads.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.err;
import static stubserver.StubServer.ok;

public class AccountRoutes {

    /** The password a reset (by an admin) or an approved application gives. */
    public static final String DEFAULT_PWD = "a123456";

    private static final String[] LOGIN_FIELDS = {"deptName", "staffId", "position", "userName", "sign", "roleName",
            "name", "companyName", "shortName", "headSculpture", "companyId", "townId", "countryId", "groupName"};

    public static void register(StubServer s) {
        Store st = s.store();
        // phones whose SMS code was checked, waiting for the step that needs it
        Set<String> verified = new HashSet<>();

        s.open("POST", "/manage/userInfo/login", r -> {
            String login = r.param("userlogin", "");
            JSONObject u = st.first("users", "userLogin", login);
            if (u == null) u = st.userByPhone(login);
            if (u == null || !r.param("password", "").equalsIgnoreCase(u.getString("password"))) {
                return err("用户名或密码错误");
            }
            JSONObject d = st.publicUser(u);
            for (String k : LOGIN_FIELDS) if (d.get(k) == null) d.put(k, "");
            d.put("token", st.newToken(u));
            d.put("domain", "");
            d.put("lastLoginTime", u.getString("lastLoginTime") == null ? "" : u.getString("lastLoginTime"));
            u.put("lastLoginTime", Store.now());
            return ok(d);
        });

        s.route("GET", "/manage/userInfo/getMyInfo", r -> ok(st.publicUser(r.user)));

        s.route("POST", "/manage/userInfo/resetPwd", r -> {
            if (r.user.getIntValue("adminFlag") != 1) return err("无权限重置密码");
            JSONObject u = st.userByPhone(r.param("phone"));
            if (u == null) return err("该手机号未注册");
            u.put("password", Store.md5(DEFAULT_PWD));
            st.dropTokens(u.getString("id"));
            JSONObject d = new JSONObject(true);
            d.put("phone", u.getString("phone"));
            d.put("newPwd", DEFAULT_PWD);
            return ok(d);
        });

        s.open("POST", "/manage/userInfo/sendCode", r -> {
            String phone = r.param("phone", "");
            if (!phone.matches("1\\d{10}")) return err("请输入正确的手机号码");
            s.sendSms(phone);
            return ok();
        });

        s.open("POST", "/manage/userInfo/checkCode", r -> {
            String phone = r.param("phone", "");
            if (!s.checkSms(phone, r.param("code"))) return err("验证码错误");
            verified.add(phone);
            return ok();
        });

        s.open("POST", "/manage/userInfo/updatePwdByCode", r -> {
            String phone = r.param("phone", "");
            if (!verified.contains(phone)) return err("请先获取并校验验证码");
            JSONObject u = st.userByPhone(phone);
            if (u == null) return err("该手机号未注册");
            String pwd = r.param("pwd", "");
            if (pwd.isEmpty()) return err("密码不能为空");
            if (!pwd.equals(r.param("repeatPwd"))) return err("两次密码输入不一致");
            u.put("password", pwd.toLowerCase());
            verified.remove(phone);
            st.dropTokens(u.getString("id"));
            return ok();
        });

        s.route("PUT", "/manage/userInfo/updatePwd", r -> {
            JSONObject u = r.user;
            if (!r.param("oldPwd", "").equalsIgnoreCase(u.getString("password"))) return err("原密码错误");
            String pwd = r.param("newPwd", "");
            if (pwd.isEmpty()) return err("新密码不能为空");
            if (!pwd.equals(r.param("repeatNewPwd"))) return err("两次新密码输入不一致");
            u.put("password", pwd.toLowerCase());
            st.dropTokens(u.getString("id"));
            return ok();
        });

        s.open("GET", "/manage/pubAreaInfo/getArealist", r -> {
            String pid = r.tail.isEmpty() ? "0" : r.tail;
            JSONArray out = new JSONArray();
            for (JSONObject a : st.where("areas", a -> pid.equals(a.getString("pid")))) {
                JSONObject o = new JSONObject(true);
                o.put("areaCode", a.getString("areaCode"));
                o.put("name", a.getString("name"));
                out.add(o);
            }
            return ok(out);
        });

        s.open("GET", "/manage/sysAreaInfo/getAreaList", r -> {
            String pid = r.tail.isEmpty() ? "0" : r.tail;
            JSONArray out = new JSONArray();
            for (JSONObject a : st.where("regions", a -> pid.equals(a.getString("pid")))) {
                JSONObject o = new JSONObject(true);
                o.put("id", a.getString("id"));
                o.put("areaName", a.getString("areaName"));
                o.put("superCityFlag", a.getIntValue("superCityFlag"));
                out.add(o);
            }
            return ok(out);
        });

        s.open("POST", "/manage/userApply/addUserApply", r -> {
            String phone = r.param("phone", "").trim();
            String name = r.param("name", "").trim();
            String group = r.param("goalGroup", "").trim();
            if (name.isEmpty() || phone.isEmpty() || group.isEmpty()) return err("请完善账户信息");
            if (!verified.contains(phone)) return err("请先获取并校验验证码");
            if (st.areaName(r.param("townId")).isEmpty() || st.areaName(r.param("countryId")).isEmpty()) {
                return err("请选择正确的乡镇和村");
            }
            if (st.userByPhone(phone) != null) return err("该手机号已注册");
            if (!st.where("applies", a -> phone.equals(a.getString("phone")) && a.getIntValue("status") == 0).isEmpty()) {
                return err("该手机号已提交申请，请等待审核");
            }
            JSONObject a = new JSONObject(true);
            a.put("name", name);
            a.put("phone", phone);
            a.put("townId", r.param("townId"));
            a.put("countryId", r.param("countryId"));
            a.put("goalGroup", group);
            a.put("status", 0);
            a.put("createTime", Store.now());
            st.add("applies", a);
            verified.remove(phone);
            return ok();
        });

        s.route("POST", "/manage/userApply/list", r -> {
            if (r.user.getIntValue("roleId") != 4) return err("无审核权限");
            boolean done = r.intParam("type", 0) == 1;
            String key = r.param("keyword", "");
            List<JSONObject> list = st.where("applies", a -> (a.getIntValue("status") != 0) == done
                    && (key.isEmpty() || a.getString("name").contains(key) || a.getString("phone").contains(key)));
            list.sort(Comparator.comparing((JSONObject a) -> done ? String.valueOf(a.getString("verifyTime")) : a.getString("createTime")).reversed());
            JSONArray out = new JSONArray();
            for (JSONObject a : StubServer.slice(list, r.intParam("start", 1), r.intParam("ps", 10))) {
                JSONObject o = (JSONObject) a.clone();
                o.put("townName", st.areaName(a.getString("townId")));
                o.put("countryName", st.areaName(a.getString("countryId")));
                out.add(o);
            }
            return ok(out);
        });

        s.route("PUT", "/manage/userApply/userVerify", r -> {
            if (r.user.getIntValue("roleId") != 4) return err("无审核权限");
            JSONObject a = st.find("applies", r.param("id"));
            if (a == null) return err("申请不存在");
            if (a.getIntValue("status") != 0) return err("该申请已审核");
            int status = r.intParam("status", 0);
            if (status != 1 && status != 2) return err("审核状态不正确");
            if (status == 1) {
                if (st.userByPhone(a.getString("phone")) != null) return err("该手机号已注册");
                JSONObject u = new JSONObject(true);
                u.put("userLogin", a.getString("phone"));
                u.put("userName", a.getString("phone"));
                u.put("phone", a.getString("phone"));
                u.put("name", a.getString("name"));
                u.put("password", Store.md5(DEFAULT_PWD));
                u.put("roleId", 5);
                u.put("roleName", "摸排上报员");
                u.put("adminFlag", 0);
                u.put("townId", a.getString("townId"));
                u.put("countryId", a.getString("countryId"));
                u.put("groupName", a.getString("goalGroup"));
                u.put("companyName", st.areaName(a.getString("townId")));
                u.put("createTime", Store.now());
                st.add("users", u);
                a.put("userId", u.getString("id"));
            }
            a.put("status", status);
            a.put("verifyUserId", r.user.getString("id"));
            a.put("verifyUserName", r.user.getString("name"));
            a.put("verifyTime", Store.now());
            return ok();
        });

        s.open("GET", "/manage/version/selectNewsVersion", r -> {
            JSONObject best = null;
            for (JSONObject v : st.all("versions")) {
                if (best == null || v.getIntValue("versionNo") > best.getIntValue("versionNo")) best = v;
            }
            return ok(best == null ? new JSONObject() : best);
        });

        s.route("POST", "/manage/app/message/messageList", r -> {
            List<JSONObject> list = st.where("messages", m -> r.user.getString("id").equals(m.getString("userId")));
            list.sort(Comparator.comparing((JSONObject m) -> m.getString("createTime")).reversed());
            return ok(list);
        });

        s.route("GET", "/manage/app/message/readMsg", r -> {
            JSONObject m = st.find("messages", r.tail);
            if (m == null || !r.user.getString("id").equals(m.getString("userId"))) return err("消息不存在");
            m.put("readStatus", 1);
            m.put("readTime", Store.now());
            return ok();
        });

        StubServer.Handler upload = r -> {
            List<Req.Part> parts = r.files("file");
            if (parts.isEmpty()) return err("请选择上传文件");
            JSONArray ids = new JSONArray();
            for (Req.Part p : parts) {
                JSONObject f = st.putFile(p.filename, p.contentType, p.bytes, r.user.getString("id"));
                f.put("folder", r.path.endsWith("uploadDangerImg") ? "danger" : "img");
                ids.add(s.fileUrl(f.getString("id")));
            }
            JSONObject d = new JSONObject(true);
            d.put("fileIds", ids);
            return ok(d);
        };
        s.route("POST", "/manage/upload/uploadImg", upload);
        s.route("POST", "/manage/upload/uploadDangerImg", upload);
    }
}
