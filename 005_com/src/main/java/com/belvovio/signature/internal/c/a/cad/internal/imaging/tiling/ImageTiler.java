package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.collections.generic.lists.ObjectCollection;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.collections.generic.lists.ObjectList;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.core.operators.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MemoryInfo;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.exceptions.ReduceMemoryException;

import java.util.Iterator;

/**
 * Provides functionality for splitting the image area into tiles and processing
 * each tile independently. Tiles that cannot be processed are split into
 * smaller rows or columns and retried.
 */
public class ImageTiler {

    /**
     * Automatically divides the area of an image to tiles and process the whole
     * area tile by tile.
     *
     * @param areaToProcess the area of the image that is going to be processed.
     * @param partialProcessor the processor that receives the tiles of the image.
     */
    public static void processArea(ImageData areaToProcess, ImageSink partialProcessor) {
        tileAndProcess(areaToProcess.copy(), partialProcessor, 0, 0, 0);
    }

    /**
     * Validates the area, builds the initial list of tiles and processes them.
     *
     * @param areaToProcess the area of the image that is going to be processed.
     * @param partialProcessor the processor that receives the tiles of the image.
     * @param minQualityLoseLevel when 1, the area is split into interlaced single-line rows.
     * @param minimalWidth the width of the interlaced rows.
     * @param minimalHeight the row limit used after the first interlace pass.
     */
    private static void tileAndProcess(ImageData areaToProcess, ImageSink partialProcessor, int minQualityLoseLevel, int minimalWidth, int minimalHeight) {
        if (partialProcessor == null) {
            throw new ArgumentNullException2("partialProcessor");
        }
        // Left and top may be 0, but width and height must be at least 1.
        if (areaToProcess.getWidth() <= 0) {
            throw new ArgumentOutOfRangeException2("areaToProcess", "The processing area widht must be positive and more than 0.");
        }
        if (areaToProcess.getHeight() <= 0) {
            throw new ArgumentOutOfRangeException2("areaToProcess", "The processing area height must be positive and more than 0.");
        }
        if (areaToProcess.getLeft() < 0) {
            throw new ArgumentOutOfRangeException2("areaToProcess", "The processing area left must be positive.");
        }
        if (areaToProcess.getTop() < 0) {
            throw new ArgumentOutOfRangeException2("areaToProcess", "The processing area top must be positive.");
        }

        ObjectCollection<ImageData> obj = new ObjectList<ImageData>();
        // Only reached with minQualityLoseLevel 1. processArea passes 0, so from there the whole
        // area is a single tile.
        if (minQualityLoseLevel == 1) {
            int probability = 0;
            int mcuBasedTilesLoadLevelCalculationLimit = areaToProcess.getBottom();
            //probing area
            if (areaToProcess.getHeight() < 8) {
                for (int i = areaToProcess.getTop(); i < mcuBasedTilesLoadLevelCalculationLimit; i++) {
                    if (i % 2 == 1) {
                        probability = 4;
                        break;
                    }
                    else if (i % 4 == 2) {
                        probability = 3;
                    }
                    else {
                        int rem = i % 8;
                        if (rem == 4) {
                            probability = MathUtils.max(probability, 2);
                        }
                        else if (rem == 0) {
                            probability = MathUtils.max(probability, 1);
                        }
                    }
                }
            }
            else {
                probability = 4;
            }

            // Rows are queued in interlace pass order. Inserting at the front in increasing order
            // puts rows 0, 8, 16… first, then 4, 12…, then 2, 6…, and the odd rows last.
            if (probability == 4) {
                for (int j = 1; j < mcuBasedTilesLoadLevelCalculationLimit; j += 2) {
                    obj.addItem(new ImageData(0, j, minimalWidth, 1));
                }
                // After the first pass that runs, later passes stop at minimalHeight instead of
                // the area bottom.
                mcuBasedTilesLoadLevelCalculationLimit = minimalHeight;
            }
            if (probability >= 3) {
                int insertAtPos5 = 0;
                for (int k = 2; k < mcuBasedTilesLoadLevelCalculationLimit; k += 4) {
                    obj.insertItem(insertAtPos5++, new ImageData(0, k, minimalWidth, 1));
                }
                mcuBasedTilesLoadLevelCalculationLimit = minimalHeight;
            }
            if (probability >= 2) {
                int insertAtPos5 = 0;
                for (int k = 4; k < mcuBasedTilesLoadLevelCalculationLimit; k += 8) {
                    obj.insertItem(insertAtPos5++, new ImageData(0, k, minimalWidth, 1));
                }
                mcuBasedTilesLoadLevelCalculationLimit = minimalHeight;
            }
            if (probability >= 1) {
                int insertAtPos5 = 0;
                for (int k = 0; k < mcuBasedTilesLoadLevelCalculationLimit; k += 8) {
                    obj.insertItem(insertAtPos5++, new ImageData(0, k, minimalWidth, 1));
                }
            }
        }
        else {
            obj.addItem((areaToProcess.copy()));
        }

        // processTiles sizes tiles in advance when asType yields a SizedImageSink. Other sinks get
        // processRegionsFallback, which splits only after flush throws.
        SizedImageSink isizedIp = (SizedImageSink) MathUtil.asType(partialProcessor, SizedImageSink.class);
        if (!ObjectHelper.referenceEquals(isizedIp, null)) {
            processTiles(isizedIp, obj);
        }
        else {
            processRegionsFallback(partialProcessor, obj);
        }
    }

