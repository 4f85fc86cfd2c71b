/*
 * Implements a handout master holding lazily created style settings and shape format objects, plus
 * a theme holder created in the constructor. Each lazily created object has two getters, a
 * base-typed override and a concretely typed one, and both return the same field.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;

/**
 * Represents a master handout slide in a presentation.
 */
public class MasterHandoutSlide extends ArrayUtil implements HandoutMaster
{
	private ShapeStyleSettings styleSettings;
	private DefaultShapeFormat shapeFormat;
	private final MasterThemeHolder themeHolder;

	/**
	 * Gets a value indicating whether shapes of a master should be displayed on slide.
     *
	 * @return the boolean value.
	 */
	@Override
	 public boolean getShowMasterShapes()
	{
		// A handout master has no master of its own, so this is always false.
		return false;
	}

	@Override
	public void setShowMasterShapes(boolean value)
	{
		// Passing false does nothing, while true throws NotSupportedException.
		if (value)
		{
			throw new NotSupportedException("MasterHandoutSlide doesn\'t contain another master slide and doesn\'t support this setter.");
		}
	}

	MasterHandoutSlide(ShapeContext provider)
	{
		super(provider);

		// These fields have no initializers, so an object already set during the base constructor
		// is kept.
		if (this.shapeFormat == null)
		{
			this.shapeFormat = new DefaultShapeFormat();
		}
		if (this.styleSettings == null)
		{
			this.styleSettings = new ShapeStyleSettings();
		}

		// attach binds the shape format to this handout master once it exists. The theme holder
		// takes this master as its parent.
		this.shapeFormat.attach(this);
		this.themeHolder = new MasterThemeHolder(this);
	}


	@Override
	SlideShapeBase getPropertiesBase()
	{
		if (this.styleSettings == null)
		{
			this.styleSettings = new ShapeStyleSettings();
		}
		return this.styleSettings;
	}

	@Override
	ShapeBase2 getHeaderFooterBase()
	{
		if (this.shapeFormat == null)
		{
			this.shapeFormat = new DefaultShapeFormat();
		}
		return this.shapeFormat;
	}

	/**
	 * This getter returns the same object as getPropertiesBase, typed as ShapeStyleSettings.
	 */
	final ShapeStyleSettings getPropertiesOrCreate()
	{
		if (this.styleSettings == null)
		{
			this.styleSettings = new ShapeStyleSettings();
		}
		return this.styleSettings;
	}

	final DefaultShapeFormat getHeaderFooterOrCreate()
	{
		if (this.shapeFormat == null)
		{
			this.shapeFormat = new DefaultShapeFormat();
		}
		return this.shapeFormat;
	}

	@Override
	public final FillContextA getThemeContainer()
	{
		return this.themeHolder;
	}
}
