/*
 * Static helpers and process-wide state for the weather screens. They cover temperature conversion
 * and formatting, icon lookup by weather code, and storing woeids in one private SharedPreferences
 * file. They also fetch place-search and forecast XML from the Yahoo YQL endpoint and build date
 * and time strings. The public static fields are mutable globals shared by every caller.
 * temperatureUnit drives convertTemperature and convertRange, and UnitToggleListener flips it. The
 * conversion methods both set TextView text and return strings that callers store back into the
 * model.
 */
package com.welrovan.GTlauncher2.gtweathers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import com.welrovan.GTlauncher2.R;
import com.welrovan.GTlauncher2.gtweathers.model.WeatherInfo;

public final class WeatherUtils {
	public static String temperature;
	public static String weatherCode;
	public static String weatherText;
	/**
	 * Display unit; the conversions accept "C", "c", "F" or "f". With any other value,
	 * convertTemperature leaves the view alone and returns "0".
	 */
	public static String temperatureUnit = "C";
	public static boolean loading = false;
	public static boolean refreshing = false;
	public static boolean unitDetected = false;
    public static int selectionState;
	public static boolean placeMissing = false;
	public static boolean dirty = false;
	public static String pendingWoeid = null;
	public static int retryCount = 0;
	/**
	 * Fallback woeid that loadWoeid and loadWoeids return when nothing is stored.
	 */
	public static String defaultWoeid = "2459115";
	public static String selectedWoeid;
	public static String selectedCity;
	public static String selectedCountry;
	public static boolean fetchFailed = false;
	/**
	 * Indexed by weather code minus one through weatherIcon, so several codes can share one
	 * drawable.
	 */
	static int[] weatherIconIds = {
		R.drawable.w0,
		R.drawable.w5,
		R.drawable.w6,
		R.drawable.w9,
		R.drawable.w12,
		R.drawable.w12,
		R.drawable.w12,
		R.drawable.w8,
		R.drawable.w8,
		R.drawable.w7,
		R.drawable.w7,
		R.drawable.w7,
		R.drawable.w12,
		R.drawable.w11,
		R.drawable.w10,
		R.drawable.w11,
		R.drawable.w4,
		R.drawable.w12,
		R.drawable.w13,
		R.drawable.w3,
		R.drawable.w2,
		R.drawable.w3,
		R.drawable.w5,
		R.drawable.w5,
		R.drawable.w1,
		R.drawable.w2,
		R.drawable.w2,
		R.drawable.w2,
		R.drawable.w2,
		R.drawable.w2,
		R.drawable.w14,
		R.drawable.w15,
		R.drawable.w14,
		R.drawable.w15,
		R.drawable.w12,
		R.drawable.w15,
		R.drawable.w6,
		R.drawable.w6,
		R.drawable.w6,
		R.drawable.w9,
		R.drawable.w10,
		R.drawable.w10,
		R.drawable.w14,
		R.drawable.w2,
		R.drawable.w9,
		R.drawable.w11,
		R.drawable.w9
	};
	
	/**
	 * The current local time is prefixed with the localized update-time label and a space.
	 */
	public static String formatUpdateTime(Context context) {
		Calendar calendar = Calendar.getInstance();
		Date date = calendar.getTime();
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
		return ResourceUtil.getString(context, R.string.weather_update_time) + " " + time;
	}
	
	/**
	 * Names longer than 10 characters are cut to their first 8 plus "...", so a 12-character name
	 * becomes 11 characters; a null argument throws.
	 */
	public static String shorten(String str) {
		if (str.length() > 10) {
			return str.substring(0, 8) + "...";
		}
		return str;
	}
	
	/**
	 * Shares its file with the other woeid helpers; commit writes synchronously before returning.
	 */
	public static void saveWoeid(Context context, String woeid) {
		SharedPreferences.Editor editor = context.getSharedPreferences("v9Weather_DedaultCity", Context.MODE_PRIVATE).edit();
		editor.putString("v9Weather_Woeid", woeid).commit();
	}
	
	public static String loadWoeid(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("v9Weather_DedaultCity", Context.MODE_PRIVATE);
		return prefs.getString("v9Weather_Woeid", defaultWoeid);
	}
	
	/**
	 * Uses a separate key that loadWoeid does not read.
	 */
	public static void saveDefaultWoeid(Context context, String woeid) {
		SharedPreferences.Editor editor = context.getSharedPreferences("v9Weather_DedaultCity", Context.MODE_PRIVATE).edit();
		editor.putString("defaulwoeid", woeid).commit();
	}
	
