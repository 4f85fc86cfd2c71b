/*
 * Builds a TraceResult for one quad of a bitmap in three ways, each first asking
 * GridMatcher.matchGrid for the column and row counts through one-element arrays.
 * createFeatureShape tries SegmentTracer and falls back to EdgeTracer when that returns null.
 * createFallbackShape goes straight to ContourTracer. createSplitShape needs a level top edge and
 * at least two columns and two rows; it takes cell centre positions from PixelRunSplitter and
 * hands them to NodeContainer.build. Each non-null result pairs the traced shape with the same
 * quad and the context's intensity.
 */
package com.belvovio.signature.internal.c.a.b.i.linetrace;

import com.belvovio.signature.internal.common.api.barcode.impl.collections.IntList;
import com.belvovio.signature.internal.barcode.detection.BitMatrix;
import com.belvovio.signature.internal.common.api.barcode.impl.grid.GridMatcher;
import com.belvovio.signature.internal.common.api.barcode.impl.raster.Bitmap;
import com.belvovio.signature.internal.common.api.barcode.impl.regions.Quad;
import com.belvovio.signature.internal.common.api.barcode.impl.shapes.TraceResult;
import com.belvovio.signature.internal.common.api.barcode.impl.shapes.TracedFigure;
import com.belvovio.signature.internal.common.api.barcode.impl.tracing.TracerContext;

public class ShapeFactory {
    public static TraceResult createFeatureShape(Bitmap bitmap, TracerContext tracerContext) {
        int skewKoifPieces = tracerContext.skewPieces;
        Quad partQuad = tracerContext.partQuad;
        float intensity = tracerContext.intensity;
        int pixelLuminanceLimit = tracerContext.luminanceLimit;

        int columnCount = 0;
        int rowCount = 0;
        // These are out-parameter arrays: matchGrid writes the counts into element 0, and they
        // stay 0 if it does not.
        int[] columnCountOut = {columnCount};
        int[] rowCountOut = {rowCount};

        GridMatcher.matchGrid(bitmap, partQuad, skewKoifPieces, intensity, pixelLuminanceLimit, columnCountOut, rowCountOut);
        columnCount = columnCountOut[0];
        rowCount = rowCountOut[0];

        // When segment tracing returns null, edge tracing takes over with the same counts, limit
        // and quad but no segment setting.
        BitMatrix matrix = SegmentTracer.traceSegments(bitmap, partQuad, columnCount, rowCount, pixelLuminanceLimit, tracerContext.segmentSetting);
        if (matrix == null) {
            matrix = EdgeTracer.traceEdges(bitmap, columnCount, rowCount, pixelLuminanceLimit, partQuad);
        }

        return new TraceResult(matrix, partQuad, intensity);
    }

    public static TraceResult createFallbackShape(Bitmap bitmap, TracerContext tracerContext) {
        Quad partQuad = tracerContext.partQuad;

        int columnCount = 0;
        int rowCount = 0;
        int[] columnCountOut = {columnCount};
        int[] rowCountOut = {rowCount};

        GridMatcher.matchGrid(bitmap, partQuad, tracerContext.skewPieces, tracerContext.intensity, tracerContext.luminanceLimit, columnCountOut, rowCountOut);
        columnCount = columnCountOut[0];
        rowCount = rowCountOut[0];

        TracedFigure shape = ContourTracer.traceContour(bitmap, partQuad, columnCount, rowCount, false);
        return new TraceResult(shape, partQuad, tracerContext.intensity);
    }

    public static TraceResult createSplitShape(Bitmap bitmap, TracerContext tracerContext) {
        Quad partQuad = tracerContext.partQuad;

        int columnCount = 0;
        int rowCount = 0;
        int[] columnCountOut = {columnCount};
        int[] rowCountOut = {rowCount};

        GridMatcher.matchGrid(bitmap, partQuad, tracerContext.skewPieces, tracerContext.intensity, tracerContext.luminanceLimit, columnCountOut, rowCountOut);

        columnCount = columnCountOut[0];
        rowCount = rowCountOut[0];
        // With zero or one column or row there is nothing to split, so null is returned instead of
        // a shape.
        if (columnCount <= 1 || rowCount <= 1) {
            return null;
        }

        // Only quads whose first two corners share a row are split.
        if (partQuad.startPoint.getY() != partQuad.endPoint.getY()) {
            return null;
        }

        IntList leftList = null;
        IntList rightList = null;
        IntList[] leftListContainer = {leftList};
        IntList[] rightListContainer = {rightList};

        // splitBlocks fills its fourth argument with sorted y positions from the last column and
        // its fifth with x positions from the first row, so leftList ends up holding y positions
        // and rightList holds x positions.
        PixelRunSplitter.splitBlocks(bitmap, partQuad, columnCount, rowCount, leftListContainer, rightListContainer);

        IntList leftList2 = leftListContainer[0];
        rightList = rightListContainer[0];
        leftList = leftList2;

        // The argument order matters here: rowCount comes before columnCount, and the x positions
        // come before the y positions.
        TracedFigure nodeContainer = NodeContainer.build(bitmap, partQuad, rowCount, columnCount, rightList, leftList);
        return new TraceResult(nodeContainer, partQuad, tracerContext.intensity);
    }
}
