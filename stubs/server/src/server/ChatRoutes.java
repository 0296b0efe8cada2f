// Replacement for the app's server (not available): round tables (小圆桌) - created, listed,
// reserved, entered, raised hands, invited, moved on and off the microphone, and ended; each change
// is pushed to the people in the room over ChatSocket.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.AppServer.ApiError;

/**
 * Keeps each table's runtime state as underscore fields on the stored JSON item: the arrays _mic,
 * _listen, _hands and _invites, plus a _reserve object that maps a user guid to "go_microphone" or
 * "listen". The routes set up in register read and change those fields. They then call refresh or
 * tell to push the new state through the store's socket, and both of those return at once when no
 * socket is set.
 */
final class ChatRoutes {
    private ChatRoutes() {
    }

    static final int MAX_MIC = 10;
    static final int MAX_MIC_RESERVATIONS = 8;

    // ---- state of a table (kept in "_" fields of the stored item) ----

    static JsonArray arr(JsonObject t, String k) {
        if (!t.has(k) || !t.get(k).isJsonArray()) t.add(k, new JsonArray());
        return t.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject t, String k) {
        if (!t.has(k) || !t.get(k).isJsonObject()) t.add(k, new JsonObject());
        return t.getAsJsonObject(k);
    }

    static boolean in(JsonArray a, String g) {
        for (JsonElement e : a) if (e.getAsString().equals(g)) return true;
        return false;
    }

    static void put(JsonArray a, String g) {
        if (!in(a, g)) a.add(g);
    }

