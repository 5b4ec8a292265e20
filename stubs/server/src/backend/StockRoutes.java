/*
 * Part of the backend stand-in (see Backend): the endpoints of dealer bills, stock, sub-stores and trace.
 *
 * The dealer's bills are those goods in and goods out keep: "inBills" (by receivingtype) and
 * "outBills" (by deliverytype), each with its goods lines and their codes. The dealer's stock is what
 * it holds: the codes the "codes" table gives to the dealer, and the codes of its inbound bills that
 * no outbound bill took and no one else holds. This area's own model (seed.json): "stockGoods" (each
 * goods' package and the warehouse it is kept in), "stockBoxes" (the can codes each box code holds),
 * "subStores" (the dealer's stores, their profile and figures), "storeBills" (what a store received:
 * expected goods, received codes, refused codes) and "storeSales" (what a store sold). A store's goods
 * are the codes the "codes" table gives to "store:<id>".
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
import java.util.Map;
import java.util.Set;

class StockRoutes {
    private static final String NO_DEALER = "经销商信息有误，请重新登录";

    static void install(Backend backend) {
        backend.route("app/dealerReceiving/billList", request -> billList(backend, request, "inBills", "receivingtype", "shipper"));
        backend.route("app/dealerDelivery/billList", request -> billList(backend, request, "outBills", "deliverytype", "receiver"));
        backend.route("app/inventoryList", request -> inventoryList(backend, request));
        backend.route("app/receiving/statement", request -> statement(backend, request, "inBills"));
        backend.route("app/delivery/statement", request -> statement(backend, request, "outBills"));
        backend.route("baseInfo/store/list", request -> storeList(backend, request));
        backend.route("baseInfo/store/details", request -> storeDetails(backend, request));
        backend.route("app/storeReceiving/billList", request -> storeReceivingList(backend, request));
        backend.route("app/storeReceiving/billDetail", request -> storeReceivingDetail(backend, request));
        backend.route("app/storeSale/billList", request -> storeSaleList(backend, request));
        backend.route("app/storeSale/billDetail", request -> storeSaleDetail(backend, request));
        backend.route("app/inspector/check", request -> check(backend, request));

        // a store receiving bill's line codes and refused codes; the dealer's bills go on to goods in and out
        final Backend.Route dealerCodes = backend.installed("app/billDetail/queryCodes");
        backend.route("app/billDetail/queryCodes", request -> {
            JSONObject bill = backend.find("storeBills", "billid", request.get("billid"));
            if (bill == null || !isDealer(backend, request)) {
                return dealerCodes == null ? Backend.answer(0, "单据不存在") : dealerCodes.handle(request);
            }
            JSONArray codes = new JSONArray();
            for (Object g : bill.getJSONArray("goods")) {
                JSONObject line = (JSONObject) g;
                if (line.getString("goodsid").equals(request.get("goodsid"))) {
                    for (Object code : line.getJSONArray("codes")) {
                        JSONObject row = new JSONObject(true);
                        row.put("code", code);
                        row.put("type", isCan((String) code) ? "听码" : "箱码");
                        codes.add(row);
                    }
                }
            }
            return Backend.ok(Backend.page(codes, request));
        });
        final Backend.Route dealerErrors = backend.installed("app/billDetail/queryErrorCodes");
        backend.route("app/billDetail/queryErrorCodes", request -> {
            JSONObject bill = backend.find("storeBills", "billid", request.get("billid"));
            if (bill == null || !isDealer(backend, request)) {
                return dealerErrors == null ? Backend.answer(0, "单据不存在") : dealerErrors.handle(request);
            }
            return Backend.ok(Backend.page(bill.getJSONArray("errorCodes"), request));
        });
    }

    // ---------------------------------------------------------------- dealer bills

    /** The dealer's bills of one type, newest first, paged. */
    private static Object billList(Backend backend, Backend.Request request, String table, String typeField, String party) {
        if (!isDealer(backend, request)) {
            return Backend.answer(0, NO_DEALER);
        }
        int type = request.getInt(typeField, -1);
        JSONArray rows = new JSONArray();
        for (JSONObject bill : newestFirst(table(backend, table))) {
            if (bill.getIntValue(typeField) == type) {
                JSONObject row = new JSONObject(true);
                row.put("billid", bill.getString("billid"));
                row.put("date", bill.getString("date"));
                row.put(party, bill.getString("inBills".equals(table) ? "shipper" : "target"));
                row.put("status", bill.getString("status"));
                row.put("goodslist", goodsList(bill, null));
                rows.add(row);
            }
        }
        return Backend.ok(Backend.page(rows, request));
    }

    // ---------------------------------------------------------------- stock

    /**
     * Each goods the dealer deals in (filtered by the url-encoded search name, paged): what it holds
     * now, what it has had in all (held and shipped), and this month's inbound and outbound codes.
     */
    private static Object inventoryList(Backend backend, Backend.Request request) throws Exception {
        if (!isDealer(backend, request)) {
            return Backend.answer(0, NO_DEALER);
        }
        String search = searchText(request.get("searchname"));
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        Map<String, String> held = held(backend);
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, String> goods : goodsNames(backend).entrySet()) {
            String goodsid = goods.getKey();
            if (!search.isEmpty() && !goods.getValue().contains(search)) {
                continue;
            }
            int rest = 0;
            for (String owner : held.values()) {
                rest += goodsid.equals(owner) ? 1 : 0;
            }
            int shipped = 0, monthIn = 0, monthOut = 0;
            for (JSONObject bill : table(backend, "outBills")) {
                shipped += countOf(bill, goodsid);
                monthOut += bill.getString("date").startsWith(month) ? countOf(bill, goodsid) : 0;
            }
            for (JSONObject bill : table(backend, "inBills")) {
                monthIn += bill.getString("date").startsWith(month) ? countOf(bill, goodsid) : 0;
            }
            JSONObject extra = backend.find("stockGoods", "goodsid", goodsid);
            JSONObject row = new JSONObject(true);
            row.put("goodsid", goodsid);
            row.put("goodsname", goods.getValue());
            row.put("storename", extra == null ? backend.account().getString("name") : extra.getString("storename"));
            row.put("restcount", rest);
            row.put("totalcount", rest + shipped);
            row.put("cmrcount", monthIn);
            row.put("cmdcount", monthOut);
            rows.add(row);
        }
        return Backend.ok(Backend.page(rows, request));
    }

    /** Each bill of one direction that moved the goods: its number, date, type, other party and count. */
    private static Object statement(Backend backend, Backend.Request request, String table) {
        if (!isDealer(backend, request)) {
            return Backend.answer(0, NO_DEALER);
        }
        String goodsid = request.get("goodsid");
        if (!goodsNames(backend).containsKey(goodsid)) {
            return Backend.answer(0, "商品不存在");
        }
        JSONArray rows = new JSONArray();
        for (JSONObject bill : newestFirst(table(backend, table))) {
            int count = countOf(bill, goodsid);
            if (count > 0) {
                JSONObject row = new JSONObject(true);
                row.put("billid", bill.getString("billid"));
                row.put("date", bill.getString("date"));
                row.put("type", bill.getString("type"));
                row.put("organ", bill.getString("inBills".equals(table) ? "shipper" : "target"));
                row.put("count", count);
                rows.add(row);
            }
        }
        return Backend.ok(Backend.page(rows, request));
    }

    // ---------------------------------------------------------------- sub-stores

    /** The dealer's stores whose name holds the (url-encoded) search name, paged by pagesize. */
    private static Object storeList(Backend backend, Backend.Request request) throws Exception {
        if (!isDealer(backend, request)) {
            return Backend.answer(0, NO_DEALER);
        }
        String search = searchText(request.get("storename"));
        JSONArray rows = new JSONArray();
        for (JSONObject store : table(backend, "subStores")) {
            if (search.isEmpty() || store.getString("name").contains(search)) {
                JSONObject row = new JSONObject(true);
                for (String field : new String[]{"id", "name", "linkman", "phone", "address"}) {
                    row.put(field, store.get(field));
                }
                rows.add(row);
            }
        }
        return Backend.ok(Backend.page(rows, request));
    }

    /** A store's profile and figures, and the goods it holds now (its codes, by goods). */
    private static Object storeDetails(Backend backend, Backend.Request request) {
        JSONObject store = backend.find("subStores", "id", request.getInt("storeid", -1));
        if (!isDealer(backend, request) || store == null) {
            return Backend.answer(0, "门店不存在");
        }
        String holder = "store:" + store.getIntValue("id");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject code : table(backend, "codes")) {
            if (holder.equals(code.getString("holder"))) {
                counts.merge(code.getString("goodsid"), 1, Integer::sum);
            }
        }
        Map<String, String> names = goodsNames(backend);
        JSONArray goods = new JSONArray();
        int total = 0;
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            JSONObject row = new JSONObject(true);
            JSONObject extra = backend.find("stockGoods", "goodsid", entry.getKey());
            row.put("goodsid", entry.getKey());
            row.put("name", names.get(entry.getKey()));
            row.put("standard", extra == null ? "" : extra.getString("standard"));
            row.put("count", entry.getValue());
            goods.add(row);
            total += entry.getValue();
        }
        JSONObject data = new JSONObject(true);
        data.putAll(store);
        data.put("stocktotal", total);
        data.put("goods", goods);
        return Backend.ok(data);
    }

    /** A store's receiving bills of the given type, newest first, paged. */
    private static Object storeReceivingList(Backend backend, Backend.Request request) {
        if (!isDealer(backend, request)) {
            return Backend.answer(0, NO_DEALER);
        }
        int storeid = request.getInt("storeid", -1);
        int type = request.getInt("receivingtype", 0);
        JSONArray rows = new JSONArray();
        for (JSONObject bill : newestFirst(table(backend, "storeBills"))) {
            if (bill.getIntValue("storeid") == storeid && bill.getIntValue("receivingtype") == type) {
                JSONObject row = new JSONObject(true);
                row.put("billid", bill.getString("billid"));
                row.put("date", bill.getString("date"));
                row.put("shipper", bill.getString("shipper"));
                row.put("status", bill.getString("status"));
                row.put("goodslist", goodsList(bill, null));
                rows.add(row);
            }
        }
        return Backend.ok(Backend.page(rows, request));
    }

    /** One receiving bill of the store: expected and received goods, and whether codes were refused. */
    private static Object storeReceivingDetail(Backend backend, Backend.Request request) {
        JSONObject bill = backend.find("storeBills", "billid", request.get("billid"));
        if (!isDealer(backend, request) || bill == null || bill.getIntValue("storeid") != request.getInt("storeid", -1)) {
            return Backend.answer(0, "入库单不存在");
        }
        JSONArray expected = new JSONArray();
        JSONArray received = new JSONArray();
        int expectedCount = 0, receivedCount = 0;
        for (Object g : bill.getJSONArray("goods")) {
            JSONObject line = (JSONObject) g;
            expected.add(goodsRow(backend, line, line.getIntValue("expected")));
            expectedCount += line.getIntValue("expected");
            int codes = line.getJSONArray("codes").size();
            if (codes > 0) {
                received.add(goodsRow(backend, line, codes));
                receivedCount += codes;
            }
        }
        JSONObject data = new JSONObject(true);
        for (String field : new String[]{"operator", "shipper", "status", "associateid", "type", "pattern", "organ"}) {
            data.put(field, bill.getString(field));
        }
        data.put("totalcount", expectedCount);
        data.put("totallist", expected);
        data.put("receivedcount", receivedCount);
        data.put("receivedList", received);
        data.put("haserror", bill.getJSONArray("errorCodes").isEmpty() ? "0" : "1");
        return Backend.ok(data);
    }

    /** A store's sales bills, newest first, paged. */
    private static Object storeSaleList(Backend backend, Backend.Request request) {
        if (!isDealer(backend, request)) {
            return Backend.answer(0, NO_DEALER);
        }
        int storeid = request.getInt("storeid", -1);
        JSONArray rows = new JSONArray();
        for (JSONObject sale : newestFirst(table(backend, "storeSales"))) {
            if (sale.getIntValue("storeid") == storeid) {
                JSONObject row = new JSONObject(true);
                row.put("billid", sale.getString("billid"));
                row.put("date", sale.getString("date"));
                row.put("operator", sale.getString("operator"));
                row.put("status", sale.getString("status"));
                row.put("goodslist", goodsList(sale, "count"));
                rows.add(row);
            }
        }
        return Backend.ok(Backend.page(rows, request));
    }

    /** One sales bill: buyer, store, activity and the goods sold. */
    private static Object storeSaleDetail(Backend backend, Backend.Request request) {
        JSONObject sale = backend.find("storeSales", "billid", request.get("billid"));
        if (!isDealer(backend, request) || sale == null) {
            return Backend.answer(0, "销售单不存在");
        }
        JSONObject data = new JSONObject(true);
        for (String field : new String[]{"date", "purchaser", "mobile", "status", "operator", "activity"}) {
            data.put(field, sale.getString(field));
        }
        data.put("storename", backend.find("subStores", "id", sale.getIntValue("storeid")).getString("name"));
        JSONArray lines = new JSONArray();
        for (Object g : sale.getJSONArray("goods")) {
            JSONObject line = (JSONObject) g;
            lines.add(goodsRow(backend, line, line.getIntValue("count")));
        }
        data.put("salesList", lines);
        return Backend.ok(data);
    }

    // ---------------------------------------------------------------- trace

    /**
     * Traces each code of codeArr (box codes, or can codes as digits): its goods, its box, each can
     * of it (every can of the box for a box code, the one can for a can code) and every bill, of the
     * dealer or of a store, that moved the can or its box, oldest first. An unknown code answers
     * state 0 with the code.
     */
    private static Object check(Backend backend, Backend.Request request) {
        String codeArr = request.get("codeArr");
        if (codeArr == null || codeArr.trim().isEmpty()) {
            return Backend.answer(0, "请扫描或输入商品码");
        }
        Map<String, String> names = goodsNames(backend);
        Map<String, JSONObject> products = new LinkedHashMap<>();
        Map<String, JSONObject> boxes = new LinkedHashMap<>();
        for (String code : codeArr.split(",")) {
            code = code.trim();
            String boxcode = isCan(code) ? "" : code;
            List<String> cans = new ArrayList<>();
            for (JSONObject box : table(backend, "stockBoxes")) {
                List<String> held = box.getJSONArray("cans").toJavaList(String.class);
                if (box.getString("boxcode").equals(code)) {
                    cans.addAll(held);
                } else if (held.contains(code)) {
                    boxcode = box.getString("boxcode");
                    cans.add(code);
                }
            }
            if (isCan(code) && cans.isEmpty()) {
                cans.add(code);
            } else if (cans.isEmpty()) {
                cans.add("");
            }
            String goodsid = goodsOf(backend, code.equals(boxcode) || boxcode.isEmpty() ? code : boxcode);
            if (goodsid == null) {
                return Backend.answer(0, "未查询到数码" + code + "的追溯信息");
            }
            JSONObject product = products.get(goodsid);
            if (product == null) {
                product = new JSONObject(true);
                product.put("productName", names.get(goodsid));
                product.put("voList", new JSONArray());
                products.put(goodsid, product);
            }
            JSONObject box = boxes.get(goodsid + "/" + boxcode);
            if (box == null) {
                box = new JSONObject(true);
                box.put("boxcode", boxcode);
                box.put("voList", new JSONArray());
                boxes.put(goodsid + "/" + boxcode, box);
                product.getJSONArray("voList").add(box);
            }
            for (String can : cans) {
                boolean shown = false;
                for (Object c : box.getJSONArray("voList")) {
                    shown |= can.equals(((JSONObject) c).getString("barcode"));
                }
                if (!shown) {
                    JSONObject canRow = new JSONObject(true);
                    canRow.put("barcode", can);
                    canRow.put("voList", movements(backend, boxcode, can));
                    box.getJSONArray("voList").add(canRow);
                }
            }
        }
        return Backend.ok(new JSONArray(new ArrayList<>(products.values())));
    }

    /** Every bill that moved the box or the can, oldest first, as a movement record. */
    private static JSONArray movements(Backend backend, String boxcode, String can) {
        String dealer = backend.account().getString("name");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject bill : table(backend, "inBills")) {
            if (holds(bill, boxcode) || holds(bill, can)) {
                found.add(movement(bill, "入库", dealer, bill.getString("shipper"), "", ""));
            }
        }
        for (JSONObject bill : table(backend, "outBills")) {
            if (holds(bill, boxcode) || holds(bill, can)) {
                String target = bill.getString("target");
                found.add(movement(bill, "出库", dealer, dealer, target, target));
            }
        }
        for (JSONObject bill : table(backend, "storeBills")) {
            if (holds(bill, boxcode) || holds(bill, can)) {
                found.add(movement(bill, "入库", bill.getString("organ"), bill.getString("shipper"), "", ""));
            }
        }
        found.sort((a, b) -> a.getString("createDateStr").compareTo(b.getString("createDateStr")));
        return new JSONArray(new ArrayList<>(found));
    }

    private static JSONObject movement(JSONObject bill, String inOrOut, String owner, String source,
                                       String expectedTarget, String target) {
        String type = bill.getString("type");
        JSONObject move = new JSONObject(true);
        move.put("serialNo", bill.getString("billid"));
        move.put("type", type != null && type.endsWith(inOrOut) ? type.substring(0, type.length() - 2) : type);
        move.put("inOrOut", inOrOut);
        move.put("createDateStr", bill.getString("date"));
        move.put("ownerName", owner);
        move.put("sourceName", source);
        move.put("sourceTargetName", expectedTarget);
        move.put("targetName", target);
        move.put("operator", bill.getString("operator"));
        return move;
    }

    // ---------------------------------------------------------------- helpers

    /** The request's dealerid is the logged-in dealer's org. */
    private static boolean isDealer(Backend backend, Backend.Request request) {
        return backend.account().getString("orgid").equals(request.get("dealerid"));
    }

    /** A search name as sent, trimmed; empty when none was sent. */
    private static String searchText(String value) {
        return value == null ? "" : value.trim();
    }

    /** A table of the model as rows (an area not in this model counts as empty). */
    private static List<JSONObject> table(Backend backend, String name) {
        JSONArray table = backend.table(name);
        return table == null ? new ArrayList<>() : table.toJavaList(JSONObject.class);
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort((a, b) -> b.getString("date").compareTo(a.getString("date")));
        return rows;
    }

    private static boolean isCan(String code) {
        return code.matches("[0-9]+");
    }

    /** Every goods the dealer deals in, by id: the goods table, and the goods its bills name. */
    private static Map<String, String> goodsNames(Backend backend) {
        Map<String, String> names = new LinkedHashMap<>();
        for (JSONObject goods : table(backend, "goods")) {
            names.put(goods.getString("goodsid"), goods.getString("name"));
        }
        for (String table : new String[]{"inBills", "outBills", "storeBills"}) {
            for (JSONObject bill : table(backend, table)) {
                for (Object g : bill.getJSONArray("goods")) {
                    JSONObject line = (JSONObject) g;
                    names.putIfAbsent(line.getString("goodsid"), line.getString("name"));
                }
            }
        }
        return names;
    }

    /** The goods of a code: from the codes table, else from a bill line that holds it; null if unknown. */
    private static String goodsOf(Backend backend, String code) {
        JSONObject known = backend.find("codes", "code", code);
        if (known != null) {
            return known.getString("goodsid");
        }
        for (String table : new String[]{"inBills", "outBills", "storeBills"}) {
            for (JSONObject bill : table(backend, table)) {
                for (Object g : bill.getJSONArray("goods")) {
                    if (((JSONObject) g).getJSONArray("codes").contains(code)) {
                        return ((JSONObject) g).getString("goodsid");
                    }
                }
            }
        }
        return null;
    }

    /**
     * The codes the dealer holds now, with their goods: those the codes table gives to the dealer,
     * and those of its inbound bills that no outbound bill took and the codes table gives to no one else.
     */
    private static Map<String, String> held(Backend backend) {
        Map<String, String> held = new LinkedHashMap<>();
        for (JSONObject code : table(backend, "codes")) {
            if ("dealer".equals(code.getString("holder"))) {
                held.put(code.getString("code"), code.getString("goodsid"));
            }
        }
        Set<String> shipped = new LinkedHashSet<>();
        for (JSONObject bill : table(backend, "outBills")) {
            for (Object g : bill.getJSONArray("goods")) {
                shipped.addAll(((JSONObject) g).getJSONArray("codes").toJavaList(String.class));
            }
        }
        for (JSONObject bill : table(backend, "inBills")) {
            for (Object g : bill.getJSONArray("goods")) {
                JSONObject line = (JSONObject) g;
                for (String code : line.getJSONArray("codes").toJavaList(String.class)) {
                    JSONObject known = backend.find("codes", "code", code);
                    if (!shipped.contains(code) && (known == null || "dealer".equals(known.getString("holder")))) {
                        held.put(code, line.getString("goodsid"));
                    }
                }
            }
        }
        return held;
    }

    /** Codes of the goods a bill moved. */
    private static int countOf(JSONObject bill, String goodsid) {
        int count = 0;
        for (Object g : bill.getJSONArray("goods")) {
            JSONObject line = (JSONObject) g;
            if (line.getString("goodsid").equals(goodsid)) {
                count += line.getJSONArray("codes").size();
            }
        }
        return count;
    }

    private static boolean holds(JSONObject bill, String code) {
        if (code.isEmpty()) {
            return false;
        }
        for (Object g : bill.getJSONArray("goods")) {
            if (((JSONObject) g).getJSONArray("codes").contains(code)) {
                return true;
            }
        }
        return false;
    }

    /** "name ×count" for each goods line: count from the given field, or the number of its codes. */
    private static JSONArray goodsList(JSONObject bill, String countField) {
        JSONArray list = new JSONArray();
        for (Object g : bill.getJSONArray("goods")) {
            JSONObject line = (JSONObject) g;
            int count = countField == null ? line.getJSONArray("codes").size() : line.getIntValue(countField);
            list.add(line.getString("name") + " ×" + count);
        }
        return list;
    }

    private static JSONObject goodsRow(Backend backend, JSONObject line, int count) {
        JSONObject extra = backend.find("stockGoods", "goodsid", line.getString("goodsid"));
        JSONObject row = new JSONObject(true);
        row.put("goodsid", line.getString("goodsid"));
        row.put("name", line.getString("name"));
        row.put("standard", extra == null ? "" : extra.getString("standard"));
        row.put("count", count);
        return row;
    }
}
