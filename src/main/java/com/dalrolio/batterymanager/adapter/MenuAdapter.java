/*
 * Fills a grid from a list the caller owns, binding each TaggedValue's number as an image resource
 * id and its label as text into an item view that is reused where the grid offers one.
 */
package com.dalrolio.batterymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrolio.batterymanager.R;
import com.dalrolio.batterymanager.model.TaggedValue;

import java.util.ArrayList;

/**
 * The drawer grid: each TaggedValue shows its number as the icon and its label under it.
 */
public final class MenuAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Raw list: every element must be a TaggedValue or getView fails on the cast.
	 */
	private final ArrayList items;

	public MenuAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflate only when there is no view to reuse; a reused view is rebound below either way.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
		}
		TaggedValue item = (TaggedValue) items.get(position);
		((ImageView) view.findViewById(R.id.menuIcon)).setImageResource(item.number);
		((TextView) view.findViewById(R.id.menuLabel)).setText(item.label);
		return view;
	}
}