    static void drop(JsonArray a, String g) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(g)) a.remove(i);
    }

    static boolean ended(JsonObject t) {
        return t.has("_ended") && t.get("_ended").getAsBoolean();
    }

    static boolean living(JsonObject t) {
        return t.has("_living") && t.get("_living").getAsBoolean() && !ended(t);
    }

    static String liveStatus(Store s, JsonObject t) {
        if (ended(t)) return "end";
        if (living(t)) return "living";
        return s.now() < Store.l(t, "time_start") ? "coming_soon" : "wait_start";
    }

    static String displayStatus(Store s, JsonObject t) {
        String live = liveStatus(s, t);
        if (!"coming_soon".equals(live)) return live;
        return Store.l(t, "time_start") - s.now() <= 600 ? "wait_living" : "coming_soon";
    }

    static boolean isHost(JsonObject t, String u) {
        return u != null && u.equals(Store.authorOf(t));
    }

    /** Tables a user takes part in (hosts, reserved or is in) that have not ended. */
    static List<JsonObject> notOver(Store s, String u) {
        return s.filter("round_tables", t -> !ended(t) && (isHost(t, u) || obj(t, "_reserve").has(u)
                || in(arr(t, "_mic"), u) || in(arr(t, "_listen"), u)));
    }

    /** Adds the computed fields of a table to its rendered form. */
    static void roundTableFields(Store s, Req r, JsonObject t, JsonObject out, int depth) {
        out.addProperty("live_status", liveStatus(s, t));
        out.addProperty("display_status", displayStatus(s, t));
        String me = r.user;
        JsonObject res = obj(t, "_reserve");
        JsonObject reservation = new JsonObject();
        String mine = me != null && res.has(me) ? res.get(me).getAsString() : null;
        reservation.addProperty("is_reservation", mine != null);
        reservation.addProperty("is_reservation_go_microphone", "go_microphone".equals(mine));
        reservation.addProperty("is_reservation_listen", "listen".equals(mine));
        out.add("reservation", reservation);
        JsonArray micRes = new JsonArray();
        JsonArray listenRes = new JsonArray();
        for (String g : res.keySet()) {
            JsonObject u = s.user(g);
            if (u == null || depth > 1) continue;
            ("go_microphone".equals(res.get(g).getAsString()) ? micRes : listenRes).add(s.render(r, u, depth + 1, false));
        }
        out.add("reservation_go_microphone_user_list", micRes);
        out.add("reservation_listen_user_list", listenRes);
        out.add("reservation_listener_user_list", listenRes);
        out.addProperty("reservation_go_microphone_user_num", micRes.size());
        out.addProperty("reservation_listen_user_num", listenRes.size());
        out.addProperty("is_reservation_go_microphone_full", micRes.size() >= MAX_MIC_RESERVATIONS);
        JsonArray mic = new JsonArray();
        for (String g : onMic(t)) if (s.user(g) != null && depth <= 1) mic.add(s.render(r, s.user(g), depth + 1, false));
        JsonArray listen = new JsonArray();
        for (JsonElement g : arr(t, "_listen")) if (s.user(g.getAsString()) != null && depth <= 1) listen.add(s.render(r, s.user(g.getAsString()), depth + 1, false));
        out.add("microphone_user_list", mic);
        out.add("go_microphone_user_list", mic);
        out.add("listen_user_list", listen);
        out.addProperty("microphone_user_num", mic.size());
        out.addProperty("listen_user_num", listen.size());
        out.addProperty("group_count", mic.size() + listen.size());
    }

    /** Host first, then the speakers in seat order. */
    static List<String> onMic(JsonObject t) {
        List<String> out = new ArrayList<>();
        String host = Store.authorOf(t);
        if (host != null && (living(t) || ended(t))) out.add(host);
        for (JsonElement e : arr(t, "_mic")) if (!out.contains(e.getAsString())) out.add(e.getAsString());
        return out;
    }

    static JsonObject chatUser(Store s, Req r, JsonObject t, String g, int position) {
        JsonObject u = s.user(g);
        JsonObject c = new JsonObject();
        c.addProperty("guid", g);
        c.addProperty("username", Store.s(u, "username"));
        JsonElement avatar = s.render(r, u).getAsJsonObject().get("avatar");
        c.addProperty("avatar", avatar != null && avatar.isJsonPrimitive() ? avatar.getAsString() : "");
        c.addProperty("is_online", s.socket != null && s.socket.online(Store.idOf(t), g));
        c.addProperty("position", position);
        c.addProperty("user_type", isHost(t, g) ? "host" : position > 0 ? "speaker" : "listener");
        c.addProperty("is_current_user_following", s.hasRel(r.user, "follow", g));
        return c;
    }

    /** The room's people in the shape of ChatUserList. */
    static JsonObject userList(Store s, Req r, JsonObject t) {
        JsonArray mic = new JsonArray();
        int pos = 1;
        for (String g : onMic(t)) if (s.user(g) != null) mic.add(chatUser(s, r, t, g, pos++));
        JsonArray listen = new JsonArray();
        for (JsonElement g : arr(t, "_listen")) if (s.user(g.getAsString()) != null) listen.add(chatUser(s, r, t, g.getAsString(), 0));
        JsonObject l = new JsonObject();
        l.addProperty("microphone_count", mic.size());
        l.addProperty("listen_count", listen.size());
        l.add("microphone_list", mic);
        l.add("listen_list", listen);
        return l;
    }

    static JsonObject users(Store s, Req r, JsonObject t, String which) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject l = userList(s, r, t);
        if ("hands".equals(which)) {
            for (JsonElement g : arr(t, "_hands")) if (s.user(g.getAsString()) != null) out.add(chatUser(s, r, t, g.getAsString(), 0));
        } else {
            for (JsonElement e : l.getAsJsonArray(which)) out.add(e.getAsJsonObject());
        }
        JsonArray data = new JsonArray();
        out.forEach(data::add);
        JsonObject env = AppServer.ok(data);
        env.add("cursor", Store.cursor(0, Math.max(10, out.size()), out.size()));
        env.addProperty("total", out.size());
        return env;
    }

    static JsonObject table(Store s, Req r, String key) {
        String g = r.str(key);
        if (g == null) throw new ApiError(400, key, "guid不能为空");
        JsonObject t = byKey(s, g);
        return t != null ? t : s.need("round_tables", g, "round_table");
    }

    /** The table named by its guid or by its channel_id (the app's room screens use the channel id, ChatGroup.startLivingRoundTable). */
    static JsonObject byKey(Store s, String g) {
        for (JsonObject t : s.coll("round_tables")) if (g.equals(Store.s(t, "channel_id"))) return t;
        return "round_tables".equals(s.kind(g)) ? s.get(g) : null;
    }

    static void notEnded(JsonObject t) {
        if (ended(t)) throw new ApiError(400, "round table is end", "该小圆桌已结束");
    }

    /** Pushes the room's current people to everyone in it, each seeing whom they follow. */
    static void refresh(Store s, Req r, JsonObject t) {
        if (s.socket == null) return;
        String room = Store.idOf(t);
        for (String u : s.socket.usersIn(room)) {
            JsonObject m = new JsonObject();
            m.addProperty("type", "refresh_user_list");
            m.add("data", userList(s, new Req(r.base, u), t));
            s.socket.toUser(room, u, m);
        }
    }

    static void tell(Store s, JsonObject t, String user, String type, JsonObject extra) {
        if (s.socket == null) return;
        JsonObject m = extra == null ? new JsonObject() : extra;
        m.addProperty("type", type);
        if (user == null) s.socket.toRoom(Store.idOf(t), m);
        else s.socket.toUser(Store.idOf(t), user, m);
    }

    /** A user enters a table: the host starts it; a reserved speaker takes a seat; others listen. */
    static String enter(Store s, Req r, JsonObject t, String u) {
        String result = "listen";
        if (isHost(t, u)) {
            if (!living(t)) {
                t.addProperty("_living", true);
                t.addProperty("_live_since", s.now());
                AppServer.log("round table " + Store.idOf(t) + " started by its host");
            }
            result = "host";
        } else if (in(arr(t, "_mic"), u)) {
            result = "mic";
        } else {
            JsonObject res = obj(t, "_reserve");
            boolean reservedMic = res.has(u) && "go_microphone".equals(res.get(u).getAsString());
            boolean late = s.now() - Store.l(t, "_live_since") > 300;
            if (reservedMic && !late && onMic(t).size() < MAX_MIC) {
                put(arr(t, "_mic"), u);
                result = "mic";
            } else {
                put(arr(t, "_listen"), u);
                if (reservedMic) tell(s, t, u, "reserved_position_time_out", null);
            }
        }
        refresh(s, r, t);
        return result;
    }

    /** A user leaves a table (socket closed or moved to another device). */
    static void leave(Store s, JsonObject t, String u) {
        drop(arr(t, "_listen"), u);
        drop(arr(t, "_hands"), u);
        if (!isHost(t, u)) drop(arr(t, "_mic"), u);
    }

    static void register(AppServer app) {
        Store s = app.store;

        app.on("GET", "round_table/detail", r -> {
            JsonObject t = table(s, r, "guid");
            notEnded(t);
            return AppServer.ok(s.render(r, t));
        });
        app.on("GET", "lists/round_table", r -> {
            List<JsonObject> items = new ArrayList<>();
            String me = r.user;
            JsonArray reserved = new JsonArray();
            JsonArray live = new JsonArray();
            for (JsonObject t : s.coll("round_tables")) {
                if (ended(t)) continue;
                if (living(t)) live.add("@" + Store.idOf(t));
                else if (me != null && obj(t, "_reserve").has(me)) reserved.add("@" + Store.idOf(t));
            }
            if (reserved.size() > 0) items.add(group("round_table_reservation_list", "我预约的", reserved));
            if (live.size() > 0) items.add(group("round_table_living_list", "正在热聊", live));
            List<JsonObject> tables = s.filter("round_tables", t -> !ended(t));
            tables.sort(Comparator.comparingLong((JsonObject t) -> living(t) ? 0 : 1).thenComparingLong(t -> Store.l(t, "time_start")));
            items.addAll(tables);
            return s.page(r, items, o -> {
                JsonObject out = s.render(r, o).getAsJsonObject();
                if (!out.has("item_type")) out.addProperty("item_type", "round_table");
                return out;
            });
        });
        app.on("GET", "round_table/list", r -> {
            String status = r.str("live_status");
            List<JsonObject> tables = s.filter("round_tables", t -> status == null ? !ended(t) : status.equals(liveStatus(s, t)));
            if ("recommend".equals(r.str("orderby"))) {
                tables.sort(Comparator.comparingInt((JsonObject t) -> onMic(t).size() + arr(t, "_listen").size()).reversed());
            }
            return s.page(r, tables, o -> s.render(r, o));
        });
        app.on("GET", "mine/round_table/list", r -> {
            String u = s.me(r);
            return s.page(r, s.filter("round_tables", t -> isHost(t, u)), o -> s.render(r, o));
        });
        app.on("GET", "round_table/not_over/list", r -> s.page(r, notOver(s, s.me(r)), o -> s.render(r, o)));
        app.on("GET", "round_table/user/list", r -> AppServer.ok(userList(s, r, table(s, r, "round_table_guid"))));
        app.on("GET", "round_table/raise_hand/user/list", r -> users(s, r, table(s, r, "round_table_guid"), "hands"));
        app.on("GET", "round_table/listen/user/list", r -> users(s, r, table(s, r, "round_table_guid"), "listen_list"));
        app.on("GET", "round_table/go_microphone/user/list", r -> users(s, r, table(s, r, "round_table_guid"), "microphone_list"));

        app.on("POST", "round_table/create/verification", r -> {
            JsonObject u = s.user(s.me(r));
            if (!u.has("is_round_table_authority") || !u.get("is_round_table_authority").getAsBoolean()) {
                throw new ApiError(403, "user no round table authority", "您暂无创建小圆桌的权限");
            }
            return AppServer.okMsg("is_round_table_authority", true);
        });
        app.on("POST", "round_table", r -> {
            String me = s.me(r);
            JsonObject u = s.user(me);
            if (!u.has("is_round_table_authority") || !u.get("is_round_table_authority").getAsBoolean()) {
                throw new ApiError(403, "user no round table authority", "您暂无创建小圆桌的权限");
            }
            String title = r.str("title", "").trim();
            String desc = r.str("description", "").trim();
            String startType = r.str("start_type", "");
            if (title.isEmpty() || desc.isEmpty() || startType.isEmpty()) throw new ApiError(400, "title", "请填写小圆桌名称、介绍和开始时间");
            if (title.length() > 30) throw new ApiError(400, "title", "小圆桌名称30字以内");
            if (desc.length() > 500) throw new ApiError(400, "description", "小圆桌介绍500字以内");
            long start = s.now();
            if (!"immediately".equals(startType)) {
                start = (long) ContentRoutes.parse(r.str("time_start"));
                if (start < s.now() + 540) throw new ApiError(400, "time_start", "开始时间需在10分钟之后");
            }
            for (JsonObject other : notOver(s, me)) {
                if (isHost(other, me) && living(other)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("title", Store.s(other, "title"));
                    d.addProperty("round_table_guid", Store.idOf(other));
                    throw new ApiError(400, "round table with mine conflict", "你有一场正在进行的小圆桌", d);
                }
            }
            JsonObject t = new JsonObject();
            String g = s.newId();
            t.addProperty("guid", g);
            t.addProperty("channel_id", "rt" + g);
            t.addProperty("title", title);
            t.addProperty("description", desc);
            t.addProperty("start_type", startType);
            t.addProperty("time_start", start);
            t.addProperty("time_end", 0);
            t.addProperty("time_created", s.now());
            t.addProperty("time_updated", s.now());
            t.addProperty("user_guid", me);
            JsonArray host = new JsonArray();
            host.add("@" + me);
            t.add("host", host);
            t.addProperty("is_allow_raise_hand", true);
            t.addProperty("group_type", "round_table");
            t.addProperty("share_title", title);
            t.addProperty("share_description", desc);
            t.addProperty("share_link", "url:round_table/" + g);
            t.addProperty("share_image", "img:round-table-" + g);
            if ("immediately".equals(startType)) {
                t.addProperty("_living", true);
                t.addProperty("_live_since", s.now());
            }
            s.add("round_tables", t, true);
            AppServer.log("round table " + g + " created by " + me + " (" + startType + ")");
            return AppServer.ok(s.render(r, t));
        });
        app.on("DELETE", "round_table", r -> {
            String me = s.me(r);
            JsonObject t = table(s, r, "guid");
            if (!isHost(t, me)) throw new ApiError(403, "round_table_guid", "只有主讲人可以结束小圆桌");
            notEnded(t);
            t.addProperty("_ended", true);
            t.addProperty("_living", false);
            t.addProperty("time_end", s.now());
            tell(s, t, null, "close_round_table", null);
            AppServer.log("round table " + Store.idOf(t) + " ended");
            return AppServer.okMsg("guid", Store.idOf(t));
        });

        app.on("POST", "round_table/reservation", r -> {
            String me = s.me(r);
            JsonObject t = table(s, r, "round_table_guid");
            String type = r.str("type", "listen");
            notEnded(t);
            if (living(t)) throw new ApiError(400, "round table is living", "小圆桌已开始，请直接进入");
            if (isHost(t, me)) throw new ApiError(400, "round_table_guid", "不能预约自己创建的小圆桌");
            JsonObject res = obj(t, "_reserve");
            if ("go_microphone".equals(type)) {
                int mic = 0;
                for (String k : res.keySet()) if ("go_microphone".equals(res.get(k).getAsString()) && !k.equals(me)) mic++;
                if (mic >= MAX_MIC_RESERVATIONS) throw new ApiError(400, "reservation full", "上麦预约已满");
                long start = Store.l(t, "time_start");
                for (JsonObject other : notOver(s, me)) {
                    if (other == t || Math.abs(Store.l(other, "time_start") - start) >= 3600) continue;
                    JsonObject d = new JsonObject();
                    d.addProperty("title", Store.s(other, "title"));
                    d.addProperty("round_table_guid", Store.idOf(other));
                    if (isHost(other, me)) throw new ApiError(400, "round table with mine conflict", "与你创建的小圆桌时间冲突", d);
                    JsonObject oRes = obj(other, "_reserve");
                    if (oRes.has(me) && "go_microphone".equals(oRes.get(me).getAsString())) {
                        throw new ApiError(400, "round table with reservation conflict", "与你预约的小圆桌时间冲突", d);
                    }
                }
            }
            res.addProperty(me, type);
            return AppServer.ok(s.render(r, t));
        });
        app.on("DELETE", "round_table/reservation", r -> {
            String me = s.me(r);
            JsonObject t = table(s, r, "round_table_guid");
            obj(t, "_reserve").remove(me);
            return AppServer.ok(s.render(r, t));
        });

        app.on("GET", "third_party/alibaba_authinfo", r -> {
            String me = s.me(r);
            JsonObject info = new JsonObject();
            info.addProperty("appid", s.seed.has("rtc_appid") ? s.seed.get("rtc_appid").getAsString() : "");
            info.add("gslb", s.seed.has("rtc_gslb") ? s.seed.get("rtc_gslb").deepCopy() : new JsonArray()); // the app reads gslb[0]
            info.addProperty("nonce", "AK-" + Long.toHexString(s.random.nextLong()));
            info.addProperty("timestamp", s.now() + 86400);
            info.addProperty("token", Long.toHexString(s.random.nextLong()) + Long.toHexString(s.random.nextLong()));
            info.addProperty("user_id", me);
            return AppServer.ok(info);
        });
        app.on("POST", "round_table/in_round_table_detect", r -> {
            String me = s.me(r);
            JsonObject t = table(s, r, "guid");
            notEnded(t);
            for (JsonObject other : s.coll("round_tables")) {
                if (other == t || !living(other)) continue;
                if (in(arr(other, "_mic"), me) || in(arr(other, "_listen"), me) || (isHost(other, me) && s.socket != null
                        && s.socket.online(Store.idOf(other), me))) {
                    JsonObject d = new JsonObject();
                    d.addProperty("title", Store.s(other, "title"));
                    d.addProperty("round_table_guid", Store.idOf(other));
                    throw new ApiError(400, "in other round table", "你正在小圆桌「" + Store.s(other, "title") + "」中，是否退出？", d);
                }
            }
            if (!living(t) && !isHost(t, me)) throw new ApiError(400, "round table is not start", "小圆桌还未开始");
            return AppServer.okMsg("role", enter(s, r, t, me));
        });
        app.on("POST", "round_table/let_other_device_quit", r -> {
            String me = s.me(r);
            for (JsonObject t : s.coll("round_tables")) {
                if (!living(t)) continue;
                if (in(arr(t, "_mic"), me) || in(arr(t, "_listen"), me) || (s.socket != null && s.socket.online(Store.idOf(t), me))) {
                    tell(s, t, me, "quit_by_other_device", null);
                    leave(s, t, me);
                    refresh(s, r, t);
                }
            }
            return AppServer.okMsg("quit", true);
        });
        app.on("POST", "round_table/raise_hand", r -> {
            String me = s.me(r);
            JsonObject t = table(s, r, "round_table_guid");
            notEnded(t);
            if (!living(t)) throw new ApiError(400, "round table is not start", "小圆桌还未开始");
            if (!t.get("is_allow_raise_hand").getAsBoolean()) throw new ApiError(400, "raise_hand", "主讲人未开放举手");
            if (onMic(t).contains(me)) throw new ApiError(400, "raise_hand", "您已在麦上");
            if (onMic(t).size() >= MAX_MIC) throw new ApiError(400, "microphone full", "麦位已满");
            put(arr(t, "_hands"), me);
            tell(s, t, Store.authorOf(t), "refresh_raise_hand_list", null);
            return AppServer.okMsg("raise_hand", true);
        });
        app.on("POST", "round_table/user_operate", r -> {
            String me = s.me(r);
            JsonObject t = table(s, r, "round_table_guid");
            notEnded(t);
            String op = r.str("operate", "");
            JsonObject who = new JsonObject();
            who.add("user", chatUser(s, r, t, me, 0));
            switch (op) {
                case "cancel_raise_hand":
                    drop(arr(t, "_hands"), me);
                    tell(s, t, Store.authorOf(t), "refresh_raise_hand_list", null);
                    break;
                case "agree_invite_go_microphone":
                    if (!in(arr(t, "_invites"), me)) throw new ApiError(400, "operate", "邀请已失效");
                    if (onMic(t).size() >= MAX_MIC) throw new ApiError(400, "microphone full", "麦位已满");
                    drop(arr(t, "_invites"), me);
                    drop(arr(t, "_listen"), me);
                    drop(arr(t, "_hands"), me);
                    put(arr(t, "_mic"), me);
                    tell(s, t, Store.authorOf(t), "user_agree_invite_go_microphone", who);
                    tell(s, t, me, "go_microphone", null);
                    refresh(s, r, t);
                    break;
                case "refuse_invite_go_microphone":
                    drop(arr(t, "_invites"), me);
                    tell(s, t, Store.authorOf(t), "user_refuse_invite_go_microphone", who);
                    tell(s, t, me, "user_refuse_invite_go_microphone", who.deepCopy());
                    break;
                case "down_microphone":
                    if (isHost(t, me)) throw new ApiError(400, "operate", "主讲人不能下麦");
                    drop(arr(t, "_mic"), me);
                    put(arr(t, "_listen"), me);
                    tell(s, t, me, "down_microphone", null);
                    refresh(s, r, t);
                    break;
                default:
                    throw new ApiError(400, "operate", "未知操作: " + op);
            }
            return AppServer.okMsg("operate", op);
        });
        app.on("POST", "round_table/host_operate", r -> {
            String me = s.me(r);
            JsonObject t = table(s, r, "round_table_guid");
            notEnded(t);
            if (!isHost(t, me)) throw new ApiError(403, "round_table_guid", "只有主讲人可以操作");
            String target = r.str("user_guid", "");
            if (s.user(target) == null) throw new ApiError(404, "user_guid", "用户不存在");
            String op = r.str("operate", "");
            switch (op) {
                case "go_microphone":
                    if (!in(arr(t, "_hands"), target)) throw new ApiError(400, "operate", "该用户未举手");
                    if (onMic(t).size() >= MAX_MIC) throw new ApiError(400, "microphone full", "麦位已满");
                    drop(arr(t, "_hands"), target);
                    drop(arr(t, "_listen"), target);
                    put(arr(t, "_mic"), target);
                    tell(s, t, target, "go_microphone", null);
                    tell(s, t, me, "refresh_raise_hand_list", null);
                    refresh(s, r, t);
                    break;
                case "invite_user_go_microphone":
                    if (onMic(t).contains(target)) throw new ApiError(400, "operate", "该用户已在麦上");
                    put(arr(t, "_invites"), target);
                    tell(s, t, target, "invite_user_go_microphone", null);
                    break;
                case "down_microphone":
                    if (!in(arr(t, "_mic"), target)) throw new ApiError(400, "operate", "该用户不在麦上");
                    drop(arr(t, "_mic"), target);
                    put(arr(t, "_listen"), target);
                    tell(s, t, target, "let_user_down_microphone", null);
                    refresh(s, r, t);
                    break;
                case "cancel_user_raise_hand":
                    drop(arr(t, "_hands"), target);
                    tell(s, t, target, "cancel_user_raise_hand", null);
                    tell(s, t, me, "refresh_raise_hand_list", null);
                    break;
                default:
                    throw new ApiError(400, "operate", "未知操作: " + op);
            }
            return AppServer.okMsg("operate", op);
        });
    }

    private static JsonObject group(String type, String title, JsonArray items) {
        JsonObject g = new JsonObject();
        g.addProperty("item_type", type);
        g.addProperty("item_title", title);
        g.addProperty("item_id", type);
        g.add("items", items);
        JsonObject data = new JsonObject();
        data.addProperty("count", items.size());
        g.add("item_data", data);
        return g;
    }
}
