/*
 * Translates gradient fills between a binary shape property table and the in-memory gradient fill,
 * in both directions. readGradient looks each property up on the processor's shape record, with
 * its parent record as fallback. It builds the stop list from an explicit stop array or from two
 * end colors, then sets shape, angle or rectangle from the 0x180 value. Finally it remaps the
 * stops by the 0x18C value. writeGradient works on a property table: it removes the gradient
 * properties it owns and re-adds them from the fill, always writing 0x18C as 100 so that reading
 * the result back skips the remapping.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.BinaryDataRecord3;
import com.belvovio.signature.internal.c.a.s.i.records.FixedArrayRecord;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathRecordCollection;
import com.belvovio.signature.internal.binary.records.PathRecordUtils;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

/**
 * Stateless holder; both methods are static and act only on their arguments.
 */
class GradientConverter {
    /**
     * Appends stops to whatever fill already holds; the later steps may replace the whole
     * collection with a rebuilt one.
     */
    static void readGradient(GradientFill4 fill, SlideAtomProcessor processor) {
        ShapeGroupContainer2 slideAtomRecord = processor.getSlideAtomRecord();
        ShapeGroupContainer2 parentRecord = null;
        if (processor.getParent() != null) {
            // parentRecord stays null when the processor has no parent; it is passed to every
            // lookup below as the fallback record.
            parentRecord = (ShapeGroupContainer2) processor.getParent().getRecord();
        }

        BinaryDataRecord3 colorStopsRecord = PathRecordUtils.findShapeOrParent(slideAtomRecord, parentRecord, 0x197);
        FlaggedLongRecord fillTypeRecord = PathRecordUtils.findRecordOrParent(slideAtomRecord, parentRecord, 0x19C);
        // The explicit stop array is used only when it is longer than its 6-byte header.
        // Otherwise, a missing 0x19C value or one equal to 0x40000003 leads to the final branch,
        // with two stops from 0x181..0x184. A value of 0x4000000B derives the end stop from the
        // start color, and any other 0x19C value adds no stops here.
        if (colorStopsRecord != null && colorStopsRecord.getDataLength() > 6) {
            // 0x182 and 0x184 are unsigned values over 65536, defaulting to 65536, which gives
            // 1.0. factorMax is their difference, so alpha runs linearly from factorMin at offset
            // 0 to factorMin+factorMax at offset 1. For example, 0x8000 and 0x10000 give 0.5 and
            // 0.5.
            float factorMin = (PathRecordUtils.getLongValueOr(slideAtomRecord, parentRecord, 0x182, 65536L) & 0xFFFFFFFFL) / 65536.0f;
            float factorMax = (PathRecordUtils.getLongValueOr(slideAtomRecord, parentRecord, 0x184, 65536L) & 0xFFFFFFFFL) / 65536.0f - factorMin;
            byte[] data = colorStopsRecord.getData();
            // Header: stop count at offset 0, size of one stop entry at offset 4, entries start at offset 6
            int pos = 0;
            short stopCount = LittleEndianConverter.readShort(data, pos);
            pos += 4;
            short stopSize = LittleEndianConverter.readShort(data, pos);
            // Only 8-byte entries are accepted, and all declared entries must fit in the data, or
            // the read fails as a whole; for example, 3 stops need at least 6+24=30 bytes.
            if (colorStopsRecord.getDataLength() < 6 + (stopSize * stopCount) || stopSize != 8)
                throw new DocumentOperationException("Error reading gradient stops.");

            for (int index = 0; index < stopCount; ++index) {
                // Entry i starts at 6+8*i, so stop 2 starts at byte 22. Its first three bytes are
                // the color channels passed after alpha, and its second 4 bytes hold the position
                // over 65536.
                int posb = 6 + (index * stopSize);
                float offset = LittleEndianConverter.readInt(data, posb + 4) / (float)65536;
                // Stops outside 0..1 are dropped silently; a raw position of 0x18000 gives 1.5 and
                // is skipped.
                if (offset >= 0.0f && offset <= 1.0f) {
                    // Alpha is 255 times the interpolated factor, rounded, then clamped to 0..255.
                    // With factorMin 0.5 and factorMax 0.5, a stop at 0.5 gets round(191.25)=191.
                    int alpha = TypeHelper.toInt(MathUtils.round(255.0f * (factorMin + (offset * factorMax))), 14);
                    if(alpha > 255) {
                        alpha = 255;
                    }
                    if(alpha < 0) {
                        alpha = 0;
                    }
                    ((GradientStopCollection2) fill.getGradientStops()).addStop(offset,
                            ArgbColor.fromArgbParts(alpha, ((int) data[posb]) & 255, ((int) data[posb + 1]) & 255, ((int) data[posb + 2]) & 255).copyOf());
                }
            }

            // When the array gave no stop exactly at 0 or at 1, one is appended at that end. Its
            // color comes from 0x181/0x182 for the start or 0x183/0x184 for the end, with 0xFFFFFF
            // passed as the default.
            if (((GradientStopCollection2) fill.getGradientStops()).findStopByPosition(0.0f) == null) {
                GradientStop3 gradientStop = ((GradientStopCollection2) fill.getGradientStops()).addDefaultStop();
                gradientStop.setPosition(0.0f);
                ColorEffectWriter.applyEffectPair(gradientStop.getColorFormat(), slideAtomRecord, parentRecord, 0x181, 0x182, 0xFFFFFFL);
            }
            if (((GradientStopCollection2) fill.getGradientStops()).findStopByPosition(1f) == null) {
                GradientStop3 gradientStop = ((GradientStopCollection2) fill.getGradientStops()).addDefaultStop();
                gradientStop.setPosition(1f);
                ColorEffectWriter.applyEffectPair(gradientStop.getColorFormat(), slideAtomRecord, parentRecord, 0x183, 0x184, 0xFFFFFFL);
            }
        } else if (fillTypeRecord != null && (int)(long)fillTypeRecord.getValue() != 0x40000003) {
            // The end stop starts as a copy of the start color without alpha modifiers. It then
            // takes its alpha from 0x184 and its adjustments from 0x183.
            if ((int)(long)fillTypeRecord.getValue() == 0x4000000B) {
                ((GradientStopCollection2) fill.getGradientStops()).addStop(0f, ArgbColor.getDefaultStartColor().copyOf());
                ((GradientStopCollection2) fill.getGradientStops()).addStop(1f, ArgbColor.getDefaultEndColor().copyOf());
                ColorEffectWriter.applyEffectPair((SolidColorFormat)fill.getGradientStops().getStop(0).getColorFormat(), slideAtomRecord, parentRecord, 0x181, 0x182, 0xFFFFFFL);
                FlaggedLongRecord secondColor = PathRecordUtils.findRecordOrParent(slideAtomRecord, parentRecord, 0x183);
                SolidColorFormat gradientStop = (SolidColorFormat)fill.getGradientStops().getStop(1).getColorFormat();
                // Copying after the start stop was set carries over everything applied from
                // 0x181/0x182.
                gradientStop.assignFrom(fill.getGradientStops().getStop(0).getColorFormat());
                int modifierIndex = 0;
                // The index stays put after a removal, so the item now at that index is checked
                // too.
                while (modifierIndex < gradientStop.getColorModifiers().size()) {
                    if (((ColorModifier) gradientStop.getColorModifiers().get_Item(modifierIndex)).isAlphaOperation())
                        gradientStop.getColorModifiers().removeAt(modifierIndex);
                    else
                        ++modifierIndex;
                }
                long longValueOr = PathRecordUtils.getLongValueOr(slideAtomRecord, parentRecord, 0x184, 65536L);
                // Only values below 0x10000, that is under 1.0, set modifier 5, as value/65536;
                // for example, 0x4000 gives 0.25. Larger values leave it unset.
                if ((longValueOr & 0xFFFFFFFFL) < 0x10000L)
                    gradientStop.getColorModifiers().setModifier(5, ((longValueOr & 0xFFFFFFFFL) / (float)65536));

                int colorModifier = 0;
                if (secondColor != null) {
                    gradientStop.getColorModifiers().setModifier(26, 0.0f);
                    // Bits 16..23 of the 0x183 value give the amount, scaled by 255. The low 16
                    // bits pick modifier 1 for 496 or modifier 0 for 752, and other values apply
                    // neither, though modifiers 26 and 27 are still set. For example, 0x008001F0
                    // sets modifier 1 to 128/255.
                    int modifierValue = (int)(((long)secondColor.getValue() >> 16) & 255L);
                    if (((long)secondColor.getValue() & 65535L) == 496)
                        gradientStop.getColorModifiers().setModifier(1, modifierValue / (float)255);
                    else if (((long)secondColor.getValue() & 65535L) == 752)
                        gradientStop.getColorModifiers().setModifier(0, modifierValue / (float)255);

                    gradientStop.getColorModifiers().setModifier(27, 0.0f);
                }
            }
        } else {
            ((GradientStopCollection2) fill.getGradientStops()).addStop(0.0f, ArgbColor.getDefaultStartColor().copyOf());
            ((GradientStopCollection2) fill.getGradientStops()).addStop(1f, ArgbColor.getDefaultEndColor().copyOf());
            ColorEffectWriter.applyEffectPair((SolidColorFormat)fill.getGradientStops().getStop(0).getColorFormat(), slideAtomRecord, parentRecord, 0x181, 0x182, 0xFFFFFFL);
            ColorEffectWriter.applyEffectPair((SolidColorFormat)fill.getGradientStops().getStop(1).getColorFormat(), slideAtomRecord, parentRecord, 0x183, 0x184, 0xFFFFFFL);
        }

        // 0x180 is read from the shape record only, with no parent fallback. When it is absent,
        // neither the shape setup nor the 0x18C remapping runs.
        FlaggedLongRecord shadeRecord = (FlaggedLongRecord) TypeHelper.castTo(PathRecordUtils.findRecord(slideAtomRecord, 0x180), FlaggedLongRecord.class);
        PathRecordCollection pathRecordCollection = PathRecordUtils.getRecords(slideAtomRecord);
        // The value is divided by 100, so a missing value gives 0, and 100 gives 1.0, which skips
        // the remapping at the end.
        float offsetRelation = (int)PathRecordUtils.getLongValueOr(slideAtomRecord, parentRecord, 0x18C, 0L) / 100f;
        if (shadeRecord != null) {
            // Values 4 and 7 set shape 0 with an angle, 5 sets shape 1 with a rectangle, and 6
            // sets shape 3. Other values leave the shape alone, but the remapping below still
            // runs.
            switch ((int)(long)shadeRecord.getValue()) {
                case 4:
                case 7:
                    fill.setGradientShape((byte)0);
                    // Read over 65536; for example, -0x5A0000 gives -90.
                    float shadeAngle = PathRecordUtils.getIntValueOr(slideAtomRecord, parentRecord, 0x18B, 0) / 65536f;
                    // A negative angle is turned by 180 degrees. The stops are then mirrored in
                    // reverse order, with p becoming 1-p, so the colors still run the same way.
                    // The mirroring happens only when 0x18C is neither 0 nor 1 and there are at
                    // least two stops.
                    if (shadeAngle < 0.0f) {
                        shadeAngle += 180f;
                        if (offsetRelation != 0.0f && offsetRelation != 1f && fill.getGradientStops().size() > 1) {
                            GradientStopCollection2 newFillStops = new GradientStopCollection2(fill);
                            for (int index = fill.getGradientStops().size() - 1; index >= 0; --index) {
                                GradientStop3 gradientStop = newFillStops.addDefaultStop();
                                gradientStop.setPosition(1f - fill.getGradientStops().getStop(index).getPosition());
                                gradientStop.getColorFormat().copyFrom(fill.getGradientStops().getStop(index).getColorFormat());
                            }
                            fill.setGradientStops(newFillStops);
                        }
                    }

                    // The stored angle is 90 minus the shade angle, wrapped into 0..360. For
                    // example, -90 becomes 90 and is stored as 0, while 135 gives -45 and is
                    // stored as 315.
                    fill.setLinearGradientAngle(90f - shadeAngle);
                    if (fill.getLinearGradientAngle() < 0.0f)
                        fill.setLinearGradientAngle(fill.getLinearGradientAngle() + 360f);

                    fill.setLinearGradientScaled((byte)1);
                    break;
                case 5:
                    fill.setGradientShape((byte)1);
                    // The four edges come only from the shape record's own collection, not from
                    // the parent.
                    FlaggedLongRecord fillToLeft = (FlaggedLongRecord) TypeHelper.castTo(pathRecordCollection.getRecord(0x18D), FlaggedLongRecord.class);
                    FlaggedLongRecord fillToTop = (FlaggedLongRecord)TypeHelper.castTo(pathRecordCollection.getRecord(0x18E), FlaggedLongRecord.class);
                    FlaggedLongRecord fillToRight = (FlaggedLongRecord) TypeHelper.castTo(pathRecordCollection.getRecord(0x18F), FlaggedLongRecord.class);
                    FlaggedLongRecord fillToBottom = (FlaggedLongRecord) TypeHelper.castTo(pathRecordCollection.getRecord(0x190), FlaggedLongRecord.class);
                    // Each edge is an unsigned value over 65536, and 0 when missing; width and
                    // height are right minus left and bottom minus top. For example, left 0x4000
                    // and right 0xC000 give left 0.25 and width 0.5.
                    float left = ((fillToLeft != null ? (long)fillToLeft.getValue() : 0L) & 0xFFFFFFFFL) / 65536.0f;
                    float top = ((fillToTop != null ? (long)fillToTop.getValue() : 0L) & 0xFFFFFFFFL) / 65536.0f;
                    float width = ((fillToRight != null ? (long)fillToRight.getValue() : 0L) & 0xFFFFFFFFL) / 65536.0f - left;
                    float height = ((fillToBottom != null ? (long)fillToBottom.getValue() : 0L) & 0xFFFFFFFFL) / 65536.0f - top;
                    fill.setRectangle(left, top, width, height);
                    break;
                case 6:
                    fill.setGradientShape((byte)3);
                    // Shape 3 uses a zero-size rectangle at the center.
                    fill.setRectangle(0.5f, 0.5f, 0.0f, 0.0f);
                    fill.setGradientDirection(4);
                    break;
            }

            if (offsetRelation != 1f)
                if (offsetRelation >= 0.0f) {
                    GradientStopCollection2 gradientStops = new GradientStopCollection2(fill);
                    if (offsetRelation > 0f)
                        for (int j = 0; j < fill.getGradientStops().size() - 1; ++j) {
                            GradientStop3 gradientStop = gradientStops.addDefaultStop();
                            gradientStop.setPosition(offsetRelation * fill.getGradientStops().getStop(j).getPosition());
                            gradientStop.getColorFormat().copyFrom(fill.getGradientStops().getStop(j).getColorFormat());
                        }

                    for (int i = fill.getGradientStops().size() - 1; i >= 0; --i) {
                        GradientStop3 gradientStop = gradientStops.addDefaultStop();
                        gradientStop.setPosition(1f - (fill.getGradientStops().getStop(i).getPosition() * (1f - offsetRelation)));
                        gradientStop.getColorFormat().copyFrom(fill.getGradientStops().getStop(i).getColorFormat());
                    }

                    fill.setGradientStops(gradientStops);
                } else if (offsetRelation < 0.0f) {
                    GradientStopCollection2 newFillStops = new GradientStopCollection2(fill);
                    if (offsetRelation > -1f)
                        for (int index = fill.getGradientStops().size() - 1; index > 0; --index) {
                            GradientStop3 gradientStop = newFillStops.addDefaultStop();
                            gradientStop.setPosition((1f - fill.getGradientStops().getStop(index).getPosition()) * (1f + offsetRelation));
                            gradientStop.getColorFormat().copyFrom(fill.getGradientStops().getStop(index).getColorFormat());
                        }

                    for (int index = 0; index < fill.getGradientStops().size(); ++index) {
                        GradientStop3 gradientStop = newFillStops.addDefaultStop();
                        gradientStop.setPosition(1f - ((1f - fill.getGradientStops().getStop(index).getPosition()) * -offsetRelation));
                        gradientStop.getColorFormat().copyFrom(fill.getGradientStops().getStop(index).getColorFormat());
                    }

                    fill.setGradientStops(newFillStops);
                }
        }
    }

