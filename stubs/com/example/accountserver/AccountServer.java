/*
 * An in-memory account server over HTTP: each request's form body is decoded into fields, the path
 * picks the call, and the reply is JSON with status 1 and return_msg on success, or status 0 and
 * the refusal text. handle is synchronized, so the maps are touched by one request at a time.
 */
package com.example.accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK's account server, on this machine: accounts in memory, form fields in, JSON
 * out with status (1 for success) and return_msg.
 */
public class AccountServer implements HttpHandler {
    private final Map<String, String> passwords = new HashMap<String, String>();
    private final Map<String, String> userIds = new HashMap<String, String>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, String> tokens = new HashMap<String, String>();
    private final Map<String, String> subAccounts = new HashMap<String, String>();
    private final Random random = new Random();

    /**
     * Serves on the port of the given address, unless one already serves there.
     */
    public static void start(String address) throws IOException {
        try {
            // Only the port of the address is used, and the server binds localhost whatever host
            // the address names; a BindException is swallowed so that a second start leaves the
            // first server serving.
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", URI.create(address).getPort()), 0);
            server.createContext("/", new AccountServer());
            server.start();
        } catch (BindException ignored) {
        }
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> in = new HashMap<String, String>();
        Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("&");
        while (body.hasNext()) {
            String[] field = body.next().split("=", 2);
            in.put(field[0], URLDecoder.decode(field.length > 1 ? field[1] : "", "UTF-8"));
        }
        JSONObject out = new JSONObject();
        try {
            String error = answer(exchange.getRequestURI().getPath().substring(1), in, out);
            out.put("status", error == null ? 1 : 0).put("return_msg", error == null ? "成功" : error);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = out.toString().getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /**
     * Fills out and returns null, or returns why the call is refused. A phone's account is named
     * by the phone.
     */
    private String answer(String call, Map<String, String> in, JSONObject out) throws JSONException {
        String account = in.get("account"), phone = in.get("phone"), userId = in.get("user_id");
        boolean codeMatches = codes.containsKey(phone) && codes.get(phone).equals(in.get("code"));
        if (call.equals("accountRegister")) {
            return register(account, in.get("password"), out);
        } else if (call.equals("sendCode")) {
            codes.put(phone, String.valueOf(100000 + random.nextInt(900000)));
            System.out.println("AccountServer: code " + codes.get(phone) + " for " + phone + " (" + in.get("type") + ")");
            return null;
        } else if (call.equals("smsRegister")) {
            return codeMatches ? register(phone, in.get("password"), out) : "验证码错误";
        } else if (call.equals("accountLogin")) {
            if (!passwords.containsKey(account)) {
                return "账号不存在";
            }
            return passwords.get(account).equals(in.get("password")) ? login(account, out) : "密码错误";
        } else if (call.equals("smsLogin")) {
            if (!passwords.containsKey(phone)) {
                return "该手机号未注册";
            }
            return codeMatches ? login(phone, out) : "验证码错误";
        } else if (call.equals("rapidLogin")) {
            do {
                account = "u" + (10000000 + random.nextInt(90000000));
            } while (passwords.containsKey(account));
            out.put("account", account).put("password", Long.toString(random.nextLong() & Long.MAX_VALUE, 36));
            return null;
        } else if (call.equals("subAccountLogin")) {
            if (userId == null || !in.get("token").equals(tokens.get(userId))) {
                return "登录已失效";
            }
            if (!subAccounts.containsKey(userId)) {
                subAccounts.put(userId, userId + "-1");
            }
            out.put("sub_account_id", subAccounts.get(userId));
            return null;
        }
        return "未知请求: " + call;
    }

    private String register(String account, String password, JSONObject out) throws JSONException {
        if (account == null || account.isEmpty() || password == null || password.isEmpty()) {
            return "账号和密码不能为空";
        }
        if (passwords.containsKey(account)) {
            return "账号已存在";
        }
        passwords.put(account, password);
        userIds.put(account, String.valueOf(100000 + userIds.size()));
        return login(account, out);
    }

    private String login(String account, JSONObject out) throws JSONException {
        String token = UUID.randomUUID().toString();
        tokens.put(userIds.get(account), token);
        out.put("account", account).put("user_id", userIds.get(account)).put("token", token);
        return null;
    }
}
