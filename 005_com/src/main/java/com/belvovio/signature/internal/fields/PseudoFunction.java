/*
 * CSS value of kind 9 for a function call, holding its name, its argument list and the rendered
 * text name(args). Two instances are equal when their names match ignoring case and their argument
 * lists are the same.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.BuilderHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class PseudoFunction extends CssValue
{
	private String name;
	private CssValueList arguments;
	private String rendered;

	PseudoFunction(String name, CssValueList arguments)
	{
		// The base constructor needs the text before the fields exist, so a static helper renders
		// it from the caller's list.
		super(9, renderFunction(name, arguments));
		this.name = name;
		this.arguments = new CssValueList(arguments);
		// The cached string is rendered from the stored list and is what getValue returns, while
		// appendTo renders again from the current arguments.
		rendered = renderFunction(this.name, this.arguments);
	}

	PseudoFunction(String name, CssValue value)
	{
		// A single value is wrapped in a list, so name f with argument text x renders as f(x).
		this(name, new CssValueList(value));
	}

	@Override
	final void appendTo(StringBuilder s)
	{
		appendFunction(name, arguments, s);
	}

	@Override
	protected final boolean isSameValue(CssValue other)
	{
		// The cast assumes the caller has already checked that other is a PseudoFunction.
		PseudoFunction f = (PseudoFunction)other;
		if (StringHelper2.equalsIgnoreCase(name, f.name) && arguments.sameAs(f.arguments)) return true;
		return false;
	}

	private static void appendFunction(String name, CssValueList args, StringBuilder s)
	{
		BuilderHelper.append(s, name);
		BuilderHelper.append(s, "(");
		BuilderHelper.append(s, args.toCssText());
		BuilderHelper.append(s, ")");
	}

	private static String renderFunction(String name, CssValueList args)
	{
		StringBuilder s = new StringBuilder();
		appendFunction(name, args, s);
		return s.toString();
	}

	final String getName()
	{
		return name;
	}

	final CssValueList getArguments()
	{
		return arguments;
	}

	@Override
	final Object getValue()
	{
		return rendered;
	}
}
