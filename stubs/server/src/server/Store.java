// Replacement for the app's server (not available): the in-memory store seeded from the data file,
// with per-user relations (upvotes, bookmarks, follows, purchases...), sessions, SMS codes, paging and
// rendering of stored items into the JSON the app's beans read.
//
// Seed conventions: a string "@GUID" is replaced by the stored item with that id (users rendered
// public); "img:NAME" becomes an image object {"<w>_<h>":[{url,width,height}],"original":[...]} for
// every size the request names; "url:PATH" becomes an absolute address on this server; keys starting
// with "_" are internal and never sent; "_start_in"/"_published_ago"/"_days_ago" give times relative to start-up.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.AppServer.ApiError;

final class Store {
    /** Fields that name an item, in order; users are named by "_id" (= user_guid), set when stored. */
    static final String[] ID_FIELDS = {"_id", "guid", "post_guid", "comment_id", "talk_guid", "column_guid",
            "tag_guid", "audio_column_guid", "auction_guid", "id"};
    /** User fields only the user may read (users/{key}/info). */
    static final Set<String> PRIVATE = new LinkedHashSet<>(Arrays.asList("email", "user_email", "login_mobile",
            "mobile", "country_code", "wallet", "income", "wealth_index", "identity", "number_of_private_videos",
            "is_round_table_authority", "push_setting"));

    final JsonObject seed;
    final Map<String, List<JsonObject>> colls = new LinkedHashMap<>();
    final Map<String, JsonObject> byId = new HashMap<>();
    final Map<String, String> collOf = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** user guid -> relation name -> ids, in the order they were added. */
    final Map<String, Map<String, LinkedHashSet<String>>> relations = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Qiniu upload tokens handed out (utilities/qiniu_token) -> their upload policy. */
    final Map<String, JsonObject> upTokens = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    final long startedAt = System.currentTimeMillis() / 1000;
    ChatSocket socket;
    private int nextId = 90001;

