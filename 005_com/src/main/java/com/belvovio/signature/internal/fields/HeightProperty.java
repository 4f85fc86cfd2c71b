/*
 * Non-inherited height property with initial auto. It checks candidate values and can write a
 * resolved height into a table row's format.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;

final class HeightProperty extends KeywordProperty
{
	private boolean allowNegative;

	HeightProperty(boolean allowNegative)
	{
		super("height", false, CssValue.auto);
		this.allowNegative = allowNegative;
	}

	@Override
	protected final boolean isAllowed(CssValue value)
	{
		if (value.matchesValue(CssValue.auto)) return true;
		// Any other value must be of kind 5 or pass allowsAuto with the allowNegative setting.
		if (!(value.getKind() == 5 || value.allowsAuto(allowNegative))) return false;
		// Negative numbers are rejected after that check, and NaN fails too, since its comparison
		// is false.
		if (!(value.getNumber() >= 0)) return false;
		return true;
	}

	@Override
	final void applyTo(CssDeclaration value, TableRow row)
	{
		value.getCount();

		double height;
		// A result of -Double.MAX_VALUE means no numeric height, and the row is then left
		// unchanged.
		if (!MathHelper.equals((height = CssLayoutHelper.getNumericValue(value)), -Double.MAX_VALUE))
		{
			row.getRowFormat().setHeight(height);
			row.getRowFormat().setHeightRule(0);
		}
	}
}
