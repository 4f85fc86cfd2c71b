/*
 * Tracks nested scopes of RuleSet nodes as a growable array stack and answers namespace questions
 * against them. Prefixes resolve from the innermost scope outward, and the checks classify the
 * resolved namespace against the markup-compatibility URI, the shared IgnorableNamespaces list and
 * the names each scope holds.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class NamespaceStack
{
	private RuleSet[] nodes = new RuleSet[64];
	private int count;

	public final void push(RuleSet node)
	{
		// When full, the array grows by half plus eight slots, so 64 becomes 104; the old entries
		// are copied before the push.
		if (count >= nodes.length)
		{
			RuleSet[] newNodes = new RuleSet[nodes.length + nodes.length / 2 + 8];
			for (int i = 0; i < nodes.length; i++)
			{
				newNodes[i] = nodes[i];
			}
			nodes = newNodes;
		}
		nodes[count++] = node;
	}

	public final int size()
	{
		return count;
	}

	public final void pop()
	{
		count--;
	}

	public final RuleSet peek()
	{
		return nodes[count - 1];
	}

	/**
	 * An n of 0 gives the top scope, 1 the one beneath it.
	 */
	public final RuleSet peekAt(int n)
	{
		return nodes[count - 1 - n];
	}

	public final String lookupNamespace(String prefix)
	{

		for (int i = count - 1; i >= 0; i--)
		{
			String ns = nodes[i].findValue(prefix);
			if (ns != null)
			{
				return ns;
			}
		}
		return null;
	}

	public final boolean isCompatibilityNamespace(String prefix)
	{
		String ns = lookupNamespace(prefix);
		if ("http://schemas.openxmlformats.org/markup-compatibility/2006".equals(ns))
		{
			return true;
		}

		// A namespace on the shared ignorable list is never a compatibility namespace, even if a
		// scope names it.
		for (int i = 0; i < IgnorableNamespaces.namespaces.getCount(); i++)
		{
			if (StringUtils.equals(ns, IgnorableNamespaces.namespaces.getAt(i).namespaceUri))
			{
				return false;
			}
		}

		for (int index = count - 1; index >= 0; index--)
		{
			for (int key = 0; key < nodes[index].getNameCount(); key++)
			{
				if (nodes[index].containsName(ns))
				{
					return true;
				}
			}
		}
		return false;

	}

	public final boolean isCompatibilityElement(String prefix, String localName)
	{
		String ns = lookupNamespace(prefix);
		for (int index = count - 1; index >= 0; index--)
		{
			for (int key = 0; key < nodes[index].getNameCount(); key++)
			{
				if (nodes[index].matchesFilter(ns, localName))
				{
					return true;
				}
			}
		}

		// With no scope match, only AlternateContent, Choice and Fallback in the
		// markup-compatibility namespace count.
		return "http://schemas.openxmlformats.org/markup-compatibility/2006".equals(ns) && ("AlternateContent".equals(localName) || "Choice".equals(localName) || "Fallback".equals(localName));
	}

	public final boolean isIgnorableNamespace(String prefix)
	{
		String ns = lookupNamespace(prefix);

		for (int i = 0; i < IgnorableNamespaces.namespaces.getCount(); i++)
		{
			if (StringUtils.equals(ns, IgnorableNamespaces.namespaces.getAt(i).namespaceUri))
			{
				return true;
			}
		}
		return false;
	}
}
