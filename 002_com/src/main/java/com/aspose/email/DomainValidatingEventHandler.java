package com.aspose.email;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.MulticastDelegate;

/** 
 Represents the method that will handle the <see cref="EmailWebClientBase.DomainValidating"></see>, <see cref="SmtpClient.DomainValidating"></see> event.
*/
public abstract class DomainValidatingEventHandler extends MulticastDelegate
{
    /** 
     Represents the field invoke method that will handle the DomainValidating event.
     
     @param sender The Object that raised the event. 
     @param e A DomainValidatingEventArgs the details of the DomainValidating events.
    */
    public abstract void invoke(Object sender, DomainValidatingEventArgs e);

    /** 
    Represents field begin invoke method that will handle the DomainValidating event asynchronously.
    
     @param sender The Object that raised the event. 
     @param e A DomainValidatingEventArgs the details of the DomainValidating events.
     @param callback An AsyncCallback delegate.
     @param state The state object passed to the delegate.
     @return Returns System.IAsyncResult . An IAsyncResult object reference if this delegate is invoked asynchronously; otherwise, null.    
    */
    public final IAsyncResult beginInvoke(final Object sender, final DomainValidatingEventArgs e, final AsyncCallback callback, final Object state)
    {
        return com.aspose.email.internal.hu.AsyncRunner.begin(new com.aspose.email.internal.hu.AsyncAction(this, callback, state) {
            @Override
            public void execute() {
                DomainValidatingEventHandler.this.invoke(sender, e);
            }
        });
    }

    /** 
    Ends the asynchronous operation.
     
    @param result Specifies the asynchronous  operation.
    */
    public final void endInvoke(IAsyncResult result)
    {
        com.aspose.email.internal.hu.AsyncRunner.end(this, result);
    } 
}
