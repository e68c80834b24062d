/*
 * Stand-in for the app's server, which cannot be had here: a small HTTP server on 127.0.0.1 that
 * serves each day's question from days.json, records posted results, adds a day's coins on its
 * first completion only, counts online minutes and answers the user's figures. State is kept in
 * memory for as long as it runs. Start: java ... stubserver.StubServer [port] (see README).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    private static final String[] QUESTION_FIELDS = {"type", "day", "grade", "question_type"};
    private static final String[] RESULT_FIELDS = {"type", "question_type", "grade", "day", "question_lists", "point"};

    private final HttpServer server;
    private final JSONArray days;
    /** Posted results, by type, question type, grade and day. */
    private final Map<String, List<Map<String, String>>> results = new HashMap<>();
    private int coin;
    private int onlineMinutes;

    public StubServer(int port, Path daysFile) throws IOException {
        days = JSON.parseArray(new String(Files.readAllBytes(daysFile), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/twentyone/question", exchange -> answer(exchange, question(params(exchange.getRequestURI().getRawQuery()))));
        server.createContext("/twentyone/answer", exchange -> answer(exchange,
                result(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))));
        server.createContext("/user/onlinetime", exchange -> answer(exchange, online()));
        server.createContext("/user/info", exchange -> answer(exchange, userInfo()));
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new StubServer(port, Paths.get("stubs/days.json"));
        System.out.println("stub server on http://127.0.0.1:" + port + "/");
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject question(Map<String, String> params) {
        JSONObject refusal = refusal(params, QUESTION_FIELDS);
        if (refusal != null) {
            return refusal;
        }
        JSONObject day = findDay(params);
        JSONObject item = new JSONObject()
                .fluentPut("q_id", day.getIntValue("q_id"))
                .fluentPut("title", day.getString("title"))
                .fluentPut("q_info", new JSONObject()
                        .fluentPut("text", day.getString("text"))
                        .fluentPut("second", day.getIntValue("second"))
                        .fluentPut("speed", day.getIntValue("speed")));
        JSONObject lists = new JSONObject().fluentPut(params.get("question_type"),
                new JSONObject().fluentPut("lists", new JSONArray().fluentAdd(item)));
        return ok("获取成功", new JSONObject().fluentPut("questions", new JSONObject().fluentPut("lists", lists)));
    }

    private JSONObject result(Map<String, String> params) {
        JSONObject refusal = refusal(params, RESULT_FIELDS);
        if (refusal != null) {
            return refusal;
        }
        JSONObject day = findDay(params);
        String key = params.get("type") + "/" + params.get("question_type") + "/" + params.get("grade") + "/" + params.get("day");
        List<Map<String, String>> done = results.computeIfAbsent(key, k -> new ArrayList<>());
        int addCoin = done.isEmpty() ? day.getIntValue("coin") : 0;
        done.add(params);
        coin += addCoin;
        return ok("提交成功", new JSONObject().fluentPut("addCoin", addCoin));
    }

    private JSONObject online() {
        onlineMinutes++;
        return ok("记录成功", new JSONObject().fluentPut("online_time", onlineMinutes));
    }

    private JSONObject userInfo() {
        return ok("获取成功", new JSONObject()
                .fluentPut("name", "学员")
                .fluentPut("level", 1 + coin / 100)
                .fluentPut("coin", coin)
                .fluentPut("online_time", onlineMinutes));
    }

    private JSONObject findDay(Map<String, String> params) {
        for (int i = 0; i < days.size(); i++) {
            JSONObject day = days.getJSONObject(i);
            if (day.getString("grade").equals(params.get("grade")) && day.getString("day").equals(params.get("day"))) {
                return day;
            }
        }
        return null;
    }

    /** The failure answer when a field is missing or days.json lacks the day, else null. */
    private JSONObject refusal(Map<String, String> params, String[] fields) {
        for (String field : fields) {
            if (params.get(field) == null || params.get(field).isEmpty()) {
                return fail("缺少参数" + field);
            }
        }
        return findDay(params) == null ? fail("第" + params.get("day") + "天的训练还没有开放") : null;
    }

    private static JSONObject ok(String msg, JSONObject data) {
        return new JSONObject().fluentPut("code", 1).fluentPut("msg", msg).fluentPut("data", data);
    }

    private static JSONObject fail(String msg) {
        return new JSONObject().fluentPut("code", 0).fluentPut("msg", msg);
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void answer(HttpExchange exchange, JSONObject body) throws IOException {
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
