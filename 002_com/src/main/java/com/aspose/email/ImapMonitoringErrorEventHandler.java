package com.aspose.email;

import com.aspose.email.internal.async.AsyncAction;
import com.aspose.email.internal.async.AsyncRunner;
import com.aspose.email.internal.common.ApiVisibility;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;

/**
 * Represents a method that handles the Error or OuterError events raised by the folder monitoring
 * engine of the {@link com.aspose.email.ImapClient} class.
 */
@ApiVisibility
public abstract class ImapMonitoringErrorEventHandler extends com.aspose.email.system.MulticastDelegate
{
	public abstract void invoke(Object sender, ImapMonitoringErrorEventArgs e);

	public final IAsyncResult beginInvoke(final Object sender, final ImapMonitoringErrorEventArgs e, AsyncCallback callback, Object object)
	{
		return AsyncRunner.begin(new AsyncAction(this, callback, object)
		{
			@Override
			public void execute()

			{
				ImapMonitoringErrorEventHandler.this.invoke(sender, e);
			}
		});
	}

	public final void endInvoke(IAsyncResult result)
	{
		AsyncRunner.end(this, result);
	}    
}
