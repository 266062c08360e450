package com.ll.llgame.model;

/**
 * The signed-in user: uin and login key sent in every request header.
 */
public class UserInfo {
    private long uin;
    private String loginKey = "";
    private String userName = "";

    public long getUin() {
        return uin;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey == null ? "" : loginKey;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    // 有 uin 和登录态才算已登录
    public boolean isLogined() {
        return uin > 0 && !loginKey.isEmpty();
    }
}
