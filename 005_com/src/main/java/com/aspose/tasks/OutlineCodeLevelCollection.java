/*
 * Keeps the levels of an outline code as a java.util.AbstractCollection backed by an ordered list.
 * Adding a level stamps its start value with its one-based position. Iteration and toList work on
 * a list built from a new array filled with the current levels.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.SystemArray;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

public  class OutlineCodeLevelCollection extends AbstractCollection
{
	private IObjectCollection<OutlineCodeLevel> items;

	OutlineCodeLevelCollection(IObjectCollection<OutlineCodeLevel> collection)
	{
		items = collection;
	}

	OutlineCodeLevelCollection()
	{
		items = new ObjectList<OutlineCodeLevel>(2);
	}

	public boolean addLevel(OutlineCodeLevel subLevelDocument)
	{
		// The start value is the one-based position, so the first level added gets 1 and the
		// second gets 2.
		subLevelDocument.setStartValue(size() + 1);
		items.addItem(subLevelDocument);

		return true;
	}

	@Override
	public void clear()
	{
		items.clear();
	}

	@Override
	public Iterator<OutlineCodeLevel> iterator()
	{
		// Levels added while iterating are not visited, because the iterator runs over a list
		// built from a separate array.
		List<OutlineCodeLevel> documentList = toList();
		return documentList.iterator();
	}

	@Override
	public int size()
	{
		return items.size();
	}

	public List<OutlineCodeLevel> toList()
	{
		ObjectList<OutlineCodeLevel> fullList = buildList();
		List<OutlineCodeLevel> outlineCodeLevelList = ObjectList.asList(fullList);
		return outlineCodeLevelList;
	}

	ObjectList<OutlineCodeLevel> buildList()
	{
		OutlineCodeLevel[] descriptors = new OutlineCodeLevel[size()];
		items.copyToArray(descriptors, 0);
		ObjectList<OutlineCodeLevel> lev = new ObjectList<OutlineCodeLevel>(SystemArray.asList(descriptors));
		return lev;
	}

	@Override
	public boolean add(Object arg0) {
		// Anything that is not an OutlineCodeLevel fails the cast with a ClassCastException.
		OutlineCodeLevel level = (OutlineCodeLevel) arg0;
		return addLevel(level);
	}
}
