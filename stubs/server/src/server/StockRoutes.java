// Replacement for the app's server (not available): the stock data service (its own root paths,
// envelope {"code":0,"message","data"}) and the app's watchlist endpoints. Quotes, boards, news and
// announcements come from the seed; intraday and K-line series are derived from each quote.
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

final class StockRoutes {
    private StockRoutes() {
    }

    static JsonObject sa(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "success");
        o.add("data", data);
        return o;
    }

    /** {code, data:{total,size,page,list}} paged by page/size (or offset/limit). */
    static JsonObject saPage(Store s, Req r, List<JsonObject> items) {
        int size = Math.max(1, r.num("size", r.num("limit", r.num("page_size", 10))));
        int page = Math.max(1, r.num("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) list.add(s.render(r, items.get(i)));
        JsonObject d = new JsonObject();
        d.addProperty("total", items.size());
        d.addProperty("size", size);
        d.addProperty("page", page);
        d.add("list", list);
        return sa(d);
    }

    /** The app envelope with the same data also under "data" (these stock paths use Result/ResultList). */
    static JsonObject both(JsonElement data) {
        JsonObject o = sa(data);
        o.add("resultData", data);
        if (data.isJsonArray()) {
            int n = data.getAsJsonArray().size();
            o.add("cursor", Store.cursor(0, n, n));
            o.addProperty("total", n);
        }
        return o;
    }

    static JsonObject stock(Store s, String code) {
        for (JsonObject o : s.coll("stocks")) if (code.equals(Store.s(o, "stockcode"))) return o;
        throw new ApiError(404, "code", "股票不存在: " + code);
    }

    static JsonObject index(Store s, String code) {
        for (JsonObject o : s.coll("stock_indexes")) if (code.equals(Store.s(o, "code"))) return o;
        throw new ApiError(404, "code", "指数不存在: " + code);
    }

    static JsonObject board(Store s, String id) {
        for (JsonObject o : s.coll("boards")) if (id.equals(Store.s(o, "id"))) return o;
        throw new ApiError(404, "id", "板块不存在: " + id);
    }

    static JsonObject company(Store s, String code) {
        for (JsonObject o : s.coll("companies")) if (code.equals(Store.s(o, "stockcode")) || code.equals(Store.s(o, "guid"))) return o;
        return null;
    }

    static JsonObject companyOut(Store s, Req r, JsonObject c) {
        JsonObject out = s.render(r, c).getAsJsonObject();
        String code = Store.s(c, "stockcode");
        out.addProperty("is_current_user_following", s.hasRel(r.user, "stocks", Store.idOf(c)));
        for (JsonObject st : s.coll("stocks")) if (code.equals(Store.s(st, "stockcode"))) out.add("stock_data", s.render(r, st));
        return out;
    }

    /** A day's series around the last price: 48 points, one every 5 minutes from 09:30. */
    static JsonObject series(double last, double prevClose, int points, String step) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < points; i++) {
            double f = (double) i / Math.max(1, points - 1);
            double price = prevClose + (last - prevClose) * f + Math.sin(i * 0.7) * prevClose * 0.002;
            JsonObject p = new JsonObject();
            p.addProperty("time", step + i);
            p.addProperty("price", Math.round(price * 100) / 100.0);
            p.addProperty("open", Math.round((price * 0.998) * 100) / 100.0);
            p.addProperty("close", Math.round(price * 100) / 100.0);
            p.addProperty("high", Math.round((price * 1.004) * 100) / 100.0);
            p.addProperty("low", Math.round((price * 0.995) * 100) / 100.0);
            p.addProperty("volume", 10000 + (i * 7919) % 5000);
            list.add(p);
        }
        // The charts (ChartDataFactory.parseJsonArrays) read "data" rows whose third cell is the price as text.
        JsonArray rows = new JsonArray();
        for (JsonElement e : list) {
            JsonArray row = new JsonArray();
            row.add(e.getAsJsonObject().get("time"));
            row.add(e.getAsJsonObject().get("volume"));
            row.add(e.getAsJsonObject().get("price").getAsString());
            rows.add(row);
        }
        JsonObject d = new JsonObject();
        d.addProperty("yesterdayClosedPrice", prevClose);
        d.add("list", list);
        d.add("data", rows);
        return d;
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(Store.s(o, k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static List<String> codes(Req r) {
        List<String> out = new ArrayList<>();
        if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("codes")) {
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("codes")) out.add(e.getAsString());
        }
        return out;
    }

    static void register(AppServer app) {
        Store s = app.store;

        app.root("GET", "/v2/shares/index", r -> both(array(s, r, s.coll("stock_indexes"))));
        app.root("GET", "/v2/shares/index/{code}", r -> sa(s.render(r, index(s, r.str("code")))));
        app.root("GET", "/v2/shares/kline/{indexType}/{kType}", r -> {
            JsonObject idx = null;
            for (JsonObject o : s.coll("stock_indexes")) if (r.str("indexType").equals(Store.s(o, "_type"))) idx = o;
            if (idx == null) throw new ApiError(404, "indexType", "指数不存在");
            return sa(series(num(idx, "nowPrice"), num(idx, "yesterdayClosedPrice"), 48, "m"));
        });
        app.root("GET", "/v2/kLine/{type}/{code}", r -> {
            int points = "min".equals(r.str("type")) ? 48 : "five".equals(r.str("type")) ? 60 : 30;
            String code = r.str("code");
            // An index's detail page (IndexDetailFragment) asks with the index's code.
            if (s.coll("stocks").stream().noneMatch(o -> code.equals(Store.s(o, "stockcode")))) {
                JsonObject idx = index(s, code);
                return sa(series(num(idx, "nowPrice"), num(idx, "yesterdayClosedPrice"), points, r.str("type")));
            }
            JsonObject st = stock(s, code);
            return sa(series(num(st, "hexmCurprice"), Store.l(st, "pprice") == 0 ? num(st, "hexmCurprice") : st.get("pprice").getAsDouble(), points, r.str("type")));
        });
        app.root("GET", "/v1/volatility/{code}", r -> {
            JsonObject st = stock(s, r.str("code"));
            JsonObject info = new JsonObject();
            info.add("detail", s.render(r, st));
            JsonArray plates = new JsonArray();
            for (JsonObject b : s.coll("boards")) if (Store.refs(b, "_codes").contains(r.str("code"))) plates.add(s.render(r, b));
            info.add("plate", plates);
            info.addProperty("type", Store.s(st, "stocktype"));
            return sa(info);
        });
        app.root("GET", "/v1/company/{code}", r -> {
            JsonObject c = company(s, r.str("code"));
            if (c == null) throw new ApiError(404, "code", "公司不存在");
            JsonObject d = new JsonObject();
            d.add("company", s.render(r, c));
            d.add("shareholders", c.has("_shareholders") ? c.get("_shareholders") : new JsonArray());
            d.add("staffs", c.has("_staffs") ? c.get("_staffs") : new JsonArray());
            d.add("holdingcompanies", new JsonArray());
            d.add("issuerelated", c.has("_issue") ? c.get("_issue") : new JsonObject());
            return sa(d);
        });
        app.root("GET", "/v2/index/announ/{code}", r -> saPage(s, r, s.filter("announcements", a -> Store.has(a, "stockCode", r.str("code")))));
        app.root("GET", "/v1/announ/{code}", r -> saPage(s, r, s.filter("announcements", a -> Store.has(a, "stockCode", r.str("code")))));
        app.root("GET", "/v2/news/{code}", r -> saPage(s, r, s.filter("stock_news", n -> Store.has(n, "code", r.str("code")))));
        app.root("POST", "/v1/batch/news", r -> {
            List<String> codes = codes(r);
            if (r.json != null && r.json.isJsonObject()) {
                JsonObject j = r.json.getAsJsonObject();
                if (j.has("page")) r.params.put("page", j.get("page").getAsString());
                if (j.has("size")) r.params.put("size", j.get("size").getAsString());
            }
            return saPage(s, r, s.filter("stock_news", n -> codes.contains(Store.s(n, "code"))));
        });
        app.root("GET", "/v2/finance/{code}", r -> {
            JsonObject c = company(s, r.str("code"));
            JsonObject f = c != null && c.has("_finance") ? c.getAsJsonObject("_finance") : new JsonObject();
            JsonObject d = new JsonObject();
            JsonArray report = new JsonArray();
            if (f.has("report")) for (JsonElement e : f.getAsJsonArray("report")) report.add(s.render(r, e.getAsJsonObject()));
            d.add("report", report);
            d.add("finance", f.has("finance") ? f.get("finance") : new JsonArray());
            d.addProperty("type", "A");
            return sa(d);
        });
        for (String t : new String[]{"lr", "xj", "fz"}) {
            app.root("GET", "/v2/" + t + "/{code}", r -> {
                JsonObject c = company(s, r.str("code"));
                return sa(c != null && c.has("_" + t) ? c.get("_" + t) : new JsonArray());
            });
        }
        app.root("GET", "/v1/board/hot/{type}", r -> {
            List<JsonObject> boards = s.filter("boards", b -> r.str("type").equalsIgnoreCase(Store.s(b, "_market")));
            List<JsonObject> byFlow = new ArrayList<>(boards);
            byFlow.sort((a, b) -> Double.compare(num(b, "inflow"), num(a, "inflow")));
            List<JsonObject> byRate = new ArrayList<>(boards);
            byRate.sort((a, b) -> Double.compare(num(b, "priceLimit"), num(a, "priceLimit")));
            JsonObject d = new JsonObject();
            d.add("inflow", array(s, r, byFlow));
            d.add("pricelimit", array(s, r, byRate));
            return both(d);
        });
        app.root("GET", "/v1/shares/hot/{type}", r -> sa(array(s, r, s.filter("stocks", st -> r.str("type").equalsIgnoreCase(Store.s(st, "_market"))))));
        app.root("GET", "/v2/board/shares/list", r -> {
            JsonObject b = board(s, r.str("id"));
            List<String> codes = Store.refs(b, "_codes");
            return saPage(s, r, s.filter("stocks", st -> codes.contains(Store.s(st, "stockcode"))));
        });
        app.root("GET", "/v1/board/detail", r -> sa(s.render(r, board(s, r.str("id")))));
        app.root("GET", "/v1/search/shares", r -> {
            String k = r.str("message", "").trim().toLowerCase();
            JsonArray shares = new JsonArray();
            JsonArray plate = new JsonArray();
            if (!k.isEmpty()) {
                for (JsonObject st : s.coll("stocks")) {
                    if (Store.s(st, "stockcode").contains(k) || Store.s(st, "stockname").toLowerCase().contains(k)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("code", Store.s(st, "stockcode"));
                        o.addProperty("name", Store.s(st, "stockname"));
                        o.addProperty("type", 0);
                        o.addProperty("plateType", Store.s(st, "_market"));
                        o.addProperty("tvalue", num(st, "hexmCurprice"));
                        o.addProperty("date", s.now());
                        shares.add(o);
                    }
                }
                for (JsonObject b : s.coll("boards")) {
                    if (Store.s(b, "name").toLowerCase().contains(k)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("code", Store.s(b, "code"));
                        o.addProperty("name", Store.s(b, "name"));
                        o.addProperty("pid", b.get("id").getAsInt());
                        o.addProperty("type", 1);
                        o.addProperty("plateType", Store.s(b, "_market"));
                        o.addProperty("date", s.now());
                        plate.add(o);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("shares", shares);
            d.add("plate", plate);
            return sa(d);
        });
        app.root("POST", "/v1/real/shares", r -> {
            List<String> codes = codes(r);
            return both(array(s, r, s.filter("stocks", st -> codes.contains(Store.s(st, "stockcode")))));
        });

        // ---- watchlist (v1) ----
        app.on("GET", "kegu/company/subscription/list", r -> {
            String u = s.me(r);
            List<JsonObject> out = new ArrayList<>();
            for (String id : AccountRoutes.reversed(new ArrayList<>(s.rel(u, "stocks")))) if (s.get(id) != null) out.add(s.get(id));
            return s.page(r, out, c -> companyOut(s, r, c));
        });
        app.on("GET", "kegu/company/subscription/status", r -> {
            JsonObject d = new JsonObject();
            for (String code : r.str("stockcode", "").split(";")) {
                if (code.isEmpty()) continue;
                JsonObject c = company(s, code);
                d.addProperty(code, c != null && s.hasRel(r.user, "stocks", Store.idOf(c)));
            }
            return AppServer.ok(d);
        });
        app.on("GET", "kegu/company/list", r -> {
            String market = r.str("market");
            boolean rec = "1".equals(r.str("is_recommend"));
            // The app asks by category (HUSHEN, HK, US); a company names its exchange (SH, SZ, HK, US).
            return s.page(r, s.filter("companies", c -> (market == null || market.isEmpty()
                    || market.equals(Store.s(c, "market").matches("SH|SZ") ? "HUSHEN" : Store.s(c, "market")))
                    && (!rec || Store.l(c, "_recommend") == 1)), c -> companyOut(s, r, c));
        });
        app.on("POST", "entities/kegu/interested_follow", r -> {
            String u = s.me(r);
            String data = r.part("data");
            if (data == null) throw new ApiError(400, "data", "data is required");
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(data).getAsJsonObject().entrySet()) {
                JsonObject c = company(s, e.getKey());
                if (c == null) throw new ApiError(404, "code", "股票不存在: " + e.getKey());
                boolean on = e.getValue().getAsBoolean();
                if (on) s.rel(u, "stocks").add(Store.idOf(c));
                else s.rel(u, "stocks").remove(Store.idOf(c));
                out.addProperty(e.getKey(), on);
            }
            return AppServer.ok(out);
        });
        app.on("POST", "kegu/company/top", r -> {
            String u = s.me(r);
            String id = r.str("company_guid");
            if (!s.rel(u, "stocks").remove(id)) throw new ApiError(400, "company_guid", "该股票不在自选中");
            s.rel(u, "stocks").add(id);
            return AppServer.okMsg("company_guid", id);
        });
    }

    static JsonArray array(Store s, Req r, List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(s.render(r, o));
        return a;
    }

    static List<String> split(String v) {
        return v == null ? new ArrayList<>() : Arrays.asList(v.split(";"));
    }
}
