/*
 * Defines an abstract drawing surface that callers get from create, which picks the implementation
 * by the runtime type of the image to draw on. Almost every drawing, text, clip, state and
 * transform operation is left to the subclasses. The few concrete transform helpers all act on the
 * Graphics2D returned by getNativeObject, so a subclass must return a usable Graphics2D from it
 * before any of them is called. A nested ClipFilter type lets metafile rendering test individual
 * EMF records against a context and a tile.
 */
package com.belvovio.signature.internal.c.a.ms.a.drawing;

import com.belvovio.signature.internal.c.a.ms.convert.AbstractBaseObject;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.GraphicsState;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.VectorPath;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ImageAttributes;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.MetafileImage;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.TileInfo;
import com.belvovio.signature.internal.ms.core.emf.EmfElement;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

public abstract class RenderContext implements Disposable
{

	/**
	 * Factory for the context to draw on provider; the result is Disposable, so the caller should
	 * call dispose on it when finished.
	 */
	public static RenderContext create(RasterImage provider)
	{
		// Metafile images get their own context type, checked first because instanceof is the only
		// thing that separates them from other RasterImage subclasses here.
		if (provider instanceof MetafileImage)
		{
			return new WmfGraphicsContext((MetafileImage)provider);
		}
		else 
		{
			// Every other RasterImage, including null (instanceof is false for null), falls
			// through to the general renderer, so a null provider is passed on rather than
			// rejected here.
			return new GraphicsRenderer(provider);
		}
	}

	/**
	 Performs application-defined tasks associated with freeing, releasing, or resetting unmanaged resources.
	
	*/
	@Override
	public abstract void dispose();

	/**
	 Forms a brush.
	
	 @param brush The brush.
	*/
	public abstract void setBrush(Color2 brush);  

	/**
	 Draws an arc, defined by bounds, start angle, sweep angle, using the specified pen.
	
	 @param pen The pen that determines the color, width, and style of the arc.
	 @param left 
	 @param top 
	 @param width 
	 @param height 
	 @param startAngle The starting angle of the arc. startAngle is measured in degrees clockwise from the x-axis.
	 @param sweepAngle The angle between <paramref name="startAngle"/>
	  and the end of the arc. sweepAngle is measured in degrees clockwise from the startAngle parameter.
	*/
	public abstract void drawArc(Pen pen, float left, float top, float width, float height,
			float startAngle, float sweepAngle);
  
	public abstract void drawPolygons(Pen pen, IntPoint[] polygon);

	public abstract void drawPolylines(Pen pen, FloatPoint[] polygon);

	public abstract void drawPath(Pen pen, IntRect prototype);

	public abstract void drawRectangles(Pen pen, RectangleF rect);

	public abstract void drawImageRegion(RasterImage image, IntPoint position);

	public abstract void drawImagePath(RasterImage image, IntRect prototype);

	public abstract void drawImageAt(RasterImage image, int x, int y);

	public abstract void drawImageOffset(RasterImage image, float x, float y);

	public abstract void drawImageRect(RasterImage image, int x, int y, int width1, int height1);

	public abstract void drawImagePathScaled(RasterImage image, IntRect destinationRect, int srcx, int srcy, int width,
			int height, int srcUnit, ImageAttributes attributes);

	public abstract void drawBezierPoints(Pen pen, FloatPoint pt1, FloatPoint pt2);

	public abstract void drawBezierRegions(Pen pen, IntPoint pt1, IntPoint pt2);

	public abstract void drawRectInt(Pen pen, int x, int y, int width, int height);

	public abstract void fillRect(Pen g, float left, float top, float width1, float height1);

	public abstract void fillPolygons(Pen pen, FloatPoint[] pointArray);

	public abstract void setPen(Pen pen, VectorPath pAth);

	public abstract void fillRegions(Pen blackBrush, IntPoint[] clipPath);

	public abstract void drawString(String text, Font2 font, TransformedPaint brush,
			RectangleF layoutRect);

	public abstract void drawStringLayout(String text, Font2 font, TransformedPaint brush, RectangleF layoutRect,
			StringFormat stringFormat);

	public abstract GraphicsState getFontObject();

	public abstract void setFontObject(GraphicsState object);

	public abstract void drawTextRect(TransformedPaint currentBrush, float f, float offsetY,
			float width, float height);

	public abstract void setTextPen(TransformedPaint textPen, VectorPath pAth);

	public abstract void drawTextPolygon(TransformedPaint pen, FloatPoint[] pointArray);

