package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

/**
 Binary blob writer.
 */
public class BlobWriter extends WriterContext
{
	/**
	 Initializes a new instance of the
	 {@link BlobWriter} class.
	 
	 @param context Renderer context.
	 */
	public BlobWriter(RenderContext context)
	{
		super(context);
	}

	/**
	 Writes the binary blob.
	 
	 @param data Blob data.
	 @param tag Tag of blob.
	 */
	public final void writeBlob(byte[] data, short tag)
	{
		LengthMarker marker = new LengthMarker(getContext());
		marker.markStart();
		// The body is the tag short followed by the raw data. No data length is written inside the
		// body.
		getWriter().writeShort(tag);
		getWriter().writeBytes(data);
		marker.markEnd(21);
	}
}
