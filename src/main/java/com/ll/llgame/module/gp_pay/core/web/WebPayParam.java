package com.ll.llgame.module.gp_pay.core.web;

import com.ll.llgame.module.gp_pay.core.PayChannelParam;

/** A payment made on the pay channel's web page (its order state is polled after the page). */
public class WebPayParam extends PayChannelParam {
}
