/*
 * Mutable row model for the try-play task list: TryPlayTaskActivity copies each server task into
 * one instance through chained setters, and the row holder reads it back through the getters. It
 * extends c_2, and g() always returns 1.
 */
package com.ll.llgame.module.task.adapter.data;

import com.chad.library.a.a.c.c_2;
import com.game.proto.GameProto2;

/**
 * One try-play task row (TryPlayTaskHolder): the task id, its game, the tag, the reward text and
 * its increase, the places (all and remaining), the expiry (seconds) and the user's status:
 * 0 none, 1 playing, 2 reward waiting, 3 rewarded, 4 can be taken.
 */
public class HolderTryPlayTaskData extends c_2 {
    private long id;
    /**
     * Starts as the proto default instance rather than null, and setLlxSoftData keeps it that way
     * by swapping a null argument for the default, so getLlxSoftData never returns null.
     */
    private GameProto2.FuzzyData llxSoftData = GameProto2.FuzzyData.getDefaultInstance();
    /**
     * The text fields start empty, but their setters store whatever they are given, including
     * null.
     */
    private String tagText = "";
    private String coinText = "";
    private float increaseRate;
    private int maxValue;
    private int remainNum;
    private long expireTime;
    private int status;

    public long getId() { return id; }
    public HolderTryPlayTaskData setId(long id) { this.id = id; return this; }

    public GameProto2.FuzzyData getLlxSoftData() { return llxSoftData; }
    public HolderTryPlayTaskData setLlxSoftData(GameProto2.FuzzyData data) {
        this.llxSoftData = data == null ? GameProto2.FuzzyData.getDefaultInstance() : data;
        return this;
    }

    public String getTagText() { return tagText; }
    public HolderTryPlayTaskData setTagText(String tagText) { this.tagText = tagText; return this; }

    public String getCoinText() { return coinText; }
    public HolderTryPlayTaskData setCoinText(String coinText) { this.coinText = coinText; return this; }

    public float getIncreaseRate() { return increaseRate; }
    public HolderTryPlayTaskData setIncreaseRate(float rate) { this.increaseRate = rate; return this; }

    public int getMaxValue() { return maxValue; }
    public HolderTryPlayTaskData setMaxValue(int maxValue) { this.maxValue = maxValue; return this; }

    public int getRemainNum() { return remainNum; }
    /**
     * Unlike most setters here, setRemainNum and setStatus return void, so they cannot be chained
     * and are called as separate statements, as TryPlayTaskActivity does.
     */
    public void setRemainNum(int remainNum) { this.remainNum = remainNum; }

    public long getExpireTime() { return expireTime; }
    public HolderTryPlayTaskData setExpireTime(long seconds) { this.expireTime = seconds; return this; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    @Override
    public int g() {
        return 1;
    }
}
