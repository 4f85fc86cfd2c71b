package com.belvovio.signature.internal.fields;

/**
 * Fill and line are read from and written to lineFormat, so lineFormat must be set before those
 * accessors are used. fillFormat2 is only held for getFillFormat.
 */
final class TopLevelShape extends AbstractShape implements FillLineProvider
{
	private LayoutDefinition fillFormat2;

	private DataModel lineFormat;

	private DiagramPart effectFormat;

	private PresetShapeDefinition textFormat;

	/// 
	/// Gets shape's type.
	/// 
	@Override
	final int getKind()
	{
		return 7;
	}

	final LayoutDefinition getFillFormat()
	{
		return this.fillFormat2;
	}

	final void setFillFormat(LayoutDefinition value)
	{
		this.fillFormat2 = value;
	}

	final DataModel getLineFormat()
	{
		return this.lineFormat;
	}

	final void setLineFormat(DataModel value)
	{
		this.lineFormat = value;
	}

	final DiagramPart getEffectFormat()
	{
		return this.effectFormat;
	}

	final void setEffectFormat(DiagramPart value)
	{
		this.effectFormat = value;
	}

	final PresetShapeDefinition getTextFormat()
	{
		return this.textFormat;
	}

	final void setTextFormat(PresetShapeDefinition value)
	{
		this.textFormat = value;
	}

	/// 
	/// Gets or sets shape's fill.
	/// 
	@Override
	public final FillBase getFill2()
	{
		return this.lineFormat.getBackground().getFill2();
	}

	@Override
	public final void setFill(FillBase value)
	{
		this.lineFormat.getBackground().setFill(value);
	}

	/// Gets or sets shape's line.
	@Override
	public final Annotation2 getLine2()
	{
		return this.lineFormat.getWholeFormat().getLine2();
	}

	/// Gets or sets shape's line.
	@Override
	public final void setLine(Annotation2 value)
	{
		this.lineFormat.getWholeFormat().setLine(value);
	}

	/// Gets or sets shape's shadow.
	@Override
	public final ShapeStyles getShadow()
	{
		// This shape never reports a shadow.
		return null;
	}

	/// Gets shape's alternative text.
	/// Alternative text.
	@Override
	public final String getAlternativeText()
	{
		// Only a shape in a top-level container has its own name, title and alternative text.
		// Otherwise reads return an empty string and writes are dropped.
		if (this.getContainer().isTopLevel() == true)
		{
			return super.getAlternativeText();
		}
		return "";
	}

	/// Sets shape's alternative text.
	/// Alternative text.
	@Override
	public final void setAlternativeText(String value)
	{
		if (this.getContainer().isTopLevel() == true)
		{
			super.setAlternativeText(value);
		}
	}

	/// Gets shape's title text.
	///  Title text.
	@Override
	public final String getTitle()
	{
		if (this.getContainer().isTopLevel() == true)
		{
			return super.getTitle();
		}
		return ""; 
	}

	/// Gets shape's name.
	@Override
	public final String getName()
	{
		if (this.getContainer().isTopLevel() == true)
		{
			return super.getName();
		}
		return ""; 
	}

	/// Sets shape's name.
	@Override
	public final void setName(String value)
	{
		if (this.getContainer().isTopLevel() == true)
		{
			super.setName(value);
		}
	}

	/// Gets shape's aspect ratio locked property
	@Override
	final boolean getAspectRatioLocked()
	{
		if (this.getContainer().isTopLevel() == true)
		{
			return super.getAspectRatioLocked();
		}
		// Outside a top-level container this reads as unlocked, and the setter below ignores the
		// value.
		return false;
	}

	/// Sets shape's aspect ratio locked property
	@Override
	final void setAspectRatioLocked(boolean value)
	{
		if (this.getContainer().isTopLevel() == true)
		{
			super.setAspectRatioLocked(value);
		}
	}
}