    /**
     * Removing 0x180 and 0x18B first means that shape -1, or an angle needing no record, leaves
     * neither property behind.
     */
    static void writeGradient(GradientFill4 fill, OfficeArtPropertyTable table, SlideRenderContext context) {
        PathRecordCollection pathRecordCollection = table.getEntries();
        pathRecordCollection.removeRecord(0x180);
        pathRecordCollection.removeRecord(0x18B);
        switch (fill.getGradientShape()) {
            case -1:
                break;
            case 0:
                pathRecordCollection.add(new FlaggedLongRecord(0x180, 4L));
                // This is the inverse of the read: a stored angle a becomes 90-a wrapped into
                // 0..360, so 315 gives -225 and then 135. A result of 0 needs no record, because a
                // missing 0x18B reads back as 0 and yields 90 again.
                if (fill.getLinearGradientAngle() != 90.0f) {
                    float linearGradientAngle = 90.0f - fill.getLinearGradientAngle();

                    if (linearGradientAngle < 0.0f)
                        linearGradientAngle += 360.0f;

                    if (linearGradientAngle != 0.0f)
                        pathRecordCollection.add(new FlaggedLongRecord(0x18B, TypeHelper.toFixedValue(Float.valueOf(linearGradientAngle * 65536.0f), 13)));
                }
                break;
            case 1:
                pathRecordCollection.add(new FlaggedLongRecord(0x180, 5L));
                break;
            case 2:
                // Shape 2 leaves 0x180 absent and adds a level-2 message to the context instead.
                context.addTextRun("Radial gradient is not implemented for saving to PPT yet.", 2);
                break;
            case 3:
                pathRecordCollection.add(new FlaggedLongRecord(0x180, 6L));
                break;
            // Any shape value other than -1..3 throws.
            default:
                throw new BaseException();
        }
        // End colors and the stop array are cleared so that nothing from an earlier fill remains.
        pathRecordCollection.removeRecord(0x181);
        pathRecordCollection.removeRecord(0x182);
        pathRecordCollection.removeRecord(0x183);
        pathRecordCollection.removeRecord(0x184);
        pathRecordCollection.removeRecord(0x197);
        int gradientStopsCount = fill.getGradientStops().size();
        int startPointClearCount = 0;
        int endPointClearCount = 0;
        if (gradientStopsCount > 0) {
            ColorFormat firstColor = new SolidColorFormat(null);
            // When the first or last stop has more than one modifier, only a copy of its color
            // value is written, in a fresh solid format. Otherwise the stop's own format,
            // modifiers included, is passed on.
            if (fill.getGradientStops().getStop(0).getColorFormat().getColorModifiers().size() > 1) {
                ((SolidColorFormat)firstColor).setColor(((SolidColorFormat)fill.getGradientStops().getStop(0).getColorFormat()).getColorValue().copyOf());
            } else {
                firstColor = fill.getGradientStops().getStop(0).getColorFormat();
            }
            ColorEffectWriter.writeColorOperations(firstColor, pathRecordCollection, 0x181, 0x182, context);
            if (fill.getGradientStops().getStop(gradientStopsCount - 1).getColorFormat().getColorModifiers().size() > 1) {
                firstColor = new SolidColorFormat(null);
                ((SolidColorFormat)firstColor).setColor(((SolidColorFormat)fill.getGradientStops().getStop(gradientStopsCount - 1).getColorFormat()).getColorValue().copyOf());
            } else {
                firstColor = fill.getGradientStops().getStop(gradientStopsCount - 1).getColorFormat();
            }
            ColorEffectWriter.writeColorOperations(firstColor, pathRecordCollection, 0x183, 0x184, context);
            // A count of 1 marks that the first stop sits exactly at 0, or the last exactly at 1.
            startPointClearCount = fill.getGradientStops().getStop(0).getPosition() == 0.0f ? 1 : 0;
            endPointClearCount = fill.getGradientStops().getStop(gradientStopsCount - 1).getPosition() == 1f ? 1 : 0;
        }

        // The array is left out only for exactly two stops at 0 and 1, which the end colors
        // already carry. With no stops, both counts stay 0 and an empty array is written.
        if (startPointClearCount == 0 || endPointClearCount == 0 || gradientStopsCount != 2) {
            // Stops skipped at the end and at the start of the stop list
            int endSkip = endPointClearCount != 0 ? 1 : 0;
            int startSkip = 0;
            // The count is masked to 16 bits, and the entry size of 8 is the only size the reader
            // accepts.
            FixedArrayRecord fixedArrayRecord = new FixedArrayRecord(0x197, ((gradientStopsCount - endSkip) - startSkip) & 65535, 8);

            for (int index = startSkip; index < (gradientStopsCount - endSkip); ++index) {
                // Each entry packs the encoded color in the low 32 bits and position times 65536
                // in the upper 32 bits; a position of 0.5 becomes 0x8000.
                fixedArrayRecord.setElement(index - startSkip, TypeHelper.toFixedBits(TypeHelper.toFixedBits(ColorEffectWriter.encodeColor(fill.getGradientStops().getStop(index - startSkip).getColorFormat(), context), 10) | TypeHelper.toFixedBits((fill.getGradientStops().getStop(index - startSkip).getPosition() * 65536.0f), 13) << 32, 12));
            }

            pathRecordCollection.add(fixedArrayRecord);
        }

        // Always 100, so reading back gives a relation of 1 and no remapping; the stops are
        // written already laid out.
        pathRecordCollection.addOrReplace(new FlaggedLongRecord(0x18C, 100L));
        pathRecordCollection.removeRecord(0x18D);
        pathRecordCollection.removeRecord(0x18E);
        pathRecordCollection.removeRecord(0x18F);
        pathRecordCollection.removeRecord(0x190);
        // Edges are written only for shapes 1 and 3, with right stored as left+right and bottom as
        // top+bottom. For example, left 0.25 and right 0.5 write 0x4000 and 0xC000.
        if (fill.getGradientShape() == 1 || fill.getGradientShape() == 3) {
            TransformRect rectSettings = fill.getRectSettings();
            pathRecordCollection.add(new FlaggedLongRecord(0x18D, TypeHelper.toFixedValue(Float.valueOf(rectSettings.getLeft() * 65536.0f), 13)));
            pathRecordCollection.add(new FlaggedLongRecord(0x18E, TypeHelper.toFixedValue(Float.valueOf(rectSettings.getTop() * 65536.0f), 13)));
            pathRecordCollection.add(new FlaggedLongRecord(0x18F, TypeHelper.toFixedValue(Float.valueOf((rectSettings.getLeft() + rectSettings.getRight()) * 65536.0f), 13)));
            pathRecordCollection.add(new FlaggedLongRecord(0x190, TypeHelper.toFixedValue(Float.valueOf((rectSettings.getTop() + rectSettings.getBottom()) * 65536.0f), 13)));
        }

        // Tile flip values other than 0 and -1 are not written; a level-2 message is added
        // instead.
        if (fill.getTileFlip() != 0 && fill.getTileFlip() != -1)
            context.addTextRun("Non default GradientFormat.TileFlip is not implemented for saving to PPT yet.", 2);
    }
}
