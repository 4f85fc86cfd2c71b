/*
 * Event-handler delegate for message-added notifications that runs invoke either directly or
 * through the beginInvoke/endInvoke pair. beginInvoke hands AsyncRunner an action that calls
 * invoke with the captured sender and args.
 */
package com.aspose.email;

import com.aspose.email.internal.hu.AsyncAction;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.MulticastDelegate;

public abstract class MessageAddedEventHandler extends MulticastDelegate
{
    public abstract void invoke(Object sender, MessageAddedEventArgs args);

    public final IAsyncResult beginInvoke(final Object sender, final MessageAddedEventArgs args, AsyncCallback callback, Object obj)
    {
        return com.aspose.email.internal.hu.AsyncRunner.begin(new AsyncAction(this, callback, obj)
        {

            @Override
            public void execute()
            {
                MessageAddedEventHandler.this.invoke(sender, args);
            }
        });
    }

    public final void endInvoke(IAsyncResult ar)
    {
        // The handler returns nothing, so unlike a result-bearing delegate no value is read back
        // after the call completes.
        com.aspose.email.internal.hu.AsyncRunner.end(this, ar);
    }


}
