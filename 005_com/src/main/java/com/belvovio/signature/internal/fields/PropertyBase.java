/*
 * Base for a property definition with a name, an inherits flag and an optional initial
 * declaration. makeDeclaration turns a value group into one named declaration: a lone inherit or
 * initial stays that keyword, and any other group goes to the subclass's deriveValue, where null
 * means rejection. toDeclarations wraps that declaration in a style declaration. resolveValue
 * swaps the initial keyword for the stored initial value before the base class resolves it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.html.fields.refs.IntHolder;

abstract class PropertyBase extends FunctionHandler2
{
	private CssDeclaration initialValue;

	protected PropertyBase(String name, boolean inherits, CssDeclaration initialValue)
	{
		super(name, inherits);
		this.initialValue = initialValue;
	}

	final CssProperty declarationWithInitial(boolean important)
	{
		// Returns null when the property has no initial value.
		return (initialValue != null) ? new NamedPart(getName(), initialValue, important) : null;
	}

	abstract CssProperty createDeclaration(CssValueList group, int pos, boolean important, IntHolder parameters);

	CssProperty declarationWithKeyword(boolean important)
	{
		// Always builds an inherit declaration, whatever the property's inherits flag says.
		return new NamedPart(getName(), new CssDeclaration(CssValue.inherit), important);
	}

	@Override
	final CssStyleDeclaration toDeclarations(CssValueList group, boolean important)
	{
		CssProperty dec;
		if ((dec = makeDeclaration(group, important)) != null)
		{
			return new CssStyleDeclaration(dec);
		}
		return null;
	}

	@Override
	CssDeclaration resolveValue(CssDeclaration value, ResolveContext context)
	{
		// Without a stored initial value, the initial keyword goes to the base class unchanged.
		if (value.isInitial() && initialValue != null)
		{
			value = initialValue;
		}

		return super.resolveValue(value, context);
	}

	protected final CssProperty makeDeclaration(CssValueList group, boolean important)
	{
		CssDeclaration result;

		// The keyword checks come first, so here deriveValue never receives a lone inherit or
		// initial. Groups with several values still reach it, even if one of them is inherit.
		if (group.getCount() == 1 && group.get(0).matchesValue(CssValue.inherit))
		{
			result = new CssDeclaration(CssValue.inherit);
		}
		else if (group.getCount() == 1 && group.get(0).matchesValue(CssValue.initial))
		{
			result = new CssDeclaration(CssValue.initial);
		}
		else
		{
			result = deriveValue(group);
		}

		if (result != null)
		{
			return new NamedPart(getName(), result, important);
		}

		return null;
	}

	protected abstract CssDeclaration deriveValue(CssValueList group);

	@Override
	final CssDeclaration getInitialValue()
	{
		return initialValue;
	}
}
