/*
 * Turns one persist atom of a binary presentation into a slide object with linked related slides,
 * shapes and lazily built content. The constructor runs readPersistAtom and then initialize, which
 * finds the slide container by persist id, picks a numeric slide type, registers references, finds
 * special shapes in the drawing container and, for types 4 and above, resolves related slides.
 * Content is built on the first getContent call by createSlideContent, which dispatches on the
 * final slideType and reads the relatedSlides links that resolveRelations filled. Shapes reach the
 * slide through addShape, which keeps a context-wide dictionary, a per-slide dictionary and an
 * ordered list in step. resolveShapes and the format and layout caches work on state that these
 * earlier steps produce.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

/**
 * State is shared between construction and lazy content creation: slideType is set by
 * determineSlideType and may be rewritten to 1 or 2 by resolveRelations, and createSlideContent
 * later dispatches on whatever value remains.
 */
final class Slide {
	/**
	 * Passed to the constructor; readPersistAtom requires it to be non-null and reads the persist
	 * id and the parent slide list from it.
	 */
	private com.belvovio.signature.internal.binary.records.ShapeFlagsAtom persistAtom;

	public final com.belvovio.signature.internal.binary.records.ShapeFlagsAtom getPersistAtom() {
		return persistAtom;
	}

	/**
	 * Key for finding the slide container in the record store and this slide's records in
	 * getSlideDataList.
	 */
	private long persistId;

	/**
	 * Registers a shape in the context-wide dictionary and in this slide's dictionary, then in the
	 * ordered list unless its parent has type 4 or 7. On an id clash the new shape becomes a child
	 * of the existing one and is re-keyed with a fresh id from the context, so both dictionaries
	 * keep unique keys. For example, a second shape with id 1025 is nested under the first and
	 * stored under the next id the context hands out.
	 */
	final void addShape(PptShape value) {
		long nameCRC = value.getShapeId();
		com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<Long, PptShape> shapeDict = getDeserializationContext().getAllShapes();
		if (shapeDict.containsKey(nameCRC)) {
			// A shape with this id already exists: attach to it and register under a fresh id
			shapeDict.get_Item(nameCRC).getChildren().addItem(value);
			nameCRC = getDeserializationContext().nextShapeId();
			value.setShapeId(nameCRC);
			shapeDict.addItem(nameCRC, value);
		} else {
			shapeDict.addItem(nameCRC, value);
		}
		// Uses the possibly renumbered id, so shapesById and the context dictionary agree on the
		// key.
		getShapesById().addItem(nameCRC, value);

		// Shapes with no parent, or whose parent has type 4 or 7, can still be found by id but are
		// left out of the list getShapes returns.
		if (value.getParentShape() == null) {
			return;
		}
		if (value.getParentShape().getType() == 4) {
			return;
		}
		if (value.getParentShape().getType() == 7) {
			return;
		}
		shapesInOrder.addItem(value);
	}

	/**
	 * First copies data in through MasterSlideHelper, then readies each non-null holder in
	 * shapeArray that is not ready. Theme colors are applied only after every holder has been
	 * processed, and lists are read last, so list reading sees inherited and themed values.
	 */
	final void resolveShapes() {
		MasterSlideHelper.copyFromSource(this);
		for (ItemHolder2 shapeHolder : shapeArray) {
			if (shapeHolder == null) {
				continue;
			}
			if (!shapeHolder.isReady()) {
				// A negative level means there is no parent holder; because the array holds nine
				// slots, a level above 8 would throw an index exception.
				int level2 = shapeHolder.getLevel();
				if (level2 >= 0) {
					if (shapeArray[level2] != null) {
						ItemHolder2 holder3 = shapeArray[level2];
						// Propagating the parent before inheriting means the child copies updated
						// state even when the parent comes later in the array.
						holder3.propagate();
						shapeHolder.inheritFrom(holder3);
					}
				}
				shapeHolder.propagate();
				shapeHolder.activate();
			}
		}
		SlidePartWriter.applyThemeColors(this);
		for (ItemHolder2 holder : shapeArray) {
			if (holder != null) {
				ParagraphFormatApplier.readLists(holder);
			}
		}
	}

	/**
	 * Swaps in replacement content only once. A null argument or an already pending swap is
	 * ignored, so previousContent keeps the content from before the first swap. Clearing
	 * layoutCache makes getLayoutCache rebuild it from the new content.
	 */
	final void replaceContent(BreakType collection) {
		if (collection == null) {
			return;
		}
		if (previousContent != null) {
			return;
		}
		previousContent = slideContent;
		slideContent = collection;
		layoutCache = null;
	}

