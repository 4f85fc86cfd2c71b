/*
 * Rebuilds a module grid block by block. renderGrid splits the grid into the GridLayout's columns
 * and rows, and sampleCells cuts the quad's bounding box into matching pixel cells, snapping the
 * outer borders to nearby image edges. Each block gets evenly spaced lines from
 * EdgeTracer.initBounds, which are then refined, aligned, evened out by smoothSeams and read by
 * GridMatcher. The per-block maps are stitched into one ResultMap of width by height modules, and
 * the Condition wrapper pushes that map onto the ObjectStack.
 */
package com.belvovio.signature.internal.c.a.b.i.linetrace;

import com.belvovio.signature.internal.core.engine.barcode.impl.base.IntBits;
import com.belvovio.signature.internal.core.engine.barcode.impl.collections.IntList;
import com.belvovio.signature.internal.c.a.b.i.detection.ProfileAligner;
import com.belvovio.signature.internal.core.engine.barcode.impl.detection.ProfileRefiner;
import com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Rect;
import com.belvovio.signature.internal.core.engine.barcode.impl.grid.GridMatcher;
import com.belvovio.signature.internal.core.engine.barcode.impl.image.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.core.engine.barcode.impl.lists.ObjectList;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.Condition;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.ObjectStack;
import com.belvovio.signature.internal.core.engine.barcode.impl.preprocess.GridLayout;
import com.belvovio.signature.internal.core.engine.barcode.impl.results.ResultMap;
import com.belvovio.signature.internal.core.engine.barcode.impl.shapes.Quad;
import com.belvovio.signature.internal.core.engine.barcode.impl.tasks.GridSize;
import com.belvovio.signature.internal.core.engine.barcode.impl.tasks.MatchTask;
import com.belvovio.signature.internal.util.tuple.Pair;
import com.belvovio.signature.internal.arrays.MathHelper;

public class GridRenderer implements Condition
{
    @Override
    public boolean test(final ObjectStack objectStack) {
        objectStack.reset((Object)this);
        final MatchTask matchTask = (MatchTask)objectStack.find((Class)MatchTask.class);
        final GridSize gridSize = (GridSize)objectStack.find((Class)GridSize.class);
        if (!objectStack.consumeFound()) {
            return false;
        }
        // Pushes whatever renderGrid returns, including null for grids under 32 or with no layout,
        // and still returns true.
        objectStack.push((Object)renderGrid(matchTask.bitmap, matchTask.quad, gridSize.width, gridSize.height, matchTask.threshold, true));
        return true;
    }
    
    public static ResultMap renderGrid(Bitmap bitmap, final Quad quad, final int width, final int height, final int threshold, final boolean flag) {
        if (width < 32 || height < 32) {
            return null;
        }
        // Height is passed before width here, and the returned pair is read as columns first, then
        // rows.
        final GridLayout layout = GridLayout.forSize(height, width);
        if (layout == null) {
            return null;
        }
        final Pair dimensions = layout.getDimensions();
        final int columns = (Integer) dimensions.getFirst();
        final int rows = (Integer) dimensions.getSecond();
        final ResultMap[][] cells = new ResultMap[columns][rows];
        final Rect bounds = quad.getBounds().copy();
        // These are modules per block, so the stitching below stays in range only when width and
        // height are whole multiples of columns and rows. With width 64 and 2 columns, cellWidth
        // is 32, and module column 40 reads block 1 at local column 8.
        final int cellWidth = width / columns;
        final int cellHeight = height / rows;
        // Cells are cut from a copy of the quad's rectangular bounds, so every cell quad is
        // axis-aligned.
        final Quad[][] cellQuads = sampleCells(bitmap, columns, rows, bounds.copy());
        for (int i = 0; i < columns; ++i) {
            for (int j = 0; j < rows; ++j) {
                IntList rowLines = null;
                IntList columnLines = null;
                // The one-element arrays act as out-parameters, and the locals are reloaded after
                // each call so the next step sees the list the previous step produced.
                final IntList[] rowHolder = { rowLines };
                final IntList[] columnHolder = { columnLines };
                // This produces cellHeight row lines and cellWidth column lines, spread across the
                // block's pixel cell.
                EdgeTracer.initBounds(bitmap, cellWidth, cellHeight, cellQuads[i][j], rowHolder, columnHolder);
                rowLines = rowHolder[0];
                columnLines = columnHolder[0];
                // The order matters because the column refinement and both alignment passes each
                // take the lists made by the step before.
                final IntList refinedRows = ProfileRefiner.refineFirst(bitmap, rowLines, columnLines);
                final IntList refinedColumns = ProfileRefiner.refineSecond(bitmap, refinedRows, columnLines);
                rowHolder[0] = refinedRows;
                ProfileAligner.alignLeftEdges(bitmap, rowHolder, refinedColumns);
                rowLines = rowHolder[0];
                columnHolder[0] = refinedColumns;
                ProfileAligner.alignRightEdges(bitmap, rowLines, columnHolder);
                columnLines = columnHolder[0];
                rowHolder[0] = rowLines;
                smoothSeams(3, 6, 2, rowHolder);
                rowLines = rowHolder[0];
                columnHolder[0] = columnLines;
                smoothSeams(3, 6, 2, columnHolder);
                columnLines = columnHolder[0];
                // Each block is matched with a fixed threshold of 128, sized by the current counts
                // of column and row lines.
                cells[i][j] = new GridMatcher().match(bitmap, columnLines.size(), rowLines.size(), 128, columnLines, rowLines, false, 0, 0);
            }
        }
        final ResultMap resultMap = new ResultMap(width, height);
        resultMap.source = null;
        resultMap.bitmap = bitmap;
        // Pixels per module on each axis, plus 0.5, are passed through IntBits.quantize with 13.
        resultMap.scaleX = IntBits.quantize((float)quad.getWidth() / width + 0.5f, 13);
        resultMap.scaleY = IntBits.quantize((float)quad.getHeight() / height + 0.5f, 13);
        for (int k = 0; k < width; ++k) {
            for (int l = 0; l < height; ++l) {
                resultMap.setValue(k, l, cells[k / cellWidth][l / cellHeight].getValue(k % cellWidth, l % cellHeight));
            }
        }
        return resultMap;
    }
    
