package com.galrotec.sites;

import java.net.URL;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

import core.Constants;

public class FootballEntityParser{
	
	//Reads the sites document at Constants.link_links; null when it can't be fetched or parsed
	public static SiteHandler parseSites(){
		try {
			SiteHandler handler = new SiteHandler();
			SAXParserFactory.newInstance().newSAXParser().parse(
					new InputSource(new URL(Constants.link_links).openStream()), handler);
			return handler;
		} catch (Exception e) {
			return null;
		}
	}
}
