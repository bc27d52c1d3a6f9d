/*
 * Reads the query on the UI thread, runs WeatherUtils.searchPlaces on a new thread, and posts the
 * results back. There they replace places and fill the list with "city, country" lines in the same
 * order, so a tapped row's position indexes its PlaceInfo.
 */
package com.welrovan.GTlauncher2.gtweathers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.welrovan.GTlauncher2.R;
import com.welrovan.GTlauncher2.gtweathers.model.PlaceInfo;
import com.welrovan.GTlauncher2.gtweathers.ui.WeatherUtils;

import java.util.ArrayList;

/**
 * Searches places by name off the main thread and lists them. Picking one leaves its woeid, name
 * and country in WeatherUtils for the weather screen's onResume (selectionState 2) and finishes.
 */
public class AddCityActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private EditText searchText;
    private ListView placeList;
    /**
     * Empty until the first search, so no row can be tapped before then; only showPlaces replaces
     * it, and it runs on the UI thread.
     */
    ArrayList places = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_city);
        searchText = (EditText) findViewById(R.id.search_text);
        placeList = (ListView) findViewById(R.id.place_list);
        findViewById(R.id.search_button).setOnClickListener(this);
        placeList.setOnItemClickListener(this);
    }

    public void onClick(View view) {
        // Read here on the UI thread, because the background thread must not touch the EditText.
        final String text = searchText.getText().toString().trim();
        new Thread(new Runnable() {
            public void run() {
                final ArrayList found = WeatherUtils.searchPlaces(text);
                // The results go back to the UI thread because only that thread may change the
                // ListView.
                runOnUiThread(new Runnable() {
                    public void run() {
                        showPlaces(found);
                    }
                });
            }
        }).start();
    }

    private void showPlaces(ArrayList found) {
        places = found;
        ArrayList names = new ArrayList();
        for (int i = 0; i < places.size(); i++) {
            names.add(((PlaceInfo) places.get(i)).getCity() + ", " + ((PlaceInfo) places.get(i)).getCountry());
        }
        // Each search sets a new adapter, which replaces the previous rows.
        placeList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, names));
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        PlaceInfo place = (PlaceInfo) places.get(position);
        WeatherUtils.selectedWoeid = place.getWoeid();
        WeatherUtils.selectedCity = place.getCity();
        WeatherUtils.selectedCountry = place.getCountry();
        // All three values are set before the flag, and finish then returns to the screen that
        // reads them.
        WeatherUtils.selectionState = 2;
        finish();
    }
}