	/**
	 * Undoes replaceContent and empties the pending slot so that a later replaceContent can swap
	 * again; with nothing pending it does nothing.
	 */
	final void restoreContent() {
		if (previousContent == null) {
			return;
		}
		slideContent = previousContent;
		previousContent = null;
	}

	/**
	 * Post-increment, so ids start at 0 and rise by one per call: three calls return 0, 1 and 2.
	 */
	public final int nextId() {
		return idCounter++;
	}

	private int idCounter;

	/**
	 * Must run before initialize, which looks up the container by persistId. The atom's parent is
	 * cast to the slide list whose version determineSlideType switches on.
	 */
	private void readPersistAtom() {
		if (persistAtom == null) {
			throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("slidePersistAtom", "Can't deserialize a slide without SlidePersistAtom!");
		}
		persistId = persistAtom.getShapeId();
		slideAtom = (com.belvovio.signature.internal.binary.records.DocumentRecordContainer) persistAtom.getParent();
	}

	/**
	 * The order matters: initialize depends on persistId and slideAtom, which readPersistAtom sets
	 * first.
	 */
	Slide(com.belvovio.signature.internal.binary.records.ShapeFlagsAtom slidePersist, PresentationContext2 context) {
		persistAtom = slidePersist;
		deserializationContext = context;
		readPersistAtom();
		initialize();
	}

	/**
	 * The steps depend on one another. determineSlideType reads slideContainer,
	 * locateSpecialShapes reads drawingContainer, and resolveRelations may overwrite the type that
	 * determineSlideType chose.
	 */
	private void initialize() {
		if (deserializationContext == null) {
			throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("deserializationContext",
					"Something is wrong! DeserializationContext is not found!");
		}
		contextInfo = new ExportContext(deserializationContext.getSource(), null);
		// A missing record comes back as null and is rejected below. A record of another class
		// fails the cast instead.
		slideContainer = (com.belvovio.signature.internal.binary.records.SlideContainer2) deserializationContext.getRecordStore().findRecord(persistId);
		if (slideContainer == null) {
			throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2("Can't recognize a Slide Container!");
		}
		drawingContainer = slideContainer.getEnvironment().getDrawingContainer();

		determineSlideType();
		registerSlideRelations();
		locateSpecialShapes();
		// Resolve related slides
		if (slideType >= 4) {
			resolveRelations();
		}
		// Register this slide in common register
		if (isMasterType()) {
			// The check comes after resolveRelations, which may have set the type to 1 or 2; both
			// still count as master types.
			deserializationContext.register(this);
		}
	}

	// The slide type follows from the version of the parent list and, for service slides, from the persist atom
	private void determineSlideType() {
		// Trace: version 0x01 with a container record type of 0x3F8 gives 0, and any other record
		// type gives 3. Version 0xFF with reserved value 0x02 gives 7. Unknown versions or
		// reserved values throw, so construction fails.
		switch (slideAtom.getVersion()) {
			case 0x00:
				slideType = 4;
				break;
			case 0x01:
				slideType = 0;
				// Only the low 16 bits of the record type are compared.
				if ((slideContainer.getRecordType() & 0xFFFF) != 0x3F8) {
					slideType = 3;
				}
				break;
			case 0x02:
				slideType = 6;
				break;
			case 0xFF:
				switch ((int) persistAtom.getReserved()) {
					case 0x01:
						slideType = 5;
						break;
					case 0x02:
						slideType = 7;
						break;
					default:
						throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2("Unknown service slide type!");
				}
				break;
			default:
				throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2("Unknown parent SlidesList!");
		}
	}

	/**
	 * Acts only on containers of type SlideContainer. A color scheme atom registers its reference
	 * id with index -1. Each shape index item is then registered under the slide property atom's
	 * id if there is one, otherwise under the color scheme id, otherwise 0. For example, with
	 * color scheme id 5 and no property atom, items 2 and 3 register as (5, 2) and (5, 3).
	 */
	private void registerSlideRelations() {
		com.belvovio.signature.internal.binary.records.SlideContainer slide2 = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(slideContainer, com.belvovio.signature.internal.binary.records.SlideContainer.class);
		if (slide2 != null) {
			com.belvovio.signature.internal.binary.records.ColorSchemeAtom colorSchemeAtom = slide2.getColorSchemeAtom();
			long slideIdAtom = 0;
			if (colorSchemeAtom != null) {
				slideIdAtom = colorSchemeAtom.getReferenceId();
				deserializationContext.registerReference(slideIdAtom, -1, this);
			}
			com.belvovio.signature.internal.binary.records.SlidePropertyAtom slideProperty = slide2.getSlidePropertyAtom();
			if (slideProperty != null) {
				slideIdAtom = slideProperty.getReferenceId();
			}
			// Without a shape index only the -1 registration is made.
			if (slide2.getShapeIndex() == null) {
				return;
			}
			Iterator iter = slide2.getShapeIndex().getItems().enumerate();
			try {
				while (iter.hasNext()) {
					int idx = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.unbox(iter.next(), int.class).intValue();
					deserializationContext.registerReference(slideIdAtom, idx, this);
				}
			} finally {
				// The dispose in finally runs only when the iterator implements Disposable, and it
				// also runs when the loop throws.
				if (com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.isType(iter, com.belvovio.signature.internal.c.a.s.ms.System.Disposable.class))
					((com.belvovio.signature.internal.c.a.s.ms.System.Disposable) iter).dispose();
			}
		}
	}

