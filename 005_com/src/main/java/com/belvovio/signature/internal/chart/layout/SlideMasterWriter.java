/*
 * Reads a slide master part into an IMasterSlide and writes one back as an "sldMaster" element.
 * Reading takes the shape tree, colour map, transition, the three text styles, the preserve flag,
 * timing, header/footer and extension lists. It then reads every layout listed in the master's
 * layout id list through SlideLayoutWriter, and applies theme overrides last. Writing builds a
 * fresh SlideMasterParser and fills it from the slide in a fixed order. Its layout id entries look
 * up parts that each layout must already have registered in the serialization context, as
 * writeSlideLayout does.
 */
package com.belvovio.signature.internal.chart.layout;

class SlideMasterWriter extends SlideTreeBuilder
{
	final void readSlideMaster(IMasterSlide slide)
	{
		beginRead();
		while (getReader().read())
		{
			if (getReader().getNodeType() == 1 && "sldMaster".equals(getReader().getLocalName()))
			{
				com.belvovio.signature.internal.odf.text.SlideMasterParser master = new com.belvovio.signature.internal.odf.text.SlideMasterParser(getReader());

				CommonSlideDataSerializer.read(slide, master.getShapeTree(), getReadState());

				ClrMapSerializer.readClrMap(slide.getMasterThemeManager(), master.getColorMap());
				SlideTransitions.applyTransition(slide.getSlideShowTransition(), master.getTransition(), getResourceCache());

				com.belvovio.signature.internal.odf.text.MasterTextStyles textStyles = master.getTextStyles();
				// With no text styles in the part, the slide's three styles and the text-styles
				// extension list are left as they were.
				if (textStyles != null)
				{
					StyleApplier3.applyStyle(slide.getTitleTextStyle(), textStyles.getTitleStyle(), getResourceCache());
					StyleApplier3.applyStyle(slide.getBodyTextStyle(), textStyles.getBodyStyle(), getResourceCache());
					StyleApplier3.applyStyle(slide.getOtherTextStyle(), textStyles.getOtherStyle(), getResourceCache());
				}

				slide.setPreserve(master.isPreserve());
				applyMasterProperties(slide, master);

				applyMasterChildren(slide, master);

				// Applied last, after all layouts of this master have been read.
				applyThemeOverrides(slide.getMasterThemeManager());
			}
		}

		endRead();
	}

	/**
	 * Reads each listed layout part as a child of this master and sets its layout id by the
	 * cache's mode. It then removes the part from the cache's remaining layout parts for this
	 * master's part name, so whatever stays there was not named in the id list.
	 */
	private void applyMasterChildren(IMasterSlide slide, com.belvovio.signature.internal.odf.text.SlideMasterParser master)
	{
		com.belvovio.signature.internal.collections.Generic.OrderedDictionary[] holder = { null };
		getResourceCache().getRemainingLayoutParts().tryGetValue(getPackagePart().getPartName(), holder);
		com.belvovio.signature.internal.collections.Generic.OrderedDictionary dictionary = holder[0];

		if (master.getLayoutIdList() != null)
		{
			for (com.belvovio.signature.internal.odf.text.SlideLayoutIdEntry layoutIdEntry : master.getLayoutIdList().getSlideLayoutIdArray())
			{
				String relationId = layoutIdEntry.getRelationId();
				com.belvovio.signature.internal.opc.contenttypes.PackagePart part = getResourceCache().getRelationships().getById(relationId).getTargetPart();

				SlideLayoutWriter writer = new SlideLayoutWriter(part, getResourceCache());
				SmartArtNode[] layouts = { null };
				writer.readSlideLayout(slide, layouts);
				SmartArtNode layout = layouts[0];

				// Mode 0 keeps the id from the file, and mode 1 takes the next id from the
				// presentation's counter. Modes 2 and 3 leave the id untouched, and any other mode
				// throws before the layout is registered.
				switch (getResourceCache().getLayoutIdMode())
				{
					case 0:
						((LayoutSlide)layout).getSettings().setLayoutId(layoutIdEntry.getLayoutId());
						break;
					case 1:
						((LayoutSlide)layout).getSettings().setLayoutId(((Presentation2)slide.getPresentation()).getLayoutIdCounter().nextId());
						break;
					case 2:
					case 3:
						break;
					default:
						throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2();
				}
				((Presentation2)slide.getPresentation()).getLayoutIdCounter().reserveId(layoutIdEntry.getLayoutId());

				getResourceCache().getLayoutsByPartName().addItem(part.getPartName(), layout);
				((LayoutSlide)layout).getSettings().setIdExtensionList(layoutIdEntry.getExtLst());

				dictionary.removeItemByKey(part.getPartName());
			}
		}
	}

