/*
 * Builds a PDF tiling pattern whose tile is a single image. The image comes either from a binary
 * element's data or, as an 8 by 8 bitmap, from PatternBitmaps.toImageBytes for a connector. The
 * constructors fix the tile's bytes, size and step. writeTo draws the image through the inherited
 * painter before the base class writes, and writeTo2 adds the tiling dictionary entries. When
 * recoding is allowed and a colour replacement is set, the bytes are re-encoded with that
 * replacement applied.
 */
package com.belvovio.signature.internal.brush;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.matrix.BinaryElement;
import com.belvovio.signature.internal.c.a.s.i.matrix.Connector;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.core.engine.shared.imaging.pdf.PdfWriter;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.MathUtils;

public class TilingPattern extends Pattern2
{
	private byte[] contentBytes;
	private int width;
	private int height;
	/**
	 * Set only by the element constructor. It is passed to drawImage as isInvertedY, so connector
	 * tiles are drawn without the y flip.
	 */
	private boolean complete;
	/**
	 * Holds the element's matrix and is what getMatrix returns. The connector constructor leaves
	 * it null.
	 */
	private com.belvovio.signature.internal.c.a.s.i.matrix.Matrix resources;
	private int xStep;
	private int yStep;

	public TilingPattern(com.belvovio.signature.internal.pdf.writer.PdfContext context, BinaryElement element)
	{
		super(context);
		RasterBitmap[] output = {null};

		// tryDecode chooses the brush type: a LayoutRenderer when decoding succeeds, a plain
		// TextureBrush2 otherwise.
		final boolean b = getContext().tryDecode(element.getData(), output);
		final com.belvovio.signature.internal.c.a.s.i.fontrender.TextureBrush2 brush =
				b ? new com.belvovio.signature.internal.c.a.s.i.fontrender.LayoutRenderer(element) : new com.belvovio.signature.internal.c.a.s.i.fontrender.TextureBrush2(element);

		try
		{
			// Pixel formats 4 and 5 keep the element's original bytes. Any other format is saved
			// again as format 5.
			if (brush.getPixelFormat() == 4 || brush.getPixelFormat() == 5)
			{
				contentBytes = element.getData();
			}
			else
			{
				final MemoryStream stream = new MemoryStream();
				brush.save(stream, 5);
				contentBytes = CodecUtils.readAllBytes(stream);
			}

			// Re-encoding is attempted only when the brush's pixels pass isValidImage, and
			// reencode still applies its own settings check.
			if (com.belvovio.signature.internal.c.a.s.i.fontrender.TextureBrush2.isValidImage(brush.getPixels()))
			{
				contentBytes = reencode(contentBytes);
			}

			width = brush.getWidth();
			height = brush.getHeight();
			complete = true;

			resources = element.getMatrix();

			// For element type 4, each step is twice the larger of the page size and the tile
			// size. Example: page width 600 and tile width 40 give an xStep of about 1200, so the
			// next copy of the tile lies at least two page widths away.
			if (element.getType() == 4)
			{
				xStep = com.belvovio.signature.internal.core.engine.shared.imaging.helpers.TypeHelper.roundToInt(MathUtils.maxFloat(context.getOwner().getPageSize().getWidth(), width) * 2.0f, 13);
				yStep = com.belvovio.signature.internal.core.engine.shared.imaging.helpers.TypeHelper.roundToInt(MathUtils.maxFloat(context.getOwner().getPageSize().getHeight(), height) * 2.0f, 13);
			}
			else
			{
				xStep = width;
				yStep = height;
			}
		}
		finally
		{
			if (brush != null)
			{
				brush.dispose();
			}
		}
	}

	/**
	 * Connector tiles are always 8 by 8, with steps equal to the size, so they repeat edge to
	 * edge.
	 */
	public TilingPattern(com.belvovio.signature.internal.pdf.writer.PdfContext context, Connector connector)
	{
		super(context);
		contentBytes = reencode(com.belvovio.signature.internal.core.engine.shared.imaging.raster.PatternBitmaps.toImageBytes(connector));
		width = 8;
		height = 8;
		xStep = 8;
		yStep = 8;
	}

	/**
	 * Written after the base entries: PaintType 1, TilingType 3, a BBox the size of the tile, the
	 * two steps, an inline resources dictionary and finally the matrix.
	 */
	@Override
	public void writeTo2(PdfWriter writer)
	{
		super.writeTo2(writer);

		writer.writeIntEntry("/PaintType", 1);
		writer.writeIntEntry("/TilingType", 3);

		writer.writeRectEntry("/BBox", new FloatRectangle(0, 0, width, height));

		writer.writeIntEntry("/XStep", xStep);
		writer.writeIntEntry("/YStep", yStep);

		writer.writeString("/Resources");
		writer.beginDictionary();
		resourceDict.writeResources(writer);
		writer.endDictionary();

		writeMatrix(writer);
	}

	/**
	 * Draws the tile image over the whole BBox, from (0,0) to (width, height), before the base
	 * class writes.
	 */
	@Override
	public void writeTo(PdfWriter writer)
	{
		painter.drawImage(contentBytes, null, new FloatRectangle(0,0,width, height), null, complete);
		super.writeTo(writer);
	}

	@Override
	protected int getPatternType()
	{
		return 1;
	}

	@Override
	protected Matrix getMatrix()
	{
		return resources;
	}

	private byte[] reencode(byte[] source)
	{
		// The image is only re-encoded when recoding is enabled and a colour replacement is set.
		if (getContext().getSettings().isRecodingDisabled() || getContext().getSettings().getColorReplacement() == null)
		{
			return source;
		}

		final com.belvovio.signature.internal.c.a.s.i.fontrender.TextureBrush2 brush = new com.belvovio.signature.internal.c.a.s.i.fontrender.TextureBrush2(source);

		try
		{
			brush.replaceColors(getContext().getSettings().getColorReplacement());
			final MemoryStream stream = new MemoryStream();

			try
			{
				// Format 4 is saved as 4 and every other format as 5. The stream is disposed in a
				// finally, and the brush is disposed after it.
				if (brush.getPixelFormat() == 4)
				{
					brush.save(stream, 4);
				}
				else
				{
					brush.save(stream, 5);
				}

				source = stream.toArray();
			}
			finally
			{
				if (stream != null)
				{
					stream.dispose();
				}
			}
		}
		finally
		{
			if (brush != null)
			{
				brush.dispose();
			}
		}

		return source;
	}
}
