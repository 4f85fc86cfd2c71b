/*
 * Wraps an ordered list of AssignmentBuilder items together with a ProjectValueContext; code
 * outside the package can only count and iterate the items, while add and getAt are
 * package-private.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections2.ObjectList;

public class NodeList3 implements Iterable<AssignmentBuilder>
{
	private final ProjectValueContext context;
	private final ObjectList<AssignmentBuilder> items;

	NodeList3(ProjectValueContext context)
	{
		this.context = context;
		this.items = new ObjectList<AssignmentBuilder>();
	}

	/**
	 * Keeps the given list itself, so later appends through either reference show up in both.
	 */
	NodeList3(ProjectValueContext context, ObjectList<AssignmentBuilder> items)
	{
		this.context = context;
		this.items = items;
	}

	public int getCount()
{
		return items.size();
	}

	@Override
	public Iterator<AssignmentBuilder> iterator()
{
		@SuppressWarnings("rawtypes")
		Iterator<AssignmentBuilder> iterator = items.getEnumerator();
        return iterator;
	}

	@SuppressWarnings("unchecked")
    void add(AssignmentBuilder item)
{
		items.append(item);
	}

	AssignmentBuilder getAt(int index)
{
		return items.getAt(index);
	}
}
