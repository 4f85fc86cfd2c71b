/*
 * Compares, sort-keys and searches strings for one culture, driven by flag bits in a long options
 * value. compareWithOptions and compareRanges settle argument checks and null or empty cases, then
 * compareSubstrings either compares chars ordinally or maps the flags to a Collator strength and
 * decomposition. Collators are created lazily and cached per culture id and per (strength,
 * decomposition) pair in a static map, so instances with the same culture id reuse them under
 * synchronized access. startsWith, endsWith, indexOf and lastIndexOf are built on compareRanges
 * and compareWithOptions.
 */
package com.aspose.tasks.private_.calendar;

import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

import java.text.CollationKey;
import java.text.Collator;
import java.util.HashMap;
import java.util.Map;

public class CompareInfo
{
	/**
	 * The culture supplies the locale for new collators, while cultureId keys the cache and
	 * defines equality and hashing.
	 */
	private Culture culture;
	private int cultureId;
	/**
	 * This culture's portion of collatorCache, null until the first getCollator call binds it.
	 */
	private Map<Pair<Integer, Integer>, Collator> collators;

	/**
	 * Maps culture id to a map of (strength, decomposition) pairs to configured collators; access
	 * to the outer map is guarded by locking on it.
	 */
	private static final Map<Integer, Map<Pair<Integer, Integer>, Collator>> collatorCache = new HashMap<Integer, Map<Pair<Integer, Integer>, Collator>>();
	private static final boolean needsClone;

	static
	{
		// True when getInstance hands back the same object twice, which is what makes getCollator
		// clone before changing strength and decomposition.
		needsClone = Collator.getInstance() == Collator.getInstance();
	}

	private CompareInfo()
	{
	}

	CompareInfo(Culture culture)
	{
		this.culture = culture;
		this.cultureId = culture.getCultureId();
	}

	/**
	 * The first call binds collators to the culture's shared portion, creating it if absent, and
	 * the outer null check skips the cache lock on later calls. Then, under the portion's own
	 * lock, it returns the cached collator for the pair or builds, configures and stores a new
	 * one.
	 */
	private Collator getCollator(int strength, int decomposition)
	{
		Collator collator;
		if (collators == null)
		{
			synchronized (collatorCache)
			{
				if (collators == null)
				{
					Map<Pair<Integer, Integer>, Collator> portion = collatorCache.get(cultureId);
					if (portion == null)
					{
						portion = new HashMap<Pair<Integer, Integer>, Collator>(12);
						collatorCache.put(cultureId, portion);
					}
					collators = portion;
				}
			}
		}
		synchronized (collators)
		{
			// Both values form the key, so (PRIMARY, NO_DECOMPOSITION) and (PRIMARY,
			// FULL_DECOMPOSITION) get separate collators.
			Pair<Integer, Integer> key = new Pair<Integer, Integer>(strength, decomposition);
			collator = collators.get(key);
			if (collator == null)
			{
				collator = Collator.getInstance(Culture.getLocale(culture));
				// we need to clone collator because getInstance returns
				// instance sharing collators.
				if (needsClone)
				{
					collator = (Collator) collator.clone();
				}
				collator.setStrength(strength);
				collator.setDecomposition(decomposition);
				collators.put(key, collator);
			}
		}
		return collator;
	}

