/*
 * Part of the backend stand-in (see Backend): the endpoints of goods out: orders, shipping and outbound bills.
 *
 * Model (seed.json): "outOrders" are the orders the dealer sells (ordertype 2 purchase, 3 transfer,
 * 7 exchange), with their goods; "outBills" are the dealer's outbound bills (deliverytype 0 purchase,
 * 1 transfer, 7 exchange, 3 dispatch to a store) with the codes each one shipped; a dispatch the
 * app makes (kept in "dispatchOrders") is read as its bill too. What an order has left to ship is
 * its goods less the codes of its bills. The dealer's stock is the "codes" table: a
 * code the dealer holds has the holder "dealer"; a shipment hands it to the buyer ("org:ID"), a
 * cancelled dispatch takes back what the store ("store:ID") still holds. A running whole-store
 * count or a supplement awaiting its confirmation stops a shipment or a cancel (StocktakeRoutes.stopped).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class OutStockRoutes {

    static void install(final Backend backend) {
        backend.route("m/orders/queryMyRecievedOrdersList", r -> {
            JSONArray mine = new JSONArray();
            for (Object o : backend.table("outOrders")) {
                JSONObject order = (JSONObject) o;
                if (isSeller(order, r.get("buyerUserId")) && order.getIntValue("ordertype") == r.getInt("ordertype", -1)) {
                    mine.add(view(backend, order));
                }
            }
            mine.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("createDate"), ((JSONObject) a).getLongValue("createDate")));
            JSONArray page = new JSONArray();
            int index = Math.max(1, r.getInt("page", 1));
            for (int i = (index - 1) * 10; i < Math.min(mine.size(), index * 10); i++) {
                page.add(mine.get(i));
            }
            return Backend.ok(page);
        });

        // inOrOut 1 is an order the dealer sells; the rest is goods in's
        final Backend.Route orderIn = backend.installed("m/orders/get");
        backend.route("m/orders/get", r -> {
            if (!"1".equals(r.get("inOrOut"))) {
                return orderIn == null ? Backend.answer(0, "订单不存在") : orderIn.handle(r);
            }
            JSONObject order = backend.find("outOrders", "no", r.get("no"));
            if (order == null || !(isSeller(order, r.get("sellerOrgId")) || isSeller(order, r.get("buyerUserId")))) {
                return Backend.answer(0, "订单不存在");
            }
            JSONArray data = new JSONArray();
            data.add(view(backend, order));
            return Backend.ok(data);
        });

        backend.route("m/orders/confirmOut", r -> {
            JSONObject order = backend.find("outOrders", "no", r.get("no"));
            if (order == null || !isSeller(order, r.get("sellerOrgId"))) {
                return Backend.answer(0, "订单不存在");
            }
            JSONArray goods = new JSONArray();
            for (Map.Entry<String, Integer> left : left(backend, order).entrySet()) {
                if (left.getValue() > 0) {
                    JSONObject line = new JSONObject(true);
                    line.put("goodsid", left.getKey());
                    line.put("name", item(order, left.getKey()).getString("name"));
                    line.put("count", left.getValue());
                    goods.add(line);
                }
            }
            return Backend.ok(goods);
        });

        backend.route("app/delivery/submitCodes", r -> submitCodes(backend, r));

        backend.route("app/dealerDelivery/billDetail", r -> {
            JSONObject bill = bill(backend, r.get("billid"), r.get("dealerid"));
            if (bill == null) {
                return Backend.answer(0, "出库单不存在");
            }
            JSONArray delivered = new JSONArray();
            for (Object g : bill.getJSONArray("goods")) {
                JSONObject goods = (JSONObject) g;
                JSONObject line = new JSONObject(true);
                line.put("goodsid", goods.getString("goodsid"));
                line.put("name", goods.getString("name"));
                line.put("count", String.valueOf(goods.getJSONArray("codes").size()));
                delivered.add(line);
            }
            JSONObject data = new JSONObject(true);
            data.put("target", bill.getString("target"));
            data.put("status", bill.getString("status"));
            data.put("associateid", bill.getString("orderid"));
            data.put("type", bill.getString("type"));
            data.put("pattern", bill.getString("pattern"));
            data.put("operator", bill.getString("operator"));
            data.put("organ", bill.getString("organ"));
            data.put("breaktimes", bill.getString("breaktimes"));
            data.put("haserror", bill.getJSONArray("errorCodes").isEmpty() ? "0" : "1");
            data.put("deliveredList", delivered);
            return Backend.ok(data);
        });

        // a line's codes and the exception codes: an outbound bill here, an inbound one in goods in
        final Backend.Route codesIn = backend.installed("app/billDetail/queryCodes");
        backend.route("app/billDetail/queryCodes", r -> {
            JSONObject bill = bill(backend, r.get("billid"), r.get("dealerid"));
            if (bill == null) {
                return codesIn == null ? Backend.answer(0, "出库单不存在") : codesIn.handle(r);
            }
            JSONArray codes = new JSONArray();
            for (Object g : bill.getJSONArray("goods")) {
                JSONObject goods = (JSONObject) g;
                if (goods.getString("goodsid").equals(r.get("goodsid"))) {
                    for (Object code : goods.getJSONArray("codes")) {
                        JSONObject line = new JSONObject(true);
                        line.put("code", code);
                        line.put("type", ((String) code).matches("[0-9]+") ? "听码" : "箱码");
                        codes.add(line);
                    }
                }
            }
            return Backend.ok(Backend.page(codes, r));
        });
        final Backend.Route errorsIn = backend.installed("app/billDetail/queryErrorCodes");
        backend.route("app/billDetail/queryErrorCodes", r -> {
            JSONObject bill = bill(backend, r.get("billid"), r.get("dealerid"));
            if (bill == null) {
                return errorsIn == null ? Backend.answer(0, "出库单不存在") : errorsIn.handle(r);
            }
            return Backend.ok(Backend.page(bill.getJSONArray("errorCodes"), r));
        });

        backend.route("app/pd/cancel/submitCodes", r -> cancelDispatch(backend, r));
    }

    /**
     * A shipment: every code must be one the dealer holds, of goods the order still lacks; goods
     * short of the order need the dealer's consent (status 1) to leave as a split shipment. The
     * accepted codes leave the dealer's stock for the buyer and make an outbound bill.
     */
    private static Object submitCodes(Backend backend, Backend.Request r) {
        JSONObject order = backend.find("outOrders", "no", r.get("orderid"));
        if (order == null || !backend.account().getString("orgid").equals(r.get("dealerid")) || !isSeller(order, r.get("dealerid"))) {
            return Backend.answer(0, "订单不存在");
        }
        JSONObject stop = StocktakeRoutes.stopped(backend, "出库");
        if (stop != null) {
            return stop;
        }
        Set<String> submitted = new LinkedHashSet<>();
        for (String code : String.valueOf(r.get("data")).split(",")) {
            if (!code.trim().isEmpty() && !"null".equals(code.trim())) {
                submitted.add(code.trim());
            }
        }
        if (submitted.isEmpty()) {
            return Backend.answer(0, "没有提交数码");
        }
        String now = now();

        Map<String, Integer> left = left(backend, order);
        Map<String, List<String>> accepted = new LinkedHashMap<>();
        for (String goodsid : left.keySet()) {
            accepted.put(goodsid, new ArrayList<>());
        }
        Map<String, List<String>> errors = new LinkedHashMap<>();
        for (String code : submitted) {
            JSONObject stock = backend.find("codes", "code", code);
            String reason = null;
            if (stock == null || !"dealer".equals(stock.getString("holder"))) {
                reason = "非本经销商库存";
            } else if (!left.containsKey(stock.getString("goodsid")) || left.get(stock.getString("goodsid")) == 0) {
                reason = "不属于该订单的商品";
            } else if (accepted.get(stock.getString("goodsid")).size() >= left.get(stock.getString("goodsid"))) {
                reason = "超出订单数量";
            } else {
                accepted.get(stock.getString("goodsid")).add(code);
            }
            if (reason != null) {
                errors.computeIfAbsent(reason, k -> new ArrayList<>()).add(code);
            }
        }
        if (!errors.isEmpty()) {
            JSONArray errorlist = new JSONArray();
            int count = 0;
            for (Map.Entry<String, List<String>> error : errors.entrySet()) {
                JSONObject group = new JSONObject(true);
                group.put("msg", error.getKey());
                group.put("list", error.getValue());
                errorlist.add(group);
                count += error.getValue().size();
                for (String code : error.getValue()) {
                    JSONObject line = new JSONObject(true);
                    line.put("code", code);
                    line.put("reason", error.getKey());
                    line.put("date", now);
                    order.getJSONArray("errorCodes").add(line);
                }
            }
            JSONObject answer = Backend.answer(3, "有" + count + "个数码不能出库");
            answer.put("data", result(null, order, now, null, 0, errorlist, new JSONArray()));
            return answer;
        }

        JSONArray shortagelist = new JSONArray();
        int shipped = 0;
        for (Map.Entry<String, List<String>> goods : accepted.entrySet()) {
            shipped += goods.getValue().size();
            if (goods.getValue().size() < left.get(goods.getKey())) {
                JSONObject shortage = new JSONObject(true);
                shortage.put("name", item(order, goods.getKey()).getString("name"));
                shortage.put("totalcount", left.get(goods.getKey()));
                shortage.put("actualcount", goods.getValue().size());
                shortagelist.add(shortage);
            }
        }
        if (!shortagelist.isEmpty() && r.getInt("status", 0) == 0) {
            JSONObject answer = Backend.answer(2, "商品数量少于订单，是否拆单出库");
            answer.put("data", result(null, order, now, null, shipped, new JSONArray(), shortagelist));
            return answer;
        }

        // the bill; the codes go to the buyer
        JSONArray bills = backend.table("outBills");
        int deliverytype = r.getInt("deliverytype", 0);
        String billid = "CK" + now.substring(0, 10).replace("-", "") + String.format("%04d", bills.size() + 1);
        int times = 1;
        for (Object b : bills) {
            times += order.getString("no").equals(((JSONObject) b).getString("orderid")) ? 1 : 0;
        }
        JSONArray goodsLines = new JSONArray();
        for (Map.Entry<String, List<String>> goods : accepted.entrySet()) {
            if (!goods.getValue().isEmpty()) {
                JSONObject line = new JSONObject(true);
                line.put("goodsid", goods.getKey());
                line.put("name", item(order, goods.getKey()).getString("name"));
                line.put("codes", goods.getValue());
                goodsLines.add(line);
                for (String code : goods.getValue()) {
                    backend.find("codes", "code", code).put("holder", "org:" + order.getString("buyerOrgId"));
                }
            }
        }
        JSONObject bill = new JSONObject(true);
        bill.put("billid", billid);
        bill.put("orderid", order.getString("no"));
        bill.put("deliverytype", deliverytype);
        bill.put("createDate", System.currentTimeMillis());
        bill.put("date", now);
        bill.put("target", order.getString("buyerOrgName"));
        bill.put("status", shortagelist.isEmpty() ? "发货完成" : "部分发货");
        bill.put("type", deliverytype == 1 ? "调货出库" : deliverytype == 7 ? "换货出库" : "采购出库");
        bill.put("pattern", shortagelist.isEmpty() && times == 1 ? "整单出库" : "拆单出库");
        bill.put("operator", backend.account().getString("linkman"));
        bill.put("organ", backend.account().getString("name"));
        bill.put("breaktimes", String.valueOf(times));
        bill.put("goods", goodsLines);
        bill.put("errorCodes", order.getJSONArray("errorCodes"));
        bills.add(bill);
        order.put("errorCodes", new JSONArray());
        return Backend.ok(result(billid, order, now, bill.getString("status"), shipped, new JSONArray(), new JSONArray()));
    }

    /**
     * Cancelling a finished dispatch to a store: its codes the store still holds return to the
     * dealer's stock; goods the store no longer has need the dealer's consent (status 1).
     */
    private static Object cancelDispatch(Backend backend, Backend.Request r) {
        JSONObject bill = bill(backend, r.get("deliveryorderid"), r.get("dealerid"));
        if (bill == null || bill.getIntValue("deliverytype") != 3 || !bill.getString("orderid").equals(r.get("orderid"))) {
            return Backend.answer(0, "派单不存在");
        }
        if (!"发货完成".equals(bill.getString("status"))) {
            return Backend.answer(0, "该派单已取消");
        }
        JSONObject stop = StocktakeRoutes.stopped(backend, "出库");
        if (stop != null) {
            return stop;
        }
        String store = "store:" + bill.getString("storeId");
        List<JSONObject> back = new ArrayList<>();
        JSONArray shortagelist = new JSONArray();
        for (Object g : bill.getJSONArray("goods")) {
            JSONObject goods = (JSONObject) g;
            int held = 0;
            for (Object code : goods.getJSONArray("codes")) {
                JSONObject stock = backend.find("codes", "code", code);
                if (stock != null && store.equals(stock.getString("holder"))) {
                    back.add(stock);
                    held++;
                }
            }
            if (held < goods.getJSONArray("codes").size()) {
                JSONObject shortage = new JSONObject(true);
                shortage.put("name", goods.getString("name"));
                shortage.put("totalcount", goods.getJSONArray("codes").size());
                shortage.put("actualcount", held);
                shortagelist.add(shortage);
            }
        }
        if (!shortagelist.isEmpty() && r.getInt("status", 0) == 0) {
            JSONObject data = new JSONObject(true);
            data.put("shortagelist", shortagelist);
            JSONObject answer = Backend.answer(2, "门店库存不足");
            answer.put("data", data);
            return answer;
        }
        for (JSONObject stock : back) {
            stock.put("holder", "dealer");
        }
        bill.put("status", "已取消");
        JSONObject dispatch = backend.find("dispatchOrders", "orderid", bill.getString("billid"));
        if (dispatch != null) {
            dispatch.put("status", "已取消");
        }
        return Backend.ok(null);
    }

    private static JSONObject result(String billid, JSONObject order, String date, String status, int count,
                                     JSONArray errorlist, JSONArray shortagelist) {
        JSONObject data = new JSONObject(true);
        data.put("orderid", billid);
        data.put("target", order.getString("buyerOrgName"));
        data.put("date", date);
        data.put("status", status);
        data.put("deliverymode", order.getString("outWayStr"));
        data.put("goodscount", String.valueOf(count));
        data.put("errorlist", errorlist);
        data.put("shortagelist", shortagelist);
        return data;
    }

    /** The order as the lists and details read it: counts, state and the outbound history. */
    private static JSONObject view(Backend backend, JSONObject order) {
        JSONObject view = (JSONObject) order.clone();
        int total = 0;
        for (Object i : order.getJSONArray("items")) {
            total += ((JSONObject) i).getIntValue("count");
        }
        int left = 0;
        for (int n : left(backend, order).values()) {
            left += n;
        }
        view.put("totalProCodeNum", total);
        view.put("noOutNum", left);
        view.put("outAble", left > 0 ? "1" : "0");
        view.put("statusStr", left == 0 ? "已完成" : left == total ? "待出库" : "部分出库");
        JSONArray outs = new JSONArray();
        for (JSONObject bill : bills(backend, order)) {
            JSONObject out = new JSONObject(true);
            out.put("serialNo", bill.getString("billid"));
            out.put("createDate", bill.getLongValue("createDate"));
            out.put("count", shipped(bill));
            outs.add(out);
        }
        view.put("outs", outs);
        view.put("ins", new JSONArray());
        view.remove("errorCodes");
        return view;
    }

    /** What the order still lacks of each of its goods. */
    private static Map<String, Integer> left(Backend backend, JSONObject order) {
        Map<String, Integer> left = new LinkedHashMap<>();
        for (Object i : order.getJSONArray("items")) {
            JSONObject item = (JSONObject) i;
            left.merge(item.getString("goodsid"), item.getIntValue("count"), Integer::sum);
        }
        for (JSONObject bill : bills(backend, order)) {
            for (Object g : bill.getJSONArray("goods")) {
                JSONObject goods = (JSONObject) g;
                left.computeIfPresent(goods.getString("goodsid"), (k, n) -> Math.max(0, n - goods.getJSONArray("codes").size()));
            }
        }
        return left;
    }

    private static List<JSONObject> bills(Backend backend, JSONObject order) {
        List<JSONObject> list = new ArrayList<>();
        for (Object b : backend.table("outBills")) {
            JSONObject bill = (JSONObject) b;
            if (order.getString("no").equals(bill.getString("orderid")) && !"已取消".equals(bill.getString("status"))) {
                list.add(bill);
            }
        }
        return list;
    }

    private static int shipped(JSONObject bill) {
        int count = 0;
        for (Object g : bill.getJSONArray("goods")) {
            count += ((JSONObject) g).getJSONArray("codes").size();
        }
        return count;
    }

    private static JSONObject item(JSONObject order, String goodsid) {
        for (Object i : order.getJSONArray("items")) {
            if (goodsid.equals(((JSONObject) i).getString("goodsid"))) {
                return (JSONObject) i;
            }
        }
        return null;
    }

    private static JSONObject bill(Backend backend, String billid, String dealerid) {
        if (!backend.account().getString("orgid").equals(dealerid)) {
            return null;
        }
        JSONObject bill = backend.find("outBills", "billid", billid);
        JSONObject dispatch = bill == null ? backend.find("dispatchOrders", "orderid", billid) : null;
        return dispatch == null ? bill : dispatchBill(backend, dispatch);
    }

    /** A dispatch the app made (the scanner's area keeps it in "dispatchOrders") as its outbound bill. */
    private static JSONObject dispatchBill(Backend backend, JSONObject dispatch) {
        JSONObject store = backend.find("stores", "storeId", dispatch.getIntValue("storeId"));
        Map<String, JSONObject> goods = new LinkedHashMap<>();
        for (Object code : dispatch.getJSONArray("codes")) {
            String goodsid = backend.find("codes", "code", code).getString("goodsid");
            goods.computeIfAbsent(goodsid, id -> new JSONObject(true).fluentPut("goodsid", id)
                    .fluentPut("name", backend.find("goods", "goodsid", id).getString("name")).fluentPut("codes", new JSONArray()))
                    .getJSONArray("codes").add(code);
        }
        JSONObject bill = new JSONObject(true);
        bill.put("billid", dispatch.getString("orderid"));
        bill.put("orderid", dispatch.getString("orderNo"));
        bill.put("deliverytype", 3);
        bill.put("storeId", dispatch.getIntValue("storeId"));
        bill.put("date", dispatch.getString("date"));
        bill.put("target", store == null ? "" : store.getString("storeName"));
        bill.put("status", dispatch.getString("status") == null ? "发货完成" : dispatch.getString("status"));
        bill.put("type", "派单出库");
        bill.put("pattern", "整单出库");
        bill.put("operator", backend.account().getString("linkman"));
        bill.put("organ", backend.account().getString("name"));
        bill.put("breaktimes", "0");
        bill.put("goods", new JSONArray(new ArrayList<>(goods.values())));
        bill.put("errorCodes", new JSONArray());
        return bill;
    }

    /** The order's seller, given as the dealer's user id or its org id. */
    private static boolean isSeller(JSONObject order, String seller) {
        return seller != null && (seller.equals(order.getString("sellerUserId")) || seller.equals(order.getString("sellerOrgId")));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
