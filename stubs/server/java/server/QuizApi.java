package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Store.array;
import static server.Store.now;
import static server.Store.str;

/** The backend stand-in's endpoints of the app's quiz area: competitions, sign-up, scores, practice and brain points. */
final class QuizApi {
    private QuizApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        // competitions
        b.route("/api/games/findold.do", r -> Res.ok().with("data", Store.page(s.where("games", "state", "0"), 1, 1000)));
        b.route("/api/games/findone.do", r -> {
            JsonObject game = r.p("gameid", "").isEmpty() ? s.find("games", "state", "1") : s.find("games", "gameid", r.p("gameid"));
            if (game == null) {
                return Res.fail("4000", "暂无比赛");
            }
            String gameid = str(game, "gameid");
            String cuid = r.p("checkedUId", "");
            JsonObject data = game.deepCopy();
            List<JsonObject> stages = s.where("gamestages", "gameid", gameid);
            stages.sort(Comparator.comparingInt(st -> num(st, "sort")));
            data.add("stages", array(stages));
            String isjoin = signup(s, gameid, cuid) != null ? "0"
                    : brainPoints(s, cuid).get("braincode") < num(game, "minbraincode") ? "2" : "1";
            data.addProperty("isjoin", isjoin);
            return Res.ok().with("data", data);
        });
        b.route("/api/games/findOneStage.do", r -> {
            JsonObject stage = s.find("gamestages", "gamesstageid", r.p("gamesstageid", ""));
            return stage == null ? Res.fail("4000", "没有该比赛阶段") : Res.ok().with("data", withUrl(r, stage, "stratery"));
        });
        b.route("/api/games/getcitys.do", r -> {
            List<JsonObject> citys = s.where("gamecitys", "gameid", r.p("gameid", ""));
            return citys.isEmpty() ? Res.fail("4000", "该比赛暂无报名城市") : Res.ok().with("data", citys);
        });
        b.route("/api/games/findallstyle.do", r -> Res.ok().with("data", page(s.where("gamestyles", "gameid", r.p("gameid", "")), r)));
        b.route("/api/gamesrule/getlist.do", r -> Res.ok().with("data", page(s.where("gamerules", "gameid", r.p("gameid", "")), r)));
        b.route("/api/gamesmustknow/getlist.do", r -> Res.ok().with("data", page(s.where("gamemustknows", "gameid", r.p("gameid", "")), r)));
        b.route("/api/gamesmation/getlist.do", r -> Res.ok().with("data", page(s.where("gamemations", "gameid", r.p("gameid", "")), r)));

        // sign-up
        b.route("/api/gamesignup/apply.do", r -> {
            JsonObject game = s.find("games", "gameid", r.p("gameid", ""));
            if (game == null || !"1".equals(str(game, "state")) || LocalDate.now().toString().compareTo(str(game, "endtime")) > 0) {
                return Res.fail("4000", "该比赛已关闭，报名活动已结束");
            }
            for (String p : new String[]{"cuid", "custid", "name", "sex", "idcard", "phone", "city", "schoolladdress", "schoolname", "classname"}) {
                if (r.p(p, "").isEmpty()) {
                    return Res.fail("4000", "报名信息不完整");
                }
            }
            Req.Upload head = r.files.get("head");
            if (head == null) {
                return Res.fail("4000", "请选择头像");
            }
            String gameid = str(game, "gameid");
            if (signup(s, gameid, r.p("cuid")) != null) {
                return Res.fail("4000", "您已经报过名了");
            }
            for (JsonObject other : s.where("signups", "gameid", gameid)) {
                if (r.p("idcard").equals(str(other, "idcard"))) {
                    return Res.fail("4000", "该身份证号已报名");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("signupid", s.nextId());
            row.addProperty("gameid", gameid);
            for (String p : new String[]{"cuid", "custid", "name", "sex", "idcard", "phone", "city", "schoolladdress", "schoolname", "classname"}) {
                row.addProperty(p, r.p(p));
            }
            row.addProperty("headimg", r.backend.url() + s.saveUpload(head.filename, head.data));
            row.addProperty("createtime", now());
            s.table("signups").add(row);
            return Res.ok();
        });
        b.route("/api/gamesignup/getsignups.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : s.where("signups", "gameid", r.p("gameid", ""))) {
                if (str(row, "custid").equals(r.p("custid", ""))) {
                    JsonObject o = row.deepCopy();
                    o.addProperty("pracscore", practiceTotal(s, str(row, "cuid")));
                    out.add(o);
                }
            }
            return Res.ok().with("data", out);
        });
        b.route("/api/gamesignup/braincode.do", r -> {
            String cuid = r.p("cuid", "");
            JsonObject data = new JsonObject();
            for (Map.Entry<String, Integer> e : brainPoints(s, cuid).entrySet()) {
                data.addProperty(e.getKey(), e.getValue());
            }
            data.add("reward", array(s.where("rewards", "cuid", cuid)));
            return Res.ok().with("data", data);
        });
        b.route("/api/gamesignup/getbcoderule.do", r -> Res.ok().with("data", first(s, "braincoderule")));

