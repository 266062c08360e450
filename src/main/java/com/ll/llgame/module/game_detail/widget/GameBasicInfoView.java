/*
 * Builds a horizontal screenshot strip from the inflated binding, with a short description text
 * below it. The strip's adapter reads the pictures list, and bind refills that list from
 * softData's preview pictures before notifying the adapter. Each bind replaces every picture. It
 * hides the strip when there are no pictures and hides the description when its text is empty.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.proto.AppInfoProto;
import com.ll.llgame.binding.GameDetailScreenshotBinding;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.xxlib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's basic info: its screenshots in a horizontal row (hidden without any) and its short
 * description.
 */
public final class GameBasicInfoView extends SimpleInfoItemView {
    private final GameDetailScreenshotBinding binding;
    private final TextView desc;
    /**
     * Owned by this view and shared with the adapter below. Only bind changes it, and the
     * adapter's count and positions follow its current contents.
     */
    private final List<String> pictures = new ArrayList<>();

    public GameBasicInfoView(Context context) {
        super(context);
        binding = GameDetailScreenshotBinding.inflate(LayoutInflater.from(context), this, true);
        binding.screenshotList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.screenshotList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                CommonImageView image = new CommonImageView(parent.getContext());
                // Each shot is a fixed 100 by 178 dp tile with an 8 dp gap on its right, converted
                // to pixels for the current display.
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(DensityUtils.dp2px(parent.getContext(), 100f),
                        DensityUtils.dp2px(parent.getContext(), 178f));
                lp.rightMargin = DensityUtils.dp2px(parent.getContext(), 8f);
                image.setLayoutParams(lp);
                // An anonymous holder is enough because the image view itself is the whole row.
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((CommonImageView) holder.itemView).setImage(pictures.get(position));
            }

            @Override
            public int getItemCount() {
                return pictures.size();
            }
        });
        desc = newText(13, gray());
        addView(desc);
    }

    @Override
    protected void bind() {
        // Cleared first so that a second bind does not append to the previous game's pictures.
        pictures.clear();
        for (AppInfoProto.IconInfo pic : softData.getBase().getPreviewPicsList()) {
            pictures.add(pic.getUrl());
        }
        // The strip is hidden rather than left empty, so a game without previews takes no height
        // for it.
        binding.screenshotList.setVisibility(pictures.isEmpty() ? GONE : VISIBLE);
        // The whole data set is redrawn because the list was replaced, not edited item by item.
        binding.screenshotList.getAdapter().notifyDataSetChanged();
        String text = softData.getBase().getShortDesc();
        desc.setText(text);
        // A null or empty description hides the text so it takes no space.
        desc.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
