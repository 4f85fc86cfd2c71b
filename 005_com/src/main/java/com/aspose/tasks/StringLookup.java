/*
 * Formats a date by a named pattern. The key is lower-cased and looked up in a static table filled
 * once at class load, and the matching pattern is passed to the date's format method; an unknown
 * key yields null.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.StringHelper;

class StringLookup
{
	private static final HashIntMap<String, String> names = new HashIntMap<String, String>();
	
	static
	{
		names.add(StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}));
		
		names.add(StringDecoder.decode(new byte[]{}), 
				StringDecoder.decode(new byte[]{}));
		
		names.add(StringDecoder.decode(new byte[]{})
				, StringDecoder.decode(new byte[]{}));
		
		names.add(StringDecoder.decode(new byte[]{})
				, StringDecoder.decode(new byte[]{}));
		
		names.add(StringDecoder.decode(new byte[]{}), 
				StringDecoder.decode(new byte[]{}));
		
		names.add(StringDecoder.decode(new byte[]{})
				, StringDecoder.decode(new byte[]{}));
		
		names.add(StringDecoder.decode(new byte[]{})
				, StringDecoder.decode(new byte[]{}));
	}

	static String lookup(DateValue value, String key)
	{
		String transformedName = null;
		String[] code = new String[1];
		boolean result = names.tryGetValue(StringHelper.toLowerInvariant(key), 
				code);
		String pattern = code[0];
		if (result)
		{
			// Returns the date formatted with the pattern, not the pattern itself.
			transformedName = value.format(pattern);
		}

		return transformedName;
	}
}
