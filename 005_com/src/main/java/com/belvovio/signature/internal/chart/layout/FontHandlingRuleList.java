/*
 * Keeps an ordered list of font handling rules and resolves a font name to a fallback code. Rules
 * are only ever appended, as exact or regex rules. The lookup walks the list from its end, so a
 * rule added later overrides an earlier rule for the same name. Iteration through either
 * enumerator or the Java iterator yields the rules in insertion order.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.INonGenericEnumerator;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericSource;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;

import java.util.Iterator;

final class FontHandlingRuleList implements GenericSource < FontHandlingRule >
{
	private final GenericList < FontHandlingRule > rules;

	FontHandlingRuleList()
	{
		rules = new GenericList < FontHandlingRule >();
	}
	FontHandlingRuleList(FontHandlingRuleList list)
	{
		rules = new GenericList < FontHandlingRule >(list.rules);
	}

	public final int getRuleCount()
	{
		return rules.size();
	}
	public final FontHandlingRule getRule(int index)
	{
		return rules.get_Item(index);
	}

	public final void addRule(String fontName, int fallbackCode)
	{
		rules.addItem(new FontHandlingRule(fontName, false, fallbackCode));
	}

	public final void addRegexRule(String fontNameRegex, int fallbackCode)
	{
		try
		{
			rules.addItem(new FontHandlingRule(fontNameRegex, true, fallbackCode));
		}
		catch (ArgumentException2 e)
		{
			// A regex rule whose pattern fails with ArgumentException2 is rethrown as
			// DocumentException. The rule is never added, because the exception happens before
			// addItem.
			throw new DocumentException("Can't create Regex-based FontHandlingRule", e);
		}
	}

	// Later rules take precedence over earlier ones.
	public final int findFallbackCode(String fontName)
	{
		// Scanning from the last index down gives the later rule priority. With rules [Arial→3,
		// Arial→5], looking up Arial returns 5.
		for (int i = getRuleCount() - 1; i >= 0; i--)
		{
			FontHandlingRule rule = getRule(i);
			if (rule.matches(fontName))
			{
				return rule.getCode();
			}
		}
		// 0 comes back when nothing matches, including on an empty list. Callers cannot tell this
		// apart from a matching rule whose code is 0.
		return 0;
	}

	@Override
	public final IEnumerator < FontHandlingRule > getEnumerator14()
	{
			return rules.getIterator();
	}



	@Override
	public INonGenericEnumerator getEnumerator()
	{
		return this.getEnumerator14();
	}

	@Override
	public Iterator iterator() {
		return this.getEnumerator14();
	}

}
