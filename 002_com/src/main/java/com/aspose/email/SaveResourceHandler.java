package com.aspose.email;

import com.aspose.email.internal.hu.AsyncAction;
import com.aspose.email.internal.hu.AsyncRunner;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.MulticastDelegate;

/**
 * Defines the signature of the callback handler that receives an attachment
 * and supplies the path of the resource through the out parameter.
 */
@Deprecated
public abstract class SaveResourceHandler extends MulticastDelegate
{
	public abstract void invoke(AttachmentBase attachment, String[] pathToResource);
	public final IAsyncResult beginInvoke(final AttachmentBase attachment, final String[] pathToResource, AsyncCallback callback, Object state)
	{
		AsyncAction action = new AsyncAction(this, callback, state) { @Override public void run(){
			SaveResourceHandler.this.invoke(attachment, pathToResource);
			SaveResourceHandler.this.pushOutRefParams(new Object[]{pathToResource});
		}};
		return AsyncRunner.start(action);
	}
	public final void endInvoke(String[] pathToResource, IAsyncResult result){
		AsyncRunner.end(this, result);
		pathToResource[0] = ((String[])peekOutRefParam(0))[0];
	}
}
