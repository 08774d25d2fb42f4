/*
 * Stand-in for the app's server (stubs/server): answers each path the app calls (ApiService's
 * annotations and the pages the code opens). This class holds the accounts (SMS codes, members,
 * tokens), the seed data, uploads, notices, news, documents, regions, install applications and
 * the pages; Devices holds devices, readings, cleaning records and wash orders. Replies are
 * {"code","message","data"} with 200 for success (region calls: "result"), 700 for an unknown
 * token on a member call.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Answers each request path from in-memory state, with the seed data read from seed.json after
 * every "{base}" is replaced by the server's base URL. The handle method holds the instance lock,
 * so requests are answered one at a time. It sends .html, files/ and apk/ paths to page. For paths
 * outside OPEN, it looks up the Authorization token to find a member, and a known path with no
 * member gets code 700. A switch then answers account, region, content, install and upload calls,
 * passes other known paths to Devices, and gives HTTP 404 otherwise. SMS codes are stored under
 * "mobile|type", and a successful register or forgetPwd removes the code it used.
 */
final class Api {

    /** Calls answered without a member: account entry, regions, version, protocol, pages. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "member/sendMessageCode", "member/checkMessageCodeTest", "member/register", "member/login",
            "member/forgetPwd", "city/getProvinces", "city/getCities", "city/getDistricts", "city/getStreets",
            "update/getVersion", "mobile/member/userProtocol"));

    static final class Member {
        long id;
        int type;
        String mobile, password, realName, name, logo = "", businessLicense = "", healthPermit = "",
                businessImg = "", createTime;
    }

    final Backend backend;
    final JSONObject seed;
    final SecureRandom random = new SecureRandom();
    final Devices devices;

    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Long, Member> members = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Backend.Upload> files = new HashMap<>();
    private final List<JSONObject> installs = new ArrayList<>();
    private final Map<Long, String> regionNames = new HashMap<>();
    private final Map<Long, JSONArray> regionChildren = new HashMap<>();
    private JSONObject version;
    private long seq;

    Api(Backend backend) {
        this.backend = backend;
        String text = new String(resource("seed.json"), StandardCharsets.UTF_8).replace("{base}", backend.baseUrl());
        seed = JSON.parseObject(text, com.alibaba.fastjson.parser.Feature.OrderedField);
        indexRegions(seed.getJSONArray("regions"), 0);
        JSONObject v = seed.getJSONObject("version");
        setVersion(v.getIntValue("versionCode"), v.getString("versionName"), v.getString("versionContent"),
                v.getIntValue("isForced") == 1);
        version.put("size", v.getString("size"));
        devices = new Devices(this);
    }

    synchronized long nextId() {
        return ++seq;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static byte[] resource(String name) {
        try (InputStream in = Api.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------- replies ----------

    static Backend.Reply ok(Object data) {
        return reply(200, "成功", data);
    }

    static Backend.Reply fail(String message) {
        return reply(400, message, null);
    }

    static Backend.Reply reply(int code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return Backend.Reply.json(o);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /** Shown values travel as strings (the app reads them with getString). */
    static String asText(Object v) {
        return v == null ? null : String.valueOf(v);
    }

    // ---------- dispatch ----------