    private static void processTiles(SizedImageSink partialProcessor, ObjectCollection<ImageData> obj) {

        // single-element arrays, so that the retry helpers can update the flags
        boolean[] minimalSplitDone = {false}, minimalWidthBreakDone = {false};
        boolean mcuBasedHalvingDone = false;

        while (obj.size() > 0) {
            // The queue is consumed from the front, and every retry path reinserts at index 0, so
            // pieces of a failed tile are processed before tiles queued earlier.
            ImageData tileToProcess = ((ImageData) obj.get_Item(0)).copy();
            obj.removeAt(0);

            try {
                long dataSize = partialProcessor.getOffset(tileToProcess.copy());
                if (FormatException2.isAllowedSize(dataSize)) {
                    partialProcessor.flush(tileToProcess.copy());
                }
                else {
                    // the tile is too large: the tile sizes are found once by halving,
                    // later failures split the tile manually

                    // find max size by halvings
                    if (!mcuBasedHalvingDone) {
                        long pixelSize = partialProcessor.getLength(tileToProcess.copy());
                        long maxDataSize = partialProcessor.getSize();

                        int tileMinHeight = tileToProcess.getHeight();
                        int tileMinWidth = tileToProcess.getWidth();
                        // The oversized tile is requeued first so that the whole-queue split below
                        // includes it.
                        obj.insertItem(0, tileToProcess.copy());

                        // Height is halved until a row count passes, so for height 100 the tries
                        // are 50, 25, 12, 6, 3 and 1. Width halving starts only after height 1,
                        // with the size taken as maxDataSize times the width.
                        do {
                            // halving the height
                            if (tileMinHeight > 1) {
                                tileMinHeight = tileMinHeight / 2;

                                dataSize = pixelSize * tileMinHeight;
                                if (FormatException2.isAllowedSize(dataSize)) {
                                    // split all tiles in the list to tiles of the minimum size
                                    obj = splitAllRows(obj, tileMinHeight);
                                    break;
                                }
                            }
                            else {
                                if (!minimalSplitDone[0]) {
                                    // split all tiles to 1 pixel rows
                                    // this minimal split will be done only once for all tiles
                                    obj = splitAllRows(obj, 1);
                                    // we want to remember we already did a minimum split
                                    minimalSplitDone[0] = true;
                                }

                                // break the loop when we cannot half the tile down
                                if (tileMinWidth <= 1) {
                                    minimalWidthBreakDone[0] = true;
                                    break;
                                }

                                tileMinWidth = tileMinWidth / 2;
                                // tile size 0 is not allowed (for example tile with 1px width halved to 0px width)
                                // in that case we break without splitting tiles by width
                                if (tileMinWidth < 1) {
                                    minimalWidthBreakDone[0] = true;
                                    break;
                                }

                                // halving the width
                                dataSize = maxDataSize * tileMinWidth;
                                if (FormatException2.isAllowedSize(dataSize)) {
                                    //split all tiles in the list to tiles of the minimum size
                                    obj = splitAllColumns(obj, tileMinWidth);
                                    break;
                                }
                            }
                        }
                        while (tileMinHeight > 1 || tileMinWidth > 1);
                        // Set whether or not a passing size was found, so this search runs once
                        // and every later oversized tile goes to retryHalved.
                        mcuBasedHalvingDone = true;
                    }
                    else {
                        // after the halving has been done once, the tile is split manually
                        obj = retryHalved(tileToProcess.copy(), obj, minimalWidthBreakDone, minimalSplitDone);
                    }
                }
            }
            catch (ReduceMemoryException exception) {
                // split the current tile into the bounds defined by the reducing factor
                obj = retryWithReduceFactor(tileToProcess.copy(), obj, minimalWidthBreakDone, minimalSplitDone, (int) exception.getReduceMemoryFactor());
            }
            catch (OutOfMemoryError e) {
                // For the loader with this class name the tile is retried in rows of 200 lines,
                // while other sinks go straight to one-line rows. An OutOfMemoryError thrown by
                // the retry helper here propagates out of processTiles.
                String name = partialProcessor.getClass().getName();
                if (name.equals("com.belvovio.signature.internal.c.a.cad.internal.imaging_internal.fileformats.dng.DngImageLoader$PartialLoader")) {
                    obj = retryWithRowSplit(tileToProcess, obj, minimalWidthBreakDone, minimalSplitDone, 200);
                }
                else {
                    obj = retryHalved(tileToProcess, obj, minimalWidthBreakDone, minimalSplitDone);
                }
            }
        }
    }

