/*
 * Carries the text, button label and click action of one tip row. The tip and label start empty
 * rather than null, while the listener stays null until set.
 */
package com.ll.llgame.module.exchange.data;

import android.view.View;

import com.chad.library.a.a.c.c_2;

/** The recycle list's tip row: not logged in (with a login button) or no account (item type 20002). */
public class NotLoginData extends c_2 {
    private String tip = "";
    private String buttonText = "";
    private View.OnClickListener clickListener;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int g() {
        // Fixed at 20002, distinct from the other row classes in this package.
        return 20002;
    }
}
