/*
 * Holds one feed entry's title, description, link, date and image fields, filled by
 * package-private setters and appenders and read through public getters; appenders join text
 * chunks, while some setters keep only their first value.
 */
package com.galrotec.titles;

public class RSSItem {
	
	// === FIELDS === 
	private String _title		= null;
	private String _description	= null;
	private String _link		= null;
	private String _pubdate		= null;

	private String _imageurl = null;
	private String _imagetype = null;

	// === PACKAGE CONSTRUCTOR ===
	RSSItem() { }

	// === PACKAGE-VISIBLE METHODS === 
	void    setTitle(String p)       { _title       = p; }
	void appendToTitle(String p)       { 
		if(_title != null) { _title = (_title+p); } 
		else { _title = p; } 
	}

	void    setDescription(String p) { 
		_description = p;  
	}
	void   appendToDescription(String p) 
	{ 
		if(_description != null) 
		{ 
			_description += p; 
		} 
		else 
		{ _description = p; } 
	}

	void    setLink(String p)        { _link        = p; }
	void appendToLink(String p)        
	{ 
		if(_link != null) 
		{ 
			_link = _link + p; 
		} 
		else 
		{ _link = p; } 
	}

	/**
	 * Line breaks are stripped, and once a date is set, later calls change nothing.
	 */
	void    setPubDate(String p)     { if(_pubdate==null) {_pubdate= p.replaceAll("\n","");}; }

	void    setImageUrl(String p)        { if(_imageurl==null) { _imageurl = p; } }
	/**
	 * Unlike setImageUrl this adds to any existing value, so an enclosure URL followed by url text
	 * gives the two joined.
	 */
	void appendToImageUrl(String p)        
	{ 
		if(_imageurl != null) { _imageurl = _imageurl + p; } 
		else { _imageurl = p; } 
	}

	void    setImageType(String p)       { if(_imagetype==null) { _imagetype = p; } }

	public String getTitle()        { return _title; }
	public String getDescription()  { return _description; }
	public String getLink()         { return _link; }
	public String getPubDate()      { return _pubdate; }
	public String getImageUrl()     { return _imageurl; }
	public String getImageType()    { return _imagetype; }
	/**
	 * Returns null for an item with no title text.
	 */
	public String toString()        { return _title;}
}
