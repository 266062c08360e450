/*
 * Bundles what one recycle account row needs: the game's data, the account, its consignment info
 * and the listener its holder calls back. All four are set after construction.
 */
package com.ll.llgame.module.exchange.data;

import com.game.proto.GameProto2;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleBaseInfoHolder;
import com.proto.model.AccountProto;
import com.proto.msg.RecycleProto;

/** The account row of the recycle page (item type 2001): game, account and consignment offer. */
public final class RecycleBaseInfoData extends com.chad.library.a.a.c.c_2 {
    private GameProto2.FuzzyData softData;
    private AccountProto.GameUinInfo gameUinInfo;
    private RecycleProto.ConsignmentInfo consignmentInfo;
    private RecycleBaseInfoHolder.ConsignmentListener consignmentListener;

    public GameProto2.FuzzyData getSoftData() {
        return softData;
    }

    public void setSoftData(GameProto2.FuzzyData softData) {
        this.softData = softData;
    }

    public AccountProto.GameUinInfo getGameUinInfo() {
        return gameUinInfo;
    }

    public void setGameUinInfo(AccountProto.GameUinInfo gameUinInfo) {
        this.gameUinInfo = gameUinInfo;
    }

    /**
     * There is no getter for this field; it is read only through isConsignment.
     */
    public void setConsignmentInfo(RecycleProto.ConsignmentInfo consignmentInfo) {
        this.consignmentInfo = consignmentInfo;
    }

    /** True when the account may be consigned (sold on) instead of recycled for vouchers only. */
    public boolean isConsignment() {
        // A row with no consignment info set counts as not consignable, as does one whose info has
        // getCanConsign false.
        return consignmentInfo != null && consignmentInfo.getCanConsign();
    }

    public RecycleBaseInfoHolder.ConsignmentListener getConsignmentListener() {
        return consignmentListener;
    }

    public void setConsignmentListener(RecycleBaseInfoHolder.ConsignmentListener consignmentListener) {
        this.consignmentListener = consignmentListener;
    }

    @Override
    public int g() {
        // Fixed at 2001, distinct from the voucher group's 2002 and this package's other row
        // classes.
        return 2001;
    }
}
