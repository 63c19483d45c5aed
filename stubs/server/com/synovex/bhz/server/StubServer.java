/*
 * Stand-in for the app's backend server, which this machine lacks: a JDK HttpServer with an
 * in-memory store, started in-process by the tests and AppLauncher on the port of base_url. Each
 * endpoint is a form POST answering {"code","msg","data"}; releases come from the caller.
 */
package com.synovex.bhz.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;

public class StubServer {
    private final HttpServer server;
    private final String baseUrl;
    private final String rewardPerRead;
    private final Map<String, User> usersByCode = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final List<Map<String, Object>> articles = new ArrayList<>();
    private final Map<String, Map<String, Object>> releases = new HashMap<>();
    private final Map<String, byte[]> apks = new HashMap<>();

    private static class User {
        long id;
        Long parentId;
        Set<Object> collects = new HashSet<>();
    }

    private static class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public StubServer(String baseUrl, String rewardPerRead) throws IOException {
        this.baseUrl = baseUrl;
        this.rewardPerRead = rewardPerRead;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(baseUrl).getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes a release the newest for its type; its APK is served at its downloadUrl. */
    public synchronized void publishRelease(String type, int versionCode, String versionName, boolean isForce, byte[] apk) {
        String name = "apk/bhz-" + versionCode + ".apk";
        apks.put(name, apk);
        Map<String, Object> release = new LinkedHashMap<>();
        release.put("versionCode", versionCode);
        release.put("versionName", versionName);
        release.put("downloadUrl", baseUrl + name);
        release.put("isForce", isForce);
        releases.put(type, release);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        if (apks.containsKey(path)) {
            body = apks.get(path);
        } else if (!"POST".equals(exchange.getRequestMethod())) {
            body = ("<h1>" + path + "</h1>").getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, String> form = new HashMap<>();
            Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("&");
            while (scanner.hasNext()) {
                String[] pair = scanner.next().split("=", 2);
                form.put(URLDecoder.decode(pair[0], "UTF-8"), pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                answer.put("data", answer(path, form, usersByToken.get(exchange.getRequestHeaders().getFirst("token"))));
                answer.put("code", 200);
                answer.put("msg", "ok");
            } catch (Refusal refusal) {
                answer.put("code", refusal.code);
                answer.put("msg", refusal.getMessage());
            }
            body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String endpoint, Map<String, String> form, User user) throws Refusal {
        Map<String, Object> data = new LinkedHashMap<>();
        if (endpoint.equals("login")) {
            String code = form.get("code");
            if (code == null || code.isEmpty()) {
                throw new Refusal(400, "缺少授权码");
            }
            User known = usersByCode.computeIfAbsent(code, c -> new User());
            if (known.id == 0) {
                users.add(known);
                known.id = 10000 + users.size();
            }
            String token = UUID.randomUUID().toString();
            usersByToken.put(token, known);
            data.put("token", token);
            return data;
        } else if (endpoint.equals("guideH5Url")) {
            data.put("beginnerGuideUrl", baseUrl + "h5/beginner_guide");
            data.put("makeMoneyUrl", baseUrl + "h5/make_money");
            data.put("problemUrl", baseUrl + "h5/problem");
            return data;
        } else if (endpoint.equals("version")) {
            return releases.get(form.get("type"));
        } else if (user == null) {
            throw new Refusal(401, "请先登录");
        }
        switch (endpoint) {
            case "userinfo":
                data.put("id", user.id);
                data.put("nickname", "用户" + user.id);
                data.put("parentId", user.parentId);
                data.put("isBindParent", user.parentId != null);
                data.put("money", "0.00");
                data.put("todayMoney", "0.00");
                return data;
            case "bindParent":
                int parent = (int) (number(form.get("parentId")) - 10001);
                if (user.parentId != null || parent < 0 || parent >= users.size() || users.get(parent) == user) {
                    throw new Refusal(400, user.parentId != null ? "已绑定过邀请人" : "邀请人ID无效");
                }
                user.parentId = users.get(parent).id;
                return null;
            case "uploadArticle":
                String url = form.get("url");
                if (url == null || !url.matches("(?i)https?://[^/\\s?#]+\\S*")) {
                    throw new Refusal(400, "链接格式不正确");
                }
                Map<String, Object> article = new LinkedHashMap<>();
                article.put("id", articles.size() + 1L);
                article.put("userId", user.id);
                article.put("title", url);
                article.put("url", url);
                article.put("date", LocalDate.now().toString());
                article.put("number", 0);
                article.put("money", rewardPerRead);
                article.put("shareUrl", baseUrl + "share?article=" + article.get("id") + "&parent=" + user.id);
                articles.add(article);
                return view(article, user);
            case "myArticles":
                List<Object> mine = new ArrayList<>();
                for (int i = articles.size() - 1; i >= 0; i--) {
                    if (articles.get(i).get("userId").equals(user.id)) {
                        mine.add(view(articles.get(i), user));
                    }
                }
                return mine;
            case "collectArticle":
                long id = number(form.get("id"));
                if (id <= 0 || id > articles.size()) {
                    throw new Refusal(400, "文章不存在");
                }
                if (!user.collects.remove(id)) {
                    user.collects.add(id);
                }
                data.put("isCollect", user.collects.contains(id));
                return data;
            default:
                throw new Refusal(404, "接口不存在");
        }
    }

    private static Map<String, Object> view(Map<String, Object> article, User user) {
        Map<String, Object> view = new LinkedHashMap<>(article);
        view.remove("userId");
        view.put("isCollect", user.collects.contains(article.get("id")));
        return view;
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
