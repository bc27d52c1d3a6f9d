/*
 * SAX handler that copies the woeid attribute of each place element into a single WoeidLocation,
 * and only logs when an err element appears. Callers run the parse first and then read the result
 * through getWoeid.
 */
package com.welrovan.GTlauncher2.gtweathers.ui;

import android.util.Log;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.welrovan.GTlauncher2.gtweathers.model.WoeidLocation;

public final class PlaceXmlHandler extends DefaultHandler {
	
    private WoeidLocation location = new WoeidLocation();
 
	@Override
	public void startDocument() {
		
    }
    
	@Override
    public void startElement(String uri, 
    	    String localName, 
    	    String qName,
    	    Attributes attributes) {
	    if (localName.equals("err")) {
	    	Log.i("weatherdev", " huo qu jing wei du cuowu");
	    } else if (localName.equals("place")) {
	    	location.setWoeid(attributes.getValue("woeid"));
	    }
    }
 
    @Override
    public void characters(char[] ch, int start, int length) {
    	
    }
    
    @Override
    public void endElement(String uri,
            String localName,
            String qName) {
    }
	
	/**
	 * Null, missing or empty woeids all come back as null, so callers need only a null check.
	 */
	public String getWoeid() {
		if (location != null && location.getWoeid() != null && !location.getWoeid().equals("")) {
			return location.getWoeid();
		} else {
			return null;
		}
	}
}
