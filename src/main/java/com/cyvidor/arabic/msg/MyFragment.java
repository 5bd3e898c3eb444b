/*
 * Builds each pager page as a bare TextView that holds one message. newInstance stores the message
 * in the fragment's arguments, which Android keeps when it recreates the fragment. onCreateView
 * reads the message back and applies the shared static size, so every page draws at whatever size
 * is current when its view is made.
 */
package com.cyvidor.arabic.msg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One pager page: a message shown as text. The text size is read from size each time the view is
 * made, so setting the adapter again after a size change redraws the pages at the new size.
 */
public class MyFragment extends Fragment {

	private static final String EXTRA_MESSAGE = "message";

	/** Text size in sp, shared by every page; the zoom buttons keep it within 19 to 49. */
	public static float size = 22;

	public static MyFragment newInstance(String message) {
		MyFragment fragment = new MyFragment();
		Bundle args = new Bundle();
		args.putString(EXTRA_MESSAGE, message);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		TextView text = new TextView(getActivity());
		text.setText(getArguments().getString(EXTRA_MESSAGE));
		// setTextSize with one argument takes sp units, so the text also scales with the user's
		// font setting.
		text.setTextSize(size);
		return text;
	}
}
