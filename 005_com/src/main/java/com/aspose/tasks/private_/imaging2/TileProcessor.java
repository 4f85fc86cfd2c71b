/*
 * Splits a pixel rectangle into smaller rectangles and passes each to a FrameReleaser, shrinking
 * the pieces further when memory runs short. processRegion queues full-width single rows in
 * interlaced order: rows 0 mod 8 first, then 4 mod 8, then 2 mod 4, then odd rows.
 * processRectangle queues the rectangle itself. When the processor is also a FrameSizeReporter,
 * each piece is checked against memory before release and split ahead of time; otherwise pieces
 * are split only after an OutOfMemoryError. Split state lasts for one queue run and passes between
 * helpers through one-element arrays.
 */
package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.codec.FrameReleaser;
import com.aspose.tasks.private_.codec.FrameSizeReporter;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.OutOfMemoryException;

/**
 * Provides method for tiled raster data processing.
 */
public class TileProcessor
{

    /**
     * Tiles the region processing to process the rectangle not less than two
     * rows and cols more and less than passed ones. Calls {@link FrameReleaser#release(Rectangle2) } method
     * for each tile process operation.
     *
     * @param rectangle     the rectangle to process
     * @param imageWidth    Actual image width
     * @param imageHeight   Actual image height
     * @param partProcessor tile processor
     */
    public static void processRegion(
            Rectangle2 rectangle,
            int imageWidth,
            int imageHeight,
            FrameReleaser partProcessor)
    {
        // Only the bottom and right edges are checked here; the size, left and top are validated
        // in processTiled.
        if (rectangle.getBottom() > imageHeight)
        {
            throw new ArgumentOutOfRangeException2(
                    "fullHeight",
                    "The rectangle bottom is more than full height.");
        }

        if (rectangle.getRight() > imageWidth)
        {
            throw new ArgumentOutOfRangeException2(
                    "fullWidth",
                    "The rectangle right is more than full width.");
        }

        // Mode 1 builds the interlaced row queue over the full image width and height.
        processTiled(rectangle.copy(), partProcessor, 1, imageWidth, imageHeight);
    }

    /**
     * Tiles the processing to process the rectangle not less than two rows and
     * cols more and less than passed ones. Calls {@link FrameReleaser#release(Rectangle2)
     * } method for each tile process operation.
     *
     * @param rectangle     the rectangle to process
     * @param partProcessor tile processor
     */
    public static void processRectangle(Rectangle2 rectangle, FrameReleaser partProcessor)
    {
        // Mode 0 ignores width and height and queues the rectangle unchanged.
        processTiled(rectangle.copy(), partProcessor, 0, 0, 0);
    }

