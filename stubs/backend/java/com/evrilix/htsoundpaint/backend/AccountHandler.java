/*
 * Backend stand-in (see Backend): the paths of the app's AccountSubscribe: codes, sign-in by code, password or
 * WeChat openid, password reset, phone binding, account deletion, upload tokens, children and the child's info.
 */
package com.evrilix.htsoundpaint.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The constructor binds each path to a lambda on the given Backend, and every handler works on the
 * Store taken from that backend: it reads request parameters, checks codes or passwords, changes
 * the matched Store.Account and returns a Backend.ok envelope, while bad input is thrown as
 * Store.error with a message. Sign-in, reset and binding paths end in user(), which calls
 * store.signIn on each call, so each of these answers carries the token that call returns. Child
 * edits go through child(), where a childid of -1, the default when the parameter is absent, picks
 * the account's first child, and addChild makes each new child the default. The info answers write
 * the account's own fields onto the seeded myInfo object.
 */
class AccountHandler {

    private final Store store;

    AccountHandler(Backend backend) {
        store = backend.store;
        backend.route("/rdapi/info/sendCode", r -> sendCode(r));
        backend.route("/rdapi/info/sendVoiceCode", r -> sendCode(r));
        backend.route("/rdapi/info/login", r -> {
            String mobile = r.param("mobile");
            store.checkCode(mobile, r.param("code"));
            return Backend.ok(user(store.accountByMobile(mobile, true)));
        });
        backend.route("/rdapi/info/passwordLogin", r -> {
            Store.Account account = store.accountByMobile(r.param("mobile"), false);
            if (account == null || account.password == null || !account.password.equals(r.param("password"))) {
                throw Store.error("手机号或密码错误");
            }
            return Backend.ok(user(account));
        });
        backend.route("/rdapi/info/passwordReset", r -> {
            String mobile = r.param("mobile");
            String password = r.param("password");
            if (password == null || password.length() < 6) {
                throw Store.error("密码至少6位");
            }
            store.checkCode(mobile, r.param("code"));
            Store.Account account = store.accountByMobile(mobile, true);
            account.password = password;
            return Backend.ok(user(account));
        });
        backend.route("/rdapi/info/openidLogin", r -> {
            String openid = r.param("openid");
            if (openid == null || openid.isEmpty()) {
                throw Store.error("微信授权失败");
            }
            return Backend.ok(user(store.accountByOpenid(openid)));
        });
        backend.route("/rdapi/info/loginBindMobile", r -> {
            String mobile = r.param("mobile");
            store.checkCode(mobile, r.param("code"));
            Store.Account account = store.accountByOpenid(r.param("openid"));
            account.mobile = mobile;
            return Backend.ok(user(account));
        });
        // One-tap login needs the carrier's check of its token, which can't be reached from here.
        backend.route("/rdapi/info/oneLogin", r -> {
            throw Store.error("一键登录不可用,请使用手机号登录");
        });
        backend.route("/rdapi/info/logoutStatus", r -> {
            r.requireAccount();
            return Backend.ok(null);
        });
        backend.route("/rdapi/info/logoutUser", r -> {
            store.remove(r.requireAccount());
            return Backend.ok(null);
        });
        backend.route("/rdapi/info/getQiniuToken", r -> {
            r.requireAccount();
            // Some callers read the token from data, one from the envelope's token.
            java.util.Map<String, Object> result = Backend.ok(store.issueUploadToken());
            result.put("token", result.get("data"));
            return result;
        });
        backend.route("/rdapi/user/getDefaultHeadPics", r -> Backend.ok(store.seed("defaultHeadPics")));
        backend.route("/rdapi/res/v2/queryLoginLabelList", r -> Backend.ok(store.seed("loginLabels")));
        backend.route("/rdapi/user/addChild", r -> Backend.ok(addChild(r.requireAccount(), childFrom(r, new JsonObject()))));
        backend.route("/rdapi/user/addChildV2", r -> Backend.ok(addChild(r.requireAccount(), childFrom(r, new JsonObject()))));
        backend.route("/rdapi/user/editChild", r -> Backend.ok(childFrom(r, child(r.requireAccount(), r.intParam("childid", -1)))));
        backend.route("/rdapi/user/editChildV2", r -> Backend.ok(childFrom(r, child(r.requireAccount(), r.intParam("childid", -1)))));
        backend.route("/rdapi/user/setDefaultChild", r -> {
            Store.Account account = r.requireAccount();
            account.defaultChild = child(account, r.intParam("childid", -1)).get("childid").getAsInt();
            return Backend.ok(null);
        });
        backend.route("/rdapi/user/childList", r -> {
            Store.Account account = r.requireAccount();
            JsonArray list = new JsonArray();
            for (JsonObject child : account.children) {
                JsonObject item = user(account);
                item.add("childInfo", child);
                list.add(item);
            }
            return Backend.okList(list);
        });
        backend.route("/rdapi/record/v2/queryMyInfo", r -> Backend.ok(myInfo(r.requireAccount())));
        backend.route("/rdapi/record/queryMyInfoPad", r -> Backend.ok(myInfo(r.requireAccount())));
    }

