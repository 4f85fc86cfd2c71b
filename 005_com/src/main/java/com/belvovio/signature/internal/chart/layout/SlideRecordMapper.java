/*
 * Moves slide data in both directions between a PresentationSlide and its binary
 * PowerPointDocumentInfo container. loadSlide marks the slide visible, loads its content and then
 * copies the container's record references into the slide's SlideRecordHolder. saveSlide sets
 * flags on the container's GradientFillAtom and on the slide's ShapeFlagsAtom. It then loads the
 * shapes while the render context is blocked, writes the layout or master reference, merges any
 * color-scheme override, settles the stop count and finally extracts timing.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.binary.records.BuildRecord;
import com.belvovio.signature.internal.binary.records.ColorPalette;
import com.belvovio.signature.internal.binary.records.GradientFillAtom;
import com.belvovio.signature.internal.binary.records.PowerPointDocumentInfo;
import com.belvovio.signature.internal.binary.records.ShapeFlagsAtom;
import com.belvovio.signature.internal.binary.records.TimedRecord;
import com.belvovio.signature.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.Disposable;

import java.util.Iterator;

class SlideRecordMapper
{
	/**
	 * Throws NullReferenceException when the wrapper has no slide content. The records are copied
	 * only after SlideLoader.loadSlideContent, so the holder sees the container as it stands after
	 * loading.
	 */
	static void loadSlide(Slide slideWrapper)
	{
		PresentationSlide presentationSlide = (PresentationSlide)slideWrapper.getContent();
		if (presentationSlide == null)
		{
			throw new NullReferenceException("Can't create target DOM Slide!");
		}

		PowerPointDocumentInfo pptDocInfo = (PowerPointDocumentInfo)(slideWrapper.getSlideContainer());

		presentationSlide.setHidden(false);

		SlideLoader.loadSlideContent(slideWrapper);
		readDocumentInfo(presentationSlide.getTextStyles(), pptDocInfo);
	}

	/**
	 * Copies nine references straight from the container's getters, nulls included; the holder's
	 * two boolean flags are left as they were.
	 */
	static void readDocumentInfo(SlideRecordHolder recordHolder, PowerPointDocumentInfo pptDocInfo)
	{
		recordHolder.setLastEntry(pptDocInfo.getLastEntry());
		recordHolder.setDocumentInfo(pptDocInfo.getDocumentInfo());
		recordHolder.setExObjList(pptDocInfo.getExObjList());
		recordHolder.setBuild(pptDocInfo.getBuild());
		recordHolder.setFirstEntry(pptDocInfo.getFirstEntry());
		recordHolder.setHeadersFooters(pptDocInfo.getHeadersFooters());
		recordHolder.setTimeline(pptDocInfo.getTimeline());
		recordHolder.setUserEdit(pptDocInfo.getUserEditEntry());
		recordHolder.setColorPalette(pptDocInfo.getColorScheme());
	}

	public static void saveSlide(SlideWrapper slide)
	{
		PowerPointDocumentInfo document = (PowerPointDocumentInfo)slide.getSlide();
		SlideRenderContext loaderContext = slide.getOwner();
		PresentationSlide presentationSlide = (PresentationSlide)slide.getSlideSource();

		ShapeFlagsAtom atom = slide.getMasterSlide();

		SlideWrapper masterWrapper = slide.getChildSlide(0);

		GradientFillAtom gradientFillAtom = document.getExternalSound();

		atom.setFlags(presentationSlide.getStyleSheet().getId());

		gradientFillAtom.setStartTicks(0L);
		// A style type of -1 is the same value SlideWriter treats as "no own style" and falls back
		// from, so such slides get the default-fill flag.
		gradientFillAtom.setDefaultFill((presentationSlide.getStyle().getType() == -1));
		gradientFillAtom.setShowMasterShapes(presentationSlide.getShowMasterShapes());

		// True only when the holder has a palette but no own background. In that case the palette
		// is merged into the document below, instead of the theme override deciding the background
		// flag.
		boolean fillAsThemeOverride = (presentationSlide.getTextStyles().getColorPalette() != null &&
			!presentationSlide.getTextStyles().getHasOwnBackground());
		loaderContext.setFontContext(masterWrapper.getSlideSource());

		if (fillAsThemeOverride)
		{
			gradientFillAtom.setOwnBackground(presentationSlide.getTextStyles().getHasOwnBackground());
		}
		else
		{
			gradientFillAtom.setOwnBackground(!presentationSlide.getThemeOverride().isOverrideThemeEnabled());
		}

		// The context is blocked only for the duration of the shape load.
		loaderContext.setBlocked(true);
		SlideLoader.loadSlideShapes(slide);
		loaderContext.setBlocked(false);

		// Runs after the fill atom exists and before the palette merge; it sets the master id and
		// may add a TimedRecord or BuildRecord child to the document.
		writeLayoutReference(slide);

		if (fillAsThemeOverride)
		{
			// An existing scheme gets the palette's colors copied in; with no scheme, the holder's
			// palette object itself becomes a new child of the document.
			ColorPalette docColorScheme = document.getColorScheme();
			if (docColorScheme != null)
			{
				docColorScheme.copyColorsFrom(presentationSlide.getTextStyles().getColorPalette());
			}
			else
			{
				document.addChild(presentationSlide.getTextStyles().getColorPalette());
			}
		}

		// Only slides with a layout change the stop count here. Modified slides get 16 with the
		// first eight stop values zeroed, and unmodified ones get the count mapped from the layout
		// type.
		if (presentationSlide.getLayout() != null)
		{
			if (slide.isModified())
			{
				gradientFillAtom.setStopCount(16);
				for (int index = 0; index < 8; index++)
				{
					gradientFillAtom.getStopValues()[index] = 0;
				}
			}
			else
			{
				gradientFillAtom.setStopCount(
					AlignmentMapper.mapLayoutType(presentationSlide.getLayout().getLayoutType()));
			}
		}

		loaderContext.setGeometry(gradientFillAtom, false);

		// Checked again after setGeometry, so that any atom whose count is 16 at this point,
		// whether set above or not, ends with its first eight stop values at zero.
		if (gradientFillAtom.getStopCount() == 16)
		{
			for (int index = 0; index < 8; index++)
			{
				gradientFillAtom.getStopValues()[index] = 0;
			}
		}

		TimingConverter.extractTiming(slide);
	}

	/**
	 * Sets the fill atom's master id. A wrapper that is not self-hosted takes it from child slide
	 * 3, or from child 0 when there is no slide 3. Otherwise the child of slide 0 whose source is
	 * this slide's layout is looked up, and ArgumentOutOfRangeException2 is thrown when none
	 * matches.
	 */
	private static void writeLayoutReference(SlideWrapper wrapper)
	{
		PresentationSlide slide = (PresentationSlide)wrapper.getSlideSource();
		PowerPointDocumentInfo document = (PowerPointDocumentInfo)wrapper.getSlide();
		GradientFillAtom gradientFillAtom = document.getExternalSound();

		if (!wrapper.isSelfHosted())
		{
			SlideWrapper titleSlide = wrapper.getChildSlide(3);
			if (titleSlide == null)
			{
				titleSlide = wrapper.getChildSlide(0);
			}

			gradientFillAtom.setMasterId(titleSlide.getMasterSlide().getReserved());
			return;
		}

		SlideWrapper container = wrapper.getChildSlide(0);
		SlideWrapper overrideLayout = null;
		LayoutSlide layout = (LayoutSlide)slide.getLayout();

		Iterator iterator = container.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				SlideWrapper item = (SlideWrapper)iterator.next();
				if (layout == item.getSlideSource())
				{
					overrideLayout = item;
					break;
				}
			}
		}
		finally
		{
			// The iterator is disposed even when the loop breaks early or throws, whenever it
			// implements Disposable.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}

		if (overrideLayout == null)
		{
			throw new ArgumentOutOfRangeException2("Mismatch layout for slide!");
		}

		// When the matched layout shares the container's record, a TimedRecord is added and the
		// master id comes from the container. Otherwise a BuildRecord is added and the master id
		// comes from the layout.
		if (container.getSlide() == overrideLayout.getSlide())
		{
			TimedRecord slideFlagsAtom = new TimedRecord();
			// The index is masked to unsigned 32 bits and the refresh count to 16 bits. For
			// example, an index of -1 becomes 4294967295 and a refresh count of 70000 becomes
			// 4464.
			slideFlagsAtom.setTicks((long)(container.getIndex()) & 0xFFFFFFFFL);
			slideFlagsAtom.setFlags(overrideLayout.refreshCount & 0x0000FFFF);
			document.addChild(slideFlagsAtom);
			gradientFillAtom.setMasterId(container.getMasterSlide().getReserved());
		}
		else
		{
			BuildRecord buildAtom = new BuildRecord();
			buildAtom.setOffset((long)(container.getIndex()) & 0xFFFFFFFFL);
			document.addChild(buildAtom);
			gradientFillAtom.setMasterId(overrideLayout.getMasterSlide().getReserved());
		}
	}
}
