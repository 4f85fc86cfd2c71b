/*
 * Hands collected traversal exceptions to the callback and then removes them: dispatchNext takes
 * the oldest one, dispatch a given one.
 */
package com.aspose.email;

class TraversalCallbackQueue extends TraversalExceptionCollector
{
	TraversalCallbackQueue(TraversalExceptionsCallback callback)
	{
		super(callback);
	}

	final void dispatchNext(String path)
	{
		callback.invoke(exceptions.get_Item(0), path);
		exceptions.removeAt(0);
	}

	final void dispatch(TraversalAsposeException exception, String path)
	{
		callback.invoke(exception, path);
		exceptions.removeItem(exception);
	}
}