	/**
	 * Only options exactly equal to one of the two ordinal values take the char-by-char path; any
	 * other combination, including ordinal-ignore-case mixed with other bits, goes through a
	 * Collator.
	 */
	private int compareSubstrings(String str1, int off1, int len1, String str2, int off2, int len2, long options)
	{
		String cmp1 = str1.substring(off1, off1 + len1);
		String cmp2 = str2.substring(off2, off2 + len2);

		// 0x40000000 is ordinal, 0x10000000 is ordinal ignoring case
		if (options != 1073741824L && options != 268435456L)
		{
			// Determine strength and decomposition
			int strength, decomposition;
			// Bit 1 or 0x10000000 drops case differences by using SECONDARY; adding bit 2 gives
			// PRIMARY, which also drops accent differences. For example, options 3 yields PRIMARY
			// with CANONICAL_DECOMPOSITION, and options 1 yields SECONDARY with NO_DECOMPOSITION.
			if ((options & 1L) == 1L
					|| (options & 0x10000000L) == 0x10000000L)
			{
				if ((options & 2L) == 2L)
				{
					strength = Collator.PRIMARY;
				}
				else
				{
					strength = Collator.SECONDARY;
				}
			}
			else
			{
				strength = Collator.TERTIARY;
			}
			// Bits 4, 8 or 0x10 select full decomposition; otherwise bit 2 selects canonical and
			// no bit selects none.
			if ((options & 8L) == 8L
					|| (options & 4L) == 4L
					|| (options & 0x10L) == 0x10L)
			{
				decomposition = Collator.FULL_DECOMPOSITION;
			}
			else
			{
				if ((options & 2L) == 2L)
				{
					decomposition = Collator.CANONICAL_DECOMPOSITION;
				}
				else
				{
					decomposition = Collator.NO_DECOMPOSITION;
				}
			}
			Collator collator = getCollator(strength, decomposition);
			return collator.compare(cmp1, cmp2);
		}
		else
		{
			return compareChars(cmp1, cmp2, options == 268435456L);
		}
	}

	/**
	 * Returns the difference of the first unequal chars, so "abc" against "abd" gives 'c' - 'd' =
	 * -1. When one string is a prefix of the other the shorter sorts first, so "ab" against "abc"
	 * gives -1.
	 */
	private int compareChars(String str1, String str2, boolean ignoreCase)
	{
		int val = 0;

		if (ignoreCase)
		{
			str1 = StringHelper.toUpperCulture(str1, Culture.getInvariantCulture());
			str2 = StringHelper.toUpperCulture(str2, Culture.getInvariantCulture());
		}
		for (int i = 0; i < str1.length() && i < str2.length(); i++)
		{
			if (str1.charAt(i) != str2.charAt(i))
			{
				val = str1.charAt(i) - str2.charAt(i);
				break;
			}
		}
		if (val == 0)
		{
			if (str1.length() != str2.length())
			{
				val = ((str1.length() - str2.length()) > 0) ? 1 : -1;
			}
		}
		return val;
	}

	/**
	 * Options 0 means a TERTIARY collator with no decomposition.
	 */
	public int compare2(String str1, String str2)
	{
		return compareWithOptions(str1, str2, 0L);
	}

	public int compareWithOptions(String str1, String str2, long options)
	{
		// The mask allows bits 0x1 through 0x10 plus 0x10000000, 0x20000000 and 0x40000000; any
		// other bit set throws.
		if ((options & 0x7000001fL) != options)
			throw new ArgumentException2("options");

		// Null sorts before any non-null string, and two nulls are equal.
		if (str1 == null)
		{
			if (str2 == null)
			{
				return 0;
			}
			return -1;
		}
		if (str2 == null)
		{
			return 1;
		}
		// Two empty strings are equal without building a collator; a single empty string still
		// goes to the full comparison.
		if (str1.length() == 0 && str2.length() == 0)
		{
			return 0;
		}
		return compareSubstrings(str1, 0, str1.length(), str2, 0, str2.length(), options);
	}

	public int compareRanges(String str1, int offset1, int length1, String str2, int offset2, int length2, long options)
	{
		if ((options & 0x7000001fL) != options)
			throw new ArgumentException2("options");

		if (str1 == null)
		{
			if (str2 == null)
			{
				return 0;
			}
			return -1;
		}
		if (str2 == null)
		{
			return 1;
		}
		// This empty-range test runs before the bounds checks, so two zero-length ranges return 0
		// without their offsets being validated.
		if ((str1.length() == 0 || offset1 == str1.length() || length1 == 0) && (str2.length() == 0 || offset2 == str2.length() || length2 == 0))
		{
			return 0;
		}
		if (offset1 < 0 || length1 < 0 || offset2 < 0 || length2 < 0)
		{
			throw new ArgumentException2("Parameter name: Offsets and lengths must not be less than zero");
		}
		if (offset1 > str1.length())
		{
			throw new ArgumentException2("Parameter name: Offset1 is greater than or equal to the length of string1");
		}
		if (offset2 > str2.length())
		{
			throw new ArgumentException2("Parameter name: Offset2 is greater than or equal to the length of string2");
		}
		// This keeps offset plus length inside the string; for "hello" with offset 3, a length of
		// 3 throws because only 2 chars remain.
		if (length1 > str1.length() - offset1)
		{
			throw new ArgumentException2("Parameter name: Length1 is greater than the number of characters from offset1 to the end of string1");
		}
		if (length2 > str2.length() - offset2)
		{
			throw new ArgumentException2("Parameter name: Length2 is greater than the number of characters from offset2 to the end of string2");
		}
		return compareSubstrings(str1, offset1, length1, str2, offset2, length2, options);
	}

