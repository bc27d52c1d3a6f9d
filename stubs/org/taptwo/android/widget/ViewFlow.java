// Stand-in for the viewflow library's ViewFlow (on no registry): adapter pages, one shown, swiped through.
package org.taptwo.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Holds one page a adapter item, each the adapter's view for it, and shows the selected one; the
 * pages are made anew (reusing the old views) when the adapter's data change. A horizontal swipe
 * selects the next (leftward) or previous (rightward) page. The indicator shows the selected
 * page's title.
 */
public class ViewFlow extends FrameLayout {
    private Adapter adapter;
    private TitleFlowIndicator indicator;
    private int selected;
    private float downX;
    private final int touchSlop;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fill();
    }

    public void setFlowIndicator(TitleFlowIndicator indicator) {
        this.indicator = indicator;
        setSelection(selected);
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public void setSelection(int position) {
        selected = Math.max(0, Math.min(position, getChildCount() - 1));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == selected ? View.VISIBLE : View.GONE);
        }
        if (indicator != null) {
            indicator.onSwitched(getChildCount() > 0 ? selected : -1);
        }
    }

    private void fill() {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View page = adapter.getView(i, old, this);
            if (page != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(page, i);
            }
        }
        while (getChildCount() > count) {
            removeViewAt(count);
        }
        setSelection(selected);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > touchSlop) {
            setSelection(selected + (event.getX() < downX ? 1 : -1));
        }
        return true;
    }
}
