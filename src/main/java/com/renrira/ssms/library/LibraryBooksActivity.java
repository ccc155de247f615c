/*
 * Hosts a two-page tabbed library screen: a tab bar and a ViewPager are linked, and a pager
 * adapter supplies the two fragment pages. onCreate inflates the layout, sets the toolbar, links
 * the tabs to the pager, adds a listener that keeps the pager on the picked tab, then attaches the
 * adapter and sets icons. The adapter builds its fragments once, in its constructor, and hands out
 * those same objects by position. The activity also acts as the listener the list fragments call
 * back into.
 */
package com.renrira.ssms.library;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.base.BaseFragment;
import com.renrira.ssms.fragments.IssuedBookFragment;
import com.renrira.ssms.model.Book;

import java.util.ArrayList;
import java.util.List;

public class LibraryBooksActivity extends BaseActivity implements IssuedBookFragment.OnListFragmentInteractionListener {

    /**
     * Kept as a field so the tab listener below can move the pager after onCreate has run.
     */
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_books);
        setupToolbar("Library", null, true);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager_2);
        // The tab bar is linked to the pager before the adapter is attached, so tabs and titles
        // come from the adapter once setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // The page count is fixed here from the tab bar's count at this moment and is not read
        // again later.
        LibraryBooksPagerAdapter adapter = new LibraryBooksPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        setUpTabIcons(tabLayout);
    }

    /**
     * The pager only changes page when a tab is picked. Unselect and reselect need no action.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Guards against a selection event arriving before onCreate has assigned the pager.
            if (viewPager != null) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Only index 0 gets the books icon. Every other tab index gets the history icon.
     */
    private void setUpTabIcons(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            //set tab icons to the tab UI
            if (i == 0) {
                tabLayout.getTabAt(i).setIcon(R.drawable.ic_library_books);
            } else {
                tabLayout.getTabAt(i).setIcon(R.drawable.ic_history);
            }
        }
    }

    private static class LibraryBooksPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds exactly two fragments, created once per adapter, so getItem returns the same
         * instances each time it is called.
         */
        private final List<BaseFragment> mFragmentList = new ArrayList<>();
        private final int tabsCount;

        public LibraryBooksPagerAdapter(FragmentManager fm, int tabsCount) {
            super(fm);
            this.tabsCount = tabsCount;
            // Both pages are IssuedBookFragment instances and differ only in the argument passed
            // to newInstance.
            mFragmentList.add(0, IssuedBookFragment.newInstance(-6));
            mFragmentList.add(1, IssuedBookFragment.newInstance(-4));
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 are in the list.
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 is titled "Books". Every other position is titled "History".
            return position == 0 ? "Books" : "History";
        }

        public void clear() {
            mFragmentList.clear();
        }

        @Override
        public int getCount() {
            // Returns the tab count given to the constructor, not the size of mFragmentList.
            return tabsCount;
        }

        private void refresh() {
        }
    }

    @Override
    public void onListFragmentInteraction(Book item) {

    }
}