	/**
	 * Joins the array with commas and no trailing comma, e.g. {"a","b"} becomes "a,b". An empty
	 * array stores "", which loadWoeids returns as a single empty entry.
	 */
	public static void saveWoeids(Context context, String[] woeids) {
		SharedPreferences.Editor editor = context.getSharedPreferences("v9Weather_DedaultCity", Context.MODE_PRIVATE).edit();
		String woeidstr = "";
		for (int i=0; i<woeids.length; i++) {
			if (i < (woeids.length - 1)) {
				woeidstr = woeidstr + woeids[i] + ",";
			} else {
				woeidstr = woeidstr + woeids[i];
			}
		}
		editor.putString("v9Weather_Woeids", woeidstr).commit();
	}

	/**
	 * When nothing is stored, this returns a one-element array holding defaultWoeid.
	 */
	public static String[] loadWoeids(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("v9Weather_DedaultCity", Context.MODE_PRIVATE);
		String woeidstr = prefs.getString("v9Weather_Woeids", defaultWoeid);
		return woeidstr.split(",");
	}
	
	/**
	 * With 47 entries, codes 1 to 46 map to weatherIconIds[code-1], so code 3 gets the third
	 * entry. Code 0, negative codes and codes of 47 or more get the future drawable.
	 */
	public static int weatherIcon(int weatherCode) {
		if ((weatherCode <= weatherIconIds.length - 1) && (weatherCode > 0)) {
			return weatherIconIds[weatherCode - 1];
		} else {
			return R.drawable.future;
		}
	}
	
