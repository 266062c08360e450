/*
 * Aliases ExchangeConfig.Companion, so both routes return the same single instance; this class
 * cannot be instantiated.
 */
package com.ll.llgame.module.exchange.config;

/** The same ExchangeConfig, reached as ExchangeConfigHolder.Companion.getInstance(). */
public final class ExchangeConfigHolder {
    public static final ExchangeConfig.Companion Companion = ExchangeConfig.Companion;

    private ExchangeConfigHolder() {
    }
}
