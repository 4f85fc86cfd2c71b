package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.foundation.IntToIntMap;

/**
 * Orders strings by per-character weight, ignoring case. Nulls sort first, and when one string is
 * a prefix of the other the shorter comes first.
 */
final class CollationComparator implements java.util.Comparator
{
	private CollationComparator()
	{
	}

	static java.util.Comparator INSTANCE = new CollationComparator();

	/** 
	 Compares two objects and returns a value indicating whether one is less than, equal to, or greater than the other.
	 
	 @param a An object to compare.
	 @param b An object to compare.
	 @return A signed number indicating the relative values of a and b.
	*/
	@Override
	public final int compare(Object a, Object b)
	{
		if (a == b) return 0;
		if (a == null) return -1;
		if (b == null) return 1;

		// Arguments that are not Strings throw ClassCastException.
		String s1 = (String)a;
		String s2 = (String)b;
		int len1 = s1.length();
		int len2 = s2.length();

		int idx1 = 0;
		int idx2 = 0;

		for (; idx1 < len1 && idx2 < len2; idx1++, idx2++)
		{
			int o1 = getCollationWeight(s1.charAt(idx1));
			int o2 = getCollationWeight(s2.charAt(idx2));

			if (o1 != o2)
				return o1 - o2;
		}

		return len1 - len2;
	}

	private static IntToIntMap charOrder;

	static
	{
		int[] chars = new int[] {
			'!', '"', '#', '$', '%', '&', '(', ')', '*', ',', '.', '/', ':', ';', '?', '@',
			'[', '\\', '\'', '-', ']', '^', '_', '`', '{', '|', '}', '~', '+', '<', '='
, '>' };

		charOrder = new IntToIntMap();

		// Each listed character gets its list position, from 0 to 31.
		for (int c : chars)
			charOrder.add(c, charOrder.getCount());
	}

	private static int getCollationWeight(char ch)
	{
		if (!Character.isLetterOrDigit(ch))
		{
			int o = charOrder.get(ch);
			if (!IntToIntMap.isMissing(o))
				return o;

			// Unlisted non-alphanumerics, such as a space, tie with '!' at weight 0.
			return 0;
		}

		// Lowercased and shifted past the punctuation range: '0' weighs 32, and 'a' and 'A' both
		// weigh 81.
		return (Character.toLowerCase(ch)) - '0' + charOrder.getCount();
	}
}
