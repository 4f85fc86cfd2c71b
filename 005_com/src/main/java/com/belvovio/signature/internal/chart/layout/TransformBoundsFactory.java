package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.lang.TypeHelper;
import com.belvovio.signature.internal.binary.records.Bounds;
import com.belvovio.signature.internal.binary.records.ChildAnchorRecord;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.ShapeContainerBase;

/// <summary>
/// Использует данные записи <see cref="ShapeContainerBase"/> для создания <see cref="TransformBounds"/> и инициализирует его данными.
/// </summary>
class TransformBoundsFactory {
    /// <summary>
    /// Инициализирует новый экземпляр из указанных данных записи <see cref="ShapeContainerBase"/>.
    /// </summary>
    /// <param name="record">Данные формы.</param>
    /// <returns>Новый экземпляр <see cref="TransformBounds"/>.</returns>
    static TransformBounds createBounds(ShapeContainerBase record) {
        final TransformBounds bounds = new TransformBounds();
        fillBounds(bounds, record);
        return bounds;
    }

    /// <summary>
    /// Инициализирует новый экземпляр <see cref="ShapeBounds2"/> из указанного <paramref name="record"/> <see cref="ShapeContainerBase"/>.
    /// </summary>
    /// <param name="record">Данные формы.</param>
    /// <returns>Новый экземпляр <see cref="ShapeBounds2"/>.</returns>
    static ShapeBounds2 createBoundsWithInsets(ShapeContainerBase record) {
        // ShapeBounds2 is a TransformBounds, so it receives the same transform before the insets
        // are applied.
        final ShapeBounds2 bounds = new ShapeBounds2();
        final TransformBounds shapeTransform = bounds;
        fillBounds(shapeTransform, record);

        final ChildAnchorRecord insets = record.getInsets();
        if (insets != null) {
            // Insets use the same 12700 divisor as the anchor. Without insets, the rect keeps
            // whatever ShapeBounds2 starts with.
            bounds.setRect(TypeHelper.toDouble(insets.getLeft(), 9) / 12700.0d, TypeHelper.toDouble(insets.getTop(), 9) / 12700.0d, TypeHelper.toDouble(insets.getWidth(), 9) / 12700.0d, TypeHelper.toDouble(insets.getHeight(), 9) / 12700.0d);
        }

        return bounds;
    }

    private static void fillBounds(TransformBounds bounds, ShapeContainerBase record) {

        double left = Double.NaN;
        double top = Double.NaN;
        double right = Double.NaN;
        double bottom = Double.NaN;
        // Rotation stays 0 and both flips stay -1 unless the record supplies them.
        float rotation = TypeHelper.toFloat(0, 9);
        int flipHorizontal = -1;
        int flipVertical = -1;

        // Anchor values are divided by 12700, so 127000 becomes 10. Without an anchor, the record
        // must provide shape bounds, whose values are divided by 8, so 80 becomes 10.
        Bounds topAnchor = record.getAnchor();
        if (topAnchor != null) {
            left = TypeHelper.toDouble(topAnchor.getLeft(), 9) / 12700.0d;
            top = TypeHelper.toDouble(topAnchor.getTop(), 9) / 12700.0d;
            right = TypeHelper.toDouble(topAnchor.getRight(), 9) / 12700.0d;
            bottom = TypeHelper.toDouble(topAnchor.getBottom(), 9) / 12700.0d;
        } else {
            Bounds vmlBounds = record.getShapeBounds();
            left = TypeHelper.toDouble(vmlBounds.getLeft(), 9) / 8.0d;
            top = TypeHelper.toDouble(vmlBounds.getTop(), 9) / 8.0d;
            right = TypeHelper.toDouble(vmlBounds.getRight(), 9) / 8.0d;
            bottom = TypeHelper.toDouble(vmlBounds.getBottom(), 9) / 8.0d;
        }

        if (record.getShapeFlags() != null) {
            flipHorizontal = record.getShapeFlags().isFlippedHorizontally() ? 1 : 0;
            flipVertical = record.getShapeFlags().isFlippedVertically() ? 1 : 0;
        }

        if (record.getOptions() != null) {
            FlaggedLongRecord r_rotation = TypeHelper.asType(record.getOptions().getProperties().getProperty(4), FlaggedLongRecord.class);
            if (r_rotation != null) {
                //The value is fixed point; its integer part is kept in the high word.
                final long hiWord = TypeHelper.toLong(TypeHelper.toLong(r_rotation.getValue(), 10) >> 16, 10);
                // If bit 0x8000 of the high word is set, the angle is taken as negative. A high
                // word of 0xFFA6 gives 360 - (0x59 + 1) = 270.
                final long signMask = TypeHelper.toLong(Long.valueOf(TypeHelper.toLong(Long.valueOf(hiWord), 10) & TypeHelper.toLong(Integer.valueOf(0x8000), 9)), 10);

                final long rotationBits = signMask != 0 ? TypeHelper.toLong(360, 9) - TypeHelper.toLong(TypeHelper.toLong(TypeHelper.toLong(0xFFFF, 9) - TypeHelper.toLong(hiWord, 10), 10) + TypeHelper.toLong(1, 9), 10) : hiWord;
                // The remainder keeps its sign, so negative results are moved up by 360. A high
                // word of 450 gives 90.
                rotation = TypeHelper.toFloat(TypeHelper.toInt(rotationBits, 10), 9) % 360.0f;
                if (rotation < 0) {
                    rotation += 360.0f;
                }

                //When object deviates from it's primary orientation by 90 or 270 degrees
                //(from 45 to 135, and from 225 to 315), we need special case to recalculate position.
                if (rotation >= 45f && rotation < 135f || rotation >= 225f && rotation < 315f) {
                    //Rotates along top-left corner, so we need to adjust position to place it correctly.
                    left = left + (right - bottom) / 2;
                    top = top + (bottom - right) / 2;
                    //Rotates itself 90 or 270 degrees, so we need to exchange width and height.
                    final double t = right;
                    right = bottom;
                    bottom = t;
                }

                // Both flips are -1 when the record has no shape flags, so no inversion happens
                // then. For example, 30 degrees with one flip becomes -30, then 330 below.
                if (flipHorizontal != flipVertical) {
                    rotation = -rotation; // Invert rotation when exactly one axis is flipped.
                }

                if (rotation < 0) {
                    rotation += 360.0f;
                }
            }
        }

        bounds.setAll(left, top, right, bottom, rotation, (byte) flipHorizontal, (byte) flipVertical);
    }

}