	private void applyMasterProperties(IMasterSlide slide, com.belvovio.signature.internal.odf.text.SlideMasterParser master)
	{
		MasterSlideData collection = ((LayoutCollection)slide).getMasterData();

		TimeLineReadContext loadContext = new TimeLineReadContext(getReadState().getShapeResolver(), getReadState().getLoadOptions());
		TimeLineLoader.loadTimeLine(slide.getTimeline(), master.getTiming(), loadContext);
		HeaderFooterSerializer.readHeaderFooter(collection.getHeaderFooterSettings(), master.getHeaderFooter());
		collection.setExtensionList(master.getExtLst());

		com.belvovio.signature.internal.odf.text.MasterTextStyles textStyles = master.getTextStyles();
		if (textStyles != null)
		{
			collection.setTextStylesExtensionList(textStyles.getExtLst());
		}
	}

	/**
	 * When includeLayouts is false, the layout id list is left out; the same happens for a master
	 * with no layouts.
	 */
	final void writeSlideMaster(IMasterSlide slide, boolean includeLayouts)
	{
		beginWrite();

		com.belvovio.signature.internal.odf.text.SlideMasterParser master = new com.belvovio.signature.internal.odf.text.SlideMasterParser();
		MasterSlideData collection = ((LayoutCollection)slide).getMasterData();

		getSerializationContext().getSlideParts().addItem(slide, getPackagePart());

		addShapesTo(slide.getShapes(), getWriteState());

		// The parser is new, so the timing element is created here when absent, before
		// saveTimeLine is handed master.getTiming().
		if (master.getTiming() == null)
		{
			master.getTimingFactory().createTiming();
		}

		BuildContext buildContext = new BuildContext(getWriteState().getShapeIdRegistry(), getWriteState().getSaveOptions());
		TimeLineLoader.saveTimeLine(slide.getTimeline(), slide.getShapes(), master.getTiming(), buildContext);

		CommonSlideDataSerializer.write(slide, master.getShapeTree(), getWriteState());
		ClrMapSerializer.writeClrMap(slide.getMasterThemeManager(), master.getColorMap());

		if (slide.getLayoutSlides().size() > 0 && includeLayouts)
		{
			com.belvovio.signature.internal.odf.text.SlideLayoutIdList layoutIds = master.getLayoutIdAdder().createLayoutIdList();
			for (SmartArtNode item : slide.getLayoutSlides())
			{
				LayoutSlide layoutSlide = ((LayoutSlide)item);

				com.belvovio.signature.internal.odf.text.SlideLayoutIdEntry layoutIdEntry = layoutIds.getSlideLayoutIdAdder().addEntry();
				layoutIdEntry.setLayoutId(layoutSlide.getSettings().getLayoutId());
				// The relationship id comes from this master part's relationship that targets the
				// layout's registered part. Each layout therefore needs an entry in getSlideParts
				// and a relationship from this master part before the master is written.
				layoutIdEntry.setRelationId(getPackagePart().getRelationships().findByTarget((com.belvovio.signature.internal.opc.contenttypes.PackagePart)getSerializationContext().getSlideParts().get_Item(layoutSlide)).getId());

				layoutIdEntry.getExtensionListSetter().set(layoutSlide.getSettings().getIdExtensionList());
			}
		}

		SlideTransitions.writeTransition(slide.getSlideShowTransition(), master.getTransitionFactory(), getSerializationContext());

		// Text styles are always created on write, even for a master that was read without them;
		// the extension list set below goes on these same styles.
		com.belvovio.signature.internal.odf.text.MasterTextStyles textStyles = master.getTextStylesFactory().createTextStyles();
		StyleApplier3.writeStyle(slide.getTitleTextStyle(), textStyles.getOrCreateTitleStyle(), getSerializationContext());
		StyleApplier3.writeStyle(slide.getBodyTextStyle(), textStyles.getOrCreateBodyStyle(), getSerializationContext());
		StyleApplier3.writeStyle(slide.getOtherTextStyle(), textStyles.getOrCreateOtherStyle(), getSerializationContext());

		master.setPreserve(slide.getPreserve());
		HeaderFooterSerializer.writeHeaderFooter(collection.getHeaderFooterSettings(), master.getHfFactory());

		master.getExtensionListSetter().set(collection.getExtensionList());
		master.getTextStyles().getExtLstSetter().set(collection.getTextStylesExtensionList());

		master.writeXml(null, getWriter(), "sldMaster");

		endWrite();
	}

	public SlideMasterWriter(com.belvovio.signature.internal.opc.contenttypes.PackagePart part, ResourceCache cache)
	{
		super(part, cache);
	}

	public SlideMasterWriter(com.belvovio.signature.internal.opc.contenttypes.PackagePart part, SerializationContext2 context, ISlide slide)
	{
		super(part, context, slide);
	}
}
