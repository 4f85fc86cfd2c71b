/*
 * Moves placeholder information between shapes and their binary records. The applyPlaceholderShape
 * method copies a PptShape's PlaceholderInfo onto its Shape2 record. The applyShapeFormatting
 * method runs on a PptShapeNode in a fixed order: first it disables nodes that header/footer
 * settings rule out, then it writes text-holder state into the slide atom, then it either
 * propagates the placeholder or picks a new index from the slide type, and finally it sets a flag
 * on the 0x01ff property atom. The PlaceholderBuilder's kind, newIndex and size are shared state,
 * and mapPlaceholderType reads them, so newIndex must be set before any text body is attached.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.IndexedRecord;

class PlaceholderShapeHelper {

	/**
	 * Returns early when there is no bullet style or the type is 0. The Shape2 check comes before
	 * the type-0 check, so a type-0 placeholder whose record is not a Shape2 still throws.
	 */
	static void applyPlaceholderShape(PptShape shape) {
		PlaceholderInfo placeholderInfo = shape.getHandler().getBulletStyle();
		if (placeholderInfo == null) {
			return;
		}

		Shape2 shape2 = com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.asType(shape.getHandler().getRecord(),
				Shape2.class);
		if (shape2 == null) {
			throw new com.belvovio.signature.internal.animation.exceptions.NullReferenceException("No target shape for placeholder!");
		}

		int placeholderType = placeholderInfo.getType();
		if (placeholderType == 0) {
			return;
		}

		// The one-element arrays act as out parameters for mapAlignment. They start at 0, which is
		// what gets written if the mapper leaves them untouched.
		byte[] normalType = new byte[] {0};
		byte[] subType = new byte[] {0};

		// splits the placeholder type into its normal type and sub type
		AlignmentMapper.mapAlignment(placeholderType, normalType, subType);

		// When the source is 1, the key is looked up in the owner's index map by normal type. The
		// master-shape check after it runs later and replaces that key, so a master's key always
		// wins.
		if (placeholderInfo.getSource() == 1) {
			com.belvovio.signature.internal.common.api.slides.collections.Generic.Dictionary indexMap = shape.getOwner().getIndexMap();
			if (indexMap != null) {
				if (indexMap.containsKey(normalType[0])) {
					placeholderInfo.setKey(((ArrowheadInfo) indexMap.get_Item(normalType[0])).getIndex());
				}
			}
		}

		if (shape.getMasterShape() != null) {
			if (shape.getMasterShape().getHandler().getBulletStyle() != null) {
				placeholderInfo.setKey(shape.getMasterShape().getHandler().getBulletStyle().getKey());
			}
		}

		// The arguments are given in the order sub type, flags, normal type, key, and then false
		// for the last flag.
		shape2.setPlaceholder((byte) subType[0], placeholderInfo.getFlags(), (byte) normalType[0], placeholderInfo.getKey(), false);
	}

	/**
	 * Returns without any change when the node has no PlaceholderBuilder.
	 */
	static void applyShapeFormatting(PptShapeNode node) {
		PlaceholderBuilder placeholderState = node.getShapeWrapper();
		if (placeholderState == null) {
			return;
		}

		// Both passes can disable the node, so they must run before the isEnabled check below;
		// otherwise a node they rule out would still be formatted.
		clearRestrictedFlags(node);
		applyTextHolderState(node);

		if (node.isEnabled() == false) {
			return;
		}

		// The propagatePlaceholder call sets kind to 1 when it handles the shape. Any non-zero
		// kind then marks the slide initialized and skips the rest, including the property atom
		// update.
		propagatePlaceholder(placeholderState);
		if (placeholderState.getKind() != 0) {
			node.getSlideWrapper().setInitialized(true);
			return;
		}

		Shape2 shape = node.getTag();
		ComponentEntry component = com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.asType(shape, ComponentEntry.class);
		ArrowheadInfo style = (ArrowheadInfo) shape.getStyle();

		placeholderState.setKind(0);

		// On unsupported slide types, the index comes from the shape's parent. On supported ones,
		// it comes from the slide type.
		if (node.getSlideWrapper().isSupportedType() == false) {
			// A Slide2 parent takes its index from the style type and orientation, and always has
			// its text attached. Parents of any other kind leave the index unchanged here.
			if (com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.isType(shape.getParent(), Slide2.class)) {
				placeholderState.setNewIndex(AlignmentMapper.mapOrientation(shape.getStyle().getType(),
						shape.getStyle().getOrientation()));
				applyTextTarget(mapPlaceholderType(placeholderState), node);
			} else if (com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.isType(shape.getParent(), ShapeFill2.class)
					|| com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.isType(shape.getParent(), SlideContainer.class)) {
				// A subtype of 0 means no mapping exists, so the node is disabled. Otherwise the
				// text body is attached only when its text is non-empty.
				int subType = AlignmentMapper.mapSubtype(shape.getStyle().getType());
				if (subType != 0) {
					placeholderState.setNewIndex(subType);

					if (component != null && component.getTextBody() != null
							&& com.belvovio.signature.internal.common.api.slides.ms.System.StringUtils
									.isNullOrEmpty(component.getTextBody().getText()) == false) {
						node.attachTextBody(component.getTextBody(), mapPlaceholderType(placeholderState));
					}
				} else {
					node.setEnabled(false);
				}
			}
		} else {
			// Slide types 7 and 5 use mapCategory, 6 uses mapSubtype, and 0, 2 and 3 use
			// mapPlaceholderKind. Any other slide type keeps the previous newIndex. For example,
			// slide type 6 with style type 5 sets newIndex to mapSubtype(5).
			switch (node.getSlideWrapper().getSlideType()) {
				case 7:
				case 5: {
					placeholderState.setNewIndex(AlignmentMapper.mapCategory(style.getType()));
					break;
				}
				case 6: {
					placeholderState.setNewIndex(AlignmentMapper.mapSubtype(style.getType()));
					break;
				}

				case 0:
				case 2:
				case 3: {
					placeholderState.setNewIndex(AlignmentMapper.mapPlaceholderKind(style.getType()));
					break;
				}
			}

			if (isBlipType(style)) {
				// A new TextBody is built and filled from the component's body when one exists,
				// and this new body is attached instead of the component's own.
				TextBody textBody = new TextBody(component);
				if (component != null && component.getTextBody() != null) {
					textBody.copyFrom((TextBody) component.getTextBody());
				}

				node.attachTextBody(textBody, mapPlaceholderType(placeholderState));

				// The first run of the first paragraph must have a value. Each style type from 4
				// to 7, the only ones isBlipType lets through, creates its own record kind in the
				// frame's tree; for example, type 6 creates a ParagraphStyleRecord. The record is
				// registered and the text is replaced by "*".
				if (textBody.getParagraphs().getCount() > 0
						&& textBody.getParagraphs().getParagraph(0).getRuns().getCount() > 0
						&& textBody.getParagraphs().getParagraph(0).getRuns().getRun(0).getValue() != null) {
					com.belvovio.signature.internal.binary.records.RecordTree tree = node.getTextBody().getFrame()
							.getRecordTree();
					IndexedRecord record = null;
					switch (style.getType()) {
						case 7:
							record = new com.belvovio.signature.internal.binary.records.TextBodyRecord(tree);
							break;
						case 5:
							record = new com.belvovio.signature.internal.binary.records.ExtendedRecord(tree);
							break;
						case 6:
							record = new com.belvovio.signature.internal.binary.records.ParagraphStyleRecord(tree);
							break;
						case 4:
							record = new com.belvovio.signature.internal.binary.records.CharacterStyleRecord(tree);
							break;
						default:
							com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log.assertFail("");
							break;
					}

					if (record != null) {
						textBody.setPlainText("*");
						tree.getDocument().registerChild(record);
					}
				}
			} else {
				// The component's own text body is attached without copying; a non-ComponentEntry
				// shape gets no text.
				if (component != null) {
					node.attachTextBody(component.getTextBody(), mapPlaceholderType(placeholderState));
				}
			}
		}

		// Finds the 0x01ff ShapePropertiesAtom, or appends a new one. The two calls below leave
		// the flag set to (newIndex != 13): for example, index 13 gives false and index 2 gives
		// true.
		com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable artPropertyTable = node.getBinaryTag();
		com.belvovio.signature.internal.binary.records.ShapePropertiesAtom atom = com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper
				.asType(artPropertyTable.getEntries()
						.findByKey(0x01ff), com.belvovio.signature.internal.binary.records.ShapePropertiesAtom.class);
		if (atom == null) {
			atom = new com.belvovio.signature.internal.binary.records.ShapePropertiesAtom();
			artPropertyTable.getEntries().add(atom);
		}

		atom.setFlag16AndFlag0(false);
		if (placeholderState.getNewIndex() != 13) {
			atom.setFlag16AndFlag0(true);
		}
	}

	/**
	 * Acts only on slide type 6 with a LayoutReference on the master and a header/footer element.
	 * Style types 7, 6, 5 and 4 are paired with ShowHdr, ShowFtr, ShowSldNum and ShowDt. The node
	 * stays enabled only if it already was and the paired flag is false, so ShowFtr true disables
	 * a type-6 shape.
	 */
	private static void clearRestrictedFlags(PptShapeNode node) {
		if (node.getSlideWrapper().getSlideType() != 6) {
			return;
		}

		LayoutReference layoutRef = com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.asType(
				node.getSlideWrapper().getOwner().getMasterSlide().getLayout().getLayoutRef(),
				LayoutReference.class);
		if (layoutRef == null) {
			return;
		}

		com.belvovio.signature.internal.odf.text.HeaderFooterElement headerFooter = layoutRef.getLayoutHeader()
				.getHeaderFooter();
		if (headerFooter == null) {
			return;
		}

		switch (node.getTag().getStyle().getType()) {
			case 7: {
				node.setEnabled(node.isEnabled() & headerFooter.getShowHdr() == false);
				break;
			}
			case 6: {
				node.setEnabled(node.isEnabled() & headerFooter.getShowFtr() == false);
				break;
			}
			case 5: {
				node.setEnabled(node.isEnabled() & headerFooter.getShowSldNum() == false);
				break;
			}
			case 4: {
				node.setEnabled(node.isEnabled() & headerFooter.getShowDt() == false);
				break;
			}

			default:
				break;
		}
	}

	/**
	 * Runs only when resolveTextEligibility allows it. Types 6, 5 and 4 each set a flag in the
	 * slide atom's extended properties and then disable the node, while type 7 and other types
	 * change nothing. The slide must be a PersistentSlideBase for the casts to succeed.
	 */
	private static void applyTextHolderState(PptShapeNode node) {
		SlideWrapper slideWrapper = node.getSlideWrapper();
		if (resolveTextEligibility(slideWrapper) == false) {
			return;
		}

		Shape2 shape2 = node.getTag();
		boolean apply = false;
		com.belvovio.signature.internal.binary.records.NamedStringRecord slideBase;
		switch (shape2.getStyle().getType()) {
			case 7: {
				break;
			}

			case 6: {
				apply = true;
				slideBase = ((com.belvovio.signature.internal.binary.records.PersistentSlideBase) slideWrapper.getSlide())
						.getSlideAtom();
				slideBase.getExtendedProps().setFlag16(true);

				com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log.assertCondition(
						com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.isType(shape2, ComponentEntry.class));
				slideBase.setThirdString(((TextBody) ((ComponentEntry) shape2).getTextBody()).getPlainText());
				break;
			}

			case 5: {
				apply = true;
				((com.belvovio.signature.internal.binary.records.PersistentSlideBase) slideWrapper.getSlide())
						.getSlideAtom().getExtendedProps().setFlag21(true);
				break;
			}

			case 4: {
				apply = true;
				slideBase = ((com.belvovio.signature.internal.binary.records.PersistentSlideBase) slideWrapper.getSlide())
						.getSlideAtom();
				slideBase.getExtendedProps().setFlag22(true);

				com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log.assertCondition(
						com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.isType(shape2, ComponentEntry.class));

				// With no first-run content, the plain text is stored and Flag6 is true.
				// Otherwise, the first run is encoded with its font's LCID and only the low byte
				// is kept; for example, 0x1234 becomes 0x34.
				boolean usePlainText = !((ComponentEntry) shape2).hasFirstRunContent();
				slideBase.getExtendedProps().setFlag6(usePlainText);

				if (usePlainText) {
					slideBase.setFirstString(((TextBody) ((ComponentEntry) shape2).getTextBody()).getPlainText());
				} else {
					TextFrame run = ((ComponentEntry) shape2).getTextBody().getParagraphs().getParagraph(0).getRuns()
							.getRun(0);

					slideBase.getExtendedProps().setIndexValue((short) (AlignmentMapper.encodeString(run.getValue()
							.getStringValue().getInternalString(), ParagraphConverter.lcidFromLanguageTag(run.getFont()
									.getLanguageId()).copy()) & 0xff));
				}

				break;
			}
		}

		if (apply) {
			node.setEnabled(false);
		}
	}

	/**
	 * Returns false without caching when the source is not a PresentationSlide. A cached flag is
	 * returned as is. Otherwise the result is computed once and cached on the wrapper, so later
	 * calls skip the component checks.
	 */
	private static boolean resolveTextEligibility(SlideWrapper slideWrapper) {
		PresentationSlide slide = com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.asType(slideWrapper.getSlideSource(),
				PresentationSlide.class);
		if (slide == null) {
			return false;
		}

		if (slideWrapper.getSlideFlag().hasValue()) {
			return ((Boolean) slideWrapper.getSlideFlag().getValue()) == true;
		}

		// When the owner shows a footer or a date-time, the answer is simply true. Only when both
		// are hidden do components 6 and 4 decide it.
		if (slideWrapper.getOwner().hasFooterVisible() == false
				&& slideWrapper.getOwner().hasDateTimeVisible() == false) {
			ComponentEntry ftr = com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.asType(
					slide.getComponent((byte) 6),
					ComponentEntry.class);

			ComponentEntry dtr = com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.asType(
					slide.getComponent((byte) 4),
					ComponentEntry.class);

			// A missing footer or date component counts as true through hasTextChain, which also
			// means hasFirstRunContent is reached only when dtr is not null.
			boolean result = hasTextChain(ftr) && (hasTextChain(dtr) || dtr.hasFirstRunContent());
			slideWrapper.setSlideFlag(new com.belvovio.signature.internal.common.api.slides.ms.System.Nullable<Boolean>(result));
			return result;
		}

		slideWrapper.setSlideFlag(new com.belvovio.signature.internal.common.api.slides.ms.System.Nullable<Boolean>(true));
		return true;
	}

	/**
	 * A null component counts as satisfied, and a component with no children does not. Otherwise
	 * the first child must be a ComponentEntry that either has first-run content or belongs to a
	 * component whose own text is null or empty.
	 */
	private static boolean hasTextChain(ComponentEntry component) {
		if (component == null) {
			return true;
		}

		Shape2[] children = component.getChildShapes();
		if (children.length > 0) {
			ComponentEntry fieldBox = com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.asType(children[0],
					ComponentEntry.class);
			return fieldBox != null && (fieldBox.hasFirstRunContent()
					|| com.belvovio.signature.internal.common.api.slides.ms.System.StringUtils
							.isNullOrEmpty(component.getTextBody().getText()));
		}

		return false;
	}

	/**
	 * Acts only on a ComponentEntry with a Slide2 or ShapeFill2 parent (SlideContainer is not
	 * accepted here), a text body and a style type from 4 to 7. Size 0 makes mapPlaceholderType
	 * return 1 for the size-dependent indexes, and kind 1 stops the caller from doing further
	 * work.
	 */
	private static void propagatePlaceholder(PlaceholderBuilder shapeWrapper) {
		ComponentEntry shape = com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.asType(shapeWrapper.getOwner().getTag(),
				ComponentEntry.class);
		if (shape == null) {
			return;
		}
		if (com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.isType(shape.getParent(), Slide2.class) == false
				&& com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.isType(shape.getParent(), ShapeFill2.class) == false) {
			return;
		}

		if (shape.getTextBody() == null) {
			return;
		}

		ArrowStyle style = shape.getStyle();
		if (isBlipType(style) == false) {
			return;
		}

		shapeWrapper.setKind(1);
		shapeWrapper.setNewIndex(AlignmentMapper.mapPlaceholderKind(style.getType()));
		shapeWrapper.setSize(0);
		shapeWrapper.applyToContainer();

		applyTextTarget(mapPlaceholderType(shapeWrapper), shapeWrapper.getOwner());
	}

	/**
	 * A null style returns false. Only style types 4, 5, 6 and 7 return true.
	 */
	static boolean isBlipType(ArrowStyle style) {
		if (style == null) {
			return false;
		}

		switch (style.getType()) {
			case 7:
			case 5:
			case 6:
			case 4:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Accepts exactly the same set as isBlipType: types 4 to 7, with null giving false.
	 */
	static boolean isPictureType(ArrowStyle style) {
		if (style == null) {
			return false;
		}

		switch (style.getType()) {
			case 7:
			case 5:
			case 6:
			case 4:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Does nothing unless the node's tag is a ComponentEntry. When SlideRenderContext.isLoaded is
	 * set, the body attached to the node is marked dirty after attaching.
	 */
	private static void applyTextTarget(int index, PptShapeNode shapeWrapper) {
		ComponentEntry shape = com.belvovio.signature.internal.common.api.slides.impl.types.TypeHelper.asType(shapeWrapper.getTag(),
				ComponentEntry.class);
		if (shape == null) {
			return;
		}

		shapeWrapper.attachTextBody(shape.getTextBody(), index);
		if (SlideRenderContext.isLoaded) {
			shapeWrapper.getTextBody().setDirty(true);
		}
	}

	/**
	 * Folds newIndex into a smaller code: 13 and 1 give 0; 16 and 4 give 5; 15 and 3 give 6; 11
	 * and 12 give 2; 0, 5–10, 17, 25 and 26 give 4. Any other value throws with the name
	 * "placeholderType".
	 */
	private static int mapPlaceholderType(PlaceholderBuilder shapeWrapper) {
		switch (shapeWrapper.getNewIndex()) {
			case 13:
			case 1:
				return 0;
			case 16:
			case 4:
				return 5;
			case 17:
			case 9:
			case 8:
			case 7:
				return 4;
			case 26:
			case 25:
			case 10:
			case 6:
			case 5:
				return 4;
			case 15:
			case 3:
				return 6;
			case 12:
			case 11:
				return 2;
			case 24:
			case 23:
			case 22:
			case 21:
			case 20:
			case 19:
			case 18:
			case 14:
			case 2:
				// The indexes 2, 14 and 18–24 depend on size: 0 gives 1, 1 gives 7 and 2 gives 8.
				// For example, index 20 with size 1 gives 7, and any other size throws with the
				// name "size".
				switch (shapeWrapper.getSize()) {
					case 0:
						return 1;
					case 1:
						return 7;
					case 2:
						return 8;
					default:
						throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2(
								"size");
				}

			case 0:
				return 4;
			default:
				throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2(
						"placeholderType");
		}
	}
}
