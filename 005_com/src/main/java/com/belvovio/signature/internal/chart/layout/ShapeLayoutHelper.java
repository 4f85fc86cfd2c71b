/*
 * Lays out PPT shapes for the binary record format. applyShapeDetails writes a shape and its
 * placeholder and drops some placeholder kinds from the root node; processGroupedShapes dispatches
 * every slide shape and then applies inset bounds to qualifying group records; applyShapeGeometry
 * turns a ShapeGroup's bounds into anchor, child-anchor and rotation records, then writes
 * container data, styles, locks and build timing. Coordinates are multiplied by 12700 or 8,
 * rounded with roundToEven and passed to toFixedPoint with 14.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.binary.records.ChildAnchorRecord;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PointRecord;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.binary.records.ShapeRecord;
import com.belvovio.signature.internal.binary.records.ShortPointRecord;
import com.belvovio.signature.internal.core.office.slides.internal.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.MathUtils;
import java.util.Iterator;

class ShapeLayoutHelper extends ShapeWriter2
{
    static void applyShapeDetails(final PptShape ippt) {
        final ShapeGroup rootNode = ((ShapeTreeNode)ippt.getHandler()).getRootNode();
        // The shape is written and its placeholder applied before the root node's placeholder is
        // examined.
        writeShape(ippt);
        PlaceholderShapeHelper.applyPlaceholderShape(ippt);
        // The root node loses its placeholder for type 8 with index -1, or for type 4, 5 or 6;
        // type 8 with any other index keeps it.
        if (rootNode.getPlaceholder() != null && ((rootNode.getPlaceholder().getType() == 8 && (int)rootNode.getPlaceholder().getIndex() == -1) || rootNode.getPlaceholder().getType() == 4 || rootNode.getPlaceholder().getType() == 5 || rootNode.getPlaceholder().getType() == 6)) {
            rootNode.removePlaceholder();
        }
    }
    
    static void processGroupedShapes(final Slide slide) {
        final GenericList<PptShape> genericList = new GenericList<PptShape>();
        final Iterator<PptShape> iterator = slide.getShapes().iterator();
        try {
            while (iterator.hasNext()) {
                final PptShape ippt = (PptShape)iterator.next();
                // Every shape is dispatched, including those that are not collected below.
                NodeDispatcher.dispatch(ippt);
                final ShapeTreeNode asType = TypeHelper.asType(ippt.getHandler(), ShapeTreeNode.class);
                if (asType == null) {
                    continue;
                }
                if (asType.getBinaryReader() == null || ippt.getHandlerKind() != 1) {
                    continue;
                }
                // Inserting at index 0 reverses the order: shapes A, B, C on the slide are visited
                // as C, B, A in the second loop.
                genericList.insertItem(0, ippt);
            }
        }
        finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        final Iterator<PptShape> iterator2 = genericList.iterator();
        try {
            while (iterator2.hasNext()) {
                final PptShape ippt2 = (PptShape)iterator2.next();
                // Bounds are applied only after every shape has been dispatched, because the first
                // loop finishes before this one starts.
                final ShapeGroup asType2 = TypeHelper.asType(ippt2.getHandler().getRecord(), ShapeGroup.class);
                if (asType2 == null) {
                    continue;
                }
                asType2.applyBounds(TransformBoundsFactory.createBoundsWithInsets(ippt2.getShapeRecord()));
            }
        }
        finally {
            if (TypeHelper.isInstance(iterator2, Disposable.class)) {
                ((Disposable)iterator2).dispose();
            }
        }
    }
    
    public static void applyShapeGeometry(final LayoutContainer shape) {
        // The tag field is preferred; when it is not a ShapeGroup, getTag is cast directly, which
        // throws ClassCastException for any other type.
        ShapeGroup shapeGroup = TypeHelper.asType(shape.getTagField(), ShapeGroup.class);
        if (shapeGroup == null) {
            shapeGroup = (ShapeGroup)shape.getTag();
        }
        final ShapeGroupContainer2 shapeRecord = shape.getShapeRecord();
        final ChildAnchorRecord userProps = shapeRecord.getUserProps();
        // Example: a left of 1.5 becomes 1.5 * 12700 = 19050 before rounding and the fixed-point
        // conversion.
        userProps.setLeft(TypeHelper.toFixedPoint(MathUtils.roundToEven(shapeGroup.getBounds().getLeft() * 12700.0), 14));
        userProps.setTop(TypeHelper.toFixedPoint(MathUtils.roundToEven(shapeGroup.getBounds().getTop() * 12700.0), 14));
        userProps.setWidth(TypeHelper.toFixedPoint(MathUtils.roundToEven(shapeGroup.getBounds().getWidth() * 12700.0), 14));
        userProps.setHeight(TypeHelper.toFixedPoint(MathUtils.roundToEven(shapeGroup.getBounds().getHeight() * 12700.0), 14));
        final OfficeArtPropertyTable anchor = shapeRecord.getAnchor();
        final float rotation = shapeGroup.getBounds().getRotation();
        // Rotations with a magnitude of at most 1e-06 add no rotation entry.
        if (MathUtils.abs(rotation) > 1e-06) {
            // rotation normalized to [-180, 180) and shifted into the high 16 bits
            anchor.getEntries().add(new FlaggedLongRecord(4, false, ((((TypeHelper.toFixedPointBits(Float.valueOf(rotation + 180.0f), 13) & 0xFFFFFFFFL) % 360L & 0xFFFFFFFFL) - 180L & 0xFFFFFFFFL) << 16 & 0xFFFFFFFFL)));
        }
        writeContainer(shape);
        writeContainerStyles(shape);
        ShapeLockSync.applyLocksFromElement(shape);
        final ShapeRecord shapeProps = shapeRecord.getShapeProps();
        shapeProps.setHaveAnchor(true);
        // Child is set only for shapes without a parent whose group reports isGrouped, and it
        // selects which anchor record is written below.
        shapeProps.setChild(!shape.hasParent() && shapeGroup.isGrouped());
        double n;
        double n2;
        double n3;
        double n4;
        if (shapeProps.isChild()) {
            // Only rotations in [45, 135) or [225, 315) swap width and height; negative angles
            // such as -90 take the other branch.
            if ((rotation >= 45.0f && rotation < 135.0f) || (rotation >= 225.0f && rotation < 315.0f)) {
                // The swap keeps the centre: x 100, width 200, height 100 gives left 100 - (100 -
                // 200) / 2 = 150 with width 100, so the centre stays at 200.
                n = (shapeGroup.getBounds().getX() - (shapeGroup.getBounds().getHeightRaw() - shapeGroup.getBounds().getWidthRaw()) / 2.0) * 12700.0;
                n2 = (shapeGroup.getBounds().getY() - (shapeGroup.getBounds().getWidthRaw() - shapeGroup.getBounds().getHeightRaw()) / 2.0) * 12700.0;
                n3 = shapeGroup.getBounds().getHeightRaw() * 12700.0;
                n4 = shapeGroup.getBounds().getWidthRaw() * 12700.0;
                // With swapped sides, flip H comes from flip code A and flip V from code B; the
                // unswapped branch takes them the other way round.
                shapeRecord.getShapeProps().setFlipH(shapeGroup.getBounds().getFlipCodeA() == 1);
                shapeRecord.getShapeProps().setFlipV(shapeGroup.getBounds().getFlipCodeB() == 1);
            }
            else {
                n = shapeGroup.getBounds().getX() * 12700.0;
                n2 = shapeGroup.getBounds().getY() * 12700.0;
                n3 = shapeGroup.getBounds().getWidthRaw() * 12700.0;
                n4 = shapeGroup.getBounds().getHeightRaw() * 12700.0;
                shapeRecord.getShapeProps().setFlipH(shapeGroup.getBounds().getFlipCodeB() == 1);
                shapeRecord.getShapeProps().setFlipV(shapeGroup.getBounds().getFlipCodeA() == 1);
            }
            // Child shapes get a PointRecord built from the bounds' raw sizes times 12700, while
            // other shapes get a ShortPointRecord built from the group's own position and size
            // times 8.
            final PointRecord pointRecord = new PointRecord();
            pointRecord.setBounds(new IntRectangle(TypeHelper.toFixedPoint(Double.valueOf(MathUtils.roundToEven(n)), 14), TypeHelper.toFixedPoint(Double.valueOf(MathUtils.roundToEven(n2)), 14), TypeHelper.toFixedPoint(Double.valueOf(MathUtils.roundToEven(n3)), 14), TypeHelper.toFixedPoint(Double.valueOf(MathUtils.roundToEven(n4)), 14)));
            shapeRecord.getChildren().addItem(pointRecord);
        }
        else {
            if ((rotation >= 45.0f && rotation < 135.0f) || (rotation >= 225.0f && rotation < 315.0f)) {
                // Same centre-keeping swap as the child branch, but on the group's own values
                // scaled by 8; for example x 10, width 20, height 10 gives left (10 + 5) * 8 =
                // 120.
                n = (shapeGroup.getX() - (shapeGroup.getHeight() - shapeGroup.getWidth()) / 2.0f) * 8.0f;
                n2 = (shapeGroup.getY() - (shapeGroup.getWidth() - shapeGroup.getHeight()) / 2.0f) * 8.0f;
                n3 = shapeGroup.getHeight() * 8.0f;
                n4 = shapeGroup.getWidth() * 8.0f;
                shapeRecord.getShapeProps().setFlipH(shapeGroup.getBounds().getFlipCodeA() == 1);
                shapeRecord.getShapeProps().setFlipV(shapeGroup.getBounds().getFlipCodeB() == 1);
            }
            else {
                n = shapeGroup.getX() * 8.0f;
                n2 = shapeGroup.getY() * 8.0f;
                n3 = shapeGroup.getWidth() * 8.0f;
                n4 = shapeGroup.getHeight() * 8.0f;
                shapeRecord.getShapeProps().setFlipH(shapeGroup.getBounds().getFlipCodeB() == 1);
                shapeRecord.getShapeProps().setFlipV(shapeGroup.getBounds().getFlipCodeA() == 1);
            }
            final ShortPointRecord shortPointRecord = new ShortPointRecord();
            shortPointRecord.setBounds(new IntRectangle(TypeHelper.toFixedPoint(Double.valueOf(MathUtils.roundToEven(n)), 14), TypeHelper.toFixedPoint(Double.valueOf(MathUtils.roundToEven(n2)), 14), TypeHelper.toFixedPoint(Double.valueOf(MathUtils.roundToEven(n3)), 14), TypeHelper.toFixedPoint(Double.valueOf(MathUtils.roundToEven(n4)), 14)));
            shapeRecord.getChildren().addItem(shortPointRecord);
        }
        // findSameTargetLink returns the end effect index through this one-element array.
        final int[] array = { 0 };
        final ParagraphEffect sameTargetLink = ShapeWriter2.findSameTargetLink(shapeGroup, array);
        final int endEffectIndex = array[0];
        // Build timing is written only when a linked paragraph effect is found.
        if (sameTargetLink != null) {
            AnimationTimingWriter.writeBuildTiming(sameTargetLink, shapeRecord.getClientData(), endEffectIndex);
        }
    }
}
