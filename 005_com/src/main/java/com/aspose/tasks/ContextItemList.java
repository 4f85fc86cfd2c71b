package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;

/**
 * Result collection bound to a context.
 * 
 */
class ContextItemList extends CustomFieldValueCollection
{
	/**
	 * Parent.
	 */
	private final ProjectValueContext context;
	
	/**
	 * Initializes a new instance of the {@link ContextItemList} class.
	 * 
	 * @param parent Parent.
	 * @param items Collection to wrap.
	 */
	ContextItemList(ProjectValueContext parent, IObjectCollection<CustomFieldValue> items)
	{
		super(parent.get(ContextKeys.ORDER.toKey()).intValue(), items);
		context = parent;
	}
	
	/**
	 * Initializes a new instance of the {@link ContextItemList} class.
	 * 
	 * @param parent Parent.
	 */
	ContextItemList(ProjectValueContext parent)
	{
		super(parent.get(ContextKeys.ORDER.toKey()).intValue());
		context = parent;
	}
	
	@Override
	protected boolean addItem(CustomFieldValue item, boolean update)
	{
		if (context.get(ContextKeys.MODE).intValue() != 8 && update)
		{
			throw new InvalidOperationException2(ByteUtil.decode(new byte[]{}));
		}
		
		return super.addItem(item, update);
	}
}
