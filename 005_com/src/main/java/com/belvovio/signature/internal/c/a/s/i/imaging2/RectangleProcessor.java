/*
 * Feeds a region of an image to an ImageFinisher one rectangle at a time and shrinks the pieces
 * when memory runs short. processRegion checks the region and fills a work queue, either with the
 * region as one rectangle or, in the bounded mode, with full-width single rows in interlaced
 * order. processQueue or processTiles then take rectangles from the front of the queue. On failure
 * the rectangle goes back to the front and the whole queue is split again, first into shorter or
 * single-row pieces and then into narrower ones. Flags carried between calls pick each next step
 * until InsufficientMemoryException is thrown.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.lib.shared.collections.Generic.IList;
import com.belvovio.signature.internal.c.a.s.i.contracts.DecodeCounter;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageFinisher;
import com.belvovio.signature.internal.core.lib.shared.drawing.util.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.core.lib.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;

/**
 * Processor of rectangles which optimizes usage of memory
 */
public class RectangleProcessor {

    /**
     * Checks the area against the full image size, then hands a copy to processRegion in mode 1 so
     * the caller's rectangle is not shared with the queue.
     */
    public static void processAreaBounded(Rectangle2 areaToProcess, int fullWidth, int fullHeight, ImageFinisher partialProcessor) {
        if (areaToProcess.getBottom() > fullHeight) {
            throw new ArgumentOutOfRangeException2("fullHeight", "The rectangle bottom is more than full height.");
        }

        if (areaToProcess.getRight() > fullWidth) {
            throw new ArgumentOutOfRangeException2("fullWidth", "The rectangle right is more than full width.");
        }

        RectangleProcessor.processRegion(areaToProcess.copy(), partialProcessor, 1, fullWidth, fullHeight);
    }

    /**
     * Mode 0 queues the area as a single rectangle, and the full width and height are not read in
     * that mode.
     */
    public static void processAreaWhole(Rectangle2 areaToProcess, ImageFinisher partialProcessor) {
        RectangleProcessor.processRegion(areaToProcess.copy(), partialProcessor, 0, 0, 0);
    }

