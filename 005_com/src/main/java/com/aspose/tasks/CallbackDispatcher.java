/*
 * Forwards each execute call to every OrderAction in the owning WorkbookWriter$2's handlers list,
 * in iteration order, passing the same node and task to each.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.ms.text.dom.TextNode;

class CallbackDispatcher extends OrderAction 
{ 
	final WorkbookWriter$2 owner;
	
	CallbackDispatcher(WorkbookWriter$2 arg0)
	{
		owner = arg0;
	}
	
	@Override()
	public void execute(TextNode arg1, ProjectTask arg2)
	{
		for (Iterator iterator = owner.handlers.iterator(); iterator.hasNext();)
		{
			OrderAction o = (OrderAction) iterator.next();
			o.execute(arg1, arg2); 
		}
	}
}
