// Stand-in for the app's server (data): the in-memory store of the stub server, loaded from seed.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Collections of JSONObjects (users, areas, regions, reports, orders, messages, versions, applies, files,
 * families, members, drafts, draftMembers, persons), each with an id counter; uploaded bytes; login tokens.
 */
public class Store {

    public final JSONObject root;
    private final Map<String, Integer> counters = new HashMap<>();
    private final Map<String, byte[]> bytes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    public Store() {
        this(System.getProperty("stub.seed", "stubs/server/seed.json"));
    }

    public Store(String seedPath) {
        try {
            root = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException("cannot read seed " + seedPath, e);
        }
    }

    /** The collection by name, created empty if the seed has none. */
    public JSONArray list(String col) {
        JSONArray a = root.getJSONArray(col);
        if (a == null) {
            a = new JSONArray();
            root.put(col, a);
        }
        return a;
    }

    public List<JSONObject> all(String col) {
        return where(col, o -> true);
    }

    public List<JSONObject> where(String col, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < list(col).size(); i++) {
            JSONObject o = list(col).getJSONObject(i);
            if (p.test(o)) out.add(o);
        }
        return out;
    }

    /** First object whose field equals value (compared as text), or null. */
    public JSONObject first(String col, String field, Object value) {
        if (value == null) return null;
        for (JSONObject o : where(col, o -> value.toString().equals(o.getString(field)))) return o;
        return null;
    }

    public JSONObject find(String col, String id) {
        return first(col, "id", id);
    }

    /** Next free id of a collection: one above the highest numeric id held. */
    public String nextId(String col) {
        Integer n = counters.get(col);
        if (n == null) {
            n = 0;
            for (JSONObject o : all(col)) {
                try {
                    n = Math.max(n, Integer.parseInt(o.getString("id")));
                } catch (Exception ignored) {
                }
            }
        }
        n++;
        counters.put(col, n);
        return String.valueOf(n);
    }

    /** Adds the object, giving it an id if it has none; returns it. */
    public JSONObject add(String col, JSONObject o) {
        if (o.getString("id") == null || o.getString("id").isEmpty()) o.put("id", nextId(col));
        list(col).add(o);
        return o;
    }

    public boolean remove(String col, String id) {
        JSONObject o = find(col, id);
        return o != null && list(col).remove(o);
    }

    // ---- users and tokens

    public JSONObject user(String id) {
        return find("users", id);
    }

    public JSONObject userByPhone(String phone) {
        return first("users", "phone", phone);
    }

    public String newToken(JSONObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user.getString("id"));
        return t;
    }

    public JSONObject userByToken(String token) {
        return token == null ? null : user(tokens.get(token));
    }

    /** Ends every session of the user (after a password change). */
    public void dropTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    /** A user as replies show it: without password and comment, with town and village names. */
    public JSONObject publicUser(JSONObject u) {
        JSONObject o = (JSONObject) u.clone();
        o.remove("password");
        o.remove("comment");
        o.put("userId", u.getString("id"));
        o.put("townName", areaName(u.getString("townId")));
        o.put("countryName", areaName(u.getString("countryId")));
        return o;
    }

    // ---- areas: towns and villages (areaCode, name, pid, totalNum); regions: provinces, cities, districts

    public String areaName(String areaCode) {
        JSONObject a = first("areas", "areaCode", areaCode);
        return a == null ? "" : a.getString("name");
    }

    public String regionName(String id) {
        JSONObject a = find("regions", id);
        return a == null ? "" : a.getString("areaName");
    }

    // ---- files: records in "files" {id, name, contentType, kind png|apk|text, size, color, text}, bytes apart

    public JSONObject putFile(String name, String contentType, byte[] data, String userId) {
        JSONObject f = new JSONObject();
        f.put("name", name);
        f.put("contentType", contentType);
        f.put("size", data.length);
        f.put("userId", userId);
        f.put("createTime", now());
        add("files", f);
        bytes.put(f.getString("id"), data);
        return f;
    }

    /** The bytes of a file: uploaded ones as stored, seed ones generated from their record. Null if unknown. */
    public byte[] fileBytes(String id) {
        byte[] b = bytes.get(id);
        if (b != null) return b;
        JSONObject f = find("files", id);
        if (f == null) return null;
        String kind = f.getString("kind");
        if ("png".equals(kind)) {
            b = Png.make(f.getIntValue("width") > 0 ? f.getIntValue("width") : 64,
                    f.getIntValue("height") > 0 ? f.getIntValue("height") : 64,
                    Integer.parseInt(f.getString("color") == null ? "808080" : f.getString("color"), 16));
        } else if ("text".equals(kind)) {
            b = String.valueOf(f.getString("text")).getBytes(StandardCharsets.UTF_8);
        } else {
            b = new byte[f.getIntValue("size")];
            long x = 12345;
            for (int i = 0; i < b.length; i++) {
                x = x * 6364136223846793005L + 1442695040888963407L;
                b[i] = (byte) (x >>> 56);
            }
            if (b.length > 4) {
                b[0] = 'P';
                b[1] = 'K';
                b[2] = 3;
                b[3] = 4;
            }
        }
        f.put("size", b.length);
        bytes.put(id, b);
        return b;
    }

    // ---- helpers

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A new record owned by the given user, stamped with the time and day it was made. */
    public static JSONObject owned(JSONObject user) {
        JSONObject o = new JSONObject(true);
        o.put("userId", user.getString("id"));
        o.put("createTime", now());
        o.put("createDate", today());
        return o;
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Rewrites every seed string part that starts with /files/ into base + part (comma lists too). */
    void absolutize(Object node, String base) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (String k : new ArrayList<>(o.keySet())) {
                Object v = o.get(k);
                if (v instanceof String) o.put(k, absolute((String) v, base));
                else absolutize(v, base);
            }
        } else if (node instanceof JSONArray) {
            JSONArray a = (JSONArray) node;
            for (int i = 0; i < a.size(); i++) {
                Object v = a.get(i);
                if (v instanceof String) a.set(i, absolute((String) v, base));
                else absolutize(v, base);
            }
        }
    }

    private static String absolute(String s, String base) {
        if (!s.contains("/files/")) return s;
        String[] parts = s.split(",", -1);
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].startsWith("/files/")) parts[i] = base + parts[i];
        }
        return String.join(",", parts);
    }

    /** A plain one-colour PNG, written by hand (no AWT). */
    static class Png {
        static byte[] make(int w, int h, int rgb) {
            try {
                java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
                for (int y = 0; y < h; y++) {
                    raw.write(0);
                    for (int x = 0; x < w; x++) {
                        raw.write(rgb >> 16);
                        raw.write(rgb >> 8);
                        raw.write(rgb);
                    }
                }
                java.io.ByteArrayOutputStream z = new java.io.ByteArrayOutputStream();
                java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z);
                d.write(raw.toByteArray());
                d.close();
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
                java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h);
                ihdr.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
                chunk(out, "IHDR", ihdr.array());
                chunk(out, "IDAT", z.toByteArray());
                chunk(out, "IEND", new byte[0]);
                return out.toByteArray();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }

        private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(type.getBytes(StandardCharsets.US_ASCII));
            crc.update(data);
            out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
            out.write(type.getBytes(StandardCharsets.US_ASCII));
            out.write(data);
            out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
        }
    }
}
