/*
 * Fills a BookmarkField's text run properties from a slide atom's shape group record. It first
 * applies line format, fill and effects, then reads font height, spacing, style flags and font
 * name from the anchor's record collection by id. When a record is absent, the matching property
 * keeps its current value, except font height, which falls back to 36. Font height is set before
 * spacing because the spacing is derived from it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.GroupShapeContainer;
import com.belvovio.signature.internal.binary.records.PathRecordCollection;
import com.belvovio.signature.internal.binary.records.ShapeAtomContainer;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.binary.records.ShapeLockFlags;
import com.belvovio.signature.internal.binary.records.TextRecord2;
import com.belvovio.signature.internal.chart.layout.support.types.TypeHelper;

class TextPropertiesReader {
    static void readProperties(final BookmarkField fields, final SlideAtomProcessor slideAtom) {
        final ShapeGroupContainer2 slideAtomRecord = slideAtom.getSlideAtomRecord();
        LineFormatConverter2.applyLineFormat(fields.getPrimaryFormat(), (byte)(-1), false, slideAtom);
        OleObjectPlacer.applyFill((FillFormat4)fields.getPrimaryFill(), slideAtom);
        EffectConverter.applyEffectList(fields.getEffects(), slideAtom);
        // Each record lookup is cast with tryCast and checked for null before use, so a missing or
        // differently typed record is skipped.
        final PathRecordCollection rs = slideAtomRecord.getAnchor().getRecords();
        // Record 195: font height; defaults to 36 when absent.
        final GroupShapeContainer sz = TypeHelper.tryCast(rs.getRecord(195), GroupShapeContainer.class);
        if (sz != null) {
            fields.setFontHeight(sz.getSubRecord().getValue());
        }
        else {
            fields.setFontHeight(36.0f);
        }
        // Record 196: line spacing factor relative to the font height.
        final ShapeAtomContainer spacingRecord = TypeHelper.tryCast(rs.getRecord(196), ShapeAtomContainer.class);
        if (spacingRecord != null) {
            // A factor above 1 adds the extra height as spacing: height 20 with factor 1.5 gives
            // 10. A factor of exactly 1 leaves the spacing unchanged.
            if (spacingRecord.getSubRecord().getValue() > 1.0f) {
                fields.setSpacing(fields.getFontHeight() * (spacingRecord.getSubRecord().getValue() - 1.0f));
            }
            else if (spacingRecord.getSubRecord().getValue() < 1.0f) {
                fields.setSpacing(-(fields.getFontHeight() / 2.0f * (1.0f - spacingRecord.getSubRecord().getValue())));
            }
        }
        // Record 255: paired flags where the first of each pair marks the second as set.
        final ShapeLockFlags flagsRecord = TypeHelper.tryCast(rs.getRecord(255), ShapeLockFlags.class);
        if (flagsRecord != null) {
            // Each pair sets one property: rotation and group set the minimal kerning size,
            // position and picture set bold, text and select set italic, and adjust and shape type
            // set underline 2.
            if (flagsRecord.isLockRotation() && flagsRecord.isLockGroup()) {
                fields.setKerningMinimalSize(0.1f);
            }
            if (flagsRecord.isLockPosition() && flagsRecord.isLockPicture()) {
                fields.setFontBold((byte)1);
            }
            if (flagsRecord.isLockText() && flagsRecord.isLockSelect()) {
                fields.setFontItalic((byte)1);
            }
            if (flagsRecord.isLockAdjust() && flagsRecord.isLockShapeType()) {
                fields.setFontUnderline((byte)2);
            }
            // Bidi is set only on a StyledPortion and only when the shape props value equals 144.
            if (flagsRecord.isLockAspect() && flagsRecord.isLockConnector() && TypeHelper.isInstance(fields, StyledPortion.class) && slideAtomRecord.getShapeProps().getValue() == 144) {
                ((StyledPortion)fields).setBidi(true);
            }
        }
        // Record 197: encoded font name.
        final TextRecord2 fontNameRecord = TypeHelper.tryCast(rs.getRecord(197), TextRecord2.class);
        if (fontNameRecord != null) {
            // A fresh descriptor holding the decoded name replaces any descriptor the fields
            // already had.
            final FontDescriptor fontDescriptor = new FontDescriptor();
            fontDescriptor.setFontName(ShapeWriter2.decodeName(fontNameRecord.getBytes()));
            fields.setFontDescriptor(fontDescriptor);
        }
    }
}
