// Stand-in server (see StandInServer): the account command 1205 of the mine tab and the account
// screens. Registered accounts (name, password hash as the app sends it, salt, nickname), login
// keys and failed attempts are kept in memory.
package com.ll.stub.server;

import com.common.proto.AppInfoProto;
import com.proto.model.AccountProto;
import com.xxlib.utils.HashUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MineCommands {
    static final int CODE_NOT_FOUND = 1035;
    static final int CODE_WRONG_PASSWORD = 1026;
    static final int CODE_EXISTS = 1027;
    static final int CODE_NOT_LOGGED_IN = 1004;
    static final int CODE_TOO_MANY = 1036;
    static final int MAX_FAILURES = 5;
    /** The stand-in sends no SMS: every code it "sends" is this one. */
    static final String SMS_CODE = "123456";
    static final int CODE_BAD_SMS_CODE = 1031;

    /** One registered account. */
    static final class Account {
        long uin;
        String userName;
        String passwordHash;
        String salt;
        String nickName;
        String phone = "";
        String realName = "";
        String realId = "";
        String headImgUrl = "";
        String loginKey = "";
        int failures;
    }

    private final Map<String, Account> byName = new HashMap<>();
    private final Map<Long, Account> byUin = new HashMap<>();
    /** Phone numbers a code was sent to. */
    private final java.util.Set<String> codesSent = new java.util.HashSet<>();
    /** The phone a user (by uin) last asked a code for (bound when the signed-in user checks the code). */
    private final Map<Long, String> codeFor = new HashMap<>();
    private long nextUin = 100001;

    private MineCommands() {
    }

    static void register(StandInServer s) {
        MineCommands m = new MineCommands();
        s.on(null, 1205, 1, (h, b, srv) -> m.registerAccount(srv, AccountProto.AccountResponse.parseFrom(b)));
        s.on(null, 1205, 15, (h, b, srv) -> m.login(srv, h, AccountProto.AccountResponse.parseFrom(b)));
        s.on(null, 1205, 13, (h, b, srv) -> m.accountInfo(h));
        s.on(null, 1205, 23, (h, b, srv) -> m.profile(srv, h, AccountProto.AccountResponse.parseFrom(b)));
        s.on(null, 1205, 27, (h, b, srv) -> m.setPassword(h, AccountProto.AccountResponse.parseFrom(b)));
        s.on(null, 1205, 9, (h, b, srv) -> m.sendCode(h, AccountProto.AccountResponse.parseFrom(b)));
        // 45 security check (phone verification): the stand-in's SMS code
        s.on(null, 1205, 45, (h, b, srv) -> m.securityCheck(srv, h, AccountProto.AccountResponse.parseFrom(b)));
    }

    private static StandInServer.Reply reply(int cmd, int code, String message) {
        return StandInServer.Reply.ok(AccountProto.AccountResponse.newBuilder().setResult(0).setCmd(cmd)
                .setCode(code).setMessage(message).build());
    }

    private synchronized StandInServer.Reply registerAccount(StandInServer srv, AccountProto.AccountResponse req) {
        AccountProto.RegisterRequest r = req.getRegisterRequest();
        if (r.getUserName().isEmpty() || r.getPassword().isEmpty()) {
            return reply(1, 1001, "帐号或密码不能为空");
        }
        if (byName.containsKey(r.getUserName())) {
            return reply(1, CODE_EXISTS, "该帐号已被注册");
        }
        Account a = new Account();
        a.uin = nextUin++;
        a.userName = r.getUserName();
        a.passwordHash = r.getPassword();
        a.salt = UUID.randomUUID().toString().substring(0, 8);
        a.nickName = r.getNickName().isEmpty() ? r.getUserName() : r.getNickName();
        byName.put(a.userName, a);
        byUin.put(a.uin, a);
        share(srv, a);
        return loggedIn(1, a);
    }

    private StandInServer.Reply loggedIn(int cmd, Account a) {
        a.failures = 0;
        a.loginKey = UUID.randomUUID().toString();
        AccountProto.UnityLoginRes res = AccountProto.UnityLoginRes.newBuilder().setUin(a.uin)
                .setLoginKey(a.loginKey).setToken(a.salt).setSuccess(false).setUserName(a.userName).build();
        return StandInServer.Reply.ok(AccountProto.AccountResponse.newBuilder().setResult(0).setCmd(cmd)
                .setCode(0).setAction(cmd == 1 ? 1 : 15).setUnityLoginRes(res).setUserInfo(info(a)).build());
    }

    /** The password arrives as hash(salt + registered hash), with the salt the app holds ("" if none). */
    private synchronized StandInServer.Reply login(StandInServer srv, AppInfoProto.RequestHeader h, AccountProto.AccountResponse req) {
        AccountProto.LoginRequest r = req.getLoginRequest();
        if (r.getLoginType() == 103) {
            Account a = signedIn(h);
            if (a != null) {
                a.loginKey = "";
            }
            return reply(15, 0, "");
        }
        if (r.getLoginType() == 105) {
            return phoneLogin(srv, r);
        }
        Account a = byName.get(r.getAccount());
        if (a == null) {
            return reply(15, CODE_NOT_FOUND, "帐号不存在");
        }
        if (r.getLoginType() != 102) {
            return reply(15, 1030, "暂不支持该登录方式");
        }
        if (a.failures >= MAX_FAILURES) {
            return reply(15, CODE_TOO_MANY, "登录失败次数过多，请次日重试");
        }
        String sent = r.getPassword();
        if (!sent.equals(HashUtils.hash(a.salt + a.passwordHash)) && !sent.equals(HashUtils.hash(a.passwordHash))) {
            a.failures++;
            return reply(15, CODE_WRONG_PASSWORD, "密码错误");
        }
        return loggedIn(15, a);
    }

    /** The user card (1507/5) and base info (1520/1) read the nickname from the shared profile. */
    private static void share(StandInServer srv, Account a) {
        java.util.Map<String, String> profile = Written.map(srv, "profile", a.uin);
        synchronized (profile) {
            profile.put("nick_name", a.nickName);
            profile.put("password", "set");
            if (!a.phone.isEmpty()) {
                profile.put("phone", a.phone);
            }
            if (!a.realName.isEmpty()) {
                profile.put("real_name", a.realName);
            }
        }
    }

    private synchronized StandInServer.Reply sendCode(AppInfoProto.RequestHeader h, AccountProto.AccountResponse req) {
        String phone = req.getSendCodeRequest().getPhoneNum();
        if (phone.length() != 11) {
            return reply(9, 1030, "请输入正确的手机号");
        }
        codesSent.add(phone);
        // the phone code request carries the uin but no login key (AccountRequest.requestVerifyCode)
        if (byUin.containsKey(h.getUin())) {
            codeFor.put(h.getUin(), phone);
        }
        return reply(9, 0, "验证码已发送");
    }

    /** The SMS code check of phone binding: binds the phone the code went to. */
    private synchronized StandInServer.Reply securityCheck(StandInServer srv, AppInfoProto.RequestHeader h,
                                                          AccountProto.AccountResponse req) {
        if (!SMS_CODE.equals(req.getSecurityCheckRequest().getVerifyCode())) {
            return reply(45, CODE_BAD_SMS_CODE, "验证码错误");
        }
        Account a = signedIn(h);
        if (a != null && codeFor.containsKey(a.uin)) {
            a.phone = codeFor.remove(a.uin);
            share(srv, a);
        }
        if (a == null) {
            return reply(45, 0, "");
        }
        return StandInServer.Reply.ok(AccountProto.AccountResponse.newBuilder().setResult(0).setCmd(45).setCode(0)
                .setUserInfo(info(a)).build());
    }

    /** Phone and SMS code: signs in the account bound to the phone, or registers one named by it. */
    private StandInServer.Reply phoneLogin(StandInServer srv, AccountProto.LoginRequest r) {
        String phone = r.getAccount();
        if (!codesSent.contains(phone) || !SMS_CODE.equals(r.getVerifyCode())) {
            return reply(15, CODE_BAD_SMS_CODE, "验证码错误");
        }
        Account a = null;
        for (Account each : byName.values()) {
            if (phone.equals(each.phone)) {
                a = each;
            }
        }
        if (a == null) {
            a = new Account();
            a.uin = nextUin++;
            a.userName = phone;
            a.phone = phone;
            a.passwordHash = "";
            a.salt = UUID.randomUUID().toString().substring(0, 8);
            a.nickName = "用户" + phone.substring(7);
            byName.put(a.userName, a);
            byUin.put(a.uin, a);
            share(srv, a);
        }
        return loggedIn(15, a);
    }

    private Account signedIn(AppInfoProto.RequestHeader h) {
        Account a = byUin.get(h.getUin());
        return a != null && !a.loginKey.isEmpty() && a.loginKey.equals(h.getLoginKey()) ? a : null;
    }

    private static AccountProto.UserInfo info(Account a) {
        return AccountProto.UserInfo.newBuilder().setUin(a.uin).setUserName(a.userName).setNickName(a.nickName)
                .setPhoneNum(a.phone).setHeadImgUrl(a.headImgUrl).setHasPassword(true).setRealName(a.realName).setRealId(a.realId).build();
    }

    private synchronized StandInServer.Reply accountInfo(AppInfoProto.RequestHeader h) {
        Account a = signedIn(h);
        if (a == null) {
            return reply(13, CODE_NOT_LOGGED_IN, "登录已过期，请重新登录");
        }
        return StandInServer.Reply.ok(AccountProto.AccountResponse.newBuilder().setResult(0).setCmd(13)
                .setCode(0).setAction(14).setUserInfo(info(a)).build());
    }

    /**
     * Nickname (uid is the user's own uin or name, name the nickname) or real name (the real-name
     * form sends the real name as uid and the id card number as name).
     */
    private synchronized StandInServer.Reply profile(StandInServer srv, AppInfoProto.RequestHeader h, AccountProto.AccountResponse req) {
        Account a = signedIn(h);
        if (a == null) {
            return reply(23, CODE_NOT_LOGGED_IN, "登录已过期，请重新登录");
        }
        AccountProto.ProfileRequest p = req.getProfileRequest();
        if (p.hasIconInfo() && !p.getIconInfo().getData().isEmpty()) {
            // The avatar is kept with the written data; its address is on this server.
            srv.written().put("avatar/" + a.uin, p.getIconInfo().getData());
            a.headImgUrl = srv.getAddress() + "/avatar/" + a.uin;
        }
        boolean self = p.getUid().equals(String.valueOf(a.uin)) || p.getUid().equals(a.userName);
        if (self && !p.getName().isEmpty()) {
            a.nickName = p.getName();
        } else if (!self && !p.getUid().isEmpty()) {
            a.realName = p.getUid();
            a.realId = p.getName();
        }
        share(srv, a);
        return StandInServer.Reply.ok(AccountProto.AccountResponse.newBuilder().setResult(0).setCmd(23)
                .setCode(0).setUserInfo(info(a)).build());
    }

    /** The old password (hash as registered) must match, or the SMS code be right. */
    private synchronized StandInServer.Reply setPassword(AppInfoProto.RequestHeader h, AccountProto.AccountResponse req) {
        Account a = signedIn(h);
        if (a == null) {
            return reply(27, CODE_NOT_LOGGED_IN, "登录已过期，请重新登录");
        }
        AccountProto.SetPasswordRequest p = req.getSetPasswordRequest();
        if (p.getVerifyCode().isEmpty()) {
            if (!p.getOldPassword().equals(a.passwordHash)) {
                return reply(27, CODE_WRONG_PASSWORD, "原密码错误");
            }
        } else {
            // "login": the first password of an account made by phone-code login; else the SMS code.
            boolean firstPassword = "login".equals(p.getVerifyCode()) && a.passwordHash.isEmpty();
            if (!firstPassword && !SMS_CODE.equals(p.getVerifyCode())) {
                return reply(27, CODE_BAD_SMS_CODE, "验证码错误");
            }
        }
        a.passwordHash = p.getNewPassword();
        return reply(27, 0, "密码设置成功");
    }
}