    Store(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                if (!el.isJsonObject()) continue;
                JsonObject o = el.getAsJsonObject();
                relativeTimes(o);
                if ("users".equals(e.getKey())) o.addProperty("_id", s(o, "user_guid"));
                list.add(o);
                String id = idOf(o);
                if (id != null && !byId.containsKey(id)) {
                    byId.put(id, o);
                    collOf.put(id, e.getKey());
                }
            }
            colls.put(e.getKey(), list);
        }
        JsonObject rel = seed.has("relations") ? seed.getAsJsonObject("relations") : new JsonObject();
        for (Map.Entry<String, JsonElement> u : rel.entrySet()) {
            for (Map.Entry<String, JsonElement> k : u.getValue().getAsJsonObject().entrySet()) {
                for (JsonElement id : k.getValue().getAsJsonArray()) rel(u.getKey(), k.getKey()).add(id.getAsString());
            }
        }
        AppServer.log("seed: " + colls.size() + " collections, " + byId.size() + " items from " + seedFile);
    }

    private void relativeTimes(JsonObject o) {
        long now = now();
        if (o.has("_start_in")) {
            long start = now + o.get("_start_in").getAsLong();
            o.addProperty("time_start", start);
            o.addProperty("time_created", Math.min(now, start) - 3600);
            o.addProperty("time_updated", Math.min(now, start) - 3600);
            if (o.has("_ended") && o.get("_ended").getAsBoolean()) o.addProperty("time_end", start + 3600);
        }
        if (o.has("_live_since") && o.get("_live_since").getAsLong() <= 0) o.addProperty("_live_since", now + o.get("_live_since").getAsLong());
        if (o.has("_days_ago")) o.addProperty("date", now - o.get("_days_ago").getAsLong() * 86400);
        if (o.has("_published_ago")) {
            long t = now - o.get("_published_ago").getAsLong();
            for (String k : new String[]{"time_published", "time_created", "time_updated"}) o.addProperty(k, t);
        }
    }

    long now() {
        return System.currentTimeMillis() / 1000;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    static String idOf(JsonObject o) {
        for (String f : ID_FIELDS) {
            JsonElement v = o.get(f);
            if (v != null && v.isJsonPrimitive()) return v.getAsString();
        }
        return null;
    }

    List<JsonObject> coll(String name) {
        return colls.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject get(String id) {
        return id == null ? null : byId.get(id);
    }

    String kind(String id) {
        return collOf.get(id);
    }

    JsonObject need(String id, String what) {
        JsonObject o = get(id);
        if (o == null) throw new ApiError(404, what + "_guid", missing(what));
        return o;
    }

    JsonObject need(String coll, String id, String what) {
        JsonObject o = get(id);
        if (o == null || !coll.equals(kind(id))) throw new ApiError(404, what + "_guid", missing(what));
        return o;
    }

    /** The message the app toasts for a missing item, in its language: 视频不存在, 课程不存在, ... (other kinds 内容不存在). */
    static String missing(String what) {
        return Map.of("video", "视频", "video_course", "课程", "post", "文章", "audio", "音频", "comment", "评论", "user", "用户",
                "round_table", "小圆桌").getOrDefault(what, "内容") + "不存在";
    }

    void add(String coll, JsonObject o, boolean first) {
        if (first) coll(coll).add(0, o);
        else coll(coll).add(o);
        String id = idOf(o);
        if (id == null) return;
        byId.put(id, o);
        collOf.put(id, coll);
    }

    void remove(String coll, String id) {
        coll(coll).removeIf(o -> id.equals(idOf(o)));
        byId.remove(id);
        collOf.remove(id);
    }

    List<JsonObject> filter(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : coll(coll)) if (p.test(o)) out.add(o);
        return out;
    }

    static String s(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static long l(JsonObject o, String k) {
        JsonElement v = o.get(k);
        try {
            return v == null || v.isJsonNull() ? 0 : v.getAsLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Guids named by a reference field ("@id" or ["@id",...]). */
    static List<String> refs(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement v = o.get(k);
        if (v == null || v.isJsonNull()) return out;
        if (v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) {
                if (e.isJsonPrimitive()) out.add(e.getAsString().replaceFirst("^@", ""));
                else if (e.isJsonObject() && idOf(e.getAsJsonObject()) != null) out.add(idOf(e.getAsJsonObject()));
            }
        } else if (v.isJsonPrimitive()) {
            out.add(v.getAsString().replaceFirst("^@", ""));
        }
        return out;
    }

    /** The author of an item: first of authors/host/user, or its user_guid. */
    static String authorOf(JsonObject o) {
        for (String k : new String[]{"authors", "host", "user", "column_authors"}) {
            List<String> r = refs(o, k);
            if (!r.isEmpty()) return r.get(0);
        }
        return s(o, "user_guid");
    }

    static boolean has(JsonObject o, String k, String v) {
        return v != null && v.equals(s(o, k));
    }

    // ---- users, sessions, relations ----------------------------------------------------------------

    void identify(Req r) {
        if (r.token == null) return;
        r.user = sessions.get(r.token);
        r.badToken = r.user == null;
    }

    /** The signed-in user, or a 401 in the app's error shape. */
    String me(Req r) {
        if (r.user != null) return r.user;
        if (r.badToken) throw new ApiError(401, "invalid_request", "登录已失效，请重新登录");
        throw new ApiError(401, "unauthorized", "请先登录");
    }

    /** A user named by a user_unique_key (or guid) in the path; it must be the signed-in user if any. */
    String userByKey(Req r, String key) {
        for (JsonObject u : coll("users")) {
            if (key.equals(s(u, "_unique_key")) || key.equals(s(u, "user_guid"))) {
                String g = s(u, "user_guid");
                if (r.user != null && !r.user.equals(g)) throw new ApiError(403, "forbidden", "不能操作其他用户");
                if (r.user == null && r.badToken) throw new ApiError(401, "invalid_request", "登录已失效，请重新登录");
                // Without a token, the secret user_unique_key in the path names the caller.
                if (r.user == null && key.equals(s(u, "_unique_key"))) r.user = g;
                if (r.user == null) throw new ApiError(401, "unauthorized", "请先登录");
                return g;
            }
        }
        throw new ApiError(404, "user_unique_key", "用户不存在");
    }

    JsonObject user(String guid) {
        JsonObject u = get(guid);
        return u != null && "users".equals(kind(guid)) ? u : null;
    }

    JsonObject login(String userGuid) {
        JsonObject u = user(userGuid);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userGuid);
        JsonObject m = new JsonObject();
        m.addProperty("access_token", token);
        m.addProperty("expiration", String.valueOf(now() + 30L * 86400));
        m.addProperty("user_guid", userGuid);
        m.addProperty("user_unique_key", s(u, "_unique_key"));
        m.addProperty("if_email_update_reminded", true);
        AppServer.log("login: user " + userGuid + " (" + s(u, "username") + ")");
        return m;
    }

    LinkedHashSet<String> rel(String user, String name) {
        return relations.computeIfAbsent(user, k -> new HashMap<>()).computeIfAbsent(name, k -> new LinkedHashSet<>());
    }

    boolean hasRel(String user, String name, String id) {
        return user != null && id != null && rel(user, name).contains(id);
    }

    static final Map<String, String[]> COUNTERS = new HashMap<>();

    static {
        COUNTERS.put("upvotes", new String[]{"number_of_upvotes", "like_num", "num_of_upvotes"});
        COUNTERS.put("downvotes", new String[]{"number_of_downvotes"});
        COUNTERS.put("bookmarks", new String[]{"number_of_bookmarks"});
        COUNTERS.put("follow", new String[]{"number_of_followers", "number_of_special_column_followers",
                "number_of_special_report_followers"});
        COUNTERS.put("stars", new String[]{});
        COUNTERS.put("shares", new String[]{"number_of_shares"});
    }

    void bump(JsonObject o, String relation, int delta) {
        for (String f : COUNTERS.getOrDefault(relation, new String[0])) {
            if (o.has(f)) o.addProperty(f, Math.max(0, l(o, f) + delta));
        }
    }

    /**
     * Sets or clears a relation (upvotes, downvotes, bookmarks, follow, stars) between the caller and an
     * item, changing the item's counters. Guests may only up/down-vote: counted, not remembered.
     */
    JsonObject toggle(Req r, String relation, String id, boolean on) {
        JsonObject o = need(id, "entity");
        boolean guestOk = relation.equals("upvotes") || relation.equals("downvotes");
        String u = r.user;
        boolean changed;
        if (u == null) {
            if (!guestOk) me(r);
            changed = true;
        } else {
            changed = on ? rel(u, relation).add(id) : rel(u, relation).remove(id);
        }
        if (changed) {
            bump(o, relation, on ? 1 : -1);
            if ("users".equals(kind(id)) && relation.equals("follow") && u != null) {
                JsonObject me = user(u);
                me.addProperty("number_of_followings", Math.max(0, l(me, "number_of_followings") + (on ? 1 : -1)));
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("guid", id);
        d.addProperty(relation, on);
        for (String f : COUNTERS.getOrDefault(relation, new String[0])) if (o.has(f)) d.add(f, o.get(f));
        return AppServer.ok(d);
    }

    // ---- SMS codes -----------------------------------------------------------------------------------

    String issueCode(String countryCode, String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(normCc(countryCode) + "-" + mobile, code);
        AppServer.log("SMS code for +" + normCc(countryCode) + " " + mobile + " (" + type + "): " + code);
        return code;
    }

    /** Checks and uses up the code issued for the number. */
    void checkCode(String countryCode, String mobile, String code, String field) {
        String key = normCc(countryCode) + "-" + mobile;
        String issued = smsCodes.get(key);
        if (issued == null || code == null || !issued.equals(code.trim())) {
            throw new ApiError(400, field, "验证码错误或已失效");
        }
        smsCodes.remove(key);
    }

    static String normCc(String cc) {
        return cc == null || cc.isEmpty() ? "86" : cc.replace("+", "").trim();
    }

    JsonObject userByMobile(String cc, String mobile) {
        for (JsonObject u : coll("users")) {
            if (mobile != null && mobile.equals(s(u, "login_mobile"))
                    && normCc(cc).equals(normCc(s(u, "country_code")))) return u;
        }
        return null;
    }

    JsonObject newUser(String username, String password, String cc, String mobile) {
        JsonObject u = new JsonObject();
        String g = newId();
        u.addProperty("_id", g);
        u.addProperty("user_guid", g);
        u.addProperty("username", username == null || username.isEmpty() ? "用户" + g : username);
        u.addProperty("avatar", "url:img/avatar-" + g + ".png");
        u.addProperty("signature", "");
        u.addProperty("login_mobile", mobile);
        u.addProperty("country_code", normCc(cc));
        u.addProperty("email", "");
        u.addProperty("wallet", 0);
        u.addProperty("wealth_index", 0);
        u.addProperty("number_of_followers", 0);
        u.addProperty("number_of_followings", 0);
        u.addProperty("user_type", "normal");
        u.addProperty("user_group_id", "1");
        u.addProperty("is_round_table_authority", false);
        u.addProperty("_password", password);
        u.addProperty("_unique_key", UUID.randomUUID().toString().replace("-", ""));
        add("users", u, false);
        AppServer.log("registered user " + g + " mobile +" + normCc(cc) + " " + mobile);
        return u;
    }

    // ---- paging -------------------------------------------------------------------------------------

    interface Render {
        JsonElement apply(JsonObject item);
    }

    /** One page by offset/limit, page/page_size or pagination_guid, with the cursor the app reads. */
    JsonObject page(Req r, List<JsonObject> items, Render render) {
        int total = items.size();
        int limit = Math.max(1, Math.min(200, r.num("limit", r.num("page_size", r.num("pageSize", 10)))));
        int offset = Math.max(0, r.num("offset", 0));
        if (r.str("page") != null && r.str("offset") == null) offset = Math.max(0, r.num("page", 1) - 1) * limit;
        String after = r.str("pagination_guid");
        if (after != null && !after.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (after.equals(idOf(items.get(i)))) {
                    offset = i + 1;
                    break;
                }
            }
        }
        JsonArray data = new JsonArray();
        for (int i = offset; i < Math.min(total, offset + limit); i++) data.add(render.apply(items.get(i)));
        JsonObject env = AppServer.ok(data);
        env.add("cursor", cursor(offset, limit, total));
        env.addProperty("total", total);
        return env;
    }

    static JsonObject cursor(int offset, int limit, int total) {
        JsonObject c = new JsonObject();
        c.addProperty("offset", offset);
        c.addProperty("limit", limit);
        c.addProperty("total", total);
        return c;
    }

    // ---- rendering ----------------------------------------------------------------------------------

    /** Image sizes the request names (values like 990_556 in any *_size parameter). */
    static List<String> sizes(Req r) {
        List<String> out = new ArrayList<>();
        Pattern p = Pattern.compile("\\d+_\\d+");
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().endsWith("_size")) continue;
            Matcher m = p.matcher(e.getValue());
            while (m.find()) if (!out.contains(m.group())) out.add(m.group());
        }
        return out;
    }

    JsonElement render(Req r, JsonObject o) {
        return render(r, o, 0, false);
    }

    /** Renders a stored item for the caller: refs expanded, images and urls made, per-user flags set. */
    JsonElement render(Req r, JsonObject src, int depth, boolean privateView) {
        String id = idOf(src);
        String kind = id == null ? null : kind(id);
        JsonObject out = new JsonObject();
        boolean isUser = "users".equals(kind);
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            String k = e.getKey();
            if (k.startsWith("_")) continue;
            if (isUser && !privateView && PRIVATE.contains(k)) continue;
            out.add(k, value(r, e.getValue(), depth));
        }
        if (isUser) userFields(r, src, out, privateView);
        if ("round_tables".equals(kind)) ChatRoutes.roundTableFields(this, r, src, out, depth);
        flags(r, id, src, out);
        return out;
    }

    private JsonElement value(Req r, JsonElement v, int depth) {
        if (v == null || v.isJsonNull()) return JsonNull.INSTANCE;
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) {
                JsonElement x = value(r, e, depth);
                if (!x.isJsonNull()) a.add(x);
            }
            return a;
        }
        if (v.isJsonObject()) {
            JsonObject o = v.getAsJsonObject();
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (!e.getKey().startsWith("_")) out.add(e.getKey(), value(r, e.getValue(), depth));
            }
            return out;
        }
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
            String s = v.getAsString();
            if (s.startsWith("@")) {
                JsonObject ref = get(s.substring(1));
                if (ref == null || depth >= 3) return JsonNull.INSTANCE;
                return render(r, ref, depth + 1, false);
            }
            if (s.startsWith("img:")) return image(r, s.substring(4));
            if (s.startsWith("url:")) return new JsonPrimitive(r.base + "/" + s.substring(4));
        }
        return v;
    }

    JsonObject image(Req r, String name) {
        JsonObject img = new JsonObject();
        List<String> sizes = sizes(r);
        sizes.add("original");
        for (String size : sizes) {
            int w = 640, h = 360;
            Matcher m = Pattern.compile("(\\d+)[_x](\\d+)").matcher(size);
            if (m.matches()) {
                w = Integer.parseInt(m.group(1));
                h = Integer.parseInt(m.group(2));
            }
            JsonObject one = new JsonObject();
            one.addProperty("url", r.base + "/img/" + name + ".png?size=" + w + "_" + h);
            one.addProperty("width", w);
            one.addProperty("height", h);
            JsonArray arr = new JsonArray();
            arr.add(one);
            img.add(size, arr);
        }
        return img;
    }

    private void flags(Req r, String id, JsonObject src, JsonObject out) {
        if (id == null) return;
        String u = r.user;
        set(out, "if_current_user_voted", hasRel(u, "upvotes", id));
        set(out, "if_current_user_upvoted", hasRel(u, "upvotes", id));
        set(out, "if_current_user_bookmarked", hasRel(u, "bookmarks", id));
        set(out, "is_current_user_following", hasRel(u, "follow", id));
        set(out, "if_current_user_downvotes", hasRel(u, "downvotes", id));
        set(out, "is_comment_stared", hasRel(u, "stars", id));
        if (out.has("is_buy")) {
            boolean bought = Billing.owns(this, u, id);
            for (String c : refs(src, "video_course")) bought |= Billing.owns(this, u, c);
            for (String c : refs(src, "topic")) bought |= Billing.owns(this, u, c);
            out.addProperty("is_buy", bought);
            if (out.has("is_play")) out.addProperty("is_play", bought || out.get("is_play").getAsBoolean());
            // a topic (72问) opens to its buyer (CourseDetailFragment reads available); a video course's is a text
            if (out.has("available") && out.get("available").getAsJsonPrimitive().isBoolean()) {
                out.addProperty("available", bought || out.get("available").getAsBoolean());
            }
        }
    }

    private static void set(JsonObject o, String k, boolean v) {
        if (o.has(k)) o.addProperty(k, v);
    }

    /** Counters of a user that follow from what is stored. */
    private void userFields(Req r, JsonObject u, JsonObject out, boolean privateView) {
        String g = s(u, "user_guid");
        out.addProperty("is_current_user_following", hasRel(r.user, "follow", g));
        List<JsonObject> videos = filter("videos", v -> g.equals(authorOf(v)));
        out.addProperty("number_of_videos", videos.stream().filter(v -> "published".equals(s(v, "status"))).count());
        out.addProperty("number_of_posts", filter("posts", p -> g.equals(authorOf(p))).size());
        out.addProperty("number_of_atlases", filter("atlas", p -> g.equals(authorOf(p))).size());
        out.addProperty("number_of_fm_audios", filter("fm_audios", p -> g.equals(authorOf(p))).size());
        out.addProperty("number_of_timelines", filter("videos", v -> g.equals(authorOf(v)) && "published".equals(s(v, "status"))).size()
                + filter("atlas", p -> g.equals(authorOf(p))).size()
                + filter("posts", p -> g.equals(authorOf(p))).size());
        out.addProperty("number_of_round_tables", filter("round_tables", t -> g.equals(authorOf(t))).size());
        out.addProperty("number_of_not_over_round_tables", ChatRoutes.notOver(this, g).size());
        int[] c = new int[8];
        for (String id : rel(g, "bookmarks")) {
            JsonObject o = get(id);
            if (o == null) continue;
            if ("video_courses".equals(kind(id))) c[0]++;
            else if ("videos".equals(kind(id)) && "pay".equals(s(o, "video_type"))) c[1]++;
            else if ("videos".equals(kind(id))) c[2]++;
            c[6]++;
        }
        for (String id : rel(g, "upvotes")) {
            JsonObject o = get(id);
            if (o == null) continue;
            if ("video_courses".equals(kind(id))) c[3]++;
            else if ("videos".equals(kind(id)) && "pay".equals(s(o, "video_type"))) c[4]++;
            else if ("videos".equals(kind(id))) c[5]++;
        }
        for (String id : rel(g, "follow")) if ("video_topics".equals(kind(id))) c[7]++;
        out.addProperty("number_of_video_course_bookmarks", c[0]);
        out.addProperty("number_of_video_article_pay_bookmarks", c[1]);
        out.addProperty("number_of_video_article_bookmarks", c[2]);
        out.addProperty("number_of_video_course_upvotes", c[3]);
        out.addProperty("number_of_video_article_pay_upvotes", c[4]);
        out.addProperty("number_of_video_article_upvotes", c[5]);
        out.addProperty("number_of_bookmarks", c[6]);
        out.addProperty("number_of_video_topic_feeds", c[7]);
        if (privateView) {
            JsonObject n = new JsonObject();
            for (String st : new String[]{"all", "published", "review", "refuse", "to_be_released"}) {
                n.addProperty(st, st.equals("all") ? videos.size() : videos.stream().filter(v -> st.equals(s(v, "status"))).count());
            }
            out.add("number_of_private_videos", n);
            if (!out.has("income")) {
                JsonObject inc = new JsonObject();
                inc.addProperty("income", "0.00");
                inc.addProperty("current_income", "0.00");
                out.add("income", inc);
            }
            JsonArray ids = new JsonArray();
            for (String idn : refs(u, "_identity")) {
                JsonObject i = get(idn);
                if (i != null) ids.add(render(r, i));
            }
            out.add("identity", ids);
        }
    }
}
