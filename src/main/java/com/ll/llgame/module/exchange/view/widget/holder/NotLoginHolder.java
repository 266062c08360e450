/*
 * Fills a prompt row from NotLoginData through a view binding. The tip text is always set, and a
 * button is shown only when the data supplies button text, with the data's click listener attached
 * when one is present.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.binding.HolderRecycleNotLoginBinding;
import com.ll.llgame.module.exchange.data.NotLoginData;

public final class NotLoginHolder extends d_2<NotLoginData> {

    private final HolderRecycleNotLoginBinding binding;

    public NotLoginHolder(View itemView) {
        super(itemView);
        // The binding is created once per holder and reused on every bind.
        HolderRecycleNotLoginBinding bind = HolderRecycleNotLoginBinding.bind(itemView);
        this.binding = bind;
    }

    @Override
    public void a(NotLoginData data) {
        super.a(data);
        TextView recycleListTip = this.binding.recycleListTip;
        recycleListTip.setText(data.getTip());
        // TextUtils.isEmpty is true for null as well as for "", so either value hides the button
        // below.
        if (!TextUtils.isEmpty(data.getButtonText())) {
            TextView recycleLoginButton = this.binding.recycleLoginButton;
            recycleLoginButton.setVisibility(View.VISIBLE);
            this.binding.recycleLoginButton.setText(data.getButtonText());
            // With no listener in the data, setOnClickListener is not called here.
            if (data.getClickListener() != null) {
                TextView recycleLoginButton3 = this.binding.recycleLoginButton;
                View.OnClickListener clickListener = data.getClickListener();
                recycleLoginButton3.setOnClickListener(clickListener);
                return;
            }
            return;
        }
        this.binding.recycleLoginButton.setVisibility(View.GONE);
    }
}
