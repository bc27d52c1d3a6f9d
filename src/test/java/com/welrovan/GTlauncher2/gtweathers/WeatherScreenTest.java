/*
 * Drives the weather screen end to end: each test saves a city list with WeatherUtils, opens
 * GTWeatherActivity through open() so its pages are built from the local weather server, then
 * clicks, presses keys or feeds a location. It reads the results back from the page views, the
 * shared selection fields, the saved woeid list and the DAOs. The activity's fields viewFlow,
 * indicator, cities, adapter, pageAdapter and cityGrid are read directly, so they must stay
 * reachable from this package. Every wait goes through waitFor, because loading runs on the app's
 * own threads and reports back through the main looper.
 */
package com.welrovan.GTlauncher2.gtweathers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.welrovan.GTlauncher2.R;
import com.welrovan.GTlauncher2.gtweathers.dao.AlertFetcher;
import com.welrovan.GTlauncher2.gtweathers.dao.CityDao;
import com.welrovan.GTlauncher2.gtweathers.dao.ConditionFetcher;
import com.welrovan.GTlauncher2.gtweathers.dao.ForecastFetcher;
import com.welrovan.GTlauncher2.gtweathers.dao.HourlyDao;
import com.welrovan.GTlauncher2.gtweathers.model.DayForecast;
import com.welrovan.GTlauncher2.gtweathers.model.WeatherInfo;
import com.welrovan.GTlauncher2.gtweathers.ui.WeatherUtils;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class WeatherScreenTest extends WeatherTestBase {

    @Test
    public void showsDefaultCityPageAndSwitchesUnit() throws Exception {
        // The first woeid is the default city shown on page 0 (New York); the second becomes page
        // 1 (Berlin).
        WeatherUtils.saveWoeids(app, new String[] {"2459115", "638242"});
        GTWeatherActivity a = open().get();
        View page = a.viewFlow.getChildAt(0);
        assertEquals("New York", text(a.indicator, R.id.viewflowindic));
        assertEquals("New York", text(page, R.id.city_name));
        assertEquals("20\u2103", text(page, R.id.current_temperature));
        assertEquals("15~22\u2103", text(page, R.id.current_range));
        assertEquals("Partly Cloudy", text(page, R.id.weather_condition));
        assertTrue(text(page, R.id.weather_date).length() > 0);
        assertEquals("Sunny", text(page, R.id.day1_condition));
        // Compares the resource id that page 0's indicator background was created from with
        // location_sel.
        assertEquals(R.drawable.location_sel, shadowOf(((ImageView) page.findViewById(R.id.indicator)).getBackground()).getCreatedFromResId());
        // A click on the container toggles the unit: 20℃ shows as 20 × 9 / 5 + 32 = 68℉, and a
        // second click gives back the same 20℃.
        page.findViewById(R.id.weather_container).performClick();
        assertEquals("68\u2109", text(page, R.id.current_temperature));
        page.findViewById(R.id.weather_container).performClick();
        assertEquals("20\u2103", text(page, R.id.current_temperature));

        // Berlin's 55℉ (47~58℉ today) rounds to 13℃ (8~14℃), and switching back and forth keeps it.
        View berlin = a.viewFlow.getChildAt(1);
        // Three rounds check that toggling neither drifts nor accumulates rounding: 55℉ gives (55
        // − 32) × 5 / 9 ≈ 12.8, shown as 13; 47 gives 8.3, shown as 8; and 58 gives 14.4, shown as
        // 14.
        for (int i = 0; i < 3; i++) {
            assertEquals("13\u2103", text(berlin, R.id.current_temperature));
            assertEquals("8~14\u2103", text(berlin, R.id.current_range));
            berlin.findViewById(R.id.weather_container).performClick();
            assertEquals("55\u2109", text(berlin, R.id.current_temperature));
            berlin.findViewById(R.id.weather_container).performClick();
        }
    }

    @Test
    public void refreshReloadsVisibleCity_editGridPicksPage() throws Exception {
        WeatherUtils.saveWoeids(app, new String[] {"2459115", "638242"});
        GTWeatherActivity a = open().get();
        assertEquals(2, a.viewFlow.getChildCount());
        // Page 0's object is marked stale and redrawn. After the refresh, both a new object and
        // the restored condition text then prove a real reload rather than the old data.
        WeatherInfo old = (WeatherInfo) a.cities.get(0);
        old.getCondition().setDescription("stale");
        a.adapter.notifyDataSetChanged();
        a.notifyButton.performClick();
        // The progress view shows as soon as the button is clicked; waitFor then takes the button
        // showing again as the end of the reload.
        assertEquals(View.VISIBLE, a.refreshProgress.getVisibility());
        waitFor(() -> a.notifyButton.getVisibility() == View.VISIBLE);
        assertNotSame(old, a.cities.get(0));
        assertEquals("Partly Cloudy", text(a.viewFlow.getChildAt(0), R.id.weather_condition));
        // Refreshing replaces the city in place: the count and the saved woeid order stay as they
        // were.
        assertEquals(2, a.cities.size());
        assertArrayEquals(new String[] {"2459115", "638242"}, WeatherUtils.loadWoeids(app));

        // Edit mode sets the grid's adapter later, hence the wait. empty_layout is visible along
        // with the grid, which has two cells for the two cities.
        a.findViewById(R.id.edit_button).performClick();
        waitFor(() -> a.cityGrid.getAdapter() != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(2, a.cityGrid.getAdapter().getCount());
        // Clicking the cell at index 1 leaves edit mode and selects that page, so the title
        // indicator follows to Berlin.
        a.pageAdapter.getView(1, null, a.cityGrid).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.viewflow_group).getVisibility());
        assertEquals(1, a.viewFlow.getSelectedItemPosition());
        assertEquals("Berlin", a.indicator.getText().toString());
    }

    @Test
    public void backSavesThenUpdates_offlineListsFromDatabase_gridDeleteRemovesEverywhere() throws Exception {
        WeatherUtils.saveWoeids(app, new String[] {"2459115", "638242"});
        ActivityController<GTWeatherActivity> controller = open();
        GTWeatherActivity a = controller.get();
        // The first back press already finishes the activity. Berlin is then edited in memory, and
        // a second back press and destroy follow; the checks below show that these later edits
        // still reached the database.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(a.isFinishing());
        WeatherInfo berlin = (WeatherInfo) a.cities.get(1);
        berlin.getForecast().setHigh("99");
        berlin.getDayForecasts().get(2).setText("Hail");
        a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        controller.destroy();
        // Both cities are stored, with the edited high in the condition row. The three day
        // forecasts are kept in order, each with an index equal to its position.
        assertEquals(2, new CityDao(app).findAll().size());
        assertEquals("99", new ConditionFetcher(app).find("638242").getHigh());
        ArrayList<DayForecast> days = new HourlyDao(app).find("638242");
        assertEquals(3, days.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(i, days.get(i).getIndex());
            assertEquals(berlin.getDayForecasts().get(i).getDay(), days.get(i).getDay());
        }
        assertEquals("Hail", days.get(2).getText());

        // With the network down, the next screen cannot ask the server. New York's page and
        // Berlin's edited day, Hail included, therefore come from the rows written above.
        network(false);
        GTWeatherActivity b = open().get();
        assertEquals("New York", b.indicator.getText().toString());
        WeatherInfo saved = (WeatherInfo) b.cities.get(1);
        assertEquals("Berlin", saved.getName());
        assertEquals("Germany", saved.getPlace().getCountry());
        assertEquals("71", saved.getAtmosphere().getHumidity());
        assertEquals("Hail", saved.getDayForecasts().get(2).getText());
        View page = b.viewFlow.getChildAt(0);
        assertEquals("20\u2103", text(page, R.id.current_temperature));
        assertEquals("15~22\u2103", text(page, R.id.current_range));
        assertEquals("Partly Cloudy", text(page, R.id.weather_condition));
        // The icon is compared by resource id with what WeatherUtils.weatherIcon gives for
        // condition code 30.
        assertEquals(WeatherUtils.weatherIcon(30), shadowOf(((ImageView) page.findViewById(R.id.current_weather_icon)).getDrawable()).getCreatedFromResId());
        page.findViewById(R.id.weather_container).performClick();
        assertEquals("68\u2109", text(page, R.id.current_temperature));

        b.findViewById(R.id.edit_button).performClick();
        waitFor(() -> b.pageAdapter != null);
        // Deleting Berlin from its grid cell must clear it from the woeid list and from every DAO,
        // while New York's city row stays.
        b.pageAdapter.getView(1, null, b.cityGrid).findViewById(R.id.grid_delete).performClick();
        assertEquals(1, b.cityGrid.getAdapter().getCount());
        assertArrayEquals(new String[] {"2459115"}, WeatherUtils.loadWoeids(app));
        assertNull(new CityDao(app).find("638242"));
        assertNull(new ForecastFetcher(app).find("638242"));
        assertNull(new AlertFetcher(app).find("638242"));
        assertNull(new ConditionFetcher(app).find("638242"));
        assertTrue(new HourlyDao(app).find("638242").isEmpty());
        assertEquals("New York", new CityDao(app).find("2459115").getName());
    }

    @Test
    public void unknownDefaultCityWithEmptyDatabaseFinishes() throws Exception {
        // Woeid 1 gets no city from the server and the database is empty, so the screen gives up:
        // it finishes with no cities and with the loading dialog dismissed.
        WeatherUtils.saveWoeid(app, "1");
        GTWeatherActivity a = open().get();
        assertTrue(a.isFinishing());
        assertTrue(a.cities.isEmpty());
        assertFalse(a.loadingDialog.isShowing());
    }

    @Test
    public void locationNearPlaceLoadsItsCity() throws Exception {
        // No woeids are saved in this test. A simulated network fix near Berlin's coordinates
        // makes the screen resolve Berlin and add it as the second page.
        GTWeatherActivity a = open().get();
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(52.3);
        location.setLongitude(13.1);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        waitFor(() -> a.viewFlow.getChildCount() == 2);
        assertEquals("Berlin", ((WeatherInfo) a.cities.get(1)).getName());
    }

    @Test
    public void addCitySearchesPicksAndAddsItsPage() throws Exception {
        ActivityController<GTWeatherActivity> controller = open();
        GTWeatherActivity a = controller.get();
        a.findViewById(R.id.add_city_button).performClick();
        // The add button only starts AddCityActivity; the test builds that activity itself from
        // the started intent.
        AddCityActivity add = Robolectric.buildActivity(AddCityActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.search_text)).setText("ber");
        // Searching for "ber" lists two places, each written as "city, country".
        add.findViewById(R.id.search_button).performClick();
        ListView list = (ListView) add.findViewById(R.id.place_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Berlin, Germany", list.getAdapter().getItem(0));
        // Picking an entry finishes the add screen. The weather screen only takes up the pick on
        // resume, hence the pause and resume.
        list.performItemClick(null, 0, 0);
        assertTrue(add.isFinishing());
        controller.pause().resume();
        waitFor(() -> a.viewFlow.getChildCount() == 2);
        assertEquals("Berlin", text(a.viewFlow.getChildAt(1), R.id.city_name));
        // The new city is appended to the saved list after the default one.
        assertArrayEquals(new String[] {"2459115", "638242"}, WeatherUtils.loadWoeids(app));
    }

    @Test
    public void shownCityAndTenthCityAreRefusedWithToasts() throws Exception {
        ActivityController<GTWeatherActivity> controller = open();
        GTWeatherActivity a = controller.get();
        // A woeid already shown and one the server does not know are each set as a finished
        // selection (selectionState 2) and handed to the screen by a resume; each ends with the
        // connecting_network toast.
        for (String woeid : new String[] {"2459115", "12345"}) {
            WeatherUtils.selectedWoeid = woeid;
            WeatherUtils.selectedCity = "New York";
            WeatherUtils.selectedCountry = "United States";
            WeatherUtils.selectionState = 2;
            // Clearing toasts first makes the check see only this round's toast.
            ShadowToast.reset();
            controller.pause().resume();
            assertEquals(app.getString(R.string.connecting_network), ShadowToast.getTextOfLatestToast());
        }
        // With nine cities in the list the next add would be the tenth, so the add button only
        // shows a toast and starts no activity.
        while (a.cities.size() < 9) {
            a.cities.add(a.cities.get(0));
        }
        a.findViewById(R.id.add_city_button).performClick();
        assertEquals(app.getString(R.string.add_too_many_city), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