	/**
	 * Used for Masters
	 */
	private void assignShapeStyles() {
		// Returns without change unless the content is a LayoutCollection and the container is a
		// SlideContainer. Each text master style atom is wrapped in an ItemHolder2 owned by this
		// slide and given the master's style collection that matches the holder's index. Any other
		// index, including 3, gets a new TextLevelStyles bound to the master.
		LayoutCollection master = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(slideContent, LayoutCollection.class);
		if (master == null) {
			return;
		}

		com.belvovio.signature.internal.binary.records.SlideContainer source = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(slideContainer, com.belvovio.signature.internal.binary.records.SlideContainer.class);
		if (source == null) {
			return;
		}

		com.belvovio.signature.internal.binary.records.TextMasterStyleAtom[] styles = source.getTextMasterStyles();
		ItemHolder2 styled;
		for (int i = 0; i < styles.length; i++) {
			styled = new ItemHolder2(styles[i], this);
			switch (styled.getIndex()) {
				case 0:
					styled.setHelper(master.titleStyles);
					break;
				case 1:
					styled.setHelper(master.bodyStyles);
					break;
				case 2:
					styled.setHelper(master.notesStyles);
					break;
				case 4:
					styled.setHelper(master.otherStyles);
					break;
				case 5:
					styled.setHelper(master.centerBodyStyles);
					break;
				case 6:
					styled.setHelper(master.centerTitleStyles);
					break;
				default:
					styled.setHelper(new TextLevelStyles(master));
			}
		}
	}

	private com.belvovio.signature.internal.binary.records.GraphicsStateRecord drawingContainer;
	/**
	 * These three fields are filled by locateSpecialShapes from the drawing container's children,
	 * and each keeps only the first match.
	 */
	private ShapeGroupHandler primaryPlaceholders;
	private LayoutCacheHolder headerFooter;
	private com.belvovio.signature.internal.binary.records.DrawingHeaderRecord timingContainer;

	/**
	 * Walks the direct children of the drawing container and wraps every shape container child in
	 * a new PptShape owned by this slide. Record type 0xF003 supplies primaryPlaceholders, and
	 * 0xF004 supplies headerFooter only when its shape properties exist and are enabled. Record
	 * type 0xF005 supplies timingContainer. Once a field is set, later matches leave it unchanged.
	 */
	private void locateSpecialShapes() {
		Iterator ienum = drawingContainer.getChildren().iterator();
		try {
			while (ienum.hasNext()) {
				com.belvovio.signature.internal.binary.records.RecordBase subRecord = (com.belvovio.signature.internal.binary.records.RecordBase) ienum.next();
				com.belvovio.signature.internal.binary.records.ShapeContainerBase shapecontainer = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(subRecord, com.belvovio.signature.internal.binary.records.ShapeContainerBase.class);
				PptShape ptshape = null;
				if (shapecontainer != null) {
					ptshape = new PptShape(shapecontainer, this);
				}
				switch (subRecord.getRecordType()) {
					case 0xF003:
						if (primaryPlaceholders == null && ptshape != null) {
							// The handler is cast, so a handler of any other class throws
							// ClassCastException.
							primaryPlaceholders = (ShapeGroupHandler) ptshape.getHandler();
						}
						break;
					case 0xF004:
						if (headerFooter == null && ptshape != null) {
							com.belvovio.signature.internal.binary.records.ShapeGroupContainer2 shapeGroupContainer = (com.belvovio.signature.internal.binary.records.ShapeGroupContainer2) subRecord;
							if ((shapeGroupContainer.getShapeProps() != null && shapeGroupContainer.getShapeProps().isEnabled())) {
								headerFooter = (LayoutCacheHolder) ptshape.getHandler();
							}
						}
						break;
					case 0xF005:
						if (timingContainer == null) {
							timingContainer = (com.belvovio.signature.internal.binary.records.DrawingHeaderRecord) subRecord;
						}
						break;
				}
			}
		} finally {
			if (com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.isType(ienum, com.belvovio.signature.internal.c.a.s.ms.System.Disposable.class))
				((com.belvovio.signature.internal.c.a.s.ms.System.Disposable) ienum).dispose();
		}
	}

