package com.aspose.email;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.MulticastDelegate;

/// <summary>
/// Represents a function which executes as a template routine.
/// </summary>
public abstract class TemplateRoutine extends MulticastDelegate {
	public abstract Object invoke(Object[] args);

	/// <summary>
	/// Begins an async invocation of the routine.
	/// </summary>
	public final IAsyncResult beginInvoke(Object[] args, AsyncCallback callback, Object state) {
		return com.aspose.email.internal.async.AsyncInvoker.begin(new com.aspose.email.internal.async.AsyncOperation(this, callback, state) {
			@Override
			public void execute() {
				TemplateRoutine.this.pushResult(TemplateRoutine.this.invoke(args));
			}
		});
	}

	/// <summary>
	/// Ends an async invocation of the routine.
	/// </summary>
	public final Object endInvoke(IAsyncResult result) {
		com.aspose.email.internal.async.AsyncInvoker.end(this, result);
		return com.aspose.email.internal.types.TypeCaster.cast(this.peekResult(), Object.class);
	}
}
