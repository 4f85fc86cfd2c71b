/*
 * Counts matches of the PREFIX pattern in text, keyed by each match's first group, in a sorted
 * dictionary exposed by getCounts; counts accumulate across calls to countWords.
 */
package com.aspose.email;

import com.aspose.email.internal.regex.RegexMatch;
import com.aspose.email.internal.regex.Base64Encoder;
import com.aspose.email.system.collections.generic.SortedDictionary;

class WordFrequencyCounter
{
	public static final String PREFIX = StringDecoder.decode(new byte[] { });
	private final SortedDictionary<String, Integer> counts = new SortedDictionary<String, Integer>();

	public final SortedDictionary<String, Integer> getCounts()
	{
		return counts;
	}

	public WordFrequencyCounter()
	{
	}

	public final void countWords(String value)
	{
		// When checkLicense returns 0, counting stops once 3000 distinct words are stored.
		boolean limited = LicenseVerifier.checkLicense() == 0;
		for (RegexMatch m = new Base64Encoder(PREFIX, 0).match(value); m.isSuccess(); m = m.nextMatch())
		{
			increment(m.getGroups().get(1).getValue());
			if (limited && counts.size() >= 3000)
			{
				break;
			}
		}
	}

	private void increment(String w)
	{
		// A new word starts at 1, and each repeat adds one.
		if (!counts.containsKey(w))
		{
			counts.addItem(w, 1);
		}
		else
		{
			counts.set_Item(w, counts.get_Item(w) + 1);
		}
	}
}