	/**
	 * Builds content according to slideType. Types 0 and 1 create a LayoutCollection and add it to
	 * the master collection. Type 2 creates one without adding it and requires composite-master
	 * support. Type 3 takes the type-0 layout from the primary related slide, creating it if
	 * absent. Type 4 creates a presentation slide and links its layout. Types 5 and 7 reuse the
	 * presentation's notes or handout master after applying theme defaults, and type 6 takes its
	 * slide from the related type-4 slide.
	 */
	private void createSlideContent() {
		Presentation2 presentation = getDeserializationContext().getPresentation();
		switch (slideType) {
			case 0:
			case 1:
				presentation.getAnimationStore().registerMasterId(persistAtom.getReserved());
				slideContent = new LayoutCollection((MasterCollection) presentation.getTags());
				((MasterCollection) presentation.getTags()).add((LayoutCollection) slideContent);
				break;
			case 2:
				if (!deserializationContext.supportsCompositeMasters()) {
					throw new com.belvovio.signature.internal.animation.exceptions.ArgumentException2("Illegal instance of CompositMaster.");
				}
				presentation.getAnimationStore().registerMasterId(persistAtom.getReserved());
				slideContent = new LayoutCollection((MasterCollection) presentation.getTags());
				break;
			case 3: {
				presentation.getAnimationStore().registerMasterId(persistAtom.getReserved());
				com.belvovio.signature.internal.binary.records.GradientFillAtom atomfill = (com.belvovio.signature.internal.binary.records.GradientFillAtom) sourceRecord;
				// Requires getPrimaryRelated to return a slide whose content is a
				// LayoutCollection, since se is dereferenced right below.
				LayoutCollection se = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(getPrimaryRelated().getContent(), LayoutCollection.class);
				int idx2 = 0;
				slideContent = (LayoutSlide) se.getLayouts().getByType((byte) idx2);
				if (slideContent == null) {
					slideContent = (LayoutSlide) se.addLayout((byte) idx2);
				}
				break;
			}
			case 4:
				presentation.getAnimationStore().registerSlideId(persistAtom.getReserved());
				slideContent = new PresentationSlide((SlideCollection2) presentation.getLayoutSlides());
				// Read before the add, so it equals this slide's zero-based position; with 3
				// slides already present it is 3.
				shapeCount = presentation.getLayoutSlides().size();
				((SlideCollection2) presentation.getLayoutSlides()).add((PresentationSlide) slideContent);
				linkLayoutSlide();
				break;
			case 5: {
				NotesMasterSlide theme = presentation.getSections().getNotesMaster();
				// The override theme is switched off while defaults are written into it and
				// switched back on afterwards.
				theme.getThemeManager().setOverrideThemeEnabled(false);
				ThemeDefaults.apply(theme.getThemeManager().getOverrideTheme());
				theme.getThemeManager().setOverrideThemeEnabled(true);
				slideContent = (NotesMasterSlideImpl) theme;
				break;
			}
			case 6: {
				Slide masterNotes = getRelatedSlide(4);
				// With no related slide under key 4 the content stays null, so getContent tries
				// again on its next call.
				if (masterNotes != null) {
					slideContent = (SlideContext3) com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(masterNotes.getContent(), PresentationSlide.class).getSlideShowTransition().getSlide();
				}
				break;
			}
			case 7: {
				HandoutMasterSlide theme = presentation.getCommentAuthors().getHandoutMaster();
				theme.getThemeManager().setOverrideThemeEnabled(false);
				ThemeDefaults.apply(theme.getThemeManager().getOverrideTheme());
				theme.getThemeManager().setOverrideThemeEnabled(true);
				slideContent = (HandoutMasterSlideImpl) theme;
				break;
			}
			default:
				throw new com.belvovio.signature.internal.animation.exceptions.ArgumentException2(com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.concatAll("Unprocessed slide type: ", com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils.formatEnum(SlideViewType.class, slideType)));
		}

		if (slideContent != null) {
			// The persist id is copied only for parent list versions below 4, so version 0xFF
			// slides skip it.
			if (slideAtom.getVersion() < 0x04) {
				slideContent.getSlideInfo().setPersistId(persistAtom.getReserved());
			}
			assignShapeStyles();
		}
	}

