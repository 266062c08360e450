/*
 * Status-view configuration that supplies one layout resource and, in c, pairs each of the integer
 * keys 1 through 5 with a child view id inside that layout before calling h, g, f and e.
 */
package com.ll.llgame.module.heavy_recommend.widget;

import com.chad.library.a.a.d.b_2;
import com.ll.llgame.R;

public final class HeavyStatusViewConfig extends b_2 {

    public HeavyStatusViewConfig() {
        h(R.layout.heavy_recommend_view_status);
    }

    @Override
    protected void c() {
        a(4, R.id.layout_load_failed);
        a(1, R.id.layout_loading);
        a(2, R.id.layout_no_data);
        a(3, R.id.layout_no_net);
        a(5, R.id.layout_no_login);

        h();
        g();
        f();
        e();
    }
}
