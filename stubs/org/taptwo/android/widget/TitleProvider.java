// Stand-in for the viewflow library's TitleProvider (on no registry): the one member called.
package org.taptwo.android.widget;

/** Gives a ViewFlow page's title to the TitleFlowIndicator. */
public interface TitleProvider {
    String getTitle(int position);
}
