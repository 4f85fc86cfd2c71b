/*
 * Moves image-operation settings between shape property tables and an element's operations.
 * applyPageSettings reads keyed FlaggedLongRecord values from the shape's anchor table, falling
 * back to its user-defined table for keys 282 and 283, and turns them into soft-edge and shadow
 * effects on the link target. writeOperations goes the other way: it scans an operation list by
 * item type and writes records under keys 263 to 386 only when a matching item gives a value past
 * its default check.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.ShapeFlags;
import com.belvovio.signature.internal.binary.records.UserDefinedProperties;
import com.belvovio.signature.internal.chart.layout.impl.convert.ColorConverter;
import com.belvovio.signature.internal.chart.layout.impl.convert.FixedPointConverter;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.impl.runtime.Operators;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

class OperationWriter {
	static void applyPageSettings(LinkedObject extensionItem, com.belvovio.signature.internal.chart.layout.SlideAtomProcessor slide) {
		com.belvovio.signature.internal.binary.records.ShapeGroupContainer2 shape = slide.getSlideAtomRecord();
		FlaggedLongRecord field;
		OfficeArtPropertyTable anchor = shape.getAnchor();
		// Key 386 is read only when the anchor table and its entries exist and the entry is a
		// FlaggedLongRecord; otherwise no soft edge is set.
		field = anchor == null || anchor.getEntries() == null ? null
				: Operators.tryCast(anchor.getEntries().getByKey(386), FlaggedLongRecord.class);
		if (field != null) {
			// The value is read as unsigned and scaled by 100/65536, e.g. 32768 becomes 50.0 and
			// 65536 becomes 100.0.
			extensionItem.getLinkTarget().createSoftEdge((field.getValue() & 0xFFFFFFFFL) * 100.0F / 65536.0F);
		}
		OfficeArtPropertyTable properties = shape.getAnchor();
		if (properties != null && properties.getEntries() != null) {
			FlaggedLongRecord prop282 = Operators.tryCast(properties.getEntries().getByKey(282),
					FlaggedLongRecord.class);
			FlaggedLongRecord prop283 = Operators.tryCast(properties.getEntries().getByKey(283),
					FlaggedLongRecord.class);
			// When 282 is missing from the anchor table and the user-defined table has entries,
			// both 282 and 283 come from that table, replacing any 283 read from the anchor table.
			if (prop282 == null) {
				UserDefinedProperties udefProps = shape.getUdefProps();
				if (udefProps != null && udefProps.getEntries() != null) {
					prop282 = Operators.tryCast(udefProps.getEntries().getByKey(282),
							FlaggedLongRecord.class);
					prop283 = Operators.tryCast(udefProps.getEntries().getByKey(283),
							FlaggedLongRecord.class);
				}
			}
			// Shadow effects are created only when a 282 value exists; without 283 the end effect
			// gets a copy of a fixed known color.
			if (prop282 != null) {
				EffectPair shadow = extensionItem.getLinkTarget().createShadowEffects();
				ColorCodec.applyEffectByCode(shadow.getStartEffect(), shape, null, prop282.getValue(), 386,
						8);
				if (prop283 != null) {
					ColorCodec.applyEffectByCode(shadow.getEndEffect(), shape, null, prop283.getValue(), 386,
							8);
				} else {
					((ColorFormat) shadow.getEndEffect()).setColor(ArgbColor.getKnownColor164().copyOf());
				}
			}
		}
	}

	static void writeOperations(ShapeFactory5 operations, OfficeArtPropertyTable shape, SlideContext slide) {
		// -1 means no match; a record is written only when color ends up positive.
		int color = -1;
		for (int c = 0; c < operations.size(); c++) {
			ColorTransformEffect2 rgb = Operators.tryCast(operations.getShape(c),
					ColorTransformEffect2.class);
			if (rgb != null) {
				long from = ColorConverter.colorToRgbLong(((ColorFormat) rgb.getStartGradientColor()).getColorValue().copyOf());
				long to = ColorConverter.colorToRgbLong(((ColorFormat) rgb.getEndGradientColor()).getColorValue().copyOf());
				// Only the first ColorTransformEffect2 whose start and end share one RGB value and
				// whose end color has alpha 0 is used; later ones are ignored.
				if (from == to && (((ColorFormat) rgb.getEndGradientColor()).getColorValue().getAlpha() & 0xFF) == 0) {
					color = (int) from;
					break;
				}
			}
		}
		if (color > 0) {
			FlaggedLongRecord field = new FlaggedLongRecord(263, false,
					(color & 0xFFFFFFFFL));

			shape.getEntries().addRecord(field);
		}
		// These defaults suppress keys 265 and 264 below when no PolygonRing is present.
		long contrast = 0;
		long bright = 0x10000;
		for (int c = 0; c < operations.size(); c++) {
			PolygonRing adjustments = Operators.tryCast(operations.getShape(c),
					PolygonRing.class);
			if (adjustments != null) {
				// Only the first PolygonRing counts; its ratio is divided by 200 before
				// fixed-point conversion, e.g. ratio 100 gives 0.5.
				contrast = FixedPointConverter
						.doubleToFixed(adjustments.getRatio() / 200);
				bright = toFixedPoint(adjustments.getOffsetValue());
				break;
			}
		}
		if ((contrast & 0xFFFFFFFFL) != 0) {
			FlaggedLongRecord field = new FlaggedLongRecord(265, false,
					contrast);

			shape.getEntries().addRecord(field);
		}
		if ((bright & 0xFFFFFFFFL) != 65536) {
			FlaggedLongRecord field = new FlaggedLongRecord(264, false,
					bright);

			shape.getEntries().addRecord(field);
		}
		for (int c = 0; c < operations.size(); c++) {
			// Only AlphaModifier items pass the cast, and the first one with an amount under 100
			// is written; amounts of 100 or more write nothing.
			AmountEffect image = Operators.tryCast(operations.getShape(c),
					AlphaModifier.class);
			if (image != null && image.getAmount() < 100) {
				// The amount is scaled so 100 maps to 0x10000, e.g. 50 gives 32768.0, then passed
				// through convertBits and kept to its low 16 bits.
				FlaggedLongRecord field = new FlaggedLongRecord(386, false,
						(Operators.convertBits(Float
								.valueOf((image.getAmount() * 0x10000) / (float) 100), 13) & 0xFFFFFFFFL) & 0xFFFF
								& 0xFFFFFFFFL);
				shape.getEntries().putRecord(field);
				break;
			}
		}
		boolean hasScene3d = false;
		long backStyle = 0x00FFFFFF;
		long frameStyle = 0x00FFFFFF;
		for (int c = 0; c < operations.size(); c++) {
			EffectPair shadow = Operators.tryCast(operations.getShape(c),
					EffectPair.class);
			// Unlike the loops above, this one does not stop early, so every EffectPair adds its
			// own records.
			if (shadow != null) {
				long encodedColor = ColorCodec.encodeColor(shadow.getStartEffect(), slide);
				long encodedFillStyle = ColorCodec.encodeColor(shadow.getEndEffect(), slide);
				// An encoded value of 0x00FFFFFF is skipped; the end color (key 283) is written
				// only after a start color (key 282) was written.
				if ((encodedColor & 0xFFFFFFFFL) != 0x00FFFFFF) {
					FlaggedLongRecord field = new FlaggedLongRecord(282, false,
							encodedColor);

					shape.getEntries().addRecord(field);
					if ((encodedFillStyle & 0xFFFFFFFFL) != 0x00FFFFFF) {
						FlaggedLongRecord field2 = new FlaggedLongRecord(283,
								false, encodedFillStyle);

						shape.getEntries().addRecord(field2);
					}
				}
			}
			// Any ShapeMarker item, found on any pass, causes the flags below to be set.
			if (Operators.isOfType(operations.getShape(c), ShapeMarker.class)) {
				hasScene3d = true;
			}
		}
		if (hasScene3d) {
			// Reuses a ShapeFlags record under key 319 when one is found and adds a new one
			// otherwise.
			ShapeFlags shapeFlags = Operators.tryCast(shape.getEntries()
					.getByKey(319), ShapeFlags.class);
			if (shapeFlags == null) {
				shapeFlags = new ShapeFlags();
				shape.getEntries().addRecord(shapeFlags);
			}
			shapeFlags.setLockAspectFlag(true);
			shapeFlags.setAnchorFlag(true);
		}
	}

	/**
	 * Maps an offset to the value written under key 264: 0 gives 65536 and exactly 100 gives
	 * 2147483647. A positive x gives 65536*100/(100-x) rounded by roundToEven (50 gives 131072),
	 * and a negative x gives 65536*(100+x)/100 (-50 gives 32768). Both rounded results pass
	 * through convertBits.
	 */
	private static long toFixedPoint(double msoFixedPoint) {
		if (msoFixedPoint == 0) {
			return 65536;
		} else if (msoFixedPoint == 100) {
			return 2147483647;
		} else if (msoFixedPoint > 0) {
			return (Operators.convertBits(MathUtils.roundToEven(0x10000 * 100 / (100 - msoFixedPoint)), 14));
		} else {
			return (Operators.convertBits(MathUtils.roundToEven(0x10000 * (100 + msoFixedPoint) / (float) 100), 14));
		}
	}
}
