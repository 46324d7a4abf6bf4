package com.galrotec.titles;

import java.util.ArrayList;
import java.util.List;

public class RSSChannel {
	
	// === FIELDS === 
	private String _title		= null;
	private String _pubdate		= null;
	private List<RSSItem> _items	= new ArrayList<RSSItem>();

	// === PACKAGE CONSTRUCTOR ===
	RSSChannel() { }

	// === PACKAGE-VISIBLE METHODS === 
	void appendToTitle(String p)       { 
		if(_title != null) { _title = (_title+p); } 
		else { _title = p; } 
	}

	/**
	 * Only the first date is kept, so lastBuildDate before pubDate wins; newlines are stripped.
	 */
	void    setPubDate(String p)     { if(_pubdate==null) {_pubdate= p.replaceAll("\n","");}; }

	void    addItem(RSSItem p)       { _items.add(p); }

	public String getPubDate()      { return _pubdate; }
	public RSSItem getItem(int p)   { return _items.get(p); }
	public int getItemCount()       { return _items.size(); }
	public List<RSSItem> getAllItems() { return _items; }
}
