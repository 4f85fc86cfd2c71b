package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

/**
 Metadata writer.
 */
public class MetadataWriter2 extends WriterContext
{
	/**
	 Initializes a new instance of the
	 {@link MetadataWriter2} class.
	 
	 @param context Renderer context.
	 */
	public MetadataWriter2(RenderContext context)
	{
		super(context);
	}

	/**
	 Writes metadata.
	 */
	public final void writeMetadata()
	{
		LengthMarker marker = new LengthMarker(getContext());
		marker.markStart();
		// The fields total 1+1+1+1+1+2+1+24 = 32 bits, which keeps the record body byte-aligned.
		getWriter().writeUBits(0, 1, false);
		getWriter().writeUBits(0, 1, false);
		getWriter().writeUBits(0, 1, false);
		getWriter().writeUBits(1, 1, false);
		getWriter().writeUBits(1, 1, false);
		getWriter().writeUBits(0, 2, false);
		getWriter().writeUBits(1, 1, false);
		getWriter().writeUBits(0, 24, false);
		marker.markEnd(69);
	}
}
