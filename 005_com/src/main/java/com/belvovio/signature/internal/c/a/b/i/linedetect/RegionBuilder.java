/*
 * Finds rectangular regions covered by many blobs of similar size. collectBlocks turns each blob
 * into a Candidate holding its extreme points and pixel count, and it tallies the candidates per
 * ten-pixel size class. For each class that selectSizeClasses picks, filterBySize keeps the
 * candidates near that size and derives a grid cell size from their mean extent. clusterCells then
 * joins nearby occupied cells, and each cluster with more than 30 candidates becomes an
 * axis-aligned Quad. The quads from every chosen class are returned in one list.
 */
package com.belvovio.signature.internal.c.a.b.i.linedetect;

import com.belvovio.signature.internal.ext.vision.engine.core.bitmaps.Bitmap;
import com.belvovio.signature.internal.ext.vision.engine.core.blobs.Blob;
import com.belvovio.signature.internal.barcode.core.finder.Candidate;
import com.belvovio.signature.internal.barcode.core.finder.Finder;
import com.belvovio.signature.internal.ext.vision.engine.core.collections.AssignmentList;
import com.belvovio.signature.internal.ext.vision.engine.core.collections.ObjectList;
import com.belvovio.signature.internal.ext.vision.engine.core.dictionaries.Dictionary2;
import com.belvovio.signature.internal.ext.vision.engine.core.drawing.Point2;
import com.belvovio.signature.internal.ext.vision.engine.core.grids.Grid;
import com.belvovio.signature.internal.ext.vision.engine.core.numeric.IntBits;
import com.belvovio.signature.internal.core.api.barcode.impl.points.ShortPoint;
import com.belvovio.signature.internal.ext.vision.engine.core.shapes.Quad;

import java.util.Iterator;

public class RegionBuilder {
    // Builds bounding quads around large clusters of similarly sized blocks.
    public static ObjectList<Quad> detectQuads(Bitmap bitmap) {
        ObjectList<Quad> objectList = new ObjectList<>();
        // A one-element array used as an out-parameter, which collectBlocks fills with the
        // size-class histogram.
        Dictionary2[] sizeCounts = {null};
        ObjectList<Candidate> collectBlocks = collectBlocks(bitmap, (byte) 0, sizeCounts);
        // If no class is selected, the loop never runs and an empty list is returned.
        Iterator<Integer> it = selectSizeClasses(sizeCounts[0]).iterator();
        while (it.hasNext()) {
            int intValue = it.next();
            int i = 0;
            int[] cellSizeOut = {0};
            ObjectList<Candidate> filterBySize = filterBySize(collectBlocks, intValue, cellSizeOut);
            int cellSize = cellSizeOut[0];
            // Skips a class without a positive cell size, which also keeps the grid divisions
            // below from dividing by zero.
            if (cellSize <= 0) {
                continue;
            }
            // Integer division drops partial cells; for example, a 640x480 bitmap with cell size
            // 12 gives 53 columns and 40 rows.
            Grid grid = new Grid(bitmap.width / cellSize, bitmap.height / cellSize, cellSize);
            grid.populate(filterBySize);
            ObjectList<ObjectList<Candidate>> clusters = clusterCells(grid);
            ObjectList largeClusters = new ObjectList();
            Iterator<ObjectList<Candidate>> it2 = clusters.iterator();
            while (it2.hasNext()) {
                ObjectList<Candidate> next = it2.next();
                // Only clusters with strictly more than 30 candidates become quads, so groups
                // emptied by merging in clusterCells also drop out here.
                if (next.size() > 30) {
                    largeClusters.addItem(next);
                }
            }
            while (i < largeClusters.size()) {
                ObjectList cluster = (ObjectList) largeClusters.getItem(i);
                // left and top start at Integer.MAX_VALUE and right and bottom at 0, so the loop
                // keeps the smallest and largest coordinates of the candidates' extreme points.
                Point2 left = new Point2(Integer.MAX_VALUE, Integer.MAX_VALUE);
                Point2 right = new Point2(0, 0);
                Point2 top = new Point2(Integer.MAX_VALUE, Integer.MAX_VALUE);
                Point2 bottom = new Point2(0, 0);
                for (int i3 = 0; i3 < cluster.size(); i3++) {
                    Candidate candidate = (Candidate) cluster.getItem(i3);
                    if (right.getX() < candidate.right.getX()) {
                        right = candidate.right;
                    }
                    if (bottom.getY() < candidate.bottom.getY()) {
                        bottom = candidate.bottom;
                    }
                    if (left.getX() > candidate.left.getX()) {
                        left = candidate.left;
                    }
                    if (top.getY() > candidate.top.getY()) {
                        top = candidate.top;
                    }
                }
                // Corners are passed as top-left, top-right, bottom-left and bottom-right of the
                // cluster's bounding box.
                objectList.addItem(new Quad(new Point2(left.getX(), top.getY()), new Point2(right.getX(), top.getY()), new Point2(left.getX(), bottom.getY()), new Point2(right.getX(), bottom.getY())));
                i++;
            }
        }
        return objectList;
    }