    private static void processRegionsFallback(ImageSink dp, ObjectCollection<ImageData> obj) {
        // single-element arrays, so that the retry helpers can update the flags
        boolean[] minSplitDone = {false}, minWidthSplitDone = {false};
        // Tiles are pre-split before the first flush. For the loader with this name the split
        // follows estimated memory; for other sinks it keeps every tile within Integer.MAX_VALUE
        // pixels.
        subdivideForMemory(dp, obj, (Object) dp);

        int tileHeightPart = 1;

        while (obj.size() > 0) {
            ImageData tile = obj.get_Item(0);
            obj.removeAt(0);

            try {
                dp.flush(tile.copy());
            }
            catch (ReduceMemoryException e2) {
                if (tileHeightPart >= tile.getHeight()) {
                    tileHeightPart = 1;
                }
                obj = retryWithReduceFactor(tile.copy(), obj, minSplitDone, minWidthSplitDone, (int) e2.getReduceMemoryFactor());
            }
            catch (NegativeArraySizeException | OutOfMemoryError | ArithmeticException e) {
                if (tileHeightPart >= tile.getHeight()) {
                    tileHeightPart = 1;
                }
                obj = retryWithRowSplit(tile.copy(), obj, minSplitDone, minWidthSplitDone, tileHeightPart);
                tileHeightPart = 1;
            }
        }
    }

