/*
 * A named CSS property that pairs a name with a declaration and an importance flag held by the
 * base class, and returns the name from the overridden getter. The keyword constructors wrap the
 * keyword in a new CssDeclaration, and the two-argument forms pass false for importance.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.StringHelper;
import com.belvovio.signature.internal.common.StringUtil;

class CategoryItem extends CssProperty
{
	private String name;

	CategoryItem(String name, CssDeclaration cssDeclaration, boolean important)
	{
		super(cssDeclaration, important);
		// the results of these checks are not used
		StringUtil.isNotEmpty(name);
		StringHelper.equals(name, StringHelper.normalize(name));
		this.name = name;
	}

	CategoryItem(String name, CssDeclaration cssDeclaration)
	{
		this(name, cssDeclaration, false);
	}

	private CategoryItem(String name, CssKeyword cssKeyword, boolean important)
	{
		this(name, new CssDeclaration(cssKeyword), false);
	}

	CategoryItem(String name, CssKeyword cssKeyword)
	{
		this(name, cssKeyword, false);
	}

	@Override
	final String getName()
	{
		return this.name;
	}
}
