package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.chart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.core.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.core.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.DrawImage;
import com.belvovio.signature.internal.odf.text.StyleElement;
import com.belvovio.signature.internal.odf.text.StyleParagraphProperties;
import com.belvovio.signature.internal.odf.text.TextPropertiesElement;

/** 
 Class to apply odp styles to slides, shapes, paragraphs and portions.
*/
class ParagraphStyleApplier
{
	/** 
	 Applies the style to the slide.
	 Style is found by <paramref name="styleId"/> in the <see cref="PresentationContext.FontFaces"/> or in the <see cref="PresentationContext.StyleRegistry"/>.
	 
	 @param slide Slide to apply properties.
	 @param styleId The style Id.
	 @param context The presentation context.
	*/
	public static void applySlideStyle(ISlide slide, String styleId, PresentationContext context)
	{
		if (slide == null)
		{
			throw new ArgumentNullException2("slide");
		}
		if (StringUtils.isNullOrEmpty(styleId))
		{
			throw new ArgumentException2( "styleId");
		}

		OdpShapeStyles odpStyle = new OdpShapeStyles(null, slide.getFontFormat().getShapeProperties(), null, null, null);
		applyShapeStyleById(odpStyle, styleId, context);
		// After styling, a fill type of 1 or 4 switches the slide's font format type to 1.
		if ((slide.getFontFormat().getShapeProperties().getFillType() == 1) || (slide.getFontFormat().getShapeProperties().getFillType() == 4))
		{
			slide.getFontFormat().setType((byte)1);
		}
	}

	/** 
	 Applies the style to the auto shape.
	 Style is found by <paramref name="styleId"/> in the <see cref="PresentationContext.FontFaces"/> or in the <see cref="PresentationContext.StyleRegistry"/>.
	 
	 @param autoShape Shape to apply properties.
	 @param styleId The style Id.
	 @param context The presentation context.
	*/
	public static void applyAutoShapeStyle(AutofitShape autoShape, String styleId, PresentationContext context)
	{
		if (autoShape == null)
		{
			throw new ArgumentNullException2("autoShape");
		}
		if (StringUtils.isNullOrEmpty(styleId))
		{
			throw new ArgumentException2( "styleId");
		}

		// The text frame format must be a TextFrameFormat2, or the cast throws.
		OdpShapeStyles odpStyle = new OdpShapeStyles(autoShape.getFillProperties(), autoShape.getShapeProperties(), null, null, (TextFrameFormat2)autoShape.getTextFrame().getFormat());
		applyShapeStyleById(odpStyle, styleId, context);
	}

