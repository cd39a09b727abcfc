// Stand-in for the state of the app's chat server (*.example/chatserver/): users, anchors, dynamics,
// topics, appointments, date places, follows, likes, looks, sign-ins, phone-bill rewards, uploads,
// reports, pushed messages and payment orders. Seeded from seed.json; everything else is kept in memory.
package chatserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

public class ChatState {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final JsonObject seed;
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    public final Map<Long, JsonObject> anchors = new LinkedHashMap<>();
    public final List<JsonObject> dynamics = new ArrayList<>();
    final List<JsonObject> topics = new ArrayList<>();
    public final List<JsonObject> appointments = new ArrayList<>();
    final List<JsonObject> serials = new ArrayList<>();
    final List<JsonObject> items = new ArrayList<>();
    public final Set<String> follows = new HashSet<>();         // "userid:friendid"
    public final Map<Long, Set<Long>> likes = new HashMap<>();    // dynamicid -> userids
    final List<long[]> looks = new ArrayList<>();          // {looker, looked, time}
    final Map<Long, TreeSet<LocalDate>> signs = new HashMap<>();
    final Map<Long, JsonObject> telFees = new HashMap<>();
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();  // phone -> last code sent
    public final Set<String> blocks = new HashSet<>();     // "anchorid:userid": the anchor blocked the user
    final List<JsonObject> pushes = new ArrayList<>();     // /api/msg/push
    final List<JsonObject> records = new ArrayList<>();    // /api/msg/push/record/init
    public final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> events = new ArrayList<>();     // activation, buried, heart
    final Map<Long, Long> seen = new HashMap<>();          // userid*10+kind -> last notice time
    final Map<Long, Integer> fetchCursor = new HashMap<>();
    long nextUserId = 8000001, nextActiveId = 1, nextDynamicId = 1, nextAppointmentId = 1, nextRecordId = 1;