    private static void processTiled(
            Rectangle2 arearect,
            FrameReleaser partProcessor,
            int recttype,
            int width,
            int height)
    {
        if (partProcessor == null)
        {
            throw new ArgumentNullException2("partialProcessor");
        }

        // Both modes require a non-empty rectangle with non-negative left and top.
        if (arearect.getWidth() <= 0)
        {
            throw new ArgumentOutOfRangeException2(
                    "areaToProcess",
                    "The processing area widht must be positive and more than 0.");
        }

        if (arearect.getHeight() <= 0)
        {
            throw new ArgumentOutOfRangeException2(
                    "areaToProcess",
                    "The processing area height must be positive and more than 0.");
        }

        if (arearect.getLeft() < 0)
        {
            throw new ArgumentOutOfRangeException2(
                    "areaToProcess",
                    "The processing area left must be positive.");
        }

        if (arearect.getTop() < 0)
        {
            throw new ArgumentOutOfRangeException2(
                    "areaToProcess",
                    "The processing area top must be positive.");
        }

        IObjectCollection<Rectangle2> queue = new ObjectList<Rectangle2>();

        // The weight picks how many interlaced passes are queued: 4 queues all four, 1 only rows 0
        // mod 8.
        if (recttype == 1)
        {
            // Full area has to be tiled.
            int weight = 0;
            int yEnd = arearect.getBottom();

            // For rectangles under 8 rows, the weight is the highest pass that any covered row
            // belongs to; 8 or more rows always cover an odd row. Example: rows 2 to 4 first hit
            // row 2 (weight 3), then row 3 ends the scan with 4. Every row belongs to some pass,
            // so the weight is at least 1.
            if (arearect.getHeight() < 8)
            {
                for (int coord = arearect.getTop(); coord < yEnd; coord++)
                {
                    // weight: 4 - every row is needed, 3 - every second row,
                    // 2 - every fourth row, 1 - every eighth row
                    if ((coord % 2) == 1)
                    {
                        weight = 4;
                        break;
                    }
                    else if ((coord % 4) == 2)
                    {
                        weight = 3;
                    }
                    else
                    {
                        int mod8 = coord % 8;

                        if (mod8 == 4)
                        {
                            weight = MathHelper.maxInt(weight, 2);
                        }
                        else if (mod8 == 0)
                        {
                            weight = MathHelper.maxInt(weight, 1);
                        }
                    }
                }
            }
            else
            {
                weight = 4;
            }

            int insIdx = 0;

            // Each row rectangle starts at x 0 and spans the full image width, not just the
            // rectangle's columns.
            if (weight == 4)
            {
                // odd rows
                for (int coord = 1; coord < yEnd; coord += 2)
                {
                    queue.append(new Rectangle2(0, coord, width, 1));
                }

                // Only the first queued pass is bounded by the rectangle bottom; every later pass
                // runs to the full image height.
                yEnd = height;
            }

            if (weight >= 3)
            {
                // Lower passes are inserted at the front in ascending order, so the final queue
                // runs 0 mod 8, then 4 mod 8, then 2 mod 4, then odd rows. Example: a one-row
                // rectangle at row 4 in a 20-row image gives weight 2 and the queue 0, 8, 16, 4.
                insIdx = 0;
                // rows 2 mod 4
                for (int coord = 2; coord < yEnd; coord += 4)
                {
                    queue.insertAt((insIdx++), new Rectangle2(0, coord, width, 1));
                }

                yEnd = height;
            }

            if (weight >= 2)
            {
                insIdx = 0;
                // rows 4 mod 8
                for (int coord = 4; coord < yEnd; coord += 8)
                {
                    queue.insertAt((insIdx++), new Rectangle2(0, coord, width, 1));
                }

                yEnd = height;
            }

            if (weight >= 1)
            {
                insIdx = 0;
                // rows 0 mod 8
                for (int coord = 0; coord < yEnd; coord += 8)
                {
                    queue.insertAt((insIdx++), new Rectangle2(0, coord, width, 1));
                }
            }
        }
        else
        {
            queue.append(arearect.copy());
        }

        // The reporter path checks sizes before each release; the plain path reacts only to
        // OutOfMemoryError.
        FrameSizeReporter fsreporter = ArrayConverter.castTo(partProcessor, FrameSizeReporter.class);
        if (!ObjectHelper.referenceEquals(fsreporter, null))
        {
            processQueue(fsreporter, queue);
        }
        else
        {
            // fall to partProcessor.Release()
            processList(partProcessor, queue);
        }
    }

    private static void processQueue(FrameSizeReporter processor, IObjectCollection<Rectangle2> queue)
    {
        boolean error = false;
        boolean outOfAlloc = false;
        boolean vertsplit = false;

        for (; ; )
        {
            if (queue.size() <= 0)
            {
                break;
            }

            // The queue is consumed from the front, and splits put the pieces of the current
            // rectangle at the front, so a split rectangle is finished before later ones.
            Rectangle2 rect = queue.getAt(0).copy();
            queue.removeAt(0);

            // A rectangle whose encoded size passes the memory check is released whole; otherwise
            // the queue is split and the rectangle is not released in this iteration.
            try
            {
                // Checking whether we can allocate all
                // the memory required by for decoding
                // at a time.
                if (MemoryUtil.canAllocate(processor.getEncodedSize(rect.copy())))
                {
                    processor.release(rect.copy());
                }
                else
                {
                    // One-element arrays carry the queue and flags back from the helper, since the
                    // helper may replace the queue and update the flags.
                    IObjectCollection[] queueRef = {queue};
                    boolean[] errorRef = {error};
                    boolean[] outOfAllocRef = {outOfAlloc};
                    boolean[] vertsplitRef = {vertsplit};
                    splitAndProcess(processor, rect.copy(), queueRef, errorRef, outOfAllocRef, vertsplitRef);
                    queue = queueRef[0];
                    error = errorRef[0];
                    outOfAlloc = outOfAllocRef[0];
                    vertsplit = vertsplitRef[0];
                }
            }
            catch (OutOfMemoryError e)
            {
                // An OutOfMemoryError during release requeues the rectangle in smaller pieces; it
                // becomes an OutOfMemoryException only once splitting is exhausted.
                IObjectCollection[] queueRef = {queue};
                boolean[] outOfAllocRef = {outOfAlloc};
                boolean[] vertsplitRef = {vertsplit};
                handleOutOfMemory(rect.copy(), queueRef, outOfAllocRef, vertsplitRef);
                queue = queueRef[0];
                outOfAlloc = outOfAllocRef[0];
                vertsplit = vertsplitRef[0];
            }
        }
    }

