/*
 * Parses hand-written weather and place-search answers directly with SAX, without the app or a
 * network. Weather XML goes through a WeatherXmlHandler in both parser modes, and place XML
 * through PlaceSearchXmlHandler.parse. Each test also feeds an answer with empty results.
 */
package com.welrovan.GTlauncher2.gtweathers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrovan.GTlauncher2.gtweathers.model.PlaceInfo;
import com.welrovan.GTlauncher2.gtweathers.model.WeatherInfo;
import com.welrovan.GTlauncher2.gtweathers.ui.PlaceSearchXmlHandler;
import com.welrovan.GTlauncher2.gtweathers.ui.WeatherXmlHandler;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/** The answers' edge cases: names with or without namespace support, no results, text split by entities. */
public class WeatherXmlTest {
    /**
     * The common start of every answer, declaring the yweather prefix; each test closes results
     * and query itself.
     */
    static final String Q = "<query xmlns:yweather=\"http://xml.weather.yahoo.com/ns/rss/1.0\"><results>";

    static WeatherInfo parseWeather(String xml, boolean namespaceAware) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // With namespace support off, the handler gets prefixed names such as yweather:condition;
        // with it on, it gets local names plus a URI. Both must be read the same way.
        factory.setNamespaceAware(namespaceAware);
        XMLReader reader = factory.newSAXParser().getXMLReader();
        WeatherXmlHandler handler = new WeatherXmlHandler("784794");
        reader.setContentHandler(handler);
        reader.parse(new InputSource(new StringReader(xml)));
        return handler.getWeatherInfo();
    }

    @Test
    public void weatherAnswerReadWithAndWithoutNamespaces_noResultsGivesNoCity() throws Exception {
        String xml = Q + "<channel><yweather:units temperature=\"F\"/><yweather:location city=\"Bern\" country=\"Switzerland\"/>"
                + "<yweather:atmosphere humidity=\"68\"/><item><yweather:condition code=\"28\" date=\"Mon\" temp=\"52\" text=\"Cloudy\"/>"
                + "<yweather:forecast code=\"28\" date=\"1\" day=\"Mon\" high=\"57\" low=\"43\" text=\"Cloudy\"/>"
                + "<yweather:forecast code=\"34\" date=\"2\" day=\"Tue\" high=\"60\" low=\"44\" text=\"Fair\"/></item></channel></results></query>";
        for (boolean aware : new boolean[] {false, true}) {
            WeatherInfo w = parseWeather(xml, aware);
            assertEquals("Bern", w.getName());
            assertEquals("Switzerland", w.getPlace().getCountry());
            assertEquals("F", w.getUnits().getUnit());
            assertEquals("68", w.getAtmosphere().getHumidity());
            assertEquals("52", w.getCondition().getTemp());
            // The code attribute is parsed to an int, while temperatures stay strings.
            assertEquals(28, w.getCondition().getCode());
            assertEquals("57", w.getForecast().getHigh());
            assertEquals("Tue", w.getDayForecasts().get(1).getDay());
            // The index is the forecast's position: the second forecast element gets 1.
            assertEquals(1, w.getDayForecasts().get(1).getIndex());
            assertEquals(34, w.getDayForecasts().get(1).getCode());
        }
        // An answer with no channel gives null, not an empty WeatherInfo.
        assertNull(parseWeather(Q + "</results></query>", false));
    }

    @Test
    public void placesReadFromTextSplitByEntities_nestedWoeidsIgnored() throws Exception {
        // Entities split element text into several character callbacks, so the handler must join
        // them: "Saint &amp; Bern" reads as "Saint & Bern", and the country with a character
        // reference reads as Switzerland. The woeid attributes on country and admin1 must not
        // replace the place's own woeid, 7.
        ArrayList places = PlaceSearchXmlHandler.parse(new InputSource(new StringReader(Q
                + "<place xmlns=\"http://where.yahooapis.com/v1/schema.rng\"><woeid>7</woeid><name>Saint &amp; Bern</name>"
                + "<country woeid=\"9\">Switzer&#108;and</country><admin1 woeid=\"5\">Bern</admin1></place></results></query>")));
        assertEquals(1, places.size());
        PlaceInfo place = (PlaceInfo) places.get(0);
        assertEquals("7", place.getWoeid());
        assertEquals("Saint & Bern", place.getCity());
        assertEquals("Switzerland", place.getCountry());
        // Empty results give an empty list rather than null.
        assertTrue(PlaceSearchXmlHandler.parse(new InputSource(new StringReader(Q + "</results></query>"))).isEmpty());
    }
}