	/**
	 * Equality rests only on culture id, matching hashCode.
	 */
	@Override
	public boolean equals(Object value)
	{
		CompareInfo that = (value instanceof CompareInfo) ? (CompareInfo) value : null;
		if (that == null)
			return false;
		return that.cultureId == this.cultureId;
	}

	@Override
	public int hashCode()
	{
		return getCultureId();
	}

	/**
	 * It maps options to strength and decomposition like compareSubstrings, except that 0x10000000
	 * does not lower strength, there is no ordinal path and options are not validated.
	 */
	public CollationKey getSortKey(String source, long options)
	{
		int strength;
		if ((options & 1L) == 1L)
		{
			if ((options & 2L) == 2L)
			{
				strength = Collator.PRIMARY;
			}
			else
			{
				strength = Collator.SECONDARY;
			}
		}
		else
		{
			strength = Collator.TERTIARY;
		}
		int decomposition;
		if ((options & 8L) == 8L
				|| (options & 4L) == 4L
				|| (options & 0x10L) == 0x10L)
		{
			decomposition = Collator.FULL_DECOMPOSITION;
		}
		else
		{
			if ((options & 2L) == 2L)
			{
				decomposition = Collator.CANONICAL_DECOMPOSITION;
			}
			else
			{
				decomposition = Collator.NO_DECOMPOSITION;
			}
		}
		Collator collator = getCollator(strength, decomposition);
		return collator.getCollationKey(source);
	}

	public boolean startsWith(String source, String prefix, long options)
	{
		if (source == null)
		{
			throw new ArgumentNullException2("source");
		}
		if (prefix == null)
		{
			throw new ArgumentNullException2("prefix");
		}
		// This narrower mask also rejects bit 0x20000000.
		if ((options & 0x5000001fL) != options)
		{
			throw new ArgumentException2("options");
		}
		// A shorter source cannot match, and returning here keeps length1 within range for
		// compareRanges.
		if (source.length() < prefix.length())
		{
			return false;
		}
		return (compareRanges(source, 0, prefix.length(), prefix, 0, prefix.length(), options) == 0);
	}

	public boolean endsWith(String source, String suffix, long options)
	{
		if (source == null)
		{
			throw new ArgumentNullException2("source");
		}
		if (suffix == null)
		{
			throw new ArgumentNullException2("suffix");
		}
		if ((options & 0x5000001fL) != options)
		{
			throw new ArgumentException2("options");
		}
		if (source.length() < suffix.length())
		{
			return false;
		}
		// The suffix is compared against the source's tail; for "report.txt" and ".txt" the range
		// is offset 6, length 4.
		return (compareRanges(source, source.length() - suffix.length(), suffix.length(), suffix, 0, suffix.length(), options) == 0);
	}

	public int indexOf(String source, String value)
	{
		return indexOf(source, value, 0, source.length(), 0L);
	}

	public int indexOf(String source, String value, int startIndex, int count)
	{
		return indexOf(source, value, startIndex, count, 0L);
	}

