package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

import com.belvovio.signature.internal.compat.runtime.core.internal.Exceptions.SystemException;
import com.belvovio.signature.internal.compat.runtime.core.system.Serializable;

/**
 * The exception for an aborted thread.
 */
@Serializable
public final class ThreadAbortException extends SystemException
{
}
