package com.alrator.ScoreA1Easily.A1Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through a list of question fragments (exam questions or answers), one page each, titled
 * "Question 1", "Question 2", ... in list order.
 */
public class MyA1ShowAnswerFragmentAdapter extends FragmentPagerAdapter {
    Context context;
    List<? extends Fragment> fragmentList;

    public MyA1ShowAnswerFragmentAdapter(FragmentManager fm, Context context, List<? extends Fragment> fragmentList) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Pages are the list's own fragment instances, in list order.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is titled "Question 1".
        return "Question " + (position + 1);
    }
}