    private static void splitAndProcess(
            FrameSizeReporter processor,
            Rectangle2 rect,
            IObjectCollection<Rectangle2>[] queueRef,
            boolean[] errorRef,
            boolean[] outOfAllocRef,
            boolean[] vertsplitRef)
    {
        // After the first proactive split, later oversized rectangles skip the search below and
        // use the stepwise fallback.
        if (errorRef[0])
        {
            handleOutOfMemory(rect.copy(), queueRef, outOfAllocRef, vertsplitRef);
            return;
        }

        long bytesPerPixel = processor.getDecodedSize(rect.copy());
        long availMemory = processor.getLimit();
        int splitHeight = rect.getHeight();
        int splitWidth = rect.getWidth();

        // The rectangle goes back to the queue front so the splits below, which rebuild the whole
        // queue, include it.
        queueRef[0].insertAt(0, rect.copy());

        for (; ; )
        {
            // Allocate memory vertically first
            if (splitHeight > 1)
            {
                // Height is halved until the decoded size times the candidate height passes the
                // memory check. Example: 100 rows failing at 50 but fitting at 25 cut every queued
                // rectangle into 25-row stripes.
                splitHeight /= 2;
                // Get memory for smaller height
                if (MemoryUtil.canAllocate(bytesPerPixel * splitHeight))
                {
                    queueRef[0] = splitListVertically(queueRef[0], splitHeight);
                    break;
                }
            }
            else
            {
                // At one-row height the queue is cut into single rows once, then widths are halved
                // the same way using the processor limit.
                if (!vertsplitRef[0])
                {
                    queueRef[0] = splitListVertically(queueRef[0], 1);
                    vertsplitRef[0] = true;
                }

                // A width of 1 cannot shrink further, so allocation is marked exhausted and the
                // next failure throws.
                if (splitWidth <= 1)
                {
                    outOfAllocRef[0] = true;
                    break;
                }

                splitWidth /= 2;
                if (splitWidth < 1)
                {
                    outOfAllocRef[0] = true;
                    break;
                }
                if (MemoryUtil.canAllocate(availMemory * splitWidth))
                {
                    queueRef[0] = splitListHorizontally(queueRef[0], splitWidth);
                    break;
                }
            }

            // The loop also ends when neither dimension can shrink any more.
            if (!(splitHeight > 1 || splitWidth > 1))
            {
                break;
            }
        }

        // The error flag is set on every path, including a successful split.
        errorRef[0] = true;
    }

    private static void handleOutOfMemory(
            Rectangle2 rect,
            IObjectCollection<Rectangle2>[] queueRef,
            boolean[] outOfAllocRef,
            boolean[] vertsplitRef)
    {
        // Escalation: the first failure cuts the queue into single rows, and each later failure
        // splits the queue into columns half the failing rectangle's width. A failure after a
        // one-pixel-wide rectangle throws.
        if (outOfAllocRef[0])
        {
            throw new OutOfMemoryException();
        }
        else if (!vertsplitRef[0])
        {
            vertsplitRef[0] = true;
            queueRef[0].insertAt(0, rect.copy());
            queueRef[0] = splitListVertically(queueRef[0], 1);
        }
        else
        {
            queueRef[0].insertAt(0, rect.copy());
            if (rect.getWidth() / 2 >= 1)
            {
                queueRef[0] = splitListHorizontally(queueRef[0], rect.getWidth() / 2);
            }
            else
            {
                // The rectangle is still requeued once; if it fails again, the exception above is
                // thrown.
                outOfAllocRef[0] = true;
            }
        }
    }

