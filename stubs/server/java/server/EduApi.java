package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import static server.Store.array;
import static server.Store.page;
import static server.Store.str;

/**
 * The backend stand-in's endpoints of the app's edu area: forum, classrooms and courses, managers, a member's
 * test records with their indicator scores (education, medicine, psychology), unlocks, study tasks, monthly
 * reports with the second password, report orders and the big-data figures.
 */
final class EduApi {
    /** Report modules shown as big-data rows, in the app's order: rows 0-2 are indicators, the rest reports. */
    private static final String[] BIG_DATA_ROWS = {"brain", "psychology", "study", "sweet", "interest"};

    private EduApi() {
    }

    static void register(Backend b) {
        Store s = b.store;

        // forum boards and articles
        b.route("/api/brainforum/readParts.do", r -> Res.ok().with("data", page(s.table("forumParts"), 1, 1000)));
        b.route("/api/brainforum/articleQuery.do", r -> {
            JsonObject data = new JsonObject();
            data.add("articleList", array(s.where("forumArticles", "partId", r.p("partId", ""))));
            return Res.ok().with("data", data);
        });

        // brain schools, filtered by the region codes given; the detail page loads bigimg as it is, a full address
        b.route("/api/brainschool/findbrainschool.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject school : s.table("brainSchools")) {
                if (matches(school, "province", r.p("province", "")) && matches(school, "city", r.p("city", ""))
                        && matches(school, "county", r.p("county", ""))) {
                    JsonObject row = school.deepCopy();
                    row.addProperty("bigimg", b.url() + "/" + str(school, "bigimg"));
                    out.add(row);
                }
            }
            return Res.ok().with("data", page(out, 1, 1000));
        });

        // courses: online (locked until paid), public lessons, my courses
        b.route("/api/brainClass/readClass.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.table("brainClasses")) {
                out.add(course(b, c, classUnlocked(s, r.p("custId", ""), str(c, "classId"))));
            }
            return Res.ok().with("data", page(out, 1, 1000));
        });
        b.route("/api/fittype/findpersonlesson.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.table("brainClasses")) {
                if (classUnlocked(s, r.p("custId", ""), str(c, "classId"))) {
                    out.add(course(b, c, true));
                }
            }
            return Res.ok().with("data", page(out, r.i("pageNo", 1), r.i("pageSize", 30)));
        });
        // a course bought from its detail screen: an order (the mall's orders), then its item; paid only by payment
        b.route("/api/member/purchase/addMemberPurchase.do", r -> {
            if (s.find("users", "customerId", r.p("cuid", "")) == null) {
                return Res.fail("4001", "用户不存在");
            }
            String puId = s.nextId();
            JsonObject order = new JsonObject();
            order.addProperty("puId", puId);
            order.addProperty("shopOrder", puId);
            order.addProperty("cuid", r.p("cuid"));
            order.addProperty("checkedUId", r.p("checkedUId", ""));
            order.addProperty("totalMoney", new BigDecimal(r.p("totalMoney", "0")).setScale(2, RoundingMode.HALF_UP).toPlainString());
            order.addProperty("reserveTwo", r.p("reserveTwo", ""));
            order.addProperty("puState", "0");
            order.addProperty("purchaseDel", "0");
            order.addProperty("payment", "");
            order.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.add("odList", new JsonArray());
            s.table(UserApi.Orders.TABLE).add(0, order);
            return Res.ok().with("data", puId);
        });
        b.route("/api/member/addmemberorderdetails.do", r -> {
            JsonObject order = s.find(UserApi.Orders.TABLE, "puId", r.p("purchaseId", ""));
            if (order == null || UserApi.Orders.paid(order)) {
                return Res.fail("4001", "订单不存在或已支付");
            }
            JsonObject item = new JsonObject();
            for (String f : new String[]{"productId", "productName", "custDataId", "price"}) {
                item.addProperty(f, r.p(f, ""));
            }
            item.addProperty("odid", s.nextId());
            item.addProperty("purchaseId", str(order, "puId"));
            order.getAsJsonArray("odList").add(item);
            return Res.ok();
        });
        b.route("/api/mentallesson/findmentallesson.do", r -> Res.ok().with("data", page(s.table("publicLessons"), 1, 1000)));

        // brain managers and their pages
        b.route("/api/trainer/findtrainer.do", r -> Res.ok().with("data", page(s.table("trainers"), 1, 1000)));
        b.route("/api/trainer/selectone.do", r -> s.find("trainers", "btid", r.p("btid", "")) == null
                ? Res.fail("4004", "没有该脑力管理师")
                : Res.ok().with("data", b.url() + "/page/trainer.do?btid=" + r.p("btid")));
        b.route("/page/trainer.do", r -> {
            JsonObject t = s.find("trainers", "btid", r.p("btid", ""));
            return t == null ? html("脑力管理师", "没有该脑力管理师")
                    : html(str(t, "name"), str(t, "industry") + "<br/>" + str(t, "yuliu1") + "<br/>电话：" + str(t, "yuliu3")
                    + "<p>" + str(t, "yuliu2") + "</p>");
        });

        // a member's test records and their indicators
        b.route("/api/datasources/allcustdataquery.do", r -> {
            String year = r.p("year", "");
            List<JsonObject> custList = new ArrayList<>();
            TreeSet<String> years = new TreeSet<>(Comparator.reverseOrder());
            for (JsonObject rec : records(s, r.p("custId", ""), r.p("checkedUId", ""))) {
                years.add(str(rec, "checkedTime").substring(0, 4));
                if (str(rec, "checkedTime").startsWith(year)) {
                    JsonObject row = new JsonObject();
                    for (String f : new String[]{"custDataId", "checkedUId", "checkedTime", "summary", "teachingGuidance",
                            "familyOpinion", "psySummary", "careSummary"}) {
                        row.addProperty(f, str(rec, f));
                    }
                    row.addProperty("orders", String.valueOf(records(s, "", str(rec, "checkedUId")).indexOf(rec) + 1));
                    custList.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("custList", array(custList));
            data.add("yearList", strings(new ArrayList<>(years)));
            return Res.ok().with("data", data);
        });
        b.route("/api/datasources/braintudyquery.do", r -> {
            JsonObject rec = record(s, r.p("checkedUId", ""), r.p("custDataId", ""));
            if (rec == null) {
                return Res.fail("4004", "没有该测评数据");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : s.where("detections", "parent", "brainstudy")) {
                JsonObject row = new JsonObject();
                row.addProperty("typeCode", str(d, "typeCode"));
                row.addProperty("typeName", str(d, "typeName"));
                row.addProperty("paramdefinition", str(d, "paramdefinition"));
                row.addProperty("score", score(rec, str(d, "typeCode")));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("brainStudyScore", score(rec, "brainstudy"));
            data.addProperty("imgUrl", "images/share/brainstudy.png");
            data.add("yearList", strings(years(s, str(rec, "checkedUId"))));
            data.add("custDataList", array(list));
            return Res.ok().with("data", data);
        });
        for (String path : new String[]{"parentdetectionquery", "medicaldetectionquery", "xinliquery"}) {
            b.route("/api/datasources/" + path + ".do", r -> indicator(s, r));
        }
        b.route("/api/datasources/singlecustdataquery.do", r -> single(s, r));
        b.route("/api/datasources/findcustdatabyyear.do", r -> {
            List<String> times = new ArrayList<>();
            List<String> scores = new ArrayList<>();
            for (JsonObject rec : records(s, "", r.p("checkedUId", ""))) {
                String score = score(rec, r.p("detectionType", ""));
                if (str(rec, "checkedTime").startsWith(r.p("year", "")) && score != null) {
                    times.add(str(rec, "checkedTime").substring(0, 10));
                    scores.add(score);
                }
            }
            JsonObject data = new JsonObject();
            data.add("timeList", strings(times));
            data.add("scoreList", strings(scores));
            return Res.ok().with("data", data);
        });

        // unlocks: the locked indicators with their prices, the psychology gate (opened by a completed share)
        b.route("/api/checkpower/getsondetectiongrande.do", r -> {
            JsonObject rec = record(s, r.p("checkedUId", ""), r.p("custDataId", ""));
            List<JsonObject> locked = new ArrayList<>();
            for (JsonObject d : s.table("detections")) {
                boolean inScope = r.p("detectionType") != null ? r.p("detectionType").equals(str(d, "parent"))
                        : r.p("parentId", "").equals(str(d, "groupId"));
                if (inScope && d.has("price") && (rec == null || !detectionOpen(s, rec, str(d, "typeCode")))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(d, "typeCode"));
                    row.addProperty("detectionType", str(d, "typeCode"));
                    row.addProperty("typeName", str(d, "typeName"));
                    row.addProperty("paramdefinition", str(d, "paramdefinition"));
                    row.addProperty("price", str(d, "price"));
                    locked.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("commpernet", str(setting(s), "allOpenRatio"));
            data.add("dtList", array(locked));
            return Res.ok().with("data", data);
        });
        b.route("/api/checkpower/checkpsychology.do", r -> {
            JsonObject rec = record(s, r.p("checkedUId", ""), r.p("custDataId", ""));
            return rec == null ? Res.fail("4004", "没有该测评数据")
                    : Res.ok().with("data", "1".equals(str(rec, "psychologyOpen")) ? "1" : "0");
        });
        b.route("/api/checkpower/openpsychology.do", r -> {
            JsonObject rec = record(s, r.p("checkedUId", ""), r.p("custDataId", ""));
            if (rec == null) {
                return Res.fail("4004", "没有该测评数据");
            }
            rec.addProperty("psychologyOpen", "1");
            return Res.ok().with("msg", "开通成功");
        });
        for (String path : new String[]{"/editer/findfxwzzb.do", "/editer/findfxwz.do"}) {
            b.route(path, r -> {
                JsonObject page = s.find("sharePages", "path", path);
                return page == null ? html("分享", "") : html(str(page, "title"), str(page, "body"));
            });
        }

        // study tasks that open an indicator
        b.route("/api/checkedquestions/findurldata.do", r -> record(s, r.p("checkeduid", ""), r.p("custdataid", "")) == null
                ? Res.fail("4004", "没有该测评数据")
                : Res.ok().with("data", b.url() + "/page/studytask.do?detectionType=" + r.p("yuliu1", "")));
        b.route("/page/studytask.do", r -> {
            StringBuilder body = new StringBuilder("<ol>");
            for (JsonObject task : s.where("studyTasks", "detectionType", r.p("detectionType", ""))) {
                body.append("<li>").append(str(task, "task")).append("</li>");
            }
            return html("学习任务", body.append("</ol>").toString());
        });

        // monthly reports behind the second password
        b.route("/api/report/getReports.do", r -> {
            JsonObject member = member(s, r.p("custId", ""), r.p("cuid", ""));
            if (member == null) {
                return Res.fail("4004", "暂无报告");
            }
            List<String> years = years(s, str(member, "cuid"));
            String year = r.p("year", "").isEmpty() ? (years.isEmpty() ? "" : years.get(0)) : r.p("year");
            List<JsonObject> present = new ArrayList<>();
            for (JsonObject module : s.table("reportModules")) {
                JsonObject row = module.deepCopy();
                List<JsonObject> months = new ArrayList<>();
                for (JsonObject rec : records(s, "", str(member, "cuid"))) {
                    if (str(rec, "checkedTime").startsWith(year)) {
                        JsonObject month = new JsonObject();
                        month.addProperty("YEAR", year);
                        month.addProperty("MONTHS", String.valueOf(Integer.parseInt(str(rec, "checkedTime").substring(5, 7))));
                        month.addProperty("CUSTDATAID", str(rec, "custDataId"));
                        month.addProperty("ISOPEN", reportOpen(s, str(rec, "custDataId"), str(module, "name")) ? "YES" : "NO");
                        months.add(month);
                    }
                }
                row.add("dataList", array(months));
                present.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("years", strings(years));
            data.addProperty("currentYear", year);
            data.add("presentList", array(present));
            return Res.ok().with("data", data);
        });
        b.route("/api/customer/getUserPwdState.do", r -> {
            JsonObject user = s.find("users", "customerId", r.p("customerId", ""));
            if (user == null) {
                return Res.fail("4001", "用户不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("isOpen", str(user, "checkPassword").isEmpty() ? "0" : "1");
            return Res.ok().with("data", data);
        });
        b.route("/api/customer/checkPwd2.do", r -> {
            JsonObject user = s.find("users", "customerId", r.p("customerId", ""));
            if (user == null) {
                return Res.fail("4001", "用户不存在");
            }
            JsonObject data = new JsonObject();
            boolean right = !str(user, "checkPassword").isEmpty() && str(user, "checkPassword").equals(r.p("checkPassword"));
            data.addProperty("isOpen", right ? "1" : "0");
            return right ? Res.ok().with("data", data) : Res.fail("4001", "密码不正确").with("data", data);
        });
        b.route("/api/report/getReportUrl.do", r -> {
            JsonObject rec = s.find("testRecords", "custDataId", r.p("custdataId", ""));
            if (rec == null || s.find("reportModules", "name", r.p("modularName", "")) == null) {
                return Res.fail("4004", "没有该报告");
            }
            if (!reportOpen(s, str(rec, "custDataId"), r.p("modularName"))) {
                return Res.fail("4003", "该报告尚未开通，请先开通");
            }
            JsonObject data = new JsonObject();
            data.addProperty("urlString", b.url() + "/page/report.do?custdataId=" + str(rec, "custDataId") + "&modularName=" + r.p("modularName"));
            return Res.ok().with("data", data);
        });
        b.route("/page/report.do", r -> {
            JsonObject rec = s.find("testRecords", "custDataId", r.p("custdataId", ""));
            JsonObject module = s.find("reportModules", "name", r.p("modularName", ""));
            if (rec == null || module == null || !reportOpen(s, str(rec, "custDataId"), str(module, "name"))) {
                return html("脑力报告", "该报告尚未开通");
            }
            return html(str(module, "title"), "测评时间：" + str(rec, "checkedTime") + "<br/>得分：" + score(rec, str(module, "name"))
                    + "<p>" + str(rec, "summary") + "</p>");
        });

        // report orders: the set offer, the order (unpaid until paid)
        b.route("/api/report/getReportOpenData.do", r -> {
            JsonObject rec = s.find("testRecords", "custDataId", r.p("custDataId", ""));
            if (rec == null) {
                return Res.fail("4004", "没有该测评数据");
            }
            JsonArray details = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject module : s.table("reportModules")) {
                if (!reportOpen(s, str(rec, "custDataId"), str(module, "name"))) {
                    JsonObject d = new JsonObject();
                    d.addProperty("price", str(module, "price"));
                    d.addProperty("productId", str(module, "name"));
                    d.addProperty("productName", str(module, "title"));
                    d.addProperty("custDataId", str(rec, "custDataId"));
                    details.add(d);
                    total = total.add(new BigDecimal(str(module, "price")));
                }
            }
            BigDecimal ratio = new BigDecimal(str(setting(s), "reportRatio"));
            JsonObject data = new JsonObject();
            data.add("orderDetails", details);
            data.addProperty("totalMoney", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
            data.addProperty("favorablePrice", total.multiply(ratio).setScale(2, RoundingMode.HALF_UP).toPlainString());
            data.addProperty("ratio", ratio.doubleValue());
            data.addProperty("activityContent", details.size() > 1 ? str(setting(s), "reportActivity") : "");
            return Res.ok().with("data", data);
        });
        b.route("/api/pay/reportToPay.do", r -> {
            JsonArray details = JsonParser.parseString(r.p("orderDetails", "[]")).getAsJsonArray();
            if (details.size() == 0 || s.find("users", "customerId", r.p("cuid", "")) == null) {
                return Res.fail("4002", "订单信息不完整");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", s.nextId());
            order.addProperty("cuid", r.p("cuid"));
            order.addProperty("checkedUId", r.p("checkedUId", ""));
            order.addProperty("payment", r.p("payment", ""));
            order.addProperty("totalMoney", r.p("totalMoney", ""));
            order.addProperty("payDate", "");
            order.add("orderDetails", details);
            s.table("reportOrders").add(order);
            JsonObject data = new JsonObject();
            data.addProperty("fee", r.p("totalMoney", ""));
            data.addProperty("data", "aliPay".equals(r.p("payment")) ? "out_trade_no=" + str(order, "orderId")
                    + "&total_amount=" + r.p("totalMoney", "") + "&subject=report" : "wx" + str(order, "orderId"));
            return Res.ok().with("data", data);
        });

        // the big-data dashboard of a member's latest test
        b.route("/api/report/getBrainBigData.do", r -> {
            JsonObject data = new JsonObject();
            List<JsonObject> recs = records(s, "", r.p("cuid", ""));
            if (recs.isEmpty()) {
                data.addProperty("Testing", "0");
                return Res.ok().with("data", data);
            }
            JsonObject rec = recs.get(recs.size() - 1);
            JsonObject member = s.find("members", "cuid", str(rec, "checkedUId"));
            data.addProperty("Testing", "1");
            data.addProperty("name", member == null ? "" : str(member, "name"));
            data.addProperty("brainstudy", score(rec, "brainstudy"));
            data.add("year", strings(years(s, str(rec, "checkedUId"))));
            JsonArray rows = new JsonArray();
            for (String name : BIG_DATA_ROWS) {
                JsonObject module = s.find("reportModules", "name", name);
                int score = Integer.parseInt(score(rec, name));
                int level = score < 60 ? 1 : score <= 80 ? 2 : 3;
                int low = level == 1 ? 0 : level == 2 ? 60 : 81;
                int high = level == 1 ? 59 : level == 2 ? 80 : 100;
                JsonObject row = new JsonObject();
                row.addProperty("Name", name);
                row.addProperty("title", str(module, "title"));
                row.addProperty("Score", String.valueOf(score));
                row.addProperty("Max", "100");
                row.addProperty("Level", String.valueOf(level));
                row.addProperty("Proportion", String.valueOf((float) (score - low) / (high - low)));
                row.add("LevelList", strings(Arrays.asList("待提高", "良好", "优秀")));
                row.addProperty("Count", "第" + recs.size() + "次测评 " + str(rec, "checkedTime").substring(0, 10));
                row.addProperty("refresh", "1");
                row.addProperty("power", reportOpen(s, str(rec, "custDataId"), name) ? "Yes" : "No");
                row.addProperty("price", str(module, "price"));
                row.addProperty("CUSTDATAID", str(rec, "custDataId"));
                row.addProperty("Month", String.valueOf(Integer.parseInt(str(rec, "checkedTime").substring(5, 7))));
                rows.add(row);
            }
            data.add("dList", rows);
            return Res.ok().with("data", data);
        });
    }

    /** One indicator with its sub-indicators: scores only of the opened ones. */
    private static Res indicator(Store s, Req r) {
        JsonObject rec = record(s, r.p("checkedUId", ""), r.p("custDataId", ""));
        String type = r.p("detectionType", "");
        if (rec == null || s.find("detections", "typeCode", type) == null) {
            return Res.fail("4004", "没有该测评数据");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : s.where("detections", "parent", type)) {
            String code = str(d, "typeCode");
            boolean open = detectionOpen(s, rec, code);
            JsonObject row = new JsonObject();
            row.addProperty("typeCode", code);
            row.addProperty("typeName", str(d, "typeName"));
            row.addProperty("paramdefinition", str(d, "paramdefinition"));
            row.addProperty("isOpen", open ? "0" : "1");
            if (open) {
                int rank = rank(s, d, Integer.parseInt(score(rec, code)));
                row.addProperty("score", score(rec, code));
                row.addProperty("rankNum", String.valueOf(rank));
                row.addProperty("rank", str(sections(s, d).get(rank - 1).getAsJsonObject(), "rank"));
            }
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("mainScore", score(rec, type));
        data.addProperty("imgUrl", "images/share/" + type + ".png");
        data.add("dataList", array(list));
        return Res.ok().with("data", data);
    }

    /** One opened sub-indicator: score, band, change since the member's previous test, reading. */
    private static Res single(Store s, Req r) {
        JsonObject rec = record(s, r.p("checkedUId", ""), r.p("custDataId", ""));
        String type = r.p("detectionType", "");
        JsonObject d = s.find("detections", "typeCode", type);
        if (rec == null || d == null || score(rec, type) == null) {
            return Res.fail("4004", "没有该测评数据");
        }
        if (!detectionOpen(s, rec, type)) {
            return Res.fail("4003", "该指标尚未开通");
        }
        int score = Integer.parseInt(score(rec, type));
        List<JsonObject> recs = records(s, "", str(rec, "checkedUId"));
        int at = recs.indexOf(rec);
        String before = at > 0 ? score(recs.get(at - 1), type) : null;
        int diff = before == null ? 0 : score - Integer.parseInt(before);
        int rank = rank(s, d, score);
        JsonArray sections = sections(s, d);
        JsonArray singleList = new JsonArray();
        for (JsonElement e : sections) {
            JsonObject section = new JsonObject();
            section.addProperty("section", str(e.getAsJsonObject(), "section"));
            singleList.add(section);
        }
        JsonObject option = new JsonObject();
        option.addProperty("title", str(d, "typeName") + "：" + str(sections.get(rank - 1).getAsJsonObject(), "rank"));
        option.addProperty("pre", str(d, "paramdefinition"));
        JsonArray options = new JsonArray();
        options.add(option);
        JsonObject data = new JsonObject();
        data.addProperty("score", String.valueOf(score));
        data.addProperty("checkTime", str(rec, "checkedTime"));
        data.addProperty("diffrentScore", String.valueOf(Math.abs(diff)));
        data.addProperty("abs", diff < 0 ? "-" : "+");
        data.addProperty("rankNum", String.valueOf(rank));
        data.addProperty("rank", str(sections.get(rank - 1).getAsJsonObject(), "rank"));
        data.addProperty("imgUrl", "images/share/" + type + ".png");
        data.add("yearList", strings(years(s, str(rec, "checkedUId"))));
        data.add("singleList", singleList);
        data.add("optionList", options);
        return Res.ok().with("data", data);
    }

    /** The bands of an indicator, best first: its own or the default ones ({section, rank, min}). */
    private static JsonArray sections(Store s, JsonObject detection) {
        return detection.has("sections") ? detection.getAsJsonArray("sections") : setting(s).getAsJsonArray("sections");
    }

    /** 1-based band of a score. */
    private static int rank(Store s, JsonObject detection, int score) {
        JsonArray sections = sections(s, detection);
        for (int i = 0; i < sections.size(); i++) {
            if (score >= sections.get(i).getAsJsonObject().get("min").getAsInt()) {
                return i + 1;
            }
        }
        return sections.size();
    }

    /** A customer's members' test records (or one member's when checkedUId is given), oldest first. */
    private static List<JsonObject> records(Store s, String custId, String checkedUId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : s.table("testRecords")) {
            JsonObject member = s.find("members", "cuid", str(rec, "checkedUId"));
            boolean mine = checkedUId.isEmpty() ? member != null && custId.equals(str(member, "custId"))
                    : checkedUId.equals(str(rec, "checkedUId"));
            if (mine) {
                out.add(rec);
            }
        }
        out.sort(Comparator.comparing(rec -> str(rec, "checkedTime")));
        return out;
    }

    /** A test record, which must be the given member's. */
    private static JsonObject record(Store s, String checkedUId, String custDataId) {
        JsonObject rec = s.find("testRecords", "custDataId", custDataId);
        return rec != null && (checkedUId.isEmpty() || checkedUId.equals(str(rec, "checkedUId"))) ? rec : null;
    }

    /** The given member of a customer, or the customer's first member when none is given. */
    private static JsonObject member(Store s, String custId, String cuid) {
        if (!cuid.isEmpty()) {
            return s.find("members", "cuid", cuid);
        }
        List<JsonObject> members = s.where("members", "custId", custId);
        return members.isEmpty() ? null : members.get(0);
    }

    private static List<String> years(Store s, String checkedUId) {
        TreeSet<String> years = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject rec : records(s, "", checkedUId)) {
            years.add(str(rec, "checkedTime").substring(0, 4));
        }
        return new ArrayList<>(years);
    }

    private static String score(JsonObject rec, String typeCode) {
        JsonObject scores = rec.getAsJsonObject("scores");
        return scores != null && scores.has(typeCode) ? scores.get(typeCode).getAsString() : null;
    }

    /** An indicator is open for a test once it (or its parent) was bought or unlocked. */
    private static boolean detectionOpen(Store s, JsonObject rec, String typeCode) {
        JsonObject d = s.find("detections", "typeCode", typeCode);
        for (JsonObject open : s.where("detectionOpens", "custDataId", str(rec, "custDataId"))) {
            if (typeCode.equals(str(open, "detectionType")) || d != null && str(d, "parent").equals(str(open, "detectionType"))) {
                return true;
            }
        }
        return paidItem(s, UserApi.Orders.MEMBER, str(rec, "checkedUId"), str(rec, "custDataId"), typeCode)
                || d != null && !str(d, "parent").isEmpty()
                && paidItem(s, UserApi.Orders.MEMBER, str(rec, "checkedUId"), str(rec, "custDataId"), str(d, "parent"));
    }

    /**
     * Whether a paid order (of the mall's orders) of that customer or member holds the product (for that test; a line
     * with no test, as 集中开通 sends, holds it for every test of the member).
     */
    private static boolean paidItem(Store s, String field, String who, String custDataId, String productId) {
        for (JsonObject o : s.where(UserApi.Orders.TABLE, field, who)) {
            JsonElement details = o.get("odList");
            if (UserApi.Orders.paid(o) && details != null && details.isJsonArray()) {
                for (JsonElement e : details.getAsJsonArray()) {
                    JsonObject d = e.getAsJsonObject();
                    if (productId.equals(str(d, "productId")) && (custDataId == null || str(d, "custDataId").isEmpty()
                            || custDataId.equals(str(d, "custDataId")))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** A report module is open for a test once it was unlocked or a report order (payDate set when paid) holding it was paid. */
    private static boolean reportOpen(Store s, String custDataId, String name) {
        for (JsonObject open : s.where("reportOpens", "custDataId", custDataId)) {
            if (name.equals(str(open, "name"))) {
                return true;
            }
        }
        for (JsonObject order : s.table("reportOrders")) {
            if (!UserApi.Orders.paid(order)) {
                continue;
            }
            for (JsonElement e : order.getAsJsonArray("orderDetails")) {
                if (custDataId.equals(str(e.getAsJsonObject(), "custDataId")) && name.equals(str(e.getAsJsonObject(), "productId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A course as a customer sees it: its state, and its video (played as given) as a full address. */
    private static JsonObject course(Backend b, JsonObject c, boolean unlocked) {
        JsonObject copy = c.deepCopy();
        copy.addProperty("state", unlocked ? "1" : "0");
        copy.addProperty("imgOrVideo", b.url() + "/" + str(c, "imgOrVideo"));
        return copy;
    }

    private static boolean classUnlocked(Store s, String custId, String classId) {
        for (JsonObject unlock : s.where("classUnlocks", "custId", custId)) {
            if (classId.equals(str(unlock, "classId"))) {
                return true;
            }
        }
        return paidItem(s, UserApi.Orders.CUSTOMER, custId, null, classId);
    }

    private static JsonObject setting(Store s) {
        return s.table("eduSettings").get(0);
    }

    private static boolean matches(JsonObject row, String field, String value) {
        return value.isEmpty() || value.equals(str(row, field));
    }

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "</body></html>";
    }
}
