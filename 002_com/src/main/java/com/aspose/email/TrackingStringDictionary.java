/*
 * Keeps string values under normalized keys, while a separate list keeps each key in the form
 * first given and in insertion order. Every mutator checks the read-only flag first and then sets
 * the modified flag. parseParameters sends parsed name=value pairs through set_Item, so they get
 * the same normalization and tracking.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.InvalidOperationException;

/** 
 String dictionary with normalized keys that keeps the original key order and tracks modifications.
*/
public class TrackingStringDictionary
{
	private final Dictionary<String, String> values = new Dictionary<String, String>();
	/**
	 * Keys in the caller's spelling and insertion order; getKeys hands out this list itself.
	 */
	private List<String> keys;
	private boolean modified;
	/**
	 * When true, set_Item, add, clear and remove throw InvalidOperationException.
	 */
	private boolean readOnly;

	TrackingStringDictionary()
	{
		this.keys = new List<String>();
	}
	
	/**
	 * Checks the stored keys without normalizeKey, so the caller must pass an already normalized
	 * key to find a match.
	 */
	public final boolean containsKey(String key)
	{
		return this.values.containsKey(key);
	}
	
	public final String get_Item(String key)
	{
		key = StringHelper.normalizeKey(key);
		if (!this.values.containsKey(key))
		{
			return null;
		}
		return this.values.get_Item(key);
	}
	
	public final void set_Item(String key,String value)
	{
		if (this.readOnly)
		{
			throw new InvalidOperationException("The collection is read-only.");
		}
		// The order list gets a key once per exact spelling, but the value under its normalized
		// form is overwritten each time.
		if (!this.keys.containsItem(key))
		{
			this.keys.addItem(key);
		}
		key = StringHelper.normalizeKey(key);
		this.values.set_Item(key, value);
		this.modified = true;
	}
	
	final boolean isModified()
	{
		return this.modified;
	}
	
	final void setModified(boolean value)
	{
		this.modified = value;
	}
	
	public final Iterable<String> getKeys()
	{
		return keyList();
	}
	
	List<String> keyList()
	{
		return keys;
	}
	
	public final void add(String key,String value)
	{
		if (this.readOnly)
		{
			throw new InvalidOperationException("The collection is read-only.");
		}
		this.keys.addItem(key);
		key = StringHelper.normalizeKey(key);
		this.values.addItem(key,value);
		this.modified= true;
	}
	
	public final void clear()
	{
		if (this.readOnly)
		{
			throw new InvalidOperationException("The collection is read-only.");
		}
		this.values.clear();
		// A fresh list is assigned, so a list returned earlier by getKeys keeps its old entries.
		this.keys = new List<String>();
		this.modified= true;
	}
	
	public final void remove(String key)
	{
		if (this.readOnly)
		{
			throw new InvalidOperationException("The collection is read-only.");
		}
		// The value is removed by its normalized key, but the order entry only by the exact key
		// given.
		this.values.removeItemByKey(StringHelper.normalizeKey(key));
		this.keys.removeItem(key);
		this.modified= true;
	}
	
	// Reads ';'-separated name=value parameters starting at textIT and stores them
	final void parseParameters(String text,int textIT)
	{
		// Each pass reads one parameter and returns once no further ';', name or '=' is found.
		// Example: "x;a=1" from 0 finds ';' at 1, reads the name from 2, finds '=' at 3 and stores
		// "1" taken from 4 to the end.
		while (true)
		{
			int[] cursor = new int [] {textIT};
			boolean result = !AddressParser.skipWhitespace(text,cursor,false );
			textIT = cursor[0];
			
			if (result)
			{
				return;
			}
			textIT = StringHelper.indexOf(text,';',textIT);
			if (textIT >= 0)
			{
				// Steps over spaces and repeated separators, so in "; ;" the cursor stops on the
				// last ';'.
				for (int i = textIT; i < text.length(); i++)
				{
					if (text.charAt(i) != 32)
					{
						if (text.charAt(i) == 59) 
                        {
                            textIT = i;
                        }
                        else
                        {
                            break;
                        }
					}
				}
			}
			if (textIT < 0)
			{
				return;
			}
			textIT += 1;
			if (textIT >= text.length())
			{
				return;
			}
			cursor[0] = textIT;
			
			String paramName = AddressParser.parseToken(text,cursor,(TextBuilder) null);
			textIT = cursor[0];
			
			if (StringHelper.hasInvalidChars(paramName))
			{
				throw new FormatException("An invalid character was found in header value.");
			}
			textIT = StringHelper.indexOf(text,'=',textIT);
			if (textIT < 0)
			{
				return;
			}
			textIT += 1;
			if (textIT >= text.length())
			{
				break;
			}
			cursor[0] = textIT;
			
			result =  !AddressParser.skipWhitespace(text,cursor,false);
			textIT = cursor[0];
			
			if (result)
			{
				throw new FormatException("An invalid character was found in header value.");
			}
			String paramValue = null;
			// A quoted value runs to the closing quote, or to the end of the text if there is
			// none, and the cursor moves past that quote.
			if (text.charAt(textIT) == '"')
			{
				textIT += 1;
				int textIT2 = StringHelper.indexOf(text,'"',textIT);
				if (textIT2 < 0)
				{
					textIT2 = text.length();
				}
				paramValue = StringHelper.substring(text,textIT,textIT2 - textIT);
				paramValue = StringHelper.trimChars(paramValue, new char[]{ });
				textIT = textIT2 + 1;
			}
			else
			{
				int textIT2 = textIT;
				textIT = StringHelper.indexOf(text,';',textIT2);
				if (textIT < 0)
				{
					textIT = text.length();
				}
				paramValue = StringHelper.substring(text,textIT2,textIT - textIT2);
				paramValue = StringHelper.trimChars(paramValue, new char[]{ });
			}
			this.set_Item(paramName,paramValue);
		}
	}
}
