// Replacement for the app's server (not available): the payment endpoints, acting as a billing
// stand-in. Orders are created and listed, but no payment is ever taken: every order stays unpaid
// and nothing is granted, except goods whose price is 0 (claimed, nothing to pay). Nothing here makes
// payments paid: the flag below stays false unless a test sets it (the helper server.TestPayments
// under src/test/java, the tests' own code); the start command and the server alone answer unpaid.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.AppServer.ApiError;

public final class Billing {
    /** Whether orders count as paid (wallet debited, goods granted, top-ups credited); false unless a test sets it. */
    static volatile boolean paid;
    /** The term of one Pro year (payment/tmtpro_vip), in seconds. */
    static final long PRO_YEAR = 365L * 86400;

    private Billing() {
    }

    static boolean owns(Store s, String user, String id) {
        return user != null && s.hasRel(user, "purchases", id);
    }

    /** Money is reckoned in whole cents, so sums come out as the app shows them (221.1, not 221.10000000000002). */
    static long cents(double yuan) {
        return Math.round(yuan * 100);
    }

    /** The wallet after adding (or, negative, taking) the amount. */
    static double wallet(JsonObject user, double yuan) {
        return (cents(user.get("wallet").getAsDouble()) + cents(yuan)) / 100.0;
    }

    /** Price of goods: a video, course, topic or charge item. */
    static double price(Store s, JsonObject goods) {
        if (goods.has("price_total")) return goods.get("price_total").getAsDouble();
        if (goods.has("is_preferential") && goods.get("is_preferential").getAsBoolean() && goods.has("preferential_price")) {
            return goods.get("preferential_price").getAsDouble();
        }
        if (goods.has("general_price")) return goods.get("general_price").getAsDouble();
        return 0;
    }

    /** Whether the user is a Pro member now: a Pro order then renews, at the member price (pro_price, renewpro). */
    static boolean member(Store s, String user) {
        JsonObject was = user == null ? null : s.user(user).getAsJsonObject("tmtpro_status");
        return was != null && "is_vip".equals(Store.s(was, "status")) && Store.l(was, "time_end") > s.now();
    }

    static void register(AppServer app) {
        Store s = app.store;
        app.on("GET", "payment/charge_items", r -> s.page(r, s.coll("charge_items"), o -> s.render(r, o)));
        app.on("GET", "payment/reward_amount/list", r -> s.page(r, s.coll("reward_amounts"), o -> s.render(r, o)));
        app.on("GET", "payment/vipRights/list", r -> s.page(r, s.coll("vip_rights"), o -> s.render(r, o)));
        app.on("GET", "payment/tmtpro_vip", r -> {
            JsonObject p = s.seed.getAsJsonObject("pro_payment").deepCopy();
            p.addProperty("goods_type", r.str("vip_type", "rechargepro"));
            return AppServer.ok(p);
        });
        app.on("POST", "payment/generate_order", r -> order(s, r, false));
        app.on("POST", "payment/reward_generate_order", r -> order(s, r, true));
        app.on("GET", "payment/purchased_list", r -> {
            String u = s.me(r);
            return s.page(r, s.filter("orders", o -> u.equals(Store.s(o, "user_guid"))
                    && !"charge".equals(Store.s(o, "goods_type")) && "paid".equals(Store.s(o, "payment_status"))), o -> s.render(r, o));
        });
        app.on("GET", "payment/recharge_wallet/list", r -> {
            String u = s.me(r);
            return s.page(r, s.filter("orders", o -> u.equals(Store.s(o, "user_guid"))
                    && "charge".equals(Store.s(o, "goods_type")) && "paid".equals(Store.s(o, "payment_status"))), o -> s.render(r, o));
        });
        app.on("POST", "payment/recharge_balance_by_cardkey", r -> {
            String u = s.me(r);
            String key = r.str("cardkey", "");
            JsonObject card = null;
            for (JsonObject c : s.coll("recharge_cards")) if (key.equals(Store.s(c, "_cardkey"))) card = c;
            if (card == null || card.has("_used")) throw new ApiError(400, "cardkey", "充值卡无效或已使用");
            if (!paid) throw new ApiError(402, "payment_unavailable", "支付服务不可用，充值未完成");
            card.addProperty("_used", u);
            JsonObject me = s.user(u);
            double price = card.get("recharge_price").getAsDouble();
            me.addProperty("wallet", wallet(me, price));
            return AppServer.okMsg("recharge_price", String.valueOf(price));
        });
    }

