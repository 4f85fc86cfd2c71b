/*
 * Reads a grid of cells from an axis-aligned quad by cutting it into a 4 by 4 layout of pieces and
 * tracing column and row boundaries at each of the 5 by 5 piece corners with
 * SegmentTracer.traceRun. Each node starts its search from the second-last boundary that the
 * previous node found on the same axis, less half a step, so neighbouring boundary lists overlap
 * and line up. All lists are trimmed to the sizes of the first node. fillBitmap then samples the
 * image where column and row boundaries cross and thresholds the samples into a BitMatrix. A
 * failed trace or an unsuitable quad gives null.
 */
package com.belvovio.signature.internal.c.a.b.i.linetrace;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.barcode.detection.BitMatrix;
import com.belvovio.signature.internal.barcode.detection.ClampingTransform;
import com.belvovio.signature.internal.engine.barcode.recognition.core.raster.Bitmap;
import com.belvovio.signature.internal.engine.barcode.recognition.core.collections.IntList;
import com.belvovio.signature.internal.engine.barcode.recognition.core.generics.ObjectList;
import com.belvovio.signature.internal.engine.barcode.recognition.core.conversion.IntBits;
import com.belvovio.signature.internal.engine.barcode.recognition.core.shapes.Quad;
import com.belvovio.signature.internal.engine.barcode.recognition.core.results.NodeContainer;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;

public class GridTracer
{
	public static BitMatrix buildGrid(Bitmap bitmap, Quad quad, int columnsInCell, int rowsInCell, int depth, ClampingTransform trans, float distortion)
	{
		int[] originX = {0};
		int[] originY = {0};
		com.belvovio.signature.internal.c.a.b.i.linetrace.TraceHelper.roundBounds(trans, (float)0, (float)0, originX, originY);
		int originX1 = originX[0];
		int originY1 = originY[0];
		// Steps are pixels per cell; for example, a quad 200 pixels wide with 25 columns gives
		// step0 = 8.
		int step0 = MathHelper.abs(quad.topRight.getX() - quad.topLeft.getX()) / columnsInCell;
		int step1 = MathHelper.abs(quad.bottomLeft.getY() - quad.topLeft.getY()) / rowsInCell;
		// The quad is rejected when both steps are under 2, or when any edge is off its axis by
		// more than one pixel.
		boolean smallBox = step0 < 2 && step1 < 2;
		boolean rect = MathHelper.abs(quad.topRight.getX() - quad.bottomRight.getX()) <= 1 && MathHelper.abs(quad.topLeft.getX() - quad.bottomLeft.getX()) <= 1 && MathHelper.abs(quad.bottomLeft.getY() - quad.bottomRight.getY()) <= 1 && MathHelper.abs(quad.topLeft.getY() - quad.topRight.getY()) <= 1;
		if (!rect || smallBox)
		{
			return null;
		}
		// Each axis is cut into 4 pieces, and the loops below run to 4 inclusive, so 25 nodes are
		// traced.
		int pfCount = 4;
		int pfWidth = IntBits.castToInt((quad.bottomRight.getX() - originX1 + (float)0.5) / pfCount, 13);
		int pfHeight = IntBits.castToInt((quad.bottomRight.getY() - originY1 + (float)0.5) / pfCount, 13);

		int defaultRows = 0;
		int defaultColumns = 0;

		ObjectList<ObjectList<NodeContainer>> nodes = new ObjectList<ObjectList<NodeContainer>>();
		for (int x = 0; x < pfCount + 1; x++)
		{
			nodes.addItem(new ObjectList<NodeContainer>());
			for (int y = 0; y < pfCount + 1; y++)
			{
				int xShifted = originX1 + x * pfWidth;
				if (x > 0)
				{
					// A previous node with fewer than two column boundaries leaves no place to
					// continue from, so the whole grid fails.
					if (nodes.getItem(x - 1).getItem(y).columnBounds.size() < 2)
					{
						return null;
					}
					xShifted = nodes.getItem(x - 1).getItem(y).columnBounds.get(nodes.getItem(x - 1).getItem(y).columnBounds.size() - 2) - step0 / 2;
				}
				int xShiftedPlus = originX1 + x * pfWidth + pfWidth;
				int yShifted = originY1 + y * pfHeight;
				// In the last column, the run ends where the piece starts instead of one piece
				// further on.
				if (x == pfCount)
				{
					xShiftedPlus = originX1 + x * pfWidth;
				}
				// The bottom row of nodes scans one piece height higher, inside the quad.
				if (y == pfCount)
				{
					yShifted = originY1 + (y - 1) * pfHeight;
				}
				// Column boundaries are traced across the quad's full height, with at most
				// columnsInCell entries.
				IntList columns = com.belvovio.signature.internal.c.a.b.i.linetrace.SegmentTracer.traceRun(bitmap, xShifted, xShiftedPlus, yShifted, MathHelper.abs(quad.bottomRight.getY() - quad.topRight.getY()), step0 / 2, step0, true, columnsInCell, distortion);

				if (columns == null)
				{
					return null;
				}
				int yShifted2 = originY1 + y * pfHeight;
				if (y > 0)
				{
					if (nodes.getItem(x).getItem(y - 1).rowBounds.size() < 2)
					{
						return null;
					}
					yShifted2 = nodes.getItem(x).getItem(y - 1).rowBounds.get(nodes.getItem(x).getItem(y - 1).rowBounds.size() - 2) - step1 / 2;
				}
				int yShiftedPlus = originY1 + y * pfHeight + pfHeight;
				int xShifted2 = originX1 + x * pfWidth;
				if (y == pfCount)
				{
					yShiftedPlus = originY1 + y * pfHeight;
				}
				if (x == pfCount)
				{
					xShifted2 = originX1 + (x - 1) * pfWidth;
				}

				// Row boundaries mirror the column trace across the quad's width, with at most
				// rowsInCell entries.
				IntList rows = com.belvovio.signature.internal.c.a.b.i.linetrace.SegmentTracer.traceRun(bitmap, yShifted2, yShiftedPlus, xShifted2, MathHelper.abs(quad.bottomRight.getX() - quad.bottomLeft.getX()), step1 / 2, step1, false, rowsInCell, distortion);

				if (rows == null)
				{
					return null;
				}
				NodeContainer n = new NodeContainer();

				n.rowBounds = rows;
				n.columnBounds = columns;

				nodes.getItem(x).addItem(n);

				// The first node's list sizes cap every later node, and longer lists lose entries
				// from their end.
				if (x == 0 && y == 0)
				{
					defaultRows = n.rowBounds.size();
					defaultColumns = n.columnBounds.size();
				}
				else
				{
					while (rows.size() > defaultRows)
					{
						rows.removeAt(rows.size() - 1);
					}
					while (columns.size() > defaultColumns)
					{
						columns.removeAt(columns.size() - 1);
					}
				}
			}
		}
		return fillBitmap(bitmap, columnsInCell, rowsInCell, depth, nodes, step0, step1);
	}

