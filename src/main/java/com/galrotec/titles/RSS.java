package com.galrotec.titles;

import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import util.UtilFunctions;

public class RSS{
	
	//Uses the RSS handler and will establish the connection to the provided feed
	public RSSChannel getFeed(String site_url, String siteName){
		RSSChannel rssFeed = null;
		
		try {
			URL url = new URL(site_url);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			disableExternalEntities(factory);
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			RSSHandler handler = new RSSHandler();
			
			// At most 15 items are kept per feed, overriding the handler's default of 10.
			handler.setMaxItems(15);

			xmlReader.setContentHandler(handler);
			
			InputSource inputSource = new InputSource(url.openStream());
			
			//Certain sites need this encoding to show special chars corretly
			if(UtilFunctions.isISOEncodingSite(siteName)){
				// Set before parsing so it overrides the encoding the parser would otherwise
				// detect from the stream.
				inputSource.setEncoding("iso-8859-1");
			}
			
			xmlReader.parse(inputSource);
			
			rssFeed = handler.getChannel();
		} catch (Exception e) {
		}
		return rssFeed;
	}
	
	/**
	 * Like the other overload this parser is namespace aware, which RSSHandler needs for
	 * localName to be filled; with namespaces off, localName may be empty.
	 */
	public RSSChannel getFeed(String site_url){
		RSSChannel rssFeed = null;
		
		try {
			URL url = new URL(site_url);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			disableExternalEntities(factory);
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			RSSHandler handler = new RSSHandler();
			
			handler.setMaxItems(15);

			xmlReader.setContentHandler(handler);
			
			InputSource inputSource = new InputSource(url.openStream());
			
			xmlReader.parse(inputSource);
			
			rssFeed = handler.getChannel();
		} catch (Exception e) {
		}
		return rssFeed;
	}
	
	//Keeps remote feeds from pulling in external entities; parsers without these features are left as they are
	private static void disableExternalEntities(SAXParserFactory factory){
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		} catch (Exception e) {
		}
		try {
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
		}
	}
}
