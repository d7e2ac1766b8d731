/*
 * Supplies the tabbed pages of an event screen from mTabs, an ordered list of tab title string
 * ids. getCount, getPageTitle and getItem all index that one list, so a position's title and its
 * fragment come from the same entry.
 */
package br.com.jalvonor.seminarios.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.view.fragment.HomeFragment;
import br.com.jalvonor.seminarios.view.fragment.PhotosFragment;
import br.com.jalvonor.seminarios.view.fragment.ScheduleFragment;
import br.com.jalvonor.seminarios.view.fragment.SpeakersFragment;
import br.com.jalvonor.seminarios.view.fragment.SponsorsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of an event. Each entry of mTabs is a tab's title string id, which also picks its
 * fragment; removing an entry before the adapter is set removes that tab.
 */
public class EventPageAdapter extends FragmentPagerAdapter {

    private Context mContext;
    public List<Integer> mTabs = new ArrayList<>();

    /**
     * Tabs are added as home, schedule, speakers, sponsors, and then photos only when hasPhotos is
     * true. With hasPhotos false there are four tabs, and position 3 is sponsors.
     */
    public EventPageAdapter(Context context, FragmentManager fm, boolean hasPhotos) {
        super(fm);
        mContext = context;

        mTabs.add(R.string.tab_home);
        mTabs.add(R.string.tab_schedule);
        mTabs.add(R.string.tab_speakers);
        mTabs.add(R.string.tab_sponsors);
        if (hasPhotos) {
            mTabs.add(R.string.tab_photos);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Dispatch is on the string id, not on the position, so reordering or removing entries
        // keeps each title paired with its fragment. tab_home and any unlisted id fall to the
        // default HomeFragment.
        switch (mTabs.get(position)) {
            case R.string.tab_schedule:
                return new ScheduleFragment();
            case R.string.tab_speakers:
                return new SpeakersFragment();
            case R.string.tab_sponsors:
                return SponsorsFragment.newInstance();
            case R.string.tab_photos:
                return new PhotosFragment();
            default:
                return HomeFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(mTabs.get(position));
    }
}
