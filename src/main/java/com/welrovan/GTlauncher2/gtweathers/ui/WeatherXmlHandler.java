/*
 * Builds one WeatherInfo for a woeid from a weather answer parsed with SAX, reading everything
 * from element attributes in startElement and ignoring text. Each recognized element replaces its
 * part: units, location, atmosphere and condition. Each forecast element is appended to the day
 * list, and the first one is also copied into today's ForecastInfo. getWeatherInfo is read after
 * parsing and returns the city only if a location element was seen.
 */
package com.welrovan.GTlauncher2.gtweathers.ui;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.welrovan.GTlauncher2.gtweathers.model.AtmosphereInfo;
import com.welrovan.GTlauncher2.gtweathers.model.ConditionInfo;
import com.welrovan.GTlauncher2.gtweathers.model.DayForecast;
import com.welrovan.GTlauncher2.gtweathers.model.ForecastInfo;
import com.welrovan.GTlauncher2.gtweathers.model.PlaceInfo;
import com.welrovan.GTlauncher2.gtweathers.model.UnitsInfo;
import com.welrovan.GTlauncher2.gtweathers.model.WeatherInfo;

/**
 * Reads the weather.forecast answer for one woeid into a WeatherInfo: units, location (name and
 * place), atmosphere, current condition (whose date is the city's) and the day forecasts, the
 * first of which is also today's forecast. Element names are read with or without the parser's
 * namespace support.
 */
public final class WeatherXmlHandler extends DefaultHandler {
	private final String woeid;
	private final WeatherInfo weatherInfo = new WeatherInfo();

	public WeatherXmlHandler(String woeid) {
		this.woeid = woeid;
		weatherInfo.setWoeid(woeid);
		// Starts with an empty day list so the forecast branch can size it and append to it
		// without a null check.
		weatherInfo.setDayForecasts(new ArrayList<DayForecast>());
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String name = PlaceSearchXmlHandler.name(localName, qName);
		if (name.equals("units")) {
			UnitsInfo units = new UnitsInfo();
			units.setUnit(attributes.getValue("temperature"));
			weatherInfo.setUnits(units);
		} else if (name.equals("location")) {
			PlaceInfo place = new PlaceInfo();
			place.setWoeid(woeid);
			place.setCity(attributes.getValue("city"));
			place.setCountry(attributes.getValue("country"));
			weatherInfo.setName(place.getCity());
			weatherInfo.setPlace(place);
		} else if (name.equals("atmosphere")) {
			AtmosphereInfo atmosphere = new AtmosphereInfo();
			atmosphere.setWoeid(woeid);
			atmosphere.setHumidity(attributes.getValue("humidity"));
			weatherInfo.setAtmosphere(atmosphere);
		} else if (name.equals("condition")) {
			ConditionInfo condition = new ConditionInfo();
			condition.setTemp(attributes.getValue("temp"));
			// A missing or non-numeric code throws NumberFormatException, which ends the parse.
			condition.setCode(Integer.parseInt(attributes.getValue("code")));
			condition.setDescription(attributes.getValue("text"));
			weatherInfo.setCondition(condition);
			// The city's date is taken from the condition element, not from a forecast.
			weatherInfo.setDate(attributes.getValue("date"));
		} else if (name.equals("forecast")) {
			DayForecast day = new DayForecast();
			day.setWoeid(woeid);
			// The index is the list size before the add: the first forecast gets 0, the third gets
			// 2.
			day.setIndex(weatherInfo.getDayForecasts().size());
			day.setDay(attributes.getValue("day"));
			day.setDate(attributes.getValue("date"));
			day.setLow(attributes.getValue("low"));
			day.setHigh(attributes.getValue("high"));
			day.setCode(Integer.parseInt(attributes.getValue("code")));
			day.setText(attributes.getValue("text"));
			// Only the first forecast, seen while the list is still empty, becomes today's
			// forecast.
			if (weatherInfo.getDayForecasts().isEmpty()) {
				ForecastInfo forecast = new ForecastInfo();
				forecast.setWoeid(woeid);
				forecast.setCode(day.getCode());
				forecast.setHigh(day.getHigh());
				forecast.setLow(day.getLow());
				forecast.setText(day.getText());
				weatherInfo.setForecast(forecast);
			}
			weatherInfo.getDayForecasts().add(day);
		}
	}

	/** The city read, or null when the answer named no location (no such woeid). */
	public WeatherInfo getWeatherInfo() {
		// Only the location element sets the place, so a null place marks an answer with no city.
		return weatherInfo.getPlace() != null ? weatherInfo : null;
	}
}
