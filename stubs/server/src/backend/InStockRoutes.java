/*
 * Part of the backend stand-in (see Backend): the endpoints of goods in: orders, receiving and inbound bills.
 *
 * Model (seed.json): "inOrders" are the orders the dealer buys or takes back (ordertype 2 purchase,
 * 3 transfer, 6 return, 7 exchange); "inDeliveries" are the sellers' delivery notes of those
 * orders with the codes each one carries; "inBills" are the dealer's inbound bills, whose codes are
 * the goods the receiving put into the dealer's stock; "inExceptionCauses" are the reasons a short
 * receiving can give. A running whole-store count or a supplement awaiting its confirmation stops
 * a receiving (StocktakeRoutes.stopped).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

class InStockRoutes {

    static void install(final Backend backend) {
        backend.route("m/orders/queryMySendedOrdersList", r -> {
            JSONArray mine = new JSONArray();
            for (Object o : backend.table("inOrders")) {
                JSONObject order = (JSONObject) o;
                if (isBuyer(order, r.get("buyerUserId")) && order.getIntValue("ordertype") == r.getInt("ordertype", -1)) {
                    mine.add(order);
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

        backend.route("m/orders/confirmIn", r -> {
            JSONObject order = backend.find("inOrders", "no", r.get("no"));
            if (order == null || !isBuyer(order, r.get("buyerUserId"))) {
                return Backend.answer(0, "订单不存在");
            }
            if ("0".equals(order.getString("inAble"))) {
                return Backend.answer(0, "该订单已收货完成");
            }
            JSONArray serialnos = new JSONArray();
            for (JSONObject delivery : deliveries(backend, order.getString("no"))) {
                if (!delivery.getBooleanValue("received")) {
                    serialnos.add(delivery.getString("deliveryorderid"));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("serialnos", serialnos);
            data.put("items", order.getJSONArray("items"));
            data.put("receivingtype", String.valueOf(receivingType(order.getIntValue("ordertype"))));
            return Backend.ok(data);
        });

        backend.route("m/orders/get", r -> {
            JSONObject order = backend.find("inOrders", "no", r.get("no"));
            if (!"0".equals(r.get("inOrOut")) || order == null || !isBuyer(order, r.get("buyerUserId"))) {
                return Backend.answer(0, "订单不存在");
            }
            JSONObject details = (JSONObject) order.clone();
            JSONArray ins = new JSONArray();
            for (Object b : backend.table("inBills")) {
                JSONObject bill = (JSONObject) b;
                if (bill.getString("orderid").equals(order.getString("no"))) {
                    JSONObject in = new JSONObject(true);
                    in.put("serialNo", bill.getString("billid"));
                    in.put("createDate", bill.getLongValue("createDate"));
                    in.put("count", received(bill));
                    ins.add(in);
                }
            }
            details.put("ins", ins);
            JSONArray data = new JSONArray();
            data.add(details);
            return Backend.ok(data);
        });

        backend.route("app/receiving/checkDeliveryOrder", r -> {
            JSONObject delivery = delivery(backend, r.get("deliveryorderid"), r.get("orderid"));
            if (delivery == null) {
                return Backend.answer(0, "出库单号不存在");
            }
            if (delivery.getBooleanValue("received")) {
                return Backend.answer(0, "该出库单已入库");
            }
            JSONArray goodslist = new JSONArray();
            int total = 0;
            for (Object g : delivery.getJSONArray("goods")) {
                JSONObject goods = (JSONObject) g;
                JSONObject line = new JSONObject(true);
                line.put("name", goods.getString("name"));
                line.put("count", goods.getJSONArray("codes").size());
                total += goods.getJSONArray("codes").size();
                goodslist.add(line);
            }
            JSONObject data = new JSONObject(true);
            data.put("totalcount", total);
            data.put("goodslist", goodslist);
            return Backend.ok(data);
        });

        backend.route("app/receiving/submitCodes", r -> submitCodes(backend, r));

        backend.route("app/dealerReceiving/billDetail", r -> {
            JSONObject bill = bill(backend, r);
            if (bill == null) {
                return Backend.answer(0, "入库单不存在");
            }
            JSONArray totallist = new JSONArray();
            JSONArray receivedList = new JSONArray();
            int expected = 0;
            for (Object g : bill.getJSONArray("goods")) {
                JSONObject goods = (JSONObject) g;
                JSONObject total = new JSONObject(true);
                total.put("name", goods.getString("name"));
                total.put("count", goods.getString("expected"));
                totallist.add(total);
                expected += goods.getIntValue("expected");
                if (!goods.getJSONArray("codes").isEmpty()) {
                    JSONObject got = new JSONObject(true);
                    got.put("goodsid", goods.getString("goodsid"));
                    got.put("name", goods.getString("name"));
                    got.put("count", String.valueOf(goods.getJSONArray("codes").size()));
                    receivedList.add(got);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("shipper", bill.getString("shipper"));
            data.put("status", bill.getString("status"));
            data.put("associateid", bill.getString("orderid"));
            data.put("type", bill.getString("type"));
            data.put("pattern", bill.getString("pattern"));
            data.put("operator", bill.getString("operator"));
            data.put("organ", bill.getString("organ"));
            data.put("totalcount", String.valueOf(expected));
            data.put("totallist", totallist);
            data.put("receivedcount", String.valueOf(received(bill)));
            data.put("receivedList", receivedList);
            data.put("haserror", bill.getJSONArray("errorCodes").isEmpty() ? "0" : "1");
            return Backend.ok(data);
        });

        backend.route("app/billDetail/queryCodes", r -> {
            JSONObject bill = bill(backend, r);
            if (bill == null) {
                return Backend.answer(0, "入库单不存在");
            }
            JSONArray codes = new JSONArray();
            for (Object g : bill.getJSONArray("goods")) {
                JSONObject goods = (JSONObject) g;
                if (goods.getString("goodsid").equals(r.get("goodsid"))) {
                    for (Object code : goods.getJSONArray("codes")) {
                        JSONObject line = new JSONObject(true);
                        line.put("code", code);
                        line.put("type", codeType((String) code));
                        codes.add(line);
                    }
                }
            }
            return Backend.ok(Backend.page(codes, r));
        });

        backend.route("app/billDetail/queryErrorCodes", r -> {
            JSONObject bill = bill(backend, r);
            if (bill == null) {
                return Backend.answer(0, "入库单不存在");
            }
            return Backend.ok(Backend.page(bill.getJSONArray("errorCodes"), r));
        });

        backend.route("orderException/getexceptionlist", r -> Backend.ok(backend.table("inExceptionCauses")));

        // the help page of the short receiving's reasons (HelpActivity): the same reasons, one a line
        backend.route("orderException/orderexceptionhelp", r -> {
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>异常入库原因</title></head><body>"
                    + "<h3>异常入库原因</h3><p>实际入库少于应入库时，选择一个原因后确定，按此原因部分入库：</p><ul>");
            for (Object o : backend.table("inExceptionCauses")) {
                JSONObject cause = (JSONObject) o;
                page.append("<li>").append(cause.getString("exName"))
                        .append("3".equals(cause.getString("exCode")) ? "：请在下方填写原因，不超过20个字" : "").append("</li>");
            }
            return new Backend.Raw("text/html;charset=UTF-8", page.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /**
     * A receiving: the codes (or, for a whole submit, all of the delivery's codes) must belong to
     * the delivery; missing goods need a reason (status) before they are accepted short. Accepted
     * codes make an inbound bill and so enter the dealer's stock.
     */
    private static Object submitCodes(Backend backend, Backend.Request r) {
        JSONObject order = backend.find("inOrders", "no", r.get("orderid"));
        if (order == null || !backend.account().getString("orgid").equals(r.get("dealerid"))) {
            return Backend.answer(0, "订单不存在");
        }
        JSONObject stop = StocktakeRoutes.stopped(backend, "入库");
        if (stop != null) {
            return stop;
        }
        JSONObject delivery = delivery(backend, r.get("deliveryorderid"), order.getString("no"));
        if (delivery == null) {
            return Backend.answer(0, "出库单号不存在");
        }
        if (delivery.getBooleanValue("received")) {
            return Backend.answer(0, "该出库单已入库");
        }
        boolean whole = r.getInt("submittype", 1) == 2;
        Set<String> submitted = new LinkedHashSet<>();
        if (!whole) {
            for (String code : String.valueOf(r.get("data")).split(",")) {
                if (!code.trim().isEmpty()) {
                    submitted.add(code.trim());
                }
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());

        // codes not in this delivery
        List<String> foreign = new ArrayList<>(submitted);
        for (Object g : delivery.getJSONArray("goods")) {
            foreign.removeAll(((JSONObject) g).getJSONArray("codes").toJavaList(String.class));
        }
        if (!foreign.isEmpty()) {
            for (String code : foreign) {
                JSONObject error = new JSONObject(true);
                error.put("code", code);
                error.put("reason", "不属于该出库单");
                error.put("date", now);
                delivery.getJSONArray("errorCodes").add(error);
            }
            JSONObject errors = new JSONObject(true);
            errors.put("msg", "不属于该出库单的数码");
            errors.put("list", foreign);
            JSONArray errorlist = new JSONArray();
            errorlist.add(errors);
            JSONObject answer = Backend.answer(3, "有" + foreign.size() + "个数码不属于该出库单");
            answer.put("data", result(null, now, null, 0, backend, errorlist, new JSONArray()));
            return answer;
        }

        // goods short of the delivery
        JSONArray billGoods = new JSONArray();
        JSONArray shortagelist = new JSONArray();
        int accepted = 0;
        for (Object g : delivery.getJSONArray("goods")) {
            JSONObject goods = (JSONObject) g;
            List<String> codes = goods.getJSONArray("codes").toJavaList(String.class);
            List<String> got = new ArrayList<>(codes);
            if (!whole) {
                got.retainAll(submitted);
            }
            accepted += got.size();
            JSONObject line = new JSONObject(true);
            line.put("goodsid", goods.getString("goodsid"));
            line.put("name", goods.getString("name"));
            line.put("expected", codes.size());
            line.put("codes", got);
            billGoods.add(line);
            if (got.size() < codes.size()) {
                JSONObject shortage = new JSONObject(true);
                shortage.put("name", goods.getString("name"));
                shortage.put("totalcount", codes.size());
                shortage.put("actualcount", got.size());
                shortagelist.add(shortage);
            }
        }
        if (!shortagelist.isEmpty() && r.getInt("status", 0) == 0) {
            JSONObject answer = Backend.answer(2, "商品数量与出库单不符");
            answer.put("data", result(null, now, null, accepted, backend, new JSONArray(), shortagelist));
            return answer;
        }

        // the bill
        JSONArray bills = backend.table("inBills");
        String billid = "RK" + now.substring(0, 10).replace("-", "") + String.format("%04d", bills.size() + 1);
        String status = shortagelist.isEmpty() ? "已入库" : "部分入库";
        JSONObject bill = new JSONObject(true);
        bill.put("billid", billid);
        bill.put("orderid", order.getString("no"));
        bill.put("deliveryorderid", delivery.getString("deliveryorderid"));
        bill.put("receivingtype", r.getInt("receivingtype", 0));
        bill.put("createDate", System.currentTimeMillis());
        bill.put("date", now);
        bill.put("status", status);
        bill.put("type", receivingName(r.getInt("receivingtype", 0)));
        bill.put("pattern", whole ? "整单入库" : "拆单入库");
        bill.put("operator", backend.account().getString("linkman"));
        bill.put("organ", backend.account().getString("name"));
        bill.put("shipper", order.getString("sellerOrgName"));
        bill.put("reason", shortagelist.isEmpty() ? "" : causeName(backend, r.getInt("status", 0), r.get("reason")));
        bill.put("goods", billGoods);
        bill.put("errorCodes", delivery.getJSONArray("errorCodes"));
        bills.add(bill);
        delivery.put("received", true);
        for (Object g : billGoods) {
            for (Object code : ((JSONObject) g).getJSONArray("codes")) {
                JSONObject stock = backend.find("codes", "code", code);
                if (stock == null) {
                    stock = new JSONObject(true);
                    stock.put("code", code);
                    stock.put("type", "听码".equals(codeType((String) code)) ? "can" : "box");
                    stock.put("goodsid", ((JSONObject) g).getString("goodsid"));
                    backend.table("codes").add(stock);
                }
                stock.put("holder", "dealer");
            }
        }

        int in = 0;
        for (Object b : bills) {
            if (((JSONObject) b).getString("orderid").equals(order.getString("no"))) {
                in += received((JSONObject) b);
            }
        }
        order.put("noInNum", Math.max(0, order.getIntValue("totalProCodeNum") - in));
        boolean open = false;
        for (JSONObject other : deliveries(backend, order.getString("no"))) {
            open |= !other.getBooleanValue("received");
        }
        order.put("statusStr", open ? "部分收货" : "已完成");
        order.put("inAble", open ? "1" : "0");
        return Backend.ok(result(billid, now, status, accepted, backend, new JSONArray(), new JSONArray()));
    }

    private static JSONObject result(String billid, String date, String status, int count, Backend backend,
                                     JSONArray errorlist, JSONArray shortagelist) {
        JSONObject data = new JSONObject(true);
        data.put("orderid", billid);
        data.put("date", date);
        data.put("status", status);
        data.put("goodscount", String.valueOf(count));
        data.put("operator", backend.account().getString("linkman"));
        data.put("errorlist", errorlist);
        data.put("shortagelist", shortagelist);
        return data;
    }

    /** The order's buyer, given as the dealer's user id or its org id. */
    private static boolean isBuyer(JSONObject order, String buyer) {
        return buyer != null && (buyer.equals(order.getString("buyerUserId")) || buyer.equals(order.getString("buyerOrgId")));
    }

    private static List<JSONObject> deliveries(Backend backend, String orderid) {
        List<JSONObject> list = new ArrayList<>();
        for (Object d : backend.table("inDeliveries")) {
            if (((JSONObject) d).getString("orderid").equals(orderid)) {
                list.add((JSONObject) d);
            }
        }
        return list;
    }

    private static JSONObject delivery(Backend backend, String deliveryorderid, String orderid) {
        JSONObject delivery = backend.find("inDeliveries", "deliveryorderid", deliveryorderid);
        return delivery != null && delivery.getString("orderid").equals(orderid) ? delivery : null;
    }

    private static JSONObject bill(Backend backend, Backend.Request r) {
        JSONObject bill = backend.find("inBills", "billid", r.get("billid"));
        return bill != null && backend.account().getString("orgid").equals(r.get("dealerid")) ? bill : null;
    }

    private static int received(JSONObject bill) {
        int count = 0;
        for (Object g : bill.getJSONArray("goods")) {
            count += ((JSONObject) g).getJSONArray("codes").size();
        }
        return count;
    }

    /** The app's receiving type for an order type: purchase 0, transfer 1, return 6, exchange 7. */
    private static int receivingType(int ordertype) {
        return ordertype == 2 ? 0 : ordertype == 3 ? 1 : ordertype;
    }

    private static String receivingName(int receivingtype) {
        switch (receivingtype) {
            case 1:
                return "调货入库";
            case 3:
                return "派单入库";
            case 6:
                return "退货入库";
            case 7:
                return "换货入库";
            default:
                return "采购入库";
        }
    }

    private static String causeName(Backend backend, int exCode, String text) {
        JSONObject cause = backend.find("inExceptionCauses", "exCode", String.valueOf(exCode));
        String name = cause == null ? "" : cause.getString("exName");
        return text == null || text.isEmpty() || "0".equals(text) ? name : name + "：" + text;
    }

    private static String codeType(String code) {
        return code.matches("[0-9]+") ? "听码" : "箱码";
    }
}