	/**
	 * Chooses the layout for a presentation slide. The master is related slide 0, else 3. The
	 * composite is related slide 2, else 1, else the master when that has type 2; with composite
	 * support a type-2 composite is replaced by its own related slide 1. The layout is then tried
	 * in order: the user edit entry index in the composite's layouts, the master's only layout,
	 * the composite's content if it is a LayoutSlide, and finally the type mapped from the source
	 * record's stop count, created when missing.
	 */
	private void linkLayoutSlide() {
		LayoutSlide findLayout = null;
		com.belvovio.signature.internal.binary.records.PowerPointDocumentInfo slideDP = (com.belvovio.signature.internal.binary.records.PowerPointDocumentInfo) slideContainer;
		Slide masterSlide = getRelatedSlide(0);
		if (masterSlide == null) {
			masterSlide = getRelatedSlide(3);
		}
		Slide compositMaster = getRelatedSlide(2);
		if (compositMaster == null) {
			compositMaster = getRelatedSlide(1);
		}
		if ((compositMaster == null) && (masterSlide != null) && (masterSlide.getSlideType() == 2)) {
			compositMaster = masterSlide;
		}

		if (compositMaster != null) {
			if ((deserializationContext.supportsCompositeMasters()) && (compositMaster.getSlideType() == 2)) {
				compositMaster = compositMaster.getRelatedSlide(1);
			}
			if (compositMaster == null) {
				// Thrown when a type-2 composite has no related slide under key 1.
				throw new com.belvovio.signature.internal.animation.exceptions.NullReferenceException("Haven't original master for composite master slide!");
			}
			if (slideDP.getUserEditEntry() != null) {
				int id = slideDP.getUserEditEntry().getIndex();
				if (compositMaster.getLayoutSlides().containsKey(id)) {
					findLayout = compositMaster.getLayoutSlides().get_Item(id);
				}
			}
			if ((findLayout == null) && (masterSlide != null) && (masterSlide.getLayoutSlides().size() == 1)) {
				findLayout = masterSlide.getLayoutSlides().getValues().get_Item(0);
			}
		}
		if (compositMaster == null) {
			compositMaster = masterSlide;
		}

		if (compositMaster == null) {
			// With neither a composite nor a master nothing can be linked, and getContent
			// propagates this exception.
			throw new com.belvovio.signature.internal.animation.exceptions.NullReferenceException("Can't find any assigned MasterSlide!");
		}
		if (findLayout == null) {
			findLayout = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(compositMaster.getContent(), LayoutSlide.class);
		}
		if (findLayout == null) {
			LayoutCollection master = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(compositMaster.getContent(), LayoutCollection.class);
			if (master != null) {
				// sourceRecord was set by resolveRelations for master types, which include type 4;
				// the cast requires it to be a GradientFillAtom.
				byte layoutType = LayoutTypeMapper.toLayoutType(((com.belvovio.signature.internal.binary.records.GradientFillAtom) sourceRecord).getStopCount());
				findLayout = (LayoutSlide) master.getLayouts().getByType(layoutType);
				if (findLayout == null) {
					findLayout = SlideLayouts.createLayout(master, layoutType, getDeserializationContext());
				}
			}
		}

		if (findLayout != null) {
			((PresentationSlide) slideContent).applyLayout(findLayout);
		} else {
			throw new com.belvovio.signature.internal.animation.exceptions.NullReferenceException("Can't find a Layout Slide!!!");
		}
	}

	private PresentationContext2 deserializationContext;

	public final PresentationContext2 getDeserializationContext() {
		return deserializationContext;
	}

	private ExportContext contextInfo;

	final ExportContext getContextInfo() {
		return contextInfo;
	}

