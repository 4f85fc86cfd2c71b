/*
 * Draws a rectangular area through a Painter one queued tile at a time, splitting tiles into
 * smaller strips whenever drawing runs out of memory or is estimated not to fit. Both public entry
 * points go through processTiles, which validates the area and builds the queue: either the area
 * itself or, in row mode, full-width single-row rectangles grouped by row residue. The queue goes
 * to processPartialTiles when the painter is also a SizeEstimator, and to processItemsWithFallback
 * otherwise. Both loops take the head of the queue and, on failure, put the tile back at the front
 * and re-split the whole queue, first into thinner row strips and then into narrower column
 * strips. One-element boolean arrays carry the splitting stage between helpers, and once splitting
 * is marked exhausted the next failure surfaces as OutOfMemoryError.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Rectangle;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.MemoryReductionException;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.c.a.i.internal.helpers.MathHelper;
import com.belvovio.signature.internal.c.a.i.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.multithreading.ThreadContext;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.IGenericList;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.ObjectList;

import java.util.Iterator;

public class RegionTiler {
    /**
     * Requires the area to lie within boundWidth by boundHeight, then tiles it in row mode, where
     * every queued row spans the whole bound width from x 0 rather than only the area's own
     * columns.
     */
    public static void processAreaWithinBounds(Rectangle area, int boundWidth, int boundHeight, Painter painter) {
        if (area.getBottom() > boundHeight) {
            throw new ArgumentException("fullHeight", "The rectangle bottom is more than full height.");
        }
        if (area.getRight() > boundWidth) {
            throw new ArgumentException("fullWidth", "The rectangle right is more than full width.");
        }
        processTiles(area.Clone(), painter, 1, boundWidth, boundHeight);
    }

    /**
     * Queues the area as one item without a bound check; it is split only if drawing fails or its
     * estimate is too large.
     */
    public static void processArea(Rectangle area, Painter painter) {
        processTiles(area.Clone(), painter, 0, 0, 0);
    }

    /**
     * tilabilityClassifier 1 selects row mode, and any other value queues the area unchanged. Left
     * and top may be zero, but width and height must be at least one.
     */
    private static void processTiles(Rectangle rect, Painter painter, int tilabilityClassifier, int boundWidth, int boundHeight) {
        if (painter == null) {
            throw new ArgumentNullException("partialProcessor");
        }
        if (rect.getWidth() <= 0) {
            throw new ArgumentException("areaToProcess", "The processing area widht must be positive and more than 0.");
        }
        if (rect.getHeight() <= 0) {
            throw new ArgumentException("areaToProcess", "The processing area height must be positive and more than 0.");
        }
        if (rect.getLeft() < 0) {
            throw new ArgumentException("areaToProcess", "The processing area left must be positive.");
        }
        if (rect.getTop() < 0) {
            throw new ArgumentException("areaToProcess", "The processing area top must be positive.");
        }

        ObjectList<Rectangle> items = new ObjectList<>();
        // Row mode picks a level: rows at 0 mod 8 (1), 4 mod 8 (2), 2 mod 4 (3) and odd rows (4),
        // each level including the groups below it. Under eight rows, the level is the highest
        // group that any row falls in; for example, rows 4 to 5 give 4 because row 5 is odd, and
        // row 4 alone gives 2.
        if (tilabilityClassifier == 1) {
            int tilability = 0;
            int bottom = rect.getBottom();
            if (rect.getHeight() < 8) {
                for (int y = rect.getTop(); y < bottom; y++) {
                    if (y % 2 == 1) {
                        // an odd row needs every pass of rows
                        tilability = 4;
                        break;
                    }
                    // Plain assignment is enough here because only level 4, which breaks out of
                    // the loop, ranks above 3.
                    if (y % 4 == 2) {
                        tilability = 3;
                    } else {
                        int oop = y % 8;
                        if (oop == 4) {
                            tilability = MathHelper.max(tilability, 2);
                        } else if (oop == 0) {
                            tilability = MathHelper.max(tilability, 1);
                        }
                    }
                }
            } else {
                // Eight or more consecutive rows always contain an odd row.
                tilability = 4;
            }

            // Groups are built from the highest level down, and each lower group is inserted at
            // the front in ascending order, so the final queue is 0 mod 8, then 4 mod 8, then 2
            // mod 4, then odd rows. Only the first group built stops at the area's bottom; later
            // groups run to boundHeight.
            if (tilability == 4) {
                for (int y = 1; y < bottom; y += 2) {
                    items.addItem(new Rectangle(0, y, boundWidth, 1));
                }
                bottom = boundHeight;
            }

            if (tilability >= 3) {
                int tileIndex = 0;
                for (int y = 2; y < bottom; y += 4) {
                    items.insertItem(tileIndex++, new Rectangle(0, y, boundWidth, 1));
                }
                bottom = boundHeight;
            }

            if (tilability >= 2) {
                int tileIndex = 0;
                for (int y = 4; y < bottom; y += 8) {
                    items.insertItem(tileIndex++, new Rectangle(0, y, boundWidth, 1));
                }
                bottom = boundHeight;
            }

            // Example: row 4 alone with boundHeight 16 first queues row 4, then inserts rows 0 and
            // 8 before it, giving 0, 8, 4.
            if (tilability >= 1) {
                int tileIndex = 0;
                for (int y = 0; y < bottom; y += 8) {
                    items.insertItem(tileIndex++, new Rectangle(0, y, boundWidth, 1));
                }
            }
        } else {
            items.addItem(rect.Clone());
        }

        // A painter that can estimate its memory needs gets the estimate-first loop; any other
        // painter is tried directly and split on failure.
        SizeEstimator se = TypeHelper.tryCast(painter, SizeEstimator.class);
        if (!ArrayHelper.referenceEquals(se, null)) {
            processPartialTiles(se, items);
        } else {
            processItemsWithFallback(painter, items);
        }
    }

    /**
     * Drains the queue from the front, drawing a tile only if ArrayAllocator.canAllocate accepts
     * its estimated size and splitting it beforehand otherwise. The flags persist across tiles, so
     * once single rows are reached or the size-based search has run, later tiles skip those
     * stages.
     */
    private static void processPartialTiles(SizeEstimator _sizeEstimator, IGenericList<Rectangle> items) {
        ThreadContext ctx = ThreadContext.getCurrent();
        boolean allItemsAreAllocateble = false; // set when tiles cannot be split any further
        boolean packOrnaments = false; // set once tiles were split into single rows
        boolean tried1DSubdivision = false; // set once the size-based subdivision was tried

        while (items.size() > 0) {
            // Checked before every tile, so an interrupted thread stops between tiles and leaves
            // the rest of the queue undrawn.
            if (ctx != null && ctx.isInterrupted()) {
                throw new CoreOperationException("The operation has been interrupted");
            }

            Rectangle curTile = items.get_Item(0);
            items.removeAt(0);
            try {
                // process directly when the estimated size can be allocated
                if (ArrayAllocator.canAllocate(_sizeEstimator.estimateSize(curTile))) {
                    _sizeEstimator.draw(curTile.Clone());
                } else {
                    // The one-element arrays let the helpers replace the queue and update the
                    // flags; the values are copied back only after a normal return, so a throw
                    // from inside leaves the locals unchanged.
                    IGenericList[] itemHolder = {items};
                    boolean[] allItemsAreAllocatebleHolder = {allItemsAreAllocateble};

                    boolean[] tried1DSubdivisionHolder = {tried1DSubdivision};

                    boolean[] packOrnamentsHolder = {packOrnaments};

                    splitAndProcess(_sizeEstimator, curTile.Clone(), itemHolder, allItemsAreAllocatebleHolder, tried1DSubdivisionHolder, packOrnamentsHolder);

                    items = itemHolder[0];
                    allItemsAreAllocateble = allItemsAreAllocatebleHolder[0];
                    tried1DSubdivision = tried1DSubdivisionHolder[0];
                    packOrnaments = packOrnamentsHolder[0];
                }
            } catch (MemoryReductionException mrex) {
                // The exception supplies the divisor applied to the tile height.
                int reduceMemoryFactor = (int) mrex.getReduceMemoryFactor();
                IGenericList[] itemHolder = {items};
                boolean[] allItemsAreAllocatebleHolder = {allItemsAreAllocateble};

                boolean[] packOrnamentsHolder = {packOrnaments};

                splitByFactor(curTile.Clone(), itemHolder, allItemsAreAllocatebleHolder, packOrnamentsHolder, reduceMemoryFactor);

                items = itemHolder[0];
                allItemsAreAllocateble = allItemsAreAllocatebleHolder[0];
                packOrnaments = packOrnamentsHolder[0];
            } catch (OutOfMemoryError oom) {
                // Memory ran out while drawing: the tile goes to single rows, or to half-width
                // strips once rows are reached.
                IGenericList[] itemHolder = {items};
                boolean[] allItemsAreAllocatebleHolder = {allItemsAreAllocateble};

                boolean[] packOrnamentsHolder = {packOrnaments};

                splitIntoRows(curTile, itemHolder, allItemsAreAllocatebleHolder, packOrnamentsHolder);

                items = itemHolder[0];
                allItemsAreAllocateble = allItemsAreAllocatebleHolder[0];
                packOrnaments = packOrnamentsHolder[0];
            }
        }
    }

    // Re-queues the tile split into pieces whose estimated size can be allocated.
    private static void splitAndProcess(SizeEstimator _sizeEstimator, Rectangle curTile, IGenericList<Rectangle>[] items, boolean[] allItemsAreAllocateble, boolean[] tried1DSubdivision, boolean[] packOrnaments) {
        // Only the first oversized tile gets the size-based search: compressedSize is multiplied
        // by candidate strip heights and length by candidate widths, halving height first and
        // width after. The tile is put back at the front, and each split rewrites the whole queue,
        // so every queued rectangle is cut to the chosen size. Later oversized tiles go straight
        // to splitIntoRows.
        if (!tried1DSubdivision[0]) {
            long compressedSize = _sizeEstimator.estimateCompressedSize(curTile.Clone());
            long length = _sizeEstimator.getLength();
            int loopX = curTile.getHeight();
            int loopY = curTile.getWidth();

            items[0].insertItem(0, curTile.Clone());

            // For a 100-row tile, the candidate heights are 50, 25, 12, 6, 3 and 1; if 25 is the
            // first accepted, the queue becomes 25-row strips.
            do {
                if (loopX > 1) {
                    loopX /= 2;
                    if (ArrayAllocator.canAllocate(compressedSize * loopX)) {
                        items[0] = splitVertically(items[0], loopX);
                        break;
                    }
                } else {
                    // Once the height is exhausted, the queue is cut to single rows one time and
                    // then the width is halved; a width of one leaves nothing to try and marks
                    // splitting as exhausted.
                    if (!packOrnaments[0]) {
                        items[0] = splitVertically(items[0], 1);
                        packOrnaments[0] = true;
                    }
                    if (loopY <= 1) {
                        allItemsAreAllocateble[0] = true;
                        break;
                    }
                    loopY /= 2;
                    if (loopY < 1) {
                        allItemsAreAllocateble[0] = true;
                        break;
                    }
                    if (ArrayAllocator.canAllocate(length * loopY)) {
                        items[0] = splitHorizontally(items[0], loopY);
                        break;
                    }
                }
            } while (loopX > 1 || loopY > 1);

            tried1DSubdivision[0] = true;
            return;
        }
        splitIntoRows(curTile.Clone(), items, allItemsAreAllocateble, packOrnaments);
    }

    /**
     * Example: a 100-row tile with factor 3 becomes strips of 33, 33, 33 and 1 rows; a factor
     * larger than the height still yields one-row strips through the minimum of 1.
     */
    private static void splitByFactor(Rectangle curTile, IGenericList<Rectangle>[] items, boolean[] allItemsAreAllocateble, boolean[] isThinEnough, int reduceMemoryFactor) {
        int miniStrip = MathHelper.max(1, curTile.getHeight() / reduceMemoryFactor);
        splitIntoSlices(curTile.Clone(), items, allItemsAreAllocateble, isThinEnough, miniStrip);
    }

    /**
     * With a strip height of 1, the first call cuts every queued rectangle into single rows and
     * sets isThinEnough.
     */
    private static void splitIntoRows(Rectangle curTile, IGenericList<Rectangle>[] items, boolean[] allItemsAreAllocateble, boolean[] isThinEnough) {
        splitIntoSlices(curTile.Clone(), items, allItemsAreAllocateble, isThinEnough, 1);
    }

    /**
     * Each call advances splitting one stage. Until isThinEnough is set, it re-queues the tile and
     * cuts the queue into miniStrip-row strips, setting the flag only when miniStrip is 1. After
     * that, it cuts the queue to half the tile width; for example, a 7-wide tile becomes strips of
     * 3, 3 and 1. A one-column tile is re-queued whole and marks splitting as exhausted.
     */
    private static void splitIntoSlices(Rectangle curTile, IGenericList<Rectangle>[] items, boolean[] allItemsAreAllocateble, boolean[] isThinEnough, int miniStrip) {
        // When raised from a catch handler, this error leaves the drawing loop and ends the whole
        // operation.
        if (allItemsAreAllocateble[0]) {
            // nothing left to split
            throw new OutOfMemoryError();
        }

        if (!isThinEnough[0]) {
            if (miniStrip == 1) {
                isThinEnough[0] = true;
            }
            items[0].insertItem(0, curTile.Clone());
            items[0] = splitVertically(items[0], miniStrip);
        } else {
            items[0].insertItem(0, curTile.Clone());
            if (curTile.getWidth() / 2 >= 1) {
                items[0] = splitHorizontally(items[0], curTile.getWidth() / 2);
            } else {
                allItemsAreAllocateble[0] = true;
            }
        }
    }

    /**
     * Tries each queued tile directly and reacts by failure type: MemoryReductionException splits
     * by its factor, and NegativeArraySizeException, OutOfMemoryError and ArithmeticException go
     * through splitIntoSlices. slices starts at 1 and is only ever set to 1, so those cases split
     * into single rows first and halve widths afterwards.
     */
    private static void processItemsWithFallback(Painter painter, IGenericList<Rectangle> items) {
        ThreadContext ctx = ThreadContext.getCurrent();
        boolean allItemsAreAllocateble = false; // set when tiles cannot be split any further
        boolean ornamentsPacked = false;

        // split areas whose pixel count reaches Integer.MAX_VALUE
        splitOversizedAreas(painter, items, painter);

        Rectangle curTile;
        int slices = 1;
        while (items.size() > 0) {
            if (ctx != null && ctx.isInterrupted()) {
                throw new CoreOperationException("The operation has been interrupted.");
            }
            // The pieces of a failed tile are inserted at the front, so they are drawn before any
            // later tile.
            curTile = items.get_Item(0);
            items.removeAt(0);

            try {
                painter.draw(curTile.Clone());
            } catch (MemoryReductionException mrex) {
                if (slices >= curTile.getHeight()) {
                    slices = 1;
                }

                IGenericList[] itemsHolder = {items};
                boolean[] allItemsAreAllocatebleHolder = {allItemsAreAllocateble};

                boolean[] ornamentsPackedHolder = {ornamentsPacked};

                splitByFactor(curTile.Clone(), itemsHolder, allItemsAreAllocatebleHolder, ornamentsPackedHolder, (int) mrex.getReduceMemoryFactor());

                items = itemsHolder[0];
                allItemsAreAllocateble = allItemsAreAllocatebleHolder[0];
                ornamentsPacked = ornamentsPackedHolder[0];
            } catch (NegativeArraySizeException nasex) {
                if (slices >= curTile.getHeight()) {
                    slices = 1;
                }

                IGenericList[] itemsHolder = {items};
                boolean[] allItemsAreAllocatebleHolder = {allItemsAreAllocateble};

                boolean[] ornamentsPackedHolder = {ornamentsPacked};

                splitIntoSlices(curTile.Clone(), itemsHolder, allItemsAreAllocatebleHolder, ornamentsPackedHolder, slices);

                items = itemsHolder[0];
                allItemsAreAllocateble = allItemsAreAllocatebleHolder[0];
                ornamentsPacked = ornamentsPackedHolder[0];

                slices = 1;
            } catch (OutOfMemoryError oomex) {
                if (slices >= curTile.getHeight()) {
                    slices = 1;
                }

                IGenericList[] itemsHolder = {items};
                boolean[] allItemsAreAllocatebleHolder = {allItemsAreAllocateble};

                boolean[] ornamentsPackedHolder = {ornamentsPacked};

                splitIntoSlices(curTile.Clone(), itemsHolder, allItemsAreAllocatebleHolder, ornamentsPackedHolder, slices);

                items = itemsHolder[0];
                allItemsAreAllocateble = allItemsAreAllocatebleHolder[0];
                ornamentsPacked = ornamentsPackedHolder[0];

                slices = 1;

            } catch (ArithmeticException axex) {
                if (slices >= curTile.getHeight()) {
                    slices = 1;
                }

                IGenericList[] itemsHolder = {items};
                boolean[] allItemsAreAllocatebleHolder = {allItemsAreAllocateble};

                boolean[] ornamentsPackedHolder = {ornamentsPacked};

                splitIntoSlices(curTile.Clone(), itemsHolder, allItemsAreAllocatebleHolder, ornamentsPackedHolder, slices);

                items = itemsHolder[0];
                allItemsAreAllocateble = allItemsAreAllocatebleHolder[0];
                ornamentsPacked = ornamentsPackedHolder[0];

                slices = 1;
            }
        }
    }

    /**
     * Replaces each rectangle taller than one row whose pixel count reaches Integer.MAX_VALUE with
     * full-width horizontal strips, halving the strip height until a strip holds at most
     * Integer.MAX_VALUE pixels. Example: 65536 by 65536 halves from 65536 to 32768 to 16384 rows,
     * giving four strips. Other rectangles carry over unchanged and in order, and the queue is
     * rewritten only if something was split.
     */
    private static void splitOversizedAreas(Painter painter, IGenericList<Rectangle> items, Object irresponsible) {
        ObjectList<Rectangle> payload = new ObjectList<>();
        long seventyiSeven = 2147483647L;
        boolean isTiled = false;
        for (int i = 0; i < items.size(); ++i) {
            Rectangle rect = items.get_Item(i);
            long areaOfPaint = (long) rect.getWidth() * rect.getHeight();
            if (rect.getHeight() > 1 && areaOfPaint >= seventyiSeven) {
                // halve the strip height until a strip fits
                int dX = rect.getWidth();
                long remainingHeight = rect.getHeight();
                long dY = remainingHeight;
                long maxItems = seventyiSeven;
                while (dY > 1 && (dY * dX) > maxItems) {
                    dY = dY >> 1; // divide by 2
                }
                // 1 row may exceed:
                if ((dY * dX) > maxItems) {
                    // slice by rows:
                    IGenericList[] payloadHolder = {payload};
                    boolean[] totallyPackedHolder = {false};
                    boolean[] thinEnoughHolder = {false};

                    // Row splitting here inserts at the front of payload and also cuts everything
                    // already collected there into single rows.
                    splitIntoRows(rect.Clone(), payloadHolder, totallyPackedHolder, thinEnoughHolder);

                    payload = (ObjectList<Rectangle>) payloadHolder[0];
                } else {
                    int curY = rect.getY();
                    int curX = rect.getX();
                    // The last strip takes the remaining height; for example, 50001 rows with
                    // 25000-row strips give strips of 25000, 25000 and 1.
                    while (remainingHeight > 0) {
                        payload.add(new Rectangle(curX, curY, dX, (int) dY));

                        remainingHeight = remainingHeight - dY;
                        curY += dY;
                        if (remainingHeight < dY) {
                            dY = remainingHeight;
                        }
                    }
                }
                isTiled = true;
            } else {
                payload.add(rect);
            }
        }

        if (isTiled) {
            items.clear();
            for (int i = 0; i < payload.size(); ++i) {
                items.addItem(payload.get(i));
            }
        }
        payload.clear();
        payload = null;
    }

    /**
     * Splits every rectangle wider than one pixel into strips of the given width.
     *
     * @param items The rectangles to split.
     * @param pos   The strip width.
     * @return The resulting rectangles.
     */
    private static IGenericList<Rectangle> splitHorizontally(IGenericList<Rectangle> items, int pos) {
        // One-column rectangles pass through; wider ones are replaced in place by their strips, so
        // queue order is kept and zero-size pieces are dropped.
        IGenericList<Rectangle> result = new ObjectList<>(items.size() * 2);
        for (Rectangle reg : items) {
            if (reg.getWidth() > 1) {
                IGenericList<Rectangle> nrects = splitHorizontally(reg.Clone(), pos);
                // appended rectangles may have size 0 (on last subdivision)
                for (Rectangle nrect : nrects) {
                    if (nrect.getWidth() > 0 && nrect.getHeight() > 0) {
                        result.addItem(nrect.Clone());
                    }
                }
            } else {
                result.addItem(reg.Clone());
            }
        }
        return result;
    }

    /**
     * Splits the specified rectangle into strips of the given width, the last one taking the remainder.
     *
     * @param reg The bound rectangle.
     * @param pos The strip width.
     * @return The strips.
     */
    private static IGenericList<Rectangle> splitHorizontally(Rectangle reg, int pos) {
        // Strips start at the left edge every pos columns, and the last is clipped to the right
        // edge; pos must be positive because it divides the width.
        IGenericList<Rectangle> result = new ObjectList<>(reg.getWidth() / pos);
        int x = reg.getLeft();
        while (x < reg.getRight()) {
            int dx = ((x + pos) < reg.getRight()) ? pos : (reg.getRight() - x);
            result.addItem(new Rectangle(x, reg.getTop(), dx, reg.getHeight()).Clone());
            x += pos;
        }
        return result;
    }

    /**
     * Splits every rectangle higher than one pixel into strips of the given height.
     *
     * @param items The rectangles to split.
     * @param pos   The strip height.
     * @return The resulting rectangles.
     */
    private static IGenericList<Rectangle> splitVertically(IGenericList<Rectangle> items, int pos) {
        // Works like the horizontal version but by height, and it keeps the rectangle objects
        // themselves rather than clones.
        IGenericList<Rectangle> result = new ObjectList<>();
        Iterator<Rectangle> iterator = items.getEnumerator();
        while (iterator.hasNext()) {
            Rectangle reg = iterator.next();
            if (reg.getHeight() > 1) {
                IGenericList<Rectangle> nrects = splitVertically(reg, pos);

                // appended rectangles may have size 0 (on last subdivision)
                Iterator<Rectangle> itr = nrects.getEnumerator();
                while (itr.hasNext()) {
                    Rectangle nrect = itr.next();
                    if (nrect.getWidth() > 0 && nrect.getHeight() > 0) {
                        result.addItem(nrect);
                    }
                }
            } else {
                result.addItem(reg);
            }
        }

        return result;
    }

    /**
     * Splits the specified rectangle into strips of the given height, the last one taking the remainder.
     *
     * @param reg The bound rectangle.
     * @param pos The strip height.
     * @return The strips.
     */
    private static IGenericList<Rectangle> splitVertically(Rectangle reg, int pos) {
        // Example: height 10 with pos 4 gives two 4-row strips from the top and then a 2-row
        // remainder at top plus 8. When pos is at least the height, the rectangle itself is the
        // only item.
        IGenericList<Rectangle> result = new ObjectList<>(reg.getHeight() / pos);
        if (pos >= reg.getHeight()) {
            result.addItem(reg);
        } else {
            int r = reg.getHeight() % pos;
            int bottom = reg.getBottom();
            if (r > 0) {
                bottom = reg.getTop() + (reg.getHeight() / pos) * pos;
            }

            int y = reg.getTop();
            while (y < bottom) {
                result.addItem(new Rectangle(reg.getLeft(), y, reg.getWidth(), pos));
                y += pos;
            }

            if (r > 0) {
                result.addItem(new Rectangle(reg.getLeft(), bottom, reg.getWidth(), r));
            }
        }
        return result;
    }
}
