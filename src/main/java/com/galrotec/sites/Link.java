/*
 * Holds one link of a site: its language, its feed URL and a logo name, which can be empty. Only
 * the URL can change after construction.
 */
package com.galrotec.sites;

public class Link{
	private String language;
	private String url;
	private String logo;
	
	public Link(String language, String url, String logo) {
		this.language = language;
		this.url = url;
		this.logo = logo;
	}
	
	public void setUrl(String url){
		this.url = url;
	}
	
	public String getLanguage(){
		return language;
	}
	
	public String getUrl(){
		return url;
	}
	
	public String getLogo(){
		return logo;
	}
}
