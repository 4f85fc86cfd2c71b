/*
 * Reports an asynchronous call's state object, its WaitHandle and whether it has completed.
 */
package com.belvovio.signature.internal.runtime.system;

import com.belvovio.signature.internal.core.common.drawing.system.Threading.WaitHandle;

/**
 * Result of asynchronous call
 */
public interface IAsyncResult
{
	Object getAsyncState();

	WaitHandle getWaitHandle();

	boolean isCompleted();
}
