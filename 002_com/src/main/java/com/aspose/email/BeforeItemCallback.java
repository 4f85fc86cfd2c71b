package com.aspose.email;

import com.aspose.email.internal.delegates.AsyncAction;
import com.aspose.email.internal.delegates.AsyncRunner;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.MulticastDelegate;

/** 
 Callback to invoke before processing every message item in the email import or export operation.
*/
public abstract class BeforeItemCallback extends MulticastDelegate
{
	/** 
	 Invoked before processing each message item.
	 The event parameters object can be modified to control whether an item should be imported or exported.
	 
	 @param args Callback event parameters.
	*/
		
	public abstract void invoke(ItemCallbackArgs args);
	
	/** 
	 Invoked before processing each message item (asynchronously).
	 The event parameters object can be modified to control whether an item should be imported or exported.
	 
	 @param item Callback event parameters.
	*/
	public final IAsyncResult beginInvoke(final ItemCallbackArgs item, AsyncCallback callback, Object state)
	{
		return AsyncRunner.start(new AsyncAction(this, callback, state) {
			@Override
			public void execute()
			{
				BeforeItemCallback.this.invoke(item);
			}
		});
	}
	
	public final void endInvoke(IAsyncResult result)
	{
		AsyncRunner.finish(this, result);
	}
}
