package com.aspose.email;

import java.util.Iterator;

class ItemMovedInvoker extends ItemMovedEventHandler
{
	final FolderInfo$2 owner;

	ItemMovedInvoker(FolderInfo$2 owner)
	{
		super();
		this.owner = owner;
	}

	/**
	@param sender object send a item moved.
	@param e Result when move msg are completed.
	*/
	@Override
	public void invoke(Object sender, ItemMovedEventArgs e)
	{
		for (Iterator iterator = this.owner.invocationList.iterator(); iterator.hasNext();)
		{
			ItemMovedEventHandler handler = (ItemMovedEventHandler) iterator.next();
			handler.invoke(sender, e);
		}
	}
}
