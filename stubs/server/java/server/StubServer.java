/*
 * Stands in for the app's server (APIValues paths under api/client/v1/), which can't be had. It
 * speaks the contract in shared/PROTOCOL.md on 127.0.0.1: users by device, balances, coins,
 * lottery and online progress and withdrawals live in memory for the run, and the cells come
 * fresh from the templates in server/cells.json.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private static final String API = "/api/client/v1/";
    private static final Pattern VAR = Pattern.compile("\\$\\{(\\w+)\\}");

    /** Coins on the task page: id and the gold each pays, once. */
    private static final String[][] COINS = {{"coin_1", "100"}, {"coin_2", "200"}, {"coin_3", "300"}, {"coin_4", "500"}};
    private static final int LOTTERY_MAX = 5;
    private static final String LOTTERY_MONEY = "8888";
    /** Wait before each online step in ms, counted from the step before (the first is due at once). */
    private static final int[] ONLINE_STEP_TIMES = {60000, 120000, 300000, 600000, 1800000};
    private static final long ONLINE_STEP_CENTS = 10;
    private static final long NEW_USER_CENTS = 100;
    private static final long WITHDRAWAL_30_CENTS = 30;
    /** Whole yuan; a gold amount of 1 costs 10000 gold. */
    private static final String[] WITHDRAWAL_AMOUNTS = {"1", "5", "10", "50", "100", "200"};
    private static final String[] WITHDRAWAL_GOLD_AMOUNTS = {"1", "2", "5"};

    private final HttpServer http;
    private final JSONObject templates;
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private int serial = 0;

    /** One registered user and everything the server keeps for it. */
    static class User {
        String uid, nickname, deviceId, accessToken;
        long cents, gold;
        boolean newUserTaken, withdrawal30Used;
        Set<String> coinsTaken = new HashSet<>();
        Map<String, Integer> lottery = new HashMap<>();
        Map<String, Integer> onlineStep = new HashMap<>();
        Map<String, Long> onlineTime = new HashMap<>();
        /** Name of each cell handed to this user, by cell id. */
        Map<String, String> cells = new HashMap<>();
        /** Params of the latest "call" per cell id, for cells taken from the sets. */
        Map<String, Map<String, String>> callParams = new HashMap<>();
    }

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/server/cells.json")) {
            templates = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1 at the port (0 for any free one) and starts serving. */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Forgets what every user has earned and used; the users and the cells handed out stay. */
    public synchronized void reset() {
        for (User u : usersByToken.values()) {
            u.cents = 0;
            u.gold = 0;
            u.newUserTaken = false;
            u.withdrawal30Used = false;
            u.coinsTaken.clear();
            u.lottery.clear();
            u.onlineStep.clear();
            u.onlineTime.clear();
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        JSONObject answer = new JSONObject(true);
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            JSONObject body = raw.length == 0 ? new JSONObject() : JSON.parseObject(new String(raw, StandardCharsets.UTF_8));
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(API)) {
                throw new Refusal(404, "未知接口 " + path);
            }
            String op = path.substring(API.length());
            Object data = "user/register".equals(op) ? register(ex, body) : serve(op, user(ex), body);
            answer.put("code", 0);
            answer.put("msg", "ok");
            answer.put("data", data);
        } catch (Refusal r) {
            answer.put("code", r.code);
            answer.put("msg", r.getMessage());
        } catch (RuntimeException e) {
            answer.put("code", 500);
            answer.put("msg", String.valueOf(e));
        }
        byte[] out = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object serve(String op, User u, JSONObject body) {
        switch (op) {
            case "page/getTask":
                return task(u);
            case "page/getWithdrawal":
                return withdrawalPage(u);
            case "take/getSets":
                return sets(u);
            case "take/getCell": {
                JSONObject cell = cell(u, body.getString("name"), strings(body.getJSONObject("params")));
                if (cell == null) {
                    throw new Refusal(404, "没有这个任务 " + body.getString("name"));
                }
                return cell;
            }
            case "take/next":
                return next(u, body);
            case "utils/getShare":
                return share(u);
            default:
                throw new Refusal(404, "未知接口 " + op);
        }
    }

    /** The same device form (or the user the stored headers name) gets the same user again. */
    private Object register(HttpExchange ex, JSONObject form) {
        User u = usersByToken.get(String.valueOf(ex.getRequestHeaders().getFirst("accessToken")));
        String device = JSON.toJSONString(form, SerializerFeature.MapSortField, SerializerFeature.SortField);
        if (u == null) {
            u = usersByDevice.get(device);
        }
        if (u == null) {
            u = new User();
            u.uid = String.valueOf(10000 + usersByToken.size() + 1);
            u.nickname = "用户" + u.uid;
            u.deviceId = "dev_" + u.uid;
            u.accessToken = UUID.randomUUID().toString().replace("-", "");
            usersByToken.put(u.accessToken, u);
        }
        usersByDevice.put(device, u);
        JSONObject ro = new JSONObject(true);
        ro.put("uid", u.uid);
        ro.put("nickname", u.nickname);
        ro.put("deviceId", u.deviceId);
        ro.put("accessToken", u.accessToken);
        return ro;
    }

    /** The user the request's accessToken and uid headers name; anyone else is refused. */
    private User user(HttpExchange ex) {
        User u = usersByToken.get(String.valueOf(ex.getRequestHeaders().getFirst("accessToken")));
        if (u == null || !u.uid.equals(ex.getRequestHeaders().getFirst("uid"))) {
            throw new Refusal(401, "请先登录");
        }
        return u;
    }

    private Object task(User u) {
        JSONObject ro = new JSONObject(true);
        ro.put("balance", yuan(u.cents));
        ro.put("goldBalance", String.valueOf(u.gold));
        ro.put("stepNumber", u.coinsTaken.size() * 100 / COINS.length);
        JSONArray coins = new JSONArray();
        for (String[] c : COINS) {
            // A taken coin stays in its place, cleared: showRed false and no texts.
            boolean open = !u.coinsTaken.contains(c[0]);
            JSONObject coin = new JSONObject(true);
            coin.put("id", c[0]);
            coin.put("showRed", open);
            coin.put("text1", open ? c[1] : null);
            coin.put("text2", open ? "金币" : null);
            coins.add(coin);
        }
        ro.put("coinParams", coins);
        ro.put("splashAdUnitId", "stub_splash");
        ro.put("taskAdUnitId", "stub_task_reward");
        ro.put("withdrawalUnitId", "stub_withdrawal_draw");
        ro.put("onlineIssue", today());
        ro.put("onlineMaxNumber", ONLINE_STEP_TIMES.length);
        ro.put("onlineStepTimes", ONLINE_STEP_TIMES);
        ro.put("onlineShow", step(u) < ONLINE_STEP_TIMES.length);
        ro.put("lotteryIssue", today());
        ro.put("lotteryMaxNumber", LOTTERY_MAX);
        ro.put("lotteryMoney", LOTTERY_MONEY);
        ro.put("lotteryShow", true);
        return ro;
    }

    private Object withdrawalPage(User u) {
        JSONObject ro = new JSONObject(true);
        ro.put("withdrawalAmounts", WITHDRAWAL_AMOUNTS);
        ro.put("withdrawalGoldAmounts", WITHDRAWAL_GOLD_AMOUNTS);
        ro.put("balance", yuan(u.cents));
        ro.put("withdrawal30Show", !u.withdrawal30Used);
        ro.put("dayRewardsShow", true);
        return ro;
    }

    private Object sets(User u) {
        JSONArray cells = new JSONArray();
        for (String name : templates.keySet()) {
            JSONObject cell = cell(u, name, new HashMap<>());
            if (cell != null) {
                cells.add(cell);
            }
        }
        return cells;
    }

    private Object share(User u) {
        JSONObject ro = new JSONObject(true);
        ro.put("title", "看视频领现金");
        ro.put("text", u.nickname + " 邀你一起看视频领现金红包");
        ro.put("url", baseUrl() + "share/" + u.uid);
        return ro;
    }

    /**
     * Builds a cell from its template, or from "name@error" when the state already refuses it:
     * fresh ids, conditions pointing at them ("@cell" is the cell's INIT), and ${...} in params
     * filled from the user's state and the call params, which every take also carries as extData
     * so they come back with its actions. Null when there is no such cell or its template is empty.
     */
    private JSONObject cell(User u, String name, Map<String, String> params) {
        if (name == null || name.contains("@") || !templates.containsKey(name)) {
            return null;
        }
        String reason = settle(u, name, params, false, new HashMap<>());
        JSONArray template = templates.getJSONArray(reason != null && templates.containsKey(name + "@error") ? name + "@error" : name);
        if (template.isEmpty()) {
            return null;
        }
        String cellId = name + "_" + (++serial);
        u.cells.put(cellId, name);
        Map<String, String> vars = vars(u, params, reason);
        JSONArray takes = new JSONArray();
        for (Object o : template) {
            JSONObject t = (JSONObject) o;
            JSONObject take = new JSONObject(true);
            take.put("id", cellId + "_" + t.getString("key"));
            take.put("name", t.getString("name"));
            Map<String, String> p = new LinkedHashMap<>();
            JSONObject tp = t.getJSONObject("params");
            if (tp != null) {
                for (String k : tp.keySet()) {
                    p.put(k, fill(tp.getString(k), vars));
                }
            }
            take.put("params", p);
            take.put("extData", new LinkedHashMap<>(params));
            JSONArray conditions = new JSONArray();
            for (Object c : t.getJSONArray("on")) {
                JSONArray on = (JSONArray) c;
                JSONObject condition = new JSONObject(true);
                condition.put("event", on.getString(0));
                condition.put("target", "@cell".equals(on.getString(1)) ? cellId : cellId + "_" + on.getString(1));
                conditions.add(condition);
            }
            take.put("conditions", conditions);
            takes.add(take);
        }
        JSONObject ro = new JSONObject(true);
        ro.put("id", cellId);
        ro.put("name", name);
        ro.put("takes", takes);
        return ro;
    }

    private Map<String, String> vars(User u, Map<String, String> params, String reason) {
        Map<String, String> v = new HashMap<>(params);
        v.put("taskAdUnitId", "stub_task_reward");
        v.put("interstitialAdUnitId", "stub_interstitial");
        v.put("fullScreenAdUnitId", "stub_full_screen");
        v.put("lotteryIssue", today());
        v.put("lotteryProgress", String.valueOf(lottery(u)));
        v.put("lotteryMax", String.valueOf(LOTTERY_MAX));
        v.put("lotteryMoney", LOTTERY_MONEY);
        v.put("onlineMoney", yuan(ONLINE_STEP_CENTS));
        v.put("newUserMoney", yuan(NEW_USER_CENTS));
        String coin = coinGold(params.get("id"));
        v.put("coinGold", coin == null ? "" : coin);
        long amount = parse(params.get("amount"));
        v.put("amountYuan", yuan(amount));
        v.put("goldAmountYuan", yuan(amount / 100));
        long goldNeed = Long.parseLong(WITHDRAWAL_GOLD_AMOUNTS[0]) * 10000;
        v.put("goldNeed", String.valueOf(goldNeed));
        v.put("goldNeedYuan", WITHDRAWAL_GOLD_AMOUNTS[0]);
        v.put("goldProgress", String.valueOf(Math.min(u.gold, goldNeed)));
        v.put("reason", reason == null ? "" : reason);
        return v;
    }

    private static String fill(String template, Map<String, String> vars) {
        Matcher m = VAR.matcher(template);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String value = vars.get(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : value));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * take/next: remembers a cell's call params; the complete take's "complete" action settles
     * the cell and answers its outcome. Other actions are recorded with an empty answer.
     */
    private Object next(User u, JSONObject body) {
        String cellId = body.getString("cellId");
        String cellName = u.cells.get(cellId);
        String event = body.getString("event");
        if (cellName == null) {
            throw new Refusal(404, "没有这个任务 " + cellId);
        }
        Map<String, String> params = strings(body.getJSONObject("params"));
        Map<String, String> result = new LinkedHashMap<>();
        if ("call".equals(event)) {
            u.callParams.put(cellId, params);
        } else if ("complete".equals(body.getString("takeName")) && "complete".equals(event)) {
            Map<String, String> p = new HashMap<>();
            Map<String, String> called = u.callParams.get(cellId);
            if (called != null) {
                p.putAll(called);
            }
            p.putAll(strings(body.getJSONObject("takeExtData")));
            p.putAll(params);
            String reason = settle(u, cellName, p, true, result);
            result.put("event", "complete");
            result.put("eventState", reason == null ? "success" : "error");
            if (reason != null) {
                result.put("msg", reason);
            }
            result.put("balance_money", yuan(u.cents));
            result.put("balance_gold", String.valueOf(u.gold));
        }
        JSONObject ro = new JSONObject(true);
        ro.put("params", result);
        return ro;
    }

    /**
     * The bookkeeping of each cell. Returns why it is refused, or null when it goes through; only
     * with apply the state changes. Cells without bookkeeping just go through.
     */
    private String settle(User u, String cellName, Map<String, String> p, boolean apply, Map<String, String> out) {
        switch (String.valueOf(cellName)) {
            case "task_create": {
                if (u.newUserTaken) {
                    return "新人红包已领取过了";
                }
                if (apply) {
                    u.newUserTaken = true;
                    u.cents += NEW_USER_CENTS;
                }
                return null;
            }
            case "rewards_gold_coin": {
                String id = p.get("id");
                String gold = coinGold(id);
                if (gold == null) {
                    return "没有这个金币";
                }
                if (u.coinsTaken.contains(id)) {
                    return "这个金币已经领过了";
                }
                if (apply) {
                    u.coinsTaken.add(id);
                    u.gold += Long.parseLong(gold);
                }
                return null;
            }
            case "rewards_lottery": {
                int progress = lottery(u);
                out.put("issue", today());
                if (progress >= LOTTERY_MAX) {
                    out.put("progress", String.valueOf(progress));
                    return "本期抽奖已参与，请于明日查看获奖名单";
                }
                if (apply) {
                    u.lottery.put(today(), ++progress);
                }
                out.put("progress", String.valueOf(progress));
                return null;
            }
            case "rewards_online": {
                int step = step(u);
                if (step >= ONLINE_STEP_TIMES.length) {
                    return "今天的在线奖励已经领完了";
                }
                long now = System.currentTimeMillis();
                long due = u.onlineTime.getOrDefault(today(), 0L) + ONLINE_STEP_TIMES[step];
                if (now < due) {
                    return "还差" + ((due - now + 999) / 1000) + "秒才能领取";
                }
                if (apply) {
                    u.onlineStep.put(today(), step + 1);
                    u.onlineTime.put(today(), now);
                    u.cents += ONLINE_STEP_CENTS;
                }
                return null;
            }
            case "withdrawal_amount":
            case "withdrawal_gold_amount": {
                boolean gold = "withdrawal_gold_amount".equals(cellName);
                long amount = parse(p.get("amount"));
                if (amount <= 0) {
                    return "提现金额不对";
                }
                if (!gold && amount == WITHDRAWAL_30_CENTS && u.withdrawal30Used) {
                    return "0.3元提现只能用一次";
                }
                long balance = gold ? u.gold : u.cents;
                if (amount > balance) {
                    return gold ? "金豆不足：需要" + amount + "金豆，当前" + balance + "金豆"
                            : "余额不足：提现" + yuan(amount) + "元，当前余额" + yuan(balance) + "元";
                }
                if (apply) {
                    if (gold) {
                        u.gold -= amount;
                    } else {
                        u.cents -= amount;
                        u.withdrawal30Used |= amount == WITHDRAWAL_30_CENTS;
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    private int lottery(User u) {
        return u.lottery.getOrDefault(today(), 0);
    }

    private int step(User u) {
        return u.onlineStep.getOrDefault(today(), 0);
    }

    private static String coinGold(String id) {
        for (String[] c : COINS) {
            if (c[0].equals(id)) {
                return c[1];
            }
        }
        return null;
    }

    /** Issues run by day, e.g. "20250101". */
    private static String today() {
        return LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private static long parse(String number) {
        try {
            return Long.parseLong(number);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Map<String, String> strings(JSONObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        if (o != null) {
            for (Map.Entry<String, Object> e : o.entrySet()) {
                m.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        return m;
    }

    /** A refusal answered with a nonzero code and its message. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
