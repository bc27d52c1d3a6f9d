/*
 * Shows the weather of the user's saved cities as swipeable pages, with a second view for editing
 * the list. onCreate builds the views and five DAOs and registers network location updates. With a
 * network it posts MSG_FETCH_WEATHER and fetches the default woeid on a worker thread; without
 * one, loadCities reads the database. Results land in the shared cities list, whose woeid order
 * saveCities persists and addCity relies on. Static fields on WeatherUtils pass selections and
 * failure flags between this screen, its worker threads and other screens. On back from the page
 * view, saveToDatabase writes cities out before finish.
 */
package com.welrovan.GTlauncher2.gtweathers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welrovan.GTlauncher2.R;
import com.welrovan.GTlauncher2.util.NetworkChecker;
import com.welrovan.GTlauncher2.gtweathers.dao.AlertFetcher;
import com.welrovan.GTlauncher2.gtweathers.dao.CityDao;
import com.welrovan.GTlauncher2.gtweathers.dao.ConditionFetcher;
import com.welrovan.GTlauncher2.gtweathers.dao.ForecastFetcher;
import com.welrovan.GTlauncher2.gtweathers.dao.HourlyDao;
import com.welrovan.GTlauncher2.gtweathers.model.AtmosphereInfo;
import com.welrovan.GTlauncher2.gtweathers.model.DayForecast;
import com.welrovan.GTlauncher2.gtweathers.model.ForecastInfo;
import com.welrovan.GTlauncher2.gtweathers.model.PlaceInfo;
import com.welrovan.GTlauncher2.gtweathers.model.WeatherInfo;
import com.welrovan.GTlauncher2.gtweathers.ui.PlaceXmlHandler;
import com.welrovan.GTlauncher2.gtweathers.ui.ResourceUtil;
import com.welrovan.GTlauncher2.gtweathers.ui.WeatherAdapter;
import com.welrovan.GTlauncher2.gtweathers.ui.WeatherPageAdapter;
import com.welrovan.GTlauncher2.gtweathers.ui.WeatherUtils;

