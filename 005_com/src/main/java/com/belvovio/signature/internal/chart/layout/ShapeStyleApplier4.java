/*
 * Sends a style element's named property groups to the code that writes them onto line, fill,
 * text, portion and picture formats. Each entry point finds a child by name with
 * DataUtils.getNamedObject and skips any group the style lacks, so a missing group leaves the
 * target unchanged. applyTextStyle fixes an order: paragraph properties, then graphic properties,
 * then text properties. Later groups therefore overwrite earlier ones where they touch the same
 * frame fields. applyPictureCrop turns the style's crop insets into percentage crops against the
 * referenced image's width and height.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.chart.layout.internals.helpers.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.odf.text.DrawImage;
import com.belvovio.signature.internal.odf.text.GraphicProperties;
import com.belvovio.signature.internal.odf.text.SlideBackgroundParser;
import com.belvovio.signature.internal.odf.text.StyleElement;
import com.belvovio.signature.internal.odf.text.StyleParagraphProperties;
import com.belvovio.signature.internal.odf.text.TextPropertiesElement;

class ShapeStyleApplier4 {
	public static void applyLineFillStyle(LineFormatReadable lineFormat, PictureFill fillFormat, StyleElement style, PresentationContext presentationContext) {
		GraphicProperties graphicProperties;
		if (lineFormat == null) {
			throw new ArgumentNullException2("lineFormat");
		}

		if (fillFormat == null) {
			throw new ArgumentNullException2("fillFormat");
		}

		if (style == null) {
			throw new ArgumentNullException2("style");
		}

		// With graphic-properties present, line and fill are written together by
		// ShapeFormatApplier.applyLineFill; without them the call changes nothing.
		graphicProperties = DataUtils.getNamedObject(GraphicProperties.class, "graphic-properties", style.getProperties());
		if (graphicProperties != null) {
			ShapeFormatApplier.applyLineFill(lineFormat, fillFormat, graphicProperties, presentationContext);
		}
	}

	public static void applyLineStyle(LineFormatReadable lineFormat, StyleElement style, PresentationContext presentationContext) {
		GraphicProperties graphicProperties;
		if (lineFormat == null) {
			throw new ArgumentNullException2("lineFormat");
		}

		if (style == null) {
			throw new ArgumentNullException2("style");
		}

		graphicProperties = DataUtils.getNamedObject(GraphicProperties.class, "graphic-properties", style.getProperties());
		if (graphicProperties != null) {
			ShapeFormatApplier.applyLine(lineFormat, graphicProperties, presentationContext);
		}
	}

	public static void applyFillStyle(PictureFill fillFormat, StyleElement style, PresentationContext presentationContext) {
		GraphicProperties graphicProperties;
		if (fillFormat == null) {
			throw new ArgumentNullException2("fillFormat");
		}

		if (style == null) {
			throw new ArgumentNullException2("style");
		}

		// A style may carry both graphic-properties and drawing-page-properties. When both are
		// present, applyBackground runs second and works on the same fill.
		graphicProperties = DataUtils.getNamedObject(GraphicProperties.class, "graphic-properties", style.getProperties());
		if (graphicProperties != null) {
			ShapeFormatApplier.applyFill(fillFormat, graphicProperties, presentationContext);
		}

		SlideBackgroundParser drawingPageProperties = DataUtils.getNamedObject(SlideBackgroundParser.class, "drawing-page-properties", style.getProperties());
		if (drawingPageProperties != null) {
			ShapeFormatApplier.applyBackground(fillFormat, drawingPageProperties, presentationContext);
		}
	}

	/**
	 * Either target may be null, and each property group is applied only to the targets that are
	 * present.
	 */
	public static void applyTextStyle(ParagraphFormat6 paragraphFormat, TextFrameFormat2 textFrameFormat, StyleElement style, PresentationContext presentationContext) {
		StyleParagraphProperties paragraphProperties = DataUtils.getNamedObject(StyleParagraphProperties.class, "paragraph-properties", style.getProperties());
		if (paragraphProperties != null) {
			if (paragraphFormat != null) {
				ParagraphFormatting.applyParagraphProperties(paragraphFormat, paragraphProperties, presentationContext);
			}

			if (textFrameFormat != null) {
				ParagraphFormatting.applyTextFrameMargins(textFrameFormat, paragraphProperties, presentationContext);
			}
		}

		// This runs after applyTextFrameMargins, so graphic insets and the graphic anchor replace
		// the paragraph padding and vertical-align anchoring on the frame.
		GraphicProperties graphicProperties = DataUtils.getNamedObject(GraphicProperties.class, "graphic-properties", style.getProperties());
		if (graphicProperties != null && textFrameFormat != null) {
			ParagraphFormatting.applyGraphicTextFrame(textFrameFormat, graphicProperties, presentationContext);
		}

		TextPropertiesElement textProperties = DataUtils.getNamedObject(TextPropertiesElement.class, "text-properties", style.getProperties());
		if (textProperties != null) {
			if (textFrameFormat != null) {
				// Text properties go first to the frame's first level style, cast to
				// ParagraphFormat6, and then to the paragraph format. Both end up with the same
				// colour, fonts, position, size and weight.
				applyParagraphTextProperties((ParagraphFormat6) textFrameFormat.getLevelStyles().getFirstLevelStyle(), textProperties, presentationContext);
			}

			if (paragraphFormat != null) {
				applyParagraphTextProperties(paragraphFormat, textProperties, presentationContext);
			}
		}
	}

	/**
	 * Hands everything to PortionFormatApplier.applyStyleElement, which does the null checks and
	 * the text-properties lookup.
	 */
	public static void applyPortionStyle(StyledPortion portion, StyleElement style, PresentationContext presentationContext) {

		PortionFormatApplier.applyStyleElement(portion, style, presentationContext);
	}

	public static void applyPictureCrop(PictureShape pictureFrame, DrawImage drawImage, StyleElement style, PresentationContext presentationContext) {
		IntRectangle cropRect;
		IntRectangle imageRect;
		BoxSpacing boxSpacing;
		GraphicProperties graphicProperties;
		ImageData imageData;
		ImageSaver imageCopy;

		if (pictureFrame == null) {
			throw new ArgumentNullException2("pictureFrame");
		}

		if (style == null) {
			throw new ArgumentNullException2("style");
		}

		graphicProperties = DataUtils.getNamedObject(GraphicProperties.class, "graphic-properties", style.getProperties());
		// A missing crop string or an empty BoxSpacing means there is nothing to crop. The method
		// returns before any image lookup happens.
		if (graphicProperties == null || !DataUtils.hasText(graphicProperties.getCrop())) {
			return;
		}

		boxSpacing = new BoxSpacing(graphicProperties.getCrop());
		if (boxSpacing.isEmpty()) {
			return;
		}

		// The image is found by the draw image's href in the presentation's image store. If the
		// tryCast result is null, InvalidOperationException2 is thrown.
		imageData = TypeHelper.tryCast(DataUtils.findItemByName(drawImage.getHref(), presentationContext.getPresentation().getImageStore(),
				presentationContext.getPresentation().getDocument()), ImageData.class);
		if (imageData == null) {
			throw new InvalidOperationException2();
		}

		// A new ImageData is built from the raw bytes. Its image copy supplies the width and
		// height of the full-image rectangle, which starts at 0,0.
		imageCopy = new ImageData(imageData.getRawBytes()).getImageCopy();

		imageRect = new IntRectangle(0, 0, imageCopy.getWidth8(), imageCopy.getHeight8());
		cropRect = scaleCropRect(imageRect.copy(), boxSpacing).copy();

		// A crop rectangle taller or wider than the image, or one with zero or negative size,
		// returns without setting any of the four crop values.
		if (imageRect.getHeight() < cropRect.getHeight() || imageRect.getWidth() < cropRect.getWidth()) {
			return;
		}

		if (cropRect.getHeight() <= 0 || cropRect.getWidth() <= 0) {
			return;
		}

		// Each edge becomes a percentage of the image, and each division is guarded against a zero
		// divisor. Example: on a 200 by 100 image with every inset at 10, the crop top is 100 * 10
		// / 100 = 10 and the crop left is 100 * 10 / 200 = 5.
		if (imageRect.getHeight() != 0) {
			pictureFrame.getShapeProperties().setCropTop(100 * (cropRect.getTop() - imageRect.getTop()) / imageRect.getHeight());
		}

		if (imageRect.getRight() != 0) {
			pictureFrame.getShapeProperties().setCropRight(100 * (imageRect.getRight() - cropRect.getRight()) / imageRect.getRight());
		}

		if (imageRect.getBottom() != 0) {
			pictureFrame.getShapeProperties().setCropBottom(100 * (imageRect.getBottom() - cropRect.getBottom()) / imageRect.getBottom());
		}

		if (imageRect.getWidth() != 0) {
			pictureFrame.getShapeProperties().setCropLeft(100 * (cropRect.getLeft() - imageRect.getLeft()) / imageRect.getWidth());
		}
	}

	/**
	 * Writes onto the paragraph's frame, and the colour goes to the bullet props fill. Unlike
	 * applyTextProperties, it uses hasText checks and reads font-family but not font-name. Its
	 * size check does not skip percentage sizes. It sets weight but not slant, underline or
	 * strike-through.
	 */
	public static void applyParagraphTextProperties(ParagraphFormat4 paragraphFormat, TextPropertiesElement textProperties, PresentationContext presentationContext) {
		if (paragraphFormat == null) {
			throw new ArgumentNullException2("paragraphFormat");
		}
		if (textProperties == null) {
			throw new ArgumentNullException2("textProperties");
		}

		if (DataUtils.hasText(textProperties.getColor())) {
			paragraphFormat.getFrame().getBulletProps().setFillType((byte) 1);
			((SolidColorFormat) paragraphFormat.getFrame().getBulletProps().getPictureColor()).setColor(DataUtils.parseColor(textProperties.getColor()).toColor());
		}

		if (DataUtils.hasText(textProperties.getFontFamily())) {
			String fontFamily = StringUtils.replaceString(textProperties.getFontFamily(), "'", "");
			paragraphFormat.getFrame().setLatinFont(new FontDescriptor(fontFamily));

			TextRunKey key = TypeHelper.tryCast(presentationContext.getPresentation().getDocument(), Presentation2.class).getRenderer().
					measureText(fontFamily, (byte) 2, 0, 18.0F, 0, false);
			// This is the same size-18 measurement as in PortionFormatApplier: isUseFont chooses
			// between this family and FontCache2.defaultFont as the symbol font.
			if (key.isUseFont()) {
				paragraphFormat.getFrame().setSymbolFont(new FontDescriptor(fontFamily));
			} else {
				paragraphFormat.getFrame().setSymbolFont(FontCache2.defaultFont);
			}
		}

		if (DataUtils.hasText(textProperties.getFontFamilyAsian())) {
			paragraphFormat.getFrame().setEastAsianFont(new FontDescriptor(StringUtils.replaceString(textProperties.getFontFamilyAsian(), "'", "")));
		}

		if (DataUtils.hasText(textProperties.getFontFamilyComplex())) {
			paragraphFormat.getFrame().setComplexFont(new FontDescriptor(StringUtils.replaceString(textProperties.getFontFamilyComplex(), "'", "")));
		}

		if (DataUtils.hasText(textProperties.getTextPosition())) {
			paragraphFormat.getFrame().setEscapement(DataUtils.parseBaselineShift(textProperties.getTextPosition()));
		}

		if (DataUtils.hasText(textProperties.getFontSize())) {
			paragraphFormat.getFrame().setFontHeight((float) DataUtils.parseUnitsToPoints(textProperties.getFontSize()));
		}

		paragraphFormat.getFrame().setFontBold(NumberMappingTables.intToByteTableA.get_Item(textProperties.getFontWeight()).byteValue());
	}

	// Builds the rectangle that stays visible after the crop insets are taken off the image.
	private static IntRectangle scaleCropRect(IntRectangle imageRect, BoxSpacing boxSpacing) {
		// Every coordinate passes through roundToDigits with 14. Example: every inset at 10 on a
		// 200 by 100 image gives left 10, top 10, width 180 and height 80.
		return new IntRectangle(TypeHelper.roundToDigits(Double.valueOf(boxSpacing.getLeft()), 14),
				TypeHelper.roundToDigits(Double.valueOf(boxSpacing.getTop()), 14),
				TypeHelper.roundToDigits(Double.valueOf(imageRect.getWidth() - (boxSpacing.getBottom() + boxSpacing.getLeft())), 14),
				TypeHelper.roundToDigits(Double.valueOf(imageRect.getHeight() - (boxSpacing.getTop() + boxSpacing.getRight())), 14));
	}
}