    private java.util.Map<String, Object> sendCode(Backend.Request r) {
        String mobile = r.param("mobile");
        if (mobile == null || !mobile.matches("\\d{5,15}")) {
            throw Store.error("手机号格式错误");
        }
        store.issueCode(mobile);
        // an empty msg tells the app the code went out (it starts its countdown); a text would be a notice instead
        JsonObject data = new JsonObject();
        data.addProperty("msg", "");
        return Backend.ok(data);
    }

    /** The sign-in answer: a new token, the user's info and whether a child exists yet. */
    private JsonObject user(Store.Account account) {
        JsonObject user = new JsonObject();
        user.add("userinfo", userInfo(account));
        user.addProperty("token", store.signIn(account));
        user.addProperty("hasChild", !account.children.isEmpty());
        user.addProperty("hasNewUser", account.children.isEmpty());
        return user;
    }

    static JsonObject userInfo(Store.Account account) {
        JsonObject info = new JsonObject();
        info.addProperty("userid", account.userid);
        info.addProperty("nickname", account.mobile == null ? "微信用户" : account.mobile);
        info.addProperty("headpic", "");
        info.addProperty("mobile", account.mobile == null ? "" : account.mobile);
        info.addProperty("vipFlag", account.vip ? 1 : 0);
        info.addProperty("vipExpire", account.vip ? "2099-12-31" : "");
        return info;
    }

    private static JsonObject childFrom(Backend.Request r, JsonObject child) {
        for (String field : new String[]{"childname", "birthday", "headpic", "labelId", "grade"}) {
            String value = r.param(field);
            if (value != null) {
                child.addProperty(field, value);
            }
        }
        String gender = r.param("gender");
        if (gender != null) {
            child.addProperty("gender", r.intParam("gender", 0));
        }
        return child;
    }

    private JsonObject addChild(Store.Account account, JsonObject child) {
        if (!child.has("childname") || child.get("childname").getAsString().trim().isEmpty()) {
            throw Store.error("请填写宝贝昵称");
        }
        int id = store.newId();
        child.addProperty("childid", id);
        child.addProperty("userid", String.valueOf(account.userid));
        account.children.add(child);
        account.defaultChild = id;
        return child;
    }

    private static JsonObject child(Store.Account account, int childid) {
        for (JsonObject child : account.children) {
            if (childid == -1 || child.get("childid").getAsInt() == childid) {
                return child;
            }
        }
        throw Store.error("宝贝不存在");
    }

    private JsonObject myInfo(Store.Account account) {
        JsonObject info = store.seed("myInfo").getAsJsonObject();
        info.addProperty("mobile", account.mobile == null ? "" : account.mobile);
        info.addProperty("vipFlag", account.vip ? 1 : 0);
        info.addProperty("vipExpire", account.vip ? "2099-12-31" : "");
        info.addProperty("isteacher", account.teacher ? 1 : 0);
        info.addProperty("couponNum", store.coupons(account).size());
        info.add("childInfo", account.child());
        info.addProperty("readBookNum", account.records("readBook").size());
        info.addProperty("bookRecordNum", account.records("readBook").size());
        info.addProperty("videoRecordNum", account.records("video").size());
        return info;
    }
}