	public static void showToast(Context context, int rid) {
		Toast.makeText(context, ResourceUtil.getString(context, rid), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * When the display and stored units match, the text is shown unchanged. C to F rounds
	 * t*1.8+32, so 21 becomes 70. F to C rounds (t-32)/1.8, so 70 becomes 21. Text that is not an
	 * integer throws NumberFormatException.
	 */
	public static String convertTemperature(String temperature, String unit, TextView view) {
		int tempint = 0;
		if ((temperatureUnit.equals("C") || temperatureUnit.equals("c")) && (unit.equals("C") || unit.equals("c"))) {
			tempint = Integer.parseInt(temperature);
			view.setText(temperature + "\u2103");
		} else if ((temperatureUnit.equals("F") || temperatureUnit.equals("f")) && (unit.equals("F") || unit.equals("f"))) {
			tempint = Integer.parseInt(temperature);
			view.setText(temperature + "\u2109");
		} else if ((temperatureUnit.equals("F") || temperatureUnit.equals("f"))) {
			double ftemp = Integer.parseInt(temperature);
			tempint = (int) Math.round(ftemp*1.8+32);
			view.setText(tempint + "\u2109");
		} else if ((temperatureUnit.equals("C") || temperatureUnit.equals("c"))) {
			int ctemp = Integer.parseInt(temperature);
			tempint = (ctemp - 32 != 0) ? (int) Math.round((ctemp - 32) / 1.8) : 0;
			view.setText(tempint + "\u2103");
		}
		return tempint + "";
	}
	
	/**
	 * Returns low, high, unit letter and symbol, using the same four cases as convertTemperature.
	 * F to C computes (t-32)*5 in int before dividing by 9.0, so -4 becomes -20. The "low~high"
	 * text is written only when view is non-null.
	 */
	public static String[] convertRange(String tempLow, String tempHigh, String unit, TextView view) {
		int templow = 0;
		int temphigh = 0;
		String tempUnit = "";
		String tempSign = "";
		if ((temperatureUnit.equals("C") || temperatureUnit.equals("c")) && (unit.equals("C") || unit.equals("c"))) {
			templow = Integer.parseInt(tempLow);
			temphigh = Integer.parseInt(tempHigh);
			tempSign = "\u2103";
			tempUnit = "C";
		} else if ((temperatureUnit.equals("F") || temperatureUnit.equals("f")) && (unit.equals("F") || unit.equals("f"))) {
			templow = Integer.parseInt(tempLow);
			temphigh = Integer.parseInt(tempHigh);
			tempSign = "\u2109";
			tempUnit = "F";
		} else if ((temperatureUnit.equals("F") || temperatureUnit.equals("f"))) {
			int ctemplow = Integer.parseInt(tempLow);
			int ctemphigh = Integer.parseInt(tempHigh);
			templow = (int) Math.round(ctemplow * 1.8 + 32);
			temphigh = (int) Math.round(ctemphigh * 1.8 + 32);
			tempSign = "\u2109";
			tempUnit = "F";
		} else if ((temperatureUnit.equals("C") || temperatureUnit.equals("c"))) {
			int ftemplow = Integer.parseInt(tempLow);
			int ftemphigh = Integer.parseInt(tempHigh);
			templow = (int) Math.round((ftemplow - 32) * 5 / 9.0);
			temphigh = (int) Math.round((ftemphigh - 32) * 5 / 9.0);
			tempSign = "\u2103";
			tempUnit = "C";
		}
		if (view != null) {
			view.setText(templow + "~" + temphigh + tempSign);
		}
		return new String[] {templow+"", temphigh+"", tempUnit, tempSign};
	}

	/**
	 * The direction depends only on the stored unit and ignores temperatureUnit. Anything other
	 * than C or c is treated as F and converted to C. A C value becomes F, e.g. 10 to 15 shows as
	 * 50~59 with the returned unit left as "". The result has three entries, and view must not be
	 * null.
	 */
	public static String[] convertRangeReverse(String tempLow, String tempHigh, String unit, TextView view) {
		int templow = 0;
		int temphigh = 0;
		String tempUnit = "";
		String tempSign = "";
		if (!unit.equals("C") && !unit.equals("c")) {
			int ctemplow = Integer.parseInt(tempLow);
			int ctemphigh = Integer.parseInt(tempHigh);
			templow = (int) Math.round((ctemplow - 32) * 5 / 9.0);
			temphigh = (int) Math.round((ctemphigh - 32) * 5 / 9.0);
			tempSign = "\u2103";
			tempUnit = "C";
		} else {
			int ftemplow = Integer.parseInt(tempLow);
			int ftemphigh = Integer.parseInt(tempHigh);
			templow = (int) Math.round(ftemplow * 1.8 + 32);
			temphigh = (int) Math.round(ftemphigh * 1.8 + 32);
			tempSign = "\u2109";
		}
		view.setText(templow + "~" + temphigh + tempSign);
		return new String[] {templow+"", temphigh+"", tempUnit};
	}

	/**
	 * Uses the SIM's country when a SIM is present and the network's country otherwise, and treats
	 * an empty code as US. Only "US" or "us" switches the unit to F; any other country leaves it
	 * unchanged. The resulting unit is saved under "tounit".
	 */
	public static String detectTemperatureUnit(Context context) {
		String countryIso;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
			countryIso = tm.getNetworkCountryIso();
		} else {
			countryIso = tm.getSimCountryIso();
		}
		if (countryIso.equals("")) {
			countryIso = "US";
		}
		if (countryIso.equals("US") || countryIso.equals("us")) {
			temperatureUnit = "F";
		}
		SharedPreferences units = context.getSharedPreferences("v9Weather_DedaultCity", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = units.edit();
		editor.putString("tounit", temperatureUnit).commit();
		return countryIso;
	}
	
	public static ArrayList searchPlaces(String place) {
		ArrayList places = new ArrayList();
		try {	
			// The one-argument encode uses the platform default charset.
			String encodedPlace = URLEncoder.encode(place);
			URL url = new URL("http://query.yahooapis.com/v1/public/yql?" +
					"q=select%20*%20from%20geo.places%20where%20text%3D%22"+encodedPlace+"%22&diagnostics=true");
			places = PlaceSearchXmlHandler.parse(new InputSource(url.openStream()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return places;
	}
	
	
	/**
	 * Returns null when the request or the parse fails, and always disconnects.
	 */
	public static WeatherInfo fetchWeather(String woeid) {
		WeatherInfo weatherInfo = null;
		HttpURLConnection urlConnection = null;
		try {
			String encodedWoeid = woeid;
			try {
				encodedWoeid = URLEncoder.encode(encodedWoeid, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// keep the raw woeid
			}
			
			String strUrl = "http://query.yahooapis.com/v1/public/yql?" +
					"q=select%20*%20from%20weather.forecast%20where%20woeid%3D"
					+encodedWoeid+
					"&diagnostics=true";
		
			URL url = new URL(strUrl);
	        urlConnection = (HttpURLConnection) url.openConnection();
	        urlConnection.setRequestMethod("GET");
	        // Only the connect phase is limited to 5000 ms; no read timeout is set here.
	        urlConnection.setConnectTimeout(5000);
	        InputStream is = urlConnection.getInputStream();
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// The handler gets the raw woeid, not the URL-encoded one.
			WeatherXmlHandler xmlHandler = new WeatherXmlHandler(woeid);
			xr.setContentHandler(xmlHandler);
			xr.parse(new InputSource(is));
			weatherInfo = xmlHandler.getWeatherInfo();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return weatherInfo;
	}

	//get current time to display
	public static String currentTime() {
		Calendar calendar = Calendar.getInstance();
		Date date = calendar.getTime();
		return new SimpleDateFormat("HH:mm").format(date);
	}

	//get current date to display
	public static String currentDate() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, hence the +1; month and day are not zero-padded.
		int month = calendar.get(Calendar.MONTH) + 1;
		int date = calendar.get(Calendar.DAY_OF_MONTH);
		return month + "." + date + "." + year; 
	}	
}
