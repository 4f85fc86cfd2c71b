/*
 * Holds one rule that maps a font name to a fallback code. The name is matched either by an
 * ordinal string comparison or by a regular expression that the constructor builds once, only when
 * regex mode is on.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.regex.RegexMatcher;
import com.belvovio.signature.internal.chart.layout.ms.System.StringComparerBase;

final class FontHandlingRule
{
	private final String fontName;

	public final int getCode() { return this.fallbackCode; }
	private int fallbackCode;

	private boolean useRegex = false;
	private RegexMatcher regex = null;

	private static final StringComparerBase comparer = StringComparerBase.getOrdinal();

	FontHandlingRule(String fontName, boolean useRegex, int fallbackCode)
	{
		this.fontName = fontName;
		this.useRegex = useRegex;
		if (useRegex)
		{
			this.regex = new RegexMatcher(fontName, 66);
		}
		this.fallbackCode = fallbackCode;
	}

	public final boolean matches(String fontName)
	{
		// In exact mode a match needs the ordinal comparer to return 0. In regex mode the stored
		// matcher is reused, so the pattern is never rebuilt per call.
		return useRegex ? regex.isMatch(fontName) : comparer.Compare(fontName, this.fontName) == 0;
	}
}