    ChatState(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) putUser(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("anchors")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            anchors.put(a.get("userid").getAsLong(), a);
        }
        for (JsonElement e : seed.getAsJsonArray("dynamics")) addDynamic(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("topics")) topics.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("appointments")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            appointments.add(a);
            nextAppointmentId = Math.max(nextAppointmentId, a.get("id").getAsLong() + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("serials")) serials.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("items")) items.add(e.getAsJsonObject().deepCopy());
    }

    /** Reads the seed from a file, or from the class path resource chatserver/seed.json when the file is absent. */
    static ChatState load(Path seedFile) throws IOException {
        if (seedFile != null && Files.isRegularFile(seedFile)) {
            return new ChatState(JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject());
        }
        try (InputStream in = ChatState.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found: " + seedFile);
            return new ChatState(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- users ----

    private void putUser(JsonObject u) {
        long id = u.get("userid").getAsLong();
        users.put(id, u);
        nextUserId = Math.max(nextUserId, id + 1);
    }

    public JsonObject user(String id) {
        Long n = toLong(id);
        return n == null ? null : users.get(n);
    }

    JsonObject userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (JsonObject u : users.values()) if (phone.equals(str(u, "phone"))) return u;
        return null;
    }

    /** Creates a user from the seed's new-user defaults, overridden by the given fields. */
    synchronized JsonObject register(Map<String, String> fields) {
        JsonObject u = seed.getAsJsonObject("newUser").deepCopy();
        long id = nextUserId;
        u.addProperty("userid", id);
        fields.forEach((k, v) -> { if (v != null && !v.isEmpty() && !k.equals("userid")) u.addProperty(k, v); });
        if (fields.containsKey("name") && !fields.containsKey("nickName")) u.addProperty("nickName", fields.get("name"));
        u.addProperty("createTime", now());
        u.addProperty("loginToken", newToken());
        putUser(u);
        return u;
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** ZimUserBean view: the stored user plus the counts of fans, follows and likes. */
    JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        long id = u.get("userid").getAsLong();
        v.addProperty("fans", fans(id).size());
        v.addProperty("concerns", concerns(id).size());
        v.addProperty("beliked", likers(id).size());
        return v;
    }

    // ---- people: anchors or users under one id space ----

    JsonObject person(long id) {
        JsonObject a = anchors.get(id);
        return a != null ? a : users.get(id);
    }

    JsonObject common(long id) {
        JsonObject p = person(id);
        JsonObject c = new JsonObject();
        c.addProperty("uid", id);
        c.addProperty("name", p == null ? "" : str(p, "nickName"));
        c.addProperty("photoUrl", p == null ? "" : str(p, "photo"));
        return c;
    }

    List<Long> concerns(long id) {
        List<Long> out = new ArrayList<>();
        for (String f : follows) if (f.startsWith(id + ":")) out.add(Long.parseLong(f.substring(f.indexOf(':') + 1)));
        return out;
    }

    List<Long> fans(long id) {
        List<Long> out = new ArrayList<>();
        for (String f : follows) if (f.endsWith(":" + id)) out.add(Long.parseLong(f.substring(0, f.indexOf(':'))));
        return out;
    }

    /** Distinct users who liked any dynamic of the given author. */
    List<Long> likers(long author) {
        Set<Long> out = new TreeSet<>();
        for (JsonObject d : dynamics) {
            if (d.get("userid").getAsLong() == author) out.addAll(likes.getOrDefault(d.get("dynamicid").getAsLong(), Set.of()));
        }
        return new ArrayList<>(out);
    }

    List<Long> lookers(long id) {
        Set<Long> out = new java.util.LinkedHashSet<>();
        for (int i = looks.size() - 1; i >= 0; i--) if (looks.get(i)[1] == id) out.add(looks.get(i)[0]);
        return new ArrayList<>(out);
    }

    void look(long looker, long looked) {
        if (looker != looked) looks.add(new long[]{looker, looked, System.currentTimeMillis()});
    }

    // ---- anchors ----

    /** ZimGirlBean view of an anchor. */
    JsonObject girl(JsonObject a) {
        JsonObject g = new JsonObject();
        long id = a.get("userid").getAsLong();
        g.addProperty("userid", id);
        g.addProperty("name", str(a, "nickName"));
        g.addProperty("photoUrl", str(a, "photo"));
        g.addProperty("age", a.get("age").getAsInt());
        g.addProperty("height", a.get("height").getAsInt());
        g.addProperty("anchorType", str(a, "anchorType"));
        g.addProperty("sign", str(a, "personalSign"));
        g.addProperty("distance", Float.parseFloat(str(a, "distance")));
        g.addProperty("onlineState", str(a, "onlineState"));
        g.addProperty("labels", str(a, "labelSelfEvaluation"));
        g.addProperty("state", str(a, "state"));
        g.addProperty("constellation", str(a, "constellation"));
        g.add("albums", a.get("photoUrls"));
        g.addProperty("appointments", appointmentsOf(id).size());
        return g;
    }

    /** The real anchor behind a virtual one (ids below 1000000); a real id maps to itself. */
    long realAnchorId(long id) {
        JsonObject a = anchors.get(id);
        return a != null && a.has("realAnchorId") ? a.get("realAnchorId").getAsLong() : id;
    }

    List<JsonObject> onlineAnchors() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : anchors.values()) if ("在线".equals(str(a, "onlineState"))) out.add(a);
        return out;
    }

    /** Picks the next online anchor for a user in turn, and records that she looked at the user. */
    synchronized JsonObject fetchAnchor(long userid) {
        List<JsonObject> online = onlineAnchors();
        if (online.isEmpty()) return null;
        int i = fetchCursor.merge(userid, 1, Integer::sum) - 1;
        JsonObject a = online.get(i % online.size());
        look(a.get("userid").getAsLong(), userid);
        return a;
    }

    List<JsonObject> appointmentsOf(long anchor) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : appointments) if (a.get("userid").getAsLong() == anchor) out.add(a);
        return out;
    }

    /** ZimChatPeopleEntity view: the appointment with its anchor's name, photo, age and address. */
    JsonObject appointmentView(JsonObject ap) {
        JsonObject v = ap.deepCopy();
        JsonObject a = person(ap.get("userid").getAsLong());
        if (a != null) {
            v.addProperty("name", str(a, "nickName"));
            v.addProperty("photo", str(a, "photo"));
            v.addProperty("photoBg", str(a, "photo"));
            if (a.has("age")) v.addProperty("age", a.get("age").getAsInt());
            v.addProperty("address", str(a, "address"));
        }
        return v;
    }

    // ---- dynamics ----

    public synchronized JsonObject addDynamic(JsonObject d) {
        if (!d.has("dynamicid")) d.addProperty("dynamicid", nextDynamicId);
        if (!d.has("createTime")) d.addProperty("createTime", now());
        if (!d.has("commentNum")) d.addProperty("commentNum", 0);
        d.addProperty("created", System.currentTimeMillis());
        nextDynamicId = Math.max(nextDynamicId, d.get("dynamicid").getAsLong() + 1);
        dynamics.add(0, d);
        return d;
    }

    JsonObject dynamic(long id) {
        for (JsonObject d : dynamics) if (d.get("dynamicid").getAsLong() == id) return d;
        return null;
    }

    /** ZimDynamicBean view for a viewer: author's current name and photo, like count and isLike. */
    JsonObject dynamicView(JsonObject d, Long viewer) {
        JsonObject v = d.deepCopy();
        v.remove("created");
        v.remove("likedAt");
        JsonObject author = person(d.get("userid").getAsLong());
        v.addProperty("nickName", author == null ? "" : str(author, "nickName"));
        v.addProperty("photo", author == null ? "" : str(author, "photo"));
        Set<Long> l = likes.getOrDefault(d.get("dynamicid").getAsLong(), Set.of());
        v.addProperty("likeNum", l.size());
        v.addProperty("isLike", viewer != null && l.contains(viewer) ? "Y" : "N");
        long topicId = d.has("topicId") ? d.get("topicId").getAsLong() : 0;
        JsonObject t = topic(topicId);
        v.addProperty("topicName", t == null ? "" : str(t, "name"));
        return v;
    }

    JsonObject topic(long id) {
        for (JsonObject t : topics) if (t.get("id").getAsLong() == id) return t;
        return null;
    }

    long likeTime(long author) {
        long latest = 0;
        for (JsonObject d : dynamics) {
            if (d.get("userid").getAsLong() == author && d.has("likedAt")) latest = Math.max(latest, d.get("likedAt").getAsLong());
        }
        return latest;
    }

    // ---- places ----

    JsonObject itemView(JsonObject item) {
        JsonObject v = item.deepCopy();
        int wanted = 0;
        for (JsonObject a : anchors.values()) {
            for (JsonElement w : a.getAsJsonArray("want")) if (w.getAsLong() == item.get("itemid").getAsLong()) wanted++;
        }
        v.addProperty("placeNum", wanted);
        v.addProperty("imNum", 0);
        v.addProperty("isMe", false);
        v.addProperty("isCheck", false);
        return v;
    }

    JsonObject item(long id) {
        for (JsonObject i : items) if (i.get("itemid").getAsLong() == id) return i;
        return null;
    }

    JsonObject serial(String name) {
        for (JsonObject s : serials) if (str(s, "serialName").equals(name)) return s;
        return null;
    }

    // ---- sign-in and phone-bill reward ----

    /** Signs the user in for today (once a day, adding the sign coin) and returns the days signed. */
    synchronized TreeSet<LocalDate> signIn(JsonObject u, LocalDate today) {
        TreeSet<LocalDate> days = signs.computeIfAbsent(u.get("userid").getAsLong(), k -> new TreeSet<>());
        if (days.add(today)) {
            JsonObject other = seed.getAsJsonObject("price").getAsJsonObject("otherSetting");
            int add = other.get(u.get("vip").getAsInt() > 0 ? "vipSignCoin" : "signCoin").getAsInt();
            u.addProperty("coin", u.get("coin").getAsInt() + add);
        }
        return days;
    }

    /** Days in a row up to today (or up to yesterday when today is not signed yet). */
    int streak(long userid, LocalDate today) {
        TreeSet<LocalDate> days = signs.getOrDefault(userid, new TreeSet<>());
        LocalDate d = days.contains(today) ? today : today.minusDays(1);
        int n = 0;
        while (days.contains(d)) { n++; d = d.minusDays(1); }
        return n;
    }

    // ---- payments: orders stay unpaid until markPaid ----

    synchronized JsonObject newOrder(String kind, Map<String, String> p) {
        JsonObject o = new JsonObject();
        String id = System.currentTimeMillis() + "" + (orders.size() + 1);
        o.addProperty("orderid", id);
        o.addProperty("kind", kind);
        p.forEach(o::addProperty);
        o.addProperty("createTime", now());
        o.addProperty("paid", false);
        orders.put(id, o);
        return o;
    }

    /** Test hook (no HTTP endpoint): marks an order paid and credits its coins to the user. */
    public synchronized boolean markPaid(String orderid) {
        JsonObject o = orders.get(orderid);
        if (o == null || o.get("paid").getAsBoolean()) return false;
        o.addProperty("paid", true);
        o.addProperty("paidAt", System.currentTimeMillis());
        JsonObject u = user(str(o, "userid"));
        Long coins = toLong(str(o, "coinAmount"));
        if (u != null && coins != null) u.addProperty("coin", u.get("coin").getAsInt() + coins);
        return true;
    }

    /** Test hook (no HTTP endpoint): sets an anchor's onlineState ("在线"/"离线") and rtmState ("Y"/"N"). */
    public synchronized void setAnchorState(long anchorid, String onlineState, String rtmState) {
        JsonObject a = anchors.get(anchorid);
        a.addProperty("onlineState", onlineState);
        a.addProperty("rtmState", rtmState);
    }

    public synchronized JsonObject order(String orderid) {
        return orders.get(orderid);
    }

    /** Sum paid by the user today, in yuan. */
    double paidToday(String userid) {
        double sum = 0;
        for (JsonObject o : orders.values()) {
            if (o.get("paid").getAsBoolean() && userid.equals(str(o, "userid"))
                    && str(o, "createTime").startsWith(LocalDate.now().toString())) {
                String amount = o.has("chargeAmount") ? str(o, "chargeAmount") : str(o, "totalAmount");
                try { sum += Double.parseDouble(amount); } catch (NumberFormatException ignored) { }
            }
        }
        return sum;
    }

    // ---- helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Long toLong(String s) {
        try { return s == null ? null : Long.valueOf(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