    /** Creates an order; it is paid only for price-0 goods or when a test set payments to paid. */
    private static JsonObject order(Store s, Req r, boolean reward) {
        String u = reward ? r.user : s.me(r);
        String goodsGuid = r.str("goods_guid");
        JsonObject goods = null;
        for (JsonObject c : s.coll("charge_items")) if (goodsGuid != null && goodsGuid.equals(Store.s(c, "goods_guid"))) goods = c;
        JsonObject pro = s.seed.getAsJsonObject("pro_payment"); // the Pro year the app's Pro page offers (payment/tmtpro_vip)
        if (goods == null && goodsGuid != null && goodsGuid.equals(Store.s(pro, "goods_guid"))) goods = pro;
        if (goods == null && !reward) goods = s.need(goodsGuid, "goods");
        String method = r.str("pay_method", "");
        int num = Math.max(1, r.num("goods_num", 1));
        double price = reward ? Double.parseDouble(r.str("price", "0"))
                : cents(goods == pro && member(s, u) ? pro.get("pro_price").getAsDouble() : price(s, goods)) * num / 100.0;
        String type = reward ? "reward" : goods.has("goods_type") ? Store.s(goods, "goods_type")
                : "videos".equals(s.kind(goodsGuid)) ? "video_article" : ContentRoutes.TYPES.getOrDefault(s.kind(goodsGuid), s.kind(goodsGuid));
        JsonObject o = new JsonObject();
        String id = "O" + s.newId();
        o.addProperty("order_id", id);
        o.addProperty("user_guid", u);
        o.addProperty("goods_guid", goodsGuid);
        o.addProperty("goods_type", type);
        o.addProperty("goods_num", num);
        o.addProperty("order_title", reward ? "赞赏" : Store.s(goods, "title") != null ? Store.s(goods, "title") : Store.s(goods, "charge_value"));
        o.addProperty("actual_price", price);
        o.addProperty("payment_method", method);
        o.addProperty("payment_status", "unpaid");
        o.addProperty("time_created", s.now());
        o.addProperty("time_updated", s.now());
        o.addProperty("expired_time", String.valueOf(s.now() + 1800));
        o.addProperty("payment_time", 0);
        // A tip names its anonymity in "params" ({"reward_info":{"is_anonymou":"1"}}); the tippers' list shows it.
        if (reward && r.str("params") != null) o.add("reward_info", JsonParser.parseString(r.str("params")).getAsJsonObject().get("reward_info"));
        if (price <= 0 && !reward) {
            if (u != null) grant(s, u, goodsGuid, goods, num);
            o.addProperty("payment_status", "paid");
            o.addProperty("payment_time", s.now());
        } else if ("wallet".equals(method)) {
            if (u == null) throw new ApiError(401, "unauthorized", "请先登录");
            JsonObject me = s.user(u);
            if (!paid) throw new ApiError(402, "payment_unavailable", "支付服务不可用，订单未支付");
            if (me.get("wallet").getAsDouble() < price) throw new ApiError(402, "wallet insufficient balance", "余额不足");
            me.addProperty("wallet", wallet(me, -price));
            grant(s, u, goodsGuid, goods, num);
            o.addProperty("payment_status", "paid");
            o.addProperty("payment_time", s.now());
        } else if (paid) {
            if ("charge".equals(type) && u != null) {
                JsonObject me = s.user(u);
                me.addProperty("wallet", wallet(me, Double.parseDouble(Store.s(goods, "charge_value"))));
            } else if (u != null && goods != null) {
                grant(s, u, goodsGuid, goods, num);
            }
            o.addProperty("payment_status", "paid");
            o.addProperty("payment_time", s.now());
        }
        // What a pay SDK would be handed; no SDK is present, so it never completes a payment.
        if ("weixin_app".equals(method)) {
            JsonObject w = new JsonObject();
            w.addProperty("appid", r.str("wxpay_cfg_appid", ""));
            w.addProperty("partnerid", "");
            w.addProperty("prepayid", id);
            w.addProperty("package", "Sign=WXPay");
            w.addProperty("noncestr", Long.toHexString(s.random.nextLong()));
            w.addProperty("timestamp", String.valueOf(s.now()));
            w.addProperty("sign", "");
            o.add("payment", w);
        } else {
            o.add("payment", new JsonObject());
        }
        s.add("orders", o, true);
        AppServer.log("order " + id + " " + type + " " + goodsGuid + " " + price + " via " + method + ": " + Store.s(o, "payment_status"));
        // The Alipay SDK is handed the order as text; the order lists (Order.payment) read an object.
        JsonObject answer = o.deepCopy();
        if ("mobile_alipay".equals(method)) answer.addProperty("payment", "out_trade_no=" + id + "&total_amount=" + price);
        return AppServer.ok(answer);
    }

    private static void grant(Store s, String u, String goodsGuid, JsonObject goods, int num) {
        s.rel(u, "purchases").add(goodsGuid);
        if (goods == s.seed.getAsJsonObject("pro_payment")) { // a Pro order: the buyer is a member for the years it sold
            JsonObject pro = new JsonObject();
            long now = s.now();
            // a member's order renews: its years follow the current term
            JsonObject was = s.user(u).getAsJsonObject("tmtpro_status");
            boolean renew = member(s, u);
            pro.addProperty("status", "is_vip");
            pro.addProperty("time_start", renew ? Store.l(was, "time_start") : now);
            pro.addProperty("time_end", (renew ? Store.l(was, "time_end") : now) + num * PRO_YEAR);
            s.user(u).add("tmtpro_status", pro);
        }
        if (goods != null && goods.has("number_of_purchased")) {
            goods.addProperty("number_of_purchased", Store.l(goods, "number_of_purchased") + 1);
        }
    }
}