	public int indexOf(String source, String value, int startIndex, int count, long options)
	{
		if (source == null)
		{
			throw new ArgumentNullException2("source");
		}
		if (value == null)
		{
			throw new ArgumentNullException2("value");
		}
		if (startIndex < 0)
		{
			throw new ArgumentOutOfRangeException2("startIndex");
		}
		// The searched window must fit, so source.length() - startIndex has to be at least count.
		if (count < 0 || source.length() - startIndex < count)
		{
			throw new ArgumentOutOfRangeException2("count");
		}
		if ((options & 0x5000001fL) != options)
		{
			throw new ArgumentException2("options");
		}
		// An empty value matches at startIndex.
		if (value.length() == 0)
		{
			return startIndex;
		}
		if (count == 0)
		{
			return -1;
		}
		// When lengths differ, the search slides a window of value.length() chars, fewer near the
		// end of source, and compares each window with the options. For "abcabc" and "ca" with
		// start 0 and count 6, i = 2 gives "ca", and since 2 + 2 <= 6 the result is 2.
		if (source.length() != value.length())
		{
			for (int i = startIndex; i < startIndex + count; i++)
			{
				 int vlen = value.length();
				String cur = StringHelper.substring(source, i, Math.min(vlen, (source.length() - i)));

				if (compareWithOptions(cur, value, options) == 0)
				{
					if (i >= startIndex && i + vlen <= count + startIndex)
						return i;
				}
			}
			return -1;
		}
		// With equal lengths, only the range of count chars at startIndex is compared against the
		// whole value.
		return compareRanges(source, startIndex, count, value, 0, value.length(), options) == 0 ? startIndex : -1;
	}

	public int lastIndexOf(String source, String value, int startIndex, int count)
	{
		return lastIndexOf(source, value, startIndex, count, 0L);
	}

	public int lastIndexOf(String source, String value, int startIndex, int count, long options)
	{
		if (source == null)
		{
			throw new ArgumentNullException2("source");
		}
		if (value == null)
		{
			throw new ArgumentNullException2("value");
		}
		if (startIndex < 0)
		{
			throw new ArgumentOutOfRangeException2("startIndex");
		}
		// Requiring startIndex - count >= -1 keeps the backward window, startIndex - count + 1
		// through startIndex, at index 0 or above.
		if (count < 0 || startIndex - count < -1)
		{
			throw new ArgumentOutOfRangeException2("count");
		}
		if ((options & 0x5000001fL) != options)
		{
			throw new ArgumentException2("options");
		}
		if (count == 0)
		{
			return -1;
		}
		int vlen = value.length();
		if (vlen == 0)
		{
			return startIndex;
		}
		if (source.length() != value.length())
		{
			int i;

			// The search walks i down from startIndex over count positions and keeps the first
			// match that ends at or before startIndex. For "abcabc" and "bc" with startIndex 5 and
			// count 6, i = 5 gives "c" and fails, while i = 4 gives "bc" ending at 5, so the
			// result is 4.
			for (i = startIndex; i > startIndex - count; i--)
			{
				int len = value.length();
				String cur = StringHelper.substring(source, i, Math.min(len, (source.length() - i)));
			
				if (compareWithOptions(cur, value, options) == 0)
				{
					if (i <= startIndex && i >= startIndex - count)
					{
						// the match must end at or before startIndex
						int k = i + len - 1;
						if (k <= startIndex && vlen <= count)
						{
							return i;
						}
					}
				
				}
			}
			return -1;
		}
		// With equal lengths, the whole strings are compared regardless of startIndex and count,
		// and a match yields 0.
		return compareWithOptions(source, value, options) == 0 ? 0 : -1;
	}

	@Override
	public String toString()
	{
		return "CompareInfo - " + cultureId;
	}

	public int getCultureId()
	{
		return cultureId;
	}

	/**
	 * Serves as the collator cache key; value equality lets the fresh Pair built on each lookup
	 * find an existing entry.
	 */
	private class Pair<T1, T2>
	{

		private T1 first;
		private T2 second;

		public Pair(T1 first, T2 second)
		{
			this.first = first;
			this.second = second;
		}

		@Override
		public boolean equals(Object o)
		{
			if (this == o)
				return true;
			if (o == null)
				return false;
			@SuppressWarnings("rawtypes")
			Pair pair = (Pair) o;
			return (first.equals(pair.first) && second.equals(pair.second));
		}

		@Override
		public int hashCode()
		{
			return (31 * first.hashCode() + second.hashCode());
		}

	}
}
