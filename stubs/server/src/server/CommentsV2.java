// Replacement for the app's server (not available): comments - stored on POST comments, listed
// by v1 (a page of comments) and v2 (ids as reply chains "a-b-c" plus a map of the comments),
// deleted by their writer, and shown as a conversation from the first comment to a reply.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.AppServer.ApiError;

final class CommentsV2 {
    private CommentsV2() {
    }

    static final String[] COUNT_FIELDS = {"number_of_comments", "num_of_comments", "comment_num"};

    static JsonObject create(Store s, Req r) {
        String u = s.me(r);
        String entity = r.str("entity_guid");
        JsonObject target = s.need(entity, "entity");
        String text = r.str("comment", "");
        if (text.isEmpty()) throw new ApiError(400, "comment", "评论内容不能为空");
        if (text.length() > 1000) throw new ApiError(400, "comment", "评论内容不能超过1000字");
        JsonObject father = null;
        String fatherId = r.str("father_comment_id");
        if (fatherId != null && !fatherId.isEmpty() && !"0".equals(fatherId)) {
            father = s.need("comments", fatherId, "comment");
            if (!entity.equals(Store.s(father, "_entity"))) throw new ApiError(400, "father_comment_id", "回复的评论不属于该内容");
        }
        JsonObject c = new JsonObject();
        int id = Integer.parseInt(s.newId());
        c.addProperty("comment_id", id);
        c.addProperty("comment", text);
        c.addProperty("_entity", entity);
        c.addProperty("comment_father_id", father == null ? 0 : father.get("comment_id").getAsInt());
        c.addProperty("father_commentator_id", father == null ? 0 : Integer.parseInt(Store.authorOf(father)));
        c.addProperty("father_commentator_username", father == null ? "" : Store.s(s.user(Store.authorOf(father)), "username"));
        c.addProperty("build_level", father == null ? 1 : (int) Store.l(father, "build_level") + 1);
        c.addProperty("device_type", "android");
        c.addProperty("attitude", r.str("attitude", ""));
        c.addProperty("time_created", s.now());
        c.addProperty("number_of_upvotes", 0);
        c.addProperty("number_of_downvotes", 0);
        c.addProperty("if_current_user_upvoted", false);
        c.addProperty("if_current_user_downvotes", false);
        c.addProperty("is_comment_stared", false);
        c.addProperty("is_del", false);
        c.addProperty("user", "@" + u);
        s.add("comments", c, true);
        for (String f : COUNT_FIELDS) if (target.has(f)) target.addProperty(f, Store.l(target, f) + 1);
        if ("talks".equals(s.kind(entity)) && !target.has("comment_num")) target.addProperty("comment_num", 1);
        return AppServer.ok(s.render(r, c));
    }

    static JsonObject delete(Store s, Req r) {
        String u = s.me(r);
        String id = r.str("comment_id");
        JsonObject c = s.need("comments", id, "comment");
        if (!u.equals(Store.authorOf(c))) throw new ApiError(403, "comment_id", "只能删除自己的评论");
        c.addProperty("is_del", true);
        c.addProperty("comment", "该评论已删除");
        JsonObject target = s.get(Store.s(c, "_entity"));
        if (target != null) for (String f : COUNT_FIELDS) if (target.has(f)) target.addProperty(f, Math.max(0, Store.l(target, f) - 1));
        return AppServer.okMsg("comment_id", id);
    }

    /** v2 list: {comments: {id: comment}, commentIds: ["root-reply-reply", ...]}, newest first or most liked first. */
    static JsonObject list(Store s, Req r) {
        String g = r.str("g");
        s.need(g, "entity");
        List<JsonObject> all = s.filter("comments", c -> g.equals(Store.s(c, "_entity")) && !c.get("is_del").getAsBoolean());
        if ("mixed".equals(r.str("orderby")) || "hot".equals(r.str("orderby"))) {
            all.sort(Comparator.comparingLong((JsonObject c) -> Store.l(c, "number_of_upvotes")).reversed()
                    .thenComparing(Comparator.comparingLong((JsonObject c) -> Store.l(c, "time_created")).reversed()));
        }
        JsonObject page = s.page(r, all, c -> s.render(r, c));
        JsonObject map = new JsonObject();
        JsonArray ids = new JsonArray();
        int offset = page.getAsJsonObject("cursor").get("offset").getAsInt();
        int n = page.getAsJsonArray("resultData").size();
        for (int i = offset; i < offset + n; i++) {
            List<JsonObject> chain = chain(s, all.get(i));
            List<String> parts = new ArrayList<>();
            for (JsonObject c : chain) {
                String cid = Store.idOf(c);
                parts.add(cid);
                map.add(cid, s.render(r, c));
            }
            ids.add(String.join("-", parts));
        }
        JsonObject nc = new JsonObject();
        nc.add("comments", map);
        nc.add("commentIds", ids);
        page.add("resultData", nc);
        return page;
    }

    static JsonObject conversation(Store s, Req r) {
        JsonObject c = s.need("comments", r.str("comment_id"), "comment");
        JsonArray arr = new JsonArray();
        for (JsonObject x : chain(s, c)) arr.add(s.render(r, x));
        JsonObject env = AppServer.ok(arr);
        env.add("cursor", Store.cursor(0, arr.size(), arr.size()));
        env.addProperty("total", arr.size());
        return env;
    }

    /** The comment with the comments it replies to, first comment first. */
    static List<JsonObject> chain(Store s, JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject cur = c;
        while (cur != null && out.size() < 20) {
            out.add(0, cur);
            long f = Store.l(cur, "comment_father_id");
            cur = f == 0 ? null : s.get(String.valueOf(f));
        }
        return out;
    }
}
