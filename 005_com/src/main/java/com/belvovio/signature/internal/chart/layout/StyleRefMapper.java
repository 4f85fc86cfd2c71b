/*
 * Copies the four theme style references of a shape (line, fill, effect and font), each a color
 * plus an index, between the XML style references and a ThemeStyleIndexes object. applyStyleRefs
 * reads from the XML into the shape, while readStyleRefs creates a new XML element through the
 * factory and fills it from the object.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

/**
 * Map style references to/from shape style
 */
class StyleRefMapper {
	public static void applyStyleRefs(ShapeDescriptor2 shape, com.belvovio.signature.internal.odf.text.StyleReferences styleRefs) {
		// A null styleRefs leaves the shape untouched, its fill format included.
		if (styleRefs == null) {
			return;
		}

		((DrawableShape) shape).initFillFormat();

		ThemeStyleIndexes textBody = shape.getTextBody();

		ColorApplier.applyColorFromWrapper(textBody.getLineColor(),
				styleRefs.getLnRef().getColor());
		// The line index is cut to its low 32 bits and treated as unsigned before conversion.
		textBody.setLineStyleIndex(ArrayHelper.longToUnsigned((styleRefs.getLnRef().getIndex() & 0xffffffffL)));
		ColorApplier.applyColorFromWrapper(textBody.getFillColor(), styleRefs.getFillRef().getColor());
		// The fill index keeps only its low 16 bits through the short cast, so 65537 becomes 1 and
		// 40000 becomes -25536.
		textBody.setFillStyleIndex((short) (int) (styleRefs.getFillRef().getIndex() & 0xffffffffL));
		ColorApplier.applyColorFromWrapper(textBody.getEffectColor(),
				styleRefs.getEffectRef().getColor());
		textBody.setEffectStyleIndex(styleRefs.getEffectRef().getIndex());
		ColorApplier.applyColorFromWrapper(textBody.getFontColor(),
				styleRefs.getFontRef().getColor());
		textBody.setFontCollectionIndex(styleRefs.getFontRef().getIndex());
	}

	public static void readStyleRefs(ThemeStyleIndexes textBody,
			com.belvovio.signature.internal.odf.text.StyleReferences.StyleReferencesFactory styleRefsAdder) {
		// A null source creates no element through the factory.
		if (textBody == null) {
			return;
		}

		com.belvovio.signature.internal.odf.text.StyleReferences styleRefs = styleRefsAdder.create();

		ColorApplier.applyColorToFactory(textBody.getLineColor(),
				styleRefs.getLnRef().getColorFactory());
		styleRefs.getLnRef().setIndex(textBody.getLineStyleIndex());
		ColorApplier.applyColorToFactory(textBody.getFillColor(), styleRefs.getFillRef().getColorFactory());
		styleRefs.getFillRef().setIndex(textBody.getFillStyleIndex());
		ColorApplier.applyColorToFactory(textBody.getEffectColor(),
				styleRefs.getEffectRef().getColorFactory());
		styleRefs.getEffectRef().setIndex(textBody.getEffectStyleIndex());
		ColorApplier.applyColorToFactory(textBody.getFontColor(),
				styleRefs.getFontRef().getColorFactory());
		styleRefs.getFontRef().setIndex(textBody.getFontCollectionIndex());
	}
}
