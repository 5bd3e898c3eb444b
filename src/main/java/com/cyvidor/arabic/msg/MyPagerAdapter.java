/*
 * Hands the pager a fixed list of fragments: getItem indexes the list and getCount returns its
 * size. The list is kept as passed, not copied, so later changes the caller makes to it show
 * through here.
 */
package com.cyvidor.arabic.msg;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Serves the given fragments as pager pages, in list order.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

	/** The page that ChilderenMessage opens on. */
	public static int position1;

	private final List<Fragment> fragments;

	public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// An index outside the list throws IndexOutOfBoundsException.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
