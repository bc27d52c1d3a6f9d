// Stand-in for the viewflow library's TitleFlowIndicator (on no registry): shows the current page's title.
package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text line showing the title its TitleProvider gives for the ViewFlow's current page. */
public class TitleFlowIndicator extends TextView {
    private TitleProvider titleProvider;

    public TitleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleProvider(TitleProvider titleProvider) {
        this.titleProvider = titleProvider;
    }

    /** Called by the ViewFlow when its page changes; -1 when it has none. */
    void onSwitched(int position) {
        setText(titleProvider == null || position < 0 ? "" : titleProvider.getTitle(position));
    }
}