    /**
     * processingMode 1 builds row items spanning x = 0 to fullWidth, starting from row 0 and
     * ignoring the area's left edge and width; any other value queues the area itself.
     */
    private static void processRegion(Rectangle2 areaToProcess, ImageFinisher partialProcessor, int processingMode, int fullWidth, int fullHeight) {
        if (partialProcessor == null) {
            throw new ArgumentNullException2("partialProcessor");
        }
        if (areaToProcess.getWidth() <= 0) {
            throw new ArgumentOutOfRangeException2("areaToProcess", "The processing area widht must be positive and more than 0.");
        }
        if (areaToProcess.getHeight() <= 0) {
            throw new ArgumentOutOfRangeException2("areaToProcess", "The processing area height must be positive and more than 0.");
        }
        if (areaToProcess.getX() < 0) {
            throw new ArgumentOutOfRangeException2("areaToProcess", "The processing area left must be positive.");
        }
        if (areaToProcess.getY() < 0) {
            throw new ArgumentOutOfRangeException2("areaToProcess", "The processing area top must be positive.");
        }

        IList<Rectangle2> processingQueue = new GenericList<Rectangle2>();
        if (processingMode == 1) {
            // maxDepth is the number of interlace passes needed: 1 covers rows 0 mod 8, 2 adds
            // rows 4 mod 8, 3 adds rows 2 mod 4, and 4 adds the odd rows.
            int maxDepth = 0;

            int bottom = areaToProcess.getBottom();
            // For areas shorter than eight rows, the deepest pass any of its rows falls in
            // decides: a single row 4 gives 2, and rows 4..5 give 4 through row 5. Eight or more
            // rows always include an odd row.
            if (areaToProcess.getHeight() < 8) {
                for (int i = areaToProcess.getY(); i < bottom; i++) {
                    if ((i % 2) == 1) {
                        maxDepth = 4;
                        break;
                    }
                    // Plain assignment is enough here because 3 is the highest value short of the
                    // odd-row case, and that case leaves the loop.
                    if ((i % 4) == 2) {
                        maxDepth = 3;
                    } else if ((i % 8) == 4) {
                        maxDepth = MathUtils.maxInt(maxDepth, 2);
                    } else if ((i % 8) == 0) {
                        maxDepth = MathUtils.maxInt(maxDepth, 1);
                    }
                }
            } else {
                maxDepth = 4;
            }

            // Resulting row order: rows 0 mod 8, then 4 mod 8, then 2 mod 4, then odd rows.
            if (maxDepth == 4) {
                // Only the deepest pass stops at the area's bottom; each shallower pass then runs
                // to fullHeight, because bottom is reset after every pass.
                for (int y = 1; y < bottom; y += 2) {
                    processingQueue.addItem(new Rectangle2(0, y, fullWidth, 1));
                }

                bottom = fullHeight;
            }

            if (maxDepth >= 3) {
                int c = 0;
                for (int y = 2; y < bottom; y += 4) {
                    // Inserting at increasing indexes from 0 puts this pass ahead of the deeper
                    // ones already queued and keeps its own rows in ascending order.
                    processingQueue.insertItem(c++, new Rectangle2(0, y, fullWidth, 1));
                }

                bottom = fullHeight;
            }

            if (maxDepth >= 2) {
                int c = 0;
                for (int y = 4; y < bottom; y += 8) {
                    processingQueue.insertItem(c++, new Rectangle2(0, y, fullWidth, 1));
                }

                bottom = fullHeight;
            }

            if (maxDepth >= 1) {
                int c = 0;
                // For area rows 0..2 and fullHeight 10, the queue ends as rows 0, 8, 4, 2, 6, 1.
                for (int y = 0; y < bottom; y += 8) {
                    processingQueue.insertItem(c++, new Rectangle2(0, y, fullWidth, 1));
                }
            }
        } else {
            processingQueue.addItem(areaToProcess.copy());
        }

        // A processor that is also a DecodeCounter can report sizes before any work, so it gets
        // the planning loop; other processors are simply run and only react to OutOfMemoryError.
        DecodeCounter decodeCounter = TypeHelper.tryCast(partialProcessor, DecodeCounter.class);
        if (!ObjectHelper.referenceEquals(decodeCounter, null)) {
            processQueue(decodeCounter, processingQueue);
        } else {
            processTiles(partialProcessor, processingQueue);
        }
    }

    /**
     * The flags outlive single items. firstIteration makes the size-based split happen once per
     * call, altIteration records that the queue was already cut into single rows, and outOfMemory
     * marks that no smaller split is left, so the next failure throws.
     */
    private static void processQueue(DecodeCounter decodeCounter, IList<Rectangle2> processingQueue) {
        boolean outOfMemory = false;
        boolean firstIteration = false;
        boolean altIteration = false;
        while (processingQueue.size() > 0) {
            // Items are taken from the front because failed rectangles are pushed back at index 0
            // in split form, so they are retried before later items.
            Rectangle2 areaToProcess = processingQueue.get_Item(0).copy();
            processingQueue.removeAt(0);

            try {
                long headerBytes = decodeCounter.countHeaderBytes(areaToProcess.copy());
                // When the countHeaderBytes result passes ArrayUtils.canAllocate, the rectangle is
                // processed whole; otherwise it is split before any work is done.
                if (ArrayUtils.canAllocate(headerBytes)) {
                    decodeCounter.processRectangle(areaToProcess.copy());
                } else {
                    {
                        // Single-element arrays pass the queue and the flags by reference.
                        IList[] tempRef_processingQueue = {processingQueue};
                        boolean[] tempRef_firstIteration = {firstIteration};
                        boolean[] tempRef_altIteration = {altIteration};
                        boolean[] tempRef_outOfMemory = {outOfMemory};
                        RectangleProcessor.splitAndProcess(decodeCounter, areaToProcess.copy(), tempRef_processingQueue, tempRef_firstIteration, tempRef_altIteration, tempRef_outOfMemory);
                        processingQueue = tempRef_processingQueue[0];
                        firstIteration = tempRef_firstIteration[0];
                        altIteration = tempRef_altIteration[0];
                        outOfMemory = tempRef_outOfMemory[0];
                    }
                }
            } catch (OutOfMemoryError o) {
                {
                    IList[] tempRef_processingQueue2 = {processingQueue};
                    boolean[] tempRef_altIteration2 = {altIteration};
                    boolean[] tempRef_outOfMemory2 = {outOfMemory};
                    RectangleProcessor.handleOutOfMemory(areaToProcess.copy(), tempRef_processingQueue2, tempRef_altIteration2, tempRef_outOfMemory2);
                    processingQueue = tempRef_processingQueue2[0];
                    altIteration = tempRef_altIteration2[0];
                    outOfMemory = tempRef_outOfMemory2[0];
                }
            }
        }

    }

