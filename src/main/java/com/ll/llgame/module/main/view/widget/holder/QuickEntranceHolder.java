/*
 * Shows one banner image as a quick entrance icon. Tapping it passes the stored banner to the
 * shared banner click handler and reports event 101519 with the banner's id, title, type name and,
 * when present, link URL. It is a plain RecyclerView holder, so the adapter must call bindData
 * itself.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import banner.BannerClickHandler;
import com.veltevio.basic_lib.util.ImageUtils;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.module.main.item.MainItemModel;
import com.app.proto.BannerProto;

public class QuickEntranceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private CommonImageView icon;
    private BannerProto.BannerItem entry;

    public QuickEntranceHolder(View view) {
        super(view);

        icon = (CommonImageView) view.findViewById(R.id.quick_entrance_item);
    }

    public void bindData(MainItemModel mainItemModel) {
        // A null model returns early, leaving any earlier banner and image in place.
        if (mainItemModel == null) {
            return;
        }

        entry = mainItemModel.getBanner();
        icon.setOverrideScaleType(false);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        icon.setImage(mainItemModel.getBanner().getImageUrl(), ImageUtils.getDefaultImage());
        icon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Guards taps that arrive before any banner is bound.
        if (entry == null) {
            return;
        }

        BannerClickHandler.onBannerClick(view.getContext(), entry);

        StatManager.StatisticsEvent e = StatManager.getInstance().createEvent();
        e.put("adID", String.valueOf(entry.getId())).put("title", entry.getTitle())
                .put("type", BannerClickHandler.getBannerTypeName(entry.getLink().getType()));

        // The url field is sent only when the link URL is non-empty.
        if (!TextUtils.isEmpty(entry.getLink().getUrl())) {
            e.put("url", entry.getLink().getUrl());
        }
        e.report(101519);
    }
}