	/**
	 * Column positions give the pixel x and row positions give the pixel y. The matrix index is
	 * the boundary index plus the running offsets, and pairs that fall outside the matrix are
	 * skipped. A pixel darker than depth sets the cell; otherwise the cell is cleared.
	 */
	private static BitMatrix fillBitmap(Bitmap bitmap, int columnsInCell, int rowsInCell, int depth, ObjectList<ObjectList<NodeContainer>> nodes, int step0, int step1)
	{
		IntList columnBounds = null;
		BitMatrix result = new BitMatrix(columnsInCell, rowsInCell);

		int widthMin = 0;
		int heightMin = 0;

		for (int x = 0; x < nodes.size(); x++)
		{
			widthMin = 0;
			for (int y = 0; y < nodes.getItem(x).size(); y++)
			{
				columnBounds = nodes.getItem(x).getItem(y).columnBounds;
				IntList rowBounds = nodes.getItem(x).getItem(y).rowBounds;

				for (int c1 = 0; c1 < columnBounds.size(); c1++)
				{
					for (int c2 = 0; c2 < rowBounds.size(); c2++)
					{
						int c1Pos = columnBounds.get(c1);
						int c2Pos = rowBounds.get(c2);

						if (c1 + heightMin < result.getHeight() && c2 + widthMin < result.getWidth())
						{
							// With larger cells a smoothed sample is used instead of a single pixel
							if (step0 >= 3 && step1 >= 3)
							{
								if ((ImageCropper.sampleAveraged(bitmap, c1Pos, c2Pos) & 0xFF) < depth)
								{
									result.set(c2 + widthMin, c1 + heightMin);
								}
								else
								{
									result.clear(c2 + widthMin, c1 + heightMin);
								}
							}
							else
							{
								if ((bitmap.getPixel(c1Pos, c2Pos) & 0xFF) < depth)
								{
									result.set(c2 + widthMin, c1 + heightMin);
								}
								else
								{
									result.clear(c2 + widthMin, c1 + heightMin);
								}
							}
						}
					}
				}
				// Neighbouring nodes share two boundaries, so each offset grows by the list size
				// minus 2; for example, a node with 6 row boundaries moves the next node's offset
				// by 4. widthMin restarts for each x, and heightMin uses the column list of the
				// last node of that x.
				widthMin += rowBounds.size() - 2;
			}
			if (columnBounds != null)
			{
				heightMin += columnBounds.size() - 2;
			}
		}

		return result;
	}
}
