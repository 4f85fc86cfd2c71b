/*
 * Formats a double by a named format whose name is trimmed and lower-cased. An alias name maps to
 * a pattern applied through DoubleUtil, with the current culture's number format switched to mode
 * 2 for that call. Any other name is looked up in a second table whose entries hold two strings,
 * one chosen by the value's magnitude. Both tables are static and filled once at class load.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;

class NumberFormatter
{
	/**
	 * Maps an alias name to a pattern; a hit here takes precedence over the patterns table.
	 */
	private static final HashIntMap<String, String> aliases = new HashIntMap<String, String>();
	
	static {
		aliases.add(
				StringDecoder.decode(new byte[]{})
				,StringDecoder.decode(new byte[]{})
				);
		
		aliases.add(
				StringDecoder.decode(new byte[]{})
				, StringDecoder.decode(new byte[]{})
				);
		
		aliases.add(
				StringDecoder.decode(new byte[]{})
				, StringDecoder.decode(new byte[]{})
				);
		
		aliases.add(
				StringDecoder.decode(new byte[]{})
				, StringDecoder.decode(new byte[]{})
				);
		
		aliases.add(
				StringDecoder.decode(new byte[]{})
				, StringDecoder.decode(new byte[]{})
				);
		
		aliases.add(
				StringDecoder.decode(new byte[]{})
				, StringDecoder.decode(new byte[]{})
				);
	}

	private static class SignedPattern
	{
		private final String negative;
		private final String positive;

		SignedPattern(String positive, String negative)
		{
			this.positive = positive;
			this.negative = negative;
		}

		public String pick(boolean positive)
		{
			return positive ? this.positive : this.negative;
		}
	}

	private static final HashIntMap<String, SignedPattern> patterns;

	static
	{
		patterns = new HashIntMap<String, NumberFormatter.SignedPattern>();

		patterns.add(
    			StringDecoder.decode(new byte[]{}),
    			new SignedPattern(
    					StringDecoder.decode(new byte[]{}),
    					StringDecoder.decode(new byte[]{})
    			)
    			);
    	patterns.add(
    			StringDecoder.decode(new byte[]{}),
    			new SignedPattern(
    					StringDecoder.decode(new byte[]{}),
    					StringDecoder.decode(new byte[]{})
    			)
    			);
    	patterns.add(
    			StringDecoder.decode(new byte[]{}),
    			new SignedPattern(
    					StringDecoder.decode(new byte[]{}),
    					StringDecoder.decode(new byte[]{})
    			)
    			);
	}

	static String format(double value, String format)
	{
		String key = StringHelper.toLowerInvariant(StringHelper.trimWhitespace(format));
		String[] code = new String[1];
		boolean inner = !aliases.tryGetValue(key, code);
		String pattern = code[0];
		if (inner)
		{
			return formatWithPattern(value, key);
		}
		else
		{
			// The previous mode is saved and restored in finally, so the culture is left as it was
			// even when formatting throws.
			int mode = Culture.getCurrent().getNumberFormat().getMode();
			Culture.getCurrent().getNumberFormat().setMode(2);
			try
			{
				return DoubleUtil.formatDoubleWithPattern(value, pattern);
			}
			finally
			{
				Culture.getCurrent().getNumberFormat().setMode(mode);
			}
		}
	}

	private static String formatWithPattern(double value, String name)
	{
		String transformedName = null;
		SignedPattern[] pattern = new SignedPattern[1];
		boolean result = patterns.tryGetValue(name, pattern);
		SignedPattern transform = pattern[0];
		if (result)
		{
			// Double.MIN_VALUE is the smallest positive double, so the first string is picked for
			// any non-zero value, such as -3 as well as 3. The second string is picked only for
			// zero or NaN.
			transformedName = transform.pick((MathHelper.abs(value) > Double.MIN_VALUE));
		}

		// Returns the selected string itself, not the value formatted with it, and null when the
		// name is in neither table.
		return transformedName;
	}
}
