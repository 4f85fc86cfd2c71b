/*
 * OLE handler whose getFormat reports OleDocumentFormat's Paintbrush format.
 */
package com.aspose.email;

class PaintbrushFormatHandler extends OleFormatHandler
{
	@Override
	public OleDocumentFormat getFormat()
	{
		return OleDocumentFormat.getPaintbrush();
	}
}
