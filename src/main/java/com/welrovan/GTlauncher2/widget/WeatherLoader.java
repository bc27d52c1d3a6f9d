/*
 * Runs on a worker thread started by the weather widget. It builds a forecast query from the
 * stored woeid and parses the XML reply with WeatherXmlHandler. If the result has a woeid, it
 * stores the result and its condition code on the widget and posts statusLoaded. An empty result,
 * or any network or parsing exception, falls back to loadWeather, which reads stored data instead.
 */
package com.welrovan.GTlauncher2.widget;

import com.welrovan.GTlauncher2.gtweathers.ui.WeatherUtils;
import com.welrovan.GTlauncher2.gtweathers.ui.WeatherXmlHandler;

import java.io.InputStreamReader;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

final class WeatherLoader implements Runnable {
	private final WeatherWidget owner;

	WeatherLoader(WeatherWidget owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			String woeid = WeatherUtils.loadWoeid(owner.context);
			String weatherInUrl = "http://query.yahooapis.com/v1/public/yql?q=select%20*%20from%20weather.forecast%20where%20woeid%3D"
					+ woeid + "&diagnostics=true";
			try {
				URL url = new URL(weatherInUrl);
				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();
				// External entities are turned off, so parsing reads only the downloaded document.
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				WeatherXmlHandler xmlHandler = new WeatherXmlHandler(woeid);
				xr.setContentHandler(xmlHandler);
				// The reader and its stream are closed when parsing ends or fails.
				try (InputStreamReader inStr = new InputStreamReader(
						url.openStream(), "utf-8")) {
					xr.parse(new InputSource(inStr));// 解析输入流
				}
				owner.weatherData = xmlHandler.getWeatherInfo();
				if (owner.weatherData != null && owner.weatherData.getWoeid() != null) {
					// 成功获取天气数据
					owner.currentCode = owner.weatherData.getCondition().getCode();
					owner.sendStatus(WeatherWidget.statusLoaded);
				} else {
					owner.loadWeather(woeid); // 查询当前城市天气
				}
			} catch (Exception e) {
				e.printStackTrace();
				owner.loadWeather(woeid);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
