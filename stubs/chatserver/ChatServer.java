// Stand-in for the app's chat server (http/https *.example/chatserver/... and the agreement pages on
// chat.example:81). Answers every endpoint the app calls from the state in ChatState. Payment orders are
// never paid unless a test calls ChatServer.state().markPaid(orderid).
// Run alone: java -cp <classes>:gson.jar chatserver.ChatServer  (needs ports 80, 81, 443; see hosts file).
package chatserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static chatserver.ChatState.array;
import static chatserver.ChatState.str;
import static chatserver.ChatState.toLong;

public class ChatServer {
    /** One request: merged query, form, multipart or JSON parameters, the UTOKEN header and an uploaded file. */
    static final class Req {
        String method, path, token;
        final Map<String, String> p = new HashMap<>();
        byte[] file;
        String fileName;

        String get(String key) {
            return p.getOrDefault(key, "");
        }

        long id(String key) {
            Long n = toLong(p.get(key));
            return n == null ? -1 : n;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    private static final List<HttpServer> servers = new ArrayList<>();
    private static final List<ExecutorService> pools = new ArrayList<>();
    private static ChatState state;

    static {
        // start-up and account
        ROUTES.put("/api/sys/setting/list", ChatServer::settings);
        ROUTES.put("/api/activation/info/flow", ChatServer::activation);
        ROUTES.put("/api/register/active", ChatServer::active);
        ROUTES.put("/api/register/buried", ChatServer::buried);
        ROUTES.put("/api/kefu/info", r -> ok(state.seed.get("kefu")));
        ROUTES.put("/api/user/register", ChatServer::register);
        ROUTES.put("/api/user/login", ChatServer::login);
        ROUTES.put("/api/sms/send", ChatServer::smsSend);
        ROUTES.put("/api/user/phone/login", ChatServer::phoneLogin);
        ROUTES.put("/api/user/phone/bind", ChatServer::phoneBind);
        ROUTES.put("/api/blacklist/check", r -> ok(String.valueOf(state.blocks.contains(r.get("anchorid") + ":" + r.get("userid")))));
        ROUTES.put("/api/image/check", r -> ok(state.uploads.containsKey(uploadKey(r.get("url"))) ? "0" : "1"));
        ROUTES.put("/api/user/logout", ChatServer::logout);
        ROUTES.put("/api/user/logoff", ChatServer::logoff);
        ROUTES.put("/api/user/heart", ChatServer::heart);
        ROUTES.put("/api/user/info", r -> withUser(r, "userid", u -> ok(state.userView(u))));
        ROUTES.put("/api/user/free/call/query", r -> withUser(r, "userId",
                u -> ok(String.valueOf(u.get("vip").getAsInt() == 0 && !u.has("freeCallUsed")))));
        // profile updates
        ROUTES.put("/api/user/photo/update", r -> update(r, "photo", "photo"));
        ROUTES.put("/api/user/name/update", r -> update(r, "name", "nickName"));
        ROUTES.put("/api/user/height/update", r -> update(r, "height", "height"));
        ROUTES.put("/api/user/label/update", r -> update(r, "label", "label"));
        ROUTES.put("/api/user/emotion/state/update", r -> update(r, "emotionState", "emotionState"));
        ROUTES.put("/api/user/address/update", r -> update(r, "address", "address"));
        ROUTES.put("/api/user/location/save", ChatServer::location);
        ROUTES.put("/api/message/validate", ChatServer::validate);
        ROUTES.put("/api/image/upload", ChatServer::upload);
        // anchors
        ROUTES.put("/api/voice/anchor/list", r -> page(r, anchors(null)));
        ROUTES.put("/api/anchor/video/list", r -> page(r, anchors("video")));
        ROUTES.put("/api/virtual/push/anchor/ids", ChatServer::virtualIds);
        ROUTES.put("/api/anchor/detail", ChatServer::anchorDetail);
        ROUTES.put("/api/anchor/info", ChatServer::anchorInfo);
        ROUTES.put("/api/anchor/online/state", ChatServer::onlineState);
        ROUTES.put("/api/anchor/rtm/state", ChatServer::rtmState);
        ROUTES.put("/api/video/real/anchor", ChatServer::realAnchor);
        ROUTES.put("/api/anchor/fetch/get", ChatServer::fetchGet);
        ROUTES.put("/api/anchor/fetch/chat", ChatServer::fetchChat);
        // messages
        ROUTES.put("/api/msg/push", ChatServer::push);
        ROUTES.put("/api/msg/push/record/init", ChatServer::recordInit);
        ROUTES.put("/api/message/record/clear", ChatServer::recordClear);
        // follows, fans, likes, looks
        ROUTES.put("/api/attention/add", r -> attention(r, true));
        ROUTES.put("/api/attention/cancel", r -> attention(r, false));
        ROUTES.put("/api/attention/list", r -> people(r, state.concerns(r.id("userid"))));
        ROUTES.put("/api/fans/list", r -> people(r, state.fans(r.id("userid"))));
        ROUTES.put("/api/beliked/list", r -> people(r, state.likers(r.id("userid"))));
        ROUTES.put("/api/lookme/list", r -> people(r, state.lookers(r.id("userid"))));
        // dynamics and topics
        ROUTES.put("/api/dynamic/list", ChatServer::dynamicList);
        ROUTES.put("/api/dynamic/like/ok", ChatServer::like);
        ROUTES.put("/api/topic/getListByChannelClient", ChatServer::topics);
        ROUTES.put("/api/user/dynamic/info/insert", ChatServer::insertDynamic);
        ROUTES.put("/api/user/dynamic/info/list", ChatServer::myDynamics);
        ROUTES.put("/api/anchor/dynamic/info/list", r -> ok(dynamicsOf(r.id("anchorId"), r.id("userid"))));
        ROUTES.put("/api/user/dynamic/notice", r -> notice(r, 1, state.likeTime(r.id("userid"))));
        ROUTES.put("/api/user/appointment/notice", r -> notice(r, 2, latestAppointment()));
        // appointments and places
        ROUTES.put("/api/appointment/list", ChatServer::appointmentList);
        ROUTES.put("/api/appointment/list/anchor", ChatServer::anchorAppointments);
        ROUTES.put("/api/serial/list", ChatServer::serialList);
        ROUTES.put("/api/item/list", ChatServer::itemList);
        // sign-in, phone bill, coins
        ROUTES.put("/api/sign/list", ChatServer::signList);
        ROUTES.put("/api/telfee/info", ChatServer::telFeeInfo);
        ROUTES.put("/api/telfee/obtain", ChatServer::telFeeObtain);
        ROUTES.put("/api/coin/control/get", r -> ok(state.seed.get("price")));
        ROUTES.put("/charge/warning/", ChatServer::chargeWarning);
        // payments
        ROUTES.put("/sand-pay/config-info", r -> ok(state.seed.getAsJsonObject("pay").get("channel")));
        ROUTES.put("/sand-pay/order", ChatServer::sandOrder);
        ROUTES.put("/api/ali/order/info", ChatServer::aliOrder);
        ROUTES.put("/api/wx/pay", ChatServer::wxPay);
        ROUTES.put("/api/wx/pay/query", ChatServer::wxQuery);
        // reports
        ROUTES.put("/report/saveReport", ChatServer::report);
        AmapService.register(ROUTES);
    }

    // ---------------------------------------------------------------- lifecycle

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("chat server stand-in listening on 127.0.0.1:" + port("http", 80) + ", " + port("page", 81)
                + ", " + port("https", 443) + " (tls)");
    }

