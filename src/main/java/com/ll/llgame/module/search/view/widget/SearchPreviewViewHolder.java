/*
 * Extends the common game list row with a strip of three square preview images under it. The
 * constructor clears the row background and sizes the three images once from the screen width.
 * bindData lets the parent fill the usual row, then shows the strip only when the entry has at
 * least three preview pictures.
 */
package com.ll.llgame.module.search.view.widget;

import android.view.View;
import android.widget.LinearLayout;

import com.veltevio.basic_lib.util.ImageLoadUtil;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.CommonGameListItemHolder;
import com.ll.llgame.module.main.item.DownloadButtonItem;
import com.xxlib.utils.DensityUtils;

public final class SearchPreviewViewHolder extends CommonGameListItemHolder {

    private final LinearLayout previewLayout;
    private final CommonImageView preview1;
    private final CommonImageView preview2;
    private final CommonImageView preview3;

    public SearchPreviewViewHolder(View itemView) {
        super(itemView);
        View rootView = getMGameListItemView()
                .findViewById(R.id.common_widget_game_list_root);
        rootView.setBackground(null);

        previewLayout = (LinearLayout) itemView
                .findViewById(R.id.common_widget_game_preview_layout);

        preview1 = (CommonImageView) itemView
                .findViewById(R.id.common_widget_game_preview1);
        preview2 = (CommonImageView) itemView
                .findViewById(R.id.common_widget_game_preview2);
        preview3 = (CommonImageView) itemView
                .findViewById(R.id.common_widget_game_preview3);

        // Three square previews share the width left after the side margins and the icon column
        int widthPx = (DensityUtils.getScreenWidth()
                - 2 * DensityUtils.dip2px(mContext, 5.0F)
                - DensityUtils.dip2px(mContext, 81.0F)
                - DensityUtils.dip2px(mContext, 30.0F)) / 3;

        // Example: a 1080px screen at density 3 gives 1080 - 30 - 243 - 90 = 717, and 717 / 3 =
        // 239px per image; integer division drops any remainder.
        preview1.getLayoutParams().width = widthPx;
        preview2.getLayoutParams().width = widthPx;
        preview3.getLayoutParams().width = widthPx;

        // Height is set equal to width so each preview is square; these sizes are fixed for the
        // holder's lifetime.
        preview1.getLayoutParams().height = widthPx;
        preview2.getLayoutParams().height = widthPx;
        preview3.getLayoutParams().height = widthPx;
    }

    @Override
    public void bindData(DownloadButtonItem data) {
        super.bindData(data);

        // With fewer than three pictures the whole strip is hidden rather than partly filled, and
        // the early return keeps getPreviewPics(0..2) from reading past the list.
        if(data.getData().getBase().getPreviewPicsCount() < 3) {
            previewLayout.setVisibility(View.GONE);
            return;
        }

        // Needed because holders are reused and an earlier bind may have hidden the strip.
        previewLayout.setVisibility(View.VISIBLE);

        preview1.setImage(data.getData().getBase().getPreviewPics(0).getUrl(),
                ImageLoadUtil.getPreviewImageConfig());

        preview2.setImage(data.getData().getBase().getPreviewPics(1).getUrl(),
                ImageLoadUtil.getPreviewImageConfig());

        preview3.setImage(data.getData().getBase().getPreviewPics(2).getUrl(),
                ImageLoadUtil.getPreviewImageConfig());
    }
}
