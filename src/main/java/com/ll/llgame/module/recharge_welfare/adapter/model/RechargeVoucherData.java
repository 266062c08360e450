/*
 * Reuses VoucherData unchanged, passing the game id, voucher info, user id and icon straight
 * through, and only overrides g() so that it returns 4.
 */
package com.ll.llgame.module.recharge_welfare.adapter.model;

import com.proto.data.VoucherProto;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;

public class RechargeVoucherData extends VoucherData {

  public RechargeVoucherData(int gameId, VoucherProto.VoucherInfo voucherInfo, String userId, String userIcon) {
    super(gameId, voucherInfo, userId, userIcon);
  }

  @Override
  public int g() {
    return 4;
  }
}
