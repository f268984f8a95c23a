// Stand-in for the app's server (core): an in-memory HTTP server on 127.0.0.1 with a route table and JSON replies.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replies are {code, msg, data}: 200 "success", 500 (or another code) with a Chinese msg, 40001 "登录已过期"
 * when a route that needs login gets no known API-User-Token. Uploaded and seed files are served at /files/{id}.
 */
public class StubServer {

    public interface Handler {
        JSONObject handle(Req r) throws Exception;
    }

    private static class Route {
        String method;
        String prefix;
        Handler handler;
        boolean login;
    }

    private final HttpServer http;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    private StubServer(int port) throws Exception {
        store = new Store();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        store.absolutize(store.root, base());
        AccountRoutes.register(this);
        HouseholdRoutes.register(this);
        PersonRoutes.register(this);
        StatsRoutes.register(this);
        HazardRoutes.register(this);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (Exception e) {
            throw new RuntimeException("stub server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port */
    public String base() {
        return "http://127.0.0.1:" + port();
    }

    /** The absolute URL of a stored file. */
    public String fileUrl(String id) {
        return base() + "/files/" + id;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    /** A route that needs a logged-in user (r.user is set). Longest matching prefix wins; "*" = any method. */
    public void route(String method, String pathPrefix, Handler h) {
        add(method, pathPrefix, h, true);
    }

    /** A route open without login. */
    public void open(String method, String pathPrefix, Handler h) {
        add(method, pathPrefix, h, false);
    }

    private void add(String method, String pathPrefix, Handler h, boolean login) {
        Route r = new Route();
        r.method = method.toUpperCase();
        r.prefix = pathPrefix.endsWith("/") ? pathPrefix.substring(0, pathPrefix.length() - 1) : pathPrefix;
        r.handler = h;
        r.login = login;
        routes.add(r);
    }

    // ---- SMS gateway stand-in

    /** Makes and "sends" (prints) a new 6-digit code for the phone. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[sms] " + phone + " " + code);
        return code;
    }

    /** The last code sent to the phone and not yet used, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks and uses up the code. */
    public boolean checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    // ---- replies

    public static JSONObject reply(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    public static JSONObject ok() {
        return reply(200, "success", null);
    }

    public static JSONObject ok(Object data) {
        return reply(200, "success", data);
    }

    public static JSONObject err(String msg) {
        return reply(500, msg, null);
    }

    public static JSONObject err(int code, String msg) {
        return reply(code, msg, null);
    }

    /** Page pn (from 1) of size ps out of all. */
    public static <T> List<T> slice(List<T> all, int pn, int ps) {
        if (pn < 1) pn = 1;
        if (ps < 1) ps = 10;
        int from = Math.min(all.size(), (pn - 1) * ps);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + ps)));
    }

    /** {records, total, pn, ps} for page pn of size ps. */
    public static JSONObject page(List<JSONObject> all, int pn, int ps) {
        JSONObject o = new JSONObject(true);
        o.put("records", slice(all, pn, ps));
        o.put("total", all.size());
        o.put("pn", pn < 1 ? 1 : pn);
        o.put("ps", ps < 1 ? 10 : ps);
        return o;
    }

    // ---- dispatch

    private void serve(HttpExchange ex) {
        try {
            Req r = new Req(ex);
            if (r.path.startsWith("/files/")) {
                serveFile(ex, r.path.substring(7));
                return;
            }
            Route best = null;
            for (Route rt : routes) {
                if (!rt.method.equals("*") && !rt.method.equals(r.method)) continue;
                if (!(r.path.equals(rt.prefix) || r.path.startsWith(rt.prefix + "/"))) continue;
                if (best == null || rt.prefix.length() > best.prefix.length()) best = rt;
            }
            JSONObject out;
            if (best == null) {
                send(ex, 404, "application/json;charset=utf-8", json(err(404, "接口不存在")));
                return;
            }
            r.tail = r.path.length() > best.prefix.length() ? r.path.substring(best.prefix.length() + 1) : "";
            r.user = store.userByToken(r.token);
            if (best.login && r.user == null) {
                out = err(40001, "登录已过期");
            } else {
                try {
                    out = best.handler.handle(r);
                } catch (Exception e) {
                    e.printStackTrace();
                    out = err("服务器内部错误");
                }
            }
            send(ex, 200, "application/json;charset=utf-8", json(out == null ? ok() : out));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    private void serveFile(HttpExchange ex, String id) throws Exception {
        byte[] b = store.fileBytes(id);
        if (b == null) {
            send(ex, 404, "application/json;charset=utf-8", json(err(404, "文件不存在")));
            return;
        }
        JSONObject f = store.find("files", id);
        String type = f == null || f.getString("contentType") == null ? "application/octet-stream" : f.getString("contentType");
        send(ex, 200, type, b);
    }

    private static byte[] json(JSONObject o) {
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server on port " + s.port());
    }
}
