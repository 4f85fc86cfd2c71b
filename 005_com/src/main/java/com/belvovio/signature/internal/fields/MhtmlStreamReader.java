/*
 * Adapts an MHTML stream to the ReadableSource contract: read builds a fresh MhtmlLoader and loads
 * the held stream into the held document.
 */
package com.belvovio.signature.internal.fields;

final class MhtmlStreamReader implements ReadableSource
{
	private com.belvovio.signature.internal.pdf.PageSource stream;
	private com.belvovio.signature.internal.fields.LoadOptions2 source;
	private Document2 options;
	
	MhtmlStreamReader(final com.belvovio.signature.internal.pdf.PageSource stream, final com.belvovio.signature.internal.fields.LoadOptions2 source, final Document2 options)
	{
		this.source = source;
		this.stream = stream;
		this.options = options;
	}
	
	@Override
	public final void read() throws Exception
	{
		ImageOptionsBase imageOptionsBase;
		// Options already of the image-capable type are reused; others are wrapped in a new
		// ImageOptionsBase.
		if (this.source instanceof ImageOptionsBase)
		{
			imageOptionsBase = (ImageOptionsBase)this.source;
		}
		else
		{
			imageOptionsBase = new ImageOptionsBase(this.source);
		}
		new MhtmlLoader(imageOptionsBase).load(this.stream, this.options);
	}
	
	@Override
	public final boolean isEncrypted()
	{
		return false;
	}
	
	@Override
	public final com.belvovio.signature.internal.pdf.PageSource getStream()
	{
		// Returns null rather than the held stream.
		return null;
	}
}
