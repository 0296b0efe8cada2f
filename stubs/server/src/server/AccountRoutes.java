// Replacement for the app's server (not available): start-up utilities (server time, copywriting,
// app version, country codes, push id), sign-in (password, SMS code written to the log, social
// sign-up), profile and account edits, identities, follows, credits.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.AppServer.ApiError;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(AppServer app) {
        Store s = app.store;

        // ---- start-up utilities ----
        app.on("GET", "tool/servertime", r -> AppServer.okMsg("t", System.currentTimeMillis()));
        app.on("POST", "utilities/clientPushCid", r -> {
            String cid = r.str("cid", "");
            if (r.user != null) s.user(r.user).addProperty("_push_cid", cid);
            AppServer.log("push client id " + cid + " for " + (r.user == null ? "guest" : r.user));
            return AppServer.okMsg("cid", cid);
        });
        app.on("GET", "utilities/copywriting", r -> {
            List<String> keys = Arrays.asList(r.str("key", "").split(";"));
            return s.page(r, s.filter("copywriting", c -> keys.contains(Store.s(c, "key"))), o -> s.render(r, o));
        });
        app.on("GET", "utilities/new_version", r -> AppServer.ok(s.render(r, s.seed.getAsJsonObject("app_version"))));
        app.on("GET", "utilities/country_code", r -> AppServer.ok(s.seed.getAsJsonObject("country_codes")));
        app.on("GET", "utilities/setting_menu", r -> AppServer.ok(s.seed.getAsJsonObject("setting_menu")));
        app.on("POST", "utilities/log", r -> {
            AppServer.log("client log: " + r.params);
            return AppServer.okMsg("logged", true);
        });

        // ---- SMS codes (v2) ----
        app.on("GET", "utilities/mobile_captcha", r -> {
            String mobile = r.str("mobile", "").trim();
            String cc = r.str("country_code", "86");
            String type = r.str("captcha_type", "");
            if (mobile.isEmpty()) throw new ApiError(400, "mobile", "请输入手机号");
            JsonObject owner = s.userByMobile(cc, mobile);
            if (("bind".equals(type) || "true".equals(r.str("check_user_unique"))) && owner != null) {
                throw new ApiError(400, "mobile", "该手机号已绑定其他账号");
            }
            if ("forgot".equals(type) && owner == null) throw new ApiError(404, "mobile", "该手机号未注册");
            s.issueCode(cc, mobile, type);
            return AppServer.okMsg("mobile", mobile);
        });

        // ---- sign-in ----
        app.on("POST", "account/login", r -> {
            String name = r.str("username", "").trim();
            String pw = r.str("password", "");
            for (JsonObject u : s.coll("users")) {
                if (name.equals(Store.s(u, "username")) || name.equals(Store.s(u, "login_mobile")) || name.equals(Store.s(u, "email"))) {
                    if (pw.equals(Store.s(u, "_password"))) return AppServer.ok(s.login(Store.s(u, "user_guid")));
                    throw new ApiError(400, "password", "用户名或密码错误");
                }
            }
            throw new ApiError(400, "username", "用户名或密码错误");
        });
        app.on("POST", "account/mobile/login", r -> {
            String cc = r.str("country_code", "86");
            String mobile = r.str("mobile", "").trim();
            s.checkCode(cc, mobile, r.str("verification_captcha_word"), "verification_captcha_word");
            JsonObject u = s.userByMobile(cc, mobile);
            if (u == null) u = s.newUser(r.str("username"), r.str("password"), cc, mobile);
            return AppServer.ok(s.login(Store.s(u, "user_guid")));
        });
        // One-tap and social sign-in need the carrier's or the platform's servers to confirm the
        // token; they are not reachable, so the token is refused.
        app.on("POST", "account/quick/login", r -> {
            throw new ApiError(400, "token", "一键登录不可用，请使用其他方式登录");
        });
        for (String p : new String[]{"qq", "wechat", "sina_weibo"}) {
            app.on("POST", "account/login/" + p, r -> {
                throw new ApiError(400, "access_token", "第三方登录不可用，请使用手机号登录");
            });
        }
        for (String p : new String[]{"wechat", "qq", "weibo"}) {
            app.on("POST", "account/register_or_bunding/" + p, r -> {
                String cc = r.str("country_code", "86");
                String mobile = r.str("mobile", "").trim();
                s.checkCode(cc, mobile, r.str("verification_captcha_word"), "verification_captcha_word");
                JsonObject u = s.userByMobile(cc, mobile);
                if (u == null) u = s.newUser(r.str("username"), r.str("password"), cc, mobile);
                String openid = r.str(p + "_openid", r.str("weibo_uid", ""));
                u.addProperty("_social_" + p, openid);
                return AppServer.ok(s.login(Store.s(u, "user_guid")));
            });
        }
        app.on("POST", "account/forgot_password/reset", r -> {
            String cc = r.str("country_code", "86");
            String mobile = r.str("login", "").trim();
            String pw = r.str("new_password", "");
            if (pw.isEmpty()) throw new ApiError(400, "new_password", "请输入新密码");
            if (!pw.equals(r.str("new_password_repeat"))) throw new ApiError(400, "new_password_repeat", "两次输入的密码不一致");
            JsonObject u = s.userByMobile(cc, mobile);
            if (u == null) throw new ApiError(404, "login", "该手机号未注册");
            s.checkCode(cc, mobile, r.str("code"), "code");
            u.addProperty("_password", pw);
            return AppServer.okMsg("user_guid", Store.s(u, "user_guid"));
        });
        app.on("POST", "account/combinations", r -> {
            s.me(r);
            throw new ApiError(400, "base_account", "没有可合并的账号");
        });
        app.on("POST", "account/forgot_password", r -> {
            throw new ApiError(400, "email", "邮件服务不可用，请使用手机号找回密码");
        });
        app.on("DELETE", "account/logout", r -> {
            if (r.token != null) s.sessions.remove(r.token);
            return AppServer.okMsg("logout", true);
        });
        app.on("POST", "account/verification/email/resend/{key}", r -> {
            throw new ApiError(400, "email", "邮件服务不可用");
        });

        // ---- own profile ----
        app.on("GET", "users/{key}/info", r -> {
            String g = s.userByKey(r, r.str("key"));
            return AppServer.ok(s.render(r, s.user(g), 0, true));
        });
        app.on("POST", "users/information", r -> {
            String g = s.me(r);
            JsonObject u = s.user(g);
            JsonObject changed = new JsonObject();
            String name = r.part("username");
            if (name != null) {
                name = name.trim();
                if (name.length() < 2 || name.length() > 16) throw new ApiError(400, "username", "用户名应为2-16个字");
                for (JsonObject o : s.coll("users")) {
                    if (!o.equals(u) && name.equals(Store.s(o, "username"))) throw new ApiError(400, "username", "用户名已被占用");
                }
                u.addProperty("username", name);
                changed.addProperty("username", name);
            }
            String sig = r.part("signature");
            if (sig != null) {
                u.addProperty("signature", sig);
                changed.addProperty("signature", sig);
            }
            byte[] avatar = r.files.get("avatar");
            if (avatar != null) {
                String file = "avatar-" + g + "-" + s.newId();
                s.uploads.put(file + ".png", avatar);
                u.addProperty("avatar", "url:img/" + file + ".png");
                changed.addProperty("avatar", r.base + "/img/" + file + ".png");
            }
            return AppServer.ok(changed);
        });
        app.on("POST", "users/avatar", r -> {
            String g = s.me(r);
            byte[] avatar = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (avatar == null) throw new ApiError(400, "avatar", "请上传头像");
            String file = "avatar-" + g + "-" + s.newId();
            s.uploads.put(file + ".png", avatar);
            s.user(g).addProperty("avatar", "url:img/" + file + ".png");
            return AppServer.okMsg("avatar", r.base + "/img/" + file + ".png");
        });
        app.on("PUT", "users/signature", r -> {
            s.user(s.me(r)).addProperty("signature", r.str("new_signature", ""));
            return AppServer.okMsg("signature", r.str("new_signature", ""));
        });
        app.on("PUT", "users/{key}/username", r -> {
            String name = r.str("new_username", "").trim();
            if (name.length() < 2 || name.length() > 16) throw new ApiError(400, "new_username", "用户名应为2-16个字");
            s.user(s.userByKey(r, r.str("key"))).addProperty("username", name);
            return AppServer.okMsg("username", name);
        });
        app.on("PUT", "users/{key}/password_v2", r -> {
            String pw = r.str("new_password", "");
            if (pw.trim().isEmpty()) throw new ApiError(400, "new_password", "新密码不能为空");
            s.user(s.userByKey(r, r.str("key"))).addProperty("_password", pw);
            return AppServer.okMsg("password", "changed");
        });
        app.on("PUT", "users/{key}/mobile", r -> {
            String g = s.userByKey(r, r.str("key"));
            String cc = r.str("country_code", "86");
            String mobile = r.str("new_login_mobile", "").trim();
            JsonObject other = s.userByMobile(cc, mobile);
            if (other != null && !g.equals(Store.s(other, "user_guid"))) throw new ApiError(400, "new_login_mobile", "该手机号已绑定其他账号");
            s.checkCode(cc, mobile, r.str("verification_captcha_word"), "verification_captcha_word");
            JsonObject u = s.user(g);
            u.addProperty("login_mobile", mobile);
            u.addProperty("country_code", Store.normCc(cc));
            return AppServer.okMsg("login_mobile", mobile);
        });
        app.on("PUT", "users/{key}/email", r -> {
            throw new ApiError(400, "email", "邮件服务不可用");
        });
        app.on("GET", "users/{key}/social_media", r -> {
            JsonObject u = s.user(s.userByKey(r, r.str("key")));
            JsonObject d = new JsonObject();
            for (String p : new String[]{"wechat", "qq", "weibo"}) d.addProperty(p, u.has("_social_" + p));
            return AppServer.ok(d);
        });
        app.on("POST", "users/{key}/social_media", r -> {
            throw new ApiError(400, "media", "第三方平台不可用");
        });
        app.on("DELETE", "users/{key}/social_media", r -> {
            JsonObject u = s.user(s.userByKey(r, r.str("key")));
            u.remove("_social_" + r.str("media", ""));
            return AppServer.okMsg("media", r.str("media", ""));
        });

        // ---- identities and interests ----
        app.on("GET", "users/identity/list", r -> s.page(r, s.coll("identities"), o -> s.render(r, o)));
        app.on("PUT", "users/identity", r -> {
            JsonObject u = s.user(s.me(r));
            JsonArray ids = new JsonArray();
            for (String id : r.str("user_identity_guid", "").split("[;,]")) {
                if (id.isEmpty()) continue;
                s.need("identities", id, "identity");
                ids.add("@" + id);
            }
            if (ids.size() == 0) throw new ApiError(400, "user_identity_guid", "请至少选择一个身份");
            u.add("_identity", ids);
            return AppServer.okMsg("identity", ids.size());
        });
        app.on("GET", "tags/interested_tag/list", r -> s.page(r, s.coll("tags"), o -> s.render(r, o)));
        app.on("GET", "users/interested_author/list", r -> s.page(r,
                s.filter("users", u -> !"normal".equals(Store.s(u, "user_type"))), o -> s.render(r, o)));
        app.on("POST", "entities/interested_follow", r -> {
            s.me(r);
            String data = r.part("data");
            if (data == null && r.json != null) data = r.json.toString();
            if (data == null) throw new ApiError(400, "data", "data is required");
            JsonObject map = JsonParser.parseString(data).getAsJsonObject();
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : map.entrySet()) {
                boolean on = e.getValue().getAsBoolean();
                String id = e.getKey();
                if ("companies".equals(s.kind(id))) {
                    if (on) s.rel(r.user, "stocks").add(id);
                    else s.rel(r.user, "stocks").remove(id);
                } else {
                    s.toggle(r, "follow", id, on);
                }
                out.addProperty(id, on);
            }
            return AppServer.ok(out);
        });

        // ---- other users, follows ----
        app.on("GET", "users/list/verified", r -> s.page(r,
                s.filter("users", u -> Store.s(u, "type_of_verification") != null), o -> s.render(r, o)));
        app.on("GET", "users/list/latest", r -> s.page(r, reversed(s.coll("users")), o -> s.render(r, o)));
        app.on("GET", "users/{guid}/followings", r -> {
            String g = r.str("guid");
            s.need("users", g, "user");
            List<JsonObject> out = new ArrayList<>();
            for (String id : reversed(new ArrayList<>(s.rel(g, "follow")))) if (s.user(id) != null) out.add(s.user(id));
            // none at all: the error the app's following list reads as "none" (UserListPresenter)
            if (out.isEmpty()) throw new ApiError(404, "no following", "no following");
            return s.page(r, out, o -> s.render(r, o));
        });
        app.on("GET", "users/{guid}/followers", r -> {
            String g = r.str("guid");
            s.need("users", g, "user");
            List<JsonObject> fans = s.filter("users", u -> s.hasRel(Store.s(u, "user_guid"), "follow", g));
            // none at all: data "{}", which the app's fans list reads as empty (UserListPresenter)
            if (fans.isEmpty()) return AppServer.ok(new JsonObject());
            return s.page(r, fans, o -> s.render(r, o));
        });
        app.on("POST", "users/{guid}/followings", r -> {
            if (r.str("guid").equals(s.me(r))) throw new ApiError(400, "user_guid", "不能关注自己");
            s.need("users", r.str("guid"), "user");
            return s.toggle(r, "follow", r.str("guid"), true);
        });
        app.on("DELETE", "users/{guid}/followings", r -> {
            s.need("users", r.str("guid"), "user");
            return s.toggle(r, "follow", r.str("guid"), false);
        });
        app.on("GET", "users/{guid}", r -> AppServer.ok(s.render(r, s.need("users", r.str("guid"), "user"))));

        // ---- credits / wealth index ----
        app.on("GET", "credits/list", r -> {
            String u = s.me(r);
            return s.page(r, s.filter("credits", c -> u.equals(Store.s(c, "_user"))), o -> s.render(r, o));
        });
        app.on("GET", "credits/rules", r -> AppServer.ok(s.seed.getAsJsonObject("credit_rules")));
        app.on("GET", "credits/buildurl", r -> {
            throw new ApiError(503, "duiba", "积分商城不可用");
        });
        app.on("POST", "credits/charge", r -> {
            s.me(r);
            throw new ApiError(400, "cardno", "充值卡无效");
        });
        app.on("GET", "credits/{key}", r -> {
            String u = s.userByKey(r, r.str("key"));
            return s.page(r, s.filter("credits", c -> u.equals(Store.s(c, "_user"))), o -> s.render(r, o));
        });

        // ---- notifications ----
        app.on("GET", "notifications/list", r -> {
            String u = s.me(r);
            return s.page(r, s.filter("notifications", n -> u.equals(Store.s(n, "_user"))), o -> s.render(r, o));
        });
        app.on("GET", "notifications/count/unread", r -> {
            String u = s.me(r);
            return AppServer.okMsg("number_of_unread", s.filter("notifications", n -> u.equals(Store.s(n, "_user"))).size());
        });
    }

    static <T> List<T> reversed(List<T> in) {
        List<T> out = new ArrayList<>(in);
        java.util.Collections.reverse(out);
        return out;
    }
}
