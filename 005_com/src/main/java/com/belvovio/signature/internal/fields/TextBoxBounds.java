/*
 * Computes two things in the constructor for a drawing shape's text box: the text layout insets
 * and the content rectangle. It works them out from the path bounds, stroke, internal margins and
 * shape transform. The layout rectangle holds edge distances from the box sides and is permuted by
 * the shape's right-angle rotation. The content area is the inner rectangle mapped through the
 * shape transform and, when present, the clip matrix. The text-flow rotation decides whether
 * packed sizes from the getters swap width and height, and the measured size area stays empty
 * until setSizeArea is called.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

final class TextBoxBounds {
	private EdgeRectangle layoutRect;
	private EmfPlusPoint contentArea = EmfPlusPoint.EMPTY;
	private EmfPlusPoint sizeArea = EmfPlusPoint.EMPTY;
	private int rotation = 0;

	
	TextBoxBounds(DrawingShape textbox, ShapeTransform transform, PathData path)
	{
		this.rotation = rotationFor(textbox);
		
		float shapeLeft = textbox.getCoordWidth();
		float shapeTop = textbox.getCoordHeight();
		
		EmfPlusPoint pathBounds = path.getBounds();
		float lineWidth = (float)textbox.getStrokeWeight();
		
		// Half the stroke weight is added to each margin below, and an unstroked shape adds
		// nothing.
		if (!textbox.getStroked())
		{
			lineWidth = 0;
		}
		
		lineWidth = lineWidth * 0.5f;
		
		// path bounds relative to the shape's coordinate size
		pathBounds = new EmfPlusPoint(pathBounds.getX() / shapeLeft, pathBounds.getY() / shapeTop, pathBounds.getWidth() / shapeLeft,  pathBounds.getHeight() / shapeTop);
		// The clip matrix scale, when present, zooms the packed box size. Without a clip matrix
		// the size is used unchanged.
		float zoomX = 1f;
		float zoomY = 1f;
		
		if (transform.getClipMatrix() != null)
		{
			zoomX = transform.getClipMatrix().getScaleX();
			zoomY = transform.getClipMatrix().getScaleY();
		}
		
		// the packed size keeps the width in the low 32 bits as float bits
		float boxWidth = Float.intBitsToFloat((int)path.getStartOffset()) * zoomX;
		float boxHeight = PageSizeUtil.getHeight(path.getStartOffset()) * zoomY;
		
		// Example: box width 100, margins 5 and 5 and stroke 2 give lineWidth 1 and width 100 - 6
		// - 6 = 88. A negative result is clamped to zero below.
		float width = boxWidth - ((float)textbox.getTextBoxFormat().getInternalMarginLeft() + lineWidth) - ((float)textbox.getTextBoxFormat().getInternalMarginRight() + lineWidth);
		float height = boxHeight - ((float)textbox.getTextBoxFormat().getInternalMarginTop() + lineWidth) - ((float)textbox.getTextBoxFormat().getInternalMarginBottom() + lineWidth);
		width = width < 0.0F ? 0.0F : width;
		height = height < 0.0F ? 0.0F : height;
		
		float leftPosition = (float)textbox.getTextBoxFormat().getInternalMarginLeft() + lineWidth;
		float topPosition = (float)textbox.getTextBoxFormat().getInternalMarginTop() + lineWidth;
		// Path edges are fractions of the coordinate size, so path left 0 and right 1 give
		// leftLength 6 and rightLength 94 in the example.
		float leftLength = width * pathBounds.getLeft() + leftPosition;
		float rightLength = width * pathBounds.getRight() + leftPosition;
		float topLength = height * pathBounds.getTop() + topPosition;
		float bottomLength = height * pathBounds.getBottom() + topPosition;
		// Right and bottom become distances from the far edges of the unzoomed packed size, so the
		// example's right edge is 100 - 94 = 6.
		this.layoutRect = new EdgeRectangle(leftLength, topLength, Float.intBitsToFloat((int)path.getStartOffset()) - rightLength, PageSizeUtil.getHeight(path.getStartOffset()) - bottomLength);
		
		// The rotation is snapped to a right angle, and 90, 180 and 270 cycle the four edges. Any
		// snapped value other than 0, 90, 180, 270 or 360 throws IllegalArgumentException.
		switch ((int)(ShapeTransform.roundToRightAngle((float)textbox.getRotation())))
		{
			case 0:
			case 360:
				break;
			case 90:
				this.layoutRect = new EdgeRectangle(this.layoutRect.bottom, this.layoutRect.left, this.layoutRect.top, this.layoutRect.right);
				break;
			case 180:
				this.layoutRect = new EdgeRectangle(this.layoutRect.right, this.layoutRect.bottom, this.layoutRect.left, this.layoutRect.top);
				break;
			case 270:
				this.layoutRect = new EdgeRectangle(this.layoutRect.top, this.layoutRect.right, this.layoutRect.bottom, this.layoutRect.left);
				break;
			default:
				throw new IllegalArgumentException();
		}
		
		// Each box size becomes a scale from box units back to shape coordinates; for example,
		// coord width 21600 over box width 100 gives 216. A zero size keeps a scale of 1 instead
		// of dividing.
		if (boxWidth != 0)
		{
			boxWidth = shapeLeft / boxWidth;
		}
		else
		{
			boxWidth = 1f;
		}
		
		if (boxHeight != 0)
		{
			boxHeight = shapeTop / boxHeight;
		}
		else
		{
			boxHeight = 1f;
		}
		
		// The two scaled inner corners are mapped through the shape transform, and their bounding
		// rectangle becomes the content area.
		long[] rectPoints = new long[] { Metrics.pack(leftLength * boxWidth, topLength * boxHeight), Metrics.pack(rightLength * boxWidth, bottomLength * boxHeight) };
		transform.transformPoints(rectPoints, true);
		EmfPlusPoint innerBounds = Adapters.boundingRectangle(rectPoints);
		
		// For shape type 2, every side shrinks by 0.293 times the first adjust value over the
		// coord width, times the smaller side. For example, an adjust ratio of 0.5 and a smaller
		// side of 40 give an inset of 5.86.
		if (textbox.getShapeType() == 2)
		{
			float adjustRatio = (float)textbox.getAdjustValue(1) / textbox.getCoordWidth();
			adjustRatio *= innerBounds.getWidth() < innerBounds.getHeight() ? innerBounds.getWidth() : innerBounds.getHeight();
			float inset = adjustRatio * 0.293f;
			innerBounds = new EmfPlusPoint(innerBounds.getX() + inset, innerBounds.getY() + inset, innerBounds.getWidth() - inset * 2f, innerBounds.getHeight() - inset * 2f);
		}
		
		this.contentArea = innerBounds;
		
		if (transform.getClipMatrix() != null)
		{
			this.contentArea = transform.getClipMatrix().transformRectangle(this.contentArea);
		}
	}
	
	final EdgeRectangle getLayoutRect(boolean verticalLayout)
	{
		return this.layoutRect;
	}
	
	/**
	 * Passes true to rotateSize, so the content size is swapped for any nonzero rotation.
	 */
	final long getContentSize(boolean verticalLayout)
	{
		return rotateSize(this.contentArea.getSize(), true);
	}
	
	final long getMeasuredSize(boolean verticalLayout)
	{
		return rotateSize(this.sizeArea.getSize(), verticalLayout);
	}
	
	/**
	 * Returns the packed size unchanged unless vertical layout is requested and the text-flow
	 * rotation is nonzero.
	 */
	private long rotateSize(long sz, boolean verticalLayout)
	{
		long result = sz;
		
		// rotated text swaps the packed width and height
		if (verticalLayout && (this.rotation != 0))
		{
			result = PageSizeUtil.pack(PageSizeUtil.getHeight(sz), Float.intBitsToFloat((int)sz));
		}
		
		return result;
	}
	
	/**
	 * Flow values 1, 3 and 5 map to 90, value 2 maps to 270, and every other value maps to 0.
	 */
	static int rotationFor(TextBoxSource status)
	{
		switch (status.getTextboxLayoutFlow_ITextBox())
		{
			case 1:
			case 3:
			case 5:
				return 90;
			case 2:
				return 270;
			default:
				return 0;
		}
	}
	
	/**
	 * The width is stored as given, while the height value goes through rotateSize with vertical
	 * layout forced on.
	 */
	final void setSizeArea(long width, long height, boolean verticalLayout)
	{
		this.sizeArea = new EmfPlusPoint(width, rotateSize(height, true));
	}

	
	final EmfPlusPoint getContentArea()
	{
		return this.contentArea;
	}

	
	final int getRotation()
	{
		return this.rotation;
	}

	
	final EmfPlusPoint getSizeArea()
	{
		return this.sizeArea;
	}
}
