/*
 * Delegate that reports an exception met while traversing items, together with the id of the item
 * involved; subclasses implement invoke.
 */
package com.aspose.email;

import com.aspose.email.internal.async.AsyncRunner;
import com.aspose.email.internal.async.FuncCallback;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.MulticastDelegate;

public abstract class TraversalExceptionsCallback extends MulticastDelegate {

	public abstract void invoke(TraversalAsposeException exception, String itemId);

	/**
	 * Runs invoke through AsyncRunner; pass the returned result to endInvoke to complete the call.
	 */
	public final IAsyncResult beginInvoke(final TraversalAsposeException exception, final String itemId, AsyncCallback callback, Object state) {
		return AsyncRunner.begin(new FuncCallback(this, callback, state) {
			@Override
			public void run() {
				TraversalExceptionsCallback.this.invoke(exception, itemId);
			}
		});
	}

	public final void endInvoke(IAsyncResult result) {
		AsyncRunner.end(this, result);
	}
}
