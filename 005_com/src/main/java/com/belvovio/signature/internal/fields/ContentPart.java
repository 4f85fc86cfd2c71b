package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Part;

import java.util.HashMap;

/// 
/// Represents contentPart shape.
/// 
final class ContentPart extends AbstractShape implements FillLineProvider
{
	/// 
	/// Image parts by relationship id.
	/// 
	private HashMap imagesByRelId = new HashMap();

	/// 
	/// Shape relationships.
	/// 
	private Part relationships;

	/// 
	/// BW render mode.
	/// 
	private int bwMode;

	/// 
	/// Clones current shape.
	/// 
	@Override
	final AbstractShape copyShape(boolean exact, CloneOptions options)
	{
		// Relationships are copied, not shared. This requires relationships to be set.
		ContentPart clone = (ContentPart)super.copyShape(exact, options);

		clone.setRelationships(this.relationships.copy());

		return (AbstractShape)clone;
	}

	@Override
	final int getKind()
	{
		return 11;
	}

	/// 
	/// gets image collection.
	/// 
	///  Image collection.
	final HashMap getImages()
	{
		return this.imagesByRelId;
	}

	/// 
	/// Gets or Sets shape's fill.
	/// 
	@Override
	public final FillBase getFill2()
	{
		// Each call returns a new fill and setFill ignores its value, so fill and line cannot be
		// changed on this shape.
		return new SeriesValueHandler();
	}

	@Override
	public final void setFill(FillBase value)
	{
		/// Do nothing
	}

	/// Gets or sets shape's line.
	@Override
	public final Annotation2 getLine2()
	{
		return new Annotation2();
	}

	/// Gets or sets shape's line.
	@Override
	public final void setLine(Annotation2 value)
	{
		/// Do nothing
	}

	/// Gets or sets shape's shadow.
	@Override
	public final ShapeStyles getShadow()
	{
		// This shape never reports a shadow.
		return null;
	}

	/// 
	/// Gets/sets render mode for contentpart.
	/// 
	final int getBwMode()
	{
		return this.bwMode;
	}

	final void setBwMode(int value)
	{
		this.bwMode = value;
	}

	/// 
	/// Gets/sets relationships.
	/// 
	final Part getRelationships()
	{
		return this.relationships;
	}

	final void setRelationships(Part value)
	{
		this.relationships = value;
	}
}
