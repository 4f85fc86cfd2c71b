/*
 * Pseudo-class selector that matches an element whose language equals the stored one or starts
 * with it plus a hyphen, ignoring case.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class LangSelector extends SimpleSelector
{
	private String language;

	LangSelector(String language)
	{
		StringHelper2.checkNotNull(language);
		this.language = language;
	}

	@Override
	final boolean matches(XmlNode node, int specificity)
	{
		String lang = node.getLanguage();
		if (StringHelper2.equalsIgnoreCase(lang, language)) return true;

		String prefix = language + '-';
		// A shorter language cannot carry the prefix, and the check keeps the substring in range.
		// For example, with "en", "EN-us" matches while "eng" fails because "eng" is not "en-".
		if (lang.length() < prefix.length()) return false;

		lang = lang.substring(0, prefix.length());
		return StringHelper2.equalsIgnoreCase(lang, prefix);
	}

	@Override
	final String toSelectorString(boolean includeType)
	{
		return ":lang(" + ShapeUtils.escape(language) + ")";
	}

	@Override
	protected final String describe()
	{
		return "lang(" + language + ")";
	}
}
