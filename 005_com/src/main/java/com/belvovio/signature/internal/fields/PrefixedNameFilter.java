/*
 * Matches names by exact string equality and qualifies names with an optional prefix joined by a
 * bar. Prefix svg and name rect give svg|rect, while an empty prefix leaves the name as it is.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.StringHelper;
import com.belvovio.signature.internal.common.StringUtil;

final class PrefixedNameFilter extends PseudoClassMatcher
{
	private String mPrefix;
	private String expectedName;

	PrefixedNameFilter(String prefix, String expectedName)
	{
		// the result of this check is not used
		StringUtil.isNotEmpty(expectedName);
		this.mPrefix = prefix;
		this.expectedName = expectedName;
	}

	@Override
	final boolean matches(String name)
	{
		// The prefix plays no part in matching.
		return StringHelper.equals(this.expectedName, name);
	}

	@Override
	final String resolvePrefix(String name)
	{
		if (StringUtil.isNotEmpty(this.mPrefix))
		{
			return this.mPrefix + "|" + name;
		}
		return name;
	}
}
