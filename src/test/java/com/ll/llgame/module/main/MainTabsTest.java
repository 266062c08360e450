/*
 * Builds MainTabsIndicator by hand in a bare activity, with three plain TextView tabs over a
 * ViewPager of three empty BasePageFragment pages. It checks two paths: clicking another tab moves
 * the pager and selects that tab, while clicking the selected tab again leaves the pager where it
 * is and only reaches the tab-changed listener. The pager gets its adapter before setViewPager
 * hands it to the indicator.
 */
package com.ll.llgame.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.main.view.adapter.PagerFragmentAdapter;
import com.ll.llgame.module.main.view.widget.MainTabsIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void tapOtherTabSwitchesPageAndRetapOnlyNotifies() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        MainTabsIndicator tabs = new MainTabsIndicator(activity, null);
        for (int i = 0; i < 3; i++) {
            tabs.addView(new TextView(activity));
        }
        root.addView(pager);
        root.addView(tabs);
        activity.getWindow().setContentView(root);

        PagerFragmentAdapter adapter = new PagerFragmentAdapter(activity.getSupportFragmentManager());
        adapter.addFragments(Arrays.<Fragment>asList(new BasePageFragment(), new BasePageFragment(), new BasePageFragment()));
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        List<Integer> taps = new ArrayList<>();
        tabs.setOnTabChangedListner(taps::add);
        // Idles the main looper so the pager's first page and the indicator's first selection have
        // settled before the clicks.
        ShadowLooper.idleMainLooper();

        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());

        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // The listener saw both clicks with index 2: the first from the switch and the second from
        // the re-tap, which changed nothing else.
        assertEquals(Arrays.asList(2, 2), taps);
    }
}
