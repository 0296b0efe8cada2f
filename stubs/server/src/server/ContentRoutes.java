// Replacement for the app's server (not available): content endpoints - video home and lists,
// courses, topics, articles, words, atlases, tags, categories, comments, FM, audio courses, auctions,
// product shows, pro data, ads, recommend and search - all answered from the store, with likes,
// bookmarks, follows, plays, shares, comments and uploads changing what later answers show.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.AppServer.ApiError;

final class ContentRoutes {
    private ContentRoutes() {
    }

    /** item_type the app's mixed lists use for each collection. */
    static final Map<String, String> TYPES = new HashMap<>();

    static {
        TYPES.put("video_courses", "video_course");
        TYPES.put("video_topics", "video_topic");
        TYPES.put("round_tables", "round_table");
        TYPES.put("posts", "post");
        TYPES.put("words", "word");
        TYPES.put("atlas", "atlas");
        TYPES.put("fm_albums", "fm_albums");
        TYPES.put("fm_audios", "fm_audios");
        TYPES.put("topics", "audio_topic");
        TYPES.put("audios", "audio");
        TYPES.put("tags", "tag");
        TYPES.put("special_columns", "special_column");
        TYPES.put("auctions", "auction");
        TYPES.put("products", "product_show");
        TYPES.put("reports", "tmtpro_report");
        TYPES.put("users", "user");
    }

    /** Subtype names the app sends in tag, search and collect lists, by collection. */
    static final Map<String, String> SUBTYPES = new LinkedHashMap<>();

    static {
        SUBTYPES.put("post", "posts");
        SUBTYPES.put("video_article", "videos");
        SUBTYPES.put("video_article_pay", "videos");
        SUBTYPES.put("video_course", "video_courses");
        SUBTYPES.put("video_topic", "video_topics");
        SUBTYPES.put("atlas", "atlas");
        SUBTYPES.put("word", "words");
        SUBTYPES.put("fm_audios", "fm_audios");
        SUBTYPES.put("fm_audio", "fm_audios");
    }

    static JsonElement typed(Store s, Req r, JsonObject o) {
        JsonObject out = s.render(r, o).getAsJsonObject();
        String kind = s.kind(Store.idOf(o));
        String type = "videos".equals(kind) ? ("pay".equals(Store.s(o, "video_type")) ? "video_article_pay" : "video_article") : TYPES.get(kind);
        if (type != null && !out.has("item_type")) out.addProperty("item_type", type);
        return out;
    }

    static boolean published(JsonObject v) {
        String st = Store.s(v, "status");
        return st == null || "published".equals(st);
    }

    /** Whether an item belongs to a subtype ("video_article" = free videos, "video_article_pay" = paid). */
    static boolean ofSubtype(Store s, JsonObject o, String subtype) {
        String kind = s.kind(Store.idOf(o));
        if (!SUBTYPES.getOrDefault(subtype, "").equals(kind)) return false;
        if ("video_article".equals(subtype)) return "free".equals(Store.s(o, "video_type"));
        if ("video_article_pay".equals(subtype)) return "pay".equals(Store.s(o, "video_type"));
        return true;
    }

    static boolean tagged(JsonObject o, String tag) {
        if (tag == null) return false;
        List<String> t = Store.refs(o, "tags");
        t.addAll(Store.refs(o, "video_tag"));
        return t.contains(tag);
    }

    static boolean matches(JsonObject o, String keyword) {
        String k = keyword.toLowerCase();
        for (String f : new String[]{"title", "topic", "description", "summary", "main", "tag", "classify"}) {
            String v = Store.s(o, f);
            if (v != null && v.toLowerCase().contains(k)) return true;
        }
        return false;
    }