	public abstract void drawTextRectangle(TransformedPaint pen, RectangleF textRc);

	public abstract void drawTextPath(TransformedPaint pen, IntRect textRc);

	public abstract void drawTextRectInt(TransformedPaint pen, int x, int y, int width, int height);

	public abstract void fillTextRect(TransformedPaint textPen, float x, float y, float width, float height);

	public abstract Region[] measureStrings(String subStr, Font2 font, RectangleF rectF, StringFormat stringFormat);

	public abstract SizeF measureString(String text, Font2 font);

	public abstract void resetClip();
  
	/**
	 Resets the world transform matrix of this graphics to identity.
	
	*/
	public abstract void resetTransform();  
  
	public abstract void rotateTransform(float y);
  
	public abstract void setBackgroundBrush(VectorPath copyOfPath);
  
	public abstract void translateTransform(float offset1, float offset2);

	public abstract int getCompositingMode();

	public abstract void setCompositingMode(int compositingMode);

	public abstract int getCompositingQuality();

	public abstract void setCompositingQuality(int compositingQuality);

	public abstract float getDpiX();

	public abstract float getDpiY();

	public abstract int getInterpolationMode();

	public abstract void setInterpolationMode(int interpolationMode);

	public abstract float getPageScale();

	public abstract void setPageScale(float pageScale);

	public abstract int getPageUnit();

	public abstract void setPageUnit(int pageUnit);

	public abstract int getPixelOffsetMode();

	public abstract void setPixelOffsetMode(int pixelOffsetMode);

	public abstract IntPoint getFormatObject();

	public abstract void setFormatObject(IntPoint renderingOrigin);

	public abstract int getSmoothingMode();

	public abstract void setSmoothingMode(int smoothingMode);

	public abstract int getTextContrast();

	public abstract void setTextContrast(int textContrast);

	public abstract int getTextRenderingHint();

	public abstract void setTextRenderingHint(int textRenderingHint);

	public abstract Matrix getBrushObject();

	public abstract void setMatrix(Matrix brushMatrix);  
 
	/**
	 * Static accessor that tolerates a missing context, letting callers with an optional
	 * RenderContext get its Graphics2D without checking for null first.
	 */
	public static Graphics2D getNativeGraphics(RenderContext tempContext) 
	{
		if (tempContext == null)
		{
			return null;
		}

		// For a non-null context this is just the subclass's getNativeObject, so a subclass that
		// returns null makes this return null too.
		return tempContext.getNativeObject();
	}

	public abstract Graphics2D getNativeObject();

	public abstract void drawImageMatrix(RasterImage image, Matrix matrix);  

	/**
	 * Reads the current world transform; Graphics2D.getTransform hands back a copy, so later
	 * changes to the graphics do not show up in a matrix already returned.
	 */
	public Matrix getTransformMatrix() 
	{
		return Matrix.wrap(getNativeObject().getTransform());
	}
  
	/**
	 * Replaces the whole world transform instead of composing with it, so any earlier translate,
	 * rotate or prepend on this context is discarded; a null value throws NullPointerException
	 * when getNativeObject is called on it.
	 */
	public void setTransformMatrix(Matrix value) 
	{
		getNativeObject().setTransform(value.getNativeObject());
	}

	/**
	 * Composes matrix into the current transform; Graphics2D.transform applies the new matrix to
	 * user coordinates before the existing transform. For example, with a current scale of 2 and a
	 * matrix translating by 10, the point (1, 0) maps to (22, 0), not (12, 0).
	 */
	public void prependBaseTransform(AffineTransform matrix) 
	{
		getNativeObject().transform(matrix);
	}
  
	public abstract Shape getVisibleShape();

	public abstract Region getClipRegion();
  
	public abstract void setClipRegion(Region object);

	public abstract void intersectScaledClipWithBase(Shape clipScaledBounds);

	public abstract SizeF measureStringWidth(String subString, Font2 font, int possibleFirst, StringFormat stringFormat);

	public abstract void fillPathWithPenUnused(Pen nativePen, VectorPath pAth);
	
	/**
	 * Per-record predicate used while rendering metafiles; subclasses hold the test and need no
	 * state from this class.
	 */
	public static abstract class ClipFilter extends AbstractBaseObject  
	{
		/**
		 * Receives the metafile image, one EMF record from it, the context being drawn on and the
		 * current tile, so the decision can depend on all four; what true and false mean is left
		 * to callers.
		 */
		public abstract boolean accept(MetafileImage image, EmfElement record, RenderContext rc, TileInfo tile);
	}
}
