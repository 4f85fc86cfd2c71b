/*
 * Moves line formatting between a FillHolder and the binary property tables of a shape.
 * applyLineFormat reads each line property by numeric id through findLineProperty, which checks
 * the shape's own table first and then its parent group's table. It converts raw values into
 * holder fields and uses -1, NaN or a fixed default when a property is absent. exportLineFormat
 * writes the holder back into the container's own table. For every id it removes any existing
 * record and adds a new one only when the value differs from what the reader assumes for a missing
 * record, so defaults round-trip by being left out.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathRecord2;
import com.belvovio.signature.internal.binary.records.PathRecordCollection;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.binary.records.ShapePropertiesAtom;
import com.belvovio.signature.internal.c.a.s.i.util.TypeOps;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.FloatUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

class LineFormatConverter2 {
    /**
     * reverseStyle swaps styles 2 and 3 after reading, and defaultJoinStyle is used when no record
     * holds a join style. The processor supplies the shape's own table and, through its parent,
     * the group table used as the fallback.
     */
    static void applyLineFormat(FillHolder fillHolder, byte defaultJoinStyle, boolean reverseStyle, SlideAtomProcessor slideAtomProcessor) {
        FillPropertiesWriter.writeFillProperties(fillHolder.getFillFormat(), slideAtomProcessor);
        OfficeArtPropertyTable propertyTable = slideAtomProcessor.getSlideAtomRecord().getAnchor();
        ShapeGroupContainer2 parentContainer = null;
        if (slideAtomProcessor.getParent() != null) {
            parentContainer = (ShapeGroupContainer2) slideAtomProcessor.getParent().getShapeContainer();
        }
        // With no parent, parentTable is null and every lookup uses only the shape's own table.
        OfficeArtPropertyTable parentTable = (parentContainer != null) ? parentContainer.getAnchor() : null;
        // Property 511 is read from the shape's own table only, never from the parent. When it is
        // absent, a fresh atom stands in, and its flags decide the alignment below.
        ShapePropertiesAtom shapeProps = (propertyTable != null) ? ((ShapePropertiesAtom) propertyTable.getEntries().getRecord(511)) : null;
        if (shapeProps == null) {
            shapeProps = new ShapePropertiesAtom();
        }
        // Each lookup below yields null when neither table holds the id, and the holder then gets
        // the fallback given in the same expression.
        final FlaggedLongRecord dashRecord = TypeOps.castAs(findLineProperty(propertyTable, parentTable, 462), FlaggedLongRecord.class);
        fillHolder.setDashStyle((byte) ((dashRecord != null) ? AlignmentMapper.toDashStyle((int) dashRecord.getValue()) : -1));
        final FlaggedLongRecord widthRecord = TypeOps.castAs(findLineProperty(propertyTable, parentTable, 459), FlaggedLongRecord.class);
        // Width is stored in EMUs (12700 per point)
        fillHolder.setWidth((widthRecord != null) ? ((widthRecord.getValue() & 0xFFFFFFFFL) / 12700.0) : Double.NaN);
        final FlaggedLongRecord capRecord = TypeOps.castAs(findLineProperty(propertyTable, parentTable, 471), FlaggedLongRecord.class);
        fillHolder.setCapStyle((byte) ((capRecord != null) ? ((int) capRecord.getValue()) : -1));
        final FlaggedLongRecord styleRecord = TypeOps.castAs(findLineProperty(propertyTable, parentTable, 461), FlaggedLongRecord.class);
        fillHolder.setStyle((byte) ((styleRecord != null) ? ((int) styleRecord.getValue()) : -1));
        // With reverseStyle, style 2 becomes 3 and style 3 becomes 2; any other style, including
        // -1, stays as read.
        if (reverseStyle) {
            final byte style = fillHolder.getStyle();
            if (style != 2) {
                if (style == 3) {
                    fillHolder.setStyle((byte) 2);
                }
            } else {
                fillHolder.setStyle((byte) 3);
            }
        }
        // Alignment becomes 1 only when both flag tests on the atom pass, otherwise -1.
        // exportLineFormat writes it back through setFlag22AndFlag6.
        fillHolder.setAlignment((byte) ((shapeProps.isFlag22AndFlag6() && shapeProps.isNotFlag21OrFlag5()) ? 1 : -1));
        final FlaggedLongRecord miterRecord = TypeOps.castAs(findLineProperty(propertyTable, parentTable, 460), FlaggedLongRecord.class);
        // Miter limit is stored as 16.16 fixed point
        fillHolder.setMiterLimit((miterRecord != null) ? ((miterRecord.getValue() & 0xFFFFFFFFL) / 65536.0f) : 8.0f);
        final FlaggedLongRecord joinRecord = TypeOps.castAs(findLineProperty(propertyTable, parentTable, 470), FlaggedLongRecord.class);
        // Unlike the other byte fields, a missing join record falls back to the caller's
        // defaultJoinStyle instead of -1.
        fillHolder.setJoinStyle((byte) ((joinRecord != null) ? ((byte) AlignmentMapper.toJoinStyle((int) joinRecord.getValue())) : defaultJoinStyle));
        final FlaggedLongRecord beginStyleRecord = TypeOps.castAs(findLineProperty(propertyTable, parentTable, 464), FlaggedLongRecord.class);
        // The arrowhead values are narrowed to byte, so only the low 8 bits of the stored value
        // survive; absent records give -1.
        fillHolder.setBeginArrowheadStyle((byte) ((beginStyleRecord == null) ? ((byte) -1) : ((byte) beginStyleRecord.getValue())));
        final FlaggedLongRecord endStyleRecord = TypeOps.castAs(findLineProperty(propertyTable, parentTable, 465), FlaggedLongRecord.class);
        fillHolder.setEndArrowheadStyle((byte) ((endStyleRecord == null) ? ((byte) -1) : ((byte) endStyleRecord.getValue())));
        final FlaggedLongRecord beginWidthRecord = TypeOps.castAs(findLineProperty(propertyTable, parentTable, 466), FlaggedLongRecord.class);
        fillHolder.setBeginArrowheadWidth((byte) ((beginWidthRecord == null) ? ((byte) -1) : ((byte) beginWidthRecord.getValue())));
        final FlaggedLongRecord beginLengthRecord = TypeOps.castAs(findLineProperty(propertyTable, parentTable, 467), FlaggedLongRecord.class);
        fillHolder.setBeginArrowheadLength((byte) ((beginLengthRecord == null) ? ((byte) -1) : ((byte) beginLengthRecord.getValue())));
        final FlaggedLongRecord endWidthRecord = TypeOps.castAs(findLineProperty(propertyTable, parentTable, 468), FlaggedLongRecord.class);
        fillHolder.setEndArrowheadWidth((byte) ((endWidthRecord == null) ? ((byte) -1) : ((byte) endWidthRecord.getValue())));
        final FlaggedLongRecord endLengthRecord = TypeOps.castAs(findLineProperty(propertyTable, parentTable, 469), FlaggedLongRecord.class);
        fillHolder.setEndArrowheadLength((byte) ((endLengthRecord == null) ? ((byte) -1) : ((byte) endLengthRecord.getValue())));
    }

    /**
     * Returns the record with id n from primaryTable, or from the second table when the first is
     * null or lacks it, or null when neither has it. A record in the first table always takes
     * precedence.
     */
    private static Object findLineProperty(final OfficeArtPropertyTable primaryTable, final OfficeArtPropertyTable officeArtPropertyTable, final int n) {
        PathRecord2 pathRecord2 = (primaryTable != null) ? primaryTable.getEntries().getRecord(n) : null;
        if (pathRecord2 == null && officeArtPropertyTable != null) {
            pathRecord2 = officeArtPropertyTable.getEntries().getRecord(n);
        }
        return pathRecord2;
    }

    /**
     * Writes only into the container's own property collection, never the parent's. As a result,
     * holder values that the reader took from a group are stored on the shape itself when they are
     * not default.
     */
    public static void exportLineFormat(final FillHolder fillHolder, final ShapeGroupContainer2 container, final byte defaultJoinStyle, final SlideRenderContext slideRenderContext) {
        PathRecordCollection pathRecordCollection = container.getAnchor().getEntries();
        ShapePropertiesAtom shapePropertiesAtom = (ShapePropertiesAtom) pathRecordCollection.getRecord(511);
        // A missing atom is created, added to the collection and marked with flag 19 before the
        // flags below are set on it.
        if (shapePropertiesAtom == null) {
            shapePropertiesAtom = new ShapePropertiesAtom();
            pathRecordCollection.addOrReplace(shapePropertiesAtom);
            shapePropertiesAtom.setFlag19(true);
        }
        FillPropertiesWriter.writeLineFillProperties(fillHolder.getFillFormat(), container, slideRenderContext);
        // Each id is removed before the conditional add, so a record from an earlier export never
        // survives when the new value is the default.
        pathRecordCollection.removeRecord(462);
        if (fillHolder.getDashStyle() != -1) {
            if (fillHolder.getDashStyle() != 11) {
                pathRecordCollection.add(new FlaggedLongRecord(462, ((long) AlignmentMapper.fromDashStyle(fillHolder.getDashStyle())) & 0xFFFFFFFFL));
            } else {
                // Dash style 11 leaves no dash record at all, so a later read gives -1 for it;
                // only a message is passed to the render context.
                slideRenderContext.addTextRun("Line format dash style LineDashStyle.Custom PPT serialization is not implemented yet.", 3);
            }
        }
        pathRecordCollection.removeRecord(459);
        // A width of NaN, or within 1e-6 of 0.75, is left out; 2.0 is written as 25400.
        if (!DoubleUtils.isNaN(fillHolder.getWidth()) && (MathUtils.abs(fillHolder.getWidth() - 0.75) > 1.0E-6)) {
            pathRecordCollection.add(new FlaggedLongRecord(459, TypeOps.toUInt32(Double.valueOf(fillHolder.getWidth() * 12700.0), 14)));
        }
        pathRecordCollection.removeRecord(471);
        // Cap styles -1 and 1 leave no record.
        if (fillHolder.getCapStyle() != -1 && fillHolder.getCapStyle() != 1) {
            pathRecordCollection.add(new FlaggedLongRecord(471, ((long) fillHolder.getCapStyle()) & 0xFFFFFFFFL));
        }
        pathRecordCollection.removeRecord(461);
        // Styles -1 and 0 leave no record, and the value is written as held, with no swap of 2 and
        // 3.
        if (fillHolder.getStyle() != -1 && fillHolder.getStyle() != 0) {
            pathRecordCollection.add(new FlaggedLongRecord(461, ((long) fillHolder.getStyle()) & 0xFFFFFFFFL));
        }
        shapePropertiesAtom.setFlag22AndFlag6(fillHolder.getAlignment() == 1);
        pathRecordCollection.removeRecord(470);
        // A join style equal to defaultJoinStyle is left out, which matches the reader's fallback
        // for a missing record.
        if (fillHolder.getJoinStyle() != -1 && fillHolder.getJoinStyle() != defaultJoinStyle) {
            pathRecordCollection.add(new FlaggedLongRecord(470, ((long) AlignmentMapper.fromJoinStyle(fillHolder.getJoinStyle())) & 0xFFFFFFFFL));
        }
        pathRecordCollection.removeRecord(460);
        // A limit of 8.0 or NaN is left out; 10.0 is written as 655360.
        if (!FloatUtils.isNaN(fillHolder.getMiterLimit()) && fillHolder.getMiterLimit() != 8.0f) {
            pathRecordCollection.add(new FlaggedLongRecord(460, TypeOps.toUInt32(Float.valueOf(fillHolder.getMiterLimit() * 65536.0f), 13)));
        }
        // This flag comes from the container's shape type rather than from the holder, so it is
        // recomputed on every export.
        shapePropertiesAtom.setFlag21AndFlag5(container.getShapeProps().getShapeType() == 20 || container.getShapeProps().getShapeType() == 0);
        pathRecordCollection.removeRecord(464);
        // Each arrowhead value is written when it is not -1. The mask turns a negative byte such
        // as -2 into 4294967294 instead of a negative long.
        if (fillHolder.getBeginArrowheadStyle() != -1) {
            pathRecordCollection.add(new FlaggedLongRecord(464, ((long) fillHolder.getBeginArrowheadStyle()) & 0xFFFFFFFFL));
        }
        pathRecordCollection.removeRecord(466);
        if (fillHolder.getBeginArrowheadWidth() != -1) {
            pathRecordCollection.add(new FlaggedLongRecord(466, ((long) fillHolder.getBeginArrowheadWidth()) & 0xFFFFFFFFL));
        }
        pathRecordCollection.removeRecord(467);
        if (fillHolder.getBeginArrowheadLength() != -1) {
            pathRecordCollection.add(new FlaggedLongRecord(467, ((long) fillHolder.getBeginArrowheadLength()) & 0xFFFFFFFFL));
        }
        pathRecordCollection.removeRecord(465);
        if (fillHolder.getEndArrowheadStyle() != -1) {
            pathRecordCollection.add(new FlaggedLongRecord(465, ((long) fillHolder.getEndArrowheadStyle()) & 0xFFFFFFFFL));
        }
        pathRecordCollection.removeRecord(468);
        if (fillHolder.getEndArrowheadWidth() != -1) {
            pathRecordCollection.add(new FlaggedLongRecord(468, ((long) fillHolder.getEndArrowheadWidth()) & 0xFFFFFFFFL));
        }
        pathRecordCollection.removeRecord(469);
        if (fillHolder.getEndArrowheadLength() != -1) {
            pathRecordCollection.add(new FlaggedLongRecord(469, ((long) fillHolder.getEndArrowheadLength()) & 0xFFFFFFFFL));
        }
    }
}
