/*
 * Stand-in for the app's server (stubs/server): the device side of the backend replacement.
 * Holds the devices members add (only device numbers in the seed, with their add code), the
 * seed's readings per device number, cleaning photo records, self-clean records, examine
 * submissions and wash orders. Alarms, due dates and counts are computed from each device's
 * wash cycle, days since its last wash and its latest readings, never stored. Order status moves
 * createOrder -> 0, confirmArrive -> 2, finishWash -> 4; 5 (paid) needs a payment, which the
 * payment stand-ins never make. Pay calls answer the parameters the app hands to the SDKs.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static backend.Api.fail;
import static backend.Api.obj;
import static backend.Api.ok;
import static backend.Api.asText;
import static backend.Api.time;

final class Devices {

    static final Set<String> PATHS = new HashSet<>(Arrays.asList(
            "device/deviceDataNew", "device/deviceOffline", "device/deviceOnline", "device/getDeviceList",
            "device/uploadWash", "device/uploadWashList", "device/historyData", "device/addDevice",
            "device/mineWashList", "device/excessiveRecordNew", "member/pushShopWash1",
            "construction/getRemouldImgs", "construction/mineWashListLatestEdition", "construction/getMember",
            "publicUser/examiningImgByMember", "publicUser/govMemberExaminingImg",
            "washOrder/getWashCompanyList", "washOrder/createOrder", "washOrder/confirmArrive",
            "washOrder/confirmOrder", "washOrder/paidan", "washOrder/finishWash", "washOrder/getOrderItem",
            "washOrder/getOrder", "alarm/getAlarmList", "alarm/getAlarmCount", "pay/wxPayOrder", "pay/alipay"));

    private static final long DAY = 24L * 3600 * 1000;

    static final class Device {
        String deviceNo, brand, zaoyan, jinghuaqi, fengji, guandao, jiyanzao, detailAddress, lat, lng, createTime;
        long memberId, provId, cityId, distId, townId, lastWash;
        int washCycle, onlineStatus = 1;
        JSONObject seed;
    }

    static final class Reading {
        long id, ut;
        double smoke, gran, nmhc, gas, mgGas, jhqCurrent, fjCurrent;
        int jhqStatus, fjStatus;
    }

    static final class Order {
        String orderNo, name, mobile, money, washImgs = "", content = "";
        long id, memberId, companyId, created, updated;
        int status, payMethod;
        List<String> deviceNos;
    }

    /** What a device's state comes to right now. */
    private static final class Status {
        int useDay, alarm, mg, timeout;
        long alarmSince;
        Reading latest;
    }

    private final Api api;
    private final long start = System.currentTimeMillis();
    private final JSONObject seedDevices;
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, List<Reading>> readings = new HashMap<>();
    private final List<JSONObject> washUploads = new ArrayList<>();
    private final List<JSONObject> selfCleans = new ArrayList<>();
    private final List<JSONObject> examines = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final String wxKey;
    private KeyPair alipayKeys;

    Devices(Api api) {
        this.api = api;
        seedDevices = api.seed.getJSONObject("devices");
        List<Object> cols = api.seed.getJSONArray("historyColumns");
        long readingId = 0;
        for (String no : seedDevices.keySet()) {
            List<Reading> list = new ArrayList<>();
            JSONArray rows = seedDevices.getJSONObject(no).getJSONArray("history");
            for (int i = 0; i < rows.size(); i++) {
                JSONArray row = rows.getJSONArray(i);
                Reading x = new Reading();
                x.id = ++readingId;
                x.ut = start - row.getLongValue(cols.indexOf("minutesAgo")) * 60000L;
                x.smoke = row.getDoubleValue(cols.indexOf("smokeDensity"));
                x.gran = row.getDoubleValue(cols.indexOf("granularity"));
                x.nmhc = row.getDoubleValue(cols.indexOf("nonMethThycarb"));
                x.gas = row.getDoubleValue(cols.indexOf("gasData"));
                x.mgGas = row.getDoubleValue(cols.indexOf("mgGasData"));
                x.jhqStatus = row.getIntValue(cols.indexOf("jinghuaqiStatus"));
                x.jhqCurrent = row.getDoubleValue(cols.indexOf("jinghuaqiCurrent"));
                x.fjStatus = row.getIntValue(cols.indexOf("fengJiStatus"));
                x.fjCurrent = row.getDoubleValue(cols.indexOf("fengJiCurrent"));
                list.add(x);
            }
            list.sort((a, b) -> Long.compare(b.ut, a.ut));
            readings.put(no, list);
        }
        byte[] k = new byte[16];
        api.random.nextBytes(k);
        wxKey = hex(k);
    }

    Backend.Reply handle(Api.Member m, Backend.Req r) {
        String no = r.str("deviceNo");
        // The construction calls name the member by the memberId the app stored (key_user_id).
        if (r.path.startsWith("construction/") && r.num("memberId", 0) != m.id) return fail("会员不存在");
        switch (r.path) {
            case "device/addDevice": return addDevice(m, r);
            case "device/getDeviceList": {
                JSONArray list = new JSONArray();
                for (Device d : mine(m)) list.add(deviceJson(d));
                return ok(list);
            }
            case "device/deviceDataNew": {
                Device d = own(m, no);
                return d == null ? fail("设备不存在") : ok(deviceData(d));
            }
            case "device/deviceOnline":
            case "device/deviceOffline": {
                Device d = own(m, no);
                if (d == null) return fail("设备不存在");
                d.onlineStatus = r.path.endsWith("deviceOnline") ? 1 : 0;
                return ok(obj("deviceNo", d.deviceNo, "onlineStatus", d.onlineStatus == 1 ? "在线" : "离线"));
            }
            case "device/historyData":
            case "device/excessiveRecordNew": {
                Device d = own(m, no);
                if (d == null) return fail("设备不存在");
                JSONObject lim = d.seed.getJSONObject("limits");
                JSONArray rows = new JSONArray();
                for (Reading x : readings.get(d.deviceNo)) {
                    if (r.path.endsWith("historyData") || over(x, lim)) rows.add(readingJson(d, x));
                }
                rows = page(rows, r.num("pageNo", 1), r.num("pageSize", 0));
                return r.path.endsWith("historyData") ? ok(rows) : ok(obj(
                        "smokeDensityUp", lim.getDoubleValue("smokeDensityUp"), "granularityUp", lim.getDoubleValue("granularityUp"),
                        "nonMethThycarbUp", lim.getDoubleValue("nonMethThycarbUp"), "data", rows));
            }
            case "device/uploadWash": {
                Device d = own(m, no);
                if (d == null) return fail("设备不存在");
                if (r.str("imgs").isEmpty()) return fail("请上传清洗图片");
                washUploads.add(obj("id", asText(api.nextId()), "memberId", m.id, "deviceNo", no, "type", asText(r.num("type", 0)),
                        "imgs", r.str("imgs"), "remark", r.str("remark"), "status", "0", "created", System.currentTimeMillis()));
                return ok(null);
            }
            case "device/uploadWashList": {
                JSONArray list = new JSONArray();
                for (int i = washUploads.size() - 1; i >= 0; i--) {
                    JSONObject u = washUploads.get(i);
                    if (u.getLongValue("memberId") != m.id || !(no.isEmpty() || no.equals(u.getString("deviceNo")))) continue;
                    boolean before = "0".equals(u.getString("type"));
                    list.add(obj("id", u.getString("id"), "deviceNo", u.getString("deviceNo"), "type", u.getString("type"),
                            "remark", u.getString("remark"), "status", u.getString("status"),
                            "pics", before ? "" : u.getString("imgs"), "washAgoPics", before ? u.getString("imgs") : "",
                            "createTime", time(u.getLongValue("created"))));
                }
                return ok(list);
            }
            case "device/mineWashList": {
                JSONArray list = new JSONArray();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Order o = orders.get(i);
                    if (o.memberId != m.id || o.status < 4) continue;
                    for (String dn : o.deviceNos) {
                        if (!no.isEmpty() && !no.equals(dn)) continue;
                        JSONObject c = company(o.companyId);
                        list.add(obj("id", asText(o.id), "orderNo", o.orderNo, "deviceNo", dn, "brand", devices.get(dn).brand,
                                "companyName", c.getString("companyName"), "companyMobile", c.getString("companyMobile"),
                                "createTime", time(o.created), "washTime", time(o.updated), "afterWashImgs", o.washImgs,
                                "beforeWashImgs", washAgo(o), "remark", o.content, "status", asText(o.status), "money", o.money));
                    }
                }
                return ok(list);
            }
            case "member/pushShopWash1": return pushShopWash(m, r);
            case "construction/mineWashListLatestEdition": {
                JSONArray list = new JSONArray();
                for (int i = selfCleans.size() - 1; i >= 0; i--) {
                    if (selfCleans.get(i).getLongValue("memberId") == m.id) list.add(selfCleans.get(i));
                }
                return ok(Api.strings(list));
            }
            case "construction/getRemouldImgs": {
                JSONArray list = new JSONArray();
                for (Device d : mine(m)) {
                    JSONArray rs = d.seed.getJSONArray("remould");
                    for (int i = 0; i < rs.size(); i++) {
                        JSONObject o = rs.getJSONObject(i).clone();
                        o.put("memberId", m.id);
                        o.put("deviceNo", d.deviceNo);
                        list.add(o);
                    }
                }
                return ok(list);
            }
            case "construction/getMember": return ok(memberDetail(m));
            case "publicUser/examiningImgByMember": {
                if (!no.isEmpty() && own(m, no) == null) return fail("设备不存在");
                if (r.str("examiningImg").isEmpty()) return fail("请上传检测图片");
                long now = System.currentTimeMillis();
                examines.add(obj("id", api.nextId(), "remark", r.str("remark"), "deviceNo", no,
                        "examiningImg", r.str("examiningImg"), "upName", r.str("upName"), "upMobile", r.str("upMobile"),
                        "createTime", time(now), "type", (int) r.num("type", 0), "ut", (int) (now / 1000),
                        "memberId", (int) m.id, "relatedId", (int) r.num("relatedId", 0)));
                return ok(null);
            }
            case "publicUser/govMemberExaminingImg": {
                JSONArray list = new JSONArray();
                long related = r.num("relatedId", 0);
                for (int i = examines.size() - 1; i >= 0; i--) {
                    JSONObject e = examines.get(i);
                    if (e.getLongValue("memberId") == m.id && e.getIntValue("type") == r.num("type", 0)
                            && (related == 0 || e.getLongValue("relatedId") == related)) list.add(e);
                }
                return ok(page(list, r.num("pageNo", 1), r.num("limit", 0)));
            }
            case "washOrder/getWashCompanyList": return ok(Api.strings(api.seed.getJSONArray("companies")));
            case "washOrder/confirmOrder": {
                JSONArray list = new JSONArray();
                for (Device d : mine(m)) if (pending(d)) list.add(deviceJson(d));
                return ok(obj("alarmList", list, "count", asText(list.size())));
            }
            case "alarm/getAlarmList": {
                JSONArray list = new JSONArray();
                for (Device d : mine(m)) if (pending(d)) list.add(deviceJson(d));
                return ok(list);
            }
            case "alarm/getAlarmCount": {
                // recently: milliseconds left to the nearest wash deadline (the app counts down to
                // the stop); negative once it has passed (shown as timed out).
                int count = 0;
                long recently = 0;
                for (Device d : mine(m)) {
                    if (pending(d)) {
                        long left = d.lastWash + d.washCycle * DAY - System.currentTimeMillis();
                        recently = count++ == 0 ? left : Math.min(recently, left);
                    }
                }
                return ok(obj("count", asText(count), "recently", asText(recently)));
            }
            case "washOrder/createOrder": return createOrder(m, r);
            default:
                return orderCall(m, r);
        }
    }

    // ---------- devices ----------

    private List<Device> mine(Api.Member m) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices.values()) if (d.memberId == m.id) list.add(d);
        return list;
    }

    private Device own(Api.Member m, String no) {
        Device d = devices.get(no);
        return d != null && d.memberId == m.id ? d : null;
    }

    private Backend.Reply addDevice(Api.Member m, Backend.Req r) {
        String no = r.str("deviceNo");
        if (no.isEmpty()) return fail("请输入设备编号");
        JSONObject sd = seedDevices.getJSONObject(no);
        if (sd == null) return fail("设备编号不存在");
        if (!sd.getString("addCode").equals(r.str("addCode"))) return fail("添加码错误");
        if (devices.containsKey(no)) return fail(devices.get(no).memberId == m.id ? "该设备已添加" : "该设备已被绑定");
        if (r.str("brand").isEmpty()) return fail("请输入设备名称");
        if (r.num("washCycle", 0) <= 0) return fail("请输入清洗周期");
        Device d = new Device();
        d.deviceNo = no;
        d.memberId = m.id;
        d.seed = sd;
        d.brand = r.str("brand");
        d.zaoyan = r.str("zaoyan");
        d.jinghuaqi = r.str("jinghuaqi");
        d.fengji = r.str("fengji");
        d.guandao = r.str("guandao");
        d.jiyanzao = r.str("jiyanzao");
        d.detailAddress = r.str("detailAddress");
        d.washCycle = (int) r.num("washCycle", 0);
        d.provId = r.num("provId", 0);
        d.cityId = r.num("cityId", 0);
        d.distId = r.num("distId", 0);
        d.townId = r.num("townId", 0);
        d.lat = r.str("lat");
        d.lng = r.str("lng");
        d.createTime = time(System.currentTimeMillis());
        d.lastWash = start - sd.getLongValue("daysSinceWash") * DAY;
        devices.put(no, d);
        return ok(null);
    }

    private Status status(Device d) {
        Status st = new Status();
        st.useDay = (int) Math.max(0, (System.currentTimeMillis() - d.lastWash) / DAY);
        JSONObject lim = d.seed.getJSONObject("limits");
        List<Reading> list = readings.get(d.deviceNo);
        st.latest = list.isEmpty() ? null : list.get(0);
        // Readings taken before the last wash no longer raise an alarm.
        if (st.latest != null && st.latest.ut > d.lastWash && over(st.latest, lim)) {
            st.alarm = st.latest.smoke > lim.getDoubleValue("smokeDensityUp") ? 1 : 0;
            st.mg = st.latest.gran > lim.getDoubleValue("granularityUp")
                    || st.latest.nmhc > lim.getDoubleValue("nonMethThycarbUp") ? 1 : 0;
            for (Reading x : list) {
                if (x.ut <= d.lastWash || !over(x, lim)) break;
                st.alarmSince = x.ut;
            }
        }
        if (st.useDay >= d.washCycle) {
            st.timeout = 1;
            st.alarmSince = Math.max(st.alarmSince, d.lastWash + d.washCycle * DAY);
        }
        return st;
    }

    private static boolean over(Reading x, JSONObject lim) {
        return x.smoke > lim.getDoubleValue("smokeDensityUp") || x.gran > lim.getDoubleValue("granularityUp")
                || x.nmhc > lim.getDoubleValue("nonMethThycarbUp");
    }

    /** Due for cleaning (by wash cycle) or in alarm (by readings), and not in an open order. */
    private boolean pending(Device d) {
        Status st = status(d);
        if (st.timeout + st.alarm + st.mg == 0) return false;
        for (Order o : orders) {
            if ((o.status == 0 || o.status == 2) && o.deviceNos.contains(d.deviceNo)) return false;
        }
        return true;
    }

    private String wholeAddress(Device d) {
        return api.regionName(d.provId) + api.regionName(d.cityId) + api.regionName(d.distId)
                + api.regionName(d.townId) + d.detailAddress;
    }

    private static String cleanItems(Device d) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{d.fengji, d.guandao, d.jiyanzao, d.zaoyan, d.jinghuaqi}) {
            if (part != null && !part.isEmpty()) sb.append(sb.length() == 0 ? "" : " ").append(part);
        }
        return sb.toString();
    }

    private String purifierOnline(Device d, Reading x) {
        return d.onlineStatus == 1 && x != null && x.jhqStatus == 1 ? "在线" : "离线";
    }

    private JSONObject deviceJson(Device d) {
        Status st = status(d);
        String since = st.alarmSince > 0 ? time(st.alarmSince) : "";
        return obj("deviceNo", d.deviceNo, "brand", d.brand, "specifications", d.seed.getString("specifications"),
                "washCycle", asText(d.washCycle), "useDay", asText(st.useDay), "createTime", d.createTime, "time", since,
                "provId", asText(d.provId), "cityId", asText(d.cityId), "distId", asText(d.distId), "townId", asText(d.townId),
                "provinceName", api.regionName(d.provId), "cityName", api.regionName(d.cityId),
                "districtName", api.regionName(d.distId), "townName", api.regionName(d.townId),
                "detailAddress", d.detailAddress, "wholeAddress", wholeAddress(d), "lat", d.lat, "lng", d.lng,
                "zaoyan", d.zaoyan, "jinghuaqi", d.jinghuaqi, "fengji", d.fengji, "guandao", d.guandao,
                "jiyanzao", d.jiyanzao, "cleanItem", cleanItems(d),
                "deviceStatus", obj("onlineStatus", asText(d.onlineStatus), "alarmStatus", asText(st.alarm), "mgAlarm", asText(st.mg),
                        "timeoutStatus", asText(st.timeout), "lastAlarmTime", since,
                        "purifierOnline", purifierOnline(d, st.latest)));
    }

    private JSONObject deviceData(Device d) {
        Status st = status(d);
        Reading x = st.latest != null ? st.latest : new Reading();
        JSONObject data = obj("smokeDensity", twoDecimals(x.smoke), "granularity", twoDecimals(x.gran), "methaneDiameter", twoDecimals(x.nmhc),
                "avg2", average(d, x.ut, 120), "avgHalfHour", average(d, x.ut, 30),
                "upTime", st.latest == null ? "" : time(x.ut),
                "jingHuaQi", obj("status", asText(x.jhqStatus), "electricCurrent", twoDecimals(x.jhqCurrent)),
                "fengJi", obj("status", asText(x.fjStatus), "electricCurrent", twoDecimals(x.fjCurrent)));
        JSONObject info = obj("deviceNo", d.deviceNo, "onlineStatus", d.onlineStatus == 1 ? "在线" : "离线",
                "alarmStatus", st.alarm == 1 ? "报警" : "正常", "mgAlarm", st.mg == 1 ? "报警" : "正常",
                "timeoutStatus", st.timeout == 1 ? "报警" : "正常", "purifierOnline", purifierOnline(d, st.latest));
        return obj("deviceNo", d.deviceNo, "deviceData", data, "deviceInfo", info);
    }

    /** Mean oil-fume density over the minutes up to the latest reading. */
    private String average(Device d, long until, int minutes) {
        double sum = 0;
        int n = 0;
        for (Reading x : readings.get(d.deviceNo)) {
            if (x.ut > until - minutes * 60000L) {
                sum += x.smoke;
                n++;
            }
        }
        return twoDecimals(n == 0 ? 0 : sum / n);
    }

    private static String twoDecimals(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private JSONObject readingJson(Device d, Reading x) {
        return obj("id", asText(x.id), "deviceNo", d.deviceNo, "smokeDensity", twoDecimals(x.smoke), "granularity", twoDecimals(x.gran),
                "nonMethThycarb", twoDecimals(x.nmhc), "gasData", twoDecimals(x.gas), "mgGasData", twoDecimals(x.mgGas),
                "jinghuaqiStatus", x.jhqStatus, "jinghuaqiCurrent", x.jhqCurrent, "fengJiStatus", x.fjStatus,
                "fengJiCurrent", x.fjCurrent, "ut", x.ut, "upTime", time(x.ut));
    }

    private static JSONArray page(JSONArray all, long pageNo, long pageSize) {
        if (pageSize <= 0) return all;
        JSONArray out = new JSONArray();
        long from = (Math.max(1, pageNo) - 1) * pageSize;
        for (long i = from; i < Math.min(all.size(), from + pageSize); i++) out.add(all.get((int) i));
        return out;
    }

    private JSONObject memberDetail(Api.Member m) {
        List<Device> mine = mine(m);
        Device d = mine.isEmpty() ? null : mine.get(mine.size() - 1);
        JSONObject c = d == null ? new JSONObject() : d.seed.getJSONObject("construction");
        String door = m.businessImg.isEmpty() ? c.getString("doorImg") : m.businessImg;
        return obj("name", m.name, "mobile", m.mobile, "realName", m.realName,
                "detailAddress", d == null ? "" : wholeAddress(d),
                "purifierBrand", c.getString("purifierBrand"), "purifierModel", c.getString("purifierModel"),
                "purifierEfficiency", c.getString("purifierEfficiency"), "purifierPower", c.getString("purifierPower"),
                "purifierWind", c.getString("purifierWind"), "fanBrand", c.getString("fanBrand"),
                "fanModel", c.getString("fanModel"), "fanPower", c.getString("fanPower"), "fanWind", c.getString("fanWind"),
                "smokeCollectLength", c.getString("smokeCollectLength"), "smokeCollectWidth", c.getString("smokeCollectWidth"),
                "stoveNumber", c.getString("stoveNumber"), "kitchenArea", c.getString("kitchenArea"),
                "dayWorkTime", c.getString("dayWorkTime"), "washCycle", d == null ? "" : asText(d.washCycle), "doorImg", door);
    }

    /** The device detail page (line.html?token&deviceNo): that device's state and readings. */
    String linePage(Api.Member m, String no) {
        Device d = m == null ? null : own(m, no);
        if (d == null) return null;
        JSONObject data = deviceData(d);
        JSONObject dd = data.getJSONObject("deviceData"), info = data.getJSONObject("deviceInfo");
        JSONObject lim = d.seed.getJSONObject("limits");
        StringBuilder sb = new StringBuilder();
        sb.append("<h3>").append(Api.esc(d.brand)).append(" (").append(Api.esc(d.deviceNo)).append(")</h3>")
                .append("<p class=t>").append(Api.esc(wholeAddress(d))).append(" · 更新时间 ")
                .append(dd.getString("upTime")).append("</p><table>")
                .append(row("设备状态", info.getString("onlineStatus"))).append(row("油烟报警", info.getString("alarmStatus")))
                .append(row("颗粒物/非甲烷总烃报警", info.getString("mgAlarm")))
                .append(row("清洗超期", info.getString("timeoutStatus"))).append(row("净化器", info.getString("purifierOnline")))
                .append(row("油烟浓度 mg/m³", dd.getString("smokeDensity") + " (限值 " + lim.getString("smokeDensityUp") + ")"))
                .append(row("颗粒物 mg/m³", dd.getString("granularity") + " (限值 " + lim.getString("granularityUp") + ")"))
                .append(row("非甲烷总烃 mg/m³", dd.getString("methaneDiameter") + " (限值 " + lim.getString("nonMethThycarbUp") + ")"))
                .append(row("2小时均值", dd.getString("avg2"))).append(row("半小时均值", dd.getString("avgHalfHour")))
                .append(row("净化器电流 A", dd.getJSONObject("jingHuaQi").getString("electricCurrent")))
                .append(row("风机电流 A", dd.getJSONObject("fengJi").getString("electricCurrent")))
                .append("</table><h4>最近数据</h4><table><tr><th>时间</th><th>油烟</th><th>颗粒物</th><th>非甲烷总烃</th></tr>");
        List<Reading> list = readings.get(d.deviceNo);
        for (int i = 0; i < Math.min(12, list.size()); i++) {
            Reading x = list.get(i);
            sb.append("<tr").append(over(x, lim) ? " class=bad" : "").append("><td>")
                    .append(new SimpleDateFormat("MM-dd HH:mm").format(new Date(x.ut))).append("</td><td>")
                    .append(twoDecimals(x.smoke)).append("</td><td>").append(twoDecimals(x.gran)).append("</td><td>").append(twoDecimals(x.nmhc))
                    .append("</td></tr>");
        }
        return sb.append("</table>").toString();
    }

    private static String row(String k, String v) {
        return "<tr><th>" + Api.esc(k) + "</th><td" + ("报警".equals(v) ? " class=bad" : "") + ">" + Api.esc(v) + "</td></tr>";
    }

    // ---------- self-clean ----------

    private Backend.Reply pushShopWash(Api.Member m, Backend.Req r) {
        String no = r.str("deviceNo");
        String washId = r.str("washId");
        if (!washId.isEmpty()) {
            for (JSONObject w : selfCleans) {
                if (w.getString("id").equals(washId) && w.getLongValue("memberId") == m.id) {
                    if (r.str("imgsAfterWash").isEmpty()) return fail("请上传清洗后图片");
                    w.put("afterWashImgs", r.str("imgsAfterWash"));
                    w.put("status", "0");
                    return ok(null);
                }
            }
            return fail("清洗记录不存在");
        }
        if (!no.isEmpty() && own(m, no) == null) return fail("设备不存在");
        if (r.str("imgsBeforeWash").isEmpty()) return fail("请上传清洗前图片");
        selfCleans.add(obj("id", asText(api.nextId()), "memberId", m.id, "deviceNo", no,
                "beforeWashImgs", r.str("imgsBeforeWash"), "afterWashImgs", null, "status", "-1",
                "createTime", time(System.currentTimeMillis())));
        return ok(null);
    }

    // ---------- wash orders ----------

    private JSONObject company(long id) {
        JSONArray list = api.seed.getJSONArray("companies");
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getLongValue("id") == id) return list.getJSONObject(i);
        }
        return null;
    }

    private Backend.Reply createOrder(Api.Member m, Backend.Req r) {
        JSONObject c = company(r.num("businessId", -1));
        if (c == null) return fail("请选择清洗公司");
        if (r.str("name").isEmpty()) return fail("请填写联系人");
        if (r.str("mobile").isEmpty()) return fail("请填写联系电话");
        List<String> nos = new ArrayList<>();
        for (Device d : mine(m)) if (pending(d)) nos.add(d.deviceNo);
        if (nos.isEmpty()) return fail("暂无待清洗设备");
        Order o = new Order();
        o.id = api.nextId();
        o.memberId = m.id;
        o.companyId = c.getLongValue("id");
        o.name = r.str("name");
        o.mobile = r.str("mobile");
        o.deviceNos = nos;
        o.created = o.updated = System.currentTimeMillis();
        o.orderNo = "XD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.created)) + String.format("%04d", o.id % 10000);
        o.money = new BigDecimal(c.getString("price")).multiply(BigDecimal.valueOf(nos.size())).stripTrailingZeros().toPlainString();
        orders.add(o);
        return ok(obj("orderNo", o.orderNo));
    }

    private Backend.Reply orderCall(Api.Member m, Backend.Req r) {
        if (r.path.equals("washOrder/getOrder")) {
            JSONArray list = new JSONArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.memberId == m.id && o.status == r.num("status", -1)) list.add(orderJson(o));
            }
            return ok(list);
        }
        Order o = null;
        for (Order x : orders) if (x.memberId == m.id && x.orderNo.equals(r.str("orderNo"))) o = x;
        if (o == null) return fail("订单不存在");
        switch (r.path) {
            case "washOrder/confirmArrive":
                if (o.status != 0) return fail("订单状态不正确");
                o.status = 2;
                o.updated = System.currentTimeMillis();
                return ok(null);
            case "washOrder/finishWash":
                if (o.status != 2) return fail("订单状态不正确");
                if (r.str("imgs").isEmpty()) return fail("请上传清洗图片");
                o.status = 4;
                o.washImgs = r.str("imgs");
                o.content = r.str("content");
                o.updated = System.currentTimeMillis();
                for (String no : o.deviceNos) devices.get(no).lastWash = o.updated;
                return ok(null);
            case "washOrder/paidan":
            case "washOrder/getOrderItem": {
                JSONArray items = new JSONArray();
                for (String no : o.deviceNos) {
                    Device d = devices.get(no);
                    JSONObject dj = deviceJson(d);
                    dj.put("deviceAddress", wholeAddress(d));
                    items.add(dj);
                }
                return ok(obj("item", items, "washOrder", orderJson(o)));
            }
            case "pay/alipay":
            case "pay/wxPayOrder":
                if (o.status != 4) return fail("订单当前不可支付");
                o.payMethod = r.path.equals("pay/wxPayOrder") ? 1 : 2;
                return o.payMethod == 1 ? ok(wxParams(o)) : ok(alipayOrder(o));
            default:
                return fail("不支持的请求");
        }
    }

    private JSONObject orderJson(Order o) {
        JSONObject c = company(o.companyId);
        StringBuilder mach = new StringBuilder();
        for (String no : o.deviceNos) {
            String items = cleanItems(devices.get(no));
            mach.append(mach.length() == 0 ? "" : "；").append(devices.get(no).brand).append(items.isEmpty() ? "" : " " + items);
        }
        return obj("id", asText(o.id), "orderNo", o.orderNo, "status", asText(o.status), "taskName", "油烟净化设备清洗",
                "address", wholeAddress(devices.get(o.deviceNos.get(0))), "machInfo", mach.toString(),
                "num", asText(o.deviceNos.size()), "money", o.money, "name", o.name, "mobile", o.mobile,
                "companyId", asText(o.companyId), "companyName", c.getString("companyName"),
                "companyMobile", c.getString("companyMobile"), "washMemberName", null, "washMemberMobile", null,
                "appointmentTime", "", "createTime", time(o.created), "updateTime", time(o.updated),
                "washImgs", o.washImgs, "washAgoImg", washAgo(o), "content", o.content, "payMethod", asText(o.payMethod));
    }

    /** Before-wash photos (uploadWash type 0) taken for the order's devices since it was placed. */
    private String washAgo(Order o) {
        StringBuilder sb = new StringBuilder();
        for (JSONObject u : washUploads) {
            if (u.getLongValue("memberId") == o.memberId && "0".equals(u.getString("type"))
                    && o.deviceNos.contains(u.getString("deviceNo")) && u.getLongValue("created") >= o.created) {
                sb.append(sb.length() == 0 ? "" : ",").append(u.getString("imgs"));
            }
        }
        return sb.toString();
    }

    // ---------- payment parameters ----------

    private JSONObject wxParams(Order o) {
        JSONObject pay = api.seed.getJSONObject("pay");
        byte[] n = new byte[16];
        api.random.nextBytes(n);
        String nonce = hex(n);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        // In this stub the prepay id is built locally from the current time and random bytes. In
        // the real WeChat Pay app flow, the prepay id is issued by WeChat's unified-order API. The
        // sign below also uses a random key made in the constructor, not the merchant's API key.
        // Because of both, the WeChat app will not accept these parameters as a real payment.
        String prepay = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + hex(n).substring(0, 18);
        TreeMap<String, String> p = new TreeMap<>();
        p.put("appid", pay.getString("wxAppId"));
        p.put("partnerid", pay.getString("wxMchId"));
        p.put("prepayid", prepay);
        p.put("package", "Sign=WXPay");
        p.put("noncestr", nonce);
        p.put("timestamp", ts);
        String sign = md5(join(p, false) + "&key=" + wxKey).toUpperCase();
        return obj("appid", p.get("appid"), "mch_id", p.get("partnerid"), "prepay_id", prepay, "nonce_str", nonce,
                "timestamp", ts, "package", "Sign=WXPay", "sign", sign, "orderNo", o.orderNo, "money", o.money);
    }

    private String alipayOrder(Order o) {
        JSONObject pay = api.seed.getJSONObject("pay");
        TreeMap<String, String> p = new TreeMap<>();
        p.put("app_id", pay.getString("alipayAppId"));
        p.put("biz_content", obj("out_trade_no", o.orderNo, "total_amount",
                new BigDecimal(o.money).setScale(2, RoundingMode.HALF_UP).toPlainString(), "subject", "油烟清洗服务",
                "product_code", "QUICK_MSECURITY_PAY", "timeout_express", "30m").toJSONString());
        p.put("charset", "utf-8");
        p.put("format", "json");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", time(System.currentTimeMillis()));
        p.put("version", "1.0");
        try {
            // This stub signs with an RSA key pair generated inside this process, kept only for
            // the life of this object. Alipay checks an RSA2 signature against the public key the
            // merchant has registered with it, so a real Alipay order string cannot be verified
            // with this one.
            if (alipayKeys == null) {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                alipayKeys = g.generateKeyPair();
            }
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initSign(alipayKeys.getPrivate());
            sig.update(join(p, false).getBytes(StandardCharsets.UTF_8));
            String sign = Base64.getEncoder().encodeToString(sig.sign());
            return join(p, true) + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String join(TreeMap<String, String> p, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue());
        }
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
