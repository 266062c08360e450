/*
 * Holds one voucher group's title, vouchers, validity text and tips, and derives the list of games
 * its vouchers support.
 */
package com.ll.llgame.module.exchange.data;

import com.game.proto.GameProto2;
import com.proto.msg.RecycleProto;

import java.util.ArrayList;
import java.util.List;

/** A voucher group of the recycle page (item type 2002): common or transform vouchers. */
public final class RecycleVoucherData extends com.chad.library.a.a.c.c_2 {
    private String title;
    private List<RecycleProto.GameVoucher> voucherList;
    private CharSequence validTime;
    private String tips;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RecycleProto.GameVoucher> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<RecycleProto.GameVoucher> voucherList) {
        this.voucherList = voucherList;
    }

    public CharSequence getValidTime() {
        return validTime;
    }

    /**
     * The setter's name differs from getValidTime's, but both use the same field.
     */
    public void setValidTimeText(CharSequence validTime) {
        this.validTime = validTime;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /** The games the vouchers of this group apply to, each once, in voucher order. */
    public List<GameProto2.FuzzyData> getSupportGameList() {
        // Builds a fresh list on each call, so changing it does not affect this object.
        List<GameProto2.FuzzyData> games = new ArrayList<>();
        // A null voucher list gives an empty result rather than an exception.
        if (voucherList != null) {
            for (RecycleProto.GameVoucher voucher : voucherList) {
                for (GameProto2.FuzzyData game : voucher.getSupportGameList()) {
                    // contains compares with equals, so a game listed by two vouchers appears
                    // once. For example, vouchers supporting [A, B] and [B, C] give [A, B, C]. The
                    // check is linear, so the pass grows quadratically with the number of games.
                    if (!games.contains(game)) {
                        games.add(game);
                    }
                }
            }
        }
        return games;
    }

    @Override
    public int g() {
        return 2002;
    }
}
