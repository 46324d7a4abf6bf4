/*
 * Holds one named entity with type and ranking strings and an ordered list of its sites, which can
 * be edited by position or replaced.
 */
package com.galrotec.sites;

import java.util.ArrayList;
import java.util.List;

public class FootballEntity{
	private String name;
	private String type;
	private String ranking;
	private List<Site> sites;
	
	public FootballEntity(String name, String type, String ranking, List<Site> sites) {
		super();
		this.name = name;
		this.type = type;
		this.ranking = ranking;
		// The list is kept by reference, so site edits here also change the caller's list; a null
		// list makes the site methods throw.
		this.sites = sites;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public void setType(String type){
		this.type = type;
	}
	
	public void setRanking(String ranking){
		this.ranking = ranking;
	}
	
	public void setSites(List<Site> sites){
		this.sites = sites;
	}
	
	public String getName(){
		return name;
	}
	
	public String getType(){
		return type;
	}
	
	public String getRanking(){
		return ranking;
	}
	
	public List<Site> getSites(){
		return sites;
	}
	
	public int getNumberOfSites(){
		return sites.size();
	}
	
	public void addSite(Site site){
		sites.add(site);
	}
	
	public void addSiteAt(int index, Site site) throws IndexOutOfBoundsException{
		sites.add(index, site);
	}
	
	public void removeAllSites(){
		// Replaces the list rather than clearing it, so a list obtained earlier from getSites
		// keeps its sites.
		this.sites = new ArrayList<Site>();
	}
	
	public void removeSiteAt(int index) throws IndexOutOfBoundsException{
		sites.remove(index);
	}
	
	
}