    /** A mixed list defined in the seed: entries {"ref": id} or groups with "_items": [ids]. */
    static JsonObject feed(Store s, Req r, String seedKey, Predicate<JsonObject> keep) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject e : s.coll(seedKey)) {
            if (e.has("ref")) {
                JsonObject o = s.get(Store.s(e, "ref"));
                if (o != null && (keep == null || keep.test(o))) entries.add(e);
            } else {
                entries.add(e);
            }
        }
        return s.page(r, entries, e -> {
            if (e.has("ref")) {
                JsonObject out = typed(s, r, s.get(Store.s(e, "ref"))).getAsJsonObject();
                for (Map.Entry<String, JsonElement> x : e.entrySet()) if (!x.getKey().equals("ref")) out.add(x.getKey(), x.getValue());
                return out;
            }
            JsonObject g = s.render(r, e).getAsJsonObject();
            JsonArray items = new JsonArray();
            for (String id : Store.refs(e, "_items")) {
                JsonObject o = s.get(id);
                if (o != null && (keep == null || keep.test(o))) items.add(typed(s, r, o));
            }
            g.add("items", items);
            return g;
        });
    }

    static void register(AppServer app) {
        Store s = app.store;

        // ---- videos ----
        app.on("GET", "video/classify/list", r -> s.page(r, s.coll("video_classify"), o -> s.render(r, o)));
        app.on("GET", "lists/home", r -> {
            // The news home (FirstRecommendFragment) names its subtypes: their newest items; the video home names none.
            String sub = r.str("subtype");
            if (sub == null) return feed(s, r, "home_feed", o -> !"round_tables".equals(s.kind(Store.idOf(o)))
                    || !"end".equals(ChatRoutes.liveStatus(s, o)));
            List<JsonObject> out = new ArrayList<>();
            for (String st : sub.split(";")) {
                String coll = SUBTYPES.get(st);
                if (coll != null) out.addAll(s.filter(coll, o -> published(o) && ofSubtype(s, o, st) && !out.contains(o)));
            }
            return s.page(r, sorted(out, "time_published"), o -> typed(s, r, o));
        });
        app.on("GET", "video/list", r -> {
            String type = r.str("video_type");
            return list(s, r, "videos", v -> published(v) && (type == null || type.equals(Store.s(v, "video_type"))));
        });
        app.on("GET", "video/more/list", r -> list(s, r, "videos", v -> published(v) && !Store.has(v, "guid", r.str("guid"))));
        app.on("GET", "video/personalise_video/list", r -> list(s, r, "videos",
                v -> published(v) && "free".equals(Store.s(v, "video_type")) && !Store.has(v, "guid", r.str("guid"))));
        app.on("GET", "video/relevance_video/list", r -> {
            JsonObject ref = s.get(r.str("guid", r.str("video_guid")));
            List<String> cls = ref == null ? new ArrayList<>() : Store.refs(ref, "video_classify");
            List<JsonObject> out = s.filter("videos", v -> published(v) && "free".equals(Store.s(v, "video_type"))
                    && !v.equals(ref) && (cls.isEmpty() || Store.refs(v, "video_classify").stream().anyMatch(cls::contains)));
            // a video alone in its category is related to the other free videos
            if (out.isEmpty()) out = s.filter("videos", v -> published(v) && "free".equals(Store.s(v, "video_type")) && !v.equals(ref));
            return s.page(r, out, o -> s.render(r, o));
        });
        app.on("GET", "video/list/video_topic/{g}", r -> {
            s.need("video_topics", r.str("g"), "video_topic");
            return list(s, r, "videos", v -> published(v) && Store.refs(v, "_topics").contains(r.str("g")));
        });
        app.on("GET", "video/list/video_course/{g}", r -> {
            s.need("video_courses", r.str("g"), "video_course");
            boolean trialOnly = "true".equals(r.str("is_free_trial"));
            return list(s, r, "videos", v -> published(v) && Store.refs(v, "video_course").contains(r.str("g"))
                    && (!trialOnly || v.has("is_free_trial") && v.get("is_free_trial").getAsBoolean()));
        });
        app.on("GET", "video/list/video_classify/{id}", r -> list(s, r, "videos",
                v -> published(v) && Store.refs(v, "video_classify").contains(r.str("id"))));
        app.on("GET", "video/list/user/{g}", r -> list(s, r, "videos", v -> published(v) && r.str("g").equals(Store.authorOf(v))));
        app.on("GET", "video/my/list", r -> {
            String u = s.me(r);
            String st = r.str("status", "all");
            return list(s, r, "videos", v -> u.equals(Store.authorOf(v)) && ("all".equals(st) || st.equals(Store.s(v, "status"))));
        });
        app.on("GET", "video/purchased_video_list", r -> {
            String u = s.me(r);
            return list(s, r, "videos", v -> Billing.owns(s, u, Store.idOf(v)));
        });
        app.on("GET", "video_course/purchased_video_course_list", r -> {
            String u = s.me(r);
            return list(s, r, "video_courses", v -> Billing.owns(s, u, Store.idOf(v)));
        });
        app.on("GET", "video/get_video", r -> {
            JsonObject v = s.need("videos", r.str("guid"), "video");
            JsonArray urls = new JsonArray();
            urls.add(new JsonArray());
            urls.get(0).getAsJsonArray().add(s.render(r, v).getAsJsonObject().get("video_link"));
            JsonObject found = new JsonObject();
            found.addProperty("success", 1);
            found.add("urls", urls);
            // the page the app loads into its web view: its script hands the video's urls to js_callback.video
            return new JsonPrimitive("<html><body><script>window.js_callback.video('" + found + "')</script></body></html>");
        });
        app.on("GET", "video/{g}/detail", r -> AppServer.ok(s.render(r, s.need("videos", r.str("g"), "video"))));
        app.on("GET", "video_topic/subscription/list", r -> {
            String u = s.me(r);
            return followed(s, r, u, "video_topics");
        });
        app.on("GET", "video_topic/{g}/detail", r -> AppServer.ok(s.render(r, s.need("video_topics", r.str("g"), "video_topic"))));
        app.on("GET", "video_course/list", r -> list(s, r, "video_courses", c -> true));
        app.on("GET", "video_course/{g}/detail", r -> AppServer.ok(s.render(r, s.need("video_courses", r.str("g"), "video_course"))));
        app.on("POST", "video/record_video/{g}", r -> count(s, r.str("g"), "number_of_plays"));
        app.on("POST", "video/record_video_read/{g}", r -> count(s, r.str("g"), "number_of_reads"));
        app.on("GET", "utilities/qiniu_token", r -> {
            s.me(r);
            JsonObject t = new JsonObject();
            t.addProperty("key", "video/" + s.newId() + ".mp4");
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", "videos:" + t.get("key").getAsString());
            policy.addProperty("deadline", s.now() + 3600);
            policy.addProperty("returnBody", "{\"key\":\"$(key)\",\"hash\":\"$(etag)\",\"url\":\"" + r.base + "/media/$(key)\"}");
            byte[] sign = new byte[20];
            s.random.nextBytes(sign);
            Base64.Encoder b64 = Base64.getUrlEncoder();
            // The middle part of this token is 20 random bytes, not an HMAC-SHA1 of the encoded
            // policy as in a Qiniu upload token (AccessKey:EncodedSign:EncodedPutPolicy). Because
            // of that, only this server accepts it, by finding it in upTokens.
            String token = "server-replacement:" + b64.encodeToString(sign) + ":"
                    + b64.encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            s.upTokens.put(token, policy);
            t.addProperty("uploadToken", token);
            return AppServer.ok(t);
        });
        // Qiniu's form upload (the app's UploadManager, sent here by the server setting): the file is kept under its key
        // and the answer is the token's returnBody, as Qiniu answers the SDK.
        app.root("POST", "/", r -> {
            // The only check on the token is that it is present in upTokens. Its sign part and the
            // policy deadline are never looked at, whereas Qiniu rejects a token whose signature
            // does not verify or whose deadline has passed.
            JsonObject policy = s.upTokens.get(r.part("token"));
            String key = r.part("key");
            byte[] file = r.files.get("file");
            if (policy == null || key == null || !Store.s(policy, "scope").endsWith(":" + key) || file == null) {
                return new AppServer.Resp(401, JsonParser.parseString("{\"error\":\"bad token\"}"));
            }
            s.uploads.put(key, file);
            // Only $(key) and $(etag) are filled into returnBody. Qiniu also fills its other magic
            // variables, such as $(fsize) and $(bucket), and those stay as literal text here.
            return JsonParser.parseString(Store.s(policy, "returnBody").replace("$(key)", key).replace("$(etag)", etag(file)));
        });
        app.on("POST", "video", r -> {
            String u = s.me(r);
            String title = r.part("title");
            String main = r.part("main");
            if (title == null || title.trim().length() < 5 || title.trim().length() > 30) throw new ApiError(400, "title", "标题字数应为5-30字");
            if (main == null || main.trim().length() < 10 || main.trim().length() > 200) throw new ApiError(400, "main", "描述字数应为10-200字");
            String link = r.part("video_link");
            if (link == null || link.isEmpty()) throw new ApiError(400, "video_link", "请先上传视频");
            JsonObject v = new JsonObject();
            String g = s.newId();
            v.addProperty("guid", g);
            v.addProperty("title", title.trim());
            v.addProperty("main", main.trim());
            v.addProperty("video_link", link);
            v.addProperty("video_type", "1".equals(r.part("is_free")) || r.part("is_free") == null ? "free" : "pay");
            v.addProperty("general_price", parse(r.part("general_price")));
            v.addProperty("duration", (long) parse(r.part("duration")));
            v.addProperty("original_type", r.part("original_type"));
            v.addProperty("status", "review");
            v.addProperty("time_created", s.now());
            v.addProperty("time_published", s.now());
            for (String f : new String[]{"number_of_upvotes", "number_of_reads", "number_of_comments", "number_of_plays",
                    "number_of_bookmarks", "number_of_shares", "number_of_purchased"}) v.addProperty(f, 0);
            v.addProperty("if_current_user_voted", false);
            v.addProperty("if_current_user_bookmarked", false);
            v.addProperty("is_buy", false);
            byte[] banner = r.files.get("banner");
            if (banner != null) {
                s.uploads.put("banner-" + g + ".png", banner);
                v.addProperty("banner", "img:banner-" + g);
            }
            JsonArray authors = new JsonArray();
            authors.add("@" + u);
            v.add("authors", authors);
            s.add("videos", v, true);
            return AppServer.okMsg("guid", g);
        });
        app.on("PUT", "video/{g}/edit", r -> {
            String u = s.me(r);
            JsonObject v = s.need("videos", r.str("g"), "video");
            if (!u.equals(Store.authorOf(v))) throw new ApiError(403, "video_guid", "只能修改自己的视频");
            String st = r.str("status", "");
            if ("delete".equals(st)) s.remove("videos", r.str("g"));
            else v.addProperty("status", st);
            if (r.str("reject_msg") != null) v.addProperty("reject_msg", r.str("reject_msg"));
            if (r.str("timing_publish_time") != null) v.addProperty("timing_publish_time", r.num("timing_publish_time", 0));
            return AppServer.okMsg("status", st);
        });

        // ---- upvotes, bookmarks, follows, shares, reports ----
        for (String rel : new String[]{"upvotes", "bookmarks", "follow"}) {
            app.on("POST", "entities/{g}/" + rel, r -> s.toggle(r, rel, r.str("g"), true));
            app.on("DELETE", "entities/{g}/" + rel, r -> s.toggle(r, rel, r.str("g"), false));
        }
        for (String rel : new String[]{"upvotes", "bookmarks"}) {
            app.on("POST", "posts/{g}/" + rel, r -> s.toggle(r, rel, r.str("g"), true));
            app.on("DELETE", "posts/{g}/" + rel, r -> s.toggle(r, rel, r.str("g"), false));
        }
        app.on("POST", "entities/{g}/shares", r -> {
            JsonObject o = s.need(r.str("g"), "entity");
            s.bump(o, "shares", 1);
            AppServer.log("share of " + r.str("g") + " to " + r.str("social_media"));
            return AppServer.okMsg("number_of_shares", Store.l(o, "number_of_shares"));
        });
        app.on("GET", "report/report_type", r -> s.page(r, s.coll("report_types"), o -> s.render(r, o)));
        app.on("POST", "report", r -> {
            String type = r.str("report_type", "");
            String content = r.str("content", "");
            s.need(r.str("entity_guid"), "entity");
            if (s.filter("report_types", t -> type.equals(Store.s(t, "report_type"))).isEmpty()) {
                throw new ApiError(400, "report_type", "举报类型不正确");
            }
            if ("other".equals(type) && (content.trim().length() < 2 || content.trim().length() > 100)) {
                throw new ApiError(400, "content", "举报内容应为2-100个字");
            }
            JsonObject rep = new JsonObject();
            rep.addProperty("guid", s.newId());
            rep.addProperty("entity_guid", r.str("entity_guid"));
            rep.addProperty("report_type", type);
            rep.addProperty("content", content);
            rep.addProperty("user_guid", r.user);
            rep.addProperty("time_created", s.now());
            s.add("reports_received", rep, true);
            return AppServer.ok(rep);
        });

        // ---- my collections and likes ----
        app.on("GET", "lists/collects", r -> mine(s, r, s.me(r), "bookmarks"));
        app.on("GET", "lists/upvotes", r -> mine(s, r, s.me(r), "upvotes"));

        // ---- comments ----
        app.on("GET", "comments/list/{g}", r -> "v2".equals(r.version) ? CommentsV2.list(s, r) : commentsV1(s, r));
        app.on("POST", "comments", r -> CommentsV2.create(s, r));
        app.on("DELETE", "comments", r -> CommentsV2.delete(s, r));
        app.on("GET", "comments/conversations", r -> CommentsV2.conversation(s, r));
        for (String rel : new String[]{"stars", "votes", "downvotes"}) {
            String relation = rel.equals("votes") ? "upvotes" : rel;
            app.on("POST", "comments/{id}/" + rel, r -> {
                s.need("comments", r.str("id"), "comment");
                return s.toggle(r, relation, r.str("id"), true);
            });
            app.on("DELETE", "comments/{id}/" + rel, r -> {
                s.need("comments", r.str("id"), "comment");
                return s.toggle(r, relation, r.str("id"), false);
            });
        }

        // ---- articles ----
        app.on("GET", "posts/list/timeline", r -> list(s, r, "posts", p -> true));
        app.on("GET", "posts/list/hot", r -> s.page(r, sorted(s.coll("posts"), "number_of_reads"), o -> s.render(r, o)));
        app.on("GET", "posts/list/my", r -> {
            String u = s.me(r);
            return list(s, r, "posts", p -> u.equals(Store.authorOf(p)));
        });
        app.on("GET", "posts/list/series", r -> list(s, r, "posts", p -> p.has("_series")));
        app.on("GET", "posts/list/plate", r -> list(s, r, "posts", p -> Store.has(p, "_plate", r.str("plate_id"))));
        app.on("GET", "posts/reward/list", r -> s.page(r, s.filter("orders", o -> "reward".equals(Store.s(o, "goods_type"))
                && "paid".equals(Store.s(o, "payment_status")) && s.get(Store.s(o, "goods_guid")) != null), o -> {
            JsonObject out = s.render(r, s.get(Store.s(o, "goods_guid"))).getAsJsonObject();
            JsonObject tipper = s.user(Store.s(o, "user_guid"));
            JsonObject anonymous = new JsonObject();
            anonymous.addProperty("user_type", "anonymou");
            out.add("reward_user", tipper == null ? anonymous : s.render(r, tipper));
            JsonObject payment = new JsonObject();
            for (String k : new String[]{"order_id", "actual_price", "payment_time", "reward_info"}) payment.add(k, o.get(k));
            out.add("payment", payment);
            return out;
        }));
        app.on("GET", "posts/list/tag/{tag}", r -> list(s, r, "posts", p -> tagged(p, tagId(s, r.str("tag")))));
        app.on("GET", "posts/list/category/{g}", r -> list(s, r, "posts", p -> Store.refs(p, "_categories").contains(r.str("g"))));
        app.on("GET", "posts/list/user/{g}", r -> list(s, r, "posts", p -> r.str("g").equals(Store.authorOf(p))));
        app.on("GET", "posts/list/auction/{g}", r -> list(s, r, "posts", p -> Store.has(p, "auction_guid", r.str("g"))));
        app.on("GET", "posts/list/products_show/{g}", r -> list(s, r, "posts", p -> Store.refs(p, "_products").contains(r.str("g"))));
        app.on("GET", "posts/list/{key}/feed", r -> {
            String u = s.userByKey(r, r.str("key"));
            return list(s, r, "posts", p -> s.hasRel(u, "follow", Store.authorOf(p))
                    || Store.refs(p, "tags").stream().anyMatch(t -> s.hasRel(u, "follow", t)));
        });
        app.on("GET", "posts/{g}", r -> {
            JsonObject p = s.need("posts", r.str("g"), "post");
            p.addProperty("number_of_reads", Store.l(p, "number_of_reads") + 1);
            return AppServer.ok(s.render(r, p));
        });
        app.on("GET", "categories/multi_content/list", r -> list(s, r, "posts", p -> Store.refs(p, "_categories").contains(r.str("category_guid"))));

        // ---- words, atlases ----
        app.on("GET", "word/list", r -> list(s, r, "words", w -> true));
        app.on("GET", "word/detail/{g}", r -> AppServer.ok(s.render(r, s.need("words", r.str("g"), "word"))));
        app.on("GET", "atlas/list", r -> list(s, r, "atlas", a -> true));
        app.on("GET", "atlas/hot/list", r -> s.page(r, sorted(s.coll("atlas"), "number_of_reads"), o -> s.render(r, o)));
        app.on("GET", "atlas/list/user/{g}", r -> list(s, r, "atlas", a -> r.str("g").equals(Store.authorOf(a))));
        app.on("GET", "atlas/{g}/detail", r -> AppServer.ok(s.render(r, s.need("atlas", r.str("g"), "atlas"))));

        // ---- tags, special columns, categories ----
        // a special column is a tag too: posts list it among their tags (7101)
        app.on("GET", "tag/{tag}", r -> {
            String g = tagId(s, r.str("tag"));
            return AppServer.ok(s.render(r, s.need("special_columns".equals(s.kind(g)) ? "special_columns" : "tags", g, "tag")));
        });
        app.on("GET", "tags/list", r -> {
            if ("special_column".equals(r.str("list_type"))) return list(s, r, "special_columns", c -> true);
            if ("special_report".equals(r.str("list_type"))) return list(s, r, "special_reports", c -> true);
            return list(s, r, "tags", t -> true);
        });
        app.on("GET", "tags/trends", r -> s.page(r, sorted(s.coll("tags"), "number_of_followers"), o -> s.render(r, o)));
        app.on("GET", "tags/categories", r -> list(s, r, "tags", t -> true));
        app.on("GET", "categories/{g}/tag/list", r -> list(s, r, "tags", t -> Store.refs(t, "_categories").contains(r.str("g"))));
        app.on("GET", "tags/special_column/{g}", r -> AppServer.ok(s.render(r, s.need("special_columns", r.str("g"), "special_column"))));
        app.on("GET", "tags/special_report/{g}", r -> AppServer.ok(s.render(r, s.need("special_reports", r.str("g"), "special_report"))));
        app.on("POST", "tags/{g}/follow", r -> s.toggle(r, "follow", tagId(s, r.str("g")), true));
        app.on("DELETE", "tags/{g}/follow", r -> s.toggle(r, "follow", tagId(s, r.str("g")), false));
        app.on("POST", "tags/{g}/followers", r -> s.toggle(r, "follow", tagId(s, r.str("g")), true));
        app.on("DELETE", "tags/{g}/followers", r -> s.toggle(r, "follow", tagId(s, r.str("g")), false));
        for (String p : new String[]{"users/{g}/tag_subscribers", "users/special_column_subscribers/{g}", "users/special_report_subscribers/{g}"}) {
            app.on("GET", p, r -> {
                String tag = tagId(s, r.str("g"));
                s.need(tag, "tag");
                List<JsonObject> users = s.filter("users", u -> s.hasRel(Store.s(u, "user_guid"), "follow", tag));
                if (users.isEmpty()) throw new ApiError(404, "tag_guid", "tag have no followers");
                return s.page(r, users, o -> s.render(r, o));
            });
        }
        app.on("GET", "tags/feeds/{user}", r -> followed(s, r, r.str("user"), "tags"));
        app.on("GET", "tags/special_column_feeds/{user}", r -> followed(s, r, r.str("user"), "special_columns"));
        app.on("GET", "tags/special_report_feeds/{user}", r -> followed(s, r, r.str("user"), "special_reports"));
        app.on("GET", "tags/multi_content/list", r -> {
            String tag = tagId(s, r.str("tag_guid", r.str("guid", r.str("tag"))));
            List<String> subs = Arrays.asList(r.str("subtype", "post;video_article;atlas;word;fm_audios").split(";"));
            List<JsonObject> out = new ArrayList<>();
            for (String coll : new String[]{"posts", "videos", "atlas", "words", "fm_audios"}) {
                for (JsonObject o : s.coll(coll)) {
                    if (!tagged(o, tag) || !published(o)) continue;
                    boolean want = false;
                    for (String sub : subs) want |= ofSubtype(s, o, sub);
                    if ("videos".equals(coll) && subs.contains("video_article")) want = true;
                    if (want) out.add(o);
                }
            }
            out.sort(Comparator.comparingLong((JsonObject o) -> Store.l(o, "time_published")).reversed());
            return s.page(r, out, o -> typed(s, r, o));
        });
        app.on("GET", "lists/tag", r -> {
            String tag = tagId(s, r.str("tag_guid", r.str("guid", r.str("tag"))));
            List<JsonObject> out = new ArrayList<>();
            for (String coll : new String[]{"posts", "videos", "atlas", "words", "fm_audios"}) {
                for (JsonObject o : s.coll(coll)) if (tagged(o, tag) && published(o)) out.add(o);
            }
            return s.page(r, out, o -> typed(s, r, o));
        });
        app.on("GET", "categories/list", r -> list(s, r, "categories", c -> r.str("type") == null || Store.has(c, "_type", r.str("type"))));
        app.on("GET", "categories/{g}/detail", r -> AppServer.ok(s.render(r, s.need("categories", r.str("g"), "category"))));
        app.on("GET", "lists/category", r -> {
            String g = r.str("category_guid", r.str("guid"));
            return s.page(r, s.filter("posts", p -> Store.refs(p, "_categories").contains(g)), o -> typed(s, r, o));
        });

        // ---- users' pages ----
        app.on("GET", "users/{g}/timeline", r -> {
            JsonObject u = s.need("users", r.str("g"), "user");
            List<JsonObject> items = new ArrayList<>();
            for (String coll : new String[]{"videos", "posts", "atlas"}) {
                items.addAll(s.filter(coll, o -> r.str("g").equals(Store.authorOf(o)) && published(o)));
            }
            items.sort(Comparator.comparingLong((JsonObject o) -> Store.l(o, "time_published")).reversed());
            JsonObject page = s.page(r, items, o -> {
                JsonObject t = new JsonObject();
                String kind = s.kind(Store.idOf(o));
                t.add("data", typed(s, r, o));
                t.addProperty("headline", "videos".equals(kind) ? "发布了视频" : "atlas".equals(kind) ? "发布了图集" : "发布了文章");
                t.addProperty("object_title", Store.s(o, "title"));
                t.addProperty("time_created", String.valueOf(Store.l(o, "time_published")));
                return t;
            });
            JsonObject bean = new JsonObject();
            bean.add("userinfo", s.render(r, u));
            bean.add("timeline", page.get("resultData"));
            page.add("resultData", bean);
            return page;
        });
        app.on("GET", "lists/user/{g}", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (String coll : new String[]{"videos", "posts", "atlas", "fm_audios"}) {
                items.addAll(s.filter(coll, o -> r.str("g").equals(Store.authorOf(o)) && published(o)));
            }
            return s.page(r, items, o -> typed(s, r, o));
        });

        // ---- FM ----
        app.on("GET", "lists/fm", r -> feed(s, r, "fm_feed", null));
        app.on("GET", "fm/album/{g}/subscription/list", r -> followed(s, r, r.str("g"), "fm_albums"));
        app.on("GET", "fm/album/{g}/audio/list", r -> {
            s.need("fm_albums", r.str("g"), "fm_album");
            List<JsonObject> out = s.filter("fm_audios", a -> Store.refs(a, "fm_albums").contains(r.str("g")));
            out.sort(Comparator.comparingLong(o -> Store.l(o, "time_published")));
            if (!"asc".equals(r.str("sort", r.str("orderby", "desc")))) out = AccountRoutes.reversed(out);
            return s.page(r, out, o -> s.render(r, o));
        });
        app.on("GET", "fm/album/{g}", r -> AppServer.ok(s.render(r, s.need("fm_albums", r.str("g"), "fm_album"))));
        app.on("GET", "fm/audio/list/tag/{t}", r -> list(s, r, "fm_audios", a -> tagged(a, tagId(s, r.str("t")))));
        app.on("GET", "fm/audio/list/user/{g}", r -> list(s, r, "fm_audios", a -> r.str("g").equals(Store.authorOf(a))));
        app.on("GET", "fm/audio/list", r -> list(s, r, "fm_audios", a -> !Store.has(a, "guid", r.str("guid"))));
        app.on("GET", "fm/audio/bookmarks/list", r -> relList(s, r, s.me(r), "bookmarks", "fm_audios"));
        app.on("GET", "fm/audio/upvotes/list", r -> relList(s, r, s.me(r), "upvotes", "fm_audios"));
        app.on("GET", "fm/audio/{g}", r -> AppServer.ok(s.render(r, s.need("fm_audios", r.str("g"), "fm_audio"))));
        app.on("POST", "fm/record_audio/{g}", r -> count(s, r.str("g"), "number_of_plays"));

        // ---- audio courses (72 questions), columns, reports ----
        app.on("GET", "lists/question", r -> feed(s, r, "question_feed", null));
        app.on("GET", "topic/list", r -> list(s, r, "topics", t -> true));
        app.on("GET", "topic/{g}/detail", r -> AppServer.ok(s.render(r, s.need("topics", r.str("g"), "topic"))));
        app.on("GET", "topic/{g}/audio/list", r -> {
            JsonObject t = s.need("topics", r.str("g"), "topic");
            boolean all = Billing.owns(s, r.user, r.str("g")) || (t.has("available") && t.get("available").getAsBoolean());
            return list(s, r, "audios", a -> Store.refs(a, "topic").contains(r.str("g"))
                    && (all || a.has("is_free") && a.get("is_free").getAsBoolean()));
        });
        app.on("GET", "topic/audio/{g}/detail", r -> AppServer.ok(s.render(r, s.need("audios", r.str("g"), "audio"))));
        app.on("GET", "audio_column/{g}/detail", r -> AppServer.ok(s.render(r, s.need("audio_columns", r.str("g"), "audio_column"))));
        app.on("GET", "audio_column/{g}/audio/list", r -> list(s, r, "audios", a -> Store.has(a, "audio_column_guid", r.str("g"))));
        app.on("GET", "audio_column/audio/{g}/detail", r -> AppServer.ok(s.render(r, s.need("audios", r.str("g"), "audio"))));
        app.on("GET", "audio/special/list", r -> list(s, r, "audio_specials", a -> true));
        app.on("GET", "audio/special/{g}/detail", r -> AppServer.ok(s.render(r, s.need("audio_specials", r.str("g"), "audio_special"))));
        app.on("POST", "audio/record_audio/{g}", r -> count(s, r.str("g"), "play_num"));
        app.on("GET", "pro_data/research/report/list", r -> list(s, r, "reports", x -> true));
        app.on("GET", "pro_data/purchased_research_report_list", r -> {
            String u = s.me(r);
            return list(s, r, "reports", x -> Billing.owns(s, u, Store.idOf(x)));
        });
        app.on("GET", "question/purchased_topic_list", r -> topicGroups(s, r, t -> Billing.owns(s, s.me(r), Store.idOf(t))));
        app.on("GET", "question/subscription_topic_list", r -> topicGroups(s, r, t -> s.hasRel(s.me(r), "follow", Store.idOf(t))));
        app.on("GET", "audio/purchased_column_audio_list", r -> {
            String u = s.me(r);
            return list(s, r, "audio_columns", c -> Billing.owns(s, u, Store.idOf(c)));
        });

        // ---- auctions, talks, product shows ----
        app.on("GET", "auctions/list", r -> list(s, r, "auctions", a -> true));
        app.on("GET", "auctions/talk/list", r -> list(s, r, "talks", t -> r.str("auction_guid") == null || Store.has(t, "auction_guid", r.str("auction_guid"))));
        app.on("POST", "auctions/talk", r -> {
            String u = s.me(r);
            JsonObject a = s.need("auctions", r.str("auction_guid"), "auction");
            JsonObject t = new JsonObject();
            t.addProperty("talk_guid", Integer.parseInt(s.newId()));
            t.addProperty("auction_guid", Integer.parseInt(r.str("auction_guid")));
            t.addProperty("talk", r.str("talk", ""));
            t.addProperty("status", "published");
            t.addProperty("time_created", s.now());
            t.addProperty("like_num", 0);
            t.addProperty("comment_num", 0);
            t.addProperty("if_current_user_upvoted", false);
            t.addProperty("is_comment_stared", false);
            t.addProperty("user", "@" + u);
            s.add("talks", t, true);
            a.addProperty("number_of_talks", Store.l(a, "number_of_talks") + 1);
            return AppServer.ok(s.render(r, t));
        });
        app.on("DELETE", "auctions/talk", r -> {
            String u = s.me(r);
            JsonObject t = s.need("talks", r.str("talk_guid"), "talk");
            if (!u.equals(Store.authorOf(t))) throw new ApiError(403, "talk_guid", "只能删除自己的讨论");
            s.remove("talks", r.str("talk_guid"));
            return AppServer.okMsg("talk_guid", r.str("talk_guid"));
        });
        app.on("POST", "auctions/talk/{g}/stars", r -> s.toggle(r, "stars", r.str("g"), true));
        app.on("DELETE", "auctions/talk/{g}/stars", r -> s.toggle(r, "stars", r.str("g"), false));
        app.on("GET", "auctions/talk/{g}", r -> AppServer.ok(s.render(r, s.need("talks", r.str("g"), "talk"))));
        app.on("GET", "auctions/{g}", r -> AppServer.ok(s.render(r, s.need("auctions", r.str("g"), "auction"))));
        app.on("GET", "productshows/sectors", r -> s.page(r, s.coll("sectors"), o -> s.render(r, o)));
        app.on("GET", "productshows/list", r -> list(s, r, "products", p -> true));
        app.on("GET", "productshows/top_recommend", r -> list(s, r, "products", p -> Store.l(p, "is_recommend") == 1));
        app.on("GET", "productshows/detail/{g}", r -> AppServer.ok(s.render(r, s.need("products", r.str("g"), "product_show"))));
        app.on("POST", "productshows/{g}/votes", r -> {
            s.need("products", r.str("g"), "product_show");
            s.rel(s.me(r), "downvotes").remove(r.str("g"));
            JsonObject out = s.toggle(r, "upvotes", r.str("g"), true);
            return out;
        });
        app.on("POST", "productshows/{g}/downvotes", r -> {
            s.need("products", r.str("g"), "product_show");
            return s.toggle(r, "upvotes", r.str("g"), false);
        });

        // ---- pro section and data (v1 and the pro base) ----
        app.on("GET", "pro_data/dynamic/list", r -> list(s, r, "pro_dynamics", x -> true));
        app.on("GET", "lists/pro", r -> feed(s, r, "pro_feed", null));
        app.on("GET", "pro_data/bulletin/list", r -> list(s, r, "pro_bulletins", x -> true));
        app.on("GET", "lists/explore", r -> feed(s, r, "explore_feed", null));
        app.on("GET", "utilities/menu_module", r -> list(s, r, "menu_modules", x -> true));
        app.root("GET", "/api/get_api_headline_list", r -> list(s, r, "news_flashes", x -> true));
        app.root("GET", "/api/get_data_variation", r -> AppServer.ok(s.seed.getAsJsonObject("data_variation")));
        app.root("GET", "/api/get_events_change", r -> list(s, r, "event_changes", x -> Store.l(x, "date") >= r.num("after", 0)
                && Store.l(x, "date") <= r.num("before", Integer.MAX_VALUE)));
        app.root("GET", "/api/get_hot_investors", r -> list(s, r, "investors", x -> true));
        app.root("GET", "/api/get_hot_industry", r -> list(s, r, "industries", x -> true));
        app.root("GET", "/api/get_total_events", r -> AppServer.ok(s.seed.getAsJsonObject("total_events")));

        // ---- ads ----
        app.on("GET", "ad/position", r -> {
            String pos = r.str("position_type", "");
            for (JsonObject ad : s.coll("ads")) {
                if (!pos.equals(Store.s(ad, "position_type"))) continue;
                // the position's ads take turns: the one answered goes to the back
                s.coll("ads").remove(ad);
                s.coll("ads").add(ad);
                return AppServer.ok(s.render(r, ad));
            }
            throw new ApiError(404, "ad", "no ad");
        });
        app.on("POST", "utilities/ad_callback", r -> count(s, r.str("guid"), "_clicks"));
        app.on("GET", "utilities/app_jump_rule", r -> AppServer.ok(s.seed.getAsJsonObject("app_jump_rule")));

        // ---- recommend paths (host root) ----
        app.root("GET", "/cooperation/qinglan/rtcmd/word", r -> related(s, r, "words"));
        app.root("GET", "/cooperation/qinglan/rtcmd/post", r -> related(s, r, "posts"));
        app.root("POST", "/cooperation/qinglan/appinfo", r -> AppServer.okMsg("received", true));
        app.root("POST", "/cooperation/qinglan/click", r -> count(s, r.str("itemId"), "_clicks"));
        app.root("GET", "/cooperation/disifanshi/personalized_recommend", r -> list(s, r, "videos",
                v -> published(v) && "free".equals(Store.s(v, "video_type"))));
        app.root("POST", "/cooperation/disifanshi/behavior_report", r -> {
            AppServer.log("behavior report " + r.params);
            return AppServer.okMsg("received", true);
        });

        // ---- search (search base) ----
        app.root("GET", "/diantvSearch/query/hot", r -> {
            JsonObject d = new JsonObject();
            JsonArray hot = new JsonArray();
            for (JsonObject w : s.coll("hot_words")) hot.add(s.render(r, w));
            d.add("hot", hot);
            return AppServer.ok(d);
        });
        app.root("GET", "/diantvSearch/query/homegroup", r -> search(s, r, 3));
        app.root("GET", "/diantvSearch/query/group", r -> search(s, r, 0));
    }

    // ---- helpers --------------------------------------------------------------------------------

    static JsonObject list(Store s, Req r, String coll, Predicate<JsonObject> p) {
        return s.page(r, s.filter(coll, p), o -> s.render(r, o));
    }

    static List<JsonObject> sorted(List<JsonObject> in, String field) {
        List<JsonObject> out = new ArrayList<>(in);
        out.sort(Comparator.comparingLong((JsonObject o) -> Store.l(o, field)).reversed());
        return out;
    }

    static JsonObject count(Store s, String id, String field) {
        JsonObject o = s.need(id, "entity");
        o.addProperty(field, Store.l(o, field) + 1);
        return AppServer.okMsg(field.replaceFirst("^_", ""), Store.l(o, field));
    }

    /** Qiniu's etag: urlsafe base64 of 0x16 and the data's SHA-1, or of 0x96 and the SHA-1 of its 4 MB blocks' SHA-1s. */
    static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            for (int i = 0; data.length > block && i < data.length; i += block) {
                sha1.update(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, i, Math.min(data.length, i + block))));
            }
            byte[] sum = data.length > block ? sha1.digest() : sha1.digest(data);
            byte[] tag = new byte[sum.length + 1];
            tag[0] = (byte) (data.length > block ? 0x96 : 0x16);
            System.arraycopy(sum, 0, tag, 1, sum.length);
            return Base64.getUrlEncoder().encodeToString(tag);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static double parse(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A tag given by guid or by its name. */
    static String tagId(Store s, String tagOrGuid) {
        if (tagOrGuid == null) return null;
        if (s.get(tagOrGuid) != null) return tagOrGuid;
        for (JsonObject t : s.coll("tags")) if (tagOrGuid.equals(Store.s(t, "tag"))) return Store.idOf(t);
        return tagOrGuid;
    }

    /** Items of a collection that a user follows, newest follow first. */
    static JsonObject followed(Store s, Req r, String user, String coll) {
        s.need("users", user, "user");
        List<JsonObject> out = new ArrayList<>();
        for (String id : AccountRoutes.reversed(new ArrayList<>(s.rel(user, "follow")))) {
            if (coll.equals(s.kind(id))) out.add(s.get(id));
        }
        return s.page(r, out, o -> s.render(r, o));
    }

    static JsonObject relList(Store s, Req r, String user, String relation, String coll) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : AccountRoutes.reversed(new ArrayList<>(s.rel(user, relation)))) {
            if (coll.equals(s.kind(id))) out.add(s.get(id));
        }
        return s.page(r, out, o -> s.render(r, o));
    }

    /** lists/collects and lists/upvotes: my bookmarks or likes, by subtype and video_type. */
    static JsonObject mine(Store s, Req r, String user, String relation) {
        String subtype = r.str("subtype", "video_article");
        String videoType = r.str("video_type");
        List<JsonObject> out = new ArrayList<>();
        for (String id : AccountRoutes.reversed(new ArrayList<>(s.rel(user, relation)))) {
            JsonObject o = s.get(id);
            if (o == null) continue;
            boolean want = false;
            for (String sub : subtype.split(";")) {
                String coll = SUBTYPES.get(sub);
                want |= coll != null && coll.equals(s.kind(id));
            }
            if (want && videoType != null && "videos".equals(s.kind(id)) && !videoType.equals(Store.s(o, "video_type"))) want = false;
            if (want) out.add(o);
        }
        return s.page(r, out, o -> typed(s, r, o));
    }

    static JsonObject commentsV1(Store s, Req r) {
        String g = r.str("g");
        s.need(g, "entity");
        return s.page(r, s.filter("comments", c -> g.equals(Store.s(c, "_entity"))), o -> s.render(r, o));
    }

    static JsonObject topicGroups(Store s, Req r, Predicate<JsonObject> p) {
        List<JsonObject> topics = s.filter("topics", p);
        JsonObject page = s.page(r, topics, o -> s.render(r, o));
        // one group per topic type; the app stamps each topic of a group with the group's type
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (JsonElement t : page.getAsJsonArray("resultData")) {
            byType.computeIfAbsent(Store.s(t.getAsJsonObject(), "topic_type"), k -> new JsonArray()).add(t);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("topic_title", "课程");
            g.addProperty("topic_type", e.getKey());
            g.add("topic_list", e.getValue());
            groups.add(g);
        }
        page.add("resultData", groups);
        return page;
    }

    /** Items related to the one named by itemId, in the recommender's shape (RecommendArticle, RecommendWord): same tags first. */
    static JsonObject related(Store s, Req r, String coll) {
        JsonObject ref = s.get(r.str("itemId", r.str("guid", r.str("item_id", r.str("post_guid")))));
        List<String> tags = ref == null ? new ArrayList<>() : Store.refs(ref, "tags");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.coll(coll)) if (o != ref && Store.refs(o, "tags").stream().anyMatch(tags::contains)) out.add(o);
        for (JsonObject o : s.coll(coll)) if (o != ref && !out.contains(o)) out.add(o);
        return s.page(r, out, o -> {
            JsonObject x = new JsonObject();
            x.addProperty("guid", Store.idOf(o));
            x.addProperty("id", Store.idOf(o));
            x.addProperty("title", Store.s(o, "title"));
            x.addProperty("date", Store.l(o, "time_published"));
            x.addProperty("parameter", "related:" + Store.idOf(ref == null ? o : ref));
            return x;
        });
    }

    /** Search over titles and descriptions, grouped by subtype (video_course, video_article_pay, ...). */
    static JsonObject search(Store s, Req r, int perGroup) {
        String keyword = r.str("keyword", "").trim();
        List<String> subs = Arrays.asList(r.str("subtype", "video_course;video_article_pay;video_topic;video_article").split(";"));
        JsonObject data = new JsonObject();
        JsonObject cursor = new JsonObject();
        int limit = perGroup > 0 ? perGroup : Math.max(1, r.num("limit", 10));
        int offset = perGroup > 0 ? 0 : Math.max(0, r.num("offset", 0));
        int total0 = 0;
        for (String sub : subs) {
            String coll = SUBTYPES.get(sub);
            List<JsonObject> hits = coll == null || keyword.isEmpty() ? new ArrayList<>()
                    : s.filter(coll, o -> published(o) && ofSubtype(s, o, sub) && matches(o, keyword));
            JsonArray arr = new JsonArray();
            for (int i = offset; i < Math.min(hits.size(), offset + limit); i++) arr.add(typed(s, r, hits.get(i)));
            data.add(sub, arr);
            cursor.add(sub, Store.cursor(offset, limit, hits.size()));
            total0 = hits.size();
        }
        JsonObject env = AppServer.ok(data);
        if (perGroup > 0) {
            env.add("cursor", cursor);
        } else {
            JsonObject c = Store.cursor(offset, limit, total0);
            for (Map.Entry<String, JsonElement> e : cursor.entrySet()) c.add(e.getKey(), e.getValue());
            env.add("cursor", c);
            env.addProperty("total", total0);
        }
        AppServer.log("search \"" + keyword + "\" " + subs);
        return env;
    }
}
