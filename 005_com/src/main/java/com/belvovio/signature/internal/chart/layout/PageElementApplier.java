/*
 * Rebuilds a PresentationSlide from an ODF page element: the slide's shapes are cleared, and its
 * name, layout, slide properties and show-master-shapes and hidden flags are set. Shapes,
 * animation and notes are then added through one shared PresentationContext. The layout is the
 * first layout of type 11 in the first master whose theme name matches the page's master page
 * name. The context's current slide becomes a SlideContext for this slide and its page layout
 * before shapes are rendered. Last, when every text portion has fill type 1 and the same solid
 * fill colour, that colour is set as the scheme colour of the slide's override theme.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

class PageElementApplier
{
	private static final String animParKeyFormat = com.belvovio.signature.internal.dotnet.System.StringUtils.format("{0}:{1}",
		"anim", "par");

	public static void applyPageElement(PresentationSlide slide, com.belvovio.signature.internal.odf.text.PageElements pageElement,
		PresentationContext context)
	{
		// Checked before the slide is touched, so a null element leaves the slide unchanged.
		if (pageElement == null)
		{
			throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2(
				"pageElementData");
		}

		// Clearing first means re-applying an element replaces the slide's shapes instead of
		// adding to them.
		clearShapes(slide);
		slide.setName(pageElement.getName());
		assignLayoutPlaceholder(slide, pageElement);
		PropertyWriter.applySlideProperties(slide, pageElement.getStyleName(), context);

		// A style name with no entry in the context gives a null style, and then no background
		// is read.
		com.belvovio.signature.internal.odf.text.StyleElement style =
			(com.belvovio.signature.internal.odf.text.StyleElement)context.getStylesByName().get_Item(pageElement.getStyleName());
		com.belvovio.signature.internal.odf.text.SlideBackgroundParser
			background = style == null ? null : DataUtils.getNamedObject(
			com.belvovio.signature.internal.odf.text.SlideBackgroundParser.class, "drawing-page-properties",
			style.getProperties());
		// Master shapes are shown only when the value is 1, and the slide is hidden only when
		// visibility is 2. With no background, both flags keep their current values.
		if (background != null)
		{
			slide.setShowMasterShapes(background.getBackgroundObjectsVisible() == 1);
			slide.setHidden(background.getVisibility() == 2);
		}

		com.belvovio.signature.internal.odf.text.PageLayoutStyle pageLayout =
			findNamedStyle(pageElement.getPageLayoutName(), context);
		// Set before rendering, since this same context is passed to every renderShape and
		// fillParagraphs call below.
		context.setCurrentSlide(new SlideContext(slide, pageLayout));

		for (com.belvovio.signature.internal.odf.text.NamedChoice choice : pageElement.getShapes())
		{
			OdpShapeDeserializer.renderShape((ShapeCollection)slide.getShapes(), choice, context);
		}

		if (pageElement.getAnimation() != null)
		{
			AnimationSequenceBuilder.applySequence(slide.getTimeline(),
				(com.belvovio.signature.internal.odf.text.ParallelAnimation)pageElement.getAnimation().asElement(),
				new StylesProvider(context));
		}

		if (pageElement.getNotes() != null)
		{
			ShapeFill2 notesFill = slide.getNotesSlideManager().getNotesSlide();
			for (com.belvovio.signature.internal.odf.text.NamedChoice choice : pageElement.getNotes().getShapes())
			{
				com.belvovio.signature.internal.odf.text.DrawFrameElement frame1 = null;
				com.belvovio.signature.internal.odf.text.TextBox textBox1 = null;
				// One-element arrays act as out parameters: tryGetBackgroundFill writes the frame
				// and text body into slot 0, and both are read back after the call.
				com.belvovio.signature.internal.odf.text.DrawFrameElement[] frames = { frame1 };
				com.belvovio.signature.internal.odf.text.TextBox[] texts = { textBox1 };
				boolean found = tryGetBackgroundFill(choice, frames, texts);
				frame1 = frames[0];
				textBox1 = texts[0];
				if (found)
				{
					PropertiesContext propertiesContext = new PropertiesContext(frame1);
					OdpShapeDeserializer.fillParagraphs((NotesTextFrame)notesFill.getNotesTextFrame(), propertiesContext, textBox1, frame1, context);
					// Only the first notes shape that qualifies fills the notes text frame; later
					// ones are skipped.
					break;
				}
			}
		}

		// Runs last, once the shapes and notes have been added to the slide.
		applyBackgroundFromFills(slide);
	}

	private static com.belvovio.signature.internal.odf.text.PageLayoutStyle findNamedStyle(String name,
		PresentationContext context)
	{
		// Looked up only among the styles document's automatic page layouts; a missing name gives
		// null, which is then passed into the SlideContext.
		if (context.getStylesDocument().getAutomaticStyles().getPageLayouts().containsKey(name))
		{
			return (com.belvovio.signature.internal.odf.text.PageLayoutStyle)context.getStylesDocument().getAutomaticStyles().getPageLayouts().get_Item(name);
		}

		return null;
	}

	/**
	 * Collects each portion's run properties and marks the portion's parent with whether that
	 * run's underline value is non-zero; every portion is marked, even when the colour check later
	 * fails. The scheme colour is set only if all runs have fill type 1 and one colour. Example:
	 * three portions with the same solid colour set it; if the second one differs, the method
	 * returns and the theme is unchanged.
	 */
	private static void applyBackgroundFromFills(PresentationSlide slide)
	{
		com.belvovio.signature.internal.collections.Generic.GenericList<EffectiveRunProperties> fills =
			new com.belvovio.signature.internal.collections.Generic.GenericList<EffectiveRunProperties>();

		Iterator iterator = slide.getTextContent().getPortions().iterator();
		try
		{
			while (iterator.hasNext())
			{
				StyledPortion portion = (StyledPortion)iterator.next();
				EffectiveRunProperties runProps = portion.getNumberingHolder();
				fills.addItem(runProps);
				((GeometryBuilderBase)portion.getParentObject()).markVisited(runProps.getFontUnderline() != 0);
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable, and this also runs when
			// a cast or call inside the loop throws.
			if (com.belvovio.signature.internal.runtime.TypeHelper.isInstanceOf(iterator,
				com.belvovio.signature.internal.dotnet.System.IDisposable.class))
			{
				((com.belvovio.signature.internal.dotnet.System.IDisposable)iterator).dispose();
			}
		}

		// With no portions, previous would stay null and the colour step would dereference it, so
		// the method returns here.
		if (fills.size() == 0)
		{
			return;
		}

		// The scheme colour is only taken over when every portion has the same solid fill colour.
		EffectiveRunProperties previous = null;
		Iterator runs = fills.getEnumerator();
		try
		{
			while (runs.hasNext())
			{
				EffectiveRunProperties run = (EffectiveRunProperties)runs.next();
				if (run.getFillFormat().getFillType() != 1)
				{
					return;
				}
				// Each run is compared only with the one before it; equal neighbours chain
				// together, so passing the loop means all runs share one colour.
				if (previous != null && com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.notEqual(
					com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.fromColor(run.getFillFormat().getSolidFillColor()),
					com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.fromColor(
						previous.getFillFormat().getSolidFillColor())))
				{
					return;
				}

				previous = run;
			}
		}
		finally
		{
			if (com.belvovio.signature.internal.runtime.TypeHelper.isInstanceOf(runs,
				com.belvovio.signature.internal.dotnet.System.IDisposable.class))
			{
				((com.belvovio.signature.internal.dotnet.System.IDisposable)runs).dispose();
			}
		}

		// The override scheme is first initialised from the inherited scheme. Then only its scheme
		// colour is replaced, using the last run's colour, which equals every other run's.
		slide.getThemeManager().getOverrideTheme().initColorSchemeFromInherited();
		((SolidColorFormat)slide.getThemeManager().getOverrideTheme().getColorScheme().getSchemeColor()).setColor(
			com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.fromColor(
				previous.getFillFormat().getSolidFillColor()).copyOf());
	}

	/**
	 * Clears both out slots first, so a false result leaves them null. Returns true only for a
	 * DrawFrameElement with presentation class 11 whose shapes give findTextBody a text body.
	 */
	private static boolean tryGetBackgroundFill(com.belvovio.signature.internal.odf.text.NamedChoice choice,
		com.belvovio.signature.internal.odf.text.DrawFrameElement[] frames,
		com.belvovio.signature.internal.odf.text.TextBox[] texts)
	{
		frames[0] = null;
		texts[0] = null;

		com.belvovio.signature.internal.odf.text.DrawFrameElement frame =
			com.belvovio.signature.internal.runtime.TypeHelper.asType(choice.asElement(),
			com.belvovio.signature.internal.odf.text.DrawFrameElement.class);
		if (frame == null) return false;

		if (frame.getPresentationClass() != 11) return false;

		com.belvovio.signature.internal.odf.text.TextBox text = OdpShapeDeserializer.findTextBody(frame.getShapes());
		if (text == null) return false;

		frames[0] = frame;
		texts[0] = text;
		return true;
	}

	private static void clearShapes(ISlide slide)
	{
		// Removes from the last index down so the remaining indices stay valid; with three shapes
		// it removes index 2, then 1, then 0.
		for (int i = slide.getShapes().size() - 1; i >= 0; i--)
		{
			slide.getShapes().removeAt(i);
		}
	}

	/**
	 * Walks the masters returned by getTags and stops at the first whose theme name equals the
	 * page's master page name, then assigns that master's first layout of type 11. With no
	 * matching master or no such layout, the slide's layout is left as it was.
	 */
	private static void assignLayoutPlaceholder(PresentationSlide slide, com.belvovio.signature.internal.odf.text.PageElements pageElement)
	{
		Iterator masters = ((MasterSlideCollection)((Presentation2)slide.getPresentation()).getTags()).iterator();
		try
		{
			while (masters.hasNext())
			{
				LayoutCollection master = (LayoutCollection)masters.next();
				if (com.belvovio.signature.internal.dotnet.System.StringUtils.equalsNullSafe(((MasterThemeManager)master.getMasterThemeManager()).getTheme().getName(), pageElement.getMasterPageName()))
				{
					Iterator layouts = ((LayoutSlideCollection)master.getLayoutSlides()).iterator();
					try
					{
						while (layouts.hasNext())
						{
							LayoutSlide layoutSlide = (LayoutSlide)layouts.next();
							if (layoutSlide.getLayoutType() == 11)
							{
								slide.assignLayout(layoutSlide);
								break;
							}
						}
					}
					finally
					{
						if (com.belvovio.signature.internal.runtime.TypeHelper.isInstanceOf(layouts,
							com.belvovio.signature.internal.dotnet.System.IDisposable.class))
						{
							((com.belvovio.signature.internal.dotnet.System.IDisposable)layouts).dispose();
						}
					}
					// Only the first master with a matching name is considered.
					return;
				}
			}
		}
		finally
		{
			if (com.belvovio.signature.internal.runtime.TypeHelper.isInstanceOf(masters,
				com.belvovio.signature.internal.dotnet.System.IDisposable.class))
			{
				((com.belvovio.signature.internal.dotnet.System.IDisposable)masters).dispose();
			}
		}
	}
}
