/*
 * Backs a ViewPager with an in-memory list of fragments, where positions are indexes into that
 * list. Pages are added only through addFragments, which appends them in order.
 */
package com.ll.llgame.module.main.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述 ViewPager 数据适配器
 *
 */
public class PagerFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Created empty, so getCount is 0 until addFragments is called.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public PagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // position must be between 0 and getCount() - 1; otherwise ArrayList throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Appends without removing earlier pages or skipping duplicates, so calling it twice with the
     * same list doubles the page count. A null argument makes addAll throw NullPointerException.
     */
    public void addFragments(List<Fragment> fragments) {
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
        this.fragments.addAll(fragments);
    }
}