import com.umeng.a.a_2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.taptwo.android.widget.TitleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class GTWeatherActivity extends Activity implements View.OnClickListener{
    TextView titleText;
    private ImageView addCityButton;
    private ImageView editButton;
    ImageView notifyButton;
    private ProgressBar loadingBar;
    ProgressBar refreshProgress;
    TitleFlowIndicator indicator;
    ViewFlow viewFlow;
    private View flowLayout;
    private View emptyLayout;
    WeatherPageAdapter pageAdapter;
    WeatherAdapter adapter;
    private ImageView refreshButton;
    /**
     * Message codes handed to postMessage and dispatched by MessageHandler; the six values 0 to 5
     * are distinct, and the declaration order does not follow them.
     */
    static final int MSG_LOAD_CITIES = 0;
    static final int MSG_FINISH = 4;
    static final int MSG_EDIT = 1;
    static final int MSG_REFRESH = 3;
    static final int MSG_ADD = 2;
    static final int MSG_FETCH_WEATHER = 5;
    /**
     * Set when the edit view opens; on back, onKeyDown looks this woeid up in cities to choose the
     * page to reopen, falling back to index 0.
     */
    private String selectedWoeid = "not exist";
    GridView cityGrid;
    AlertDialog loadingDialog;
    private ForecastFetcher placeDao;
    private HourlyDao hourlyDao;
    private AlertFetcher atmosphereDao;
    private CityDao cityDao;
    private ConditionFetcher forecastDao;
    /**
     * Scratch flag used only inside addCity; it is reset to false at the end of every call that
     * has a place.
     */
    private boolean replaced = false;
    Context context;
    /**
     * Read by updateView: true shows the page flow, false shows the edit/empty layout instead.
     */
    boolean showFlow;
    /**
     * Set true in onCreate when the network fetch starts; while true, notify skips its own fetch
     * and edit does nothing.
     */
    boolean loading = false;
    /**
     * WeatherInfo entries kept in the same order as the saved woeids; after loadCities the default
     * city sits at index 0.
     */
    ArrayList cities;
    private int selectedIndex = 0;
    /**
     * Coordinates that queryWoeid puts into its request.
     */
    Double longitude;
    Double latitude;

    /**
     * Created lazily by the first postMessage and then reused, tied to the looper that was current
     * on that first call.
     */
    private MessageHandler handler;
    
    private FrameLayout frameLayout;
    
    @Override
    protected void onPause() {
    	super.onPause();
    	a_2.a(this);
    	// Dismisses the loading dialog when the activity leaves the foreground, so it is not left
    	// showing.
    	dismissDialog();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Drops the list and the DAO references once the activity is destroyed.
    	if (cities != null) {
    		cities.clear();
    		cities = null;
    	}
    	if (forecastDao != null) {
    		forecastDao = null;
    	}
    	if (cityDao != null) {
    		cityDao = null;
    	}
    	if (placeDao != null) {
    		placeDao = null;
    	}
    	if (hourlyDao != null) {
    		hourlyDao = null;
    	}
    	if (atmosphereDao != null) {
    		atmosphereDao = null;
    	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_2.a();
        context = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        overridePendingTransition(R.anim.fake_in_and_out, 0);
        frameLayout = (FrameLayout) findViewById(R.id.weather_frame);
        // Sizes the weather frame to 98% of the screen width and 70% of its height; a 720x1280
        // screen gives 705x896 after truncation.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (NetworkChecker.screenWidth*0.98f), (int) (NetworkChecker.screenHeight*0.7f), Gravity.TOP));
        // The DAOs must exist before loadCities, saveToDatabase or removeCity run, since each of
        // them uses them.
        forecastDao = new ConditionFetcher(this);
        cityDao = new CityDao(this);
        placeDao = new ForecastFetcher(this);
        hourlyDao = new HourlyDao(this);
        atmosphereDao = new AlertFetcher(this);
        
        // A woeid passed in the launching intent becomes the saved default before anything below
        // reads it with loadWoeid.
        if (getIntent() != null && getIntent().getStringExtra("curwoeid") != null) {
        	WeatherUtils.pendingWoeid = "cun zai";
        	WeatherUtils.saveWoeid(context, getIntent().getStringExtra("curwoeid"));
        }
        
        showFlow = true;
        cities = new ArrayList();
        View loadView = getLayoutInflater().inflate(R.layout.loading_process_dialog,
                (ViewGroup) findViewById(R.id.loading_layout));
        loadingDialog = new AlertDialog.Builder(this).setTitle(ResourceUtil.getString(this, R.string.municipio_adicionado))
                .setView(loadView).create();

        indicator = (TitleFlowIndicator) findViewById(R.id.viewflowindic);
        notifyButton = (ImageView) findViewById(R.id.notify_button);
        refreshProgress = (ProgressBar) findViewById(R.id.refresh_progress);
        editButton = (ImageView) findViewById(R.id.edit_button);
        titleText = (TextView) findViewById(R.id.top_text);
        flowLayout = findViewById(R.id.viewflow_group);
        viewFlow = (ViewFlow) findViewById(R.id.viewflow);
        // Starting state: page flow, indicator and refresh button shown; loading bar, refresh
        // spinner and empty layout hidden.
        notifyButton.setVisibility(View.VISIBLE);

        refreshProgress.setVisibility(View.GONE);
        loadingBar = (ProgressBar) findViewById(R.id.loading_bar);
        cityGrid = (GridView) findViewById(R.id.city_grid);
        refreshButton = (ImageView) findViewById(R.id.refresh_button);
        emptyLayout = findViewById(R.id.empty_layout);
        addCityButton = (ImageView) findViewById(R.id.add_city_button);

        loadingBar.setVisibility(View.GONE);
        refreshButton.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);
        flowLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        notifyButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        addCityButton.setOnClickListener(this);
        ((LocationManager) getSystemService(LOCATION_SERVICE)).requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 30*60*1000, 1000, locationListener);

        // With a network, MSG_FETCH_WEATHER is posted before the worker thread starts; without
        // one, cities come from the database, and loadCities finishes the activity if none are
        // stored.
        if (NetworkChecker.isNetworkAvailable(context)) {
            String woeid = WeatherUtils.loadWoeid(context);
            loading = true;
            postMessage(MSG_FETCH_WEATHER);
                new Thread(new LoadWeatherTask(this, woeid)).start();
        } else {
            loadCities();
        }
        // showFlow is true here, so this leaves the flow layout visible.
        updateView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        a_2.b(this);
        // Redraws the pages in case the data changed while the activity was paused.
        if (adapter != null && !adapter.isEmpty()) {
            adapter.notifyDataSetChanged();
        }
        // The selection is acted on only when selectionState is 2 and both selectedWoeid and
        // selectedCity are non-empty.
        if (WeatherUtils.selectionState == 2) {
        if (WeatherUtils.selectedWoeid != null && WeatherUtils.selectedCity != null) {
        	if (!WeatherUtils.selectedWoeid.equals("") && !WeatherUtils.selectedCity.equals("")) {
                // The selection is acted on only when cities already holds entries; with an empty
                // list it is dropped below.
                if (cities != null && cities.size() > 0 && cities.get(0) != null) {
                	boolean alreadyListed = false;
                	// Checks every city without stopping at the first match; entries whose place
                	// is null never count as matches.
                	for (int i = 0; i < cities.size(); i ++) {
                		String woeid = null;
                		String country = null;
                		String city = null;
                		if (((WeatherInfo) cities.get(i)).getPlace() != null) {
                			woeid = ((WeatherInfo) cities.get(i)).getWoeid();
                			city = ((WeatherInfo) cities.get(i)).getPlace().getCity();
                			country = ((WeatherInfo) cities.get(i)).getPlace().getCountry();
                			// && binds tighter than ||. A city matches on an equal woeid, or on
                			// both an equal city name and a country equal to selectedCountry. Any match
                			// shows a toast instead of fetching again.
                			boolean matches = WeatherUtils.selectedWoeid.equals(woeid) || WeatherUtils.selectedCity.equals(city) 
                					&& WeatherUtils.selectedCountry.equals(country);
                			if (matches) {
                				alreadyListed = true;
                			}
                		}
                	}
                    // A city already in the list only shows a toast; a new one is fetched on a
                    // background thread.
                    if (alreadyListed) {
                        WeatherUtils.showToast(context, R.string.connecting_network);
                    } else {
                    	loadWeather(WeatherUtils.selectedWoeid);
                    }
                }
        	}
        }
        }
        // Cleared on every resume, whether or not it was acted on, so one selection is used at
        // most once.
        WeatherUtils.selectedWoeid = "";
        WeatherUtils.selectedCity = "";
        WeatherUtils.selectedCountry = "";
        WeatherUtils.selectionState = 0;
    }

    /**
     * Sends a message code to the shared handler. The handler is built on the first call with the
     * calling thread's looper, or with the main looper if that thread has none; later calls reuse
     * it from any thread.
     */
    void postMessage(int what) {
        Looper looper = Looper.myLooper();
        Looper uiLooper = Looper.getMainLooper();
        Message msg = new Message();
        if (looper != null) {
            if (handler == null) {
                handler = new MessageHandler(this, looper);
            }
            msg = handler.obtainMessage(what);
        } else {
            if (handler == null) {
                handler = new MessageHandler(this, uiLooper);
            }
            msg = handler.obtainMessage(what);
        }
        if (msg != null && handler != null) {
            handler.sendMessage(msg);
        }
    }

    /**
     * Refreshes the adapter if there is one, then shows exactly one of the flow layout and the
     * empty layout, according to showFlow.
     */
    private void updateView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (showFlow) {
            flowLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs CityWeatherTask for the woeid on a new thread, keeping the fetch off the calling
     * thread.
     */
    private void loadWeather(String woeid) {
        new Thread(new CityWeatherTask(this, woeid)).start();
    }

    /**
     * Fetches one city and adds or replaces it in cities, then saves the woeid order. Any
     * exception sets fetchFailed unless placeMissing is already set.
     */
    void loadCity(String woeid) {
        try {
            WeatherInfo weatherInfo = WeatherUtils.fetchWeather(woeid);
            if (weatherInfo != null) {
                // The default woeid decides whether this fetch may seed an empty list as the
                // current city.
                String defaultWoeid = WeatherUtils.loadWoeid(context);
                if (weatherInfo.getWoeid().equals(defaultWoeid)) {
                    // The default city becomes the current one when the list is still empty.
                    if (cities.size() == 0) {
                        weatherInfo.setCurrent(true);
                        cities.add(weatherInfo);
                    } else {
                        addCity(weatherInfo);
                    }
                } else {
                    addCity(weatherInfo);
                }
                // Saves the woeid order after each successful fetch. With saved [A,B,C], a fresh B
                // replaces index 1, while a new D is appended and the save writes [A,B,C,D].
                saveCities(cities);
            }
        } catch (Exception e) {
            if (!WeatherUtils.placeMissing) {
                WeatherUtils.fetchFailed = true;
            }
            e.printStackTrace();
        }
    }

    /**
     * Replaces a city whose woeid is already saved at the same index, and appends it otherwise.
     * This relies on cities being in the saved woeid order. The index must be below cities.size(),
     * or remove(i + 1) throws. A city without a place is not added and sets placeMissing instead.
     */
    private void addCity(WeatherInfo weatherInfo) {
        if (weatherInfo != null && weatherInfo.getPlace() != null) {
            String[] woeids = WeatherUtils.loadWoeids(context);
            for (int i = 0; i < woeids.length; i ++) {
                String woeid = woeids[i];
                if (!woeid.equals(weatherInfo.getWoeid())) {
                    continue;
                } else {
                    // Replace the stored city at its saved position.
                    replaced = true;
                    // Adding at i shifts the old entry to i+1, which is then removed: cities
                    // [A,B,C] with a new B at i=1 become [A,B',B,C], and remove(2) leaves
                    // [A,B',C].
                    cities.add(i, weatherInfo);
                    cities.remove(i + 1);
                    break;
                }
            }
            if (replaced == false) {
                cities.add(weatherInfo);
            }
            // Reset so the next call starts from false.
            replaced = false;
        } else {
            WeatherUtils.placeMissing = true;
        }
    }
    
    /**
     * Stores the woeids of list in order. An empty list stores nothing, so the woeids saved
     * earlier stay in place; the result of the trailing loadWoeids call is not used.
     */
    public final void saveCities(ArrayList list) {
        String[] woeids = new String[list.size()];
        for (int i = 0; i < list.size(); i ++) {
            woeids[i] = (((WeatherInfo) list.get(i)).getWoeid());
        }
        if (woeids.length > 0) {
            WeatherUtils.saveWoeids(context, woeids);
        }
        WeatherUtils.loadWoeids(context);
    }

    /**
     * Returns to the page flow and selects position, using page 0 when position is past the last
     * child: position 5 with 3 children becomes 0. Then the adapter is given the current cities.
     */
    public final void selectPage(int position) {
        showFlow = true;
        updateView();
        if (position > viewFlow.getChildCount() - 1) {
            position = 0;
        }
        viewFlow.setSelection(position);
        if (cities != null && cities.size() > 0) {
            if (adapter != null) {
                adapter.setWeathers(cities);
                adapter.notifyDataSetChanged();
            }
        }
        viewFlow.invalidate();
    }

    /**
     * Click handling for the four toolbar buttons; each branch checks the network itself.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // Refresh only broadcasts WEATHERCHANGED with the default woeid, and only when the
            // network is up.
            case R.id.refresh_button:
                if (NetworkChecker.isNetworkAvailable(this)) {
                    Intent refreshIntent = new Intent();
                    refreshIntent.putExtra("woeid", WeatherUtils.loadWoeid(this));
                    refreshIntent.setAction("com.town.gt.app.WEATHERCHANGED");
                    sendBroadcast(refreshIntent);
                }
                break;
            case R.id.notify_button:
                // When no load is running and the network is up, swaps the button for a spinner
                // and refetches the visible page's city, or the default woeid when the list is
                // empty.
                if (!loading) {
                    
                    if (viewFlow != null && NetworkChecker.isNetworkAvailable(context)) {
                        refreshProgress.setVisibility(View.VISIBLE);
                        notifyButton.setVisibility(View.GONE);
                        if (cities != null && cities.size() > 0 && cities.get(viewFlow.getSelectedItemPosition()) != null) {
                            loadWeather(((WeatherInfo) cities.get(viewFlow.getSelectedItemPosition())).getWoeid());
                        } else {
                            loadWeather(WeatherUtils.loadWoeid(this));
                        }
                    } else {
                        if (!WeatherUtils.placeMissing) {
                            WeatherUtils.showToast(context, R.string.city_not_exist);
                        }
                    }
                }
                // This broadcast happens whenever the network is up, whether or not the fetch
                // above ran.
                if (NetworkChecker.isNetworkAvailable(this)) {
                    Intent refreshIntent = new Intent();
                    refreshIntent.putExtra("woeid", WeatherUtils.loadWoeid(this));
                    refreshIntent.setAction("com.town.gt.app.WEATHERCHANGED");
                    sendBroadcast(refreshIntent);
                }
                break;
            case R.id.edit_button:
                // Records the visible page's index and woeid before switching to the edit view, so
                // back can return to the same city.
                if (!loading) {
                    if (cities.size() > 0) {
                        showFlow = false;
                        selectedIndex = viewFlow.getSelectedItemPosition();
                        selectedWoeid = ((WeatherInfo) cities.get(selectedIndex)).getWoeid();
                        updateView();
                        postMessage(MSG_EDIT);
                    } else {
                        Toast.makeText(this, R.string.city_not_exist, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.add_city_button:
                if (NetworkChecker.isNetworkAvailable(context)) {
                    // Allows at most nine cities: with 9 in the list size > 8 blocks adding, while
                    // with 8 one more may be added.
                    if (cities.size() > 8) {
                        WeatherUtils.showToast(context, R.string.add_too_many_city);
                    } else {
                        a_2.b(this, "AddCityBtn");
                        startActivity(new Intent(this, AddCityActivity.class));
                    }
                } else {
                    WeatherUtils.showToast(context, R.string.city_not_exist);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            {
            	if (!showFlow) {
                    selectedIndex = 0;
                    for (int i = 0; i < cities.size(); i ++) {
                        if (selectedWoeid.equals(((WeatherInfo) cities.get(i)).getWoeid())) {
                            selectedIndex = i;
                        }
                    }
                    selectPage(selectedIndex);
                    showFlow = true;
                    updateView();
            	} else {
            		Intent intent = new Intent();
            		intent.putExtra("insert", "insert");
            		intent.setAction("com.town.gt.app.WEATHERCHANGED");
            		sendBroadcast(intent);

            		saveToDatabase();
            		finish();
            	}
            }
        }
        return false;
    }

    /**
     * Skips the dismissal while the activity is finishing.
     */
    final void dismissDialog() {
        if (!isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Copies each city that has a woeid into new model objects and writes them through the five
     * DAOs. It updates rows when cityDao already knows the woeid and inserts them otherwise. Day
     * forecasts are stored with their list position j and follow the same choice as their city.
     */
    private void saveToDatabase() {
        if (cities != null && cities.size() > 0) {
            for (int i = 0; i < cities.size(); i ++) {
                String woeid = ((WeatherInfo) cities.get(i)).getWoeid();
                if (((WeatherInfo) cities.get(i)).getWoeid() != null) {
	                WeatherInfo city = new WeatherInfo();
	                city.setWoeid(woeid);
	                city.setName(((WeatherInfo) cities.get(i)).getName());
	                city.setDate(((WeatherInfo) cities.get(i)).getDate());
	                    city.setCurrent(((WeatherInfo) cities.get(i)).isCurrent());
	                city.setCondition(((WeatherInfo) cities.get(i)).getCondition());
	                city.setUnits(((WeatherInfo) cities.get(i)).getUnits());
	                PlaceInfo place = new PlaceInfo();
	                place.setWoeid(woeid);
	                place.setCity(((WeatherInfo) cities.get(i)).getPlace().getCity());
	                place.setCountry(((WeatherInfo) cities.get(i)).getPlace().getCountry());
	                AtmosphereInfo atmosphere = new AtmosphereInfo();
	                atmosphere.setWoeid(woeid);
	                atmosphere.setHumidity(((WeatherInfo) cities.get(i)).getAtmosphere().getHumidity());
	                ForecastInfo forecast = new ForecastInfo();
	                forecast.setWoeid(woeid);
	                forecast.setCode(((WeatherInfo) cities.get(i)).getForecast().getCode());
	                forecast.setHigh(((WeatherInfo) cities.get(i)).getForecast().getHigh());
	                forecast.setLow(((WeatherInfo) cities.get(i)).getForecast().getLow());
	                forecast.setText(((WeatherInfo) cities.get(i)).getForecast().getText());
	                // Whether a city exists is decided once, from cityDao only, and the other four
	                // tables follow that answer.
	                boolean exist = cityDao.find(woeid) != null ? true : false;
	                if (exist) {
	                    cityDao.update(city, woeid);
	                    placeDao.update(place, woeid);
	                    atmosphereDao.update(atmosphere, woeid);
	                    forecastDao.update(forecast, woeid);
	                } else {
	                    forecastDao.insert(forecast);
	                    cityDao.insert(city);
	                    placeDao.insert(place);
	                    atmosphereDao.insert(atmosphere);
	                }
	                
	                if (((WeatherInfo) cities.get(i)).getDayForecasts() != null) {
	                    for (int j = 0; j < ((WeatherInfo) cities.get(i)).getDayForecasts().size(); j ++) {
	                        DayForecast day = new DayForecast();
	                        day.setIndex(j);
	                        day.setWoeid(((WeatherInfo) cities.get(i)).getWoeid());
	                        day.setDay(((WeatherInfo) cities.get(i)).getDayForecasts().get(j).getDay());
	                        day.setDate(((WeatherInfo) cities.get(i)).getDayForecasts().get(j).getDate());
	                        day.setLow(((WeatherInfo) cities.get(i)).getDayForecasts().get(j).getLow());
	                        day.setCode(((WeatherInfo) cities.get(i)).getDayForecasts().get(j).getCode());
	                        day.setHigh(((WeatherInfo) cities.get(i)).getDayForecasts().get(j).getHigh());
	                        day.setText(((WeatherInfo) cities.get(i)).getDayForecasts().get(j).getText()); 
	                        if (exist) {
	                           hourlyDao.update(day, woeid);
	                        } else {
	                            hourlyDao.insert(day);
	                        }
	                    }
	                }
                }
            }
        }
    }
    
    /**
     * Reads every stored city and attaches its place, atmosphere, forecast and day forecasts by
     * woeid. Each one is appended to cities, except the default woeid's city, which goes to the
     * front.
     */
    final void loadCities() {
        ArrayList loadCities = new ArrayList();
        if (cityDao != null) {
            loadCities = cityDao.findAll();
        }
        if (loadCities != null && loadCities.size() > 0) {
            for (int i = 0; i < loadCities.size(); i ++) {
                    String woeid = ((WeatherInfo) loadCities.get(i)).getWoeid();
                    ((WeatherInfo) loadCities.get(i)).setPlace(placeDao.find(woeid));
                    ((WeatherInfo) loadCities.get(i)).setAtmosphere(atmosphereDao.find(woeid));
                    ((WeatherInfo) loadCities.get(i)).setForecast(forecastDao.find(woeid));
                    ((WeatherInfo) loadCities.get(i)).setDayForecasts(hourlyDao.find(woeid));
            }
            // With stored [A,B,C], default B and an empty list, A is appended to give [A], B is
            // inserted at 0 to give [B,A], and C is appended to give [B,A,C].
            for (int i = 0; i < loadCities.size(); i ++) {
                    if (WeatherUtils.loadWoeid(context).equals(((WeatherInfo) loadCities.get(i)).getWoeid())) {
                        if (cities == null) {
                            cities = new ArrayList();
                            cities.add(loadCities.get(i));
                            
                        } else {
                            cities.add(0, loadCities.get(i));
                        }
                }
                else {
                        if (cities == null) {
                            cities = new ArrayList();
                            cities.add(loadCities.get(i));
                        } else {
                            cities.add(loadCities.get(i));
                        }
                }
            }
        }

        // When no city is available, MSG_FINISH is posted and the activity closes.
        if (cities != null && cities.size() > 0) {
            postMessage(MSG_LOAD_CITIES);
        } else {
            postMessage(MSG_FINISH);
            finish();
        }
    }
    
    /**
     * Field initializers run before onCreate, so the listener already exists when onCreate
     * registers it for network updates every 1,800,000 ms (30 min) or 1000 m.
     */
    LocationListener locationListener = new LocationHandler(this);

    /**
     * Makes a blocking HTTP GET with latitude and longitude, parses the XML reply with
     * PlaceXmlHandler and returns the woeid it found. Any failure is printed and the empty string
     * is returned; the connection is disconnected in finally either way.
     */
    final String queryWoeid() {
        String url = "http://api.flickr.com/services/rest/?method=flickr.places.findByLatLon&"
                + "api_key=YOUR_FLICKR_API_KEY&" + "lat=" + latitude + "&lon="
                + longitude + "&format=rest";
        String woeid = "";
        HttpURLConnection urlConnection = null;
        try {
            URL u = new URL(url);
            urlConnection = (HttpURLConnection) u.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(5000);
            InputStream inStream = urlConnection.getInputStream();
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            SAXParser parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            PlaceXmlHandler handler = new PlaceXmlHandler();
            reader.setContentHandler(handler);
            InputSource is = new InputSource(inStream);
            reader.parse(is);
            woeid = handler.getWoeid();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return woeid;
    }

    /**
     * Deletes the woeid from all five DAOs; the cities list and the saved woeid order are left as
     * they are.
     */
    public final void removeCity(String woeid) {
        forecastDao.delete(woeid);
        placeDao.delete(woeid);
        atmosphereDao.delete(woeid);
        cityDao.delete(woeid);
        hourlyDao.delete(woeid);
    }
}