	/** 
	 Applies the outline styles of the parent style to the list paragraphs of the auto shape.
	 
	 @param autoShape Shape to apply properties.
	 @param propertiesProviderContext Context holding the style Id.
	 @param context The presentation context.
	*/
	public static void applyContextStyle(AutofitShape autoShape, QualifiedName propertiesProviderContext, PresentationContext context)
	{
		if (autoShape == null)
		{
			throw new ArgumentNullException2("autoShape");
		}
		if (propertiesProviderContext == null)
		{
			throw new ArgumentNullException2("propertiesProviderContext");
		}
		StyleElement style = findStyle(propertiesProviderContext.getNamespace(), context);
		if (style == null)
		{
			throw new InvalidOperationException2(StringUtils.format("Style with id {0} not found", propertiesProviderContext.getNamespace()));
		}
		if (!CssValueParser.hasText(style.getParentStyleName()))
		{
			return;
		}
		StyleElement parentStyle = findStyle(style.getParentStyleName(), context);
		if (parentStyle == null)
		{
			throw new InvalidOperationException2(StringUtils.format("Parent style with id {0} not found", propertiesProviderContext.getNamespace()));
		}

		
		String outlineId = null;
		 
		int outlineLevel = 0;
		String[] out1 = {outlineId};
		int[] out2 = {outlineLevel};
		boolean tempVar = !parseOutlineStyle(parentStyle.getStyleName(), out1, out2);
		outlineId = out1[0];
		outlineLevel = out2[0];
		if (tempVar)
		{
			return;
		}

		// Only list paragraphs receive the outline style. Other paragraphs keep their formatting.
		Iterator iterator = autoShape.getTextFrame().getParagraphs().iterator();
		try
		{
			while (iterator.hasNext())
			{
				Paragraph paragraph = (Paragraph)iterator.next();
				if (!TextFrameFiller.isListParagraph(paragraph))
				{
					continue;
				}
				applyParagraphOutlineStyle(paragraph, outlineId, context);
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

	/**
	 * Outline style names use a 1-based level, so depth 0 with outline id "Title" looks up
	 * "Titleoutline1". When no such style exists, the paragraph is left unchanged.
	 */
	private static void applyParagraphOutlineStyle(Paragraph paragraph, String outlineId, PresentationContext context)
	{
		StyleElement style = findStyle(StringUtils.format("{0}outline{1}", outlineId, paragraph.getContent().getDepth() + 1), context);
		if (style == null)
		{
			return;
		}
		StyleParagraphProperties paragraphProperties = CssValueParser.getNamedObject(StyleParagraphProperties.class, "paragraph-properties", style.getProperties());
		if (paragraphProperties != null)
		{
			if (CssValueParser.hasText(paragraphProperties.getMarginTop()))
			{
				double marginTop = CssValueParser.parseLength(paragraphProperties.getMarginTop());
				// The top margin is stored negated as space before. For example, a parsed margin
				// of 5 becomes -5.
				paragraph.getContent().setSpaceBefore((float)marginTop * -1.0F);

			}
			double marginBottom = CssValueParser.parseLength(paragraphProperties.getMarginBottom());
			// The bottom margin is skipped when it is NaN or zero. It replaces space after only
			// when space after is already nonzero.
			if (!DoubleUtil.isNaN(marginBottom) && marginBottom != 0.0)
			{
				if (paragraph.getContent().getSpaceAfter() != 0.0F)
				{
					paragraph.getContent().setSpaceAfter((float)marginBottom * -1.0F);

				}
			}
			double marginLeft = CssValueParser.parseLength(paragraphProperties.getMarginLeft());
			if (!DoubleUtil.isNaN(marginLeft) && marginLeft != 0.0)
			{
				// The left margin likewise replaces only a nonzero existing margin.
				if (paragraph.getContent().getMarginLeft() != 0.0F)
				{
					paragraph.getContent().setMarginLeft((float)marginLeft);

				}
			}
		}
		TextPropertiesElement textProperties = CssValueParser.getNamedObject(TextPropertiesElement.class, "text-properties", style.getProperties());
		if (textProperties != null)
		{
			// Text properties are applied first, so the frame's font height is set before portions
			// without their own height copy it.
			ShapeStyleApplier4.applyParagraphTextProperties(paragraph.getContent(), textProperties, context);
			Iterator iterator = paragraph.getPortions().iterator();
			try
			{
				while (iterator.hasNext())
				{
					TextPortion portion = (TextPortion)iterator.next();
					// NaN marks a portion with no font height of its own.
					if (DoubleUtil.isNaN(portion.getParagraphFormat().getFontHeight()))
					{
						portion.getParagraphFormat().setFontHeight(paragraph.getContent().getFrame().getFontHeight());
					}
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
	}

	/**
	 * Accepts only names ending in "outline" followed by exactly one digit. For example,
	 * "Titleoutline3" gives id "Title" and level 3, while "Titleoutline12" is rejected. On
	 * failure, the outputs are left as null and 0.
	 */
	private static boolean parseOutlineStyle(String styleName, String[] outlineId, int[] outlineLevel)
	{
		outlineId[0] = null;
		outlineLevel[0] = 0;
		int index = StringUtils.lastIndexOfValue(styleName, "outline");
		if (index < 0 || index + "outline".length() + 1 != styleName.length())
		{
			return false;
		}
		int[] tempOut_level = {0};
		boolean tempVar = !Int32Helper.tryParseInt(StringUtils.substring(styleName, styleName.length() - 1, 1), tempOut_level);
		int level = tempOut_level[0];
		if (tempVar)
		{
			return false;
		}

		outlineId[0] = StringUtils.substring(styleName, 0, index);
		outlineLevel[0] = level;
		return true;
	}

	/** 
	 Applies the style to the connector shape.
	 Style is found by <paramref name="styleId"/> in the <see cref="PresentationContext.FontFaces"/> or in the <see cref="PresentationContext.StyleRegistry"/>.
	 
	 @param connector Shape to apply properties.
	 @param styleId The style Id.
	 @param context The presentation context.
	*/
	public static void applyConnectorStyle(ConnectorShape connector, String styleId, PresentationContext context)
	{
		if (connector == null)
		{
			throw new ArgumentNullException2("connector");
		}
		if (StringUtils.isNullOrEmpty(styleId))
		{
			throw new ArgumentException2( "styleId");
		}
		OdpShapeStyles odpStyle = new OdpShapeStyles(connector.getFillProperties(), connector.getShapeProperties());
		applyShapeStyleById(odpStyle, styleId, context);
	}

	/** 
	 Applies the style to the paragraph.
	 Style is found by <paramref name="styleId"/> in the <see cref="PresentationContext.FontFaces"/> or in the <see cref="PresentationContext.StyleRegistry"/>.
	 
	 @param paragraph Paragraph to apply properties.
	 @param styleId The style Id.
	 @param context The presentation context.
	*/
	public static void applyParagraphStyle(Paragraph paragraph, String styleId, PresentationContext context)
	{
		if (paragraph == null)
		{
			throw new ArgumentNullException2("paragraph");
		}
		if (StringUtils.isNullOrEmpty(styleId))
		{
			throw new ArgumentException2( "styleId");
		}

		OdpShapeStyles odpStyle = new OdpShapeStyles((ParagraphFormat6)paragraph.getContent());
		applyShapeStyleById(odpStyle, styleId, context);
	}

	/** 
	 Applies the style to the picture frame.
	 
	 @param pictureShape Shape to apply properties.
	 @param image The image element.
	 @param styleId The style name.
	 @param context The presentation context.
	*/
	public static void applyPictureStyle(PictureFrame pictureShape, DrawImage image, String styleId, PresentationContext context)
	{
		if (pictureShape == null)
		{
			throw new ArgumentNullException2("pictureFrame");
		}
		if (StringUtils.isNullOrEmpty(styleId))
		{
			throw new ArgumentException2( "styleId");
		}

		StyleElement style = findStyle(styleId, context);
			if (style == null)
			{
				throw new InvalidOperationException2(StringUtils.format("Style with id {0} not found", styleId));
			}
			ShapeStyleApplier4.applyPictureCrop(pictureShape, image, style, context);

	}

	/** 
	 Applies the style to the text portion.
	 Style is found by <paramref name="styleId"/> in the <see cref="PresentationContext.FontFaces"/> or in the <see cref="PresentationContext.StyleRegistry"/>.
	 
	 @param portion The portion to apply properties.
	 @param styleId The style Id.
	 @param context The presentation context.
	*/
	public static void applyPortionStyle(TextPortion portion, String styleId, PresentationContext context)
	{
		if (portion == null)
		{
			throw new ArgumentNullException2("portion");
		}
		if (StringUtils.isNullOrEmpty(styleId))
		{
			throw new ArgumentException2( "styleId");
		}

		OdpShapeStyles odpStyle = new OdpShapeStyles((StyledPortion)portion.getParagraphFormat());
		applyShapeStyleById(odpStyle, styleId, context);
	}

	/** 
	 Applies the style and its parent styles to the shape formats.
	 
	 @param odpStyle Style for shapes to apply properties.
	 @param styleId The style Id.
	 @param context The context.
	*/
	private static void applyShapeStyleById(OdpShapeStyles odpStyle, String styleId, PresentationContext context)
	{
		StyleElement style = findStyle(styleId, context);
		if (style == null)
		{
			throw new InvalidOperationException2(StringUtils.format("Style with id {0} not found", styleId));
		}

		if (CssValueParser.hasText(style.getParentStyleName()))
		{
			applyShapeStyleById(odpStyle, style.getParentStyleName(), context);

		}
		// When both fill and line are present, they are styled together in one call instead of by
		// the two single calls.
		if (odpStyle.getFill() != null && odpStyle.getLine() != null)
		{
			ShapeStyleApplier4.applyLineFillStyle(odpStyle.getFill(), odpStyle.getLine(), style, context);
		}
		else
		{
			if (odpStyle.getFill() != null)
			{
				ShapeStyleApplier4.applyFillStyle(odpStyle.getFill(), style, context);

			}
			if (odpStyle.getLine() != null)
			{
				ShapeStyleApplier4.applyLineStyle(odpStyle.getLine(), style, context);

			}
		}
		if (odpStyle.getShadow() != null)
		{
			// The shadow is styled through the same fill path as the fill.
			ShapeStyleApplier4.applyFillStyle(odpStyle.getShadow(), style, context);

		}
		if (odpStyle.getEffect() != null || odpStyle.getText() != null)
		{
			// This is called when either effect or text is present, so one of the two may be null.
			ShapeStyleApplier4.applyTextStyle(odpStyle.getEffect(), odpStyle.getText(), style, context);

		}
	}

	/** 
	 Finds the style.
	 First of all the style is searched by name in the <see cref="PresentationContext.FontFaces"/>
	 Then the style is searched by name in the <see cref="PresentationContext.StyleRegistry"/>.
	 
	 @param styleId The style Id.
	 @param context The presentation context.
	 @return StyleElement if the style's found or null.
	*/
	public static StyleElement findStyle(String styleId, PresentationContext context)
	{
		// Font faces take precedence, so an id found in both maps resolves to the font face entry.
		if (context.getFontFaces().containsKey(styleId))
		{
			return context.getFontFaces().get_Item(styleId);
		}
		else if (context.getStyleRegistry().getStyleMap().containsKey(styleId))
		{
			return context.getStyleRegistry().getStyleMap().get_Item(styleId);

		}
		return null;
	}
}
