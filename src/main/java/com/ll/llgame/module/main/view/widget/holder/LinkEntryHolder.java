/*
 * Makes the whole row a tap target that starts the account login with no callback. It then reports
 * statistics event 102160 right after the login call returns.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.login.AccountManager;
import com.ll.llgame.login.LoginCallback;
import com.ll.llgame.module.main.item.LinkEntryData;

public class LinkEntryHolder extends d_2<LinkEntryData> implements View.OnClickListener {

    public LinkEntryHolder(View view) {
        super(view);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AccountManager.getInstance().login(s_4, (LoginCallback) null);

        StatManager.StatisticsEvent e = StatManager.getInstance().createEvent();
        e.report(102160);
    }
}