	/**
	 * Fills relatedSlides with integer keys that createSlideContent and linkLayoutSlide read. Keys
	 * 0 or 3 come from the external sound atom's angle, and keys 0 or 4 come from the numeric
	 * record when isNotesType holds, with key 6 written back on the target. Keys 1 and 2 come from
	 * slide groups. The method may also rewrite slideType to 1 or 2, and containersResolved turns
	 * repeat calls into no-ops.
	 */
	final void resolveRelations() {
		if (containersResolved) {
			return;
		}
		containersResolved = true;
		if (isMasterType()) {
			com.belvovio.signature.internal.binary.records.PersistentSlideBase relations = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(slideContainer, com.belvovio.signature.internal.binary.records.PersistentSlideBase.class);
			if (relations == null) {
				throw new com.belvovio.signature.internal.animation.exceptions.NullReferenceException("Wrong type of source SlideContainer!");
			}
			com.belvovio.signature.internal.binary.records.GradientFillAtom usedslide = relations.getExternalSound();
			sourceRecord = usedslide;
			// An angle of 0 means no referenced slide; the mask makes the comparison treat the
			// value as unsigned.
			if ((usedslide.getAngle() & 0xFFFFFFFFL) != 0) {
				if (deserializationContext.getSlidesById().containsKey(usedslide.getAngle())) {
					Slide related = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(deserializationContext.getSlidesById().get_Item(usedslide.getAngle()), Slide.class);
					// A related slide of type 3 goes under key 3 and any other under key 0, which
					// matches the order in which linkLayoutSlide looks them up.
					if (related.getSlideType() == 3) {
						getRelatedSlides().addItem(3, related);
					} else {
						getRelatedSlides().addItem(0, related);
					}
				}
			}
			transition = relations.getSlideShowSlide();
		}
		if (isNotesType()) {
			com.belvovio.signature.internal.binary.records.PropertyTable usedslide2 = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(slideContainer, com.belvovio.signature.internal.binary.records.PropertyTable.class);
			if (usedslide2 == null) {
				throw new com.belvovio.signature.internal.animation.exceptions.NullReferenceException("Wrong type of source NotesContainer!");
			}
			com.belvovio.signature.internal.binary.records.NumericRecord spidreference = usedslide2.getNumericRecord();
			sourceRecord = spidreference;
			if (deserializationContext.getSlidesById().containsKey(spidreference.getValue())) {
				Slide related = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(deserializationContext.getSlidesById().get_Item(spidreference.getValue()), Slide.class);
				// Type 5 stores the related slide under key 0. Otherwise it goes under key 4 and
				// this slide is stored under key 6 on the related slide, and createSlideContent
				// for type 6 reads key 4 back.
				if (getSlideType() == 5) {
					getRelatedSlides().addItem(0, related);
				} else {
					getRelatedSlides().addItem(4, related);
					related.getRelatedSlides().addItem(6, this);
				}
			}
			// Slides for which isNotesType holds stop here and skip the slide-group lookups below.
			return;
		}
		// Slides for which isHandoutType holds only have their container type checked and then
		// continue to the group lookups.
		if (isHandoutType()) {
			com.belvovio.signature.internal.binary.records.DocumentContainerRecord usedslide3 = (com.belvovio.signature.internal.binary.records.DocumentContainerRecord) com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(slideContainer, com.belvovio.signature.internal.binary.records.DocumentContainerRecord.class);
			if (usedslide3 == null) {
				throw new com.belvovio.signature.internal.animation.exceptions.NullReferenceException("Wrong type of source HandoutContainer!");
			}
		}
		com.belvovio.signature.internal.binary.records.SlideContainer usedslide = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(slideContainer, com.belvovio.signature.internal.binary.records.SlideContainer.class);
		Slide masterSlide = null;
		if (usedslide != null) {
			if (usedslide.getSlidePropertyAtom() != null) {
				if (deserializationContext.supportsCompositeMasters()) {
					long masterID = usedslide.getSlidePropertyAtom().getReferenceId();
					// Takes the group's entry at index -1; if that entry is another slide, this
					// one becomes type 2 and links it under key 1.
					masterSlide = (Slide) ((PresentationContext2.SlideGroup) deserializationContext.getSlideGroups().get_Item(masterID)).getSlidesByIndex().get_Item(-1);
					if (masterSlide != this) {
						slideType = 2;
						getRelatedSlides().addItem(1, masterSlide);
					}
				}
			}
			if (usedslide.getShapeIndex() != null) {
				// A shape index marks the slide as type 1 unless it has just become type 2.
				if (slideType != 2) {
					slideType = 1;
				}
			}
		}
		com.belvovio.signature.internal.binary.records.PowerPointDocumentInfo usedslide4 = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(slideContainer, com.belvovio.signature.internal.binary.records.PowerPointDocumentInfo.class);
		if (usedslide4 != null) {
			if (usedslide4.getUserEditEntry() != null) {
				// The user edit entry links key 1 and the slide property atom links key 2, each
				// only when its group is known.
				long lastID = usedslide4.getUserEditEntry().getReferenceId();
				if (deserializationContext.getSlideGroups().containsKey(lastID)) {
					Slide lastSlide = (Slide) ((PresentationContext2.SlideGroup) deserializationContext.getSlideGroups().get_Item(lastID)).getSlidesByIndex().get_Item(-1);
					getRelatedSlides().addItem(1, lastSlide);
				}
			}
			if (usedslide4.getSlidePropertyAtom() != null) {
				long nextID = usedslide4.getSlidePropertyAtom().getReferenceId();
				if (deserializationContext.getSlideGroups().containsKey(nextID)) {
					Slide nextSlide = (Slide) ((PresentationContext2.SlideGroup) deserializationContext.getSlideGroups().get_Item(nextID)).getSlidesByIndex().get_Item(-1);
					getRelatedSlides().addItem(2, nextSlide);
				}
			}
		}
	}

	private boolean containersResolved = false;
	private com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary<Integer, Slide> slideMasters;

