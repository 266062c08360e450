/*
 * Wraps one counter-offer item as a list row; getRecord builds a new read-only Record over that
 * item on each call.
 */
package com.ll.llgame.module.exchange.data;

import com.chad.library.a.a.c.c_2;
import com.net.proto.AccountProto2;

/** One counter-offer on the seller's goods. */
public class CounterOfferData extends c_2 {
    private AccountProto2.Item item;

    public AccountProto2.Item getItem() {
        return item;
    }

    /**
     * Returns this so that creation and setItem can be chained.
     */
    public CounterOfferData setItem(AccountProto2.Item item) {
        this.item = item;
        return this;
    }

    /** The offer as its row shows it: who, when (seconds) and how much (cents). */
    public Record getRecord() {
        // The Record keeps the item current at this call, so a later setItem is not seen by it;
        // with no item set, its getters throw NullPointerException.
        return new Record(item);
    }

    public static final class Record {
        private final AccountProto2.Item item;

        Record(AccountProto2.Item item) {
            this.item = item;
        }

        public String getName() {
            return item.getBuyerName();
        }

        public long getTime() {
            return item.getTime();
        }

        public long getPrice() {
            return item.getPrice();
        }
    }
}
