/*
 * Shows one gray size-12 text holding the package size. bind reads the size from softData and
 * formats it with FormatUtils.format using 2, so softData must be set before bind runs.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.widget.TextView;

import com.xxlib.utils.FormatUtils;

/** The game's package: its size (shown when the game has a package to download). */
public final class DownloadInfoView extends SimpleInfoItemView {
    private final TextView text;

    public DownloadInfoView(Context context) {
        super(context);
        text = newText(12, gray());
        addView(text);
    }

    @Override
    protected void bind() {
        text.setText("安装包大小：" + FormatUtils.format(softData.getBase().getPackageSize(), 2));
    }
}
