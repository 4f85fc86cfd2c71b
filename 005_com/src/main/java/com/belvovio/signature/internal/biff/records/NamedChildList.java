/*
 * Presents a fixed snapshot of descendant elements that match a name, and optionally a prefix, as
 * a NodeList2. The constructor walks the parent's subtree once. Later tree changes do not show in
 * iteration, size, findChild or getChild, which all read the snapshot.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.common.system.StringUtil;
import com.belvovio.signature.internal.office.biff.records.common.system.collections.ListHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class NamedChildList extends NodeList2
{
	private String name;
	private String prefix;
	private ArrayList matches = new ArrayList();

	public NamedChildList(com.belvovio.signature.internal.biff.records.Node2 parent, String name)
	{
		super(parent);
		this.name = name;
		collectMatches(parent);
	}

	public NamedChildList(com.belvovio.signature.internal.biff.records.Node2 parent, String prefix, String name)
	{
		super(parent);
		this.name = name;
		this.prefix = prefix;
		collectMatches(parent);
	}

	@Override
	public Iterator iterator()
	{
		return matches.iterator();
	}

	@Override
	public int size()
	{
		return matches.size();
	}

	@Override
	public Node2 findChild(String name)
	{
		for (int i = 0; i < matches.size(); i++)
		{
			final Node2 node = (Node2)matches.get(i);
			// Compares the full name here, while collection compared the bare name and prefix
			// separately.
			if (StringUtil.equals(node.getFullName(), name))
			{
				return node;
			}
		}

		return null;
	}

	@Override
	public Node2 getChild(int index)
	{
		// Indexes the snapshot, so an out-of-range index throws from ArrayList.
		return (Node2)matches.get(index);
	}

	private void collectMatches(Node2 node)
	{
		// Depth-first in sibling order over element children only; other node types are neither
		// matched nor descended into. A matched element is not searched further, so in x/x only
		// the outer x is kept. A name match with the wrong prefix is still descended into.
		for (Node2 child = node.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (child.nodeType == 1)
			{
				if (StringUtil.equals(child.name, name))
				{
					if (prefix == null)
					{
						ListHelper.add(matches, child);
					}
					else
					{
						if (StringUtil.equals(prefix, child.prefix))
						{
							ListHelper.add(matches, child);
						}
						else
						{
							collectMatches(child);
						}
					}
				}
				else
				{
					collectMatches(child);
				}
			}
		}
	}
}
