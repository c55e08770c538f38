package com.evrilix.htsoundpaint.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Pager adapter over a fragment list the caller supplies; the page count and each page come
 * straight from that list.
 */
public class QuizViewpagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmetnmanager;
    private List<Fragment> listfragment;
    private FragmentTransaction mCurTransaction;


    public QuizViewpagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragmentList) {
        super(fm, behavior);
        fragmetnmanager = fm;
        listfragment = fragmentList;

    }

    @Override
    public Fragment getItem(int position) {
        return listfragment.get(position);
    }

    // Same tag format the pager uses for the fragments it adds
    private static String makeFragmentName(int viewId, long id) {
                return "android:switcher:" + viewId + ":" + id;
            }

    @Override
    public int getCount() {
        return listfragment.size();

    }

    /**
     * Finds each page's fragment by the tag the pager gave it, built from the container id and
     * getItemId. Pages that were never created have no fragment and are skipped. The transaction
     * is kept in mCurTransaction until it is committed.
     */
    public void clear(ViewGroup container) {
        if (mCurTransaction == null) {
            mCurTransaction = fragmetnmanager.beginTransaction();
        }
        for (int i = 0; i < listfragment.size(); i++) {
            long itemId = getItemId(i);
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = fragmetnmanager.findFragmentByTag(name);
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }
        mCurTransaction.commitNowAllowingStateLoss();
        mCurTransaction = null;
    }

}
