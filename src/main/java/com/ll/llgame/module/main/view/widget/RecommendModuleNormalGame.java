/*
 * A self-inflating cell: the constructor inflates its layout into itself and finds the four child
 * views. setData fills them from a SoftInfoHolder, and setDownloadClickCallback hooks the download
 * button. The button's own listener is fixed at construction and forwards each tap to whatever
 * callback is set when the tap happens.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.item.SoftInfoHolder;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.veltevio.basic_lib.util.ImageUtils;
import com.veltevio.basic_lib.widget.CommonImageView;

/** One game cell of a recommend module: icon, name, category and download button. */
public class RecommendModuleNormalGame extends FrameLayout {

    private final CommonImageView icon;
    private final TextView name;
    private final TextView category;
    private final DownloadProgressBar downloadButton;
    /**
     * Null until set, and read at each tap, so it may be set or replaced any time after
     * construction.
     */
    private View.OnClickListener downloadClickCallback;

    public RecommendModuleNormalGame(Context context) {
        // Delegates with null attrs so both constructors inflate and look up views the same way.
        this(context, null);
    }

    public RecommendModuleNormalGame(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true places the layout's views under this FrameLayout, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.gametab_recommend_module_normal_game, this, true);
        icon = findViewById(R.id.recommend_module_normal_game_icon);
        name = findViewById(R.id.recommend_module_normal_game_name);
        category = findViewById(R.id.recommend_module_normal_game_category);
        downloadButton = findViewById(R.id.recommend_module_normal_game_download);
        // The button reports a state, which is ignored here; the callback receives the button
        // itself as its view. With no callback set, taps do nothing.
        downloadButton.setOnButtonClickListener(state -> {
            if (downloadClickCallback != null) {
                downloadClickCallback.onClick(downloadButton);
            }
        });
    }

    public void setData(SoftInfoHolder data) {
        // Null data leaves the cell showing whatever it had before.
        if (data == null) {
            return;
        }
        icon.setImage(data.getIconUrl(), ImageUtils.getDefaultIcon());
        name.setText(data.getAppName());
        category.setText(data.getCategoryName());
        // The category is hidden when its name is null or empty, so an empty label takes no space.
        category.setVisibility(data.getCategoryName() == null || data.getCategoryName().isEmpty() ? GONE : VISIBLE);
        downloadButton.fillData(data.getData());
    }

    public void setDownloadClickCallback(View.OnClickListener callback) {
        this.downloadClickCallback = callback;
    }
}
