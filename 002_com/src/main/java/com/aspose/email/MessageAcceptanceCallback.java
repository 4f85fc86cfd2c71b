/*
 * Wraps a caller-supplied test on a MapiMessage as a delegate that runs either directly through
 * invoke or through the beginInvoke/endInvoke pair. beginInvoke hands AsyncRunner an action that
 * calls invoke and stores its boolean with pushResult, and endInvoke completes the call through
 * AsyncRunner.end before reading that value back.
 */
package com.aspose.email;

import com.aspose.email.internal.hu.AsyncAction;
import com.aspose.email.internal.hu.AsyncRunner;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.MulticastDelegate;

public abstract class MessageAcceptanceCallback extends MulticastDelegate
{
    public abstract boolean invoke(MapiMessage item);


    public final IAsyncResult beginInvoke(final MapiMessage item, AsyncCallback callback, Object obj)
    {
        return AsyncRunner.begin(new AsyncAction(this, callback, obj)
        {
            @Override
            public void execute()
            {
                MessageAcceptanceCallback.this.pushResult(MessageAcceptanceCallback.this.invoke(item));
            }
        });
    }


    public final boolean endInvoke(IAsyncResult ar)
    {
        AsyncRunner.end(this, ar);
        // The stored result comes back from peekResult as an Object, so it is unboxed to a
        // primitive boolean here.
        return ObjectConverter.unbox(peekResult(), boolean.class).booleanValue();
    }


}
