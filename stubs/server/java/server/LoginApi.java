// Part of the backend stand-in: the login area's endpoints (accounts, check codes, profile, regions, WeChat binding).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.Store.now;
import static server.Store.str;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class LoginApi {
    private static final Random RANDOM = new Random();
    /** What a user row may be changed in by the app: everything else is the server's. */
    private static final String[] PROFILE = {"nickname", "mail", "ckUserName"};

    private LoginApi() {
    }

    static void register(Backend b) {
        Store s = b.store;

        // SMS / e-mail check code: kept per login name (and per phone), printed to the log.
        b.route("/api/customer/sendcheckcode.do", req -> sendCode(s, req.p("loginName"), req.p("phone")));
        b.route("/api/customer/sendSmsCheckCode.do", req -> {
            if (account(s, req.p("loginName")) == null) {
                return Res.fail("4001", "该手机号未注册");
            }
            return sendCode(s, req.p("loginName"), null);
        });

        b.route("/api/customer/register.do", req -> {
            String loginName = req.p("loginName", "");
            if (loginName.isEmpty() || req.p("password", "").isEmpty()) {
                return Res.fail("4002", "账号和密码不能为空");
            }
            if (account(s, loginName) != null || account(s, req.p("phone")) != null) {
                return Res.fail("4002", "该账号已注册");
            }
            if (!codeOk(s, loginName, req.p("checkCode"))) {
                return Res.fail("4003", "验证码错误");
            }
            JsonObject user = newUser(s, loginName, req.p("password"), req.p("custType", "0"), req.p("phone", ""));
            user.addProperty("nickname", req.p("nickname", loginName));
            user.addProperty("mail", req.p("mail", ""));
            user.addProperty("ckUserName", req.p("ckUserName", ""));
            return Res.ok().with("msg", "注册成功");
        });

        b.route("/api/customer/checklogin.do", req -> {
            JsonObject user = account(s, req.p("loginName"));
            if (user == null) {
                return Res.fail("4001", "账号不存在");
            }
            if (!str(user, "password").equals(req.p("password"))) {
                return Res.fail("4001", "密码错误");
            }
            return Res.ok().with("msg", "登录成功").with("data", user);
        });

        b.route("/api/customer/phoneCheckCodeLogin.do", req -> {
            JsonObject user = account(s, req.p("loginName"));
            if (user == null) {
                return Res.fail("4001", "该手机号未注册");
            }
            if (!codeOk(s, req.p("loginName"), req.p("checkCode"))) {
                return Res.fail("4003", "验证码错误");
            }
            return Res.ok().with("msg", "登录成功").with("data", user);
        });

        b.route("/api/customer/updatepwd.do", req -> {
            JsonObject user = account(s, req.p("loginName"));
            if (user == null) {
                return Res.fail("4001", "账号不存在");
            }
            if (!codeOk(s, req.p("loginName"), req.p("checkCode"))) {
                return Res.fail("4003", "验证码错误");
            }
            if (req.p("password", "").length() < 6) {
                return Res.fail("4002", "密码至少6位");
            }
            user.addProperty("password", req.p("password"));
            return Res.ok().with("msg", "密码修改成功");
        });

        b.route("/api/customer/findcustomerinfo.do", req -> {
            JsonObject user = s.find("users", "customerId", req.p("custId"));
            return user == null ? Res.fail("4001", "用户不存在") : Res.ok().with("data", user);
        });

        b.route("/api/customer/updatecustomer.do", req -> {
            JsonObject user = s.find("users", "customerId", req.p("customerId"));
            if (user == null) {
                return Res.fail("4001", "用户不存在");
            }
            for (String key : PROFILE) {
                if (req.p(key) != null) {
                    user.addProperty(key, req.p(key));
                }
            }
            JsonObject county = s.find("areas", "areaId", req.p("county"));
            if (county != null) {
                JsonObject city = s.find("areas", "areaId", str(county, "parentId"));
                JsonObject province = city == null ? null : s.find("areas", "areaId", str(city, "parentId"));
                user.addProperty("county", str(county, "areaId"));
                user.addProperty("city", city == null ? "" : str(city, "areaId"));
                user.addProperty("province", province == null ? "" : str(province, "areaId"));
                user.addProperty("addr", (province == null ? "" : str(province, "name"))
                        + (city == null ? "" : str(city, "name")) + str(county, "name"));
            }
            return Res.ok().with("msg", "修改成功");
        });

        // A checked user (the person whose brain data is tested) of a customer.
        b.route("/api/customer/addcheckedusers.do", req -> {
            if (s.find("users", "customerId", req.p("custId")) == null) {
                return Res.fail("4001", "用户不存在");
            }
            if (req.p("name", "").isEmpty() || req.p("ageType", "").isEmpty()) {
                return Res.fail("4002", "信息不完整");
            }
            JsonObject member = new JsonObject();
            for (Map.Entry<String, String> e : req.params.entrySet()) {
                if (!e.getKey().equals("sign") && !e.getKey().equals("currentTime")) {
                    member.addProperty(e.getKey(), e.getValue());
                }
            }
            member.addProperty("cuid", s.nextId());
            member.addProperty("customerId", req.p("custId"));
            member.addProperty("createTime", now());
            s.table("members").add(member);
            return Res.ok().with("msg", "添加成功").with("data", str(member, "cuid"));
        });

        b.route("/zhiyetype/select.do", req -> Res.ok().with("data", s.table("occupations")));
        b.route("/grandeclass/getData.do", req -> Res.ok().with("list", s.where("grades", "kind", req.p("type", "-1"))));

        b.route("/api/area/provincequery.do", req -> areas(s, "0"));
        b.route("/api/area/cityquery.do", req -> areas(s, req.p("areaId")));
        b.route("/api/area/countyquery.do", req -> areas(s, req.p("areaId")));

        b.route("/file/headportraitupload.do", req -> {
            JsonObject user = s.find("users", "customerId", req.p("custId"));
            Req.Upload file = req.files.get("file");
            if (user == null) {
                return Res.fail("4001", "用户不存在");
            }
            if (file == null || file.data.length == 0) {
                return Res.fail("4002", "请选择头像文件");
            }
            String path = s.saveUpload(file.filename, file.data).substring(1);
            user.addProperty("headPortrait", path);
            return Res.ok().with("msg", "头像上传成功").with("data", path);
        });

        b.route("/api/banner/indexBanner.do", req -> Res.ok().with("data", s.where("banners", "secne", req.p("secne"))));

        b.route("/api/Share/selectrjxk.do", req -> {
            List<JsonObject> rows = s.table("licences");
            JsonObject page = new JsonObject();
            page.addProperty("totalRows", rows.size());
            page.addProperty("pageSize", rows.size());
            page.addProperty("startSize", 0);
            page.addProperty("endSize", rows.size());
            page.addProperty("currentPage", 1);
            JsonArray datas = new JsonArray();
            rows.forEach(datas::add);
            page.add("datas", datas);
            return Res.ok().with("data", page);
        });

        // WeChat: the server can't ask WeChat, so the auth code stands for the WeChat account (its openid).
        b.route("/api/customer/wxLogin.do", req -> {
            String code = req.p("code", "");
            JsonObject user = code.isEmpty() ? null : s.find("users", "openid", code);
            if (user != null) {
                return Res.ok().with("msg", "登录成功").with("data", user);
            }
            JsonObject map = new JsonObject();
            map.addProperty("openid", code);
            // WeChat's OAuth exchange issues its own unionid, access and refresh tokens. Here each
            // is the code with a fixed prefix, and expires_in is a constant 7200 seconds.
            map.addProperty("unionid", "union_" + code);
            map.addProperty("access_token", "token_" + code);
            map.addProperty("refresh_token", "refresh_" + code);
            map.addProperty("expires_in", 7200);
            map.addProperty("scope", "snsapi_userinfo");
            JsonObject data = new JsonObject();
            data.add("map", map);
            return Res.fail("4009", "该微信未绑定手机号, 请先绑定").with("data", data);
        });

        b.route("/api/customer/wxRegister.do", req -> {
            String phone = req.p("phone", "");
            if (req.p("openID", "").isEmpty()) {
                return Res.fail("4002", "微信授权信息缺失");
            }
            if (!codeOk(s, req.p("loginName"), req.p("checkCode"))) {
                return Res.fail("4003", "验证码错误");
            }
            if (s.find("users", "openid", req.p("openID")) != null) {
                return Res.fail("4002", "该微信已绑定");
            }
            JsonObject user = account(s, phone);
            if (user == null) {
                user = newUser(s, req.p("loginName", phone), "", req.p("custType", "0"), phone);
                user.addProperty("nickname", phone);
                user.addProperty("ckUserName", req.p("ckUserName", ""));
            }
            user.addProperty("openid", req.p("openID"));
            user.addProperty("unionid", req.p("unionid", ""));
            return Res.ok().with("msg", "绑定成功").with("data", user);
        });
    }

    /** The account a login name stands for: its login name, its phone, or (an enterprise's) unit name. */
    static JsonObject account(Store s, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        JsonObject user = s.find("users", "loginName", name);
        if (user == null) {
            user = s.find("users", "phone", name);
        }
        if (user == null) {
            for (JsonObject u : s.where("users", "custType", "1")) {
                if (name.equals(str(u, "nickname"))) {
                    return u;
                }
            }
        }
        return user;
    }

    private static Res sendCode(Store s, String loginName, String phone) {
        if (loginName == null || loginName.isEmpty()) {
            return Res.fail("4002", "账号不能为空");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.sms.put(loginName, code);
        if (phone != null && !phone.isEmpty()) {
            s.sms.put(phone, code);
        }
        System.out.println("[backend] check code for " + loginName + ": " + code);
        return Res.ok().with("msg", "验证码已发送");
    }

    private static boolean codeOk(Store s, String loginName, String code) {
        return code != null && !code.isEmpty() && code.equals(s.sms.get(loginName));
    }

    private static JsonObject newUser(Store s, String loginName, String password, String custType, String phone) {
        JsonObject user = new JsonObject();
        String id = s.nextId();
        user.addProperty("id", id);
        user.addProperty("customerId", id);
        user.addProperty("loginName", loginName);
        user.addProperty("password", password);
        user.addProperty("custType", custType);
        user.addProperty("phone", phone);
        user.addProperty("headPortrait", "");
        user.addProperty("addr", "");
        user.addProperty("score", "0");
        user.addProperty("comm", "0");
        user.addProperty("createTime", now());
        s.table("users").add(user);
        return user;
    }

    private static Res areas(Store s, String parentId) {
        List<JsonObject> rows = new ArrayList<>(s.where("areas", "parentId", parentId));
        JsonObject data = new JsonObject();
        JsonObject parent = s.find("areas", "areaId", parentId);
        data.addProperty("allName", parent == null ? "" : str(parent, "name"));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        data.add("listDept", list);
        return Res.ok().with("data", data);
    }
}
