/*
 * Binds a SelectItem to a titled row whose selector shows the current choice. Tapping the selector
 * opens a SelectPopup that lists the keys of the options map read through t_3, anchored under the
 * selector. One listener made in the constructor forwards each choice to the listener read through
 * t_3, stores the choice with setSelected and updates the selector text, so later binds show it.
 */
package com.ll.llgame.module.game_detail.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.binding.HolderGameDetailSelectBinding;
import com.ll.llgame.module.game_detail.model.SelectItem;
import com.ll.llgame.module.game_detail.widget.SelectPopup;
import com.xxlib.utils.DensityUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SelectViewHolder extends d_2<SelectItem> {

    private final HolderGameDetailSelectBinding binding;

    private final SelectPopup.SelectListener selectListener;

    public SelectViewHolder(@NotNull View itemView) {
        super(itemView);
        HolderGameDetailSelectBinding bind = HolderGameDetailSelectBinding.bind(itemView);
        Intrinsics.checkExpressionValueIsNotNull(bind, "HolderGameDetailSelectBinding.bind(itemView)");
        binding = bind;
        // Built once and shared by every popup this holder opens; it reads t_3 when a choice
        // arrives.
        selectListener = new SelectPopup.SelectListener() {
            @Override
            public void onSelect(String selected) {
                // A null listener is skipped, but the choice is still stored and shown.
                if (t_3.getSelectListener() != null) {
                    t_3.getSelectListener().onSelect(selected);
                }
                t_3.setSelected(selected);
                TextView defaultSelectView = binding.tvDefaultSelect;
                Intrinsics.checkExpressionValueIsNotNull(defaultSelectView, "binding.tvDefaultSelect");
                defaultSelectView.setText(selected);
            }

            @Override
            public void onClear() {
                // Clearing only forwards to the listener; the stored choice and the selector text
                // are left unchanged.
                if (t_3.getSelectListener() != null) {
                    t_3.getSelectListener().onClear();
                }
            }
        };
    }

    @Override
    public void a(@NotNull final SelectItem data) {
        super.a(data);
        TextView title = binding.tvTitle;
        Intrinsics.checkExpressionValueIsNotNull(title, "binding.tvTitle");
        title.setText(data.getTitle());
        TextView defaultSelect = binding.tvDefaultSelect;
        Intrinsics.checkExpressionValueIsNotNull(defaultSelect, "binding.tvDefaultSelect");
        defaultSelect.setText(data.getSelected());
        binding.tvDefaultSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                List<String> list = new ArrayList<>();
                // Option names are the map keys in the map's iteration order, which for the
                // default HashMap is not fixed.
                for (Map.Entry<String, Integer> entry: t_3.getOptions().entrySet()) {
                    list.add(entry.getKey());
                }
                SelectPopup select = new SelectPopup(s_4, list, (String) data.getSelected());
                select.setListener(selectListener);
                // Offset the popup from the selector's horizontal centre
                int xOff = binding.tvDefaultSelect.getWidth()/2;
                // Example at density 3 with a 200 px wide selector: xOff is 100 minus about 46 px,
                // and yOff is -12 px, so the popup sits 4 dp higher than a plain drop-down.
                int yOff = -DensityUtils.dp2px(s_4.getApplicationContext(), 4);
                xOff = xOff - DensityUtils.dp2px(s_4.getApplicationContext(), 15.5f);
                select.showAsDropDown(binding.tvDefaultSelect, xOff, yOff);
            }
        });
    }
}