    private static void subdivideForMemory(ImageSink dp, ObjectCollection<ImageData> obj, Object owner) {
        ObjectList<ImageData> newTiles = new ObjectList<ImageData>();
        boolean someTilesSplit = false;

        String name = dp.getClass().getName();
        if (name
                .equals("com.belvovio.signature.internal.c.a.cad.internal.imaging_internal.fileformats.dng.DngImageLoader$PartialLoader")) {
            // The budget is half of what MemoryInfo.getTotalMemory(true) reports, unless
            // FormatException2.getMemoryLimit() is nonzero.
            long memoryLimit = MemoryInfo.getTotalMemory(true) / 2;
            if (FormatException2.getMemoryLimit() != 0) {
                memoryLimit = FormatException2.getMemoryLimit();
            }

            for (int i = 0; i < obj.size(); i++) {
                ImageData tile = obj.get_Item(i);
                long pixels2 = ((long) tile.getWidth() * tile.getHeight());
                // 68 bytes per pixel are assumed. For 10000 x 1000 pixels that is 680,000,000;
                // with a limit of 256,000,000, numTiles is 3 and tileHeight 333, giving rows of
                // 333, 333, 333 and 1.
                long requiredMemory = pixels2 * 64 + pixels2 * 4;
                if (tile.getHeight() <= 1) {
                    newTiles.addItem(tile);
                    continue;
                }

                if (pixels2 > Integer.MAX_VALUE) {
                    // Tiles over Integer.MAX_VALUE pixels cap the limit at this constant, and the
                    // cap stays for the tiles that follow.
                    memoryLimit = memoryLimit > 7730941128L ? 7730941128L : memoryLimit;
                }
                if (requiredMemory > memoryLimit) {
                    int numTiles = (int) (requiredMemory / memoryLimit) + 1;
                    int tileHeight = tile.getHeight() / numTiles;
                    if (tileHeight < 1) {
                        tileHeight = 1;
                    }

                    // Fresh flag arrays make retryWithRowSplit take its row branch. It puts the
                    // tile at the front of newTiles and splits all tiles collected there to
                    // tileHeight.
                    newTiles = (ObjectList<ImageData>) retryWithRowSplit(tile.copy(), newTiles, new boolean[] {false}, new boolean[] {false}, tileHeight);
                    someTilesSplit = true;
                }
                else {
                    newTiles.addItem(tile);
                }
            }
        }
        else {
            for (int i = 0; i < obj.size(); i++) {
                ImageData tile = obj.get_Item(i);
                long pixels2 = ((long) tile.getWidth() * tile.getHeight());
                if (tile.getHeight() > 1 && pixels2 >= Integer.MAX_VALUE) {
                    int tW = tile.getWidth(), dh = tile.getHeight();
                    int th = dh;
                    // The row count is halved until a strip holds at most Integer.MAX_VALUE
                    // pixels. Width 100000 and height 30001 give th 15000 and strips of 15000,
                    // 15000 and 1 rows.
                    while (th > 1 && (long) th * tW > Integer.MAX_VALUE) {
                        th = (th >> 1);
                    }
                    if ((long) th * tW > Integer.MAX_VALUE) {
                        // even a single row is too large, split the tile
                        newTiles = (ObjectList<ImageData>) retryHalved(tile.copy(), newTiles, new boolean[] {false}, new boolean[] {false});
                    }
                    else {
                        int coorY = tile.getY();
                        int coorX = tile.getX();
                            
                        while (dh > 0) {
                            ImageData tmpRect = new ImageData(coorX, coorY, tW, th);
                            newTiles.add(tmpRect);
                            dh = dh - th;
                            coorY = (coorY + th);
                                
                            // The last strip takes whatever rows remain.
                            if (dh < th) {
                                th = dh;
                            }
                        }
                    }

                    someTilesSplit = true;
                }
                else {
                    newTiles.add(tile);
                }
            }
        }

        // The caller's list is refilled in place because this method returns nothing. When no tile
        // was split, it is left untouched.
        if (someTilesSplit) {
            obj.clear();
            for (int i = 0; i < newTiles.size(); i++) {
                obj.addItem((ImageData) newTiles.get(i));
            }
        }
        newTiles.clear();
        newTiles = null;
    }

    private static ObjectCollection<ImageData> retryWithReduceFactor(ImageData tileToProcess, ObjectCollection<ImageData> obj, boolean[] mcuBasedHalvingDone, boolean[] mcuBasedHalvingFailed, int reduceMemoryFactor) {
        // the tile is split into groups of rows whose height is reduced by the factor
        int maxHeight = tileToProcess.getHeight() / reduceMemoryFactor;
        maxHeight = MathUtils.max(1, maxHeight);
        return retryWithRowSplit(tileToProcess.copy(), obj, mcuBasedHalvingDone, mcuBasedHalvingFailed, maxHeight);
    }

    private static ObjectCollection<ImageData> retryHalved(ImageData tileToProcess, ObjectCollection<ImageData> obj, boolean[] mcuBasedHalvingDone, boolean[] mcuBasedHalvingFailed) {
        return retryWithRowSplit(tileToProcess.copy(), obj, mcuBasedHalvingDone, mcuBasedHalvingFailed, 1);
    }

    /**
     * Each failure moves one step down a ladder shared through the two flag arrays: rows of
     * maxHeight lines, then, once one-line rows were requested, columns of half the failing tile's
     * width, then marking the end, and on the next call an OutOfMemoryError is thrown.
     */
    private static ObjectCollection<ImageData> retryWithRowSplit(ImageData tileToProcess, ObjectCollection<ImageData> obj, boolean[] minSplitDone, boolean[] minWidthSplitDone, int maxHeight) {
        // the tile is split into rows first; once rows of one line were made,
        // it is split into narrower columns
        if (minSplitDone[0]) {
            // fail cause we cannot split the tile into smaller units
            throw (new OutOfMemoryError());
        }
        else if (!minWidthSplitDone[0]) {
            // Set before the split: only a one-line row split moves later calls to column
            // splitting, so any larger maxHeight leaves the next failure on the row branch.
            minWidthSplitDone[0] = maxHeight == 1;

            // The failing tile goes back to the front so the split below covers it and its pieces
            // run before the rest of the queue.
            obj.insertItem(0, tileToProcess.copy());
            
            obj = (ObjectCollection) splitAllRows(obj, maxHeight);
        }
        else {
            // split the tiles to even smaller width-row units
            obj.insertItem(0, tileToProcess.copy());
            int tintTileWidth = tileToProcess.getWidth() / 2;
            if (tintTileWidth >= 1) {
                // Every queued tile wider than one pixel is split to half the failing tile's
                // width, not just the failing tile. A one-pixel-wide tile cannot be halved, so it
                // is requeued unchanged and the next failure throws.
                obj = (ObjectCollection) splitAllColumns(obj, tileToProcess.getWidth() / 2);
            }
            else {
                minSplitDone[0] = true;
            }
        }

        return obj;
    }

