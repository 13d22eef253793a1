/*
 * Registers handlers on the Backend that read and change rows of the shared Store in place, so a
 * change made by one call is seen by every later call: a cart quantity, an order's puState, or a
 * user's balance. placeOrder creates an order with puState 0, and prepay or courseToPay may add
 * payment rows to it. Only yjpay moves it on, to 1 or 4, by paying from the balance. The
 * customer's receipt confirmation moves it from 2 to 3, and it becomes 4 once each of its details
 * has been reviewed. List endpoints go through page, which clamps pageNo and pageSize to at least
 * 1.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static server.Store.array;
import static server.Store.now;
import static server.Store.str;

/**
 * The backend stand-in's endpoints of the app's mall area: catalogue ("fittypes", "books"), comments
 * ("evaluates"), cart ("carts"), orders ("orders", details in "odList") and payments ("payments").
 * An order's puState: 0 unpaid, 1 paid (to ship), 2 shipped, 3 received (to review), 4 done.
 */
final class MallApi {
    private MallApi() {
    }

    static void register(Backend b) {
        Store s = b.store;

        // Catalogue
        b.route("/api/fittype/findallfittype.do", req -> Res.ok().with("data", page(s.where("fittypes", "parentId", req.p("parentId", "0")), req)));

        b.route("/api/mentalbook/getMallData.do", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject type : s.where("fittypes", "parentId", "0")) {
                List<JsonObject> books = s.where("books", "ftId", str(type, "ftId"));
                if (books.isEmpty()) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("name", str(type, "type"));
                row.addProperty("typeId", str(type, "ftId"));
                row.addProperty("fitTypeImg", str(type, "fitTypeImg"));
                row.add("bookList", array(books.subList(0, Math.min(6, books.size()))));
                data.add(row);
            }
            return Res.ok().with("data", data);
        });

        b.route("/api/shopping/findbookbyftid.do", req -> {
            String ftId = req.p("ftId", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject book : s.table("books")) {
                if (ftId.equals(str(book, "ftId")) || ftId.equals(str(book, "specific"))) {
                    rows.add(book);
                }
            }
            return Res.ok().with("data", page(rows, req));
        });

        // isJiaoj "1": teaching aids (教具), "0": books.
        b.route("/api/shopping/findjiaojuorshuji.do", req -> Res.ok().with("data", page(s.where("books", "isJiaoj", req.p("isJiaoj", "0")), req)));

        b.route("/api/mentalbook/allMentalBook.do", req -> Res.ok().with("data", page(s.table("books"), req)));

        b.route("/api/mentalbook/newMentalBook.do", req -> {
            List<JsonObject> rows = new ArrayList<>(s.table("books"));
            rows.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
            return Res.ok().with("data", page(rows, req));
        });

        b.route("/api/mentalbook/searchBooks.do", req -> {
            String name = req.p("bookName", "").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject book : s.table("books")) {
                if (!name.isEmpty() && str(book, "bookName").contains(name)) {
                    rows.add(book);
                }
            }
            return Res.ok().with("data", page(rows, req));
        });

        b.route("/api/mentalbook/getmentalbook.do", req -> {
            JsonObject book = s.find("books", "bookId", req.p("bookId"));
            if (book == null) {
                return Res.fail("4001", "商品不存在");
            }
            JsonObject data = book.deepCopy();
            List<JsonObject> comments = comments(s, str(book, "bookId"));
            if (!comments.isEmpty()) {
                JsonObject last = comments.get(0);
                data.addProperty("nickname", str(last, "nickname"));
                data.addProperty("portrait", str(last, "portrait"));
                data.addProperty("evaluateTime", str(last, "evaluateTime"));
            }
            return Res.ok().with("data", data);
        });

        // Comments: only a customer who bought the book in that order, once received, may review it.
        b.route("/api/evaluate/readevaluate.do", req -> Res.ok().with("data", page(comments(s, req.p("bookId")), req)));

        b.route("/api/evaluate/addEvaluate.do", req -> {
            JsonObject order = s.find("orders", "puId", req.p("purchaseId"));
            if (order == null || !str(order, "cuid").equals(req.p("custId")) || detail(order, req.p("bookId")) == null) {
                return Res.fail("4001", "只能评价已购买的商品");
            }
            if (!"3".equals(str(order, "puState"))) {
                return Res.fail("4001", "确认收货后才能评价");
            }
            int score = req.i("score", 0);
            if (score < 1 || score > 5 || req.p("review", "").trim().isEmpty()) {
                return Res.fail("4002", "评分和评论不能为空");
            }
            JsonObject ev = new JsonObject();
            ev.addProperty("evId", s.nextId());
            ev.addProperty("bookId", req.p("bookId"));
            ev.addProperty("custId", req.p("custId"));
            ev.addProperty("purchaseId", req.p("purchaseId"));
            ev.addProperty("score", String.valueOf(score));
            ev.addProperty("review", req.p("review"));
            ev.addProperty("evaluateTime", now());
            s.table("evaluates").add(0, ev);
            detail(order, req.p("bookId")).addProperty("evaluated", "1");
            boolean all = true;
            for (JsonElement od : order.getAsJsonArray("odList")) {
                all &= "1".equals(str(od.getAsJsonObject(), "evaluated"));
            }
            if (all) {
                order.addProperty("puState", "4");
            }
            return Res.ok().with("msg", "评价成功");
        });

        // Cart
        b.route("/api/cart/readCart.do", req -> Res.ok().with("data", page(s.where("carts", "cuid", req.p("cuid")), req)));

        b.route("/api/cart/addCart.do", req -> {
            JsonObject book = s.find("books", "bookId", req.p("bookId"));
            if (book == null || req.p("cuid", "").isEmpty()) {
                return Res.fail("4001", "商品不存在");
            }
            int num = Math.max(1, req.i("num", 1));
            for (JsonObject cart : s.where("carts", "cuid", req.p("cuid"))) {
                if (str(cart, "bookId").equals(str(book, "bookId"))) {
                    cart.addProperty("num", String.valueOf(Integer.parseInt(str(cart, "num")) + num));
                    return Res.ok().with("msg", "已加入购物车");
                }
            }
            JsonObject cart = new JsonObject();
            cart.addProperty("cartId", s.nextId());
            cart.addProperty("cuid", req.p("cuid"));
            cart.addProperty("bookId", str(book, "bookId"));
            cart.addProperty("productName", str(book, "bookName"));
            cart.addProperty("img", str(book, "imgHead"));
            cart.addProperty("money", str(book, "preferentialPrice"));
            cart.addProperty("num", String.valueOf(num));
            s.table("carts").add(0, cart);
            return Res.ok().with("msg", "已加入购物车");
        });

        b.route("/api/cart/deleteCart.do", req -> s.table("carts").remove(s.find("carts", "cartId", req.p("cartId")))
                ? Res.ok().with("msg", "删除成功") : Res.fail("4001", "购物车里没有这件商品"));

        // Orders
        b.route("/api/order/addOrder.do", req -> {
            Object order = placeOrder(s, req);
            return order instanceof Res ? order : Res.ok().with("msg", "下单成功").with("data", str((JsonObject) order, "puId"));
        });

        b.route("/api/purchase/readPurchase.do", req -> {
            String state = req.p("puState", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : s.where("orders", "cuid", req.p("cuid"))) {
                if (!"1".equals(str(order, "purchaseDel")) && (state.isEmpty() || state.equals(str(order, "puState")))) {
                    rows.add(order);
                }
            }
            return Res.ok().with("data", page(rows, req));
        });

        b.route("/api/shopping/findorderdetailsbypuid.do", req -> {
            JsonObject order = s.find("orders", "puId", req.p("purchaseId"));
            if (order == null) {
                return Res.fail("4001", "订单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("purchase", order);
            data.add("odList", order.get("odList"));
            data.add("receiving", s.find("addresses", "addrId", str(order, "addrId")));
            return Res.ok().with("data", data);
        });

        // Cancel: only an unpaid order, which is then gone.
        b.route("/api/purchase/deletepurchase.do", req -> {
            JsonObject order = s.find("orders", "puId", req.p("puId"));
            if (order == null || !"0".equals(str(order, "puState"))) {
                return Res.fail("4001", "只能取消未付款的订单");
            }
            s.table("orders").remove(order);
            return Res.ok().with("msg", "订单已取消");
        });

        // The customer confirms receipt (puState 3) or deletes a finished order (purchaseDel 1).
        b.route("/api/purchase/updatePurchase.do", req -> {
            JsonObject order = s.find("orders", "puId", req.p("puId"));
            if (order == null) {
                return Res.fail("4001", "订单不存在");
            }
            String state = str(order, "puState");
            if ("1".equals(req.p("purchaseDel"))) {
                if (!"4".equals(state) && !"3".equals(state)) {
                    return Res.fail("4001", "订单未完成,不能删除");
                }
                order.addProperty("purchaseDel", "1");
                return Res.ok().with("msg", "删除成功").with("data", order);
            }
            if (!"3".equals(req.p("puState")) || !"2".equals(state)) {
                return Res.fail("4001", "订单状态不对");
            }
            order.addProperty("puState", "3");
            order.addProperty("closeDate", now());
            return Res.ok().with("msg", "已确认收货").with("data", order);
        });

        // Payment: Alipay / WeChat only get a payment record (nothing here marks it paid).
        b.route("/alipay/getAliPayOrderInfo.do", req -> prepay(s, req.p("shopOrder"), "aliPay", "alipay_order_"));
        // Alipay's app payment and WeChat Pay hand back a signed order string or a prepay id
        // obtained from their own servers. This route and the Alipay one above make no call to
        // either service: the returned value is only a fixed prefix plus the payId of the new
        // payment row.
        b.route("/api/weixinpay/getprepayid.do", req -> prepay(s, req.p("shopOrder"), "wechatPay", "wx_prepay_"));

        // 学科优选: the order and its Alipay / WeChat prepay in one call.
        b.route("/api/pay/courseToPay.do", req -> {
            Object order = placeOrder(s, req);
            if (order instanceof Res) {
                return order;
            }
            JsonObject pay = payment(s, (JsonObject) order, req.p("payment", ""));
            JsonObject data = new JsonObject();
            data.addProperty("fee", str((JsonObject) order, "totalMoney"));
            data.addProperty("data", ("aliPay".equals(req.p("payment")) ? "alipay_order_" : "wx_prepay_") + str(pay, "payId"));
            return Res.ok().with("data", data);
        });

        // Paying from the balance: type "1" points (score), "0" commission (comm).
        b.route("/api/pay/yjpay.do", req -> {
            JsonObject order = s.find("orders", "puId", req.p("shopOrder"));
            if (order == null) {
                return Res.fail("4001", "订单不存在");
            }
            if (!"0".equals(str(order, "puState"))) {
                return Res.fail("4001", "订单已支付，不得重复支付");
            }
            JsonObject user = s.find("users", "customerId", str(order, "cuid"));
            if (user == null) {
                return Res.fail("4001", "用户不存在");
            }
            String field = "1".equals(req.p("type")) ? "score" : "comm";
            String name = "1".equals(req.p("type")) ? "积分" : "佣金";
            BigDecimal balance = new BigDecimal(str(user, field).isEmpty() ? "0" : str(user, field));
            BigDecimal total = new BigDecimal(str(order, "totalMoney"));
            if (balance.compareTo(total) < 0) {
                return Res.fail("4003", name + "余额不足");
            }
            user.addProperty(field, balance.subtract(total).toPlainString());
            order.addProperty("puState", "product".equals(str(order, "reserveTwo")) ? "1" : "4");
            order.addProperty("payment", "1".equals(req.p("type")) ? "jiFen" : "yongJin");
            order.addProperty("payDate", now());
            JsonObject pay = payment(s, order, str(order, "payment"));
            pay.addProperty("state", "1");
            pay.addProperty("moneyFlow", req.p("moneyFlow", ""));
            return Res.ok().with("msg", name + "支付成功");
        });
    }

    /** An unpaid order of the customer (cuid) from the posted details; a refusal (Res) when it can't be placed. */
    private static Object placeOrder(Store s, Req req) {
        String cuid = req.p("cuid", "");
        if (s.find("users", "customerId", cuid) == null) {
            return Res.fail("4001", "用户不存在");
        }
        String kind = req.p("reserveTwo", "");
        JsonObject addr = s.find("addresses", "addrId", req.p("addrId"));
        if ("product".equals(kind) && (addr == null || !cuid.equals(str(addr, "cuid")))) {
            return Res.fail("4001", "请选择收货地址");
        }
        JsonArray details = JsonParser.parseString(req.p("orderDetails", "[]")).getAsJsonArray();
        if (details.size() == 0) {
            return Res.fail("4002", "订单没有商品");
        }
        String puId = s.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("puId", puId);
        order.addProperty("shopOrder", puId);
        order.addProperty("cuid", cuid);
        order.addProperty("checkedUId", req.p("checkedUId", ""));
        order.addProperty("addrId", req.p("addrId", ""));
        order.addProperty("totalMoney", money(req.p("totalMoney", total(details))));
        order.addProperty("freight", req.p("freight", "0"));
        order.addProperty("reserveOne", req.p("reserveOne", ""));
        order.addProperty("reserveTwo", kind);
        order.addProperty("puState", "0");
        order.addProperty("purchaseDel", "0");
        order.addProperty("payment", "");
        order.addProperty("time", now());
        JsonArray odList = new JsonArray();
        for (JsonElement e : details) {
            JsonObject od = e.getAsJsonObject().deepCopy();
            od.addProperty("odid", s.nextId());
            od.addProperty("purchaseId", puId);
            JsonObject book = s.find("books", "bookId", str(od, "productId"));
            od.addProperty("imgAddr", book == null ? "" : str(book, "imgHead"));
            odList.add(od);
        }
        order.add("odList", odList);
        s.table("orders").add(0, order);
        return order;
    }

    private static String total(JsonArray details) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement od : details) {
            sum = sum.add(new BigDecimal(str(od.getAsJsonObject(), "totalPrice").isEmpty() ? "0" : str(od.getAsJsonObject(), "totalPrice")));
        }
        return sum.toPlainString();
    }

    private static Res prepay(Store s, String shopOrder, String payment, String prefix) {
        JsonObject order = s.find("orders", "puId", shopOrder);
        if (order == null || !"0".equals(str(order, "puState"))) {
            return Res.fail("4001", "订单不存在或已支付");
        }
        JsonObject pay = payment(s, order, payment);
        return Res.ok().with("data", prefix + str(pay, "payId"));
    }

    private static JsonObject payment(Store s, JsonObject order, String payment) {
        JsonObject pay = new JsonObject();
        pay.addProperty("payId", s.nextId());
        pay.addProperty("shopOrder", str(order, "puId"));
        pay.addProperty("cuid", str(order, "cuid"));
        pay.addProperty("payment", payment);
        pay.addProperty("money", str(order, "totalMoney"));
        pay.addProperty("state", "0");
        pay.addProperty("time", now());
        s.table("payments").add(pay);
        return pay;
    }

    private static List<JsonObject> comments(Store s, String bookId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ev : s.where("evaluates", "bookId", bookId)) {
            JsonObject row = ev.deepCopy();
            JsonObject user = s.find("users", "customerId", str(ev, "custId"));
            if (user != null) {
                row.addProperty("nickname", str(user, "nickname").isEmpty() ? str(user, "loginName") : str(user, "nickname"));
                row.addProperty("portrait", str(user, "headPortrait"));
            }
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject detail(JsonObject order, String productId) {
        for (JsonElement od : order.getAsJsonArray("odList")) {
            if (str(od.getAsJsonObject(), "productId").equals(productId)) {
                return od.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject page(List<JsonObject> rows, Req req) {
        return Store.page(rows, Math.max(1, req.i("pageNo", 1)), Math.max(1, req.i("pageSize", 10)));
    }

    private static String money(String s) {
        return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
