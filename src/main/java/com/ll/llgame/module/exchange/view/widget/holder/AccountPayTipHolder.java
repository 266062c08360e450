/*
 * Binds a payment tip row: the title is set as plain text, while the content string goes through
 * StringUtils2.fromHtml before display.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.model.PayTipData;
import com.xxlib.utils.StringUtils2;

public class AccountPayTipHolder extends d_2<PayTipData> {

    TextView title;
    TextView content;

    public AccountPayTipHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.account_pay_tip_title);
        content = itemView.findViewById(R.id.account_pay_tip_content);
    }

    @Override
    public void a(PayTipData data) {
        super.a(data);

        this.title.setText(data.getTitle());
        // Only the content is treated as markup and converted before setText; the title is shown
        // as given.
        this.content.setText(StringUtils2.fromHtml(data.getContent()));
    }
}