    /**
     * Returns one Candidate per blob, in blob order, and replaces sizeCounts[0] with a new
     * histogram that maps pixelCount / 10 to the number of blobs in that class.
     */
    public static ObjectList<Candidate> collectBlocks(Bitmap bitmap, byte mode, Dictionary2<Integer, Integer>[] sizeCounts) {
        ObjectList<Blob> blobs = Finder.findBlobs(bitmap, mode);
        sizeCounts[0] = new Dictionary2();
        ObjectList<Candidate> objectList = new ObjectList<>(blobs.size());
        Iterator<Blob> it = blobs.iterator();
        while (it.hasNext()) {
            Blob blob = it.next();
            Point2 left = new Point2(Integer.MAX_VALUE, Integer.MAX_VALUE);
            Point2 right = new Point2(0, 0);
            Point2 top = new Point2(Integer.MAX_VALUE, Integer.MAX_VALUE);
            Point2 bottom = new Point2(0, 0);
            for (int i = 0; i < blob.points.size(); i++) {
                // Strict comparisons keep the first point that reaches an extreme, so ties go to
                // the earlier point.
                ShortPoint point = blob.points.getItem(i).copy();
                if (right.getX() < point.xCoord) {
                    right = point.toPoint();
                }
                if (bottom.getY() < point.yCoord) {
                    bottom = point.toPoint();
                }
                if (left.getX() > point.xCoord) {
                    left = point.toPoint();
                }
                if (top.getY() > point.yCoord) {
                    top = point.toPoint();
                }
            }
            Candidate candidate = new Candidate();
            // Integer midpoint of the extremes; for example, left x 10 and right x 21 give centre
            // x 15.
            candidate.center = new Point2((left.getX() + right.getX()) / 2, (top.getY() + bottom.getY()) / 2);
            candidate.left = left;
            candidate.right = right;
            candidate.top = top;
            candidate.bottom = bottom;
            candidate.pixelCount = blob.points.size();
            objectList.addItem(candidate);
            // count blocks per size class of ten pixels
            int sizeClass = candidate.pixelCount / 10;
            // A 57-pixel blob falls in class 5; a class is inserted with count 0 before its first
            // increment.
            if (!sizeCounts[0].containsKey(Integer.valueOf(sizeClass))) {
                sizeCounts[0].add(Integer.valueOf(sizeClass), 0);
            }
            sizeCounts[0].set(Integer.valueOf(sizeClass), Integer.valueOf(sizeCounts[0].get(Integer.valueOf(sizeClass)).intValue() + 1));
        }
        return objectList;
    }

