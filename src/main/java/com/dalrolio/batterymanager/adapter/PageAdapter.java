/*
 * Creates one StatusItemView per page on demand from a caller-owned list of NameValue entries,
 * adds it to the pager's container, and removes it again when the pager drops that page.
 */
package com.dalrolio.batterymanager.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dalrolio.batterymanager.model.NameValue;
import com.dalrolio.batterymanager.view.StatusItemView;

import java.util.ArrayList;

/**
 * The intro pages: each NameValue is a StatusItemView with the name as title and the value as
 * text.
 */
public final class PageAdapter extends PagerAdapter {
	private final Context context;
	private final ArrayList pages;

	public PageAdapter(Context context, ArrayList pages) {
		this.context = context;
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		NameValue page = (NameValue) pages.get(position);
		StatusItemView view = new StatusItemView(context);
		view.titleView.setText(page.name);
		view.valueView.setText(page.value);
		container.addView(view);
		// The view itself is the page's key object, which is why isViewFromObject compares by
		// identity.
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the view that instantiateItem returned for this page.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
