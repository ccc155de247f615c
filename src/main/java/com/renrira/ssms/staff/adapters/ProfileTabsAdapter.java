/*
 * Serves the given fragments and titles to a ViewPager by position. Both lists must line up, and
 * titles must be at least as long as fragments.
 */
package com.renrira.ssms.staff.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The tabs of a profile screen: one fragment per title. */
public class ProfileTabsAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public ProfileTabsAdapter(FragmentManager fragmentManager, List<String> titles, List<Fragment> fragments) {
        // Only the visible tab's fragment is resumed; the others stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own instances instead of creating new ones.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
