/*
 * Handles RTF field groups: destination 40 opens and closes a field on the builder and 42 opens
 * its result. \flddirty and \fldlock set flags on the open field and are ignored when none is
 * open, while \fldedit and \fldpriv are reported as unsupported; these words are matched whatever
 * the destination.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class RtfFieldReader extends RtfStateHandler
{
	private static final ElementNameTable fieldFlagKeywords = new ElementNameTable("\\flddirty", "\\fldlock", "\\fldedit", "\\fldpriv");

	RtfFieldReader(DocumentState documentState)
	{
		super(documentState);
	}

	@Override
	final void beginElement(RtfToken token)
		throws Exception
	{
		switch (getDestination().getType())
		{
			case 40:
				getBuilder().startField();
				break;
			case 42:
				getBuilder().startFieldResult(null);
				break;
			default:
				super.beginElement(token);
				break;
		}
	}

	@Override
	final void endElement()
		throws Exception
	{
		// Only destination 40 ends the field here; other destinations, including 42, go to the
		// base handler.
		switch (getDestination().getType())
		{
			case 40:
				getBuilder().endField();
				break;
			default:
				super.endElement();
				break;
		}
	}

	@Override
	final void processControlWord(RtfToken token)
		throws Exception
	{
		switch (fieldFlagKeywords.indexOf(token.getName()))
		{
			case 0:
				if (getBuilder().getCurrentField() != null)
				{
					getBuilder().getCurrentField().isDirty(true);
				}
				break;
			case 1:
				if (getBuilder().getCurrentField() != null)
				{
					getBuilder().getCurrentField().isLocked(true);
				}
				break;
			case 2:
			case 3:
				documentState.reportUnsupportedElement(token.getName());
				break;
			default:
				super.processControlWord(token);
				break;
		}
	}

	@Override
	final RtfHandler createHandler(NodeToken token)
		throws Exception
	{
		// Token types 32 to 39 each get a new inline handler, while 41 and 42 stay on this
		// instance.
		switch (token.getType())
		{
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
				return new RtfInlineHandler(documentState);
			case 41:
			case 42:
				return this;
			default:
				return super.createHandler(token);
		}
	}
}
