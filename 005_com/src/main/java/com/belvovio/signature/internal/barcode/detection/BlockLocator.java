/*
 * Finds rectangular barcode blocks bounded by a start pattern on the left and a stop pattern on
 * the right. locateBlocks steps down the image eight rows at a time and uses findPattern to find
 * and confirm the start column. It extends the block downward by vertical run lengths, finds the
 * stop column on the same row, and reads the runs between them through PatternFinder. Accepted
 * blocks become Candidates. Rectangles that are not valid are then dropped, and blocks at the same
 * x are joined. filterRuns and isEdgeTransition fold one-pixel runs caused by isolated specks into
 * a neighbour before pattern matching.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.barcode.collections.IntList;
import com.belvovio.signature.internal.barcode.collections.IntListCollection;
import com.belvovio.signature.internal.barcode.geometry.Point2;
import com.belvovio.signature.internal.barcode.geometry.Rect;
import com.belvovio.signature.internal.barcode.image.ImageFrame;
import com.belvovio.signature.internal.barcode.lists.ObjectList;

class BlockLocator {
    public ObjectList<Candidate> locateBlocks(ImageFrame bitmap) {
        final ObjectList<Candidate> blocks = new ObjectList<>();

        // y is also moved past each accepted block inside the loop, so the next scan row is the
        // block's bottom plus 10.
        for (int y = 0; y < bitmap.getHeight(); y = y + 8) {
            Point2 p1 = findPattern(y, true, 1, bitmap).copy();
            if (p1.getX() < 0 || p1.getY() < 0)
                continue;
            {
                int startY = p1.getY();
                // When the pattern also shows on the row above, the block starts higher: the last
                // vertical run ending at p1 is subtracted to reach its top, with one row of slack.
                // For example, y 40 with a last run of 12 tries row 28, then 29.
                if (startY > 0) {
                    Point2 p2 = findPattern(startY - 1, true, 1, bitmap).copy();
                    if (p2.getX() >= 0 && p2.getY() >= 0) {
                        IntList definedPattern = bitmap.getLineRuns(p1.getX(), 0, p1.getX(), p1.getY());
                        int shiftedY = startY - definedPattern.get(definedPattern.size() - 1);
                        p1 = findPattern(shiftedY, true, 1, bitmap).copy();
                        if (p1.getX() < 0 || p1.getY() < 0) {
                            shiftedY++;
                            p1 = findPattern(shiftedY, true, 1, bitmap);
                        }
                        if (p1.getX() >= 0 && p1.getY() >= 0)
                            startY = shiftedY;
                    }
                }
                // Confirms the start on three rows, startY, startY+2 and startY+4; a hit on a
                // single row is not enough.
                p1 = findPattern(startY, true, 3, bitmap);
                if (p1.getX() < 0 || p1.getY() < 0)
                    continue;
                {
                    // The first vertical run below the start, in columns x and x+1, gives the
                    // bottom, and the lower of the two is used: runs 30 and 32 from y 40 give a
                    // bottom of 72.
                    IntList l1 = bitmap.getColumnRuns(p1.copy(), p1.getX(), (bitmap.getHeight() - 1));
                    IntList l2 = bitmap.getLineRuns(p1.getX() + 1, p1.getY(), p1.getX() + 1, (bitmap.getHeight() - 1));
                    int py = p1.getY() + l1.get(0);
                    int py2 = p1.getY() + l2.get(0);
                    Point2 p3 = new Point2(p1.getX(), MathHelper.maxInt(py, py2));
                    // The stop pattern is sought on the same rows, so p4 shares p1's y.
                    Point2 p4 = findPattern(p1.getY(), false, 3, bitmap).copy();
                    Point2 p5 = new Point2(p4.getX(), p3.getY());
                    // A block whose bottom does not go past the scan row is skipped.
                    if (p5.getY() > y) {
                        int[] readSequence = readSequence(p1.copy(), p4.copy(), bitmap);
                        if (readSequence != null && readSequence.length >= 2) {
                            // Width runs from the start column to the stop column; height runs
                            // from the top row to the bottom taken from p3.
                            Rect position = new Rect(p1.getX(), p1.getY(), p4.getX() - p1.getX(), p5.getY() - p4.getY());
                            blocks.add(new Candidate(position.copy(), readSequence));
                            y = (p5.getY() + 2);
                        }
                    }
                }
            }
        }
        // Invalid rectangles go first, so they cannot be joined into real blocks.
        removeInvalid(blocks);
        mergeOverlaps(blocks);
        return blocks;
    }

    /**
     * Needs count rows spaced two apart, each with at least 21 runs. It returns (-1, -1) when rows
     * run out, when any row lacks the pattern, or when two x values differ by more than 2.
     * Otherwise it returns the integer mean of the x values at startY: 10, 11 and 12 give 11.
     */
    private Point2 findPattern(int startY, boolean reverse, int count, ImageFrame bitmap) {
        IntListCollection collection = new IntListCollection();
        for (int i = 0; i < count; i++) {
            int y = startY + 2 * i;
            if (y >= bitmap.getHeight())
                break;
            IntList l = bitmap.getLineRuns(0, y, bitmap.getWidth() - 1, y);
            if (l.size() < 21)
                break;
            collection.add(filterRuns(l, new Point2(0, y), bitmap));
        }
        if (collection.size() < count)
            return new Point2(-1, -1);
        IntList localX = new IntList();
        for (int i = 0; i < count; i++) {
            int x = -1;
            if (reverse)
                x = new PatternFinder().findStart(collection.get(i), (startY + i * 2), bitmap);
            else
                x = new PatternFinder().findStop(collection.get(i), (startY + i * 2), bitmap);
            if (x >= 0)
                localX.add(x);
        }
        if (localX.size() < count)
            return new Point2(-1, -1);
        for(int i = 0; i < localX.size(); i++){
            for(int j = i + 1; j < localX.size(); j++){
                if((MathHelper.abs(localX.get(i) - localX.get(j)) > 2)){
                    return new Point2(-1, -1);
                }
            }
        }
        int x = localX.sum() / count;
        return new Point2(x, startY);
    }

    /**
     * Fewer than 21 runs between the points yields null, which locateBlocks treats as no block.
     */
    private int[] readSequence(Point2 p1, Point2 p2, ImageFrame bitmap) {
        IntList l = bitmap.getRunsBetween(p1.copy(), p2.copy());
        if (l.size() < 21)
            return null;
        l = filterRuns(l, (p1.copy()), bitmap);

        PatternFinder pf = new PatternFinder();
        return pf.selectLayout(l);

    }

    /**
     * Works on a copy, so the caller's list is unchanged. Each run of length 1 whose pixel passes
     * isEdgeTransition is added to its neighbour (the next one at index 0, otherwise the previous
     * one) and removed. The total length is kept, and i steps back so the shifted entry is checked
     * too.
     */
    private IntList filterRuns(IntList list, Point2 offset, ImageFrame bitmap) {
        IntList l = list.copy();

        for (int i = 0; i < l.size(); i++) {
            if (l.get(i) == 1) {
                int x = (i == 0) ? offset.getX() : l.sumRange(0, i) + offset.getX();
                int y = offset.getY();
                if (isEdgeTransition(new Point2(x, y), bitmap)) {
                    if (i == 0)
                        l.set(i + 1, l.get(i + 1) + l.get(i));
                    else
                        l.set(i - 1, l.get(i - 1) + l.get(i));
                    l.removeAt(i);
                    i = i - 1;
                }
            }
        }
        return l;
    }

    /**
     * Pixels below 128 count as dark, and rows outside the image count as dark. Returns true when
     * the pixel differs from the one above while the pixels above and below agree, as with dark,
     * light, dark going down: a one-pixel speck.
     */
    private static boolean isEdgeTransition(Point2 pt, ImageFrame bitmap) {
        boolean val = (bitmap.pixelAt(pt) & 0xff) < 128;
        boolean prev = true;
        if (pt.getY() > 0)
            prev = (bitmap.intensityAt(pt.getX(), pt.getY() - 1) & 0xff) < 128;
        boolean next = true;
        if (pt.getY() < bitmap.getHeight() - 1)
            next = (bitmap.intensityAt(pt.getX(), pt.getY() + 1) & 0xff) < 128;
        return val != prev && prev == next;
    }

    /**
     * Candidates whose x values are within 2 are joined into the earlier one. Its top becomes the
     * smaller top, and its height grows by the other's height plus the gap between them: y 10
     * height 20 with y 35 height 15 gives a gap of 5 and y 10 height 40, ending at 50. j steps
     * back after a removal so no candidate is skipped.
     */
    private static void mergeOverlaps(ObjectList<Candidate> blocks) {
        for (int i = 0; i < blocks.size(); i++) {
            Candidate cand1 = blocks.get(i);
            for (int j = i + 1; j < blocks.size(); j++) {
                Candidate cand2 = blocks.get(j);
                boolean linkedX = MathHelper.abs(cand1.region.getX() - cand2.region.getX()) <= 2;
                boolean linkedY = MathHelper.abs(cand1.region.getX() - cand2.region.getX()) <= 2;
                if (linkedX && linkedY) {
                    int gap = MathHelper.abs(cand2.region.getY() - (cand1.region.getY() + cand1.region.getHeight()));
                    cand1.region.setY(MathHelper.minInt(cand1.region.getY(), cand2.region.getY()));
                    cand1.region.setHeight(cand1.region.getHeight() + (cand2.region.getHeight() + gap));
                    blocks.removeAt(j);
                    j = j - 1;
                }
            }
        }
    }

    /**
     * Drops rectangles with a negative origin or a size that is not positive, such as one built
     * from a (-1, -1) stop point. i steps back after a removal.
     */
    private static void removeInvalid(ObjectList<Candidate> blocks) {
        for (int i = 0; i < blocks.size(); i++) {
            Candidate cand = blocks.get(i);
            if (cand.region.getX() < 0 || cand.region.getY() < 0 || cand.region.getWidth() <= 0 || cand.region.getHeight() <= 0) {
                blocks.removeAt(i);
                i = i - 1;
            }
        }
    }
}
