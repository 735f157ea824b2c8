/*
 * Stand-in for the store's API server, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers every call of g/ApiService from the data in stubs/api/store.json.
 */
package com.lorlatro.baohui.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Answers HTTP requests on the loopback address with JSON built from one data file that is parsed
 * once in the constructor; handle matches exact paths or the two id patterns, and any other path
 * gets 404. Goods are deep-copied before img_prefix is added, so requests never change the parsed
 * data. A sudoku entry that names goods missing from every category throws IllegalStateException.
 * Login needs a POST whose form username matches and whose userPwd decrypts to the stored
 * password; a decryption failure gives null, which fails the comparison and returns 401. Call
 * stop() to release the port.
 */
public class StoreApiStub {
    private static final Pattern SUDOKU_DETAIL = Pattern.compile("/sudoku/detail/(-?\\d+)");
    private static final Pattern GOODS_LIST = Pattern.compile("/list_goods/(-?\\d+)");

    private final JsonObject data;
    private final HttpServer server;

    /** Starts the stand-in on the given port of 127.0.0.1 (0 takes a free one), serving the data file. */
    public StoreApiStub(String dataFile, int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(Paths.get(dataFile)), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body = new JsonObject();
        int status = 200;
        Matcher sudoku = SUDOKU_DETAIL.matcher(path);
        Matcher goods = GOODS_LIST.matcher(path);
        if (path.equals("/list_banner")) {
            JsonObject group = new JsonObject();
            group.addProperty("img_prefix", url() + "/img/");
            group.add("items", data.get("banners"));
            body.add("data", group);
        } else if (path.equals("/list_banner_mid")) {
            JsonObject group = data.getAsJsonObject("mid_banner").deepCopy();
            group.addProperty("img_prefix", url() + "/img/");
            body.add("data", group);
        } else if (path.equals("/list_goods_allgc/2")) {
            JsonArray categories = new JsonArray();
            for (JsonElement category : data.getAsJsonArray("categories")) {
                JsonObject grouped = new JsonObject();
                grouped.add("items", goodsOf(category.getAsJsonObject()));
                categories.add(grouped);
            }
            JsonObject page = new JsonObject();
            page.addProperty("host_goods_img", url() + "/img/");
            page.add("items", categories);
            body.add("data", page);
        } else if (path.equals("/list_sudoku")) {
            body.add("data", pick(data.getAsJsonArray("sudoku"), "id", "name"));
        } else if (sudoku.matches()) {
            JsonArray list = new JsonArray();
            JsonObject entry = find(data.getAsJsonArray("sudoku"), "id", sudoku.group(1));
            if (entry != null) {
                for (JsonElement goodsId : entry.getAsJsonArray("goods")) {
                    list.add(findGoods(goodsId.getAsString()));
                }
            }
            body.add("data", goodsList(sudoku.group(1), list));
        } else if (path.equals("/list_goods_class")) {
            body.add("data", pick(data.getAsJsonArray("categories"), "gc_id", "gc_name"));
        } else if (goods.matches()) {
            JsonObject category = find(data.getAsJsonArray("categories"), "gc_id", goods.group(1));
            body.add("data", goodsList(goods.group(1), category == null ? new JsonArray() : goodsOf(category)));
        } else if (path.equals("/wealth/user/login") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JsonObject user = data.getAsJsonObject("user");
            if (user.get("username").getAsString().equals(form.get("username"))
                    && user.get("password").getAsString().equals(decrypt(form.get("userPwd")))) {
                JsonObject info = new JsonObject();
                info.add("username", user.get("username"));
                info.add("nickname", user.get("nickname"));
                body.add("user", info);
            } else {
                status = 401;
                body.addProperty("error", "wrong username or password");
            }
        } else {
            status = 404;
            body.addProperty("error", "not found");
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A category's goods, each with the image folder that the goods grid reads. */
    private JsonArray goodsOf(JsonObject category) {
        JsonArray list = new JsonArray();
        for (JsonElement element : category.getAsJsonArray("goods")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.addProperty("img_prefix", "goods");
            list.add(item);
        }
        return list;
    }

    private JsonObject goodsList(String id, JsonArray list) {
        JsonObject result = new JsonObject();
        result.addProperty("category_id", id);
        result.add("goods_list", list);
        return result;
    }

    private JsonObject findGoods(String goodsId) {
        for (JsonElement category : data.getAsJsonArray("categories")) {
            JsonObject goods = find(goodsOf(category.getAsJsonObject()), "goods_id", goodsId);
            if (goods != null) {
                return goods;
            }
        }
        throw new IllegalStateException("store.json names unknown goods " + goodsId);
    }

    /** Each element with only the given keys. */
    private static JsonArray pick(JsonArray array, String... keys) {
        JsonArray picked = new JsonArray();
        for (JsonElement element : array) {
            JsonObject item = new JsonObject();
            for (String key : keys) {
                item.add(key, element.getAsJsonObject().get(key));
            }
            picked.add(item);
        }
        return picked;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    /** Undoes the app's password encryption: 3DES/CBC, zero IV, key = the first 24 hex digits of MD5(des_key). */
    private String decrypt(String userPwd) {
        try {
            StringBuilder hex = new StringBuilder();
            byte[] md5 = MessageDigest.getInstance("MD5").digest(data.get("des_key").getAsString().getBytes(StandardCharsets.UTF_8));
            for (byte b : md5) {
                hex.append(String.format("%02x", b & 0xff));
            }
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(hex.substring(0, 24).getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec(new byte[8]));
            return new String(cipher.doFinal(Base64.getDecoder().decode(userPwd)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
