/*
 * Fills a recommendation card with up to two rows: a strip of game tags and a QQ group line with a
 * join button. Binding waits for a one-shot pre-draw listener on a_5, so the content container
 * already has a measured width when buildTagsView works out how many tags fit. The listener clears
 * the container, collects only the rows the item's data supports, and places them. Tapping join
 * opens the group chat and sends a stat event with the app name and package name.
 */
package com.ll.llgame.module.heavy_recommend.extra;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.HolderHeavyRecommendBinding;
import com.ll.llgame.module.heavy_recommend.data.HeavyItemType4;
import com.game.proto.GameProto;
import com.proto.data.QqGroupProto;
import com.xxlib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public final class GameFeatureHolder extends d_2<HeavyItemType4> {

    public GameFeatureHolder(View itemView) {
        super(itemView);
        binding = HolderHeavyRecommendBinding.bind(itemView);
        binding.tvHeavyRecommendTitle.setText("游戏特点");
    }

    private final HolderHeavyRecommendBinding binding;
    public static final Object COMPANION = R.layout.holder_heavy_recommend; // the layout the adapter inflates

    @Override
    public void a(HeavyItemType4 data) {
        super.a(data);
        // Content is built before drawing so the container width is known for the tag layout
        a_5.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Old rows are removed inside the listener, right before the new rows are added.
                // This way a rebound holder never shows rows from two items at once.
                binding.layoutHeavyRecommendContent.removeAllViews();

                List<View> itemViewList = new ArrayList<>();

                // Each row is built only when its data is present. If there are no tags and no QQ
                // group, the list stays empty, neither branch below matches, and the content area
                // stays blank.
                if (data.getData().getTagsCount() > 0) {
                    List<GameProto.Tag> tagList = data.getData().getTagsList();
                    itemViewList.add(buildTagsView(tagList));
                }

                if (data.getData().hasQqGroup()) {
                    String desc = data.getData().getQqGroupDesc();
                    QqGroupProto.QqGroup qqGroup = data.getData().getQqGroup();
                    itemViewList.add(buildQqGroupView(desc, qqGroup));
                }

                // Each row is 30dp tall. A single row goes straight into the container. Two rows
                // go into a vertical LinearLayout so the second can sit 12dp below the first.
                if (itemViewList.size() == 1) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2pxInt(s_4, 30));
                    binding.layoutHeavyRecommendContent.addView(itemViewList.get(0), params);
                } else if (itemViewList.size() == 2) {
                    FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    LinearLayout linearLayout = new LinearLayout(s_4);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    binding.layoutHeavyRecommendContent.addView(linearLayout, linearLayoutParams);

                    LinearLayout.LayoutParams firstItemViewParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2pxInt(s_4, 30));
                    linearLayout.addView(itemViewList.get(0), firstItemViewParams);

                    LinearLayout.LayoutParams secondItemViewParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2pxInt(s_4, 30));
                    secondItemViewParams.topMargin = DensityUtils.dp2pxInt(s_4, 12);
                    linearLayout.addView(itemViewList.get(1), secondItemViewParams);
                }

                // The listener removes itself, so the rows are built once per bind. Returning
                // false cancels the current draw pass.
                a_5.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    private View buildTagsView(List<GameProto.Tag> tagList) {
        // Available width is the container's measured width minus 24dp. For example, a 1080px
        // container at density 3 leaves 1080 - 72 = 1008px.
        int showTagWidth = (int) (binding.layoutHeavyRecommendContent.getWidth()
                - DensityUtils.dp2px(s_4, 24));

        List<TextView> tagViewList = new ArrayList<>();
        int currentShowTagWidth = 0;
        for (int i = 0; i < tagList.size(); ++i) {
            // 最多显示四个tag
            if (i >= 4) {
                break;
            }
            TextView tagView = null;
            // The first tag is always kept, even if it is wider than the space, and it uses its
            // text width plus 10dp. Each later tag that is kept uses its text width plus 15dp.
            if (i == 0) {
                String tagName = tagList.get(i).getTagName();
                tagView = buildTagView(tagName);
                tagViewList.add(tagView);
                float textWidth = tagView.getPaint().measureText(tagName);
                currentShowTagWidth += (int) (textWidth + DensityUtils.dp2px(s_4, 10));
            } else {
                String tagName = tagList.get(i).getTagName();
                tagView = buildTagView(tagName);
                float textWidth = tagView.getPaint().measureText(tagName);
                // A later tag is kept only if its bare text width fits in the width that remains.
                // The first tag that does not fit ends the loop, so no shorter tag after it is
                // tried. Example at density 3: a 150px first tag uses 180, and a 200px second tag
                // fits (828 >= 200), raising the total to 425.
                if (showTagWidth - currentShowTagWidth < textWidth) {
                    break;
                } else {
                    tagViewList.add(tagView);
                    currentShowTagWidth += (int) (textWidth + DensityUtils.dp2px(s_4, 15));
                }
            }
        }

        LinearLayout linearLayout = new LinearLayout(s_4);
        for (int i = 0; i < tagViewList.size(); i++) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2pxInt(s_4, 30));
            // Each tag is 30dp tall with wrapped width, and every tag except the last gets a 5dp
            // right margin.
            if (i != tagViewList.size() - 1) {
                linearLayoutParams.rightMargin = (int) DensityUtils.dp2px(s_4, 5f);
            }
            linearLayout.addView(tagViewList.get(i), linearLayoutParams);
        }
        return linearLayout;
    }


    private View buildQqGroupView(final String desc, final QqGroupProto.QqGroup qqGroup) {
        View view = LayoutInflater.from(s_4)
                .inflate(R.layout.view_heavy_recommend_join_qq_group, null, false);

        TextView tvDesc = view.findViewById(R.id.tv_qq_group_desc);
        TextView tvJoin = view.findViewById(R.id.tv_join);
        // The text is desc, then a colon, then the group number.
        tvDesc.setText(String.format("%s:%s", desc, qqGroup.getGroupNum()));

        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String qqGroupNum = qqGroup.getGroupNum();
                ViewJumpManager.openQqChat(qqGroupNum, 2);
                // The stat fields are read from t_3 when the tap happens, not from the qqGroup
                // captured by this listener.
                StatManager.getInstance().newEvent().put("appName", t_3.getData().getSoft().getBase().getAppName())
                        .put("pkgName", t_3.getData().getSoft().getBase().getPkgName()).send(101531);
            }
        });

        return view;
    }

    /**
     * Each tag chip is one line, centred, with 5dp side padding on the bg_common_gray_round
     * background. Long names are cut with an ellipsis at the end.
     */
    private TextView buildTagView(String tagName) {
        TextView textView = new TextView(s_4);
        textView.setBackgroundResource(R.drawable.bg_common_gray_round);
        textView.setPadding((int) DensityUtils.dp2px(s_4, 5f), 0,
                (int) DensityUtils.dp2px(s_4, 5f), 0);
        textView.setSingleLine(true);
        textView.setLines(1);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(tagName);
        return textView;
    }
}
