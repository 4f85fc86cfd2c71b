/*
 * Maps string keys to string values without regard to letter case: get_Item, set_Item and remove
 * each reject a null key with ArgumentNullException2, then lower-case it under the current culture
 * before using the wrapped ObjectDictionary. Because keys are stored lower-cased, "Name" and
 * "NAME" address one entry, and getKeys returns the lower-cased forms. Iteration walks the same
 * map through its dictionary enumerator.
 */
package com.aspose.email.collections.strings;

import com.aspose.email.internal.text.CalendarProvider;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.system.collections.BigDecimal2;
import com.aspose.email.system.collections.Collection;
import com.aspose.email.system.collections.IndexedList;
import com.aspose.email.system.collections.ObjectDictionary;
import com.aspose.email.exceptions.ArgumentNullException2;

import java.util.Iterator;

public class StringDictionary implements IndexedList
{
	private ObjectDictionary map;

    public StringDictionary()
    {
    	map = new ObjectDictionary();
    }

    public String get_Item(String key)
    {
    	if (key == null)
            throw new ArgumentNullException2("key");
        // The String cast holds because set_Item is the only method here that writes into map, and
        // it accepts only String values.
        return (String)map.get_Item(StringUtil.toLowerCulture(key,CalendarProvider.getCurrentCulture()));
    }

    public void set_Item(String key, String value)
    {
    	if (key == null)
            throw new ArgumentNullException2("key");
        // The culture is read on every call, so a later lookup finds this entry only if that
        // culture lowers the key the same way.
        map.set_Item(StringUtil.toLowerCulture(key,CalendarProvider.getCurrentCulture()), value);
    }

    public Collection getKeys()
    {
        return map.getKeys();
    }

    @Override
	public BigDecimal2 getEnumerable() {
    	return map.getDictionaryEnumerator();
	}

    public void remove(String key)
    {
    	if (key == null)
            throw new ArgumentNullException2("key");
    	map.removeItem(StringUtil.toLowerCulture(key,CalendarProvider.getCurrentCulture()));
    	
    }

	@Override
	public Iterator iterator() {
		return getEnumerable();
	}
}
