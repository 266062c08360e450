/*
 * Pairs one recycle log item with the click listener that handles its redeem. Each getter pair,
 * getProto/getRecycleLogItem and getClickListener/getRecordClickListener, reads one field, so
 * either name returns the same value.
 */
package com.ll.llgame.module.exchange.data;

import com.chad.library.a.a.c.c_2;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleRecordHolder;
import com.proto.msg.RecycleProto;

/** One recycle record line (item type 3001) with the redeem click listener of its page. */
public class RecycleRecordData extends c_2 {
    private RecycleProto.RecycleLogItem proto;
    private RecycleRecordHolder.RecordClickListener clickListener;

    public RecycleProto.RecycleLogItem getProto() {
        return proto;
    }

    public void setProto(RecycleProto.RecycleLogItem proto) {
        this.proto = proto;
    }

    public RecycleProto.RecycleLogItem getRecycleLogItem() {
        return proto;
    }

    public RecycleRecordHolder.RecordClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(RecycleRecordHolder.RecordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public RecycleRecordHolder.RecordClickListener getRecordClickListener() {
        return clickListener;
    }

    @Override
    public int g() {
        // Fixed at 3001, distinct from this package's other row classes.
        return 3001;
    }
}
