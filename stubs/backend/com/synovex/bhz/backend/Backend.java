/*
 * Replacement of the app's backend (no real server can be had here): serves every path of
 * net.api.HttpApi from the in-memory State. Answers are {"code","data","msg"}; an unknown
 * path or article answers HTTP 404 with {"code","message"}. Start: start() in tests, or
 * main(port) standalone.
 */
package com.synovex.bhz.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class Backend {
    /** Every img/ path: one opaque violet pixel, which the screens scale into a plain visible shape. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mOoTvwPAAM2AdwqFJVoAAAAAElFTkSuQmCC");

    public final State state = State.load();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final MockWebServer server = new MockWebServer();
    private final Api api = new Api(this);
    String url;

    /** Starts on a free port and points the app at it (system property bhz.base_url). */
    public static Backend start() {
        return start(0);
    }

    static Backend start(int port) {
        Backend backend = new Backend();
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return backend.answer(request);
            }
        });
        try {
            backend.server.start(InetAddress.getByName("localhost"), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        backend.url = "http://localhost:" + backend.server.getPort() + "/";
        System.setProperty("bhz.base_url", backend.url);
        return backend;
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
        System.clearProperty("bhz.base_url");
    }

    /** The last captcha sent to this phone (the replacement's SMS). */
    public synchronized String captchaOf(String phone) {
        return state.captchas.get(phone);
    }

    /** Signs a seeded user in: a new valid token for the "token" header. */
    public synchronized String tokenFor(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(token, Integer.parseInt(userId));
        return token;
    }

    public static void main(String[] args) throws InterruptedException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening at " + backend.url);
        new CountDownLatch(1).await();
    }

    static class Fail extends RuntimeException {
        final int code;
        final boolean http;

        Fail(int code, String msg, boolean http) {
            super(msg);
            this.code = code;
            this.http = http;
        }
    }

    static Fail fail(String msg) {
        return new Fail(400, msg, false);
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    String abs(String path) {
        return path == null ? "" : path.startsWith("http") ? path : url + path;
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        HttpUrl requestUrl = request.getRequestUrl();
        String path = requestUrl.encodedPath().substring(1);
        if (path.startsWith("img/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(PNG));
        }
        if (path.startsWith("h5/")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>" + path + "</body></html>");
        }
        if (path.startsWith("download/") || path.startsWith("video/")) {
            return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(path);
        }
        Map<String, String> params = new HashMap<>();
        for (String name : requestUrl.queryParameterNames()) params.put(name, requestUrl.queryParameter(name));
        String body = request.getBody().readUtf8();
        if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        String token = request.getHeader("token");
        Integer userId = token == null ? null : state.tokens.get(token);
        try {
            Object data = api.route(path, params, userId == null ? null : state.user(userId), token);
            return envelope(200, data, "成功");
        } catch (Fail f) {
            if (f.http) {
                return new MockResponse().setResponseCode(f.code).setBody(gson.toJson(map("code", f.code, "message", f.getMessage())));
            }
            return envelope(f.code, "", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody(gson.toJson(map("code", 500, "message", String.valueOf(e))));
        }
    }

    private MockResponse envelope(int code, Object data, String msg) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(map("code", code, "data", data, "msg", msg)));
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static <T> Map<String, Object> page(List<T> all, Map<String, String> params) {
        int page = Math.max(1, toInt(params.get("page"), 1));
        int size = Math.max(1, toInt(params.get("size"), 10));
        int from = Math.min(all.size(), (page - 1) * size);
        return map("list", all.subList(from, Math.min(all.size(), from + size)));
    }

    static int toInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
