package com.belvovio.signature.internal.chart.layout;

/**
 * Collection of layout slides.
 **/
public final class MasterCopier extends com.belvovio.signature.internal.chart.layout.LayoutSlideCollection implements SmartArtLayoutCollection
{
	/**
	 * Initializes a new instance of the
	 * {@link com.belvovio.signature.internal.chart.layout.MasterCopier} class.
	 * 
	 * @param presentation The presentation.
	 */
	MasterCopier(Presentation2 presentation)
	{
		super(presentation);
	}

	/**
	 * Copies the specified layout slide to the specified master.
	 * 
	 * @param layoutSlide Layout slide to copy.
	 * @param master Target master.
	 * @throws PortionInUseException Master must belong to the target presentation.
	 * @return Copied layout slide.
	 */
        @Override
	public SmartArtNode applyLayout(SmartArtNode layoutSlide, Slide master)
	{
		LayoutSlide masterSlide = (LayoutSlide)layoutSlide;

		// The target master must come from the presentation that owns this collection.
		if (master.getPresentation() != getPresentation())
		{
			throw new PortionInUseException("Master must belong to the target presentation.");
		}

		LayoutSlide newSlide;
		// Within one presentation a plain copy is enough.
		if (masterSlide.getPresentation() == getPresentation())
		{
			newSlide = (LayoutSlide)SlideCopyHelper.copy(master, masterSlide);
		}
		else
		{
			newSlide = (LayoutSlide)SlideCopyHelper.copy(master, masterSlide);
			// From another presentation, the copy records its source slide and takes that
			// presentation's VBA project.
			newSlide.setSourceSlide((ISlide)masterSlide);
			newSlide.setVbaProject(masterSlide.getPresentation().getVbaProject());
			// Scales by the ratio of slide sizes. A target width of 960 and a source width of 720
			// give a horizontal factor of about 1.333.
			newSlide.setScale(((SlideSize)((Presentation2)owner).getSlideSize()).getSizeValue().getWidth() / ((SlideSize)layoutSlide.getPresentation().getSlideSize()).getSizeValue().getWidth(), ((SlideSize)((Presentation2)owner).getSlideSize()).getSizeValue().getHeight() / ((SlideSize)layoutSlide.getPresentation().getSlideSize()).getSizeValue().getHeight());
		}
		return newSlide;
	}
}
