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

    private String nickName = "";
    private String phoneNum = "";
    /** Nickname of the bound WeChat account; empty when none is bound. */
    private String weChatNickName = "";
    private String realName = "";
    private String realId = "";
    private String headImgUrl = "";
    private java.util.Map<String, String> salts = new java.util.HashMap<>();

    /** The user's reward money (the wallet shows it beside the balance). */
    public float getRewardAmount() {
        return com.ll.llgame.backsdk.UserInfoManager.getInstance().getRewardAmount();
    }

    public float getBalance() {
        return com.ll.llgame.backsdk.UserInfoManager.getInstance().getBalance();
    }

    public int getVipLevel() {
        return com.ll.llgame.backsdk.UserInfoManager.getInstance().getVipLevel();
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName == null ? "" : nickName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum == null ? "" : phoneNum;
    }

    public String getWeChatNickName() {
        return weChatNickName;
    }

    public void setWeChatNickName(String weChatNickName) {
        this.weChatNickName = weChatNickName == null ? "" : weChatNickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName == null ? "" : realName;
    }

    public String getRealId() {
        return realId;
    }

    public void setRealId(String realId) {
        this.realId = realId == null ? "" : realId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl == null ? "" : headImgUrl;
    }

    /** The password salt the server gave for this account name, or "". */
    public String getSalt(String userName) {
        String salt = salts.get(userName);
        return salt == null ? "" : salt;
    }

    public void setSalt(String userName, String salt) {
        salts.put(userName, salt == null ? "" : salt);
        com.ll.llgame.backsdk.UserInfoManager.save();
    }

    public java.util.Map<String, String> getSalts() {
        return salts;
    }
}
