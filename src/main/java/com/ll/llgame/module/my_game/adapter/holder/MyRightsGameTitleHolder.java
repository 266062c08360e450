/*
 * Fills the platform two-line row used as the my-game heading. text1 gets the title text and
 * style. text2 is either hidden or shows the no-game message, depending on data.hasGame(), and the
 * paddings change to suit each case.
 */
package com.ll.llgame.module.my_game.adapter.holder;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.my_game.data.MyRightsGameTitleData;
import com.xxlib.utils.DensityUtils;

public final class MyRightsGameTitleHolder extends d_2<MyRightsGameTitleData> {
    private final String tag = "MyRightsGameTitleHolder";


    public MyRightsGameTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void a(MyRightsGameTitleData data) {
        super.a(data);

        itemView.setMinimumHeight(-2);
        TextView title = itemView.findViewById(android.R.id.text1);
        title.setText(R.string.my_game);
        // setTextAppearance applies the style's own size and color, so the size and color set on
        // the next lines must come after it to take effect.
        title.setTextAppearance(mContext, R.style.MyGameTitleStyle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        title.setTextColor(mContext.getResources().getColor(R.color.common_black));

        TextView mContent = itemView.findViewById(android.R.id.text2);
        // The row's own padding is cleared, so only the title and message paddings set below space
        // the text.
        itemView.setPadding(0, 0, 0, 0);
        // Both branches set the title padding and the message visibility, so binding the same
        // holder again with the other state leaves nothing over from the earlier bind.
        if (data.hasGame()) {
            mContent.setVisibility(View.GONE);

            // With a game the message is hidden, so the title takes a 5dp bottom gap in its place.
            title.setPadding(DensityUtils.dp2px(mContext, 15.0f),
                    DensityUtils.dp2px(mContext, 10.0f),
                    0,
                    DensityUtils.dp2px(mContext, 5.0f));
        } else {
            title.setPadding(DensityUtils.dp2px(mContext, 15.0f),
                    DensityUtils.dp2px(mContext, 10.0f),
                    0,
                    0);

            mContent.setText(R.string.my_rights_game_no_game);
            mContent.setPadding(DensityUtils.dp2px(mContext, 15.0f),
                    DensityUtils.dp2px(mContext, 5.0f),
                    0,
                    DensityUtils.dp2px(mContext, 5.0f));
            mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            mContent.setTextColor(mContext.getResources().getColor(R.color.font_gray_999));

            mContent.setVisibility(View.VISIBLE);
        }
    }
}
