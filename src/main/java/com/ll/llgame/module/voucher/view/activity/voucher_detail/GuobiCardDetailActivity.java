/*
 * Reuses the whole voucher detail screen and changes only its title, which the base onCreate reads
 * through getTitleText.
 */
package com.ll.llgame.module.voucher.view.activity.voucher_detail;

import com.ll.llgame.R;

/** The detail of a coin card (voucher type 2): the voucher detail under its own title. */
public class GuobiCardDetailActivity extends VoucherDetailActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.wallet_guobi_card_detail_title);
    }
}
