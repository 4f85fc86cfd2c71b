package com.aspose.email;

import java.util.Iterator;

class MessageAddedInvoker extends MessageAddedEventHandler
{
	final FolderInfo$1 owner;

	MessageAddedInvoker(FolderInfo$1 owner)
	{
		super();
		this.owner = owner;
	}

	/**
	@param sender object send a message/folder added event.
	@param e updated MessageInfo added.
	*/
	@Override
	public void invoke(Object sender, MessageAddedEventArgs e)
	{
		for (Iterator iterator = this.owner.invocationList.iterator(); iterator.hasNext();)
		{
			MessageAddedEventHandler handler = (MessageAddedEventHandler) iterator.next();
			handler.invoke(sender, e);
		}
	}
}
