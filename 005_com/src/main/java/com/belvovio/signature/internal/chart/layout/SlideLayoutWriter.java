/*
 * Reads a slide layout part into a new layout of a master, and writes a layout back out as an
 * "sldLayout" element. Reading scans the reader for a node of type 1 named "sldLayout", creates a
 * layout of the parsed type in the master's layout collection, and fills it step by step. Writing
 * registers the layout with its part, adds its shapes, copies the layout into fresh
 * SlideLayoutData and serialises it. Each direction is bracketed by its begin and end call from
 * SlideTreeBuilder.
 */
package com.belvovio.signature.internal.chart.layout;

class SlideLayoutWriter extends SlideTreeBuilder
{
	/**
	 * result[0] is reset to null, so it stays null when no such element is found. The loop does
	 * not stop at a match, so later matching elements would each create a layout, and result[0]
	 * holds the last one.
	 */
	final void readSlideLayout(IMasterSlide slide, SmartArtNode[] result)
	{
		beginRead();
		result[0] = null;
		while (getReader().read())
		{
			if (getReader().getNodeType() == 1 && "sldLayout".equals(getReader().getLocalName()))
			{
				com.belvovio.signature.internal.odf.text.SlideLayoutData layoutData = new com.belvovio.signature.internal.odf.text.SlideLayoutData(getReader());
				result[0] = ((LayoutCollection)slide).getMasterData().layoutSlides.createLayout(layoutData.getType());

				CommonSlideDataSerializer.read(result[0], layoutData.getCSld(), getReadState());

				ClrMapSerializer.readClrMapOverride(result[0].getThemeManager(), layoutData.getClrMapOvr());
				SlideTransitions.applyTransition(result[0].getSlideShowTransition(), layoutData.getTransition(), getResourceCache());

				result[0].setShowMasterShapes(layoutData.getShowMasterSp());
				applyLayoutProperties(result[0], layoutData);

				ThemeHelper.loadDefaultTheme(result[0].getThemeManager(), getResourceCache());
			}
		}

		endRead();
	}

	private void applyLayoutProperties(SmartArtNode layout, com.belvovio.signature.internal.odf.text.SlideLayoutData layoutData)
	{
		LayoutSettings settings = ((LayoutSlide)layout).getSettings();
		if (layoutData.getTiming() != null)
		{
			TimeLineReadContext loadContext = new TimeLineReadContext(getReadState().getShapeResolver(), getReadState().getLoadOptions());
			TimeLineLoader.loadTimeLine(layout.getTimeline(), layoutData.getTiming(), loadContext);
			settings.setColorScheme(layoutData.getTiming().getBuildList());
			settings.setTimingExtensionList(layoutData.getTiming().getExtensionList());
		}

		HeaderFooterSerializer.readHeaderFooter(settings.getFillProperties(), layoutData.getHf());

		settings.setColorScheme(layoutData.getExtLst());
		settings.setShowMasterShapes(layoutData.getShowMasterPhAnim());
		settings.setLayoutName(layoutData.getMatchingName());
		settings.setFollowMaster(layoutData.getPreserve());
		settings.setHidden(layoutData.getUserDrawn());
	}

	final void writeSlideLayout(SmartArtNode layout)
	{
		beginWrite();

		com.belvovio.signature.internal.odf.text.SlideLayoutData layoutData = new com.belvovio.signature.internal.odf.text.SlideLayoutData();

		// Registering the layout with its part comes first; writeSlideMaster later looks up this
		// entry to find each layout's relationship id.
		getSerializationContext().getSlideParts().addItem(layout, getPackagePart());

		addShapesTo(layout.getShapes(), getWriteState());
		LayoutCopier.copyLayout(layout, layoutData, getWriteState());

		layoutData.writeXml(null, getWriter(), "sldLayout");

		endWrite();
	}

	public SlideLayoutWriter(com.belvovio.signature.internal.opc.contenttypes.PackagePart part, ResourceCache cache)
	{
		super(part, cache);
	}

	public SlideLayoutWriter(com.belvovio.signature.internal.opc.contenttypes.PackagePart part, SerializationContext2 context, ISlide slide)
	{
		super(part, context, slide);
	}
}
