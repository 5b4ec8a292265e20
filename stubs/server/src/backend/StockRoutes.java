/*
 * Part of the backend stand-in (see Backend): the endpoints of dealer bills, stock, sub-stores and trace.
 *
 * Its model (seed.json): "stockGoods" (the goods and the warehouse each is kept in), "stockBoxes" (box
 * codes with their goods and the can codes they hold), "dealerBills" (the dealer's inbound and outbound
 * bills: direction "in" with its receivingtype, or "out" with its deliverytype; each line holds the box
 * codes it moved), "subStores" (the dealer's stores and their figures), "storeBills" (what a store
 * received: expected count, received codes, exception codes) and "storeSales" (what a store sold).
 * Stock and a store's goods are counted from these bills, so a bill added to them counts at once.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class StockRoutes {
    private static final String NO_DEALER = "经销商信息有误，请重新登录";

    static void install(Backend backend) {
        backend.route("app/dealerReceiving/billList", request -> billList(backend, request, "in", "receivingtype"));
        backend.route("app/dealerDelivery/billList", request -> billList(backend, request, "out", "deliverytype"));
        backend.route("app/inventoryList", request -> inventoryList(backend, request));
        backend.route("app/receiving/statement", request -> statement(backend, request, "in"));
        backend.route("app/delivery/statement", request -> statement(backend, request, "out"));
        backend.route("baseInfo/store/list", request -> storeList(backend, request));
        backend.route("baseInfo/store/details", request -> storeDetails(backend, request));
        backend.route("app/storeReceiving/billList", request -> storeReceivingList(backend, request));
        backend.route("app/storeReceiving/billDetail", request -> storeReceivingDetail(backend, request));
        backend.route("app/storeSale/billList", request -> storeSaleList(backend, request));
        backend.route("app/storeSale/billDetail", request -> storeSaleDetail(backend, request));
        backend.route("app/inspector/check", request -> check(backend, request));
    }

    // ---------------------------------------------------------------- dealer bills

    /** The dealer's bills of one direction and type, newest first, paged. */
    private static Object billList(Backend backend, Backend.Request request, String direction, String typeField) {
        if (!isDealer(backend, request)) {
            return Backend.answer(0, NO_DEALER);
        }
        int type = request.getInt(typeField, -1);
        JSONArray rows = new JSONArray();
        for (JSONObject bill : newestFirst(backend.table("dealerBills"))) {
            if (direction.equals(bill.getString("direction")) && bill.getIntValue("type") == type) {
                JSONObject row = new JSONObject(true);
                row.put("billid", bill.getString("billid"));
                row.put("date", bill.getString("date"));
                String party = "in".equals(direction) ? "shipper" : "receiver";
                row.put(party, bill.getString(party));
                row.put("status", bill.getString("status"));
                row.put("goodslist", goodsList(backend, bill.getJSONArray("lines"), null));
                rows.add(row);
            }
        }
        return Backend.ok(Backend.page(rows, request));
    }

    // ---------------------------------------------------------------- stock

    /** Stock of each goods counted from the bills, filtered by the (url-encoded) search name, paged. */
    private static Object inventoryList(Backend backend, Backend.Request request) throws Exception {
        if (!isDealer(backend, request)) {
            return Backend.answer(0, NO_DEALER);
        }
        String search = decoded(request.get("searchname"));
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        JSONArray rows = new JSONArray();
        for (Object item : backend.table("stockGoods")) {
            JSONObject goods = (JSONObject) item;
            if (!search.isEmpty() && !goods.getString("name").contains(search)) {
                continue;
            }
            int in = 0, out = 0, monthIn = 0, monthOut = 0;
            for (Object b : backend.table("dealerBills")) {
                JSONObject bill = (JSONObject) b;
                int count = countOf(bill, goods.getString("goodsid"));
                boolean thisMonth = bill.getString("date").startsWith(month);
                if ("in".equals(bill.getString("direction"))) {
                    in += count;
                    monthIn += thisMonth ? count : 0;
                } else {
                    out += count;
                    monthOut += thisMonth ? count : 0;
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("goodsid", goods.getString("goodsid"));
            row.put("goodsname", goods.getString("name"));
            row.put("storename", goods.getString("storename"));
            row.put("restcount", in - out);
            row.put("totalcount", in);
            row.put("cmrcount", monthIn);
            row.put("cmdcount", monthOut);
            rows.add(row);
        }
        return Backend.ok(Backend.page(rows, request));
    }

    /** Each bill of one direction that moved the goods: its number, date, type, other party and count. */
    private static Object statement(Backend backend, Backend.Request request, String direction) {
        if (!isDealer(backend, request)) {
            return Backend.answer(0, NO_DEALER);
        }
        String goodsid = request.get("goodsid");
        if (backend.find("stockGoods", "goodsid", goodsid) == null) {
            return Backend.answer(0, "商品不存在");
        }
        JSONArray rows = new JSONArray();
        for (JSONObject bill : newestFirst(backend.table("dealerBills"))) {
            int count = countOf(bill, goodsid);
            if (direction.equals(bill.getString("direction")) && count > 0) {
                JSONObject row = new JSONObject(true);
                row.put("billid", bill.getString("billid"));
                row.put("date", bill.getString("date"));
                row.put("type", bill.getString("typename") + ("in".equals(direction) ? "入库" : "出库"));
                row.put("organ", bill.getString("in".equals(direction) ? "shipper" : "receiver"));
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
        String search = decoded(request.get("storename"));
        JSONArray rows = new JSONArray();
        for (Object item : backend.table("subStores")) {
            JSONObject store = (JSONObject) item;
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

    /** A store's profile and figures, and the goods it holds: received codes less what it sold. */
    private static Object storeDetails(Backend backend, Backend.Request request) {
        JSONObject store = backend.find("subStores", "id", request.getInt("storeid", -1));
        if (!isDealer(backend, request) || store == null) {
            return Backend.answer(0, "门店不存在");
        }
        int storeid = store.getIntValue("id");
        Map<String, Integer> held = new LinkedHashMap<>();
        for (Object b : backend.table("storeBills")) {
            JSONObject bill = (JSONObject) b;
            if (bill.getIntValue("storeid") == storeid) {
                for (Object l : bill.getJSONArray("lines")) {
                    JSONObject line = (JSONObject) l;
                    held.merge(line.getString("goodsid"), line.getJSONArray("codes").size(), Integer::sum);
                }
            }
        }
        for (Object s : backend.table("storeSales")) {
            JSONObject sale = (JSONObject) s;
            if (sale.getIntValue("storeid") == storeid) {
                for (Object l : sale.getJSONArray("lines")) {
                    JSONObject line = (JSONObject) l;
                    held.merge(line.getString("goodsid"), -line.getIntValue("count"), Integer::sum);
                }
            }
        }
        JSONArray goods = new JSONArray();
        int total = 0;
        for (Map.Entry<String, Integer> entry : held.entrySet()) {
            if (entry.getValue() > 0) {
                JSONObject row = goodsRow(backend, entry.getKey());
                row.put("count", entry.getValue());
                goods.add(row);
                total += entry.getValue();
            }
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
        for (JSONObject bill : newestFirst(backend.table("storeBills"))) {
            if (bill.getIntValue("storeid") == storeid && bill.getIntValue("type") == type) {
                JSONObject row = new JSONObject(true);
                row.put("billid", bill.getString("billid"));
                row.put("date", bill.getString("date"));
                row.put("shipper", bill.getString("shipper"));
                row.put("status", bill.getString("status"));
                row.put("goodslist", goodsList(backend, bill.getJSONArray("lines"), null));
                rows.add(row);
            }
        }
        return Backend.ok(Backend.page(rows, request));
    }

    /** One receiving bill of the store: expected and received goods, and whether codes were refused. */
    private static Object storeReceivingDetail(Backend backend, Backend.Request request) {
        JSONObject bill = backend.find("storeBills", "billid", request.get("billid"));
        if (!isDealer(backend, request) || bill == null || bill.getIntValue("storeid") != request.getInt("storeid", -1)) {
            return Backend.answer(0, "单据不存在");
        }
        JSONArray expected = new JSONArray();
        JSONArray received = new JSONArray();
        int expectedCount = 0, receivedCount = 0;
        for (Object l : bill.getJSONArray("lines")) {
            JSONObject line = (JSONObject) l;
            JSONObject row = goodsRow(backend, line.getString("goodsid"));
            row.put("count", line.getIntValue("expected"));
            expected.add(row);
            expectedCount += line.getIntValue("expected");
            int codes = line.getJSONArray("codes").size();
            if (codes > 0) {
                row = goodsRow(backend, line.getString("goodsid"));
                row.put("count", codes);
                received.add(row);
                receivedCount += codes;
            }
        }
        JSONObject data = new JSONObject(true);
        for (String field : new String[]{"operator", "shipper", "status", "associateid", "pattern", "organ"}) {
            data.put(field, bill.getString(field));
        }
        data.put("type", bill.getString("typename"));
        data.put("totalcount", expectedCount);
        data.put("totallist", expected);
        data.put("receivedcount", receivedCount);
        data.put("receivedList", received);
        data.put("haserror", bill.getJSONArray("errorcodes").isEmpty() ? "0" : "1");
        return Backend.ok(data);
    }

    /** A store's sales bills, newest first, paged. */
    private static Object storeSaleList(Backend backend, Backend.Request request) {
        if (!isDealer(backend, request)) {
            return Backend.answer(0, NO_DEALER);
        }
        int storeid = request.getInt("storeid", -1);
        JSONArray rows = new JSONArray();
        for (JSONObject sale : newestFirst(backend.table("storeSales"))) {
            if (sale.getIntValue("storeid") == storeid) {
                JSONObject row = new JSONObject(true);
                row.put("billid", sale.getString("billid"));
                row.put("date", sale.getString("date"));
                row.put("operator", sale.getString("operator"));
                row.put("status", sale.getString("status"));
                row.put("goodslist", goodsList(backend, sale.getJSONArray("lines"), "count"));
                rows.add(row);
            }
        }
        return Backend.ok(Backend.page(rows, request));
    }

    /** One sales bill: buyer, store, activity and the goods sold. */
    private static Object storeSaleDetail(Backend backend, Backend.Request request) {
        JSONObject sale = backend.find("storeSales", "billid", request.get("billid"));
        if (!isDealer(backend, request) || sale == null) {
            return Backend.answer(0, "单据不存在");
        }
        JSONObject data = new JSONObject(true);
        for (String field : new String[]{"date", "purchaser", "mobile", "status", "operator", "activity"}) {
            data.put(field, sale.getString(field));
        }
        data.put("storename", backend.find("subStores", "id", sale.getIntValue("storeid")).getString("name"));
        JSONArray lines = new JSONArray();
        for (Object l : sale.getJSONArray("lines")) {
            JSONObject line = (JSONObject) l;
            JSONObject row = goodsRow(backend, line.getString("goodsid"));
            row.put("count", line.getIntValue("count"));
            lines.add(row);
        }
        data.put("salesList", lines);
        return Backend.ok(data);
    }

    // ---------------------------------------------------------------- trace

    /**
     * Traces each code of codeArr (box codes, or can codes as digits): its goods, its box, each can
     * of it (all the box's cans for a box code, the one can for a can code) and every bill, of the
     * dealer or of a store, that moved the box, oldest first. An unknown code answers state 0.
     */
    private static Object check(Backend backend, Backend.Request request) {
        String codeArr = request.get("codeArr");
        if (codeArr == null || codeArr.trim().isEmpty()) {
            return Backend.answer(0, "请扫描或输入商品码");
        }
        Map<String, JSONObject> products = new LinkedHashMap<>();
        Map<String, JSONObject> boxesShown = new LinkedHashMap<>();
        for (String code : codeArr.split(",")) {
            code = code.trim();
            JSONObject box = null;
            List<String> cans = new ArrayList<>();
            for (Object b : backend.table("stockBoxes")) {
                JSONObject candidate = (JSONObject) b;
                JSONArray boxCans = candidate.getJSONArray("cans");
                if (candidate.getString("boxcode").equals(code)) {
                    box = candidate;
                    cans.addAll(boxCans.toJavaList(String.class));
                } else if (boxCans.contains(code)) {
                    box = candidate;
                    cans.add(code);
                }
            }
            if (box == null) {
                return Backend.answer(0, "未查询到数码" + code + "的追溯信息");
            }
            JSONObject goods = backend.find("stockGoods", "goodsid", box.getString("goodsid"));
            JSONObject product = products.get(goods.getString("goodsid"));
            if (product == null) {
                product = new JSONObject(true);
                product.put("productName", goods.getString("name"));
                product.put("voList", new JSONArray());
                products.put(goods.getString("goodsid"), product);
            }
            String boxcode = box.getString("boxcode");
            JSONObject boxRow = boxesShown.get(boxcode);
            if (boxRow == null) {
                boxRow = new JSONObject(true);
                boxRow.put("boxcode", boxcode);
                boxRow.put("voList", new JSONArray());
                boxesShown.put(boxcode, boxRow);
                product.getJSONArray("voList").add(boxRow);
            }
            JSONArray movements = movements(backend, boxcode);
            for (String can : cans) {
                boolean shown = false;
                for (Object c : boxRow.getJSONArray("voList")) {
                    shown |= can.equals(((JSONObject) c).getString("barcode"));
                }
                if (!shown) {
                    JSONObject canRow = new JSONObject(true);
                    canRow.put("barcode", can);
                    canRow.put("voList", movements);
                    boxRow.getJSONArray("voList").add(canRow);
                }
            }
        }
        return Backend.ok(new JSONArray(new ArrayList<>(products.values())));
    }

    /** Every bill that moved the box, oldest first, as a movement record. */
    private static JSONArray movements(Backend backend, String boxcode) {
        String dealer = backend.account().getString("name");
        List<JSONObject> found = new ArrayList<>();
        for (Object b : backend.table("dealerBills")) {
            JSONObject bill = (JSONObject) b;
            if (holds(bill, boxcode)) {
                boolean in = "in".equals(bill.getString("direction"));
                JSONObject move = new JSONObject(true);
                move.put("serialNo", bill.getString("billid"));
                move.put("type", bill.getString("typename"));
                move.put("inOrOut", in ? "入库" : "出库");
                move.put("createDateStr", bill.getString("date"));
                move.put("ownerName", dealer);
                move.put("sourceName", in ? bill.getString("shipper") : dealer);
                move.put("sourceTargetName", in ? "" : bill.getString("receiver"));
                move.put("targetName", in ? "" : bill.getString("receiver"));
                move.put("operator", bill.getString("operator"));
                found.add(move);
            }
        }
        for (Object b : backend.table("storeBills")) {
            JSONObject bill = (JSONObject) b;
            if (holds(bill, boxcode)) {
                JSONObject move = new JSONObject(true);
                move.put("serialNo", bill.getString("billid"));
                move.put("type", "门店");
                move.put("inOrOut", "入库");
                move.put("createDateStr", bill.getString("date"));
                move.put("ownerName", bill.getString("organ"));
                move.put("sourceName", bill.getString("shipper"));
                move.put("operator", bill.getString("operator"));
                found.add(move);
            }
        }
        found.sort((a, b) -> a.getString("createDateStr").compareTo(b.getString("createDateStr")));
        return new JSONArray(new ArrayList<>(found));
    }

    // ---------------------------------------------------------------- helpers

    /** The request's dealerid is the logged-in dealer's org. */
    private static boolean isDealer(Backend backend, Backend.Request request) {
        return backend.account().getString("orgid").equals(request.get("dealerid"));
    }

    /** The app url-encodes search names before sending them as form fields: undo that second encoding. */
    private static String decoded(String value) throws Exception {
        return value == null ? "" : URLDecoder.decode(value, "UTF-8").trim();
    }

    private static List<JSONObject> newestFirst(JSONArray table) {
        List<JSONObject> rows = table.toJavaList(JSONObject.class);
        rows.sort((a, b) -> b.getString("date").compareTo(a.getString("date")));
        return rows;
    }

    /** Boxes of the goods a bill moved. */
    private static int countOf(JSONObject bill, String goodsid) {
        int count = 0;
        for (Object l : bill.getJSONArray("lines")) {
            JSONObject line = (JSONObject) l;
            if (line.getString("goodsid").equals(goodsid)) {
                count += line.getJSONArray("codes").size();
            }
        }
        return count;
    }

    private static boolean holds(JSONObject bill, String boxcode) {
        for (Object l : bill.getJSONArray("lines")) {
            if (((JSONObject) l).getJSONArray("codes").contains(boxcode)) {
                return true;
            }
        }
        return false;
    }

    /** "name ×count" for each line: count from the given field, or the number of codes. */
    private static JSONArray goodsList(Backend backend, JSONArray lines, String countField) {
        JSONArray list = new JSONArray();
        for (Object l : lines) {
            JSONObject line = (JSONObject) l;
            int count = countField == null ? line.getJSONArray("codes").size() : line.getIntValue(countField);
            list.add(backend.find("stockGoods", "goodsid", line.getString("goodsid")).getString("name") + " ×" + count);
        }
        return list;
    }

    private static JSONObject goodsRow(Backend backend, String goodsid) {
        JSONObject goods = backend.find("stockGoods", "goodsid", goodsid);
        JSONObject row = new JSONObject(true);
        row.put("goodsid", goodsid);
        row.put("name", goods.getString("name"));
        row.put("standard", goods.getString("standard"));
        return row;
    }
}
