package com.belvovio.signature.internal.chart.layout;

/**
 * Represents the collection of layout slides in a MasterSlide.
 */
public final class MasterSlideShapes extends LayoutSlideCollection implements MasterLayoutSlideCollection
{
	MasterSlideShapes(LayoutCollection owner)
	{
		super(owner);
	}

	/**
	 * Only forwards to the base collection and adds no checks of its own.
	 */
	@Override
	void addSlide(SmartArtNode slide)
	{
		super.addSlide(slide);
	}
}
