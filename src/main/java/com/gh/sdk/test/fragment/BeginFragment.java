/*
 * Inflates the begin_fragment layout and shows the caller's text in its begin_text view.
 */
package com.gh.sdk.test.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.sdk.util.ResLoader;

/**
 * 开始游戏界面: says which role began on which server.
 */
public class BeginFragment extends Fragment {

	/**
	 * Must be set before the fragment is added, because onCreateView reads it only once and a
	 * later change never reaches the TextView.
	 */
	public String text;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(ResLoader.getLayout(getActivity(), "begin_fragment"), null);
		((TextView) ResLoader.getView(getActivity(), view, "begin_text", null)).setText(text);
		return view;
	}
}
