/*
 * Binds one past game-board period to a list row. The row shows the title, the date range, a
 * download summary with both numbers in red, and a row of overlapping game icons. Everything is
 * rebuilt on each bind, starting with clearing the icon row, because the same row view is reused
 * for different items. Tapping anywhere on the row opens that period's detail page by game id.
 */
package com.ll.llgame.module.game_board.view.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.proto.AppInfoProto;
import com.chad.library.a.a.d_2;
import com.veltevio.basic_lib.util.DefaultImages;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.binding.HolderGameBoardHistoryListItemBinding;
import com.ll.llgame.module.game_board.item.DownloadGroupItem;
import com.ll.llgame.util.DateFormatter;
import com.xxlib.utils.DensityUtils;
import com.xxlib.utils.NumberUtils;

import java.util.Objects;

/**
 * 游戏榜单Holder
 **/
public final class HistoryHolder extends d_2<DownloadGroupItem>
        implements View.OnClickListener {

    /**
     * Created once from the item view in the constructor and reused across binds.
     */
    private final HolderGameBoardHistoryListItemBinding binding;

    public HistoryHolder(View itemView) {
        super(itemView);
        this.binding = HolderGameBoardHistoryListItemBinding.bind(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void a(DownloadGroupItem data) {
        super.a(data);
        // Clearing first stops icons from an earlier item piling up when the view is recycled.
        binding.gameIconLayout.removeAllViews();
        TextView titleGameBoardHistory = binding.titleGameBoardHistory;
        titleGameBoardHistory.setText(Objects.requireNonNull(data.getGame()).getTitle());
        TextView dateGameBoardHistory = binding.dateGameBoardHistory;
        // Start and end times are multiplied by 1000L, which turns second timestamps into
        // milliseconds in long arithmetic before formatting.
        dateGameBoardHistory
                .setText(String.format(e(R.string.start_date_to_end_date),
                        DateFormatter
                                .formatDate(Objects.requireNonNull(data.getGame()).getStartTime() * 1000L),
                        DateFormatter.formatDate(
                                Objects.requireNonNull(data.getGame()).getEndTime() * 1000L)));
        String downloadNo = NumberUtils.formatCount(
                (float) Objects.requireNonNull(data.getGame()).getDownloadNum());
        String downloadGrowth = NumberUtils.formatCount(
                (float) Objects.requireNonNull(data.getGame()).getDownloadGrowth());
        String str = String.format(e(R.string.game_board_comment_detail),
                downloadNo, downloadGrowth);
        SpannableString spannableString = new SpannableString(str);
        int color = f(R.color.common_red);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);
        // The first number always starts at index 0. Example: with downloadNo of length 3 and
        // downloadGrowth of length 2, the spans cover [0,3) and [12,14). This only lines up while
        // the template puts exactly 9 characters between the two values. If the resulting string
        // is too short, setSpan throws.
        spannableString.setSpan(colorSpan, 0, downloadNo.length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        // 第二个数字在第一个数字之后偏移 9 个字符处开始
        spannableString.setSpan(colorSpan2,
                downloadNo.length() + 9,
                (downloadNo.length() + 9) + downloadGrowth.length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        TextView commentDetailGameBoardHistory = binding.commentDetailGameBoardHistory;
        commentDetailGameBoardHistory.setText(spannableString);

        // Both widths come to 42dp, so with the -15dp left margin each icon after the first adds
        // only 27dp to the row. Example: three icons take 42 + 27 + 27 = 96dp.
        int appIconSize = DensityUtils
                .dpToPxInt(s_4, 42);
        int appIconSizeWithPadding = DensityUtils
                .dpToPxInt(s_4, 27 + 15);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(appIconSize,
                appIconSize);
        LinearLayout.LayoutParams appLayoutParams = new LinearLayout.LayoutParams(
                appIconSizeWithPadding,
                appIconSize);
        // 后续图标向左重叠 15dp
        appLayoutParams.leftMargin = -DensityUtils.dpToPxInt(s_4, 15);

        // An empty list shows one borderless placeholder picture. A null list throws
        // NullPointerException.
        if (Objects.requireNonNull(data.getSubItems()).size() == 0) {
            CommonImageView appIcon = new CommonImageView(s_4);
            appIcon.setAdjustViewBounds(true);
            appIcon.setCornerRadius(DensityUtils.dpToPx(s_4, 10));
            appIcon.setImageResource(R.drawable.holder_game_board_history_list_no_game_pic);
            appIcon.setLayoutParams(layoutParams);
            binding.gameIconLayout.addView(appIcon);
        } else {
            // Icons follow list order, and each gets a 1dp white border.
            for (int i = 0, appCount = Objects.requireNonNull(data.getSubItems()).size();
                 i < appCount; i++) {
                CommonImageView appIcon = new CommonImageView(s_4);
                appIcon.setAdjustViewBounds(true);
                appIcon.setBorderWidth(DensityUtils.dpToPx(s_4, 1));
                appIcon.setBorderColor(Color.WHITE);
                appIcon.setCornerRadius(DensityUtils.dpToPx(s_4, 10));
                AppInfoProto.IconInfo iconInfo = Objects
                        .requireNonNull(data.getSubItems())
                        .get(i)
                        .getSoftData()
                        .getBase()
                        .getThumbnail();
                appIcon.loadImage(iconInfo.getUrl(),
                        DefaultImages.listIcon());
                // Only the first icon uses the plain 42dp params with no negative margin, so the
                // row starts flush and each later icon overlaps the one before it.
                if (i == 0) {
                    appIcon.setLayoutParams(layoutParams);
                } else {
                    appIcon.setLayoutParams(appLayoutParams);
                }
                binding.gameIconLayout.addView(appIcon);
            }
        }
    }

    /**
     * The id comes from the item held in t_3. A click while t_3 or its game is null throws
     * NullPointerException.
     */
    @Override
    public void onClick(View view) {
        ViewJumpManager.openGameBoardHistoryDetail(
                Objects.requireNonNull(Objects.requireNonNull(t_3).getGame()).getId());
    }
}
