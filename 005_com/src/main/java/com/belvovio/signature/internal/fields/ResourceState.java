package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;

final class ResourceState 
{
	private ClipGroup owner;
	private PointChain content;
	private EmfPlusPoint state;
	
	ResourceState(ClipGroup owner)
	{
		this.owner = owner;
		// The state stays DEFAULT until loadState or setState replaces it; content stays null
		// until set.
		this.state = EmfPlusPoint.DEFAULT;
	}

	/**
	 Computes the state of the resource from the given source.

	 \param sourceImage The source the state is computed from.
	*/
	final void loadState(ShapeWrapper2 sourceImage) throws Exception
	{
		this.state = ShapeBoundsCalculator.calculate(sourceImage, this.owner);
	}

	/**
	 The owner of this resource.
	*/
	final ClipGroup getOwner()
	{
		return this.owner;
	}

	/**
	 Gets content of the resource.
	*/
	final PointChain getContent()
	{
		return this.content;
	}
	final void setContent(PointChain value)
	{
		this.content = value;
	}

	final EmfPlusPoint getState()
	{
		return this.state;
	}
	final void setState(EmfPlusPoint value)
	{
		this.state = value;
	}

}
