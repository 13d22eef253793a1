package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static server.Store.now;
import static server.Store.str;

/** The backend stand-in's endpoints of the app's user area. */
final class UserApi {
    private UserApi() {
    }

    static void register(Backend b) {
        Store s = b.store;

        // Checked users (members) of a customer; an unlinked member keeps its row with custId "".
        b.route("/api/customer/findcheckedusers.do", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : s.where("members", "custId", req.p("custId", "-"))) {
                list.add(shown(s, m));
            }
            return Res.ok().with("data", list);
        });
        b.route("/api/customer/findcheckedusersinfo.do", req -> {
            JsonObject m = s.find("members", "cuid", req.p("cuid"));
            return m == null ? Res.fail("4001", "被检测人不存在") : Res.ok().with("data", shown(s, m));
        });
        b.route("/api/customer/updatecheckedusersinfo.do", req -> {
            JsonObject m = s.find("members", "cuid", req.p("cuid"));
            String custId = req.p("custId", "");
            if (m == null) {
                return Res.fail("4001", "被检测人不存在");
            }
            if (!custId.isEmpty() && !custId.equals(str(m, "custId"))) {
                return Res.fail("4002", "无权修改该被检测人");
            }
            for (Map.Entry<String, String> e : req.params.entrySet()) {
                if (!e.getKey().equals("sign") && !e.getKey().equals("currentTime") && !e.getKey().equals("cuid")) {
                    m.addProperty(e.getKey(), e.getValue());
                }
            }
            return Res.ok().with("msg", custId.isEmpty() ? "删除成功" : "修改成功");
        });

        // Delivery addresses; "address" is the county id, "silent" "1" marks the default one.
        b.route("/api/receiving/readReceiving.do", req ->
                Res.ok().with("data", page(s.where("addresses", "cuid", req.p("cuid", "-")), req)));
        b.route("/api/receiving/getReceiving.do", req -> {
            JsonObject a = s.find("addresses", "addrId", req.p("addrId"));
            if (a == null) {
                return Res.fail("4001", "地址不存在");
            }
            JsonObject data = a.deepCopy();
            data.addProperty("id", str(a, "addrId"));
            return Res.ok().with("data", data);
        });
        b.route("/api/receiving/addReceiving.do", req -> {
            JsonObject a = new JsonObject();
            a.addProperty("addrId", s.nextId());
            a.addProperty("cuid", req.p("cuid", ""));
            String error = fillAddress(s, a, req);
            if (error != null) {
                return Res.fail("4002", error);
            }
            s.table("addresses").add(a);
            return Res.ok().with("msg", "添加成功").with("data", str(a, "addrId"));
        });
        b.route("/api/receiving/updateReceiving.do", req -> {
            JsonObject a = s.find("addresses", "addrId", req.p("addrId"));
            if (a == null || !str(a, "cuid").equals(req.p("cuid"))) {
                return Res.fail("4001", "地址不存在");
            }
            String error = fillAddress(s, a, req);
            return error != null ? Res.fail("4002", error) : Res.ok().with("msg", "修改成功");
        });
        b.route("/api/receiving/deleteReceiving.do", req ->
                s.table("addresses").removeIf(a -> str(a, "addrId").equals(req.p("addrId")))
                        ? Res.ok().with("msg", "删除成功") : Res.fail("4001", "地址不存在"));
        b.route("/api/receiving/updateSilent.do", req -> {
            JsonObject a = s.find("addresses", "addrId", req.p("addrId"));
            if (a == null || !str(a, "cuid").equals(req.p("cuid"))) {
                return Res.fail("4001", "地址不存在");
            }
            makeDefault(s, a);
            JsonObject data = new JsonObject();
            data.addProperty("cuid", str(a, "cuid"));
            data.addProperty("addrId", str(a, "addrId"));
            return Res.ok().with("msg", "设置成功").with("data", data);
        });

        // Test locations, filtered by whichever of province / city / county is given.
        b.route("/api/detecarea/detecareaquery.do", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : s.table("detecareas")) {
                if (within(req.p("province", ""), d, "province") && within(req.p("city", ""), d, "city")
                        && within(req.p("county", ""), d, "county")) {
                    rows.add(d);
                }
            }
            return Res.ok().with("data", page(rows, req));
        });

        // A member's scores and the books recommended for the account.
        b.route("/api/datasources/findcustdatabycheckedid.do", req -> {
            JsonObject m = s.find("members", "cuid", req.p("checkedUId"));
            if (m == null || !str(m, "custId").equals(req.p("custId"))) {
                return Res.fail("4001", "被检测人不存在");
            }
            JsonObject scores = s.find("memberScores", "checkedUId", req.p("checkedUId"));
            return Res.ok().with("data", scores == null ? new JsonObject() : scores);
        });
        b.route("/api/fittype/findpersontype.do", req -> Res.ok().with("data", page(s.table("books"), req)));

        // VIP: the plans, a member's state and the customer's memberships, all from paid orders.
        b.route("/api/member/getNewVipInfo.do", req -> {
            JsonObject data = new JsonObject();
            data.add("yearMember", plan(s, "member"));
            data.add("lifeMember", plan(s, "life_member"));
            data.addProperty("memberDescribe", text(s, "memberText"));
            return Res.ok().with("data", data);
        });
        for (JsonObject p : s.table("vipPlans")) {
            if (!str(p, "protocol").isEmpty()) {
                b.route("/" + str(p, "protocol"), req -> "<html><body>" + text(s, str(p, "type") + "Protocol") + "</body></html>");
            }
        }
        b.route("/api/member/getCheckUserVipState.do", req -> {
            JsonObject data = new JsonObject();
            JsonObject vip = vip(s, req.p("cuid", "-"));
            String type = vip == null ? "unMember" : str(vip, "memberType");
            data.addProperty("memberType", type);
            data.addProperty("memberName", vip == null ? "" : str(vip, "name"));
            data.addProperty("memberEndDate", vip == null ? "未开通会员"
                    : "life_member".equals(type) ? "终身会员" : "会员到期: " + str(vip, "endDate"));
            return Res.ok().with("data", data);
        });
        b.route("/api/member/findmember.do", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : s.where("members", "custId", req.p("custId", "-"))) {
                JsonObject vip = vip(s, str(m, "cuid"));
                if (vip != null) {
                    list.add(vip);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("memberMoney", str(plan(s, "member"), "price"));
            data.addProperty("memberText", text(s, "memberText"));
            data.add("memberList", list);
            return Res.ok().with("data", data);
        });

        // Brain bank: a deposit per paid bank order (reserveTwo "2"), renewable once ended.
        b.route("/api/member/finddetectionbank.do", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("bankText", text(s, "bankText"));
            data.addProperty("bankMoney", str(plan(s, "bank"), "price"));
            JsonArray list = new JsonArray();
            banks(s, req.p("custId", "-")).forEach(list::add);
            data.add("bankList", list);
            return Res.ok().with("data", data);
        });
        b.route("/api/member/xucun.do", req -> {
            JsonObject bank = s.find("banks", "bankid", req.p("bankId"));
            if (bank == null) {
                return Res.fail("4001", "存单不存在");
            }
            if ("0".equals(str(bank, "isEnd"))) {
                return Res.fail("4002", "存单未到期, 不能续存");
            }
            bank.addProperty("paydate", today(0));
            bank.addProperty("enddate", today(1));
            bank.addProperty("isEnd", "0");
            return Res.ok().with("msg", "续存成功");
        });
        b.route("/api/detectionbank/getbankinfo.do", req ->
                Res.ok().with("data", bankBalance(s, req.p("custId", "-"), req.p("checkedUsersId", "-")).toPlainString()));

        // Withdrawals: isShare "0" share points, "1" commission, "2" a member's brain-bank balance.
        b.route("/api/withdraw/addWithdraw.do", req -> {
            JsonObject user = s.find("users", "customerId", req.p("custId"));
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.p("amount", ""));
            } catch (NumberFormatException e) {
                return Res.fail("4002", "提现金额不正确");
            }
            String isShare = req.p("isShare", "");
            if (user == null) {
                return Res.fail("4001", "用户不存在");
            }
            if (amount.signum() <= 0 || req.p("accountNum", "").isEmpty()) {
                return Res.fail("4002", "提现信息不完整");
            }
            if ("2".equals(isShare)) {
                if (bankBalance(s, str(user, "customerId"), req.p("checkedUId", "-")).compareTo(amount) < 0) {
                    return Res.fail("4003", "余额不足");
                }
                BigDecimal left = amount;
                for (JsonObject bank : banks(s, str(user, "customerId"))) {
                    if (str(bank, "checkedusersid").equals(req.p("checkedUId"))) {
                        BigDecimal take = left.min(num(bank, "price"));
                        bank.addProperty("price", num(bank, "price").subtract(take).toPlainString());
                        left = left.subtract(take);
                    }
                }
            } else if ("0".equals(isShare) || "1".equals(isShare)) {
                String field = "0".equals(isShare) ? "score" : "comm";
                if (num(user, field).compareTo(amount) < 0) {
                    return Res.fail("4003", "0".equals(isShare) ? "积分不足" : "佣金不足");
                }
                user.addProperty(field, num(user, field).subtract(amount).toPlainString());
                JsonObject detail = new JsonObject();
                if ("0".equals(isShare)) {
                    detail.addProperty("ppId", s.nextId());
                    detail.addProperty("custId", str(user, "customerId"));
                    detail.addProperty("detail", "积分提现");
                    detail.addProperty("deducTion", amount.toPlainString());
                    detail.addProperty("createTime", now());
                    s.table("scoreDetails").add(detail);
                } else {
                    detail.addProperty("yjId", s.nextId());
                    detail.addProperty("custId", str(user, "customerId"));
                    detail.addProperty("yjdetail", "佣金提现");
                    detail.addProperty("kcdeducTion", amount.toPlainString());
                    detail.addProperty("yjcreateTime", now());
                    s.table("commDetails").add(detail);
                }
            } else {
                return Res.fail("4002", "提现类型不正确");
            }
            JsonObject w = new JsonObject();
            for (String key : new String[]{"custId", "checkedUId", "accountNum", "accountType", "isShare", "amount"}) {
                w.addProperty(key, req.p(key, ""));
            }
            w.addProperty("id", s.nextId());
            w.addProperty("createTime", now());
            w.addProperty("state", "0");
            s.table("withdrawals").add(w);
            return Res.ok().with("msg", "提现申请已提交");
        });

        // Sharing (points) and promotion (commission): totals, records and details.
        b.route("/api/Share/addShareFxjl.do", req -> {
            JsonObject user = s.find("users", "customerId", req.p("custId"));
            if (user == null) {
                return Res.fail("4001", "用户不存在");
            }
            JsonObject data = new JsonObject();
            data.add("pu", page(s.where("shares", "custId", req.p("custId")), req));
            data.addProperty("score", num(user, "score").toPlainString());
            return Res.ok().with("data", data);
        });
        b.route("/api/Share/addShareTgjl.do", req -> {
            JsonObject user = s.find("users", "customerId", req.p("homeId"));
            if (user == null) {
                return Res.fail("4001", "用户不存在");
            }
            JsonObject data = new JsonObject();
            data.add("pu", page(s.where("promotions", "homeId", req.p("homeId")), req));
            data.addProperty("comm", num(user, "comm").toPlainString());
            return Res.ok().with("data", data);
        });
        b.route("/api/Share/addShareJfmx.do", req -> Res.ok().with("data", page(s.where("scoreDetails", "custId", req.p("custId", "-")), req)));
        b.route("/api/Share/addShareyjmx.do", req -> Res.ok().with("data", page(s.where("commDetails", "custId", req.p("custId", "-")), req)));

        // Texts and pages.
        b.route("/editer/jifenyongjinshuoming.do", req -> Res.ok().with("data", text(s, "2".equals(req.p("type")) ? "yongjin" : "jifen")));
        b.route("/editer/findgywm.do", req -> "<html><body>" + text(s, "about") + "</body></html>");
        b.route("/qrcode/getqrcodecontent.do", req -> s.find("users", "customerId", req.p("custId")) == null
                ? Res.fail("4001", "用户不存在")
                : Res.ok().with("data", req.backend.url() + "/qrcode/newregister.do?oldCustId=" + req.p("custId")));
        b.route("/qrcode/newregister.do", req -> {
            JsonObject user = s.find("users", "customerId", req.p("oldCustId"));
            return "<html><body><h3>注册脑力云</h3><p>推荐人: " + (user == null ? "" : str(user, "loginName"))
                    + "</p><p>请下载脑力云App, 用手机号注册。</p></body></html>";
        });

        // The transaction record: the customer's paid orders.
        b.route("/api/pay/getRunRecord.do", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.where(Orders.TABLE, Orders.CUSTOMER, req.p("custId", "-"))) {
                if (Orders.paid(o)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("type", str(o, Orders.TYPE));
                    r.addProperty("time", str(o, Orders.PAY_DATE));
                    r.addProperty("totalMoney", num(o, Orders.MONEY).doubleValue());
                    r.addProperty("name", Orders.productName(o));
                    r.addProperty("title", str(o, Orders.PAYMENT));
                    rows.add(r);
                }
            }
            return Res.ok().with("data", page(rows, req));
        });

        // Setting the second (report) password; once set, changing it takes an SMS check code.
        b.route("/api/customer/checkPasswordUpdate.do", req -> {
            JsonObject user = s.find("users", "customerId", req.p("customerId"));
            if (user == null) {
                return Res.fail("4001", "用户不存在");
            }
            String code = req.p("chCode");
            if (code != null || !str(user, "checkPassword").isEmpty()) {
                if (code == null || !(code.equals(s.sms.get(str(user, "loginName"))) || code.equals(s.sms.get(str(user, "phone"))))) {
                    return Res.fail("4003", "验证码错误");
                }
            }
            if (!req.p("checkPassword", "").matches("\\d{6}")) {
                return Res.fail("4002", "请设置6位数字密码");
            }
            user.addProperty("checkPassword", req.p("checkPassword"));
            return Res.ok().with("msg", "密码设置成功");
        });

        // How a report indicator may be unlocked; "1" = the whole set may no longer be opened at once,
        // because an indicator of this test record was already bought singly.
        b.route("/api/paytype/finddata.do", req -> Res.ok().with("data", page(s.table("openTypes"), req)));
        b.route("/api/checkpower/getDiscount.do", req -> {
            boolean single = false;
            for (JsonObject o : s.where(Orders.TABLE, Orders.MEMBER, req.p("checkedUId", "-"))) {
                single |= Orders.paid(o) && "0".equals(str(o, Orders.TYPE)) && Orders.covers(o, req.p("custDataId", "-"));
            }
            return Res.ok().with("data", single ? "1" : "0");
        });
    }

    /** Where the mall keeps its orders, and what a paid one looks like. */
    static final class Orders {
        static final String TABLE = "orders";
        static final String CUSTOMER = "cuid";
        static final String MEMBER = "checkedUId";
        static final String TYPE = "reserveTwo";
        static final String MONEY = "totalMoney";
        static final String PAY_DATE = "payDate";
        static final String PAYMENT = "payment";

        static boolean paid(JsonObject o) {
            return !str(o, PAY_DATE).isEmpty();
        }

        static String productName(JsonObject o) {
            JsonElement details = o.get("odList");
            return details != null && details.isJsonArray() && details.getAsJsonArray().size() > 0
                    ? str(details.getAsJsonArray().get(0).getAsJsonObject(), "productName") : str(o, TYPE);
        }

        /** Whether the order holds an item of that test record (custDataId). */
        static boolean covers(JsonObject o, String custDataId) {
            JsonElement details = o.get("odList");
            if (details != null && details.isJsonArray()) {
                for (JsonElement d : details.getAsJsonArray()) {
                    if (str(d.getAsJsonObject(), "custDataId").equals(custDataId)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /** The member's current VIP membership from paid VIP orders, or null. */
    private static JsonObject vip(Store s, String cuid) {
        JsonObject best = null;
        for (JsonObject o : s.where(Orders.TABLE, Orders.MEMBER, cuid)) {
            String type = str(o, Orders.TYPE);
            if (!Orders.paid(o) || !(type.equals("1") || type.equals("member") || type.equals("life_member"))) {
                continue;
            }
            String payDate = day(str(o, Orders.PAY_DATE));
            String endDate = type.equals("life_member") ? "" : plusYear(payDate);
            if (!type.equals("life_member") && endDate.compareTo(today(0)) < 0) {
                continue;
            }
            JsonObject m = s.find("members", "cuid", cuid);
            JsonObject v = new JsonObject();
            v.addProperty("id", str(o, "puId"));
            v.addProperty("orderId", str(o, "puId"));
            v.addProperty("memberType", type.equals("life_member") ? "life_member" : "member");
            v.addProperty("checkedUsersId", cuid);
            v.addProperty("name", m == null ? "" : str(m, "name"));
            v.addProperty("custId", m == null ? "" : str(m, "custId"));
            v.addProperty("payDate", payDate);
            v.addProperty("endDate", endDate);
            JsonObject place = m == null ? null : s.find("detecareas", "county", str(m, "county"));
            for (String key : new String[]{"province", "city", "county", "detecAddr", "tel"}) {
                v.addProperty(key, place == null ? "" : str(place, key));
            }
            if (best == null || "life_member".equals(str(v, "memberType")) || endDate.compareTo(str(best, "endDate")) > 0) {
                best = v;
            }
            if ("life_member".equals(str(best, "memberType"))) {
                break;
            }
        }
        return best;
    }

    /** The customer's brain-bank deposits, one opened for each paid bank order. */
    private static List<JsonObject> banks(Store s, String custId) {
        for (JsonObject o : s.where(Orders.TABLE, Orders.CUSTOMER, custId)) {
            if (Orders.paid(o) && "2".equals(str(o, Orders.TYPE)) && s.find("banks", "orderId", str(o, "puId")) == null) {
                JsonObject m = s.find("members", "cuid", str(o, Orders.MEMBER));
                JsonObject bank = new JsonObject();
                bank.addProperty("bankid", s.nextId());
                bank.addProperty("orderId", str(o, "puId"));
                bank.addProperty("custid", custId);
                bank.addProperty("checkedusersid", str(o, Orders.MEMBER));
                bank.addProperty("checkedname", m == null ? "" : str(m, "name"));
                bank.addProperty("paydate", day(str(o, Orders.PAY_DATE)));
                bank.addProperty("enddate", plusYear(day(str(o, Orders.PAY_DATE))));
                bank.addProperty("price", str(o, Orders.MONEY));
                bank.addProperty("createtime", now());
                s.table("banks").add(bank);
            }
        }
        List<JsonObject> list = s.where("banks", "custid", custId);
        for (JsonObject bank : list) {
            bank.addProperty("isEnd", str(bank, "enddate").compareTo(today(0)) < 0 ? "1" : "0");
        }
        return list;
    }

    private static BigDecimal bankBalance(Store s, String custId, String cuid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject bank : banks(s, custId)) {
            if (str(bank, "checkedusersid").equals(cuid)) {
                sum = sum.add(num(bank, "price"));
            }
        }
        return sum;
    }

    private static String fillAddress(Store s, JsonObject a, Req req) {
        for (String key : new String[]{"people", "phone", "address", "street", "detailed"}) {
            if (req.p(key, "").isEmpty()) {
                return "收货信息不完整";
            }
            a.addProperty(key, req.p(key));
        }
        String allName = areaNames(s, req.p("address"));
        if (allName == null) {
            return "请选择所在地区";
        }
        a.addProperty("allName", allName);
        a.addProperty("silent", "0");
        if ("1".equals(req.p("silent"))) {
            makeDefault(s, a);
        }
        return null;
    }

    private static void makeDefault(Store s, JsonObject a) {
        for (JsonObject other : s.where("addresses", "cuid", str(a, "cuid"))) {
            other.addProperty("silent", "0");
        }
        a.addProperty("silent", "1");
    }

    /** "省市县" for an area id, or null if there is no such area. */
    private static String areaNames(Store s, String areaId) {
        JsonObject area = s.find("areas", "areaId", areaId);
        if (area == null) {
            return null;
        }
        StringBuilder names = new StringBuilder();
        for (JsonObject a = area; a != null; a = s.find("areas", "areaId", str(a, "parentId"))) {
            names.insert(0, str(a, "name"));
        }
        return names.toString();
    }

    /** A member as the app shows it: allAddr (sent as the county id) as area names. */
    private static JsonObject shown(Store s, JsonObject m) {
        JsonObject copy = m.deepCopy();
        String names = areaNames(s, str(m, "allAddr"));
        if (names != null) {
            copy.addProperty("allAddr", names);
        }
        return copy;
    }

    private static boolean within(String wanted, JsonObject row, String key) {
        return wanted.isEmpty() || wanted.equals(str(row, key));
    }

    private static String day(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    private static JsonObject plan(Store s, String type) {
        JsonObject p = s.find("vipPlans", "type", type);
        return p == null ? new JsonObject() : p;
    }

    private static String text(Store s, String key) {
        JsonObject t = s.find("userTexts", "key", key);
        return t == null ? "" : str(t, "text");
    }

    /** One page of rows in the paging shape the app's beans read (pageNo/pageSize default to all). */
    static JsonObject page(List<JsonObject> rows, Req req) {
        return Store.page(rows, Math.max(1, req.i("pageNo", 1)), Math.max(1, req.i("pageSize", Math.max(1, rows.size()))));
    }

    private static BigDecimal num(JsonObject o, String key) {
        try {
            return new BigDecimal(str(o, key));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String today(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static String plusYear(String date) {
        return (Integer.parseInt(date.substring(0, 4)) + 1) + date.substring(4);
    }
}
