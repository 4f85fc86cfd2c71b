/*
 * List adapter over an ObjectList of field definitions: the typed add, get and remove methods do
 * the work, and the raw AbstractList methods cast their arguments and delegate to them.
 */
package com.aspose.tasks;

public class FieldDefList extends java.util.AbstractList
{
	private final com.aspose.tasks.private_.collections2.ObjectList<FieldDef>
			items;

	FieldDefList()
	{
		items =
				new com.aspose.tasks.private_.collections2.ObjectList<FieldDef
						>();
	}

	FieldDefList(com.aspose.tasks.private_.collections2.ObjectList<FieldDef> values)
	{
		items =
				new com.aspose.tasks.private_.collections2.ObjectList<FieldDef
						>(values);
	}

	/**
	 * Always reports success; exceptions from append propagate to the caller.
	 */
	public boolean addField(FieldDef value)
	{
		items.append(value);
		return true;
	}

	public FieldDef getField(int index)
	{
		return items.getAt(index);
	}

	@Override
	public java.util.Iterator<FieldDef> iterator()
	{
		return items.getEnumerator();
	}

	/**
	 * Looks up the item at index, then removes it by value and returns it.
	 */
	public FieldDef removeField(int index)
	{
		FieldDef item = items.getAt(index);
		items.removeItem(item);
		return item;
	}

	@Override
	public int size()
	{
		return items.size();
	}

	@Override
	public Object remove(int index)
	{
		return this.removeField(index);
	}

	@Override
	public Object get(int index)
	{
		return this.getField(index);
	}

	@Override
	public boolean add(Object value)
	{
		// An argument that is not a FieldDef fails the cast with ClassCastException.
		return this.addField((FieldDef) value);
	}
}
