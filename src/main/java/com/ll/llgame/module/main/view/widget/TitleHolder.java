/*
 * Sets a TitleItem's title on the row's single TextView and holds no other state.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.main.item.TitleItem;

/** A section title row of the lists (holder_title). */
public class TitleHolder extends d_2<TitleItem> {

    private final TextView title;

    public TitleHolder(View itemView) {
        super(itemView);
        // The view is looked up once here, not on every bind.
        title = itemView.findViewById(R.id.holder_title_text);
    }

    @Override
    public void a(TitleItem data) {
        super.a(data);
        title.setText(data.getTitle());
    }
}
