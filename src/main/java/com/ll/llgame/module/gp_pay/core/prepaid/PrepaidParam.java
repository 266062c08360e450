package com.ll.llgame.module.gp_pay.core.prepaid;

import com.ll.llgame.module.gp_pay.core.PayChannelParam;

/** A top-up of the wallet balance paid on a web page (its order state is polled after the page). */
public class PrepaidParam extends PayChannelParam {
}