    /**
     * Same loop as processQueue without the size check, so splitting happens only after a release
     * fails with OutOfMemoryError.
     */
    private static void processList(FrameReleaser processor, IObjectCollection<Rectangle2> queue)
    {
        boolean outOfAlloc = false;
        boolean vertsplit = false;

        for (; ; )
        {
            if (queue.size() <= 0)
            {
                break;
            }

            Rectangle2 rect = queue.getAt(0).copy();
            queue.removeAt(0);

            try
            {
                processor.release(rect.copy());
            }
            catch (OutOfMemoryError e)
            {
                IObjectCollection[] queueRef = {queue};
                boolean[] outOfAllocRef = {outOfAlloc};
                boolean[] vertsplitRef = {vertsplit};
                handleOutOfMemory(rect.copy(), queueRef, outOfAllocRef, vertsplitRef);
                queue = queueRef[0];
                outOfAlloc = outOfAllocRef[0];
                vertsplit = vertsplitRef[0];
            }
        }
    }

    /**
     * Rectangles one column wide are kept as they are; wider ones are cut into columns and empty
     * pieces dropped. desiredCapacity must be at least 1, since splitRectangleHorizontally divides
     * by it.
     */
    private static IObjectCollection<Rectangle2> splitListHorizontally(IObjectCollection<Rectangle2> srcList, int desiredCapacity)
    {
        IObjectCollection<Rectangle2> dstList = new ObjectList<Rectangle2>(srcList.size() * 2);

        for (Rectangle2 rect1 : srcList)
        {
            if (rect1.getWidth() > 1)
            {
                for (Rectangle2 rect : splitRectangleHorizontally(rect1.copy(), desiredCapacity))
                {
                    if (rect.getWidth() > 0 && rect.getHeight() > 0)
                    {
                        dstList.append(rect.copy());
                    }
                }
            }
            else
            {
                dstList.append(rect1.copy());
            }
        }

        return dstList;
    }

    private static IObjectCollection<Rectangle2> splitRectangleHorizontally(Rectangle2 rect, int desiredCapacity)
    {
        IObjectCollection<Rectangle2> lines = new ObjectList<Rectangle2>((rect.getWidth() / desiredCapacity));

        for (int startX = rect.getLeft(); startX < rect.getRight(); startX += desiredCapacity)
        {
            int computed = (startX + desiredCapacity);
            // The last column takes the remainder. Example: left 0, width 10 and capacity 4 give
            // widths 4, 4 and 2.
            int width = (computed < rect.getRight()) ? (desiredCapacity) : (rect.getRight() - startX);
            lines.append(new Rectangle2(startX, rect.getTop(), width, rect.getHeight()).copy());
        }

        return lines;
    }

    /**
     * Single-row rectangles pass through; taller ones are cut into stripes of desiredCapacity
     * rows, which must be at least 1.
     */
    private static IObjectCollection<Rectangle2> splitListVertically(IObjectCollection<Rectangle2> srcList, int desiredCapacity)
    {
        IObjectCollection<Rectangle2> dstList = new ObjectList<Rectangle2>();

        for (Rectangle2 rect1 : srcList)
        {
            if (rect1.getHeight() > 1)
            {
                for (Rectangle2 rect : splitRectangleVertically(rect1.copy(), desiredCapacity))
                {
                    if (rect.getWidth() > 0 && rect.getHeight() > 0)
                    {
                        dstList.append(rect.copy());
                    }
                }
            }
            else
            {
                dstList.append(rect1.copy());
            }
        }

        return dstList;
    }

    private static IObjectCollection<Rectangle2> splitRectangleVertically(Rectangle2 rect, int desiredCapacity)
    {
        IObjectCollection<Rectangle2> squares = new ObjectList<Rectangle2>((rect.getHeight() / desiredCapacity));

        // A capacity at or above the height keeps the rectangle whole.
        if (desiredCapacity >= rect.getHeight())
        {
            squares.append(rect.copy());
        }
        else
        {
            int heightModulo = rect.getHeight() % desiredCapacity;
            int stopHeight = rect.getBottom();

            if (heightModulo > 0)
            {
                // Full stripes stop at the last multiple of the capacity, and the remainder
                // becomes one shorter stripe. Example: top 0, height 10 and capacity 4 give 4-row
                // stripes at 0 and 4 and a 2-row stripe at 8.
                stopHeight = rect.getTop() + (rect.getHeight() / desiredCapacity) * desiredCapacity;
            }

            for (int startY = rect.getTop(); startY < stopHeight; startY += desiredCapacity)
            {
                squares.append(new Rectangle2(rect.getLeft(), startY, rect.getWidth(), desiredCapacity).copy());
            }

            // last stripe
            if (heightModulo > 0)
            {
                squares.append(new Rectangle2(rect.getLeft(), stopHeight, rect.getWidth(), heightModulo).copy());
            }
        }

        return squares;
    }

}
