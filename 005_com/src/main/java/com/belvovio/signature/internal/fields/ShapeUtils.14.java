/*
 * Turns drawing content into document objects in two ways. One path rasterizes a shape group into
 * a single image element at a given scale. The other builds text boxes from a geometry's text
 * body, one box or a row of linked column boxes. renderScaled shrinks the group's transform,
 * measures it, and hands it to renderToBytes, which shifts it to the origin and draws it into an
 * image. buildTextSection sizes the boxes, fills only the first one through createTextBox, and
 * lets applyOverflowMode decide how the last box handles overflow. createTextBox maps paragraph,
 * alignment, spacing and bullet settings into paragraph attributes and shares list definitions
 * through a per-call key map.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The class declares no fields; the static methods work only by changing the groups, shapes,
 * paragraph properties and document passed to them.
 */
class ShapeUtils implements ContentWriter2 {

	/**
	 * Returns a new group that holds one image element, or an empty group when the scaled bounds
	 * round to zero pixels. The transform of oShapeGroup is changed in place: it is scaled here
	 * and then translated in renderToBytes.
	 */
	static com.belvovio.signature.internal.pdf.ClipGroup renderScaled(com.belvovio.signature.internal.pdf.ClipGroup oShapeGroup, int oFormat, int oScale, DrawingDocument oContainer) throws Exception {
		// The double literal keeps this from being integer division; oScale 2 gives 0.5.
		float Ratio = (float) (1.0 / oScale);
		if (oShapeGroup.getTransform() == null) oShapeGroup.setTransform(new com.belvovio.signature.internal.pdf.Matrix());
		// Scaling happens before bounds are taken, so both the bounds and the raster are at the
		// reduced size.
		oShapeGroup.getTransform().scale(Ratio, Ratio, 1);
		com.belvovio.signature.internal.pdf.EmfPlusPoint oBounds = new com.belvovio.signature.internal.pdf.BoundsCalculator().calculate(oShapeGroup);
		byte[] oBytes = renderToBytes(oBounds, oShapeGroup, oFormat, oContainer);
		// An empty group is returned instead of null, so callers need no null check.
		if (oBytes == null) return new com.belvovio.signature.internal.pdf.ClipGroup();
		// Equals oScale, which undoes the earlier shrink when placing the image; Ratio 0.5 gives
		// 2.
		float scaleX = 1.0f / Ratio;
		float scaleY = scaleX;
		com.belvovio.signature.internal.pdf.ImageHeader oHeader = com.belvovio.signature.internal.pdf.ImageHeaders.readHeader(oBytes);
		// width and height are packed as two floats into one long
		long imageSize = com.belvovio.signature.internal.pdf.PageSizeUtil.pack((float) oHeader.getWidthPoints(), (float) oHeader.getHeightPoints());
		// Centres the image over the scaled bounds, then scales the position back up. The low 32
		// bits of imageSize are read as the width, to match getHeight. Example: bounds x 10, width
		// 50, image width 52, scale 2 gives (10 - 1) * 2 = 18.
		float x = (oBounds.getX() - (Float.intBitsToFloat((int) imageSize) - oBounds.getWidth()) / 2.0f) * scaleX;
		float y = (oBounds.getY() - (com.belvovio.signature.internal.pdf.PageSizeUtil.getHeight(imageSize) - oBounds.getHeight()) / 2.0f) * scaleY;
		// Image size scaled back up: width 52 at scale 2 becomes 104.
		long size = com.belvovio.signature.internal.pdf.PageSizeUtil.pack(Float.intBitsToFloat((int) imageSize) * scaleX, com.belvovio.signature.internal.pdf.PageSizeUtil.getHeight(imageSize) * scaleY);
		com.belvovio.signature.internal.pdf.ClipGroup oScaledGroup = new com.belvovio.signature.internal.pdf.ClipGroup();
		oScaledGroup.add(new com.belvovio.signature.internal.pdf.ImageElement(com.belvovio.signature.internal.pdf.Metrics.toPoint(x, y), size, oBytes));
		return oScaledGroup;
	}