    /** Starts the stand-in on 127.0.0.1 (ports 80, 81 and 443 unless -Dchatserver.{http,page,https}Port say otherwise). */
    public static synchronized ChatState start() throws Exception {
        if (!servers.isEmpty()) return state;
        Path dir = Paths.get(System.getProperty("chatserver.dir", "stubs/chatserver"));
        state = ChatState.load(dir.resolve("seed.json"));
        servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", port("http", 80)), 0));
        servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", port("page", 81)), 0));
        if (port("https", 443) > 0) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port("https", 443)), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls(dir.resolve("keystore.p12"))));
            servers.add(https);
        }
        for (HttpServer s : servers) {
            s.createContext("/", ChatServer::serve);
            ExecutorService pool = Executors.newCachedThreadPool();
            pools.add(pool);
            s.setExecutor(pool);
            s.start();
        }
        return state;
    }

    public static synchronized void stop() {
        for (HttpServer s : servers) s.stop(0);
        for (ExecutorService p : pools) p.shutdownNow();
        servers.clear();
        pools.clear();
    }

    public static ChatState state() {
        return state;
    }

    static int port(String name, int dflt) {
        return Integer.getInteger("chatserver." + name + "Port", dflt);
    }

    static SSLContext tls(Path keystore) throws Exception {
        char[] pass = System.getProperty("chatserver.keystorePassword", "standin").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---------------------------------------------------------------- dispatch

    static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        try {
            Req r = parse(ex);
            String path = r.path.replaceAll("/{2,}", "/");
            if (path.startsWith("/chatserver/")) path = path.substring("/chatserver".length());
            Object body;
            synchronized (state) {
                if (path.startsWith("/upload/") && state.uploads.containsKey(path.substring(8))) {
                    out = state.uploads.get(path.substring(8));
                    type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                    body = null;
                } else if (state.seed.getAsJsonObject("pages").has(path)) {
                    out = state.seed.getAsJsonObject("pages").get(path).getAsString().getBytes(StandardCharsets.UTF_8);
                    type = "text/html;charset=utf-8";
                    body = null;
                } else {
                    Handler h = ROUTES.get(path);
                    if (h == null && path.startsWith("/charge/warning/")) {
                        r.p.putIfAbsent("userid", path.substring("/charge/warning/".length()));
                        h = ROUTES.get("/charge/warning/");
                    }
                    r.path = path;
                    if (h == null) {
                        status = 404;
                        body = fail(404, "no such endpoint: " + path);
                    } else {
                        body = h.handle(r);
                    }
                    out = null;
                }
            }
            if (body != null) out = ChatState.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = ChatState.GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (!type.startsWith("application/json")) {
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(out)) + "\"");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath();
        r.token = ex.getRequestHeaders().getFirst("UTOKEN");
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (ct.contains("json") || (body.length > 0 && body[0] == '{')) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e -> r.p.put(e.getKey(),
                        e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) continue;
            try {
                p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException notForm) {
                // a binary body (AMap's key check) holds no form pairs
            }
        }
    }

    /** Splits a multipart/form-data body: the part with a filename is the upload, the others are parameters. */
    static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) {
                r.file = content;
                r.fileName = fileName;
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 4;
        return head.substring(s, head.indexOf('"', s));
    }

    static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- response shapes

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : ChatState.GSON.toJsonTree(data));
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    interface UserFn {
        Object apply(JsonObject u) throws Exception;
    }

    static Object withUser(Req r, String key, UserFn fn) throws Exception {
        JsonObject u = state.user(r.get(key));
        return u == null ? fail(1, "用户不存在") : fn.apply(u);
    }

    static JsonObject page(Req r, List<JsonObject> all) {
        int page = (int) Math.max(1, r.id("page"));
        Long size = toLong(r.p.get("pageSize"));
        int n = size == null ? 20 : size.intValue();
        int from = Math.min(all.size(), (page - 1) * n);
        return ok(array(all.subList(from, Math.min(all.size(), from + n))));
    }

    static JsonObject people(Req r, List<Long> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (Long id : ids) out.add(state.common(id));
        return ok(array(out));
    }

    // ---------------------------------------------------------------- start-up and account

    static Object settings(Req r) {
        return ok(state.seed.get("settings"));
    }

    static Object activation(Req r) {
        JsonObject e = new JsonObject();
        r.p.forEach(e::addProperty);
        e.addProperty("event", "activation");
        state.events.add(e);
        JsonObject d = new JsonObject();
        d.addProperty("channelNo", r.get("channel"));
        d.addProperty("promotionChannel", str(state.seed, "promotionChannel"));
        return ok(d);
    }

    static Object active(Req r) {
        return ok(state.nextActiveId++);
    }

    static Object buried(Req r) {
        JsonObject e = new JsonObject();
        r.p.forEach(e::addProperty);
        e.addProperty("event", "buried");
        state.events.add(e);
        return ok(state.events.size());
    }

    /** Registers a new user (fields: nickName/name, sex, photo, phone, imei, channelNo, address); a known phone logs in. */
    static Object register(Req r) {
        JsonObject u = state.userByPhone(r.p.get("phone"));
        if (u == null) {
            Map<String, String> fields = new HashMap<>();
            for (String k : new String[]{"nickName", "name", "sex", "age", "photo", "phone", "imei", "address", "height", "channelNo"}) {
                if (r.p.containsKey(k)) fields.put(k, r.p.get(k));
            }
            u = state.register(fields);
        } else {
            u.addProperty("loginToken", state.newToken());
        }
        return loggedIn(u);
    }

    /** Logs in by userid (or phone): a new loginToken; an unknown user gets code 1 and the registration switch. */
    static Object login(Req r) {
        JsonObject u = r.p.containsKey("userid") ? state.user(r.get("userid")) : state.userByPhone(r.get("phone"));
        if (u == null) {
            JsonObject o = fail(1, "用户不存在");
            o.addProperty("switch", str(state.seed, "switch"));
            return o;
        }
        u.addProperty("loginToken", state.newToken());
        u.addProperty("lastLogin", ChatState.now());
        return loggedIn(u);
    }

    /** The user, with the login token also at the top, where the login screens read it. */
    static JsonObject loggedIn(JsonObject u) {
        JsonObject o = ok(state.userView(u));
        o.add("token", u.get("loginToken"));
        return o;
    }

    /** Stands in for the SMS gateway: the code goes to this process's output instead of a phone. */
    static Object smsSend(Req r) {
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        state.smsCodes.put(r.get("phone"), code);
        System.out.println("chat server stand-in: SMS code for " + r.get("phone") + " is " + code);
        return ok("验证码已发送");
    }

    static boolean codeMatches(Req r) {
        return r.get("verifyCode") != null && r.get("verifyCode").equals(state.smsCodes.get(r.get("phone")));
    }

    /** Logs in by phone and SMS code; a phone with no account gets code 1, so the app registers it. */
    static Object phoneLogin(Req r) {
        if (!codeMatches(r)) return fail(2, "验证码错误");
        JsonObject u = state.userByPhone(r.get("phone"));
        if (u == null) return fail(1, "用户不存在");
        u.addProperty("loginToken", state.newToken());
        u.addProperty("lastLogin", ChatState.now());
        return loggedIn(u);
    }

    static Object phoneBind(Req r) throws Exception {
        if (!codeMatches(r)) return fail(2, "验证码错误");
        return withUser(r, "userid", u -> {
            u.addProperty("phone", r.get("phone"));
            return ok(state.userView(u));
        });
    }

    static Object logout(Req r) throws Exception {
        return withUser(r, "userid", u -> {
            u.addProperty("loginToken", "");
            return ok("退出成功");
        });
    }

    static Object logoff(Req r) throws Exception {
        return withUser(r, "userid", u -> {
            long id = u.get("userid").getAsLong();
            state.users.remove(id);
            state.follows.removeIf(f -> f.startsWith(id + ":") || f.endsWith(":" + id));
            return ok("注销成功");
        });
    }

    static Object heart(Req r) throws Exception {
        return withUser(r, "userid", u -> {
            u.addProperty("lastHeart", ChatState.now());
            return ok(u.get("lastHeart"));
        });
    }

    static Object update(Req r, String param, String field) throws Exception {
        return withUser(r, "userid", u -> {
            u.addProperty(field, r.get(param));
            return ok(state.userView(u));
        });
    }

    static Object location(Req r) throws Exception {
        return withUser(r, "userid", u -> {
            u.addProperty("lat", r.get("lat"));
            u.addProperty("lng", r.get("lng"));
            return ok(null);
        });
    }

    /** Name check: code 0 with tips "normal", or tips "illegal" when the text holds a banned word. */
    static Object validate(Req r) {
        String content = r.get("content");
        String tips = "normal";
        for (JsonElement w : state.seed.getAsJsonArray("bannedWords")) if (content.contains(w.getAsString())) tips = "illegal";
        JsonObject o = ok(tips);
        o.addProperty("tips", tips);
        return o;
    }

    static final String UPLOAD_URL = "http://chat.example/chatserver/upload/";

    /** The stored upload's key of a URL that upload() gave out, or null. */
    static String uploadKey(String url) {
        return url != null && url.startsWith(UPLOAD_URL) ? url.substring(UPLOAD_URL.length()) : null;
    }

    /** Stores the multipart "file" part and answers its URL, served back by GET /chatserver/upload/<name>. */
    static Object upload(Req r) {
        if (r.file == null) return fail(1, "no file");
        String name = (r.fileName == null ? "file" : r.fileName).replaceAll("[^A-Za-z0-9._-]", "_");
        String key = (state.uploads.size() + 1) + "_" + name;
        state.uploads.put(key, r.file);
        String url = UPLOAD_URL + key;
        JsonObject o = ok(url);
        o.addProperty("url", url);
        return o;
    }

    // ---------------------------------------------------------------- anchors

    static List<JsonObject> anchors(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : state.anchors.values()) {
            if (a.get("userid").getAsLong() < 1000000 && (type == null || type.equals(str(a, "anchorType")))) out.add(state.girl(a));
        }
        return out;
    }

    static Object virtualIds(Req r) {
        JsonArray ids = new JsonArray();
        for (JsonObject a : state.onlineAnchors()) if (a.get("userid").getAsLong() < 1000000) ids.add(str(a, "userid"));
        return ok(ids);
    }

    static Object anchorDetail(Req r) {
        JsonObject a = state.anchors.get(r.id("anchorid"));
        if (a == null) return fail(1, "主播不存在");
        long id = a.get("userid").getAsLong(), viewer = r.id("userid");
        state.look(viewer, id);
        JsonObject w = a.deepCopy();
        w.remove("want");
        w.remove("rtmState");
        w.remove("realAnchorId");
        w.addProperty("isAttention", state.follows.contains(viewer + ":" + id) ? "Y" : "N");
        w.addProperty("appNumber", state.appointmentsOf(id).size());
        JsonArray want = a.getAsJsonArray("want");
        if (want.size() > 0) {
            JsonObject item = state.item(want.get(0).getAsLong());
            JsonObject serial = state.serial(str(item, "serialName"));
            w.addProperty("wantPhoto", str(item, "photo"));
            w.addProperty("wantString", str(item, "itemName"));
            w.addProperty("serialName", str(item, "serialName"));
            if (serial != null) {
                w.addProperty("serialid", serial.get("serialid").getAsLong());
                w.addProperty("serialDescr", str(serial, "serialDescr"));
            }
        }
        List<JsonObject> dyn = dynamicsOf(id, viewer);
        if (!dyn.isEmpty()) w.add("dynamicBean", dyn.get(0));
        return ok(w);
    }

    static Object anchorInfo(Req r) {
        JsonObject a = state.anchors.get(r.id("userid"));
        if (a == null) return fail(1, "主播不存在");
        JsonObject d = new JsonObject();
        d.addProperty("userid", str(a, "userid"));
        d.addProperty("anchorType", str(a, "anchorType"));
        d.addProperty("auditState", str(a, "auditState"));
        d.addProperty("onlineState", str(a, "onlineState"));
        d.addProperty("rtmOnline", str(a, "rtmState"));
        return ok(d);
    }

    /** onlineState and rtmState of an anchor; count is 1 when she can take a call now (RTM online), else 0. */
    static Object onlineState(Req r) {
        JsonObject a = state.anchors.get(r.id("userid"));
        if (a == null) return fail(1, "主播不存在");
        JsonObject o = ok(null);
        o.addProperty("onlineState", str(a, "onlineState"));
        o.addProperty("rtmState", str(a, "rtmState"));
        o.addProperty("count", "Y".equals(str(a, "rtmState")) ? 1 : 0);
        return o;
    }

    static Object rtmState(Req r) {
        JsonObject a = state.anchors.get(r.id("userid"));
        if (a == null) return fail(1, "主播不存在");
        JsonObject o = ok(null);
        o.addProperty("rtmState", str(a, "rtmState"));
        return o;
    }

    static Object realAnchor(Req r) {
        long virtual = r.id("virtualAnchorid");
        if (!state.anchors.containsKey(virtual)) return fail(1, "主播不存在");
        long real = state.realAnchorId(virtual);
        JsonObject d = new JsonObject();
        d.addProperty("anchorid", real);
        JsonObject o = ok(d);
        o.addProperty("realAnchorId", String.valueOf(real));
        return o;
    }

    /** ZimAnchorUser: an online anchor "calls" the user; she is recorded as having looked at him. */
    static Object fetchGet(Req r) {
        JsonObject a = state.fetchAnchor(r.id("userid"));
        if (a == null) return fail(1, "暂无在线主播");
        JsonObject d = a.deepCopy();
        d.remove("want");
        d.remove("photoUrls");
        d.remove("videoUrls");
        d.addProperty("rtmOnline", str(a, "rtmState"));
        return ok(d);
    }

    static Object fetchChat(Req r) {
        JsonObject a = state.fetchAnchor(r.id("userid"));
        JsonArray list = new JsonArray();
        if (a != null) {
            JsonObject d = new JsonObject();
            for (String k : new String[]{"userid", "nickName", "photo", "age", "height", "sex", "onlineState", "anchorType", "labelSelfEvaluation", "state"}) {
                d.add(k, a.get(k));
            }
            list.add(d);
        }
        JsonObject o = ok(list);
        o.addProperty("success", a != null);
        return o;
    }

    // ---------------------------------------------------------------- messages

    static Object push(Req r) {
        JsonObject m = new JsonObject();
        r.p.forEach(m::addProperty);
        m.addProperty("time", ChatState.now());
        state.pushes.add(m);
        return ok(state.pushes.size());
    }

    /** Records one socket payload (content is JSON: type, anchorid, option, delay, recordId, content). */
    static Object recordInit(Req r) {
        JsonObject m = new JsonObject();
        m.addProperty("id", state.nextRecordId++);
        m.addProperty("userid", r.get("userid"));
        String content = r.get("content");
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(content);
        } catch (RuntimeException e) {
            parsed = null;
        }
        if (parsed != null && parsed.isJsonObject()) m.add("content", parsed);
        else m.addProperty("content", content);
        m.addProperty("time", ChatState.now());
        state.records.add(m);
        return ok(m.get("id"));
    }

    static Object recordClear(Req r) {
        String anchor = r.get("anchorid"), user = r.get("userid");
        int before = state.pushes.size() + state.records.size();
        state.pushes.removeIf(m -> anchor.equals(str(m, "anchorId")) && user.equals(str(m, "senderid")));
        state.records.removeIf(m -> user.equals(str(m, "userid")) && m.get("content").isJsonObject()
                && anchor.equals(str(m.getAsJsonObject("content"), "anchorid")));
        return ok(before - state.pushes.size() - state.records.size());
    }

    static Object attention(Req r, boolean add) {
        long user = r.id("userid"), friend = r.id("friendid");
        if (state.person(friend) == null) return fail(1, "用户不存在");
        String key = user + ":" + friend;
        if (add) state.follows.add(key);
        else state.follows.remove(key);
        return ok(add ? "Y" : "N");
    }

    // ---------------------------------------------------------------- dynamics

    static List<JsonObject> dynamicsOf(long author, long viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : state.dynamics) if (d.get("userid").getAsLong() == author) out.add(state.dynamicView(d, viewer));
        return out;
    }

    static Object dynamicList(Req r) {
        Long topic = toLong(r.p.get("topicId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : state.dynamics) {
            if (topic == null || (d.has("topicId") && d.get("topicId").getAsLong() == topic)) out.add(state.dynamicView(d, r.id("userid")));
        }
        return page(r, out);
    }

    static Object like(Req r) {
        JsonObject d = state.dynamic(r.id("dynamicid"));
        if (d == null) return fail(1, "动态不存在");
        if (state.likes.computeIfAbsent(r.id("dynamicid"), k -> new java.util.TreeSet<>()).add(r.id("userid"))) {
            d.addProperty("likedAt", System.currentTimeMillis());
        }
        return ok(state.dynamicView(d, r.id("userid")));
    }

    static Object topics(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : state.topics) {
            JsonObject v = t.deepCopy();
            long n = state.dynamics.stream().filter(d -> d.has("topicId") && d.get("topicId").getAsLong() == t.get("id").getAsLong()).count();
            v.addProperty("count", n);
            out.add(v);
        }
        return ok(array(out));
    }

    static Object insertDynamic(Req r) throws Exception {
        return withUser(r, "userid", u -> {
            JsonObject d = new JsonObject();
            d.addProperty("userid", u.get("userid").getAsLong());
            d.addProperty("content", r.get("content"));
            String photos = r.get("photoUrl").replaceAll(",+$", "");
            d.addProperty("photoUrl", photos);
            d.addProperty("videoUrl", "");
            d.addProperty("fileType", photos.isEmpty() ? "T" : "P");
            d.addProperty("topicId", toLong(r.p.get("topicId")) == null ? 0 : toLong(r.p.get("topicId")));
            d.addProperty("state", 0);
            JsonObject o = ok(state.dynamicView(state.addDynamic(d), u.get("userid").getAsLong()));
            o.addProperty("msg", "插入数据成功");
            return o;
        });
    }

    static Object myDynamics(Req r) {
        long id = r.id("userid");
        state.seen.put(id * 10 + 1, System.currentTimeMillis());
        return ok(array(dynamicsOf(id, id)));
    }

    /** {data:boolean}: something newer than the user's last look (likes on his dynamics, new appointments). */
    static Object notice(Req r, int kind, long latest) {
        long id = r.id("userid");
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("data", latest > state.seen.getOrDefault(id * 10 + kind, 0L));
        return o;
    }

    static long latestAppointment() {
        long t = 0;
        for (JsonObject a : state.appointments) if (a.has("created")) t = Math.max(t, a.get("created").getAsLong());
        return t;
    }

    // ---------------------------------------------------------------- appointments and places

    static Object appointmentList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : state.appointments) out.add(state.appointmentView(a));
        Long user = toLong(r.p.get("userid"));
        if (user != null) state.seen.put(user * 10 + 2, System.currentTimeMillis());
        return page(r, out);
    }

    static Object anchorAppointments(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : state.appointmentsOf(r.id("anchorid"))) {
            a.addProperty("looked", a.get("looked").getAsInt() + 1);
            out.add(state.appointmentView(a));
        }
        return ok(array(out));
    }

    /** Places in the user's city (address "city-district" or "city"); all places when none is there. */
    static Object serialList(Req r) {
        String city = r.get("address").split("-")[0];
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : state.serials) if (!city.isEmpty() && city.startsWith(str(s, "address"))) out.add(s);
        return ok(array(out.isEmpty() ? state.serials : out));
    }

    static Object itemList(Req r) {
        String serial = r.get("serialName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : state.items) if (serial.isEmpty() || serial.equals(str(i, "serialName"))) out.add(state.itemView(i));
        return ok(array(out));
    }

    // ---------------------------------------------------------------- sign-in, phone bill, coins

    static Object signList(Req r) throws Exception {
        return withUser(r, "userid", u -> {
            LocalDate today = LocalDate.now();
            TreeSet<LocalDate> days = state.signIn(u, today);
            JsonArray month = new JsonArray();
            for (LocalDate d : days) if (d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) month.add(d.getDayOfMonth());
            JsonObject w = new JsonObject();
            w.addProperty("curDay", today.getDayOfMonth());
            w.addProperty("maxDate", today.lengthOfMonth());
            w.add("signDays", month);
            w.addProperty("signInCurMonth", month.size());
            w.addProperty("signNumAmount", state.streak(u.get("userid").getAsLong(), today));
            return ok(w);
        });
    }

    static JsonObject telFee(JsonObject u) {
        long id = u.get("userid").getAsLong();
        JsonObject t = state.telFees.computeIfAbsent(id, k -> {
            JsonObject n = new JsonObject();
            n.addProperty("telFeeId", id);
            n.addProperty("phone", str(u, "phone"));
            n.addProperty("getState", "未领取");
            n.addProperty("amount", state.seed.getAsJsonObject("telFee").get("amount").getAsInt());
            return n;
        });
        int days = state.seed.getAsJsonObject("telFee").get("days").getAsInt();
        LocalDate today = LocalDate.now();
        int streak = Math.min(days, state.streak(id, today));
        t.addProperty("signInNum", streak);
        LocalDate start = today.minusDays(Math.max(0, streak - 1));
        t.addProperty("startSignInTime", start.format(DateTimeFormatter.ISO_LOCAL_DATE));
        t.addProperty("endSignInTime", start.plusDays(days - 1).format(DateTimeFormatter.ISO_LOCAL_DATE));
        return t;
    }

    static Object telFeeInfo(Req r) throws Exception {
        return withUser(r, "userid", u -> ok(telFee(u)));
    }

    /** Claims the phone-bill reward once the sign-in streak has reached the seed's day count. */
    static Object telFeeObtain(Req r) {
        JsonObject u = state.user(r.get("telFeeId"));
        if (u == null) return fail(1, "记录不存在");
        JsonObject t = telFee(u);
        if ("已领取".equals(str(t, "getState"))) return fail(2, "已领取");
        if (t.get("signInNum").getAsInt() < state.seed.getAsJsonObject("telFee").get("days").getAsInt()) return fail(3, "签到天数不足");
        t.addProperty("getState", "已领取");
        t.addProperty("phone", r.get("phone"));
        return ok(t);
    }

    /** ChargeTipsBean: flag when the user has already paid the seed's warning amount today. */
    static Object chargeWarning(Req r) {
        JsonObject pay = state.seed.getAsJsonObject("pay");
        JsonObject d = new JsonObject();
        boolean flag = state.paidToday(r.get("userid")) >= pay.get("warnAmount").getAsDouble();
        d.addProperty("flag", flag);
        d.addProperty("msg", flag ? str(pay, "warnMsg") : "");
        return ok(d);
    }

    // ---------------------------------------------------------------- payments (never paid here)

    static String sign(JsonObject o) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] h = md.digest((o.toString() + str(state.seed.getAsJsonObject("pay"), "key")).getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) sb.append(String.format("%02X", h[i]));
        return sb.toString();
    }

    static Object wxPay(Req r) throws Exception {
        if (state.user(r.get("userid")) == null) return fail(1, "用户不存在");
        JsonObject order = state.newOrder("WX", r.p);
        JsonObject pay = state.seed.getAsJsonObject("pay");
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("orderid", str(order, "orderid"));
        o.addProperty("appid", str(pay, "wxAppId"));
        o.addProperty("mch_id", str(pay, "mchId"));
        o.addProperty("prepayId", "wx" + str(order, "orderid"));
        o.addProperty("nonceStr", state.newToken().substring(0, 16));
        o.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // paySign here is the first 16 bytes of a SHA-256 over this JSON plus the seed's key, as
        // 32 hex digits. WeChat Pay instead signs the sorted key=value pairs of the request with
        // the merchant key.
        o.addProperty("paySign", sign(o));
        return o;
    }

    /** tradeState SUCCESS only for an order marked paid by ChatState.markPaid; otherwise NOTPAY. */
    static Object wxQuery(Req r) {
        JsonObject order = state.order(r.get("orderid"));
        if (order == null || !r.get("userid").equals(str(order, "userid"))) {
            JsonObject o = fail(1, "订单不存在");
            o.addProperty("tradeState", "NOTEXIST");
            return o;
        }
        JsonObject o = ok(null);
        o.addProperty("orderid", str(order, "orderid"));
        o.addProperty("tradeState", order.get("paid").getAsBoolean() ? "SUCCESS" : "NOTPAY");
        return o;
    }

    static Object aliOrder(Req r) throws Exception {
        if (state.user(r.get("userid")) == null) return fail(1, "用户不存在");
        JsonObject order = state.newOrder("ALI", r.p);
        JsonObject pay = state.seed.getAsJsonObject("pay");
        String biz = "{\"out_trade_no\":\"" + str(order, "orderid") + "\",\"total_amount\":\"" + r.get("totalAmount")
                + "\",\"subject\":\"" + r.get("subject") + "\"}";
        // An Alipay app-pay string also carries charset, sign_type, timestamp and version, and is
        // signed with RSA. This one has none of these, and its sign is the SHA-256 digest from
        // sign().
        String orderString = "app_id=" + str(pay, "aliAppId") + "&biz_content=" + java.net.URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&method=alipay.trade.app.pay&notify_url=" + str(pay, "notifyUrl") + "&sign=" + sign(order);
        JsonObject o = ok(null);
        o.addProperty("orderid", str(order, "orderid"));
        o.addProperty("orderString", orderString);
        return o;
    }

    static Object sandOrder(Req r) throws Exception {
        if (state.user(r.get("userid")) == null) return fail(1, "用户不存在");
        JsonObject order = state.newOrder("SD", r.p);
        JsonObject pay = state.seed.getAsJsonObject("pay");
        JsonObject d = new JsonObject();
        d.addProperty("version", "10");
        d.addProperty("sign_type", "SHA256");
        d.addProperty("mer_no", str(pay, "sandMerNo"));
        d.addProperty("mer_order_no", str(order, "orderid"));
        d.addProperty("create_time", str(order, "createTime").replaceAll("[^0-9]", ""));
        d.addProperty("expire_time", str(order, "createTime").replaceAll("[^0-9]", ""));
        d.addProperty("order_amt", r.get("chargeAmount"));
        d.addProperty("notify_url", str(pay, "notifyUrl"));
        d.addProperty("return_url", r.get("returnUrl"));
        d.addProperty("create_ip", r.get("clientIp").replace('.', '_'));
        d.addProperty("goods_name", r.get("type"));
        d.addProperty("store_id", "000000");
        d.addProperty("product_code", "02010005");
        d.addProperty("clear_cycle", "3");
        d.addProperty("pay_extra", "{}");
        d.addProperty("accsplit_flag", "NO");
        d.addProperty("jump_scheme", "");
        d.addProperty("extend", "");
        d.addProperty("mer_key", "");
        d.addProperty("sign", sign(d));
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "下单成功");
        o.add("data", d);
        return o;
    }

    // ---------------------------------------------------------------- reports

    static Object report(Req r) {
        JsonObject rep = new JsonObject();
        r.p.forEach(rep::addProperty);
        rep.addProperty("time", ChatState.now());
        state.reports.add(rep);
        return ok(state.reports.size());
    }
}