    synchronized Backend.Reply handle(Backend.Req r) {
        String p = r.path;
        if (p.endsWith(".html") || p.startsWith("files/") || p.startsWith("apk/")) {
            return page(r);
        }
        Member m = null;
        if (!OPEN.contains(p)) {
            Long id = r.token == null ? null : tokens.get(r.token);
            m = id == null ? null : members.get(id);
        }
        if (m == null && !OPEN.contains(p) && known(p)) {
            return reply(700, "登录已过期,请重新登录", null);
        }
        switch (p) {
            case "member/sendMessageCode": return sendCode(r);
            case "member/checkMessageCodeTest":
                return codeMatches(r.str("mobile"), (int) r.num("type", 0), r.str("code"))
                        ? ok(null) : fail("验证码错误");
            case "member/register": return register(r);
            case "member/login": return login(r);
            case "member/forgetPwd": return forgetPwd(r);
            case "member/changePwd":
                if (r.str("password").isEmpty()) return fail("请输入新密码");
                m.password = r.str("password");
                return ok(null);
            case "member/setMemberInfo": return setMemberInfo(m, r);
            case "member/getMember": return ok(memberJson(m));
            case "member/setBusinessLicense":
                m.businessLicense = r.str("businessLicense");
                m.healthPermit = r.str("healthPermit");
                m.businessImg = r.str("businessImg");
                return ok(null);
            case "city/getProvinces": return region(0);
            case "city/getCities": return region(r.num("provincesId", -1));
            case "city/getDistricts": return region(r.num("cityId", -1));
            case "city/getStreets": return region(r.num("countyId", -1));
            case "message/getMessages": return ok(strings(newestFirst(seed.getJSONArray("notices"))));
            case "news/getNews": return news();
            case "news/getNewsDetails": {
                JSONObject n = byId(seed.getJSONArray("news"), r.num("newsId", -1));
                return n == null ? fail("资讯不存在") : ok(strings(n));
            }
            case "banner/businessBanner": return ok(strings(seed.getJSONArray("banners")));
            case "banner/getContactInformation": {
                JSONObject c = seed.getJSONObject("contacts").getJSONObject(String.valueOf(r.num("type", 0)));
                return c == null ? fail("暂无联系方式") : ok(c);
            }
            case "wy/companyPhone": return ok(obj("phone", seed.getString("companyPhone")));
            case "update/getDoc": {
                JSONObject d = seed.getJSONObject("docs").getJSONObject(String.valueOf(r.num("type", 0)));
                return d == null ? fail("文档不存在") : ok(obj("type", asText(r.num("type", 0)), "title", d.getString("title"),
                        "url", backend.baseUrl() + "doc.html?type=" + r.num("type", 0)));
            }
            case "update/getVersion": return ok(version);
            case "mobile/member/userProtocol": return ok(backend.baseUrl() + "userProtocol.html");
            case "install/apply": return applyInstall(m, r);
            case "install/list": {
                JSONArray list = new JSONArray();
                for (int i = installs.size() - 1; i >= 0; i--) {
                    if (installs.get(i).getLongValue("memberId") == m.id) {
                        JSONObject o = installs.get(i).clone();
                        o.remove("memberId");
                        list.add(o);
                    }
                }
                return ok(list);
            }
            case "uploadFile/uploadFileForImage": return upload(r);
            default:
                if (known(p)) return devices.handle(m, r);
                Backend.Reply none = reply(404, "no such path: " + p, null);
                return new Backend.Reply(404, none.contentType, none.body);
        }
    }

    private boolean known(String p) {
        return OPEN.contains(p) || MEMBER_PATHS.contains(p) || Devices.PATHS.contains(p);
    }

    private static final Set<String> MEMBER_PATHS = new HashSet<>(Arrays.asList(
            "member/changePwd", "member/setMemberInfo", "member/getMember", "member/setBusinessLicense",
            "message/getMessages", "news/getNews",
            "news/getNewsDetails", "banner/businessBanner", "banner/getContactInformation", "wy/companyPhone",
            "update/getDoc", "install/apply", "install/list", "uploadFile/uploadFileForImage"));

    // ---------- account ----------