	/**
	 * Rasterizes the group into encoded image bytes in oFormat, sized from the bounds in pixels.
	 * Returns null when either side rounds to 0.
	 */
	private static byte[] renderToBytes(com.belvovio.signature.internal.pdf.EmfPlusPoint oBounds, com.belvovio.signature.internal.pdf.ClipGroup oShapeGroup, int oFormat, DrawingDocument oContainer) throws Exception {
		int Width = com.belvovio.signature.internal.pdf.MathHelper.roundToInt(com.belvovio.signature.internal.pdf.Adapters.pointToPixel(oBounds.getWidth()));
		int Height = com.belvovio.signature.internal.pdf.MathHelper.roundToInt(com.belvovio.signature.internal.pdf.Adapters.pointToPixel(oBounds.getHeight()));
		// Stops before any object is created and before the transform is translated, so a
		// zero-size call leaves the transform only scaled.
		if (Width == 0 || Height == 0) return null;
		if (oShapeGroup.getTransform() == null) oShapeGroup.setTransform(new com.belvovio.signature.internal.pdf.Matrix());
		// Moves the bounds' top-left corner to pixel (0, 0) so the drawing lands inside the Width
		// by Height image.
		oShapeGroup.getTransform().translate(-oBounds.getX(), -oBounds.getY(), 1);
		com.belvovio.signature.internal.pdf.ImageDecoder oImage = new com.belvovio.signature.internal.pdf.ImageDecoder(Width, Height);
		try {
			com.belvovio.signature.internal.pdf.PageGraphics oPageGraphics = new com.belvovio.signature.internal.pdf.PageGraphics(oImage);
			try {
				com.belvovio.signature.internal.pdf.GraphicsRenderer oGraphicsRenderer = new com.belvovio.signature.internal.pdf.GraphicsRenderer(oContainer.getLayoutOptions());
				try {
					// Drawing must finish, and the renderer and page graphics must be disposed,
					// before ImageWriter reads oImage below.
					oGraphicsRenderer.render(oShapeGroup, oPageGraphics.getScaledGraphics());
				} finally {
					oGraphicsRenderer.dispose();
				}
			} finally {
				oPageGraphics.dispose();
			}
			com.belvovio.signature.internal.pdf.ImageWriter oWriter = new com.belvovio.signature.internal.pdf.ImageWriter(oImage);
			try {
				// Converts the numeric format code into the writer's image format before saving.
				oWriter.getOptions().setFormat(com.belvovio.signature.internal.pdf.Adapters.toImageFormat(oFormat));
				oWriter.save();
				return oWriter.getImageBytes();
			} finally {
				oWriter.dispose();
			}
		} finally {
			// Outermost finally: the image is disposed last, on both success and exception, after
			// the writer that read it.
			oImage.dispose();
		}
	}

	/**
	 * Computes (blended * alpha - background) / (1 - background), scales it back to 0..255 and
	 * truncates. Example: blended 204, background 51, alpha 1 gives (0.8 - 0.2) / 0.8 = 0.75,
	 * which becomes 191.
	 */
	private static int unblendChannel(double nAlpha, int nBlendedChannel, int nBackgroundChannel) {
		double blendedChannel = nBlendedChannel / 255.0;
		double backgroundChannel = nBackgroundChannel / 255.0;
		int lChannel = (int) ((blendedChannel * nAlpha - backgroundChannel) / (1 - backgroundChannel) * 255);
		if (lChannel < 0 && lChannel > nBlendedChannel) lChannel = nBlendedChannel;
		return lChannel;
	}

	/**
	 * Returns background + drawing * (1 - background) on a 0..1 scale, then truncates to 0..255.
	 * Example: background 51 (0.2) and drawing 102 (0.4) give 0.52, which becomes 132; a drawing
	 * of 255 always yields 255.
	 */
	private static int blendChannel(int backgroundChannel, int drawingChannel) {
		double backgroundChannelDouble = backgroundChannel / 255.0;
		return (int) ((backgroundChannelDouble + (drawingChannel / 255.0) * (1.0 - backgroundChannelDouble)) * 255);
	}

