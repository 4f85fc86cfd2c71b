/*
 * Supplies content for a BarcodeResult: getContent wraps the text from
 * TextExtractor.extractFieldCodes in a new StringOperand on each call, and getCursor returns the
 * held result unchanged.
 */
package com.belvovio.signature.internal.fields;

final class ContextReaderFactory implements ContentSupplier
{
	private com.belvovio.signature.internal.fields.BarcodeResult context;
	
	ContextReaderFactory(final com.belvovio.signature.internal.fields.BarcodeResult context)
	{
		this.context = context;
	}
	
	@Override
	public final ValueNode getContent()
	{
		return new com.belvovio.signature.internal.fields.StringOperand(com.belvovio.signature.internal.fields.TextExtractor.extractFieldCodes(this.context, true));
	}
	
	@Override
	public final com.belvovio.signature.internal.fields.BarcodeResult getCursor()
	{
		return this.context;
	}
}
