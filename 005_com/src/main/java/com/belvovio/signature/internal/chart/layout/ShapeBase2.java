package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.AnimationInfoAtom;
import com.belvovio.signature.internal.binary.records.ByteRecord;
import com.belvovio.signature.internal.binary.records.DrawingContainer4;
import com.belvovio.signature.internal.binary.records.FontTableRecord;
import com.belvovio.signature.internal.binary.records.Record12010;
import com.belvovio.signature.internal.binary.records.ReferenceHolderAtom;
import com.belvovio.signature.internal.binary.records.ReservedLongRecord;
import com.belvovio.signature.internal.binary.records.SlideShowSlideInfoAtom;

abstract class ShapeBase2 extends AttributeBase
{
	/**
	 * Source of the shape identifier; null until setDocument is called.
	 */
	private ArrayUtil document;
	private boolean visible;
	
	// Style
	private FontTableRecord[] effects;
	private SlideShowSlideInfoAtom fill;
	private AnimationInfoAtom[] lines;
	private Record12010 shadow;
	private ReferenceHolderAtom glow;
	private ReservedLongRecord softEdges;
	private DrawingContainer4 reflection;
	private ByteRecord border;

	/**
	 * Gets or sets the identifier of the shape.
	 */
	public final long getShapeId()
	{
		// The identifier lives in the document's shape id holder, not in this object, so
		// setDocument must be called first or this throws NullPointerException.
		return this.document.getShapeIdHolder().getId();
	}
	public final void setShapeId(long value)
	{
		// Writes go to the holder of the current document and need setDocument first as well.
		this.document.getShapeIdHolder().setId(value);
	}

	/**
	 * Gets whether the shape is visible.
	 */
	public final boolean isVisible()
	{
		return this.visible;
	}

	/**
	 * Sets effects of the shape.
	 */
	public final void setEffects(FontTableRecord[] value)
	{
		// The setters keep the given reference as is, so arrays are not copied and later changes
		// by the caller show through; null is accepted.
		this.effects = value;
	}

	/**
	 * Sets Fill of the shape.
	 */
	public final void setFill(SlideShowSlideInfoAtom value)
	{
		this.fill = value;
	}

	/**
	 * Sets lines of the shape.
	 */
	public final void setLines(AnimationInfoAtom[] value)
	{
		this.lines = value;
	}

	/**
	 * Sets shadow of the shape.
	 */
	public final void setShadow(Record12010 value)
	{
		this.shadow = value;
	}

	/**
	 * Sets glow of the shape.
	 */
	public final void setGlow(ReferenceHolderAtom value)
	{
		this.glow = value;
	}

	/**
	 * Sets Soft Edges of the shape.
	 */
	public final void setSoftEdges(ReservedLongRecord value)
	{
		this.softEdges = value;
	}

	/**
	 * Sets reflection of the shape.
	 */
	public final void setReflection(DrawingContainer4 value)
	{
		this.reflection = value;
	}

	/**
	 * Sets border of the shape.
	 */
	public final void setBorder(ByteRecord value)
	{
		this.border = value;
	}
	
	/**
	 * The shape identifier accessors go through this document and fail while it is null.
	 */
	public final void setDocument(ArrayUtil value)
	{
		this.document = value;
	}
}