    /**
     * Uses the DecodeCounter's counts to pick a split that passes ArrayUtils.canAllocate: x starts
     * as the area height and y as its width, and each is halved in turn.
     */
    private static void splitAndProcess(DecodeCounter decodeCounter, Rectangle2 areaToProcess, IList<Rectangle2>[] processingQueue, boolean[] firstIteration, boolean[] altIteration, boolean[] outOfMemory) {
        if (!firstIteration[0]) {

            long numberOfBytesPerPixel = decodeCounter.countPixels(areaToProcess.copy());
            long numberOfBytesPerRow = decodeCounter.totalSize();
            int x = areaToProcess.getHeight();
            int y = areaToProcess.getWidth();
            // The area goes back to the front first so that the split below covers it; every other
            // queued rectangle is split the same way.
            processingQueue[0].insertItem(0, areaToProcess.copy());

            do {
                // A height of 10 tries heights 5, 2 and 1 in turn, and the queue is split at the
                // first one for which countPixels times x passes.
                if (x > 1) {
                    x /= 2;
                    if (ArrayUtils.canAllocate((long) numberOfBytesPerPixel * x)) {
                        processingQueue[0] = splitByHeight(processingQueue[0], x);
                        break;
                    }
                } else {
                    // Once the height reaches 1, the queue is cut into single rows, but only if
                    // that has not happened yet. Then y is halved and checked against totalSize
                    // times y.
                    if (!altIteration[0]) {
                        processingQueue[0] = splitByHeight(processingQueue[0], 1);
                        altIteration[0] = true;
                    }

                    // A width of one cannot be split further, so outOfMemory is raised; the
                    // requeued area then fails again and handleOutOfMemory throws.
                    if (y <= 1) {
                        outOfMemory[0] = true;
                        break;
                    }

                    y /= 2;
                    if (y < 1) {
                        outOfMemory[0] = true;
                        break;
                    }

                    if (ArrayUtils.canAllocate((long) numberOfBytesPerRow * y)) {
                        processingQueue[0] = splitByWidth(processingQueue[0], y);
                        break;
                    }
                }

            }
            while (x > 1 || y > 1);

            // Later failures skip this planning and go to handleOutOfMemory.
            firstIteration[0] = true;
        } else {
            RectangleProcessor.handleOutOfMemory(areaToProcess.copy(), processingQueue, altIteration, outOfMemory);
        }

    }

    /**
     * Escalates in three steps. First it cuts the queue into single rows. Next it splits widths by
     * half the failed area's width. When that half is below one, it marks outOfMemory so that the
     * following failure throws InsufficientMemoryException.
     */
    private static void handleOutOfMemory(Rectangle2 areaToProcess, IList<Rectangle2>[] processingQueue, boolean[] altIteration, boolean[] outOfMemory) {
        if (outOfMemory[0]) {
            throw new InsufficientMemoryException();
        }

        if (!altIteration[0]) {
            altIteration[0] = true;
            processingQueue[0].insertItem(0, areaToProcess.copy());
            processingQueue[0] = splitByHeight(processingQueue[0], 1);
        } else {
            processingQueue[0].insertItem(0, areaToProcess.copy());
            // A failed row of width 7 splits into widths 3, 3 and 1; for width 1 the half is 0, so
            // the row is requeued once more unsplit before the throw.
            if ((areaToProcess.getWidth() / 2) >= 1) {
                processingQueue[0] = splitByWidth(processingQueue[0], areaToProcess.getWidth() / 2);
            } else {
                outOfMemory[0] = true;
            }
        }

    }

