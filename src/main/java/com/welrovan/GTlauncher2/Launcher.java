/*
 * Builds the home screen in code. It records the screen size in NetworkChecker, then adds each
 * widget to a four-column GridLayout with square cells one quarter of the screen width, sizing
 * each widget by the columns and rows its getSpan returns.
 */
package com.welrovan.GTlauncher2;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.GridLayout;

import com.welrovan.GTlauncher2.util.NetworkChecker;
import com.welrovan.GTlauncher2.widget.BatteryWidget;
import com.welrovan.GTlauncher2.widget.WeatherWidget;

/**
 * The home screen: the battery widget and the weather widget, each laid out on a grid of four
 * square columns by its span.
 */
public class Launcher extends Activity {
    private static final int COLUMNS = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since window features can't be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        NetworkChecker.screenWidth = metrics.widthPixels;
        NetworkChecker.screenHeight = metrics.heightPixels;
        int cell = metrics.widthPixels / COLUMNS;
        GridLayout home = new GridLayout(this);
        home.setColumnCount(COLUMNS);
        for (View widget : new View[] { new BatteryWidget(this), new WeatherWidget(this) }) {
            // Every widget here must implement SpanProvider or the cast fails; span[0] is columns
            // and span[1] is rows.
            int[] span = ((SpanProvider) widget).getSpan();
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, span[1]), GridLayout.spec(GridLayout.UNDEFINED, span[0]));
            // With a 1080-pixel width each cell is 270, so a 2 by 1 span gives 540 by 270 pixels.
            params.width = span[0] * cell;
            params.height = span[1] * cell;
            home.addView(widget, params);
        }
        setContentView(home);
    }
}
