/*
 * Holds a model's id and update time, both 0 until set, plus a type that only the constructor
 * sets, since there is no setter for it.
 */
package com.ll.llgame.module.common.model;

public final class ModelInfo {
    public static final ModelInfoCompanion DEFAULT = new ModelInfoCompanion();
    private long id;
    private long updateTime;
    private int type = 11101;

    public static final class ModelInfoCompanion {
        private ModelInfoCompanion() {
        }
    }

    /**
     * This is the only constructor, so every instance gets its type here; id and update time are
     * set afterwards.
     */
    public ModelInfo(int type) {
        this.type = type;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final int getType() {
        return this.type;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }
}