    private static ObjectCollection<ImageData> splitAllColumns(ObjectCollection<ImageData> list, int width) {
        ObjectCollection<ImageData> splitList = new ObjectList<>(list.size() * 2);
        for (ImageData tile : (Iterable<ImageData>) list) {
            // One-pixel-wide tiles cannot be narrowed and are kept as they are.
            if (tile.getWidth() > 1) {
                for (ImageData tmp : (Iterable<ImageData>) splitIntoColumns(tile.copy(), width)) {
                    if (tmp.getWidth() > 0 && tmp.getHeight() > 0) {
                        splitList.addItem(tmp.copy());
                    }
                }
            }
            else {
                splitList.addItem(tile.copy());
            }
        }
        return splitList;
    }

    private static ObjectCollection<ImageData> splitIntoColumns(ImageData bigTile, int optimalWidth) {
        // optimalWidth must be at least 1, since it divides the width here and steps the loop.
        ObjectCollection<ImageData> splitTiles = new ObjectList<>(bigTile.getWidth() / optimalWidth);

        for (int x = bigTile.getLeft(); x < bigTile.getRight(); x += optimalWidth) {
            // The last column takes the remainder, so width 10 split by 4 gives 4, 4 and 2.
            int width = x + optimalWidth < bigTile.getRight() ? optimalWidth : (bigTile.getRight() - x);
            ImageData newTile = new ImageData(x, bigTile.getTop(), width, bigTile.getHeight());
            splitTiles.addItem(newTile.copy());
        }
        return splitTiles;
    }

    private static ObjectCollection<ImageData> splitAllRows(ObjectCollection<ImageData> list, int height) {
        ObjectCollection<ImageData> splitList = new ObjectList<>();
        Iterator iterator = list.getIterator();
        while (iterator.hasNext()) {
            ImageData tile = (ImageData) iterator.next();
            // One-line tiles are kept as they are, and the order of tiles is preserved.
            if (tile.getHeight() > 1) {
                Iterator tmpIterator = splitIntoRows(tile.copy(), height).getIterator();
                while (tmpIterator.hasNext()) {
                    ImageData tmp = (ImageData) tmpIterator.next();
                    if (tmp.getWidth() > 0 && tmp.getHeight() > 0) {
                        splitList.addItem(tmp.copy());
                    }
                }
            }
            else {
                splitList.addItem(tile.copy());
            }
        }
        return splitList;
    }

    private static ObjectCollection<ImageData> splitIntoRows(ImageData bigTile, int optimalHeight) {
        // optimalHeight must be at least 1, because the capacity divides by it before the check
        // below.
        ObjectCollection<ImageData> splitTiles = new ObjectList<>(bigTile.getHeight() / optimalHeight);
        // we dont want to split
        if (optimalHeight >= bigTile.getHeight()) {
            splitTiles.addItem(bigTile.copy());
        }
        else {
            int heightRest = bigTile.getHeight() % optimalHeight;
            int squareEndOfCalculation = bigTile.getBottom();
            // if the height is not a multiple of the tile height, the full-height tiles end earlier
            if (heightRest > 0) {
                // Height 10 with rows of 4 ends the full rows at top + 8, and the rest adds a
                // 2-line row.
                squareEndOfCalculation = bigTile.getTop() + (bigTile.getHeight() / optimalHeight) * optimalHeight;
            }

            for (int y = bigTile.getTop(); y < squareEndOfCalculation; y += optimalHeight) {
                ImageData newTile = new ImageData(bigTile.getLeft(), y, bigTile.getWidth(), optimalHeight);
                splitTiles.addItem(newTile.copy());
            }
            //if there is any division rest we have to add the last unevenly sized tile
            if (heightRest > 0) {
                ImageData newTile = new ImageData(bigTile.getLeft(), squareEndOfCalculation, bigTile.getWidth(), heightRest);
                splitTiles.addItem(newTile.copy());
            }
        }
        return splitTiles;
    }

}
