package com.galrotec.sites;

import java.util.List;

public class Site{
	private String name;
	private String logo;
	private List<Link> links;
	
	/**
	 * The links stay null until SiteHandler closes the site's links element.
	 */
	public Site(String name, String logo) {
		this.name = name;
		this.logo = logo;
	}
	
	public void setLinks(List<Link> links){
		this.links = links;
	}
	
	public String getName(){
		return name;
	}
	
	public String getLogo(){
		return logo;
	}
	
	public List<Link> getLinks(){
		return links;
	}
}