        // scores
        b.route("/api/gamesScore/score.do", r -> {
            JsonObject signup = signup(s, r.p("gameid", ""), r.p("cuid", ""));
            if (signup == null || !r.p("name", "").equals(str(signup, "name")) || !r.p("idcard", "").equals(str(signup, "idcard"))) {
                return Res.fail("4000", "没有查到报名信息");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject score : s.where("gamescores", "signupid", str(signup, "signupid"))) {
                JsonObject o = score.deepCopy();
                o.addProperty("score", stageRank(s, score));
                out.add(o);
            }
            return out.isEmpty() ? Res.fail("4000", "暂无成绩") : Res.ok().with("data", out);
        });
        b.route("/api/gamesScore/findAllRank.do", r -> {
            List<JsonObject> scores = s.where("gamescores", "gameid", r.p("gameid", ""));
            scores.sort(Comparator.comparingInt(o -> -num(o, "gamecode")));
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i < scores.size(); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("gameStage", str(scores.get(i), "gamestage"));
                o.addProperty("name", str(scores.get(i), "name"));
                o.addProperty("score", num(scores.get(i), "gamecode"));
                o.addProperty("rank", i + 1);
                out.add(o);
            }
            return Res.ok().with("data", page(out, r));
        });

        // practice
        b.route("/api/practiceInfo/findPractice.do", r -> Res.ok().with("data", first(s, "practicerule")));
        b.route("/api/practiceInfo/getPraInfoList.do", r -> {
            String cuid = r.p("cuid", "");
            List<JsonObject> records = s.where("practices", "cuid", cuid);
            records.sort(Comparator.comparing((JsonObject o) -> str(o, "practicedate")).reversed());
            JsonObject data = new JsonObject();
            data.addProperty("score", practiceTotal(s, cuid));
            int rank = 0;
            List<JsonObject> ranking = practiceRanking(s);
            for (int i = 0; i < ranking.size(); i++) {
                if (cuid.equals(str(ranking.get(i), "cuid"))) {
                    rank = i + 1;
                }
            }
            data.addProperty("ranking", rank);
            data.add("card", array(s.where("cards", "cuid", cuid)));
            data.add("practiceInfoList", page(records, r));
            return Res.ok().with("data", data);
        });
        b.route("/api/practiceInfo/findAllRank.do", r -> Res.ok().with("data", page(practiceRanking(s), r)));
        b.route("/api/practiceInfo/getPraInfo.do", r -> {
            JsonObject record = practice(s, r.p("cuid", ""), r.p("practicedate", ""));
            return record == null ? Res.ok().with("sign", "1") : Res.ok().with("sign", "0").with("data", record);
        });
        b.route("/api/practiceInfo/addPracticeInfo.do", r -> {
            String cuid = r.p("cuid", "");
            String date = r.p("practicedate", "");
            if (cuid.isEmpty() || !LocalDate.now().toString().equals(date)) {
                return Res.fail("4000", "只能上传当天的训练内容");
            }
            if (practice(s, cuid, date) != null) {
                return Res.fail("4000", "当天的训练内容已上传");
            }
            List<Req.Upload> files = r.allFiles;
            if (files.isEmpty() || files.size() > 6) {
                return Res.fail("4000", "请上传1到6张训练图片");
            }
            JsonObject row = new JsonObject();
            String id = s.nextId();
            row.addProperty("practiceinfoid", id);
            row.addProperty("practicedate", date);
            row.addProperty("cuid", cuid);
            JsonObject member = s.find("members", "cuid", cuid);
            row.addProperty("persionname", member == null ? "" : str(member, "name"));
            row.addProperty("custid", r.p("custid", ""));
            row.addProperty("gameid", r.p("gameid", ""));
            row.addProperty("pracinfotime", now());
            row.addProperty("flag", "0");
            row.addProperty("grade", 0);
            JsonArray pics = new JsonArray();
            for (Req.Upload f : files) {
                JsonObject pic = new JsonObject();
                pic.addProperty("praimgid", s.nextId());
                pic.addProperty("pracimgurl", s.saveUpload(f.filename, f.data).substring(1));
                pic.addProperty("pracinfoid", id);
                pic.addProperty("pracimgtime", now());
                pics.add(pic);
            }
            row.add("picList", pics);
            s.table("practices").add(row);
            return Res.ok().with("data", row);
        });
        // training books of one kind (the catalogue's books, by type and sub-type)
        b.route("/api/mentalbook/recommend.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject book : s.where("books", "type", r.p("type", ""))) {
                if (r.p("specific", "").isEmpty() || r.p("specific").equals(str(book, "specific"))) {
                    if (r.p("bookstate", "").isEmpty() || r.p("bookstate").equals(str(book, "bookstate"))) {
                        out.add(book);
                    }
                }
            }
            return Res.ok().with("data", page(out, r));
        });
        // the guide videos of one game, or of all games when no game is given
        b.route("/api/practiceVideo/videolist.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject video : s.table("practicevideos")) {
                if (r.p("gameid", "").isEmpty() || r.p("gameid").equals(str(video, "gameid"))) {
                    out.add(withUrl(r, video, "saveaddress"));
                }
            }
            return Res.ok().with("data", out);
        });
    }

    private static JsonObject signup(Store s, String gameid, String cuid) {
        for (JsonObject row : s.where("signups", "gameid", gameid)) {
            if (cuid.equals(str(row, "cuid"))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject practice(Store s, String cuid, String date) {
        for (JsonObject row : s.where("practices", "cuid", cuid)) {
            if (date.equals(str(row, "practicedate"))) {
                return row;
            }
        }
        return null;
    }

    /** A child's practice points: the grades of the graded practice days. */
    private static int practiceTotal(Store s, String cuid) {
        int total = 0;
        for (JsonObject row : s.where("practices", "cuid", cuid)) {
            if ("1".equals(str(row, "flag"))) {
                total += num(row, "grade");
            }
        }
        return total;
    }

    /** Every child with practice records, by practice points, highest first. */
    private static List<JsonObject> practiceRanking(Store s) {
        Map<String, JsonObject> children = new LinkedHashMap<>();
        for (JsonObject row : s.table("practices")) {
            children.put(str(row, "cuid"), row);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : children.values()) {
            JsonObject member = s.find("members", "cuid", str(row, "cuid"));
            JsonObject o = new JsonObject();
            o.addProperty("cuid", str(row, "cuid"));
            o.addProperty("name", member == null ? str(row, "persionname") : str(member, "name"));
            o.addProperty("grande", member == null ? "" : str(member, "grande"));
            o.addProperty("score", practiceTotal(s, str(row, "cuid")));
            out.add(o);
        }
        out.sort(Comparator.comparingInt(o -> -num(o, "score")));
        for (int i = 0; i < out.size(); i++) {
            out.get(i).addProperty("rank", i + 1);
        }
        return out;
    }

    /** A child's brain points: test and exam points as recorded, practice and competition points as earned. */
    private static Map<String, Integer> brainPoints(Store s, String cuid) {
        JsonObject recorded = s.find("brainscores", "cuid", cuid);
        int gamescore = 0;
        for (JsonObject row : s.where("gamescores", "cuid", cuid)) {
            gamescore += num(row, "gamecode");
        }
        Map<String, Integer> out = new LinkedHashMap<>();
        out.put("testscore", recorded == null ? 0 : num(recorded, "testscore"));
        out.put("pracscore", practiceTotal(s, cuid));
        out.put("examscore", recorded == null ? 0 : num(recorded, "examscore"));
        out.put("gamescore", gamescore);
        out.put("braincode", out.values().stream().mapToInt(Integer::intValue).sum());
        return out;
    }

    /** The place of a competition score among the scores of its stage, by points. */
    private static int stageRank(Store s, JsonObject score) {
        int rank = 1;
        for (JsonObject other : s.where("gamescores", "stageid", str(score, "stageid"))) {
            if (num(other, "gamecode") > num(score, "gamecode")) {
                rank++;
            }
        }
        return rank;
    }

    private static JsonObject page(List<JsonObject> rows, Req r) {
        return Store.page(rows, r.i("pageNo", 1), r.i("pageSize", 10));
    }

    /** The row with its video address as a full URL (the app plays it as given). */
    private static JsonObject withUrl(Req r, JsonObject row, String field) {
        JsonObject o = row.deepCopy();
        o.addProperty(field, r.backend.url() + "/" + str(row, field));
        return o;
    }

    private static JsonObject first(Store s, String table) {
        List<JsonObject> rows = s.table(table);
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    private static int num(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }
}
