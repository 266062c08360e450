/*
 * Binds one recycle entry's game name, icon, account name, formatted real charge and consignment
 * badge, and wires the recycle button. A click reports a stat event. For consignment data it then
 * calls the listener only if the consignment checkbox is ticked, and otherwise shows a toast. For
 * other data it calls the listener directly.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.ImageDisplayOptions;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.binding.HolderRecycleBaseInfoBinding;
import com.ll.llgame.module.exchange.data.RecycleBaseInfoData;
import com.ll.llgame.util.MoneyFormat;
import com.xxlib.utils.ToastUtils;

/**
 * @brief 回收基本信息holder
 */
public final class RecycleBaseInfoHolder extends d_2<RecycleBaseInfoData> {
    private ConsignmentListener listener;
    private final HolderRecycleBaseInfoBinding binding;

    public RecycleBaseInfoHolder(View itemView) {
        super(itemView);
        binding = HolderRecycleBaseInfoBinding.bind(itemView);
    }

    @Override
    public void a(RecycleBaseInfoData data) {
        super.a(data);

        binding.recycleGameName.setText(data.getSoftData().getBase().getAppName());
        binding.gameIcon.setImage(data.getSoftData().getBase().getThumbnail().getUrl(), ImageDisplayOptions.getDefault());
        binding.gameAccountName.setText(data.getGameUinInfo().getAccountName());

        // The formatted amount is filled into the recycle_detail_real_recharge string template.
        String realChargeStr = MoneyFormat.format(data.getGameUinInfo().getRealCharge(), 2);
        binding.recycleRealCharge.setText(s_4.getString(R.string.recycle_detail_real_recharge, realChargeStr));

        if (data.isConsignment()) {
            binding.recycleIsConsignment.setVisibility(View.VISIBLE);
        } else {
            binding.recycleIsConsignment.setVisibility(View.GONE);
        }

        // The field is replaced only when the new data carries a non-null listener, so a bind with
        // a null listener keeps the one from an earlier bind.
        if (data.getConsignmentListener() != null) {
            listener = data.getConsignmentListener();
        }
        // A new click listener replaces the old one on every bind and captures this call's data,
        // but it reads the listener field at click time.
        binding.recycleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatManager.getInstance().newEvent().put("appName", data.getSoftData().getBase().getAppName())
                        .put("pkgName", data.getSoftData().getBase().getPkgName()).report(102963);
                if (data.isConsignment()) {
                    if (binding.checkboxCheese.isChecked()) {
                        StatManager.getInstance().newEvent().report(102965);
                        if (listener != null) {
                            // On this branch isConsignment() is true, so the listener always
                            // receives true here, and it receives false in the non-consignment
                            // branch below.
                            listener.onConsignmentChecked(data.isConsignment());
                        }
                    } else {
                        ToastUtils.show(s_4, R.string.recycle_must_consignment);
                    }
                } else {
                    if (listener != null) {
                        listener.onConsignmentChecked(data.isConsignment());
                    }
                }
            }
        });
    }

    public interface ConsignmentListener {
        void onConsignmentChecked(boolean isConsignment);
    }
}
