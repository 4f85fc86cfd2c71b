package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

import com.belvovio.signature.internal.runtime.system.Delegate;

/**
 * Represents the method that is run by a work item queued on the {@code TaskRunner}.
 */
public abstract class WaitCallback extends Delegate
{
	/**
	 * Receives the state passed to TaskRunner.queueUserWorkItem, which is null for the
	 * one-argument overload.
	 */
	public abstract void invoke(Object state);
}
