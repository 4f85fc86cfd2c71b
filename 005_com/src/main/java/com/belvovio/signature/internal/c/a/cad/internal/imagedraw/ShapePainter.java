/*
 * Paints a shape object into an image buffer, either 32-bit ARGB ints or packed raw bytes. Both
 * entry points use the first listed painter whose minimum width and height the object meets, and
 * that painter copies, blends or writes its region and pattern into the image. If none fits, the
 * optional fill is applied and both diagonals of the object's bounds are drawn with pixels
 * alternating between two colours. The ARGB path reads the pattern through a pixel source and
 * composites it, while the byte path relies on IndexedRowWriter both for region painting and for
 * the line colours.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imagedraw;

import com.belvovio.signature.internal.cad.Color2;
import com.belvovio.signature.internal.cad.ColorPalette;
import com.belvovio.signature.internal.cad.RawDataSettings;
import com.belvovio.signature.internal.cad.Raster2;
import com.belvovio.signature.internal.cad.Rectangle2;
import com.belvovio.signature.internal.imaging.engine.cad.internal.runtime.ByteOrderUtil;
import com.belvovio.signature.internal.imaging.engine.cad.internal.runtime.MathHelper;
import com.belvovio.signature.internal.imaging.engine.cad.internal.runtime.ObjectUtil;
import com.belvovio.signature.internal.cad.internal.colors.ArgbColors;
import com.belvovio.signature.internal.cad.internal.colors.PaletteIndexer;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.NotImplementedException;
import com.belvovio.signature.internal.imaging.engine.cad.internal.numbers.NumberConverter;
import com.belvovio.signature.internal.imaging.engine.cad.internal.typeinfo.KnownTypes;

public class ShapePainter {
    /**
     * Tried in order. The default constructor puts the gradient painter first, then pattern, then
     * solid, so an earlier painter wins whenever the object is large enough for it.
     */
    private final Painter[] painters;
    private final Assignment solidPainter = new Assignment();
    private final PatternPainter patternPainter = new PatternPainter();
    private final NodeContainer gradientPainter = new NodeContainer();

    public ShapePainter() {
        painters = new Painter[]{
                gradientPainter,
                patternPainter,
                solidPainter
        };
    }

    /**
     * Uses only the given painter, so an object below its minimum size always gets the diagonal
     * fallback.
     */
    public ShapePainter(Painter painter) {
        painters = new Painter[]{
                painter
        };
    }

    /**
     * Returns the array itself, so changes made through it affect later painting.
     */
    public Painter[] getPainters() {
        return painters;
    }

    /**
     * Paints into argbData, a row-major buffer covering imageRectangle with one int per pixel; at
     * most one painter acts per call.
     */
    public void paintArgb(int[] argbData, Rectangle2 imageRectangle, Raster2 objectWithBounds, ColorPalette imagePalette, FillFormat outlineFill)
    {
        if (objectWithBounds == null) {
            throw new ArgumentNullException2("objectWithBounds");
        }

        boolean painted = false;

        // A painter is skipped when the object is narrower or shorter than its minimum; the first
        // one that fits does the work and ends the loop.
        for (Painter painter : painters) {
            if (objectWithBounds.getWidth() < painter.getMinWidth() || objectWithBounds.getHeight() < painter.getMinHeight()) {
                continue;
            }

            // Blended painters are composited only for objects whose runtime type handle is the
            // known bounds type; any other object gets the constant fill below.
            if (painter.isBlended()) {
                if (ObjectUtil.getType(objectWithBounds).getTypeHandle() != KnownTypes.boundsTypeHandle()) {
                    // Fill the data with a fixed value pattern
                    int argbA = 0;
                    int argbR = 0;
                    int argbG = 0;

                    int argbAlphaWhite = ArgbColors.whiteArgb();
                    int argbAlphaBlack = ArgbColors.blackArgb();
                    for (int i = 0; i < argbData.length; i++) {
                        if (i % 3 == 0) {
                            argbData[i] = argbA;
                        } else if ((i + 1) % 3 == 0) {
                            argbData[i] = argbR;
                        } else if ((i + 2) % 3 == 0) {
                            argbData[i] = argbG;
                        } else if ((i) % 4 == 0) {
                            argbData[i] = argbAlphaWhite;
                        } else {
                            argbData[i] = argbAlphaBlack;
                        }
                    }
                } else {
                    blendPixels(imageRectangle.copy(), argbData, painter.getRegion().copy(), painter.getAlpha(),
                            painter.getPattern(), imagePalette, outlineFill);
                }
            } else {
                copyPixels(imageRectangle.copy(), argbData, painter.getRegion().copy(), painter.getAlpha(),
                        painter.getPattern(), imagePalette, outlineFill);
            }

            // painted is set only here, so reaching the fallback means no painter accepted the
            // object's size.
            painted = true;
            break;
        }

        // Fallback: optional fill, then an X through the object's bounds, from top-left to
        // bottom-right and from top-right to bottom-left, each clipped to imageRectangle.
        if (!painted) {
            if (outlineFill != null) {
                outlineFill.fillArgb(imageRectangle.copy(), argbData);
            }

            drawLineArgb(0, 0, objectWithBounds.getWidth() - 1, objectWithBounds.getHeight() - 1, imageRectangle.copy(),
                    imagePalette, argbData);
            drawLineArgb(objectWithBounds.getWidth() - 1, 0, 0, objectWithBounds.getHeight() - 1, imageRectangle.copy(),
                    imagePalette, argbData);
        }
    }

    /**
     * Byte-buffer counterpart of paintArgb, with bytes laid out by dataSettings' line size and
     * pixel format; the same painter selection and fallback apply.
     */
    public void paintBytes(byte[] bytes, RawDataSettings dataSettings, Rectangle2 imageRectangle, Raster2 objectWithBounds,
                           FillFormat outlineFill, Object imageInternalData)
    {
        if (objectWithBounds == null) {
            throw new ArgumentNullException2("objectWithBounds");
        }

        boolean painted = false;

        for (Painter painter : painters) {
            if (objectWithBounds.getWidth() < painter.getMinWidth() || objectWithBounds.getHeight() < painter.getMinHeight()) {
                continue;
            }

            // Here a blended painter on a bounds-type object reaches paintUnsupported, which
            // throws NotImplementedException.
            if (painter.isBlended()) {
                if (ObjectUtil.getType(objectWithBounds).getTypeHandle() != KnownTypes.boundsTypeHandle()) {
                    Color2 color = Color2.empty().copy();
                    Color2 colorArgbAlphaWhite = Color2.fromArgb(0).copy();
                    Color2 argbAlphaDefault = Color2.fromArgbComponents(0, 0, 0, 0).copy();
                    Color2 knownColorIndex164 = Color2.fromKnownColorIndex164().copy();
                    Color2 knownColorIndex35 = Color2.fromKnownColorIndex35().copy();
                    for (int i = 0; i < bytes.length; i++) {
                        if (i % 3 == 0) {
                            bytes[i] = color.getA();
                        } else if ((i + 1) % 3 == 0) {
                            bytes[i] = colorArgbAlphaWhite.getR();
                        } else if ((i + 2) % 3 == 0) {
                            bytes[i] = argbAlphaDefault.getG();
                        } else if ((i) % 4 == 0) {
                            bytes[i] = knownColorIndex164.getB();
                        } else {
                            bytes[i] = knownColorIndex35.getA();
                        }
                    }
                } else {
                    paintUnsupported(imageRectangle.copy(), bytes, dataSettings, painter.getRegion().copy(), painter.getAlpha(), painter.getPattern(), outlineFill);
                }
            } else {
                // Non-blended painters write their pattern as a one-bit mask through paintRegion.
                paintRegion(imageRectangle.copy(), bytes, dataSettings, painter.getRegion().copy(), painter.getAlpha(), painter.getPattern(), outlineFill, imageInternalData);
            }

            painted = true;
            break;
        }

        if (!painted) {
            if (outlineFill != null) {
                outlineFill.fillBytes(bytes, imageRectangle.copy(), dataSettings);
            }

            drawLineBytes(0, 0, objectWithBounds.getWidth() - 1, objectWithBounds.getHeight() - 1, imageRectangle.copy(),
                    bytes, dataSettings, imageInternalData);
            drawLineBytes(objectWithBounds.getWidth() - 1, 0, 0, objectWithBounds.getHeight() - 1, imageRectangle.copy(),
                    bytes, dataSettings, imageInternalData);
        }
    }

    /**
     * Draws a clipped line on the ARGB buffer. Every point from start to end is visited, but only
     * points inside imageRectangle are written, at (x - left) + (y - top) * width.
     */
    private static void drawLineArgb(int x, int y, int endX, int endY, Rectangle2 imageRectangle, ColorPalette imagePalette, int[] argbData) {
        // Basic Bresenham drawing algorithm
        int dx = MathHelper.abs(endX - x);
        int dy = MathHelper.abs(endY - y);
        int stepX = (x < endX) ? 1 : -1;
        int stepY = (y < endY) ? 1 : -1;
        long dif = dx - dy;

        PaletteIndexer indexer = null;
        if (imagePalette != null) {
            indexer = new PaletteIndexer(imagePalette);
        }

        // step is the Euclidean length covered by one iteration: a 4 by 4 diagonal gives sqrt(32)
        // / 4, about 1.414, while a horizontal run of 5 gives sqrt(26) / 5, about 1.02.
        int startLength = MathHelper.abs(x - endX) + 1;
        int endLength = MathHelper.abs(y - endY) + 1;
        int length = MathHelper.max(startLength, endLength);
        double step = MathHelper.sqrt(startLength * startLength + endLength * endLength) / length;

        int stepColor1 = ArgbColors.whiteArgb();
        int stepColor2 = ArgbColors.blackArgb();

        while (true) {
            if (imageRectangle.contains(x, y)) {
                int currentLength = y - endY;
                currentLength *= currentLength;

                int currentStepLength = x - endX;
                int tempStepLength = currentStepLength * currentStepLength + currentLength;

                // The distance to the end point divided by step approximates the steps still to
                // go, and its parity picks the colour, odd for black and even for white. On the 4
                // by 4 diagonal, the pixel two steps from the end gives sqrt(8) / 1.414 = 2 before
                // 0.5 is added.
                int Hypotenuse = NumberConverter.toInt((MathHelper.sqrt(tempStepLength) / step) + 0.5, 14);
                int stepColor = Hypotenuse % 2 != 0 ? stepColor2 : stepColor1;
                int pos = (x - imageRectangle.getLeft()) + ((y - imageRectangle.getTop()) * imageRectangle.getWidth());
                // With a palette, the colour is replaced by its nearest palette entry, so indexed
                // images only receive colours they hold.
                if (indexer != null) {
                    argbData[pos] = imagePalette.getArgb32Color(indexer.getNearestColorIndex(stepColor));
                } else {
                    argbData[pos] = stepColor;
                }
            }

            // The end test comes after plotting, so both endpoints are drawn, and a zero-length
            // line plots one pixel.
            if ((x == endX) && (y == endY)) {
                break;
            }

            // Bresenham error step: x advances when 2 * dif > -dy and y when 2 * dif < dx, and
            // both can advance in one iteration for a diagonal move. dif is a long, so doubling it
            // cannot overflow.
            long d2 = 2L * dif;
            if (d2 > -dy) {
                dif -= dy;
                x += stepX;
            }

            if (d2 < dx) {
                dif += dx;
                y += stepY;
            }
        }
    }

    /**
     * Same traversal as drawLineArgb, but it writes the converted white or black pixel value into
     * a packed byte raster. bytes is indexed from imageRectangle's top row and from the byte
     * holding its left edge.
     */
    private static void drawLineBytes(int x, int y, int endX, int endY, Rectangle2 imageRectangle, byte[] bytes,
                                      RawDataSettings imageBytes, Object internalData) {
        // Basic Bresenham drawing algorithm
        int dx = MathHelper.abs(endX - x);
        int dy = MathHelper.abs(endY - y);
        int stepX = (x < endX) ? 1 : -1;
        int stepY = (y < endY) ? 1 : -1;
        long dif = dx - dy;

        // Both colours are obtained in the destination format, with backColor 0xFF, and moved to
        // the top of the int so a pixel's first bit is bit 31 and can be peeled off byte by byte.
        int[] indices = IndexedRowWriter.buildPalette((byte) 0xFF, imageBytes, internalData);
        int bitsPerPixel = imageBytes.getPixelFormat().getBitsPerPixel();
        int shift = 32 - bitsPerPixel;

        indices[0] <<= shift;
        indices[1] <<= shift;

        int lineSize = imageBytes.getLineSize();
        int top1 = imageRectangle.getTop();
        int left1 = (imageRectangle.getLeft() * bitsPerPixel) / 8;
        int startLength = MathHelper.abs(x - endX) + 1;
        int endLength = MathHelper.abs(y - endY) + 1;
        int length = MathHelper.max(startLength, endLength);
        double step = MathHelper.sqrt(startLength * startLength + endLength * endLength) / length;

        while (true) {
            if (imageRectangle.contains(x, y)) {
                int currentLength = y - endY;
                currentLength *= currentLength;

                int currentStepLength = x - endX;
                int tempStepLength = currentStepLength * currentStepLength + currentLength;

                int Hypotenuse = NumberConverter.toInt((MathHelper.sqrt(tempStepLength) / step) + 0.5, 14);
                // Same parity rule as the ARGB version: even selects index 0 (white), odd selects
                // index 1 (black).
                int colorIndex = Hypotenuse % 2 == 0 ? 0 : 1;

                // d is the pixel's bit position in its row; pos is its byte minus the byte column
                // of imageRectangle's left edge, and requiredShift is the bit offset inside that
                // byte.
                int d = x * bitsPerPixel;
                int pos = (y - top1) * lineSize + d / 8 - left1;

                long indexedColor = NumberConverter.toLong(indices[colorIndex], 9);
                int actualBitsPerPixel = bitsPerPixel;
                int requiredShift = d % 8;

                // Initial masking for cases when the drawing starts
                // not from the leftmost pixel

                // Number of bits in the first portion of left color
                int bitsLeftFirst = MathHelper.min(8 - requiredShift, actualBitsPerPixel);
                // Number of bits required to shift the first portion of color to the left
                int shiftLeftFirst = 8 - requiredShift;

                // Writes the pixel into every byte it spans: first the bits that fit after
                // requiredShift, then whole bytes. At 1 bpp with x = 3, requiredShift is 3 and
                // shiftLeftFirst 5, so bit 31 of the colour moves down to bit 4 and the mask is
                // 0x1F with its low four bits cleared, 0x10.
                while (bitsLeftFirst > 0) {
                    byte byteIndexedColor = NumberConverter.toByte(Long.valueOf(NumberConverter.toLong(Long.valueOf(NumberConverter.toLong(Long.valueOf(indexedColor), 10) >> (32 - shiftLeftFirst)), 10)), 10);
                    int mask = (((1 << shiftLeftFirst) - 1) & ~((1 << (shiftLeftFirst - bitsLeftFirst)) - 1));
                    int maskedColor = NumberConverter.toInt(byteIndexedColor, 6) & mask;

                    // Only the masked bits change; neighbouring pixels sharing the byte keep their
                    // bits.
                    bytes[pos] = (byte) (NumberConverter.toInt((byte) (NumberConverter.toInt(bytes[pos], 6) & ~mask), 6) | NumberConverter.toInt((byte) maskedColor, 6));
                    // The written bits are shifted out of the top so the next portion again starts
                    // at bit 31; later portions take up to 8 bits at the full byte width.
                    indexedColor = (NumberConverter.toLong(NumberConverter.toLong(indexedColor, 10) << (bitsLeftFirst & 0x1f), 10));
                    pos++;

                    actualBitsPerPixel -= bitsLeftFirst;
                    bitsLeftFirst = MathHelper.min(8, actualBitsPerPixel);
                    shiftLeftFirst = 8;
                }
            }

            if ((x == endX) && (y == endY)) {
                break;
            }

            long d2 = 2L * dif;
            if (d2 > -dy) {
                dif -= dy;
                x += stepX;
            }

            if (d2 < dx) {
                dif += dx;
                y += stepY;
            }
        }
    }

    /**
     * Composites the painter's pattern over the part of the image inside its region, using the
     * painter's alpha as the source opacity for every pixel.
     */
    private static void blendPixels(Rectangle2 imageRectangle, int[] argbData, Rectangle2 region, byte alpha, byte[] pattern, ColorPalette imagePalette, FillFormat outlineFill)
    {
        // Only the overlap of image and region is touched; an empty overlap, or one with a
        // negative origin, leaves the buffer unchanged.
        Rectangle2 sourceRectangle = Rectangle2.intersect(imageRectangle.copy(), region.copy()).copy();

        if (sourceRectangle.getX() < 0 || sourceRectangle.getY() < 0 || sourceRectangle.getWidth() <= 0 ||
                sourceRectangle.getHeight() <= 0) {
            return;
        }

        PaletteIndexer indexer = null;
        int outlineIndex = 0;
        // With a non-empty palette, outlineIndex becomes the palette colour nearest to ARGB 0;
        // without one it stays 0. It is written where both source and destination are fully
        // transparent.
        if (imagePalette != null && imagePalette.getEntriesCount() != 0) {
            indexer = new PaletteIndexer(imagePalette);
            outlineIndex = imagePalette.getArgb32Color(indexer.getNearestColorIndex(outlineIndex));
        }

        // The pattern pixels of the overlap are read as one row after another at the overlap's
        // width, which source_s indexes.
        PackedSource packedSource = new PackedSource(alpha, pattern, region.copy(), null);
        // The fill covers the whole image rectangle before blending, so blended pixels combine
        // with the filled colours.
        if (outlineFill != null) {
            outlineFill.fillArgb(imageRectangle.copy(), argbData);
        }

        // The overlap is moved to image-relative coordinates; image_s is the buffer index of its
        // top-left pixel and advances by the full image width per row.
        Rectangle2 rectOnImage = sourceRectangle.copy();
        rectOnImage.offset(-imageRectangle.getX(), -imageRectangle.getY());

        int image_s = rectOnImage.getX() + rectOnImage.getY() * imageRectangle.getWidth();
        int[] sourceRow = packedSource.readPixels(sourceRectangle.copy());

        for (int y = 0; y < sourceRectangle.getHeight(); y++) {
            int source_s = y * sourceRectangle.getWidth();
            int image_i = image_s;
            for (int x = 0; x < sourceRectangle.getWidth(); x++) {
                int argb = argbData[image_i];
                int argbA = argb >>> 24;
                int argbR = (argb >> 16) & 0xFF;
                int argbG = (argb >> 8) & 0xFF;
                int argbB = argb & 0xFF;

                // Source-over compositing: outAlpha = srcAlpha + dstOpacity * (1 - srcAlpha), and
                // each channel is weighted the same way and then divided by outAlpha. With alpha
                // 64 (0.251) over opaque white, outAlpha is 1 and a source red of 0 gives 255 *
                // 0.749, about 191.
                double srcAlpha = NumberConverter.toDouble(alpha, 6) / 255.0;
                double dstOpacity = (double) argbA / 255.0;
                double outAlpha = srcAlpha + dstOpacity * (1 - srcAlpha);

                byte valueR;
                byte valueG;
                byte valueB;

                // When both opacities are zero, outAlpha is 0 and the division would be undefined,
                // so that case writes outlineIndex instead.
                if ((NumberConverter.toInt(Byte.valueOf(alpha), 6) != 0) || argbA != 0) {
                    valueR = NumberConverter.toByte(Double.valueOf(((double) ((sourceRow[source_s] >> 16) & 0xFF) * srcAlpha +
                            argbR * dstOpacity * (1.0 - srcAlpha)) / outAlpha), 14);
                    valueG = NumberConverter.toByte(Double.valueOf(((double) ((sourceRow[source_s] >> 8) & 0xFF) * srcAlpha +
                            argbG * dstOpacity * (1.0 - srcAlpha)) / outAlpha), 14);
                    valueB = NumberConverter.toByte(Double.valueOf(((double) ((sourceRow[source_s]) & 0xFF) * srcAlpha +
                            argbB * dstOpacity * (1.0 - srcAlpha)) / outAlpha), 14);
                    byte outA = NumberConverter.toByte(Double.valueOf(outAlpha * 255.0), 14);

                    //ARGB
                    int result = (NumberConverter.toInt(outA, 6) << 24 | (NumberConverter.toInt(valueR, 6) << 16) |
                            (NumberConverter.toInt(valueG, 6) << 8) | NumberConverter.toInt(valueB, 6));

                    if (indexer != null) {
                        argbData[image_i] = imagePalette.getArgb32Color(indexer.getNearestColorIndex(result));
                    } else {
                        argbData[image_i] = result;
                    }
                } else {
                    if (indexer != null) {
                        argbData[image_i] = imagePalette.getArgb32Color(indexer.getNearestColorIndex(outlineIndex));
                    } else {
                        argbData[image_i] = outlineIndex;
                    }
                }

                image_i++;
                source_s++;
            }

            image_s += imageRectangle.getWidth();
        }
    }

    /**
     * Replaces the overlap of image and region with the pattern pixels without blending; here the
     * pixel source is given the image palette, unlike in blendPixels.
     */
    private static void copyPixels(Rectangle2 imageRectangle, int[] argbData, Rectangle2 region, byte alpha, byte[] pattern, ColorPalette imagePalette, FillFormat outlineFill)
    {
        Rectangle2 sourceRectangle = Rectangle2.intersect(imageRectangle.copy(), region.copy()).copy();

        if (sourceRectangle.getX() < 0 || sourceRectangle.getY() < 0 || sourceRectangle.getWidth() <= 0 ||
                sourceRectangle.getHeight() <= 0) {
            return;
        }

        PackedSource packedSource = new PackedSource(alpha, pattern, region.copy(), imagePalette);
        int source_s = 0;

        if (outlineFill != null) {
            outlineFill.fillArgb(imageRectangle.copy(), argbData);
        }

        Rectangle2 rectOnImage = sourceRectangle.copy();
        rectOnImage.offset(-imageRectangle.getX(), -imageRectangle.getY());

        int image_s = rectOnImage.getX() + rectOnImage.getY() * imageRectangle.getWidth();
        int[] sourceRow = packedSource.readPixels(sourceRectangle.copy());

        // Each iteration moves one overlap row: the source advances by the overlap width, the
        // image by the full image width.
        for (int y = 0; y < sourceRectangle.getHeight(); y++) {
            ByteOrderUtil.copy(ByteOrderUtil.wrap(sourceRow), source_s, ByteOrderUtil.wrap(argbData), image_s, sourceRectangle.getWidth());
            source_s += sourceRectangle.getWidth();
            image_s += imageRectangle.getWidth();
        }
    }

    /**
     * Raw-byte blending has no implementation; every call throws NotImplementedException.
     */
    private static void paintUnsupported(Rectangle2 imageRectangle, byte[] bytes, RawDataSettings imageBytes,
                                         Rectangle2 region, byte alpha, byte[] pattern, FillFormat outlineFill) {
        throw new NotImplementedException();
    }

    /**
     * Writes the painter's pattern into the byte raster. The pattern is the one-bit mask, alpha
     * becomes the back colour byte for the palette conversion, and the region's width sets the
     * mask row length.
     */
    private static void paintRegion(Rectangle2 imageRectangle, byte[] bytes, RawDataSettings imageBytes, Rectangle2 region,
                                    byte alpha, byte[] pattern, FillFormat outlineFill, Object internalData) {
        Rectangle2 sourceRectangle = Rectangle2.intersect(imageRectangle.copy(), region.copy()).copy();

        if (sourceRectangle.getX() < 0 || sourceRectangle.getY() < 0 || sourceRectangle.getWidth() <= 0 ||
                sourceRectangle.getHeight() <= 0) {
            return;
        }

        // IndexedRowWriter throws ArgumentNullException2 for a null or empty pattern, so such a
        // painter fails here once the overlap is non-empty.
        IndexedRowWriter source = new IndexedRowWriter(alpha, pattern, region.copy(), imageBytes, internalData);
        boolean isFill = outlineFill != null;
        // The fill runs before writing, so mask pixels end up over the filled background.
        if (isFill) {
            outlineFill.fillBytes(bytes, imageRectangle.copy(), imageBytes);
        }

        // The overlap is written with imageRectangle as the destination origin, matching how bytes
        // is indexed.
        source.writePixels(sourceRectangle.copy(), bytes, imageRectangle.copy());
    }
}
