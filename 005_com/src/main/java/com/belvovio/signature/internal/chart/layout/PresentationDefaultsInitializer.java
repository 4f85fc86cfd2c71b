/*
 * Fills a freshly created Presentation2 with a fixed set of defaults in one pass. It writes
 * document properties through getImages, applies revision defaults, builds eleven layout slides
 * into a collection that is attached to the tags and finished, adds a first slide, and sets slide
 * size and language. It then configures nine paragraph level styles obtained from getVbaProject.
 * Finally it sets the animation store active, refreshes every enumerated layout slide, finishes
 * the first slide and binds it to the layout captured during layout creation, so the first slide
 * gets its layout only after all layouts are refreshed.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

class PresentationDefaultsInitializer
{
	static void applyDefaults(Presentation2 presentation)
	{
		// Set default presentation format
		presentation.getImages().setPresentationFormat("On-screen Show (4:3)");
		// Properties start with the shared flag off and, a few lines down, a revision number of 1.
		presentation.getImages().setSharedDoc(false);
		((DocumentProperties)presentation.getImages()).copyCreatedTimeTo(com.belvovio.signature.internal.c.a.s.ms.System.TimeSpan.fromDays(1.0).toDateTime());
		presentation.getImages().setTitle("");
		presentation.getImages().setAuthor("");
		((DocumentProperties)presentation.getImages()).copyCreatedTimeTo(com.belvovio.signature.internal.c.a.s.ms.System.DateTime.now().toUtc());
		presentation.getImages().setLastSavedBy("");
		((DocumentProperties)presentation.getImages()).copyLastSavedTimeTo(com.belvovio.signature.internal.c.a.s.ms.System.DateTime.MIN_VALUE.toUtc());
		presentation.getImages().setNameOfApplication(com.belvovio.signature.internal.c.a.s.ms.System.StringHelper.trim("Aspose.Slides for Java"));
		presentation.getImages().setRevisionNumber(1);
		// Splitting "18.2" on '.' gives two parts, so the third format argument falls back to 0;
		// with two-digit fields the arguments 18, 2 and 0 produce "18.0200".
		String[] version = com.belvovio.signature.internal.c.a.s.ms.System.StringHelper.split("18.2", '.');
		((DocumentProperties)presentation.getImages()).setAppVersion(com.belvovio.signature.internal.c.a.s.ms.System.StringHelper.format("{0:00}.{1:00}{2:00}", 18, 2, version.length > 2 ? com.belvovio.signature.internal.c.a.s.ms.System.IntParser.parseInt(version[2]) : 0));

		// Initialize presentation's info and props
		RevisionInfoDefaults.apply(presentation.getRevisionInfo());

		// Active slide layout
		LayoutSlide activeLayout;

		// Create default layout slides
		LayoutCollection layoutColl = SlideLayoutFactory.createLayoutCollection(presentation);
		// Eleven layouts are created in this fixed order into the same collection; only the result
		// of the seventh call is kept.
		SlideLayouts.createLayout(layoutColl, (byte) 0);
		SlideLayouts.createLayout(layoutColl, (byte) 15);
		SlideLayouts.createLayout(layoutColl, (byte) 31);
		SlideLayouts.createLayout(layoutColl, (byte) 28);
		SlideLayouts.createLayout(layoutColl, (byte) 32);
		SlideLayouts.createLayout(layoutColl, (byte) 10);
		// activeLayout is held until the end of the method, where it becomes the first slide's
		// layout after every layout slide has been refreshed.
		activeLayout = SlideLayouts.createLayout(layoutColl, (byte) 11);
		SlideLayouts.createLayout(layoutColl, (byte) 33);
		SlideLayouts.createLayout(layoutColl, (byte) 34);
		SlideLayouts.createLayout(layoutColl, (byte) 24);
		SlideLayouts.createLayout(layoutColl, (byte) 26);
		((TagCollection)presentation.getTags()).setLayouts(layoutColl);
		// Called only after all eleven layouts exist and the collection has been handed to the
		// tags object.
		layoutColl.finish();

		// Create the first slide
		PresentationSlide firstSlide = ShapeFactory6.createShape(presentation);
		((SlideCollection2)presentation.getLayoutSlides()).addSlide(firstSlide);

		// Set the screen size
		presentation.getSlideSize().setSize(0, 0);
		((SlideSizeSettings)presentation.getDocumentProperties()).setSlideSize(new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(540.0f, 720.0f));

		// Default language
		presentation.getVbaProject().getDefaultParagraphFormat().getCharacterFormat().setLanguageId("en-US");

		// Each of the nine blocks below configures one level: index i selects level i+1 through
		// setLevelIndex and then fetches the style at index i with getColorAt. The blocks differ
		// only in the left margin, 36 times the index, so this first block uses 0.
		int layoutIndex1 = 0;
		// All nine levels use the same font height of 18 and the same default tab size of 72.
		float fontSize1 = 18f;
		((TextLevelStyles)(presentation.getVbaProject())).setLevelIndex(layoutIndex1 + 1);
		// Set textstyle
		ParagraphFormat4 text = presentation.getVbaProject().getColorAt(layoutIndex1);

		// Fill type and scheme color are both set to the raw code 1, and the same pair is repeated
		// for every level.
		text.getCharacterFormat().getFill().setFillType((byte) 1);
		text.getCharacterFormat().getFill().getColorFormat().setSchemeColor(1);
		text.getCharacterFormat().setFontHeight(fontSize1);
		// Minimal kerning size is 12 on every level, below the font height of 18.
		text.getCharacterFormat().setKerningMinimalSize(12f);

		// Set default font in paragraph levels
		text.getCharacterFormat().setLatinFont(new FontDescriptor("+mn-lt"));
		// The same three font descriptor strings are used for Latin, East Asian and complex script
		// text on every level.
		text.getCharacterFormat().setEastAsianFont(new FontDescriptor("+mn-ea"));
		text.getCharacterFormat().setComplexScriptFont(new FontDescriptor("+mn-cs"));

		// Alignment
		text.setAlignment(0);

		// Margin
		text.setMarginLeft(0);

		// Default tab size
		text.setDefaultTabSize(72.0f);

		// Text direction
		text.setRightToLeft((byte) 0);

		// East asia
		text.setEastAsianLineBreak((byte) 1);

		// Latin line break
		text.setLatinLineBreak((byte) 0);

		// Hanging Punctuation
		text.setHangingPunctuation((byte) 1);

		// Second level, index 1: setLevelIndex receives 2 and the margin is 1 × 36 = 36.
		int layoutIndex2 = 1;
		// Font size is held in its own local per block even though every block uses 18, so one
		// level can be given a different size by changing just that local.
		float fontSize2 = 18f;
		((TextLevelStyles)(presentation.getVbaProject())).setLevelIndex(layoutIndex2 + 1);
		// Set textstyle
		ParagraphFormat4 titleStyle = presentation.getVbaProject().getColorAt(layoutIndex2);

		// Each block repeats these writes, so a change to a shared default must be made in all
		// nine blocks.
		titleStyle.getCharacterFormat().getFill().setFillType((byte) 1);
		titleStyle.getCharacterFormat().getFill().getColorFormat().setSchemeColor(1);
		titleStyle.getCharacterFormat().setFontHeight(fontSize2);
		titleStyle.getCharacterFormat().setKerningMinimalSize(12f);

		// Set default font in paragraph levels
		titleStyle.getCharacterFormat().setLatinFont(new FontDescriptor("+mn-lt"));
		titleStyle.getCharacterFormat().setEastAsianFont(new FontDescriptor("+mn-ea"));
		titleStyle.getCharacterFormat().setComplexScriptFont(new FontDescriptor("+mn-cs"));

		// Alignment
		titleStyle.setAlignment(0);

		// Margin
		titleStyle.setMarginLeft(36f);

		// Default tab size
		titleStyle.setDefaultTabSize(72.0f);

		// Text direction
		titleStyle.setRightToLeft((byte) 0);

		// East asia
		titleStyle.setEastAsianLineBreak((byte) 1);

		// Latin line break
		titleStyle.setLatinLineBreak((byte) 0);

		// Hanging Punctuation
		titleStyle.setHangingPunctuation((byte) 1);

		// Index 2 selects level 3; margin 2 × 36 = 72, equal to the tab size.
		int layoutIndex3 = 2;
		float fontSize3 = 18f;
		((TextLevelStyles)(presentation.getVbaProject())).setLevelIndex(layoutIndex3 + 1);
		// Set textstyle
		ParagraphFormat4 titleStyle2 = presentation.getVbaProject().getColorAt(layoutIndex3);

		titleStyle2.getCharacterFormat().getFill().setFillType((byte) 1);
		titleStyle2.getCharacterFormat().getFill().getColorFormat().setSchemeColor(1);
		titleStyle2.getCharacterFormat().setFontHeight(fontSize3);
		titleStyle2.getCharacterFormat().setKerningMinimalSize(12f);

		// Set default font in paragraph levels
		titleStyle2.getCharacterFormat().setLatinFont(new FontDescriptor("+mn-lt"));
		titleStyle2.getCharacterFormat().setEastAsianFont(new FontDescriptor("+mn-ea"));
		titleStyle2.getCharacterFormat().setComplexScriptFont(new FontDescriptor("+mn-cs"));

		// Alignment
		titleStyle2.setAlignment(0);

		// Margin
		titleStyle2.setMarginLeft(72.0f);

		// Default tab size
		titleStyle2.setDefaultTabSize(72.0f);

		// Text direction
		titleStyle2.setRightToLeft((byte) 0);

		// East asia
		titleStyle2.setEastAsianLineBreak((byte) 1);

		// Latin line break
		titleStyle2.setLatinLineBreak((byte) 0);

		// Hanging Punctuation
		titleStyle2.setHangingPunctuation((byte) 1);

		// Index 3 selects level 4; margin 3 × 36 = 108.
		int layoutIndex4 = 3;
		float fontSize4 = 18f;
		((TextLevelStyles)(presentation.getVbaProject())).setLevelIndex(layoutIndex4 + 1);
		// Set textstyle
		ParagraphFormat4 titleStyle3 = presentation.getVbaProject().getColorAt(layoutIndex4);

		titleStyle3.getCharacterFormat().getFill().setFillType((byte) 1);
		titleStyle3.getCharacterFormat().getFill().getColorFormat().setSchemeColor(1);
		titleStyle3.getCharacterFormat().setFontHeight(fontSize4);
		titleStyle3.getCharacterFormat().setKerningMinimalSize(12f);

		// Set default font in paragraph levels
		titleStyle3.getCharacterFormat().setLatinFont(new FontDescriptor("+mn-lt"));
		titleStyle3.getCharacterFormat().setEastAsianFont(new FontDescriptor("+mn-ea"));
		titleStyle3.getCharacterFormat().setComplexScriptFont(new FontDescriptor("+mn-cs"));

		// Alignment
		titleStyle3.setAlignment(0);

		// Margin
		titleStyle3.setMarginLeft(108.0f);

		// Default tab size
		titleStyle3.setDefaultTabSize(72.0f);

		// Text direction
		titleStyle3.setRightToLeft((byte) 0);

		// East asia
		titleStyle3.setEastAsianLineBreak((byte) 1);

		// Latin line break
		titleStyle3.setLatinLineBreak((byte) 0);

		// Hanging Punctuation
		titleStyle3.setHangingPunctuation((byte) 1);

		// Index 4 selects level 5; margin 4 × 36 = 144.
		int layoutIndex5 = 4;
		float fontSize5 = 18f;
		((TextLevelStyles)(presentation.getVbaProject())).setLevelIndex(layoutIndex5 + 1);
		// Set textstyle
		ParagraphFormat4 titleStyle4 = presentation.getVbaProject().getColorAt(layoutIndex5);

		titleStyle4.getCharacterFormat().getFill().setFillType((byte) 1);
		titleStyle4.getCharacterFormat().getFill().getColorFormat().setSchemeColor(1);
		titleStyle4.getCharacterFormat().setFontHeight(fontSize5);
		titleStyle4.getCharacterFormat().setKerningMinimalSize(12f);

		// Set default font in paragraph levels
		titleStyle4.getCharacterFormat().setLatinFont(new FontDescriptor("+mn-lt"));
		titleStyle4.getCharacterFormat().setEastAsianFont(new FontDescriptor("+mn-ea"));
		titleStyle4.getCharacterFormat().setComplexScriptFont(new FontDescriptor("+mn-cs"));

		// Alignment
		titleStyle4.setAlignment(0);

		// Margin
		titleStyle4.setMarginLeft(144.0f);

		// Default tab size
		titleStyle4.setDefaultTabSize(72.0f);

		// Text direction
		titleStyle4.setRightToLeft((byte) 0);

		// East asia
		titleStyle4.setEastAsianLineBreak((byte) 1);

		// Latin line break
		titleStyle4.setLatinLineBreak((byte) 0);

		// Hanging Punctuation
		titleStyle4.setHangingPunctuation((byte) 1);

		// Index 5 selects level 6; margin 5 × 36 = 180.
		int layoutIndex6 = 5;
		float fontSize6 = 18f;
		((TextLevelStyles)(presentation.getVbaProject())).setLevelIndex(layoutIndex6 + 1);
		// Set textstyle
		ParagraphFormat4 titleStyle5 = presentation.getVbaProject().getColorAt(layoutIndex6);

		titleStyle5.getCharacterFormat().getFill().setFillType((byte) 1);
		titleStyle5.getCharacterFormat().getFill().getColorFormat().setSchemeColor(1);
		titleStyle5.getCharacterFormat().setFontHeight(fontSize6);
		titleStyle5.getCharacterFormat().setKerningMinimalSize(12f);

		// Set default font in paragraph levels
		titleStyle5.getCharacterFormat().setLatinFont(new FontDescriptor("+mn-lt"));
		titleStyle5.getCharacterFormat().setEastAsianFont(new FontDescriptor("+mn-ea"));
		titleStyle5.getCharacterFormat().setComplexScriptFont(new FontDescriptor("+mn-cs"));

		// Alignment
		titleStyle5.setAlignment(0);

		// Margin
		titleStyle5.setMarginLeft(180.0f);

		// Default tab size
		titleStyle5.setDefaultTabSize(72.0f);

		// Text direction
		titleStyle5.setRightToLeft((byte) 0);

		// East asia
		titleStyle5.setEastAsianLineBreak((byte) 1);

		// Latin line break
		titleStyle5.setLatinLineBreak((byte) 0);

		// Hanging Punctuation
		titleStyle5.setHangingPunctuation((byte) 1);

		// Index 6 selects level 7; margin 6 × 36 = 216.
		int layoutIndex7 = 6;
		float fontSize7 = 18f;
		((TextLevelStyles)(presentation.getVbaProject())).setLevelIndex(layoutIndex7 + 1);
		// Set textstyle
		ParagraphFormat4 titleStyle6 = presentation.getVbaProject().getColorAt(layoutIndex7);

		titleStyle6.getCharacterFormat().getFill().setFillType((byte) 1);
		titleStyle6.getCharacterFormat().getFill().getColorFormat().setSchemeColor(1);
		titleStyle6.getCharacterFormat().setFontHeight(fontSize7);
		titleStyle6.getCharacterFormat().setKerningMinimalSize(12f);

		// Set default font in paragraph levels
		titleStyle6.getCharacterFormat().setLatinFont(new FontDescriptor("+mn-lt"));
		titleStyle6.getCharacterFormat().setEastAsianFont(new FontDescriptor("+mn-ea"));
		titleStyle6.getCharacterFormat().setComplexScriptFont(new FontDescriptor("+mn-cs"));

		// Alignment
		titleStyle6.setAlignment(0);

		// Margin
		titleStyle6.setMarginLeft(216.0f);

		// Default tab size
		titleStyle6.setDefaultTabSize(72.0f);

		// Text direction
		titleStyle6.setRightToLeft((byte) 0);

		// East asia
		titleStyle6.setEastAsianLineBreak((byte) 1);

		// Latin line break
		titleStyle6.setLatinLineBreak((byte) 0);

		// Hanging Punctuation
		titleStyle6.setHangingPunctuation((byte) 1);

		// Index 7 selects level 8; margin 7 × 36 = 252.
		int layoutIndex8 = 7;
		float fontSize8 = 18f;
		((TextLevelStyles)(presentation.getVbaProject())).setLevelIndex(layoutIndex8 + 1);
		// Set textstyle
		ParagraphFormat4 titleStyle7 = presentation.getVbaProject().getColorAt(layoutIndex8);

		titleStyle7.getCharacterFormat().getFill().setFillType((byte) 1);
		titleStyle7.getCharacterFormat().getFill().getColorFormat().setSchemeColor(1);
		titleStyle7.getCharacterFormat().setFontHeight(fontSize8);
		titleStyle7.getCharacterFormat().setKerningMinimalSize(12f);

		// Set default font in paragraph levels
		titleStyle7.getCharacterFormat().setLatinFont(new FontDescriptor("+mn-lt"));
		titleStyle7.getCharacterFormat().setEastAsianFont(new FontDescriptor("+mn-ea"));
		titleStyle7.getCharacterFormat().setComplexScriptFont(new FontDescriptor("+mn-cs"));

		// Alignment
		titleStyle7.setAlignment(0);

		// Margin
		titleStyle7.setMarginLeft(252.0f);

		// Default tab size
		titleStyle7.setDefaultTabSize(72.0f);

		// Text direction
		titleStyle7.setRightToLeft((byte) 0);

		// East asia
		titleStyle7.setEastAsianLineBreak((byte) 1);

		// Latin line break
		titleStyle7.setLatinLineBreak((byte) 0);

		// Hanging Punctuation
		titleStyle7.setHangingPunctuation((byte) 1);

		// Last block, index 8 selecting level 9; margin 8 × 36 = 288.
		int layoutIndex9 = 8;
		float fontSize9 = 18f;
		((TextLevelStyles)(presentation.getVbaProject())).setLevelIndex(layoutIndex9 + 1);
		// Set textstyle
		ParagraphFormat4 titleStyle8 = presentation.getVbaProject().getColorAt(layoutIndex9);

		titleStyle8.getCharacterFormat().getFill().setFillType((byte) 1);
		titleStyle8.getCharacterFormat().getFill().getColorFormat().setSchemeColor(1);
		titleStyle8.getCharacterFormat().setFontHeight(fontSize9);
		titleStyle8.getCharacterFormat().setKerningMinimalSize(12f);

		// Set default font in paragraph levels
		titleStyle8.getCharacterFormat().setLatinFont(new FontDescriptor("+mn-lt"));
		titleStyle8.getCharacterFormat().setEastAsianFont(new FontDescriptor("+mn-ea"));
		titleStyle8.getCharacterFormat().setComplexScriptFont(new FontDescriptor("+mn-cs"));

		// Alignment
		titleStyle8.setAlignment(0);

		// Margin
		titleStyle8.setMarginLeft(288.0f);

		// Default tab size
		titleStyle8.setDefaultTabSize(72.0f);

		// Text direction
		titleStyle8.setRightToLeft((byte) 0);

		// East asia
		titleStyle8.setEastAsianLineBreak((byte) 1);

		// Latin line break
		titleStyle8.setLatinLineBreak((byte) 0);

		// Hanging Punctuation
		titleStyle8.setHangingPunctuation((byte) 1);

		// Set after all nine level styles and before the layout refresh loop.
		presentation.getAnimationStore().setActive(true);

		// Refresh all the layout slides
		Iterator layoutIterator = presentation.getCustomProperties().enumerate();
		try
		{
			while (layoutIterator.hasNext())
			{
				// Every element the enumeration yields is cast to LayoutSlide, so a different
				// element type raises ClassCastException.
				LayoutSlide layoutSlide = (LayoutSlide)layoutIterator.next();
				layoutSlide.refresh();
			}
		}
		finally
		{
			// As with the value iterator in PresentationContentTypes, the iterator is disposed
			// only when it implements Disposable, and this runs even if a refresh throws.
			if (com.belvovio.signature.internal.c.a.s.i.types.TypeHelper.isInstance(layoutIterator, com.belvovio.signature.internal.c.a.s.ms.System.Disposable.class))
			{
				((com.belvovio.signature.internal.c.a.s.ms.System.Disposable)layoutIterator).dispose();
			}
		}

		// The first slide is finished only after every layout slide has been refreshed.
		firstSlide.finish();
		// Binds the layout from the seventh createLayout call, cast to SlideLayoutBase.
		firstSlide.setLayout((SlideLayoutBase)activeLayout);
	}
}
