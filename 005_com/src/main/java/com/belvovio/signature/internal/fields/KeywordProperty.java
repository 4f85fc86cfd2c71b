/*
 * Base for properties whose value is a single keyword checked by the subclass's isAllowed. It
 * builds declarations either from one position in a value group or from a group holding exactly
 * one value.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.html.fields.refs.IntHolder;

abstract class KeywordProperty extends PropertyBase
{
	protected KeywordProperty(String name, boolean inherited, CssValue initial)
	{
		// A null initial value leaves the property with no initial declaration.
		super(name, inherited, (initial != null) ? new CssDeclaration(initial) : null);
	}

	@Override
	final CssProperty createDeclaration(CssValueList group, int pos, boolean important, IntHolder parameters)
	{
		CssDeclaration result;
		// The holder is set to 1 when the value at pos is accepted and to 0 when it is rejected,
		// in which case null is returned.
		if ((result = wrapIfAllowed(group.get(pos))) != null)
		{
			parameters.set(1);
			return new NamedPart(getName(), result, important);
		}
		parameters.set(0);
		return null;
	}

	@Override
	protected final CssDeclaration deriveValue(CssValueList group)
	{
		// A group with zero or several values yields null.
		return (group.getCount() == 1) ? wrapIfAllowed(group.get(0)) : null;
	}

	private CssDeclaration wrapIfAllowed(CssValue value)
	{
		return isAllowed(value) ? new CssDeclaration(value) : null;
	}

	protected abstract boolean isAllowed(CssValue value);
}
