/*
 * Builds a list of quiz items from an XML stream by SAX parsing, with this handler receiving the
 * callbacks. A root element starts a new RssFeed, and each item element inside it adds a fresh
 * Item that the attribute and end-tag handling then fill. Option texts and the image name come
 * from value attributes, the answer from an isRight flag, and question and desc from element text.
 * getFeed stays null until a root element has been seen.
 */
package com.weltanor.guesscarbuzz.code;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ParsePerson extends DefaultHandler{
	
	// Feed and Item Variables
	private RssFeed rssFeed;
	/**
	 * Item currently being filled; it is reset to null when its item tag closes.
	 */
	private Item item;
	/**
	 * Collects character data between tags; it is emptied on each end tag once the feed exists.
	 */
	private StringBuilder text = new StringBuilder();  
	
	// Public Methods
    public void parse(InputStream urlInputStream ) {
        try {
            // Get a SAXParser from the SAXParserFactory.
            SAXParserFactory spf = SAXParserFactory.newInstance();
            if ( spf != null )
            {
            	// Namespace awareness makes the parser supply localName, which every element and
            	// attribute test here compares.
            	spf.setNamespaceAware(true);
            	SAXParser sp =  spf.newSAXParser();
	            // Parse the feed.
	        	sp.parse(urlInputStream, this);
            }
        } catch (Exception e) {
            // Handle errors ...
            System.out.println( "Exception: " + e );
            e.printStackTrace();
        }
        finally
        {
        	// The stream is closed here even when parsing failed, so callers must not reuse it.
        	if ( urlInputStream != null )
    	    {
				try {
					urlInputStream.close();
				} catch (Exception e) {
					Log.e("Exception","cannot close URl InputStream..");
				}
    	    }
        }
    }
 
    // Accessors
    public RssFeed getFeed() { return this.rssFeed; }
 
    // SAX DefaultHandler Method overrides
    public void startElement(String uri, String localName,  String qName, Attributes attributes) {
        // A second root element would replace the feed and drop the items already collected.
        if ( localName.equalsIgnoreCase("root")) 
        {
            rssFeed = new RssFeed();
        } 
        else if (localName.equalsIgnoreCase("item") && rssFeed !=null) 
        {
        	item = new Item();
        	rssFeed.addItem(item);
        }

        int attLength = attributes.getLength();
        if ( attLength > 0 )
        {
	        for(int i=0;i<attLength;i++)
	        {
	        	 String attName = attributes.getLocalName(i);
	        	 String attValue = attributes.getValue(i);
	        	 //please check names you set "value" for option texts, "image" filename, and "isRight" true/false. if there are change, must change the strings here
	        	 if(attName.equalsIgnoreCase("value") && Item.optionCount < 4 )
	        	 {
	        		 Item.optionCount=Item.optionCount + 1;
	        		 item.lists.put("option" + Item.optionCount, attValue);
	        		 
	        	 }
	        	 else if (attName.equalsIgnoreCase("value") && Item.optionCount == 4 ) 
	        	 {
	        		 Item.optionCount=Item.optionCount + 1;
	        		 item.lists.put("image", attValue);
	        	 }
	        	 else if( (attName.equalsIgnoreCase("isRight")) && (attValue.equalsIgnoreCase("true")))
	        	 {
	        		 //set answer value to the associate person
	        		 //Note: the value attribute appears right before isRight
	        		 item.lists.put("answer", attributes.getValue(i-1));
	        	 }
	        } 
        }
    }
    
    
    public void endElement(String uri, String localName, String qName) {
        if (this.rssFeed == null )
        {
            return;
        }
        else if (localName.equalsIgnoreCase("item")) 
        {
        	item = null;
        }
        else if (localName.equalsIgnoreCase("question") )
        {
        	if (item != null  )
        	{
	            item.lists.put("question",text.toString().trim());
        	}
        }
        else if (localName.equalsIgnoreCase("desc") ) 
        {
        	if (item != null ) 
        	{
                item.lists.put("desc",text.toString().trim());
        	}
        }
        // Clearing after every closing tag means question or desc holds only the text read since
        // the previous closing tag.
        text.setLength(0);
    }
    
    /**
     * SAX may split one text node across several calls, so the pieces are appended.
     */
    public void characters(char ch[], int start, int length) {
        text.append(ch, start, length);
    }
    
    public static void _setProxy() throws IOException {
    	Properties sysProperties = System.getProperties();
        sysProperties.put("proxyHost", "<Proxy IP Address>");
        sysProperties.put("proxyPort", "<Proxy Port Number>");
        System.setProperties(sysProperties);
    }
    
    // RSS Feed Object Model
    public static class RssFeed {
        private ArrayList<Item> items;
        
        public void addItem(Item item) {
        	// The list is created on the first add, so getItems returns null if no item was ever
        	// added.
        	if (getItems() == null)
        	{
        		setItems(new ArrayList<Item>());
        	}
            this.getItems().add(item);
        }
		public void setItems(ArrayList<Item> items) {
			this.items = items;
		}
		public ArrayList<Item> getItems() {
			return items;
		}
    }
    
    // RSS Item Object Model
    public static class Item {
    	/**
    	 * This count is static and shared by all items, and each new Item resets it to 0.
    	 */
    	public static int optionCount;
    	public Hashtable lists = new Hashtable();
    	
    	Item() {
			optionCount = 0;
			// Every key starts as an empty string, so a key missing from the XML still returns a
			// non-null value.
			lists.put("question", new String());
			lists.put("image", new String());
			lists.put("option1", new String());
			lists.put("option2", new String());
			lists.put("option3", new String());
			lists.put("option4", new String());
			lists.put("answer", new String());
			lists.put("desc", new String());
		}
    }
    
     
}
