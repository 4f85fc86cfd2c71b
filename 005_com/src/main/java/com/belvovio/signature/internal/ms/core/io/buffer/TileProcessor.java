/*
 * Runs a processor over an area in one or more rectangles, queued in a list and taken from its
 * front one at a time. In interlaced mode the queue holds full-width single rows ordered by
 * interlace pass; otherwise it starts as the whole area. When a rectangle throws OutOfMemoryError
 * it is split in two and both halves are queued next, so work goes on in smaller pieces until a 1
 * by 1 piece still fails.
 */
package com.belvovio.signature.internal.ms.core.io.buffer;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.thirdparty.platform.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.raster.io.buffer.api.BigDecimal2;

/**
 * Provides access to the pixel data of the specified image by processing it on the per-area basis.
 */
public class TileProcessor {
    /**
     * Processes the image for the specified area by using the specified processor.
     *
     * @param areaToProcess    The area to process.
     * @param fullWidth        Full width of the source raster.
     * @param fullHeight       Full height of the source raster.
     * @param partialProcessor The processor to use for that area.
     */
    public static void processTiles(Region areaToProcess, int fullWidth, int fullHeight,
                                    BigDecimal2
                                            partialProcessor) {
        // Only the far edges are checked against the image here; negative left or top and
        // non-positive sizes are rejected in processArea.
        if (areaToProcess.getBottom() > fullHeight) {
            throw new ArgumentOutOfRangeException2("fullHeight", "The rectangle bottom is more than full height.");
        }

        if (areaToProcess.getRight() > fullWidth) {
            throw new ArgumentOutOfRangeException2("fullWidth", "The rectangle right is more than full width.");
        }

        // Passing 1 as width selects interlaced row queuing; the overload below passes 0, so its
        // area is queued as a single tile.
        processArea(areaToProcess.copy(), partialProcessor, 1, fullWidth, fullHeight);
    }

    /**
     * Processes the image for the specified area by using the specified processor.
     *
     * @param areaToProcess    The area to process.
     * @param partialProcessor The processor to use for that area.
     */
    public static void processTiles(Region areaToProcess,
                                    BigDecimal2 partialProcessor) {
        processArea(areaToProcess.copy(), partialProcessor, 0, 0, 0);
    }

    private static void processArea(Region areaToProcess,
                                    BigDecimal2 partialProcessor, int width,
                                    int fullWidth, int fullHeight) {
        if (partialProcessor == null) {
            throw new ArgumentNullException2("partialProcessor");
        }

        // Smallest height or width a split may reach; a 1 by 1 tile that runs out of memory is
        // rethrown.
        final int maxBlockSize = 1;
        if (areaToProcess.getWidth() <= 0) {
            throw new ArgumentOutOfRangeException2("areaToProcess",
                    "The processing area widht must be positive and more than 0.");
        }

        if (areaToProcess.getHeight() <= 0) {
            throw new ArgumentOutOfRangeException2("areaToProcess",
                    "The processing area height must be positive and more than 0.");
        }

        if (areaToProcess.getLeft() < 0) {
            throw new ArgumentOutOfRangeException2("areaToProcess", "The processing area left must be positive.");
        }

        if (areaToProcess.getTop() < 0) {
            throw new ArgumentOutOfRangeException2("areaToProcess", "The processing area top must be positive.");
        }

        ArrayList2 tiles = new ArrayList2<>();
        if (width == 1) {
            // Interlaced mode: queue full-width rows by interlace pass, earliest pass first
            int down = 0;
            int max = areaToProcess.getBottom();
            // down records the latest interlace pass the area touches: odd rows need pass 4, rows
            // 2 mod 4 pass 3, rows 4 mod 8 pass 2, rows 0 mod 8 pass 1. Any 8 consecutive rows
            // include an odd row, so taller areas go straight to 4.
            if (areaToProcess.getHeight() < 8) {
                for (int i = areaToProcess.getTop(); i < max; i++) {
                    if (i % 2 == 1) {
                        down = 4;
                        break;
                    }

                    if (i % 4 == 2) {
                        down = 3;
                    } else {
                        switch (i % 8) {
                            case 0: {
                                down = MathHelper.max(down, 1);
                                break;
                            }
                            case 4: {
                                down = MathHelper.max(down, 2);
                                break;
                            }
                        }
                    }
                }
            } else {
                down = 4;
            }

            // Only the area's own pass stops at the area's bottom; max then becomes the full
            // height, so every earlier pass covers the whole image. Example: row 2 alone in a
            // 10-row image gives down 3, queues row 2, then inserts 4, then 0 and 8 in front, for
            // the order 0, 8, 4, 2.
            if (down == 4) {
                for (int j = 1; j < max; j += 2) {
                    tiles.addItem(new Region(0, j, fullWidth, 1));
                }

                max = fullHeight;
            }

            if (down >= 3) {
                int tileNum = 0;
                for (int j = 2; j < max; j += 4) {
                    // Inserting at rising positions from 0 keeps this pass in ascending row order
                    // ahead of the later passes already queued.
                    tiles.insertItem(tileNum++, new Region(0, j, fullWidth, 1));
                }

                max = fullHeight;
            }

            if (down >= 2) {
                int tileNum = 0;
                for (int j = 4; j < max; j += 8) {
                    tiles.insertItem(tileNum++, new Region(0, j, fullWidth, 1));
                }

                max = fullHeight;
            }

            if (down >= 1) {
                int tileNum = 0;
                for (int j = 0; j < max; j += 8) {
                    tiles.insertItem(tileNum++, new Region(0, j, fullWidth, 1));
                }
            }
        } else {
            tiles.addItem(areaToProcess.copy());
        }

        // Process the queued tiles, splitting a tile in two when memory runs out
        while (tiles.size() > 0) {
            // The tile is removed before it is processed, so a failed tile is never retried whole;
            // only its halves are queued.
            try {
                ((Region) tiles.get_Item(0)).copyTo(areaToProcess);
                tiles.removeAt(0);
                partialProcessor.process(areaToProcess.copy());
            } catch (OutOfMemoryError ex) {
                int width_ = areaToProcess.getWidth();
                int height = areaToProcess.getHeight();
                // Split the area into 2 areas
                if (height > maxBlockSize) {
                    height = height / 2;
                } else if (width_ == maxBlockSize) {
                    throw ex;
                } else {
                    width_ = width_ / 2;
                }

                Region tile1 = new Region(areaToProcess.getLeft(), areaToProcess.getTop(), width_, height);
                Region tile2 = new Region();
                // An unchanged height means the width was halved; the second tile takes the
                // remaining columns, so a width of 5 splits into 2 and 3.
                if (areaToProcess.getHeight() != height) {
                    int tile2Top = areaToProcess.getTop() + height;
                    tile2 = new Region(areaToProcess.getLeft(), tile2Top, width_,
                            areaToProcess.getHeight() - height);
                } else {
                    int tile2Left = areaToProcess.getLeft() + width_;
                    tile2 = new Region(tile2Left, areaToProcess.getTop(),
                            areaToProcess.getWidth() - width_, height);
                }

                // Both halves go to the front of the queue, first half first, so they run before
                // any other queued tile.
                tiles.insertItem(0, tile1.copy());
                tiles.insertItem(1, tile2.copy());
            }
        }
    }
}