	/**
	 * oBounds is in EMUs. A column count above 1 gives a group of linked column boxes; otherwise
	 * it gives one box sized to the bounds in points.
	 */
	static ShapeBase buildTextSection(DmlGeometry oGeometry, com.belvovio.signature.internal.pdf.EmfPlusPoint oBounds, DrawingDocument oContainer) throws Exception {
		ParagraphProperties oParaProps = oGeometry.getTextBody().getProperties();
		int columnCount = oParaProps.getColumnNumber();
		// A count of 0, 1 or a negative number takes the single-box branch.
		if (columnCount > 1) {
			ShapeGroup oShapeSection = new ShapeGroup(oContainer);
			// 12700 EMUs per point
			oShapeSection.setWidth(oBounds.getWidth() / 12700.0);
			oShapeSection.setHeight(oBounds.getHeight() / 12700.0);
			double columnWidth = oBounds.getWidth() / columnCount;
			double x = 0.0;
			DrawingShape[] columnShapes = new DrawingShape[columnCount];
			for (int column = 0; column < columnCount; column++) {
				// Each column gets its share of the group's coordinate width; for a zero-width
				// group, each gets the whole coordinate width. Example: 3 columns, coordinate
				// width 1000 gives 333.33 each, with lefts 0, 333.33 and 666.67.
				double scale = (com.belvovio.signature.internal.pdf.MathHelper.isZero(oShapeSection.getWidth()) ? oShapeSection.getCoordWidth() : columnWidth / 12700.0 / oShapeSection.getWidth() * oShapeSection.getCoordWidth());
				// Only the first column is created with Visible true, so only it receives
				// paragraphs.
				columnShapes[column] = createTextBox(oGeometry, oContainer, scale, oShapeSection.getCoordHeight(), x, column == 0);
				// Each side gets half the gap, so two neighbouring columns add up to the full
				// getSpaceAfter value. For example, 25400 EMU gives 1 point per side.
				columnShapes[column].getTextBoxFormat().setInternalMarginLeft(oParaProps.getSpaceAfter() / 12700.0 / 2);
				columnShapes[column].getTextBoxFormat().setInternalMarginRight(oParaProps.getSpaceAfter() / 12700.0 / 2);
				columnShapes[column].setId(column + 1);
				// Chains ids 1 to 2 to 3 for three columns; the last column, whose id equals the
				// array length, gets no next id here.
				if (columnShapes.length > columnShapes[column].getId()) columnShapes[column].setNextId(columnShapes[column].getId() + 1);
				oShapeSection.appendChild(columnShapes[column]);
				x += scale;
			}
			// The outer edges replace the half-gap margins with the text body's own left and right
			// insets.
			columnShapes[0].getTextBoxFormat().setInternalMarginLeft(oParaProps.getInsets().getLeft() / 12700.0);
			columnShapes[columnShapes.length - 1].getTextBoxFormat().setInternalMarginRight(oParaProps.getInsets().getRight() / 12700.0);
			// Overflow handling goes on the last column, the end of the id chain.
			applyOverflowMode(columnShapes[columnShapes.length - 1], oParaProps.getIndentFirst());
			return oShapeSection;
		} else {
			DrawingShape textBox = createTextBox(oGeometry, oContainer, oBounds.getWidth() / 12700.0, oBounds.getHeight() / 12700.0, 0.0, true);
			applyOverflowMode(textBox, oParaProps.getIndentFirst());
			return textBox;
		}
	}

	/**
	 * Value 0 makes the box grow to fit its text. Value 2 extends the id chain with a clone. Any
	 * other value leaves the box unchanged.
	 */
	private static void applyOverflowMode(DrawingShape oTextBox, int oIndentFirst) {
		switch (oIndentFirst) {
			case 0:
				oTextBox.getTextBoxFormat().setFitShapeToText(true);
				break;
			case 2:
				// links the text box to a copy placed in the first paragraph of the document
				int nextId = oTextBox.getId() + 1;
				DrawingShape oVariant = oTextBox;
				// oVariant still refers to the original box here, so the original gets id + 1 as
				// its next id. With 3 columns, box 3 now points to 4.
				oVariant.setNextId(oVariant.getId() + 1);
				(oVariant = (DrawingShape) oVariant.cloneNode(false)).setId(nextId);
				// Ends the chain at the clone.
				oVariant.setNextId(0);
				((Document2) oTextBox.getOwnerContainer()).getFirstSection().getBody().getChildStart().appendChild(oVariant);
				break;
		}
	}

