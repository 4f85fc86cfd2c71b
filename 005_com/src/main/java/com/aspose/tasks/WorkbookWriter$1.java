/*
 * A Holder whose constructor installs an anonymous StreamHandler as the writer's writeListener.
 * That listener forwards each handle call to every StreamHandler in this holder's handlers list,
 * in iteration order, so handlers must be added here to be reached.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.helpers.Holder;
import com.aspose.tasks.private_.ms.text.dom.TextWriter;

class WorkbookWriter$1 extends Holder 
{ 
	final WorkbookWriter f;
	
	WorkbookWriter$1(WorkbookWriter f)
	{
		this.f = f; 
		f.writeListener = new StreamHandler() 
		{ 
			@Override()
			public void handle(TextWriter arg, Project document)
			{
				for (Iterator iterator = WorkbookWriter$1.this.handlers.iterator(); iterator.hasNext();)
				{
					StreamHandler o = (StreamHandler) iterator.next();
					o.handle(arg, document); 
				}
			} 
		}; 
	} 
}