    // Groups occupied grid cells with occupied cells up to three steps right and down; touching groups are merged.
    private static ObjectList<ObjectList<Candidate>> clusterCells(Grid grid) {
        ObjectList<ObjectList<Candidate>> objectList = new ObjectList<>();
        Dictionary2 cellGroups = new Dictionary2();
        int nextGroup = 0;
        for (int x = 0; x < grid.columns; x++) {
            for (int y = 0; y < grid.rows; y++) {
                Point2 cell = new Point2(x, y);
                if (grid.getCell(x, y) != null) {
                    int group = findGroup(cellGroups, cell.duplicate());
                    // A cell not reached from any earlier cell starts a new group with its own
                    // candidates.
                    if (group == -1) {
                        group = nextGroup;
                        cellGroups.add(Integer.valueOf(group), new ObjectList());
                        ((ObjectList) cellGroups.get(Integer.valueOf(group))).addItem(cell.duplicate());
                        objectList.addItem(new ObjectList());
                        objectList.getItem(group).addRange(grid.getCell(x, y));
                        nextGroup++;
                    }
                    for (int dx = 0; dx <= 3; dx++) {
                        for (int dy = 0; dy <= 3; dy++) {
                            Point2 neighbor = new Point2(x + dx, y + dy);
                            if (!(dx == 0 && dy == 0) && x + dx >= 0 && y + dy >= 0 && x + dx < grid.columns && y + dy < grid.rows && grid.cellAt(neighbor.duplicate()) != null) {
                                int otherGroup = findGroup(cellGroups, neighbor.duplicate());
                                // An unclaimed neighbour joins the current group, so it will not
                                // start its own group when it is visited later.
                                if (otherGroup == -1) {
                                    ((ObjectList) cellGroups.get(Integer.valueOf(group))).addItem(neighbor.duplicate());
                                    objectList.getItem(group).addRange(grid.cellAt(neighbor.duplicate()));
                                } else if (otherGroup != group) {
                                    ((ObjectList) cellGroups.get(Integer.valueOf(group))).addRange(new ObjectList((AssignmentList) cellGroups.get(Integer.valueOf(otherGroup))));
                                    objectList.getItem(group).addRange(new ObjectList((AssignmentList) objectList.getItem(otherGroup)));
                                    ((ObjectList) cellGroups.get(Integer.valueOf(otherGroup))).clear();
                                    objectList.getItem(otherGroup).clear();
                                }
                            }
                        }
                    }
                }
            }
        }
        return objectList;
    }

    /**
     * Keeps the candidates within 25% of the middle of the size class. For class 5 the middle is
     * 55, so counts 42 to 68 pass, which also takes in some blocks from classes 4 and 6.
     */
    private static ObjectList<Candidate> filterBySize(ObjectList<Candidate> objectList, int sizeClass, int[] cellSizeOut) {
        ObjectList<Candidate> objectList2 = new ObjectList<>();
        float f = 0.0f;
        Iterator<Candidate> it = objectList.iterator();
        while (it.hasNext()) {
            Candidate candidate = it.next();
            int expected = (sizeClass * 10) + 5;
            if (candidate.pixelCount >= ((float) expected) * 0.75f && ((float) candidate.pixelCount) <= ((float) expected) * 1.25f) {
                // Extent is the mean of the extreme-point box's height and width; for example,
                // height 8 and width 12 give 10.
                float extent = (((candidate.bottom.getY() - candidate.top.getY()) + candidate.right.getX()) - candidate.left.getX()) / 2.0f;
                objectList2.addItem(candidate);
                f += extent;
            }
        }
        // The mean extent plus 0.5 goes through IntBits.toInt to give the cell size that
        // detectQuads uses.
        cellSizeOut[0] = IntBits.toInt((f / ((float) objectList2.size())) + 0.5f, 13);
        return objectList2;
    }

    /**
     * Scans every group, including cleared ones, and returns the key of the last group whose cell
     * list contains the cell, or -1 if none does.
     */
    private static int findGroup(Dictionary2<Integer, ObjectList<Point2>> groups, Point2 cell) {
        int i = -1;
        for (Integer num : groups.getKeys()) {
            if (groups.get(num).contains(cell)) {
                i = num.intValue();
            }
        }
        return i;
    }

    // Prefers frequent size classes above 3; falls back to frequent ones of 3 or less.
    private static ObjectList<Integer> selectSizeClasses(Dictionary2<Integer, Integer> sizeCounts) {
        ObjectList<Integer> objectList = new ObjectList<>();
        for (Integer num : sizeCounts.getKeys()) {
            if (sizeCounts.get(num).intValue() > 10 && num.intValue() > 3) {
                objectList.add(num);
            }
        }
        if (objectList.size() == 0) {
            for (Integer num2 : sizeCounts.getKeys()) {
                // Skips classes above 3, which the first pass already rejected, and classes with
                // 10 blocks or fewer.
                if (num2.intValue() > 3 || sizeCounts.get(num2).intValue() <= 10) {
                    continue;
                }
                objectList.add(num2);
            }
        }
        return objectList;
    }
}
