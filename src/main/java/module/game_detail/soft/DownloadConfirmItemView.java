/*
 * Builds the bottom bar's download-confirmation text by putting the soft data's app name after the
 * download wording.
 */
package module.game_detail.soft;

import android.content.Context;

import com.ll.llgame.module.game_detail.widget.bottombar.GameDetailBottomBar;

public final class DownloadConfirmItemView extends GameDetailBottomBar {

    public DownloadConfirmItemView(Context context) {
        super(context);
    }

    @Override
    protected CharSequence getDownloadConfirmContent() {
        // If the soft data or its base is null, String.format renders the null argument as the
        // literal text null.
        return String.format("下载%s", getSoftData() == null || getSoftData().getBase() == null ? null : getSoftData().getBase().getAppName());
    }
}