    /**
     * Same loop as processQueue but without size checks beforehand: every rectangle is tried, and
     * only OutOfMemoryError leads to requeue and split.
     */
    private static void processTiles(ImageFinisher partialProcessor, IList<Rectangle2> processingQueue) {
        boolean outOfMemory = false;
        boolean altIteration = false;
        while (processingQueue.size() > 0) {
            Rectangle2 areaToProcess = processingQueue.get_Item(0).copy();
            processingQueue.removeAt(0);

            try {
                partialProcessor.finish(areaToProcess.copy());
            } catch (OutOfMemoryError o) {
                {
                    IList[] tempRef_processingQueue = {processingQueue};
                    boolean[] tempRef_altIteration = {altIteration};
                    boolean[] tempRef_outOfMemory = {outOfMemory};
                    RectangleProcessor.handleOutOfMemory(areaToProcess.copy(), tempRef_processingQueue, tempRef_altIteration, tempRef_outOfMemory);
                    processingQueue = tempRef_processingQueue[0];
                    altIteration = tempRef_altIteration[0];
                    outOfMemory = tempRef_outOfMemory[0];
                }
            }
        }
    }


    /**
     * Rectangles one pixel wide are kept as they are; wider ones are replaced in place by their
     * pieces, so the queue order is preserved.
     */
    private static IList<Rectangle2> splitByWidth(IList<Rectangle2> processingQueue, int splitWidth) {
        final IList<Rectangle2> newQueue = new GenericList<Rectangle2>(processingQueue.size() * 2);

        for (Rectangle2 o : processingQueue) {
            if (o.getWidth() > 1) {
                for (Rectangle2 n : splitRectangleByWidth(o.copy(), splitWidth)) {
                    if (n.getWidth() > 0 && n.getHeight() > 0) {
                        newQueue.addItem(n.copy());
                    }
                }
            } else {
                newQueue.addItem(o.copy());
            }
        }

        return newQueue;
    }

    private static IList<Rectangle2> splitRectangleByWidth(Rectangle2 oldRect, int splitWidth) {
        IList<Rectangle2> ret = new GenericList<Rectangle2>(oldRect.getWidth() / splitWidth);
        for (int x = oldRect.getX(); x < oldRect.getRight(); x += splitWidth) {
            // The last piece takes what remains: width 7 from x = 0 with splitWidth 3 gives widths
            // 3, 3 and 1.
            int width = ((x + splitWidth) < oldRect.getRight()) ? splitWidth : (oldRect.getRight() - x);
            ret.addItem(new Rectangle2(x, oldRect.getY(), width, oldRect.getHeight()).copy());
        }
        return ret;
    }

    /**
     * splitHeight must be at least 1; callers pass either 1 or a halved height, which stays at
     * least 1.
     */
    private static IList<Rectangle2> splitByHeight(IList<Rectangle2> processingQueue, int splitHeight) {
        final IList<Rectangle2> newQueue = new GenericList<Rectangle2>();

        for (Rectangle2 o : processingQueue) {
            if (o.getHeight() > 1) {
                for (Rectangle2 n : splitRectangleByHeight(o.copy(), splitHeight)) {
                    if (n.getWidth() > 0 && n.getHeight() > 0) {
                        newQueue.addItem(n.copy());
                    }
                }
            } else {
                newQueue.addItem(o.copy());
            }
        }

        return newQueue;
    }

    private static IList<Rectangle2> splitRectangleByHeight(Rectangle2 oldRect, int splitHeight) {
        IList<Rectangle2> ret = new GenericList<Rectangle2>(oldRect.getHeight() / splitHeight);
        // A chunk as tall as the rectangle, or taller, leaves it whole.
        if (splitHeight >= oldRect.getHeight()) {
            ret.addItem(oldRect.copy());
        } else {
            // Full chunks run up to the last multiple of splitHeight, and the rest follows as one
            // shorter piece: height 10 with splitHeight 3 gives 3, 3, 3 and 1.
            int remainder = oldRect.getHeight() % splitHeight;
            int bottom = oldRect.getBottom();
            if (remainder > 0) {
                bottom = oldRect.getY() + ((oldRect.getHeight() / splitHeight) * splitHeight);
            }

            for (int y = oldRect.getY(); y < bottom; y += splitHeight) {
                ret.addItem(new Rectangle2(oldRect.getX(), y, oldRect.getWidth(), splitHeight).copy());
            }
            if (remainder > 0) {
                ret.addItem(new Rectangle2(oldRect.getX(), bottom, oldRect.getWidth(), remainder).copy());
            }
        }
        return ret;
    }

}