	/**
	 * Stores the dictionary and runs resolveRelations, which does nothing if it already ran during
	 * construction.
	 */
	final void setSlideMasters(com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary<Integer, Slide> value) {
		slideMasters = value;
		resolveRelations();
	}

	/**
	 * Nine slots indexed by holder level; resolveShapes skips the null ones.
	 */
	private ItemHolder2[] shapeArray = new ItemHolder2[9];

	public final ItemHolder2[] getShapeArray() {
		// Types above 3 get null, so callers must handle a missing array.
		if (slideType > 3) {
			return null;
		}
		return shapeArray;
	}

	private final com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericDictionary<Integer, Slide> relatedSlides = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<Integer, Slide>();

	public final com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericDictionary<Integer, Slide> getRelatedSlides() {
		return relatedSlides;
	}

	public final Slide getPrimaryRelated() {
		// Prefers key 1 over key 0 and returns null when neither exists.
		Slide primaryMaster = getRelatedSlide(1);
		if (primaryMaster == null) {
			primaryMaster = getRelatedSlide(0);
		}
		return primaryMaster;
	}

	final Slide getRelatedSlide(int type) {
		// An absent key yields null rather than an exception.
		if (relatedSlides.containsKey(type)) {
			return relatedSlides.get_Item(type);
		}
		return null;
	}

	private com.belvovio.signature.internal.binary.records.SlideContainer2 slideContainer;

	public final com.belvovio.signature.internal.binary.records.SlideContainer2 getSlideContainer() {
		return slideContainer;
	}

	/**
	 * Set by resolveRelations: the external sound atom for master types and the numeric record
	 * when isNotesType holds. linkLayoutSlide casts it back.
	 */
	private com.belvovio.signature.internal.binary.records.FlagsRecord2 sourceRecord;

	final com.belvovio.signature.internal.binary.records.FlagsRecord2 getSourceRecord() {
		return sourceRecord;
	}

	private int slideType;

	final int getSlideType() {
		return slideType;
	}

	private com.belvovio.signature.internal.binary.records.CharacterRunAtom transition;

	public final LayoutCacheHolder getHeaderFooter() {
		return headerFooter;
	}

	public final com.belvovio.signature.internal.binary.records.CharacterRunAtom getTransition() {
		return transition;
	}

	public final com.belvovio.signature.internal.binary.records.ProgTags getSlideProperties() {
		return slideContainer.getMasterDrawing();
	}

	final com.belvovio.signature.internal.binary.records.DrawingHeaderRecord getTimingContainer() {
		return timingContainer;
	}

	private BreakType slideContent;

	public final BreakType getContent() {
		// Built on the first call. If createSlideContent leaves it null, as type 6 does without a
		// key-4 slide, the next call tries again.
		if (slideContent == null) {
			createSlideContent();
		}
		return slideContent;
	}

	private BreakType previousContent = null;

	public final BreakType getPendingContent() {
		// Non-null only between replaceContent and restoreContent, where it holds the original
		// content.
		return previousContent;
	}

	private ThemeContext layoutCache;

	final ThemeContext getLayoutCache() {
		// Built from the current content on first use and dropped by replaceContent.
		if (layoutCache == null) {
			layoutCache = ThemeContext.fromSlide(slideContent);
		}
		return layoutCache;
	}

	final com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericCollection<PptShape> getShapes() {
		// Requires that locateSpecialShapes found a 0xF003 record, because primaryPlaceholders is
		// dereferenced here. Bullet styles load only when loadIndex reports true.
		if (primaryPlaceholders.loadIndex()) {
			primaryPlaceholders.loadBulletStyle();
		}
		return shapesInOrder;
	}

	final com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<Long, PptShape> getShapesById() {
		return shapesById;
	}

	/**
	 * Fills formatsByType only for type 4, from the placeholder shapes of the applied layout. When
	 * the content or layout is missing it returns before creating the dictionary, so
	 * getFormatsByType returns null and retries later. A layout with no placeholders leaves an
	 * empty dictionary.
	 */
	private void loadFormats() {
		if (slideType != 4) {
			return;
		}
		PresentationSlide slide = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(getContent(), PresentationSlide.class);
		if (slide == null) {
			return;
		}
		LayoutSlide layoutSlide = slide.getLayoutInternal();
		if (layoutSlide == null) {
			return;
		}
		com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<Shape2> shapes = collectEntries(layoutSlide);

		formatsByType = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<Byte, ArrowheadInfo>();
		if (shapes.size() == 0) {
			return;
		}
		Iterator ie = shapes.iterator();
		try {
			while (ie.hasNext()) {
				ArrowheadInfo format = (ArrowheadInfo) ((Shape2) ie.next()).getPlaceholder();
				if ((format.getIndex() & 0xffffffffL) < 0) {
					continue;
				}
				// The first placeholder wins: two placeholders of type 1 keep the one met first in
				// the depth-first walk.
				if (!formatsByType.containsKey(format.getType())) {
					formatsByType.addItem(format.getType(), format);
				}
			}
		} finally {
			if (com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.isType(ie, com.belvovio.signature.internal.c.a.s.ms.System.Disposable.class)) {
				((com.belvovio.signature.internal.c.a.s.ms.System.Disposable) ie).dispose();
			}
		}
	}

