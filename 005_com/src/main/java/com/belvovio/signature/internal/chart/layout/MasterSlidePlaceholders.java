/*
 * Adds the date, slide number and footer placeholders to a master slide. All three sit on a bottom
 * row at y 500.5 with height 28.75. The footer is centred horizontally, the date sits 66 from the
 * left edge, and the slide number sits 66 from the right edge.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;

/**
 * Represents the collection of placeholders in the MasterSlide class.
 */
public final class MasterSlidePlaceholders extends HeaderFooterSection implements MasterPlaceholderCollection
{
	private final LayoutCollection owner8;

	MasterSlidePlaceholders(LayoutCollection owner)
	{
		super(owner);
		this.owner8 = owner;
	}

	@Override
	void createField(byte placeholderType)
	{
		// A type that already has a field is ignored, so repeated requests never duplicate a
		// placeholder.
		if (this.hasField(placeholderType))
		{
			return;
		}

		switch (placeholderType)
		{
			case 4:
				this.addDatePlaceholder();
				break;
			case 5:
				this.addSlideNumberPlaceholder();
				break;
			case 6:
				this.addFooterPlaceholder();
				break;
			// Only types 4, 5 and 6 are accepted. Any other value throws
			// ArgumentOutOfRangeException.
			default:
				throw new ArgumentOutOfRangeException("placeholderType");
		}
	}

	private void addFooterPlaceholder()
	{
		ComponentEntry footer = PlaceholderFactory.createFooter(this.owner8, "Footer Placeholder");
		SizeF size = ((SlideSize)owner8.getPresentation().getSlideSize()).getSizeValue().copy();
		double width = 228.0;
		// This centres the 228-wide footer. On a 720-wide slide, x = (720 - 228) / 2 = 246.
		final double x = (size.getWidth() - width) / 2;
		footer.getFrame().setBounds(x, 500.5, width, 28.75);
	}

	private void addDatePlaceholder()
	{
		ComponentEntry date = PlaceholderFactory.createDate(this.owner8, "Date Placeholder");
		date.getFrame().setBounds(66.0, 500.5, 168.0, 28.75);
	}

	private void addSlideNumberPlaceholder()
	{
		ComponentEntry slideNumber = PlaceholderFactory.createSlideNumber(this.owner8, "Slide Number Placeholder");
		SizeF size = ((SlideSize)this.owner8.getPresentation().getSlideSize()).getSizeValue().copy();
		final double width = 168.0;
		// This mirrors the date's left margin on the right side. On a 720-wide slide, x = 720 -
		// 168 - 66 = 486.
		final double x = size.getWidth() - width - 66.0;
		slideNumber.getFrame().setBounds(x, 500.5, width, 28.75);
	}
}
