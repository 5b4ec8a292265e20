/*
 * Part of the backend stand-in (see Backend): the endpoints of stocktake, supplements, initial stock-in, dispatch and store adjust.
 *
 * The model (seed.json): "goods"; "codes", each box or can code with its goods and where it is
 * ("holder": dealer = the dealer's warehouse, store:<id>, transit, sold, new = made but in no
 * stock yet, other = another dealer's); "stores" (with the key of their QR code and their open
 * orders); "stocktakeTasks" (the codes counted so far, the submits) and "supplements"; the orders
 * the jobs make ("initStorageOrders", "dispatchOrders", "storeAdjustOrders") and
 * "stockChangeApplies".
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class StocktakeRoutes {

    static void install(Backend backend) {
        // ------------------------------------------------------------ stocktake tasks
        backend.route("app/takeStock/taskList", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : backend.table("stocktakeTasks")) {
                rows.add(listRow(backend, (JSONObject) o));
            }
            return Backend.ok(Backend.page(rows, r));
        });
        backend.route("app/takeStock/taskDetail", r -> {
            JSONObject task = task(backend, r.get("taskid"));
            if (task == null) {
                return Backend.answer(0, "盘点任务不存在");
            }
            return Backend.ok(detail(backend, task));
        });
        backend.route("app/takeStock/DetailsOfFailure", r -> {
            JSONObject task = task(backend, r.get("planId"));
            if (task == null || !"7".equals(task.getString("status"))) {
                return Backend.answer(0, "该任务没有失败记录");
            }
            JSONArray data = new JSONArray();
            data.add(new JSONObject().fluentPut("plTData", task.getString("failure")));
            return Backend.ok(data);
        });
        backend.route("app/takeStock/KeepCounting", r -> {
            JSONObject task = task(backend, r.get("planId"));
            if (task == null || !"7".equals(task.getString("status"))) {
                return Backend.answer(0, "该任务不能重新提交");
            }
            task.put("status", "6");
            return Backend.answer(1, "任务已再次提交");
        });
        backend.route("app/takeStock/losebeginAgain", r -> restart(backend, r.get("taskid"), "7"));
        backend.route("app/takeStock/beginAgain", r -> restart(backend, r.get("taskid"), "3"));
        backend.route("app/takeStock/submit", r -> {
            JSONObject task = task(backend, r.get("taskid"));
            if (task == null) {
                return Backend.answer(0, "盘点任务不存在");
            }
            String status = task.getString("status");
            if (!"1".equals(status) && !"2".equals(status)) {
                return Backend.answer(0, "该任务不在盘点中，不能提交");
            }
            List<String> codes = codes(r.get("data"));
            JSONArray counted = task.getJSONArray("counted");
            List<String> wrong = new ArrayList<>();
            for (String code : codes) {
                JSONObject row = backend.find("codes", "code", code);
                if (row == null || "other".equals(row.getString("holder")) || counted.contains(code)
                        || !inScope(backend, task, row)) {
                    wrong.add(code);
                }
            }
            if (codes.isEmpty() || !wrong.isEmpty()) {
                return Backend.answer(0, "以下数码无效或已提交：\n" + String.join("\n", wrong));
            }
            counted.addAll(codes);
            task.put("status", "2");
            JSONArray submits = task.getJSONArray("submits");
            Map<String, Integer> perGoods = new LinkedHashMap<>();
            for (String code : codes) {
                perGoods.merge(goodsName(backend, backend.find("codes", "code", code)), 1, Integer::sum);
            }
            JSONArray panf = new JSONArray();
            for (Map.Entry<String, Integer> e : perGoods.entrySet()) {
                panf.add(new JSONObject(true).fluentPut("productName", e.getKey()).fluentPut("count", String.valueOf(e.getValue())));
            }
            submits.add(new JSONObject(true).fluentPut("frequency", String.valueOf(submits.size() + 1))
                    .fluentPut("counts", String.valueOf(codes.size())).fluentPut("date", System.currentTimeMillis())
                    .fluentPut("panf", panf));
            JSONObject answer = Backend.ok(progress(backend, task));
            answer.put("msg", "本次提交" + codes.size() + "个数码");
            return answer;
        });
        backend.route("app/takeStock/SubmissionOfRecords", r -> {
            JSONObject task = task(backend, r.get("planId"));
            if (task == null || task.getJSONArray("submits").isEmpty()) {
                return Backend.answer(0, "暂无提交记录");
            }
            return Backend.ok(task.getJSONArray("submits"));
        });
        backend.route("app/takeStock/scheduleShow", r -> {
            JSONObject task = task(backend, r.get("planId"));
            if (task == null) {
                return Backend.answer(0, "盘点任务不存在");
            }
            return Backend.ok(new JSONArray().fluentAdd(progress(backend, task)));
        });
        backend.route("app/takeStock/OutOfStocks", r -> {
            JSONObject task = task(backend, r.get("taskid"));
            if (task == null || !endCount(backend, task)) {
                return Backend.answer(0, "该任务不在盘点中，不能结束");
            }
            return Backend.answer(1, "盘点已结束，等待确认结果");
        });
        backend.route("app/takeStock/endTask", r -> {
            JSONObject task = task(backend, r.get("taskid"));
            if (task == null) {
                return Backend.answer(0, "盘点任务不存在");
            }
            String status = task.getString("status");
            if (!"3".equals(status) && !"4".equals(status) && !endCount(backend, task)) {
                return Backend.answer(0, "该任务还没有盘点结果");
            }
            boolean same = task.getString("ainventory").equals(task.getString("tinventory"));
            JSONArray difference = new JSONArray();
            if (task.getJSONArray("differencelist") != null) {
                for (Object o : task.getJSONArray("differencelist")) {
                    JSONObject d = (JSONObject) o;
                    difference.add(new JSONObject(true).fluentPut("goodsname", d.getString("goodsname"))
                            .fluentPut("count", d.getString("desc") + d.getString("count")));
                }
            }
            return Backend.ok(new JSONObject(true).fluentPut("result", same ? "1" : "2").fluentPut("date", task.getString("endtime"))
                    .fluentPut("ainventory", task.getString("ainventory")).fluentPut("tinventory", task.getString("tinventory"))
                    .fluentPut("difference", same ? null : difference));
        });
        backend.route("app/takeStock/confirmResult", r -> {
            JSONObject task = task(backend, r.get("taskid"));
            if (task == null || !"3".equals(task.getString("status"))) {
                return Backend.answer(0, "该任务不在结果确认中");
            }
            if (task.containsKey("codes")) { // a supplement: its codes enter the dealer's stock
                for (Object code : task.getJSONArray("codes")) {
                    backend.find("codes", "code", code).put("holder", "dealer");
                }
                task.put("result", "1");
            } else {
                task.put("result", task.getString("ainventory").equals(task.getString("tinventory")) ? "1" : "2");
            }
            task.put("resultStatus", task.getString("result"));
            task.put("status", "4");
            return Backend.answer(1, "已确认");
        });
        backend.route("app/pingku/apply", r -> {
            JSONObject task = task(backend, r.get("planId"));
            String reason = r.get("applyreason") == null ? "" : r.get("applyreason");
            if (task == null || !"4".equals(task.getString("status"))) {
                return Backend.answer(0, "盘点未结束，不能申请");
            }
            if (!task.getString("pkstatus").isEmpty()) {
                return Backend.answer(0, "已提交过库存修改申请");
            }
            if (reason.trim().isEmpty()) {
                return Backend.answer(0, "请填写申请原因");
            }
            task.put("pkstatus", "1");
            backend.table("stockChangeApplies").add(new JSONObject(true).fluentPut("taskid", task.getString("taskid"))
                    .fluentPut("reason", reason).fluentPut("date", now()));
            return Backend.answer(1, "申请已提交");
        });

        // ------------------------------------------------------------ supplements
        backend.route("app/takeStock/additionalRecordingList", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : backend.table("supplements")) {
                JSONObject s = (JSONObject) o;
                rows.add(new JSONObject(true).fluentPut("taskid", s.getString("taskid")).fluentPut("taskname", s.getString("taskname"))
                        .fluentPut("dealer", backend.account().getString("name")).fluentPut("num", String.valueOf(s.getJSONArray("codes").size()))
                        .fluentPut("no", s.getString("no")).fluentPut("status", s.getString("status")));
            }
            return Backend.ok(Backend.page(rows, r));
        });
        backend.route("app/takeStock/addAdditionalRecording", r -> {
            List<String> codes = codes(r.get("data"));
            List<String> wrong = new ArrayList<>();
            for (String code : codes) {
                JSONObject row = backend.find("codes", "code", code);
                if (row == null || !"new".equals(row.getString("holder")) || inSupplement(backend, code)) {
                    wrong.add(code);
                }
            }
            if (codes.isEmpty() || !wrong.isEmpty()) {
                return Backend.answer(0, "以下数码无效、已在库存中或已补录：\n" + String.join("\n", wrong));
            }
            JSONArray table = backend.table("supplements");
            String id = "BL" + (2001 + table.size());
            JSONObject s = new JSONObject(true);
            s.put("taskid", id);
            s.put("taskname", "扫码补录" + id);
            s.put("no", id);
            s.put("status", "3");
            s.put("result", "0");
            s.put("resultStatus", "0");
            s.put("pattern", "1");
            s.put("categories", new JSONArray());
            s.put("starttime", now());
            s.put("endtime", now());
            s.put("creatorname", backend.account().getString("linkman"));
            s.put("creatortype", "经销商");
            s.put("targetname", backend.account().getString("name"));
            s.put("targetrole", "经销商");
            s.put("targetorg", "示例河北大区");
            s.put("operators", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("name", backend.account().getString("linkman")).fluentPut("role", "仓库管理员")));
            s.put("pkstatus", "");
            s.put("codes", new JSONArray(new ArrayList<>(codes)));
            s.put("failure", "");
            table.add(s);
            return Backend.answer(1, "补录已提交（" + codes.size() + "个数码），请在补录记录中确认");
        });

        // ------------------------------------------------------------ initial stock-in
        backend.route("app/receiving/initStorage", r -> {
            List<String> codes = codes(r.get("data"));
            Map<String, List<String>> errors = new LinkedHashMap<>();
            for (String code : codes) {
                JSONObject row = backend.find("codes", "code", code);
                String holder = row == null ? null : row.getString("holder");
                if (row == null) {
                    errors.computeIfAbsent("无效码", k -> new ArrayList<>()).add(code);
                } else if ("other".equals(holder)) {
                    errors.computeIfAbsent("非本经销商数码", k -> new ArrayList<>()).add(code);
                } else if (!"new".equals(holder)) {
                    errors.computeIfAbsent("已入库的数码", k -> new ArrayList<>()).add(code);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("date", now());
            data.put("operator", backend.account().getString("linkman"));
            data.put("goodscount", count(backend, codes));
            data.put("errorlist", errorList(errors));
            if (codes.isEmpty()) {
                return Backend.answer(0, "没有数码");
            }
            if (!errors.isEmpty()) {
                data.put("status", "未入库");
                return Backend.ok(data).fluentPut("state", 3).fluentPut("msg", "有错误数码");
            }
            for (String code : codes) {
                backend.find("codes", "code", code).put("holder", "dealer");
            }
            JSONArray orders = backend.table("initStorageOrders");
            data.put("orderid", "CSRK" + (20261201 * 100L + orders.size() + 1));
            data.put("status", "已入库");
            orders.add(new JSONObject(true).fluentPut("orderid", data.getString("orderid")).fluentPut("date", data.getString("date"))
                    .fluentPut("codes", new JSONArray(new ArrayList<>(codes))));
            return Backend.ok(data);
        });

        // ------------------------------------------------------------ dispatch and store adjust
        backend.route("app/pd/storelist", r -> {
            String name = r.get("storename") == null ? "" : r.get("storename");
            JSONArray rows = new JSONArray();
            for (Object o : backend.table("stores")) {
                JSONObject s = (JSONObject) o;
                if (s.getString("storeName").contains(name)) {
                    rows.add(new JSONObject(true).fluentPut("storeId", s.getIntValue("storeId"))
                            .fluentPut("storeName", s.getString("storeName")).fluentPut("address", s.getString("address")));
                }
            }
            if (rows.isEmpty()) {
                return Backend.answer(0, "没有找到门店");
            }
            return Backend.ok(Backend.page(rows, r));
        });
        backend.route("app/pd/delivery/submitCodes", r -> {
            JSONObject store = backend.find("stores", "storeId", r.getInt("storeid", -1));
            if (store == null) {
                return Backend.answer(0, "门店不存在");
            }
            String key = r.get("key") == null ? "" : r.get("key");
            if (!key.isEmpty() && !key.equals(store.getString("key"))) {
                return Backend.answer(0, "门店码已失效");
            }
            String orderNo = r.get("orderNo") == null ? "" : r.get("orderNo");
            JSONObject order = null;
            if (!orderNo.isEmpty()) {
                for (Object o : store.getJSONArray("orders")) {
                    if (orderNo.equals(((JSONObject) o).getString("orderno")) && "0".equals(((JSONObject) o).getString("status"))) {
                        order = (JSONObject) o;
                    }
                }
                if (order == null) {
                    return Backend.answer(0, "门店订单不存在或已派单");
                }
            }
            List<String> codes = codes(r.get("data"));
            Map<String, List<String>> errors = new LinkedHashMap<>();
            for (String code : codes) {
                JSONObject row = backend.find("codes", "code", code);
                if (row == null) {
                    errors.computeIfAbsent("无效码", k -> new ArrayList<>()).add(code);
                } else if (!"dealer".equals(row.getString("holder"))) {
                    errors.computeIfAbsent("不在经销商库存中", k -> new ArrayList<>()).add(code);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("date", now());
            data.put("goodscount", count(backend, codes));
            data.put("target", store.getString("storeName"));
            data.put("deliverymode", "派单出库");
            data.put("errorlist", errorList(errors));
            if (codes.isEmpty()) {
                return Backend.answer(0, "没有数码");
            }
            if (!errors.isEmpty()) {
                data.put("status", "未出库");
                return Backend.ok(data).fluentPut("state", 3).fluentPut("msg", "有错误数码");
            }
            if (order != null && r.getInt("status", 0) == 0) {
                int sent = 0;
                for (String code : codes) {
                    if (order.getString("goodsid").equals(backend.find("codes", "code", code).getString("goodsid"))) {
                        sent++;
                    }
                }
                if (sent < order.getIntValue("count")) {
                    JSONObject goods = backend.find("goods", "goodsid", order.getString("goodsid"));
                    data.put("status", "未出库");
                    data.put("shortagelist", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("name", goods.getString("name"))
                            .fluentPut("totalcount", String.valueOf(sent)).fluentPut("actualcount", order.getString("count"))));
                    return Backend.ok(data).fluentPut("state", 2).fluentPut("msg", "派单数量少于订单数量");
                }
            }
            for (String code : codes) {
                backend.find("codes", "code", code).put("holder", "store:" + store.getIntValue("storeId"));
            }
            if (order != null) {
                order.put("status", "1");
            }
            JSONArray orders = backend.table("dispatchOrders");
            data.put("orderid", "PDCK" + (20261201 * 100L + orders.size() + 1));
            data.put("status", "已出库");
            orders.add(new JSONObject(true).fluentPut("orderid", data.getString("orderid")).fluentPut("storeId", store.getIntValue("storeId"))
                    .fluentPut("orderNo", orderNo).fluentPut("date", data.getString("date")).fluentPut("codes", new JSONArray(new ArrayList<>(codes))));
            return Backend.ok(data);
        });
        backend.route("app/storedh/submitCodes", r -> {
            JSONObject store = backend.find("stores", "storeId", r.getInt("storeId", -1));
            if (store == null) {
                return Backend.answer(0, "门店不存在");
            }
            String target = "store:" + store.getIntValue("storeId");
            Map<String, String> sectionOf = new LinkedHashMap<>();
            sectionOf.put("dealer", "notExistsDifodBarcodes");
            sectionOf.put("transit", "ztBarcodes");
            sectionOf.put("sold", "xsBarcodes");
            JSONObject data = new JSONObject(true);
            for (String section : new String[]{"storeDhBarcodes", "existsSiidBarcodes", "notExistsDifodBarcodes", "ztBarcodes", "xsBarcodes", "errBarcodes"}) {
                data.put(section, new JSONArray());
            }
            List<String> moved = new ArrayList<>();
            for (String code : codes(r.get("data"))) {
                JSONObject row = backend.find("codes", "code", code);
                String holder = row == null ? "" : row.getString("holder");
                String section;
                if (target.equals(holder)) {
                    section = "existsSiidBarcodes";
                } else if (holder.startsWith("store:")) {
                    section = "storeDhBarcodes";
                    row.put("holder", target);
                    moved.add(code);
                } else {
                    section = sectionOf.getOrDefault(holder, "errBarcodes");
                }
                data.getJSONArray(section).add(code);
            }
            backend.table("storeAdjustOrders").add(new JSONObject(true).fluentPut("storeId", store.getIntValue("storeId"))
                    .fluentPut("date", now()).fluentPut("codes", new JSONArray(new ArrayList<>(moved))));
            return Backend.ok(data);
        });
    }

    // ---------------------------------------------------------------- the model's rules

    static JSONObject task(Backend backend, String id) {
        JSONObject task = backend.find("stocktakeTasks", "taskid", id);
        return task != null ? task : backend.find("supplements", "taskid", id);
    }

    static List<String> codes(String data) {
        List<String> codes = new ArrayList<>();
        for (String code : (data == null ? "" : data).split(",")) {
            if (!code.trim().isEmpty()) {
                codes.add(code.trim());
            }
        }
        return codes;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String goodsName(Backend backend, JSONObject code) {
        return backend.find("goods", "goodsid", code.getString("goodsid")).getString("name");
    }

    /** "2箱1个": the boxes and cans among the codes. */
    static String count(Backend backend, List<String> codes) {
        int boxes = 0, cans = 0;
        for (String code : codes) {
            JSONObject row = backend.find("codes", "code", code);
            if (row != null && "box".equals(row.getString("type"))) {
                boxes++;
            } else if (row != null) {
                cans++;
            }
        }
        return boxes + "箱" + cans + "个";
    }

    static JSONArray errorList(Map<String, List<String>> errors) {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, List<String>> e : errors.entrySet()) {
            list.add(new JSONObject(true).fluentPut("msg", e.getKey()).fluentPut("list", e.getValue()));
        }
        return list;
    }

    static boolean inSupplement(Backend backend, String code) {
        for (Object o : backend.table("supplements")) {
            JSONObject s = (JSONObject) o;
            if ("3".equals(s.getString("status")) && s.getJSONArray("codes").contains(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The answer that stops a receiving or shipment (job 入库 or 出库), or null: a whole-store count
     * (pattern 1) started by a submit and not yet ended, or a submitted supplement not yet confirmed.
     */
    static JSONObject stopped(Backend backend, String job) {
        for (Object o : backend.table("stocktakeTasks")) {
            JSONObject task = (JSONObject) o;
            if ("1".equals(task.getString("pattern")) && "2".equals(task.getString("status")) && !task.getJSONArray("submits").isEmpty()) {
                return Backend.answer(6, "正在盘点，暂停" + job + "，请先完成盘点");
            }
        }
        for (Object o : backend.table("supplements")) {
            if ("3".equals(((JSONObject) o).getString("status"))) {
                return Backend.answer(5, "有未补录的数码，请先完成补录");
            }
        }
        return null;
    }

    /** A task counts the goods of its categories (all goods for a full count, pattern 1). */
    static boolean inScope(Backend backend, JSONObject task, JSONObject code) {
        JSONObject goods = backend.find("goods", "goodsid", code.getString("goodsid"));
        return "1".equals(task.getString("pattern")) || task.getJSONArray("categories").contains(goods.getString("category"));
    }

    /** The count so far against the dealer's stock, in total and per goods. */
    static JSONObject progress(Backend backend, JSONObject task) {
        Map<String, int[]> perGoods = new LinkedHashMap<>();
        int online = 0, offline = 0;
        for (Object o : backend.table("codes")) {
            JSONObject code = (JSONObject) o;
            boolean inStock = "dealer".equals(code.getString("holder")) && inScope(backend, task, code);
            boolean counted = task.getJSONArray("counted").contains(code.getString("code"));
            if (inStock || counted) {
                int[] n = perGoods.computeIfAbsent(goodsName(backend, code), k -> new int[2]);
                n[0] += inStock ? 1 : 0;
                n[1] += counted ? 1 : 0;
                online += inStock ? 1 : 0;
                offline += counted ? 1 : 0;
            }
        }
        JSONArray schedule = new JSONArray();
        for (Map.Entry<String, int[]> e : perGoods.entrySet()) {
            schedule.add(new JSONObject(true).fluentPut("productName", e.getKey())
                    .fluentPut("productNumOnline", e.getValue()[0]).fluentPut("productNumOffline", e.getValue()[1]));
        }
        return new JSONObject(true).fluentPut("inventoryOnline", online).fluentPut("inventoryOffline", offline)
                .fluentPut("scheduleVoList", schedule);
    }

    /** Ends the counting of a task in progress: the stock and the count are fixed, with their differences. */
    static boolean endCount(Backend backend, JSONObject task) {
        String status = task.getString("status");
        if (!"1".equals(status) && !"2".equals(status)) {
            return false;
        }
        JSONObject progress = progress(backend, task);
        JSONArray differences = new JSONArray();
        for (Object o : progress.getJSONArray("scheduleVoList")) {
            JSONObject p = (JSONObject) o;
            int diff = p.getIntValue("productNumOffline") - p.getIntValue("productNumOnline");
            if (diff != 0) {
                differences.add(new JSONObject(true).fluentPut("goodsname", p.getString("productName"))
                        .fluentPut("desc", diff > 0 ? "+" : "-").fluentPut("count", String.valueOf(Math.abs(diff))));
            }
        }
        task.put("tinventory", progress.getString("inventoryOnline"));
        task.put("ainventory", progress.getString("inventoryOffline"));
        task.put("differencelist", differences.isEmpty() ? null : differences);
        task.put("endtime", now());
        task.put("status", "3");
        return true;
    }

    /** Counting again: from the result check (beginAgain) or after a failure (losebeginAgain). */
    static JSONObject restart(Backend backend, String id, String fromStatus) {
        JSONObject task = task(backend, id);
        if (task == null || !fromStatus.equals(task.getString("status"))) {
            return Backend.answer(0, "该任务不能重新盘点");
        }
        task.put("status", "2");
        task.put("counted", new JSONArray());
        task.put("submits", new JSONArray());
        task.put("ainventory", "");
        task.put("tinventory", "");
        task.put("differencelist", null);
        return Backend.answer(1, "已重新开始盘点");
    }

    static JSONObject listRow(Backend backend, JSONObject t) {
        return new JSONObject(true).fluentPut("taskid", t.getString("taskid")).fluentPut("taskname", t.getString("taskname"))
                .fluentPut("starttime", t.getString("starttime")).fluentPut("endtime", t.getString("endtime"))
                .fluentPut("category", String.join("、", t.getJSONArray("categories").toJavaList(String.class)))
                .fluentPut("dealer", backend.account().getString("name")).fluentPut("status", t.getString("status"))
                .fluentPut("result", t.getString("result")).fluentPut("canaccess", t.getString("canaccess"));
    }

    static JSONObject detail(Backend backend, JSONObject t) {
        JSONObject d = new JSONObject(true);
        for (String field : new String[]{"taskid", "taskname", "status", "resultStatus", "pkstatus", "pattern", "starttime", "endtime",
                "ainventory", "tinventory", "creatorname", "creatortype", "targetname", "targetrole", "targetorg",
                "categories", "operators", "differencelist"}) {
            d.put(field, t.get(field));
        }
        if ("3".equals(t.getString("status")) && t.containsKey("counted")) {
            d.put("showVo", progress(backend, t));
        }
        return d;
    }
}
