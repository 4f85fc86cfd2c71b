/*
 * Writes one presentation slide as ODF drawing-page elements. It writes a header with name, id,
 * master page name and page style, then each shape through ShapeWriter, then a centered text frame
 * of product names that is added only under the licence conditions checked in writeSlideText.
 * writeShapes runs the same shape loop for any shape collection and creation delegate. Every style
 * comes from the shared OdpStyleRegistry, and each frame written registers three more styles.
 * Shape iterators are disposed in finally blocks when they implement Disposable.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.License2;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.Int64Helper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.odf.text.OdfTextContentParser;

import java.util.Iterator;

class SlideWriter
{
	/**
	 * Null slide or page data throws ArgumentNullException2 before anything is written; a null
	 * registry is not checked here.
	 */
	public static void writeSlide(PresentationSlide slide, com.belvovio.signature.internal.odf.text.PageElements pageElementData, OdpStyleRegistry styleRegistry)
	{
		if (slide == null)
		{
			throw new ArgumentNullException2("slide");
		}

		if (pageElementData == null)
		{
			throw new ArgumentNullException2("pageElementData");
		}

		// The header comes first, then the shapes in collection order, and the text frame is
		// created last on the same shape factory.
		writeSlideHeader(slide, pageElementData, styleRegistry);
		Iterator iterator = slide.getShapes().iterator();
		try
		{
			while (iterator.hasNext())
			{
				ShapeWriter.writeShape((Shape3)iterator.next(), pageElementData.getShapeFactory(), styleRegistry);
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		writeSlideText(slide, pageElementData, styleRegistry);
	}

	/**
	 * Same loop as writeSlide, but shapes go to the given delegate and no header or text frame is
	 * written.
	 */
	public static void writeShapes(AsianLayout shapeCollection, com.belvovio.signature.internal.odf.text.NamedChoice.CreatorDelegate addShapeDelegate, OdpStyleRegistry styleRegistry)
	{
		if (shapeCollection == null)
		{
			throw new ArgumentNullException2("shapeCollection");
		}

		if (addShapeDelegate == null)
		{
			throw new ArgumentNullException2("addShapeDelegate");
		}

		Iterator iterator = shapeCollection.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ShapeWriter.writeShape((Shape3)iterator.next(), addShapeDelegate, styleRegistry);
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
	}

	private static void writeSlideHeader(PresentationSlide slide, com.belvovio.signature.internal.odf.text.PageElements pageElementData, OdpStyleRegistry styleRegistry)
	{
		// An unnamed slide is renamed in place, so it keeps the name afterwards. For example,
		// index 4 gives "Slide_4".
		if (StringUtils.isNullOrEmpty(slide.getName()))
		{
			slide.setName(StringUtils.concatAll("Slide_", Int64Helper.longToString(slide.getIndexInfo().getIndex())));
		}

		pageElementData.setName(slide.getName());
		pageElementData.setId(StringUtils.format("Slide-{0}", slide.getSlideId()));
		// The master page name joins the master and layout names with an underscore, for example
		// "Office_Title".
		pageElementData.setMasterPageName(StringUtils.concatAll(slide.getMasterNameSource().getName(), "_", slide.getLayoutNameSource().getName()));
		com.belvovio.signature.internal.odf.text.StyleElement slideStyle = styleRegistry.addTextStyle("gp", 11);
		pageElementData.setStyleName(slideStyle.getStyleName());
		com.belvovio.signature.internal.odf.text.SlideBackgroundParser slideProps = (com.belvovio.signature.internal.odf.text.SlideBackgroundParser)slideStyle.getPropertiesHandler().createPosition("drawing-page-properties").asElement();
		slideProps.setDisplayPageNumber((byte)0);
		slideProps.setDisplayDateTime((byte)0);
		slideProps.setDisplayFooter((byte)0);
		slideProps.setDisplayHeader((byte)0);
		// Page number, date/time, footer and header display are all turned off, and only
		// background-object visibility follows the slide's show-master-shapes flag.
		slideProps.setBackgroundObjectsVisible(DataUtils.booleanToByte(slide.getShowMasterShapes()));
		if (slide.getHidden())
		{
			slideProps.setVisibility(2);
		}

		// Fill resolution falls back in order: the slide's own style, then the layout's style,
		// then the layout properties' style. Each step is taken only while the type is still -1,
		// and the final style may still be -1.
		ShapeStyle effectiveStyle = (ShapeStyle)slide.getStyle();
		if (effectiveStyle.getType() == -1 && slide.getLayout() != null)
		{
			effectiveStyle = (ShapeStyle)slide.getLayout().getStyle();
			if (effectiveStyle.getType() == -1 && slide.getLayout().getProperties() != null)
			{
				effectiveStyle = (ShapeStyle)slide.getLayout().getProperties().getStyle();
			}
		}

		com.belvovio.signature.internal.odf.text.GraphicProperties graphicProps = (com.belvovio.signature.internal.odf.text.GraphicProperties)slideStyle.getPropertiesHandler().createPosition("graphic-properties").asElement();
		FillWriter.writeFill(effectiveStyle.resolveFill(slide), new OdpFillFormatContext(graphicProps), styleRegistry.getOwner());
	}

	private static void writeSlideText(PresentationSlide slide, com.belvovio.signature.internal.odf.text.PageElements pageElementData, OdpStyleRegistry styleRegistry)
	{
		String[] productNames = null;
		Presentation2 presentation = (Presentation2)(slide.getPresentation());
		String[][] productNamesHolder = { productNames };
		int[] states = { 0 };
		byte[][] tagDataHolder = { null };
		// readTagData returns the tag state and hands the tag bytes back through the one-element
		// holder array.
		states[0] = Presentation2.readTagData((TimedPair)presentation.getTag(), tagDataHolder);
		byte[] tagData = tagDataHolder[0];
		productNamesHolder[0] = License2.getProductNames();

		// Lines stored in the presentation's tag replace the default product names
		if (states[0] == StateFlags.TAG_WITH_NAMES && tagData != null && tagData.length > 0)
		{
			// A tag with names replaces the licence product names with the decoded text, split on
			// any common line break. Each resulting line becomes one paragraph.
			productNamesHolder[0] = StringUtils.splitLimited(Presentation2.decodeString(tagData),
				new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
		}

		// skipText is 0 only when License2 reports no licence, the tag state is not TAG_EXEMPT and
		// the billing mode is not 1. In every other case the method returns before creating any
		// element or style.
		int skipText = License2.isNotLicensed() && states[0] != StateFlags.TAG_EXEMPT &&
			MeteredBillingChecker.getBillingMode() != 1 ? 0 : 1;
		int state = states[0];
		String[] lines = productNamesHolder[0];
		if (skipText != 0)
		{
			return;
		}

		// The text frame is centered on the slide
		SizeF slideSize = ((SlideSize)slide.getPresentation().getSlideSize()).getSizeValue().copy();
		// Fixed sizes are subtracted from the slide size and halved. For example, a width of 720
		// gives x = (720 - 504.8) / 2 = 107.6 before formatting.
		double x = (slideSize.getWidth() - 504.8F) / 2.0;
		double y = (slideSize.getHeight() - 123.6F) / 2.0;
		com.belvovio.signature.internal.odf.text.DrawFrameElement frame = (com.belvovio.signature.internal.odf.text.DrawFrameElement)pageElementData.getShapeFactory().createPosition("frame").asElement();
		frame.setStyleName(createGraphicStyle(styleRegistry).getStyleName());
		frame.setSvgX(DataUtils.formatCentimeters(x));
		frame.setSvgY(DataUtils.formatCentimeters(y));
		// The frame size is fixed regardless of slide size, so on slides smaller than the
		// subtracted sizes x or y goes negative.
		frame.setSvgWidth("7in");
		frame.setSvgHeight("1.7in");
		com.belvovio.signature.internal.odf.text.TextBox propertyContainer = (com.belvovio.signature.internal.odf.text.TextBox)frame.getDelegateFactory().createPosition("text-box").asElement();
		com.belvovio.signature.internal.odf.text.StyleElement paragraphStyle = createParagraphStyle(styleRegistry);
		com.belvovio.signature.internal.odf.text.StyleElement textStyle = createTextStyle(styleRegistry);

		// One paragraph with one styled span is added per line, all sharing the same paragraph and
		// text styles.
		for (String productName : lines)
		{
			OdfTextContentParser paragraph = (OdfTextContentParser)propertyContainer.getChildFactory().createPosition("p").asElement();
			paragraph.setStyleName(paragraphStyle.getStyleName());
			com.belvovio.signature.internal.odf.text.SpanElement span = (com.belvovio.signature.internal.odf.text.SpanElement)paragraph.getFactory().createPosition(StringUtils.concatAll("text:", "span")).asElement();
			span.setStyleName(textStyle.getStyleName());
			span.getItemFactory().createPosition("_TEXT").setValue(productName);
		}
	}

	/**
	 * Registers a new "gr" graphic style for the text frame, with fixed paddings, wrapping,
	 * auto-size and print and protect flags.
	 */
	private static com.belvovio.signature.internal.odf.text.StyleElement createGraphicStyle(OdpStyleRegistry styleRegistry)
	{
		com.belvovio.signature.internal.odf.text.StyleElement style = styleRegistry.addTextStyle("gr", 9);
		com.belvovio.signature.internal.odf.text.StyleParagraphProperties paragraphProps = (com.belvovio.signature.internal.odf.text.StyleParagraphProperties)style.getPropertiesHandler().createPosition("paragraph-properties").asElement();
		paragraphProps.setFontIndependentLineSpacing((byte)1);
		paragraphProps.setWritingMode(1);
		com.belvovio.signature.internal.odf.text.GraphicProperties graphicProps = (com.belvovio.signature.internal.odf.text.GraphicProperties)style.getPropertiesHandler().createPosition("graphic-properties").asElement();
		graphicProps.setFillType(1);
		graphicProps.setPaddingTop("0.05in");
		graphicProps.setPaddingBottom("0.05in");
		graphicProps.setPaddingLeft("0.1in");
		graphicProps.setPaddingRight("0.1in");
		graphicProps.setWrapType(2);
		graphicProps.setRelativeWidth(2);
		graphicProps.setStrokeWidth(1);
		graphicProps.setOpacity(1);
		graphicProps.setPrintable((byte)1);
		graphicProps.setProtected((byte)1);
		graphicProps.setAutoSize("position size");
		graphicProps.setFlipped((byte)0);
		return style;
	}

	/**
	 * Registers a new "P" paragraph style: 150% line height, zero margins and fixed alignment and
	 * writing mode.
	 */
	private static com.belvovio.signature.internal.odf.text.StyleElement createParagraphStyle(OdpStyleRegistry styleRegistry)
	{
		com.belvovio.signature.internal.odf.text.StyleElement style = styleRegistry.addTextStyle("P", 2);
		com.belvovio.signature.internal.odf.text.StyleParagraphProperties properties =
			(com.belvovio.signature.internal.odf.text.StyleParagraphProperties)style.getPropertiesHandler().createPosition("paragraph-properties").asElement();
		properties.setLineHeight("150%");
		properties.setTextAlign(5);
		properties.setTabStopDistance("1in");
		properties.setMarginRight("0in");
		properties.setMarginRight("0in");
		properties.setMarginBottom("0in");
		properties.setMarginLeft("0in");
		properties.setPunctuationWrap(2);
		properties.setVerticalAlign(4);
		properties.setWritingMode(1);
		return style;
	}

	/**
	 * Registers a text style with a fixed font, size, color, shadow and language for the frame's
	 * spans.
	 */
	private static com.belvovio.signature.internal.odf.text.StyleElement createTextStyle(OdpStyleRegistry styleRegistry)
	{
		com.belvovio.signature.internal.odf.text.StyleElement style = styleRegistry.addTextStyle("P", 1);
		com.belvovio.signature.internal.odf.text.TextPropertiesElement properties =
			(com.belvovio.signature.internal.odf.text.TextPropertiesElement)style.getPropertiesHandler().createPosition("text-properties").asElement();
		properties.setFontVariant(1);
		properties.setTextTransform(1);
		properties.setColor("#ff9999");
		properties.setLineThroughTextStyle("none");
		properties.setLineThroughType(1);
		properties.setLineThroughWidth("auto");
		properties.setLineThroughColor("font-color");
		properties.setTextPosition("0% 100");
		properties.setFontFamily("Calibri");
		properties.setFontSize("0.4in");
		properties.setLetterSpacing("0in");
		properties.setLanguage("en");
		properties.setCountry("US");
		properties.setFontStyle(1);
		properties.setTextShadow("0.04in 0in 0pc #000000");
		properties.setTextUnderlineType(1);
		properties.setTextUnderlineStyle(1);
		properties.setFontWeight(2);
		properties.setLetterKerning((byte)1);
		return style;
	}
}
