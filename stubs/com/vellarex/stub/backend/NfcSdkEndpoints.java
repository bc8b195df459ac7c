/*
 * The NFC card SDK's part of the backend stand-in (the SDK, com.obrinor.tct_nfc_sdk, posts JSON to
 * these paths under its setting com.obrinor.tct_nfc_sdk.service). It answers from its own state:
 * recharge amounts; recharge orders (place, list, paid through markPaid by the app's order and
 * payment, written); the recharge write (checks the order and the card's MAC1, returns the MAC2 the
 * card accepts, the reply DES-encrypted as the SDK's DesDecrptor expects) and its result notice; the
 * yearly inspection (check, order, the card's update command with a new validity date, notice).
 * Seed data (recharge amounts, registered cardholders): nfc_sdk_seed.json beside this file.
 */
package com.vellarex.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellarex.stub.card.TransitCard;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class NfcSdkEndpoints {
    /** The DES key of the doRecharge reply, the one the SDK's YulinCardReader decrypts with. */
    private static final String REPLY_KEY = "YOUR_KEY";
    /** The terminal number the SDK puts in INITIALIZE FOR LOAD. */
    private static final String TERMINAL = "000000000000";

    private final JsonObject seed;
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> inspections = new LinkedHashMap<>();
    private int sequence;

    public NfcSdkEndpoints() {
        seed = JsonParser.parseReader(new InputStreamReader(
                NfcSdkEndpoints.class.getResourceAsStream("nfc_sdk_seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The reply to a POST of the SDK, or null when the path is not the SDK's. */
    public synchronized String handle(String path, String body) {
        JsonObject req = body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        switch (path.replaceFirst("^/", "")) {
            case "cardRecharge/queryRechargeAmt":
                return reply("true", seed.get("rechargeAmounts").getAsString(), null, null);
            case "nfcSdk/nfcOrderPlace":
                return placeOrder(req);
            case "cardRecharge/queryRechargeOrders":
                return listOrders(req);
            case "nfcSdk/doRecharge":
                return encrypt(doRecharge(req));
            case "nfcSdk/notifyRechargeResult":
                return notifyRecharge(req);
            case "nfcSdk/checkYearlyInspection":
                return checkInspection(req);
            case "nfcSdk/yearlyInspectionOrderPlace":
                return placeInspection(req);
            case "nfcSdk/yearlyInspectionJmProcess":
                return inspectCommand(req);
            case "nfcSdk/yearlyInspectNotify":
                return notifyInspection(req);
            default:
                return null;
        }
    }

    /** Marks a recharge order paid (the app's payment of it); false when there is no such unpaid order. */
    public synchronized boolean markPaid(String orderId, String payOrderNo) {
        JsonObject order = orders.get(orderId);
        if (order == null || !"0".equals(str(order, "pay_status"))) return false;
        order.addProperty("pay_status", "1");
        order.addProperty("pay_order_no", payOrderNo);
        return true;
    }

    /** The recharge order (YuLinRechargeOrderInfo fields; recharge_amt in fen), or null. */
    public synchronized JsonObject order(String orderId) {
        JsonObject order = orders.get(orderId);
        return order == null ? null : order.deepCopy();
    }

    private String placeOrder(JsonObject req) {
        int amount;
        try {
            amount = new BigDecimal(str(req, "recharge_amt")).movePointRight(2).intValueExact();
        } catch (RuntimeException e) {
            amount = 0;
        }
        if (amount <= 0 || str(req, "phone_no").isEmpty() || str(req, "card_no").isEmpty()) {
            return reply("false", null, null, "下单参数错误");
        }
        String now = now();
        JsonObject order = new JsonObject();
        order.addProperty("id", "NFC" + now + String.format("%04d", ++sequence));
        for (String field : new String[]{"card_no", "card_owner", "card_type", "before_balance", "phone_no"}) {
            order.addProperty(field, str(req, field));
        }
        order.addProperty("recharge_amt", String.valueOf(amount));
        order.addProperty("recharge_date", now.substring(0, 8));
        order.addProperty("recharge_time", now.substring(8));
        order.addProperty("pay_order_no", "");
        order.addProperty("pay_status", "0");
        order.addProperty("recharge_status", "0");
        orders.put(str(order, "id"), order);
        return reply("true", str(order, "id"), null, null);
    }

    private String listOrders(JsonObject req) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (str(order, "phone_no").equals(str(req, "phone_no"))) mine.add(0, order);
        }
        int row = req.get("row").getAsInt();
        int from = Math.min((req.get("page").getAsInt() - 1) * row, mine.size());
        JsonArray list = new JsonArray();
        for (JsonObject order : mine.subList(Math.max(from, 0), Math.min(from + row, mine.size()))) list.add(order);
        JsonObject reply = JsonParser.parseString(reply("true", String.valueOf(mine.size()), null, null)).getAsJsonObject();
        reply.add("list", list);
        return reply.toString();
    }

    private String doRecharge(JsonObject req) {
        JsonObject order = orders.get(str(req, "remark"));
        if (order == null) return reply("false", "01", null, "订单不存在");
        if (!"1".equals(str(order, "pay_status"))) return reply("false", "01", null, "订单未支付");
        if ("1".equals(str(order, "recharge_status"))) return reply("false", "01", null, "订单已充值");
        if (!str(order, "recharge_amt").equals(str(req, "recharge_amt"))) return reply("false", "01", null, "充值金额与订单不符");
        // INITIALIZE FOR LOAD reply: balance(4) online sequence(2) key version(1) algorithm(1) random(4) MAC1(4)
        String init = str(req, "process_data");
        String amount = String.format("%08X", Integer.parseInt(str(req, "recharge_amt")));
        byte[] session = TransitCard.des(TransitCard.key("load", str(req, "card_no")), init.substring(16, 24) + init.substring(8, 12) + "8000");
        if (!TransitCard.mac(session, init.substring(0, 8) + amount + "02" + TERMINAL).equals(init.substring(24, 32))) {
            return reply("false", "02", null, "卡片认证失败");
        }
        String mac2 = TransitCard.mac(session, amount + "02" + TERMINAL + str(req, "recharge_date") + str(req, "recharge_time"));
        return reply("true", null, mac2 + "|" + str(order, "id"), null);
    }

    private String notifyRecharge(JsonObject req) {
        JsonObject order = orders.get(str(req, "notify_param"));
        if (order == null) return reply("false", null, null, "订单不存在");
        if ("1".equals(str(req, "status"))) {
            String now = now();
            order.addProperty("recharge_status", "1");
            order.addProperty("recharge_date", now.substring(0, 8));
            order.addProperty("recharge_time", now.substring(8));
        }
        return reply("true", null, null, null);
    }

    private String checkInspection(JsonObject req) {
        JsonObject holder = holder(str(req, "cardInnerNo"));
        if (holder == null) return reply("false", null, null, "非记名卡，无需年检");
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, 90);
        if (str(req, "validitDay").compareTo(new SimpleDateFormat("yyyyMMdd").format(due.getTime())) > 0) {
            return reply("false", null, null, "未到年检时间");
        }
        return reply("true", null, str(holder, "name") + "|" + str(holder, "idCardNo"), null);
    }

    private String placeInspection(JsonObject req) {
        if (holder(str(req, "cardInnerNo")) == null) return reply("false", null, null, "非记名卡，无需年检");
        JsonObject inspection = new JsonObject();
        String orderNo = "NJ" + now() + String.format("%04d", ++sequence);
        inspection.addProperty("cardNo", str(req, "cardInnerNo"));
        inspection.addProperty("status", "0");
        inspections.put(orderNo, inspection);
        return reply("true", null, orderNo, null);
    }

    private String inspectCommand(JsonObject req) {
        String orderNo = str(req, "centerSequence");
        JsonObject inspection = inspections.get(orderNo);
        if (inspection == null) return reply("false", null, null, "年检订单不存在");
        if (!str(inspection, "cardNo").equals(str(req, "cardInnerNo"))) return reply("false", null, null, "卡片与年检订单不符");
        if ("1".equals(str(inspection, "status"))) return reply("false", null, null, "该订单已年检");
        Calendar next = Calendar.getInstance();
        next.add(Calendar.YEAR, 1);
        // UPDATE BINARY of file 0x15 at offset 20: start date, new end date, MAC over the card's challenge
        String command = "04D695140C" + str(req, "sellCardDate") + new SimpleDateFormat("yyyyMMdd").format(next.getTime());
        String mac = TransitCard.mac(TransitCard.key("maint", str(req, "cardInnerNo")), str(req, "cardRandom") + command);
        return reply("true", null, command + mac + "|" + str(req, "merchantId") + "|" + orderNo, null);
    }

    private String notifyInspection(JsonObject req) {
        JsonObject inspection = inspections.get(str(req, "centerSequence"));
        if (inspection == null) return reply("false", null, null, "年检订单不存在");
        if ("0".equals(str(req, "notifyResult"))) inspection.addProperty("status", "1");
        return reply("true", null, null, null);
    }

    private JsonObject holder(String cardNo) {
        for (JsonElement holder : seed.getAsJsonArray("holders")) {
            if (str(holder.getAsJsonObject(), "cardNo").equals(cardNo)) return holder.getAsJsonObject();
        }
        return null;
    }

    private static String reply(String state, String code, String t, String tip) {
        JsonObject reply = new JsonObject();
        reply.addProperty("state", state);
        reply.addProperty("code", code);
        reply.addProperty("t", t);
        reply.addProperty("tip", tip);
        return reply.toString();
    }

    private static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(REPLY_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