    private Backend.Reply sendCode(Backend.Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "|" + r.num("type", 0), code);
        backend.log("SMS " + mobile + ": " + code);
        return ok(null);
    }

    private boolean codeMatches(String mobile, int type, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(mobile + "|" + type));
    }

    private Member byMobile(String mobile) {
        for (Member m : members.values()) {
            if (m.mobile.equals(mobile)) {
                return m;
            }
        }
        return null;
    }

    private Backend.Reply register(Backend.Req r) {
        String mobile = r.str("mobile");
        int type = (int) r.num("type", 0);
        if (mobile.isEmpty() || r.str("password").isEmpty()) {
            return fail("请填写手机号码和密码");
        }
        if (byMobile(mobile) != null) {
            return fail("该手机号已注册");
        }
        if (!codeMatches(mobile, type, r.str("code"))) {
            return fail("验证码错误");
        }
        smsCodes.remove(mobile + "|" + type);
        Member m = new Member();
        m.id = nextId();
        m.type = type;
        m.mobile = mobile;
        m.password = r.str("password");
        m.realName = r.str("realName").isEmpty() ? mobile : r.str("realName");
        m.name = m.realName;
        m.createTime = time(System.currentTimeMillis());
        members.put(m.id, m);
        return ok(null);
    }

    private Backend.Reply login(Backend.Req r) {
        Member m = byMobile(r.str("mobile"));
        if (m == null) {
            return fail("该手机号未注册");
        }
        if (!m.password.equals(r.str("password"))) {
            return fail("密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.id);
        return ok(token);
    }

    private Backend.Reply forgetPwd(Backend.Req r) {
        String mobile = r.str("mobile");
        int type = (int) r.num("type", 0);
        Member m = byMobile(mobile);
        if (m == null) {
            return fail("该手机号未注册");
        }
        if (!codeMatches(mobile, type, r.str("code"))) {
            return fail("验证码错误");
        }
        if (r.str("password").isEmpty()) {
            return fail("请输入新密码");
        }
        smsCodes.remove(mobile + "|" + type);
        m.password = r.str("password");
        return ok(null);
    }

    private Backend.Reply setMemberInfo(Member m, Backend.Req r) {
        String param = r.str("param");
        switch ((int) r.num("type", 0)) {
            case 1:
                m.logo = param;
                return ok(null);
            case 2:
                if (param.isEmpty()) return fail("请输入昵称");
                m.realName = param;
                m.name = param;
                return ok(null);
            default:
                return fail("修改类型不正确");
        }
    }

    private JSONObject memberJson(Member m) {
        return obj("id", asText(m.id), "mobile", m.mobile, "name", m.name, "realName", m.realName, "logo", m.logo,
                "businessLicense", m.businessLicense, "healthPermit", m.healthPermit, "businessImg", m.businessImg,
                "type", asText(m.type), "createTime", m.createTime);
    }

    // ---------- regions ----------

    private void indexRegions(JSONArray list, long parent) {
        JSONArray level = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject o = list.getJSONObject(i);
            regionNames.put(o.getLong("id"), o.getString("name"));
            level.add(obj("id", o.getLong("id"), "name", o.getString("name")));
            if (o.containsKey("children")) {
                indexRegions(o.getJSONArray("children"), o.getLong("id"));
            }
        }
        regionChildren.put(parent, level);
    }

    String regionName(long id) {
        String n = regionNames.get(id);
        return n == null ? "" : n;
    }

    private Backend.Reply region(long parent) {
        JSONObject o = new JSONObject(true);
        o.put("code", 200);
        o.put("message", "成功");
        JSONArray level = regionChildren.get(parent);
        o.put("result", level == null ? new JSONArray() : level);
        return Backend.Reply.json(o);
    }

    // ---------- content ----------

    /** A copy with every number turned into a string (Gson would hand numbers to the app as 1.0). */
    static <T> T strings(T v) {
        if (v instanceof JSONObject) {
            JSONObject out = new JSONObject(true);
            for (Map.Entry<String, Object> e : ((JSONObject) v).entrySet()) {
                out.put(e.getKey(), strings(e.getValue()));
            }
            @SuppressWarnings("unchecked") T t = (T) out;
            return t;
        }
        if (v instanceof JSONArray) {
            JSONArray out = new JSONArray();
            for (Object o : (JSONArray) v) {
                out.add(strings(o));
            }
            @SuppressWarnings("unchecked") T t = (T) out;
            return t;
        }
        if (v instanceof Number) {
            @SuppressWarnings("unchecked") T t = (T) String.valueOf(v);
            return t;
        }
        return v;
    }

    static JSONArray newestFirst(JSONArray list) {
        JSONArray out = new JSONArray(new ArrayList<>(list));
        out.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
        return out;
    }

    private static JSONObject byId(JSONArray list, long id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getLongValue("id") == id) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private Backend.Reply news() {
        JSONArray out = new JSONArray();
        for (Object o : newestFirst(seed.getJSONArray("news"))) {
            JSONObject n = (JSONObject) o;
            out.add(obj("id", asText(n.get("id")), "newsTitle", n.getString("newsTitle"), "imgUrl", n.getString("imgUrl"),
                    "createTime", n.getString("createTime")));
        }
        return ok(out);
    }

    void setVersion(int versionCode, String versionName, String content, boolean forced) {
        synchronized (this) {
            version = obj("versionCode", versionCode, "versionName", versionName, "size",
                    version == null ? "0.1" : version.getString("size"), "versionContent", content,
                    "isForced", forced ? 1 : 0, "url", backend.baseUrl() + "apk/haoniu-" + versionName + ".apk");
        }
    }

    private Backend.Reply applyInstall(Member m, Backend.Req r) {
        if (r.str("name").isEmpty() || r.str("mobile").isEmpty()) {
            return fail("请填写联系人和联系电话");
        }
        long prov = r.num("provId", 0), city = r.num("cityId", 0), dist = r.num("distId", 0);
        installs.add(obj("id", asText(nextId()), "memberId", m.id, "linkName", r.str("name"), "linkMobile", r.str("mobile"),
                "remark", r.str("remark"), "provId", asText(prov), "cityId", asText(city), "distId", asText(dist),
                "provinceName", regionName(prov), "cityName", regionName(city), "districtName", regionName(dist),
                "detailAddress", r.str("detailAddress"), "createTime", time(System.currentTimeMillis()), "status", "0"));
        return ok(null);
    }

    // ---------- uploads and pages ----------

    private Backend.Reply upload(Backend.Req r) {
        Backend.Upload u = r.files.get("imgFile");
        if (u == null && !r.files.isEmpty()) {
            u = r.files.values().iterator().next();
        }
        if (u == null || u.bytes.length == 0) {
            return fail("请选择图片");
        }
        String ext = u.fileName.matches(".*\\.[A-Za-z0-9]{1,5}$") ? u.fileName.substring(u.fileName.lastIndexOf('.'))
                : (u.contentType != null && u.contentType.contains("jpeg") ? ".jpg" : ".png");
        String name = "u" + nextId() + ext.toLowerCase();
        files.put(name, u);
        return ok(obj("fileUrl", backend.baseUrl() + "files/" + name, "fileName", name, "size", asText(u.bytes.length)));
    }

    private Backend.Reply page(Backend.Req r) {
        String p = r.path;
        if (p.startsWith("files/")) {
            String name = p.substring(6);
            Backend.Upload u = files.get(name);
            if (u != null) {
                return new Backend.Reply(200, u.contentType != null ? u.contentType : imageType(name), u.bytes);
            }
            byte[] b = name.matches("[A-Za-z0-9_]+\\.png") ? resource(name) : null;
            return b == null ? notFound() : new Backend.Reply(200, "image/png", b);
        }
        if (p.startsWith("apk/")) {
            String want = "apk/haoniu-" + version.getString("versionName") + ".apk";
            return p.equals(want) ? new Backend.Reply(200, "application/vnd.android.package-archive", apk()) : notFound();
        }
        switch (p) {
            case "PrivacyPolicy.html": return doc("3");
            case "userProtocol.html": return doc("2");
            case "doc.html": return doc(String.valueOf(r.num("type", 0)));
            case "news.html": {
                JSONObject n = byId(seed.getJSONArray("news"), r.num("newsId", -1));
                return n == null ? notFound() : Backend.Reply.html(html(n.getString("newsTitle"),
                        "<p class=t>" + n.getString("createTime") + "</p>" + n.getString("details")));
            }
            case "line.html": {
                Long id = tokens.get(r.str("token"));
                if (id == null) {
                    return Backend.Reply.html(html("设备详情", "<p>登录已过期,请重新登录</p>"));
                }
                String body = devices.linePage(members.get(id), r.str("deviceNo"));
                return body == null ? Backend.Reply.html(html("设备详情", "<p>设备不存在</p>"))
                        : Backend.Reply.html(html("设备详情", body));
            }
            default:
                return notFound();
        }
    }

    private Backend.Reply doc(String type) {
        JSONObject d = seed.getJSONObject("docs").getJSONObject(type);
        return d == null ? notFound() : Backend.Reply.html(html(d.getString("title"), d.getString("html")));
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,"
                + "initial-scale=1\"><title>" + esc(title) + "</title><style>body{font-family:sans-serif;padding:12px;"
                + "color:#333}img{max-width:100%}table{border-collapse:collapse;width:100%}td,th{border:1px solid #ddd;"
                + "padding:4px;font-size:13px}.t{color:#999;font-size:12px}.bad{color:#e53935}</style></head><body>"
                + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Backend.Reply notFound() {
        return new Backend.Reply(404, "text/html;charset=UTF-8", html("404", "<p>页面不存在</p>").getBytes(StandardCharsets.UTF_8));
    }

    private static String imageType(String name) {
        return name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "image/png";
    }

    /** The APK the version record points at: a small archive naming the version. */
    private byte[] apk() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("assets/version.txt"));
                zip.write(("好牛油烟监测 " + version.getString("versionName") + " (" + version.getIntValue("versionCode")
                        + ")\nServed by the server replacement.\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
