/*
 * A Holder whose constructor gives the writer a CallbackDispatcher that forwards to this holder's
 * handlers.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.helpers.Holder;

class WorkbookWriter$2 extends Holder 
{ 
	final WorkbookWriter f;
	
	WorkbookWriter$2(WorkbookWriter f)
	{
		this.f = f; 
		f.callbackDispatcher = new CallbackDispatcher(this); 
	} 
}
