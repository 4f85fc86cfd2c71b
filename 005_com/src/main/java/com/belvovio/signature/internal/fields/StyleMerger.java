/*
 * Merges a parent's declarations into a child's style builder. Each builder property whose value
 * is inherit is removed and, if the parent has a non-inherit value, replaced by the parent's
 * declaration and flags. Then each parent declaration whose property the resolver marks as
 * inherited, and which the builder lacks, is added with its flags.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.BuilderHelper;

import java.util.ArrayList;
import java.util.Iterator;

final class StyleMerger
{
	private BorderSet4 resolver;

	StyleMerger(BorderSet4 resolver)
	{
		this.resolver = resolver;
	}

	final void mergeDeclarations(CssStyleBuilder2 into, CssStyleDeclaration from)
	{
		CssStyleDeclaration.noop();

		// Names are collected first so the builder is not changed while it is being iterated.
		ArrayList<String> remove = new ArrayList<String>();

		Iterator iterator = into.iterator();
		while (iterator.hasNext())
		{
			CssProperty dec = (CssProperty)iterator.next();
			if (dec.getValue().isInherit())
			{
				BuilderHelper.add(remove, (Object)dec.getName());
			}
		}

		for (String s : remove)
		{
			into.remove(s);
			CssProperty dec;
			// If the parent lacks the property or also has inherit, the property stays removed.
			if ((dec = from.get(s)) != null && !dec.getValue().isInherit())
			{
				into.add(dec);
				into.setFlagsFrom(s, from);
			}
		}

		for (CssProperty dec : (Iterable<CssProperty>)from)
		{
			FunctionHandler2 h;
			// The resolver decides inheritance by property name, so a property that is not
			// inherited is never copied down.
			if ((h = resolver.getProperty(dec.getName())).isInherited() && into.get(dec.getName()) == null)
			{
				into.add(dec);
				into.setFlagsFrom(dec.getName(), from);
			}
		}
	}
}
