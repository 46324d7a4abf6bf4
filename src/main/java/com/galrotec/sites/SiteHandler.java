/*
 * Builds FootballEntity objects from SAX events for team, site, links and link elements, keyed by
 * name in document order. Fields hold whatever team, site and link are currently open: a site
 * joins the pending site list at its end tag, and at the team end tag that list goes to the entity
 * and a fresh one is started. Link URLs are the text gathered between a link's start and end tags.
 */
package com.galrotec.sites;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SiteHandler extends DefaultHandler{
	private String tmpUrl = "";
	private FootballEntity tmpFootballEntity = null;
	private Site tmpSite = null;
	private Link tmpLink = null;
	private List<Site> tmpSites = new ArrayList<>();
	private List<Link> tmpLinks = new ArrayList<>();
	/**
	 * Keeps document order; a repeated team name replaces the earlier entity but keeps its first
	 * position.
	 */
	private Map<String, FootballEntity> entityMap = new LinkedHashMap<>();
	
	public SiteHandler(){
		
	}
	
	public void startElement(String uri, String localName,String qName, 
            Attributes attributes) throws SAXException{
		//Criar objectos dos tipos
		if(qName.equalsIgnoreCase("team")){
			// The entity already holds tmpSites, the list that later site end tags fill, so the
			// setSites call at the team end reassigns that same list.
			tmpFootballEntity = new FootballEntity(attributes.getValue("name"), 
					attributes.getValue("type"), attributes.getValue("ranking"), tmpSites);
		}else if(qName.equalsIgnoreCase("site")){
			tmpSite = new Site(attributes.getValue("name"), attributes.getValue("logo"));
		}else if(qName.equalsIgnoreCase("links")){
			//Just need to initialize the tmpLinks list
			tmpLinks = new ArrayList<Link>();
		}else if(qName.equalsIgnoreCase("link")){
			//Just need to create the link
			tmpUrl = "";
			tmpLink = new Link(attributes.getValue("language"), tmpUrl, attributes.getValue("logo"));
		}
	}
	
	public void endElement(String uri, String localName,String qName) throws SAXException{
		if(qName.equalsIgnoreCase("team")){
			tmpFootballEntity.setSites(tmpSites);
			entityMap.put(tmpFootballEntity.getName(), tmpFootballEntity);
			// A new list is needed here, or the next team would add its sites to this entity's
			// list.
			tmpSites = new ArrayList<Site>();
		}else if(qName.equalsIgnoreCase("site")){
			tmpSites.add(tmpSite);
		}else if(qName.equalsIgnoreCase("links")){
			// Requires links to sit inside a site; before any site element tmpSite is null and
			// this throws.
			tmpSite.setLinks(tmpLinks);
		}else if(qName.equalsIgnoreCase("link")){
			tmpLink.setUrl(tmpUrl);
			tmpLinks.add(tmpLink);
			tmpUrl = ""; //reset value
		}
	}
	
	public void characters(char[] ch, int start, int length) throws SAXException{
		// Appends, since the parser may deliver a url in several chunks; startElement clears it
		// at each link, so whitespace between tags does not reach the url.
		tmpUrl += new String(ch, start, length);
	}
	
	public boolean isEmpty(){
		return entityMap.isEmpty();
	}
	
	public FootballEntity getFootballEntity(String name){
		return entityMap.get(name);
	}
	
	public Map<String, FootballEntity> getAll(){
		return entityMap;
	}
	
	public Map<String, FootballEntity> getTeams(){
		Map<String, FootballEntity> teamsMap = new LinkedHashMap<>();
		for(Map.Entry<String, FootballEntity> entry: entityMap.entrySet()){
			if(entry.getValue().getType().equals("team")){
				teamsMap.put(entry.getKey(), entry.getValue());
			}
		}
		return teamsMap;
	}
	
	public Map<String, FootballEntity> getLeagues(){
		Map<String, FootballEntity> leaguesMap = new LinkedHashMap<>();
		for(Map.Entry<String, FootballEntity> entry: entityMap.entrySet()){
			if(entry.getValue().getType().equals("league")){
				leaguesMap.put(entry.getKey(), entry.getValue());
			}
		}
		return leaguesMap;
	}
}
