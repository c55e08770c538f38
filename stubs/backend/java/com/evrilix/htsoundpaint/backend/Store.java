/*
 * The backend stand-in's state (see Backend): accounts, verification codes, children, favourites and the other
 * per-account records, seed content from seed.json, uploads kept on disk, and the media it serves itself.
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class Store {

    /** One user of the app: a phone number (or a WeChat openid), its password, token, children and records. */
    public static class Account {
        public final int userid;
        public String mobile;
        public String openid;
        public String password;
        public String token;
        public boolean vip;
        public final List<JsonObject> children = new ArrayList<>();
        public int defaultChild = -1;
        public final Map<String, List<JsonObject>> records = new LinkedHashMap<>();

        Account(int userid) {
            this.userid = userid;
        }

        public JsonObject child() {
            for (JsonObject child : children) {
                if (child.get("childid").getAsInt() == defaultChild) {
                    return child;
                }
            }
            return children.isEmpty() ? null : children.get(0);
        }

        public List<JsonObject> records(String kind) {
            return records.computeIfAbsent(kind, k -> new ArrayList<>());
        }
    }

    private final JsonObject seed;
    private final File dataDir;
    private final File assets;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private int nextId = 1000;
    String mediaPrefix = "";

    Store(File seedFile, File dataDir) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        this.dataDir = dataDir;
        this.assets = new File(seedFile.getAbsoluteFile().getParentFile().getParentFile().getParentFile(),
                "src/main/assets");
    }

    /** A copy of a seed section, so that a call's changes don't leak into the seed. */
    public synchronized JsonElement seed(String name) {
        JsonElement element = seed.get(name);
        if (element == null) {
            throw new Backend.Failure(500, "seed.json has no " + name);
        }
        return element.deepCopy();
    }

    public synchronized JsonArray seedList(String name) {
        return seed(name).getAsJsonArray();
    }

    /** The seed item of a section whose id field has this value, or null. */
    public synchronized JsonObject seedItem(String section, String idField, int id) {
        for (JsonElement e : seedList(section)) {
            JsonObject item = e.getAsJsonObject();
            if (item.has(idField) && item.get(idField).getAsInt() == id) {
                return item;
            }
        }
        return null;
    }

    public String mediaPrefix() {
        return mediaPrefix;
    }

    /** Issues a six-digit code for a phone number and writes it to the log, as no SMS can be sent. */
    public synchronized String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        System.out.println("BACKEND: verification code for " + mobile + " is " + code);
        return code;
    }

    /** Checks a code once: a used or wrong code fails. */
    public synchronized void checkCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(codes.get(mobile))) {
            throw new Backend.Failure(811011, "验证码错误");
        }
        codes.remove(mobile);
    }

    public synchronized Account accountByMobile(String mobile, boolean create) {
        for (Account a : accounts) {
            if (mobile != null && mobile.equals(a.mobile)) {
                return a;
            }
        }
        if (!create) {
            return null;
        }
        Account a = new Account(nextId++);
        a.mobile = mobile;
        accounts.add(a);
        return a;
    }

    public synchronized Account accountByOpenid(String openid) {
        for (Account a : accounts) {
            if (openid.equals(a.openid)) {
                return a;
            }
        }
        Account a = new Account(nextId++);
        a.openid = openid;
        accounts.add(a);
        return a;
    }

    public synchronized void remove(Account account) {
        accounts.remove(account);
    }

    /** Gives the account a new token: the earlier one stops working. */
    public synchronized String signIn(Account account) {
        account.token = UUID.randomUUID().toString().replace("-", "");
        return account.token;
    }

    /** The app's ua header is slash-separated and carries the token in its second-to-last field. */
    public synchronized Account accountByUa(String ua) {
        if (ua == null) {
            return null;
        }
        String[] fields = ua.split("/", -1);
        String token = fields.length >= 2 ? fields[fields.length - 2] : "";
        if (token.isEmpty()) {
            return null;
        }
        for (Account a : accounts) {
            if (token.equals(a.token)) {
                return a;
            }
        }
        return null;
    }

    public synchronized int newId() {
        return nextId++;
    }

    /** Keeps an upload on disk under its key; it is served back at /files/key. */
    public synchronized String saveUpload(String key, byte[] bytes) throws IOException {
        String name = key == null || key.isEmpty() ? UUID.randomUUID().toString() : key.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(dataDir, name).toPath(), bytes);
        return name;
    }

    /** A file to serve: an upload, an app asset by name, or a plain generated picture for an image name. */
    File file(String path) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1).replace("..", "");
        if (path.startsWith("/files/")) {
            File f = new File(dataDir, name);
            return f.isFile() ? f : null;
        }
        File asset = new File(assets, name);
        if (asset.isFile()) {
            return asset;
        }
        File shared = new File(assets, "audio/" + new File(name).getName());
        if (shared.isFile()) {
            return shared;
        }
        if (name.matches(".*\\.(png|jpg|jpeg|webp)$")) {
            File picture = new File(dataDir, "pic-" + Math.abs(name.hashCode()) + ".png");
            if (!picture.isFile()) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                Color color = new Color(name.hashCode() | 0x404040);
                for (int x = 0; x < 64; x++) {
                    for (int y = 0; y < 64; y++) {
                        image.setRGB(x, y, color.getRGB());
                    }
                }
                ImageIO.write(image, "png", picture);
            }
            return picture;
        }
        return null;
    }
}
