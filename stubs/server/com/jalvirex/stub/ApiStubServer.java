// Stand-in for the app's API server (every endpoint of ApiService): a small in-memory replacement on
// 127.0.0.1 for runs and tests. Catalogue from stubs/server/catalogue.json; SMS codes are printed,
// any non-empty WeChat code is the one WeChat user, creations finish after generateSeconds, and an
// order is paid only through markOrderPaid; failNext refuses one call, for tests of the app's failure paths.
package com.jalvirex.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public final class ApiStubServer {
    /** Envelope code for a missing or unknown token. */
    public static final int NOT_LOGGED_IN = 401;
    /** Envelope code for a refused call (wrong SMS code, unpaid order, unknown record ...). */
    public static final int FAILED = 1;
    /** Seconds a new creation stays processing; tests may change it. */
    public volatile int generateSeconds = 5;

    private static final Pattern ORDER_RESULT = Pattern.compile("order/([^/]+)/result");
    private static final String[] CREATE_FIELDS = {"dressType", "shoeType", "sockType", "viewType",
            "backgroundType", "videoType", "styleType", "danceType", "roleNumType"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "api-stub");
        t.setDaemon(true);
        return t;
    });
    private final HttpServer http;
    private final JsonObject catalogue;
    private final List<JsonObject> videos = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> phoneUsers = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> failNext = new HashSet<>();
    private User wechatUser;
    private int nextId = 10000;
    private String lastToken, lastPath, lastOrderNo;

    private static final class User {
        final String userId, nickname, registerTime;
        final int source;
        boolean forever;
        long memberExpire;
        final LinkedHashMap<Integer, Integer> marks = new LinkedHashMap<>(); // videoId -> recordId
        final List<JsonObject> creations = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();

        User(String userId, String nickname, int source) {
            this.userId = userId;
            this.nickname = nickname;
            this.source = source;
            this.registerTime = time(System.currentTimeMillis());
        }
    }

    private static final class Order {
        final String orderNo, createTime = time(System.currentTimeMillis());
        final JsonObject product;
        final User user;
        boolean paid;

        Order(String orderNo, JsonObject product, User user) {
            this.orderNo = orderNo;
            this.product = product;
            this.user = user;
        }
    }

    private ApiStubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        Path data = Path.of(System.getProperty("basedir", "."), "stubs/server/catalogue.json");
        catalogue = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
        for (JsonElement e : catalogue.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            completed(v, v.get("videoId").getAsInt());
            v.addProperty("isMarked", false);
            v.addProperty("recordId", 0);
            videos.add(v);
        }
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static ApiStubServer start() {
        try {
            return new ApiStubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start().baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Marks the order paid (the only way it becomes paid) and makes its buyer a VIP. */
    public synchronized void markOrderPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) throw new IllegalArgumentException("no order " + orderNo);
        if (o.paid) return;
        o.paid = true;
        int cycle = o.product.get("vipCycle").getAsInt();
        if (cycle == 5) {
            o.user.forever = true;
        } else {
            long days = new int[]{1, 1, 7, 30, 365}[Math.max(0, Math.min(cycle, 4))];
            long from = Math.max(System.currentTimeMillis(), o.user.memberExpire);
            o.user.memberExpire = from + days * o.product.get("vipCycleCount").getAsInt() * 86_400_000L;
        }
    }

    /** Refuses the next call to the path (without the leading slash) with FAILED. */
    public synchronized void failNext(String path) {
        failNext.add(path);
    }

    /** The last SMS code made for the phone and not used yet, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized boolean hasUser(String token) {
        return tokens.containsKey(token);
    }

    public synchronized boolean isVip(String token) {
        User u = tokens.get(token);
        return u != null && vip(u);
    }

    /** Video ids the token's user has marked, oldest first. */
    public synchronized List<Integer> favourites(String token) {
        User u = tokens.get(token);
        return u == null ? List.of() : new ArrayList<>(u.marks.keySet());
    }

    /** Record ids of the token's user's creations, newest first. */
    public synchronized List<Integer> creations(String token) {
        User u = tokens.get(token);
        return u == null ? List.of() : u.creations.stream().map(c -> c.get("recordId").getAsInt()).collect(Collectors.toList());
    }

    /** The feedback bodies (content, contactWay) the token's user has sent, oldest first. */
    public synchronized List<JsonObject> feedback(String token) {
        User u = tokens.get(token);
        return u == null ? List.of() : new ArrayList<>(u.feedback);
    }

    public synchronized String lastOrderNo() {
        return lastOrderNo;
    }

    /** The path of the last API call (without the leading slash) and the token header it carried (null if none). */
    public synchronized String lastPath() {
        return lastPath;
    }

    public synchronized String lastToken() {
        return lastToken;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] out;
            if (path.startsWith("files/")) {
                out = path.endsWith(".png") ? cover(path.hashCode()) : MP4;
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "video/mp4");
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject req = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                JsonObject answer;
                synchronized (this) {
                    answer = answer(path, ex.getRequestHeaders().getFirst("token"), req);
                }
                if (answer == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String path, String token, JsonObject req) {
        lastPath = path;
        lastToken = token;
        User user = token == null ? null : tokens.get(token);
        if (failNext.remove(path)) return fail("请求失败");
        if (!path.startsWith("public/") && !path.contains("/public/") && user == null) {
            return envelope(NOT_LOGGED_IN, "登录已失效，请重新登录", null);
        }
        switch (path) {
            case "public/getAppInitialData": return ok(appInit());
            case "public/getSmsCode": return smsCodeFor(str(req, "phoneNumber"));
            case "user/public/loginBySMS": {
                String phone = str(req, "phone");
                String code = smsCodes.get(phone);
                if (code == null || !code.equals(str(req, "smsCode"))) return fail("验证码错误");
                smsCodes.remove(phone);
                return login(phoneUsers.computeIfAbsent(phone, p -> new User("u" + nextId++, "用户" + p.substring(7), 1)));
            }
            case "user/public/loginByWechat": {
                if (str(req, "code").isEmpty()) return fail("微信授权失败");
                if (wechatUser == null) wechatUser = new User("u" + nextId++, "微信用户", 2);
                return login(wechatUser);
            }
            case "user/logout":
                tokens.remove(token);
                return ok(new JsonObject());
            case "user/cancelAccount":
                tokens.values().removeIf(u -> u == user);
                phoneUsers.values().removeIf(u -> u == user);
                if (wechatUser == user) wechatUser = null;
                return ok(new JsonObject());
            case "user/getUserInfo": return ok(userInfo(user));
            case "user/feedback":
                if (str(req, "content").isBlank()) return fail("反馈内容不能为空");
                user.feedback.add(req);
                return ok(new JsonObject());
            case "public/getTabList": return ok(catalogue.get("tabs"));
            case "apps/danceShow/public/column/video/list": {
                JsonElement tab = req.get("tabId");
                List<JsonObject> rows = videos.stream()
                        .filter(v -> tab == null || tab.isJsonNull() || v.get("tabId").getAsInt() == tab.getAsInt())
                        .map(v -> view(v, user)).collect(Collectors.toList());
                return ok(page(rows, req, 10));
            }
            case "apps/danceShow/video/random": return ok(view(videos.get(random.nextInt(videos.size())), user));
            case "apps/danceShow/public/video/free": {
                JsonArray rows = new JsonArray();
                videos.stream().filter(v -> v.has("free")).forEach(v -> rows.add(view(v, user)));
                return ok(rows);
            }
            case "apps/danceShow/video/mark": {
                int id = num(req, "videoId");
                return find(id, user) == null ? fail("视频不存在") : mark(user, id, req.has("isMarked") && req.get("isMarked").getAsBoolean());
            }
            case "apps/danceShow/video/mark/list": {
                List<JsonObject> rows = new ArrayList<>();
                user.marks.forEach((videoId, recordId) -> {
                    JsonObject v = find(videoId, user);
                    if (v == null) return;
                    v = view(v, user);
                    v.addProperty("recordId", recordId);
                    rows.add(0, v);
                });
                return ok(page(rows, req, 20));
            }
            case "apps/danceShow/video/generate": return generate(user, req);
            case "apps/danceShow/video/generate/list":
                return ok(page(user.creations.stream().map(c -> view(refresh(c), user)).collect(Collectors.toList()), req, 20));
            case "apps/danceShow/video/generate/record/remove": {
                int id = num(req, "id");
                if (user.creations.removeIf(c -> c.get("recordId").getAsInt() == id)) return ok(new JsonObject());
                for (Map.Entry<Integer, Integer> e : user.marks.entrySet()) {
                    if (e.getValue() == id) return mark(user, e.getKey(), false);
                }
                return fail("记录不存在");
            }
            case "apps/danceShow/public/video/generate/tags": return ok(catalogue.get("tags"));
            case "public/getAppProductList": return ok(catalogue.get("products"));
            case "order/createPreOrder": {
                int productId = num(req, "productId");
                for (JsonElement p : catalogue.getAsJsonArray("products")) {
                    if (p.getAsJsonObject().get("productId").getAsInt() != productId) continue;
                    lastOrderNo = "D" + System.currentTimeMillis() + nextId++;
                    Order o = new Order(lastOrderNo, p.getAsJsonObject(), user);
                    orders.put(o.orderNo, o);
                    return ok(payOrder(o));
                }
                return fail("商品不存在");
            }
            case "order/wechat/payOrder": {
                Order o = orders.get(str(req, "orderNo"));
                if (o == null || o.user != user) return fail("订单不存在");
                if (o.paid) return fail("订单已支付");
                return ok(wechatOrder(o));
            }
            default: {
                Matcher m = ORDER_RESULT.matcher(path);
                if (!m.matches()) return null;
                Order o = orders.get(m.group(1));
                if (o == null || o.user != user) return fail("订单不存在");
                return o.paid ? ok(payOrder(o)) : fail("订单未支付");
            }
        }
    }

    private JsonObject smsCodeFor(String phone) {
        if (!phone.matches("1\\d{10}")) return fail("手机号格式错误");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("SMS " + phone + ": " + code);
        JsonObject sent = new JsonObject();
        sent.addProperty("code", 0);
        sent.add("data", new JsonObject());
        sent.addProperty("msg", "发送成功");
        return ok(sent);
    }

    private JsonObject login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonObject o = new JsonObject();
        o.addProperty("jwt", token);
        o.add("userInfo", userInfo(user));
        return ok(o);
    }

    private JsonObject userInfo(User u) {
        boolean vip = vip(u);
        JsonObject o = new JsonObject();
        o.addProperty("accountSourceType", u.source);
        o.addProperty("accountSourceTypeEnumStr", u.source == 1 ? "手机号" : "微信");
        o.addProperty("avatar", "");
        o.addProperty("email", "");
        o.addProperty("isForeverVip", u.forever);
        o.addProperty("memberExpireTime", u.memberExpire);
        o.addProperty("memberExpireTimeStr", u.memberExpire == 0 ? "" : time(u.memberExpire));
        o.addProperty("memberStatus", vip ? 1 : 0);
        o.addProperty("memberStatusStr", vip ? "会员" : "非会员");
        o.addProperty("nickname", u.nickname);
        o.addProperty("registerTime", u.registerTime);
        o.addProperty("remainNum", 0);
        o.addProperty("sex", 0);
        o.addProperty("sexStr", "未知");
        o.addProperty("status", 1);
        o.addProperty("statusStr", "正常");
        o.addProperty("userId", u.userId);
        o.addProperty("vipLevel", vip ? 1 : 0);
        return o;
    }

    private static boolean vip(User u) {
        return u.forever || u.memberExpire > System.currentTimeMillis();
    }

    private JsonObject appInit() {
        JsonObject o = new JsonObject();
        o.add("appConfig", catalogue.get("appConfig"));
        JsonObject dictionary = new JsonObject();
        dictionary.add("property1", new JsonArray());
        dictionary.add("property2", new JsonArray());
        o.add("appDictionary", dictionary);
        JsonArray tabs = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("tabs")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.remove("isSelect");
            t.add("children", new JsonArray());
            tabs.add(t);
        }
        o.add("appTabs", tabs);
        return o;
    }

    private JsonObject mark(User user, int videoId, boolean on) {
        if (on != user.marks.containsKey(videoId)) {
            if (on) user.marks.put(videoId, nextId++);
            else user.marks.remove(videoId);
            JsonObject v = find(videoId, user);
            if (v != null) v.addProperty("markNum", v.get("markNum").getAsInt() + (on ? 1 : -1));
        }
        return ok(new JsonObject());
    }

    private JsonObject generate(User user, JsonObject req) {
        JsonObject c = new JsonObject();
        boolean any = false;
        for (String f : CREATE_FIELDS) any |= num(req, f) > 0;
        if (!any) return fail("请选择标签");
        c.addProperty("recordId", nextId++);
        c.addProperty("videoId", nextId++);
        c.addProperty("videoUrl", "");
        c.addProperty("videoCoverUrl", "");
        c.addProperty("markNum", 0);
        c.addProperty("downloadNum", 0);
        c.addProperty("transferNum", 0);
        c.addProperty("isMarked", false);
        c.addProperty("taskStatus", 20);
        c.addProperty("predictGenerateEndTime", System.currentTimeMillis() / 1000 + generateSeconds);
        user.creations.add(0, c);
        return ok(c.deepCopy());
    }

    /** A processing creation is completed once its predicted end time has passed. */
    private JsonObject refresh(JsonObject c) {
        if (c.get("taskStatus").getAsInt() == 20 && System.currentTimeMillis() / 1000 >= c.get("predictGenerateEndTime").getAsLong()) {
            completed(c, c.get("videoId").getAsInt());
        }
        return c;
    }

    private void completed(JsonObject v, int videoId) {
        v.addProperty("videoUrl", baseUrl() + "files/video/" + videoId + ".mp4");
        v.addProperty("videoCoverUrl", baseUrl() + "files/cover/" + videoId + ".png");
        v.addProperty("taskStatus", 30);
        if (!v.has("predictGenerateEndTime")) v.addProperty("predictGenerateEndTime", 0);
    }

    private JsonObject find(int videoId, User user) {
        for (JsonObject v : videos) if (v.get("videoId").getAsInt() == videoId) return v;
        if (user != null) {
            for (JsonObject c : user.creations) {
                if (c.get("videoId").getAsInt() == videoId && refresh(c).get("taskStatus").getAsInt() == 30) return c;
            }
        }
        return null;
    }

    /** A copy in the Video shape, with isMarked for the caller. */
    private static JsonObject view(JsonObject v, User user) {
        JsonObject o = v.deepCopy();
        o.remove("tabId");
        o.remove("free");
        o.addProperty("isMarked", user != null && user.marks.containsKey(v.get("videoId").getAsInt()));
        return o;
    }

    private static JsonObject page(List<JsonObject> all, JsonObject req, int defaultSize) {
        int pageNum = Math.max(1, req.has("pageNum") ? num(req, "pageNum") : 1);
        int size = req.has("pageSize") && num(req, "pageSize") > 0 ? num(req, "pageSize") : defaultSize;
        JsonArray rows = new JsonArray();
        all.stream().skip((long) (pageNum - 1) * size).limit(size).forEach(rows::add);
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        o.addProperty("total", all.size());
        return o;
    }

    private static JsonObject payOrder(Order o) {
        JsonObject p = new JsonObject();
        p.addProperty("createTime", o.createTime);
        p.addProperty("orderNo", o.orderNo);
        p.addProperty("orderStatus", o.paid ? 20 : 10);
        p.addProperty("orderStatusStr", o.paid ? "已支付" : "待支付");
        p.addProperty("productId", o.product.get("productId").getAsInt());
        return p;
    }

    /** The parameters a WeChat client takes to pay (no merchant key here: sign is a plain digest). */
    private JsonObject wechatOrder(Order o) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("appId", "YOUR_WECHAT_APP_ID");
        p.put("nonceStr", HexFormat.of().formatHex(digest(UUID.randomUUID().toString())).substring(0, 32));
        p.put("packageValue", "Sign=WXPay");
        p.put("partnerId", "stub-partner");
        p.put("prepayId", "wx" + o.orderNo);
        p.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat Pay's app payment expects a sign built from the sorted key=value pairs and the
        // merchant key with MD5 or HMAC-SHA256; here it is SHA-256 of the map's toString,
        // upper-case hex cut to 32 characters, so it does not pass WeChat's check.
        p.put("sign", HexFormat.of().withUpperCase().formatHex(digest(p.toString())).substring(0, 32));
        return gson.toJsonTree(p).getAsJsonObject();
    }

    private static byte[] digest(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(0, "成功", data);
    }

    private static JsonObject fail(String msg) {
        return envelope(FAILED, msg, null);
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String name) {
        try {
            return Integer.parseInt(str(o, name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** A plain one-colour cover picture, its colour picked from the file name. */
    private static byte[] cover(int seed) {
        BufferedImage img = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[90 * 160];
        Arrays.fill(pixels, Color.HSBtoRGB((seed & 0xff) / 255f, 0.5f, 0.8f));
        img.setRGB(0, 0, 90, 160, pixels, 0, 90);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Placeholder video bytes: an MP4 file-type box and nothing playable. */
    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'i', 's', 'o', '2'};
}
