/*
 * Stand-in for the servers the app talks to, which cannot be had here: the app's backend (every
 * CommonService call at /api/<method>), the Aliyun OSS object store (path-style /<bucket>/<key>) and
 * the Megvii ID-card licence server (/idcard/grant, which never grants a licence). One plain HTTP
 * server on 127.0.0.1 over an in-memory store seeded from /standin/seed.json; SMS codes go to stdout.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class StandInServer {
    private static final Gson GSON = new Gson();
    private static final long SMS_VALID_MS = 10 * 60 * 1000;

    static class User {
        String userId, mobile, faceUrl;
        String realName = "", idCardNumber = "";
        int roleType = 2;

        boolean verified() {
            return !idCardNumber.isEmpty();
        }
    }

    static class House {
        String houseNo, houseName, location, address, owner, lockNo;
    }

    static class Lock {
        String lockNo, lockAlias, lockMac, lockData, owner, houseNo;
    }

    static class Stay {
        String orderNo, houseNo, state, startDate, endDate;
        List<Guest> guests = new ArrayList<>();
    }

    static class Guest {
        String guestNo, mobile;
        int manager;
    }

    static class Pwd {
        String keyPwdNo, keyPwd, startDate, endDate;
        transient String lockNo;
    }

    static class Card {
        String icCardNo, icCardName, icCardCode, icCardId, addUserName, addDate;
        transient String lockNo;
    }

    static class Page {
        String name, title, text;
    }

    static class Seed {
        List<User> users;
        List<House> houses;
        List<Stay> stays;
        List<Page> pages;
        List<String> protocol;
    }

    static class Sms {
        String code, cacheCode;
        long time;
        boolean used;
    }

    /** A business error: answered as code 400 with this message. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, House> houses = new LinkedHashMap<>();
    private final Map<String, Lock> locks = new LinkedHashMap<>();
    private final List<Stay> stays = new ArrayList<>();
    private final List<Pwd> pwds = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private final Map<String, Page> pages = new LinkedHashMap<>();
    private final List<String> protocol;
    private final Map<String, byte[]> objects = new HashMap<>();
    private int seq = 10000;
    private String lastGrant;

    private StandInServer(HttpServer http) throws IOException {
        this.http = http;
        InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.json");
        Seed seed;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(reader, Seed.class);
        }
        for (User u : seed.users) {
            u.userId = next("U");
            users.put(u.mobile, u);
        }
        for (House h : seed.houses) houses.put(h.houseNo, h);
        for (Stay s : seed.stays) {
            for (Guest g : s.guests) g.guestNo = next("G");
            stays.add(s);
        }
        for (Page p : seed.pages) pages.put(p.name, p);
        protocol = seed.protocol;
    }

    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StandInServer server = new StandInServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this mobile (used or not). */
    public synchronized String lastSmsCode(String mobile) {
        return sms.get(mobile).code;
    }

    /** The form body of the licence grant request received last, or null; forgets it. */
    public synchronized String takeGrant() {
        String grant = lastGrant;
        lastGrant = null;
        return grant;
    }

    /** The face photo address uploadFaceFile stored for this mobile, or null. */
    public synchronized String faceUrl(String mobile) {
        return users.get(mobile).faceUrl;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (ex.getRequestURI().getAuthority() != null) {
                // The OSS SDK sends to an IP endpoint as //<key>, the bucket named in the Host header (<bucket>.<host>).
                path = "/" + host.substring(0, host.indexOf('.')) + "/" + ex.getRequestURI().getAuthority() + path;
            }
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                if (path.startsWith("/api/")) {
                    Object answer = api(path.substring(5), ex.getRequestHeaders().getFirst("X-Auth-Token"), body);
                    if (answer == null) send(ex, 404, "text/plain", new byte[0]);
                    else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("/page/")) {
                    Page p = pages.get(path.substring(6));
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p.title + "</title></head><body><h1>"
                            + p.title + "</h1><p>" + p.text + "</p></body></html>";
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("/idcard/grant")) {
                    lastGrant = new String(body, StandardCharsets.UTF_8);
                    send(ex, 403, "application/json", "{\"error\":\"AUTHENTICATION_FAIL\"}".getBytes(StandardCharsets.UTF_8));
                } else if (method.equals("PUT")) {
                    // Every PUT is stored under its path, and the request's Authorization
                    // signature and bucket are never checked. The answer is 200 with no ETag
                    // header. Aliyun OSS instead rejects a badly signed request with 403 and
                    // returns the object's ETag on PutObject.
                    objects.put(path, body);
                    send(ex, 200, "text/plain", new byte[0]);
                } else if (method.equals("GET") && objects.containsKey(path)) {
                    // A stored object comes back whole. Range headers are ignored and no ETag or
                    // Last-Modified header is sent, whereas OSS honours Range and sends both.
                    send(ex, 200, "application/octet-stream", objects.get(path));
                } else {
                    // A GET for a key that was never stored, and any HEAD or DELETE, gets 404 with
                    // an empty body. OSS instead answers a missing key with an XML error body
                    // carrying the code NoSuchKey, and it serves HeadObject and DeleteObject.
                    send(ex, 404, "text/plain", new byte[0]);
                }
            }
        } finally {
            ex.close();
        }
    }

    /** The envelope for one API call, or null for an unknown call. */
    private Object api(String name, String token, byte[] body) {
        Map<String, String> p = new HashMap<>();
        JsonObject json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        if (json != null) {
            for (Map.Entry<String, JsonElement> e : json.entrySet()) p.put(e.getKey(), e.getValue().getAsString());
        }
        User me = tokens.get(token);
        boolean open = name.equals("initSystem") || name.equals("sendSms") || name.equals("login");
        if (me == null && !open) return envelope(300, "登录已失效，请重新登录", null);
        try {
            switch (name) {
                case "initSystem": return initSystem();
                case "sendSms": return sendSms(p);
                case "login": return login(p);
                case "userIndex": return ok("查询成功", obj("user", obj("realName", me.realName)));
                case "userAuthInfo": return ok("查询成功", obj("realName", me.realName, "idCardNumber", me.idCardNumber));
                case "realName": return realName(me, p);
                case "idcardInfo": throw new Fail("暂不支持证件识别，请手动填写姓名和身份证号");
                case "recordInfo": return recordInfo(me, p);
                case "homeIndex": return homeIndex(me);
                case "openLockRequest": return openLockRequest(me, p);
                case "checkIn":
                    myStay(me, p.get("orderNo")).state = "2";
                    return ok("入住成功", null);
                case "uploadFaceFile":
                    me.faceUrl = p.get("faceUrl");
                    return ok("上传成功", null);
            }
            // Every other call is the landlord's.
            if (me.roleType != 1) throw new Fail("仅房东可以操作");
            switch (name) {
                case "getRoomList": return getRoomList(me);
                case "getRoomDetail": return getRoomDetail(me, p);
                case "queryAddLock": return queryAddLock(me);
                case "addLock": return addLock(me, p);
                case "lockRelateRoom": return lockRelateRoom(me, p);
                case "queryUserByHouseNo": return queryUserByHouseNo(me, p);
                case "addHouseUser": return addHouseUser(me, p);
                case "deleteHouseUser":
                    Stay stay = stayOf(me, p);
                    stay.guests.remove(guest(stay, p));
                    return ok("删除成功", null);
                case "manageHouseAuth":
                    guest(stayOf(me, p), p).manager = 1;
                    return ok("已授权为管理员", null);
                case "deleteHouseAuth":
                    guest(stayOf(me, p), p).manager = 0;
                    return ok("已取消管理员", null);
                case "getKeyPwdList": return getKeyPwdList(me, p);
                case "addKeyPwd": return addKeyPwd(me, p);
                case "deleteKeyPwd":
                    Pwd pwd = find(pwds, x -> x.keyPwdNo.equals(p.get("keyPwdNo")) && mine(me, x.lockNo), "密码不存在");
                    pwds.remove(pwd);
                    return ok("删除成功", null);
                case "getICCardList": return getICCardList(me, p);
                case "addICCard": return addICCard(me, p);
                case "deleteICCard":
                    Card card = find(cards, x -> x.icCardNo.equals(p.get("icCardNo")) && mine(me, x.lockNo), "IC卡不存在");
                    cards.remove(card);
                    return ok("删除成功", null);
                case "clearICCard":
                    Lock lock = lock(me, p.get("lockNo"));
                    cards.removeIf(x -> x.lockNo.equals(lock.lockNo));
                    return ok("已清空IC卡", null);
                default: return null;
            }
        } catch (Fail f) {
            return envelope(400, f.getMessage(), null);
        }
    }

    private Object initSystem() {
        List<Object> list = new ArrayList<>();
        for (String name : protocol) list.add(obj("protocolName", pages.get(name).title, "protocolUrl", url() + "/page/" + name));
        return ok("成功", obj("protocol", list));
    }

    private Object sendSms(Map<String, String> p) {
        String mobile = p.get("mobile");
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1000000));
        s.cacheCode = uuid();
        s.time = System.currentTimeMillis();
        sms.put(mobile, s);
        System.out.println("SMS code for " + mobile + ": " + s.code);
        return ok("验证码已发送", obj("smsDownCacheCode", s.cacheCode));
    }

    private Object login(Map<String, String> p) {
        String mobile = p.get("mobile");
        String code = p.get("verifyCode");
        Sms s = sms.get(mobile);
        String cacheCode = p.get("smsDownCacheCode");
        if (s == null || s.used || !s.code.equals(code) || (cacheCode != null && !cacheCode.equals(s.cacheCode))) {
            throw new Fail("验证码错误");
        }
        if (System.currentTimeMillis() - s.time > SMS_VALID_MS) throw new Fail("验证码已过期，请重新获取");
        s.used = true;
        User u = users.get(mobile);
        if (u == null) u = newUser(mobile);
        String token = uuid();
        tokens.put(token, u);
        return ok("登录成功", obj("authToken", token, "deviceId", uuid(), "roleType", u.roleType));
    }

    private Object realName(User me, Map<String, String> p) {
        String name = p.get("realName");
        String id = p.get("idCardNumber");
        if (name.isEmpty()) throw new Fail("请填写姓名");
        if (birth(id) == null) throw new Fail("身份证号格式不正确");
        me.realName = name;
        me.idCardNumber = id;
        return ok("实名认证成功", null);
    }

    private Object recordInfo(User me, Map<String, String> p) {
        String state = p.get("state");
        List<Object> list = new ArrayList<>();
        for (Stay s : stays) {
            if (guestOf(s, me) == null || (state != null && !state.equals(s.state))) continue;
            House h = houses.get(s.houseNo);
            LocalDate start = LocalDate.parse(s.startDate), end = LocalDate.parse(s.endDate);
            list.add(obj("location", h.location, "address", h.address, "duration", ChronoUnit.DAYS.between(start, end) + "天",
                    "startDate", s.startDate, "startWeekDate", week(start), "endDate", s.endDate, "endWeekDate", week(end),
                    "state", s.state, "boosTel", h.owner));
        }
        return ok("查询成功", obj("record", list));
    }

    private Object homeIndex(User me) {
        Map<String, Object> info = obj("needRealName", !me.verified(), "helpUrl", url() + "/page/help");
        Stay current = current(s -> guestOf(s, me) != null);
        if (current != null) {
            House h = houses.get(current.houseNo);
            info.putAll(obj("orderNo", current.orderNo, "houseName", h.houseName, "location", h.location, "address", h.address,
                    "state", current.state, "startDate", current.startDate, "endDate", current.endDate));
        }
        return ok("查询成功", info);
    }

    private Object openLockRequest(User me, Map<String, String> p) {
        Stay s = myStay(me, p.get("orderNo"));
        if (!s.state.equals("2")) throw new Fail("尚未入住，不能开门");
        House h = houses.get(s.houseNo);
        if (h.lockNo == null) throw new Fail("该房间未绑定门锁");
        Lock lock = locks.get(h.lockNo);
        return ok("请求成功", obj("lockData", lock.lockData, "lockMac", lock.lockMac, "boosTel", h.owner));
    }

    private Object getRoomList(User me) {
        List<Object> list = new ArrayList<>();
        for (House h : houses.values()) {
            if (!h.owner.equals(me.mobile)) continue;
            Stay s = current(h);
            list.add(obj("houseNo", h.houseNo, "houseName", h.houseName, "location", h.location, "address", h.address,
                    "lockState", h.lockNo == null ? "0" : "1", "state", s == null ? "0" : s.state,
                    "endDate", s == null ? null : s.endDate, "lockNo", h.lockNo));
        }
        return ok("查询成功", list);
    }

    private Object getRoomDetail(User me, Map<String, String> p) {
        House h = house(me, p.get("houseNo"));
        Lock lock = locks.get(h.lockNo);
        return ok("查询成功", obj("houseName", h.houseName, "location", h.location, "address", h.address,
                "lockState", lock == null ? 0 : 1, "lockNo", h.lockNo, "lockData", lock == null ? null : lock.lockData,
                "lockMac", lock == null ? null : lock.lockMac, "lockBattery", lock == null ? null : 100));
    }

    private Object queryAddLock(User me) {
        List<Object> list = new ArrayList<>();
        for (Lock lock : locks.values()) {
            if (!lock.owner.equals(me.mobile)) continue;
            list.add(obj("lockNo", lock.lockNo, "lockAlias", lock.lockAlias, "bingHouse", lock.houseNo == null ? 0 : 1,
                    "houseName", lock.houseNo == null ? null : houses.get(lock.houseNo).houseName));
        }
        return ok("查询成功", list);
    }

    private Object addLock(User me, Map<String, String> p) {
        String mac = p.get("lockMac");
        String data = p.get("lockData");
        for (Lock lock : locks.values()) {
            if (!lock.lockMac.equals(mac)) continue;
            if (!lock.owner.equals(me.mobile)) throw new Fail("该门锁已被其他账号添加");
            // A lock is only initialised again after a reset, which wipes its passcodes and cards.
            lock.lockData = data;
            pwds.removeIf(x -> x.lockNo.equals(lock.lockNo));
            cards.removeIf(x -> x.lockNo.equals(lock.lockNo));
            return ok("添加成功", null);
        }
        Lock lock = new Lock();
        lock.lockNo = next("L");
        lock.lockMac = mac;
        lock.lockData = data;
        lock.owner = me.mobile;
        String hex = mac.replace(":", "");
        lock.lockAlias = "门锁" + hex.substring(hex.length() - 4);
        locks.put(lock.lockNo, lock);
        return ok("添加成功", null);
    }

    private Object lockRelateRoom(User me, Map<String, String> p) {
        House h = house(me, p.get("houseNo"));
        Lock lock = lock(me, p.get("lockNo"));
        if (h.lockNo != null) throw new Fail("该房间已绑定门锁");
        if (lock.houseNo != null) throw new Fail("该门锁已绑定其他房间");
        h.lockNo = lock.lockNo;
        lock.houseNo = h.houseNo;
        return ok("绑定成功", null);
    }

    private Object queryUserByHouseNo(User me, Map<String, String> p) {
        House h = house(me, p.get("houseNo"));
        Stay s = current(h);
        List<Object> list = new ArrayList<>();
        if (s != null) {
            for (Guest g : s.guests) {
                User u = users.get(g.mobile);
                LocalDate birth = u.verified() ? birth(u.idCardNumber) : null;
                list.add(obj("guestNo", g.guestNo, "userId", u.userId, "realName", u.realName, "manager", g.manager,
                        "sex", birth == null ? "" : (u.idCardNumber.charAt(16) - '0') % 2 == 1 ? "男" : "女",
                        "age", birth == null ? "" : String.valueOf(Period.between(birth, LocalDate.now()).getYears()),
                        "cell", u.mobile, "idCardNumber", u.idCardNumber));
            }
        }
        return ok("查询成功", obj("orderNo", s == null ? null : s.orderNo, "houseName", h.houseName,
                "location", h.location, "address", h.address, "orderUserList", list));
    }

    private Object addHouseUser(User me, Map<String, String> p) {
        House h = house(me, p.get("houseNo"));
        String cell = p.get("cell");
        Stay s = current(h);
        if (s == null) {
            // A new stay waits for check-in from today, for 30 days.
            s = new Stay();
            s.orderNo = next("O");
            s.houseNo = h.houseNo;
            s.state = "1";
            s.startDate = LocalDate.now().toString();
            s.endDate = LocalDate.now().plusDays(30).toString();
            stays.add(s);
        }
        User u = users.get(cell);
        if (u == null) u = newUser(cell);
        if (guestOf(s, u) != null) throw new Fail("该用户已在此房间");
        Guest g = new Guest();
        g.guestNo = next("G");
        g.mobile = u.mobile;
        s.guests.add(g);
        return ok("添加成功", null);
    }

    private Object getKeyPwdList(User me, Map<String, String> p) {
        Lock lock = lock(me, p.get("lockNo"));
        List<Pwd> list = new ArrayList<>();
        for (Pwd x : pwds) if (x.lockNo.equals(lock.lockNo)) list.add(x);
        return ok("查询成功", list);
    }

    private Object addKeyPwd(User me, Map<String, String> p) {
        Lock lock = lock(me, p.get("lockNo"));
        Pwd pwd = new Pwd();
        pwd.keyPwd = p.get("keyPwd");
        pwd.startDate = p.get("startDate");
        pwd.endDate = p.get("endDate");
        pwd.keyPwdNo = next("P");
        pwd.lockNo = lock.lockNo;
        pwds.add(pwd);
        return ok("添加成功", null);
    }

    private Object getICCardList(User me, Map<String, String> p) {
        Lock lock = lock(me, p.get("lockNo"));
        List<Card> list = new ArrayList<>();
        for (Card x : cards) if (x.lockNo.equals(lock.lockNo)) list.add(x);
        return ok("查询成功", obj("lockData", lock.lockData, "lockMac", lock.lockMac, "orderUserList", list));
    }

    private Object addICCard(User me, Map<String, String> p) {
        Lock lock = lock(me, p.get("lockNo"));
        Card card = new Card();
        card.icCardName = p.get("icCardName");
        card.icCardCode = p.get("icCardCode");
        card.icCardId = card.icCardCode;
        card.icCardNo = next("C");
        card.addUserName = me.verified() ? me.realName : me.mobile;
        card.addDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        card.lockNo = lock.lockNo;
        cards.add(card);
        return ok("添加成功", null);
    }

    // ---- store helpers ----

    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private String next(String prefix) {
        return prefix + (++seq);
    }

    private User newUser(String mobile) {
        User u = new User();
        u.userId = next("U");
        u.mobile = mobile;
        users.put(mobile, u);
        return u;
    }

    private House house(User me, String houseNo) {
        House h = houses.get(houseNo);
        if (h == null || !h.owner.equals(me.mobile)) throw new Fail("房间不存在");
        return h;
    }

    private Lock lock(User me, String lockNo) {
        Lock lock = locks.get(lockNo);
        if (lock == null || !lock.owner.equals(me.mobile)) throw new Fail("门锁不存在");
        return lock;
    }

    private boolean mine(User me, String lockNo) {
        return locks.get(lockNo).owner.equals(me.mobile);
    }

    private Stay current(House h) {
        return current(s -> s.houseNo.equals(h.houseNo));
    }

    /** Of the stays passing the test: the one in progress, else the latest waiting one, else null. */
    private Stay current(Predicate<Stay> test) {
        Stay found = null;
        for (Stay s : stays) {
            if (!test.test(s)) continue;
            if (s.state.equals("2")) return s;
            if (s.state.equals("1")) found = s;
        }
        return found;
    }

    /** The stay (orderNo) of one of the admin's houses (houseNo). */
    private Stay stayOf(User me, Map<String, String> p) {
        House h = house(me, p.get("houseNo"));
        return find(stays, s -> s.orderNo.equals(p.get("orderNo")) && s.houseNo.equals(h.houseNo), "入住单不存在");
    }

    private Stay myStay(User me, String orderNo) {
        return find(stays, s -> s.orderNo.equals(orderNo) && guestOf(s, me) != null, "入住单不存在");
    }

    private Guest guest(Stay s, Map<String, String> p) {
        return find(s.guests, g -> g.guestNo.equals(p.get("guestNo")), "住客不存在");
    }

    private Guest guestOf(Stay s, User u) {
        for (Guest g : s.guests) if (g.mobile.equals(u.mobile)) return g;
        return null;
    }

    private static <T> T find(List<T> list, Predicate<T> test, String missing) {
        for (T x : list) if (test.test(x)) return x;
        throw new Fail(missing);
    }

    /** Birth date of an 18-character ID number, or null when the number is malformed. */
    private static LocalDate birth(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return null;
        try {
            return LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String week(LocalDate date) {
        return "周" + "一二三四五六日".charAt(date.getDayOfWeek().getValue() - 1);
    }

    // ---- wire helpers ----

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Object ok(String message, Object data) {
        return envelope(200, message, data);
    }

    private static Object envelope(int code, String message, Object data) {
        return obj("code", code, "message", message, "data", data);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
