package com.welrovan.GTlauncher2.gtweathers.ui;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import com.welrovan.GTlauncher2.gtweathers.model.PlaceInfo;

/**
 * Reads the geo.places answer into PlaceInfo objects: each place's woeid, its name as the code and
 * its country. Element names are read with or without the parser's namespace support.
 */
public final class PlaceSearchXmlHandler extends DefaultHandler {
	private final ArrayList places = new ArrayList();
	private final StringBuilder text = new StringBuilder();
	private PlaceInfo place;

	/** The places of the answer, in its order; none when it has no results. */
	public static ArrayList parse(InputSource source) throws ParserConfigurationException, SAXException, IOException {
		PlaceSearchXmlHandler handler = new PlaceSearchXmlHandler();
		XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
		reader.setContentHandler(handler);
		reader.parse(source);
		return handler.places;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (name(localName, qName).equals("place")) {
			place = new PlaceInfo();
		}
		text.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String name = name(localName, qName);
		if (place == null) {
			return;
		} else if (name.equals("woeid")) {
			place.setWoeid(text.toString().trim());
		} else if (name.equals("name")) {
			place.setCity(text.toString().trim());
		} else if (name.equals("country")) {
			place.setCountry(text.toString().trim());
		} else if (name.equals("place")) {
			places.add(place);
			place = null;
		}
	}

	/** An element's name, whether or not the parser is namespace-aware. */
	static String name(String localName, String qName) {
		return localName.length() > 0 ? localName : qName.substring(qName.indexOf(':') + 1);
	}
}
