/*
 * Turns a quad-framed region of a grayscale bitmap into a grid of modules. The Condition takes a
 * MatchTask and a GridSize from the shared ObjectStack. traceEdges samples each module centre
 * through the quad transform, marks dark modules in a BitMatrix, and the result is pushed back as
 * a TraceResult. initBounds is a separate helper that spreads evenly spaced sample lines across a
 * quad, and GridRenderer calls it once per block.
 */
package com.belvovio.signature.internal.c.a.b.i.linetrace;

import com.belvovio.signature.internal.core.engine.barcode.impl.collections.IntList;
import com.belvovio.signature.internal.core.engine.barcode.impl.image.Bitmap;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.Condition;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.ObjectStack;
import com.belvovio.signature.internal.core.engine.barcode.impl.results.TraceResult;
import com.belvovio.signature.internal.barcode.detection.BitMatrix;
import com.belvovio.signature.internal.barcode.detection.ClampingTransform;
import com.belvovio.signature.internal.core.engine.barcode.impl.shapes.Quad;
import com.belvovio.signature.internal.core.engine.barcode.impl.tasks.GridSize;
import com.belvovio.signature.internal.core.engine.barcode.impl.tasks.MatchTask;

public class EdgeTracer implements Condition
{
    @Override
    public boolean test(final ObjectStack objectStack) {
        objectStack.reset((Object)this);
        final MatchTask matchTask = (MatchTask)objectStack.find((Class)MatchTask.class);
        final GridSize gridSize = (GridSize)objectStack.find((Class)GridSize.class);
        // When consumeFound reports failure for the two lookups above, the method stops with false
        // and pushes nothing.
        if (!objectStack.consumeFound()) {
            return false;
        }
        final BitMatrix traceEdges = traceEdges(matchTask.bitmap, gridSize.width, gridSize.height, matchTask.threshold, matchTask.quad);
        if (traceEdges == null) {
            return false;
        }
        objectStack.push((Object)new TraceResult(traceEdges, matchTask.quad, matchTask.scale));
        return true;
    }
    
    public static BitMatrix traceEdges(final Bitmap bitmap, final int width, final int height, final int threshold, final Quad quad) {
        final ClampingTransform transform = quad.createTransform(bitmap, width, height);
        final BitMatrix bitMatrix = new BitMatrix(width, height);
        final float[] array = new float[width << 1];
        for (int i = 0; i < height; ++i) {
            final int length = array.length;
            final float centerY = i + 0.5f;
            // j steps by 2 up to 2 * width, and j >> 1 recovers the column, so width 3 gives j =
            // 0, 2, 4 and columns 0, 1, 2.
            for (int j = 0; j < length; j += 2) {
                final int[] sourceX = { 0 };
                final int[] sourceY = { 0 };
                TraceHelper.roundBounds(transform, (j >> 1) + 0.5f, centerY, sourceX, sourceY);
                // Only the low byte of the sampled pixel counts, and a value below threshold sets
                // the bit, passing the row index first and the column second.
                if ((bitmap.getPixel(sourceX[0], sourceY[0]) & 0xFF) < threshold) {
                    bitMatrix.set(i, j >> 1);
                }
            }
        }
        return bitMatrix;
    }
    
    public static void initBounds(final Bitmap bitmap, final int width, final int height, final Quad quad, final IntList[] rowHolder, final IntList[] columnHolder) {
        final int top = quad.topRight.getY();
        final int bottom = quad.bottomLeft.getY();
        final int left = quad.topLeft.getX();
        final int right = quad.topRight.getX();
        // Row k gets top + (bottom - top) * (k + 0.5) / height, rounded by adding 0.5 and
        // truncating, which is the centre of each of height equal bands; top 10, bottom 50 and
        // height 4 give 15, 25, 35, 45. Columns follow the same rule between left and right, and
        // each holder slot receives a fresh list.
        for (rowHolder[0] = new IntList(); rowHolder[0].size() < height; rowHolder[0].add(Integer.valueOf(top + (int)(1.0f * (bottom - top) * (0.5f + rowHolder[0].size()) / height + 0.5f)))) {}
        for (columnHolder[0] = new IntList(); columnHolder[0].size() < width; columnHolder[0].add(Integer.valueOf(left + (int)(1.0f * (right - left) * (0.5f + columnHolder[0].size()) / width + 0.5f)))) {}
    }
}
