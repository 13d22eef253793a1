package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Store.array;
import static server.Store.now;
import static server.Store.str;
import static server.UserApi.page;

/** The backend stand-in's endpoints of the app's index area (home page, search, messages, 学科优选). */
final class IndexApi {
    private IndexApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        // An app version's file is kept as an upload, so that its downloadUrl is served back.
        for (JsonObject v : s.table("versions")) {
            v.addProperty("path", s.saveUpload(str(v, "fileName"), str(v, "content").getBytes(StandardCharsets.UTF_8)));
        }

        // Home page.
        b.route("/api/brainClass/getOnLineBrainCourse.do", req -> Res.ok().with("data", page(s.table("brainClasses"), req)));
        b.route("/api/article/getFeaturedArticles.do", req -> {
            List<JsonObject> rows = s.table("articles");
            int size = Math.max(1, req.i("pageSize", 10));
            int from = Math.min(rows.size(), (Math.max(1, req.i("pageNo", 1)) - 1) * size);
            return Res.ok().with("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        });
        b.route("/api/article/getArticleDetails.do", req -> {
            JsonObject a = s.find("articles", "articleId", req.p("articleId"));
            if (a == null) {
                return Res.fail("4001", "文章不存在");
            }
            a.addProperty("clicks", a.get("clicks").getAsInt() + 1);
            return Res.ok().with("data", article(b, a));
        });
        b.route("/page/article.do", req -> {
            JsonObject a = s.find("articles", "articleId", req.p("articleId", ""));
            return a == null ? EduApi.html("文章", "文章不存在") : EduApi.html(str(a, "title"), str(a, "content"));
        });
        // Forum headlines: the newest forum articles.
        b.route("/api/brainforum/getIndexBbsMsg.do", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.table("forumArticles")) {
                JsonObject m = new JsonObject();
                m.addProperty("pushId", str(a, "articleId"));
                m.addProperty("theme", str(a, "title"));
                m.addProperty("contents", str(a, "content"));
                m.addProperty("imgUrl", str(a, "imgUrl"));
                m.addProperty("createTime", str(a, "createTime"));
                rows.add(m);
            }
            rows.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
            return Res.ok().with("data", page(rows, req));
        });
        b.route("/api/mentalbook/getProbablyLove.do", req -> Res.ok().with("data", page(s.table("books"), req)));
        b.route("/api/report/getIndexBrainReport.do", req -> {
            // One card per report of the member's latest test; Score stays empty until it was tested.
            List<JsonObject> tests = tests(s, req.p("cuid", "-"));
            JsonObject last = tests.isEmpty() ? null : tests.get(tests.size() - 1);
            List<JsonObject> cards = new ArrayList<>();
            for (String name : new String[]{"brain", "psychology", "study", "sweet"}) {
                JsonObject module = s.find("reportModules", "name", name);
                JsonObject card = new JsonObject();
                card.addProperty("Name", name);
                card.addProperty("title", str(module, "title"));
                card.addProperty("Count", "共" + tests.size() + "次测评");
                card.addProperty("Score", last == null ? "" : str(last.getAsJsonObject("scores"), name));
                cards.add(card);
            }
            JsonObject data = new JsonObject();
            data.add("dList", array(cards));
            return Res.ok().with("data", data);
        });
        b.route("/api/customer/checkUserInfoIsOk.do", req -> {
            JsonObject data = new JsonObject();
            String msg = null;
            if ("SUB_SELECTIVE".equals(req.p("modularId"))) {
                JsonObject m = s.find("members", "cuid", req.p("checkUId", "-"));
                if (m == null || str(m, "grande").isEmpty() || str(m, "school").isEmpty()) {
                    msg = "请先完善被检测人的年级和学校信息";
                }
            } else if (s.where("members", "custId", req.p("custId", "-")).isEmpty()) {
                msg = "您还没有添加家庭成员, 请先添加家庭成员并完善信息";
            }
            data.addProperty("isPrefected", msg == null ? "true" : "false");
            data.addProperty("msg", msg == null ? "信息完整" : msg);
            return Res.ok().with("data", data);
        });
        b.route("/api/versions/findVersionNow.do", req -> {
            JsonObject latest = null;
            for (JsonObject v : s.table("versions")) {
                if (latest == null || v.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt()) {
                    latest = v;
                }
            }
            JsonObject data = new JsonObject();
            boolean update = latest != null && latest.get("versionCode").getAsInt() > req.i("versionCode", 0);
            data.addProperty("state", update ? "1" : "0");
            data.addProperty("msg", update ? str(latest, "msg") : "已是最新版本");
            data.addProperty("downloadUrl", update ? req.backend.url() + str(latest, "path") : "");
            return Res.ok().with("data", data);
        });

        // Search over modules, articles, books and lessons.
        b.route("/api/search/indexSearch.do", req -> {
            String name = req.p("name", "");
            if (name.isEmpty()) {
                return Res.fail("4001", "请输入搜索内容");
            }
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            groups.put("modular", matching(s.table("modules"), "name", name));
            List<JsonObject> articles = new ArrayList<>();
            for (JsonObject a : matching(s.table("articles"), "title", name)) {
                articles.add(article(b, a));
            }
            groups.put("article", articles);
            groups.put("book", matching(s.table("books"), "bookName", name));
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonObject c : matching(s.table("brainClasses"), "title", name)) {
                JsonObject l = c.deepCopy();
                l.addProperty("bookName", str(c, "title"));
                lessons.add(l);
            }
            groups.put("lesson", lessons);
            List<JsonObject> data = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : groups.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("type", e.getKey());
                g.add("results", array(e.getValue()));
                data.add(g);
            }
            return Res.ok().with("data", data);
        });

        // Push messages: those to everyone (custId "") and to this customer, less the ones it deleted.
        Backend.Handler messages = req -> Res.ok().with("data", page(visibleMessages(s, req.p("custId", "-")), req));
        b.route("/api/push/allPushMsg.do", messages);
        b.route("/api/push/getEveryNews.do", messages);
        b.route("/api/push/deletePushMsgByPushidAndCustid.do", req -> {
            String custId = req.p("custId", "-");
            for (JsonObject m : visibleMessages(s, custId)) {
                if (str(m, "pushId").equals(req.p("pushId"))) {
                    JsonObject d = new JsonObject();
                    d.addProperty("pushId", str(m, "pushId"));
                    d.addProperty("custId", custId);
                    s.table("pushDeletes").add(d);
                    return Res.ok().with("msg", "删除成功");
                }
            }
            return Res.fail("4001", "消息不存在");
        });
        // A shared message earns its points once per customer.
        b.route("/api/Share/addShareFx.do", req -> {
            JsonObject user = s.find("users", "customerId", req.p("custId"));
            JsonObject m = s.find("pushMsgs", "pushId", req.p("msgId"));
            if (user == null || m == null) {
                return Res.fail("4001", "用户或消息不存在");
            }
            for (JsonObject sh : s.where("shares", "custId", req.p("custId"))) {
                if (str(sh, "msgId").equals(req.p("msgId"))) {
                    return Res.fail("4002", "该消息已分享过");
                }
            }
            int score = m.get("shareScore").getAsInt();
            JsonObject sh = new JsonObject();
            sh.addProperty("pId", s.nextId());
            sh.addProperty("custId", req.p("custId"));
            sh.addProperty("msgId", req.p("msgId"));
            sh.addProperty("sharePlace", req.p("sharePlace", ""));
            sh.addProperty("fracTion", String.valueOf(score));
            sh.addProperty("shareNum", 1);
            sh.addProperty("createTime", now());
            s.table("shares").add(sh);
            user.addProperty("score", new BigDecimal(str(user, "score").isEmpty() ? "0" : str(user, "score")).add(new BigDecimal(score)).toPlainString());
            return Res.ok().with("msg", "分享成功, 获得" + score + "积分");
        });

        // 学科优选: last check record, opening fee, grades and their analysis, subject strategy.
        b.route("/api/elective/getLastCheckData.do", req -> {
            List<JsonObject> tests = tests(s, req.p("checkedUId", "-"));
            if (tests.isEmpty()) {
                return Res.fail("4001", "暂无测评数据");
            }
            JsonObject last = tests.get(tests.size() - 1).deepCopy();
            last.remove("scores");
            last.addProperty("orders", String.valueOf(tests.size()));
            return Res.ok().with("data", last);
        });
        b.route("/api/elective/isOpenSelection.do", req -> {
            // Open once a 学科优选 order (reserveTwo "4") of this member is paid.
            boolean open = false;
            for (JsonObject o : s.where("orders", "reserveTwo", "4")) {
                open |= str(o, "checkedUId").equals(req.p("checkUId")) && !"0".equals(str(o, "puState"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("isOpen", open);
            data.addProperty("fee", str(s.table("electiveFee").get(0), "fee"));
            return Res.ok().with("data", data);
        });
        b.route("/api/elective/updateChengJi.do", req -> {
            if (s.find("members", "cuid", req.p("stuId", "-")) == null) {
                return Res.fail("4001", "学生不存在");
            }
            JsonObject g = new JsonObject();
            g.addProperty("id", s.nextId());
            for (Map.Entry<String, String> e : req.params.entrySet()) {
                if (!e.getKey().equals("sign") && !e.getKey().equals("currentTime")) {
                    g.addProperty(e.getKey(), e.getValue());
                }
            }
            s.table("chengJi").add(g);
            return Res.ok().with("data", "/api/elective/analysis.do?id=" + str(g, "id"));
        });
        b.route("/api/elective/analysis.do", req -> {
            JsonObject g = s.find("chengJi", "id", req.p("id", "-"));
            if (g == null) {
                return "<html><body>没有这份成绩</body></html>";
            }
            List<JsonObject> subs = new ArrayList<>();
            for (JsonObject sub : s.table("subjects")) {
                String score = str(g, str(sub, "key"));
                if (score.isEmpty()) {
                    score = str(g, str(sub, "altKey"));
                }
                JsonObject row = sub.deepCopy();
                row.addProperty("score", score.isEmpty() ? 0 : Double.parseDouble(score));
                subs.add(row);
            }
            subs.sort(Comparator.comparingDouble((JsonObject o) -> o.get("score").getAsDouble()).reversed());
            StringBuilder html = new StringBuilder("<html><body><h3>选科分析</h3><ol>");
            StringBuilder codes = new StringBuilder();
            for (int i = 0; i < subs.size(); i++) {
                html.append("<li>").append(str(subs.get(i), "name")).append(": ").append(subs.get(i).get("score").getAsDouble()).append("</li>");
                if (i < 3) {
                    codes.append(str(subs.get(i), "code")).append('/');
                }
            }
            return html.append("</ol><p>推荐选科: ").append(codes).append("</p></body></html>").toString();
        });
        b.route("/api/elective/xuanKeGongLue.do", req -> {
            StringBuilder html = new StringBuilder("<html><body><h3>选科攻略</h3>");
            for (String code : req.p("subs", "").split("/")) {
                JsonObject sub = s.find("subjects", "code", code);
                if (sub != null) {
                    html.append("<h4>").append(str(sub, "name")).append("</h4><p>").append(str(sub, "strategy")).append("</p>");
                }
            }
            return html.append("</body></html>").toString();
        });
    }

    /** An article as the app opens it: with its link, a page of the stand-in's that shows its title and content. */
    private static JsonObject article(Backend b, JsonObject a) {
        JsonObject copy = a.deepCopy();
        copy.addProperty("lianjie", b.url() + "/page/article.do?articleId=" + str(a, "articleId"));
        return copy;
    }

    private static List<JsonObject> matching(List<JsonObject> rows, String field, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (str(r, field).contains(name)) {
                out.add(r);
            }
        }
        return out;
    }

    /** A member's test records, oldest first. */
    private static List<JsonObject> tests(Store s, String cuid) {
        List<JsonObject> out = s.where("testRecords", "checkedUId", cuid);
        out.sort(Comparator.comparing((JsonObject r) -> str(r, "checkedTime")));
        return out;
    }

    private static List<JsonObject> visibleMessages(Store s, String custId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.table("pushMsgs")) {
            String to = str(m, "custId");
            boolean deleted = false;
            for (JsonObject d : s.where("pushDeletes", "pushId", str(m, "pushId"))) {
                deleted |= str(d, "custId").equals(custId);
            }
            if ((to.isEmpty() || to.equals(custId)) && !deleted) {
                out.add(m);
            }
        }
        return out;
    }
}
