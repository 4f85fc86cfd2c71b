/*
 * Defines an abstract delegate for mail-server validation events. invoke is the synchronous
 * handler subclasses supply, beginInvoke schedules that same invoke on AsyncRunner with the given
 * callback and state, and endInvoke passes the returned IAsyncResult back to AsyncRunner.
 */
package com.aspose.email;

public abstract class MailServerValidatingEventHandler extends com.aspose.email.system.MulticastDelegate
{
	public abstract void invoke(Object sender, com.aspose.email.MailServerValidatingEventArgs e);

	public final com.aspose.email.system.IAsyncResult beginInvoke(final Object sender, final com.aspose.email.MailServerValidatingEventArgs e, com.aspose.email.system.AsyncCallback callback, Object state)
	{
		return com.aspose.email.internal.hu.AsyncRunner.begin(new com.aspose.email.internal.hu.AsyncAction(this, callback, state) {
			@Override
			public void execute() {
				MailServerValidatingEventHandler.this.invoke(sender, e);
			}
		});
	}

	public final void endInvoke(com.aspose.email.system.IAsyncResult result)
	{
        com.aspose.email.internal.hu.AsyncRunner.end(this, result);
	}
}