	/**
	 * Builds one unstroked, unfilled text box with margins and flow settings taken from the text
	 * body. It adds paragraphs only when Visible is true. It can set the document's default tab
	 * stop and attach bullets to bullet-less levelled paragraphs in the source properties.
	 */
	private static DrawingShape createTextBox(DmlGeometry oGeometry, DrawingDocument oContainer, double Width, double Height, double X, boolean Visible) throws Exception {
		ParagraphProperties oParaProps = oGeometry.getTextBody().getProperties();
		DrawingShape oTextBox = new DrawingShape(oContainer, 202);
		oTextBox.setWidth(Width);
		oTextBox.setHeight(Height);
		oTextBox.setStroked(false);
		oTextBox.setFilled(false);
		oTextBox.getTextBoxFormat().setInternalMarginBottom(oParaProps.getInsets().getBottom() / 12700.0);
		oTextBox.getTextBoxFormat().setInternalMarginLeft(oParaProps.getInsets().getLeft() / 12700.0);
		oTextBox.getTextBoxFormat().setInternalMarginRight(oParaProps.getInsets().getRight() / 12700.0);
		oTextBox.getTextBoxFormat().setInternalMarginTop(oParaProps.getInsets().getTop() / 12700.0);
		oTextBox.getTextBoxFormat().setFillMode(PresetShapes.toFillMode(oParaProps.getLevel()));
		oTextBox.getTextBoxFormat().setLayoutFlow(PresetShapes.toHandleType(oParaProps.getLineSpacingRule(), false));
		oTextBox.getTextBoxFormat().setTextBoxWrapMode(oParaProps.getLineHeight());
		// The box fits its text only when the tabs value is an EffectSettings instance.
		oTextBox.getTextBoxFormat().setFitShapeToText(oParaProps.getTabs() instanceof EffectSettings);
		double Rotation = oGeometry.getShapeProperties().getTransform2D().getRotation();
		// For line spacing rule 0 with a 270-degree rotation, levels 0 and 2 replace the flow set
		// above; other levels keep it.
		if (oParaProps.getLineSpacingRule() == 0 && com.belvovio.signature.internal.pdf.MathHelper.equals(Rotation, 270.0)) {
			if (oParaProps.getLevel() == 0) oTextBox.getTextBoxFormat().setLayoutFlow(2);
			if (oParaProps.getLevel() == 2) oTextBox.getTextBoxFormat().setLayoutFlow(5);
		}
		oTextBox.setLeft(X);
		// only the first column receives the paragraphs
		if (Visible) {
			// list definitions are shared by paragraphs with the same bullet key
			com.belvovio.signature.internal.pdf.StringIntDictionary oNumbering = new com.belvovio.signature.internal.pdf.StringIntDictionary();
			// Converts each source paragraph, appending its item run nodes and tracking the last
			// run's properties and the largest font size.
			for (ShapeBody oRowItem : (ArrayList<ShapeBody>) oGeometry.getTextBody().getParagraphs()) {
				DrawingDocument oOwner = oTextBox.getOwnerContainer();
				Paragraph2 newParagraph = new Paragraph2(oOwner);
				RunProperties2 oLastRunProps = new RunProperties2();
				double lastFontSize = 0;
				Iterator iterator = oRowItem.getItems().iterator();
				while (iterator.hasNext()) {
					ShapeItem oShapeItem = (ShapeItem) iterator.next();
					for (RowContainer oBlock : toRunNodes(oShapeItem, oOwner)) {
						newParagraph.appendChild((Node4) oBlock);
						oLastRunProps = oBlock.getCurrentRow();
						// Largest value of half of getSize over all runs; it stays 0 for a
						// paragraph with no runs.
						lastFontSize = Math.max(lastFontSize, (double) oLastRunProps.getSize() / 2);
					}
				}
				newParagraph.getParaAttrs().setAttr(1470, false);
				// Text properties are resolved against the document's sections before being copied
				// into the paragraph's run attributes.
				RunProperties2 oTextProps = ChartXmlHelper.resolveRunProperties(oRowItem.getTextProps(), newParagraph.getOwnerContainer().getSectionsRoot());
				oTextProps.copyTo(newParagraph.getRunAttrs());
				// Both spacing values depend on the largest font size found above.
				newParagraph.getParaAttrs().setAttr(1200, toSpacingUnits(lastFontSize, oRowItem.getParagraphProps().getRightBorder()));
				newParagraph.getParaAttrs().setAttr(1220, toSpacingUnits(lastFontSize, oRowItem.getParagraphProps().getTopBorder()));
				BoundValue oLeftBorder = oRowItem.getParagraphProps().getLeftBorder();
				AttributeContainer oLeftBorderProps = com.belvovio.signature.internal.pdf.Adapters.safeCast(oLeftBorder, AttributeContainer.class);
				DoubleValue oLeftIndent;
				// An AttributeContainer border uses its amount with kind 1. A DoubleValue border
				// is multiplied by toLineSpacing(12.0) and truncated, with kind 2. Anything else
				// gives (0, 0).
				newParagraph.getParaAttrs().setAttr(1650, (oLeftBorderProps != null ? new NumberingKey(com.belvovio.signature.internal.pdf.Adapters.toLineSpacing(oLeftBorderProps.getAttributes().getAmount()), 1) : ((oLeftIndent = com.belvovio.signature.internal.pdf.Adapters.safeCast(oLeftBorder, DoubleValue.class)) != null ? new NumberingKey((int) (oLeftIndent.getValue() * com.belvovio.signature.internal.pdf.Adapters.toLineSpacing(12.0)), 2) : new NumberingKey(0, 0))));
				ParagraphAttributes oAlignAttrs = newParagraph.getParaAttrs();
				int nAlignment;
				// Source alignments 1 to 3 keep their code, 4 becomes 8, 5 becomes 4, 6 becomes 9,
				// and all others become 0.
				switch (oRowItem.getParagraphProps().getAlignment()) {
					case 1:
						nAlignment = 1;
						break;
					case 2:
						nAlignment = 2;
						break;
					case 3:
						nAlignment = 3;
						break;
					case 4:
						nAlignment = 8;
						break;
					case 5:
						nAlignment = 4;
						break;
					case 6:
						nAlignment = 9;
						break;
					default:
						nAlignment = 0;
						break;
				}
				oAlignAttrs.setAttr(1020, nAlignment);
				ParagraphAttributes oSpacingAttrs = newParagraph.getParaAttrs();
				int nLineSpacing;
				// Spacing 0, 1, 2 and 4 become 4, 0, 1 and 3; 3 and every other value become 2.
				switch (oRowItem.getParagraphProps().getSpacing()) {
					case 0:
						nLineSpacing = 4;
						break;
					case 1:
						nLineSpacing = 0;
						break;
					case 2:
						nLineSpacing = 1;
						break;
					case 4:
						nLineSpacing = 3;
						break;
					default:
						nLineSpacing = 2;
						break;
				}
				oSpacingAttrs.setAttr(1510, nLineSpacing);
				int Indent = com.belvovio.signature.internal.pdf.Adapters.toTwips(oRowItem.getParagraphProps().getIndent());
				int DefaultTabSize = com.belvovio.signature.internal.pdf.Adapters.toTwips(oRowItem.getParagraphProps().getDefaultTabSize());
				// A negative indent on a paragraph without a list becomes minus one default tab;
				// an indent of -360 twips with a tab of 720 becomes -720.
				if (Indent < 0 && !oRowItem.getParagraphProps().hasEffects()) Indent = -DefaultTabSize;
				newParagraph.getParaAttrs().setAttr(1170, Indent);
				newParagraph.getParaAttrs().setAttr(1160, DefaultTabSize);
				newParagraph.getParaAttrs().setAttr(1150, com.belvovio.signature.internal.pdf.Adapters.toTwips(oRowItem.getParagraphProps().getBaseline()));
				newParagraph.getParaAttrs().setAttr(1560, oRowItem.getParagraphProps().isKerned());
				TabStopCollection oTabStops = new TabStopCollection();
				oTabStops.add(new TabStop2(oRowItem.getParagraphProps().getLeftMargin() / 12700.0, 0, 0));
				newParagraph.getParaAttrs().setTabStops(oTabStops);
				// Changes the whole document; among paragraphs with a positive left margin, the
				// last one processed wins.
				if (oTabStops.getTabStop(0).getPosition() > 0.0) ((Document2) newParagraph.getOwnerContainer()).setDefaultTabStop(oTabStops.getTabStop(0).getPosition());
				ParagraphProperties2 oParagraphProps = oRowItem.getParagraphProps();
				// Writes into the source properties, so a levelled paragraph without a list gets a
				// bullet from here on.
				if (oParagraphProps.getLevel() > 0 && oParagraphProps.getEffectList() == null) {
					oParagraphProps.setEffectList(new ListNumbering());
					oParagraphProps.getEffectList().setName("\u2022");
				}
				if (oParagraphProps.hasEffects()) {
					DrawingDocument oMSDocument = newParagraph.getOwnerContainer();
					ParagraphProperties2 oRowProps = oRowItem.getParagraphProps();
					int nType = oRowProps.getEffectList().getKind();
					int nStartAt = oRowProps.getEffectList().getStartAt();
					String sMark = oRowProps.getEffectList().getName();
					// Java arrays keep identity hashCode, so the img part matches only for the
					// same array object.
					int nPictureHash = oRowProps.getEffectList().isNumbered() ? oRowProps.getEffectList().getNumbering().getImageBytes().hashCode() : 0;
					String nKey = com.belvovio.signature.internal.pdf.StringHelper.format("type={0};start={1};char='{2}';img={3}", nType, nStartAt, sMark, nPictureHash);
					// The first paragraph with a given key creates the list; later paragraphs with
					// an equal key reuse its id.
					if (!oNumbering.containsKey(nKey)) {
						ListNumbering oBullet = oRowItem.getParagraphProps().getEffectList();
						ListDefinition oListDef;
						switch (oBullet.getKind()) {
							// Picture bullets register the image with the document and point level
							// 0 of a new list at the returned picture id.
							case 1:
								DrawingShape oPicture = new DrawingShape(oMSDocument, 75);
								oPicture.getImageData().setImageBytes(oBullet.getNumbering().getImageBytes());
								oPicture.setWrapType(0);
								ImageSize oSize = oPicture.getImageData().getImageSize();
								oPicture.setSize(oSize.getWidthPoints(), oSize.getHeightPoints());
								int nImageId = oMSDocument.getFields().addPicture(oPicture);
								oListDef = oMSDocument.getFields().addList(0);
								oListDef.getListLevels().get(0).setDefinitionIndex(nImageId);
								break;
							case 2:
								oListDef = oMSDocument.getFields().addList(6);
								// Uses only the first character of the name; an empty name throws
								// StringIndexOutOfBoundsException.
								oListDef.getListLevels().get(0).setNumberFormat(Character.toString(oBullet.getName().charAt(0)));
								break;
							default:
								ListLevel oListLevel = (oListDef = oMSDocument.getFields().addList(6)).getListLevels().get(0);
								// The numbered kinds set a number style and a format that wraps
								// the "\0" character with parentheses or a trailing ")", "." or
								// "-". Kinds outside 3 to 43 keep the new list's defaults.
								switch (oBullet.getKind()) {
									case 3:
										oListLevel.setNumberStyle(4);
										oListLevel.setNumberFormat("(\0)");
										break;
									case 4:
										oListLevel.setNumberStyle(3);
										oListLevel.setNumberFormat("(\0)");
										break;
									case 5:
										oListLevel.setNumberStyle(4);
										oListLevel.setNumberFormat("\0)");
										break;
									case 6:
										oListLevel.setNumberStyle(3);
										oListLevel.setNumberFormat("\0)");
										break;
									case 7:
										oListLevel.setNumberStyle(4);
										oListLevel.setNumberFormat("\0.");
										break;
									case 8:
										oListLevel.setNumberStyle(3);
										oListLevel.setNumberFormat("\0.");
										break;
									case 9:
										oListLevel.setNumberStyle(0);
										oListLevel.setNumberFormat("(\0)");
										break;
									case 10:
										oListLevel.setNumberStyle(0);
										oListLevel.setNumberFormat("\0)");
										break;
									case 11:
										oListLevel.setNumberStyle(0);
										oListLevel.setNumberFormat("\0.");
										break;
									case 12:
										oListLevel.setNumberStyle(0);
										oListLevel.setNumberFormat("\0");
										break;
									case 13:
										oListLevel.setNumberStyle(2);
										oListLevel.setNumberFormat("(\0)");
										break;
									case 14:
										oListLevel.setNumberStyle(1);
										oListLevel.setNumberFormat("(\0)");
										break;
									case 15:
										oListLevel.setNumberStyle(2);
										oListLevel.setNumberFormat("\0)");
										break;
									case 16:
										oListLevel.setNumberStyle(1);
										oListLevel.setNumberFormat("\0)");
										break;
									case 17:
										oListLevel.setNumberStyle(2);
										oListLevel.setNumberFormat("\0.");
										break;
									case 18:
										oListLevel.setNumberStyle(1);
										oListLevel.setNumberFormat("\0.");
										break;
									case 19:
										oListLevel.setNumberStyle(18);
										oListLevel.setNumberFormat("\0");
										break;
									case 20:
										oListLevel.setNumberStyle(18);
										oListLevel.setNumberFormat("\0");
										break;
									case 21:
										oListLevel.setNumberStyle(18);
										oListLevel.setNumberFormat("\0");
										break;
									case 22:
										oListLevel.setNumberStyle(0);
										oListLevel.setNumberFormat("\0.");
										break;
									case 23:
										oListLevel.setNumberStyle(0);
										oListLevel.setNumberFormat("\0");
										break;
									case 24:
										oListLevel.setNumberStyle(39);
										oListLevel.setNumberFormat("\0.");
										break;
									case 25:
										oListLevel.setNumberStyle(39);
										oListLevel.setNumberFormat("\0");
										break;
									case 26:
										oListLevel.setNumberStyle(35);
										oListLevel.setNumberFormat("\0.");
										break;
									case 27:
										oListLevel.setNumberStyle(35);
										oListLevel.setNumberFormat("\0");
										break;
									case 28:
										oListLevel.setNumberStyle(10);
										oListLevel.setNumberFormat("\0.");
										break;
									case 29:
										oListLevel.setNumberStyle(42);
										oListLevel.setNumberFormat("\0");
										break;
									case 30:
										oListLevel.setNumberStyle(42);
										oListLevel.setNumberFormat("\0.");
										break;
									case 31:
										oListLevel.setNumberStyle(46);
										oListLevel.setNumberFormat("\0-");
										break;
									case 32:
										oListLevel.setNumberStyle(48);
										oListLevel.setNumberFormat("\0-");
										break;
									case 33:
										oListLevel.setNumberStyle(45);
										oListLevel.setNumberFormat("\0-");
										break;
									case 34:
										oListLevel.setNumberStyle(55);
										oListLevel.setNumberFormat("\0.");
										break;
									case 35:
										oListLevel.setNumberStyle(55);
										oListLevel.setNumberFormat("\0)");
										break;
									case 36:
										oListLevel.setNumberStyle(55);
										oListLevel.setNumberFormat("(\0)");
										break;
									case 37:
										oListLevel.setNumberStyle(54);
										oListLevel.setNumberFormat("\0.");
										break;
									case 38:
										oListLevel.setNumberStyle(54);
										oListLevel.setNumberFormat("\0)");
										break;
									case 39:
										oListLevel.setNumberStyle(54);
										oListLevel.setNumberFormat("(\0)");
										break;
									case 40:
										oListLevel.setNumberStyle(52);
										oListLevel.setNumberFormat("\0.");
										break;
									case 41:
										oListLevel.setNumberStyle(51);
										oListLevel.setNumberFormat("\0.");
										break;
									case 42:
										oListLevel.setNumberStyle(51);
										oListLevel.setNumberFormat("\0)");
										break;
									case 43:
										oListLevel.setNumberStyle(49);
										oListLevel.setNumberFormat("\0.");
										break;
								}
						}
						// Runs for every newly created list, whatever its kind, before its id is
						// cached.
						oListDef.getListLevels().get(0).setTrailingCharacter(1);
						oNumbering.add(nKey, oListDef.getListId());
					}
					int nListId = oNumbering.get(nKey);
					newParagraph.getParaAttrs().setAttr(1120, nListId);
					// A null setting or one that follows the text takes its value from the
					// fallback run properties below.
					boolean bListProps = oParagraphProps.getHighlightProps() == null || oParagraphProps.getHighlightProps().followsText();
					boolean bListProps1 = oParagraphProps.getOutlineProps() == null || oParagraphProps.getOutlineProps().followsText();
					boolean bListProps2 = oParagraphProps.getShadowProps() == null || oParagraphProps.getShadowProps().followsText();
					// The fallback is the last row's run properties when a row end exists,
					// otherwise the paragraph's own run attributes.
					RunProperties2 oFallbackProps = newParagraph.getRowEnd() != null ? newParagraph.getRowEnd().getRunProperties() : newParagraph.getRunAttrs();
					FillBase oHighlightProps = bListProps ? (FillBase) oFallbackProps.getAttr(830) : new FunctionHandler(oParagraphProps.getHighlightProps().getColor());
					NamedObject oOutlineProps;
					if (bListProps1) {
						oOutlineProps = (NamedObject) oFallbackProps.getAttr(230);
					} else {
						FontInfo oFont = oParagraphProps.getOutlineProps().getFont();
						SectionsRoot oSections = newParagraph.getOwnerContainer().getSectionsRoot();
						String sFontName = oFont != null ? FontCache.resolveFontName(oFont.getLanguage(), oSections) : "";
						// An empty resolved font name falls back to a theme reference.
						oOutlineProps = com.belvovio.signature.internal.pdf.StringHelper2.hasValue(sFontName) ? NamedObject.ofName(sFontName) : NamedObject.ofTheme(0x00020001);
					}
					int nSize = bListProps2 ? oFallbackProps.getSize() : oParagraphProps.getShadowProps().resolveSize(oFallbackProps);
					if (oHighlightProps != null) newParagraph.getRunAttrs().setAttr(830, oHighlightProps);
					if (oOutlineProps != null) newParagraph.getRunAttrs().setAttr(230, oOutlineProps);
					// Unlike highlight and outline, the size is always written.
					newParagraph.getRunAttrs().setAttr(190, nSize);
				}
				// Comes after the list values, so for empty text properties the last run's
				// properties take over the paragraph run attributes.
				if (oRowItem.getTextProps().isEmpty()) newParagraph.setRunAttrs(oLastRunProps);
				oTextBox.appendChild(newParagraph);
			}
		}
		// Unless keep-next is set, empty list-item paragraphs are trimmed from both ends, and the
		// outer spacing of what remains is cleared; the null checks cover a box left with no
		// paragraphs.
		if (!oParaProps.isKeepNext()) {
			while (oTextBox.getChildStart() != null && !oTextBox.getChildStart().hasChildNodes() && oTextBox.getChildStart().isListItem()) oTextBox.getChildStart().remove();
			while (oTextBox.getChildEnd() != null && !oTextBox.getChildEnd().hasChildNodes() && oTextBox.getChildEnd().isListItem()) oTextBox.getChildEnd().remove();
			Paragraph2 oFirstParagraph = oTextBox.getChildStart();
			if (oFirstParagraph != null) oFirstParagraph.getTabs().setSpaceBefore(0.0);
			Paragraph2 oLastParagraph = oTextBox.getChildEnd();
			if (oLastParagraph != null) oLastParagraph.getTabs().setSpaceAfter(0.0);
		}
		return oTextBox;
	}
}
