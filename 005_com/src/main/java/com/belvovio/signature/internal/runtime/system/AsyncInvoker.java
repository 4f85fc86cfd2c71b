/*
 * Runs a subclass's execute body through AsyncDispatcher: beginInvoke wraps this invoker, the
 * callback and the state in an AsyncCall whose run passes the given parent result, not the
 * returned one, to execute.
 */
package com.belvovio.signature.internal.runtime.system;

import com.belvovio.signature.internal.core.common.drawing.internal.async.AsyncCall;
import com.belvovio.signature.internal.core.common.drawing.internal.async.AsyncDispatcher;

abstract public class AsyncInvoker extends Delegate
{
	public abstract void execute(IAsyncResult executeResult);

	public final IAsyncResult beginInvoke(final IAsyncResult parent, AsyncInvoker callback, Object asyncState)
	{
		return AsyncDispatcher.begin(new AsyncCall(this, callback, asyncState)
		{
			@Override
			public void run()
			{
				AsyncInvoker.this.execute(parent);
			}
		});
	}
}
