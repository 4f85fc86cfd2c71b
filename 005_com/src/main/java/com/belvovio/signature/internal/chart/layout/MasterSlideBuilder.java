/*
 * Builds a default master layout tree in memory. The tree gets a zero-size shape container holding
 * six simple shapes named Header, DateTime, SlideImage, Notes, Footer and SlideNumber, nine
 * indented paragraph levels, and header/footer flags that show only the slide number.
 * createLayoutTree must be called first: buildMasterSlide dereferences the layoutTree field it
 * sets and throws a NullPointerException on a fresh instance. Each shape follows the same recipe.
 * It is added, its defaults are reset, and it gets bounds, style index 5, a name, placeholder data
 * and a grouping lock. Its paragraphs are then cleared and the shared margins from
 * applyParagraphDefaults are applied before any shape-specific alignment or font height.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.HeaderFooterElement;
import com.belvovio.signature.internal.chart.layout.ms.System.DateTime;
import com.belvovio.signature.internal.chart.layout.ms.System.Nullable;

final class MasterSlideBuilder implements IChartElement, LayoutProvider
{
	/**
	 * Null until createLayoutTree runs; each call to it replaces this with a new tree bound to
	 * this builder.
	 */
	private LayoutTree layoutTree;

	/**
	 * Set once in the constructor and handed back by getOwner.
	 */
	private final Presentation2 owner;

	@Override
	public final LayoutTreeBase getLayoutTree()
	{
		return layoutTree;
	}

	@Override
	public final LayoutTreeBase createLayoutTree()
	{
		layoutTree = new LayoutTree(this);
		return layoutTree;
	}

	MasterSlideBuilder(Presentation2 owner)
	{
		this.owner = owner;
	}

	/**
	 * Mutates the tree from createLayoutTree in place. Nothing in this method removes earlier
	 * shapes or initializers, so a second call adds another initializer and six more shapes.
	 */
	final void buildMasterSlide()
	{
		// Create shape container initializer
		layoutTree.getSlideData().addInitializer(new LayoutTreeInitializer(layoutTree));

		// Init style
		ShapeStyle style = (ShapeStyle) layoutTree.getStyle();

		style.setType((byte) 0);

		style.getAttributes().setCode(1001L);
		style.getColorFormat().setSchemeColor(0);

		// Setup zero bounds and rect
		layoutTree.shapeContainer.getFrame().setBounds(0.0, 0.0, 0.0, 0.0);
		layoutTree.shapeContainer.getFrame()
				.setRectangle(new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F));

		// 1.Header 1:
		ComponentEntry headerShape = ((ShapeCollection) layoutTree.shapeContainer.getShapes()).addSimpleShape();

		// Reset defaults
		headerShape.resetDefaults();
		// Taking the four values as left, top, width and height, the header is 234 wide at the top
		// left. The date shape, at left 305.875 with the same width, ends at 539.875, so the top
		// row spans about 540 units.
		headerShape.getBounds().setBounds(0.0, 0.0, 234.0, 36.12503937007874);
		headerShape.getShapeStyle().setStyleIndex(5);
		headerShape.setAlternativeText("");
		headerShape.setName("Header 1");
		// The fourth argument counts 0 to 5 across the six shapes in creation order, and the
		// header takes 0.
		headerShape.setPlaceholder((byte) 0, (byte) 2, (byte) 7, 0L, false);
		headerShape.getLocks().setGroupingLocked(true);
		headerShape.setPlaceholderText("");

		headerShape.getTextBody().getParagraphs().clear();
		TextFrameFormat2 headerTextFrameFormat = (TextFrameFormat2) headerShape.getTextBody().getFormat();
		applyParagraphDefaults(headerTextFrameFormat);

		ParagraphFormat4 headerLevelStyle = headerTextFrameFormat.getLevelStyles().getLevelStyle(0);
		headerLevelStyle.setAlignment(0);
		headerLevelStyle.getFont().setFontHeight((float) 12);

		// 2.DateTime 2
		ComponentEntry dateTimeShape = ((ShapeCollection) layoutTree.shapeContainer.getShapes()).addSimpleShape();

		// Reset defaults
		dateTimeShape.resetDefaults();
		dateTimeShape.getBounds().setBounds(305.87503937007875, 0.0, 234.0, 36.12503937007874);
		dateTimeShape.getShapeStyle().setStyleIndex(5);
		dateTimeShape.setAlternativeText("");
		dateTimeShape.setName("DateTime 2");
		dateTimeShape.setPlaceholder((byte) 0, (byte) 0, (byte) 4, 1L, false);
		dateTimeShape.getLocks().setGroupingLocked(true);
		dateTimeShape.setPlaceholderText("");

		dateTimeShape.getTextBody().getParagraphs().clear();
		TextFrameFormat2 dateTimeTextFrameFormat = (TextFrameFormat2) dateTimeShape.getTextBody().getFormat();
		applyParagraphDefaults(dateTimeTextFrameFormat);

		ParagraphFormat4 dateTimeStyle = dateTimeTextFrameFormat.getLevelStyles().getLevelStyle(0);
		dateTimeStyle.setAlignment(2);
		dateTimeStyle.getFont().setFontHeight((float) 12);
		// setText must leave at least one paragraph with one portion, because the next statement
		// attaches the date-time field to portion 0 of paragraph 0.
		dateTimeShape.getTextBody().setText(DateTime.now().toDisplayString());

		dateTimeShape.getTextBody().getParagraphs().getAt(0).getPortions().getAt(0)
				.addField("datetimeFigureOut");

		// 3.Slide Image 3
		ComponentEntry slideImageShape = ((ShapeCollection) layoutTree.shapeContainer.getShapes()).addSimpleShape();

		// Reset defaults
		slideImageShape.resetDefaults();
		// With left 108 and width 324, the image is centred in the 540-wide area (108 + 324 + 108
		// = 540). The 324 by 243 size is a 4:3 ratio, which the aspect-ratio lock below holds.
		slideImageShape.getBounds().setBounds(108.0, 90.0, 324.0, 243.0);
		slideImageShape.getShapeStyle().setStyleIndex(5);
		slideImageShape.setAlternativeText("");
		slideImageShape.setName("SlideImage 3");
		slideImageShape.setPlaceholder((byte) 0, (byte) 0, (byte) 14, 2L, false);
		slideImageShape.getLocks().setGroupingLocked(true);
		slideImageShape.getLocks().setRotateLocked(true);
		slideImageShape.getLocks().setAspectRatioLocked(true);
		slideImageShape.getFill().setFillType((byte) 0);
		slideImageShape.getLine().setWidth(1.0);
		slideImageShape.getLine().getLineFill().setFillType((byte) 1);
		slideImageShape.getLine().getLineFill().getColor().setPresetColor(7);

		slideImageShape.setPlaceholderText("");

		slideImageShape.getTextBody().getParagraphs().clear();
		TextFrameFormat2 slideImageTextFrameFormat = (TextFrameFormat2) slideImageShape.getTextBody()
				.getFormat();
		applyParagraphDefaults(slideImageTextFrameFormat);
		// Only the slide image uses anchoring type 1; footer and slide number use 2, while header,
		// date and notes keep whatever resetDefaults left.
		slideImageTextFrameFormat.setAnchoringType((byte) 1);

		// 4.Notes 4
		ComponentEntry notesShape = ((ShapeCollection) layoutTree.shapeContainer.getShapes()).addSimpleShape();

		// Reset defaults
		notesShape.resetDefaults();
		// The notes box starts below the image (90 + 243 = 333, and the notes start at 346.5) and
		// is centred too, since 54 + 432 + 54 = 540.
		notesShape.getBounds().setBounds(54.0, 346.5, 432.0, 283.5);
		notesShape.getShapeStyle().setStyleIndex(5);
		notesShape.setAlternativeText("");
		notesShape.setName("Notes 4");
		notesShape.setPlaceholder((byte) 0, (byte) 2, (byte) 1, 3L, false);
		notesShape.getLocks().setGroupingLocked(true);
		notesShape.setPlaceholderText("");

		notesShape.getTextBody().getParagraphs().clear();
		TextFrameFormat2 notesTextFrameFormat = (TextFrameFormat2) notesShape.getTextBody().getFormat();

		// Setup font height for the default level
		notesTextFrameFormat.getLevelStyles().getDefaultLevel().getFont().setFontHeight((float) 12);
		applyParagraphDefaults(notesTextFrameFormat);

		// Add paragraphs with proper level
		Paragraph notePar = new Paragraph();
		notePar.setText("First Level");
		notesShape.getTextBody().getParagraphs().add(notePar);
		notePar.getContent().setDepth((short) 0);
		notePar.getPortions().getAt(0).getRunProperties().setSmartTagClean(false);

		Paragraph notePar1 = new Paragraph();
		notePar1.setText("Second Level");
		notesShape.getTextBody().getParagraphs().add(notePar1);
		notePar1.getContent().setDepth((short) 1);
		notePar1.getPortions().getAt(0).getRunProperties().setSmartTagClean(false);

		Paragraph notePar2 = new Paragraph();
		notePar2.setText("Third level");
		notesShape.getTextBody().getParagraphs().add(notePar2);
		notePar2.getContent().setDepth((short) 2);
		notePar2.getPortions().getAt(0).getRunProperties().setSmartTagClean(false);

		Paragraph notePar3 = new Paragraph();
		notePar3.setText("Fourth level");
		notesShape.getTextBody().getParagraphs().add(notePar3);
		notePar3.getContent().setDepth((short) 3);
		notePar3.getPortions().getAt(0).getRunProperties().setSmartTagClean(false);

		Paragraph notePar4 = new Paragraph();
		notePar4.setText("Fifth level");
		notesShape.getTextBody().getParagraphs().add(notePar4);
		notePar4.getContent().setDepth((short) 4);
		notePar4.getPortions().getAt(0).getRunProperties().setSmartTagClean(false);

		notesTextFrameFormat.getLevelStyles().setDefaultLevel(new Nullable<Integer>(Integer.valueOf(2)));
		notesTextFrameFormat.getFillFormat10().setDefaultFillLevel(new Nullable<Integer>(Integer.valueOf(2)));

		// 5.FooterShape 5
		ComponentEntry footerShape = ((ShapeCollection) layoutTree.shapeContainer.getShapes()).addSimpleShape();

		// Reset defaults
		footerShape.resetDefaults();
		// Footer and slide number sit at top 683.875 with a height of about 36.125, so their
		// bottom edge lands at 720. This mirrors the header and date row at the top.
		footerShape.getBounds().setBounds(0.0, 683.8750393700788, 234.0, 36.12496062992126);
		footerShape.getShapeStyle().setStyleIndex(5);
		footerShape.setAlternativeText("");
		footerShape.setName("Footer 5");
		footerShape.setPlaceholder((byte) 0, (byte) 2, (byte) 6, 4L, false);
		footerShape.getLocks().setGroupingLocked(true);
		footerShape.setPlaceholderText("");

		footerShape.getTextBody().getParagraphs().clear();
		TextFrameFormat2 footerTextFrameFormat = (TextFrameFormat2) footerShape.getTextBody().getFormat();
		applyParagraphDefaults(footerTextFrameFormat);
		footerTextFrameFormat.setAnchoringType((byte) 2);

		ParagraphFormat4 footerTextStyle = footerTextFrameFormat.getLevelStyles().getLevelStyle(0);
		footerTextStyle.setAlignment(0);
		footerTextStyle.getFont().setFontHeight((float) 12);

		// 6.SlideNumber 6
		ComponentEntry slideNumberShape = ((ShapeCollection) layoutTree.shapeContainer.getShapes())
				.addSimpleShape();

		// Reset defaults
		slideNumberShape.resetDefaults();
		slideNumberShape.getBounds().setBounds(305.87503937007875, 683.8750393700788, 234.0,
				36.12496062992126);
		slideNumberShape.getShapeStyle().setStyleIndex(5);
		slideNumberShape.setAlternativeText("");
		slideNumberShape.setName("SlideNumber 6");
		slideNumberShape.setPlaceholder((byte) 0, (byte) 2, (byte) 5, 5L,
				false);
		slideNumberShape.getLocks().setGroupingLocked(true);
		slideNumberShape.setPlaceholderText("");

		slideNumberShape.getTextBody().getParagraphs().clear();
		TextFrameFormat2 slideNumberTextFrameFormat = (TextFrameFormat2)slideNumberShape.getTextBody().getFormat();
		applyParagraphDefaults(slideNumberTextFrameFormat);
		slideNumberTextFrameFormat.setAnchoringType((byte) 2);

		ParagraphFormat4 slideNumberTextStyle = slideNumberTextFrameFormat.getLevelStyles().getLevelStyle(0);
		slideNumberTextStyle.setAlignment(2);
		slideNumberTextStyle.getFont().setFontHeight((float) 12);
		slideNumberShape.getTextBody().setText("\ufffd#\ufffd");

		slideNumberShape.getTextBody().getParagraphs().getAt(0).getPortions().getAt(0).getRunProperties()
				.setSmartTagClean(false);
		// The slidenum field goes on portion 0 of paragraph 0, which exists only after the setText
		// call above.
		slideNumberShape.getTextBody().getParagraphs().getAt(0).getPortions().getAt(0)
				.addField("slidenum");

		// Title styles
		TextLevelStyles titleStyle = (TextLevelStyles) layoutTree.getLevelStyles();
		// The level index is kept one above the level being fetched: it is 1 while level 0 is
		// configured and i2 + 1 for level i2 in the loop.
		titleStyle.flushLevels();
		titleStyle.setLevelIndex(1);
		ParagraphFormat6 paragraphStyle = (ParagraphFormat6) titleStyle.getLevel(0);

		paragraphStyle.setMarginLeft((float) 0);
		paragraphStyle.setAlignment(0);
		paragraphStyle.setDefaultTabSize((float) 72);
		paragraphStyle.setRightToLeft((byte) 0);
		paragraphStyle.setEastAsianLineBreak((byte) 1);
		paragraphStyle.setLatinLineBreak((byte) 0);
		paragraphStyle.setHangingPunctuation((byte) 1);

		StyledPortion portionStyle = paragraphStyle.getFrameInternal();
		portionStyle.setFontHeight(12.0F);
		portionStyle.setKerningMinimalSize(12.0F);
		portionStyle.getFill().setFillType((byte) 1);
		portionStyle.getFill().getColor().setSchemeColor(1);

		portionStyle.setLatinFont(new FontDescriptor("+mn-lt"));
		portionStyle.setEastAsianFont(new FontDescriptor("+mn-ea"));
		portionStyle.setComplexScriptFont(new FontDescriptor("+mn-cs"));

		// A running total that grows by 457200 per level. Divided by 12700 it gives steps of 36,
		// so level 1 gets margin 36, level 2 gets 72 and level 8 gets 288.
		int indentLeft = 0;

		// Each further level copies the previous one and is indented by one more step
		for (int i2 = 1; i2 < 9; ++i2)
		{
			indentLeft += 457200;
			ParagraphFormat4 parent = paragraphStyle;
			titleStyle.setLevelIndex(i2 + 1);
			paragraphStyle = (ParagraphFormat6) titleStyle.getLevel(i2);
			// Each level copies the level before it, and only its left margin is set after the
			// copy. The division uses a double, so the margin is not truncated.
			paragraphStyle.copyFrom(parent);
			paragraphStyle.setMarginLeft((float) (indentLeft / 12700D));
		}

		// Default media settings
		layoutTree.getPresentation().getMediaSettings().getViewSettings().setVariableScale(true);

		// Default header/footer
		layoutTree.getStyleHolder().setTextStyle(new HeaderFooterElement());
		layoutTree.getStyleHolder().getTextStyle().setShowHdr(false);
		layoutTree.getStyleHolder().getTextStyle().setShowFtr(false);
		layoutTree.getStyleHolder().getTextStyle().setShowDt(false);
		layoutTree.getStyleHolder().getTextStyle().setShowSldNum(true);
	}

	/**
	 * Shared by all six shapes: text vertical type 0, margins of 7.2 left and right and 3.6 top
	 * and bottom, and overflow type 0. Callers set alignment or anchoring after it; the notes
	 * shape sets its default font height before it.
	 */
	private void applyParagraphDefaults(TextFrameFormat2 textFrameFormat)
	{
		textFrameFormat.setTextVerticalType((byte) 0);
		textFrameFormat.setMarginLeft(7.2);
		textFrameFormat.setMarginTop(3.6);
		textFrameFormat.setMarginRight(7.2);
		textFrameFormat.setMarginBottom(3.6);
		textFrameFormat.setVerticalOverflow((byte) 0);
	}

	@Override
	public final IChartElement getOwner()
	{
		return this.owner;
	}

}
