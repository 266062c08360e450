/*
 * A single TextView row, built in code, that renders whichever text model it is bound to: the fund
 * head with its own color and click, a remaining count, or a centered tip.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.module.voucher.view.adapter.model.FundHeaderModel;
import com.ll.llgame.module.voucher.view.adapter.model.RemainingHeaderModel;
import com.ll.llgame.view.widget.item.model.TipModel;
import com.ll.llgame.view.widget.list.model.SubNoDataModel;

/**
 * One line of text in the voucher lists: the voucher fund head (tap runs its click), a voucher's
 * remaining count, or a tip when there is nothing to show.
 */
public class VoucherTextHolder extends d_2<c_2> {
    private final TextView text;

    private VoucherTextHolder(TextView itemView) {
        super(itemView);
        this.text = itemView;
        // The listener is set once per holder and checks t_3 on every tap, so only a fund head
        // with a non-null onClick reacts.
        itemView.setOnClickListener(v -> {
            if (t_3 instanceof FundHeaderModel && ((FundHeaderModel) t_3).getOnClick() != null) {
                ((FundHeaderModel) t_3).getOnClick().run();
            }
        });
    }

    public static VoucherTextHolder create(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 12 dp to pixels, so density 3 gives 36 px on every side.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return new VoucherTextHolder(view);
    }

    @Override
    public void a(c_2 data) {
        super.a(data);
        // Reset on every bind because holders are reused across models; the fund head then
        // overrides it.
        text.setTextColor(Color.parseColor("#FF333333"));
        if (data instanceof FundHeaderModel) {
            FundHeaderModel m = (FundHeaderModel) data;
            // Start text 10 and end text 50 give "代金券基金：10 → 50".
            text.setText("代金券基金：" + m.getStart().getText() + " → " + m.getEnd().getText());
            text.setTextColor(Color.parseColor("#FFFA4C46"));
            // onExposure runs on each bind of a fund head, when it is set.
            if (m.getOnExposure() != null) {
                m.getOnExposure().run();
            }
        } else if (data instanceof RemainingHeaderModel) {
            // Remaining 3 gives "剩余3张".
            text.setText("剩余" + ((RemainingHeaderModel) data).getRemaining() + "张");
        } else if (data instanceof TipModel) {
            text.setText(((TipModel) data).getText());
            text.setGravity(Gravity.CENTER);
        } else if (data instanceof SubNoDataModel) {
            text.setText(((SubNoDataModel) data).getNoDataTips());
            text.setGravity(Gravity.CENTER);
        } else {
            // Any other model gets an empty line.
            text.setText("");
        }
    }
}
