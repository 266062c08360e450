/*
 * Carries one rights-game entry for the my-game list, set through a setter that returns this for
 * chaining.
 */
package com.ll.llgame.module.my_game.data;

import com.chad.library.a.a.c.c_2;
import com.game.proto.GameProto2;

public class MyRightsGameItemData extends c_2 {
    private GameProto2.RightsGameInfo rightsInfo;

    public GameProto2.RightsGameInfo getRightsInfo() {
        return rightsInfo;
    }

    /** The game with the user's accounts in it, as the rights-game list sent it. */
    public GameProto2.MySoftData getMySoftData() {
        // With no info set, this returns MySoftData's default instance instead of null, so callers
        // need no null check.
        return rightsInfo == null ? GameProto2.MySoftData.getDefaultInstance() : rightsInfo.getMySoftData();
    }

    public MyRightsGameItemData setRightsInfo(GameProto2.RightsGameInfo rightsInfo) {
        this.rightsInfo = rightsInfo;

        return this;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int g() {
        // 16 is the number MyGameAdapter maps to MyRightsGameHolder.
        return 16;
    }
}
