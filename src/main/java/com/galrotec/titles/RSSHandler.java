/*
 * Turns SAX events from an RSS document into an RSSChannel of RSSItem objects. startElement counts
 * nesting depth, notes whether an item is open, and sets a State naming the field that following
 * character data belongs to. characters writes that field, and endElement adds finished items to
 * the channel and mostly sets the state back to RESET. Image URLs and types come from enclosure
 * and media attributes as well as from url text.
 */
package com.galrotec.titles;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RSSHandler extends DefaultHandler {

	// === FIELDS === 
	private State state;
	private int maxItems = 10;

	private RSSChannel channel = null;
	private RSSItem item = null;
	
	private boolean isItem = false;
	private int depth = 0;
	private int item_count = 0;

	private boolean ignore = false;
	
	// === METHODS ===
	public RSSChannel getChannel() { 
		return channel; 
	}
	
	public void setMaxItems(int p)
	{
		maxItems = p;
	}
	
	public void startElement(String namespaceURI, String localName, 
			String qName, Attributes atts) throws SAXException { 
		depth++; 
		// With maxItems 15, items 1 to 15 are handled fully; the sixteenth start still passes (15
		// <= 15) and creates an item, but its end tag fails the check, so it is never added and
		// later tags are only counted.
		if(item_count <= maxItems) {
			if(localName.equals("channel")) {
				channel = new RSSChannel();
				state = State.RESET;
			} 
			else if(localName.equals("item")) {
				item = new RSSItem();
				item_count++;
				isItem = true;
			} 
			else if(localName.equals("title")) {
				// Depth counts from the root: rss is 1, channel 2, a channel title or item 3, an
				// item title 4, so a title under the channel image (depth 4, no item) resets
				// instead.
				if (!isItem && depth == 3) {
					state = State.CHANNEL_TITLE;
				} else if (isItem && depth == 4) {
					state = State.ITEM_TITLE;
				} else {
					state = State.RESET;
				}
					}
			else if(localName.equals("description")) {
				// A media:description also has localName description, so the qName tells them
				// apart.
				if(!qName.equals("media:description")){
					if(isItem) { state = State.ITEM_DESCRIPTION; }
				}else{ //media:description
					state = State.RESET;
				} 
			}
			else if(localName.equals("enclosure")) {
				// setImageUrl and setImageType keep only their first value, so whichever enclosure
				// or media tag comes first wins.
				if(isItem) {
					int atts_count = atts.getLength();
					for(int i = 0; i < atts_count; i++){
						if(atts.getLocalName(i).equals("url")){
							item.setImageUrl(atts.getValue(i));
						}
						if(atts.getLocalName(i).equals("type")) {
							item.setImageType(atts.getValue(i));
						} 
					}
				}
			}
			else if(qName.equals("media:content") || qName.equals("media:thumbnail")) {
				if(isItem) {
					int atts_count = atts.getLength();
					for(int i = 0; i < atts_count; i++){
						if(atts.getLocalName(i).equals("url")) {
							item.setImageUrl(atts.getValue(i));
						}
						if(atts.getLocalName(i).equals("medium")) {
							item.setImageType(atts.getValue(i));
						} 
					}
				}
			}
			else if(localName.equals("link")) {
				if (isItem && depth == 4) { state = State.ITEM_LINK; } 
			} 
			else if(localName.equals("pubDate") || localName.equals("lastBuildDate")) {
				// For items only the first text chunk is kept: characters resets the state after
				// it and RSSItem ignores later dates.
				if (!isItem && depth == 3) { state = State.CHANNEL_PUBDATE;	} 
				else if(isItem) { state = State.ITEM_PUBDATE; }
				else { state = State.RESET; }
			}
			else if(localName.equals("image")) {
				if(isItem) { state = State.ITEM_IMAGE;}
			}
			else if(localName.equals("url")) {
				if(isItem) { state = State.ITEM_IMAGE_URL; }
			}
			else
			{
				state = State.RESET;
			}
		} //if
	} //startElement

	public void endElement(String namespaceURI, String localName, String qName) 
			throws SAXException { 
		depth--; 
		if(item_count <= maxItems){
			if (localName.equals("item")) {
				channel.addItem(item);
				isItem = false;
			} else if(localName.equals("title")) {
				// depth was already decremented, so depth + 1 is the depth this element had when
				// it started.
				if (!isItem && depth + 1 == 3) { state = State.RESET; } 
				else if(isItem && depth + 1 == 4) { state = State.RESET; }
			} else if (qName.equals("description")) {	
				if(isItem) { state = State.RESET; } 
			} else if (localName.equals("link")){  
				if (isItem) { state = State.RESET; } 
			} else if (localName.equals("image")) {
				if(isItem) { state = State.RESET; }
			} else if (localName.equals("url")) {
				if(isItem) {
					state = State.RESET;
				}
			}
		}
	}

	public void characters(char[] ch, int start, int length) { 
		String theString = new String(ch, start, length);

		switch (state) {
		case CHANNEL_TITLE:
			channel.appendToTitle(theString); 
			break;
		case CHANNEL_PUBDATE:
			channel.setPubDate(theString); 
			state = State.RESET;
			break;
		case ITEM_TITLE:
			item.appendToTitle(theString); 
			break;
		case ITEM_LINK:
			item.appendToLink(theString); 
			break;
			//Text arriving between a '<' chunk and a '>' chunk is left out of the description
		case ITEM_DESCRIPTION:
			// Only a chunk that is exactly '<' or '>' toggles skipping; the '<' itself is dropped
			// because ignore is set before the append check.
			if(theString.equals("<")){
				ignore = true;
			}
			if(theString.equals(">")){
				ignore = false;
				break;//'>' itself is not appended
			}
			if(!ignore){
				item.appendToDescription(theString); 
			}
			break;
		case ITEM_PUBDATE:
			item.setPubDate(theString); 
			state = State.RESET;
			break;
		case ITEM_IMAGE_URL:
			item.appendToImageUrl(theString); 
			break;
		default:

		}
	}
	
	private enum State{
		CHANNEL_TITLE, 
		CHANNEL_PUBDATE, 
		ITEM_TITLE, 
		ITEM_LINK, 
		ITEM_DESCRIPTION, 
		ITEM_PUBDATE,
		ITEM_IMAGE,
		ITEM_IMAGE_URL,
		RESET;
	}
}
