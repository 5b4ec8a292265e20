/*
 * Part of the backend stand-in (see Backend): the endpoints of the wallet: integral, flow orders and settlements.
 *
 * Model (seed.json): "walletFlow" holds the dealer's integral flow orders, newest first; status
 * "1" confirmed (can be settled), "0" not yet confirmed, "2" voided (with its reason, counts
 * nowhere); "settlement" names the settlement order a line went into, "" while unsettled.
 * "walletSettlements" holds the settlement orders, newest first; status "1" unfinished
 * (submitted, not yet paid), "2" completed.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class WalletRoutes {
    private static final String[] LINE_FIELDS = {"orderid", "ordertype", "date", "integral"};

    static void install(Backend backend) {
        backend.route("app/integral/wallet/main", request -> {
            String dealer = request.get("dealerid");
            if (!isDealer(backend, dealer)) {
                return Backend.answer(0, "经销商不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("unsettled", sum(unsettled(backend, dealer, false)));
            data.put("cumintegral", sum(earned(backend, dealer)));
            data.put("needsettlement", unsettled(backend, dealer, true).isEmpty() ? "0" : "1");
            return Backend.ok(data);
        });

        backend.route("app/integral/wallet/floworder", request -> {
            String dealer = request.get("dealerid");
            if (!isDealer(backend, dealer)) {
                return Backend.answer(0, "经销商不存在");
            }
            return Backend.ok(lines(Backend.page(rows(backend, "walletFlow", dealer), request)));
        });

        backend.route("app/integral/wallet/flowdetails", request -> {
            JSONObject order = backend.find("walletFlow", "orderid", request.get("orderid"));
            if (order == null || !order.getString("dealerid").equals(request.get("dealerid"))) {
                return Backend.answer(0, "流水单不存在");
            }
            JSONObject data = line(order);
            for (String field : new String[]{"assordertype", "assordertypeid", "reason", "description"}) {
                data.put(field, order.getString(field));
            }
            boolean more = !order.getString("assordertypeid").isEmpty() || !order.getString("description").isEmpty()
                    || !order.getString("reason").isEmpty();
            data.put("seemore", more ? "1" : "0");
            return Backend.ok(data);
        });

        backend.route("app/integral/wallet/settlement", request -> {
            String dealer = request.get("dealerid");
            if (!isDealer(backend, dealer)) {
                return Backend.answer(0, "经销商不存在");
            }
            JSONArray due = unsettled(backend, dealer, true);
            JSONObject data = new JSONObject(true);
            data.put("avalibleintegral", sum(unsettled(backend, dealer, false)));
            data.put("totalintegral", sum(due));
            data.put("list", lines(due));
            return Backend.ok(data);
        });

        backend.route("app/integral/wallet/submit", request -> {
            String dealer = request.get("dealerid");
            if (!isDealer(backend, dealer)) {
                return Backend.answer(0, "经销商不存在");
            }
            JSONArray due = unsettled(backend, dealer, true);
            if (due.isEmpty()) {
                return Backend.answer(0, "暂无可结算积分");
            }
            if (request.getInt("totalintegral", -1) != sum(due)) {
                return Backend.answer(0, "结算积分有误，请刷新后重试");
            }
            Date now = new Date();
            String prefix = "JS" + new SimpleDateFormat("yyyyMMdd").format(now);
            int number = 1;
            while (backend.find("walletSettlements", "id", String.format("%s%03d", prefix, number)) != null) {
                number++;
            }
            JSONObject settlement = new JSONObject(true);
            settlement.put("id", String.format("%s%03d", prefix, number));
            settlement.put("dealerid", dealer);
            settlement.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
            settlement.put("integral", sum(due));
            settlement.put("count", due.size());
            settlement.put("status", "1");
            for (Object line : due) {
                ((JSONObject) line).put("settlement", settlement.getString("id"));
            }
            backend.table("walletSettlements").add(0, settlement);
            return Backend.ok(null);
        });

        backend.route("app/integral/wallet/settlementorder", request -> {
            String dealer = request.get("dealerid");
            String type = request.get("type");
            if (!isDealer(backend, dealer)) {
                return Backend.answer(0, "经销商不存在");
            }
            if (!"1".equals(type) && !"2".equals(type)) {
                return Backend.answer(0, "结算单类型有误");
            }
            JSONArray list = new JSONArray();
            for (Object row : rows(backend, "walletSettlements", dealer)) {
                JSONObject settlement = (JSONObject) row;
                if (type.equals(settlement.getString("status"))) {
                    JSONObject out = new JSONObject(true);
                    out.putAll(settlement);
                    out.remove("dealerid");
                    out.put("status", "1".equals(type) ? "结算中" : "已结算");
                    list.add(out);
                }
            }
            return Backend.ok(Backend.page(list, request));
        });

        backend.route("app/integral/wallet/sltorderdetails", request -> {
            JSONObject settlement = backend.find("walletSettlements", "id", request.get("orderid"));
            if (settlement == null || !settlement.getString("dealerid").equals(request.get("dealerid"))) {
                return Backend.answer(0, "结算单不存在");
            }
            JSONArray lines = new JSONArray();
            for (Object row : backend.table("walletFlow")) {
                if (settlement.getString("id").equals(((JSONObject) row).getString("settlement"))) {
                    lines.add(row);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("list", lines(Backend.page(lines, request)));
            return Backend.ok(data);
        });
    }

    private static boolean isDealer(Backend backend, String dealer) {
        return backend.account().getString("dealerid").equals(dealer);
    }

    private static JSONArray rows(Backend backend, String table, String dealer) {
        JSONArray rows = new JSONArray();
        for (Object row : backend.table(table)) {
            if (dealer.equals(((JSONObject) row).getString("dealerid"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The dealer's lines not yet in a settlement and not voided; only the confirmed ones if asked. */
    private static JSONArray unsettled(Backend backend, String dealer, boolean confirmedOnly) {
        JSONArray due = new JSONArray();
        for (Object row : rows(backend, "walletFlow", dealer)) {
            JSONObject line = (JSONObject) row;
            String status = line.getString("status");
            if (line.getString("settlement").isEmpty() && ("1".equals(status) || !confirmedOnly && "0".equals(status))) {
                due.add(line);
            }
        }
        return due;
    }

    /** Every line the dealer earned and kept (all but the voided ones). */
    private static JSONArray earned(Backend backend, String dealer) {
        JSONArray kept = new JSONArray();
        for (Object row : rows(backend, "walletFlow", dealer)) {
            if (!"2".equals(((JSONObject) row).getString("status"))) {
                kept.add(row);
            }
        }
        return kept;
    }

    private static int sum(JSONArray lines) {
        int sum = 0;
        for (Object line : lines) {
            sum += ((JSONObject) line).getIntValue("integral");
        }
        return sum;
    }

    private static JSONObject line(JSONObject order) {
        JSONObject line = new JSONObject(true);
        for (String field : LINE_FIELDS) {
            line.put(field, order.get(field));
        }
        return line;
    }

    private static JSONArray lines(JSONArray orders) {
        JSONArray lines = new JSONArray();
        for (Object order : orders) {
            lines.add(line((JSONObject) order));
        }
        return lines;
    }
}
