package com.aspose.email;

import com.aspose.email.internal.async.AsyncInvoker;
import com.aspose.email.internal.async.AsyncTask;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.MulticastDelegate;

/**
 * The event handler for ItemMoved event
 */
public abstract class ItemMovedEventHandler extends MulticastDelegate {
	
	/**
	 * Invoke delegate
	 * 
	 * @param sender Event sender
	 * @param e Event data
	 */
	public abstract void invoke(Object sender, ItemMovedEventArgs e);

	/**
	 * Invoke asynchronously
	 * 
	 * @param sender Event sender
	 * @param e Event data
	 * @param callback The callback handler
	 * @param state Asynchronous state info
	 */
	public final IAsyncResult beginInvoke(final Object sender, final ItemMovedEventArgs e, AsyncCallback callback, Object state) {
		return AsyncInvoker.start(new AsyncTask(this, callback, state) {
			
			@Override
			public void execute() {
				ItemMovedEventHandler.this.invoke(sender, e);
			}
			
		});
	}
	
	/**
	 *	Finish asynchronous execution
	 *
	 * @param result the asynchronous result
	 */
	public final void endInvoke(IAsyncResult result) {
		AsyncInvoker.end(this, result);
	}
}