    private static Quad[][] sampleCells(final Bitmap bitmap, final int columns, final int rows, final Rect rect) {
        final int cellWidth = rect.getWidth() / columns;
        final int cellHeight = rect.getHeight() / rows;
        final Quad[][] cells = new Quad[columns][rows];
        for (int i = 0; i < columns; ++i) {
            for (int j = 0; j < rows; ++j) {
                // Multiplying before dividing spreads the remainder, so a width of 10 over 3
                // columns gives left offsets 0, 3, 6 with every cell 3 wide.
                int left = rect.getX() + i * rect.getWidth() / columns;
                int top = rect.getY() + j * rect.getHeight() / rows;
                int bottom = top + cellHeight;
                int right = left + cellWidth;
                // Outer cells snap their border to a detected edge near the expected position.
                if (i == 0) {
                    // The search runs from 5 pixels inside to 5 outside the expected border,
                    // clamped at 0, and takes the first edge found. Top is snapped next using the
                    // possibly moved left, and the right and bottom searches also use the borders
                    // already snapped.
                    final ObjectList leftEdges = ImageCropper.findEdges(bitmap, left + 5, MathHelper.maxInt(0, left - 5), top, bottom, -1, true, 235);
                    if (leftEdges.size() > 0 && MathHelper.abs((int)leftEdges.get(0) - left) > 0) {
                        left = (int)leftEdges.get(0);
                    }
                }
                if (j == 0) {
                    final ObjectList topEdges = ImageCropper.findEdges(bitmap, top + 5, MathHelper.maxInt(0, top - 5), left, right, -1, false, 235);
                    if (topEdges.size() > 0 && MathHelper.abs((int)topEdges.get(0) - top) > 0) {
                        top = (int)topEdges.get(0);
                    }
                }
                if (i == columns - 1) {
                    // The outward end is clamped to the bitmap width here, and to its height in
                    // the bottom search.
                    final ObjectList rightEdges = ImageCropper.findEdges(bitmap, right - 5, MathHelper.minInt(bitmap.width, right + 5), top, bottom, 1, true, 235);
                    if (rightEdges.size() > 0 && MathHelper.abs((int)rightEdges.get(0) - right) > 0) {
                        right = (int)rightEdges.get(0);
                    }
                }
                if (j == rows - 1) {
                    final ObjectList bottomEdges = ImageCropper.findEdges(bitmap, bottom - 5, MathHelper.minInt(bitmap.height, bottom + 5), left, right, 1, false, 235);
                    if (bottomEdges.size() > 0 && MathHelper.abs((int)bottomEdges.get(0) - bottom) > 0) {
                        bottom = (int)bottomEdges.get(0);
                    }
                }
                cells[i][j] = new Quad(new Rect(left, top, right - left, bottom - top));
            }
        }
        return cells;
    }
    
    public static void smoothSeams(final int minGap, final int maxGap, final int step, final IntList[] holder) {
        // Shifts a line whose gaps to both neighbours lie outside (minGap, maxGap) towards the smaller gap.
        for (int index = 1; index < holder[0].size() - 1; ++index) {
            // Gaps are read from the list as already updated, so a shift at one index changes the
            // before gap at the next. The first and last lines never move, and lists of fewer than
            // three are untouched.
            final int before = (int)holder[0].get(index) - (int)holder[0].get(index - 1);
            final int after = (int)holder[0].get(index + 1) - (int)holder[0].get(index);
            // Both bounds are exclusive, so with 3 and 6 only gaps of 4 or 5 count as inside.
            if ((before > minGap && before < maxGap) || (after > minGap && after < maxGap)) {
                continue;
            }
            if (before > after) {
                holder[0].set(index, (int)holder[0].get(index) - step);
            }
            else {
                holder[0].set(index, (int)holder[0].get(index) + step);
            }
        }
    }
}
