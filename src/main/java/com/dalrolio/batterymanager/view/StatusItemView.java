/*
 * Wraps the item_status layout in a FrameLayout and exposes its title and value TextViews as
 * public fields that callers set directly.
 */
package com.dalrolio.batterymanager.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalrolio.batterymanager.R;

public final class StatusItemView extends FrameLayout {

    public TextView titleView;
    public TextView valueView;

    public StatusItemView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a null root, the inflated layout's own layout_ attributes are dropped, and addView
        // below gives it the FrameLayout default parameters.
        View view = inflater.inflate(R.layout.item_status, null);
        titleView = (TextView) view.findViewById(R.id.statusTitle);
        valueView = (TextView) view.findViewById(R.id.statusValue);
        addView(view);
    }
}
