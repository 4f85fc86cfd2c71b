/*
 * Adapts PartStyle warning calls to an ErrorHandler, mapping the bit and the severity through
 * WarningSources before handing each warning on; a null handler drops every warning.
 */
package com.belvovio.signature.internal.fields;

final class WarningLogger implements com.belvovio.signature.internal.pdf.PartStyle
{

	// Field section
	private ErrorHandler listener;

	// Constructor
	WarningLogger(ErrorHandler listener)
	{

		this.listener = listener;
	}

	// Method section
	@Override
	public final void warning(int bit, int severity, String message)
	{
		if (listener == null)
		{
			return;
		}

		int category = WarningSources.getBufferSize(bit);
		int res = WarningSources.toWarningSourceId(severity);

		listener.handle(new WarningSources(category, res, message));
	}

	@Override
	public final void warningFormat(int msId, int level, String s, Object arg)
	{
		if (listener == null)
		{
			return;
		}

		// The message is formatted only when a handler exists, then passes through warning, which
		// maps the codes.
		s = com.belvovio.signature.internal.pdf.StringHelper.format(s, arg);

		warning(msId, level, s);
	}

}
