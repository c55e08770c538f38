/*
 * Serves a fixed list of fragments to a ViewPager2: each page returns the list entry at its
 * position, and the page count is the list's size.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ReadQuizViewpagerAdapter extends FragmentStateAdapter {

    private List<Fragment> listfragment;
    private FragmentManager fragmetnmanager;

    public ReadQuizViewpagerAdapter(FragmentActivity fragmentActivity, List<Fragment> listfragment) {
        super(fragmentActivity);
        this.listfragment = listfragment;
    }


    @Override
    public Fragment createFragment(int position) {
        // The list's own fragment instances are returned, so the list must hold one distinct
        // fragment per page.
        return listfragment.get(position);
    }

    @Override
    public int getItemCount() {
        return listfragment.size();
    }

}
