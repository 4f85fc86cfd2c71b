package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.c.a.s.i.matrix.BinaryElement;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Connector;
import com.belvovio.signature.internal.c.a.s.i.matrix.GradientPen;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2;
import com.belvovio.signature.internal.bitmap.transform.HatchPattern;

/**
 Paint writer.
 */
public class PaintWriter extends WriterContext
{
	/**
	 Initializes a new instance of the
	 {@link PaintWriter} class.
	 
	 @param context Renderer context.
	 */
	public PaintWriter(RenderContext context)
	{
		super(context);
	}

	/**
	 Writes the fill pen.
	 
	 @param fillPen Fill pen.
	 */
	public final void writeFill(Brush2 fillPen)
	{
		// A fill gets a leading byte 1. writeStroke writes the same paint without it.
		getWriter().writeByte(1);
		{
			// The kind must match the brush class, or the cast throws ClassCastException. Unknown
			// kinds fall back to a solid EMPTY color.
			switch (fillPen.getKind())
			{
				case 0:
					writeSolidColor((SolidBrush2) fillPen);
					break;
				case 1:
					writeRasterPaint((Connector) fillPen);
					break;
				case 2:
					writeImagePaint((BinaryElement) fillPen);
					break;
				case 3:
					writeGradient((GradientPen) fillPen);
					break;
				default:
					writeSolidColor(new SolidBrush2(Color2.EMPTY));
					break;
			}
		}

	}

	/**
	 Writes the stroke pen.
	 
	 @param strokePen Stroke pen.
	 */
	public final void writeStroke(Brush2 strokePen)
	{
		{
			switch (strokePen.getKind())
			{
				case 0:
					writeSolidColor((SolidBrush2) strokePen);
					break;
				case 1:
					writeRasterPaint((Connector) strokePen);
					break;
				case 2:
					writeImagePaint((BinaryElement) strokePen);
					break;
				case 3:
					writeGradient((GradientPen) strokePen);
					break;
				default:
					writeSolidColor(new SolidBrush2(Color2.EMPTY));
					break;
			}
		}

	}

	/**
	 Writes the solid color.
	 
	 @param solidBrush Solid brush.
	 */
	private void writeSolidColor(SolidBrush2 solidBrush)
	{
		// A zero type byte precedes the RGBA color.
		getWriter().writeByte(0);
		getWriter().writeRgba(solidBrush.getColor());
	}

	/**
	 Writes the gradient.
	 
	 @param fillPen Fill pen.
	 */
	private void writeGradient(GradientPen fillPen)
	{
		// The matrix is centred on the fill rectangle and maps a 32768-unit span onto its width
		// and height. For example, a width of 200 gives an x scale of 200/32768 ≈ 0.0061.
		final int GradientScale = 32768;
		getWriter().writeByte(0x10);
		Matrix matrix = (fillPen.getTransform() != null) ? fillPen.getTransform().copy() : new Matrix();
		matrix.translate(fillPen.getFillFormat().getX() + fillPen.getFillFormat().getWidth() / 2.0f, fillPen.getFillFormat().getY() + fillPen.getFillFormat().getHeight() / 2.0f, 0);
		matrix.scale(fillPen.getFillFormat().getWidth() / GradientScale, fillPen.getFillFormat().getHeight() / GradientScale, 0);
		getWriter().writeMatrix(matrix);
		new GradientWriter(getContext()).writeShading(fillPen);
	}

	/**
	 Writes the image paint.
	 
	 @param imagePaint Image paint.
	 */
	private void writeImagePaint(BinaryElement imagePaint)
	{
		writeImageData(imagePaint.getData(), imagePaint.getTransform(), imagePaint.getOpacity());
	}

	/**
	 Writes the raster paint.
	 
	 @param rasterPaint Raster paint.
	 */
	private void writeRasterPaint(Connector rasterPaint)
	{
		byte[] imageObj = HatchPattern.getPattern(rasterPaint);
		writeImageData(imageObj, null, 0);
	}

	/**
	 Writes the image data.
	 
	 @param imageData Image data.
	 @param imageMatrix Image matrix.
	 @param writeOpacity Write opacity.
	 */
	private void writeImageData(byte[] imageData, Matrix imageMatrix, int writeOpacity)
	{
		if (imageMatrix == null)
		{
			// A null matrix is replaced by a default Matrix so a matrix is always written.
			imageMatrix = new Matrix();
		}

		// Identical image data reuses the id from the context instead of allocating a new one.
		short imageId = getContext().getOrCreateImageId(imageData);
		// Only an opacity value of exactly 4 gives 0x41. Raster paint passes 0, so it always gets
		// 0x40.
		getWriter().writeByte((byte)((writeOpacity == 4) ? 0x41 : 0x40));
		getWriter().writeShort(imageId);
		getWriter().writeMatrix(imageMatrix);
	}
}
