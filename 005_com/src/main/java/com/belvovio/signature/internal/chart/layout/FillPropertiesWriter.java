/*
 * Moves fill settings between a FillFormat6 and a shape's record collection. writeFillProperties
 * reads from the records: it takes the properties atom (record 511) from the shape, else from the
 * parent shape, else builds a default, then sets the fill type from that atom's flags and from
 * record 452. writeLineFillProperties runs the other way, clearing records 513, 448 and 449 and
 * adding back only what the fill's type code calls for.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.PathRecordCollection;
import com.belvovio.signature.internal.binary.records.ShapeFlagsAtom2;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.binary.records.ShapePropertiesAtom;
import com.belvovio.signature.internal.chart.layout.support.types.TypeHelper;

/**
 * Converts fill properties between fill formats and PPT shape records.
 */
class FillPropertiesWriter {

    static void writeFillProperties(FillFormat6 fill, SlideAtomProcessor context) {
        ShapeGroupContainer2 slideAtom = context.getSlideAtomRecord();
        PathRecordCollection shapeRecords = slideAtom.getAnchor() != null
            ? slideAtom.getAnchor().getRecordCollection()
            : null;

        if (shapeRecords == null) {
            shapeRecords = new PathRecordCollection();
        }

        ShapeFlagsAtom2 flagsAtom = (ShapeFlagsAtom2) shapeRecords.getRecord(383);
        ShapePropertiesAtom propertiesAtom = (ShapePropertiesAtom) shapeRecords.getRecord(511);

        // Get parent shape if available
        ShapeGroupContainer2 parentShape = null;
        if (context.getParent() != null) {
            parentShape = (ShapeGroupContainer2) context.getParent().getContainer();
        }

        // Fall back to the parent's properties atom, then to a new one
        if (propertiesAtom == null) {
            if (parentShape != null && parentShape.getAnchor() != null) {
                propertiesAtom = (ShapePropertiesAtom) parentShape.getAnchor()
                    .getRecordCollection()
                    .getRecord(511);
            }
            if (propertiesAtom == null) {
                // The default takes the 1572872 argument only when the shape has no record 383 and
                // its shape type code is not 75; otherwise the no-argument atom is used. Neither
                // default is added to the shape's records here.
                boolean useFilledDefaults = flagsAtom == null &&
                    slideAtom.getShapeProps().getShapeTypeCode() != 75;

                if (useFilledDefaults) {
                    propertiesAtom = new ShapePropertiesAtom(1572872L);
                } else {
                    propertiesAtom = new ShapePropertiesAtom();
                }
            }
        }

        if (shapeRecords.getRecord(448) != null
            || shapeRecords.getRecord(449) != null) {
            ColorEffectWriter.applyEffectPair((SolidColorFormat) fill.getColorFormat(), slideAtom, parentShape,
                                             448,
                                             449, 0L);
        }

        // Determine fill type from properties
        if (propertiesAtom.isFlag19()) {
            // With flag19 set, flag3 picks type 1 over type 0, and record 452 below may still
            // replace that choice.
            fill.setFillType(propertiesAtom.isFlag3() ?
                (byte) 1 :
                (byte) 0);

            FlaggedLongRecord noFillFlag = TypeHelper.safeCast(shapeRecords.getRecord(452),
                                                             FlaggedLongRecord.class);

            // Only the low 32 bits are compared, so a stored 0x100000001 also counts as 1 and
            // gives type 3 with the pattern applied. A null result from safeCast keeps the type
            // chosen above.
            if (noFillFlag != null && (noFillFlag.getValue() & 0xffffffffL) == 1) {
                fill.setFillType((byte) 3);
                PatternPresets.applyPatternFill((PatternFormat2) fill.getPatternFormat(), true, context);
            }
        } else if (shapeRecords.getRecord(511) != null) {
            // This branch is reached only with flag19 clear, and it tests the shape's own record
            // 511. An atom taken from the parent or built as a default therefore never leads here,
            // and a missing flags atom leaves the type unchanged.
            if (flagsAtom != null && flagsAtom.isFlagEither()) {
                fill.setFillType((byte) 1);
            }
        }
    }

    /**
     * Needs slideAtom to have an anchor. Types -1, 0, 1 and 3 also need record 511 to be a
     * ShapePropertiesAtom, since the safeCast result is used without a null check.
     */
    static void writeLineFillProperties(FillFormat6 fill, ShapeGroupContainer2 slideAtom,
                                       SlideRenderContext context) {
        PathRecordCollection shapeRecords = slideAtom.getAnchor().getRecordCollection();
        ShapePropertiesAtom propertiesAtom = TypeHelper.safeCast(
            shapeRecords.getRecord(511),
            ShapePropertiesAtom.class);

        // Clearing these first keeps records from an earlier fill from surviving a type change.
        // Going from type 1 to type -1, for example, drops 448 and 449 and adds nothing back.
        shapeRecords.removeRecord(513);
        shapeRecords.removeRecord(448);
        shapeRecords.removeRecord(449);

        // Apply fill type serialization
        switch (fill.getFillType()) {
            case -1:
                propertiesAtom.setFlag19AndFlag3(false);
                break;

            case 0:
                propertiesAtom.setFlag19AndFlag3(false);
                shapeRecords.add(new FlaggedLongRecord(513,
                                                       false, 134217730L));
                break;

            case 1:
                propertiesAtom.setFlag19AndFlag3(true);
                ColorEffectWriter.writeColorOperations(fill.getColorFormat(), shapeRecords,
                                                       448,
                                                       449,
                                                       context);
                break;

            // Type 2 only logs a message at level 3; the removed records stay removed and the
            // atom's flags keep their previous values.
            case 2:
                context.addTextRun("Line fill type FillType.Gradient PPT serialization is not implemented yet.",
                                  3);
                break;

            case 3:
                propertiesAtom.setFlag19AndFlag3(true);
                PatternPresets.writePatternFill((PatternFormat2) fill.getPatternFormat(),
                                               slideAtom.getAnchor(), true, context);
                break;

            // Thrown only after the three records have already been removed.
            default:
                throw new NotImplementedException();
        }
    }
}
