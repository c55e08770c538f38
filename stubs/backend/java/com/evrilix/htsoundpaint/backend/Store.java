/*
 * The backend stand-in's state (see Backend): accounts, verification codes, children, favourites and the other
 * per-account records, records every account sees (campaign check-ins, works), seed content from seed.json (items
 * name other items by id), upload tokens and uploads kept on disk, and the media it serves itself (e-book packages
 * built from the seed's pages, placeholder pictures). Test hooks: Account.vip and Account.teacher, payOrder, addRedeemCode.
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
        /** Campaign teacher: sees the review screens (myInfo isteacher). Off unless a test sets it. */
        public boolean teacher;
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
    private final File media;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, List<JsonObject>> shared = new LinkedHashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private int nextId = 1000;
    String mediaPrefix = "";

    Store(File seedFile, File dataDir) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        this.dataDir = dataDir;
        this.assets = new File(seedFile.getAbsoluteFile().getParentFile().getParentFile().getParentFile(),
                "src/main/assets");
        this.media = new File(seedFile.getAbsoluteFile().getParentFile(), "media");
    }

    /** A copy of a seed section, so that a call's changes don't leak into the seed. */
    public synchronized JsonElement seed(String name) {
        JsonElement element = seed.get(name);
        if (element == null) {
            throw new Backend.Failure(500, "seed.json has no " + name);
        }
        return expand(element.deepCopy());
    }

    /**
     * Seed sections name other seed items by id: a key "name@kind" holding ids becomes "name" holding those
     * items (kinds album, book, audio, video, course, product, activity, nav; quiz gives a quiz set's questions;
     * punch gives the latest check-ins of those campaigns).
     */
    private JsonElement expand(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, expand(array.get(i)));
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : new ArrayList<>(object.keySet())) {
                int at = key.indexOf('@');
                if (at < 0) {
                    expand(object.get(key));
                    continue;
                }
                JsonArray items = new JsonArray();
                String kind = key.substring(at + 1);
                for (JsonElement id : object.remove(key).getAsJsonArray()) {
                    if (kind.equals("quiz")) {
                        items.addAll(quizSet(id.getAsInt()));
                    } else if (kind.equals("punch")) {
                        for (JsonElement record : array(shared("punch"))) {
                            if (record.getAsJsonObject().get("activityId").getAsInt() == id.getAsInt()) {
                                items.add(record);
                            }
                        }
                    } else {
                        JsonObject item = card(kind, id.getAsInt());
                        if (item != null) {
                            items.add(item);
                        }
                    }
                }
                object.add(key.substring(0, at), items);
            }
        }
        return element;
    }

    private static final String[][] KINDS = {{"album", "albums", "albumid"}, {"book", "books", "bookid"},
            {"audio", "audios", "audioId"}, {"video", "videos", "videoId"}, {"course", "courses", "courseId"},
            {"product", "products", "productId"}, {"activity", "activities", "actid"}, {"nav", "ageGroupRes", "navid"}};

    /** A seed item as lists show it: an album with its item count, a book without pages, a course without classes. */
    public synchronized JsonObject card(String kind, int id) {
        for (String[] k : KINDS) {
            if (k[0].equals(kind)) {
                JsonObject item = rawItem(k[1], k[2], id);
                if (item == null) {
                    return null;
                }
                item = item.deepCopy();
                if (kind.equals("album")) {
                    int count = albumItems(id).size();
                    item.addProperty("booknum", count);
                    item.addProperty("num", item.get("type").getAsInt() == 0 ? count + "本" : "共" + count + "集");
                }
                item.remove("pages");
                item.remove("classList");
                item.remove("levels");
                item.remove("units");
                return expand(item).getAsJsonObject();
            }
        }
        return null;
    }

    /** The books, audios or videos of an album, by its type (0 e-books, 1 videos, 2 audios). */
    public synchronized JsonArray albumItems(int albumid) {
        JsonObject album = rawItem("albums", "albumid", albumid);
        JsonArray items = new JsonArray();
        if (album == null) {
            return items;
        }
        int type = album.get("type").getAsInt();
        String section = type == 0 ? "books" : type == 1 ? "videos" : "audios";
        for (JsonElement e : seed.getAsJsonArray(section)) {
            if (e.getAsJsonObject().get("albumid").getAsInt() == albumid) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.remove("pages");
                items.add(item);
            }
        }
        return items;
    }

    /** The questions of a quiz set (an e-book, a brain challenge or a course step), in order. */
    public synchronized JsonArray quizSet(int setId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("quizzes")) {
            if (e.getAsJsonObject().get("bookid").getAsInt() == setId) {
                list.add(e.deepCopy());
            }
        }
        return list;
    }

    private JsonObject rawItem(String section, String idField, int id) {
        for (JsonElement e : seed.getAsJsonArray(section)) {
            JsonObject item = e.getAsJsonObject();
            if (item.has(idField) && item.get(idField).getAsInt() == id) {
                return item;
            }
        }
        return null;
    }

    /** A seed item by id, or the "not found" failure. */
    public JsonObject require(String section, String idField, int id) {
        JsonObject item = seedItem(section, idField, id);
        if (item == null) {
            throw error("内容不存在");
        }
        return item;
    }

    /**
     * A refused call: the app shows the message. (811011, 811013, 811029 and 9013 would make it close every
     * screen, so ordinary refusals use another code.)
     */
    public static Backend.Failure error(String msg) {
        return new Backend.Failure(811000, msg);
    }

    /** Records every account sees: campaign check-ins, works on the walls. */
    public synchronized List<JsonObject> shared(String kind) {
        return shared.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** An upload token for the Qiniu stand-in; the upload route takes only tokens issued here. */
    public synchronized String issueUploadToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        uploadTokens.add(token);
        return token;
    }

    public synchronized boolean checkUploadToken(String token) {
        return token != null && uploadTokens.contains(token);
    }

    /** Test hook: the payment provider's confirmation of an order, which no one else can give here. */
    public synchronized void payOrder(String orderNo) {
        for (Account account : accounts) {
            for (JsonObject order : account.records("order")) {
                if (order.get("orderNo").getAsString().equals(orderNo) && order.get("payStatus").getAsInt() == 0) {
                    order.addProperty("payStatus", 1);
                    order.addProperty("payTime", now());
                    for (JsonObject coupon : account.records("coupon")) {
                        if (coupon.has("orderNo") && coupon.get("orderNo").getAsString().equals(orderNo)) {
                            coupon.addProperty("couponStatus", 3);
                        }
                    }
                    grant(account, order.get("pid").getAsInt());
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no unpaid order " + orderNo);
    }

    /** Test hook: the operator issues a redeem code for a product (the seed holds none, as a code there would be a key). */
    public synchronized void addRedeemCode(String dhCode, int productId, int jumpType, String jumpH5) {
        JsonObject code = new JsonObject();
        code.addProperty("dhCode", dhCode);
        code.addProperty("pid", productId);
        code.addProperty("jumpType", jumpType);
        code.addProperty("jumpH5", jumpH5);
        shared("redeemCode").add(code);
    }

    /** What a paid order or a redeemed code gives: VIP for the VIP product, else the product's course. */
    synchronized void grant(Account account, int productId) {
        JsonObject product = rawItem("products", "productId", productId);
        if (product == null) {
            return;
        }
        if (product.get("type").getAsInt() == 1) {
            account.vip = true;
        } else {
            JsonObject bought = new JsonObject();
            bought.addProperty("courseId", product.get("courseId").getAsInt());
            bought.addProperty("productId", productId);
            account.records("course").add(bought);
        }
    }

    /** The account's coupons; a new account gets the seed's new-user coupons on first look. */
    public synchronized List<JsonObject> coupons(Account account) {
        List<JsonObject> coupons = account.records("coupon");
        if (coupons.isEmpty() && !account.records.containsKey("couponGiven")) {
            account.records("couponGiven");
            for (JsonElement id : seed.getAsJsonArray("newUserCoupons")) {
                JsonObject coupon = new JsonObject();
                coupon.addProperty("couponRecordId", newId());
                coupon.addProperty("templateId", id.getAsInt());
                coupon.addProperty("couponStatus", 1);
                coupons.add(coupon);
            }
        }
        return coupons;
    }

    /** Whether the account owns an album: a physical book it scanned comes with it, or it bought a product album holding it. */
    public synchronized boolean owns(Account account, int albumid) {
        if (account == null) {
            return false;
        }
        for (JsonObject shelf : account.records("shelf")) {
            JsonObject sbook = rawItem("sbooks", "sbookId", shelf.get("sbookId").getAsInt());
            for (JsonElement type : sbook.getAsJsonArray("list")) {
                JsonObject t = type.getAsJsonObject();
                if (t.has("albumId") && t.get("albumId").getAsInt() == albumid) {
                    return true;
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("productAlbums")) {
            JsonObject pa = e.getAsJsonObject();
            if (find(account.records("course"), "productId", pa.get("productId").getAsInt(), null, 0) != null
                    && pa.getAsJsonArray("albumIds").contains(new com.google.gson.JsonPrimitive(albumid))) {
                return true;
            }
        }
        return false;
    }

    public static boolean bought(Account account, int courseId) {
        if (account == null) {
            return false;
        }
        for (JsonObject c : account.records("course")) {
            if (c.get("courseId").getAsInt() == courseId) {
                return true;
            }
        }
        return false;
    }

    /** Whether the account has this resource (0 e-book album, 1 e-book, 2 audio album, 3 video album, 4 course) in its favourites. */
    public static boolean favorite(Account account, int resType, int resid) {
        return account != null && find(account.records("favorite"), "resType", resType, "resid", resid) != null;
    }

    /** The first record whose two int fields have these values, or null. */
    public static JsonObject find(List<JsonObject> records, String f1, int v1, String f2, int v2) {
        for (JsonObject r : records) {
            if (r.has(f1) && r.get(f1).getAsInt() == v1 && (f2 == null || r.has(f2) && r.get(f2).getAsInt() == v2)) {
                return r;
            }
        }
        return null;
    }

    /** One page (from 1) of a list; a page size of 0 or less gives the whole list. */
    public static JsonArray page(JsonArray list, int pageNum, int pageSize) {
        if (pageSize <= 0) {
            return list;
        }
        JsonArray page = new JsonArray();
        for (int i = (Math.max(pageNum, 1) - 1) * pageSize; i < list.size() && page.size() < pageSize; i++) {
            page.add(list.get(i));
        }
        return page;
    }

    public static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            array.add(records.get(i).deepCopy());
        }
        return array;
    }

    /** Adds a record (field, value pairs) stamped with its time and day to the account's records of this kind. */
    public static JsonObject add(Account account, String kind, Object... fields) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            Object value = fields[i + 1];
            if (value instanceof JsonElement) {
                record.add((String) fields[i], (JsonElement) value);
            } else if (value instanceof Number) {
                record.addProperty((String) fields[i], (Number) value);
            } else {
                record.addProperty((String) fields[i], value == null ? "" : value.toString());
            }
        }
        record.addProperty("time", now());
        record.addProperty("day", now().substring(0, 10));
        account.records(kind).add(record);
        return record;
    }

    /** Like add, but one record per id: an earlier one for the same id is replaced, so the list runs oldest to newest. */
    public static JsonObject touch(Account account, String kind, String idField, int id, Object... fields) {
        JsonObject old = find(account.records(kind), idField, id, null, 0);
        account.records(kind).remove(old);
        Object[] all = java.util.Arrays.copyOf(fields, fields.length + 2);
        all[fields.length] = idField;
        all[fields.length + 1] = id;
        return add(account, kind, all);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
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

    /** The code last issued for a phone number and not used yet (what the SMS would carry), or null. */
    public synchronized String issuedCode(String mobile) {
        return codes.get(mobile);
    }

    /** Checks a code once: a used or wrong code fails. */
    public synchronized void checkCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(codes.get(mobile))) {
            throw Store.error("验证码错误");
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
        String name = key == null || key.isEmpty() ? UUID.randomUUID().toString() : uploadName(key);
        Files.write(new File(dataDir, name).toPath(), bytes);
        return name;
    }

    private static String uploadName(String key) {
        return "up-" + key.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /**
     * A file to serve: an upload (by its key, also under /media/ where the app shows uploads with the media
     * prefix), the backend's own media (media/: long tracks, the course cards' clip, captions), an app asset by name, an e-book's zip built from its seed pages, or a plain generated picture.
     */
    File file(String path) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1).replace("..", "");
        File upload = new File(dataDir, uploadName(name));
        if (path.startsWith("/files/") || upload.isFile()) {
            return upload.isFile() ? upload : null;
        }
        if (name.matches("book/\\d+\\.zip")) {
            return bookZip(Integer.parseInt(name.replaceAll("\\D", "")));
        }
        if (seed("courseZips").getAsJsonObject().has(name)) {
            return courseZip(name);
        }
        File own = new File(media, name);
        if (own.isFile()) {
            return own;
        }
        File asset = new File(assets, name);
        if (asset.isFile()) {
            return asset;
        }
        File shared = new File(assets, "audio/" + new File(name).getName());
        if (shared.isFile()) {
            return shared;
        }
        if (name.endsWith(".mp3") || name.endsWith(".mp4")) {
            // A sound or video the app names by its own convention (a default recording, say): a placeholder.
            return new File(assets, name.endsWith(".mp3") ? "select.mp3" : "childsong_intro.mp4");
        }
        if (name.matches(".*\\.(png|jpg|jpeg|webp)$")) {
            File picture = new File(dataDir, "pic-" + Math.abs(name.hashCode()) + ".png");
            if (!picture.isFile()) {
                Files.write(picture.toPath(), picture(name, "png"));
            }
            return picture;
        }
        return null;
    }

    private static byte[] picture(String name, String format) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // one light colour per name, its hue from the name's mixed hash: near names get far hues
        int hash = name.hashCode();
        hash = (hash ^ (hash >>> 16)) * 0x85ebca6b;
        hash = (hash ^ (hash >>> 13)) * 0xc2b2ae35;
        Color color = Color.getHSBColor(((hash ^ (hash >>> 16)) >>> 8) / (float) (1 << 24), 0.4f, 0.95f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    /**
     * An e-book's package as DownloadManager unpacks it (zipenc 0: plain zip, entries at the top level, each
     * stored under a dot-prefixed name) and FileUtils.readZipFile reads it back: per page n a picture n.jpg,
     * the page audio n.mp3, the word timings n.json, and in follow/ the follow-read words n.follow.json with
     * their audio.
     */
    private synchronized File bookZip(int bookid) throws IOException {
        JsonObject book = rawItem("books", "bookid", bookid);
        if (book == null) {
            return null;
        }
        File zip = new File(dataDir, "book-" + bookid + ".zip");
        if (zip.isFile()) {
            return zip;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            JsonArray pages = book.getAsJsonArray("pages");
            for (int n = 1; n <= pages.size(); n++) {
                JsonObject page = pages.get(n - 1).getAsJsonObject();
                String text = page.get("t").getAsString();
                byte[] voice = Files.readAllBytes(new File(assets, page.get("v").getAsString()).toPath());
                JsonArray words = new JsonArray();
                JsonArray follow = new JsonArray();
                String[] parts = text.split(book.get("type").getAsInt() == 1 ? "(?<=[，。！？,.!?])" : "(?<= )");
                for (int i = 0; i < parts.length; i++) {
                    JsonObject word = new JsonObject();
                    word.addProperty("Word", parts[i]);
                    word.addProperty("BeginTime", i * 1000);
                    word.addProperty("EndTime", i * 1000 + 900);
                    words.add(word);
                }
                JsonObject sentence = new JsonObject();
                sentence.addProperty("text", text);
                sentence.addProperty("text_translate", "");
                sentence.addProperty("mp3", n + ".mp3");
                sentence.addProperty("picUrl", "");
                sentence.add("Words", words);
                follow.add(sentence);
                JsonObject result = new JsonObject();
                JsonObject timings = new JsonObject();
                timings.add("Words", words);
                result.add("Result", timings);
                put(out, n + ".jpg", picture(bookid + "/" + n, "jpg"));
                put(out, n + ".mp3", voice);
                put(out, n + ".json", result.toString().getBytes(StandardCharsets.UTF_8));
                put(out, "follow/" + n + ".follow.json", follow.toString().getBytes(StandardCharsets.UTF_8));
                put(out, "follow/" + n + ".mp3", voice);
            }
        }
        Files.write(zip.toPath(), bytes.toByteArray());
        return zip;
    }

    /** A course package (a step's or a zone's zip): its entries are app assets, named as the seed's courseZips lists them. */
    private synchronized File courseZip(String name) throws IOException {
        File zip = new File(dataDir, name.replace('/', '-'));
        if (!zip.isFile()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(bytes)) {
                for (Map.Entry<String, JsonElement> entry : seed("courseZips").getAsJsonObject().getAsJsonObject(name).entrySet()) {
                    put(out, entry.getKey(), Files.readAllBytes(new File(assets, entry.getValue().getAsString()).toPath()));
                }
            }
            Files.write(zip.toPath(), bytes.toByteArray());
        }
        return zip;
    }

    private static void put(ZipOutputStream out, String name, byte[] data) throws IOException {
        out.putNextEntry(new ZipEntry(name));
        out.write(data);
        out.closeEntry();
    }
}
