package com.aspose.email;

import com.aspose.email.internal.delegates.AsyncAction;
import com.aspose.email.internal.delegates.AsyncRunner;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.MulticastDelegate;

/** 
 This callback is used to determine if Autodiscover should follow a redirection.
*/
public abstract class AutodiscoverRedirectionUrlValidationCallback extends MulticastDelegate
{
	/** 
	 Function to call to determine if Autodiscover should follow a redirection.
	 
	 @param redirectionUrl The redirection Url.
	 @return True if the redirection should be followed.
	*/
		
	public abstract boolean invoke(String redirectionUrl);
	
	/** 
	 Function to call to determine if Autodiscover should follow a redirection (asynchronously).
	 
	 @param redirectionUrl The redirection Url.
	 @return The result of the asynchronous operation.
	*/
	public final IAsyncResult beginInvoke(final String redirectionUrl, AsyncCallback callback, Object state)
	{
		return AsyncRunner.start(new AsyncAction(this, callback, state) {
			@Override
			public void execute()
			{
				AutodiscoverRedirectionUrlValidationCallback.this.pushResult(AutodiscoverRedirectionUrlValidationCallback.this.invoke(redirectionUrl));
			}
		});
	}
	
	public final boolean endInvoke(IAsyncResult result)
	{
		AsyncRunner.finish(this, result);
		return ObjectConverter.unbox(peekResult(), boolean.class).booleanValue();
	}
}
