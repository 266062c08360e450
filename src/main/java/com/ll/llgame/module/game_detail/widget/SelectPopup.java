/*
 * Builds a vertical list of centred text rows, one per option, inside a focusable popup. A row tap
 * marks the choice, closes the popup, then reports the option. Any other way of closing, such as a
 * touch outside or back, reaches the dismiss listener with no choice made and reports a clear. The
 * listener field is read only when these fire, so it may be set after construction.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A drop-down of options (the comment tab's sort choice): one row per option, the selected one
 * highlighted; a tap reports the option and closes the popup, closing it otherwise reports a clear.
 */
public class SelectPopup extends PopupWindow {

    /** Hears the choice. */
    public interface SelectListener {
        void onSelect(String selected);

        void onClear();
    }

    private SelectListener listener;
    /**
     * Set before dismiss, because the dismiss listener runs inside dismiss. It lets that listener
     * tell a tapped row from any other close and skip onClear.
     */
    private boolean chosen;

    public SelectPopup(Context context, List<String> options, String selected) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // 10 dp in pixels. On a density-3 screen that is 30 px, so rows get 60 px at the sides and
        // 30 px above and below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        for (final String option : options) {
            TextView row = new TextView(context);
            row.setText(option);
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            // Matched with equals, so a null selected highlights nothing and duplicate options are
            // all highlighted.
            row.setTextColor(option.equals(selected) ? 0xFF1E90FF : 0xFF333333);
            row.setOnClickListener(v -> {
                chosen = true;
                // Dismissing first means the dismiss listener sees chosen already true, and
                // onSelect arrives after the popup has closed.
                dismiss();
                if (listener != null) {
                    listener.onSelect(option);
                }
            });
            list.addView(row);
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable and outside-touchable together let a back press or an outside touch close the
        // popup, which then counts as a clear.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(() -> {
            if (!chosen && listener != null) {
                listener.onClear();
            }
        });
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }
}
