/*
 * Lays glyph text out over several lines, each line tied to a consecutive pair of warp paths from
 * getWarpPaths. buildShape flattens the glyph segments and splits them over the lines with
 * distribute. It merges each line's share into one Segment and takes the mean length of the line's
 * two paths as its target length. computeSubShapeBounds widens every line's bounds to a shared
 * height and a shared width-to-length ratio. warpGlyphs then maps each line's glyphs between its
 * two paths through that line's BoundsMapper. The result is the per-line PathEntry arrays joined
 * in line order.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.engine.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.shared.imaging.reflection.TypeHelper;
import com.belvovio.signature.internal.core.engine.shared.ms.System.ArrayHelper;

public abstract class GroupedShapeLayout extends TextWarpShape {
    @Override
    PathEntry[] buildShape(GenericList<Segment> glyphs) {
        // Warp paths come in pairs; each pair carries one line of glyphs.
        WarpPath[] warpPaths = this.getWarpPaths();
        // Integer division ignores an unpaired last path: five warp paths give two lines.
        int lineCount = warpPaths.length / 2;
        GenericList<Segment> flatSegments = Segment.flatten(glyphs);
        int index = 0;
        // index keeps advancing through flatSegments across all lines, so each line takes the next
        // counts[i] consecutive segments.
        int[] counts = distribute(flatSegments.size(), lineCount);
        Segment[] items = new Segment[lineCount];
        double[] lineLengths = new double[lineCount];

        for(int i = 0; i < lineCount; ++i) {
            int count = counts[i];
            Segment[] array = new Segment[count];

            for(int j = 0; j < count; ++j) {
                array[j] = flatSegments.get_Item(index);
                ++index;
            }

            items[i] = Segment.merge(ArrayHelper.asGenericList(array));
            // The target length is the mean of the pair; for example, paths of 300 and 200 give
            // 250.
            lineLengths[i] = (warpPaths[i * 2].getLength() + warpPaths[i * 2 + 1].getLength()) / 2.0;
        }

        BoundsMapper[] mappers = this.computeSubShapeBounds(items, lineLengths);
        GenericList<PathEntry> entries = new GenericList<PathEntry>();

        for(int i = 0; i < lineCount; ++i) {
            entries.addRange(ArrayHelper.asGenericList(warpGlyphs(items[i].getGlyphs(), mappers[i], warpPaths[i * 2], warpPaths[i * 2 + 1])));
        }

        return (PathEntry[])entries.toArray(new PathEntry[0]);
    }

    // Pads each line's bounds to a common height and a common width-to-length ratio.
    private BoundsMapper[] computeSubShapeBounds(Segment[] segments, double[] targetWidths) {
        Rectangle2D2[] rectArray = (Rectangle2D2[])((Rectangle2D2[])ArrayHelper.unwrap(ArrayHelper.newArray(TypeHelper.typeOf(Rectangle2D2.class), segments.length)));

        for(int i = 0; i < rectArray.length; ++i) {
            segments[i].getWarpMap().getBounds().copyInto(rectArray[i]);
        }

        // With one line, its bounds are used as they are, unpadded.
        if (segments.length > 1) {
            double maxHeight = rectArray[0].height();
            double maxRatio = rectArray[0].width() / targetWidths[0];
            int i;

            for(i = 1; i < rectArray.length; ++i) {
                Rectangle2D2 rect = rectArray[i].copy();
                if (rect.height() > maxHeight) {
                    maxHeight = rect.height();
                }

                double width = rect.width();
                // This is the width per unit of target length. Widths 100 and 60 over lengths 250
                // and 100 give 0.4 and 0.6, so maxRatio ends at 0.6.
                double ratio = width / targetWidths[i];
                if (ratio > maxRatio) {
                    maxRatio = ratio;
                }
            }

            for(i = 0; i < rectArray.length; ++i) {
                Rectangle2D2 rect = rectArray[i].copy();
                double heightDelta = maxHeight - rect.height();
                // Continuing the example, the first line must reach 0.6 × 250 = 150 wide, so
                // widthDelta is 50. heightDelta brings every line up to the tallest line's height.
                double widthDelta = maxRatio * targetWidths[i] - rect.width();
                // Height padding is always split evenly above and below. For width padding,
                // getIndex 1 splits it across both sides, 2 puts all of it on the left, and any
                // other value puts it on the right.
                if (segments[i].getIndex() == 1) {
                    rectArray[i] = new Rectangle2D2(rect.getLeft() - widthDelta / 2.0, rect.getTop() - heightDelta / 2.0, rect.getRight() + widthDelta / 2.0, rect.getBottom() + heightDelta / 2.0);
                } else if (segments[i].getIndex() == 2) {
                    rectArray[i] = new Rectangle2D2(rect.getLeft() - widthDelta, rect.getTop() - heightDelta / 2.0, rect.getRight(), rect.getBottom() + heightDelta / 2.0);
                } else {
                    rectArray[i] = new Rectangle2D2(rect.getLeft(), rect.getTop() - heightDelta / 2.0, rect.getRight() + widthDelta, rect.getBottom() + heightDelta / 2.0);
                }
            }
        }

        BoundsMapper[] mappers = new BoundsMapper[rectArray.length];

        for(int i = 0; i < rectArray.length; ++i) {
            mappers[i] = new BoundsMapper(rectArray[i].copy());
        }

        return mappers;
    }
}
