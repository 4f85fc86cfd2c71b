/*
 * Fills a rectangular region of a pixel buffer with a hatch pattern, either as 32-bit color ints
 * (fillIndexed) or as packed bytes in the destination pixel format (fillPacked). Both fill methods
 * walk the configured patterns in order and use the first one whose width and height fit inside
 * the clip rectangle. A writable pattern is rendered from its 1-bit mask, while a read-only one
 * takes a separate path chosen by the source object's loader. When no pattern fits, the clip
 * rectangle's two diagonals are drawn instead, with pixels alternating between the two PdfWriter
 * colors. A non-null LayerCache is called with the buffer before the pattern or lines are written.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelcache;

import static com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils.abs;
import static com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils.max;
import static com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils.min;
import static com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils.sqrt;

import com.belvovio.signature.internal.cad.internal.imaging.Color2;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.Palette;
import com.belvovio.signature.internal.cad.internal.imaging.RawDataSettings;
import com.belvovio.signature.internal.cad.internal.imaging.SourceProvider;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.engine.convert.MathUtil;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.ResourceLoader;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.engine.tiling.ComponentEntry;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.engine.tiling.PdfWriter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;

public class HatchRenderer {
    // Fields
    private final SolidPattern solidPattern = new SolidPattern();
    private final LinePattern linePattern = new LinePattern();
    private final DotPattern dotPattern = new DotPattern();
    /**
     * Candidate patterns in the order the fill methods try them; only the first one that fits the
     * clip rectangle is used.
     */
    private final PixelSource[] patterns;

    //Constructors
    /**
     * Creates a renderer that tries the dot, line and solid patterns in that order.
     */
    public HatchRenderer() {
        this.patterns = new PixelSource[] {this.dotPattern, this.linePattern, this.solidPattern};
    }

    /**
     * Creates a renderer that uses a single pattern.
     *
     * @param pattern the pattern
     */
    public HatchRenderer(PixelSource pattern) {
        this.patterns = new PixelSource[] {pattern};
    }

    // Other Methods
    private static void drawLineIndexed(int x1, int y1, int x2, int y2, ImageData bounds, Palette destinationImage,
                                        int[] data) {
        // Bresenham walk from (x1, y1) to (x2, y2), both ends inclusive, into a row-major int
        // buffer covering bounds; points outside bounds are stepped over without writing.
        int intDx = abs(x2 - x1);
        int intDy = abs(y2 - y1);

        int intSignX = x1 < x2 ? 1 : -1;
        int intSignY = y1 < y2 ? 1 : -1;

        // The error term is held in a long so that doubling it at each step cannot overflow an
        // int.
        long intE2 = (long) intDx - intDy;
        long intE;

        ComponentEntry colorTable = null;
        if (destinationImage != null) {
            colorTable = new ComponentEntry(destinationImage);
        }

        int intWidth = abs(x1 - x2) + 1;
        int intHeight = abs(y1 - y2) + 1;
        int intQ = max(intWidth, intHeight);
        // dblStep is the length of one step along the line in pixels; for a line from (0,0) to
        // (3,3), width and height are 4, so dblStep is sqrt(32) / 4, about 1.414.
        double dblStep = sqrt((intWidth * intWidth) + (intHeight * intHeight)) / intQ;
        int firstColor = PdfWriter.getFirstColor();
        int secondColor = PdfWriter.getSecondColor();
        while (true) {
            if (bounds.contains(x1, y1)) {
                // intCount is the number of steps left to the end point; in the example above
                // (0,0) is sqrt(18) / 1.414 = 3 steps away, and each diagonal move lowers it by
                // one, so its parity, and with it the color, alternates from pixel to pixel into a
                // two-color dash.
                int intCount =
                        MathUtil.toInt(sqrt(((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2))) / dblStep + 0.5, 14);
                int intColorIndex = intCount % 2 == 0 ? firstColor : secondColor;
                // Rows of data are bounds.getWidth() ints long and start at the top-left corner of
                // bounds.
                int dataIndex = x1 - bounds.getLeft() + ((y1 - bounds.getTop()) * bounds.getWidth());
                // When a palette is given, the chosen color is replaced by the palette's nearest
                // entry before it is stored.
                if (colorTable != null) {
                    intColorIndex =
                            destinationImage.getArgb32Color(colorTable.getNearestColorIndex(intColorIndex));
                }

                data[dataIndex] = intColorIndex;
            }

            // The end point is written before this check, so a zero-length line still sets one
            // pixel.
            if (x1 == x2 && y1 == y2) {
                break;
            }

            // x advances when twice the error exceeds -dy and y when it is below dx; both may
            // advance in the same iteration, giving a diagonal move.
            long intE2_1 = 2 * intE2;
            if (intE2_1 > -intDy) {
                intE = intE2;
                intE -= intDy;
                x1 += intSignX;
                intE2 = intE;
            }

            if (intE2_1 < intDx) {
                intE = intE2;
                intE += intDx;
                y1 += intSignY;
                intE2 = intE;
            }
        }
    }

    /**
     * Same Bresenham walk and color alternation as drawLineIndexed, but each pixel is written as
     * bpp bits into byte scanlines of destinationImage.getLineSize() bytes, leaving the other bits
     * of the touched bytes as they were.
     */
    private static void drawLinePacked(int x1, int y1, int x2, int y2, ImageData bounds, byte[] data,
                                       RawDataSettings destinationImage, Object objectWithBounds) {
        int intDx = abs(x2 - x1);
        int intDy = abs(y2 - y1);

        int intSignX = x1 < x2 ? 1 : -1;
        int intSignY = y1 < y2 ? 1 : -1;

        long intE2 = (long) intDx - intDy;
        long intE;

        int[] colorTable =
                IndexedBitmapWriter.sampleColorPair((byte) 255, destinationImage, objectWithBounds);

        int bpp = destinationImage.getPixelFormat().getBitsPerPixel();
        // Moves each converted pixel value into the top bpp bits of the int, so the bit writer
        // below takes bits from the high end; with bpp 4 a value 0x5 becomes 0x50000000.
        colorTable[0] <<= (32 - bpp);
        colorTable[1] <<= (32 - bpp);
        int lineSize = destinationImage.getLineSize();
        int Top = bounds.getTop();
        // Byte offset of the left edge of bounds within a scanline, subtracted from each pixel's
        // absolute byte position to index data.
        int Left = (int) ((bounds.getLeft() * bpp) / 8);

        int intWidth = abs(x1 - x2) + 1;
        int intHeight = abs(y1 - y2) + 1;
        int intQ = max(intWidth, intHeight);
        double dblStep = sqrt((intWidth * intWidth) + (intHeight * intHeight)) / intQ;

        while (true) {
            if (bounds.contains(x1, y1)) {
                int intCount =
                        MathUtil.toInt(sqrt(((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2))) / dblStep + 0.5, 14);
                int intColorIndex = intCount % 2 == 0 ? 0 : 1;

                // Start is the absolute bit position of the pixel in its row; with bpp 4 and x1 3
                // it is 12, so the pixel occupies the low nibble of byte 1, patternSrcShift is 4
                // and bitsWritten is 4.
                int Start = x1 * bpp;
                int idx = ((y1 - Top) * lineSize) + (int) (Start / 8) - Left;

                int bitToSetCount = bpp;
                int patternSrcShift = Start % 8;
                long patternToPlace = MathUtil.toLong(colorTable[intColorIndex], 9);
                int bitsWritten = min(8 - patternSrcShift, bitToSetCount);
                int bitsToWriteCurrentByte = 8 - patternSrcShift;
                while (bitsWritten > 0) {
                    byte patternSource = MathUtil.toByte(
                            MathUtil.toLong(MathUtil.toLong(patternToPlace, 10) >> (32 - bitsToWriteCurrentByte), 10),
                            10);
                    // The mask covers bitsWritten bits starting patternSrcShift bits from the
                    // byte's high end; in the bpp 4, x1 3 example it is 0x0F, so the high nibble,
                    // which holds pixel 2, is kept and patternSource is the value shifted down by
                    // 28 bits.
                    short mask = (short) ((1 << bitsToWriteCurrentByte) - 1);
                    mask = (short) (mask & ~((1 << (bitsToWriteCurrentByte - bitsWritten)) - 1));
                    byte newValue = (byte) (mask & patternSource);
                    data[idx] = (byte) (data[idx] & ~mask | newValue);
                    // The written bits are shifted out and later bytes are filled from their high
                    // bit, 8 at a time; with bpp 16 and a byte-aligned pixel, two iterations write
                    // the value's top byte and then its second byte.
                    patternToPlace =
                            MathUtil.toLong((MathUtil.toLong((patternToPlace), 10) << (bitsWritten & 31)), 10);
                    bitsToWriteCurrentByte = 32 / 4;
                    bitToSetCount -= bitsWritten;
                    bitsWritten = min(bitsToWriteCurrentByte, bitToSetCount);
                    ++idx;
                }
            }

            if (x1 == x2 && y1 == y2) {
                break;
            }

            long intE2_1 = 2 * intE2;
            if (intE2_1 > -intDy) {
                intE = intE2;
                intE -= intDy;
                x1 += intSignX;
                intE2 = intE;
            }

            if (intE2_1 < intDx) {
                intE = intE2;
                intE += intDx;
                y1 += intSignY;
                intE2 = intE;
            }
        }
    }

    private static void unsupportedFill(ImageData bounds, byte[] data, RawDataSettings dataSettings,
                                        ImageData dataBounds, byte opacity, byte[] tone,
                                        LayerCache preProcessCache) {
        throw new NotImplementedException();
    }

    /**
     * Copies the rendered pattern into the int buffer without blending: the pattern bounds are
     * clipped to the clip rectangle, intersected with the buffer bounds, and each row of the
     * intersection is copied; nothing is written when the intersection is empty or starts at a
     * negative coordinate.
     */
    private static void fillPatternCopy(ImageData bounds, ImageData clipRectangle,
                                        int[] data, ImageData dataBounds, byte opacity, byte[] tone,
                                        Palette colorTable, LayerCache preProcessCache) {
        dataBounds = dataBounds.copy();
        dataBounds.intersectWith(clipRectangle.getBounds());
        ImageData intersection = ImageData.intersect(bounds, dataBounds);
        if (intersection.getX() < 0 || intersection.getY() < 0 || intersection.getWidth() <= 0
                || intersection.getHeight() <= 0) {
            return;
        }

        Indexed1BppImage image =
                new Indexed1BppImage(opacity, tone, dataBounds, colorTable);
        if (preProcessCache != null) {
            preProcessCache.writePixelsIfDirty(bounds, data);
        }

        // The pattern pixels are read relative to the clip rectangle.
        ImageData sourceRegion = intersection.copy();
        sourceRegion.offset(-clipRectangle.getX(), -clipRectangle.getY());
        int[] sourceData = image.readPixels(sourceRegion.copy());
        // sourceData rows are the intersection's width long while data rows are bounds.getWidth()
        // long, so the two indexes advance by different strides.
        int srcIdx = 0;
        int desIdx = ((intersection.getTop() - bounds.getTop()) * bounds.getWidth())
                + (intersection.getLeft() - bounds.getLeft());
        int width = intersection.getWidth();
        int incrementor2 = bounds.getWidth();

        for (int i = 0; i < intersection.getHeight(); i++) {
            System.arraycopy(sourceData, srcIdx, data, desIdx, intersection.getWidth());
            srcIdx += width;
            desIdx += incrementor2;
        }
    }

    /**
     * Uses the source-over rule with opacity as the pattern alpha and each destination pixel's own
     * alpha; results are snapped to the palette only when it has entries.
     */
    private static void fillPatternIndexed(ImageData bounds, int[] data, ImageData dataBounds,
                                           byte opacity, byte[] tone, Palette colorTable,
                                           LayerCache preProcessCache) {
        // Alpha-blends the pattern over the pixel data.
        ImageData intersection = ImageData.intersect(bounds, dataBounds);
        if (intersection.getX() < 0 || intersection.getY() < 0 || intersection.getWidth() <= 0
                || intersection.getHeight() <= 0) {
            return;
        }

        int black = 0x00000000;

        ComponentEntry colorTableWrapper = null;

        // With a null or empty palette, black stays the zero value and blended colors are stored
        // as computed.
        if (colorTable == null || colorTable.getEntriesCount() == 0) {
            colorTableWrapper = null;
        } else {
            colorTableWrapper = new ComponentEntry(colorTable);

            black = colorTable.getArgb32Color(colorTableWrapper.getNearestColorIndex(black));
        }

        // The mask image gets no palette, so brush colors are snapped only after blending.
        Indexed1BppImage image =
                new Indexed1BppImage(opacity, tone, dataBounds, null);
        if (preProcessCache != null) {
            preProcessCache.writePixelsIfDirty(bounds, data);
        }

        ImageData localIntersection = intersection.copy();
        localIntersection.offset(-bounds.getX(), -bounds.getY());
        // Index of the intersection's top-left pixel in data, whose rows are bounds.getWidth()
        // ints long.
        int destinationLocation = (localIntersection.getX()) + ((localIntersection.getY()) * (bounds.getWidth()));

        int[] brushColors = image.readPixels(intersection.copy());

        for (int y = 0; y < intersection.getHeight(); y++) {
            int maskLocation = y * (intersection.getWidth());
            int destinationStart = destinationLocation;

            for (int x = 0; x < intersection.getWidth(); x++) {
                int destinationColor = data[destinationStart];

                int destinationAlpha = destinationColor >>> 24;
                int destinationRed = (destinationColor >> 16) & 0xFF;
                int destinationGreen = (destinationColor >> 8) & 0xFF;
                int destinationBlue = destinationColor & 0xFF;

                // alphaOut = a1 + a2(1 - a1) and each channel = (c1 a1 + c2 a2 (1 - a1)) /
                // alphaOut; with a1 of 0.5 over an opaque pixel alphaOut is 1 and the result is
                // half pattern and half destination, while a1 of 1 reproduces the pattern color.
                double colorOneAlpha = MathUtil.toDouble(opacity, 6) / 0xFF;
                double colorTwoAlpha = destinationAlpha / 255.0;
                double alphaOut = colorOneAlpha + (colorTwoAlpha * (1 - colorOneAlpha));

                int finalColor;
                // When both alphas are zero, alphaOut is zero and the blend would divide by zero,
                // so such pixels get the black value instead.
                if ((MathUtil.toInt(opacity, 6) != 0) || (destinationAlpha != 0)) {
                    byte red = MathUtil.toByte((((brushColors[maskLocation] >> 16) & 0xFF) * colorOneAlpha
                            + destinationRed * colorTwoAlpha * (1 - colorOneAlpha)) / alphaOut, 14);
                    byte green = MathUtil.toByte((((brushColors[maskLocation] >> 8) & 0xFF) * colorOneAlpha
                            + destinationGreen * colorTwoAlpha * (1 - colorOneAlpha)) / alphaOut, 14);
                    byte blue = MathUtil.toByte((((brushColors[maskLocation]) & 0xFF) * colorOneAlpha
                            + destinationBlue * colorTwoAlpha * (1 - colorOneAlpha)) / alphaOut, 14);
                    byte alphaByte = MathUtil.toByte(alphaOut * 255, 14);

                    int alpha = MathUtil.toInt(alphaByte, 6);
                    finalColor = (alpha << 24) | (MathUtil.toInt(red, 6) << 16)
                            | (MathUtil.toInt(green, 6) << 8) | MathUtil.toInt(blue, 6);

                    if (colorTableWrapper != null) {
                        finalColor = colorTable.getArgb32Color(colorTableWrapper.getNearestColorIndex(finalColor));
                    }
                } else if (colorTableWrapper != null) {
                    finalColor = colorTable.getArgb32Color(colorTableWrapper.getNearestColorIndex(black));
                } else {
                    finalColor = black;
                }

                data[destinationStart] = finalColor;
                destinationStart++;
                maskLocation++;
            }

            destinationLocation += bounds.getWidth();
        }
    }

    /**
     * Packed counterpart of fillPatternCopy: clips the pattern bounds to the clip rectangle,
     * returns when they miss the buffer bounds, and lets an IndexedBitmapWriter splice the pattern
     * bits into the destination scanlines.
     */
    private static void fillPatternPacked(ImageData bounds, ImageData clipRectangle, byte[] data,
                                          RawDataSettings dataSettings, ImageData dataBounds,
                                          byte opacity, byte[] tone, LayerCache preProcessCache,
                                          Object objectWithBounds) {
        dataBounds = dataBounds.copy();
        dataBounds.intersectWith(clipRectangle.getBounds());
        if (!bounds.intersects(dataBounds)) {
            return;
        }

        IndexedBitmapWriter writer = new IndexedBitmapWriter(opacity, tone, dataBounds, dataSettings,
                objectWithBounds);
        if (preProcessCache != null) {
            preProcessCache.writeRaw(data, bounds.copy(), dataSettings);
        }

        // The clipped pattern bounds serve as the mask region and bounds as the region data
        // covers.
        writer.writeRegion(dataBounds, data, bounds);
    }

    /**
     * Gets the patterns.
     *
     * @return the patterns
     */
    public PixelSource[] getPatterns() {
        // The internal array itself is returned, so changing its elements changes which patterns
        // later fills try.
        return this.patterns;
    }


    // Methods
    public void fillIndexed(int[] data, ImageData bounds, SourceProvider objectWithBounds,
                            ImageData clipRectangle, Palette dataSettings, LayerCache preProcessCache) {
        // data is a row-major int buffer covering bounds; a null objectWithBounds is rejected
        // before anything is written.
        if (objectWithBounds == null) {
            throw new ArgumentNullException2("objectWithBounds");
        }

        boolean toBreak = false;
        for (PixelSource pattern : this.patterns) {
            // Patterns wider or taller than the clip rectangle are skipped; an 8x8 pattern, for
            // example, is skipped for a 6x10 clip.
            if (pattern.getWidth() > clipRectangle.getWidth() || pattern.getHeight() > clipRectangle.getHeight()) {
                continue;
            } else {
                if (!pattern.isReadOnly()) {
                    fillPatternCopy(bounds.copy(), clipRectangle.copy(), data,
                            pattern.createBounds().copy(), pattern.getFill(), pattern.getData(), dataSettings,
                            preProcessCache);

                    toBreak = true;
                } else {
                    // For a read-only pattern, a loader other than the ResourceLoader instance,
                    // compared by identity, means the pattern is not drawn and the whole data
                    // array is overwritten; otherwise the pattern is alpha-blended over the
                    // existing pixels.
                    if (ObjectHelper.unwrap(objectWithBounds).getLoader() != ResourceLoader.getInstance()) {
                        int resultValue1 = 0;
                        int resultValue2 = 0;
                        int resultValue3 = 0;
                        int resultValue4 = PdfWriter.getFirstColor();
                        int resultValue5 = PdfWriter.getSecondColor();

                        // Fills the whole buffer with a fixed repeating pattern.
                        for (int i = 0; i < data.length; i++) {
                            if (i % 3 == 0) {
                                data[i] = resultValue1;
                            } else if ((i + 1) % 3 == 0) {
                                data[i] = resultValue2;
                            } else if ((i + 2) % 3 == 0) {
                                data[i] = resultValue3;
                            } else if (i % 4 == 0) {
                                data[i] = resultValue4;
                            } else {
                                data[i] = resultValue5;
                            }
                        }
                        toBreak = true;
                    } else {
                        fillPatternIndexed(bounds.copy(), data, pattern.createBounds().copy(),
                                pattern.getFill(), pattern.getData(), dataSettings, preProcessCache);

                        toBreak = true;
                    }
                }
            }
            if (toBreak) {
                break;
            }
        }
        // Reached only when every pattern was skipped, which includes an empty pattern array.
        if (!toBreak) {
            if (preProcessCache != null) {
                preProcessCache.writePixelsIfDirty(bounds, data);
            }

            // No pattern fits: draw the two diagonals of the clip rectangle.
            int int0 = clipRectangle.getLeft();
            int int1 = clipRectangle.getRight();
            int int2 = clipRectangle.getTop();
            int bottom = clipRectangle.getBottom();

            // Right and bottom are treated as exclusive, hence the -1; for a clip with left 0, top
            // 0, right 10 and bottom 5 the lines run from (0,0) to (9,4) and from (9,0) to (0,4).
            drawLineIndexed(int0, int2, int1 - 1, bottom - 1, bounds.copy(), dataSettings, data);

            drawLineIndexed(int1 - 1, int2, int0, bottom - 1, bounds.copy(), dataSettings, data);
        }
    }

    /**
     * Fill packed.
     *
     * @param data              Data.
     * @param dataSettings      Data settings.
     * @param bounds            Bounds.
     * @param objectWithBounds  Object with bounds.
     * @param clipRectangle     Clip rectangle.
     * @param preProcessCache   Preprocess cache.
     * @param objectWithBounds2 Object passed on to the color conversion.
     */
    public void fillPacked(byte[] data, RawDataSettings dataSettings, ImageData bounds,
                           SourceProvider objectWithBounds, ImageData clipRectangle,
                           LayerCache preProcessCache, Object objectWithBounds2)
    {
        // Same pattern selection as fillIndexed, but data holds packed scanlines in the format
        // described by dataSettings, and objectWithBounds2 is handed on to the color conversion.
        if (objectWithBounds == null) {
            throw new ArgumentNullException2("objectWithBounds");
        }

        boolean toBreak = false;
        for (PixelSource pattern : this.patterns) {
            if (pattern.getWidth() > clipRectangle.getWidth() || pattern.getHeight() > clipRectangle.getHeight()) {
                continue;
            } else {
                // A writable pattern is packed into the destination's bit layout by
                // fillPatternPacked.
                if (!pattern.isReadOnly()) {
                    fillPatternPacked(bounds.copy(), clipRectangle.copy(), data, dataSettings,
                            pattern.createBounds().copy(), pattern.getFill(), pattern.getData(),
                            preProcessCache, objectWithBounds2);

                    toBreak = true;
                } else {
                    // As in fillIndexed, a loader other than the ResourceLoader instance makes the
                    // whole byte array be overwritten instead of drawing the pattern.
                    if (ObjectHelper.unwrap(objectWithBounds).getLoader() != ResourceLoader.getInstance()) {
                        Color2 colorHue05 = Color2.getEmpty();
                        Color2 tempColorHue05 = colorHue05.copy();
                        Color2 colorHue15 = Color2.fromArgb(0);
                        Color2 tempColorHue15 = colorHue15.copy();
                        Color2 colorHue25 = Color2.fromArgbValues(0, 0, 0, 0);
                        Color2 tempColorHue25 = colorHue25.copy();
                        Color2 tempColorHue35 = Color2.getPredefinedColor2().copy();
                        Color2 tempColorHue45 = Color2.getPredefinedColor1().copy();

                        // Fills the whole buffer with a fixed repeating pattern.
                        for (int i = 0; i < data.length; i++) {
                            if (i % 3 == 0) {
                                data[i] = tempColorHue05.getA();
                            } else if ((i + 1) % 3 == 0) {
                                data[i] = tempColorHue15.getR();
                            } else if ((i + 2) % 3 == 0) {
                                data[i] = tempColorHue25.getG();
                            } else if (i % 4 == 0) {
                                data[i] = tempColorHue35.getB();
                            } else {
                                data[i] = tempColorHue45.getA();
                            }
                        }
                        toBreak = true;
                    } else {
                        unsupportedFill(bounds.copy(), data, dataSettings, pattern.createBounds()
                                .copy(), pattern.getFill(), pattern.getData(), preProcessCache);

                        toBreak = true;
                    }
                }
            }
            if (toBreak) {
                break;
            }
        }
        if (!toBreak) {
            // writeRaw is called before the diagonals, so the line pixels are written after it.
            if (preProcessCache != null) {
                preProcessCache.writeRaw(data, bounds.copy(), dataSettings);
            }

            // No pattern fits: draw the two diagonals of the clip rectangle.
            int int0 = clipRectangle.getLeft();
            int int1 = clipRectangle.getRight();
            int int2 = clipRectangle.getTop();
            int bottom = clipRectangle.getBottom();

            // Packed diagonals, with right and bottom again exclusive.
            drawLinePacked(int0, int2, int1 - 1, bottom - 1, bounds.copy(), data, dataSettings,
                    objectWithBounds2);

            drawLinePacked(int1 - 1, int2, int0, bottom - 1, bounds.copy(), data, dataSettings,
                    objectWithBounds2);

        }

    }
}
