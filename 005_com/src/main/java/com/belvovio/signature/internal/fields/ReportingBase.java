/*
 * Sends warnings through the document's warning callback, tagged with the error code a subclass
 * supplies, and reports nothing when no callback is set.
 */
package com.belvovio.signature.internal.fields;

abstract class ReportingBase
{
	private Document2 context;

	protected ReportingBase(Document2 context)
	{
		this.context = context;
	}

	final void reportError(int errorType, String message)
	{
		if (this.context.getWarningCallback() != null)
		{
			this.context.getWarningCallback().warning(new WarningSources(errorType, this.getErrorCode(), message));
		}
	}

	protected abstract int getErrorCode();
}