	/**
	 * Returns a new list of placeholder shapes found by a depth-first walk from the root group; a
	 * null parent gives an empty list.
	 */
	static com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<Shape2> collectEntries(BreakType parent) {
		com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<Shape2> result = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<Shape2>();
		if (parent != null) {
			collectEntries(parent.rootGroup, result);
		}
		return result;
	}

	/**
	 * Groups are descended into but not added themselves; other shapes are added only when they
	 * have a placeholder.
	 */
	private static void collectEntries(ShapeGroup holder, com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<Shape2> items) {
		Iterator ie = holder.children.enumerate();
		try {
			while (ie.hasNext()) {
				Shape3 shape = (Shape3) ie.next();
				ShapeGroup group = com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.asType(shape, ShapeGroup.class);
				if (group != null) {
					collectEntries(group, items);
					continue;
				}
				if (shape.getPlaceholder() != null) {
					items.addItem((Shape2) shape);
				}
			}
		} finally {
			if (com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper.isType(ie, com.belvovio.signature.internal.c.a.s.ms.System.Disposable.class)) {
				((com.belvovio.signature.internal.c.a.s.ms.System.Disposable) ie).dispose();
			}
		}
	}

	private com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericDictionary<Byte, ArrowheadInfo> formatsByType;

	final com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericDictionary<Byte, ArrowheadInfo> getFormatsByType() {
		// Loaded lazily; stays null for slide types other than 4.
		if (formatsByType == null) {
			loadFormats();
		}
		return formatsByType;
	}

	private final com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary<Integer, LayoutSlide> layoutByIndex = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary<Integer, LayoutSlide>();

	public final com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary<Integer, LayoutSlide> getLayoutSlides() {
		return layoutByIndex;
	}

	private com.belvovio.signature.internal.c.a.s.ms.System.Nullable<Long> relatedIdList = new com.belvovio.signature.internal.c.a.s.ms.System.Nullable<Long>();
	private com.belvovio.signature.internal.c.a.s.ms.System.Nullable<Long> referencedIdList = new com.belvovio.signature.internal.c.a.s.ms.System.Nullable<Long>();
	private int shapeCount;
	private final com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<PptShape> shapesInOrder = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<PptShape>();
	private final com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<Long, PptShape> shapesById = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<Long, PptShape>();

	private com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<com.belvovio.signature.internal.binary.records.ShapeContainerBase, PlaceholderInfo> styleLookup = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<com.belvovio.signature.internal.binary.records.ShapeContainerBase, PlaceholderInfo>();

	private boolean dirty = false;

	/**
	 * Set only by createSlideContent for type 4 and 0 otherwise.
	 */
	final int getShapeCount() {
		return shapeCount;
	}

	final void setDirty(boolean value) {
		dirty = value;
	}

	/**
	 * Type ranges across these checks: isNotesType covers 5 and 6, isHandoutType 7 and above, and
	 * isMasterType 0 to 4 inclusive.
	 */
	final boolean isNotesType() {
		return (slideType == 5 || slideType == 6);
	}

	final boolean isHandoutType() {
		return slideType >= 7;
	}

	final boolean isMasterType() {
		return slideType <= 4;
	}

	private com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<com.belvovio.signature.internal.binary.records.RecordTree> slideDataList;

	final com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<com.belvovio.signature.internal.binary.records.RecordTree> getSlideDataList() {
		// Cached after the first call. A null search result becomes an empty list, so callers
		// never receive null.
		if (slideDataList != null) {
			return slideDataList;
		}
		slideDataList = slideAtom.getRecordIndex().findRecords(persistId);
		if (slideDataList == null) {
			slideDataList = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<com.belvovio.signature.internal.binary.records.RecordTree>();
		}
		return slideDataList;
	}

	private com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<String> stringRefs = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<String>();

	final com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<String> getStringRefs() {
		return stringRefs;
	}

	private com.belvovio.signature.internal.binary.records.DocumentRecordContainer slideAtom;

	public final boolean isSuperContext() {
		// Reports the presentation context's flag rather than any state of this slide.
		return deserializationContext.isSuperContext();
	}
}
