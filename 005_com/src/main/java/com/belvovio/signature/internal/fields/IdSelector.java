/*
 * Selector part that matches an element whose id, read through getPrefix("id"), equals the stored
 * id. It reports the shared specificity (1,0,0).
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class IdSelector extends AbstractStyleValue
{
	private String id;
	private static InlineVersion idSpecificity = new InlineVersion(1, 0, 0);

	IdSelector(String id)
	{
		StringHelper2.checkNotNull(id);
		this.id = id;
	}

	@Override
	final boolean matches(XmlNode node, int specificity)
	{
		String nodeId;
		// An element without an id never matches.
		if ((nodeId = node.getPrefix("id")) == null) return false;

		// mode 2 compares ids case-insensitively
		if (specificity == 2)
		{
			return StringHelper2.equalsIgnoreCase(id, nodeId);
		}

		// Every mode other than 2 needs an exact, case-sensitive match.
		return StringHelper.equals(id, nodeId);
	}

	@Override
	final InlineVersion getSpecificity()
	{
		return idSpecificity;
	}

	@Override
	final String toSelectorString(boolean includeType)
	{
		// The id is escaped, so characters that are special in selectors survive re-parsing.
		return "#" + ShapeUtils.escape(id);
	}

	@Override
	protected final String describe()
	{
		return id;
	}
}
